// Stands in for the NetEase NIM IM SDK (native + IM server; not on Maven Central): audio/video call record attachment (type 1 = audio, 2 = video).
package com.netease.nimlib.sdk.msg.attachment;

public class NetCallAttachment implements MsgAttachment {
    private final int type;

    public NetCallAttachment(int type) { this.type = type; }

    public int getType() { return type; }

    @Override
    public String toJson(boolean send) { return "{\"type\":" + type + "}"; }
}
