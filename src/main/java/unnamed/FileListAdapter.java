/*
 * List adapter for a file browser. getView binds each row to the path at the same position in
 * FileListActivity's item list, and row zero is always drawn as the link to the parent folder.
 * Rows alternate between two background colors. Each bound row gets an ItemTouchListener for press
 * highlighting and an ItemClickListener that opens folders or asks before acting on files.
 * getCount and getItem use the constructor's list, so that list must match the activity's item
 * list position by position.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import norrinix.client1729098.FileListActivity;
import norrinix.client1729098.R;

public final class FileListAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	/**
	 * Used only by getCount and getItem. getView reads row paths from FileListActivity.getItems
	 * instead.
	 */
	private ArrayList files;
	private int layoutId;
	final FileListActivity activity;

	public FileListAdapter(FileListActivity activity, Context context, ArrayList files) {
		this.activity = activity;
		this.files = files;
		this.layoutId = R.layout.listitem;
		this.inflater = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));

	}

	public final int getCount() {
		return this.files.size();
	}

	public final Object getItem(int position) {
		return this.files.get(position);
	}
	
	public final long getItemId(int position) {
		return position;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		View view = null;
		// A recycled row keeps its old icon, text and visibility. For that reason, each branch
		// below sets the icon, the title and the summary visibility again.
		if (convertView == null) {
			convertView = this.inflater.inflate(this.layoutId, parent, false);
		}
		view = convertView;
		// A null entry returns the row as it came, so a recycled view keeps its previous content
		// and listeners.
		if (this.files.get(position) != null) {
			String timeText;
			TextView titleView;
			TextView summaryView;

			// Odd positions use listcolor1 and even positions use listcolor2. ItemTouchListener
			// uses the same rule to restore the color after a press.
			if (position % 2 == 1) {
				view.setBackgroundColor(view.getResources().getColor(R.color.listcolor1));
			} else {
				view.setBackgroundColor(view.getResources().getColor(R.color.listcolor2));
			}
			view.setOnTouchListener(new ItemTouchListener(this, position));
			titleView = (TextView)view.findViewById(R.id.title);
			titleView.setVisibility(View.VISIBLE);
			
			// the first entry leads to the parent directory
			if (position > 0) {
				File file;
				Date date;
				Calendar calendar;
				long length;
				file = new File((String) FileListActivity.getItems(activity).get(position));
				if (file.isDirectory()) {
					((ImageView) view.findViewById(R.id.listicon)).setImageDrawable(view.getResources().getDrawable(R.drawable.icon_dir));
					view.findViewById(R.id.summary).setVisibility(View.GONE);
				} else {
					((ImageView) view.findViewById(R.id.listicon)).setImageDrawable(view.getResources().getDrawable(R.drawable.icon_file));
					summaryView = (TextView)view.findViewById(R.id.summary);
					date = new Date(file.lastModified());
					calendar = Calendar.getInstance();
					calendar.setTime(date);
					// Calendar months count from zero, so one is added. The result reads
					// year-month-day hour:minute, with two-digit fields.
					timeText = String.format("%1$4d-%2$02d-%3$02d %4$02d:%5$02d", 
							calendar.get(Calendar.YEAR),
							calendar.get(Calendar.MONTH) + 1,
							calendar.get(Calendar.DAY_OF_MONTH),
							calendar.get(Calendar.HOUR_OF_DAY),
							calendar.get(Calendar.MINUTE));
					length = file.length();
					// The size is shown in one unit and rounded down. Below 1024 it is a plain
					// byte count, below 1048576 it is in KB, and otherwise it is in MB. For
					// example, 1536 shows 1KB and 3145728 shows 3MB.
					summaryView.setText(timeText + "    " + (
							length<1024 ? String.format("%d字节", length) 
							:(length>=1024 && length<1048576) ? String.format("%dKB", length/1024) 
									: length>=1048576 ? String.format("%dMB", length/1024/1024) : "")
							);
					summaryView.setVisibility(View.VISIBLE);
				} 
				titleView.setText(file.getName());
			} else {
				((ImageView) view.findViewById(R.id.listicon)).setImageDrawable(view.getResources().getDrawable(R.drawable.icon_dirback));
				titleView.setText(R.string.prev);
				view.findViewById(R.id.summary).setVisibility(View.GONE);
			} 
			titleView.setMinLines(2);
			view.findViewById(R.id.actionitems).setVisibility(View.GONE);
			// A new click listener is set on every bind, with the current position. It replaces
			// the listener a recycled view carried.
			view.setOnClickListener(new ItemClickListener(this, position));
		}
		return view;
	}
}
