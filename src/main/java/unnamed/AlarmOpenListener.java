/*
 * Dialog button handler that opens the main activity as a new task, carrying six fields of the
 * NewContentInfo in a Bundle under fixed keys, then finishes the AlarmAlert. Both objects come
 * from the constructor.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import norrinix.client1729098.AlarmAlert;
import norrinix.client1729098.main;

public final class AlarmOpenListener implements DialogInterface.OnClickListener {
	private AlarmAlert alarmAlert = null;
	private NewContentInfo zhuiInfo = null;

	public AlarmOpenListener(AlarmAlert alarmAlert, NewContentInfo zhuiInfo) {
		this.alarmAlert = alarmAlert;
		this.zhuiInfo = zhuiInfo;
	}

	@Override
	public final void onClick(DialogInterface dialog, int i) {
		// 跳转
		Intent intent = new Intent(alarmAlert, main.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		Bundle bundle = new Bundle();
		bundle.putInt("SCID", zhuiInfo.scId);
		bundle.putInt("SoftID", zhuiInfo.softId);
		// newLastId is a long, so it goes in with putLong, while the other numeric fields use
		// putInt.
		bundle.putLong("NewLastID", zhuiInfo.newLastId);
		bundle.putString("NewContent", zhuiInfo.newContent);
		bundle.putInt("ZhuiType", zhuiInfo.zhuiType);
		bundle.putInt("ZhuiID", zhuiInfo.zhuiId);
		intent.putExtras(bundle);
		alarmAlert.startActivity(intent);
		alarmAlert.finish();
	}
}
