/*
 * Delivers activity results to an ActionView and holds them back while its page is still loading.
 * Only RESULT_OK results are kept. Before the view is loaded, the request code, result code and
 * intent are stored with the pending flag set, so ActionViewLoader can replay them. After loading,
 * they go straight to the view.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import norrinix.client1729098.view.ActionView;

public final class ActivityResultHandler2 implements ActivityResultHandler
    {
        private ActionView actionView;

        public ActivityResultHandler2(ActionView actionView)
        {
            this.actionView = actionView;
        }

        @Override
        public void handleActivityResult(int requestCode, int resultCode, Intent intent) {
            if (resultCode == Activity.RESULT_OK)
                if (!ActionView.isLoaded(this.actionView)) {
                    ActionView.setRequestCode(this.actionView, requestCode);
                    ActionView.setResultCode(this.actionView, resultCode);
                    ActionView.setResultIntent(this.actionView, intent);
                    ActionView.setPendingResult(this.actionView, true);
                } else {
                    ActionView.setPendingResult(this.actionView, false);
                    this.actionView.handleActivityResult(requestCode, resultCode, intent);
                }
        }
    }
