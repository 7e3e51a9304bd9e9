/*
 * Parses the update reply's JSON in one pass. StatusInfo goes into a LoadResult header, and
 * Version, Info and Url are read as strings. Any JsonException passes to the caller.
 */
package unnamed;

/**
 * Reply of /utility/Update: the newest app version, what it brings and where to download it.
 */
public final class UpdateResponse {
	public LoadResult header;
	public String version;
	public String info;
	public String url;

	public UpdateResponse(JsonObject json) throws JsonException {
		header = new LoadResult(json.getObject("StatusInfo"));
		version = json.getString("Version");
		info = json.getString("Info");
		url = json.getString("Url");
	}
}
