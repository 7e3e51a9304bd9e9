/*
 * Reads id, message and download URL of one notice; none of the three values is checked.
 */
package unnamed;

/**
 * One server notice; a non-empty download URL makes it an update offer.
 */
public final class NotifyItem {
	public long id;
	public String message;
	public String downloadUrl;

	public NotifyItem(JsonObject json) {
		id = json.getLong("Id");
		message = json.getString("Message");
		downloadUrl = json.getString("DownloadUrl");
	}
}
