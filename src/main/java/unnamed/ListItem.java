/*
 * Models one status row parsed from JSON, with its author, text segments, optional picture and
 * optional nested retweet. The retweet is parsed by this same constructor. The no-argument
 * constructor leaves text and summary empty and every other field null or zero, for subclasses
 * that set only their label.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One microblog status, comment or forward. Real rows have an empty text; the see-more row
 * carries its label there.
 */
public class ListItem implements Serializable {
	private static final long serialVersionUID = 1L;

	public String text = "";
	public Author author;
	public ArrayList<TextSegment> segments = new ArrayList<TextSegment>();
	public Picture picture;
	public ListItem retweet;
	public String summary = "";
	public int commentCount;
	public int forwardCount;

	/**
	 * Used by subclasses that set only text; segments stays an empty list and author stays null.
	 */
	public ListItem() {
	}

	public ListItem(JsonObject json) throws JsonException {
		text = json.getString("Text");
		JsonObject author = json.getObject("Author");
		// The fallback keeps author non-null on every parsed item, while picture and retweet stay
		// null when their objects are absent.
		this.author = new Author(author != null ? author : new JsonObject("{}"));
		for (JsonObject segment : json.getList("Segments"))
			segments.add(new TextSegment(segment));
		JsonObject picture = json.getObject("Picture");
		this.picture = picture == null ? null : new Picture(picture);
		JsonObject retweet = json.getObject("Retweet");
		// Recursion through the same constructor lets a retweet carry its own retweet, as deep as
		// the reply nests them.
		this.retweet = retweet == null ? null : new ListItem(retweet);
		summary = json.getString("Summary");
		commentCount = json.getInt("CommentCount");
		forwardCount = json.getInt("ForwardCount");
	}

	/** The writer of a status. */
	public static final class Author implements Serializable {
		private static final long serialVersionUID = 1L;

		public String name;
		public String avatarUrl;
		public ActionItem actionItem;

		Author(JsonObject json) throws JsonException {
			name = json.getString("Name");
			avatarUrl = json.getString("AvatarUrl");
			JsonObject actionItem = json.getObject("ActionItem");
			// actionItem stays null when the author has no ActionItem object, so callers must
			// check it before using it.
			this.actionItem = actionItem == null ? null : new ActionItem(actionItem);
		}
	}

	/** The picture of a status. */
	public static final class Picture implements Serializable {
		private static final long serialVersionUID = 1L;

		public String url;

		Picture(JsonObject json) {
			url = json.getString("Url");
		}
	}
}
