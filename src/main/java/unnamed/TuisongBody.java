/*
 * Reads one frame body of exactly length bytes from the stream, then decodes it by command id. Any
 * other command consumes the bytes but leaves both fields null.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;

/**
 * Body of a push frame: the token the push server gives (command 1), or one new-content message
 * (command 2: ints SCID and SoftID, long NewLastID, ints ZhuiType and ZhuiID, then the content as
 * modified UTF-8).
 */
public final class TuisongBody {
	public String token;
	public NewContentInfo content;

	public TuisongBody(TuisongMessage msg, DataInputStream in, short cmdId, short length) throws IOException {
		byte[] data = new byte[length];
		// readFully consumes the whole body first, so the stream stays aligned on the next frame
		// even for an unknown command. A stream that ends early throws EOFException.
		in.readFully(data);
		if (cmdId == 1) {
			token = new String(data, "US-ASCII");
		} else if (cmdId == 2) {
			// Decoding from a copy of the body keeps the field reads inside this frame's bytes.
			DataInputStream body = new DataInputStream(new ByteArrayInputStream(data));
			content = new NewContentInfo();
			content.scId = body.readInt();
			content.softId = body.readInt();
			content.newLastId = body.readLong();
			content.zhuiType = body.readInt();
			content.zhuiId = body.readInt();
			content.newContent = body.readUTF();
		}
	}
}
