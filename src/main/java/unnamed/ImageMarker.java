/*
 * Group-style node that has only a title and ends an image-and-text grid's items.
 */
package unnamed;

/**
 * The "see more" entry at the end of an image-and-text grid's group-style items.
 */
public final class ImageMarker extends CategoryNode {
	private static final long serialVersionUID = 1L;

	public ImageMarker(String title) {
		this.title = title;
	}
}
