/*
 * Opens the phone dialer with the card's phone number filled in. ACTION_DIAL only shows the dialer
 * and does not place the call; a phone of 12345 becomes the URI tel:12345.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import norrinix.client1729098.MapCardActivity;

final class MapCardDialListener
    implements android.view.View.OnClickListener
{

    MapCardDialListener(MapCardRunnable mapcardrunnable)
    {
        owner = mapcardrunnable;
    }

    public final void onClick(View view)
    {
        Uri uri = Uri.parse((new StringBuilder("tel:")).append(MapCardActivity.getCardInfo(owner.activity).phone).toString());
        Intent intent = new Intent(Intent.ACTION_DIAL, uri);
        owner.activity.startActivity(intent);
    }

    private MapCardRunnable owner;
}
