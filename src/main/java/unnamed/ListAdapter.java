/*
 * Binds ContactGroup entries to list rows. A row is inflated once, with text colors resolved from
 * the list style and an optional colored divider, and is tagged with a ListHolder. Each bind then
 * sets the alternating background for styles 8 and 9 and loads a square icon at the size chosen in
 * the constructor. It fills title, summary and date through Html.fromHtml and attaches new touch
 * and click listeners for that position and entry.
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

public final class ListAdapter extends BaseAdapter {
	final ModulePageLayout layout;
    private LayoutInflater inflater;
    private ArrayList items;    
    Context context;
	private int iconSize;
	ModuleConfig config;
	public ListAdapter(ModulePageLayout container,Context context,ArrayList items,ModuleConfig config)
    {
    	this.layout=container;
        this.items=items;
        this.context=context;
    	inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    	this.config=config;
    	// Codes 1, 2 and 3 map to 32, 64 and 96 dp, converted to pixels by DisplayUtil.
    	switch (config.iconSize) {
    	case 1:
    		iconSize=DisplayUtil.dipToPx(context, 32);
    		break;
    	case 2:
    		iconSize=DisplayUtil.dipToPx(context, 64);
    		break;
    	case 3:
    		iconSize=DisplayUtil.dipToPx(context, 96);
    		break;
    	default:
    		//没有设置，取所有图标大小的最大尺寸
    		iconSize=DisplayUtil.dipToPx(context, 96);
    		break;
    	}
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

    public View getView(int position, View convertView, ViewGroup parent) 
    {
        View v = null;
        ContactGroup entity = (ContactGroup) items.get(position);

        ListHolder holder;
        // A convertView without a tag is treated like a new row, because the holder is needed
        // below.
        if(convertView == null||convertView.getTag() == null)
        {
	        v = inflater.inflate(R.layout.listitem, null);
	        holder = new ListHolder();
            holder.title=(TextView)v.findViewById(R.id.title);
            holder.icon=(ImageView)v.findViewById(R.id.listicon);
            holder.addDate=(TextView)v.findViewById(R.id.adddate);
            holder.summary=(TextView)v.findViewById(R.id.summary);
            // Colors and the divider depend only on config and the skin, not on the entry, so they
            // are set once per inflated row.
            int textColor=ModulePageLayout.resolveTextColor(layout,v,config.listStyle);
            holder.title.setTextColor(textColor);
            holder.summary.setTextColor(textColor);
            holder.addDate.setTextColor(textColor);
	        // With dividerStyle 0, the divider is left as the layout defines it and holder.divider
	        // stays null. Style 1 uses the primary color and any other nonzero value uses the
	        // secondary color.
	        if(config.dividerStyle!=0)
	        {
	            holder.divider=(View)v.findViewById(R.id.dividerview);
	            holder.divider.setVisibility(View.VISIBLE);
	        	if(config.dividerStyle==1)
	        	{
	        		holder.divider.setBackgroundColor(ModulePageLayout.getSkin(layout).primaryDividerColor);
	        	}
	        	else
	        		{
	        		holder.divider.setBackgroundColor(ModulePageLayout.getSkin(layout).secondaryDividerColor);
	        		}
	        }
	        v.setTag(holder);
        }
        else
        {
            v=convertView;
            holder=(ListHolder) convertView.getTag();
        }
            // Styles 8 and 9 alternate row backgrounds by the parity of the position. The color is
            // chosen on every bind, so a reused row takes its new position's color.
            if(config.listStyle>7)
            {
            	// Styles above 9 get no background here, so a reused row keeps the one it had.
            	if(config.listStyle==8)
            	{
            		//皮肤隔行换色
            		if(position%2==0)
            			v.setBackgroundColor(ModulePageLayout.getSkin(layout).skinEvenColor);
            		else
            			v.setBackgroundColor(ModulePageLayout.getSkin(layout).skinOddColor);
            	}
            	else if(config.listStyle==9)
            	{
            		// 模板换色
            		if(position%2==0)
            			v.setBackgroundColor(ModulePageLayout.getSkin(layout).templateEvenColor);
            		else
            			v.setBackgroundColor(ModulePageLayout.getSkin(layout).templateOddColor);
            	}
            }
        	// The loading indicator is hidden on every bind.
        	v.findViewById(R.id.loading).setVisibility(View.GONE);
        

            
	        // An empty imageUrl hides the icon. Otherwise the icon is shown and sized, then loaded
	        // at iconSize.
	        if(!entity.imageUrl.equals(""))
	       {
	    	   holder.icon.setVisibility(View.VISIBLE);
	    	   holder.icon.getLayoutParams().width=iconSize;
	    	   holder.icon.getLayoutParams().height=iconSize;
	    	   ModulePageLayout.getImageLoader(layout).loadImage(context,AppLog.buildImageUrl(context,entity.imageUrl,iconSize),holder.icon,ModulePageLayout.getPlaceholder(layout), 0, 0, null, 0);
	       }
	       else
	       {
	    	   holder.icon.setVisibility(View.GONE);
	       }
          holder.title.setVisibility(View.VISIBLE);
          holder.title.setText(Html.fromHtml(entity.title));
          // Without a summary, the title reserves two lines instead of one.
          if(entity.summary!=null&&!entity.summary.equals(""))
          {
        	  holder.title.setMinLines(1);
        	  holder.summary.setText(Html.fromHtml(entity.summary));
        	  holder.summary.setVisibility(View.VISIBLE);
          }
          else
          {
              holder.title.setMinLines(2);
              holder.summary.setVisibility(View.GONE);
          }
          // A null or empty date hides the date view.
          if(entity.date!=null&&!entity.date.equals(""))
          {
        	  holder.addDate.setText(Html.fromHtml(entity.date));
        	  holder.addDate.setVisibility(View.VISIBLE);
          }
          else
          {
        	  holder.addDate.setVisibility(View.GONE);
          }
        	// Listeners are rebuilt on each bind, so a recycled row acts on its current position
        	// and entry, not the ones it was created for.
        	v.setClickable(true);
	        v.setOnTouchListener(new ModuleNavTouchListener(this,position));
	        ModuleItemClickListener listener=new ModuleItemClickListener(this,entity);
	        v.setOnClickListener(listener);
	    return v;
	}
    
}
