/*
 * Opens one of a tapped entry's actions: the first one flagged default, or else the first in the
 * list. With more than one action, the launcher also receives an InnerItem wrapping the entry;
 * with exactly one, it receives null. Entries with a null or empty action list do nothing.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

import norrinix.client1729098.component.ModulePageLayout;

public final class ItemClickListener3 implements AdapterView.OnItemClickListener
{
	private ArrayList items;
	private ModulePageLayout layout;
	public ItemClickListener3(ModulePageLayout container,ArrayList galleryData)
	{
		layout=container;
		items=galleryData;
	}
	public void onItemClick(AdapterView parent, View v, int position, long id) {
		// 多种打开方式
		if(((ContactGroup) items.get(position)).actions!=null&&((ContactGroup) items.get(position)).actions.size()>0)
		{
			ContactGroup contact=(ContactGroup) items.get(position);
			ActionItem action=(ActionItem) contact.actions.get(0);
			// Breaking on the first match means the earliest default wins when several are
			// flagged.
			for(int i=0;i<contact.actions.size();i++)
			{
				if(((ActionItem) contact.actions.get(i)).isDefault)
				{
					action=(ActionItem) contact.actions.get(i);
					break;
				}
			}
			if(contact.actions.size()>1)
				{
					//单击显示频道列表
					InnerItem innerItem=new InnerItem(true, null, contact);
					ActionLauncher.launch(ModulePageLayout.getActivity(layout),action, innerItem);
					
				}
			else if(contact.actions.size()==1)
			{
				if(action!=null)
				{
					//单击直接打开第一个选项
					ActionLauncher.launch(ModulePageLayout.getActivity(layout), action, null);
					}
			}
				
		}
	}
}
