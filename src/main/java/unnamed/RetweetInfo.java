/*
 * Reads the retweeted entry's fields directly; picture stays a string, and the constructor
 * declares no JsonException since it parses no nested object.
 */
package unnamed;

import java.io.Serializable;

/**
 * The retweeted entry inside a WeiboItem.
 */
public final class RetweetInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	public String name;
	public String content;
	public String picture;
	public int commentCount;
	public int forwardCount;

	public RetweetInfo(JsonObject json) {
		name = json.getString("Name");
		content = json.getString("Content");
		picture = json.getString("Picture");
		commentCount = json.getInt("CommentCount");
		forwardCount = json.getInt("ForwardCount");
	}
}
