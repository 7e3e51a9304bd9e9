/*
 * Parses the home screen reply in one constructor. Optional objects (WebModeInfo, Module, Adv)
 * become null when missing, lists are filled in reply order, and scalars are copied. The nested
 * Adv class is parsed the same way for the launch ad.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Reply of /content/ZIDList: the app's home screen. How the app shows itself, its channels and
 * top-level items, an HTML page or module page in their place, the layout, the launch ad and
 * whether the account entry is hidden.
 */
public final class ZidListResult {
	public WebModeInfo webModeInfo;
	/**
	 * The lists start empty, so an empty Channels or Items array leaves them empty rather than
	 * null.
	 */
	public ArrayList<ChannelGroup> channels = new ArrayList<ChannelGroup>();
	public ArrayList<ActionItem> items = new ArrayList<ActionItem>();
	public String html;
	public ModulePage module;
	public int layoutMode;
	public Adv adv;
	public boolean hideAccount;

	public ZidListResult(JsonObject json) throws JsonException {
		JsonObject webModeInfo = json.getObject("WebModeInfo");
		this.webModeInfo = webModeInfo == null ? null : new WebModeInfo(webModeInfo);
		// Each entry is wrapped in turn, so list positions match those in the reply.
		for (JsonObject channel : json.getList("Channels"))
			channels.add(new ChannelGroup(channel));
		for (JsonObject item : json.getList("Items"))
			items.add(new ActionItem(item));
		html = json.getString("Html");
		JsonObject module = json.getObject("Module");
		this.module = module == null ? null : new ModulePage(module);
		layoutMode = json.getInt("LayoutMode");
		JsonObject adv = json.getObject("Adv");
		this.adv = adv == null ? null : new Adv(adv);
		hideAccount = json.getBoolean("HideAccount");
	}

	/** The launch ad: its picture, the item it opens, how long it shows and how often. */
	public static final class Adv {
		public int delayMinutes;
		public String imageUrl;
		public ArrayList<ActionItem> targetId = new ArrayList<ActionItem>();
		public int backgroundColor;
		/**
		 * displayTime is read as a long, unlike the int fields beside it, so it can hold values
		 * beyond the int range.
		 */
		public long displayTime;

		Adv(JsonObject json) throws JsonException {
			delayMinutes = json.getInt("DelayMinutes");
			imageUrl = json.getString("ImageUrl");
			for (JsonObject item : json.getList("TargetId"))
				targetId.add(new ActionItem(item));
			backgroundColor = json.getInt("BackgroundColor");
			displayTime = json.getLong("DisplayTime");
		}
	}
}
