/*
 * Parsed from JSON. Five strings are copied as is, while Retweet and ActionItem each become an
 * object only when present, so retweet and actionItem may be null.
 */
package unnamed;

import java.io.Serializable;

/**
 * One microblog entry of a person page section.
 */
public final class WeiboItem implements Serializable {
	private static final long serialVersionUID = 1L;

	public String avatarUrl;
	public String name;
	public String content;
	public String picture;
	public String createTime;
	public RetweetInfo retweet;
	public ActionItem actionItem;

	public WeiboItem(JsonObject json) throws JsonException {
		avatarUrl = json.getString("AvatarUrl");
		name = json.getString("Name");
		content = json.getString("Content");
		picture = json.getString("Picture");
		createTime = json.getString("CreateTime");
		// A null retweet means the entry forwards nothing, so any code that reads it has to check
		// for null first.
		JsonObject retweet = json.getObject("Retweet");
		this.retweet = retweet == null ? null : new RetweetInfo(retweet);
		JsonObject actionItem = json.getObject("ActionItem");
		this.actionItem = actionItem == null ? null : new ActionItem(actionItem);
	}
}
