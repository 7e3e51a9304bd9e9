/*
 * Click handler that opens FileListActivity to pick a file for an ActionView. The intent is built
 * from the clicked view's context but started from the ActionView's activity with request code 3,
 * so the result returns to that activity. isExtends is set to true.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import norrinix.client1729098.FileListActivity;
import norrinix.client1729098.view.ActionView;

public final class FileChooserClickListener
        implements android.view.View.OnClickListener
{

        private ActionView actionView;

                public FileChooserClickListener(ActionView actionview)
                {
                        super();
                        actionView = actionview;
                }

                public final void onClick(View view)
                {
                        Intent intent = new Intent(view.getContext(), FileListActivity.class);
                        intent.putExtra("isExtends", true);
                        ActionView.getActivity(actionView).startActivityForResult(intent, 3);
                }
}
