/*
 * Validates the registration form on click and hands the trimmed name, password, phone and mail to
 * RegisterRunnable on a new thread, off the UI thread.
 */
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

	RegClickListener(RegView owner, RegActivity activity, EditText nameField, EditText passwordField, EditText phoneField, EditText mailField)
	{
		this.owner = owner;
		this.nameField = nameField;
		this.passwordField = passwordField;
		this.phoneField = phoneField;
		this.mailField = mailField;
	}

	public final void onClick(View view) {
		String name = this.nameField.getText().toString().trim();
		String password = this.passwordField.getText().toString().trim();
		String phone = this.phoneField.getText().toString().trim();
		String mail = this.mailField.getText().toString().trim();
		// Name and password must be non-empty after trimming, so "   " in either returns silently;
		// phone and mail may be empty.
		if ((name == null) || (password == null) || (name.equals("")) || (password.equals("")))
			return;
		new Thread(new RegisterRunnable(this, name, password, phone, mail)).start();
	}
}
