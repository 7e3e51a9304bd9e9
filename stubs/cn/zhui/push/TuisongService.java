package cn.zhui.push;

import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;
import java.security.MessageDigest;
import java.util.Vector;

import norrinix.client1729098.main;
import unnamed.AppLog;
import unnamed.NewContentInfo;
import unnamed.PushServiceStarter;
import unnamed.TuisongMessage;

/**
 * Stand-in for the socket push service of the outside push library (PushType "socket"). It
 * connects to the push server named by the service's meta-data "PushServer" (host:port, always
 * 127.0.0.1 here), registers with command 1 (int SoftID, long last pushed id), takes the token of
 * the answer into main.tsid and has the app bind it, then broadcasts every new-content frame
 * (command 2) as "android.cn.zhui.push" + SoftID with the extras BootReceiver reads.
 * Frame: byte hand, short version, short cmdId, short randomId, 32 bytes MD5 (hex of the body),
 * int time, short length, body; the server's frames have hand 2 (answer) or 3 (push).
 */
public class TuisongService extends Service {

	public static Vector pendingMessages = new Vector();

	private static short nextId;

	private Socket socket;
	private Thread reader;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		if (reader == null || !reader.isAlive()) {
			reader = new Thread(this::connect);
			reader.start();
		}
		return START_STICKY;
	}

	@Override
	public void onDestroy() {
		close();
		super.onDestroy();
	}

	private void connect() {
		try {
			Bundle meta = getPackageManager().getServiceInfo(new ComponentName(this, TuisongService.class),
					PackageManager.GET_META_DATA).metaData;
			String[] server = meta.getString("PushServer").split(":");
			int softId = Integer.parseInt(meta.getString("SoftID"));
			SharedPreferences prefs = getSharedPreferences("cn.zhui.push", MODE_PRIVATE);
			synchronized (this) {
				socket = new Socket(server[0], Integer.parseInt(server[1]));
			}
			DataInputStream in = new DataInputStream(socket.getInputStream());
			ByteArrayOutputStream payload = new ByteArrayOutputStream();
			DataOutputStream body = new DataOutputStream(payload);
			body.writeInt(softId);
			body.writeLong(prefs.getLong("LastID", 0));
			AppLog register = new AppLog(++nextId, (short) 1, payload.toByteArray());
			pendingMessages.add(register);
			send(register);
			while (true) {
				byte[] head = new byte[45];
				in.readFully(head);
				byte[] frame = new byte[45 + (((head[43] & 0xFF) << 8) | (head[44] & 0xFF))];
				System.arraycopy(head, 0, frame, 0, 45);
				in.readFully(frame, 45, frame.length - 45);
				TuisongMessage msg = new TuisongMessage();
				msg.parse(frame);
				if (msg.body != null && msg.cmdId == 1) {
					main.tsid = msg.body.token;
					new Thread(new PushServiceStarter(this)).start();
				} else if (msg.body != null && msg.cmdId == 2) {
					NewContentInfo info = msg.body.content;
					prefs.edit().putLong("LastID", info.newLastId).commit();
					Intent intent = new Intent("android.cn.zhui.push" + info.softId);
					intent.putExtra("SCID", info.scId);
					intent.putExtra("SoftID", info.softId);
					intent.putExtra("NewLastID", info.newLastId);
					intent.putExtra("NewContent", info.newContent);
					intent.putExtra("ZhuiType", info.zhuiType);
					intent.putExtra("ZhuiID", info.zhuiId);
					sendBroadcast(intent);
				}
			}
		} catch (Exception e) {
			Log.d("TuisongService", "push connection ended: " + e);
		} finally {
			close();
		}
	}

	private void send(AppLog msg) throws Exception {
		ByteArrayOutputStream frame = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(frame);
		out.writeByte(1);
		out.writeShort(1);
		out.writeShort(msg.category);
		out.writeShort((short) msg.messageId);
		StringBuilder md5 = new StringBuilder();
		for (byte b : MessageDigest.getInstance("MD5").digest(msg.payload))
			md5.append(String.format("%02x", b));
		out.writeBytes(md5.toString());
		out.writeInt(msg.timestamp);
		out.writeShort(msg.payload.length);
		out.write(msg.payload);
		socket.getOutputStream().write(frame.toByteArray());
	}

	private synchronized void close() {
		try {
			if (socket != null)
				socket.close();
		} catch (IOException e) {
		}
	}
}
