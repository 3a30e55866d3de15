/*
 * Parses semicolon-separated entries from a JSON "name" field into TidEntry objects, each with a
 * type looked up from its text and the quoted arguments found inside its parentheses. Entries
 * whose type lookup gives None are dropped. handleTid then takes an entry whose arguments are
 * "tid", a key and a value, and stores the pair in the instance obtained for the ReportManager
 * context.
 */
package parser;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import report.ReportManager;

import org.json.JSONObject;

public class TidEntry {
    public String name;
    public String[] segments;
    /**
     * Left null by the one-argument constructor.
     */
    public com.alipay.sdk.m.r.a type;

    public TidEntry(String str) {
        this.name = str;
    }

    public static void handleTid(TidEntry tidEntry) {
        String[] segments = tidEntry.getSegments();
        // Needs exactly three arguments: the literal "tid", then a key and a value; an empty key
        // or value is skipped below.
        if (segments.length != 3) {
            return;
        }
        if (TextUtils.equals("tid", segments[0])) {
            tidstore.BitmapLoadCallback instance = tidstore.BitmapLoadCallback.getInstance(ReportManager.getInstance().getContext());
            if (!TextUtils.isEmpty(segments[1]) && !TextUtils.isEmpty(segments[2])) {
                instance.put(segments[1], segments[2]);
            }
        }
    }

    public static List<TidEntry> parseList(JSONObject json) {
        List<TidEntry> arrayList = new ArrayList();
        // A null object, or a missing or empty name, yields an empty list rather than null.
        if (json == null) {
            return arrayList;
        }
        String[] splitNames = splitNames(json.optString("name", ""));
        if (splitNames == null) {
            return arrayList;
        }
        for (int i = 0; i < splitNames.length; i++) {
            com.alipay.sdk.m.r.a actionType = com.alipay.sdk.m.r.a.a(splitNames[i]);
            if (actionType != com.alipay.sdk.m.r.a.None) {
                TidEntry tidEntry = new TidEntry(splitNames[i], actionType);
                tidEntry.segments = parseArgs(splitNames[i]);
                arrayList.add(tidEntry);
            }
        }
        return arrayList;
    }

    public static String[] splitNames(String str) {
        return !TextUtils.isEmpty(str) ? str.split(";") : null;
    }

    public static String[] parseArgs(String str) {
        List arrayList = new ArrayList();
        int indexOf = str.indexOf('(');
        int lastIndexOf = str.lastIndexOf(')');
        // Returns null when either parenthesis is missing or the last ')' comes before the first
        // '('.
        if (indexOf == -1 || lastIndexOf == -1 || lastIndexOf <= indexOf) {
            return null;
        }
        // For "x('tid','k','v')" the inner text "'tid','k','v'" splits on quote-comma-quote into
        // "'tid", "k" and "v'", and stripping the quotes gives tid, k and v; the -1 limit keeps
        // trailing empty pieces.
        String[] split = str.substring(indexOf + 1, lastIndexOf).split("' *, *'", -1);
        int length = split.length;
        for (indexOf = 0; indexOf < length; indexOf++) {
            arrayList.add(split[indexOf].trim().replaceAll("'", "").replaceAll("\"", ""));
        }
        return (String[]) arrayList.toArray(new String[0]);
    }

    public com.alipay.sdk.m.r.a getType() {
        return this.type;
    }

    public String getName() {
        return this.name;
    }

    public String[] getSegments() {
        return this.segments;
    }

    public TidEntry(String str, com.alipay.sdk.m.r.a type) {
        this.name = str;
        this.type = type;
    }
}
