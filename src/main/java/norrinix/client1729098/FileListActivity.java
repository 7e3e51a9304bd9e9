/*
 * Shows a directory listing inside BaseActivity's container. onCreate installs a CatalogView.
 * showDirectory then sets the title to the path and rebuilds items with the path first and each
 * file's path after it. Finally it gives listView a new FileListAdapter over items. listView is
 * public and starts null, so it must be assigned before showDirectory is called.
 */
package norrinix.client1729098;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;

import unnamed.CatalogView;
import unnamed.FileListAdapter;

public class FileListActivity extends BaseActivity {
	public ListView listView = null;
	private ArrayList items = null;
	
    public static ArrayList getItems(FileListActivity activity) {
    	return activity.items;
    }	
    
	public static void showDirectory(FileListActivity activity, String path, File[] files) {
		// Any exception, such as a null files array or an unset listView, ends in a long toast
		// with its message and leaves the old list in place.
		try
		{
			activity.txt_title.setText(path);
			activity.items = new ArrayList();
			activity.items.add(path);
			
			for (File f : files) 
				activity.items.add(f.getPath());
			
			activity.listView.setAdapter(new FileListAdapter(activity, activity, activity.items));
		} 
		catch (Exception e) 
		{
			Toast.makeText(activity, e.getMessage(), Toast.LENGTH_LONG).show();
		}
	}
    
    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);

        this.vs_main.removeAllViews();
        this.vs_main.addView(new CatalogView(this, this));
    }
}
