/*
 * Inflates the search module layout and exposes its text field and button. SearchClickListener
 * reads searchText when it handles a click.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import norrinix.client1729098.R;
import norrinix.client1729098.component.ModulePageLayout;

public final class SearchLayout extends LinearLayout{
	public EditText searchText;
	public TextView searchButton;

	public SearchLayout(ModulePageLayout container,Context context) {
		super(context);
		inflate(context, R.layout.module_search, this);
		searchText=(EditText)findViewById(R.id.modulesearch_text);
		searchButton=(TextView)findViewById(R.id.modulesearch_btn);
	}
}
