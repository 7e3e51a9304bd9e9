package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import norrinix.client1729098.AlarmAlert;
import norrinix.client1729098.main;

/**
 * Dialog button handler that opens main with the new-content details carried in extras.
 */
public final class AlarmOpenListener implements DialogInterface.OnClickListener {
	private AlarmAlert alarmAlert = null;
	private NewContentInfo zhuiInfo = null;

	public AlarmOpenListener(AlarmAlert alarmAlert, NewContentInfo zhuiInfo) {
		this.alarmAlert = alarmAlert;
		this.zhuiInfo = zhuiInfo;
	}

	@Override
	public final void onClick(DialogInterface Dialog, int i) {
		// 跳转
		Intent nintent = new Intent(alarmAlert, main.class);
		nintent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// NewLastID is stored as a long and NewContent as a string. All other fields are ints, and
		// main must read them with matching types.
		Bundle zhui_bundle = new Bundle();
		zhui_bundle.putInt("SCID", zhuiInfo.scId);
		zhui_bundle.putInt("SoftID", zhuiInfo.softId);
		zhui_bundle.putLong("NewLastID", zhuiInfo.newLastId);
		zhui_bundle.putString("NewContent", zhuiInfo.newContent);
		zhui_bundle.putInt("ZhuiType", zhuiInfo.zhuiType);
		zhui_bundle.putInt("ZhuiID", zhuiInfo.zhuiId);
		nintent.putExtras(zhui_bundle);
		alarmAlert.startActivity(nintent);
		// The alert is finished after starting main, so it does not remain underneath it.
		alarmAlert.finish();
	}
}
