/*
 * Parses a goods detail page. Product, Shop, Promo and Seller are each built from their object, or
 * from an empty one when it is missing, so none of them is ever null. Each block's button action
 * comes from action() and is null when absent, as are the optional Buttons. Related goods keep the
 * reply's order.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Data of a goods detail page: the product, the shop block, the promotion, the seller and the
 * related goods. The ActionItem named name (or text) of each block is what its button opens.
 */
public final class CommodityDetail implements Serializable {
	private static final long serialVersionUID = 1L;

	public Product product;
	public Shop shop;
	public Promo promo;
	public Seller seller;
	public ArrayList<GoodsItem> goods = new ArrayList<GoodsItem>();

	public CommodityDetail(JsonObject json) throws JsonException {
		JsonObject product = json.getObject("Product");
		// Substituting "{}" keeps product non-null; its fields then hold what an empty object
		// yields.
		this.product = new Product(product != null ? product : new JsonObject("{}"));
		JsonObject shop = json.getObject("Shop");
		this.shop = new Shop(shop != null ? shop : new JsonObject("{}"));
		JsonObject promo = json.getObject("Promo");
		this.promo = new Promo(promo != null ? promo : new JsonObject("{}"));
		JsonObject seller = json.getObject("Seller");
		this.seller = new Seller(seller != null ? seller : new JsonObject("{}"));
		for (JsonObject item : json.getList("Goods"))
			goods.add(new GoodsItem(item));
	}

	/**
	 * Returns null when the key is missing, so callers must check before opening the action.
	 */
	private static ActionItem action(JsonObject json, String key) throws JsonException {
		JsonObject action = json.getObject(key);
		return action == null ? null : new ActionItem(action);
	}

	/** The product itself; name is the buy action. */
	public static final class Product implements Serializable {
		private static final long serialVersionUID = 1L;

		public ActionItem name;
		public String title;
		public String price;
		public String oldPrice;
		public String strikePrice;
		public String detail;
		public String stock;
		public String note;
		public String[] imageUrls;
		public Button buyButton;

		Product(JsonObject json) throws JsonException {
			name = action(json, "Name");
			title = json.getString("Title");
			price = json.getString("Price");
			oldPrice = json.getString("OldPrice");
			strikePrice = json.getString("StrikePrice");
			detail = json.getString("Detail");
			stock = json.getString("Stock");
			note = json.getString("Note");
			// The product's pictures, read as a string array in the reply's order.
			imageUrls = json.getStringArray("ImageUrls");
			JsonObject buyButton = json.getObject("BuyButton");
			// Null when the reply has no BuyButton object, so the page must check it before
			// reading visible or disabled.
			this.buyButton = buyButton == null ? null : new Button(buyButton);
		}
	}

	/** The shop information block; name is its action. */
	public static final class Shop implements Serializable {
		private static final long serialVersionUID = 1L;

		public ActionItem name;
		public String title;
		public String subtitle;
		public String description;

		Shop(JsonObject json) throws JsonException {
			name = action(json, "Name");
			title = json.getString("Title");
			subtitle = json.getString("Subtitle");
			description = json.getString("Description");
		}
	}

	/** The promotion; text is the action of its button. */
	public static final class Promo implements Serializable {
		private static final long serialVersionUID = 1L;

		public ActionItem text;
		public Button button;

		Promo(JsonObject json) throws JsonException {
			text = action(json, "Text");
			JsonObject button = json.getObject("Button");
			// Null when the promotion has no button.
			this.button = button == null ? null : new Button(button);
		}
	}

	/** The seller block; name is its link. The logo is a drawable name or an image URL. */
	public static final class Seller implements Serializable {
		private static final long serialVersionUID = 1L;

		public ActionItem name;
		public String title;
		public String avatarUrl;
		public String logo;

		Seller(JsonObject json) throws JsonException {
			name = action(json, "Name");
			title = json.getString("Title");
			avatarUrl = json.getString("AvatarUrl");
			logo = json.getString("Logo");
		}
	}

	/** A page button; style 0 is grey, 1 buy, 2 info. */
	public static final class Button implements Serializable {
		private static final long serialVersionUID = 1L;

		public boolean visible;
		public boolean disabled;
		public String text;
		/**
		 * Takes the values 0, 1 or 2 as described on the class.
		 */
		public int style;

		Button(JsonObject json) {
			visible = json.getBoolean("Visible");
			disabled = json.getBoolean("Disabled");
			text = json.getString("Text");
			style = json.getInt("Style");
		}
	}
}
