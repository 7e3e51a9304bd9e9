package unnamed;

import android.content.Context;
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
     * @param la
     *            ListAdapter对象
     * @param contactgroup
     *            模块对象
     */
    ModuleItemClickListener(ListAdapter la, ContactGroup contactgroup) {
        this.owner = la;
        this.module = contactgroup;
    }

    @Override
    public final void onClick(View arg0) {
        // A null or empty item list does nothing.
        if (this.module.actions != null && this.module.actions.size() > 0) {

            // 取默认项
            ActionItem def = (ActionItem) this.module.actions.get(0);
            // The first item flagged isDefault wins. With none flagged, item 0 is used.
            for (int a = 0; a < this.module.actions.size(); a++) {
                if (((ActionItem) this.module.actions.get(a)).isDefault) {
                    def = (ActionItem) this.module.actions.get(a);
                    break;
                }
            }

            // 模块子项多于1个，附带模块信息打开
            if (this.module.actions.size() > 1) {
                InnerItem inner = new InnerItem(true, null, this.module);
                ActionLauncher.launch((Context) owner.context, def, inner);
            }
            // 直接打开默认子项
            else if (this.module.actions.size() == 1 && def != null)
                ActionLauncher.launch((Context) owner.context, def, (InnerItem) null);
        }
    }
}
