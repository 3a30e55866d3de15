/*
 * Parses a result string of semicolon-separated key={value} entries into a map. parseSafe starts
 * from a map with status, memo and an empty result built from the CANCELED constant, and keeps it,
 * reporting the exception, whenever parsing throws.
 */
package app.util;

import com.alipay.sdk.m.j.c;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.stats.StatisticsReporter;
import app.trade.TradeContext;

public class ResultParser {

    public static final String KEY_RESULT = "result";
    public static final String KEY_MEMO = "memo";
    public static final String KEY_RESULT_STATUS = "resultStatus";

    public static Map<String, String> parseResultMap(String raw) {
        String[] entries = raw.split(";");
        Map<String, String> resultMap = new HashMap<>();

        for (String entry : entries) {
            // An entry without "={" makes indexOf return -1 and substring throw, so parseResultMap
            // throws for input like "" and relies on parseSafe to catch it.
            String key = entry.substring(0, entry.indexOf("={"));
            String value = extractValue(entry, key);
            // Example: "a={1};b={x}" gives {a:"1", b:"x"}; a repeated key keeps its last value.
            resultMap.put(key, value);
        }
        return resultMap;
    }

    public static String extractValue(String text, String field) {
        String prefix = field + "={";
        int start = text.indexOf(prefix);
        // Ending at the last "}" lets a value contain braces, but values cannot contain ';' since
        // entries were already split on it.
        int end = text.lastIndexOf("}");
        return text.substring(start + prefix.length(), end);
    }

    public static String extractBlock(String raw, String field) {
        try {
            // The entry must start the string or follow ';', and the lazy match stops at the first
            // "}", so group 2 is the text between the braces.
            Pattern pattern = Pattern.compile("(^|;)" + field + "=\\{([^}]*?)\\}");
            Matcher matcher = pattern.matcher(raw);
            if (matcher.find()) {
                return matcher.group(2);
            }
        } catch (Throwable t) {
            SdkLog.logThrowable(t);
        }
        // "?" is returned both when the field is absent and when matching fails.
        return "?";
    }

    public static Map<String, String> cancelledResult() {
        c status = c.b(c.CANCELED.b());
        Map<String, String> result = new HashMap<>();
        result.put(KEY_RESULT_STATUS, Integer.toString(status.b()));
        result.put(KEY_MEMO, status.a());
        result.put(KEY_RESULT, "");
        return result;
    }

    public static Map<String, String> parseSafe(TradeContext ctx, String rawResult) {
        Map<String, String> parsed = cancelledResult();
        try {
            parsed = parseResultMap(rawResult);
        } catch (Throwable t) {
            StatisticsReporter.recordException(ctx, "biz", "FormatResultEx", t);
        }
        return parsed;
    }
}
