package app.chat.util;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import conversation.ConversationItem;

import com.netease.yunxin.kit.chatkit.model.ConversationInfo;
import com.netease.yunxin.kit.common.ui.viewholder.BaseViewHolder;

/**
 * 创建消息项的工厂接口
 */
public interface ConversationItemFactory {

    /**
     * 根据类型获取消息项的viewType
     */
    int getViewType(ConversationItem item);

    /**
     * 创建消息项目实例
     */
    ConversationItem createItem(ConversationInfo conversationBean);

    /**
     * 创建消息项目的ViewHolder
     */
    BaseViewHolder<ConversationItem> createViewHolder(@NonNull ViewGroup parent, int viewType);
}
