// Stands in for the NetEase NIM IM SDK (native + IM server; not on Maven Central): a message attachment.
package com.netease.nimlib.sdk.msg.attachment;

import java.io.Serializable;

public interface MsgAttachment extends Serializable {
    String toJson(boolean send);
}
