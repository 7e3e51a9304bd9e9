/*
 * Parses a channel's id, texts, cache key and items, keeping the items in server order. The
 * no-argument constructor leaves empty strings and an empty list, so a group built in code has no
 * null fields.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One channel of the home screen, or the reply of /content/ZIDItems: a titled group of items.
 * iconUrl holds a {0} placeholder for the icon size.
 */
public final class ChannelGroup implements Serializable {
	private static final long serialVersionUID = 1L;

	public int id;
	public String title = "";
	public String summary = "";
	public String iconUrl = "";
	public String cacheKey = "";
	/**
	 * Order of the reply's Items, which is the order the channel shows them in.
	 */
	public ArrayList<ActionItem> items = new ArrayList<ActionItem>();

	public ChannelGroup() {
	}

	public ChannelGroup(JsonObject json) throws JsonException {
		id = json.getInt("Id");
		title = json.getString("Title");
		summary = json.getString("Summary");
		iconUrl = json.getString("IconUrl");
		cacheKey = json.getString("CacheKey");
		for (JsonObject item : json.getList("Items"))
			items.add(new ActionItem(item));
	}
}
