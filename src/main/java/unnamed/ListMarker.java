/*
 * A see-more marker that reuses FullListItem with only its title filled.
 */
package unnamed;

/**
 * The "see more" entry at the end of an image-and-text grid's plain items.
 */
public final class ListMarker extends FullListItem {
	private static final long serialVersionUID = 1L;

	public ListMarker(String title) {
		this.title = title;
	}
}
