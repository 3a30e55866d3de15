package app.log;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import util.StringUtils;

public final class LogRecord {
    public String appId = null;
    public String appVersion = null;
    public String channel = null;
    public String userId = null;
    public String extraA = null;
    public String extraB = null;
    public String extraC = null;

    public LogRecord(String appId, String appVersion, String channel, String userId, String extraA, String extraB, String extraC) {
        this.appId = appId;
        this.appVersion = appVersion;
        this.channel = channel;
        this.userId = userId;
        this.extraA = extraA;
        this.extraB = extraB;
        this.extraC = extraC;
    }

    // Extra fields are cut to at most 20 characters
    @Override
    public final String toString() {
        // The line starts with local time to the millisecond, followed by the comma-joined fields.
        // A null field prints as "null".
        StringBuffer append = new StringBuffer(new SimpleDateFormat("yyyyMMddHHmmssSSS").format(Calendar.getInstance().getTime())).append("," + this.appId).append("," + this.appVersion).append("," + this.channel).append("," + this.userId);
        StringBuilder sb = new StringBuilder(",");
        String str = this.extraA;
        // A 25-character value keeps its first 20. Commas inside a value are not escaped, so they
        // add extra columns.
        sb.append((StringUtils.isEmpty(str) || str.length() < 20) ? str : str.substring(0, 20));
        StringBuffer append2 = append.append(sb.toString());
        StringBuilder sb2 = new StringBuilder(",");
        String str2 = this.extraB;
        sb2.append((StringUtils.isEmpty(str2) || str2.length() < 20) ? str2 : str2.substring(0, 20));
        StringBuffer append3 = append2.append(sb2.toString());
        StringBuilder sb3 = new StringBuilder(",");
        String str3 = this.extraC;
        sb3.append((StringUtils.isEmpty(str3) || str3.length() < 20) ? str3 : str3.substring(0, 20));
        return append3.append(sb3.toString()).toString();
    }
}
