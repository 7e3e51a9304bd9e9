/*
 * Every reply type in this package builds one of these first from its StatusInfo object.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The status of a server reply (its StatusInfo object): success, the message to show, the actions
 * offered with it, and whether the "load again" choice is left out.
 */
public final class LoadResult implements Serializable {
	private static final long serialVersionUID = 1L;

	public boolean success;
	public String message = "";
	public ArrayList<ActionItem> items = new ArrayList<ActionItem>();
	public boolean finished;

	/** Reads a StatusInfo object; a reply without one reads as an unsuccessful status. */
	public LoadResult(JsonObject json) throws JsonException {
		// Returning early leaves success and finished false, message empty and items an empty
		// list.
		if (json == null)
			return;
		// Only the exact string "1" counts as success; "0", "true" or any other value reads as
		// failure.
		success = json.getString("Status").equals("1");
		message = json.getString("Message");
		for (JsonObject item : json.getList("Items"))
			items.add(new ActionItem(item));
		finished = json.getBoolean("Finished");
	}
}
