/*
 * Parses a group-style list row and its optional typed Content. Content builds all six typed parts
 * every time, each from its object or from an empty one, so none of them is null and the reader
 * picks one by type. A Tweet may nest the status it forwards, parsed to whatever depth the JSON
 * holds. Rows and all nested parts are Serializable so they can be handed between screens.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A group-style list row: title, summary, date, pictures and actions, with optional typed content
 * (1 shop, 2 microblog, 3 forum, 4 info, 10 map point; the shake page uses 11, 12, 18 and 19).
 */
public class CategoryNode implements Serializable {
	private static final long serialVersionUID = 1L;

	public String title = "";
	public String summary = "";
	public String date = "";
	public String iconUrl = "";
	public String largeIconUrl = "";
	public String thumbnailUrl = "";
	public String imageSource = "";
	public String imageUrl = "";
	public String comment = "";
	public ArrayList<ActionItem> actions = new ArrayList<ActionItem>();
	public Content content;

	/**
	 * Leaves empty strings and no actions, for rows built in code.
	 */
	public CategoryNode() {
	}

	public CategoryNode(JsonObject json) throws JsonException {
		title = json.getString("Title");
		summary = json.getString("Summary");
		date = json.getString("Date");
		iconUrl = json.getString("IconUrl");
		largeIconUrl = json.getString("LargeIconUrl");
		thumbnailUrl = json.getString("ThumbnailUrl");
		imageSource = json.getString("ImageSource");
		imageUrl = json.getString("ImageUrl");
		comment = json.getString("Comment");
		for (JsonObject action : json.getList("Actions"))
			actions.add(new ActionItem(action));
		JsonObject content = json.getObject("Content");
		// Null when the row carries no Content object, so plain rows have no typed part.
		this.content = content == null ? null : new Content(content);
	}

	/**
	 * Turns a missing object into an empty one so that the part's constructor still runs and the
	 * part is never null.
	 */
	private static JsonObject orEmpty(JsonObject json) throws JsonException {
		return json != null ? json : new JsonObject("{}");
	}

	/** The typed content of a row; the part its type names is filled. */
	public static final class Content implements Serializable {
		private static final long serialVersionUID = 1L;

		public int type;
		public Shop shop;
		public Forum forum;
		public Info info;
		public MapItem mapItem;
		public Tweet tweet;
		public User user;

		/**
		 * All parts are built whatever type says: a type 1 shop row still has non-null forum,
		 * info, mapItem, tweet and user, filled from empty objects.
		 */
		Content(JsonObject json) throws JsonException {
			type = json.getInt("Type");
			shop = new Shop(orEmpty(json.getObject("Shop")));
			forum = new Forum(orEmpty(json.getObject("Forum")));
			info = new Info(orEmpty(json.getObject("Info")));
			mapItem = new MapItem(orEmpty(json.getObject("MapItem")));
			tweet = new Tweet(orEmpty(json.getObject("Tweet")));
			user = new User(orEmpty(json.getObject("User")));
		}
	}

	/** A goods offer. statusColor 1..4 picks the colour of the status text. */
	public static final class Shop implements Serializable {
		private static final long serialVersionUID = 1L;

		public String iconUrl;
		public String title;
		public String promotionPrice;
		public String originalPrice;
		public String statusText;
		public String sourceUrl;
		public int statusColor;
		public int dealNumber;

		Shop(JsonObject json) {
			iconUrl = json.getString("IconUrl");
			title = json.getString("Title");
			promotionPrice = json.getString("PromotionPrice");
			originalPrice = json.getString("OriginalPrice");
			statusText = json.getString("StatusText");
			sourceUrl = json.getString("SourceUrl");
			statusColor = json.getInt("StatusColor");
			dealNumber = json.getInt("DealNumber");
		}
	}

	/** A forum thread. */
	public static final class Forum implements Serializable {
		private static final long serialVersionUID = 1L;

		public String creator;
		public String createTime;
		public String title;
		public int pageView;
		public int replyNumber;

		Forum(JsonObject json) {
			creator = json.getString("Creator");
			createTime = json.getString("CreateTime");
			title = json.getString("Title");
			pageView = json.getInt("PageView");
			replyNumber = json.getInt("ReplyNumber");
		}
	}

	/** A news item. */
	public static final class Info implements Serializable {
		private static final long serialVersionUID = 1L;

		public String createTime;
		public String title;
		public String summary;

		Info(JsonObject json) {
			createTime = json.getString("CreateTime");
			title = json.getString("Title");
			summary = json.getString("Summary");
		}
	}

	/** A point on the map and the card shown for it. Coordinates are decimal degrees as text. */
	public static final class MapItem implements Serializable {
		private static final long serialVersionUID = 1L;

		/**
		 * Kept as text; code placing the point must parse both values to numbers first.
		 */
		public String latitude;
		public String longitude;
		public String title;
		public String name;
		public String vehicle;
		public String address;
		public String phone;
		public String imageUrl;

		MapItem(JsonObject json) {
			latitude = json.getString("Latitude");
			longitude = json.getString("Longitude");
			title = json.getString("Title");
			name = json.getString("Name");
			vehicle = json.getString("Vehicle");
			address = json.getString("Address");
			phone = json.getString("Phone");
			imageUrl = json.getString("ImageUrl");
		}
	}

	/** A microblog status; reTweet is the status it forwards, or null. */
	public static final class Tweet implements Serializable {
		private static final long serialVersionUID = 1L;

		public String name;
		public String avatarUrl;
		public String content;
		public String pictureUrl;
		public String createTime;
		public int commentCount;
		public int forwardCount;
		public Tweet reTweet;

		Tweet(JsonObject json) {
			name = json.getString("Name");
			avatarUrl = json.getString("AvatarUrl");
			content = json.getString("Content");
			pictureUrl = json.getString("PictureUrl");
			createTime = json.getString("CreateTime");
			commentCount = json.getInt("CommentCount");
			forwardCount = json.getInt("ForwardCount");
			JsonObject reTweet = json.getObject("ReTweet");
			// Recursive: a forwarded status may forward another. A Tweet made from an empty object
			// has a null reTweet.
			this.reTweet = reTweet == null ? null : new Tweet(reTweet);
		}
	}

	/** A microblog user. */
	public static final class User implements Serializable {
		private static final long serialVersionUID = 1L;

		public String name;
		public String avatarUrl;
		public boolean male;
		public String location;
		public String description;

		User(JsonObject json) {
			name = json.getString("Name");
			avatarUrl = json.getString("AvatarUrl");
			male = json.getBoolean("Male");
			location = json.getString("Location");
			description = json.getString("Description");
		}
	}
}
