/*
 * Click handler that undoes a picked file in an ActionView. It clears the stored file URI, shows
 * the file button again and hides the file info view with GONE, which returns the control to its
 * empty state.
 */
package unnamed;

import android.view.View;

import norrinix.client1729098.view.ActionView;

public final class ResetPhotoClickListener implements android.view.View.OnClickListener
{

        private ActionView actionView;

                public ResetPhotoClickListener(ActionView actionview)
                {
                        super();
                        actionView = actionview;
                }

                public final void onClick(View view)
                {
                        ActionView.setFileUri(actionView, null);
                        ActionView.getFileButton(actionView).setVisibility(View.VISIBLE);
                        ActionView.getFileInfoView(actionView).setVisibility(View.GONE);
                }
}
