/*
 * List row with only a title, marking the end of a gallery's plain items.
 */
package unnamed;

/**
 * The "see more" entry at the end of a gallery's plain items.
 */
public final class GalleryHeaderItem extends FullListItem {
	private static final long serialVersionUID = 1L;

	public GalleryHeaderItem(String title) {
		this.title = title;
	}
}
