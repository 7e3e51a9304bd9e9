package norrinix.client1729098;

import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;

import java.util.ArrayList;

import unnamed.OptionAdapter;
import unnamed.OptionItem;
import unnamed.OptionListView;

/**
 * Settings screen. Its entries are built as OptionItems, each with a fixed id from 1 to 6.
 */
public class OptionListActivity extends BaseActivity {
	private ArrayList options = new ArrayList();
	public ListView optionListView;
	public Handler handler4 = new Handler();
	public boolean hideAccount = false;
	
	/**
	 * Entry ids stay fixed when entries 3 or 5 are left out, so an id is not a list position.
	 * Every call appends to options again, so a second call duplicates all entries. optionListView
	 * must already be assigned, and the adapter is set only after the list is complete.
	 */
	public static void populateOptions(OptionListActivity optionListActivity) {
		String str = optionListActivity.getString(R.string.scanning);
		OptionItem optionItem = new OptionItem(optionListActivity, str, 1);
		optionListActivity.options.add(optionItem);
		
		String str1 = optionListActivity.getString(R.string.noticesetting);
		OptionItem optionItem2 = new OptionItem(optionListActivity, str1, 2);
		optionListActivity.options.add(optionItem2);
		
		String str2 = optionListActivity.getString(R.string.AutoUpdate);
		// The update entry appears only when the AutoUpdate string is exactly "1".
		if (str2.equals("1")) {
			String str3 = optionListActivity.getString(R.string.updatesoftware);
			OptionItem optionItem3 = new OptionItem(optionListActivity, str3, 3);
			optionListActivity.options.add(optionItem3);
		}
		
		String str42 = optionListActivity.getString(R.string.sharesoftware);
		OptionItem optionItem4 = new OptionItem(optionListActivity, str42, 4);
		optionListActivity.options.add(optionItem4);
		
		String str5 = optionListActivity.getString(R.string.SCID);
		// The About entry is left out only for this one SCID value.
		if (!str5.equals("73837")) {
			String str51 = optionListActivity.getString(R.string.about);
			OptionItem optionItem5 = new OptionItem(optionListActivity, str51, 5);
			optionListActivity.options.add(optionItem5);
		}
		
		String str6 = optionListActivity.getString(R.string.tellus);
		OptionItem optionItem6 = new OptionItem(optionListActivity, str6, 6);
		optionListActivity.options.add(optionItem6);
		
		OptionAdapter optionAdapter = new OptionAdapter(optionListActivity, optionListActivity, optionListActivity.options);
		optionListActivity.optionListView.setAdapter(optionAdapter);
	}

	@Override
	protected void onCreate(Bundle paramBundle) {
		super.onCreate(paramBundle);
		// Read before the OptionListView is constructed. A missing extra means false.
		this.hideAccount = getIntent().getBooleanExtra("HideAccount", false);
		this.vs_main.removeAllViews();
		// 8 is View.GONE, so the menu button takes no space.
		this.menuButton.setVisibility(8);
		this.vs_main.addView(new OptionListView(this, this));
	}
}
