/*
 * Turns each chat-SDK conversation record into a list item and builds its row holder. createItem
 * tags one-to-one sessions with P2P_TYPE and team or super-team sessions with TEAM_TYPE, and gives
 * each a page route and the contact id under the "chat_account_id" key. getViewType reads that tag
 * back for the adapter. createViewHolder uses the tag to pick a team or a one-to-one holder,
 * inflating one shared binding for both.
 */
package com.media.hvfp.mall.msg.nim;

import conversation.ConversationItem;
import app.chat.util.ConversationItemFactory;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.media.hvfp.mall.databinding.ConversationViewHolderBinding;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.yunxin.kit.chatkit.model.ConversationInfo;
import com.netease.yunxin.kit.common.ui.viewholder.BaseViewHolder;

public class ConversationItemProvider implements ConversationItemFactory {

    @Override
    public int getViewType(ConversationItem item) {
        return item.viewType;
    }

    @Override
    public ConversationItem createItem(ConversationInfo conversationInfo) {
        // Built up front but returned only when the session type is none of P2P, Team or
        // SUPER_TEAM, so such items keep whatever view type the one-argument constructor leaves.
        ConversationItem item = new ConversationItem(conversationInfo);
        if (conversationInfo.getSessionType() == SessionTypeEnum.P2P) {
            return new ConversationItem(conversationInfo, "imkit://chat/p2pChat.page", ConversationConstants.ConversationViewTypes.P2P_TYPE, "chat_account_id", conversationInfo.getContactId());
        } else if (conversationInfo.getSessionType() == SessionTypeEnum.Team ||
                conversationInfo.getSessionType() == SessionTypeEnum.SUPER_TEAM) {
            return new ConversationItem(conversationInfo, "imkit://chat/teamChat.page", ConversationConstants.ConversationViewTypes.TEAM_TYPE, "chat_account_id", conversationInfo.getContactId());
        }
        return item;
    }

    @Override
    public BaseViewHolder<ConversationItem> createViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        ConversationViewHolderBinding binding = ConversationViewHolderBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        // Every other view type, including P2P_TYPE and the fallback item's type, falls through to
        // the one-to-one holder.
        if (viewType == ConversationConstants.ConversationViewTypes.TEAM_TYPE) {
            return new ConversationTeamViewHolder(binding);
        }
        return new ConversationP2PViewHolder(binding);
    }
}
