/*
 * Builds an openable item from its JSON reply object field by field, under the same capitalised
 * keys the server uses. The nested Payload and ThumbnailPayload are made only when their objects
 * are present, so payload and thumbnailPayload are null when the reply leaves them out. Items
 * travel between screens as Serializable extras, which is why every nested type is Serializable
 * too.
 */
package unnamed;

import java.io.Serializable;

/**
 * One thing the user can open: a list, content page, API form, module page, web page, phone
 * number, share and so on. moduleId, type and style decide how it opens; zid, actionId, sourceId
 * and actionParam (an extra query string starting with "&") make up its request, sent to server
 * (empty for the ApiURL resource) and cached for timeoutMs seconds (below 0 not cached).
 */
public final class ActionItem implements Serializable {
	private static final long serialVersionUID = 1L;

	public int zid;
	public int actionId;
	public String sourceId = "";
	public String actionParam = "";
	public int type;
	public int style;
	public String title = "";
	public String iconUrl = "";
	public String imageUrl = "";
	public String description = "";
	public String url = "";
	public String packageId = "";
	public int moduleId;
	public int pageId;
	public int uiControl;
	public boolean keepHistory;
	public int displayMode;
	public int showType;
	/**
	 * Not read from the JSON; the constructors leave it false, so only code that sets it after
	 * parsing makes an item local.
	 */
	public boolean isLocal;
	public boolean isDefault;
	public int removable;
	public int kind;
	public String server = "";
	public int timeoutMs;
	/** Set on the menu's fixed entries only: 100 Home, 101 Settings, 102 Refresh, 105 Save image. */
	public int menuId;
	public Payload payload;

	/**
	 * Leaves every string empty and every number zero, for items built in code such as the menu's
	 * fixed entries.
	 */
	public ActionItem() {
	}

	/**
	 * Every field but isLocal and menuId comes from the reply; those two keep their defaults and
	 * must be set afterwards if needed.
	 */
	public ActionItem(JsonObject json) throws JsonException {
		zid = json.getInt("Zid");
		actionId = json.getInt("ActionId");
		sourceId = json.getString("SourceId");
		actionParam = json.getString("ActionParam");
		type = json.getInt("Type");
		style = json.getInt("Style");
		title = json.getString("Title");
		iconUrl = json.getString("IconUrl");
		imageUrl = json.getString("ImageUrl");
		description = json.getString("Description");
		url = json.getString("Url");
		packageId = json.getString("PackageId");
		moduleId = json.getInt("ModuleId");
		pageId = json.getInt("PageId");
		uiControl = json.getInt("UiControl");
		keepHistory = json.getBoolean("KeepHistory");
		displayMode = json.getInt("DisplayMode");
		showType = json.getInt("ShowType");
		isDefault = json.getBoolean("IsDefault");
		removable = json.getInt("Removable");
		kind = json.getInt("Kind");
		server = json.getString("Server");
		timeoutMs = json.getInt("TimeoutMs");
		// A reply without Payload gives a null payload, so gallery code must check it before
		// reading the picture.
		JsonObject payload = json.getObject("Payload");
		this.payload = payload == null ? null : new Payload(payload);
	}

	/** The picture an item carries for a gallery entry: a thumbnail or a full image. */
	public static final class Payload implements Serializable {
		private static final long serialVersionUID = 1L;

		public ThumbnailPayload thumbnailPayload;
		public String imageUrl;

		/**
		 * Only the thumbnail is optional; imageUrl is read whatever the reply holds.
		 */
		Payload(JsonObject json) {
			JsonObject thumbnailPayload = json.getObject("ThumbnailPayload");
			this.thumbnailPayload = thumbnailPayload == null ? null : new ThumbnailPayload(thumbnailPayload);
			imageUrl = json.getString("ImageUrl");
		}
	}

	/** The thumbnail of a payload. */
	public static final class ThumbnailPayload implements Serializable {
		private static final long serialVersionUID = 1L;

		public String thumbnailUrl;

		ThumbnailPayload(JsonObject json) {
			thumbnailUrl = json.getString("ThumbnailUrl");
		}
	}
}
