/*
 * Reads only the StatusInfo object into a LoadResult; any other field of the reply is ignored.
 */
package unnamed;

/**
 * A reply that carries only its status (/passport/UserPswEdit, /apns/Bind).
 */
public final class BindResult {
	public LoadResult status;

	public BindResult(JsonObject json) throws JsonException {
		status = new LoadResult(json.getObject("StatusInfo"));
	}
}
