package norrinix.client1729098.view;

import android.content.Context;
import android.widget.RelativeLayout;

import norrinix.client1729098.BaseActivity;

import unnamed.ActionItem;
import unnamed.HtmlPageInfo;

/**
 * Person page (page style 301): a profile with its sections.
 */
public class PersonDetailPageView extends RelativeLayout {
    private BaseActivity activity;
    private ActionItem item;
    private HtmlPageInfo pageInfo;

    public PersonDetailPageView(Context context) {
        super(context);
    }

    public void initView(BaseActivity activity, ActionItem item, HtmlPageInfo pageInfo) {
        this.activity = activity;
        this.item = item;
        this.pageInfo = pageInfo;
    }
}
