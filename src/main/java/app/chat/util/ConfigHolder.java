/*
 * Keeps one shared ConversationConfig in a public static field; getConfig returns null until a
 * config is set.
 */
package app.chat.util;

/**
 * 保存聊天配置
 */
public class ConfigHolder {

    /**
     * 静态配置实例
     */
    public static ConversationConfig config;

    public static ConversationConfig getConfig() {
        return config;
    }

    public static void setConfig(ConversationConfig newConfig) {
        config = newConfig;
    }
}
