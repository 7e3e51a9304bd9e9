/*
 * Stack entry that holds only the visited address.
 */
package unnamed;

/**
 * One visited URL on a web view's own history stack. The two flags its callers pass are not
 * kept: nothing reads them.
 */
public final class HistoryEntry {
	public String url;

	public HistoryEntry(String url, boolean a, boolean b) {
		this.url = url;
	}
}
