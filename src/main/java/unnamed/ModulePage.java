/*
 * Builds a dynamic page reply from JSON: status, title, menu action items, HTML, background
 * settings and the module list. Modules are parsed through ModuleConfig in reply order, so one bad
 * module aborts the whole page.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Reply of /content/DynaPage: a dynamic page, shown as HTML when html is not empty, otherwise
 * built from its modules on a background colour or image.
 */
public final class ModulePage implements Serializable {
	private static final long serialVersionUID = 1L;

	public LoadResult status;
	public String title;
	public ArrayList<ActionItem> items = new ArrayList<ActionItem>();
	public String html;
	public int backgroundColor;
	public String backgroundUrl;
	public ArrayList<ModuleConfig> modules = new ArrayList<ModuleConfig>();

	public ModulePage(JsonObject json) throws JsonException {
		status = new LoadResult(json.getObject("StatusInfo"));
		title = json.getString("Title");
		for (JsonObject item : json.getList("Items"))
			items.add(new ActionItem(item));
		// html and modules are both read whatever they hold; this class does not choose between
		// them.
		html = json.getString("Html");
		backgroundColor = json.getInt("BackgroundColor");
		backgroundUrl = json.getString("BackgroundUrl");
		for (JsonObject module : json.getList("Modules"))
			modules.add(new ModuleConfig(module));
	}
}
