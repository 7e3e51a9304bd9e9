package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import norrinix.client1729098.main;

final class NotifyDialogClickListener implements DialogInterface.OnClickListener
{
	private UpdateDialogTask2 task;
    NotifyDialogClickListener(UpdateDialogTask2 task)
    {
    	this.task=task;
    }
	/**
	 * Stores the notice id and check date under the two keys whichever button was pressed. This
	 * happens before any link opens.
	 */
	public void onClick(DialogInterface dialog, int which)
	{
		//保存ID
		main.getPrefsStore(task.owner.activity).putString("NotifyLastID", task.noticeId);
		main.getPrefsStore(task.owner.activity).putString("NotifyLastCheckDate", task.checkDate);
		// 打开链接
		if(!task.linkUrl.equals(""))
		{
			// Opens the link, and only when it is not empty.
			Intent intent = new Intent(Intent.ACTION_VIEW,Uri.parse(task.linkUrl));
			task.owner.activity.startActivity(intent);
		}
	} 
	
	
}
