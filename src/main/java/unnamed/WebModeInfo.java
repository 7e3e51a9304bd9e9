/*
 * A settings object filled field by field from the JSON keys of the same names. Because it is
 * Serializable, it can be put in an Intent extra.
 */
package unnamed;

import java.io.Serializable;

/**
 * How the app shows itself: mode 0 native, 1 a web page (url) in HtmlModeActivity, 2 a bundled
 * PhoneGap page (fileName under www/), with its window and toolbar settings.
 */
public final class WebModeInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	public int mode;
	public String fileName;
	public String url;
	public boolean fullScreen;
	public boolean landscape;
	public boolean portrait;
	public boolean showToolbar;
	public boolean hasCustomTitle;
	public boolean enabled;

	/**
	 * Unlike the other parsers here, this constructor declares no JsonException. The JsonObject
	 * getters it calls therefore throw no checked JsonException.
	 */
	public WebModeInfo(JsonObject json) {
		mode = json.getInt("Mode");
		fileName = json.getString("FileName");
		url = json.getString("Url");
		fullScreen = json.getBoolean("FullScreen");
		landscape = json.getBoolean("Landscape");
		portrait = json.getBoolean("Portrait");
		showToolbar = json.getBoolean("ShowToolbar");
		hasCustomTitle = json.getBoolean("HasCustomTitle");
		enabled = json.getBoolean("Enabled");
	}
}
