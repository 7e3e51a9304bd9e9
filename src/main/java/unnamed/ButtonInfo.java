/*
 * Parses the button's label, its active flag and the ActionItem it opens; url stays null when the
 * reply has no Url object.
 */
package unnamed;

import java.io.Serializable;

/**
 * The follow or action button of a person page.
 */
public final class ButtonInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	public String text;
	public boolean active;
	public ActionItem url;

	public ButtonInfo(JsonObject json) throws JsonException {
		text = json.getString("Text");
		active = json.getBoolean("Active");
		JsonObject url = json.getObject("Url");
		this.url = url == null ? null : new ActionItem(url);
	}
}
