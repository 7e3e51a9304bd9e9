/*
 * Selection handler for the album gallery that toggles touch on the activity's vs_main and keeps
 * the position title current.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import norrinix.client1729098.AlbumActivity;

final class AlbumSelectionListener implements AdapterView.OnItemSelectedListener {
	private AlbumView albumView;

	AlbumSelectionListener(AlbumView albumView, AlbumActivity albumActivity) {
		this.albumView = albumView;
	}

	@Override
	public final void onItemSelected(AdapterView parent, View view, int position, long id) {
		// Touch on vs_main is enabled only while the first picture is selected.
		if (position == 0) {
			albumView.albumActivity.vs_main.setTouchable(true);
		} else {
			albumView.albumActivity.vs_main.setTouchable(false);
		}
		// The title is 1-based over the name count: selecting position 2 of 5 names shows 3/5.
		AlbumActivity.getTitleView(albumView.albumActivity).setText(
				(position + 1) + "/"
						+ AlbumActivity.getNames(albumView.albumActivity).length);
	}
    @Override
    public final void onNothingSelected(AdapterView parent) {
    }
}
