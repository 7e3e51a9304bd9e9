/*
 * Touch listener for a home-page module navigation row at a given index. It highlights the row on
 * touch-down and, on release or cancel, restores colors based on the adapter's config.listStyle
 * and the layout's skin. It returns false so the touch still reaches other handlers.
 */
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
     * 当前ListAdapter对象
     */
    private ListAdapter owner;

    /**
     * 位置索引
     */
    private int index;

    /**
     * 构造
     * 
     * @param adapter
     *            ListAdapter对象
     * @param index
     *            位置索引
     */
    ModuleNavTouchListener(ListAdapter adapter, int index) {
        this.owner = adapter;
        this.index = index;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {

        // Finger down shows the pressed background.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            v.setBackgroundColor(v.getResources().getColor(
                    R.color.navitempressColor));
        }

        else if (event.getAction() == MotionEvent.ACTION_MOVE)
            return false;

        else {
            // Any other action, such as up or cancel, restores the row. Style 0 does not get its
            // background reset here.
            if (this.owner.config.listStyle != 0)
                v.setBackgroundColor(v.getResources().getColor(
                        R.color.navitemunpressColor));

            ModulePageLayout.resolveTextColor(this.owner.layout, v, this.owner.config.listStyle);
            // Styles 8 and 9 stripe rows by index parity. For example, index 3 with style 8 gets
            // skinOddColor, and index 4 with style 9 gets templateEvenColor.
            if (this.owner.config.listStyle > 7)
                if (this.owner.config.listStyle == 8) {
                    if (this.index % 2 == 0)
                        v.setBackgroundColor(ModulePageLayout
                                .getSkin(this.owner.layout).skinEvenColor);
                    else
                        v.setBackgroundColor(ModulePageLayout
                                .getSkin(this.owner.layout).skinOddColor);
                } else if (this.owner.config.listStyle == 9) {
                    if (this.index % 2 == 0)
                        v.setBackgroundColor(ModulePageLayout
                                .getSkin(this.owner.layout).templateEvenColor);
                    else
                        v.setBackgroundColor(ModulePageLayout
                                .getSkin(this.owner.layout).templateOddColor);
                }
        }
        return false;
    }
}
