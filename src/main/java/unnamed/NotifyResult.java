/*
 * Collects each Items entry as a NotifyItem, keeping the order the server sent them in.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Reply of /utility/Notify: the server notices after the last one seen.
 */
public final class NotifyResult {
	public ArrayList<NotifyItem> items = new ArrayList<NotifyItem>();

	public NotifyResult(JsonObject json) throws JsonException {
		for (JsonObject item : json.getList("Items"))
			items.add(new NotifyItem(item));
	}
}
