/*
 * Fills the map card views with the loaded card info. It requests the picture sized to the
 * activity's image width and height and sets the name, vehicle, address and phone texts. The phone
 * row is made to open the dialer, and the name becomes the header. It reads views that MapInfoView
 * stored on the activity, so those setters must have run first.
 */
package unnamed;

import norrinix.client1729098.MapCardActivity;

public final class MapCardRunnable
    implements Runnable
{

    public MapCardRunnable(MapCardActivity mapcardactivity)
    {
        activity = mapcardactivity;
    }

    public final void run()
    {
        activity.asyncHelper.loadImage(activity, AppLog.buildSizedImageUrl(activity, MapCardActivity.getCardInfo(activity).imageUrl, MapCardActivity.getImageWidth(activity), MapCardActivity.getImageHeight(activity)), MapCardActivity.getPictureView(activity), activity.iconBitmap, 0, 0, null, 0);
        MapCardActivity.getTitleView(activity).setText(MapCardActivity.getCardInfo(activity).name);
        MapCardActivity.getVehicleView(activity).setText(MapCardActivity.getCardInfo(activity).vehicle);
        MapCardActivity.getAddressView(activity).setText(MapCardActivity.getCardInfo(activity).address);
        MapCardActivity.getPhoneView(activity).setText(MapCardActivity.getCardInfo(activity).phone);
        MapCardActivity.getPhoneLayout(activity).setOnClickListener(new MapCardDialListener(this));
        activity.showListHeader(MapCardActivity.getCardInfo(activity).name, null);
    }

    final MapCardActivity activity;
}
