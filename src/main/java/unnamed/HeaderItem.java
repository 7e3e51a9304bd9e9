/*
 * List row with only a title, placed last on a plain list page to load more.
 */
package unnamed;

/**
 * The "see more" row at the end of a plain list page; tapping it loads the next page.
 */
public final class HeaderItem extends FullListItem {
	private static final long serialVersionUID = 1L;

	public HeaderItem(String title) {
		this.title = title;
	}
}
