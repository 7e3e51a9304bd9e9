/*
 * Builds the home screen on the UI thread once StartupLoader has stored the channel list in main.
 * With no html and no module, it binds the prepared item maps to either the grid or the list.
 * Otherwise it shows the html in the web view or loads the module page. It then sets up the footer
 * grid, reveals the main layout when the native grid or list was chosen, and marks content ready
 * with loading cleared.
 */
package unnamed;

import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;

import norrinix.client1729098.R;
import norrinix.client1729098.main;

final class ContentViewUpdater implements Runnable {
	private StartupLoader loader;
	
	ContentViewUpdater(StartupLoader loader) {
		this.loader = loader;
	}
	
	@Override
	public final void run() {
		// Records whether the html or module branch ran. Those branches leave the splash screen to
		// the page-finished or module-success path, so the final block reveals the main layout
		// only for the native grid or list.
		Boolean setContent = false;
        String[] from;
        int[] to;
        SimpleListAdapter listAdapter;
        if (main.getZidItems(loader.activity).html.equals("") && main.getZidItems(loader.activity).module == null) {
        	// layoutMode 0 selects a grid with image and title cells; any other value selects a
        	// list that also shows each item's summary from ItemComment.
        	if (main.getZidItems(loader.activity).layoutMode == 0) {
        		// The from keys must match the keys StartupLoader puts into each item map, paired
        		// in order with the view ids in to.
        		from = new String[]{"ItemImage", "ItemText"};
        		to = new int[]{R.id.ItemImage, R.id.ItemText};
        		listAdapter = new SimpleListAdapter(loader.activity, main.getItemMaps(loader.activity), R.layout.griditem, from, to);
        		main.getListView(loader.activity).setVisibility(View.GONE);
        		main.getGridView(loader.activity).setVisibility(View.VISIBLE);
        		main.getGridView(loader.activity).setAdapter(listAdapter);
        		main.getGridView(loader.activity).setOnItemClickListener(new ItemClickListener4(loader.activity));
        	} else {
        		from = new String[]{"ItemImage", "ItemText", "ItemComment"};
        		to = new int[]{R.id.listicon, R.id.title, R.id.summary};
        		listAdapter = new SimpleListAdapter(loader.activity, main.getItemMaps(loader.activity), R.layout.mainlistitem, from, to);
        		main.getGridView(loader.activity).setVisibility(View.GONE);
        		main.getListView(loader.activity).setVisibility(View.VISIBLE);
        		main.getListView(loader.activity).setAdapter(listAdapter);
        		main.getListView(loader.activity).setOnItemClickListener(new ItemClickListener4(loader.activity));
        	}
        } else {
            ((TextView) loader.activity.findViewById(R.id.launchtxt)).setText(R.string.loadingstring4);
            // Non-empty html takes precedence over a module when both are present.
            if (!main.getZidItems(loader.activity).html.equals("")) {
                main.getWebView(loader.activity).setVisibility(View.VISIBLE);
                // The API base URL is passed as the base, so relative links and resources in the
                // html resolve against it; the last empty argument is the history URL.
                main.getWebView(loader.activity).loadDataWithBaseURL(ApiRequestParams.resolveApiUrl(loader.activity, ""), main.getZidItems(loader.activity).html, "text/html", "utf-8", "");
            } else {
                if (main.getZidItems(loader.activity).module.backgroundColor != 0) {
                	main.getModuleContainer(loader.activity).setBackgroundColor(main.getZidItems(loader.activity).module.backgroundColor);
                }
                if ((main.getZidItems(loader.activity).module.backgroundUrl != null) && (!main.getZidItems(loader.activity).module.backgroundUrl.equals(""))) {
                    new TabBackgroundLoader(loader.activity, main.getModuleContainer(loader.activity), main.getZidItems(loader.activity).module.backgroundUrl).execute(new Object[0]);
                }
                AppLog.printDebug("addModulePage           2");
                // Only a true result makes the container visible and hides the splash; on false
                // the footer and final steps below still run.
                boolean sucess = main.getModuleLoader(loader.activity).load(main.getZidItems(loader.activity).module);
                if (sucess) {
                	main.getModuleContainer(loader.activity).setVisibility(View.VISIBLE);
                	loader.activity.findViewById(R.id.splash).setVisibility(View.GONE);
                	loader.activity.findViewById(R.id.logoview).setVisibility(View.GONE);
                	loader.activity.findViewById(R.id.footerList).setVisibility(View.VISIBLE);
                	loader.activity.findViewById(R.id.catall).setVisibility(View.VISIBLE);
                	main.setContentReady(true);
                	main.setLoading(loader.activity, false);
                }
            }
            setContent = true;
        }
        // An empty footer list hides the grid; otherwise the grid gets one column per footer item.
        if (main.getFooterItems(loader.activity).size() > 0) {
            // The "option" cell: GridAdapter draws the last footer item as the options entry.
            main.getZidItems(loader.activity).items.add(new ActionItem());
        	main.getFooterGrid(loader.activity).setNumColumns(main.getFooterItems(loader.activity).size());
            int width = loader.activity.getWindowManager().getDefaultDisplay().getWidth();
            int total = main.getFooterItems(loader.activity).size();
            DisplayMetrics dm = new DisplayMetrics();
            loader.activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
            int columnWidth;
            // Column width by screen width in pixels: 320 gives 60, 480 gives (480 - 40) / 4 =
            // 110, and anything wider, such as 720, gives a fixed 120.
            if (dm.widthPixels <= 320) {
                columnWidth = 60;
            } else if (dm.widthPixels <= 480) {
                columnWidth = (dm.widthPixels - 40) / 4;
            } else {
                columnWidth = 120;
            }

            main.getFooterGrid(loader.activity).setColumnWidth(columnWidth);
            main.getFooterGrid(loader.activity).setAdapter(new GridAdapter(loader.activity, loader.activity, main.getFooterItems(loader.activity)));
            main.getFooterGrid(loader.activity).setOnItemClickListener(new ItemClickListener4(loader.activity));
        } else {
        	main.getFooterGrid(loader.activity).setVisibility(View.GONE);
        }
        if (!setContent.booleanValue()) {
        	loader.activity.findViewById(R.id.mainlayout).setBackgroundResource(R.drawable.mainbg);
        	loader.activity.findViewById(R.id.splash).setVisibility(View.GONE);
        	loader.activity.findViewById(R.id.footerList).setVisibility(View.VISIBLE);
        	loader.activity.findViewById(R.id.catall).setVisibility(View.VISIBLE);
        }
        // Runs whenever this runnable reaches its end, including after a module load that returned
        // false, so loading is cleared either way.
        main.setContentReady(true);
        main.setLoading(loader.activity, false);
	}
}
