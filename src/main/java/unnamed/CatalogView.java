/*
 * Builds the catalog screen. It inflates the catalog layout into this view, gives the list view it
 * finds to FileListActivity, and calls showListHeader with null values. It then shows the entries
 * of the filesystem root.
 */
package unnamed;

import android.content.Context;
import android.widget.ListView;
import android.widget.RelativeLayout;

import java.io.File;

import norrinix.client1729098.FileListActivity;
import norrinix.client1729098.R;

public final class CatalogView extends RelativeLayout {

	public CatalogView(FileListActivity activity, Context context) {
		super(context);

		inflate(context, R.layout.catalog, this);
		activity.listView = (ListView) findViewById(R.id.catalist);
		activity.showListHeader(null, null);

		// 显示默认目录
		FileListActivity.showDirectory(activity,"/",new File("/").listFiles());
	}
}
