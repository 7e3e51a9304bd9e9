package unnamed;

import java.util.ArrayList;

import norrinix.client1729098.component.ModulePageLayout;

/**
 * Moves the gallery one step every 3 seconds, reversing direction whenever it reaches either end,
 * until the gallery leaves the window or the thread is interrupted.
 */
public final class GalleryAutoPlay implements Runnable
{
	private ArrayList items;
	private ModuleConfig config;
	private GalleryLayout galleryLayout;
	public GalleryAutoPlay(ModulePageLayout container,GalleryLayout gal,ArrayList items,ModuleConfig config)
	{
		this.galleryLayout=gal;
		this.items=items;
		this.config=config;
	}
	public void run() {
		while(!galleryLayout.stopped)
		{
			
			try {
			    Thread.sleep(3000L);//线程暂停3秒，单位毫秒
			} catch (InterruptedException e) {
			    e.printStackTrace();
			    return;
			}
			// While forward is true the gallery steps toward position 0, and the flag flips once
			// position 0 is reached.
			if( galleryLayout.forward)
			{
				galleryLayout.gallery.movePrevious();
				if(galleryLayout.gallery.getSelectedItemPosition()<=0)
				{
					galleryLayout.forward=!galleryLayout.forward;
				}
			}
			else
			{
				galleryLayout.gallery.moveNext();
				// With several columns, direction flips columns items before the last: 10 items
				// and 3 columns turns back at position 6.
				if( config.columns>1? 
						galleryLayout.gallery.getSelectedItemPosition()>=items.size()-1-config.columns
					:
						galleryLayout.gallery.getSelectedItemPosition()>=items.size()-1)
				{
					galleryLayout.forward=!galleryLayout.forward;
				}
			}
		}
	}
}
