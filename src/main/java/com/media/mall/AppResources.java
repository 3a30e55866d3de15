/*
 * Holds named int numbers, split across fourteen public static nested classes that each group one
 * kind of entry. Styleable also packs Attr numbers into int arrays and names each position with a
 * companion int field. There is no method, so using this code means reading static fields, and
 * since nothing is final, fields can also be assigned. A lookup such as AppResources.Id.tv_title
 * simply yields 2131363955. Styleable arrays repeat Attr numbers as literal copies rather than
 * referencing Attr fields, so the two agree only while both are edited together. Each nested class
 * is initialized on its own the first time one of its fields is touched, and no call order is
 * needed.
 */
package com.media.mall;

/**
 * Top-level holder with no fields or methods of its own. Because it declares no constructor, Java
 * supplies a public no-argument one, though an instance carries no state. Each member type is
 * reached through it, so AppResources.Attr.errorColor and AppResources.Color2.errorColor are two
 * separate fields that merely share a simple name and hold different numbers.
 */
public final class AppResources {
    /**
     * Eighteen entries, starting at bounce_anim with 2130771983 and ending at slide_out_top_popup
     * with 2130772048. The numbers rise down the list but leave gaps: bounce_exit_anim is
     * 2130771984 and the next field, dialog_enter_bottom, is 2130772001. So a field's value cannot
     * be worked out from its position and must be read by name.
     */
    public static final class Anim {
        /**
         * Like every field in this file, this is declared static int without final, so it is not a
         * compile-time constant. Callers read the current value at run time instead of having
         * 2130771983 copied into their own class files. The field cannot appear as a switch case
         * label, and any code can reassign it. The new value is then seen by later readers, but
         * not by values already copied out.
         */
        public static int bounce_anim = 2130771983;
        public static int bounce_exit_anim = 2130771984;
        /**
         * Several in/out names here hold adjacent numbers: dialog_enter_bottom 2130772001 and
         * dialog_exit_bottom 2130772002, h_fragment_enter 2130772006 and h_fragment_exit
         * 2130772007, push_bottom_in 2130772043 and push_bottom_out 2130772044. Pairing by adding
         * one does not hold in general. slide_in_bottom is 2130772045 and slide_out_bottom is
         * 2130772047, with slide_in_top_popup between them, so code pairing them should name both
         * fields.
         */
        public static int dialog_enter_bottom = 2130772001;
        public static int dialog_exit_bottom = 2130772002;
        public static int h_fragment_enter = 2130772006;
        public static int h_fragment_exit = 2130772007;
        /**
         * The four pickerview_ entries run 2130772023 through 2130772026 in name order: scale_in,
         * scale_out, slide_in_bottom, slide_out_bottom. Their relative order comes from sorting
         * the text of the names, which puts "scale" before "slide".
         */
        public static int pickerview_dialog_scale_in = 2130772023;
        public static int pickerview_dialog_scale_out = 2130772024;
        public static int pickerview_slide_in_bottom = 2130772025;
        public static int pickerview_slide_out_bottom = 2130772026;
        public static int ps_anim_down_out = 2130772032;
        public static int ps_anim_up_in = 2130772042;
        public static int push_bottom_in = 2130772043;
        public static int push_bottom_out = 2130772044;
        public static int slide_in_bottom = 2130772045;
        public static int slide_in_top_popup = 2130772046;
        public static int slide_out_bottom = 2130772047;
        public static int slide_out_top_popup = 2130772048;
    }

    /**
     * Attribute entries, and the only group whose numbers reappear elsewhere in this file. Each
     * Styleable array holds copies of values from here, for example bvp_auto_play 2130968751 as
     * BannerViewPager[0]. Editing a number here without editing the matching array element breaks
     * the equality that lets an array entry be traced back to its Attr name. The group starts with
     * adjustHeightOffset at 2130968619 and ends with wordMargin at 2130970356.
     */
    public static final class Attr {
        /**
         * 2130968619 is stored again as ConsecutiveScrollerLayout[0] in Styleable, and
         * ConsecutiveScrollerLayout_adjustHeightOffset = 0 names that slot. The next field,
         * autoAdjustHeightAtBottomView at 2130968646, fills slot 1 of the same array even though
         * 26 numbers separate the two values.
         */
        public static int adjustHeightOffset = 2130968619;
        public static int autoAdjustHeightAtBottomView = 2130968646;
        /**
         * blockColor, blockSpacing and borderColor take 2130968709, 2130968710 and 2130968711, but
         * borderWidth jumps to 2130968714. All four fill SeparatedEditText slots 0 through 3 with
         * no hole. Array positions stay dense even where the Attr numbers skip, so a slot cannot
         * be found by subtracting numbers here.
         */
        public static int blockColor = 2130968709;
        public static int blockSpacing = 2130968710;
        public static int borderColor = 2130968711;
        public static int borderWidth = 2130968714;
        /**
         * The fifteen bvp_ fields hold the unbroken run 2130968751 through 2130968765, in the same
         * order as the BannerViewPager array. Within this run a field's slot equals its value
         * minus 2130968751. For example, bvp_interval is 2130968760, so it sits at slot 9, which
         * BannerViewPager_bvp_interval = 9 confirms.
         */
        public static int bvp_auto_play = 2130968751;
        public static int bvp_can_loop = 2130968752;
        public static int bvp_indicator_checked_color = 2130968753;
        public static int bvp_indicator_gravity = 2130968754;
        public static int bvp_indicator_normal_color = 2130968755;
        public static int bvp_indicator_radius = 2130968756;
        public static int bvp_indicator_slide_mode = 2130968757;
        public static int bvp_indicator_style = 2130968758;
        public static int bvp_indicator_visibility = 2130968759;
        public static int bvp_interval = 2130968760;
        public static int bvp_page_margin = 2130968761;
        public static int bvp_page_style = 2130968762;
        public static int bvp_reveal_width = 2130968763;
        public static int bvp_round_corner = 2130968764;
        public static int bvp_scroll_duration = 2130968765;
        /**
         * corner (2130968946) fills SeparatedEditText slot 4. cursorColor 2130968969,
         * cursorDuration 2130968970 and cursorWidth 2130968972 fill slots 5, 6 and 7. The value
         * jump from cursorDuration to cursorWidth skips 2130968971 but skips no slot.
         */
        public static int corner = 2130968946;
        public static int cursorColor = 2130968969;
        public static int cursorDuration = 2130968970;
        public static int cursorWidth = 2130968972;
        /**
         * disableChildHorizontalScroll (2130969017) is ConsecutiveScrollerLayout[2]. The next
         * field, drawBackgroundOutsideProgress (2130969036), belongs to another array entirely as
         * CircleProgressBar[0]. Neighbouring Attr fields therefore need not share an array.
         */
        public static int disableChildHorizontalScroll = 2130969017;
        public static int drawBackgroundOutsideProgress = 2130969036;
        /**
         * The eighteen ep_ fields are the unbroken run 2130969075 through 2130969092 and match the
         * ExpandableTextView array in order. The slot is the value minus 2130969075. For example,
         * ep_max_line 2130969082 gives slot 7, matching ExpandableTextView_ep_max_line = 7.
         */
        public static int ep_contract_color = 2130969075;
        public static int ep_contract_text = 2130969076;
        public static int ep_end_color = 2130969077;
        public static int ep_expand_color = 2130969078;
        public static int ep_expand_text = 2130969079;
        public static int ep_link_color = 2130969080;
        public static int ep_link_res = 2130969081;
        public static int ep_max_line = 2130969082;
        public static int ep_mention_color = 2130969083;
        public static int ep_need_always_showright = 2130969084;
        public static int ep_need_animation = 2130969085;
        public static int ep_need_contract = 2130969086;
        public static int ep_need_convert_url = 2130969087;
        public static int ep_need_expand = 2130969088;
        public static int ep_need_link = 2130969089;
        public static int ep_need_mention = 2130969090;
        public static int ep_need_self = 2130969091;
        public static int ep_self_color = 2130969092;
        /**
         * Shares its simple name with Color2.errorColor but holds 2130969095 against 2131099836.
         * The enclosing class, not the name, decides which number a reference yields. This one is
         * the value copied into SeparatedEditText[8].
         */
        public static int errorColor = 2130969095;
        /**
         * highLightBefore (2130969217) and highLightEnable (2130969218) differ from highlightColor
         * (2130969219) and highlightStyle (2130969220) only in letter case. Java names are case
         * sensitive, so all four are distinct fields. They sort with the capital L first because
         * 'L' precedes 'l' in character order. Together they fill SeparatedEditText slots 9 to 12.
         */
        public static int highLightBefore = 2130969217;
        public static int highLightEnable = 2130969218;
        public static int highlightColor = 2130969219;
        public static int highlightStyle = 2130969220;
        /**
         * isConvertDaysToHours 2130969267 and isHideTimeBackground 2130969268 open the
         * CountdownView array at slots 0 and 1. The is* fields that follow do not all go there:
         * isIndicator and isPermanent land in other arrays.
         */
        public static int isConvertDaysToHours = 2130969267;
        public static int isHideTimeBackground = 2130969268;
        /**
         * isIndicator (2130969269) is LabelsView[0], and isPermanent (2130969274) is
         * ConsecutiveScrollerLayout[3]. Both lie inside the span of CountdownView numbers without
         * belonging to CountdownView. A range test on values therefore cannot tell which array a
         * field feeds.
         */
        public static int isIndicator = 2130969269;
        public static int isPermanent = 2130969274;
        /**
         * isShowDay through isShowTimeBgDivisionLine hold 2130969275 through 2130969281. They fill
         * CountdownView slots 2 through 8 in the same order, directly after the two entries at
         * slots 0 and 1.
         */
        public static int isShowDay = 2130969275;
        public static int isShowHour = 2130969276;
        public static int isShowMillisecond = 2130969277;
        public static int isShowMinute = 2130969278;
        public static int isShowSecond = 2130969279;
        public static int isShowTimeBgBorder = 2130969280;
        public static int isShowTimeBgDivisionLine = 2130969281;
        public static int isSuffixTextBold = 2130969282;
        /**
         * isTextBold (2130969283) sits between isSuffixTextBold (2130969282) and isTimeTextBold
         * (2130969284). Those two neighbours are CountdownView[9] and CountdownView[10], while
         * isTextBold is LabelsView[1]. A run of consecutive numbers is split across two arrays,
         * and CountdownView simply leaves 2130969283 out.
         */
        public static int isTextBold = 2130969283;
        public static int isTimeTextBold = 2130969284;
        /**
         * The twenty-two ksw fields form the unbroken run 2130969320 through 2130969341 and give
         * the SwitchButton array in the same order. The slot is the value minus 2130969320. For
         * example, kswThumbRangeRatio 2130969339 yields slot 19, matching
         * SwitchButton_kswThumbRangeRatio = 19.
         */
        public static int kswAnimationDuration = 2130969320;
        public static int kswBackColor = 2130969321;
        public static int kswBackDrawable = 2130969322;
        public static int kswBackRadius = 2130969323;
        public static int kswFadeBack = 2130969324;
        public static int kswTextAdjust = 2130969325;
        public static int kswTextExtra = 2130969326;
        public static int kswTextOff = 2130969327;
        public static int kswTextOn = 2130969328;
        public static int kswTextThumbInset = 2130969329;
        public static int kswThumbColor = 2130969330;
        public static int kswThumbDrawable = 2130969331;
        public static int kswThumbHeight = 2130969332;
        public static int kswThumbMargin = 2130969333;
        public static int kswThumbMarginBottom = 2130969334;
        public static int kswThumbMarginLeft = 2130969335;
        public static int kswThumbMarginRight = 2130969336;
        public static int kswThumbMarginTop = 2130969337;
        public static int kswThumbRadius = 2130969338;
        public static int kswThumbRangeRatio = 2130969339;
        public static int kswThumbWidth = 2130969340;
        public static int kswTintColor = 2130969341;
        /**
         * labelBackground is 2130969343 and labelGravity is 2130969345, skipping 2130969344.
         * labelTextColor then skips 2130969346. Their LabelsView slots are still 2, 3 and 4 in a
         * row, so for this array only the index fields, not arithmetic on values, give positions.
         */
        public static int labelBackground = 2130969343;
        public static int labelGravity = 2130969345;
        public static int labelTextColor = 2130969347;
        public static int labelTextHeight = 2130969348;
        public static int labelTextPadding = 2130969349;
        public static int labelTextPaddingBottom = 2130969350;
        public static int labelTextPaddingLeft = 2130969351;
        public static int labelTextPaddingRight = 2130969352;
        public static int labelTextPaddingTop = 2130969353;
        public static int labelTextSize = 2130969354;
        public static int labelTextWidth = 2130969355;
        /**
         * layout_align is 2130969366 and layout_isConsecutive jumps to 2130969433. The five
         * layout_is* fields then run to 2130969437, and layout_scrollChild ends at 2130969446. All
         * seven make up ConsecutiveScrollerLayout_Layout, slots 0 to 6, in this order.
         */
        public static int layout_align = 2130969366;
        public static int layout_isConsecutive = 2130969433;
        public static int layout_isNestedScroll = 2130969434;
        public static int layout_isSink = 2130969435;
        public static int layout_isSticky = 2130969436;
        public static int layout_isTriggerScroll = 2130969437;
        public static int layout_scrollChild = 2130969446;
        /**
         * lineCount (2130969459) and line_count (2130969463) are different entries. The first is
         * FlowLayout[1] and the second is CircleProgressBar[1]. Using one where the other was
         * meant still compiles but refers to a different number and array.
         */
        public static int lineCount = 2130969459;
        /**
         * lineMargin (2130969461) is LabelsView[13], while lineSpacing (2130969462), one higher,
         * is FlowLayout[2]. line_width (2130969464) follows as CircleProgressBar[2].
         */
        public static int lineMargin = 2130969461;
        public static int lineSpacing = 2130969462;
        public static int line_count = 2130969463;
        public static int line_width = 2130969464;
        /**
         * mainTextColor (2130969510) and maxHeight (2130969567) are the whole two-entry
         * ExpandTextView array. maxColumns, at 2130969566, is one below maxHeight but belongs to
         * LabelsView as slot 14.
         */
        public static int mainTextColor = 2130969510;
        public static int maxColumns = 2130969566;
        public static int maxHeight = 2130969567;
        /**
         * maxLength 2130969569, maxLine 2130969570 and maxLines 2130969571 are three separate
         * entries in three arrays: SeparatedEditText[13], FlowLayout[3] and LabelsView[15]. A
         * missing or extra trailing s changes both the number and the array it matches.
         */
        public static int maxLength = 2130969569;
        public static int maxLine = 2130969570;
        public static int maxLines = 2130969571;
        /**
         * maxSelect (2130969573) is LabelsView[16], while max_select (2130969576) is
         * TagFlowLayout[0]. They differ only by an underscore and letter case. minSelect
         * (2130969589) follows as LabelsView[17].
         */
        public static int maxSelect = 2130969573;
        public static int max_select = 2130969576;
        public static int minSelect = 2130969589;
        /**
         * The four overDrag fields are the unbroken run 2130969674 to 2130969677. They fill
         * ConsecutiveScrollerLayout slots 4 through 7. Bottom comes before Top because the names
         * are ordered by their text.
         */
        public static int overDragMaxDistanceOfBottom = 2130969674;
        public static int overDragMaxDistanceOfTop = 2130969675;
        public static int overDragMode = 2130969676;
        public static int overDragRate = 2130969677;
        /**
         * 2130969693, copied as SeparatedEditText[14] and reached through
         * SeparatedEditText_password = 14.
         */
        public static int password = 2130969693;
        /**
         * The twelve progress_ fields run from 2130969736 to 2130969748 but skip 2130969740,
         * between progress_end_color 2130969739 and progress_shader 2130969741. They still fill
         * CircleProgressBar slots 3 to 14 without a hole, so progress_shader is slot 7, not 8.
         */
        public static int progress_background_color = 2130969736;
        public static int progress_blur_radius = 2130969737;
        public static int progress_blur_style = 2130969738;
        public static int progress_end_color = 2130969739;
        public static int progress_shader = 2130969741;
        public static int progress_start_color = 2130969742;
        public static int progress_start_degree = 2130969743;
        public static int progress_stroke_cap = 2130969744;
        public static int progress_stroke_width = 2130969745;
        public static int progress_style = 2130969746;
        public static int progress_text_color = 2130969747;
        public static int progress_text_size = 2130969748;
        /**
         * The seven rating fields are the unbroken run 2130969765 to 2130969771. They make up the
         * whole PercentRatingBar array, slots 0 to 6, in name order.
         */
        public static int ratingIsSupportDrag = 2130969765;
        public static int ratingNotSelectImg = 2130969766;
        public static int ratingPadding = 2130969767;
        public static int ratingSelectedImg = 2130969768;
        public static int ratingSelectedScore = 2130969769;
        public static int ratingStep = 2130969770;
        public static int ratingTotalScore = 2130969771;
        /**
         * The three realtime fields, 2130969776 to 2130969778, make up the whole RealtimeBlurView
         * array at slots 0, 1 and 2.
         */
        public static int realtimeBlurRadius = 2130969776;
        public static int realtimeDownsampleFactor = 2130969777;
        public static int realtimeOverlayColor = 2130969778;
        /**
         * selectType (2130969815) is LabelsView[18] and separateType (2130969820) is
         * SeparatedEditText[15]. They are five numbers apart and belong to different arrays
         * despite similar names.
         */
        public static int selectType = 2130969815;
        public static int separateType = 2130969820;
        /**
         * showCursor (2130969837) and showKeyboard (2130969844) are SeparatedEditText slots 16 and
         * 17. singleLine (2130969872), two fields later, is LabelsView[19].
         */
        public static int showCursor = 2130969837;
        public static int showKeyboard = 2130969844;
        public static int singleLine = 2130969872;
        /**
         * 2130969976 is the last slot, 8, of ConsecutiveScrollerLayout. Its nine slots run 0 to 8.
         */
        public static int stickyOffset = 2130969976;
        /**
         * suffix is 2130969999 and suffixDay is 2130970000, so the numbering carries straight
         * across that boundary. The suffix fields fill CountdownView slots 11 to 29 in order,
         * continuing after isTimeTextBold at slot 10.
         */
        public static int suffix = 2130969999;
        public static int suffixDay = 2130970000;
        public static int suffixDayLeftMargin = 2130970001;
        public static int suffixDayRightMargin = 2130970002;
        public static int suffixGravity = 2130970003;
        public static int suffixHour = 2130970004;
        public static int suffixHourLeftMargin = 2130970005;
        public static int suffixHourRightMargin = 2130970006;
        public static int suffixLRMargin = 2130970007;
        public static int suffixMillisecond = 2130970008;
        public static int suffixMillisecondLeftMargin = 2130970009;
        public static int suffixMinute = 2130970010;
        public static int suffixMinuteLeftMargin = 2130970011;
        public static int suffixMinuteRightMargin = 2130970012;
        public static int suffixSecond = 2130970013;
        public static int suffixSecondLeftMargin = 2130970014;
        public static int suffixSecondRightMargin = 2130970015;
        /**
         * suffixTextColor jumps to 2130970018 after suffixSecondRightMargin at 2130970015. Its
         * CountdownView slot is still 28, right after slot 27, with suffixTextSize 2130970019 at
         * 29.
         */
        public static int suffixTextColor = 2130970018;
        public static int suffixTextSize = 2130970019;
        /**
         * tagLayout 2130970055, tagTextViewId 2130970056, tag_gravity 2130970057 and tags
         * 2130970058 interleave two arrays. The first two and the last are FlowLayout[4], [5] and
         * [6], while tag_gravity is TagFlowLayout[1]. The order follows character codes 'L', 'T',
         * '_', 's'.
         */
        public static int tagLayout = 2130970055;
        public static int tagTextViewId = 2130970056;
        public static int tag_gravity = 2130970057;
        public static int tags = 2130970058;
        /**
         * 2130970106 is the last slot, 18, of SeparatedEditText, whose nineteen slots run 0 to 18.
         */
        public static int textColor = 2130970106;
        /**
         * The ten timeBg and timeText fields are the unbroken run 2130970153 to 2130970162. They
         * fill the last ten CountdownView slots, 30 to 39. For example, timeTextSize 2130970162 is
         * CountdownView[39].
         */
        public static int timeBgBorderColor = 2130970153;
        public static int timeBgBorderRadius = 2130970154;
        public static int timeBgBorderSize = 2130970155;
        public static int timeBgColor = 2130970156;
        public static int timeBgDivisionLineColor = 2130970157;
        public static int timeBgDivisionLineSize = 2130970158;
        public static int timeBgRadius = 2130970159;
        public static int timeBgSize = 2130970160;
        public static int timeTextColor = 2130970161;
        public static int timeTextSize = 2130970162;
        /**
         * The sixteen vciv_ fields are the unbroken run 2130970294 to 2130970309 and give the
         * VerificationCodeInputView array in order. The slot is the value minus 2130970294, so
         * vciv_et_spacing 2130970302 is slot 8.
         */
        public static int vciv_et_background = 2130970294;
        public static int vciv_et_cursor_color = 2130970295;
        public static int vciv_et_cursor_height = 2130970296;
        public static int vciv_et_cursor_width = 2130970297;
        public static int vciv_et_foucs_background = 2130970298;
        public static int vciv_et_height = 2130970299;
        public static int vciv_et_inputType = 2130970300;
        public static int vciv_et_number = 2130970301;
        public static int vciv_et_spacing = 2130970302;
        public static int vciv_et_text_color = 2130970303;
        public static int vciv_et_text_size = 2130970304;
        public static int vciv_et_underline_default_color = 2130970305;
        public static int vciv_et_underline_focus_color = 2130970306;
        public static int vciv_et_underline_height = 2130970307;
        public static int vciv_et_underline_show = 2130970308;
        public static int vciv_et_width = 2130970309;
        /**
         * The seven wheelview_ fields, 2130970339 to 2130970345, fill the Styleable array
         * pickerview at slots 0 to 6. Their index fields carry an extra pickerview_ prefix, such
         * as pickerview_wheelview_textSize = 6.
         */
        public static int wheelview_dividerColor = 2130970339;
        public static int wheelview_dividerWidth = 2130970340;
        public static int wheelview_gravity = 2130970341;
        public static int wheelview_lineSpacingMultiplier = 2130970342;
        public static int wheelview_textColorCenter = 2130970343;
        public static int wheelview_textColorOut = 2130970344;
        public static int wheelview_textSize = 2130970345;
        /**
         * 2130970356 is the highest Attr value and the last LabelsView slot, 20.
         */
        public static int wordMargin = 2130970356;
    }

    /**
     * Entries from black at 2131099694 to white at 2131100665. The int stored is only the number
     * shown, so color_333333 holds 2131099721 rather than anything spelled in its name. Wide gaps
     * occur, such as lightGrey 2131099907 followed by orange_600 2131100535.
     */
    public static final class Color2 {
        public static int black = 2131099694;
        public static int blue_100 = 2131099695;
        public static int blue_276a61 = 2131099696;
        public static int blue_52009f9a = 2131099697;
        /**
         * The color_ names sort as text, so digits and letters after the underscore order these
         * fields. color_00a052 (2131099713) comes first and color_ff5967 (2131099788) comes last,
         * with gaps between many neighbours.
         */
        public static int color_00a052 = 2131099713;
        public static int color_1a1c1a = 2131099717;
        public static int color_202423 = 2131099718;
        public static int color_222423 = 2131099720;
        public static int color_333333 = 2131099721;
        public static int color_3399ff = 2131099723;
        public static int color_393a3e = 2131099724;
        public static int color_3d3f3e = 2131099725;
        public static int color_53575e = 2131099730;
        public static int color_5e6160 = 2131099735;
        public static int color_7a7f7c = 2131099738;
        public static int color_999999 = 2131099743;
        public static int color_9b9b9b = 2131099744;
        public static int color_d6efbd = 2131099754;
        public static int color_e2f5f5 = 2131099761;
        public static int color_e5e5e5 = 2131099764;
        public static int color_e7e7e7 = 2131099766;
        public static int color_eaeaea = 2131099771;
        public static int color_f4f4f4 = 2131099777;
        public static int color_f5f7f6 = 2131099778;
        public static int color_f60206 = 2131099780;
        public static int color_f7f7f7 = 2131099781;
        public static int color_fa632d = 2131099783;
        public static int color_ff5967 = 2131099788;
        public static int color_player_progress_bg = 2131099791;
        /**
         * Same name as Attr.errorColor but a different number, 2131099836 against 2130969095. Only
         * the Attr one appears in a Styleable array, as SeparatedEditText[8].
         */
        public static int errorColor = 2131099836;
        /**
         * Names sort character by character, not by numeric value. gray_100 is 2131099874,
         * gray_1200 is 2131099875 and gray_171725 is 2131099876, all before gray_200 at
         * 2131099877, because "1" precedes "2" at the first differing place.
         */
        public static int gray_009f9a = 2131099873;
        public static int gray_100 = 2131099874;
        public static int gray_1200 = 2131099875;
        public static int gray_171725 = 2131099876;
        public static int gray_200 = 2131099877;
        public static int gray_222222 = 2131099878;
        public static int gray_300 = 2131099879;
        public static int gray_333 = 2131099880;
        public static int gray_3d3d3d = 2131099881;
        public static int gray_400 = 2131099882;
        public static int gray_500 = 2131099883;
        public static int gray_666 = 2131099884;
        public static int gray_696974 = 2131099885;
        public static int gray_700 = 2131099886;
        public static int gray_900 = 2131099887;
        public static int gray_999 = 2131099888;
        public static int gray_a7a7b1 = 2131099889;
        public static int gray_cacaca = 2131099890;
        public static int gray_d1d1d1 = 2131099891;
        public static int gray_d8d8d8 = 2131099892;
        public static int gray_dbdbdb = 2131099893;
        public static int gray_e2e2ea = 2131099894;
        public static int gray_e8e8e8 = 2131099895;
        public static int gray_eeeeee = 2131099896;
        public static int gray_f1f1f5 = 2131099897;
        public static int gray_f4f4f4 = 2131099898;
        public static int gray_fafafa = 2131099899;
        public static int green_200 = 2131099900;
        public static int green_600 = 2131099901;
        public static int green_700 = 2131099902;
        public static int green_800 = 2131099903;
        /**
         * Color2.ic_launcher_background holds 2131099906, while Drawable2.ic_launcher_background
         * holds 2131231278. The two share a simple name only, so the class prefix must match the
         * kind of entry the caller wants.
         */
        public static int ic_launcher_background = 2131099906;
        public static int lightGrey = 2131099907;
        public static int orange_600 = 2131100535;
        public static int orange_ff9b39 = 2131100536;
        /**
         * The nine pickerview_ entries are the unbroken run 2131100543 to 2131100551, from
         * pickerview_bgColor_default to pickerview_wheelview_textcolor_out.
         */
        public static int pickerview_bgColor_default = 2131100543;
        public static int pickerview_bgColor_overlay = 2131100544;
        public static int pickerview_bg_topbar = 2131100545;
        public static int pickerview_timebtn_nor = 2131100546;
        public static int pickerview_timebtn_pre = 2131100547;
        public static int pickerview_topbar_title = 2131100548;
        public static int pickerview_wheelview_textcolor_center = 2131100549;
        public static int pickerview_wheelview_textcolor_divider = 2131100550;
        public static int pickerview_wheelview_textcolor_out = 2131100551;
        /**
         * red_1000 (2131100603) and red_1100 (2131100604) come before red_500 (2131100605),
         * because "1" sorts before "5". Code must not assume larger name suffixes carry larger
         * numbers.
         */
        public static int red_1000 = 2131100603;
        public static int red_1100 = 2131100604;
        public static int red_500 = 2131100605;
        public static int red_600 = 2131100606;
        public static int red_700 = 2131100607;
        public static int red_800 = 2131100608;
        public static int red_900 = 2131100609;
        public static int red_checked_color = 2131100610;
        public static int red_fa4e5e = 2131100611;
        public static int red_fb6464 = 2131100612;
        public static int red_normal_color = 2131100613;
        /**
         * The seven selector_ entries run 2131100620 to 2131100626 without a break, from
         * selector_feedback_text_color to selector_video_tab_text_color.
         */
        public static int selector_feedback_text_color = 2131100620;
        public static int selector_my_tab_text_color = 2131100621;
        public static int selector_specs_text_color = 2131100622;
        public static int selector_speed_text_color = 2131100623;
        public static int selector_tab_radio_text_color = 2131100624;
        public static int selector_tab_text_color = 2131100625;
        public static int selector_video_tab_text_color = 2131100626;
        /**
         * 2131100636, distinct from Drawable2.shape_transparent (2131231822) and
         * Drawable2.ic_transparent_svg (2131231504) despite the shared word in the names.
         */
        public static int transparent = 2131100636;
        public static int white = 2131100665;
    }

    /**
     * Eight entries. alert_dialog_width at 2131165281 sits far below the rest, which run without a
     * break from pickerview_textsize 2131166104 to pop_text_margin_right_top 2131166110.
     */
    public static final class Dimen {
        public static int alert_dialog_width = 2131165281;
        /**
         * The five pickerview_ entries are 2131166104 to 2131166108, and the two pop_text_ entries
         * follow at 2131166109 and 2131166110. Seven consecutive numbers in total.
         */
        public static int pickerview_textsize = 2131166104;
        public static int pickerview_topbar_btn_textsize = 2131166105;
        public static int pickerview_topbar_height = 2131166106;
        public static int pickerview_topbar_padding = 2131166107;
        public static int pickerview_topbar_title_textsize = 2131166108;
        public static int pop_text_margin_left = 2131166109;
        public static int pop_text_margin_right_top = 2131166110;
    }

    /**
     * The drawable group, from all_eyes1 at 2131230851 to yuan_ffffff at 2131231881. Several names
     * recur in other groups with different numbers, such as ic_launcher_foreground here at
     * 2131231280 against Mipmap's 2131755009, so the group prefix must always be chosen
     * deliberately.
     */
    public static final class Drawable2 {
        public static int all_eyes1 = 2131230851;
        public static int baise_gradual = 2131230860;
        /**
         * bg_ names that start with digits sort ahead of those with letters:
         * bg_00d28f_00d090_009f9a is 2131230861 and bg_account_edittext is 2131230868. Ordering is
         * by character code, not by meaning.
         */
        public static int bg_00d28f_00d090_009f9a = 2131230861;
        public static int bg_0_60 = 2131230862;
        public static int bg_276a61_d6efbd = 2131230863;
        public static int bg_2_ffe9ea = 2131230864;
        public static int bg_2_ffffff = 2131230865;
        public static int bg_696974_12dp = 2131230866;
        public static int bg_98fffc_0 = 2131230867;
        public static int bg_account_edittext = 2131230868;
        public static int bg_address_edittext = 2131230869;
        public static int bg_cde8e7_e8f7f0 = 2131230870;
        /**
         * bg_conversation_red_dot is 2131230872 and the next field, bg_f4f4f4, is 2131230880, so
         * seven numbers in between have no field in this group.
         */
        public static int bg_conversation_red_dot = 2131230872;
        public static int bg_f4f4f4 = 2131230880;
        public static int bg_f4f4f4_8dp = 2131230881;
        public static int bg_ff1314_ff2c2d = 2131230882;
        public static int bg_group_purchase = 2131230884;
        public static int bg_image_num = 2131230885;
        public static int bg_left_c6e4ce = 2131230886;
        public static int bg_line = 2131230887;
        public static int bg_me_top = 2131230888;
        public static int bg_permission_dialog = 2131230891;
        public static int bg_setting_item_bg = 2131230894;
        /**
         * The bg_shape_ fields run from bg_shape_00a052_50dp 2131230895 to
         * bg_shape_white_border_50dp 2131230932. bg_shape_bottom 2131230900 jumps to
         * bg_shape_dbdbdb_border_8dp 2131230903, so even within this run the numbers are not
         * gap-free.
         */
        public static int bg_shape_00a052_50dp = 2131230895;
        public static int bg_shape_999_4dp = 2131230896;
        public static int bg_shape_999_border_4dp = 2131230897;
        public static int bg_shape_blue100_6dp = 2131230898;
        public static int bg_shape_border_e8e8e8_8dp = 2131230899;
        public static int bg_shape_bottom = 2131230900;
        public static int bg_shape_dbdbdb_border_8dp = 2131230903;
        public static int bg_shape_dot_green = 2131230904;
        public static int bg_shape_drop_down_6dp = 2131230905;
        public static int bg_shape_e2f5f5_8dp = 2131230906;
        public static int bg_shape_e8e8e8_8dp = 2131230907;
        public static int bg_shape_eefefe_8dp = 2131230908;
        public static int bg_shape_f4f4f4_8dp = 2131230909;
        public static int bg_shape_f5f5f5_12dp = 2131230910;
        public static int bg_shape_f5f7f6_6dp = 2131230911;
        public static int bg_shape_f7f7f7_8dp = 2131230912;
        public static int bg_shape_f7f7f7_top_8dp = 2131230913;
        public static int bg_shape_hot_label_50dp = 2131230914;
        public static int bg_shape_label_50dp = 2131230915;
        public static int bg_shape_login = 2131230916;
        public static int bg_shape_login_edit_8dp = 2131230917;
        public static int bg_shape_login_white_edit_8dp = 2131230918;
        public static int bg_shape_merchants_edit_8dp = 2131230919;
        public static int bg_shape_more = 2131230920;
        public static int bg_shape_review = 2131230921;
        public static int bg_shape_review_fail = 2131230922;
        public static int bg_shape_search_hot_label_4dp = 2131230923;
        public static int bg_shape_stroke_009f9a_8dp = 2131230924;
        public static int bg_shape_stroke_f1f1f5_8dp = 2131230925;
        public static int bg_shape_toast = 2131230926;
        public static int bg_shape_travel_f7f7f7_8dp = 2131230927;
        public static int bg_shape_video_bottom = 2131230928;
        public static int bg_shape_video_details_label_50dp = 2131230929;
        public static int bg_shape_video_goods_50dp = 2131230930;
        public static int bg_shape_video_goods_checked_50dp = 2131230931;
        public static int bg_shape_white_border_50dp = 2131230932;
        public static int bg_splash = 2131230933;
        public static int bg_time_pick = 2131230936;
        public static int bg_top_line = 2131230937;
        public static int bg_userinfo_item_edittext_bg = 2131230938;
        public static int bg_video_pv = 2131230940;
        public static int bg_white_8dp = 2131230941;
        public static int camera = 2131230950;
        /**
         * cb_select (2131230951) and cb_select_false (2131230952) are separate entries one apart.
         * The shorter name sorts first because it is a prefix of the longer one.
         */
        public static int cb_select = 2131230951;
        public static int cb_select_false = 2131230952;
        public static int collect_bg = 2131230966;
        public static int collect_sc = 2131230967;
        public static int collect_xz = 2131230968;
        public static int conversation_view_holder_selector = 2131230969;
        public static int conversation_view_holder_stick_selector = 2131230970;
        public static int custom_checkbox_selector = 2131230971;
        public static int custom_progress_bar = 2131230972;
        public static int custom_thumb = 2131230973;
        public static int data_rl = 2131230974;
        public static int data_rl_hei = 2131230975;
        public static int default_label_bg = 2131230983;
        public static int dialog_ffffff_20 = 2131230989;
        public static int dingdanguanbi = 2131230990;
        public static int distance = 2131230991;
        /**
         * The seven divider_ entries run 2131230992 to 2131230998. divider_10dp_* and
         * divider_15dp_* come before divider_1dp_* because after "divider_1" the characters '0'
         * and '5' precede 'd'.
         */
        public static int divider_10dp_f1f1f5 = 2131230992;
        public static int divider_10dp_transparent = 2131230993;
        public static int divider_15dp_horizontal_transparent = 2131230994;
        public static int divider_15dp_transparent = 2131230995;
        public static int divider_1dp_gray_100 = 2131230996;
        public static int divider_1dp_gray_200 = 2131230997;
        public static int divider_1dp_gray_f1f1f5 = 2131230998;
        public static int down_arrow = 2131230999;
        public static int ic_about_logo = 2131231130;
        public static int ic_add_anthology_cover = 2131231132;
        public static int ic_add_bus_linc = 2131231133;
        public static int ic_add_image = 2131231134;
        public static int ic_add_image_linc = 2131231135;
        public static int ic_add_sku_image = 2131231136;
        public static int ic_add_specs = 2131231137;
        public static int ic_address_default_checked = 2131231138;
        public static int ic_address_default_unchecked = 2131231139;
        public static int ic_address_manager_more = 2131231140;
        public static int ic_address_more = 2131231141;
        public static int ic_after_sales_add_image = 2131231142;
        public static int ic_agricultural_products = 2131231143;
        public static int ic_alipay = 2131231144;
        public static int ic_animated_vector_center_icon = 2131231145;
        public static int ic_anthology_category = 2131231146;
        public static int ic_attention_msg = 2131231149;
        public static int ic_b5ffffff_svg = 2131231150;
        public static int ic_block_user = 2131231153;
        public static int ic_browsing_history = 2131231154;
        public static int ic_camera_header = 2131231161;
        public static int ic_card_header = 2131231162;
        /**
         * ic_checkbox_false (2131231174) and ic_checkbox_true (2131231175) sit side by side
         * because "false" sorts before "true". A different pair of words could have put them in
         * the reverse order.
         */
        public static int ic_checkbox_false = 2131231174;
        public static int ic_checkbox_true = 2131231175;
        public static int ic_checked_delivery_method_shadow = 2131231176;
        public static int ic_checked_express_delivery_method = 2131231177;
        public static int ic_checked_exself_pick = 2131231178;
        public static int ic_close = 2131231182;
        public static int ic_close_send_dialog = 2131231184;
        public static int ic_collection_anthology = 2131231185;
        public static int ic_comment_emoji = 2131231186;
        public static int ic_comment_image_text = 2131231187;
        public static int ic_comment_image_text_collection = 2131231188;
        public static int ic_comment_modify = 2131231189;
        public static int ic_comment_msg = 2131231190;
        public static int ic_common_setting = 2131231191;
        public static int ic_console_checked = 2131231192;
        public static int ic_console_unchecked = 2131231193;
        public static int ic_conversation_mute = 2131231194;
        public static int ic_copy_address = 2131231195;
        public static int ic_copy_link = 2131231196;
        public static int ic_cover_player_pv = 2131231197;
        public static int ic_custom_store = 2131231198;
        public static int ic_customer_center_image = 2131231199;
        public static int ic_customer_service = 2131231200;
        public static int ic_default_avatar = 2131231201;
        public static int ic_delete_address = 2131231202;
        public static int ic_delete_image = 2131231203;
        public static int ic_delete_search_goods_history = 2131231204;
        public static int ic_delete_subject = 2131231205;
        public static int ic_delete_tag = 2131231206;
        public static int ic_dialog_location = 2131231207;
        public static int ic_dialog_look_goods = 2131231208;
        public static int ic_dialog_more_goods = 2131231209;
        public static int ic_edittext_search = 2131231212;
        public static int ic_empty_comment = 2131231216;
        public static int ic_empty_content = 2131231217;
        public static int ic_empty_goods = 2131231218;
        public static int ic_empty_goods_comment = 2131231219;
        public static int ic_empty_goods_comment_details = 2131231220;
        public static int ic_empty_rec_person = 2131231221;
        public static int ic_empty_send_subject = 2131231222;
        public static int ic_empty_store = 2131231223;
        public static int ic_empty_tourist_route = 2131231224;
        public static int ic_expand = 2131231227;
        public static int ic_express_delivery_bg = 2131231228;
        public static int ic_farm_goods_icon = 2131231229;
        public static int ic_feedback_store = 2131231230;
        public static int ic_finish_comment = 2131231231;
        public static int ic_first_comment_stamp_checked = 2131231232;
        public static int ic_first_comment_stamp_normal = 2131231233;
        public static int ic_fruits_vegetables_category = 2131231234;
        public static int ic_good_fun_sscan_history = 2131231235;
        public static int ic_goodds_details_player = 2131231236;
        public static int ic_goods_address = 2131231237;
        public static int ic_goods_comment_like_checked = 2131231238;
        public static int ic_goods_comment_like_normal = 2131231239;
        public static int ic_goods_cover_like_checked = 2131231240;
        public static int ic_goods_cover_like_unchecked = 2131231241;
        /**
         * ic_goods_details_collection 2131231242, ic_goods_details_collection_check 2131231243 and
         * ic_goods_details_collection_ckecked 2131231244 are three distinct fields. Choosing
         * between the last two by near spelling gives different numbers.
         */
        public static int ic_goods_details_collection = 2131231242;
        public static int ic_goods_details_collection_check = 2131231243;
        public static int ic_goods_details_collection_ckecked = 2131231244;
        public static int ic_goods_details_customer = 2131231245;
        public static int ic_goods_details_score_light = 2131231246;
        public static int ic_goods_details_score_normal = 2131231247;
        public static int ic_goods_details_store = 2131231248;
        public static int ic_goods_manager_image = 2131231249;
        public static int ic_goods_order_comment = 2131231250;
        public static int ic_goods_order_comment_modify = 2131231251;
        public static int ic_group_purchase = 2131231253;
        public static int ic_help_more = 2131231254;
        /**
         * ic_home_collection_checked (2131231255) precedes ic_home_collection_normal (2131231256).
         * Where checked and unchecked variants both exist, checked sorts first and so holds the
         * smaller number, as with ic_home_tab_local_checked 2131231260 and
         * ic_home_tab_local_unchecked 2131231261.
         */
        public static int ic_home_collection_checked = 2131231255;
        public static int ic_home_collection_normal = 2131231256;
        public static int ic_home_more = 2131231257;
        public static int ic_home_search = 2131231258;
        public static int ic_home_tab_add = 2131231259;
        /**
         * The ic_home_tab_ fields run 2131231259 to 2131231270. ic_home_tab_msg_checked 2131231263
         * and ic_home_tab_msg_unchecked 2131231264 sit beside ic_home_tab_send 2131231265 and
         * ic_home_tab_send_subject 2131231266, so a prefix match on "ic_home_tab_send" finds two
         * fields.
         */
        public static int ic_home_tab_local_checked = 2131231260;
        public static int ic_home_tab_local_unchecked = 2131231261;
        public static int ic_home_tab_look_video = 2131231262;
        public static int ic_home_tab_msg_checked = 2131231263;
        public static int ic_home_tab_msg_unchecked = 2131231264;
        public static int ic_home_tab_send = 2131231265;
        public static int ic_home_tab_send_subject = 2131231266;
        public static int ic_home_tab_video = 2131231267;
        public static int ic_home_tab_video_bg = 2131231268;
        public static int ic_home_tab_video_checked = 2131231269;
        public static int ic_home_tab_video_unchecked = 2131231270;
        public static int ic_home_video_collection_normal = 2131231271;
        public static int ic_home_video_hot = 2131231272;
        public static int ic_laucher_slogan = 2131231277;
        /**
         * Drawable2 has ic_launcher_background 2131231278 and ic_launcher_foreground 2131231280.
         * Color2 and Mipmap reuse these names with 2131099906 and 2131755009, so four fields
         * across three groups share two names.
         */
        public static int ic_launcher_background = 2131231278;
        public static int ic_launcher_bottom = 2131231279;
        public static int ic_launcher_foreground = 2131231280;
        public static int ic_launcher_logo_slogan = 2131231281;
        public static int ic_launcher_top = 2131231282;
        public static int ic_like_episode = 2131231283;
        public static int ic_like_heart = 2131231284;
        public static int ic_like_video_checked = 2131231285;
        public static int ic_like_video_normal = 2131231286;
        public static int ic_local_add_attention = 2131231289;
        public static int ic_local_msg = 2131231290;
        public static int ic_local_stamp = 2131231291;
        public static int ic_location_address = 2131231293;
        public static int ic_login_app_name = 2131231298;
        public static int ic_login_bottom = 2131231299;
        public static int ic_login_end = 2131231300;
        public static int ic_login_icon = 2131231301;
        public static int ic_login_logo = 2131231302;
        public static int ic_login_start_bottom = 2131231303;
        public static int ic_login_top = 2131231304;
        public static int ic_login_top_bg = 2131231305;
        public static int ic_login_top_end = 2131231306;
        public static int ic_logo_poster = 2131231307;
        public static int ic_man_icon = 2131231311;
        public static int ic_map_clear_text = 2131231312;
        public static int ic_map_distance = 2131231313;
        public static int ic_map_location = 2131231315;
        public static int ic_me_avatar = 2131231317;
        public static int ic_me_avatar_circle = 2131231318;
        public static int ic_me_location = 2131231319;
        public static int ic_me_mall = 2131231320;
        public static int ic_me_msg = 2131231321;
        public static int ic_me_order_go = 2131231322;
        public static int ic_me_setting = 2131231323;
        public static int ic_merchants_settle_in = 2131231325;
        public static int ic_mixed_grain_meat = 2131231346;
        public static int ic_modify_address = 2131231347;
        public static int ic_modify_anthology_select = 2131231348;
        public static int ic_modify_goods_history = 2131231349;
        public static int ic_modify_goods_history_cancel = 2131231350;
        public static int ic_modify_subject = 2131231351;
        public static int ic_more = 2131231354;
        public static int ic_more_close_commend = 2131231356;
        public static int ic_more_comment_finish = 2131231357;
        public static int ic_more_details = 2131231358;
        public static int ic_more_open_commend = 2131231360;
        public static int ic_more_person = 2131231361;
        public static int ic_msg_checked = 2131231366;
        public static int ic_msg_logo = 2131231367;
        public static int ic_msg_unchecked = 2131231368;
        public static int ic_national_emblem = 2131231373;
        /**
         * ic_normal_increase 2131231375, ic_normal_increase_max 2131231376, ic_normal_minus
         * 2131231377 and ic_normal_minus_min 2131231378 form an unbroken run. Each base name sorts
         * directly before its suffixed variant.
         */
        public static int ic_normal_increase = 2131231375;
        public static int ic_normal_increase_max = 2131231376;
        public static int ic_normal_minus = 2131231377;
        public static int ic_normal_minus_min = 2131231378;
        public static int ic_normal_right_round = 2131231379;
        public static int ic_not_collection_anthology = 2131231380;
        public static int ic_not_like = 2131231381;
        public static int ic_not_login = 2131231382;
        public static int ic_not_login_empty = 2131231383;
        public static int ic_not_permission = 2131231384;
        public static int ic_notice_msg = 2131231385;
        public static int ic_notify_setting = 2131231386;
        public static int ic_orange_arrow_down = 2131231387;
        public static int ic_order_manager_image = 2131231388;
        public static int ic_order_more = 2131231389;
        public static int ic_order_notify = 2131231390;
        public static int ic_other_person_logo = 2131231392;
        public static int ic_other_person_rq_code_bg = 2131231393;
        public static int ic_player_cover = 2131231395;
        public static int ic_player_pv = 2131231396;
        public static int ic_positioning_1 = 2131231397;
        public static int ic_poster_aocao = 2131231398;
        /**
         * ic_radio 2131231400, ic_radio_checked 2131231401 and ic_radio_unchecked 2131231402 are
         * three distinct numbers. The bare name is its own entry, not an alias of either variant.
         */
        public static int ic_radio = 2131231400;
        public static int ic_radio_checked = 2131231401;
        public static int ic_radio_unchecked = 2131231402;
        public static int ic_receive_exp_rg_bg = 2131231404;
        public static int ic_recom_officer = 2131231405;
        public static int ic_recommend_person_icon = 2131231406;
        public static int ic_replay_goods_comment = 2131231410;
        public static int ic_report_store = 2131231411;
        public static int ic_report_subject = 2131231412;
        public static int ic_rice_flour_oil = 2131231413;
        public static int ic_rv_image_add = 2131231416;
        public static int ic_sales_after_notify = 2131231417;
        public static int ic_seafood_meat = 2131231418;
        public static int ic_search = 2131231419;
        public static int ic_search_delete = 2131231422;
        public static int ic_search_empty = 2131231423;
        public static int ic_search_goods_refresh = 2131231424;
        public static int ic_search_reuslt_empty = 2131231425;
        public static int ic_select_not_anthology = 2131231426;
        public static int ic_select_pic_back = 2131231427;
        public static int ic_select_pickup_point = 2131231428;
        public static int ic_select_video = 2131231429;
        public static int ic_selector_check = 2131231430;
        public static int ic_self_pick_up_bg = 2131231431;
        public static int ic_self_pick_up_distance = 2131231432;
        public static int ic_self_pick_up_exp_rg_bg = 2131231433;
        public static int ic_send_image_text = 2131231439;
        public static int ic_send_msg_friend = 2131231440;
        public static int ic_send_subject_location = 2131231442;
        public static int ic_send_video_text = 2131231443;
        public static int ic_send_wx_circle = 2131231447;
        public static int ic_send_wx_friend = 2131231448;
        public static int ic_setting = 2131231449;
        public static int ic_setting_about_me = 2131231450;
        public static int ic_setting_account = 2131231451;
        public static int ic_setting_more = 2131231452;
        public static int ic_share_goods = 2131231453;
        public static int ic_share_info = 2131231454;
        public static int ic_share_launcher_round = 2131231455;
        public static int ic_shipping_address = 2131231456;
        public static int ic_shop_back = 2131231458;
        public static int ic_shops_top_bg = 2131231459;
        public static int ic_show_checked = 2131231460;
        public static int ic_show_normal = 2131231461;
        public static int ic_statistics_center_image = 2131231462;
        public static int ic_store_bg = 2131231463;
        public static int ic_store_collection = 2131231464;
        public static int ic_store_customer = 2131231465;
        public static int ic_store_fun_favorite = 2131231466;
        public static int ic_store_fun_order = 2131231467;
        public static int ic_store_goods_details = 2131231468;
        public static int ic_store_home_more = 2131231469;
        public static int ic_store_info_more = 2131231470;
        public static int ic_store_more = 2131231471;
        public static int ic_store_poster = 2131231472;
        public static int ic_store_qualifications = 2131231473;
        public static int ic_subject_collected = 2131231474;
        public static int ic_subject_more = 2131231475;
        public static int ic_subject_report = 2131231476;
        public static int ic_subject_stamp = 2131231477;
        public static int ic_subject_stamp_checked = 2131231478;
        public static int ic_sys_msg = 2131231479;
        public static int ic_system_msg = 2131231480;
        public static int ic_system_notify_msg = 2131231481;
        /**
         * The tab icons come in triples per tab: checked, unchecked, video_unchecked. For the
         * first tab these are 2131231482, 2131231483 and 2131231484. The mall, me and travel
         * triples follow in runs of three, up to ic_tab_travel_video_unchecked at 2131231493.
         */
        public static int ic_tab_first_checked = 2131231482;
        public static int ic_tab_first_unchecked = 2131231483;
        public static int ic_tab_first_video_unchecked = 2131231484;
        public static int ic_tab_mall_checked = 2131231485;
        public static int ic_tab_mall_unchecked = 2131231486;
        public static int ic_tab_mall_video_unchecked = 2131231487;
        public static int ic_tab_me_checked = 2131231488;
        public static int ic_tab_me_unchecked = 2131231489;
        public static int ic_tab_me_video_unchecked = 2131231490;
        public static int ic_tab_travel_checked = 2131231491;
        public static int ic_tab_travel_unchecked = 2131231492;
        public static int ic_tab_travel_video_unchecked = 2131231493;
        public static int ic_teenage_mode = 2131231495;
        public static int ic_teenage_mode_tip_image = 2131231496;
        public static int ic_time = 2131231498;
        public static int ic_tip_goods_send_time = 2131231499;
        public static int ic_tip_goods_store_self_pickup = 2131231500;
        public static int ic_top_left_round = 2131231501;
        public static int ic_top_right_round = 2131231502;
        public static int ic_top_shop_slogan = 2131231503;
        public static int ic_transparent_svg = 2131231504;
        public static int ic_travel_custom = 2131231505;
        public static int ic_travel_goods_icon = 2131231506;
        public static int ic_travel_share = 2131231507;
        public static int ic_travel_share_location = 2131231508;
        public static int ic_video = 2131231510;
        public static int ic_video_attention = 2131231511;
        public static int ic_video_collection = 2131231513;
        public static int ic_video_collection_checked = 2131231514;
        public static int ic_video_comment = 2131231515;
        public static int ic_video_copy_link = 2131231516;
        /**
         * ic_video_episodes (2131231517) and ic_video_episodes__more (2131231518) are different
         * fields. The second name has two underscores, so a reference must copy that spelling
         * exactly.
         */
        public static int ic_video_episodes = 2131231517;
        public static int ic_video_episodes__more = 2131231518;
        public static int ic_video_goods_like_checked = 2131231520;
        public static int ic_video_goods_like_normal = 2131231521;
        public static int ic_video_goods_player = 2131231522;
        public static int ic_video_not_like = 2131231523;
        public static int ic_video_play_fast = 2131231526;
        public static int ic_video_player_goods = 2131231528;
        public static int ic_video_player_list = 2131231529;
        public static int ic_video_share = 2131231531;
        public static int ic_video_travel_location = 2131231532;
        public static int ic_warn_tip = 2131231534;
        public static int ic_white_back = 2131231535;
        public static int ic_woman_icon = 2131231536;
        public static int ic_wx_login = 2131231538;
        public static int ic_wx_pay = 2131231539;
        public static int icon_clear = 2131231542;
        public static int indicator_normal = 2131231546;
        public static int indicator_selected = 2131231547;
        public static int iv_close = 2131231548;
        public static int iv_consumption = 2131231549;
        public static int iv_default_empty_anthology = 2131231550;
        public static int iv_mine_next = 2131231551;
        public static int iv_share_me = 2131231552;
        public static int lanjianyou = 2131231553;
        public static int layer_seekbar = 2131231554;
        public static int left_sjx_flase = 2131231555;
        public static int left_sjx_true = 2131231556;
        public static int light_bulb = 2131231557;
        public static int link = 2131231558;
        public static int map_distance = 2131231573;
        public static int my_location_marker = 2131231622;
        public static int negative_button_bg = 2131231630;
        public static int photoheart = 2131231649;
        public static int pic_checkbox_selector = 2131231650;
        public static int positive_button_bg = 2131231651;
        public static int ps_demo_preview_grey_oval_normal = 2131231667;
        public static int ps_demo_white_preview_selector = 2131231668;
        public static int ps_image_placeholder = 2131231698;
        public static int radio_layer_list = 2131231716;
        public static int rectangle = 2131231717;
        public static int refund = 2131231719;
        public static int right_arrow = 2131231720;
        public static int right_side1 = 2131231721;
        public static int right_sjx_flase = 2131231722;
        public static int right_sjx_true = 2131231723;
        public static int select_goods_specs = 2131231724;
        public static int select_question_item_bg = 2131231725;
        public static int selector_not_name_checkbox = 2131231726;
        public static int selector_pickerview_btn = 2131231727;
        public static int selector_specs_bg = 2131231728;
        public static int selector_tab_radio_button = 2131231729;
        public static int shadow = 2131231730;
        /**
         * The shape_ fields start at shape_009f9a_10dp 2131231731. Names that begin with digits
         * come first, before shape_attention_person_checked_bg at 2131231733.
         */
        public static int shape_009f9a_10dp = 2131231731;
        public static int shape_009f9a_12dp = 2131231732;
        public static int shape_attention_person_checked_bg = 2131231733;
        public static int shape_attention_person_normal_bg = 2131231734;
        public static int shape_attention_store_checked_bg = 2131231735;
        public static int shape_attention_store_normal_bg = 2131231736;
        public static int shape_border_f1f1f5_8dp = 2131231737;
        public static int shape_bottom_round_white_10dp = 2131231738;
        public static int shape_bottom_round_white_12dp = 2131231739;
        public static int shape_bottom_round_white_8dp = 2131231740;
        public static int shape_checked_bg = 2131231741;
        public static int shape_checked_category_bg = 2131231742;
        public static int shape_circle_express_current = 2131231743;
        public static int shape_circle_express_default = 2131231744;
        public static int shape_comment_input_fafafa = 2131231745;
        public static int shape_custom_tag_bg = 2131231746;
        public static int shape_dialog_comment_bg = 2131231747;
        public static int shape_dialog_input_comment_bg = 2131231748;
        public static int shape_dialog_send_comment_bg = 2131231749;
        public static int shape_e5e5e5_0dp = 2131231750;
        public static int shape_edit_cursor = 2131231751;
        public static int shape_fafafa_10dp = 2131231752;
        public static int shape_fafafa_8dp = 2131231753;
        public static int shape_ffe5e7_8dp = 2131231754;
        public static int shape_goods_mun_change_bg = 2131231755;
        public static int shape_gradient_login = 2131231756;
        public static int shape_gradient_subject_bottom = 2131231757;
        public static int shape_home_label = 2131231758;
        public static int shape_label_subject_bg = 2131231760;
        public static int shape_left_round_c8cac8_8dp = 2131231761;
        public static int shape_local_details_attention_checked = 2131231763;
        public static int shape_local_details_attention_normal = 2131231764;
        public static int shape_local_rv_item_12dp = 2131231765;
        public static int shape_local_rv_label = 2131231766;
        public static int shape_login_bg_20dp = 2131231767;
        public static int shape_login_top_bg = 2131231768;
        public static int shape_map_search_edittext_bg = 2131231769;
        public static int shape_modify_item_bg_8dp = 2131231770;
        public static int shape_msg_details_bg_8dp = 2131231771;
        public static int shape_msg_dot = 2131231772;
        public static int shape_my_send_text = 2131231773;
        public static int shape_normal_category_bg = 2131231775;
        public static int shape_normal_pickup_point_bg = 2131231776;
        public static int shape_other_subject_bottom = 2131231777;
        public static int shape_right_round_c8cac8_8dp = 2131231778;
        /**
         * The shape_round_ fields run from shape_round_00b35c_50dp 2131231779 to
         * shape_round_white_border_00a052_3dp 2131231801. The part after shape_round_ decides the
         * order.
         */
        public static int shape_round_00b35c_50dp = 2131231779;
        public static int shape_round_1a1c1a_6dp = 2131231780;
        public static int shape_round_202423_3dp = 2131231781;
        public static int shape_round_3d3f3e_3dp = 2131231782;
        public static int shape_round_5e6160_6dp = 2131231783;
        public static int shape_round_7a7f7c_12dp = 2131231784;
        public static int shape_round_f1f1f5_border_16dp = 2131231785;
        public static int shape_round_f3f3f8_50dp = 2131231786;
        public static int shape_round_f4f4f4_8dp = 2131231787;
        public static int shape_round_f5f7f6_10dp = 2131231788;
        public static int shape_round_f5f7f6_12dp = 2131231789;
        public static int shape_round_f5f7f6_4dp = 2131231790;
        public static int shape_round_f5f7f6_50dp = 2131231791;
        public static int shape_round_f5f7f6_6dp = 2131231792;
        public static int shape_round_ff5967_50dp = 2131231793;
        public static int shape_round_video_comment_50dp = 2131231794;
        /**
         * The white rounded shapes are ordered as text, not by size: 10dp 2131231795, 12dp
         * 2131231796, 16dp 2131231797, then 3dp 2131231798, 6dp 2131231799 and 8dp 2131231800.
         * "3dp" lands after "16dp" because '3' follows '1'.
         */
        public static int shape_round_white_10dp = 2131231795;
        public static int shape_round_white_12dp = 2131231796;
        public static int shape_round_white_16dp = 2131231797;
        public static int shape_round_white_3dp = 2131231798;
        public static int shape_round_white_6dp = 2131231799;
        public static int shape_round_white_8dp = 2131231800;
        public static int shape_round_white_border_00a052_3dp = 2131231801;
        public static int shape_search_edittext_bg = 2131231802;
        public static int shape_search_home_bg = 2131231803;
        public static int shape_search_home_icon_bg = 2131231804;
        public static int shape_seekbar_thumb = 2131231805;
        public static int shape_select_tag_bg = 2131231806;
        public static int shape_selected_pickup_point_bg = 2131231807;
        public static int shape_setting_item_bg_10dp = 2131231808;
        public static int shape_stroke_eaeaea_fafafa_8dp = 2131231809;
        public static int shape_sub_comment_bg = 2131231810;
        public static int shape_subject_review_bg = 2131231811;
        /**
         * shape_tab_checked_radio (2131231812) and shape_tab_unchecked_radio (2131231813) are
         * adjacent. Here the checked/unchecked word sits in the middle of the name, yet checked
         * still sorts first.
         */
        public static int shape_tab_checked_radio = 2131231812;
        public static int shape_tab_unchecked_radio = 2131231813;
        public static int shape_top_left_round_white_12dp = 2131231814;
        public static int shape_top_right_round_white_12dp = 2131231815;
        public static int shape_top_round_f5f7f6_12dp = 2131231816;
        public static int shape_top_round_white_12dp = 2131231817;
        public static int shape_top_round_white_12dp_report = 2131231818;
        public static int shape_top_round_white_16dp = 2131231819;
        public static int shape_top_round_white_20dp = 2131231820;
        public static int shape_tourist_route_border = 2131231821;
        public static int shape_transparent = 2131231822;
        public static int shape_unchecked_bg = 2131231823;
        public static int shape_video_attention = 2131231824;
        public static int shape_video_attention_bg = 2131231825;
        public static int shape_yuan_333333 = 2131231826;
        public static int shape_yuan_e7e7e7 = 2131231827;
        public static int shape_yuan_fa4e5e = 2131231828;
        public static int shape_yuan_stroke_eaeaea = 2131231829;
        /**
         * star_empty 2131231830 and star_filled 2131231831 are adjacent, with "empty" before
         * "filled" in character order.
         */
        public static int star_empty = 2131231830;
        public static int star_filled = 2131231831;
        /**
         * The tab_home_ selectors run 2131231838 to 2131231843, and the two tab_shop_ selectors
         * follow at 2131231844 and 2131231845. That is eight consecutive numbers.
         */
        public static int tab_home_add_selector = 2131231838;
        public static int tab_home_home_selector = 2131231839;
        public static int tab_home_local_selector = 2131231840;
        public static int tab_home_mall_selector = 2131231841;
        public static int tab_home_me_selector = 2131231842;
        public static int tab_home_video_add_selector = 2131231843;
        public static int tab_shop_console_selector = 2131231844;
        public static int tab_shop_msg_selector = 2131231845;
        public static int up_arrow = 2131231871;
        public static int users = 2131231872;
        public static int vciv_paste_bg = 2131231873;
        public static int video_play_icon = 2131231874;
        public static int wx = 2131231877;
        public static int xiangqing = 2131231878;
        public static int yuan_e2f5f5 = 2131231879;
        public static int yuan_fafafa = 2131231880;
        /**
         * The highest Drawable2 number, 2131231881. yuan_e2f5f5 2131231879 and yuan_fafafa
         * 2131231880 precede it in an unbroken run.
         */
        public static int yuan_ffffff = 2131231881;
    }

    /**
     * The largest group, starting at CENTER with 2131361802 and ending at you_video with
     * 2131364119. Several names differ only by case or underscores and hold different numbers, so
     * matching a name loosely can silently point at another entry.
     */
    public static final class Id {
        /**
         * Upper-case names sort before all lower-case ones because capital letters have lower
         * character codes. So CENTER (2131361802) comes first, and the lower-case center
         * (2131361994) is a separate field 192 numbers later.
         */
        public static int CENTER = 2131361802;
        public static int LEFT = 2131361810;
        public static int MULTI = 2131361812;
        public static int NONE = 2131361814;
        public static int RIGHT = 2131361819;
        public static int SINGLE = 2131361825;
        public static int SINGLE_IRREVOCABLY = 2131361826;
        /**
         * The first lower-case Id field. The upper-case block just before it ends with
         * SINGLE_IRREVOCABLY at 2131361826, and the numbering jumps to 2131361868 here.
         */
        public static int aciv_back = 2131361868;
        public static int actv_center_title = 2131361897;
        public static int aitTv = 2131361901;
        public static int aiv_look = 2131361902;
        public static int aiv_send = 2131361903;
        /**
         * appBarLayout (2131361915) and appbar_layout (2131361916) are two entries one apart.
         * Switching between the camel-case and underscore spellings changes the value.
         */
        public static int appBarLayout = 2131361915;
        public static int appbar_layout = 2131361916;
        public static int area_tv = 2131361918;
        public static int avatarLayout = 2131361927;
        public static int avatarView = 2131361928;
        public static int banner_goods = 2131361929;
        public static int banner_image = 2131361930;
        public static int blur_view = 2131361938;
        public static int bodyLayout = 2131361940;
        public static int bodyTopLayout = 2131361941;
        public static int bottom = 2131361942;
        public static int bottomLayout = 2131361943;
        public static int bt_qupintuan = 2131361952;
        public static int btnCancel = 2131361953;
        public static int btnClose = 2131361955;
        public static int btnSubmit = 2131361957;
        public static int btn_add_specs = 2131361958;
        public static int btn_attention = 2131361959;
        public static int btn_delete_specs = 2131361962;
        public static int btn_enter = 2131361963;
        public static int btn_exit = 2131361964;
        public static int btn_go_store = 2131361965;
        public static int btn_merchants_info = 2131361966;
        public static int btn_reserve_tourist_route = 2131361968;
        public static int btn_save_goods_specs = 2131361969;
        public static int btn_save_specs_details = 2131361970;
        public static int btn_show_origin = 2131361971;
        public static int butt = 2131361973;
        public static int bvp_layout_indicator = 2131361975;
        public static int cb_not_name = 2131361988;
        public static int cb_select_all_specs = 2131361990;
        public static int cb_show_age = 2131361991;
        public static int cb_show_birthday = 2131361992;
        public static int cb_show_gender = 2131361993;
        public static int center = 2131361994;
        public static int checkbox_agreement = 2131362052;
        public static int choose_tab = 2131362054;
        public static int circle = 2131362056;
        public static int city_listview = 2131362058;
        public static int city_tv = 2131362059;
        public static int cl = 2131362060;
        public static int classics_footer = 2131362061;
        public static int close_img = 2131362067;
        public static int cns_bottom = 2131362069;
        /**
         * collapsingToolbarLayout (2131362071) and collapsing_toolbar_layout (2131362072) are
         * distinct adjacent entries, the same split by spelling as appBarLayout and appbar_layout.
         */
        public static int collapsingToolbarLayout = 2131362071;
        public static int collapsing_toolbar_layout = 2131362072;
        public static int color = 2131362073;
        public static int consBottomController = 2131362082;
        public static int consControllerOverlay = 2131362083;
        public static int cons_info = 2131362084;
        public static int cons_poster = 2131362085;
        public static int cons_top = 2131362086;
        public static int contentLayout = 2131362094;
        public static int content_container = 2131362099;
        public static int conversationLine = 2131362105;
        public static int conversationView = 2131362106;
        public static int conversation_rv = 2131362107;
        public static int coordinator = 2131362108;
        public static int cover = 2131362111;
        public static int cp_video_compress = 2131362112;
        public static int csl_goods_details = 2131362115;
        public static int csl_header = 2131362116;
        public static int csl_item_root = 2131362117;
        public static int csl_other_login = 2131362118;
        public static int cst_goods = 2131362119;
        public static int ctl = 2131362120;
        public static int custom_view_container = 2131362124;
        public static int dash = 2131362126;
        public static int day = 2131362129;
        public static int edit_anthology_title = 2131362178;
        public static int edit_company_name = 2131362179;
        public static int edit_goods_content = 2131362180;
        public static int edit_goods_details_content = 2131362181;
        public static int edit_merchants_name = 2131362182;
        public static int edit_new_sms_code = 2131362183;
        public static int edit_other_qualifications_name = 2131362184;
        public static int edit_person_id_card = 2131362185;
        public static int edit_person_name = 2131362186;
        public static int edit_person_phone = 2131362187;
        public static int edit_sms_code = 2131362189;
        public static int edit_social_credit_code = 2131362190;
        public static int edit_underline = 2131362193;
        public static int edittext_new_phone = 2131362194;
        public static int edittext_phone = 2131362195;
        public static int edittext_search = 2131362196;
        public static int emptyLayout = 2131362205;
        public static int empty_tv = 2131362209;
        public static int end = 2131362211;
        public static int errorTv = 2131362216;
        public static int et_address = 2131362217;
        public static int et_address_details = 2131362218;
        public static int et_apply_content = 2131362219;
        public static int et_car = 2131362220;
        public static int et_comment_content_text = 2131362221;
        public static int et_details = 2131362222;
        public static int et_dynamic_content_text = 2131362223;
        public static int et_input_message = 2131362224;
        public static int et_input_number = 2131362225;
        public static int et_introduction = 2131362226;
        public static int et_mob = 2131362227;
        public static int et_name = 2131362228;
        public static int et_order_note = 2131362229;
        public static int et_original_price = 2131362230;
        public static int et_product_inventory_num = 2131362231;
        public static int et_sale_price = 2131362232;
        public static int et_subject_title = 2131362233;
        public static int et_suggestion_content = 2131362234;
        public static int et_tag = 2131362235;
        public static int et_user_id_card = 2131362236;
        public static int et_user_name = 2131362237;
        public static int et_user_nickname = 2131362238;
        public static int et_user_phone = 2131362239;
        public static int exactly = 2131362240;
        /**
         * fill_parent (2131362300), match_parent (2131362766) and wrap_content (2131364109) are
         * ordinary Id fields here. Their numbers are as arbitrary as any other Id and carry no
         * size meaning in this file.
         */
        public static int fill_parent = 2131362300;
        public static int first_tvTime = 2131362305;
        public static int flSpecs = 2131362315;
        public static int fl_add_address = 2131362316;
        public static int fl_add_anthology = 2131362317;
        public static int fl_blurry = 2131362319;
        public static int fl_bottom = 2131362320;
        public static int fl_bottom_comment = 2131362321;
        public static int fl_bottom_container = 2131362322;
        public static int fl_business_license = 2131362323;
        public static int fl_business_logo = 2131362324;
        public static int fl_child_comment = 2131362325;
        public static int fl_comment_input = 2131362326;
        public static int fl_communicate = 2131362327;
        public static int fl_confirm = 2131362328;
        public static int fl_contact_method = 2131362329;
        public static int fl_container = 2131362330;
        public static int fl_container_pay_channel = 2131362331;
        public static int fl_content = 2131362332;
        public static int fl_cover = 2131362333;
        public static int fl_delete_anthology = 2131362334;
        public static int fl_delivery_method = 2131362335;
        public static int fl_express_delivery = 2131362336;
        public static int fl_express_delivery_shadow = 2131362337;
        public static int fl_first_comment = 2131362338;
        public static int fl_goods = 2131362339;
        public static int fl_goods_details_content = 2131362340;
        public static int fl_id_card_font = 2131362341;
        public static int fl_image = 2131362342;
        public static int fl_info = 2131362343;
        public static int fl_list_note = 2131362345;
        public static int fl_modify = 2131362346;
        public static int fl_not_login = 2131362347;
        public static int fl_person_id_card_bg = 2131362348;
        public static int fl_question_desc = 2131362349;
        public static int fl_refund_order_no = 2131362350;
        public static int fl_refund_reason = 2131362351;
        public static int fl_refund_status = 2131362352;
        public static int fl_refund_time = 2131362353;
        public static int fl_rg = 2131362354;
        public static int fl_save = 2131362355;
        public static int fl_self_pick_delivery_shadow = 2131362356;
        public static int fl_stamp = 2131362357;
        public static int fl_submit = 2131362358;
        public static int fl_tab_video_bg = 2131362359;
        public static int fl_video = 2131362360;
        public static int fl_video_upload = 2131362361;
        public static int fm_center_progress_container = 2131362366;
        public static int fm_image_show_origin_container = 2131362367;
        public static int fm_root = 2131362368;
        public static int fragment_container_in_msg = 2131362374;
        public static int full = 2131362377;
        /**
         * gone (2131362382), invisible (2131362442) and visible (2131364091) are likewise plain Id
         * numbers, not flags. Comparing or combining them by value has no meaning defined here.
         */
        public static int gone = 2131362382;
        public static int goods_details_header = 2131362383;
        public static int goods_image = 2131362384;
        public static int half = 2131362390;
        public static int home_banner = 2131362397;
        public static int home_tab = 2131362398;
        public static int hour = 2131362402;
        public static int ic_emoji = 2131362404;
        public static int imgCloseButton = 2131362416;
        public static int img_close_button_custom = 2131362417;
        public static int img_download = 2131362418;
        /**
         * indicatorView (2131362425) and indicator_view (2131362427) are two entries, with
         * indicator_container (2131362426) between them.
         */
        public static int indicatorView = 2131362425;
        public static int indicator_container = 2131362426;
        public static int indicator_view = 2131362427;
        public static int inner = 2131362429;
        public static int invisible = 2131362442;
        public static int iv_add_bus_linc = 2131362456;
        public static int iv_add_business_logo = 2131362457;
        public static int iv_add_id_card_bg = 2131362458;
        public static int iv_add_id_card_font = 2131362459;
        public static int iv_add_image = 2131362460;
        public static int iv_address_more = 2131362461;
        public static int iv_after_sales_address_expand = 2131362462;
        public static int iv_anthology = 2131362463;
        public static int iv_app_logo = 2131362464;
        public static int iv_article_collection = 2131362465;
        public static int iv_avatar_image = 2131362467;
        public static int iv_back = 2131362468;
        public static int iv_bg = 2131362469;
        public static int iv_cancel = 2131362470;
        public static int iv_card_header = 2131362471;
        public static int iv_category = 2131362472;
        public static int iv_category_image = 2131362473;
        public static int iv_center_logo = 2131362474;
        public static int iv_channel_select = 2131362475;
        public static int iv_child_comment_stamp = 2131362476;
        public static int iv_child_user_avatar = 2131362477;
        public static int iv_clear = 2131362478;
        public static int iv_close = 2131362479;
        public static int iv_collection = 2131362480;
        public static int iv_collection_episode = 2131362481;
        public static int iv_cover = 2131362482;
        public static int iv_default_empty_image = 2131362483;
        public static int iv_delete = 2131362484;
        public static int iv_delete_image = 2131362485;
        public static int iv_delete_tag = 2131362486;
        public static int iv_delete_video = 2131362487;
        public static int iv_distance = 2131362488;
        public static int iv_express_delivery = 2131362490;
        public static int iv_express_delivery_bg = 2131362491;
        public static int iv_express_path_more = 2131362492;
        public static int iv_express_template_expand = 2131362493;
        public static int iv_first_category_more = 2131362494;
        public static int iv_first_comment_stamp = 2131362495;
        public static int iv_first_user_avatar = 2131362496;
        public static int iv_fun_image = 2131362497;
        public static int iv_goods_collection = 2131362498;
        public static int iv_goods_details_info_expand = 2131362499;
        public static int iv_goods_distribution_expand = 2131362500;
        public static int iv_goods_image = 2131362501;
        public static int iv_goods_increase = 2131362502;
        public static int iv_goods_minus = 2131362503;
        public static int iv_goods_rq_code = 2131362504;
        public static int iv_goods_specs_info_expand = 2131362505;
        public static int iv_goods_title_info_expand = 2131362506;
        public static int iv_hand = 2131362507;
        public static int iv_header = 2131362508;
        public static int iv_home_search = 2131362509;
        public static int iv_icon = 2131362510;
        public static int iv_image = 2131362511;
        public static int iv_image_cover = 2131362512;
        public static int iv_image_text = 2131362513;
        public static int iv_image_tip = 2131362514;
        public static int iv_item = 2131362515;
        public static int iv_like = 2131362516;
        public static int iv_like_video = 2131362517;
        public static int iv_location = 2131362518;
        public static int iv_mall = 2131362519;
        public static int iv_match_field = 2131362520;
        public static int iv_modify = 2131362521;
        public static int iv_more = 2131362522;
        public static int iv_msg = 2131362524;
        public static int iv_msg_image = 2131362525;
        public static int iv_national_emblem = 2131362526;
        public static int iv_order_comment = 2131362527;
        public static int iv_pay_icon = 2131362528;
        public static int iv_play = 2131362530;
        public static int iv_player = 2131362534;
        public static int iv_property_name = 2131362535;
        public static int iv_recommend_person_image = 2131362536;
        public static int iv_report_subject = 2131362538;
        public static int iv_search = 2131362539;
        public static int iv_second_category_more = 2131362540;
        public static int iv_second_comment_stamp = 2131362541;
        public static int iv_second_user_avatar = 2131362542;
        public static int iv_select = 2131362543;
        public static int iv_select_child = 2131362544;
        public static int iv_select_group_all = 2131362545;
        public static int iv_select_image = 2131362546;
        public static int iv_select_pickup_point = 2131362547;
        public static int iv_select_video_image = 2131362548;
        public static int iv_selected = 2131362549;
        public static int iv_self_pick = 2131362550;
        public static int iv_self_pick_up_more = 2131362551;
        public static int iv_setting = 2131362552;
        public static int iv_share = 2131362553;
        public static int iv_share_info = 2131362554;
        public static int iv_stamp = 2131362555;
        public static int iv_store = 2131362556;
        public static int iv_sub_comment_stamp = 2131362557;
        public static int iv_sub_user_avatar = 2131362558;
        public static int iv_top_bg = 2131362560;
        public static int iv_tourist_route_collection = 2131362561;
        public static int iv_travel_custom = 2131362562;
        public static int iv_travel_image = 2131362563;
        public static int iv_travel_rq_code = 2131362564;
        public static int iv_travel_share = 2131362565;
        public static int iv_tuan = 2131362566;
        public static int iv_user = 2131362567;
        public static int iv_user_avatar = 2131362568;
        public static int iv_user_image = 2131362569;
        public static int iv_verification_qrcode = 2131362570;
        public static int iv_video = 2131362571;
        public static int iv_video_collection = 2131362572;
        public static int iv_video_comment = 2131362573;
        public static int iv_video_cover = 2131362574;
        public static int iv_video_player = 2131362575;
        public static int iv_video_share = 2131362576;
        public static int iv_wx = 2131362577;
        public static int kk_bottom_fun = 2131362580;
        public static int label_subject = 2131362581;
        public static int layout_birthday = 2131362585;
        public static int layout_empty = 2131362586;
        public static int layout_gender = 2131362587;
        public static int layout_header = 2131362588;
        public static int layout_header_image = 2131362589;
        public static int layout_id_card = 2131362590;
        public static int layout_introduction = 2131362591;
        public static int layout_nickname = 2131362592;
        public static int layout_submit = 2131362596;
        public static int layout_to_do = 2131362597;
        public static int layout_top_bar = 2131362598;
        public static int layout_topbar = 2131362599;
        public static int layout_user_card = 2131362600;
        /**
         * The lower-case left holds 2131362601, while the upper-case LEFT holds 2131361810. RIGHT
         * (2131361819) and right (2131363061) split the same way, so case alone chooses the
         * number.
         */
        public static int left = 2131362601;
        public static int line = 2131362604;
        public static int linear = 2131362609;
        public static int linear_bottom = 2131362610;
        public static int llSpecsContainer = 2131362618;
        public static int ll_aLL = 2131362619;
        public static int ll_account = 2131362620;
        public static int ll_add_specs = 2131362621;
        public static int ll_address = 2131362622;
        public static int ll_alipay = 2131362623;
        public static int ll_app_service = 2131362624;
        public static int ll_article_info = 2131362625;
        public static int ll_audit_reason = 2131362626;
        public static int ll_block = 2131362627;
        public static int ll_booking_successful = 2131362628;
        public static int ll_bottom = 2131362629;
        public static int ll_collection = 2131362630;
        public static int ll_comment = 2131362631;
        public static int ll_comment_root = 2131362632;
        public static int ll_copy_link = 2131362633;
        public static int ll_customer_center = 2131362634;
        public static int ll_delete = 2131362635;
        public static int ll_dynamics_info = 2131362636;
        public static int ll_episode_info = 2131362637;
        public static int ll_express = 2131362638;
        public static int ll_express_path = 2131362639;
        public static int ll_fans = 2131362640;
        public static int ll_fun = 2131362641;
        public static int ll_goods_browsing_History = 2131362642;
        public static int ll_goods_info = 2131362643;
        public static int ll_goods_manager = 2131362644;
        public static int ll_goods_num = 2131362645;
        public static int ll_goods_recommend = 2131362646;
        public static int ll_header = 2131362647;
        public static int ll_help = 2131362648;
        public static int ll_image_text = 2131362649;
        public static int ll_input_password = 2131362650;
        public static int ll_log_off = 2131362651;
        public static int ll_mock = 2131362652;
        public static int ll_modify = 2131362653;
        public static int ll_msg = 2131362654;
        public static int ll_new_account = 2131362655;
        public static int ll_not_like = 2131362656;
        public static int ll_num = 2131362657;
        public static int ll_obligation = 2131362658;
        public static int ll_one = 2131362659;
        public static int ll_order = 2131362660;
        public static int ll_order_closure = 2131362661;
        public static int ll_order_fun = 2131362662;
        public static int ll_order_manager = 2131362663;
        public static int ll_other_login = 2131362664;
        public static int ll_play_fast = 2131362665;
        public static int ll_progress_group_buying = 2131362667;
        public static int ll_refunded = 2131362668;
        public static int ll_report = 2131362669;
        public static int ll_result = 2131362670;
        public static int ll_search = 2131362671;
        public static int ll_self_pickup = 2131362672;
        public static int ll_send_video = 2131362673;
        public static int ll_setting_second = 2131362674;
        public static int ll_share = 2131362675;
        public static int ll_share_wx_circle = 2131362676;
        public static int ll_share_wx_friend = 2131362677;
        public static int ll_side_fun = 2131362678;
        public static int ll_sku = 2131362679;
        public static int ll_sms_code = 2131362680;
        public static int ll_statistics_center = 2131362681;
        public static int ll_store = 2131362682;
        public static int ll_sub_comment = 2131362683;
        public static int ll_tab = 2131362684;
        public static int ll_teenage_mode = 2131362686;
        public static int ll_teenage_str_one = 2131362687;
        public static int ll_teenage_str_two = 2131362688;
        public static int ll_three = 2131362689;
        public static int ll_timeout_tip = 2131362690;
        public static int ll_title = 2131362691;
        public static int ll_to_shared = 2131362692;
        public static int ll_today_not_send_order = 2131362693;
        public static int ll_today_order = 2131362694;
        public static int ll_today_refund_order = 2131362695;
        public static int ll_today_send_order = 2131362696;
        public static int ll_today_total_income = 2131362697;
        public static int ll_top = 2131362698;
        public static int ll_top_bar = 2131362699;
        public static int ll_top_title = 2131362700;
        public static int ll_total_income = 2131362701;
        public static int ll_total_inventory = 2131362702;
        public static int ll_total_on_shelves = 2131362703;
        public static int ll_tuikan_ok = 2131362704;
        public static int ll_tuikuan = 2131362705;
        public static int ll_tv_episode_bottom = 2131362706;
        public static int ll_two = 2131362707;
        public static int ll_user_info = 2131362708;
        public static int ll_wait_receive = 2131362709;
        public static int ll_wx = 2131362710;
        public static int ll_yuanjia = 2131362711;
        /**
         * The four load_more_ ids are the unbroken run 2131362716 to 2131362719, in the order
         * complete, end, fail, loading.
         */
        public static int load_more_load_complete_view = 2131362716;
        public static int load_more_load_end_view = 2131362717;
        public static int load_more_load_fail_view = 2131362718;
        public static int load_more_loading_view = 2131362719;
        public static int loading_text = 2131362722;
        public static int local_vp = 2131362723;
        public static int mRecyclerView = 2131362742;
        public static int main = 2131362744;
        /**
         * mapView (2131362745) and map_view (2131362755) are distinct, with map_single_info
         * (2131362754) directly before map_view.
         */
        public static int mapView = 2131362745;
        public static int map_single_info = 2131362754;
        public static int map_view = 2131362755;
        public static int match_parent = 2131362766;
        public static int mb_customer_service = 2131362788;
        public static int mb_mobile = 2131362789;
        public static int mb_payment = 2131362790;
        public static int mbtn_change_phone = 2131362791;
        public static int messageText = 2131362815;
        public static int messageTv = 2131362819;
        public static int min = 2131362823;
        public static int miui9Calendar = 2131362825;
        public static int month = 2131362827;
        /**
         * The seven more_ ids form the unbroken run 2131362834 to 2131362840, from more_ivClose to
         * more_viewLine. Within them capital letters after more_ decide the order, with iv before
         * layout before tv before view.
         */
        public static int more_ivClose = 2131362834;
        public static int more_ivMore = 2131362835;
        public static int more_layoutClose = 2131362836;
        public static int more_layoutOpen = 2131362837;
        public static int more_tvClose = 2131362838;
        public static int more_tvMore = 2131362839;
        public static int more_viewLine = 2131362840;
        public static int multi_page = 2131362866;
        public static int multi_page_overlap = 2131362867;
        public static int multi_page_scale = 2131362868;
        public static int muteIv = 2131362871;
        public static int name = 2131362874;
        public static int nameTv = 2131362876;
        public static int negativeBtn = 2131362884;
        public static int nickname_input_number = 2131362890;
        public static int normal = 2131362895;
        public static int number = 2131362905;
        public static int numberPassword = 2131362906;
        /**
         * options1, options2 and options3 hold 2131362926, 2131362927 and 2131362928, and
         * optionspicker follows at 2131362929. Here the digit suffix does track the value, because
         * single digits sort like numbers.
         */
        public static int options1 = 2131362926;
        public static int options2 = 2131362927;
        public static int options3 = 2131362928;
        public static int optionspicker = 2131362929;
        public static int outer = 2131362932;
        public static int outmost_container = 2131362934;
        public static int paper_tab = 2131362939;
        public static int permissionIcon = 2131362951;
        public static int permissionText = 2131362952;
        public static int permissionsLayout = 2131362953;
        public static int positiveBtn = 2131362967;
        public static int prb_goods = 2131362970;
        public static int prb_logistics = 2131362971;
        public static int prb_score = 2131362972;
        public static int prb_service = 2131362973;
        public static int prb_value_for_money = 2131362974;
        public static int progress_bar = 2131362978;
        public static int province_tv = 2131362983;
        public static int radial = 2131363000;
        /**
         * rbHome (2131363003) comes before every rb_ field because 'H' sorts before '_'.
         */
        public static int rbHome = 2131363003;
        public static int rb_anthology = 2131363004;
        public static int rb_article = 2131363005;
        public static int rb_express = 2131363006;
        /**
         * rb_fifth 2131363007, rb_first 2131363008 and rb_fourth 2131363009 sit together, while
         * rb_second is 2131363014. The values follow alphabetical order of the words, not the
         * order those words describe.
         */
        public static int rb_fifth = 2131363007;
        public static int rb_first = 2131363008;
        public static int rb_fourth = 2131363009;
        public static int rb_goods = 2131363010;
        public static int rb_msg = 2131363011;
        public static int rb_open = 2131363012;
        public static int rb_recommend_person = 2131363013;
        public static int rb_second = 2131363014;
        public static int rb_self_pickup = 2131363015;
        /**
         * The speed ids are rb_speed_five 2131363016, four 2131363017, one 2131363018, three
         * 2131363019, two 2131363020. Sorted as words, "one" lands after "four" and "two" last, so
         * none of these numbers can be derived from a spoken count.
         */
        public static int rb_speed_five = 2131363016;
        public static int rb_speed_four = 2131363017;
        public static int rb_speed_one = 2131363018;
        public static int rb_speed_three = 2131363019;
        public static int rb_speed_two = 2131363020;
        public static int rb_store = 2131363021;
        public static int rb_subject = 2131363022;
        public static int rb_tourist_route = 2131363023;
        public static int rb_travel = 2131363024;
        public static int rb_video = 2131363025;
        /**
         * recyclerView (2131363036) and recyclerview (2131363038) differ only by the case of one
         * letter and are two separate entries.
         */
        public static int recyclerView = 2131363036;
        public static int recyclerview = 2131363038;
        public static int refreshLayout = 2131363039;
        public static int rg_alipay = 2131363047;
        public static int rg_app_theme = 2131363048;
        public static int rg_distribution_way = 2131363049;
        public static int rg_home = 2131363050;
        public static int rg_mock_pay = 2131363051;
        public static int rg_speed = 2131363052;
        public static int rg_system_theme = 2131363053;
        public static int rg_tab = 2131363054;
        public static int rg_theme_dark = 2131363055;
        public static int rg_theme_light = 2131363056;
        /**
         * rg_user_gender 2131363057, rg_user_gender_man 2131363058 and rg_user_gender_woman
         * 2131363059 are an unbroken run, with the base name first.
         */
        public static int rg_user_gender = 2131363057;
        public static int rg_user_gender_man = 2131363058;
        public static int rg_user_gender_woman = 2131363059;
        public static int rg_wx_pay = 2131363060;
        public static int right = 2131363061;
        public static int rl = 2131363065;
        public static int rl_after_sales_address = 2131363066;
        public static int rl_area = 2131363067;
        public static int rl_birthday = 2131363068;
        public static int rl_bottom = 2131363069;
        public static int rl_bottom_comment = 2131363070;
        public static int rl_bottom_sumbit_order = 2131363071;
        public static int rl_camera = 2131363072;
        public static int rl_clear_cache = 2131363073;
        public static int rl_comment = 2131363074;
        public static int rl_cover = 2131363075;
        public static int rl_dangyue = 2131363076;
        public static int rl_delete_specs = 2131363077;
        public static int rl_express_delivery_page = 2131363078;
        public static int rl_express_template = 2131363079;
        public static int rl_farm_settle_in = 2131363080;
        public static int rl_gender = 2131363081;
        public static int rl_goods_category_title = 2131363082;
        public static int rl_goods_details_title = 2131363083;
        public static int rl_goods_distribution_way = 2131363084;
        public static int rl_goods_specs = 2131363085;
        public static int rl_goods_specs_select = 2131363086;
        public static int rl_goods_title = 2131363087;
        public static int rl_history_record = 2131363088;
        public static int rl_hot_search = 2131363089;
        public static int rl_inputdlg_view = 2131363090;
        public static int rl_introduction = 2131363091;
        public static int rl_match_field = 2131363092;
        public static int rl_merchant_id = 2131363093;
        public static int rl_merchants_settle_in = 2131363094;
        public static int rl_modify = 2131363095;
        public static int rl_new_sms_code = 2131363096;
        public static int rl_nickname = 2131363097;
        public static int rl_person_recommend_settle_in = 2131363098;
        public static int rl_phone = 2131363099;
        public static int rl_photoheart = 2131363100;
        public static int rl_pintuan = 2131363101;
        public static int rl_rg_page = 2131363102;
        public static int rl_route = 2131363104;
        public static int rl_search = 2131363105;
        public static int rl_select_area = 2131363106;
        public static int rl_self_pick_up = 2131363107;
        public static int rl_sms_code = 2131363108;
        public static int rl_teenage_mode = 2131363109;
        public static int rl_title = 2131363110;
        public static int rl_title_bar = 2131363111;
        public static int rl_top = 2131363112;
        public static int rl_tuan = 2131363113;
        public static int rl_tuangou = 2131363114;
        public static int rl_tuij = 2131363115;
        public static int rl_user_phone = 2131363116;
        public static int rl_user_receiver_info = 2131363117;
        public static int rl_wx = 2131363118;
        public static int rl_xiayue = 2131363119;
        public static int rll_clear_cache = 2131363120;
        public static int rll_person = 2131363121;
        public static int rll_select_theme = 2131363122;
        public static int rll_theme = 2131363123;
        public static int rlvData = 2131363124;
        public static int rlvGroupBuying = 2131363125;
        public static int rlv_baotuan = 2131363126;
        public static int rlv_fujin = 2131363127;
        public static int rlv_goods = 2131363128;
        public static int rlv_pintuan = 2131363129;
        public static int rlv_price = 2131363130;
        public static int rlv_tab = 2131363131;
        public static int rlv_time = 2131363132;
        public static int rlv_tourism = 2131363133;
        public static int rly_image = 2131363134;
        public static int rootView = 2131363136;
        public static int root_content = 2131363138;
        public static int round = 2131363143;
        public static int round_rect = 2131363145;
        public static int rv_address = 2131363152;
        public static int rv_anthology = 2131363153;
        public static int rv_article = 2131363154;
        public static int rv_attention_store = 2131363155;
        public static int rv_category = 2131363157;
        public static int rv_collection_goods = 2131363158;
        public static int rv_collection_rec_person = 2131363159;
        public static int rv_collection_store = 2131363160;
        public static int rv_collection_tourist_route = 2131363161;
        public static int rv_comment = 2131363162;
        public static int rv_dynamics = 2131363163;
        public static int rv_episode = 2131363164;
        public static int rv_express = 2131363165;
        public static int rv_fans = 2131363166;
        public static int rv_func = 2131363167;
        public static int rv_goods = 2131363168;
        public static int rv_goods_category = 2131363169;
        public static int rv_goods_details = 2131363170;
        public static int rv_goods_details_images = 2131363171;
        public static int rv_goods_history = 2131363172;
        public static int rv_goods_images = 2131363173;
        public static int rv_goods_specs = 2131363174;
        public static int rv_goods_specs_details = 2131363175;
        public static int rv_group_purchase = 2131363176;
        public static int rv_header_category = 2131363177;
        public static int rv_hot_search = 2131363178;
        public static int rv_image = 2131363179;
        public static int rv_location = 2131363180;
        public static int rv_msg = 2131363181;
        public static int rv_my_like = 2131363182;
        public static int rv_order = 2131363183;
        public static int rv_other_goods = 2131363184;
        public static int rv_pay_channel = 2131363185;
        public static int rv_piece = 2131363186;
        public static int rv_property = 2131363187;
        public static int rv_qualifications_image = 2131363188;
        public static int rv_question_image = 2131363189;
        public static int rv_reasons = 2131363190;
        public static int rv_recommend_person = 2131363191;
        public static int rv_reply = 2131363192;
        public static int rv_report = 2131363193;
        public static int rv_search_history = 2131363194;
        public static int rv_search_result = 2131363195;
        public static int rv_store = 2131363196;
        public static int rv_store_fun = 2131363197;
        public static int rv_store_goods = 2131363198;
        public static int rv_subject = 2131363199;
        public static int rv_sys_msg = 2131363200;
        public static int rv_topbar = 2131363201;
        public static int rv_tourist_route = 2131363202;
        public static int rv_travel = 2131363203;
        public static int rv_user = 2131363204;
        public static int rv_video = 2131363205;
        public static int rv_video_episode = 2131363206;
        public static int rv_you_video = 2131363207;
        public static int sb_normal = 2131363211;
        public static int scale = 2131363212;
        public static int scroll_view = 2131363220;
        /**
         * scrollerLayout (2131363222) and scroller_layout (2131363223) are separate adjacent ids,
         * another camel-case/underscore pair with different values.
         */
        public static int scrollerLayout = 2131363222;
        public static int scroller_layout = 2131363223;
        public static int second = 2131363237;
        public static int seekbar = 2131363238;
        public static int selectImg = 2131363239;
        public static int select_address = 2131363240;
        public static int selected_line = 2131363244;
        public static int shape = 2131363249;
        public static int siv = 2131363257;
        public static int siv_add_image = 2131363258;
        public static int siv_article_cover = 2131363259;
        public static int siv_banner_image = 2131363260;
        public static int siv_collect_sc = 2131363261;
        public static int siv_cover = 2131363262;
        public static int siv_goods_cover = 2131363263;
        public static int siv_goods_image = 2131363264;
        public static int siv_image = 2131363265;
        public static int siv_image1 = 2131363266;
        public static int siv_question_image = 2131363267;
        public static int siv_rural_tourism = 2131363268;
        public static int siv_store_image = 2131363269;
        public static int siv_user_avatar = 2131363270;
        public static int siv_video_cover = 2131363271;
        public static int smooth = 2131363275;
        public static int solid = 2131363281;
        public static int solid_line = 2131363282;
        public static int square = 2131363295;
        /**
         * Id.start is 2131363306, while String.start is 2131952236. The two share a name only, and
         * a reference without the class qualifier cannot pick between them.
         */
        public static int start = 2131363306;
        public static int store_card_icon = 2131363323;
        public static int store_card_recycler_view = 2131363324;
        public static int sv = 2131363332;
        public static int swb_person_rec = 2131363333;
        public static int sweep = 2131363334;
        public static int tabLayout = 2131363336;
        public static int tab_add = 2131363339;
        /**
         * The Id tab_ fields (tab_add 2131363339 through tab_mine 2131363343) are distinct from
         * the String tab_ fields. For example, Id.tab_home is 2131363340 but String.tab_home is
         * 2131952247.
         */
        public static int tab_home = 2131363340;
        public static int tab_local = 2131363341;
        public static int tab_mall = 2131363342;
        public static int tab_mine = 2131363343;
        /**
         * tag_key_data 2131363348 and tag_key_position 2131363349 are adjacent ids. They are
         * separate from the Attr tag fields such as tagLayout 2130970055.
         */
        public static int tag_key_data = 2131363348;
        public static int tag_key_position = 2131363349;
        public static int text = 2131363360;
        public static int textPassword = 2131363363;
        public static int tg_hot_search = 2131363381;
        public static int tg_question_type = 2131363382;
        public static int tg_search_history = 2131363383;
        public static int timeTv = 2131363386;
        public static int timepicker = 2131363387;
        /**
         * titleBar 2131363389, title_bar 2131363393 and titlebar 2131363404 are three separate
         * entries. They differ only in capitalisation and underscores, with other ids such as
         * title_container between them.
         */
        public static int titleBar = 2131363389;
        public static int title_bar = 2131363393;
        public static int title_container = 2131363400;
        public static int title_text = 2131363403;
        public static int titlebar = 2131363404;
        public static int toolbar = 2131363406;
        public static int top = 2131363408;
        public static int topLayout = 2131363409;
        public static int top_recommend_person = 2131363414;
        public static int tv1 = 2131363426;
        public static int tv2 = 2131363427;
        public static int tv3 = 2131363428;
        public static int tv4 = 2131363429;
        public static int tv5 = 2131363430;
        public static int tv6 = 2131363431;
        public static int tvPackage = 2131363438;
        public static int tvSpecGroupName = 2131363442;
        public static int tvTitle = 2131363445;
        public static int tv_about_me = 2131363446;
        public static int tv_account_safe = 2131363447;
        public static int tv_add_address = 2131363449;
        public static int tv_add_anthology = 2131363450;
        public static int tv_add_custom_tag = 2131363451;
        public static int tv_add_image = 2131363452;
        public static int tv_add_image_bus_linc = 2131363453;
        public static int tv_add_image_business_logo = 2131363454;
        public static int tv_add_image_card_font = 2131363455;
        public static int tv_add_image_id_card_bg = 2131363456;
        public static int tv_add_label = 2131363457;
        public static int tv_add_pc = 2131363458;
        public static int tv_address = 2131363459;
        public static int tv_address_details = 2131363460;
        public static int tv_address_details_text = 2131363461;
        public static int tv_address_icon = 2131363462;
        public static int tv_address_text = 2131363463;
        public static int tv_after_Sales = 2131363464;
        public static int tv_after_sales_address = 2131363465;
        public static int tv_after_sales_address_title = 2131363466;
        public static int tv_after_sales_type = 2131363467;
        public static int tv_agreement_three = 2131363468;
        public static int tv_all_price = 2131363469;
        public static int tv_all_price_text = 2131363470;
        public static int tv_all_show = 2131363471;
        public static int tv_amount_to = 2131363472;
        public static int tv_another_order = 2131363473;
        public static int tv_anthology_info = 2131363474;
        public static int tv_anthology_name = 2131363475;
        public static int tv_app_qualification = 2131363476;
        public static int tv_app_update = 2131363477;
        public static int tv_app_version = 2131363478;
        public static int tv_apply_type = 2131363479;
        public static int tv_apply_type_text = 2131363480;
        public static int tv_area = 2131363481;
        public static int tv_article_title = 2131363482;
        public static int tv_attention = 2131363483;
        public static int tv_attention_num = 2131363484;
        public static int tv_attention_user = 2131363485;
        public static int tv_audit_reason = 2131363487;
        public static int tv_audit_reason_text = 2131363488;
        public static int tv_bind_wx = 2131363490;
        public static int tv_birthday = 2131363491;
        public static int tv_block = 2131363492;
        public static int tv_bottom_text = 2131363493;
        public static int tv_business_license_text = 2131363494;
        public static int tv_business_logo = 2131363495;
        public static int tv_buy = 2131363496;
        public static int tv_buy_again = 2131363497;
        public static int tv_buy_goods = 2131363498;
        public static int tv_buy_goods_num = 2131363499;
        public static int tv_cache_text = 2131363500;
        public static int tv_cancel = 2131363501;
        public static int tv_cancel_after_sales = 2131363502;
        public static int tv_cancel_anthology = 2131363503;
        public static int tv_cancel_order = 2131363504;
        public static int tv_category = 2131363505;
        public static int tv_category_label = 2131363506;
        public static int tv_category_location = 2131363507;
        public static int tv_category_name = 2131363508;
        public static int tv_category_title = 2131363509;
        public static int tv_center_title = 2131363510;
        public static int tv_cha = 2131363511;
        public static int tv_chanjia = 2131363512;
        public static int tv_chengtuan = 2131363513;
        public static int tv_child_comment = 2131363514;
        public static int tv_child_nickname = 2131363515;
        public static int tv_child_reply = 2131363516;
        public static int tv_child_time = 2131363517;
        public static int tv_clear_cache = 2131363518;
        public static int tv_close = 2131363519;
        public static int tv_close_recommend = 2131363520;
        public static int tv_close_teenage_mode = 2131363521;
        public static int tv_collection = 2131363522;
        public static int tv_comment = 2131363523;
        public static int tv_comment_content = 2131363524;
        public static int tv_comment_goods = 2131363525;
        public static int tv_comment_number = 2131363526;
        public static int tv_comment_size = 2131363527;
        public static int tv_comment_title = 2131363528;
        public static int tv_common_setting = 2131363529;
        public static int tv_company_name = 2131363530;
        public static int tv_complete = 2131363531;
        public static int tv_confirm = 2131363532;
        public static int tv_confirm_receipt = 2131363533;
        public static int tv_contact_merchant = 2131363534;
        public static int tv_contact_method = 2131363535;
        public static int tv_contact_method_text = 2131363536;
        public static int tv_content = 2131363537;
        public static int tv_content_length = 2131363538;
        public static int tv_content_text = 2131363539;
        public static int tv_continue_look = 2131363540;
        public static int tv_continue_pay = 2131363541;
        public static int tv_copy_address = 2131363542;
        public static int tv_copy_express_no = 2131363543;
        public static int tv_copy_link = 2131363544;
        public static int tv_cover_text_tip = 2131363545;
        public static int tv_cover_title = 2131363546;
        public static int tv_createTime = 2131363547;
        public static int tv_ct_num = 2131363548;
        public static int tv_current_price = 2131363550;
        public static int tv_custom_store = 2131363552;
        public static int tv_customer = 2131363553;
        public static int tv_customer_center_image = 2131363554;
        public static int tv_customer_center_text = 2131363555;
        public static int tv_dangyue = 2131363556;
        public static int tv_data = 2131363557;
        public static int tv_date = 2131363559;
        public static int tv_day = 2131363560;
        public static int tv_days = 2131363561;
        public static int tv_default_address = 2131363562;
        public static int tv_default_button = 2131363563;
        public static int tv_default_empty_text = 2131363564;
        public static int tv_delete = 2131363565;
        public static int tv_delete_address = 2131363566;
        public static int tv_delete_anthology = 2131363567;
        public static int tv_delete_goods = 2131363568;
        public static int tv_delete_order = 2131363569;
        public static int tv_delete_tag = 2131363570;
        public static int tv_delivery_method = 2131363571;
        public static int tv_delivery_method_text = 2131363572;
        public static int tv_describe = 2131363574;
        public static int tv_detail = 2131363576;
        public static int tv_details = 2131363577;
        public static int tv_details_content = 2131363578;
        public static int tv_details_title = 2131363579;
        public static int tv_detele = 2131363580;
        public static int tv_discount_price = 2131363585;
        public static int tv_distance = 2131363586;
        public static int tv_done = 2131363587;
        public static int tv_eat_service = 2131363589;
        public static int tv_episode_info = 2131363590;
        public static int tv_episode_title = 2131363591;
        public static int tv_episodes = 2131363592;
        public static int tv_equipment_information = 2131363593;
        public static int tv_expand = 2131363595;
        public static int tv_express_name = 2131363596;
        public static int tv_express_path_icon = 2131363597;
        public static int tv_express_path_text = 2131363598;
        public static int tv_express_template = 2131363599;
        public static int tv_express_template_title = 2131363600;
        public static int tv_express_time = 2131363601;
        public static int tv_fans = 2131363602;
        public static int tv_fans_num = 2131363603;
        public static int tv_farm_settle_in = 2131363604;
        public static int tv_farm_settle_status = 2131363605;
        public static int tv_fast_play = 2131363606;
        public static int tv_feed_back = 2131363607;
        public static int tv_feedback = 2131363608;
        public static int tv_finish = 2131363609;
        public static int tv_first_category = 2131363610;
        public static int tv_first_comment = 2131363611;
        public static int tv_first_nickname = 2131363612;
        public static int tv_first_reply = 2131363613;
        public static int tv_flag = 2131363614;
        public static int tv_four = 2131363616;
        public static int tv_gender = 2131363617;
        public static int tv_get_sms_code = 2131363618;
        public static int tv_go_store = 2131363619;
        public static int tv_goods = 2131363620;
        public static int tv_goods_all_price = 2131363621;
        public static int tv_goods_category_name = 2131363622;
        public static int tv_goods_category_title = 2131363623;
        public static int tv_goods_collection = 2131363624;
        public static int tv_goods_content_size = 2131363625;
        public static int tv_goods_coupon = 2131363626;
        public static int tv_goods_details = 2131363627;
        public static int tv_goods_details_content_size = 2131363628;
        public static int tv_goods_details_image_size = 2131363629;
        public static int tv_goods_details_image_title = 2131363630;
        public static int tv_goods_details_tip = 2131363631;
        public static int tv_goods_details_title = 2131363632;
        public static int tv_goods_distribution_title = 2131363633;
        public static int tv_goods_express_price = 2131363634;
        public static int tv_goods_express_title = 2131363635;
        public static int tv_goods_goods_specs_name = 2131363636;
        public static int tv_goods_image = 2131363637;
        public static int tv_goods_image_size = 2131363638;
        public static int tv_goods_images_tip = 2131363639;
        public static int tv_goods_logistics = 2131363640;
        public static int tv_goods_manager_image = 2131363641;
        public static int tv_goods_manager_text = 2131363642;
        public static int tv_goods_name = 2131363643;
        public static int tv_goods_num = 2131363644;
        public static int tv_goods_one_price = 2131363645;
        public static int tv_goods_order = 2131363646;
        public static int tv_goods_price = 2131363647;
        public static int tv_goods_quality = 2131363648;
        public static int tv_goods_recommend_title = 2131363649;
        public static int tv_goods_score = 2131363650;
        public static int tv_goods_service = 2131363651;
        public static int tv_goods_specs = 2131363652;
        public static int tv_goods_specs_text = 2131363653;
        public static int tv_goods_specs_title = 2131363654;
        public static int tv_goods_title = 2131363655;
        public static int tv_goods_total_price = 2131363656;
        public static int tv_goods_total_price_text = 2131363657;
        public static int tv_group_buying = 2131363658;
        public static int tv_group_price = 2131363659;
        public static int tv_header_title = 2131363660;
        public static int tv_history_text_tip = 2131363661;
        public static int tv_hot = 2131363662;
        public static int tv_hot_refresh_tag = 2131363663;
        public static int tv_hot_search_text_tip = 2131363664;
        public static int tv_hot_tag = 2131363665;
        public static int tv_hot_tag_title = 2131363666;
        public static int tv_hours = 2131363668;
        public static int tv_huodong_name = 2131363669;
        public static int tv_image_num = 2131363670;
        public static int tv_indicator = 2131363671;
        public static int tv_info = 2131363672;
        public static int tv_input_password_confirm = 2131363673;
        public static int tv_introduction = 2131363675;
        public static int tv_ip_area = 2131363676;
        public static int tv_item_desc = 2131363677;
        public static int tv_just_login = 2131363678;
        public static int tv_keep_open = 2131363679;
        public static int tv_label = 2131363680;
        public static int tv_list_note = 2131363682;
        public static int tv_list_note_text = 2131363683;
        public static int tv_list_total_price = 2131363684;
        public static int tv_location = 2131363685;
        public static int tv_log_off = 2131363686;
        public static int tv_log_off_agreement = 2131363687;
        public static int tv_log_out = 2131363688;
        public static int tv_login_agree = 2131363689;
        public static int tv_login_agreement = 2131363690;
        public static int tv_login_tip = 2131363691;
        public static int tv_logistics_company = 2131363692;
        public static int tv_logistics_score = 2131363693;
        public static int tv_look_all_comment = 2131363694;
        public static int tv_look_comment = 2131363695;
        public static int tv_look_details = 2131363696;
        public static int tv_look_detais = 2131363697;
        public static int tv_look_one = 2131363698;
        public static int tv_look_order = 2131363699;
        public static int tv_look_travel = 2131363700;
        public static int tv_map_distance = 2131363701;
        public static int tv_mark = 2131363702;
        public static int tv_match_field = 2131363703;
        public static int tv_merchant_id = 2131363705;
        public static int tv_merchants_settle_in = 2131363706;
        public static int tv_merchants_settle_status = 2131363707;
        public static int tv_merchants_text = 2131363708;
        public static int tv_miaoxu = 2131363710;
        public static int tv_minus_pc = 2131363711;
        public static int tv_minus_tuan = 2131363712;
        public static int tv_minutes = 2131363714;
        public static int tv_modify = 2131363715;
        public static int tv_modify_address = 2131363716;
        public static int tv_modify_anthology = 2131363717;
        public static int tv_modify_userinfo = 2131363718;
        public static int tv_modyfy_info = 2131363719;
        public static int tv_money = 2131363720;
        public static int tv_money_unit = 2131363721;
        public static int tv_more = 2131363722;
        public static int tv_more_details = 2131363723;
        public static int tv_more_dot = 2131363724;
        public static int tv_more_goods = 2131363725;
        public static int tv_msg_title = 2131363726;
        public static int tv_my_money_title = 2131363727;
        public static int tv_name = 2131363728;
        public static int tv_new_sms_code = 2131363730;
        public static int tv_nickname = 2131363732;
        public static int tv_no = 2131363733;
        public static int tv_no_limit = 2131363734;
        public static int tv_not_like = 2131363735;
        public static int tv_note = 2131363736;
        public static int tv_notify_setting = 2131363738;
        public static int tv_num = 2131363739;
        public static int tv_number_people = 2131363740;
        public static int tv_old_phone = 2131363741;
        public static int tv_one = 2131363742;
        public static int tv_one_goods_price = 2131363743;
        public static int tv_one_level_title = 2131363744;
        public static int tv_open_teenage_mode = 2131363745;
        public static int tv_order_create_time = 2131363746;
        public static int tv_order_delivery_time = 2131363747;
        public static int tv_order_manager_image = 2131363748;
        public static int tv_order_manager_text = 2131363749;
        public static int tv_order_msg = 2131363750;
        public static int tv_order_msg_num = 2131363751;
        public static int tv_order_notes = 2131363752;
        public static int tv_order_number = 2131363753;
        public static int tv_order_pay = 2131363754;
        public static int tv_order_pay_channel = 2131363755;
        public static int tv_order_pay_time = 2131363756;
        public static int tv_order_receive_time = 2131363757;
        public static int tv_order_refund_tip = 2131363758;
        public static int tv_order_settlement = 2131363759;
        public static int tv_order_status = 2131363760;
        public static int tv_order_text_other_tip = 2131363761;
        public static int tv_order_text_tip = 2131363762;
        public static int tv_order_timeout = 2131363763;
        public static int tv_order_total_price = 2131363764;
        public static int tv_other_qualifications = 2131363765;
        public static int tv_package = 2131363767;
        public static int tv_password = 2131363768;
        public static int tv_password_title = 2131363769;
        public static int tv_payPrice = 2131363770;
        public static int tv_pay_channel_name = 2131363771;
        public static int tv_pay_goods_price = 2131363772;
        public static int tv_payment = 2131363773;
        public static int tv_permission_text = 2131363774;
        public static int tv_person_id_card = 2131363775;
        public static int tv_person_id_card_text = 2131363776;
        public static int tv_person_name = 2131363777;
        public static int tv_person_number = 2131363778;
        public static int tv_person_number_text = 2131363779;
        public static int tv_person_phone = 2131363780;
        public static int tv_person_recommend_in = 2131363781;
        public static int tv_person_recommend_status = 2131363782;
        public static int tv_person_service = 2131363783;
        public static int tv_phone_login = 2131363784;
        public static int tv_phone_number = 2131363785;
        public static int tv_phone_text = 2131363786;
        public static int tv_pintuan = 2131363787;
        public static int tv_player_pv = 2131363788;
        public static int tv_poi_address = 2131363789;
        public static int tv_poi_name = 2131363790;
        public static int tv_position = 2131363791;
        public static int tv_price = 2131363793;
        public static int tv_price_info = 2131363794;
        public static int tv_privacy_agreement = 2131363795;
        public static int tv_privacy_tips = 2131363796;
        public static int tv_product_inventory = 2131363797;
        public static int tv_product_inventory_unit = 2131363798;
        public static int tv_prompt = 2131363799;
        public static int tv_pv = 2131363800;
        public static int tv_question_type = 2131363801;
        public static int tv_real_name_agreement = 2131363802;
        public static int tv_real_name_verify = 2131363803;
        public static int tv_reason = 2131363804;
        public static int tv_reason_refund = 2131363805;
        public static int tv_reason_refund_text = 2131363806;
        public static int tv_receiverMobile = 2131363807;
        public static int tv_recommend = 2131363808;
        public static int tv_recommend_person_name = 2131363809;
        public static int tv_refund = 2131363810;
        public static int tv_refund_money = 2131363811;
        public static int tv_refund_no = 2131363812;
        public static int tv_refund_no_text = 2131363813;
        public static int tv_refund_progress = 2131363814;
        public static int tv_refund_reason = 2131363815;
        public static int tv_refund_reason_text = 2131363816;
        public static int tv_refund_status = 2131363817;
        public static int tv_refund_status_text = 2131363818;
        public static int tv_refund_time = 2131363819;
        public static int tv_refund_time_text = 2131363820;
        public static int tv_refund_tip = 2131363821;
        public static int tv_refunded_money = 2131363822;
        public static int tv_refunded_title = 2131363823;
        public static int tv_reply_comment = 2131363825;
        public static int tv_report = 2131363826;
        public static int tv_report_content = 2131363827;
        public static int tv_report_store = 2131363828;
        public static int tv_reset = 2131363829;
        public static int tv_return_goods = 2131363830;
        public static int tv_return_goods_money = 2131363831;
        public static int tv_return_goods_money_text = 2131363832;
        public static int tv_review = 2131363833;
        public static int tv_riqi = 2131363834;
        public static int tv_routing = 2131363835;
        public static int tv_rquest = 2131363836;
        public static int tv_saixuan = 2131363837;
        public static int tv_sale_after_msg = 2131363838;
        public static int tv_sale_after_num = 2131363839;
        public static int tv_sale_num = 2131363840;
        public static int tv_sale_price = 2131363841;
        public static int tv_sale_price_unit = 2131363842;
        public static int tv_salesCount = 2131363843;
        public static int tv_sales_count = 2131363844;
        public static int tv_sales_goods = 2131363845;
        public static int tv_save = 2131363846;
        public static int tv_save_address = 2131363847;
        public static int tv_save_anthology = 2131363848;
        public static int tv_save_info = 2131363849;
        public static int tv_search = 2131363850;
        public static int tv_second = 2131363851;
        public static int tv_second_category = 2131363852;
        public static int tv_second_comment = 2131363853;
        public static int tv_second_level_title = 2131363854;
        public static int tv_second_nickname = 2131363855;
        public static int tv_second_reply = 2131363856;
        public static int tv_second_time = 2131363857;
        public static int tv_second_title = 2131363858;
        public static int tv_seconds = 2131363859;
        public static int tv_select = 2131363860;
        public static int tv_select_area = 2131363861;
        public static int tv_select_look_episode = 2131363862;
        public static int tv_select_tag = 2131363863;
        public static int tv_select_tag_num = 2131363864;
        public static int tv_select_tag_title = 2131363865;
        public static int tv_select_theme = 2131363866;
        public static int tv_select_theme_text = 2131363867;
        public static int tv_self_pick_up_address = 2131363868;
        public static int tv_self_pick_up_distance = 2131363869;
        public static int tv_self_pick_up_info = 2131363870;
        public static int tv_self_pick_up_order_number = 2131363871;
        public static int tv_self_pickup_text = 2131363872;
        public static int tv_self_pickup_title = 2131363873;
        public static int tv_send_comment = 2131363875;
        public static int tv_send_subject = 2131363876;
        public static int tv_send_wx_circle = 2131363877;
        public static int tv_send_wx_circle_text = 2131363878;
        public static int tv_send_wx_friend = 2131363879;
        public static int tv_service_agreement = 2131363880;
        public static int tv_service_score = 2131363881;
        public static int tv_settlement = 2131363882;
        public static int tv_share = 2131363883;
        public static int tv_shop_data_title = 2131363884;
        public static int tv_shop_id = 2131363885;
        public static int tv_shop_name = 2131363886;
        public static int tv_shop_total_money = 2131363887;
        public static int tv_shopping_address = 2131363888;
        public static int tv_show_birthday_title = 2131363889;
        public static int tv_show_gender_title = 2131363890;
        public static int tv_sku_num = 2131363892;
        public static int tv_social_credit_code = 2131363893;
        public static int tv_specs = 2131363894;
        public static int tv_specs_details = 2131363895;
        public static int tv_specs_details_title = 2131363896;
        public static int tv_specs_details_title_tip = 2131363897;
        public static int tv_specs_name = 2131363898;
        public static int tv_specs_name_clear = 2131363899;
        public static int tv_specs_name_title = 2131363900;
        public static int tv_specs_property_name = 2131363901;
        public static int tv_specs_value = 2131363902;
        public static int tv_specs_value_title = 2131363903;
        public static int tv_stamp = 2131363904;
        public static int tv_stamp_collection_num = 2131363905;
        public static int tv_state = 2131363906;
        public static int tv_statistics_center_image = 2131363907;
        public static int tv_statistics_center_text = 2131363908;
        public static int tv_stock = 2131363909;
        public static int tv_store = 2131363910;
        public static int tv_store_name = 2131363911;
        public static int tv_store_poster = 2131363912;
        public static int tv_store_qualifications = 2131363913;
        public static int tv_store_score = 2131363914;
        public static int tv_sub_comment = 2131363915;
        public static int tv_sub_nickname = 2131363916;
        public static int tv_sub_reply = 2131363917;
        public static int tv_sub_time = 2131363918;
        public static int tv_subject_collection = 2131363919;
        public static int tv_subject_stamp = 2131363920;
        public static int tv_subject_text_content = 2131363921;
        public static int tv_submit = 2131363922;
        public static int tv_submit_commit = 2131363923;
        public static int tv_submit_feedback = 2131363924;
        public static int tv_sys_msg = 2131363925;
        public static int tv_sys_msg_num = 2131363926;
        public static int tv_tag = 2131363928;
        public static int tv_tag_label = 2131363929;
        public static int tv_tag_location = 2131363930;
        public static int tv_tag_name = 2131363931;
        public static int tv_tag_text = 2131363932;
        public static int tv_teenage_mode = 2131363934;
        public static int tv_teenage_str_one = 2131363935;
        public static int tv_teenage_str_three = 2131363936;
        public static int tv_teenage_str_two = 2131363937;
        public static int tv_text = 2131363938;
        public static int tv_text_content = 2131363939;
        public static int tv_text_image = 2131363940;
        public static int tv_text_image1 = 2131363941;
        public static int tv_text_info = 2131363942;
        public static int tv_third_lib_share_info = 2131363943;
        public static int tv_three = 2131363944;
        public static int tv_tima = 2131363945;
        public static int tv_time = 2131363946;
        public static int tv_time_address = 2131363947;
        public static int tv_time_text = 2131363948;
        public static int tv_time_timeout = 2131363949;
        public static int tv_tip = 2131363950;
        public static int tv_tip_goods_send_time = 2131363951;
        public static int tv_tip_goods_store_self_pickup = 2131363952;
        public static int tv_tip_must_address = 2131363953;
        public static int tv_tip_must_input_email = 2131363954;
        public static int tv_title = 2131363955;
        public static int tv_title_tip = 2131363956;
        public static int tv_toast_content = 2131363957;
        public static int tv_today_inventory_money = 2131363958;
        public static int tv_today_not_send_order = 2131363959;
        public static int tv_today_not_send_order_text = 2131363960;
        public static int tv_today_order = 2131363961;
        public static int tv_today_order_text = 2131363962;
        public static int tv_today_refund_order = 2131363963;
        public static int tv_today_refund_order_text = 2131363964;
        public static int tv_today_send_order = 2131363965;
        public static int tv_today_send_order_text = 2131363966;
        public static int tv_today_total_income_money = 2131363967;
        public static int tv_today_total_income_title = 2131363968;
        public static int tv_top_intro = 2131363969;
        public static int tv_total = 2131363970;
        public static int tv_total_goods = 2131363972;
        public static int tv_total_income_money = 2131363973;
        public static int tv_total_income_title = 2131363974;
        public static int tv_total_inventory_title = 2131363975;
        public static int tv_total_on_shelves_num = 2131363976;
        public static int tv_total_on_shelves_title = 2131363977;
        public static int tv_tourist_title = 2131363978;
        public static int tv_travel = 2131363979;
        public static int tv_travel_collection = 2131363980;
        public static int tv_travel_details = 2131363981;
        public static int tv_travel_order = 2131363982;
        public static int tv_tuan = 2131363983;
        public static int tv_tuan_add = 2131363984;
        public static int tv_tuan_num = 2131363985;
        public static int tv_tuangou_price = 2131363986;
        public static int tv_tuijie_name = 2131363987;
        public static int tv_tv_permission_tip = 2131363988;
        public static int tv_tv_search_result_name = 2131363989;
        public static int tv_type = 2131363990;
        public static int tv_type_text = 2131363991;
        public static int tv_user_area = 2131363992;
        public static int tv_user_baic_id = 2131363993;
        public static int tv_user_id = 2131363994;
        public static int tv_user_info = 2131363995;
        public static int tv_user_name = 2131363996;
        public static int tv_user_name_length = 2131363997;
        public static int tv_user_nickname = 2131363998;
        public static int tv_user_phone = 2131363999;
        public static int tv_value_for_money = 2131364000;
        public static int tv_verification_qrcode = 2131364001;
        public static int tv_video_title = 2131364002;
        public static int tv_view_details = 2131364003;
        public static int tv_wait_receive_num = 2131364004;
        public static int tv_wait_receive_title = 2131364005;
        public static int tv_week = 2131364006;
        public static int tv_welcome_title = 2131364007;
        public static int tv_wx = 2131364008;
        public static int tv_wx_circle = 2131364009;
        public static int tv_wx_share = 2131364010;
        public static int tv_xiayue = 2131364011;
        public static int tv_xuanze = 2131364012;
        public static int unreadTv = 2131364020;
        public static int user_image = 2131364024;
        public static int user_image_rq_code = 2131364025;
        public static int v_line = 2131364027;
        public static int video_episode_list = 2131364032;
        /**
         * viewLine 2131364042, view_line 2131364060 and viewline 2131364090 are three separate
         * entries spread over 48 numbers. v_line at 2131364027 is a fourth.
         */
        public static int viewLine = 2131364042;
        public static int viewPager = 2131364043;
        public static int view_address_line = 2131364044;
        public static int view_apply_type_line = 2131364045;
        public static int view_bg = 2131364046;
        public static int view_bottom_dash = 2131364047;
        public static int view_bottom_line = 2131364048;
        public static int view_dash = 2131364050;
        public static int view_details = 2131364051;
        public static int view_dot = 2131364052;
        public static int view_dot_three = 2131364053;
        public static int view_dot_two = 2131364054;
        public static int view_func = 2131364055;
        public static int view_goods_fun = 2131364056;
        public static int view_goods_line = 2131364057;
        public static int view_header_line = 2131364058;
        public static int view_holder = 2131364059;
        public static int view_line = 2131364060;
        public static int view_line_coupon = 2131364061;
        public static int view_line_express_path = 2131364062;
        public static int view_line_original_price = 2131364063;
        public static int view_line_other_goods = 2131364064;
        public static int view_line_product_inventory = 2131364065;
        public static int view_line_sale_price = 2131364066;
        public static int view_line_second = 2131364067;
        public static int view_line_title = 2131364068;
        public static int view_line_two = 2131364069;
        public static int view_my_money = 2131364070;
        public static int view_placeholder = 2131364073;
        public static int view_reason_refund_line = 2131364074;
        public static int view_shop_data = 2131364075;
        public static int view_status = 2131364076;
        public static int view_store_info = 2131364077;
        public static int view_store_info_bg = 2131364078;
        public static int view_tip = 2131364079;
        public static int view_title_bar = 2131364080;
        public static int view_title_line = 2131364081;
        public static int view_top = 2131364082;
        public static int view_top_bg = 2131364083;
        public static int view_travel_fun = 2131364085;
        public static int viewline = 2131364090;
        public static int visible = 2131364091;
        public static int vp_main = 2131364093;
        public static int vp_order = 2131364094;
        public static int vp_recommend = 2131364095;
        public static int vp_subject = 2131364096;
        public static int webView = 2131364100;
        public static int worm = 2131364107;
        public static int wrap_content = 2131364109;
        public static int year = 2131364118;
        /**
         * The highest Id number, 2131364119, directly after year at 2131364118.
         */
        public static int you_video = 2131364119;
    }

    /**
     * Inside AppResources the simple name Integer refers to this nested class, which shadows
     * java.lang.Integer. Any code written within AppResources that needs the standard class must
     * spell it java.lang.Integer.
     */
    public static final class Integer {
        /**
         * Holds 2131427334, the only field of its group.
         */
        public static int animation_default_duration = 2131427334;
    }

    /**
     * Layout entries from activity_about_us at 2131558428 to you_rv_episode_item at 2131559034. A
     * name and its _v2 counterpart sit one apart, with the base name first.
     */
    public static final class Layout2 {
        /**
         * The activity_ entries run from 2131558428 to 2131558500. Gaps appear, such as
         * activity_attention_store 2131558435 jumping to activity_change_phone 2131558438.
         */
        public static int activity_about_us = 2131558428;
        public static int activity_account_safe = 2131558429;
        public static int activity_add_anthology = 2131558430;
        public static int activity_agreement = 2131558431;
        public static int activity_anthology_details = 2131558432;
        public static int activity_app_qualifications = 2131558433;
        public static int activity_attention_msg = 2131558434;
        public static int activity_attention_store = 2131558435;
        public static int activity_change_phone = 2131558438;
        public static int activity_comment = 2131558439;
        public static int activity_comment_finish = 2131558440;
        public static int activity_comment_msg = 2131558441;
        public static int activity_comment_reply = 2131558442;
        public static int activity_common_setting = 2131558443;
        public static int activity_consecutive_scroller_layout = 2131558444;
        public static int activity_create_anthology = 2131558445;
        public static int activity_feedback = 2131558446;
        public static int activity_goods_after_sales = 2131558447;
        public static int activity_goods_after_sales_details = 2131558448;
        public static int activity_goods_browse_history = 2131558449;
        public static int activity_goods_category = 2131558450;
        public static int activity_goods_details = 2131558451;
        public static int activity_goods_express_details = 2131558452;
        public static int activity_goods_on_shelves = 2131558453;
        public static int activity_goods_order_details = 2131558454;
        public static int activity_goods_place_order = 2131558455;
        public static int activity_goods_review = 2131558456;
        public static int activity_group_buying_goods_details = 2131558457;
        public static int activity_group_order_details = 2131558458;
        public static int activity_group_purchase_list = 2131558459;
        public static int activity_identity_check = 2131558460;
        public static int activity_label_subject = 2131558461;
        public static int activity_launcher = 2131558462;
        public static int activity_local_image_text = 2131558463;
        public static int activity_location_poi = 2131558465;
        public static int activity_log_off = 2131558466;
        public static int activity_login = 2131558467;
        public static int activity_main = 2131558468;
        public static int activity_merchants_settle_in = 2131558469;
        public static int activity_msg = 2131558470;
        public static int activity_msg_details = 2131558471;
        public static int activity_my_collection_goods = 2131558472;
        public static int activity_my_fans_attention = 2131558473;
        public static int activity_my_order = 2131558474;
        public static int activity_nearby_3dmap = 2131558475;
        public static int activity_nearby_travel_map = 2131558476;
        public static int activity_other_person = 2131558477;
        public static int activity_person_details = 2131558478;
        public static int activity_personal_recommend = 2131558479;
        public static int activity_pickup_point = 2131558480;
        public static int activity_rural_travel_details = 2131558481;
        public static int activity_rural_travel_order = 2131558482;
        public static int activity_search = 2131558483;
        public static int activity_search_goods = 2131558484;
        public static int activity_search_rural_tourism = 2131558485;
        public static int activity_secondary_aggregation = 2131558486;
        public static int activity_send_subject = 2131558487;
        public static int activity_send_video_subject = 2131558488;
        public static int activity_setting = 2131558489;
        public static int activity_shipping_address = 2131558490;
        public static int activity_shops = 2131558491;
        public static int activity_stamp_collection_msg = 2131558492;
        public static int activity_store_home = 2131558493;
        public static int activity_sys_msg = 2131558494;
        public static int activity_teenage_mode = 2131558495;
        public static int activity_travel_list = 2131558496;
        public static int activity_travel_orders = 2131558497;
        public static int activity_user_info = 2131558498;
        public static int activity_video_episode = 2131558499;
        public static int activity_video_subject = 2131558500;
        /**
         * The adapter_ entries form the unbroken run 2131558502 to 2131558514, from
         * adapter_banner_item to adapter_travel_orders.
         */
        public static int adapter_banner_item = 2131558502;
        public static int adapter_goods_details_banner_item = 2131558503;
        public static int adapter_goods_details_banner_item_video = 2131558504;
        public static int adapter_goods_details_header = 2131558505;
        public static int adapter_goods_details_image_item = 2131558506;
        public static int adapter_goods_details_video = 2131558507;
        public static int adapter_home_banner_item = 2131558508;
        public static int adapter_my_order_after_sales_item = 2131558509;
        public static int adapter_my_order_item = 2131558510;
        public static int adapter_pay_channel_item = 2131558511;
        public static int adapter_pickup_point_item = 2131558512;
        public static int adapter_shipping_address_item = 2131558513;
        public static int adapter_travel_orders = 2131558514;
        public static int address_city_picker = 2131558515;
        public static int bvp_layout = 2131558522;
        public static int conversation_fragment = 2131558569;
        public static int conversation_view_holder = 2131558570;
        public static int custom_layout_preview = 2131558572;
        public static int dialog_add_address = 2131558588;
        public static int dialog_anthology_modify = 2131558589;
        public static int dialog_buy_finish = 2131558590;
        public static int dialog_buy_goods = 2131558591;
        public static int dialog_calendar = 2131558592;
        public static int dialog_cancellation_order = 2131558593;
        public static int dialog_comment_more = 2131558595;
        public static int dialog_confirm_receive_goods = 2131558596;
        public static int dialog_first_launcher = 2131558598;
        public static int dialog_goods_after_sales_reason = 2131558599;
        public static int dialog_goods_share_v2 = 2131558600;
        public static int dialog_hot_label = 2131558601;
        public static int dialog_input_comment = 2131558602;
        public static int dialog_loading_layout = 2131558603;
        public static int dialog_logout = 2131558604;
        public static int dialog_order_note = 2131558605;
        public static int dialog_other_person_share_v2 = 2131558606;
        public static int dialog_paste = 2131558607;
        public static int dialog_payment_theme = 2131558608;
        public static int dialog_permission_intro = 2131558609;
        public static int dialog_permission_item = 2131558610;
        public static int dialog_permission_layout = 2131558611;
        public static int dialog_personal_recommend = 2131558612;
        public static int dialog_product_category = 2131558613;
        public static int dialog_report = 2131558614;
        public static int dialog_report_item = 2131558615;
        public static int dialog_rv_category = 2131558616;
        public static int dialog_rv_item_video_goods = 2131558617;
        public static int dialog_rv_item_video_other_goods = 2131558618;
        public static int dialog_rv_item_video_travel = 2131558619;
        public static int dialog_second_comment = 2131558620;
        public static int dialog_select_anthology = 2131558621;
        public static int dialog_select_subject = 2131558622;
        public static int dialog_select_theme = 2131558623;
        public static int dialog_self_pickup_point = 2131558624;
        public static int dialog_share = 2131558625;
        public static int dialog_specs_property = 2131558626;
        public static int dialog_specs_property_value = 2131558627;
        /**
         * dialog_store_home_more 2131558628 and dialog_store_home_more_v2 2131558629 are one apart
         * and are separate entries.
         */
        public static int dialog_store_home_more = 2131558628;
        public static int dialog_store_home_more_v2 = 2131558629;
        public static int dialog_subject_details_more = 2131558630;
        public static int dialog_travel_share_v2 = 2131558631;
        public static int dialog_video_buy_goods = 2131558632;
        public static int dialog_video_buy_travel = 2131558633;
        public static int dialog_video_goods_details = 2131558634;
        public static int dialog_video_more = 2131558635;
        public static int dialog_video_rv_item_buy_goods = 2131558636;
        public static int feedback_rv_item = 2131558648;
        public static int feedback_tag_item = 2131558649;
        public static int fg_group_buying = 2131558650;
        public static int fragmeng_travel_orders = 2131558651;
        public static int fragment_add_specs = 2131558652;
        public static int fragment_anthology_category = 2131558653;
        public static int fragment_bind_phone = 2131558654;
        public static int fragment_category = 2131558655;
        public static int fragment_collection_container = 2131558656;
        public static int fragment_collection_goods = 2131558657;
        public static int fragment_collection_rec_person = 2131558658;
        public static int fragment_collection_store = 2131558659;
        public static int fragment_collection_subject = 2131558660;
        public static int fragment_collection_tourist_route = 2131558661;
        public static int fragment_fans = 2131558662;
        public static int fragment_goods_specs = 2131558663;
        public static int fragment_goods_specs_details = 2131558664;
        /**
         * fragment_home (2131558665) and fragment_home_v2 (2131558666) are separate adjacent
         * entries. So are fragment_me 2131558674 and fragment_me_v2 2131558675.
         */
        public static int fragment_home = 2131558665;
        public static int fragment_home_v2 = 2131558666;
        public static int fragment_image_text_subject = 2131558667;
        public static int fragment_label_goods = 2131558668;
        public static int fragment_label_subject = 2131558669;
        public static int fragment_local = 2131558670;
        public static int fragment_local_home = 2131558671;
        public static int fragment_local_nearby = 2131558672;
        public static int fragment_mall = 2131558673;
        public static int fragment_me = 2131558674;
        public static int fragment_me_v2 = 2131558675;
        public static int fragment_modify_info = 2131558676;
        public static int fragment_msg = 2131558677;
        public static int fragment_my_like_subject = 2131558678;
        public static int fragment_my_order = 2131558679;
        public static int fragment_my_send_piece = 2131558680;
        public static int fragment_my_send_piece_container = 2131558681;
        public static int fragment_other_person_dynamics = 2131558682;
        public static int fragment_other_person_goods = 2131558683;
        public static int fragment_other_person_piece = 2131558684;
        public static int fragment_other_person_tourist_route = 2131558685;
        public static int fragment_player = 2131558686;
        public static int fragment_search_user = 2131558687;
        public static int fragment_send_subject = 2131558688;
        public static int fragment_store = 2131558689;
        public static int fragment_store_home = 2131558690;
        public static int fragment_subject_container = 2131558691;
        public static int fragment_travel_details = 2131558692;
        public static int fragment_travel_home = 2131558693;
        public static int home_bottom_bar = 2131558727;
        public static int include_pickerview_topbar = 2131558730;
        public static int item_calendar = 2131558731;
        public static int item_comment = 2131558732;
        public static int item_comment_more = 2131558733;
        public static int item_dialog_calendar = 2131558734;
        public static int item_filtering = 2131558735;
        public static int item_hottag_search = 2131558736;
        public static int item_second_comment_details = 2131558737;
        public static int item_second_comment_title = 2131558738;
        public static int item_second_sub_comment_details = 2131558739;
        public static int item_secondary_aggregation = 2131558740;
        public static int item_tab = 2131558741;
        public static int item_travel_details = 2131558742;
        public static int item_travel_details_goods = 2131558743;
        public static int item_travel_details_image = 2131558744;
        public static int item_travel_home = 2131558745;
        public static int item_travel_list = 2131558746;
        public static int item_travel_list_spu = 2131558747;
        public static int item_tsg_search = 2131558748;
        public static int item_user = 2131558749;
        public static int layout_add_image = 2131558750;
        public static int layout_address_seletor_item = 2131558751;
        public static int layout_basepickerview = 2131558752;
        public static int layout_bottom_empty = 2131558753;
        public static int layout_child_commend = 2131558754;
        public static int layout_comment_empty = 2131558755;
        public static int layout_comment_empty_other = 2131558756;
        public static int layout_comment_title = 2131558757;
        public static int layout_empty_anthology = 2131558760;
        public static int layout_empty_content = 2131558761;
        public static int layout_empty_dynamic_subject = 2131558762;
        public static int layout_empty_goods_comment = 2131558763;
        public static int layout_empty_login = 2131558764;
        public static int layout_empty_msg_not_login = 2131558765;
        public static int layout_empty_send_subject = 2131558766;
        public static int layout_empty_string = 2131558767;
        public static int layout_empty_video_not_login = 2131558768;
        public static int layout_goods_spec = 2131558770;
        public static int layout_group_buying_top_goods_details = 2131558771;
        public static int layout_image_item = 2131558772;
        public static int layout_item_attention = 2131558773;
        public static int layout_item_attention_msg = 2131558774;
        public static int layout_item_fans = 2131558775;
        public static int layout_item_hot_label = 2131558776;
        public static int layout_item_label = 2131558777;
        public static int layout_item_select_hot_label = 2131558778;
        public static int layout_item_subject_comment_msg = 2131558779;
        public static int layout_item_subject_msg = 2131558780;
        public static int layout_item_together_attention = 2131558781;
        public static int layout_item_video_details_label = 2131558782;
        public static int layout_location_poi_item = 2131558784;
        public static int layout_main_commend = 2131558785;
        public static int layout_mall_header = 2131558786;
        public static int layout_map_single_tourist_route = 2131558787;
        /**
         * layout_me_header 2131558788 and layout_me_header_v2 2131558789 follow the same
         * base-then-_v2 pattern as fragment_home.
         */
        public static int layout_me_header = 2131558788;
        public static int layout_me_header_v2 = 2131558789;
        public static int layout_me_title_bar = 2131558790;
        public static int layout_net_error = 2131558791;
        public static int layout_other_person_header = 2131558792;
        public static int layout_person_header = 2131558793;
        public static int layout_search_result = 2131558794;
        public static int layout_search_user_item = 2131558795;
        public static int layout_send_subject_label = 2131558796;
        public static int layout_site_msg_item = 2131558797;
        public static int layout_speces_group = 2131558798;
        public static int layout_store_banner = 2131558799;
        public static int layout_store_card = 2131558800;
        public static int layout_toast_item = 2131558807;
        public static int layout_top_goods_details = 2131558808;
        public static int layout_travel_details = 2131558809;
        public static int layout_travel_details_bottom = 2131558810;
        public static int layout_travel_home_title = 2131558811;
        public static int layout_travel_list = 2131558812;
        public static int load_more_commend_layout = 2131558815;
        public static int local_details_banner_item = 2131558817;
        public static int local_home_rv_item = 2131558818;
        public static int local_subject_comment = 2131558819;
        public static int local_subject_comment_title = 2131558820;
        public static int local_subject_details = 2131558821;
        public static int pager_navigator_layout = 2131558904;
        public static int pager_navigator_layout_no_scroll = 2131558905;
        public static int pickerview_custom_time = 2131558908;
        public static int pickerview_options = 2131558909;
        public static int pickerview_time = 2131558910;
        public static int player_video_list_view = 2131558911;
        public static int popo_filter = 2131558912;
        public static int popup_permission_tip = 2131558913;
        public static int recommend_rv_item_goods = 2131558936;
        public static int rv_episode_item = 2131558937;
        public static int rv_item_add_specs = 2131558938;
        public static int rv_item_after_sales_reason = 2131558939;
        public static int rv_item_anthology_category = 2131558940;
        public static int rv_item_anthology_details = 2131558941;
        public static int rv_item_article_goods = 2131558942;
        public static int rv_item_article_travel = 2131558943;
        public static int rv_item_attention_store_goods = 2131558944;
        public static int rv_item_collection_goods = 2131558945;
        public static int rv_item_collection_rc_person = 2131558946;
        public static int rv_item_collection_store_info = 2131558947;
        public static int rv_item_collection_subject = 2131558948;
        public static int rv_item_comment_image = 2131558949;
        public static int rv_item_comment_reply = 2131558950;
        public static int rv_item_comment_reply_empty = 2131558951;
        public static int rv_item_comment_reply_image = 2131558952;
        public static int rv_item_comment_reply_top_info = 2131558953;
        public static int rv_item_express = 2131558954;
        public static int rv_item_express_final = 2131558955;
        public static int rv_item_express_receiver = 2131558956;
        public static int rv_item_goods_browse_history_child = 2131558957;
        public static int rv_item_goods_browse_history_header = 2131558958;
        public static int rv_item_goods_category = 2131558959;
        public static int rv_item_goods_comment = 2131558960;
        public static int rv_item_goods_comment_details = 2131558961;
        public static int rv_item_goods_specs_details = 2131558962;
        public static int rv_item_group_buying = 2131558963;
        public static int rv_item_group_purchase = 2131558964;
        public static int rv_item_header_store_info = 2131558965;
        public static int rv_item_home_article_recommend = 2131558966;
        public static int rv_item_home_goods = 2131558967;
        public static int rv_item_home_recommend_person = 2131558968;
        public static int rv_item_home_tourist_route = 2131558969;
        public static int rv_item_home_video_recommend = 2131558970;
        public static int rv_item_image = 2131558971;
        public static int rv_item_label_goods = 2131558972;
        public static int rv_item_map_category = 2131558973;
        public static int rv_item_map_search = 2131558974;
        public static int rv_item_me_collection_goods = 2131558975;
        public static int rv_item_my_article_piece = 2131558976;
        public static int rv_item_my_like = 2131558977;
        public static int rv_item_my_piece = 2131558978;
        public static int rv_item_my_send_tourist_route = 2131558979;
        public static int rv_item_not_anthology = 2131558980;
        public static int rv_item_other_dynamics = 2131558981;
        public static int rv_item_other_person_goods = 2131558982;
        public static int rv_item_other_piece = 2131558983;
        public static int rv_item_other_tourist_route = 2131558984;
        public static int rv_item_package_groupm = 2131558985;
        public static int rv_item_permission_intro = 2131558986;
        public static int rv_item_product_specs_prorperty = 2131558987;
        public static int rv_item_share_store_goods = 2131558988;
        public static int rv_item_specs_goods_sku = 2131558989;
        public static int rv_item_sreach = 2131558990;
        public static int rv_item_store_fun = 2131558991;
        public static int rv_item_store_header_fun = 2131558992;
        public static int rv_item_store_info = 2131558993;
        public static int rv_item_tourist_route = 2131558994;
        public static int rv_item_travel_details = 2131558995;
        public static int rv_item_travel_home = 2131558996;
        public static int rv_item_video_anthology = 2131558997;
        public static int rv_item_video_goods = 2131558998;
        public static int rv_item_video_travel = 2131558999;
        public static int rv_map_tourist_route = 2131559000;
        public static int rv_person_subject_item = 2131559001;
        public static int rv_qualifications_item = 2131559002;
        public static int rv_video_item = 2131559003;
        public static int search_history_tag_item = 2131559004;
        public static int search_hot_tag_item = 2131559005;
        public static int search_result_empty = 2131559007;
        public static int spinner_item_product_category = 2131559015;
        public static int store_card_rv_item = 2131559018;
        public static int store_goods_details_product = 2131559019;
        public static int video_comment_dialog = 2131559030;
        public static int view_comment_load_more = 2131559031;
        public static int you_player_video_list_view = 2131559033;
        /**
         * The highest Layout2 number, 2131559034, directly after you_player_video_list_view at
         * 2131559033.
         */
        public static int you_rv_episode_item = 2131559034;
    }

    /**
     * Holds only menu_navigation at 2131689472.
     */
    public static final class Menu2 {
        public static int menu_navigation = 2131689472;
    }

    /**
     * Four consecutive entries, 2131755008 to 2131755011. ic_launcher_foreground here must not be
     * confused with the Drawable2 field of the same name at 2131231280.
     */
    public static final class Mipmap {
        public static int ic_launcher = 2131755008;
        public static int ic_launcher_foreground = 2131755009;
        public static int ic_launcher_round = 2131755010;
        public static int tab_del = 2131755011;
    }

    /**
     * Inside AppResources the simple name String means this nested class, which shadows
     * java.lang.String. A declaration such as String s written within AppResources would have type
     * AppResources.String, so code placed here that needs text must spell java.lang.String.
     */
    public static final class String {
        /**
         * 2131951662, the lowest String number.
         */
        public static int app_name = 2131951662;
        public static int cancel_stick_title = 2131951697;
        /**
         * content1End (2131951890) precedes content1Start (2131951891) because 'E' sorts before
         * 'S'. Their order in the list says nothing about which is used first.
         */
        public static int content1End = 2131951890;
        public static int content1Start = 2131951891;
        public static int conversation_ait_tip = 2131951892;
        public static int conversation_network_error_tip = 2131951893;
        public static int delete_title = 2131951896;
        public static int login_phone_hint = 2131951979;
        /**
         * The msg_type_ entries run 2131952031 to 2131952042. msg_type_location 2131952035 is
         * followed by msg_type_no_tips 2131952037, so 2131952036 has no field here, while the rest
         * are consecutive.
         */
        public static int msg_type_audio = 2131952031;
        public static int msg_type_custom = 2131952032;
        public static int msg_type_file = 2131952033;
        public static int msg_type_image = 2131952034;
        public static int msg_type_location = 2131952035;
        public static int msg_type_no_tips = 2131952037;
        public static int msg_type_notification = 2131952038;
        public static int msg_type_rtc_audio = 2131952039;
        public static int msg_type_rtc_video = 2131952040;
        public static int msg_type_tip = 2131952041;
        public static int msg_type_video = 2131952042;
        /**
         * The eight pickerview_ strings are the unbroken run 2131952122 to 2131952129 in
         * alphabetical order: cancel, day, hours, minutes, month, seconds, submit, year.
         */
        public static int pickerview_cancel = 2131952122;
        public static int pickerview_day = 2131952123;
        public static int pickerview_hours = 2131952124;
        public static int pickerview_minutes = 2131952125;
        public static int pickerview_month = 2131952126;
        public static int pickerview_seconds = 2131952127;
        public static int pickerview_submit = 2131952128;
        public static int pickerview_year = 2131952129;
        public static int privacy_content_tip = 2131952130;
        public static int privacy_tips_key1 = 2131952131;
        public static int privacy_tips_key2 = 2131952132;
        public static int setting_login = 2131952213;
        public static int social_contract = 2131952216;
        public static int social_expend = 2131952217;
        public static int social_text_target = 2131952218;
        /**
         * start, start1 and start2 hold 2131952236, 2131952237 and 2131952238. String.start is
         * unrelated to Id.start at 2131363306.
         */
        public static int start = 2131952236;
        public static int start1 = 2131952237;
        public static int start2 = 2131952238;
        public static int stick_title = 2131952240;
        public static int str_about_us_app_version = 2131952241;
        public static int str_input_comment_hint = 2131952242;
        public static int str_mall_title = 2131952243;
        public static int str_person_recommend = 2131952244;
        public static int str_pic_done_front_num = 2131952245;
        public static int str_setting = 2131952246;
        /**
         * tab_home 2131952247, tab_local 2131952248, tab_mall 2131952249, tab_me 2131952250 and
         * tab_msg 2131952251 are consecutive. Id has tab_mine rather than tab_me, so names do not
         * line up one to one between the two groups.
         */
        public static int tab_home = 2131952247;
        public static int tab_local = 2131952248;
        public static int tab_mall = 2131952249;
        public static int tab_me = 2131952250;
        public static int tab_msg = 2131952251;
        /**
         * teenage_str_one 2131952252, teenage_str_three 2131952253, teenage_str_two 2131952254:
         * "three" sorts before "two". The same order appears for the Id fields tv_teenage_str_one,
         * three and two at 2131363935 to 2131363937.
         */
        public static int teenage_str_one = 2131952252;
        public static int teenage_str_three = 2131952253;
        public static int teenage_str_two = 2131952254;
    }

    /**
     * Entries from AnimBottom at 2132017154 to wx_theme at 2132018374. Names starting with
     * capitals come first, and the lower-case block starts at bottomSheet (2132018356).
     */
    public static final class Style {
        /**
         * 2132017154, the lowest Style number. Base_Theme_* follows at 2132017245 because 'A'
         * sorts before 'B'.
         */
        public static int AnimBottom = 2132017154;
        public static int Base_Theme_FarmMall = 2132017245;
        public static int BottomDialogAnimation = 2132017445;
        public static int BottomDialogStyle = 2132017446;
        public static int BottomShowAnimation = 2132017448;
        public static int CustomBottomSheetDialogTheme = 2132017452;
        public static int CustomDialogAnimation = 2132017453;
        public static int CustomTabTextAppearance = 2132017454;
        public static int MaterialComponents_TextButton = 2132017508;
        public static int PopupAnimationTop = 2132017531;
        /**
         * Rounded entries sort as text: Rounded10Style 2132017532, Rounded10bgStyle 2132017533
         * (capital 'S' precedes 'b'), then Rounded12Style, Rounded16Style, Rounded2Style at
         * 2132017536. Rounded50Style at 2132017539 lands between Rounded4Style and Rounded6Style.
         */
        public static int Rounded10Style = 2132017532;
        public static int Rounded10bgStyle = 2132017533;
        public static int Rounded12Style = 2132017534;
        public static int Rounded16Style = 2132017535;
        public static int Rounded2Style = 2132017536;
        public static int Rounded3Style = 2132017537;
        public static int Rounded4Style = 2132017538;
        public static int Rounded50Style = 2132017539;
        public static int Rounded6Style = 2132017540;
        public static int Rounded8Style = 2132017541;
        public static int Rounded8bgStyle = 2132017542;
        /**
         * SheetDialogDimAmountTheme at 2132017622 and its numbered variants 2 to 8 at 2132017623
         * through 2132017629 form an unbroken run of eight. The unnumbered name comes first
         * because it is a prefix of the others.
         */
        public static int SheetDialogDimAmountTheme = 2132017622;
        public static int SheetDialogDimAmountTheme2 = 2132017623;
        public static int SheetDialogDimAmountTheme3 = 2132017624;
        public static int SheetDialogDimAmountTheme4 = 2132017625;
        public static int SheetDialogDimAmountTheme5 = 2132017626;
        public static int SheetDialogDimAmountTheme6 = 2132017627;
        public static int SheetDialogDimAmountTheme7 = 2132017628;
        public static int SheetDialogDimAmountTheme8 = 2132017629;
        public static int SplashTheme = 2132017631;
        public static int Theme_FarmMall = 2132017785;
        public static int Theme_FarmMallSoft = 2132017786;
        /**
         * bottomSheet (2132018356) is the first lower-case Style field. The capital-letter block
         * ends with Theme_FarmMallSoft at 2132017786.
         */
        public static int bottomSheet = 2132018356;
        /**
         * custom_dialog2, custom_dialog3 and custom_dialog4 hold 2132018358, 2132018359 and
         * 2132018360.
         */
        public static int custom_dialog2 = 2132018358;
        public static int custom_dialog3 = 2132018359;
        public static int custom_dialog4 = 2132018360;
        public static int dialog_bottom_theme = 2132018362;
        public static int picker_view_scale_anim = 2132018364;
        public static int picker_view_slide_anim = 2132018365;
        public static int righttopRadius = 2132018366;
        public static int topRadius = 2132018367;
        /**
         * The highest Style number, 2132018374.
         */
        public static int wx_theme = 2132018374;
    }

    /**
     * Pairs each int[] with int fields named Array_attr whose values are positions in that array.
     * Styleable.X[Styleable.X_attr] yields the Attr number for attr. The position fields are plain
     * literals, not computed from the arrays. Inserting or removing an array element shifts
     * everything after it, and each later position field must be renumbered by hand. Each of the
     * sixteen arrays is in strictly ascending order, so java.util.Arrays.binarySearch(array,
     * value) returns a slot directly, for example 10 for CountdownView and 2130969284.
     */
    public static final class Styleable {
        /**
         * Positions 0 to 14, in the same alphabetical order as the array. Since the array has
         * fifteen elements, any index above 14 throws ArrayIndexOutOfBoundsException.
         */
        public static int BannerViewPager_bvp_auto_play = 0;
        public static int BannerViewPager_bvp_can_loop = 1;
        public static int BannerViewPager_bvp_indicator_checked_color = 2;
        public static int BannerViewPager_bvp_indicator_gravity = 3;
        public static int BannerViewPager_bvp_indicator_normal_color = 4;
        public static int BannerViewPager_bvp_indicator_radius = 5;
        public static int BannerViewPager_bvp_indicator_slide_mode = 6;
        public static int BannerViewPager_bvp_indicator_style = 7;
        public static int BannerViewPager_bvp_indicator_visibility = 8;
        public static int BannerViewPager_bvp_interval = 9;
        public static int BannerViewPager_bvp_page_margin = 10;
        public static int BannerViewPager_bvp_page_style = 11;
        public static int BannerViewPager_bvp_reveal_width = 12;
        public static int BannerViewPager_bvp_round_corner = 13;
        public static int BannerViewPager_bvp_scroll_duration = 14;
        /**
         * Copies Attr.bvp_auto_play through Attr.bvp_scroll_duration, 2130968751 to 2130968765.
         * For example, BannerViewPager[BannerViewPager_bvp_page_margin] is BannerViewPager[10],
         * which is 2130968761, equal to Attr.bvp_page_margin. The reference is not final, so
         * assigning a new array to this field leaves callers holding the old one unchanged.
         */
        public static int[] BannerViewPager = {2130968751, 2130968752, 2130968753, 2130968754, 2130968755, 2130968756,
                2130968757, 2130968758, 2130968759, 2130968760, 2130968761, 2130968762, 2130968763, 2130968764,
                2130968765};

        /**
         * Positions 0 to 14. drawBackgroundOutsideProgress is 0 and line_count and line_width are
         * 1 and 2. The twelve progress_ names follow from 3, which puts progress_shader at 7.
         */
        public static int CircleProgressBar_drawBackgroundOutsideProgress = 0;
        public static int CircleProgressBar_line_count = 1;
        public static int CircleProgressBar_line_width = 2;
        public static int CircleProgressBar_progress_background_color = 3;
        public static int CircleProgressBar_progress_blur_radius = 4;
        public static int CircleProgressBar_progress_blur_style = 5;
        public static int CircleProgressBar_progress_end_color = 6;
        public static int CircleProgressBar_progress_shader = 7;
        public static int CircleProgressBar_progress_start_color = 8;
        public static int CircleProgressBar_progress_start_degree = 9;
        public static int CircleProgressBar_progress_stroke_cap = 10;
        public static int CircleProgressBar_progress_stroke_width = 11;
        public static int CircleProgressBar_progress_style = 12;
        public static int CircleProgressBar_progress_text_color = 13;
        public static int CircleProgressBar_progress_text_size = 14;
        /**
         * Copies drawBackgroundOutsideProgress 2130969036, line_count 2130969463, line_width
         * 2130969464 and twelve progress_ numbers, 2130969736 to 2130969748 without 2130969740.
         * For example, CircleProgressBar[CircleProgressBar_progress_style] is
         * CircleProgressBar[12], which is 2130969746, equal to Attr.progress_style.
         */
        public static int[] CircleProgressBar = {2130969036, 2130969463, 2130969464, 2130969736, 2130969737, 2130969738,
                2130969739, 2130969741, 2130969742, 2130969743, 2130969744, 2130969745, 2130969746, 2130969747,
                2130969748};

        /**
         * Positions 0 to 8. The three non-overDrag fields come first, the four overDrag fields
         * take 4 to 7, and stickyOffset closes at 8.
         */
        public static int ConsecutiveScrollerLayout_adjustHeightOffset = 0;
        public static int ConsecutiveScrollerLayout_autoAdjustHeightAtBottomView = 1;
        public static int ConsecutiveScrollerLayout_disableChildHorizontalScroll = 2;
        public static int ConsecutiveScrollerLayout_isPermanent = 3;
        public static int ConsecutiveScrollerLayout_overDragMaxDistanceOfBottom = 4;
        public static int ConsecutiveScrollerLayout_overDragMaxDistanceOfTop = 5;
        public static int ConsecutiveScrollerLayout_overDragMode = 6;
        public static int ConsecutiveScrollerLayout_overDragRate = 7;
        public static int ConsecutiveScrollerLayout_stickyOffset = 8;
        /**
         * Nine values from Attr, 2130968619 to 2130969976.
         * ConsecutiveScrollerLayout[ConsecutiveScrollerLayout_overDragRate] is slot 7, 2130969677,
         * the same number as Attr.overDragRate. Writing an element changes it for every reader,
         * since they all share this one array object.
         */
        public static int[] ConsecutiveScrollerLayout = {2130968619, 2130968646, 2130969017, 2130969274, 2130969674,
                2130969675, 2130969676, 2130969677, 2130969976};

        /**
         * Positions 0 to 6 for the layout_ attributes. layout_align is 0 and layout_scrollChild is
         * 6, matching the alphabetical order of the names.
         */
        public static int ConsecutiveScrollerLayout_Layout_layout_align = 0;
        public static int ConsecutiveScrollerLayout_Layout_layout_isConsecutive = 1;
        public static int ConsecutiveScrollerLayout_Layout_layout_isNestedScroll = 2;
        public static int ConsecutiveScrollerLayout_Layout_layout_isSink = 3;
        public static int ConsecutiveScrollerLayout_Layout_layout_isSticky = 4;
        public static int ConsecutiveScrollerLayout_Layout_layout_isTriggerScroll = 5;
        public static int ConsecutiveScrollerLayout_Layout_layout_scrollChild = 6;
        /**
         * Seven values, 2130969366 then 2130969433 to 2130969437 then 2130969446. Slot 4, reached
         * by ConsecutiveScrollerLayout_Layout_layout_isSticky, holds 2130969436, which is
         * Attr.layout_isSticky.
         */
        public static int[] ConsecutiveScrollerLayout_Layout = {2130969366, 2130969433, 2130969434, 2130969435,
                2130969436, 2130969437, 2130969446};

        /**
         * Forty positions, 0 to 39. Slots 0 to 10 take the is* names, 11 to 29 the suffix names
         * and 30 to 39 the time names. Adding an attribute alphabetically between, say,
         * suffixMinute and suffixSecond would shift every position from 25 up by one.
         */
        public static int CountdownView_isConvertDaysToHours = 0;
        public static int CountdownView_isHideTimeBackground = 1;
        public static int CountdownView_isShowDay = 2;
        public static int CountdownView_isShowHour = 3;
        public static int CountdownView_isShowMillisecond = 4;
        public static int CountdownView_isShowMinute = 5;
        public static int CountdownView_isShowSecond = 6;
        public static int CountdownView_isShowTimeBgBorder = 7;
        public static int CountdownView_isShowTimeBgDivisionLine = 8;
        public static int CountdownView_isSuffixTextBold = 9;
        public static int CountdownView_isTimeTextBold = 10;
        public static int CountdownView_suffix = 11;
        public static int CountdownView_suffixDay = 12;
        public static int CountdownView_suffixDayLeftMargin = 13;
        public static int CountdownView_suffixDayRightMargin = 14;
        public static int CountdownView_suffixGravity = 15;
        public static int CountdownView_suffixHour = 16;
        public static int CountdownView_suffixHourLeftMargin = 17;
        public static int CountdownView_suffixHourRightMargin = 18;
        public static int CountdownView_suffixLRMargin = 19;
        public static int CountdownView_suffixMillisecond = 20;
        public static int CountdownView_suffixMillisecondLeftMargin = 21;
        public static int CountdownView_suffixMinute = 22;
        public static int CountdownView_suffixMinuteLeftMargin = 23;
        public static int CountdownView_suffixMinuteRightMargin = 24;
        public static int CountdownView_suffixSecond = 25;
        public static int CountdownView_suffixSecondLeftMargin = 26;
        public static int CountdownView_suffixSecondRightMargin = 27;
        public static int CountdownView_suffixTextColor = 28;
        public static int CountdownView_suffixTextSize = 29;
        public static int CountdownView_timeBgBorderColor = 30;
        public static int CountdownView_timeBgBorderRadius = 31;
        public static int CountdownView_timeBgBorderSize = 32;
        public static int CountdownView_timeBgColor = 33;
        public static int CountdownView_timeBgDivisionLineColor = 34;
        public static int CountdownView_timeBgDivisionLineSize = 35;
        public static int CountdownView_timeBgRadius = 36;
        public static int CountdownView_timeBgSize = 37;
        public static int CountdownView_timeTextColor = 38;
        public static int CountdownView_timeTextSize = 39;
        /**
         * Forty values. The array jumps from 2130969282 to 2130969284 at slots 9 and 10, leaving
         * out isTextBold's 2130969283, and from 2130969284 to 2130969999 at slots 10 and 11. For
         * example, CountdownView[CountdownView_timeTextSize] is CountdownView[39], 2130970162,
         * equal to Attr.timeTextSize.
         */
        public static int[] CountdownView = {2130969267, 2130969268, 2130969275, 2130969276, 2130969277, 2130969278,
                2130969279, 2130969280, 2130969281, 2130969282, 2130969284, 2130969999, 2130970000, 2130970001,
                2130970002, 2130970003, 2130970004, 2130970005, 2130970006, 2130970007, 2130970008, 2130970009,
                2130970010, 2130970011, 2130970012, 2130970013, 2130970014, 2130970015, 2130970018, 2130970019,
                2130970153, 2130970154, 2130970155, 2130970156, 2130970157, 2130970158, 2130970159, 2130970160,
                2130970161, 2130970162};

        /**
         * The two positions of the smallest array: mainTextColor at 0 and maxHeight at 1.
         */
        public static int ExpandTextView_mainTextColor = 0;
        public static int ExpandTextView_maxHeight = 1;
        /**
         * Holds Attr.mainTextColor 2130969510 and Attr.maxHeight 2130969567.
         * ExpandTextView[ExpandTextView_maxHeight] is ExpandTextView[1], 2130969567. Index 2 would
         * throw ArrayIndexOutOfBoundsException.
         */
        public static int[] ExpandTextView = {2130969510, 2130969567};

        /**
         * Eighteen positions, 0 to 17, following the ep_ names alphabetically. ep_contract_color
         * is 0 and ep_self_color is 17.
         */
        public static int ExpandableTextView_ep_contract_color = 0;
        public static int ExpandableTextView_ep_contract_text = 1;
        public static int ExpandableTextView_ep_end_color = 2;
        public static int ExpandableTextView_ep_expand_color = 3;
        public static int ExpandableTextView_ep_expand_text = 4;
        public static int ExpandableTextView_ep_link_color = 5;
        public static int ExpandableTextView_ep_link_res = 6;
        public static int ExpandableTextView_ep_max_line = 7;
        public static int ExpandableTextView_ep_mention_color = 8;
        public static int ExpandableTextView_ep_need_always_showright = 9;
        public static int ExpandableTextView_ep_need_animation = 10;
        public static int ExpandableTextView_ep_need_contract = 11;
        public static int ExpandableTextView_ep_need_convert_url = 12;
        public static int ExpandableTextView_ep_need_expand = 13;
        public static int ExpandableTextView_ep_need_link = 14;
        public static int ExpandableTextView_ep_need_mention = 15;
        public static int ExpandableTextView_ep_need_self = 16;
        public static int ExpandableTextView_ep_self_color = 17;
        /**
         * An unbroken run of eighteen values, 2130969075 to 2130969092, so here slot equals value
         * minus 2130969075. ExpandableTextView[ExpandableTextView_ep_need_link] is slot 14,
         * 2130969089, the number of Attr.ep_need_link.
         */
        public static int[] ExpandableTextView = {2130969075, 2130969076, 2130969077, 2130969078, 2130969079,
                2130969080, 2130969081, 2130969082, 2130969083, 2130969084, 2130969085, 2130969086, 2130969087,
                2130969088, 2130969089, 2130969090, 2130969091, 2130969092};

        /**
         * Seven positions. FlowLayout_itemSpacing at 0 is the only position field in this array
         * whose name has no Attr field in this file. The others line up with Attr names: lineCount
         * 1, lineSpacing 2, maxLine 3, tagLayout 4, tagTextViewId 5, tags 6.
         */
        public static int FlowLayout_itemSpacing = 0;
        public static int FlowLayout_lineCount = 1;
        public static int FlowLayout_lineSpacing = 2;
        public static int FlowLayout_maxLine = 3;
        public static int FlowLayout_tagLayout = 4;
        public static int FlowLayout_tagTextViewId = 5;
        public static int FlowLayout_tags = 6;
        /**
         * Six of the seven values equal Attr fields: 2130969459, 2130969462, 2130969570,
         * 2130970055, 2130970056 and 2130970058. 2130969306 at slot 0 is reached only through
         * FlowLayout_itemSpacing. For example, FlowLayout[FlowLayout_maxLine] is FlowLayout[3],
         * 2130969570, equal to Attr.maxLine rather than Attr.maxLines.
         */
        public static int[] FlowLayout = {2130969306, 2130969459, 2130969462, 2130969570, 2130970055, 2130970056,
                2130970058};

        /**
         * Twenty-one positions, 0 to 20. isIndicator and isTextBold take 0 and 1, the eleven
         * label* names take 2 to 12, and lineMargin through wordMargin take 13 to 20.
         */
        public static int LabelsView_isIndicator = 0;
        public static int LabelsView_isTextBold = 1;
        public static int LabelsView_labelBackground = 2;
        public static int LabelsView_labelGravity = 3;
        public static int LabelsView_labelTextColor = 4;
        public static int LabelsView_labelTextHeight = 5;
        public static int LabelsView_labelTextPadding = 6;
        public static int LabelsView_labelTextPaddingBottom = 7;
        public static int LabelsView_labelTextPaddingLeft = 8;
        public static int LabelsView_labelTextPaddingRight = 9;
        public static int LabelsView_labelTextPaddingTop = 10;
        public static int LabelsView_labelTextSize = 11;
        public static int LabelsView_labelTextWidth = 12;
        public static int LabelsView_lineMargin = 13;
        public static int LabelsView_maxColumns = 14;
        public static int LabelsView_maxLines = 15;
        public static int LabelsView_maxSelect = 16;
        public static int LabelsView_minSelect = 17;
        public static int LabelsView_selectType = 18;
        public static int LabelsView_singleLine = 19;
        public static int LabelsView_wordMargin = 20;
        /**
         * Twenty-one values from 2130969269 to 2130970356 with several jumps.
         * LabelsView[LabelsView_maxSelect] is slot 16, 2130969573, equal to Attr.maxSelect. It is
         * not 2130969576, which is Attr.max_select and belongs to TagFlowLayout.
         */
        public static int[] LabelsView = {2130969269, 2130969283, 2130969343, 2130969345, 2130969347, 2130969348,
                2130969349, 2130969350, 2130969351, 2130969352, 2130969353, 2130969354, 2130969355, 2130969461,
                2130969566, 2130969571, 2130969573, 2130969589, 2130969815, 2130969872, 2130970356};

        /**
         * Seven positions, 0 to 6, in the alphabetical order of the rating names.
         */
        public static int PercentRatingBar_ratingIsSupportDrag = 0;
        public static int PercentRatingBar_ratingNotSelectImg = 1;
        public static int PercentRatingBar_ratingPadding = 2;
        public static int PercentRatingBar_ratingSelectedImg = 3;
        public static int PercentRatingBar_ratingSelectedScore = 4;
        public static int PercentRatingBar_ratingStep = 5;
        public static int PercentRatingBar_ratingTotalScore = 6;
        /**
         * The unbroken run 2130969765 to 2130969771. PercentRatingBar[PercentRatingBar_ratingStep]
         * is slot 5, 2130969770, the number of Attr.ratingStep.
         */
        public static int[] PercentRatingBar = {2130969765, 2130969766, 2130969767, 2130969768, 2130969769, 2130969770,
                2130969771};

        /**
         * Three positions, 0 to 2, for the realtime names.
         */
        public static int RealtimeBlurView_realtimeBlurRadius = 0;
        public static int RealtimeBlurView_realtimeDownsampleFactor = 1;
        public static int RealtimeBlurView_realtimeOverlayColor = 2;
        /**
         * Holds 2130969776, 2130969777 and 2130969778.
         * RealtimeBlurView[RealtimeBlurView_realtimeOverlayColor] is slot 2, 2130969778.
         */
        public static int[] RealtimeBlurView = {2130969776, 2130969777, 2130969778};

        /**
         * Nineteen positions, 0 to 18. The highLight and highlight names take 9 to 12, with the
         * capital-L pair first.
         */
        public static int SeparatedEditText_blockColor = 0;
        public static int SeparatedEditText_blockSpacing = 1;
        public static int SeparatedEditText_borderColor = 2;
        public static int SeparatedEditText_borderWidth = 3;
        public static int SeparatedEditText_corner = 4;
        public static int SeparatedEditText_cursorColor = 5;
        public static int SeparatedEditText_cursorDuration = 6;
        public static int SeparatedEditText_cursorWidth = 7;
        public static int SeparatedEditText_errorColor = 8;
        public static int SeparatedEditText_highLightBefore = 9;
        public static int SeparatedEditText_highLightEnable = 10;
        public static int SeparatedEditText_highlightColor = 11;
        public static int SeparatedEditText_highlightStyle = 12;
        public static int SeparatedEditText_maxLength = 13;
        public static int SeparatedEditText_password = 14;
        public static int SeparatedEditText_separateType = 15;
        public static int SeparatedEditText_showCursor = 16;
        public static int SeparatedEditText_showKeyboard = 17;
        public static int SeparatedEditText_textColor = 18;
        /**
         * Nineteen values from 2130968709 to 2130970106.
         * SeparatedEditText[SeparatedEditText_errorColor] is slot 8, 2130969095, the Attr number
         * and not Color2.errorColor's 2131099836.
         */
        public static int[] SeparatedEditText = {2130968709, 2130968710, 2130968711, 2130968714, 2130968946, 2130968969,
                2130968970, 2130968972, 2130969095, 2130969217, 2130969218, 2130969219, 2130969220, 2130969569,
                2130969693, 2130969820, 2130969837, 2130969844, 2130970106};

        /**
         * Twenty-two positions, 0 to 21, in the order of the ksw names.
         */
        public static int SwitchButton_kswAnimationDuration = 0;
        public static int SwitchButton_kswBackColor = 1;
        public static int SwitchButton_kswBackDrawable = 2;
        public static int SwitchButton_kswBackRadius = 3;
        public static int SwitchButton_kswFadeBack = 4;
        public static int SwitchButton_kswTextAdjust = 5;
        public static int SwitchButton_kswTextExtra = 6;
        public static int SwitchButton_kswTextOff = 7;
        public static int SwitchButton_kswTextOn = 8;
        public static int SwitchButton_kswTextThumbInset = 9;
        public static int SwitchButton_kswThumbColor = 10;
        public static int SwitchButton_kswThumbDrawable = 11;
        public static int SwitchButton_kswThumbHeight = 12;
        public static int SwitchButton_kswThumbMargin = 13;
        public static int SwitchButton_kswThumbMarginBottom = 14;
        public static int SwitchButton_kswThumbMarginLeft = 15;
        public static int SwitchButton_kswThumbMarginRight = 16;
        public static int SwitchButton_kswThumbMarginTop = 17;
        public static int SwitchButton_kswThumbRadius = 18;
        public static int SwitchButton_kswThumbRangeRatio = 19;
        public static int SwitchButton_kswThumbWidth = 20;
        public static int SwitchButton_kswTintColor = 21;
        /**
         * The unbroken run 2130969320 to 2130969341, so slot equals value minus 2130969320.
         * SwitchButton[SwitchButton_kswTintColor] is slot 21, 2130969341.
         */
        public static int[] SwitchButton = {2130969320, 2130969321, 2130969322, 2130969323, 2130969324, 2130969325,
                2130969326, 2130969327, 2130969328, 2130969329, 2130969330, 2130969331, 2130969332, 2130969333,
                2130969334, 2130969335, 2130969336, 2130969337, 2130969338, 2130969339, 2130969340, 2130969341};

        /**
         * Two positions: max_select at 0 and tag_gravity at 1.
         */
        public static int TagFlowLayout_max_select = 0;
        public static int TagFlowLayout_tag_gravity = 1;
        /**
         * Holds Attr.max_select 2130969576 and Attr.tag_gravity 2130970057.
         * TagFlowLayout[TagFlowLayout_tag_gravity] is TagFlowLayout[1], 2130970057.
         */
        public static int[] TagFlowLayout = {2130969576, 2130970057};

        /**
         * Sixteen positions, 0 to 15, in the order of the vciv_ names.
         */
        public static int VerificationCodeInputView_vciv_et_background = 0;
        public static int VerificationCodeInputView_vciv_et_cursor_color = 1;
        public static int VerificationCodeInputView_vciv_et_cursor_height = 2;
        public static int VerificationCodeInputView_vciv_et_cursor_width = 3;
        public static int VerificationCodeInputView_vciv_et_foucs_background = 4;
        public static int VerificationCodeInputView_vciv_et_height = 5;
        public static int VerificationCodeInputView_vciv_et_inputType = 6;
        public static int VerificationCodeInputView_vciv_et_number = 7;
        public static int VerificationCodeInputView_vciv_et_spacing = 8;
        public static int VerificationCodeInputView_vciv_et_text_color = 9;
        public static int VerificationCodeInputView_vciv_et_text_size = 10;
        public static int VerificationCodeInputView_vciv_et_underline_default_color = 11;
        public static int VerificationCodeInputView_vciv_et_underline_focus_color = 12;
        public static int VerificationCodeInputView_vciv_et_underline_height = 13;
        public static int VerificationCodeInputView_vciv_et_underline_show = 14;
        public static int VerificationCodeInputView_vciv_et_width = 15;
        /**
         * The unbroken run 2130970294 to 2130970309.
         * VerificationCodeInputView[VerificationCodeInputView_vciv_et_underline_show] is slot 14,
         * 2130970308, equal to Attr.vciv_et_underline_show.
         */
        public static int[] VerificationCodeInputView = {2130970294, 2130970295, 2130970296, 2130970297, 2130970298,
                2130970299, 2130970300, 2130970301, 2130970302, 2130970303, 2130970304, 2130970305, 2130970306,
                2130970307, 2130970308, 2130970309};

        /**
         * Seven positions, 0 to 6. Each name repeats the array name pickerview as its prefix, then
         * the Attr name wheelview_*.
         */
        public static int pickerview_wheelview_dividerColor = 0;
        public static int pickerview_wheelview_dividerWidth = 1;
        public static int pickerview_wheelview_gravity = 2;
        public static int pickerview_wheelview_lineSpacingMultiplier = 3;
        public static int pickerview_wheelview_textColorCenter = 4;
        public static int pickerview_wheelview_textColorOut = 5;
        public static int pickerview_wheelview_textSize = 6;
        /**
         * The unbroken run 2130970339 to 2130970345.
         * pickerview[pickerview_wheelview_lineSpacingMultiplier] is slot 3, 2130970342, the number
         * of Attr.wheelview_lineSpacingMultiplier. The array name starts with a lower-case letter,
         * unlike the other Styleable arrays.
         */
        public static int[] pickerview = {2130970339, 2130970340, 2130970341, 2130970342, 2130970343, 2130970344,
                2130970345};
    }

    /**
     * Four entries: 2132148225, then 2132148227 to 2132148229, with 2132148226 given to no field
     * here.
     */
    public static final class Xml {
        /**
         * 2132148225, the lowest Xml number. network_security_config's 2132148229 is the largest
         * value in the file, still below Integer.MAX_VALUE 2147483647, so every value here fits in
         * a positive int.
         */
        public static int backup_rules = 2132148225;
        public static int data_extraction_rules = 2132148227;
        public static int file_paths = 2132148228;
        public static int network_security_config = 2132148229;
    }
}
