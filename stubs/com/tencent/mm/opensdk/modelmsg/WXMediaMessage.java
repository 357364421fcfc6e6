// Stand-in for the WeChat SDK's WXMediaMessage.
package com.tencent.mm.opensdk.modelmsg;

public class WXMediaMessage {
    public WXImageObject mediaObject;

    public byte[] thumbData;

    public WXMediaMessage(WXImageObject mediaObject) {
        this.mediaObject = mediaObject;
    }
}
