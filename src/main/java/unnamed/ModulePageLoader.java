/*
 * Shows the module page from main's channel list. It applies the module's background colour and
 * any background image, then lets the module loader build the page. Only a successful load reveals
 * the container and footer, hides the splash, and marks content ready with loading cleared.
 */
package unnamed;

import android.view.View;

import norrinix.client1729098.R;
import norrinix.client1729098.main;

public final class ModulePageLoader implements Runnable {
	private main activity;
	
	public ModulePageLoader(main activity) {
		this.activity = activity;
	}
	
	@Override
	public final void run() {
		// Requires the channel list and its module to be set. A zero colour means none and leaves
		// the container's background as it is.
		if (main.getZidItems(activity).module.backgroundColor != 0) {
			main.getModuleContainer(activity).setBackgroundColor(main.getZidItems(activity).module.backgroundColor);
		}
		if ((main.getZidItems(activity).module.backgroundUrl != null) && (!main.getZidItems(activity).module.backgroundUrl.equals(""))) {
			new TabBackgroundLoader(activity, main.getModuleContainer(activity), main.getZidItems(activity).module.backgroundUrl).execute(new Object[0]);
		}
		AppLog.printDebug("addModulePage          1");
		boolean success = main.getModuleLoader(activity).load(main.getZidItems(activity).module);
		if (success) {
			main.getModuleContainer(activity).setVisibility(View.VISIBLE);
			activity.findViewById(R.id.splash).setVisibility(View.GONE);
			activity.findViewById(R.id.logoview).setVisibility(View.GONE);
			activity.findViewById(R.id.footerList).setVisibility(View.VISIBLE);
			activity.findViewById(R.id.catall).setVisibility(View.VISIBLE);
            main.setContentReady(true);
            main.setLoading(activity, false);
		}
	}
}
