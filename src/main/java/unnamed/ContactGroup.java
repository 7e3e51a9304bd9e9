/*
 * Builds one module entry from a server JSON object. Text fields read as "" when missing, and an
 * absent "Actions" array gives an empty list. The single action is never null, while the typed
 * extra and its nested posts are null when the server leaves them out. Every class here is
 * Serializable, so a whole entry can travel in an Intent extra.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One entry of a dynamic page module: title, picture, its actions and an optional typed extra
 * (1 shop, 2 microblog, 3 forum).
 */
public final class ContactGroup implements Serializable {
	private static final long serialVersionUID = 1L;

	public String title;
	public String summary;
	public String date;
	public String imageUrl;
	public int imageSize;
	public ArrayList<ActionItem> actions = new ArrayList<ActionItem>();
	public ActionItem action;
	public Extra extra;

	public ContactGroup(JsonObject json) throws JsonException {
		title = json.getString("Title");
		summary = json.getString("Summary");
		date = json.getString("Date");
		imageUrl = json.getString("ImageUrl");
		imageSize = json.getInt("ImageSize");
		// getList skips array elements that are not objects, so actions holds only parsed objects,
		// in server order.
		for (JsonObject item : json.getList("Actions"))
			actions.add(new ActionItem(item));
		JsonObject action = json.getObject("Action");
		// Falls back to a default ActionItem, so callers can read action without a null check.
		this.action = action == null ? new ActionItem() : new ActionItem(action);
		JsonObject extra = json.getObject("Extra");
		// Stays null when "Extra" is absent or not an object, so readers must check it before
		// using type.
		this.extra = extra == null ? null : new Extra(extra);
	}

	/** The typed part of an entry. */
	public static final class Extra implements Serializable {
		private static final long serialVersionUID = 1L;

		/**
		 * Read with getInt, so a missing Type gives 0, which matches none of the kinds listed
		 * above.
		 */
		public int type;
		public Weibo weibo;
		public Forum forum;

		Extra(JsonObject json) {
			type = json.getInt("Type");
			JsonObject weibo = json.getObject("Weibo");
			// Weibo and Forum are parsed whenever present, regardless of type, so both can be set
			// at once or neither can be.
			this.weibo = weibo == null ? null : new Weibo(weibo);
			JsonObject forum = json.getObject("Forum");
			this.forum = forum == null ? null : new Forum(forum);
		}
	}

	/** A microblog post shown on a wall. */
	public static final class Weibo implements Serializable {
		private static final long serialVersionUID = 1L;

		public String userName;
		public String createTime;
		public String content;
		public String avatarUrl;
		public String pictureUrl;
		public int commentCount;
		public int forwardCount;
		public Retweet retweet;

		Weibo(JsonObject json) {
			userName = json.getString("UserName");
			createTime = json.getString("CreateTime");
			content = json.getString("Content");
			avatarUrl = json.getString("AvatarUrl");
			pictureUrl = json.getString("PictureUrl");
			commentCount = json.getInt("CommentCount");
			forwardCount = json.getInt("ForwardCount");
			JsonObject retweet = json.getObject("Retweet");
			// Null when the post quotes no other post.
			this.retweet = retweet == null ? null : new Retweet(retweet);
		}
	}

	/** The retweeted post inside a wall post. */
	public static final class Retweet implements Serializable {
		private static final long serialVersionUID = 1L;

		public String userName;
		public String content;
		public String pictureUrl;

		Retweet(JsonObject json) {
			userName = json.getString("UserName");
			content = json.getString("Content");
			pictureUrl = json.getString("PictureUrl");
		}
	}

	/** A forum post shown on a wall. */
	public static final class Forum implements Serializable {
		private static final long serialVersionUID = 1L;

		public String title;
		public String content;
		public String date;
		public String imageUrl;

		Forum(JsonObject json) {
			title = json.getString("Title");
			content = json.getString("Content");
			date = json.getString("Date");
			imageUrl = json.getString("ImageUrl");
		}
	}
}
