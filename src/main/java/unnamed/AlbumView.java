/*
 * Builds the album screen. It inflates the album layout into itself, takes the picture list from
 * the launching intent's piclist extra, and wires the gallery, title and adapter into the
 * AlbumActivity through its static setters. The names must be stored first, because the title,
 * adapter and listener all read them back.
 */
package unnamed;

import android.content.Context;
import android.widget.Gallery;
import android.widget.RelativeLayout;
import android.widget.TextView;

import norrinix.client1729098.AlbumActivity;
import norrinix.client1729098.R;

public final class AlbumView extends RelativeLayout {
	final AlbumActivity albumActivity;

	public AlbumView(AlbumActivity albumActivity, Context context) {
		super(context);
		this.albumActivity = albumActivity;
		inflate(context, R.layout.album, this);

		AlbumActivity.setNames(albumActivity, albumActivity.getIntent()
				.getStringArrayExtra("piclist"));
		AlbumActivity.setGallery(albumActivity, (Gallery) findViewById(R.id.bigpic));
		AlbumActivity.setTitleView(albumActivity, (TextView) findViewById(R.id.number));
		AlbumActivity.getTitleView(albumActivity).setText(
				"1/" + AlbumActivity.getNames(albumActivity).length);
		AlbumActivity.setImageAdapter(albumActivity, new AlbumImageAdapter(albumActivity,
				albumActivity, AlbumActivity.getNames(albumActivity)));
		AlbumActivity.getGallery(albumActivity).setAdapter(
				AlbumActivity.getImageAdapter(albumActivity));
		AlbumActivity.getGallery(albumActivity).setOnItemSelectedListener(
				new AlbumSelectionListener(this, albumActivity));

		albumActivity.showListHeader(null, null);
	}

}
