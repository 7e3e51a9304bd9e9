/*
 * Reads one profile from JSON and builds its three counters the same way. A missing counter object
 * becomes an empty one, so following, fans and weibo are never null. A counter's url stays null
 * when it has no Url object.
 */
package unnamed;

import java.io.Serializable;

/**
 * Profile of one person, with the following, fans and microblog counters.
 */
public final class PersonInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	public String avatarUrl;
	public String name;
	public boolean male;
	public String location;
	public String description;
	public Counter following;
	public Counter fans;
	public Counter weibo;

	public PersonInfo(JsonObject json) throws JsonException {
		avatarUrl = json.getString("AvatarUrl");
		name = json.getString("Name");
		male = json.getBoolean("Male");
		location = json.getString("Location");
		description = json.getString("Description");
		JsonObject following = json.getObject("Following");
		// All three counters use this fallback rather than staying null, so callers can read count
		// and label without checks.
		this.following = new Counter(following != null ? following : new JsonObject("{}"));
		JsonObject fans = json.getObject("Fans");
		this.fans = new Counter(fans != null ? fans : new JsonObject("{}"));
		JsonObject weibo = json.getObject("Weibo");
		this.weibo = new Counter(weibo != null ? weibo : new JsonObject("{}"));
	}

	/** One counter: its number, label and the list it opens. */
	public static final class Counter implements Serializable {
		private static final long serialVersionUID = 1L;

		public int count;
		public String label;
		public ActionItem url;

		Counter(JsonObject json) throws JsonException {
			count = json.getInt("Count");
			label = json.getString("Label");
			JsonObject url = json.getObject("Url");
			this.url = url == null ? null : new ActionItem(url);
		}
	}
}
