/*
 * Binds ContactGroup entries to gallery cells whose pixel size is fixed once in the constructor
 * from screen width, column count and displayType. getView inflates a cell on first use, sizes its
 * image and decides title visibility by style, and keeps a GalleryHolder as the view's tag so
 * reused cells skip the lookups. On every bind it picks a picture URL and asks the container's
 * image loader for a copy sized to the cell. For action type 2 with no image of its own, that URL
 * is the payload's thumbnail or image.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import norrinix.client1729098.R;
import norrinix.client1729098.component.ModulePageLayout;

public final class GalleryAdapter extends BaseAdapter {
	private ModulePageLayout layout;
	private Context context;
	private ArrayList items;    
	private LayoutInflater inflater;
	private ModuleConfig config;
	private int style=0;
	private int itemWidth,itemHeight;
	public GalleryAdapter(ModulePageLayout container,Context context,ArrayList items,int style,ModuleConfig config)
    {
    	this.layout=container;
        this.items=items;
        this.context=context;
    	inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    	this.config=config;
    	// A column count of 0 or less means one full-width cell. For example, a screen width of
    	// 1080 with 3 columns gives itemWidth 360.
    	if(config.columns>0)
    	{
    		itemWidth=ModulePageLayout.getScreenWidth(layout)/config.columns;
    	}
    	else
    	{
    		itemWidth=ModulePageLayout.getScreenWidth(layout);
    	}
    	// Height follows from width in integer arithmetic, truncating. With itemWidth 360, type 2
    	// gives 270, type 4 gives 202, type 0 or 5 gives 222 (360000/1618), and type 6 gives 60.
    	switch(config.displayType)
    	{
    	case 1://图片(1:1)
    		itemHeight=itemWidth;
    		break;
    	case 2:
    		itemHeight=itemWidth*3/4;
    		break;
    	case 3://通栏
    		itemHeight=itemWidth/2;
    		break;
    	case 4://宽屏16:9
    		itemHeight=itemWidth*9/16;
    		break;
    	case 0:
    	case 5:
    		itemHeight=itemWidth*1000/1618;
    		break;
    	case 6:
    		itemHeight=itemWidth/6;//超宽
    		break;
    	case 7:
    		itemHeight=itemWidth/3;//超宽
    		break;
    	// Unknown display types get the same 4:3 height as type 2.
    	default:
    		itemHeight=itemWidth*3/4;
    		break;
    	}
    	this.style=style;
    }
	public int getCount() {
		return items.size();
	}

	public Object getItem(int i) {
		return items.get(i);
	}

	public long getItemId(int i) {
		return i;
	}
    public int getItemWidth()
    {
    	return itemWidth;
    }
	public View getView(int position, View convertView, ViewGroup parent) {
        View v = null;
        ContactGroup entity = (ContactGroup) items.get(position);
        GalleryHolder holder;
        if(convertView == null)
        {
        	holder=new GalleryHolder();
            v = inflater.inflate(R.layout.moduleitem_gallery, null);
            holder.imageView=(ImageView)v.findViewById(R.id.image);
            // modify image size
            holder.imageView.getLayoutParams().width=itemWidth;
            holder.imageView.getLayoutParams().height=itemHeight;
            holder.textView=(TextView)v.findViewById(R.id.text);
            // Title visibility is decided only at inflation. Styles outside 0 to 3 match no case
            // and leave the text view as the layout defines it.
            switch(style)
            {
            case 0:
			case 1:
			case 3:
            	if(!config.hideTitle)
            	{
            		holder.textView.setVisibility(View.VISIBLE);
            		// modify text view size
            		holder.textView.getLayoutParams().width=itemWidth;
            	}
            	else
            	{
            		holder.textView.setVisibility(View.GONE);
            	}
            	break;
			case 2:
				holder.textView.setVisibility(View.GONE);
				break;
            }

            v.setTag(holder);
        }
        else
        {
        	// A reused cell keeps the size and visibility set at its inflation. itemWidth,
        	// itemHeight and style are fixed for this adapter, so those values still match.
        	holder=(GalleryHolder) convertView.getTag();
            v=convertView;
        }
        // The URL stays empty when a type-2 payload has a thumbnail object with an empty URL. In
        // that case the payload's imageUrl is not tried.
        String picUrl="";
        // 类型为2且自身没有图片时，取动作附带的缩略图或图片
        if(entity.action.type==2&&entity.action.payload!=null&&entity.imageUrl.equals(""))
    	{
    		if(entity.action.payload.thumbnailPayload!=null)
    		{
    			if(!entity.action.payload.thumbnailPayload.thumbnailUrl.equals(""))
    				picUrl=entity.action.payload.thumbnailPayload.thumbnailUrl;
    		}
    		else if(!entity.action.payload.imageUrl.equals(""))
    		{
    			picUrl=entity.action.payload.imageUrl;
    		}
    	}
        else
        	picUrl=entity.imageUrl;
        // No load is requested for an empty URL.
        if (!picUrl.equals("")) {
        	ModulePageLayout.getImageLoader(layout).loadImage(context,
					AppLog.buildSizedImageUrl(context, picUrl, itemWidth, itemHeight) , 
					holder.imageView, ModulePageLayout.getPlaceholder(layout), 0, 0, null, 0);
        }
        // The title is written on each bind only for styles up to 1, and only when titles are not
        // hidden. An empty title hides the view for that bind.
        if(style<=1&&!config.hideTitle)
    	{
			if(!entity.title.equals(""))
			{
    			holder.textView.setVisibility(View.VISIBLE);
    			holder.textView.setText(Html.fromHtml(entity.title));
    		}
			else
				holder.textView.setVisibility(View.GONE);
    	}
	    return v;
	}
}
