/*
 * Builds the change-username screen. It inflates the cname layout and hands the password and
 * new-name fields to a UsernameSubmitListener on the confirm control. The screen header is set
 * through the activity.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import norrinix.client1729098.ChangeUsernameActivity;
import norrinix.client1729098.R;

public final class ChangeUsernameView extends RelativeLayout
{

    public ChangeUsernameView(ChangeUsernameActivity changeusernameactivity, Context context)
    {
        super(context);
        activity = changeusernameactivity;
        LayoutInflater.from(context).inflate(R.layout.cname, this);
        EditText passwordEdit = (EditText)findViewById(R.id.cpwd);
        EditText newNameEdit = (EditText)findViewById(R.id.newname);
        ((TextView)findViewById(R.id.mnameconfirm)).setOnClickListener(new UsernameSubmitListener(this, activity, passwordEdit, newNameEdit));
        activity.showListHeader(getResources().getString(R.string.changeusername), null);
    }

    /**
     * Read by the submit listener and its task to post results and to finish the screen.
     */
    final ChangeUsernameActivity activity;
}
