/*
 * Carries a login or rename reply; loginStr is read even when the status reports failure, so check
 * status first.
 */
package unnamed;

/**
 * Reply of /passport/UserLogin and /passport/UserNameEdit: the status and the encrypted login
 * string that is sent back as EncryptUserInfo.
 */
public final class LoginResult {
	public LoadResult status;
	public String loginStr;

	public LoginResult(JsonObject json) throws JsonException {
		status = new LoadResult(json.getObject("StatusInfo"));
		loginStr = json.getString("LoginStr");
	}
}
