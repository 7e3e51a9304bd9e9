/*
 * Has no fields, and its constructor's body is empty.
 */
package unnamed;

import norrinix.client1729098.view.ContentShowView;

public final class ContentShowViewHelper
{
	public ContentShowViewHelper(ContentShowView view)
	{
		
	}
}
