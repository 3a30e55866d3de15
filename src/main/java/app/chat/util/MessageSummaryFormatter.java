/*
 * Turns a conversation's latest message into one line of preview text. Plain text, and custom
 * messages, pass their content through. Other known message types map to localized resource
 * strings. A null context or conversation gives an empty string.
 */
package app.chat.util;

import android.content.Context;

import com.media.mall.R;
import com.netease.nimlib.sdk.msg.attachment.NetCallAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.yunxin.kit.chatkit.model.ConversationInfo;
import com.netease.yunxin.kit.corekit.im.model.AttachmentContent;

/**
 * 格式化消息摘要，根据消息类型显示不同的提示文本
 */
public class MessageSummaryFormatter {

    /**
     * 根据消息类型返回摘要文本
     */
    public String getMessageSummary(Context context, ConversationInfo conversationBean) {
        if (conversationBean != null && context != null) {
            MsgTypeEnum type = conversationBean.getMsgType();
            // A null message type would throw here, because switching on a null enum reference
            // raises a NullPointerException.
            switch(type) {
            case text:
                return conversationBean.getContent();
            case image:
                return context.getString(R.string.msg_type_image);
            case audio:
                return context.getString(R.string.msg_type_audio);
            case video:
                return context.getString(R.string.msg_type_video);
            case location:
                return context.getString(R.string.msg_type_location);
            case file:
                return context.getString(R.string.msg_type_file);
            case notification:
                return context.getString(R.string.msg_type_notification);
            case nrtc_netcall:
                NetCallAttachment attachment = (NetCallAttachment)conversationBean.getAttachment();
                int rtcType = attachment.getType();
                // Type 1 selects the audio-call label; any other value, for example 2, selects the
                // video-call label.
                return rtcType == 1 ? context.getString(R.string.msg_type_rtc_audio) : context.getString(R.string.msg_type_rtc_video);
            case tip:
                return context.getString(R.string.msg_type_tip);
            case custom:
                String content = conversationBean.getContent();
                // When the attachment is an AttachmentContent, its own content is used; otherwise
                // the raw message content is returned.
                return conversationBean.getAttachment() instanceof AttachmentContent ? ((AttachmentContent)conversationBean.getAttachment()).getContent() : content;
            default:
                // Any type without its own case here falls back to the msg_type_no_tips string.
                return context.getString(R.string.msg_type_no_tips);
            }
        } else {
            return "";
        }
    }
}
