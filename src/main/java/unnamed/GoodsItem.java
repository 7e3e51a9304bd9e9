/*
 * Related goods cell built from JSON: picture address, caption and the action it opens.
 */
package unnamed;

import java.io.Serializable;

/**
 * One related goods cell of a goods detail page.
 */
public final class GoodsItem implements Serializable {
	private static final long serialVersionUID = 1L;

	public String imageUrl;
	public String text;
	public ActionItem actionItem;

	public GoodsItem(JsonObject json) throws JsonException {
		imageUrl = json.getString("ImageUrl");
		text = json.getString("Text");
		JsonObject actionItem = json.getObject("ActionItem");
		// Null when "ActionItem" is absent, so a tap handler must check before using it.
		this.actionItem = actionItem == null ? null : new ActionItem(actionItem);
	}
}
