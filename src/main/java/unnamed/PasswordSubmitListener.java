/*
 * Starts a new thread running PasswordChangeTask on each click and hands it the two password
 * fields and the owning view. Each click starts a separate request.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import norrinix.client1729098.ChangePasswordActivity;

final class PasswordSubmitListener
    implements android.view.View.OnClickListener
{

    /**
     * The activity argument is not kept; the task reaches the activity through the view.
     */
    PasswordSubmitListener(ChangePasswordView changepasswordview, ChangePasswordActivity changepasswordactivity, EditText oldPasswordEdit, EditText newPasswordEdit)
    {
        owner = changepasswordview;
        oldPassword = oldPasswordEdit;
        newPassword = newPasswordEdit;
    }

    public final void onClick(View view)
    {
        new Thread(new PasswordChangeTask(this)).start();
    }

    final ChangePasswordView owner;
    final EditText newPassword;
    final EditText oldPassword;
}
