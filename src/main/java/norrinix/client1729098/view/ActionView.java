package norrinix.client1729098.view;

import android.content.Context;
import android.widget.RelativeLayout;

import norrinix.client1729098.BaseActivity;

import unnamed.ActionItem;
import unnamed.ActionItem3;

/**
 * API form page (item type 3): the fields of a server form and its buttons.
 */
public class ActionView extends RelativeLayout {
    private BaseActivity activity;
    private ActionItem item;
    private ActionItem3 pageData;
    private int shareType;

    public ActionView(Context context) {
        super(context);
    }

    public void initView(BaseActivity activity, ActionItem item, ActionItem3 pageData, int shareType) {
        this.activity = activity;
        this.item = item;
        this.pageData = pageData;
        this.shareType = shareType;
    }
}
