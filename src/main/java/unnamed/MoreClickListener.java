/*
 * On click, opens one of the stored entry's actions, preferring the first flagged default over the
 * first in the list. With several actions, the launcher also gets an InnerItem wrapping the entry;
 * with one, it gets null. A null or empty action list is ignored.
 */
package unnamed;

import android.view.View;

import norrinix.client1729098.component.ModulePageLayout;

public final class MoreClickListener implements View.OnClickListener
{
	private ModulePageLayout layout;
	private ContactGroup data;
	public MoreClickListener(ModulePageLayout container,ContactGroup contact)
	{
		this.layout=container;
		data=contact;
	}
	public void onClick(View v)
	{
		// 多种打开方式
		if(data.actions!=null&&data.actions.size()>0)
		{
			ActionItem action=data.actions.get(0);
			for(int i=0;i<data.actions.size();i++)
			{
				if(data.actions.get(i).isDefault)
				{
					action=data.actions.get(i);
					break;
				}
			}
			if(data.actions.size()>1)
				{
					//单击显示频道列表
					InnerItem innerItem=new InnerItem(true, null, data);
					ActionLauncher.launch(ModulePageLayout.getActivity(layout),action, innerItem);
					
				}
			else if(data.actions.size()==1)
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
