package unnamed;

import android.view.View;
import android.widget.EditText;

import norrinix.client1729098.ChangePasswordActivity;

final class PasswordSubmitListener
    implements android.view.View.OnClickListener
{

    PasswordSubmitListener(ChangePasswordView changepasswordview, ChangePasswordActivity changepasswordactivity, EditText edittext, EditText edittext1)
    {
        owner = changepasswordview;
        oldPassword = edittext;
        newPassword = edittext1;
    }

    public final void onClick(View view)
    {
        new Thread(new PasswordChangeTask(this)).start();
    }

    final ChangePasswordView owner;
    final EditText newPassword;
    final EditText oldPassword;
}
