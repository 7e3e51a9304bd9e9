/*
 * Parsed from the Name and Value keys. ActionField keeps these in spinner order, so a selected
 * position gives back its value.
 */
package unnamed;

import java.io.Serializable;

/**
 * One choice of a catalog spinner or check box: the name shown and the value sent.
 */
public final class CatalogItem implements Serializable {
	private static final long serialVersionUID = 1L;

	public String name;
	public String value;

	public CatalogItem(JsonObject json) {
		name = json.getString("Name");
		value = json.getString("Value");
	}
}
