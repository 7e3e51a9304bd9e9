/*
 * Inflates the grid module layout into this LinearLayout and exposes its MyGridView, so callers
 * can attach an adapter and listeners to it.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import norrinix.client1729098.R;
import norrinix.client1729098.component.ModulePageLayout;
import norrinix.client1729098.component.MyGridView;

public final class GridLayout extends LinearLayout {
	
	public MyGridView gridView;

	public GridLayout(ModulePageLayout container,Context context) {
		super(context);
		inflate(context, R.layout.module_gird, this);
		gridView=(MyGridView)findViewById(R.id.modulegrid_grid);
	}

}
