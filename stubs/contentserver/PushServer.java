package contentserver;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The push-server replacement for the socket push service (cn.zhui.push.TuisongService): a TCP
 * server on 127.0.0.1. A client registers with command 1 (int SoftID, long last pushed id) and is
 * answered with a token; the server then asks the content-server replacement on 127.0.0.1
 * (/content/NewCheck) for that app's new content every second and sends the newest as a command 2
 * frame (ints SCID 0 and SoftID, long NewLastID, ints ZhuiType and ZhuiID, content as modified
 * UTF-8). Frame: byte hand (1 client, 2 answer, 3 push), short version, short cmdId, short
 * randomId (the answer repeats the request's), 32 bytes MD5 (hex of the body), int time, short
 * length, body.
 */
public final class PushServer {

	public static final int DEFAULT_PORT = 18090;

	private final ServerSocket server;
	private final int contentPort;
	private final List<String> tokens = new ArrayList<String>();

	private PushServer(int port, int contentPort) throws IOException {
		this.server = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
		this.contentPort = contentPort;
		Thread accept = new Thread(this::accept, "push-server");
		accept.setDaemon(true);
		accept.start();
	}

	/** Starts on 127.0.0.1:port (0: any free port), asking the content server on 127.0.0.1:contentPort. */
	public static PushServer start(int port, int contentPort) throws IOException {
		return new PushServer(port, contentPort);
	}

	public int port() {
		return server.getLocalPort();
	}

	public void stop() {
		try {
			server.close();
		} catch (IOException e) {
		}
	}

	/** The tokens given to clients so far, oldest first. */
	public List<String> tokens() {
		synchronized (tokens) {
			return new ArrayList<String>(tokens);
		}
	}

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
		int contentPort = args.length > 1 ? Integer.parseInt(args[1]) : ContentServer.DEFAULT_PORT;
		PushServer s = start(port, contentPort);
		System.out.println("push server on 127.0.0.1:" + s.port() + ", content from 127.0.0.1:" + contentPort);
	}

	private void accept() {
		while (!server.isClosed()) {
			try {
				Socket client = server.accept();
				Thread serve = new Thread(() -> serve(client), "push-client");
				serve.setDaemon(true);
				serve.start();
			} catch (IOException e) {
				return;
			}
		}
	}

	@SuppressWarnings("unchecked")
	private void serve(Socket client) {
		try (Socket s = client) {
			DataInputStream in = new DataInputStream(s.getInputStream());
			in.readByte();
			in.readShort();
			short cmdId = in.readShort();
			short randomId = in.readShort();
			in.readFully(new byte[36]);
			byte[] body = new byte[in.readShort()];
			in.readFully(body);
			if (cmdId != 1)
				return;
			DataInputStream register = new DataInputStream(new ByteArrayInputStream(body));
			int softId = register.readInt();
			long lastId = register.readLong();
			String token;
			synchronized (tokens) {
				token = "TS" + softId + "-" + (tokens.size() + 1);
				tokens.add(token);
			}
			send(s, 2, 1, randomId, token.getBytes(StandardCharsets.US_ASCII));
			s.setSoTimeout(1000);
			while (!server.isClosed()) {
				Map<String, Object> reply = (Map<String, Object>) Json.parse(get("/content/NewCheck.json?ZID=0&LastID=" + lastId + "&SoftID=" + softId));
				if (((Number) reply.get("NewCount")).longValue() > 0) {
					lastId = Long.parseLong(String.valueOf(reply.get("LastId")));
					ByteArrayOutputStream bytes = new ByteArrayOutputStream();
					DataOutputStream push = new DataOutputStream(bytes);
					push.writeInt(0);
					push.writeInt(softId);
					push.writeLong(lastId);
					push.writeInt(((Number) reply.get("ContentType")).intValue());
					push.writeInt(((Number) reply.get("ContentId")).intValue());
					push.writeUTF(String.valueOf(reply.get("Content")));
					send(s, 3, 2, (short) 0, bytes.toByteArray());
				}
				try {
					if (in.read() < 0)
						return;
				} catch (SocketTimeoutException e) {
				}
			}
		} catch (IOException e) {
		}
	}

	private String get(String path) throws IOException {
		try (InputStream in = new URL("http://127.0.0.1:" + contentPort + path).openStream()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	private static void send(Socket s, int hand, int cmdId, short randomId, byte[] body) throws IOException {
		ByteArrayOutputStream frame = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(frame);
		out.writeByte(hand);
		out.writeShort(1);
		out.writeShort(cmdId);
		out.writeShort(randomId);
		StringBuilder md5 = new StringBuilder();
		try {
			for (byte b : MessageDigest.getInstance("MD5").digest(body))
				md5.append(String.format("%02x", b));
		} catch (NoSuchAlgorithmException e) {
			throw new IOException(e);
		}
		out.writeBytes(md5.toString());
		out.writeInt((int) (System.currentTimeMillis() / 1000));
		out.writeShort(body.length);
		out.write(body);
		s.getOutputStream().write(frame.toByteArray());
	}
}
