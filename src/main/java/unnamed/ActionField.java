/*
 * Pairs an API form field with the view that edits it, so the page can later read the entered
 * value and turn a selected spinner position back into its catalog choice.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;

/**
 * A form field bound to the view that edits it, with the catalog choices its spinner shows, in
 * the spinner's order.
 */
public final class ActionField {
	public View view;
	public ActionItem2 item;
	/**
	 * Index i here matches spinner position i, so a selection maps straight to the CatalogItem
	 * whose value is sent.
	 */
	public ArrayList<CatalogItem> choices = new ArrayList<CatalogItem>();
}
