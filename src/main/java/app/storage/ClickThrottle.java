/*
 * Limits repeated presses of the same key: a different key code is always allowed and recorded,
 * while the same key is allowed again only after a fixed gap since its last allowed press. Both
 * methods share the static lastKey and lastTime fields, so one method's calls affect the other's
 * results.
 */
package app.storage;

public class ClickThrottle {

    public static long lastTime = 0;
    public static int lastKey = -1;  // 用于记录上一次点击键值
    public static final int SHORT_DELAY_MS = 500;  // 短延迟，防止快速连点
    public static final int LONG_DELAY_MS = 800;   // 长延迟，防止快速连点

    // 短延迟防止快速连点
    public static boolean allowAfterShortDelay(int keyCode) {
        long now = System.currentTimeMillis();
        if (lastKey == -1 || lastKey != keyCode) {
            // 这里已经是按键不同的情况了，直接允许
            lastKey = keyCode;
            lastTime = now;
            return true;
        }
        // A blocked call leaves lastTime unchanged, so the window runs from the last allowed
        // press. For example, same-key presses at 0, 400 and 600 ms are allowed, blocked and then
        // allowed, since 600 > 500. A gap of exactly 500 ms is still blocked.
        if (now - lastTime > SHORT_DELAY_MS) {
            // 按键相同，且时间间隔大于短延迟，允许
            lastTime = now;
            return true;
        }
        // 按键相同且时间很近，禁止
        return false;
    }

    // 长延迟防止快速连点
    public static boolean allowAfterLongDelay(int keyCode) {
        long now = System.currentTimeMillis();
        if (lastKey == -1 || lastKey != keyCode) {
            // 按键不同时直接允许
            lastKey = keyCode;
            lastTime = now;
            return true;
        }
        // 按键相同时，时间间隔大于长延迟允许
        if (now - lastTime > LONG_DELAY_MS) {
            lastTime = now;
            return true;
        }
        return false;
    }
}
