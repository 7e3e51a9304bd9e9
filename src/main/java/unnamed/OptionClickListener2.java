/*
 * Click handler for the grid's Option cell. It starts OptionListActivity from the adapter's
 * activity with isExtends set to true and HideAccount copied from the activity's hideAccount value
 * at click time. It does not wait for a result.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import norrinix.client1729098.OptionListActivity;
import norrinix.client1729098.main;

final class OptionClickListener2 implements android.view.View.OnClickListener
{

        private GridAdapter adapter;

                OptionClickListener2(GridAdapter gridadapter)
                {
                        super();
                        adapter = gridadapter;
                }

                public final void onClick(View view)
                {
                        Intent intent = new Intent(adapter.activity, OptionListActivity.class);
                        intent.putExtra("isExtends", true);
                        intent.putExtra("HideAccount", main.getZidItems(adapter.activity).hideAccount);
                        adapter.activity.startActivity(intent);
                }
}
