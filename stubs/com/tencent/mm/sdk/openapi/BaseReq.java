package com.tencent.mm.sdk.openapi;

/**
 * Stand-in for the WeChat SDK's request base class (outside code that can't be had here).
 */
public abstract class BaseReq {
    public String transaction;
}
