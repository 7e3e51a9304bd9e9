/*
 * Click handler for an option row that opens LocalSettingsActivity. The adapter's activity serves
 * both as the intent's context and as the launcher.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import norrinix.client1729098.LocalSettingsActivity;

final class LocalSettingsClickListener
    implements android.view.View.OnClickListener
{

    LocalSettingsClickListener(OptionAdapter optionadapter)
    {
        adapter = optionadapter;
    }

    public final void onClick(View view)
    {
        Intent intent = new Intent(adapter.activity, LocalSettingsActivity.class);
        adapter.activity.startActivity(intent);
    }

    private OptionAdapter adapter;
}
