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
        EditText edittext = (EditText)findViewById(R.id.oldpwd);
        EditText edittext1 = (EditText)findViewById(R.id.newpwd);
        ((TextView)findViewById(R.id.mpwdconfirm)).setOnClickListener(new PasswordSubmitListener(this, activity, edittext, edittext1));
        activity.showListHeader(getResources().getString(R.string.changepassword), null);
    }

    final ChangePasswordActivity activity;
}
