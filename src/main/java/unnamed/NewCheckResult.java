/*
 * Holds the parsed answer of a new-content check, one field per key of the reply; nothing is
 * checked or converted here.
 */
package unnamed;

/**
 * Reply of /content/NewCheck: the new-content cursor, how much is new and the message to show.
 */
public final class NewCheckResult {
	public LoadResult status;
	public String lastId;
	public int newCount;
	public String content;
	public int contentType;
	public int contentId;

	public NewCheckResult(JsonObject json) throws JsonException {
		status = new LoadResult(json.getObject("StatusInfo"));
		// Kept as the string the server sent, while NewContentInfo keeps its cursor as a long.
		lastId = json.getString("LastId");
		newCount = json.getInt("NewCount");
		content = json.getString("Content");
		contentType = json.getInt("ContentType");
		contentId = json.getInt("ContentId");
	}
}
