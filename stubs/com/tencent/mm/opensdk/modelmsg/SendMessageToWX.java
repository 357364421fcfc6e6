// Stand-in for the WeChat SDK's SendMessageToWX.
package com.tencent.mm.opensdk.modelmsg;

public class SendMessageToWX {
    public static class Req {
        public WXMediaMessage message;

        public int scene;
    }
}
