/*
 * Holds seven identifying strings and renders them as one comma-separated line led by a timestamp
 * taken when toString is called, not at construction.
 */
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
        // Columns are the time as yyyyMMddHHmmssSSS, then appId, appVersion, channel and userId,
        // then the three extras; a null among the first four prints as "null".
        StringBuffer line = new StringBuffer(new SimpleDateFormat("yyyyMMddHHmmssSSS").format(Calendar.getInstance().getTime())).append("," + this.appId).append("," + this.appVersion).append("," + this.channel).append("," + this.userId);
        StringBuilder columnA = new StringBuilder(",");
        String extraA = this.extraA;
        // Empty values and values shorter than 20 pass through unchanged; a 25-character value
        // keeps its first 20, and a value of exactly 20 is kept whole by substring(0, 20).
        columnA.append((StringUtils.isEmpty(extraA) || extraA.length() < 20) ? extraA : extraA.substring(0, 20));
        StringBuffer withA = line.append(columnA.toString());
        StringBuilder columnB = new StringBuilder(",");
        String extraB = this.extraB;
        columnB.append((StringUtils.isEmpty(extraB) || extraB.length() < 20) ? extraB : extraB.substring(0, 20));
        StringBuffer withB = withA.append(columnB.toString());
        StringBuilder columnC = new StringBuilder(",");
        String extraC = this.extraC;
        columnC.append((StringUtils.isEmpty(extraC) || extraC.length() < 20) ? extraC : extraC.substring(0, 20));
        return withB.append(columnC.toString()).toString();
    }
}
