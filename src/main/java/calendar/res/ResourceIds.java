/*
 * Holds integer identifiers for a calendar view's resources, grouped into nested classes by kind:
 * animation, attribute, color, dimension, drawable, view id, integer and string values. Nothing
 * here computes anything; other code reads these fields when it looks up a resource or an
 * attribute. Styleable ties two groups together: its NCalendar array lists the Attr values, and
 * each NCalendar_ index field gives the position of one attribute in that array. Every field is a
 * public static int without final, so code anywhere can reassign it, and none is a compile-time
 * constant, so none can serve as a switch case label or an annotation value.
 */
package calendar.res;

/**
 * Acts only as a namespace for the nested holders; it declares no members of its own, and being
 * final it cannot be subclassed.
 */
public final class ResourceIds {

    /**
     * Its four values run consecutively from 2131427328 to 2131427331 in declaration order, so a
     * new entry placed between two others would break that run.
     */
    public static final class AnimRes {
        public static int N_animationDuration = 2131427328;
        public static int N_backgroundAlphaColor = 2131427329;
        public static int N_disabledAlphaColor = 2131427330;
        public static int N_lastNextMothAlphaColor = 2131427331;
    }

    /**
     * Declares 74 attribute identifiers in ascending numeric order, one per line, and
     * Styleable.NCalendar repeats exactly these values in the same order. Changing a value here
     * without changing the matching array element leaves the two out of step.
     */
    public static final class Attr {
        //常量值
        public static int allMonthSixLine = 2130968626;
        /**
         * Sits at position 1 of Styleable.NCalendar, matching
         * Styleable.NCalendar_animationDuration = 1. Likewise allMonthSixLine, declared just
         * above, is element 0.
         */
        public static int animationDuration = 2130968635;
        public static int backgroundAlphaColor = 2130968662;
        public static int calendarBackground = 2130968766;
        public static int calendarHeight = 2130968767;
        public static int defaultCalendar = 2130968988;
        public static int defaultCheckedBackground = 2130968989;
        public static int defaultCheckedFirstDate = 2130968990;
        public static int defaultCheckedHoliday = 2130968991;
        public static int defaultCheckedHolidayTextColor = 2130968992;
        public static int defaultCheckedLunarTextColor = 2130968993;
        public static int defaultCheckedPoint = 2130968994;
        public static int defaultCheckedSolarTextColor = 2130968995;
        public static int defaultCheckedWorkday = 2130968996;
        public static int defaultCheckedWorkdayTextColor = 2130968997;
        public static int defaultUnCheckedHoliday = 2130969003;
        public static int defaultUnCheckedHolidayTextColor = 2130969004;
        public static int defaultUnCheckedLunarTextColor = 2130969005;
        public static int defaultUnCheckedPoint = 2130969006;
        public static int defaultUnCheckedSolarTextColor = 2130969007;
        public static int defaultUnCheckedWorkday = 2130969008;
        public static int defaultUnCheckedWorkdayTextColor = 2130969009;
        public static int disabledAlphaColor = 2130969018;
        public static int disabledColor = 2130969019;
        public static int disabledString = 2130969020;
        /**
         * Worked match: counting from 0 in Styleable.NCalendar, element 25 is 2130969139, the same
         * as this field, and Styleable.NCalendar_firstDayOfWeek is 25.
         */
        public static int firstDayOfWeek = 2130969139;
        public static int holidayText = 2130969226;
        public static int holidayWorkdayDistance = 2130969227;
        public static int holidayWorkdayLocation = 2130969228;
        public static int holidayWorkdayTextBold = 2130969229;
        public static int holidayWorkdayTextSize = 2130969230;
        public static int horizontalScrollEnable = 2130969235;
        public static int lastNextMonthClickEnable = 2130969360;
        public static int lastNextMothAlphaColor = 2130969361;
        public static int lunarDistance = 2130969507;
        public static int lunarTextBold = 2130969508;
        public static int lunarTextSize = 2130969509;
        public static int numberBackgroundTextColor = 2130969663;
        public static int numberBackgroundTextSize = 2130969664;
        public static int pointDistance = 2130969720;
        public static int pointLocation = 2130969721;
        public static int pointSize = 2130969722;
        public static int showHolidayWorkday = 2130969843;
        public static int showLunar = 2130969845;
        public static int showNumberBackground = 2130969847;
        public static int singleCalendar = 2130969870;
        public static int solarTextBold = 2130969879;
        public static int solarTextSize = 2130969880;
        public static int stretchCalendarEnable = 2130969977;
        public static int stretchCalendarHeight = 2130969978;
        public static int stretchTextBold = 2130969979;
        public static int stretchTextColor = 2130969980;
        public static int stretchTextDistance = 2130969981;
        public static int stretchTextSize = 2130969982;
        public static int todayCheckedBackground = 2130970219;
        public static int todayCheckedHoliday = 2130970220;
        public static int todayCheckedHolidayTextColor = 2130970221;
        public static int todayCheckedLunarTextColor = 2130970222;
        public static int todayCheckedPoint = 2130970223;
        public static int todayCheckedSolarTextColor = 2130970224;
        public static int todayCheckedWorkday = 2130970225;
        public static int todayCheckedWorkdayTextColor = 2130970226;
        public static int todayUnCheckedHoliday = 2130970227;
        public static int todayUnCheckedHolidayTextColor = 2130970228;
        public static int todayUnCheckedLunarTextColor = 2130970229;
        public static int todayUnCheckedPoint = 2130970230;
        public static int todayUnCheckedSolarTextColor = 2130970231;
        public static int todayUnCheckedWorkday = 2130970232;
        public static int todayUnCheckedWorkdayTextColor = 2130970233;
        public static int weekBarBackgroundColor = 2130970335;
        public static int weekBarHeight = 2130970336;
        public static int weekBarTextColor = 2130970337;
        public static int weekBarTextSize = 2130970338;
        /**
         * Holds the largest value in this class and is the last element, index 73, of
         * Styleable.NCalendar.
         */
        public static int workdayText = 2130970357;

    }

    /**
     * Thirteen color identifiers, numbered consecutively from 2131099648 for
     * N_defaultLunarTextColor to 2131099660 for N_workdayTextColor, in the alphabetical order of
     * their names.
     */
    public static final class ColorRes2 {
        public static int N_defaultLunarTextColor = 2131099648;
        public static int N_defaultSolarTextColor = 2131099649;
        public static int N_holidayTextColor = 2131099650;
        public static int N_hollowCircleColor = 2131099651;
        public static int N_pointColor = 2131099652;
        public static int N_solidCircleColor = 2131099653;
        public static int N_stretchTextColor = 2131099654;
        public static int N_todayCheckedColor = 2131099655;
        public static int N_todaySolarUnCheckedTextColor = 2131099656;
        public static int N_weekBarBackgroundColor = 2131099657;
        public static int N_weekBarTextColor = 2131099658;
        public static int N_white = 2131099659;
        public static int N_workdayTextColor = 2131099660;
    }

    /**
     * Sixteen dimension identifiers, consecutive from 2131165184 to 2131165199, in alphabetical
     * order of name.
     */
    public static final class DimenRes {
        /**
         * Shares its name after the N_ prefix with Attr.calendarHeight but holds a different
         * number, so the two are separate identifiers and cannot stand in for one another; the
         * same holds for the other N_ names here that echo Attr fields.
         */
        public static int N_calendarHeight = 2131165184;
        public static int N_checkedCircleRadius = 2131165185;
        public static int N_checkedHollowCircleStroke = 2131165186;
        public static int N_holidayWorkdayDistance = 2131165187;
        public static int N_holidayWorkdayTextSize = 2131165188;
        public static int N_lunarDistance = 2131165189;
        public static int N_lunarTextSize = 2131165190;
        public static int N_numberBackgroundTextSize = 2131165191;
        public static int N_pointDistance = 2131165192;
        public static int N_pointSize = 2131165193;
        public static int N_solarTextSize = 2131165194;
        public static int N_stretchCalendarHeight = 2131165195;
        public static int N_stretchTextDistance = 2131165196;
        public static int N_stretchTextSize = 2131165197;
        public static int N_weekBarHeight = 2131165198;
        public static int N_weekBarTextSize = 2131165199;
    }

    /**
     * Unlike the other holders, these names start with a lowercase n_. The six values run
     * consecutively from 2131231623 to 2131231628.
     */
    public static final class DrawableRes2 {
        public static int n_bg_checked_default = 2131231623;
        public static int n_bg_checked_today = 2131231624;
        public static int n_point_checked_default = 2131231625;
        public static int n_point_checked_today = 2131231626;
        public static int n_point_unchecked_default = 2131231627;
        public static int n_point_unchecked_today = 2131231628;
    }

    /**
     * These values are not contiguous. Beyond the first two, which are adjacent at 2131361817 and
     * 2131361818, the remaining ten rise in the same order as their names sort alphabetically,
     * from bottom_left up to week.
     */
    public static final class IdRes2 {
        public static int N_monthCalendar = 2131361817;
        public static int N_weekCalendar = 2131361818;
        public static int bottom_left = 2131361944;
        public static int bottom_right = 2131361947;
        public static int down = 2131362157;
        public static int monday = 2131362826;
        public static int month = 2131362827;
        public static int sunday = 2131363328;
        public static int top_left = 2131363412;
        public static int top_right = 2131363415;
        public static int up = 2131364021;
        public static int week = 2131364101;
    }

    /**
     * Ten identifiers, consecutive from 2131034112 to 2131034121. All except N_textBold share
     * their suffix with an Attr field. N_textBold matches no single attribute name, while Attr has
     * several fields ending in TextBold.
     */
    public static final class IntegerRes {
        public static int N_allMonthSixLine = 2131034112;
        public static int N_defaultCheckedFirstDate = 2131034113;
        public static int N_horizontalScrollEnable = 2131034114;
        public static int N_lastNextMonthClickEnable = 2131034115;
        public static int N_showHolidayWorkday = 2131034116;
        public static int N_showLunar = 2131034117;
        public static int N_showNumberBackground = 2131034118;
        public static int N_singleCalendar = 2131034119;
        public static int N_stretchCalendarEnable = 2131034120;
        public static int N_textBold = 2131034121;
    }

    /**
     * The first eighteen entries run consecutively from 2131951616 to 2131951633, ordered by name
     * with capitalised names first.
     */
    public static final class StringRes2 {
        public static int N_NCalendar_calendar_background_illegal = 2131951616;
        public static int N_NCalendar_child_num = 2131951617;
        public static int N_NCalendar_set_calendar_background_illegal = 2131951618;
        public static int N_calendarState_illegal = 2131951619;
        public static int N_date_format_illegal = 2131951620;
        public static int N_date_format_jump = 2131951621;
        public static int N_disabledString = 2131951622;
        public static int N_end_after_20991231 = 2131951623;
        public static int N_factual_scroll_view = 2131951624;
        public static int N_holidayText = 2131951625;
        public static int N_horizontalScrollString = 2131951626;
        public static int N_initialize_date_illegal = 2131951627;
        public static int N_set_checked_dates_count_illegal = 2131951628;
        public static int N_set_checked_dates_illegal = 2131951629;
        public static int N_start_after_end = 2131951630;
        public static int N_start_before_19010101 = 2131951631;
        public static int N_stretch_month_height = 2131951632;
        public static int N_workdayText = 2131951633;
        /**
         * Breaks the run above: it jumps to 2131951662 instead of continuing at 2131951634.
         */
        public static int app_name = 2131951662;
    }

    /**
     * Pairs the NCalendar array of attribute identifiers with one index field per element. The
     * index fields count 0 to 73 in declaration order, so the index of an attribute name is its
     * position in NCalendar. For example, NCalendar[NCalendar_pointSize] is NCalendar[41], which
     * is 2130969722, the same as Attr.pointSize.
     */
    public static final class Styleable {
        /**
         * Has no initializer, so Java gives it the default value 0, the first position in
         * NCalendar, which holds 2130968626, the value of Attr.allMonthSixLine.
         */
        public static int NCalendar_allMonthSixLine;
        /**
         * Each index from here on is one more than the previous field's, so the field order and
         * the array order must stay aligned.
         */
        public static int NCalendar_animationDuration = 1;
        public static int NCalendar_backgroundAlphaColor = 2;
        public static int NCalendar_calendarBackground = 3;
        public static int NCalendar_calendarHeight = 4;
        public static int NCalendar_defaultCalendar = 5;
        public static int NCalendar_defaultCheckedBackground = 6;
        public static int NCalendar_defaultCheckedFirstDate = 7;
        public static int NCalendar_defaultCheckedHoliday = 8;
        public static int NCalendar_defaultCheckedHolidayTextColor = 9;
        public static int NCalendar_defaultCheckedLunarTextColor = 10;
        public static int NCalendar_defaultCheckedPoint = 11;
        public static int NCalendar_defaultCheckedSolarTextColor = 12;
        public static int NCalendar_defaultCheckedWorkday = 13;
        public static int NCalendar_defaultCheckedWorkdayTextColor = 14;
        public static int NCalendar_defaultUnCheckedHoliday = 15;
        public static int NCalendar_defaultUnCheckedHolidayTextColor = 16;
        public static int NCalendar_defaultUnCheckedLunarTextColor = 17;
        public static int NCalendar_defaultUnCheckedPoint = 18;
        public static int NCalendar_defaultUnCheckedSolarTextColor = 19;
        public static int NCalendar_defaultUnCheckedWorkday = 20;
        public static int NCalendar_defaultUnCheckedWorkdayTextColor = 21;
        public static int NCalendar_disabledAlphaColor = 22;
        public static int NCalendar_disabledColor = 23;
        public static int NCalendar_disabledString = 24;
        public static int NCalendar_firstDayOfWeek = 25;
        public static int NCalendar_holidayText = 26;
        public static int NCalendar_holidayWorkdayDistance = 27;
        public static int NCalendar_holidayWorkdayLocation = 28;
        public static int NCalendar_holidayWorkdayTextBold = 29;
        public static int NCalendar_holidayWorkdayTextSize = 30;
        public static int NCalendar_horizontalScrollEnable = 31;
        public static int NCalendar_lastNextMonthClickEnable = 32;
        public static int NCalendar_lastNextMothAlphaColor = 33;
        public static int NCalendar_lunarDistance = 34;
        public static int NCalendar_lunarTextBold = 35;
        public static int NCalendar_lunarTextSize = 36;
        /**
         * Index 37 selects 2130969663 in NCalendar, equal to Attr.numberBackgroundTextColor. This
         * lines up because the Attr fields are declared in the same order as these indices.
         */
        public static int NCalendar_numberBackgroundTextColor = 37;
        public static int NCalendar_numberBackgroundTextSize = 38;
        public static int NCalendar_pointDistance = 39;
        public static int NCalendar_pointLocation = 40;
        public static int NCalendar_pointSize = 41;
        public static int NCalendar_showHolidayWorkday = 42;
        public static int NCalendar_showLunar = 43;
        public static int NCalendar_showNumberBackground = 44;
        public static int NCalendar_singleCalendar = 45;
        public static int NCalendar_solarTextBold = 46;
        public static int NCalendar_solarTextSize = 47;
        public static int NCalendar_stretchCalendarEnable = 48;
        public static int NCalendar_stretchCalendarHeight = 49;
        public static int NCalendar_stretchTextBold = 50;
        public static int NCalendar_stretchTextColor = 51;
        public static int NCalendar_stretchTextDistance = 52;
        public static int NCalendar_stretchTextSize = 53;
        /**
         * Index 54 starts the block of today-related attributes. NCalendar[54] is 2130970219,
         * equal to Attr.todayCheckedBackground, and the block runs to index 68.
         */
        public static int NCalendar_todayCheckedBackground = 54;
        public static int NCalendar_todayCheckedHoliday = 55;
        public static int NCalendar_todayCheckedHolidayTextColor = 56;
        public static int NCalendar_todayCheckedLunarTextColor = 57;
        public static int NCalendar_todayCheckedPoint = 58;
        public static int NCalendar_todayCheckedSolarTextColor = 59;
        public static int NCalendar_todayCheckedWorkday = 60;
        public static int NCalendar_todayCheckedWorkdayTextColor = 61;
        public static int NCalendar_todayUnCheckedHoliday = 62;
        public static int NCalendar_todayUnCheckedHolidayTextColor = 63;
        public static int NCalendar_todayUnCheckedLunarTextColor = 64;
        public static int NCalendar_todayUnCheckedPoint = 65;
        public static int NCalendar_todayUnCheckedSolarTextColor = 66;
        public static int NCalendar_todayUnCheckedWorkday = 67;
        public static int NCalendar_todayUnCheckedWorkdayTextColor = 68;
        public static int NCalendar_weekBarBackgroundColor = 69;
        public static int NCalendar_weekBarHeight = 70;
        public static int NCalendar_weekBarTextColor = 71;
        public static int NCalendar_weekBarTextSize = 72;
        /**
         * As the highest index, 73 fixes the array length at 74. Reading NCalendar at 74 or above
         * would throw ArrayIndexOutOfBoundsException.
         */
        public static int NCalendar_workdayText = 73;
        /**
         * Holds the 74 Attr values in strictly ascending order, from 2130968626 to 2130970357,
         * with no duplicates. To add an attribute, insert its value at its sorted position and
         * raise every index field from that position onward by one. If that step is skipped, each
         * later name reads its neighbour's element: without renumbering, NCalendar_workdayText
         * would still be 73 but point at the old second-to-last value. The array is a mutable
         * object behind a non-final field, so writes to its elements or a reassignment are seen by
         * every reader.
         */
        public static int[] NCalendar = new int[]{2130968626, 2130968635, 2130968662,
                2130968766, 2130968767, 2130968988, 2130968989, 2130968990,
                2130968991, 2130968992, 2130968993, 2130968994, 2130968995,
                2130968996, 2130968997, 2130969003, 2130969004, 2130969005,
                2130969006, 2130969007, 2130969008, 2130969009, 2130969018,
                2130969019, 2130969020, 2130969139, 2130969226, 2130969227,
                2130969228, 2130969229, 2130969230, 2130969235, 2130969360,
                2130969361, 2130969507, 2130969508, 2130969509, 2130969663,
                2130969664, 2130969720, 2130969721, 2130969722, 2130969843,
                2130969845, 2130969847, 2130969870, 2130969879, 2130969880,
                2130969977, 2130969978, 2130969979, 2130969980, 2130969981,
                2130969982, 2130970219, 2130970220, 2130970221, 2130970222,
                2130970223, 2130970224, 2130970225, 2130970226, 2130970227,
                2130970228, 2130970229, 2130970230, 2130970231, 2130970232,
                2130970233, 2130970335, 2130970336, 2130970337, 2130970338,
                2130970357};
    }
}
