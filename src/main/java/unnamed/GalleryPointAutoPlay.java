package unnamed;

import java.util.ArrayList;

import norrinix.client1729098.component.ModulePageLayout;

/**
 * Every 3 seconds steps the dotted gallery, bouncing between the first and last item, until the
 * gallery leaves the window or the thread is interrupted.
 */
public final class GalleryPointAutoPlay implements Runnable
{
	private ArrayList items;
	private PointGalleryLayout gallery;
	public GalleryPointAutoPlay(ModulePageLayout container,PointGalleryLayout gal,ArrayList items)
	{
		this.gallery=gal;
		this.items=items;
	}
	public void run() {
		while(!gallery.stopped)
		{
			
			try {
			    Thread.sleep(3000L);//线程暂停3秒，单位毫秒
			} catch (InterruptedException e) {
			    e.printStackTrace();
			    return;
			}
			// The end test uses the position read before moving, so direction flips only on a tick
			// that starts at an end.
			int pos=gallery.gallery.getSelectedItemPosition();
			if( gallery.forward)
			{
				gallery.gallery.movePrevious();
				if(pos<=0)
				{
					gallery.forward=!gallery.forward;
				}
			}
			else
			{
				gallery.gallery.moveNext();
				if(pos>=items.size()-1)
				{
					gallery.forward=!gallery.forward;
				}
			}
		}
	}
}
