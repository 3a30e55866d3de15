/*
 * Callback receiving one outcome as an integer code and a message.
 */
package app.compat;

public interface DateCallback {
    void onResult(int resultCode, String message);
}
