/*
 * Takes an HtmlModeActivity in its constructor but stores nothing and defines no other members.
 */
package unnamed;

import norrinix.client1729098.HtmlModeActivity;

public final class HtmlModeHolder
{
	public HtmlModeHolder(HtmlModeActivity activity)
	{
	}
}
