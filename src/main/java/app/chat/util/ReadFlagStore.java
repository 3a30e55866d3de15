/*
 * Keeps per-message boolean flags in a shared static HashMap. markRead writes one value for a
 * batch of IDs, and isRead reads it back, giving false for any ID never stored.
 */
package app.chat.util;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 按键保存布尔标记的辅助类
 */
public class ReadFlagStore {

    /**
     * 键与标记的映射
     */
    public static Map<String, Boolean> readFlags = new HashMap<>();

    /**
     * 返回键对应的标记，未保存时为false
     */
    public static boolean isRead(String messageId) {
        if (readFlags.containsKey(messageId)) {
            return readFlags.get(messageId).booleanValue();
        }
        return false;
    }

    /**
     * 为列表中的每个键设置同一个标记
     */
    public static void markRead(List<String> messageIds, boolean isRead) {
        if (messageIds != null) {
            for (String messageId : messageIds) {
                // Later calls overwrite earlier flags, so marking an ID false after true makes
                // isRead return false.
                readFlags.put(messageId, Boolean.valueOf(isRead));
            }
        }
    }
}
