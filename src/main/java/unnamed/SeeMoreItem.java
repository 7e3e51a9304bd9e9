/*
 * A marker row built on ListItem's empty constructor, with only its label set.
 */
package unnamed;

/**
 * The "see more" row at the end of a microblog comment, forward or topic list; text is its label.
 */
public final class SeeMoreItem extends ListItem {
	private static final long serialVersionUID = 1L;

	public SeeMoreItem(String text) {
		this.text = text;
	}
}
