package com.tencent.mm.sdk.openapi;

/**
 * Stand-in for the WeChat SDK's web page object (outside code that can't be had here).
 */
public class WXWebpageObject implements WXMediaMessage.IMediaObject {
    public String webpageUrl;
}
