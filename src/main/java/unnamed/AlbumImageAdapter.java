/*
 * Gallery adapter over an array of picture paths. Each cell is a square ImageView as wide as the
 * activity's screenWidth, filled by the activity's asyncHelper from a sized URL, or with
 * iconBitmap when the path is empty. Views are reused through their tag, which holds the
 * ImageView.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import norrinix.client1729098.AlbumActivity;
import norrinix.client1729098.R;

public final class AlbumImageAdapter extends BaseAdapter {
	final AlbumActivity albumActivity;
	private Context context;
	private LayoutInflater inflater;
	private String[] pictures;
	private ImageView imageView;

	public AlbumImageAdapter(AlbumActivity albumActivity, Context context,
			String[] pictures) {
		this.albumActivity = albumActivity;
		this.context = context;
		this.pictures = pictures;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public final int getCount() {
		return pictures.length;
	}

	@Override
	public final Object getItem(int position) {
		return pictures[position];
	}

	@Override
	public final long getItemId(int position) {
		// Every position reports id 0, so items cannot be told apart by id.
		return 0;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		String filePath = pictures[position];

		// A recycled view without a tag is not reused; a fresh albumitem_b layout is inflated and
		// tagged with its ImageView.
		if (view != null && view.getTag() != null)
			imageView = (ImageView) view.getTag();
		else {
			view = inflater.inflate(R.layout.albumitem_b, null);
			imageView = (ImageView) view.findViewById(R.id.albumpic_b);
			view.setTag(imageView);
		}
		// Width and height both take screenWidth, so a screenWidth of 720 gives a 720 by 720 cell.
		imageView.getLayoutParams().width = albumActivity.screenWidth;
		imageView.getLayoutParams().height = albumActivity.screenWidth;
		// An empty path shows the placeholder and requests nothing.
		if (filePath.equals(""))
			imageView.setImageBitmap(albumActivity.iconBitmap);
		else {
			String imgUrl = AppLog.buildSizedImageUrl(context, filePath, albumActivity.screenWidth, 0);
			// iconBitmap is passed along with the target view to the image loader.
			albumActivity.asyncHelper.loadImage(context, imgUrl, imageView, albumActivity.iconBitmap, albumActivity.screenWidth, 0, null, 0);
		}
		return view;
	}	
}
