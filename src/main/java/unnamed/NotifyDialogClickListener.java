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
	 * Stores downloadUrl and versionText under the two keys whichever button was pressed. This
	 * happens before any link opens.
	 */
	public void onClick(DialogInterface dialog, int which)
	{
		//保存ID
		main.getPrefsStore(task.owner.activity).putString("NotifyLastID", task.downloadUrl);
		main.getPrefsStore(task.owner.activity).putString("NotifyLastCheckDate", task.versionText);
		// 打开链接
		if(!task.remindFlag.equals(""))
		{
			// Opens remindFlag as a view link, and only when it is not empty.
			Intent intent = new Intent("android.intent.action.VIEW",Uri.parse(task.remindFlag));
			task.owner.activity.startActivity(intent);
		}
	} 
	
	
}
