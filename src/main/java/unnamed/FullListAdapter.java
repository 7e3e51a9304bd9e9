/*
 * Turns the items of a CListFullView into rows inflated from listitemfull, reusing recycled rows
 * through convertView. Each row gets a background that alternates by position and a touch listener
 * that flashes the pressed color and then restores that background. A LoadMoreNote row pages
 * further when tapped, unless a load is running. Other rows reload the list from the item's link
 * and carry an action button, whose listener depends on how many actions the item has. Since rows
 * are recycled, each branch sets the visibility and listeners it needs.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import norrinix.client1729098.BaseActivity;
import norrinix.client1729098.R;
import norrinix.client1729098.view.CListFullView;

/**
 * ListAdapter for FullList
 */
public final class FullListAdapter extends BaseAdapter {
	
	/**
	 * The layout id use for each line
	 */
	private int layoutId;
	
	/**
	 * The layout inflater
	 */
	private LayoutInflater inflater;
	
	/**
	 * The feed items
	 */
	ArrayList items;
	
	/**
	 * The main activity
	 */
	BaseActivity activity;
	
	/**
	 * The main view
	 */
	final CListFullView listView;
	
	FullListAdapter(CListFullView listView, BaseActivity activity) {
		this.listView = listView;
		// The list is read once here, so a changed list shows after a new adapter is set, as
		// FullListActionListener does after removing an item.
		this.items = CListFullView.getFullItems(listView);
		this.layoutId = R.layout.listitemfull;
		this.activity =  activity;
		this.inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public final int getCount() {
		return items.size();
	}

	/**
	 * Get the item by position.
	 * 
	 * @param pos
	 */
	public final Object getItem(final int pos) {
		return items.get(pos);
	}
	
	/**
	 * Id for the item (always <code>position</code>).
	 * 
	 * @param pos
	 */
	public final long getItemId(final int pos) {
		// Ids are plain positions, so they shift whenever the list changes.
		return pos;
	}

	public final View getView(int pos, View convertView, ViewGroup parent) {		
		View rowView = convertView;
		if (rowView == null) {
			// Inflated with attachToRoot false; the list attaches the row itself.
			rowView = inflater.inflate(layoutId, parent, false);
		}
		
		FullListItem item = ((FullListItem)items.get(pos));
		
		if (item == null) {
			// A null entry gets the row back as inflated or recycled, with no colors or listeners
			// set.
			return rowView;
		}
		
		// alternate color
		if (pos % 2 == 1) {
			
			// Position 0 gets listcolor2 and position 1 gets listcolor1, matching what
			// FullListTouchListener restores after a press.
			rowView.setBackgroundColor(rowView.getResources().getColor(R.color.listcolor1));
			
		} else {
			
			rowView.setBackgroundColor(rowView.getResources().getColor(R.color.listcolor2));
			
		}
		
		rowView.setOnTouchListener(new FullListTouchListener(this, pos));
		
		// LoadMoreNote is the paging row. While a page is loading it shows no title, actions or
		// click listener of an earlier item; otherwise tapping it loads the next page.
		if (item instanceof LoadMoreNote) {
			if (CListFullView.isLoading(listView) == true) {
				((TextView) rowView.findViewById( R.id.title )).setText("");
				rowView.findViewById( R.id.actionitems ).setVisibility( View.GONE );
				// With no click listener, tapping the row while a page loads starts nothing.
				rowView.setOnClickListener(null);
			} else {
				TextView title = ((TextView) rowView.findViewById( R.id.title));
				title.setVisibility( View.VISIBLE );
				title.setText(Html.fromHtml(item.title));
				rowView.findViewById( R.id.summary ).setVisibility( View.GONE );
				rowView.findViewById( R.id.actionitems ).setVisibility( View.GONE );
				// The refresh listener swaps this row's title for the loading indicator and
				// fetches the next page.
				rowView.setOnClickListener(new FullListRefreshListener(this));
			}
		} else {
			
			rowView.setClickable(true);
			rowView.setOnClickListener(new FullListItemClickListener(this, item));
			// A recycled row may have shown the loading indicator as a load-more row, so it is
			// hidden here.
			rowView.findViewById( R.id.loading ).setVisibility( View.GONE );
			
			
			// Only a non-empty icon URL is loaded, asynchronously through the activity's
			// asyncHelper.
			if (!item.iconUrl.equals("")) {
				ImageView icon = (ImageView) rowView.findViewById(R.id.listicon); 
				activity.asyncHelper.loadImage(activity, item.iconUrl, icon, activity.iconBitmap, 0, 0, null, 0);
			}
			
			TextView title = ((TextView) rowView.findViewById( R.id.title));
			
			
			
			title.setVisibility( View.VISIBLE );
			title.setText(Html.fromHtml(item.title));
			
			
			rowView.findViewById( R.id.summary ).setVisibility( View.GONE );
			
			rowView.findViewById( R.id.actionitems ).setVisibility( View.VISIBLE );
			Button actionBtn = (Button) rowView.findViewById( R.id.actionbtn );
			
			// With 3 actions the button reads ">>" and opens the list of actions. With 1 it shows
			// that action's title and launches it directly. With none it is hidden.
			if (item.actions.size() > 1) {
				
				actionBtn.setVisibility( View.VISIBLE );
				actionBtn.setText(">>");
				actionBtn.setOnClickListener(new FullListButtonListener(this, item));
				
			} else if (item.actions.size() == 1) {
				
				actionBtn.setVisibility( View.VISIBLE );
				actionBtn.setText(item.actions.get(0).title);
				actionBtn.setOnClickListener(new FullListActionListener(this, item));
				
			}  else {
				
				actionBtn.setVisibility( View.GONE );
				
			}
			
		}
		
		return rowView;
	}

}
