/*
 * Parses a content page reply. The status, title, menu actions and a body wrapper are always
 * created, even when parts are missing.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Reply of /content/Show: one content page, with its title, menu actions and page body.
 */
public final class HtmlPageInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	public LoadResult status;
	public String title;
	public ArrayList<ActionItem> items = new ArrayList<ActionItem>();
	public Header header;

	public HtmlPageInfo(JsonObject json) throws JsonException {
		status = new LoadResult(json.getObject("StatusInfo"));
		title = json.getString("Title");
		// Non-object elements are skipped, and a missing "Items" leaves the menu empty.
		for (JsonObject item : json.getList("Items"))
			items.add(new ActionItem(item));
		JsonObject header = json.getObject("Header");
		// A missing Header is replaced by an empty object, so header is never null and html reads
		// as "".
		this.header = new Header(header != null ? header : new JsonObject("{}"));
	}

	/** The page body: HTML, or the JSON text of a detail page. */
	public static final class Header implements Serializable {
		private static final long serialVersionUID = 1L;

		public String html;

		Header(JsonObject json) {
			// Read with getString, so a null or absent "Html" becomes "".
			html = json.getString("Html");
		}
	}
}
