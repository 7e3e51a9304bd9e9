/*
 * Decodes a push message from a byte array. The layout is a header byte, then version, command id
 * and random id, a 32-byte ASCII digest, a time and a body length. A body is parsed only when that
 * length is positive. The random id is used to remove matching entries from TuisongService's
 * pending list. Parsed values stay in the public fields for callers to read after parse returns.
 * If the input runs short, the IOException is printed and the fields read up to that point stay
 * set.
 */
package unnamed;

import cn.zhui.push.TuisongService;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;

import norrinix.client1729098.MyApplication;
import norrinix.client1729098.R;

public final class TuisongMessage
{

    /**
     * Fields are assigned as they are read, so a partial parse updates the earlier fields and
     * leaves the later ones as they were from any previous call.
     */
    public final void parse(byte data[])
    {
        ByteArrayInputStream bytearrayinputstream = new ByteArrayInputStream(data);
        DataInputStream datainputstream = new DataInputStream(bytearrayinputstream);
        try
        {
            AppLog.logDebug("TuisongService", "getMsgData");
            // DataInputStream reads multi-byte values in big-endian order, as DataOutputStream
            // writes them.
            headerType = datainputstream.readByte();
            AppLog.logDebug("TuisongService", (new StringBuilder()).append("hand = ").append(headerType).toString());
            // only header types 2 and 3 carry a message
            if(headerType != 2 && headerType != 3)
            {
                datainputstream.close();
                bytearrayinputstream.close();
            } else
            {
                version = datainputstream.readShort();
                AppLog.logDebug("TuisongService", (new StringBuilder()).append("vison = ").append(version).toString());
                cmdId = datainputstream.readShort();
                AppLog.logDebug("TuisongService", (new StringBuilder()).append("cmdID = ").append(cmdId).toString());
                randomId = datainputstream.readShort();
                AppLog.logDebug("TuisongService", (new StringBuilder()).append("randomID = ").append(randomId).toString());
                // The digest has a fixed size of 32 bytes, read one at a time; readByte throws
                // EOFException if fewer remain, and the catch below handles it.
                byte md5Bytes[] = new byte[32];
                for(int k = 0; k < md5Bytes.length; k++)
                    md5Bytes[k] = datainputstream.readByte();

                // Prints an empty line only when the debugLog string resource equals 1.
                if(MyApplication.instance.getString(R.string.debugLog).equals("1"))
                    System.out.println();
                try
                {
                    // The digest bytes are kept as ASCII text.
                    md5 = new String(md5Bytes, "US-ASCII");
                }
                catch(UnsupportedEncodingException unsupportedencodingexception)
                {
                    unsupportedencodingexception.printStackTrace();
                }
                AppLog.logDebug("TuisongService", (new StringBuilder()).append("MD5 = ").append(md5).toString());
                // time is a 4-byte int and length a 2-byte short, so a declared length above 32767
                // reads as negative and skips the body.
                time = datainputstream.readInt();
                AppLog.logDebug("TuisongService", (new StringBuilder()).append("time = ").append(time).toString());
                length = datainputstream.readShort();
                AppLog.logDebug("TuisongService", (new StringBuilder()).append("length = ").append(length).toString());
                // TuisongBody continues reading the same stream, positioned right after the length
                // field, and also receives the command id and length.
                if(length > 0)
                    body = new TuisongBody(this, datainputstream, cmdId, length);
                // drop pending messages answered by this one
                for(int i = 0; i < TuisongService.pendingMessages.size(); i++)
                    if(randomId == ((AppLog)TuisongService.pendingMessages.elementAt(i)).messageId)
                    {
                        AppLog.logDebug("TuisongService", "removeMsg");
                        // Removes the pending entry whose messageId matched this message's random
                        // id.
                        TuisongService.pendingMessages.remove(i);
                    }

                AppLog.logDebug("TuisongService", (new StringBuilder()).append("MSG size = ").append(TuisongService.pendingMessages.size()).toString());
                // Logs a separator line that marks the end of each parsed message.
                AppLog.logDebug("TuisongService", "--------------\u534E\u4E3D\u4E3D\u7684\u5206\u5272\u7EBF--------------");
            }
        }
        catch(IOException ioexception)
        {
            ioexception.printStackTrace();
        }
    }

    public short version;
    public short cmdId;
    public short randomId;
    public String md5;
    public int time;
    public TuisongBody body;
    private byte headerType;
    private short length;
}
