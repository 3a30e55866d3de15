/*
 * Looks up traditional lunar festival names by lunar month and day from a static table filled when
 * the class loads. Keys are kotlin Pairs, which compare by value, so a fresh Pair built for each
 * lookup finds the stored entry.
 */
package festival;

import java.util.HashMap;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 农历节日数据集合
 */
public final class LunarFestivals {

    @NotNull
    public static final LunarFestivals INSTANCE = new LunarFestivals();

    @NotNull
    public static final HashMap<Pair<Integer, Integer>, String> LUNAR_FESTIVALS = new HashMap<>();

    static {
        LUNAR_FESTIVALS.put(new Pair<>(1, 1), "春节");
        LUNAR_FESTIVALS.put(new Pair<>(1, 15), "元宵节");
        LUNAR_FESTIVALS.put(new Pair<>(5, 5), "端午节");
        LUNAR_FESTIVALS.put(new Pair<>(7, 7), "七夕");
        LUNAR_FESTIVALS.put(new Pair<>(7, 15), "中元节");
        LUNAR_FESTIVALS.put(new Pair<>(8, 15), "中秋节");
        LUNAR_FESTIVALS.put(new Pair<>(9, 9), "重阳节");
        LUNAR_FESTIVALS.put(new Pair<>(10, 15), "下元节");
        LUNAR_FESTIVALS.put(new Pair<>(12, 8), "腊八节");
        LUNAR_FESTIVALS.put(new Pair<>(12, 23), "小年");
        LUNAR_FESTIVALS.put(new Pair<>(12, 30), "除夕");
    }

    /**
     * 根据农历月份和日期获取节日
     *
     * @param month 农历月
     * @param day   农历日
     * @return 节日名称，没有时为 null
     */
    @Nullable
    public final String getFestival(int month, int day) {
        // Returns null for any date not in the table, including months or days out of range.
        return LUNAR_FESTIVALS.get(new Pair<>(month, day));
    }

    /**
     * 腊月只有二十九天时，二十九按三十（除夕）查找
     *
     * @param year  农历年
     * @param month 农历月
     * @param day   农历日
     * @return 节日名称，没有时为 null
     */
    @Nullable
    public final String getAdjustedFestival(int year, int month, int day) {
        int adjustedDay = day;
        // When the twelfth month has only 29 days, day 29 is the year's last day and is looked up
        // as (12, 30), giving 除夕; getMonthDays runs only for (12, 29).
        if (12 == month && 29 == day && 29 == CalendarUtils.INSTANCE.getMonthDays(year, month)) {
            adjustedDay = day + 1;
        }

        return getFestival(month, adjustedDay);
    }

}
