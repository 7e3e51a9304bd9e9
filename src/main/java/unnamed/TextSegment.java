/*
 * Built from one JSON object. Text is copied as is. Link becomes an ActionItem only when present,
 * so link is null for a plain run.
 */
package unnamed;

import java.io.Serializable;

/**
 * One run of status text; a linked run carries the action it opens.
 */
public final class TextSegment implements Serializable {
	private static final long serialVersionUID = 1L;

	public String text;
	public ActionItem link;

	public TextSegment(JsonObject json) throws JsonException {
		text = json.getString("Text");
		JsonObject link = json.getObject("Link");
		this.link = link == null ? null : new ActionItem(link);
	}
}
