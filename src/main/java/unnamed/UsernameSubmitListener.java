package unnamed;

import android.view.View;
import android.widget.EditText;

import norrinix.client1729098.ChangeUsernameActivity;

final class UsernameSubmitListener
    implements android.view.View.OnClickListener
{

    UsernameSubmitListener(ChangeUsernameView changeusernameview, ChangeUsernameActivity changeusernameactivity, EditText edittext, EditText edittext1)
    {
        owner = changeusernameview;
        password = edittext;
        newUsername = edittext1;
    }

    public final void onClick(View view)
    {
        new Thread(new UsernameChangeTask(this)).start();
    }

    final ChangeUsernameView owner;
    final EditText newUsername;
    final EditText password;
}
