/*
 * Builds the registration screen by inflating the userreg layout into itself. It wires a click on
 * the reg view to a RegClickListener that reads the four input fields, and sets the activity's
 * list header to the new-user title. The activity is kept so the click listener can reach it
 * through owner.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import norrinix.client1729098.R;
import norrinix.client1729098.RegActivity;

public final class RegView extends RelativeLayout {
	final RegActivity activity;

	public RegView(RegActivity activity, Context context) {
		super(context);
		this.activity = activity;
		inflate(context, R.layout.userreg, this);
		EditText regname = (EditText) findViewById(R.id.regname);
		EditText regpassword = (EditText) findViewById(R.id.regpassword);
		EditText regphone = (EditText) findViewById(R.id.regphone);
		EditText regmail = (EditText) findViewById(R.id.regmail);
		((TextView) findViewById(R.id.reg)).setOnClickListener(new RegClickListener(this, activity, regname, regpassword, regphone, regmail));
		activity.showListHeader(getResources().getString(R.string.regnewuser), null);
	}
}
