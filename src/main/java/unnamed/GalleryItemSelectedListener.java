/*
 * Forwards each gallery selection to PointGalleryLayout.showPage, so the highlighted dot follows
 * the selected position.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import norrinix.client1729098.component.ModulePageLayout;

public final class GalleryItemSelectedListener implements android.widget.AdapterView.OnItemSelectedListener {
    public GalleryItemSelectedListener(ModulePageLayout container,PointGalleryLayout pointGallery)
    {
    	this.pointGallery=pointGallery;
    }
	private PointGalleryLayout pointGallery;
	public void onItemSelected(AdapterView parent, View view, int position, long id) {
		pointGallery.showPage(position);
	}
	
	public void onNothingSelected(AdapterView parent){}
}
