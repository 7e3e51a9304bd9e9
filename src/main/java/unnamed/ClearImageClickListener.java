/*
 * Click handler that removes the image chosen in an ActionView. It clears the stored image URI,
 * blanks the preview by setting a null bitmap, and hides the delete button with GONE so it takes
 * no layout space.
 */
package unnamed;

import android.view.View;

import norrinix.client1729098.view.ActionView;

public final class ClearImageClickListener implements android.view.View.OnClickListener
{

        private ActionView actionView;

                public ClearImageClickListener(ActionView actionview)
                {
                        super();
                        actionView = actionview;
                }

                public final void onClick(View view)
                {
                        ActionView.setImageUri(actionView, null);
                        ActionView.getImageHolder(actionView).imageView.setImageBitmap(null);
                        ActionView.getImageHolder(actionView).deleteButton.setVisibility(View.GONE);
                }
}
