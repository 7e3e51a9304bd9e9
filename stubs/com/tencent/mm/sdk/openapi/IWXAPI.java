package com.tencent.mm.sdk.openapi;

/**
 * Stand-in for the WeChat SDK's API handle (outside code that can't be had here): it reports
 * WeChat as not installed and sends nothing.
 */
public interface IWXAPI {
    boolean isWXAppInstalled();

    boolean sendReq(BaseReq req);
}
