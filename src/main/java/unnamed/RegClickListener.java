package unnamed;

import android.view.View;
import android.widget.EditText;

import norrinix.client1729098.RegActivity;

final class RegClickListener implements View.OnClickListener {
	final RegView owner;
	private EditText nameField;
	private EditText passwordField;
	private EditText phoneField;
	private EditText mailField;

	RegClickListener(RegView paramRegView, RegActivity activity, EditText paramEditText1, EditText paramEditText2, EditText paramEditText3, EditText paramEditText4)
	{
		this.owner = paramRegView;
		this.nameField = paramEditText1;
		this.passwordField = paramEditText2;
		this.phoneField = paramEditText3;
		this.mailField = paramEditText4;
	}

	/**
	 * Inputs are trimmed. Name and password must be non-empty; phone and mail may be empty.
	 */
	public final void onClick(View paramView) {
		String str1 = this.nameField.getText().toString().trim();
		String str2 = this.passwordField.getText().toString().trim();
		String str3 = this.phoneField.getText().toString().trim();
		String str4 = this.mailField.getText().toString().trim();
		if ((str1 == null) || (str2 == null) || (str1.equals("")) || (str2.equals("")))
			return;
		// Registration runs off the UI thread, and each valid tap starts its own thread.
		new Thread(new RegisterRunnable(this, str1, str2, str3, str4)).start();
	}
}
