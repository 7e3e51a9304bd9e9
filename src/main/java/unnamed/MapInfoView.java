/*
 * Inflates the map info layout and hands each child view to the activity through static setters,
 * so later code such as MapCardRunnable can fill them. Card loading is requested last, after every
 * view has been registered on the activity.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import norrinix.client1729098.MapCardActivity;
import norrinix.client1729098.R;

public final class MapInfoView extends LinearLayout
{

    public MapInfoView(MapCardActivity mapcardactivity, Context context)
    {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.map_info, this);
        MapCardActivity.setPictureView(mapcardactivity, (ImageView)findViewById(R.id.picture));
        MapCardActivity.setTitleView(mapcardactivity, (TextView)findViewById(R.id.title));
        MapCardActivity.setVehicleView(mapcardactivity, (TextView)findViewById(R.id.vehicleText));
        MapCardActivity.setAddressView(mapcardactivity, (TextView)findViewById(R.id.addressText));
        MapCardActivity.setPhoneView(mapcardactivity, (TextView)findViewById(R.id.phonetemptext));
        MapCardActivity.setPhoneLayout(mapcardactivity, (RelativeLayout)findViewById(R.id.layout_phone));
        // Called after all the setters, so the views are already stored on the activity when card
        // data is requested.
        MapCardActivity.loadCardInfo(mapcardactivity);
    }
}
