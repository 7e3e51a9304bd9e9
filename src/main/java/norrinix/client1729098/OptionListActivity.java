/*
 * Builds the option list screen inside the base activity's main container. onCreate reads the
 * HideAccount extra, empties vs_main, hides the menu button and inserts an OptionListView.
 * populateOptions fills the options list with OptionItems and binds them to optionListView through
 * an OptionAdapter, so optionListView must already be set when it runs. Items carry ids 1 to 6,
 * and ids 3 and 5 depend on string resources.
 */
package norrinix.client1729098;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ListView;

import java.util.ArrayList;

import unnamed.OptionAdapter;
import unnamed.OptionItem;
import unnamed.OptionListView;

public class OptionListActivity extends BaseActivity {
	private ArrayList options = new ArrayList();
	public ListView optionListView;
	public Handler handler = new Handler();
	public boolean hideAccount = false;
	
	/**
	 * Appends the items in display order, each with a fixed id. This method does not clear options
	 * first, so a second call appends the same items again after the first set.
	 */
	public static void populateOptions(OptionListActivity optionListActivity) {
		String scanLabel = optionListActivity.getString(R.string.scanning);
		OptionItem scanItem = new OptionItem(optionListActivity, scanLabel, 1);
		optionListActivity.options.add(scanItem);
		
		String noticeLabel = optionListActivity.getString(R.string.noticesetting);
		OptionItem noticeItem = new OptionItem(optionListActivity, noticeLabel, 2);
		optionListActivity.options.add(noticeItem);
		
		String autoUpdate = optionListActivity.getString(R.string.AutoUpdate);
		// The update item (id 3) appears only when the AutoUpdate resource is exactly "1"; any
		// other value drops it, and the ids then run 1, 2, 4.
		if (autoUpdate.equals("1")) {
			String updateLabel = optionListActivity.getString(R.string.updatesoftware);
			OptionItem updateItem = new OptionItem(optionListActivity, updateLabel, 3);
			optionListActivity.options.add(updateItem);
		}
		
		String shareLabel = optionListActivity.getString(R.string.sharesoftware);
		OptionItem shareItem = new OptionItem(optionListActivity, shareLabel, 4);
		optionListActivity.options.add(shareItem);
		
		String scid = optionListActivity.getString(R.string.SCID);
		// The about item (id 5) is left out when SCID equals this one value and kept for every
		// other value.
		if (!scid.equals("73837")) {
			String aboutLabel = optionListActivity.getString(R.string.about);
			OptionItem aboutItem = new OptionItem(optionListActivity, aboutLabel, 5);
			optionListActivity.options.add(aboutItem);
		}
		
		String tellUsLabel = optionListActivity.getString(R.string.tellus);
		OptionItem tellUsItem = new OptionItem(optionListActivity, tellUsLabel, 6);
		optionListActivity.options.add(tellUsItem);
		
		OptionAdapter optionAdapter = new OptionAdapter(optionListActivity, optionListActivity, optionListActivity.options);
		optionListActivity.optionListView.setAdapter(optionAdapter);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.hideAccount = getIntent().getBooleanExtra("HideAccount", false);
		// The existing children are removed first, so the option view replaces the base layout's
		// content instead of stacking on it.
		this.vs_main.removeAllViews();
		// The menu button is gone and takes no space.
		this.menuButton.setVisibility(View.GONE);
		this.vs_main.addView(new OptionListView(this, this));
	}
}
