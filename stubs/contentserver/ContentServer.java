package contentserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadLocalRandom;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * The content-server replacement used by the tests and the start command: a small HTTP server on
 * 127.0.0.1 that answers the app's endpoints from its own data file (stubs/contentserver/data.json,
 * see stubs/README.md). Users, orders, push tokens and form posts change in memory only.
 */
public final class ContentServer {

	public static final int DEFAULT_PORT = 18080;
	public static final String DATA_FILE = "stubs/contentserver/data.json";

	private static final String TOKEN_PREFIX = "ZU";
	private static final Pattern SIZE = Pattern.compile("(\\d{1,4})x(\\d{1,4})");
	private static final Pattern DISPOSITION_NAME = Pattern.compile("(?i)(?:^|[;\\s])name=\"([^\"]*)\"");
	private static final Pattern DISPOSITION_FILE = Pattern.compile("(?i)filename=\"([^\"]*)\"");

	/** One multipart/form-data post as it arrived. */
	public static final class FormPost {
		public final String path;
		public final Map<String, String> fields;
		public final List<Upload> files;

		FormPost(String path, Map<String, String> fields, List<Upload> files) {
			this.path = path;
			this.fields = Collections.unmodifiableMap(fields);
			this.files = Collections.unmodifiableList(files);
		}
	}

	/** One file part of a form post; fileName is URL-decoded. */
	public static final class Upload {
		public final String fieldName;
		public final String fileName;
		public final String contentType;
		public final byte[] content;

		Upload(String fieldName, String fileName, String contentType, byte[] content) {
			this.fieldName = fieldName;
			this.fileName = fileName;
			this.contentType = contentType;
			this.content = content;
		}
	}

	private final HttpServer server;
	private final ExecutorService executor;
	private final Map<String, Object> data;
	private final List<FormPost> formPosts = new ArrayList<FormPost>();
	private final List<Map<String, Object>> orders = new ArrayList<Map<String, Object>>();
	private final Map<String, String> pushTokens = new LinkedHashMap<String, String>();
	private boolean log;

	@SuppressWarnings("unchecked")
	private ContentServer(int port, String json) throws IOException {
		data = (Map<String, Object>) Json.parse(json);
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		executor = Executors.newFixedThreadPool(4);
		server.setExecutor(executor);
		server.createContext("/", this::handle);
		server.start();
	}

	/** Starts on 127.0.0.1 (port 0: any free port) with the data file under the working directory. */
	public static ContentServer start(int port) throws IOException {
		Path file = Paths.get(DATA_FILE);
		if (Files.exists(file))
			return start(port, file);
		try (InputStream in = ContentServer.class.getResourceAsStream("data.json")) {
			if (in == null)
				throw new IOException("data file not found: " + file.toAbsolutePath());
			return new ContentServer(port, new String(in.readAllBytes(), StandardCharsets.UTF_8));
		}
	}

	public static ContentServer start(int port, Path dataFile) throws IOException {
		return new ContentServer(port, new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8));
	}

	public int port() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
		executor.shutdownNow();
	}

	/** The multipart posts received so far, oldest first. */
	public List<FormPost> formPosts() {
		synchronized (this) {
			return new ArrayList<FormPost>(formPosts);
		}
	}

	/** The pay orders stored by /pay/PayGet so far, oldest first. */
	public List<Map<String, Object>> orders() {
		synchronized (this) {
			return new ArrayList<Map<String, Object>>(orders);
		}
	}

	/** The push tokens bound by /apns/Bind, each with the user name it was bound for ("" if none). */
	public Map<String, String> pushTokens() {
		synchronized (this) {
			return new LinkedHashMap<String, String>(pushTokens);
		}
	}

	/** Sets the web mode the home configuration answers (0 native, 1 HTML mode, 2 PhoneGap). */
	public void setWebMode(int mode) {
		synchronized (this) {
			Map<String, Object> home = map(data.get("Home"));
			Map<String, Object> webMode = map(home.get("WebModeInfo"));
			if (webMode == null) {
				webMode = new LinkedHashMap<String, Object>();
				home.put("WebModeInfo", webMode);
			}
			webMode.put("Mode", (long) mode);
		}
	}

	/** Makes the home configuration answer the module page DynaID (ModulePages) as its Module; null: none. */
	public void setHomeModule(String dynaId) {
		synchronized (this) {
			Map<String, Object> home = map(data.get("Home"));
			if (dynaId == null)
				home.remove("Module");
			else
				home.put("Module", entry("ModulePages", dynaId));
		}
	}

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
		ContentServer s = args.length > 1 ? start(port, Paths.get(args[1])) : start(port);
		s.log = true;
		System.out.println("content server on http://127.0.0.1:" + s.port());
	}

	// ---- request handling ----

	private void handle(HttpExchange ex) throws IOException {
		try {
			String path = ex.getRequestURI().getRawPath();
			byte[] body = ex.getRequestBody().readAllBytes();
			Map<String, String> params = new LinkedHashMap<String, String>();
			parseQuery(ex.getRequestURI().getRawQuery(), params);
			String contentType = ex.getRequestHeaders().getFirst("Content-Type");
			boolean multipart = contentType != null && contentType.toLowerCase(Locale.ROOT).startsWith("multipart/form-data");
			if (log)
				System.out.println(ex.getRequestMethod() + " " + ex.getRequestURI() + (body.length > 0 ? " (" + body.length + " bytes)" : ""));
			String host = ex.getRequestHeaders().getFirst("Host");
			host = "http://" + (host == null || host.isEmpty() ? "127.0.0.1:" + port() : host);
			String lower = path.toLowerCase(Locale.ROOT);

			FormPost post = null;
			if (multipart) {
				post = parseMultipart(path, contentType, body);
				params.putAll(post.fields);
			} else if (body.length > 0) {
				parseQuery(new String(body, StandardCharsets.UTF_8), params);
			}

			// Every image request gets a generated solid-colour PNG whose colour comes from the
			// hash of U or the path, where a real content server would send the image itself.
			if (lower.endsWith("/utility/imageshow.ashx") || lower.endsWith(".png") || lower.endsWith(".jpg")
					|| lower.endsWith(".jpeg") || lower.endsWith(".gif") || lower.endsWith(".bmp")) {
				String key = params.containsKey("U") ? params.get("U") : path;
				int[] size = imageSize(params, key);
				send(ex, "image/png", png(size[0], size[1], key.hashCode()));
				return;
			}

			String name = lower.endsWith(".json") ? path.substring(0, path.length() - 5) : path;
			Map<String, Object> reply;
			byte[] json = null;
			int code = 200;
			synchronized (this) {
				if (post != null)
					formPosts.add(post);
				reply = answer(name.toLowerCase(Locale.ROOT), params, host);
				if (post != null) {
					String received = "Received " + post.fields.size() + " field(s) and " + post.files.size() + " file(s)";
					Map<String, Object> status = reply == null ? null : map(reply.get("StatusInfo"));
					if (reply == null)
						reply = status(true, received);
					else if (status != null && "".equals(status.get("Message"))) {
						status = new LinkedHashMap<String, Object>(status);
						status.put("Message", received);
						reply.put("StatusInfo", status);
					}
				}
				if (reply == null && lower.endsWith(".json")) {
					reply = status(false, "Unknown endpoint: " + path);
					code = 404;
				}
				if (reply != null) {
					StringBuilder out = new StringBuilder();
					Json.write(out, reply, host);
					json = out.toString().getBytes(StandardCharsets.UTF_8);
				}
			}
			if (json != null)
				send(ex, code, "application/json; charset=utf-8", json);
			else
				send(ex, "text/html; charset=utf-8", html(path, params, host).getBytes(StandardCharsets.UTF_8));
		} catch (Exception e) {
			StringBuilder out = new StringBuilder();
			Json.write(out, status(false, "Server error: " + e), null);
			send(ex, "application/json; charset=utf-8", out.toString().getBytes(StandardCharsets.UTF_8));
		}
	}

	private static void send(HttpExchange ex, String contentType, byte[] bytes) throws IOException {
		send(ex, 200, contentType, bytes);
	}

	private static void send(HttpExchange ex, int code, String contentType, byte[] bytes) throws IOException {
		ex.getResponseHeaders().set("Content-Type", contentType);
		ex.sendResponseHeaders(code, bytes.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(bytes);
		}
	}

	/** The JSON reply of an endpoint, or null when name is no JSON endpoint. */
	private Map<String, Object> answer(String name, Map<String, String> p, String host) {
		switch (name) {
		case "/content/zidlist": return home();
		case "/utility/notify": return notify(p);
		case "/content/ziditems": return channel(p);
		case "/content/zactionitem": return actionItem(value(p, "ID"));
		case "/content/share2actionitem": return actionItem(value(p, "AIID"));
		case "/content/list": return list(p);
		case "/content/show": return page(p, host);
		case "/action/show": return form(p);
		case "/action/catalog": return catalog(p);
		case "/content/dynapage": return found(entry("ModulePages", value(p, "DynaID")), "module page DynaID=" + value(p, "DynaID"), null);
		case "/content/newcheck": return newCheck(p);
		case "/passport/userlogin": return login(p);
		case "/passport/userreg": return register(p);
		case "/passport/userregauto": return registerAuto(p);
		case "/passport/userpswedit": return changePassword(p);
		case "/passport/usernameedit": return changeName(p);
		case "/apns/bind": return bind(p);
		case "/utility/update": return found(map(data.get("Update")), "update info", null);
		case "/pay/payget": return pay(p);
		default: return null;
		}
	}

	private Map<String, Object> home() {
		Map<String, Object> reply = status(true, "");
		reply.putAll(map(data.get("Home")));
		return reply;
	}

	private Map<String, Object> channel(Map<String, String> p) {
		String zid = value(p, "ZID");
		for (Object o : list(map(data.get("Home")).get("Channels"))) {
			Map<String, Object> channel = map(o);
			if (String.valueOf(channel.get("Id")).equals(zid)) {
				Map<String, Object> reply = status(true, "");
				reply.putAll(channel);
				return reply;
			}
		}
		return status(false, "Unknown channel ZID=" + zid);
	}

	private Map<String, Object> actionItem(String id) {
		Map<String, Object> item = entry("ActionItems", id);
		if (item == null)
			return status(false, "Unknown action item " + id);
		Map<String, Object> reply = status(true, "");
		reply.put("Item", item);
		return reply;
	}

	/** A content page; a Header.Html given as an object is sent as its JSON text (detail pages). */
	private Map<String, Object> page(Map<String, String> p, String host) {
		Map<String, Object> reply = found(lookup("Pages", p), "content page", p);
		Map<String, Object> header = map(reply.get("Header"));
		if (header != null && !(header.get("Html") instanceof String)) {
			header = new LinkedHashMap<String, Object>(header);
			StringBuilder text = new StringBuilder();
			Json.write(text, header.get("Html"), host);
			header.put("Html", text.toString());
			reply.put("Header", header);
		}
		return reply;
	}

	/**
	 * A form page; a field with a CatalogId and no Items gets the catalog's first choices. A page
	 * with Required (parameter names) answers a failure while one of them is empty.
	 */
	private Map<String, Object> form(Map<String, String> p) {
		Map<String, Object> reply = found(lookup("Forms", p), "form", p);
		for (Object key : list(reply.get("Required")))
			if (value(p, String.valueOf(key)).trim().isEmpty())
				return status(false, key + " is required");
		List<Object> fields = new ArrayList<Object>();
		for (Object o : list(reply.get("Items"))) {
			Map<String, Object> field = map(o);
			Object catalogId = field == null ? null : field.get("CatalogId");
			Map<String, Object> catalog = catalogId == null ? null : entry("Catalogs", String.valueOf(catalogId));
			if (catalog != null && !field.containsKey("Items")) {
				field = new LinkedHashMap<String, Object>(field);
				field.put("Items", catalog.containsKey("") ? catalog.get("") : new ArrayList<Object>());
			}
			fields.add(field);
		}
		if (reply.containsKey("Items"))
			reply.put("Items", fields);
		return reply;
	}

	/**
	 * One page of a list; CurrentPage 0 (the shake page) answers one random entry instead. Key
	 * keeps the rows whose Title or Summary contain it.
	 */
	private Map<String, Object> list(Map<String, String> p) {
		Map<String, Object> list = lookup("Lists", p);
		if (list == null)
			return status(false, "Unknown list ActionID=" + value(p, "ActionID") + " SourceID=" + value(p, "SourceID"));
		Map<String, Object> settings = map(data.get("Settings"));
		int size = (int) number(p.get("PageSize"), settings == null ? 10 : number(String.valueOf(settings.get("PageSize")), 10));
		if (size <= 0)
			size = 10;
		int page = (int) Math.max(0, number(p.get("CurrentPage"), 1));
		Map<String, Object> reply = status(true, "");
		reply.putAll(list);
		Map<String, Object> content = map(list.get("Content"));
		Map<String, Object> inner = content == null ? null : map(content.get("List"));
		String key = value(p, "Key").toLowerCase(Locale.ROOT);
		List<Object> groups = search(list(list.get("Groups")), key);
		List<Object> items = search(list(list.get("Items")), key);
		List<Object> rows = inner == null ? new ArrayList<Object>() : search(list(inner.get("Items")), key);
		int total = Math.max(rows.size(), Math.max(groups.size(), items.size()));
		int pageCount = Math.max(1, (total + size - 1) / size);
		if (list.containsKey("Groups"))
			reply.put("Groups", slice(groups, page, size));
		if (list.containsKey("Items"))
			reply.put("Items", slice(items, page, size));
		if (inner != null) {
			Map<String, Object> copy = new LinkedHashMap<String, Object>(inner);
			copy.put("Items", slice(rows, page, size));
			if (page == 0 || page >= pageCount)
				copy.remove("MoreItems");
			Map<String, Object> c = new LinkedHashMap<String, Object>(content);
			c.put("List", copy);
			reply.put("Content", c);
		}
		Map<String, Object> paging = new LinkedHashMap<String, Object>();
		paging.put("PageCount", (long) (page == 0 ? 1 : pageCount));
		paging.put("Current", (long) page);
		reply.put("Paging", paging);
		return reply;
	}

	private static List<Object> search(List<Object> rows, String key) {
		if (key.isEmpty())
			return rows;
		List<Object> found = new ArrayList<Object>();
		for (Object o : rows) {
			Map<String, Object> row = map(o);
			if (row != null && (String.valueOf(row.get("Title")) + " " + String.valueOf(row.get("Summary"))).toLowerCase(Locale.ROOT).contains(key))
				found.add(o);
		}
		return found;
	}

	private static List<Object> slice(List<Object> rows, int page, int size) {
		if (page == 0) {
			if (rows.isEmpty())
				return rows;
			return new ArrayList<Object>(Collections.singletonList(rows.get(ThreadLocalRandom.current().nextInt(rows.size()))));
		}
		long from = (long) (page - 1) * size;
		if (from >= rows.size())
			return new ArrayList<Object>();
		return new ArrayList<Object>(rows.subList((int) from, (int) Math.min(rows.size(), from + size)));
	}

	private Map<String, Object> catalog(Map<String, String> p) {
		Map<String, Object> catalog = entry("Catalogs", value(p, "CataLogID"));
		if (catalog == null)
			return status(false, "Unknown catalog CataLogID=" + value(p, "CataLogID"));
		String value = value(p, "CataValue");
		Map<String, Object> reply = status(true, "");
		reply.put("Items", catalog.containsKey(value) ? catalog.get(value) : new ArrayList<Object>());
		return reply;
	}

	/** The newest notices after LastID, at most PageSize of them. */
	private Map<String, Object> notify(Map<String, String> p) {
		long last = number(p.get("LastID"), 0);
		int size = (int) number(p.get("PageSize"), 1);
		List<Object> items = new ArrayList<Object>();
		for (Object o : list(data.get("Notices")))
			if (number(String.valueOf(map(o).get("Id")), 0) > last)
				items.add(o);
		Collections.reverse(items);
		Map<String, Object> reply = status(true, "");
		reply.put("Items", size > 0 && items.size() > size ? new ArrayList<Object>(items.subList(0, size)) : items);
		return reply;
	}

	/** Counts the new-content entries after LastID and answers the newest of them. */
	private Map<String, Object> newCheck(Map<String, String> p) {
		long last = number(p.get("LastID"), 0);
		int count = 0;
		Map<String, Object> newest = null;
		for (Object o : list(data.get("NewContent"))) {
			long id = number(String.valueOf(map(o).get("Id")), 0);
			if (id > last) {
				count++;
				if (newest == null || id > number(String.valueOf(newest.get("Id")), 0))
					newest = map(o);
			}
		}
		Map<String, Object> reply = status(true, "");
		reply.put("NewCount", (long) count);
		reply.put("LastId", newest == null ? String.valueOf(last) : String.valueOf(newest.get("Id")));
		if (newest != null) {
			reply.put("Content", newest.get("Content"));
			reply.put("ContentType", newest.get("ContentType"));
			reply.put("ContentId", newest.get("ContentId"));
		}
		return reply;
	}

	// ---- accounts ----

	private List<Object> users() {
		List<Object> users = list(data.get("Users"));
		if (!data.containsKey("Users"))
			data.put("Users", users);
		return users;
	}

	private Map<String, Object> user(String name) {
		for (Object o : users())
			if (String.valueOf(map(o).get("UserName")).equals(name))
				return map(o);
		return null;
	}

	/** The user named by the EncryptUserInfo param (the login string), or null. */
	private Map<String, Object> sessionUser(Map<String, String> p) {
		String info = p.get("EncryptUserInfo");
		if (info == null || !info.startsWith(TOKEN_PREFIX))
			return null;
		int end = info.indexOf('.');
		if (end < 0)
			return null;
		String hex = info.substring(TOKEN_PREFIX.length(), end);
		for (int i = 0; i < hex.length(); i++)
			if (Character.digit(hex.charAt(i), 16) < 0 || hex.length() % 2 != 0)
				return null;
		byte[] bytes = new byte[hex.length() / 2];
		for (int i = 0; i < bytes.length; i++)
			bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
		return user(new String(bytes, StandardCharsets.UTF_8));
	}

	private static String loginString(String name) {
		StringBuilder s = new StringBuilder(TOKEN_PREFIX);
		for (byte b : name.getBytes(StandardCharsets.UTF_8))
			s.append(String.format("%02x", b & 0xff));
		return s.append('.').toString();
	}

	private Map<String, Object> login(Map<String, String> p) {
		Map<String, Object> user = user(value(p, "u"));
		if (user == null || !String.valueOf(user.get("Password")).equals(value(p, "p")))
			return status(false, "Wrong user name or password");
		Map<String, Object> reply = status(true, "Logged in as " + user.get("UserName"));
		reply.put("LoginStr", loginString(String.valueOf(user.get("UserName"))));
		return reply;
	}

	private Map<String, Object> addUser(String name, String password, Map<String, String> p) {
		Map<String, Object> user = new LinkedHashMap<String, Object>();
		user.put("Id", (long) (users().size() + 1));
		user.put("UserName", name);
		user.put("Password", password);
		user.put("DevName", value(p, "DevName"));
		user.put("Phone", value(p, "phone"));
		user.put("Mail", value(p, "mail"));
		users().add(user);
		return user;
	}

	/** Registration with a chosen name (u, p, and optionally phone and mail). */
	private Map<String, Object> register(Map<String, String> p) {
		String name = value(p, "u").trim();
		if (name.isEmpty() || value(p, "p").isEmpty())
			return status(false, "User name and password are required");
		if (user(name) != null)
			return status(false, "The user name " + name + " is taken");
		addUser(name, value(p, "p"), p);
		Map<String, Object> reply = status(true, "Registered " + name);
		reply.put("LoginStr", loginString(name));
		reply.put("LoginString", loginString(name));
		reply.put("UserName", name);
		reply.put("Password", value(p, "p"));
		return reply;
	}

	private Map<String, Object> registerAuto(Map<String, String> p) {
		int n = users().size() + 1;
		String name = "user" + n;
		while (user(name) != null)
			name = "user" + (++n);
		String password = String.format("%06d", ThreadLocalRandom.current().nextInt(1000000));
		addUser(name, password, p);
		Map<String, Object> reply = status(true, "Registered " + name);
		reply.put("LoginString", loginString(name));
		reply.put("UserName", name);
		reply.put("Password", password);
		return reply;
	}

	private Map<String, Object> changePassword(Map<String, String> p) {
		Map<String, Object> user = sessionUser(p);
		if (user == null)
			return status(false, "Not logged in");
		if (!String.valueOf(user.get("Password")).equals(value(p, "OldPassWord")))
			return status(false, "The old password is wrong");
		if (value(p, "NewPassWord").isEmpty())
			return status(false, "The new password is empty");
		user.put("Password", value(p, "NewPassWord"));
		return status(true, "Password changed");
	}

	private Map<String, Object> changeName(Map<String, String> p) {
		Map<String, Object> user = sessionUser(p);
		if (user == null)
			return status(false, "Not logged in");
		if (!String.valueOf(user.get("Password")).equals(value(p, "PassWord")))
			return status(false, "The password is wrong");
		String name = value(p, "NewUserName").trim();
		if (name.isEmpty())
			return status(false, "The new user name is empty");
		if (user(name) != null && user(name) != user)
			return status(false, "The user name " + name + " is taken");
		user.put("UserName", name);
		Map<String, Object> reply = status(true, "User name changed to " + name);
		reply.put("LoginStr", loginString(name));
		return reply;
	}

	private Map<String, Object> bind(Map<String, String> p) {
		String token = value(p, "TOKEN");
		if (token.isEmpty())
			return status(false, "No token");
		Map<String, Object> user = sessionUser(p);
		pushTokens.put(token, user == null ? "" : String.valueOf(user.get("UserName")));
		return status(true, "Bound");
	}

	/** Stores an order for the paid item and answers its order string. */
	private Map<String, Object> pay(Map<String, String> p) {
		Map<String, Object> pay = map(data.get("Pay"));
		Map<String, Object> goods = lookup("PayGoods", p);
		if (goods == null)
			return status(false, "Nothing to pay for ActionID=" + value(p, "ActionID"));
		String payType = value(p, "PayType");
		Map<String, Object> order = new LinkedHashMap<String, Object>();
		String orderNo = String.format("%014d", 20240000000000L + orders.size() + 1);
		order.put("OrderNo", orderNo);
		for (String key : Arrays.asList("ActionID", "SourceID", "ZID", "PayType", "UIControl"))
			order.put(key, value(p, key));
		Map<String, Object> user = sessionUser(p);
		order.put("UserName", user == null ? "" : String.valueOf(user.get("UserName")));
		order.put("Subject", goods.get("Subject"));
		order.put("Price", goods.get("Price"));
		String info = payType.equals("2") ? orderNo
				: "partner=\"" + pay.get("Partner") + "\"&out_trade_no=\"" + orderNo + "\"&subject=\"" + goods.get("Subject")
						+ "\"&total_fee=\"" + goods.get("Price") + "\"&sign_type=\"RSA\"&sign=\"\"";
		order.put("OrderInfo", info);
		orders.add(order);
		Map<String, Object> reply = status(true, "");
		reply.put("OrderInfo", info);
		reply.put("SignKey", pay.get("SignKey"));
		return reply;
	}

	// ---- data access ----

	private static Map<String, Object> status(boolean ok, String message) {
		Map<String, Object> status = new LinkedHashMap<String, Object>();
		status.put("Status", ok ? "1" : "0");
		status.put("Message", message);
		Map<String, Object> reply = new LinkedHashMap<String, Object>();
		reply.put("StatusInfo", status);
		return reply;
	}

	/** The entry as a reply with a success status, or a failure naming what was not found. */
	private static Map<String, Object> found(Map<String, Object> entry, String what, Map<String, String> p) {
		if (entry == null)
			return status(false, "Unknown " + what + (p == null ? "" : " ActionID=" + value(p, "ActionID") + " SourceID=" + value(p, "SourceID")));
		Map<String, Object> reply = status(true, "");
		reply.putAll(entry);
		return reply;
	}

	private Map<String, Object> entry(String table, String key) {
		Map<String, Object> t = map(data.get(table));
		return t == null || key == null ? null : map(t.get(key));
	}

	/** The table's entry "ActionID:SourceID", else "ActionID". */
	private Map<String, Object> lookup(String table, Map<String, String> p) {
		String action = value(p, "ActionID");
		String source = value(p, "SourceID");
		Map<String, Object> found = source.isEmpty() ? null : entry(table, action + ":" + source);
		return found != null ? found : entry(table, action);
	}

	@SuppressWarnings("unchecked")
	private static Map<String, Object> map(Object o) {
		return o instanceof Map ? (Map<String, Object>) o : null;
	}

	@SuppressWarnings("unchecked")
	private static List<Object> list(Object o) {
		return o instanceof List ? (List<Object>) o : new ArrayList<Object>();
	}

	private static String value(Map<String, String> p, String key) {
		String v = p.get(key);
		return v == null ? "" : v;
	}

	private static long number(String s, long otherwise) {
		try {
			return s == null ? otherwise : Long.parseLong(s.trim());
		} catch (NumberFormatException e) {
			return otherwise;
		}
	}

	/** Adds name=value pairs; a repeated name keeps its last non-empty value. */
	private static void parseQuery(String query, Map<String, String> params) {
		if (query == null)
			return;
		for (String pair : query.split("&")) {
			if (pair.isEmpty())
				continue;
			int eq = pair.indexOf('=');
			String name = decode(eq < 0 ? pair : pair.substring(0, eq));
			String value = eq < 0 ? "" : decode(pair.substring(eq + 1));
			if (!value.isEmpty() || !params.containsKey(name))
				params.put(name, value);
		}
	}

	private static String decode(String s) {
		try {
			return URLDecoder.decode(s, "UTF-8");
		} catch (IllegalArgumentException | IOException e) {
			return s;
		}
	}

	// ---- multipart ----

	private static FormPost parseMultipart(String path, String contentType, byte[] body) {
		Map<String, String> fields = new LinkedHashMap<String, String>();
		List<Upload> files = new ArrayList<Upload>();
		Matcher m = Pattern.compile("(?i)boundary=\"?([^\";]+)\"?").matcher(contentType);
		if (m.find()) {
			byte[] delimiter = ("--" + m.group(1).trim()).getBytes(StandardCharsets.ISO_8859_1);
			int pos = indexOf(body, delimiter, 0);
			while (pos >= 0) {
				int start = pos + delimiter.length;
				if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-')
					break;
				if (start + 1 < body.length && body[start] == '\r' && body[start + 1] == '\n')
					start += 2;
				int next = indexOf(body, delimiter, start);
				if (next < 0)
					break;
				int end = next >= start + 2 && body[next - 2] == '\r' && body[next - 1] == '\n' ? next - 2 : next;
				int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
				if (headersEnd >= 0 && headersEnd <= end) {
					String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
					byte[] content = Arrays.copyOfRange(body, Math.min(headersEnd + 4, end), end);
					Matcher name = DISPOSITION_NAME.matcher(headers);
					Matcher file = DISPOSITION_FILE.matcher(headers);
					String fieldName = name.find() ? name.group(1) : "";
					if (file.find()) {
						Matcher type = Pattern.compile("(?im)^content-type:\\s*(.+)$").matcher(headers);
						files.add(new Upload(fieldName, decode(file.group(1)), type.find() ? type.group(1).trim() : "", content));
					} else {
						fields.put(fieldName, new String(content, StandardCharsets.UTF_8));
					}
				}
				pos = next;
			}
		}
		return new FormPost(path, fields, files);
	}

	private static int indexOf(byte[] data, byte[] pattern, int from) {
		outer:
		for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
			for (int j = 0; j < pattern.length; j++)
				if (data[i + j] != pattern[j])
					continue outer;
			return i;
		}
		return -1;
	}

	// ---- images and pages ----

	/** LimitWidth/LimitHeight, else a "WxH" in the image URL, else 32x32; at most 256 each way. */
	private static int[] imageSize(Map<String, String> p, String url) {
		int w = (int) number(p.get("LimitWidth"), 0);
		int h = (int) number(p.get("LimitHeight"), 0);
		Matcher m = SIZE.matcher(url);
		if (w <= 0 && h <= 0 && m.find()) {
			w = Integer.parseInt(m.group(1));
			h = Integer.parseInt(m.group(2));
		}
		if (w <= 0)
			w = h > 0 ? h : 32;
		if (h <= 0)
			h = w;
		return new int[] {Math.min(w, 256), Math.min(h, 256)};
	}

	/** A solid-colour RGB PNG; the colour comes from seed. */
	static byte[] png(int width, int height, int seed) {
		int rgb = 0x404040 | (seed * 0x9E3779B1 >>> 8) & 0xBFBFBF;
		byte[] raw = new byte[height * (1 + width * 3)];
		for (int y = 0, i = 0; y < height; y++) {
			raw[i++] = 0;
			for (int x = 0; x < width; x++) {
				raw[i++] = (byte) (rgb >> 16);
				raw[i++] = (byte) (rgb >> 8);
				raw[i++] = (byte) rgb;
			}
		}
		Deflater deflater = new Deflater();
		deflater.setInput(raw);
		deflater.finish();
		ByteArrayOutputStream idat = new ByteArrayOutputStream();
		byte[] buf = new byte[4096];
		while (!deflater.finished())
			idat.write(buf, 0, deflater.deflate(buf));
		deflater.end();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		out.writeBytes(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
		byte[] header = new byte[13];
		putInt(header, 0, width);
		putInt(header, 4, height);
		header[8] = 8;
		header[9] = 2;
		chunk(out, "IHDR", header);
		chunk(out, "IDAT", idat.toByteArray());
		chunk(out, "IEND", new byte[0]);
		return out.toByteArray();
	}

	private static void chunk(ByteArrayOutputStream out, String type, byte[] content) {
		byte[] b = new byte[4];
		putInt(b, 0, content.length);
		out.writeBytes(b);
		byte[] t = type.getBytes(StandardCharsets.ISO_8859_1);
		out.writeBytes(t);
		out.writeBytes(content);
		CRC32 crc = new CRC32();
		crc.update(t);
		crc.update(content);
		putInt(b, 0, (int) crc.getValue());
		out.writeBytes(b);
	}

	private static void putInt(byte[] b, int at, int v) {
		b[at] = (byte) (v >>> 24);
		b[at + 1] = (byte) (v >>> 16);
		b[at + 2] = (byte) (v >>> 8);
		b[at + 3] = (byte) v;
	}

	/** The page of the data file's HtmlPages for the path, else a small page naming it. */
	private String html(String path, Map<String, String> p, String host) {
		synchronized (this) {
			Map<String, Object> pages = map(data.get("HtmlPages"));
			Object page = pages == null ? null : pages.get(path);
			if (page instanceof String)
				return ((String) page).replace("{host}", host);
		}
		String title = path.toLowerCase(Locale.ROOT).endsWith("jump.aspx") ? "Jump" : path;
		StringBuilder s = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>")
				.append(escape(title)).append("</title></head><body><h1>").append(escape(title)).append("</h1><ul>");
		for (Map.Entry<String, String> e : p.entrySet())
			if (!e.getValue().isEmpty())
				s.append("<li>").append(escape(e.getKey())).append(" = ").append(escape(e.getValue())).append("</li>");
		return s.append("</ul></body></html>").toString();
	}

	private static String escape(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}
}
