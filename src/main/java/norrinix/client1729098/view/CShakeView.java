package norrinix.client1729098.view;

import android.content.Context;
import android.widget.RelativeLayout;

import norrinix.client1729098.BaseActivity;

import unnamed.ActionItem;

/**
 * Shake page (list styles 11, 12, 18 and 19): shake the phone to get an item.
 */
public class CShakeView extends RelativeLayout {
    private BaseActivity activity;
    private ActionItem item;

    public CShakeView(Context context) {
        super(context);
    }

    public void initView(BaseActivity activity, ActionItem item) {
        this.activity = activity;
        this.item = item;
    }
}
