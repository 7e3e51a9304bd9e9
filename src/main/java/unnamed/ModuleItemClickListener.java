/*
 * Click handler for a module row in ListAdapter. It chooses the module's default action and
 * launches it through ActionLauncher with the adapter's context. The module itself is attached as
 * an InnerItem when it has more than one action.
 */
package unnamed;

import android.view.View;

/**
 * ModuleItem OnClickListener
 */
final class ModuleItemClickListener implements android.view.View.OnClickListener {
    /**
     * ListAdapter对象
     */
    private ListAdapter owner;

    /**
     * 模块对象
     */
    private ContactGroup module;

    /**
     * 构造
     * 
     * @param adapter
     *            ListAdapter对象
     * @param contactgroup
     *            模块对象
     */
    ModuleItemClickListener(ListAdapter adapter, ContactGroup contactgroup) {
        this.owner = adapter;
        this.module = contactgroup;
    }

    @Override
    public final void onClick(View v) {
        // A null or empty action list makes the click do nothing.
        if (this.module.actions != null && this.module.actions.size() > 0) {

            // 取默认项
            ActionItem def = this.module.actions.get(0);
            for (int i = 0; i < this.module.actions.size(); i++) {
                if (this.module.actions.get(i).isDefault) {
                    def = this.module.actions.get(i);
                    break;
                }
            }

            // 模块子项多于1个，附带模块信息打开
            if (this.module.actions.size() > 1) {
                // With several actions, the module is passed along so the launched screen can
                // offer the other actions.
                InnerItem inner = new InnerItem(true, null, this.module);
                ActionLauncher.launch(owner.context, def, inner);
            }
            // 直接打开默认子项
            else if (this.module.actions.size() == 1 && def != null)
                ActionLauncher.launch(owner.context, def, null);
        }
    }
}
