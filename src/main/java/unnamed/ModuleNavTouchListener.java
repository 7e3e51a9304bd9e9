package unnamed;

import android.view.MotionEvent;
import android.view.View;

import norrinix.client1729098.R;
import norrinix.client1729098.component.ModulePageLayout;

/**
 * 首页模块子菜单OnTouchListener内部类
 */
final class ModuleNavTouchListener implements android.view.View.OnTouchListener {
    /**
     * 当前ModuleListAdapter对象
     */
    private ModuleListAdapter owner;

    /**
     * 位置索引
     */
    private int index;

    /**
     * 构造
     * 
     * @param la
     *            ModuleListAdapter对象
     * @param index
     *            位置索引
     */
    ModuleNavTouchListener(ModuleListAdapter la, int index) {
        this.owner = la;
        this.index = index;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            v.setBackgroundColor(v.getResources().getColor(
                    R.color.navitempressColor));
        }

        else if (event.getAction() == MotionEvent.ACTION_MOVE)
            return false;

        else {
            // Style 0 skips the plain unpressed color and keeps only what updateItemBackground
            // sets.
            if (this.owner.config.style != 0)
                v.setBackgroundColor(v.getResources().getColor(
                        R.color.navitemunpressColor));

            ModulePageLayout.updateItemBackground(this.owner.layout, v, this.owner.config.style);
            // Styles 8 and 9 then alternate colors by index parity, so index 4 takes the even
            // color and index 5 the odd one. Other styles above 7 keep what updateItemBackground
            // set.
            if (this.owner.config.style > 7)
                if (this.owner.config.style == 8) {
                    if (this.index % 2 == 0)
                        v.setBackgroundColor(ModulePageLayout
                                .getItemColors(this.owner.layout).evenColor);
                    else
                        v.setBackgroundColor(ModulePageLayout
                                .getItemColors(this.owner.layout).oddColor);
                } else if (this.owner.config.style == 9) {
                    if (this.index % 2 == 0)
                        v.setBackgroundColor(ModulePageLayout
                                .getItemColors(this.owner.layout).evenColorAlt);
                    else
                        v.setBackgroundColor(ModulePageLayout
                                .getItemColors(this.owner.layout).oddColorAlt);
                }
        }
        return false;
    }
}
