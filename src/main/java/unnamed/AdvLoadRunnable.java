/*
 * Runs on the UI thread to find the launch-ad ImageView and start an IconLoadTask for it.
 * main.getZidItems supplies the ad: its imageUrl is the task's only argument and its targetId goes
 * to the task's constructor.
 */
package unnamed;

import android.widget.ImageView;

import norrinix.client1729098.R;
import norrinix.client1729098.main;

/**
 * Posted by StartupLoader to start the launch-ad image load on the UI thread.
 */
final class AdvLoadRunnable implements Runnable {
	private StartupLoader owner;

	AdvLoadRunnable(StartupLoader owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		ImageView advImg = (ImageView) owner.activity.findViewById(R.id.advImg);
		new IconLoadTask(owner.activity, owner.activity, advImg, main.getZidItems(owner.activity).adv.targetId).execute(new String[]{main.getZidItems(owner.activity).adv.imageUrl});
	}
}
