/*
 * Writes comma-separated lines to one size-capped log file whose directory, name and line header
 * live in static fields set by configure. logMessage and logException wrap their text in a
 * one-item list for writeLines. Every method is static synchronized, so writes from any thread are
 * serialised on the class. writeLines writes nothing until StringUtils.isEmpty reports neither the
 * file name nor the header as empty.
 */
package app.log;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import util.StringUtils;

public final class FileLogger {
    public static String header = "";
    public static String dir = "";
    public static String fileName = "";

    public static synchronized void logException(Throwable th) {
        ArrayList lines = new ArrayList();
        String stackTrace = "";
        // A null throwable still logs a line, with an empty text item.
        if (th != null) {
            StringWriter stringWriter = new StringWriter();
            th.printStackTrace(new PrintWriter(stringWriter));
            stackTrace = stringWriter.toString();
        }
        lines.add(stackTrace);
        writeLines(lines);
    }

    public static synchronized void logMessage(String message) {
        ArrayList lines = new ArrayList();
        lines.add(message);
        writeLines(lines);
    }

    public static synchronized void configure(String logDir, String logFileName, String lineHeader) {
        dir = logDir;
        fileName = logFileName;
        header = lineHeader;
    }

    public static synchronized void writeLines(List<String> list) {
        if (!StringUtils.isEmpty(fileName) && !StringUtils.isEmpty(header)) {
            StringBuffer stringBuffer = new StringBuffer();
            // The line is the header followed by ", item" for each entry: header H with message
            // boom gives "H, boom" plus a newline.
            stringBuffer.append(header);
            Iterator<String> it = list.iterator();
            while (it.hasNext()) {
                stringBuffer.append(", " + it.next());
            }
            stringBuffer.append("\n");
            try {
                File directory = new File(dir);
                if (!directory.exists()) {
                    directory.mkdirs();
                }
                File logFile = new File(dir, fileName);
                if (!logFile.exists()) {
                    logFile.createNewFile();
                }
                // Example: a 51190-byte file plus a 20-character line comes to more than 51200, so
                // the file is rewritten to hold only that line.
                long length = logFile.length();
                // Start the file over once it would grow past 51200 bytes
                FileWriter fileWriter = stringBuffer.length() + length > 51200 ? new FileWriter(logFile) : new FileWriter(logFile, true);
                try {
                    fileWriter.write(stringBuffer.toString());
                    fileWriter.flush();
                } finally {
                    fileWriter.close();
                }
            } catch (Exception unused) {
            }
        }
    }
}
