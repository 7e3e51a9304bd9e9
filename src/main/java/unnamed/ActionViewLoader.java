/*
 * Builds an ActionView's form once its page data is loaded. In load mode 0 it adds one field view
 * per item, finishes the fields, and then adds a right-aligned row with one button per page
 * action. Any other mode passes the container and page data to renderPage. Afterwards it shows the
 * page title in the activity's list header, marks the view loaded, and replays an activity result
 * that arrived during loading.
 */
package unnamed;

import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;

import java.util.ArrayList;

import norrinix.client1729098.R;
import norrinix.client1729098.view.ActionView;

public final class ActionViewLoader implements Runnable {
    final ActionView actionView;

    public ActionViewLoader(ActionView view) {
        this.actionView = view;
    }

    @Override
    public final void run() {
        if (ActionView.getPageData(this.actionView).loadMode == 0) {
            int count = ActionView.getPageData(this.actionView).items.size();
            for (int i = 0; i < count; i++) {
                // A field that throws while it is being added is skipped, so one bad item does not
                // stop the rest of the form.
                try {
                    ActionView.addFieldView(this.actionView, ActionView.getContainer(this.actionView), (ActionItem2) ActionView.getPageData(this.actionView).items.get(i), i);
                } catch (Exception exception) {
                }
            }
            ActionView.finishFields(this.actionView);
            LinearLayout buttonLayout = new LinearLayout(ActionView.getActivity(this.actionView));
            // These MATCH_PARENT params are replaced by the (MATCH_PARENT, WRAP_CONTENT) params used when the row is
            // added to the container.
            buttonLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            buttonLayout.setOrientation(LinearLayout.HORIZONTAL);
            buttonLayout.setGravity(Gravity.TOP | Gravity.RIGHT);
            if (ActionView.getPageData(this.actionView).actions != null && ActionView.getPageData(this.actionView).actions.size() > 0) {
                for (int i = 0; i < ActionView.getPageData(this.actionView).actions.size(); i++) {
                    Button actionButton = new Button(ActionView.getActivity(this.actionView));
                    actionButton.setBackgroundResource(R.drawable.detail_button);
                    actionButton.setTextColor(this.actionView.getResources().getColor(R.color.btncolor));
                    actionButton.setText(ActionView.getPageData(this.actionView).actions.get(i).title);
                    ActionItem action = ActionView.getPageData(this.actionView).actions.get(i);
                    ArrayList items = ActionView.getPageData(this.actionView).items;
                    // Each button's listener gets its own action together with the page's full
                    // item list.
                    actionButton.setOnClickListener(new ActionButtonListener(this, action, items));
                    buttonLayout.addView(actionButton, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                    // The row is removed and added again on every pass, so it sits in the
                    // container only once. With three actions it is re-added three times and ends
                    // up holding all three buttons.
                    ActionView.getContainer(this.actionView).removeView(buttonLayout);
                    ActionView.getContainer(this.actionView).addView(buttonLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                }
            }
        } else {
            ActionView.renderPage(this.actionView, ActionView.getContainer(this.actionView), ActionView.getPageData(this.actionView));
        }
        ActionView.getActivity(this.actionView).showListHeader(ActionView.getPageData(this.actionView).title,null);
        ActionView.setLoaded(this.actionView, true);
        // A result stored by ActivityResultHandler2 before loading finished is handled now, and
        // then the pending flag is cleared.
        if (ActionView.hasPendingResult(this.actionView)) {
            this.actionView.handleActivityResult(ActionView.getRequestCode(this.actionView), ActionView.getResultCode(this.actionView), ActionView.getResultIntent(this.actionView));
            ActionView.setPendingResult(this.actionView, false);
        }
    }
}
