/*
 * Wraps the one optional ActionItem parsed from the reply's Item object; callers must check item
 * for null before opening it.
 */
package unnamed;

/**
 * Reply of /content/ZActionitem and /content/Share2ActionItem: one item, or null when the server
 * sent none.
 */
public final class ActionItemResult {
	public ActionItem item;

	public ActionItemResult(JsonObject json) throws JsonException {
		JsonObject item = json.getObject("Item");
		this.item = item == null ? null : new ActionItem(item);
	}
}
