/*
 * On click, launches an action of the stored entry: the earliest one flagged default, otherwise
 * the first. More than one action adds an InnerItem wrapping the entry; exactly one passes null. A
 * null or empty action list does nothing.
 */
package unnamed;

import android.view.View;

import norrinix.client1729098.component.ModulePageLayout;

public final class MoreClickListenerB implements View.OnClickListener
{
	private ModulePageLayout layout;
	private ContactGroup data;
	public MoreClickListenerB(ModulePageLayout container,ContactGroup contact)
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
