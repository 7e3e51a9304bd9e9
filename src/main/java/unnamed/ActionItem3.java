package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Reply of /action/Show: an API form page. loadMode 0 builds one view per field in items with a
 * row of buttons from actions; any other mode is rendered as a whole page. target is the item
 * opened after the form is done.
 */
public final class ActionItem3 implements Serializable {
	private static final long serialVersionUID = 1L;

	public LoadResult status;
	public String title;
	public int loadMode;
	public ArrayList<ActionItem2> items = new ArrayList<ActionItem2>();
	public ArrayList<ActionItem> actions = new ArrayList<ActionItem>();
	public ActionItem target;

	public ActionItem3(JsonObject json) throws JsonException {
		status = new LoadResult(json.getObject("StatusInfo"));
		title = json.getString("Title");
		loadMode = json.getInt("LoadMode");
		for (JsonObject item : json.getList("Items"))
			items.add(new ActionItem2(item));
		for (JsonObject action : json.getList("Actions"))
			actions.add(new ActionItem(action));
		JsonObject target = json.getObject("Target");
		this.target = target == null ? null : new ActionItem(target);
	}
}
