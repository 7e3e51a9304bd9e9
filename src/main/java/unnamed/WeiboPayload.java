/*
 * Builds each part from its JSON key only when the key holds an object, so any of the five fields
 * may be null. Comments and Forwards are parsed as ListPageSimpleResult.ItemList, and the two
 * links as ActionItem.
 */
package unnamed;

import java.io.Serializable;

/**
 * Data of a microblog detail page: the status, its first comments and forwards, and two extra
 * links.
 */
public final class WeiboPayload implements Serializable {
	private static final long serialVersionUID = 1L;

	public ListItem status;
	public ListPageSimpleResult.ItemList comments;
	public ListPageSimpleResult.ItemList forwards;
	public ActionItem extraLinkOne;
	public ActionItem extraLinkTwo;

	/**
	 * A JsonException from any nested parser stops construction and reaches the caller, so a
	 * half-built payload is never returned.
	 */
	public WeiboPayload(JsonObject json) throws JsonException {
		JsonObject status = json.getObject("Status");
		this.status = status == null ? null : new ListItem(status);
		JsonObject comments = json.getObject("Comments");
		this.comments = comments == null ? null : new ListPageSimpleResult.ItemList(comments);
		JsonObject forwards = json.getObject("Forwards");
		this.forwards = forwards == null ? null : new ListPageSimpleResult.ItemList(forwards);
		JsonObject extraLinkOne = json.getObject("ExtraLinkOne");
		this.extraLinkOne = extraLinkOne == null ? null : new ActionItem(extraLinkOne);
		JsonObject extraLinkTwo = json.getObject("ExtraLinkTwo");
		this.extraLinkTwo = extraLinkTwo == null ? null : new ActionItem(extraLinkTwo);
	}
}
