/*
 * Parses a list row from JSON, or starts it empty for the "see more" subclasses. Each field
 * defaults to "", 0 or an empty list when the server omits it.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A plain list row: title, picture and actions. link is what a tap loads into the current list;
 * type 4 with a removable action drops the row once the action has run.
 */
public class FullListItem implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * These initial values keep fields non-null for rows built with the no-argument constructor.
	 */
	public String title = "";
	public String iconUrl = "";
	public ArrayList<ActionItem> actions = new ArrayList<ActionItem>();
	public int type;
	public String link = "";

	public FullListItem() {
	}

	public FullListItem(JsonObject json) throws JsonException {
		title = json.getString("Title");
		iconUrl = json.getString("IconUrl");
		// Only array elements that are objects become actions; a missing array leaves the list
		// empty.
		for (JsonObject action : json.getList("Actions"))
			actions.add(new ActionItem(action));
		type = json.getInt("Type");
		link = json.getString("Link");
	}
}
