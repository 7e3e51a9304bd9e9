/*
 * This is a plain holder built by the activity for its target list. ShareItemClickListener
 * switches on id, so only ids 1 to 4 do anything.
 */
package unnamed;

import norrinix.client1729098.ShareActivity;

/**
 * One share target of ShareActivity: its icon (drawable id), its label and its fixed id
 * (1 WeChat friend, 2 Moments, 3 Sina Weibo, 4 Tencent Weibo).
 */
public final class ShareItem {
	Integer icon;
	String name;
	int id;

	public ShareItem(ShareActivity activity, Integer icon, String name,
			int id) {
		this.icon = icon;
		this.name = name;
		this.id = id;
	}
}
