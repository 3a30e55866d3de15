/*
 * Constants for the conversation list: integer view-type codes that choose a row layout and a
 * holder, string action keys for pinning or deleting a conversation, and a module label.
 */
package com.media.hvfp.mall.msg.nim;

/**
 * 消息页面相关常量
 */
public class ConversationConstants {

    /**
     * 视图类型
     */
    public static class ConversationViewTypes {
        //账号
        public static final int P2P_TYPE = 0x01;
        //群组
        public static final int TEAM_TYPE = 0x02;
    }


    /**
     * 会话界面各类操作
     */
    public static class ConversationActions {
        //会话置顶
        public static final String STICK_ACTION = "conversation/action/stick";
        //会话删除
        public static final String DELETE_ACTION = "conversation/action/delete";
    }


    public static final String MODULE_NAME = "ConversationKit-UI";
}
