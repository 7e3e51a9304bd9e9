/*
 * Parses one API form field from JSON. The catalog choices under Items become CatalogItems in the
 * order the server sends them, which is the order a spinner or check-box group lists them and the
 * order ActionField.choices keeps.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One field of an API form: the parameter name it is sent under, its kind (1 text, 2 spinner,
 * 3 check boxes, 4 image, 5 image upload, 6 file upload), its label and default text, the image
 * shown for image fields, its choices and the catalog they come from, and the spinner field whose
 * choice refills them.
 */
public final class ActionItem2 implements Serializable {
	private static final long serialVersionUID = 1L;

	public String key;
	public int type;
	public String label;
	public String value;
	public String sourceId;
	public String catalogId;
	public String parentKey;
	public ArrayList<CatalogItem> items = new ArrayList<CatalogItem>();

	public ActionItem2(JsonObject json) {
		key = json.getString("Key");
		type = json.getInt("Type");
		label = json.getString("Label");
		value = json.getString("Value");
		sourceId = json.getString("SourceId");
		catalogId = json.getString("CatalogId");
		parentKey = json.getString("ParentKey");
		for (JsonObject item : json.getList("Items"))
			items.add(new CatalogItem(item));
	}
}
