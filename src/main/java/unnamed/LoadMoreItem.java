/*
 * A see-more row that reuses CategoryNode with only its title filled.
 */
package unnamed;

/**
 * The "see more" row at the end of a group-style list page.
 */
public final class LoadMoreItem extends CategoryNode {
	private static final long serialVersionUID = 1L;

	public LoadMoreItem(String title) {
		this.title = title;
	}
}
