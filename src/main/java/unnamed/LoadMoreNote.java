/*
 * A see-more row that reuses FullListItem, carrying nothing but its title.
 */
package unnamed;

/**
 * The "see more" row at the end of a full-style plain list page.
 */
public final class LoadMoreNote extends FullListItem {
	private static final long serialVersionUID = 1L;

	public LoadMoreNote(String title) {
		this.title = title;
	}
}
