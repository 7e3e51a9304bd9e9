package com.google.zxing.client.android;

import android.app.Activity;
import android.os.Bundle;

/**
 * Stand-in for the QR-code scanner screen of the ZXing library that the app starts for item
 * type 103 and the scan entry of the option list. No camera device is driven here: the screen
 * keeps the "ActionItem" extra it was started with and shows nothing.
 */
public class CaptureActivity extends Activity {

	public Object actionItem;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle extras = getIntent().getExtras();
		if (extras != null)
			actionItem = extras.getSerializable("ActionItem");
	}
}
