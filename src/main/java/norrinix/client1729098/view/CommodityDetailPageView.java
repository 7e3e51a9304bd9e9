package norrinix.client1729098.view;

import android.content.Context;
import android.widget.RelativeLayout;

import norrinix.client1729098.BaseActivity;

import unnamed.ActionItem;
import unnamed.HtmlPageInfo;

/**
 * Goods detail page (page style 2): pictures, price, seller and related goods.
 */
public class CommodityDetailPageView extends RelativeLayout {
    private BaseActivity activity;
    private ActionItem item;
    private HtmlPageInfo pageInfo;

    public CommodityDetailPageView(Context context) {
        super(context);
    }

    public void initView(BaseActivity activity, ActionItem item, HtmlPageInfo pageInfo) {
        this.activity = activity;
        this.item = item;
        this.pageInfo = pageInfo;
    }
}
