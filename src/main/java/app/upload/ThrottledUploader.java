/*
 * Limits statistics uploads to one per ten minutes of device uptime, keeping the last upload time
 * in shared static state, and routes log messages to a callback the caller supplies.
 */
package app.upload;

import android.content.Context;
import android.os.SystemClock;

import statistics.StatisticsReporter;

import app.util.SdkLog;

import manager.ReportManager;

public class ThrottledUploader
{
    public static long lastUploadTime = 0L;

    public static boolean tryUpload(Context context)
    {
        boolean success = true;
        try {
            ReportManager.getInstance().init(context);
            // Seconds since boot; because lastUploadTime starts at zero, the first call passes
            // only once uptime reaches 600 seconds.
            long now = SystemClock.elapsedRealtime() / 1000;
            // 两次上报间隔至少10分钟
            if (now - lastUploadTime < 10 * 60) {
                return false;
            }
            lastUploadTime = now;
            StatisticsReporter.report(context);
        } catch (Exception e) {
            SdkLog.logThrowable(e);
            success = false;
        }
        return success;
    }

    public interface MessageCallback
    {
        public void onMessage(String message);
    }

    public static void setCallback(MessageCallback callback)
    {
        SdkLog.setLogCallback(callback);
    }
}
