/*
 * Plain result holder: strings default to empty, loadInWebView to true and both other flags to
 * false, so an unfilled result asks for loading in the web view.
 */
package unnamed;

/**
 * What AppLog made of a link a web page followed: its kind, its value, and whether the web view
 * should load it itself.
 */
public final class ParsedUrl {
	public ActionType type;
	public String actionValue = "";
	public boolean loadInWebView = true;
	public String linkUrl = "";
	public String navPath = "";
	public boolean unrecognized;
	public boolean isTask;
	public String title = "";
	public String imageUrl = "";
}
