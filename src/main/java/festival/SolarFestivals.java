/*
 * Looks up Gregorian festival names by month and day from a static table filled when the class
 * loads, using value-comparing kotlin Pair keys.
 */
package festival;

import java.util.HashMap;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 公历节日数据集合
 */
public final class SolarFestivals {

    @NotNull
    public static final SolarFestivals INSTANCE = new SolarFestivals();

    @NotNull
    public static final HashMap<Pair<Integer, Integer>, String> SOLAR_FESTIVALS = new HashMap<>();

    static {
        // Months and days are the plain 1-based calendar numbers.
        SOLAR_FESTIVALS.put(new Pair<>(1, 1), "元旦");
        SOLAR_FESTIVALS.put(new Pair<>(2, 14), "情人节");
        SOLAR_FESTIVALS.put(new Pair<>(3, 8), "妇女节");
        SOLAR_FESTIVALS.put(new Pair<>(3, 12), "植树节");
        SOLAR_FESTIVALS.put(new Pair<>(3, 15), "消费者");
        SOLAR_FESTIVALS.put(new Pair<>(4, 1), "愚人节");
        SOLAR_FESTIVALS.put(new Pair<>(5, 1), "劳动节");
        SOLAR_FESTIVALS.put(new Pair<>(5, 4), "青年节");
        SOLAR_FESTIVALS.put(new Pair<>(6, 1), "儿童节");
        SOLAR_FESTIVALS.put(new Pair<>(7, 1), "建党节");
        SOLAR_FESTIVALS.put(new Pair<>(8, 1), "建军节");
        SOLAR_FESTIVALS.put(new Pair<>(9, 10), "教师节");
        SOLAR_FESTIVALS.put(new Pair<>(10, 1), "国庆节");
    }

    /**
     * 根据月份和日期获取节日
     *
     * @param month 公历月
     * @param day   公历日
     * @return 节日名称，没有时为 null
     */
    @Nullable
    public final String getFestival(int month, int day) {
        // No year is involved, so a date maps to the same name every year; e.g. (10, 1) gives 国庆节
        // and (10, 2) gives null.
        return SOLAR_FESTIVALS.get(new Pair<>(month, day));
    }

}
