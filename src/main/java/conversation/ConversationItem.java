package conversation;

import com.netease.yunxin.kit.chatkit.model.ConversationInfo;

/**
 * One row of the conversation list: the IM conversation plus the page route, the row view type
 * and the one parameter (key and value) handed to that page when the row is opened.
 */
public class ConversationItem {
    public final ConversationInfo info;
    public String router;
    public int viewType;
    public String paramKey;
    public String param;

    public ConversationItem(ConversationInfo info) {
        this.info = info;
    }

    public ConversationItem(ConversationInfo info, String router, int viewType, String paramKey, String param) {
        this.info = info;
        this.router = router;
        this.viewType = viewType;
        this.paramKey = paramKey;
        this.param = param;
    }
}
