package com.tencent.mm.sdk.openapi;

/**
 * Stand-in for the WeChat SDK's media message (outside code that can't be had here): title,
 * description, thumbnail and the shared object.
 */
public class WXMediaMessage {
    /** The shared content of a message. */
    public interface IMediaObject {
    }

    public IMediaObject mediaObject;
    public String title;
    public String description;
    public byte[] thumbData;

    public WXMediaMessage(IMediaObject object) {
        this.mediaObject = object;
    }
}
