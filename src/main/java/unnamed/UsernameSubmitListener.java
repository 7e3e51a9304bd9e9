/*
 * Starts a new thread running UsernameChangeTask on each click and passes it the password field,
 * the new-name field and the owning view, through which the task reaches the activity. The
 * activity argument itself is not stored.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import norrinix.client1729098.ChangeUsernameActivity;

final class UsernameSubmitListener
    implements android.view.View.OnClickListener
{

    UsernameSubmitListener(ChangeUsernameView changeusernameview, ChangeUsernameActivity changeusernameactivity, EditText passwordInput, EditText newUsernameInput)
    {
        owner = changeusernameview;
        password = passwordInput;
        newUsername = newUsernameInput;
    }

    public final void onClick(View view)
    {
        new Thread(new UsernameChangeTask(this)).start();
    }

    final ChangeUsernameView owner;
    final EditText newUsername;
    final EditText password;
}
