package unnamed;

import java.io.Serializable;

/**
 * One field of an API form: the parameter name it is sent under, the image shown for image
 * fields, and the catalog its choices come from.
 */
public final class ActionItem2 implements Serializable {
	private static final long serialVersionUID = 1L;

	public String key;
	public String sourceId;
	public String catalogId;

	public ActionItem2(JsonObject json) {
		key = json.getString("Key");
		sourceId = json.getString("SourceId");
		catalogId = json.getString("CatalogId");
	}
}
