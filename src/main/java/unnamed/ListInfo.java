/*
 * Turns one parsed JSON list reply into typed rows and fills Paging from the paging object. A
 * JsonException from any nested row propagates out of the constructor, so no half-built page is
 * returned. Groups and items are filled independently of each other, so one reply may carry rows
 * in both lists.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Reply of /content/List: one page of a list. Group-style rows (groups) or plain rows (items),
 * the sort/filter labels, the page's menu actions and the paging.
 */
public final class ListInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	public LoadResult status;
	public String title;
	/**
	 * The four lists are created here, so the constructor loops only append to them in the order
	 * the reply lists its entries.
	 */
	public ArrayList<CategoryNode> groups = new ArrayList<CategoryNode>();
	public ArrayList<FullListItem> items = new ArrayList<FullListItem>();
	public ArrayList<ActionItem> labels = new ArrayList<ActionItem>();
	public ArrayList<ActionItem> actions = new ArrayList<ActionItem>();
	public Paging paging;

	public ListInfo(JsonObject json) throws JsonException {
		status = new LoadResult(json.getObject("StatusInfo"));
		title = json.getString("Title");
		for (JsonObject group : json.getList("Groups"))
			groups.add(new CategoryNode(group));
		for (JsonObject item : json.getList("Items"))
			items.add(new FullListItem(item));
		for (JsonObject label : json.getList("Labels"))
			labels.add(new ActionItem(label));
		for (JsonObject action : json.getList("Actions"))
			actions.add(new ActionItem(action));
		JsonObject paging = json.getObject("Paging");
		// The empty-object fallback means paging is never null after construction, even when the
		// reply has no Paging object.
		this.paging = new Paging(paging != null ? paging : new JsonObject("{}"));
	}

	/** Where a page stands: how many pages there are and which one this is. */
	public static final class Paging implements Serializable {
		private static final long serialVersionUID = 1L;

		public int pageCount;
		public int current;

		/**
		 * When the empty fallback object is used, both counts are whatever getInt answers for an
		 * absent key.
		 */
		Paging(JsonObject json) {
			pageCount = json.getInt("PageCount");
			current = json.getInt("Current");
		}
	}
}
