/*
 * Builds the account-management menu. It inflates the shared option layout, stores its list in the
 * activity's optionListView field, fills the list with four string labels and attaches
 * ManageAccountItemClickListener. The order of the label array defines the positions that the
 * listener switches on, so reordering it changes which screen each row opens.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import norrinix.client1729098.ManageAccountActivity;
import norrinix.client1729098.R;

public final class ManageAccountView extends RelativeLayout
{

    public ManageAccountView(ManageAccountActivity manageaccountactivity, Context context)
    {
        super(context);
        activity = manageaccountactivity;
        LayoutInflater.from(context).inflate(R.layout.option, this);
        // The list is stored on the activity so activity code can reach it directly.
        manageaccountactivity.optionListView = (ListView)findViewById(R.id.optionlist);
        // Draws one-pixel dividers between rows.
        manageaccountactivity.optionListView.setDividerHeight(1);
        manageaccountactivity.optionListView.setAdapter(new ArrayAdapter(manageaccountactivity, android.R.layout.simple_list_item_1, new String[] {
            manageaccountactivity.getString(R.string.changeusername), manageaccountactivity.getString(R.string.password), manageaccountactivity.getString(R.string.changeaccount), manageaccountactivity.getString(R.string.userinfo)
        }));
        manageaccountactivity.optionListView.setOnItemClickListener(new ManageAccountItemClickListener(this, manageaccountactivity));
        activity.showListHeader(getResources().getString(R.string.accountmanagement), null);
    }

    final ManageAccountActivity activity;
}
