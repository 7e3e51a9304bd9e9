/*
 * Binds the category nodes of a CListView to list rows. getView reads the view's display type: in
 * types 5 and 0, a node whose content type is 1, 3 or 4 gets a goods, forum or info row, each with
 * its own holder kept in the view tag. Every other node, and every node in other display types,
 * gets the generic row with icon, title, summary, date and an action button. Each bound row then
 * gets a touch highlight, the base background and a click listener that launches the node's
 * default action. The activity and listView fields are read by the listeners built here.
 */
package unnamed;

import android.content.Context;
import android.graphics.Paint;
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
import norrinix.client1729098.view.CListView;

public final class CListAdapter extends BaseAdapter
{
	/**
	 * Node list read from the list view when the adapter is built; getView casts each entry to
	 * CategoryNode.
	 */
	ArrayList items;
    /**
     * Host activity: gives strings, the image loader and the fallback icon bitmap, and is what
     * ItemActionListener, ItemOpenListener and MoreClickListener2 launch actions with.
     */
    BaseActivity activity;
    private LayoutInflater inflater;
    /**
     * List view whose display type picks the row layouts; ItemActionListener also uses it to drop
     * a node and install a fresh adapter.
     */
    final CListView listView;

	/**
	 * Reads the node list once, so after ItemActionListener removes a node it builds a new adapter
	 * rather than notifying this one.
	 */
	CListAdapter(CListView listview, BaseActivity baseactivity)
    {
        super();
    	listView = listview;
        items = CListView.getCategoryItems(listview);
        activity = baseactivity;
        inflater = (LayoutInflater)baseactivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public final int getCount()
    {
        return items.size();
    }

    @Override
    public final Object getItem(int i)
    {
        return items.get(i);
    }

    @Override
    public final long getItemId(int i)
    {
        // The id is just the position, e.g. row 3 has id 3.
        return (long)i;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewgroup)
    {
        CategoryNode categorynode = (CategoryNode)items.get(i);
        
        // Becomes true only when a special layout (content type 1, 3 or 4) has bound the row;
        // while false, the generic row is built further down.
        boolean specialUpdated = false;
        // A null node returns the recycled view untouched, with no binding and no listeners.
        if(categorynode == null)
            return view;
        // Special layouts apply only in display types 5 and 0; for goods rows, 5 picks the big
        // layout and 0 the small one.
        if(CListView.getDisplayType(listView) == 5 || CListView.getDisplayType(listView) == 0)
        {
        	
            if (categorynode.content != null && categorynode.content.type != 0)
        	{
        		// Type 10 with the showMap string equal to "0" skips the switch; otherwise type 10
        		// reaches the default case, so either way it ends in the generic row.
        		if(categorynode.content.type != 10 || (!activity.getString(R.string.showMap).equals("0")))
        		    switch (categorynode.content.type)
        		    {
        		        case 1:
        		            ShopViewHolder shopviewholder;
        		            // The list mixes row layouts, so a recycled view is reused only when
        		            // its tag is a holder of this same kind; otherwise a new row is
        		            // inflated and its views cached in a new holder.
        		            if(view != null && view.getTag() != null && (view.getTag() instanceof ShopViewHolder))
        		            {
        		                shopviewholder = (ShopViewHolder)view.getTag();
        		            } else
        		            {
        		                shopviewholder = new ShopViewHolder(this);
        		                if(CListView.getDisplayType(listView) == 5)
        		                    view = inflater.inflate(R.layout.listitem_shop_b, null);
        		                else
        		                    view = inflater.inflate(R.layout.listitem_shop_s, null);
        		                shopviewholder.icon = (ImageView)view.findViewById(R.id.listicon);
        		                shopviewholder.title = (TextView)view.findViewById(R.id.title);
        		                shopviewholder.originalPrice = (TextView)view.findViewById(R.id.OriginalPrice);
        		                shopviewholder.promotionPrice = (TextView)view.findViewById(R.id.PromotionPrice);
        		                shopviewholder.dealNumber = (TextView)view.findViewById(R.id.DealNumber);
        		                shopviewholder.source = (ImageView)view.findViewById(R.id.Source);
        		                shopviewholder.status = (TextView)view.findViewById(R.id.Status);
        		                view.setTag(shopviewholder);
        		            }
        		            // iconUrl, title, statusText and sourceUrl must be non-null; an empty
        		            // string hides the matching view.
        		            if(!categorynode.content.shop.iconUrl.equals(""))
        		            {
        		                // Each field is set both ways because holders come back from
        		                // other rows.
        		                shopviewholder.icon.setVisibility(View.VISIBLE);
        		                int iconSize;
        		                // Requests a square image, 95 by 95 in the big layout or 50 by 50
        		                // in the small one, passed through DisplayUtil.dipToPx.
        		                if(CListView.getDisplayType(listView) == 5)
        		                    iconSize = DisplayUtil.dipToPx(activity, 95F);
        		                else
        		                    iconSize = DisplayUtil.dipToPx(activity, 50F);
        		                activity.asyncHelper.loadImage(activity, AppLog.buildSizedImageUrl(activity, categorynode.content.shop.iconUrl, iconSize, iconSize), shopviewholder.icon, activity.iconBitmap, 0, 0, null, 0);
        		            } else
        		            {
        		                shopviewholder.icon.setVisibility(View.GONE);
        		            }
        		            if(!categorynode.content.shop.title.equals(""))
        		            {
        		                shopviewholder.title.setVisibility(View.VISIBLE);
        		                shopviewholder.title.setText(Html.fromHtml(categorynode.content.shop.title));
        		            } else
        		            {
        		                shopviewholder.title.setVisibility(View.GONE);
        		            }
        		            // Only the exact value "0" hides the promotion price; any other value
        		            // is shown after the R.string.yuan text, e.g. "39" is shown as that
        		            // text followed by 39.
        		            if(!categorynode.content.shop.promotionPrice.equals("0"))
        		            {
        		                shopviewholder.promotionPrice.setVisibility(View.VISIBLE);
        		                shopviewholder.promotionPrice.setText(activity.getString(R.string.yuan) + categorynode.content.shop.promotionPrice);
        		            } else
        		            {
        		                shopviewholder.promotionPrice.setVisibility(View.GONE);
        		            }
        		            // The original price is hidden for both "0" and the empty string.
        		            if(!categorynode.content.shop.originalPrice.equals("0") && !categorynode.content.shop.originalPrice.equals(""))
        		            {
        		                shopviewholder.originalPrice.setVisibility(View.VISIBLE);
        		                shopviewholder.originalPrice.setText(activity.getString(R.string.yuan) + categorynode.content.shop.originalPrice);
        		                // Paint.STRIKE_THRU_TEXT_FLAG strikes through the
        		                // original price. setFlags replaces the whole flag set rather than
        		                // adding this one flag.
        		                shopviewholder.originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        		            } else
        		            {
        		                shopviewholder.originalPrice.setVisibility(View.GONE);
        		            }
        		            // A count of zero or below hides the line; 12 is shown as the
        		            // recentlytraded text, then 12, then the orders text.
        		            if(categorynode.content.shop.dealNumber > 0)
        		            {
        		                shopviewholder.dealNumber.setVisibility(View.VISIBLE);
        		                shopviewholder.dealNumber.setText(activity.getString(R.string.recentlytraded) + categorynode.content.shop.dealNumber + activity.getString(R.string.orders));
        		            } else
        		            {
        		                shopviewholder.dealNumber.setVisibility(View.GONE);
        		            }
        		            // Code 0 leaves color as it was: the value from an earlier row bound
        		            // through this holder, or 0, a fully transparent colour, for a new
        		            // holder. Codes 1 to 4 pick fixed opaque colours, and any other code
        		            // falls back to the code 3 colour.
        		            if(categorynode.content.shop.statusColor != 0)
        		                switch(categorynode.content.shop.statusColor)
        		                {
        		                case 1:
        		                    shopviewholder.color = 0xff8d8d8d;
        		                    break;

        		                case 2:
        		                    shopviewholder.color = 0xff50892b;
        		                    break;

        		                case 3:
        		                    shopviewholder.color = 0xffff4204;
        		                    break;

        		                case 4:
        		                    shopviewholder.color = 0xff14a3a9;
        		                    break;

        		                default:
        		                    shopviewholder.color = 0xffff4204;
        		                    break;
        		                }
        		            // The status label's background is the holder colour chosen just
        		            // above.
        		            if(!categorynode.content.shop.statusText.equals(""))
        		            {
        		                shopviewholder.status.setVisibility(View.VISIBLE);
        		                shopviewholder.status.setBackgroundColor(shopviewholder.color);
        		                shopviewholder.status.setText(categorynode.content.shop.statusText);
        		            } else
        		            {
        		                shopviewholder.status.setVisibility(View.GONE);
        		            }
        		            if(!categorynode.content.shop.sourceUrl.equals(""))
        		            {
        		                shopviewholder.source.setVisibility(View.VISIBLE);
        		                int drawableId = DisplayUtil.getDrawableId(activity, categorynode.content.shop.sourceUrl);
        		                // When getDrawableId returns 0, the image is loaded from sourceUrl
        		                // itself and sized from the view's current width and height, which
        		                // are 0 before the view is laid out; any other id is shown as a
        		                // local drawable.
        		                if(drawableId == 0)
        		                    activity.asyncHelper.loadImage(activity, categorynode.content.shop.sourceUrl, shopviewholder.source, activity.iconBitmap, shopviewholder.source.getWidth(), shopviewholder.source.getHeight(), "png", 1);
        		                else
        		                    shopviewholder.source.setImageDrawable(listView.getResources().getDrawable(drawableId));
        		            } else
        		            {
        		                shopviewholder.source.setVisibility(View.GONE);
        		            }
        		            // Marks the row as bound, so the generic block below is skipped.
        		            specialUpdated = true;
        		            break;

        		        // Content types other than 1, 3 and 4, including 2 and 10, leave
        		        // specialUpdated false and fall through to the generic row.
        		        default:
        		            
        		            break;
        		        case 2:
        		            break;

        		        case 3:
        		            ForumViewHolder forumviewholder;
        		            if(view != null && view.getTag() != null && (view.getTag() instanceof ForumViewHolder))
        		            {
        		                forumviewholder = (ForumViewHolder)view.getTag();
        		            } else
        		            {
        		                forumviewholder = new ForumViewHolder(this);
        		                // The forum layout is the same in both display types.
        		                view = inflater.inflate(R.layout.listitem_forum, null);
        		                forumviewholder.title = (TextView)view.findViewById(R.id.title);
        		                forumviewholder.creator = (TextView)view.findViewById(R.id.Creator);
        		                forumviewholder.createTime = (TextView)view.findViewById(R.id.CreateTime);
        		                forumviewholder.pageView = (TextView)view.findViewById(R.id.PageView);
        		                forumviewholder.replyNumber = (TextView)view.findViewById(R.id.ReplyNumber);
        		                view.setTag(forumviewholder);
        		            }
        		            if(!categorynode.content.forum.creator.equals(""))
        		            {
        		                forumviewholder.creator.setVisibility(View.VISIBLE);
        		                forumviewholder.creator.setText(Html.fromHtml(categorynode.content.forum.creator));
        		            } else
        		            {
        		                forumviewholder.creator.setVisibility(View.GONE);
        		            }
        		            if(!categorynode.content.forum.createTime.equals(""))
        		            {
        		                forumviewholder.createTime.setVisibility(View.VISIBLE);
        		                forumviewholder.createTime.setText(categorynode.content.forum.createTime);
        		            } else
        		            {
        		                forumviewholder.createTime.setVisibility(View.GONE);
        		            }
        		            
        		            if(!categorynode.content.forum.title.equals(""))
        		            {
        		                forumviewholder.title.setVisibility(View.VISIBLE);
        		                forumviewholder.title.setText(Html.fromHtml(categorynode.content.forum.title));
        		            } else
        		            {
        		                forumviewholder.title.setVisibility(View.GONE);
        		            }
        		            // Page views and replies are always shown, even when 0, each after its
        		            // label string.
        		            forumviewholder.pageView.setText(activity.getString(R.string.chack) + categorynode.content.forum.pageView);
        		            forumviewholder.replyNumber.setText(activity.getString(R.string.comment) + categorynode.content.forum.replyNumber);
        		            specialUpdated = true;
        		            break;

        		        case 4:
        		            // Info rows cache title, summary and time; an empty string hides its
        		            // view.
        		            InfoViewHolder infoviewholder;
        		            if(view != null && view.getTag() != null && (view.getTag() instanceof InfoViewHolder))
        		            {
        		                infoviewholder = (InfoViewHolder)view.getTag();
        		            } else
        		            {
        		                infoviewholder = new InfoViewHolder(this);
        		                view = inflater.inflate(R.layout.listitem_info, null);
        		                infoviewholder.title = (TextView)view.findViewById(R.id.title);
        		                infoviewholder.summary = (TextView)view.findViewById(R.id.summary);
        		                infoviewholder.createTime = (TextView)view.findViewById(R.id.CreateTime);
        		                view.setTag(infoviewholder);
        		            }
        		            if(!categorynode.content.info.createTime.equals(""))
        		            {
        		                infoviewholder.createTime.setVisibility(View.VISIBLE);
        		                infoviewholder.createTime.setText(categorynode.content.info.createTime);
        		            } else
        		            {
        		                infoviewholder.createTime.setVisibility(View.GONE);
        		            }
        		            if(!categorynode.content.info.title.equals(""))
        		            {
        		                infoviewholder.title.setVisibility(View.VISIBLE);
        		                infoviewholder.title.setText(Html.fromHtml(categorynode.content.info.title));
        		            } else
        		            {
        		                infoviewholder.title.setVisibility(View.GONE);
        		            }
        		            if(!categorynode.content.info.summary.equals(""))
        		            {
        		                infoviewholder.summary.setVisibility(View.VISIBLE);
        		                infoviewholder.summary.setText(Html.fromHtml(categorynode.content.info.summary));
        		            } else
        		            {
        		                infoviewholder.summary.setVisibility(View.GONE);
        		            }
        		            specialUpdated = true;
        		            break;
        		    }
        	}
        }
        // Generic row: used for nodes with no content, content type 0 or a type without its own
        // layout, and for all nodes outside display types 5 and 0.
        if(!specialUpdated)
        {
       	AppLog.printDebug("普通列表 view new");
    	ListViewHolder listviewholder;
        // Reuse needs a ListViewHolder tag; a goods, forum or info row handed back here is
        // replaced by a fresh listitem row.
        if(view != null && view.getTag() != null && (view.getTag() instanceof ListViewHolder))
        {
            listviewholder = (ListViewHolder)view.getTag();
            
        } else
        {
            view = inflater.inflate(R.layout.listitem, null);
            listviewholder = new ListViewHolder(this);
            listviewholder.title = (TextView)view.findViewById(R.id.title);
            listviewholder.icon = (ImageView)view.findViewById(R.id.listicon);
            listviewholder.addDate = (TextView)view.findViewById(R.id.adddate);
            listviewholder.actionButton = (Button)view.findViewById(R.id.actionbtn);
            listviewholder.summary = (TextView)view.findViewById(R.id.summary);
			// The icon is set to wrap content once, when the row is inflated.
			listviewholder.icon.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
			listviewholder.icon.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            view.setTag(listviewholder);
        } 
        // The loading indicator in the shared row layout is hidden on every bind.
        view.findViewById(R.id.loading).setVisibility(View.GONE);
        
        // Display type 5 loads iconUrl through AppLog.buildImageUrl; the other types load
        // largeIconUrl as given.
        if(CListView.getDisplayType(listView) == 5)
        {
            // iconUrl, largeIconUrl and title must be non-null. summary and date may be null,
            // which hides them.
            if(!categorynode.iconUrl.equals(""))
            {
                listviewholder.icon.setVisibility(View.VISIBLE);
                activity.asyncHelper.loadImage(activity, AppLog.buildImageUrl(activity, categorynode.iconUrl, 0), listviewholder.icon, activity.iconBitmap, 0, 0, null, 0);
            } else
            {
                listviewholder.icon.setVisibility(View.GONE);
            }
        } else
        if(!categorynode.largeIconUrl.equals(""))
        {
            listviewholder.icon.setVisibility(View.VISIBLE);
            activity.asyncHelper.loadImage(activity, categorynode.largeIconUrl, listviewholder.icon, activity.iconBitmap, 0, 0, null, 0);
        } else
        {
            listviewholder.icon.setVisibility(View.GONE);
        }        
        if(!categorynode.title.equals(""))
        {
            listviewholder.title.setVisibility(View.VISIBLE);
            listviewholder.title.setText(Html.fromHtml(categorynode.title));
        } else
        {
            listviewholder.title.setVisibility(View.GONE);
        }
        if(categorynode.summary != null && !categorynode.summary.equals(""))
        {
            listviewholder.summary.setText(Html.fromHtml(categorynode.summary));
            listviewholder.summary.setVisibility(View.VISIBLE);
        } else
        {
            listviewholder.summary.setVisibility(View.GONE);
        }
        if(categorynode.date != null && !categorynode.date.equals(""))
        {
        	listviewholder.addDate.setText(Html.fromHtml(categorynode.date));
            listviewholder.addDate.setVisibility(View.VISIBLE);
        } else
        {
        	listviewholder.addDate.setVisibility(View.GONE);
        }
        // Counts actions whose isDefault is false, because the default one is launched by tapping
        // the row; e.g. actions [open (default), share, delete] give 2.
        int secondaryCount = 0;
        for(int i1 = 0; i1 < categorynode.actions.size(); i1++)
            if(!categorynode.actions.get(i1).isDefault)
                secondaryCount++;
        // Two or more secondary actions get a chooser button, and exactly one gets a button
        // labelled with that action. With none, the button is hidden.
        if(secondaryCount > 1)
        {
            listviewholder.actionButton.setVisibility(View.VISIBLE);
            // MoreClickListener2 passes the node's whole action list, default one included.
            listviewholder.actionButton.setOnClickListener(new MoreClickListener2(this, categorynode));
        } else
        if(secondaryCount == 1)
        {
            // Finds the first non-default action; for [open (default), share] the button reads
            // "share" and is bound to ItemActionListener for it.
            int j1 = 0;
            do
            {
                if(j1 >= categorynode.actions.size())
                    break;
                if(!categorynode.actions.get(j1).isDefault)
                {
                    listviewholder.actionButton.setVisibility(View.VISIBLE);
                    listviewholder.actionButton.setText(categorynode.actions.get(j1).title);
                    ActionItem actionitem = categorynode.actions.get(j1);
                    listviewholder.actionButton.setOnClickListener(new ItemActionListener(this, actionitem, categorynode));
                    break;
                }
                j1++;
            } while(true);
        } else
        {
        	listviewholder.actionButton.setVisibility(View.GONE);
        }
        }
        // Both row paths end here. The touch listener changes the background while a row is
        // pressed, so it is reset to listcolor1 on each bind, and a row click goes to
        // ItemOpenListener for the default action.
        view.setClickable(true);
        view.setOnTouchListener(new TouchHighlightListener2(this));
		view.setBackgroundColor(view.getResources().getColor(R.color.listcolor1));
        view.setOnClickListener(new ItemOpenListener(this, categorynode));
        
		
        return view;
    }

    /**
     * Views of one goods row (listitem_shop_b / listitem_shop_s), and its status colour.
     */
    static final class ShopViewHolder
    {
        ImageView icon;
        ImageView source;
        TextView title;
        TextView originalPrice;
        TextView promotionPrice;
        TextView dealNumber;
        TextView status;
        /**
         * Status background colour chosen from statusColor; it carries over from an earlier row
         * when the code is 0.
         */
        int color;

        /**
         * The adapter argument is not kept.
         */
        ShopViewHolder(CListAdapter owner)
        {
        }
    }

    /**
     * Views of one forum row (listitem_forum).
     */
    static final class ForumViewHolder
    {
        TextView title;
        TextView creator;
        TextView createTime;
        TextView pageView;
        TextView replyNumber;

        ForumViewHolder(CListAdapter owner)
        {
        }
    }
}
