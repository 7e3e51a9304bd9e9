/*
 * Inflates the module_list layout into this LinearLayout and keeps its MyListView in listView for
 * callers to fill.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import norrinix.client1729098.R;
import norrinix.client1729098.component.ModulePageLayout;
import norrinix.client1729098.component.MyListView;

/**
 * 首页模块ListView
 */
public final class ModuleListView extends LinearLayout {
    /**
     * 模块表格内的ListView
     */
    public MyListView listView;

    public ModuleListView(ModulePageLayout layout, Context context) {
        super(context);
        inflate(context, R.layout.module_list, this);

        this.listView = (MyListView) findViewById(R.id.modulelist_list);
    }
}
