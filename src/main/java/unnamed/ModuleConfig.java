/*
 * Reads one module's display settings and its entries from JSON in a single pass. Each field comes
 * from the key of the same name, and entries become ContactGroup objects in reply order. A
 * JsonException from any entry aborts the whole module.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One module of a dynamic page: its kind, its entries and how they are shown.
 */
public final class ModuleConfig implements Serializable {
	private static final long serialVersionUID = 1L;

	public int type;
	public ArrayList<ContactGroup> items = new ArrayList<ContactGroup>();
	public String layoutName;
	public int columns;
	public int displayType;
	public boolean hideTitle;
	public int iconSize;
	public int listStyle;
	public int dividerStyle;
	public String searchUrl;
	/**
	 * Both colours are read as plain ints; no colour strings are parsed here.
	 */
	public int textColor;
	public int selectedTextColor;
	public int textGravity;

	public ModuleConfig(JsonObject json) throws JsonException {
		type = json.getInt("Type");
		for (JsonObject item : json.getList("Items"))
			items.add(new ContactGroup(item));
		layoutName = json.getString("LayoutName");
		columns = json.getInt("Columns");
		displayType = json.getInt("DisplayType");
		hideTitle = json.getBoolean("HideTitle");
		iconSize = json.getInt("IconSize");
		listStyle = json.getInt("ListStyle");
		dividerStyle = json.getInt("DividerStyle");
		searchUrl = json.getString("SearchUrl");
		textColor = json.getInt("TextColor");
		selectedTextColor = json.getInt("SelectedTextColor");
		textGravity = json.getInt("TextGravity");
	}
}
