package norrinix.client1729098.view;

import android.content.Context;
import android.widget.RelativeLayout;

import norrinix.client1729098.BaseActivity;

import unnamed.ActionItem;
import unnamed.HtmlPageInfo;

/**
 * Microblog detail page (page style 3): one status with its comments and forwards.
 */
public class WeiboDetailPageView extends RelativeLayout {
    private BaseActivity activity;
    private ActionItem item;
    private HtmlPageInfo pageInfo;

    public WeiboDetailPageView(Context context) {
        super(context);
    }

    public void initView(BaseActivity activity, ActionItem item, HtmlPageInfo pageInfo) {
        this.activity = activity;
        this.item = item;
        this.pageInfo = pageInfo;
    }
}
