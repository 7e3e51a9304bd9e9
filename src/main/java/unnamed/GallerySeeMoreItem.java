/*
 * Group-style node that has only a title and ends a gallery's items.
 */
package unnamed;

/**
 * The "see more" entry at the end of a gallery's group-style items.
 */
public final class GallerySeeMoreItem extends CategoryNode {
	private static final long serialVersionUID = 1L;

	public GallerySeeMoreItem(String title) {
		this.title = title;
	}
}
