/*
 * Parses each Items entry as a WeiboItem in reply order; moreUrl stays null when there is no
 * MoreUrl, so callers must check it before offering more.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The list section of a person page and the link to the rest of it.
 */
public final class SectionData implements Serializable {
	private static final long serialVersionUID = 1L;

	public ArrayList<WeiboItem> items = new ArrayList<WeiboItem>();
	public ActionItem moreUrl;

	public SectionData(JsonObject json) throws JsonException {
		for (JsonObject item : json.getList("Items"))
			items.add(new WeiboItem(item));
		JsonObject moreUrl = json.getObject("MoreUrl");
		this.moreUrl = moreUrl == null ? null : new ActionItem(moreUrl);
	}
}
