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
        ArrayList arrayList = new ArrayList();
        String str = "";
        // A null throwable still logs one empty entry.
        if (th != null) {
            StringWriter stringWriter = new StringWriter();
            th.printStackTrace(new PrintWriter(stringWriter));
            str = stringWriter.toString();
        }
        arrayList.add(str);
        writeLines(arrayList);
    }

    public static synchronized void logMessage(String str) {
        ArrayList arrayList = new ArrayList();
        arrayList.add(str);
        writeLines(arrayList);
    }

    public static synchronized void configure(String str, String str2, String str3) {
        dir = str;
        fileName = str2;
        header = str3;
    }

    public static synchronized void writeLines(List<String> list) {
        // Until configure sets a non-empty fileName and header, every call is silently dropped.
        if (!StringUtils.isEmpty(fileName) && !StringUtils.isEmpty(header)) {
            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append(header);
            Iterator<String> it = list.iterator();
            while (it.hasNext()) {
                // Each call writes one line: the header, then ", " before each item, then a
                // newline.
                stringBuffer.append(", " + it.next());
            }
            stringBuffer.append("\n");
            // Any I/O failure is swallowed, so logging never throws to the caller.
            try {
                File file = new File(dir);
                if (!file.exists()) {
                    file.mkdirs();
                }
                File file2 = new File(dir, fileName);
                if (!file2.exists()) {
                    file2.createNewFile();
                }
                // For example, 51000 bytes plus a 300-char line exceeds 51200, so the file is
                // overwritten with just that line. The check counts chars against bytes.
                long length = file2.length();
                // Start the file over once it would grow past 51200 bytes
                FileWriter fileWriter = stringBuffer.length() + length > 51200 ? new FileWriter(file2) : new FileWriter(file2, true);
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
