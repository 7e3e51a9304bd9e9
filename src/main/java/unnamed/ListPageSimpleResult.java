/*
 * Parses a list reply into a status, a Content holding one ItemList, and Paging. Every nested
 * object missing from the reply is replaced by an empty one, so content, content.list and paging
 * are never null. moreItems alone is null when absent. A JsonException raised while parsing any
 * row aborts the whole result.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Reply of /content/List without picture width: one page of microblog topics or comments.
 */
public final class ListPageSimpleResult {
	public LoadResult result;
	public Content content;
	public Paging paging;

	public ListPageSimpleResult(JsonObject json) throws JsonException {
		// LoadResult turns a missing StatusInfo into an unsuccessful status instead of failing.
		result = new LoadResult(json.getObject("StatusInfo"));
		JsonObject content = json.getObject("Content");
		this.content = new Content(content != null ? content : new JsonObject("{}"));
		JsonObject paging = json.getObject("Paging");
		this.paging = new Paging(paging != null ? paging : new JsonObject("{}"));
	}

	/** The content block of the reply. */
	public static final class Content {
		public ItemList list;

		Content(JsonObject json) throws JsonException {
			JsonObject list = json.getObject("List");
			this.list = new ItemList(list != null ? list : new JsonObject("{}"));
		}
	}

	/** One page of status rows and the link to the next page, null on the last one. */
	public static final class ItemList implements Serializable {
		private static final long serialVersionUID = 1L;

		public ArrayList<ListItem> items = new ArrayList<ListItem>();
		public ActionItem moreItems;

		ItemList(JsonObject json) throws JsonException {
			// Rows go through ListItem's constructor in reply order, so each row's nested retweet
			// is parsed as well.
			for (JsonObject item : json.getList("Items"))
				items.add(new ListItem(item));
			JsonObject moreItems = json.getObject("MoreItems");
			this.moreItems = moreItems == null ? null : new ActionItem(moreItems);
		}
	}

	/** Paging of the reply. */
	public static final class Paging {
		public int current;

		Paging(JsonObject json) {
			current = json.getInt("Current");
		}
	}
}
