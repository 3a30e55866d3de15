// Stands in for AliyunPlayer's native logger (com.cicada.player.utils.Logger).
package com.cicada.player.utils;

import android.content.Context;

public class Logger {
    private static final Logger INSTANCE = new Logger();
    /**
     * Stored only; no native log output is switched on or off here, unlike the player's logger.
     */
    private boolean consoleLog = true;

    public static Logger getInstance(Context context) { return INSTANCE; }

    public void enableConsoleLog(boolean enable) { consoleLog = enable; }
}
