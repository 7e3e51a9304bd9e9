/*
 * Parses the /action/Show reply. LoadMode is read before Items because it decides the type of
 * every entry: with loadMode 0 items holds only ActionItem2 fields, otherwise only ActionItems.
 * Readers must therefore cast each element according to loadMode.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Reply of /action/Show: an API form page. loadMode 0 builds one view per field in items
 * (ActionItem2) with a row of buttons from actions; any other mode is rendered as a whole page
 * whose items are the ActionItems it sends to. target is the item opened once the page is built.
 */
public final class ActionItem3 implements Serializable {
	private static final long serialVersionUID = 1L;

	public LoadResult status;
	public String title;
	public int loadMode;
	/**
	 * Raw list, because its element type depends on loadMode.
	 */
	public ArrayList items = new ArrayList();
	public ArrayList<ActionItem> actions = new ArrayList<ActionItem>();
	public ActionItem target;

	public ActionItem3(JsonObject json) throws JsonException {
		status = new LoadResult(json.getObject("StatusInfo"));
		title = json.getString("Title");
		loadMode = json.getInt("LoadMode");
		for (JsonObject item : json.getList("Items"))
			items.add(loadMode == 0 ? new ActionItem2(item) : new ActionItem(item));
		for (JsonObject action : json.getList("Actions"))
			actions.add(new ActionItem(action));
		JsonObject target = json.getObject("Target");
		// Null when the reply has no Target object.
		this.target = target == null ? null : new ActionItem(target);
	}
}
