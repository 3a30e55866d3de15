/*
 * Static helpers that format and parse dates with SimpleDateFormat and build Chinese relative-time
 * texts such as today, yesterday or some minutes ago. Formatters and Calendars are created per
 * call, and the methods share no state. Many helpers take epoch milliseconds as a decimal string;
 * most of these return null on a null argument (formatDateTime returns an empty string), and all
 * of them throw NumberFormatException on non-numeric text. The parse methods print the stack trace
 * on a mismatch and return null or 0 rather than throwing.
 */
package com.media.hvfp.mall.widget;

import android.util.Log;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtil {
    public static String formatNow(String pattern) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(pattern, Locale.getDefault());
        return dateFormat.format(System.currentTimeMillis());
    }
    /**
     * Calendar.MONTH is zero-based, so one is added to give 1 to 12.
     */
    public static String getCurrentMonth() {
        Calendar calendar = Calendar.getInstance();
        return String.valueOf(calendar.get(Calendar.MONTH) + 1);
    }
    /**
     * The pattern comes first and the text second; on a mismatch the result stays 0.
     */
    public static long parseToMillis(String pattern,String formatDate) {
        long millionSeconds = 0;
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.getDefault());
        try {
            Date mDate = sdf.parse(formatDate);
            millionSeconds = mDate.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return millionSeconds;
    }

    /**
     * Compares calendar day numbers only, so the time of day of either date plays no part. The
     * result is negative when date2 falls before date1.
     */
    public static int daysBetween(Date date1, Date date2) {
        Calendar cal1 = Calendar.getInstance();
        cal1.setTime(date1);

        Calendar cal2 = Calendar.getInstance();
        cal2.setTime(date2);

        int day1 = cal1.get(Calendar.DAY_OF_YEAR);
        int day2 = cal2.get(Calendar.DAY_OF_YEAR);
        int year1 = cal1.get(Calendar.YEAR);
        int year2 = cal2.get(Calendar.YEAR);
        if (year1 > year2) // date2 in an earlier year: count from it to date1, negated
        {
            return -daysBetween(date2, date1);
        }
        if (year1 != year2) // 不同年
        {
            int timeDistance = 0 ;
            // Adds a full year length for each year from year1 up to but not including year2, then
            // the day-of-year difference corrects for where each date lies in its year. From the
            // last day of a 365-day year (day 365) to the first day of the next (day 1): 365 + (1
            // - 365) = 1.
            for (int i = year1 ; i < year2 ; i ++)
            {
                if (i%4==0 && i%100!=0 || i%400==0) // 闰年
                {
                    timeDistance += 366;
                }
                else // 不是闰年
                {
                    timeDistance += 365;
                }
            }

            timeDistance += (day2-day1);
            return timeDistance ;
        }
        else // 同一年
        {
            // Writes the difference to standard output before returning it.
            System.out.println("判断day2 - day1 : " + (day2-day1));
            return day2-day1;
        }
    }
    public static String formatDate(long mm){
        DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        return formatter.format(new Date(mm));
    }
    public static String formatTime(String pattern,long mm){
        DateFormat formatter = new SimpleDateFormat(pattern, Locale.getDefault());
        return formatter.format(mm);
    }
    public static String formatDate(String millions) {
        if(millions == null){
            return null;
        }
        // The pattern has two spaces between date and time.
        DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd  HH:mm");
        return formatter.format(new Date(Long.parseLong(millions)));
    }

    public static String formatDuration(Date date1, Date date2) {
        String duration = "";
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        if(date1 != null && date2 != null){
            // Each unit is what remains after removing the larger ones, so 90,061,000 ms gives 1
            // day, 1 hour, 1 minute and 1 second. Integer division truncates toward zero, so a
            // date2 before date1 yields negative parts. The result is empty when either date is
            // null.
            long diff = date2.getTime() - date1.getTime();//差值为毫秒
            long days = diff / (1000 * 60 * 60 * 24);

            long hours = (diff / (1000 * 60 * 60) - (days * 24));
            long minutes = ((diff / (1000 * 60)) - (days * 24 * 60) - (hours * 60));
            long seconds = (diff / 1000 - (days * 24 * 60 * 60) - (hours * 60 * 60) - (minutes * 60));
            duration = days + "天" + hours + "小时" + minutes + "分" + seconds + "秒";
        }
        return duration;
    }
    /**
     * The text is parsed as yyyy-MM-dd HH:mm:ss, not as a number. Null, empty, the literal "null"
     * or any parse failure give an empty string.
     */
    public static String friendlyTime(String millis) {
        if (millis == null || millis.equals("")|| millis.equals("null")) {
            return "";
        }
        try {
            Calendar now = Calendar.getInstance();
            SimpleDateFormat HH = new SimpleDateFormat("HH:mm");
            SimpleDateFormat MM = new SimpleDateFormat("MM-dd HH:mm");
            SimpleDateFormat yyyyMMdd = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            SimpleDateFormat time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date = time.parse(millis);
            int year = now.get(Calendar.YEAR);
            int day = now.get(Calendar.DAY_OF_YEAR);
            // Today's year and day are read before the next line resets the same Calendar to the
            // parsed date.
            long intervalMs = now.getTime().getTime() - date.getTime();
            now.setTime(date);
            int dateYear = now.get(Calendar.YEAR);
            int dateDay = now.get(Calendar.DAY_OF_YEAR);
            // A parsed time in the future gives a negative interval and lands in this first case.
            if (intervalMs < 1000)
                return "刚刚";
            if (intervalMs < 60 * 1000)
                return (intervalMs / 1000) + "秒前";
            if (intervalMs < 60 * 60 * 1000)
                return (intervalMs / (60 * 1000)) + "分钟前";
            // The relative hour text only reaches 2, since three hours or more fall through to the
            // calendar-day texts.
            if (intervalMs < 3 * 60 * 60 * 1000)
                return (intervalMs / (60 * 60 * 1000)) + "小时前";
            // Beyond three hours the text depends on calendar days. The same day shows the time,
            // and the previous day within the same year shows yesterday. Earlier days this year
            // show month and day, and other years show the full date, so yesterday across a year
            // boundary also gets the full date.
            if (year == dateYear) {
                if (day == dateDay)
                    return "今天 " + HH.format(date);
                if (day - dateDay == 1)
                    return "昨天 " + HH.format(date);
                return MM.format(date);
            }
            return yyyyMMdd.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
    public static String formatMonthDay(String millions) {
        if(millions == null){
            return null;
        }
        DateFormat formatter = new SimpleDateFormat("MM月dd日");
        return formatter.format(new Date(Long.parseLong(millions)));
    }
    public static String formatMinutesDuration(String minutes) {
        if(!"".equals(minutes) && minutes != null) {
            // The input is whole minutes, so the seconds part always comes out 0. For "1500",
            // 90,000 seconds give 1 day, 1 hour, 0 minutes and 0 seconds; only leading zero units
            // are dropped.
            int seconds = Integer.parseInt(minutes) * 60;
            int day = 24 * 60 * 60;
            int hour = 60 * 60;
            int minute = 60;
            long days = seconds / day;
            long hours = (seconds % day) / hour;
            long mins = (seconds % hour) / minute;
            long ss = (seconds % minute) / 1;

            if (days > 0) {
                return days + "天" + hours + "小时" + mins + "分钟" + ss +"秒";
            }
            if (hours > 0) {
                return hours + "小时" + mins + "分钟" + ss +"秒";
            }
            if (mins > 0) {
                return mins + "分钟" + ss +"秒";
            }
            return ss + "秒";
        }else{
            return "";
        }
    }
    /**
     * Parses a fixed sample text and logs its timeAgo text at error level through Android's Log.
     */
    public static void logSampleParse(String[] args)
    {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        try {
            Date date = sdf.parse("2019-5-8 12:12:56");
            String timeAgoText = timeAgo(date.getTime());
            Log.e("SimpleDateFormat", timeAgoText);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    public static String formatDateTime(String millions) {
        if(millions != null) {
            DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd  HH:mm:ss");
            return formatter.format(new Date(Long.parseLong(millions)));
        }
        return "";
    }
    public static String formatDateTimeMillis(String millions) {
        if(millions == null){
            return null;
        }
        // Milliseconds follow the seconds after a colon.
        DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd  HH:mm:ss:SSS");
        return formatter.format(new Date(Long.parseLong(millions)));
    }
    public static String formatWithPattern(String pattern, Date date) {
        SimpleDateFormat formatter = new SimpleDateFormat(pattern, Locale.getDefault());
        return formatter.format(date);
    }
    public static long secondsBetween(long startMillis, long endMillis) {
        // Integer division truncates toward zero, so 1,999 ms gives 1 and -1,999 ms gives -1.
        return (endMillis - startMillis) / 1000;
    }
    public static String formatYearMonth(String millions) {
        if(millions == null){
            return null;
        }
        DateFormat formatter = new SimpleDateFormat("yyyy-MM");
        return formatter.format(new Date(Long.parseLong(millions)));
    }

    /**
     * 分钟转小时
     * @param minutes 分钟
     */
    public static String minutesToHours(int minutes) {
        // Floating division keeps fractions: 90 gives 1.5 and 60 gives 1.0 before the suffix.
        return(minutes/60.0)+"小时";
    }

    public static String relativeDay(long millis) {
        Calendar now = Calendar.getInstance();
        int nowYear = now.get(Calendar.YEAR);
        int nowDay = now.get(Calendar.DAY_OF_YEAR);
        // Stepping back one day carries across a year boundary, so on the first day of a year the
        // last day of the previous year still matches as yesterday.
        now.add(Calendar.DAY_OF_YEAR, -1);
        int yearYesterday = now.get(Calendar.YEAR);
        int dayYesterday = now.get(Calendar.DAY_OF_YEAR);
        Calendar yesterday = Calendar.getInstance();
        yesterday.setTimeInMillis(millis);
        int yeartar = yesterday.get(Calendar.YEAR);
        int dayTar = yesterday.get(Calendar.DAY_OF_YEAR);
        if ((yeartar == nowYear) && (dayTar == nowDay)) {
            return "今天";
        } else if ((yeartar == yearYesterday) && (dayTar == dayYesterday)) {
            return "昨天";
        } else {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            return sdf.format(new Date(millis));
        }
    }
    public static int yearsSince(Date beginDate) {
        int age = 0;
        try {
            Calendar born = Calendar.getInstance();
            Calendar now = Calendar.getInstance();
            now.setTime(new Date());
            born.setTime(beginDate);
            // A begin date after now gives 0, as does any exception in this block.
            if (born.after(now)) {
                return age;
            }
            // Full-year difference, then lowered by one in the check below. Zero-based month 5,
            // day 14 becomes 514, which is under 515 for day 15, so one is subtracted.
            age = now.get(Calendar.YEAR) - born.get(Calendar.YEAR);
            // Subtracts one while today's month and day have not yet reached those of the begin
            // date. Day-of-year numbers would shift by one after February in a leap year.
            if (now.get(Calendar.MONTH) * 100 + now.get(Calendar.DAY_OF_MONTH) < born.get(Calendar.MONTH) * 100 + born.get(Calendar.DAY_OF_MONTH)) {
                age -= 1;
            }
        }catch (Exception exception){
        }
        return age;
    }

    public static String formatMonthDayShort(long mm){
        DateFormat formatter = new SimpleDateFormat("MM-dd");
        return formatter.format(new Date(mm));
    }
    /**
     * Takes the text first and the pattern second, the reverse of parseToMillis. Like it, returns 0
     * when the text does not match the pattern.
     */
    public static long parseDateMillis(String formatDate, String pattern) {
        Date date = null;
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.getDefault());
        try {
            date = sdf.parse(formatDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date == null ? 0 : date.getTime();
    }
    public static String formatSlashDate(Date formatDate) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
        return sdf.format(formatDate);
    }
    public static String getCurrentYear() {
        Calendar calendar = Calendar.getInstance();
        return String.valueOf(calendar.get(Calendar.YEAR));
    }
    public static String formatYear(Date formatDate) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        return sdf.format(formatDate);
    }

    /**
     * Returns null for null, empty or literal "null" text, and for text that does not match.
     * DateFormat.parse(String) may leave trailing text after a valid date unread.
     */
    public static Date parseDate(String strDate)
    {
        if(!"".equals(strDate) && strDate != null && !"null".equals(strDate)){
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            try
            {
                return format.parse(strDate);
            }
            catch (ParseException e)
            {
                e.printStackTrace();
                return null;
            }
        }else{
            return null;
        }
    }
    public static String formatHours(int minutesOfDay,int duration)
    {
        // -1 stands for a full day and gives the 24-hour text; otherwise minutes become fractional
        // hours, so 90 gives 1.5.
        if(duration == -1){
            return "24小时";
        }else{
            Double hours=Double.valueOf(duration/60.0);
            return hours+"小时";
        }
    }
    public static String formatChineseYear(String millis) {
        if(millis == null){
            return null;
        }
        DateFormat formatter = new SimpleDateFormat("yyyy年");
        return formatter.format(new Date(Long.parseLong(millis)));
    }
    public static String extractHourMinute(String source){
        String result = null;
        if(source != null){
            try{
                // Only text longer than five characters is parsed, as HH:mm:ss, and re-emitted as
                // HH:mm. Shorter text such as "08:30", or a failed parse, returns null.
                if(source.length() > 5){
                    SimpleDateFormat originalFormat = new SimpleDateFormat("HH:mm:ss");
                    SimpleDateFormat newFormat = new SimpleDateFormat("HH:mm");
                    result = newFormat.format(originalFormat.parse(source));
                }
            }catch (Exception exception){
            }
        }
        return result;
    }
    public static Date parseDateOrNull(String millions){
        // Treats the text as epoch milliseconds, not as a formatted date; null, empty or "null"
        // give null.
        if(!"".equals(millions) && millions != null && !"null".equals(millions)){
            return new Date(Long.parseLong(millions));
        }
        return null;
    }
    public static String formatDayFromString(String millions) {
        if(millions == null){
            return null;
        }
        DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        return formatter.format(new Date(Long.parseLong(millions)));
    }
    public static long currentMillis(){
        return System.currentTimeMillis();
    }

    public static String monthsAgo(int months) {
        Calendar c = Calendar.getInstance();
        c.setTime(new Date());
        // Calendar.add carries into earlier years, so two months back from January (index 0) lands
        // on index 10 and returns "11". Only the month number is returned, without the year.
        c.add(Calendar.MONTH, -months);
        c.getTime();
        int month = c.get(Calendar.MONTH) + 1;
        return ""+month;
    }

    /**
     * Same handling of null, empty and "null" text as parseDate, but with a pattern given by the
     * caller.
     */
    public static Date parseDateWithPattern(String strDate, String pattern) {
        if(!"".equals(strDate) && strDate != null && !"null".equals(strDate)) {
            SimpleDateFormat format = new SimpleDateFormat(pattern);
            try {
                return format.parse(strDate);
            } catch (ParseException e) {
                e.printStackTrace();
                return null;
            }
        }else{
            return null;
        }
    }
    public static Date parseDateTime(String strDateTime) {
        if(!"".equals(strDateTime) && strDateTime != null && !"null".equals(strDateTime)) {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            try {
                return format.parse(strDateTime);
            } catch (ParseException e) {
                e.printStackTrace();
                return null;
            }
        }else{
            return null;
        }
    }


    public static String timeAgo(long lTime)
    {
        Calendar c = Calendar.getInstance();
        long lTotalTime = c.getTimeInMillis();
        // Seconds elapsed. A time in the future gives a negative delta and, like a delta of 0 or
        // 1, keeps the just-now text.
        long delta = (lTotalTime - lTime) / 1000;
        String result = "刚刚";
        // A year is counted as 365 days (31,536,000 s). More than 30 whole days but under a year
        // returns an absolute month, day and time instead of a count.
        if(delta > 31536000L)
        {
            int iYear = (int)(delta / 31536000L);
            result = iYear+"年前";
        }
        else if(delta > 86400L)
        {
            long iDay = delta / 86400L;
            if(iDay > 30L)
            {
                String pattern = "M月d日 HH:mm";
                SimpleDateFormat format = new SimpleDateFormat(pattern);
                return format.format(new Date(lTime));
            }
            else if(iDay == 1L) {
                result = "昨天";
            }else {
                result = (int) iDay + "天前";
            }
        }
        else if(delta > 3600L)
        {
            int iHour = (int)(delta / 3600L);
            result = iHour + "小时前";
        }
        else if(delta > 60L)
        {
            int iMinute = (int)(delta / 60L);
            result = iMinute + "分前";
        }else if(delta > 1L){
            result = delta + "秒前";
        }
        return result;

    }
}
