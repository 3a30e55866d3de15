/*
 * Picks one log file from a directory, sends its text through ReportService.logCollect, then
 * deletes older files. startCollect runs collectLogs on a new thread via LogCollectTask, and
 * collectLogs is synchronized, so overlapping runs on one collector take turns.
 */
package app.log;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;

import app.report.ReportService;
import util.FileUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class LogCollector {
    public File logDir = null;
    public ReportService uploadCallback = null;

    public LogCollector(String str, ReportService reportService) {
        this.logDir = new File(str);
        this.uploadCallback = reportService;
    }

    public static void runCollect(LogCollector logCollector) throws JSONException {
        logCollector.collectLogs();
    }

    /**
     * Wraps the file text in a JSON object with type "id" and the text under "error"; any failure
     * yields an empty string.
     */
    public static String buildErrorJson(String str) {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("type", "id");
            jSONObject.put("error", str);
            return jSONObject.toString();
        } catch (Exception unused) {
            return "";
        }
    }

    // Uploads the newest log file older than today's, then deletes the older files
    // (the uploaded one too if the upload succeeded)
    public final synchronized void collectLogs() throws JSONException {
        if (this.logDir == null) {
            return;
        }
        if (this.logDir.exists() && this.logDir.isDirectory()) {
            if (this.logDir.list().length == 0) {
                return;
            }
            ArrayList arrayList = new ArrayList();
            for (String str : this.logDir.list()) {
                arrayList.add(str);
            }
            Collections.sort(arrayList);
            String str2 = (String) arrayList.get(arrayList.size() - 1);
            String absolutePath = this.logDir.getAbsolutePath();
            int size = arrayList.size();
            String format = new SimpleDateFormat("yyyyMMdd").format(Calendar.getInstance().getTime());
            // When the newest name is today's yyyyMMdd.log, the next-newest file is uploaded
            // instead and today's file is left out of the deletion count; if it is the only file,
            // the run ends.
            if (str2.equals(format + ".log")) {
                if (arrayList.size() < 2) {
                    return;
                }
                str2 = (String) arrayList.get(arrayList.size() - 2);
                size--;
            }
            // Example: for three sorted names ending with today's, size drops to 2 and the middle
            // file is uploaded; success deletes indexes 0 and 1, while failure drops size to 1 and
            // deletes only index 0.
            if (!this.uploadCallback.logCollect(buildErrorJson(FileUtils.readFile(absolutePath, str2)))) {
                size--;
            }
            for (int i2 = 0; i2 < size; i2++) {
                new File(this.logDir, (String) arrayList.get(i2)).delete();
            }
        }
    }

    public final void startCollect() {
        new Thread(new LogCollectTask(this)).start();
    }
}
