/*
 * Reads status, login string and the generated name and password; all are read even when the
 * status reports failure.
 */
package unnamed;

/**
 * Reply of /passport/UserRegAuto: the generated account and its login string.
 */
public final class RegResult {
	public LoadResult status;
	public String loginString;
	public String userName;
	public String password;

	public RegResult(JsonObject json) throws JsonException {
		status = new LoadResult(json.getObject("StatusInfo"));
		loginString = json.getString("LoginString");
		userName = json.getString("UserName");
		password = json.getString("Password");
	}
}
