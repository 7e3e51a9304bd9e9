/*
 * Builds the change-password screen. It inflates the cpwd layout into this view and finds the old
 * and new password fields. The confirm control gets a PasswordSubmitListener, which reads those
 * fields only when clicked. The header is set through the owning activity after the layout is in
 * place.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import norrinix.client1729098.ChangePasswordActivity;
import norrinix.client1729098.R;

public final class ChangePasswordView extends RelativeLayout
{

    public ChangePasswordView(ChangePasswordActivity changepasswordactivity, Context context)
    {
        super(context);
        activity = changepasswordactivity;
        LayoutInflater.from(context).inflate(R.layout.cpwd, this);
        EditText oldPasswordEdit = (EditText)findViewById(R.id.oldpwd);
        EditText newPasswordEdit = (EditText)findViewById(R.id.newpwd);
        ((TextView)findViewById(R.id.mpwdconfirm)).setOnClickListener(new PasswordSubmitListener(this, activity, oldPasswordEdit, newPasswordEdit));
        activity.showListHeader(getResources().getString(R.string.changepassword), null);
    }

    /**
     * Package-visible so the submit listener and its background task can reach the activity
     * through this view.
     */
    final ChangePasswordActivity activity;
}
