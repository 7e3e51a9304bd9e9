/*
 * Holds one payment option: the title shown in the list and the type code that picks its icon and
 * payment path.
 */
package unnamed;

import norrinix.client1729098.PaylistActivity;

public final class PayItem {
	String title;
	int type;

	public PayItem(PaylistActivity activity, String title,
			int type)
	{
		this.title = title;
		this.type = type;
	}
}
