package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import norrinix.client1729098.main;

final class NotifyDialogClickListener implements DialogInterface.OnClickListener
{
	private UpdateDialogTask2 info;
    NotifyDialogClickListener(UpdateDialogTask2 task)
    {
    	this.info=task;
    }
	/**
	 * Stores downloadUrl and versionText under the two keys whichever button was pressed. This
	 * happens before any link opens.
	 */
	public void onClick(DialogInterface dialog, int which)
	{
		//保存ID
		main.getPrefsStore(info.owner.activity).putString("NotifyLastID", info.downloadUrl);
		main.getPrefsStore(info.owner.activity).putString("NotifyLastCheckDate", info.versionText);
		// 打开链接
		if(!info.remindFlag.equals(""))
		{
			// Opens remindFlag as a view link, and only when it is not empty.
			Intent bintent = new Intent("android.intent.action.VIEW",Uri.parse(info.remindFlag));
			info.owner.activity.startActivity(bintent);
		}
	} 
	
	
}
