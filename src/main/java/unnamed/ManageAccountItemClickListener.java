/*
 * Maps a tap on the account-management list to the screen it opens and launches that screen with
 * an isExtends extra. The position must follow the order of the four labels built in
 * ManageAccountView: username, password, change account, user info.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import norrinix.client1729098.ChangePasswordActivity;
import norrinix.client1729098.ChangeUsernameActivity;
import norrinix.client1729098.LoginActivity;
import norrinix.client1729098.ManageAccountActivity;
import norrinix.client1729098.UserInfoActivity;

final class ManageAccountItemClickListener
    implements android.widget.AdapterView.OnItemClickListener
{

    /**
     * The activity argument is not stored; the activity is reached through the owning view
     * instead.
     */
    ManageAccountItemClickListener(ManageAccountView manageaccountview, ManageAccountActivity manageaccountactivity)
    {
        owner = manageaccountview;
    }

    public final void onItemClick(AdapterView adapterview, View view, int i, long l)
    {
        Intent intent = new Intent();
        // For example, position 1 is the second list row and opens ChangePasswordActivity.
        switch(i)
        {
        case 0:
            intent.setClass(owner.activity, ChangeUsernameActivity.class);
            break;

        case 1:
            intent.setClass(owner.activity, ChangePasswordActivity.class);
            break;

        case 2:
            intent.setClass(owner.activity, LoginActivity.class);
            break;

        case 3:
            intent.setClass(owner.activity, UserInfoActivity.class);
            break;
        }
        // Every screen launched from this list receives isExtends set to true.
        intent.putExtra("isExtends", true);
        owner.activity.startActivity(intent);
    }

    private ManageAccountView owner;
}
