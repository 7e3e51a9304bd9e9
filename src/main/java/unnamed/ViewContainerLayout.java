/*
 * Inflates a layout looked up by resource name and sizes it to the screen width by five-eighths of
 * that width, for example 1080 by 675.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import norrinix.client1729098.component.ModulePageLayout;

public final class ViewContainerLayout extends LinearLayout 
{

	public View view;
	public ViewContainerLayout(ModulePageLayout container,Context context,String resName) {
		super(context);
		LayoutInflater inflater = LayoutInflater.from(context);
		// Since inflate is given this as the root, it returns this layout, so view and the size
		// below apply to the container itself.
		view=inflater.inflate(DisplayUtil.getLayoutIdByName(context, resName), this);
		LinearLayout.LayoutParams areaParams=
			new LinearLayout.LayoutParams(ModulePageLayout.getScreenWidth(container),ModulePageLayout.getScreenWidth(container)*5/8);
		view.setLayoutParams(areaParams);
	}

}
