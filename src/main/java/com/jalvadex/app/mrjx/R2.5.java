package com.jalvadex.app.mrjx;

/**
 * Holds only int constants. Each is a constant expression, so it can appear in switch case labels
 * and annotation arguments. Java copies the value into every class that reads it, so a changed
 * number only reaches a reader once that reader is recompiled.
 */
public final class R2 {
    /**
     * Each name is a group and an attribute joined by an underscore. Declaration order does not
     * match numeric order in several groups, so always look a value up by its name. Never work it
     * out from its position or from its neighbours.
     */
    public static final class styleable {
        /**
         * The numbers run on from one group to the next without gaps. RangeBar takes 11130 to
         * 11134, and RangeSlider continues at 11135.
         */
        public static final int RangeBar_thumbImageNormal = 11130;
        public static final int RangeBar_thumbImagePressed = 11131;
        public static final int RangeBar_thumbRadius = 11132;
        public static final int RangeBar_tickCount = 11133;
        public static final int RangeBar_tickHeight = 11134;

        public static final int RangeSlider_minSeparation = 11135;
        public static final int RangeSlider_values = 11136;
        public static final int RecycleListView_paddingBottomNoButtons = 11137;
        public static final int RecycleListView_paddingTopNoTitle = 11138;
        /**
         * In every group that has android_ entries, those entries take the lowest numbers. Their
         * order among themselves is not alphabetical. Here orientation is 11139, clipToPadding
         * 11140 and descendantFocusability 11141, with fastScrollEnabled following at 11142.
         */
        public static final int RecyclerView_android_clipToPadding = 11140;
        public static final int RecyclerView_android_descendantFocusability = 11141;
        public static final int RecyclerView_android_orientation = 11139;
        public static final int RecyclerView_fastScrollEnabled = 11142;
        public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 11143;
        public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 11144;
        public static final int RecyclerView_fastScrollVerticalThumbDrawable = 11145;
        public static final int RecyclerView_fastScrollVerticalTrackDrawable = 11146;
        public static final int RecyclerView_layoutManager = 11147;
        public static final int RecyclerView_reverseLayout = 11148;
        public static final int RecyclerView_spanCount = 11149;
        public static final int RecyclerView_stackFromEnd = 11150;
        /**
         * The four Round groups share the same rv_ attribute names, but each group has its own
         * numbers. For example, rv_radius is 11158 here, 11171 in RoundLinearLayout, 11188 in
         * RoundRelativeLayout and 11201 in RoundTextView. A value from one group cannot stand in
         * for the same name in another.
         */
        public static final int RoundFrameLayout_rv_color = 11151;
        public static final int RoundFrameLayout_rv_isRadiusHalfHeight = 11152;
        public static final int RoundFrameLayout_rv_isRippleEnable = 11153;
        public static final int RoundFrameLayout_rv_isWidthHeightEqual = 11154;
        public static final int RoundFrameLayout_rv_lbconer = 11155;
        public static final int RoundFrameLayout_rv_ltconer = 11156;
        public static final int RoundFrameLayout_rv_pressColor = 11157;
        public static final int RoundFrameLayout_rv_radius = 11158;
        public static final int RoundFrameLayout_rv_rbconer = 11159;
        public static final int RoundFrameLayout_rv_rtconer = 11160;
        public static final int RoundFrameLayout_rv_strokeColor = 11161;
        public static final int RoundFrameLayout_rv_strokePressColor = 11162;
        public static final int RoundFrameLayout_rv_strokeWidth = 11163;

        /**
         * This group has the same 13 rv_ names as RoundFrameLayout. That group ends at 11163, so
         * this one starts at 11164 and ends at 11176 (11164 + 12).
         */
        public static final int RoundLinearLayout_rv_color = 11164;
        public static final int RoundLinearLayout_rv_isRadiusHalfHeight = 11165;
        public static final int RoundLinearLayout_rv_isRippleEnable = 11166;
        public static final int RoundLinearLayout_rv_isWidthHeightEqual = 11167;
        public static final int RoundLinearLayout_rv_lbconer = 11168;
        public static final int RoundLinearLayout_rv_ltconer = 11169;
        public static final int RoundLinearLayout_rv_pressColor = 11170;
        public static final int RoundLinearLayout_rv_radius = 11171;
        public static final int RoundLinearLayout_rv_rbconer = 11172;
        public static final int RoundLinearLayout_rv_rtconer = 11173;
        public static final int RoundLinearLayout_rv_strokeColor = 11174;
        public static final int RoundLinearLayout_rv_strokePressColor = 11175;
        public static final int RoundLinearLayout_rv_strokeWidth = 11176;
        public static final int RoundProgressBar_centreColor = 11177;
        public static final int RoundProgressBar_ringColor = 11178;
        public static final int RoundProgressBar_ringProgressColor = 11179;
        public static final int RoundProgressBar_ringWidth = 11180;
        public static final int RoundRelativeLayout_rv_color = 11181;
        public static final int RoundRelativeLayout_rv_isRadiusHalfHeight = 11182;
        public static final int RoundRelativeLayout_rv_isRippleEnable = 11183;
        public static final int RoundRelativeLayout_rv_isWidthHeightEqual = 11184;
        public static final int RoundRelativeLayout_rv_lbconer = 11185;
        public static final int RoundRelativeLayout_rv_ltconer = 11186;
        public static final int RoundRelativeLayout_rv_pressColor = 11187;
        public static final int RoundRelativeLayout_rv_radius = 11188;
        public static final int RoundRelativeLayout_rv_rbconer = 11189;
        public static final int RoundRelativeLayout_rv_rtconer = 11190;
        public static final int RoundRelativeLayout_rv_strokeColor = 11191;
        public static final int RoundRelativeLayout_rv_strokePressColor = 11192;
        public static final int RoundRelativeLayout_rv_strokeWidth = 11193;
        /**
         * RoundTextView has one more name than the other Round groups, rv_textPressColor. That
         * makes 14 entries, from 11194 to 11207.
         */
        public static final int RoundTextView_rv_color = 11194;
        public static final int RoundTextView_rv_isRadiusHalfHeight = 11195;
        public static final int RoundTextView_rv_isRippleEnable = 11196;
        public static final int RoundTextView_rv_isWidthHeightEqual = 11197;
        public static final int RoundTextView_rv_lbconer = 11198;
        public static final int RoundTextView_rv_ltconer = 11199;
        public static final int RoundTextView_rv_pressColor = 11200;
        public static final int RoundTextView_rv_radius = 11201;
        public static final int RoundTextView_rv_rbconer = 11202;
        public static final int RoundTextView_rv_rtconer = 11203;
        public static final int RoundTextView_rv_strokeColor = 11204;
        public static final int RoundTextView_rv_strokePressColor = 11205;
        public static final int RoundTextView_rv_strokeWidth = 11206;
        public static final int RoundTextView_rv_textPressColor = 11207;
        public static final int ScrimInsetsFrameLayout_insetForeground = 11208;
        public static final int ScrollingViewBehavior_Layout_behavior_overlapTop = 11209;
        /**
         * The four android_ entries take 11210 to 11213 in the order focusable, maxWidth,
         * inputType, imeOptions. This is neither their declaration order nor alphabetical. The
         * remaining SearchView names resume at 11214.
         */
        public static final int SearchView_android_focusable = 11210;
        public static final int SearchView_android_imeOptions = 11213;
        public static final int SearchView_android_inputType = 11212;
        public static final int SearchView_android_maxWidth = 11211;
        public static final int SearchView_closeIcon = 11214;
        public static final int SearchView_commitIcon = 11215;
        public static final int SearchView_defaultQueryHint = 11216;
        public static final int SearchView_goIcon = 11217;
        public static final int SearchView_iconifiedByDefault = 11218;
        public static final int SearchView_layout = 11219;
        public static final int SearchView_queryBackground = 11220;
        public static final int SearchView_queryHint = 11221;
        public static final int SearchView_searchHintIcon = 11222;
        public static final int SearchView_searchIcon = 11223;
        public static final int SearchView_submitBackground = 11224;
        public static final int SearchView_suggestionRowLayout = 11225;
        public static final int SearchView_voiceIcon = 11226;
        public static final int SegmentTabLayout_tl_bar_color = 11227;
        public static final int SegmentTabLayout_tl_bar_stroke_color = 11228;
        public static final int SegmentTabLayout_tl_bar_stroke_width = 11229;
        public static final int SegmentTabLayout_tl_divider_color = 11230;
        public static final int SegmentTabLayout_tl_divider_padding = 11231;
        public static final int SegmentTabLayout_tl_divider_width = 11232;
        public static final int SegmentTabLayout_tl_indicator_anim_duration = 11233;
        public static final int SegmentTabLayout_tl_indicator_anim_enable = 11234;
        public static final int SegmentTabLayout_tl_indicator_bounce_enable = 11235;
        public static final int SegmentTabLayout_tl_indicator_color = 11236;
        public static final int SegmentTabLayout_tl_indicator_corner_radius = 11237;
        public static final int SegmentTabLayout_tl_indicator_height = 11238;
        public static final int SegmentTabLayout_tl_indicator_margin_bottom = 11239;
        public static final int SegmentTabLayout_tl_indicator_margin_left = 11240;
        public static final int SegmentTabLayout_tl_indicator_margin_right = 11241;
        public static final int SegmentTabLayout_tl_indicator_margin_top = 11242;
        public static final int SegmentTabLayout_tl_tab_padding = 11243;
        public static final int SegmentTabLayout_tl_tab_space_equal = 11244;
        public static final int SegmentTabLayout_tl_tab_width = 11245;
        public static final int SegmentTabLayout_tl_textAllCaps = 11246;
        public static final int SegmentTabLayout_tl_textBold = 11247;
        public static final int SegmentTabLayout_tl_textSelectColor = 11248;
        public static final int SegmentTabLayout_tl_textSelectfont = 11249;
        public static final int SegmentTabLayout_tl_textSelectsize = 11250;
        public static final int SegmentTabLayout_tl_textUnselectColor = 11251;
        public static final int SegmentTabLayout_tl_textUnselectfont = 11252;
        public static final int SegmentTabLayout_tl_textUnselectsize = 11253;
        public static final int SegmentTabLayout_tl_textsize = 11254;

        public static final int ShadowLayout_sl_cornerRadius = 11255;
        public static final int ShadowLayout_sl_dx = 11256;
        public static final int ShadowLayout_sl_dy = 11257;
        public static final int ShadowLayout_sl_shadowColor = 11258;
        public static final int ShadowLayout_sl_shadowRadius = 11259;
        public static final int ShapeAppearance_cornerFamily = 11260;
        public static final int ShapeAppearance_cornerFamilyBottomLeft = 11261;
        public static final int ShapeAppearance_cornerFamilyBottomRight = 11262;
        public static final int ShapeAppearance_cornerFamilyTopLeft = 11263;
        public static final int ShapeAppearance_cornerFamilyTopRight = 11264;
        public static final int ShapeAppearance_cornerSize = 11265;
        public static final int ShapeAppearance_cornerSizeBottomLeft = 11266;
        public static final int ShapeAppearance_cornerSizeBottomRight = 11267;
        public static final int ShapeAppearance_cornerSizeTopLeft = 11268;
        public static final int ShapeAppearance_cornerSizeTopRight = 11269;
        public static final int ShapeableImageView_contentPadding = 11270;
        public static final int ShapeableImageView_contentPaddingBottom = 11271;
        public static final int ShapeableImageView_contentPaddingEnd = 11272;
        public static final int ShapeableImageView_contentPaddingLeft = 11273;
        public static final int ShapeableImageView_contentPaddingRight = 11274;
        public static final int ShapeableImageView_contentPaddingStart = 11275;
        public static final int ShapeableImageView_contentPaddingTop = 11276;
        public static final int ShapeableImageView_shapeAppearance = 11277;
        public static final int ShapeableImageView_shapeAppearanceOverlay = 11278;
        public static final int ShapeableImageView_strokeColor = 11279;
        public static final int ShapeableImageView_strokeWidth = 11280;
        public static final int ShimmerFrameLayout_angle = 11281;
        public static final int ShimmerFrameLayout_auto_start = 11282;
        public static final int ShimmerFrameLayout_base_alpha = 11283;
        public static final int ShimmerFrameLayout_dropoff = 11284;
        public static final int ShimmerFrameLayout_duration = 11285;
        public static final int ShimmerFrameLayout_fixed_height = 11286;
        public static final int ShimmerFrameLayout_fixed_width = 11287;
        public static final int ShimmerFrameLayout_intensity = 11288;
        public static final int ShimmerFrameLayout_relative_height = 11289;
        public static final int ShimmerFrameLayout_relative_width = 11290;
        public static final int ShimmerFrameLayout_repeat_count = 11291;
        public static final int ShimmerFrameLayout_repeat_delay = 11292;
        public static final int ShimmerFrameLayout_repeat_mode = 11293;
        public static final int ShimmerFrameLayout_shape = 11294;
        public static final int ShimmerFrameLayout_tilt = 11295;
        public static final int SlideMedTextView_slidefontstyle = 11296;

        /**
         * This group is declared before Slider but is numbered after it. Slider holds 11297 to
         * 11318 and SliderLayout 11319 to 11322, so SlidingTabLayout starts at 11323 and ends at
         * 11351.
         */
        public static final int SlidingTabLayout_tl_divider_color = 11323;
        public static final int SlidingTabLayout_tl_divider_padding = 11324;
        public static final int SlidingTabLayout_tl_divider_width = 11325;
        public static final int SlidingTabLayout_tl_indicator_color = 11326;
        public static final int SlidingTabLayout_tl_indicator_corner_radius = 11327;
        public static final int SlidingTabLayout_tl_indicator_gravity = 11328;
        public static final int SlidingTabLayout_tl_indicator_height = 11329;
        public static final int SlidingTabLayout_tl_indicator_margin_bottom = 11330;
        public static final int SlidingTabLayout_tl_indicator_margin_left = 11331;
        public static final int SlidingTabLayout_tl_indicator_margin_right = 11332;
        public static final int SlidingTabLayout_tl_indicator_margin_top = 11333;
        public static final int SlidingTabLayout_tl_indicator_style = 11334;
        public static final int SlidingTabLayout_tl_indicator_width = 11335;
        public static final int SlidingTabLayout_tl_indicator_width_equal_title = 11336;
        public static final int SlidingTabLayout_tl_tab_padding = 11337;
        public static final int SlidingTabLayout_tl_tab_space_equal = 11338;
        public static final int SlidingTabLayout_tl_tab_width = 11339;
        public static final int SlidingTabLayout_tl_textAllCaps = 11340;
        public static final int SlidingTabLayout_tl_textBold = 11341;
        public static final int SlidingTabLayout_tl_textSelectColor = 11342;
        public static final int SlidingTabLayout_tl_textSelectfont = 11343;
        public static final int SlidingTabLayout_tl_textSelectsize = 11344;
        public static final int SlidingTabLayout_tl_textUnselectColor = 11345;
        public static final int SlidingTabLayout_tl_textUnselectfont = 11346;
        public static final int SlidingTabLayout_tl_textUnselectsize = 11347;
        public static final int SlidingTabLayout_tl_textsize = 11348;
        public static final int SlidingTabLayout_tl_underline_color = 11349;
        public static final int SlidingTabLayout_tl_underline_gravity = 11350;
        public static final int SlidingTabLayout_tl_underline_height = 11351;

        /**
         * The android_ entries again come first. Their order is enabled 11297, value 11298,
         * stepSize 11299, valueFrom 11300, valueTo 11301, which differs from their declaration
         * order.
         */
        public static final int Slider_android_enabled = 11297;
        public static final int Slider_android_stepSize = 11299;
        public static final int Slider_android_value = 11298;
        public static final int Slider_android_valueFrom = 11300;
        public static final int Slider_android_valueTo = 11301;
        public static final int Slider_haloColor = 11302;
        public static final int Slider_haloRadius = 11303;
        public static final int Slider_labelBehavior = 11304;
        public static final int Slider_labelStyle = 11305;
        public static final int Slider_thumbColor = 11306;
        public static final int Slider_thumbElevation = 11307;
        public static final int Slider_thumbRadius = 11308;
        public static final int Slider_thumbStrokeColor = 11309;
        public static final int Slider_thumbStrokeWidth = 11310;
        public static final int Slider_tickColor = 11311;
        public static final int Slider_tickColorActive = 11312;
        public static final int Slider_tickColorInactive = 11313;
        public static final int Slider_tickVisible = 11314;
        public static final int Slider_trackColor = 11315;
        public static final int Slider_trackColorActive = 11316;
        public static final int Slider_trackColorInactive = 11317;
        public static final int Slider_trackHeight = 11318;

        /**
         * These four come between Slider, which ends at 11318, and SlidingTabLayout, which starts
         * at 11323.
         */
        public static final int SliderLayout_auto_cycle = 11319;
        public static final int SliderLayout_indicator_visibility = 11320;
        public static final int SliderLayout_pager_animation = 11321;
        public static final int SliderLayout_pager_animation_span = 11322;

        /**
         * The two SmartRefreshLayout_Layout entries are declared first, but they take 11389 and
         * 11390. That places them after every SmartRefreshLayout entry, which together run from
         * 11352 to 11388.
         */
        public static final int SmartRefreshLayout_Layout_layout_srlBackgroundColor = 11389;
        public static final int SmartRefreshLayout_Layout_layout_srlSpinnerStyle = 11390;
        /**
         * The two android_ entries, 11352 and 11353, are the lowest in the group. The srl entries
         * follow alphabetically from 11354 (srlAccentColor) to 11388 (srlReboundDuration).
         */
        public static final int SmartRefreshLayout_android_clipChildren = 11352;
        public static final int SmartRefreshLayout_android_clipToPadding = 11353;
        public static final int SmartRefreshLayout_srlAccentColor = 11354;
        public static final int SmartRefreshLayout_srlDisableContentWhenLoading = 11355;
        public static final int SmartRefreshLayout_srlDisableContentWhenRefresh = 11356;
        public static final int SmartRefreshLayout_srlDragRate = 11357;
        public static final int SmartRefreshLayout_srlEnableAutoLoadMore = 11358;
        public static final int SmartRefreshLayout_srlEnableClipFooterWhenFixedBehind = 11359;
        public static final int SmartRefreshLayout_srlEnableClipHeaderWhenFixedBehind = 11360;
        public static final int SmartRefreshLayout_srlEnableFooterFollowWhenLoadFinished = 11361;
        public static final int SmartRefreshLayout_srlEnableFooterFollowWhenNoMoreData = 11362;
        public static final int SmartRefreshLayout_srlEnableFooterTranslationContent = 11363;
        public static final int SmartRefreshLayout_srlEnableHeaderTranslationContent = 11364;
        public static final int SmartRefreshLayout_srlEnableLoadMore = 11365;
        public static final int SmartRefreshLayout_srlEnableLoadMoreWhenContentNotFull = 11366;
        public static final int SmartRefreshLayout_srlEnableNestedScrolling = 11367;
        public static final int SmartRefreshLayout_srlEnableOverScrollBounce = 11368;
        public static final int SmartRefreshLayout_srlEnableOverScrollDrag = 11369;
        public static final int SmartRefreshLayout_srlEnablePreviewInEditMode = 11370;
        public static final int SmartRefreshLayout_srlEnablePureScrollMode = 11371;
        public static final int SmartRefreshLayout_srlEnableRefresh = 11372;
        public static final int SmartRefreshLayout_srlEnableScrollContentWhenLoaded = 11373;
        public static final int SmartRefreshLayout_srlEnableScrollContentWhenRefreshed = 11374;
        public static final int SmartRefreshLayout_srlFixedFooterViewId = 11375;
        public static final int SmartRefreshLayout_srlFixedHeaderViewId = 11376;
        public static final int SmartRefreshLayout_srlFooterHeight = 11377;
        public static final int SmartRefreshLayout_srlFooterInsetStart = 11378;
        public static final int SmartRefreshLayout_srlFooterMaxDragRate = 11379;
        public static final int SmartRefreshLayout_srlFooterTranslationViewId = 11380;
        public static final int SmartRefreshLayout_srlFooterTriggerRate = 11381;
        public static final int SmartRefreshLayout_srlHeaderHeight = 11382;
        public static final int SmartRefreshLayout_srlHeaderInsetStart = 11383;
        public static final int SmartRefreshLayout_srlHeaderMaxDragRate = 11384;
        public static final int SmartRefreshLayout_srlHeaderTranslationViewId = 11385;
        public static final int SmartRefreshLayout_srlHeaderTriggerRate = 11386;
        public static final int SmartRefreshLayout_srlPrimaryColor = 11387;
        public static final int SmartRefreshLayout_srlReboundDuration = 11388;
        public static final int SmartSwipeWrapper_Layout_swipe_gravity = 11391;
        public static final int Snackbar_snackbarButtonStyle = 11392;
        public static final int Snackbar_snackbarStyle = 11393;
        public static final int Snackbar_snackbarTextViewStyle = 11394;
        /**
         * android_maxWidth is declared second but holds 11395, the lowest number in
         * SnackbarLayout. actionTextColorAlpha follows at 11396.
         */
        public static final int SnackbarLayout_actionTextColorAlpha = 11396;
        public static final int SnackbarLayout_android_maxWidth = 11395;
        public static final int SnackbarLayout_animationMode = 11397;
        public static final int SnackbarLayout_backgroundOverlayColorAlpha = 11398;
        public static final int SnackbarLayout_backgroundTint = 11399;
        public static final int SnackbarLayout_backgroundTintMode = 11400;
        public static final int SnackbarLayout_elevation = 11401;
        public static final int SnackbarLayout_maxActionInlineWidth = 11402;

        /**
         * The android_ entries run 11403 (entries), 11404 (popupBackground), 11405 (prompt), 11406
         * (dropDownWidth). popupTheme comes after them at 11407.
         */
        public static final int Spinner_android_dropDownWidth = 11406;
        public static final int Spinner_android_entries = 11403;
        public static final int Spinner_android_popupBackground = 11404;
        public static final int Spinner_android_prompt = 11405;
        public static final int Spinner_popupTheme = 11407;

        public static final int State_android_id = 11408;
        public static final int State_constraints = 11409;
        /**
         * StateListDrawableItem is declared before StateListDrawable but numbered after it.
         * StateListDrawable holds 11410 to 11415, so this entry is 11416.
         */
        public static final int StateListDrawableItem_android_drawable = 11416;
        public static final int StateListDrawable_android_constantSize = 11413;
        /**
         * Within StateListDrawable the numbers follow neither declaration order nor alphabetical
         * order. dither is 11410, visible 11411, variablePadding 11412, constantSize 11413, and
         * the two fade durations are 11414 and 11415.
         */
        public static final int StateListDrawable_android_dither = 11410;
        public static final int StateListDrawable_android_enterFadeDuration = 11414;
        public static final int StateListDrawable_android_exitFadeDuration = 11415;
        public static final int StateListDrawable_android_variablePadding = 11412;
        public static final int StateListDrawable_android_visible = 11411;
        public static final int StateSet_defaultState = 11417;
        public static final int SwipeRefreshLayout_swipeRefreshLayoutProgressSpinnerBackgroundColor = 11418;
        public static final int SwipeRevealLayout_dragEdge = 11419;
        public static final int SwipeRevealLayout_flingVelocity = 11420;
        public static final int SwipeRevealLayout_minDistRequestDisallowParent = 11421;
        public static final int SwipeRevealLayout_mode = 11422;
        /**
         * textOn is declared after textOff but is numbered first. textOn is 11423, textOff 11424
         * and thumb 11425. The non-android_ names follow from 11426.
         */
        public static final int SwitchCompat_android_textOff = 11424;
        public static final int SwitchCompat_android_textOn = 11423;
        public static final int SwitchCompat_android_thumb = 11425;
        public static final int SwitchCompat_showText = 11426;
        public static final int SwitchCompat_splitTrack = 11427;
        public static final int SwitchCompat_switchMinWidth = 11428;
        public static final int SwitchCompat_switchPadding = 11429;
        public static final int SwitchCompat_switchTextAppearance = 11430;
        public static final int SwitchCompat_thumbTextPadding = 11431;
        public static final int SwitchCompat_thumbTint = 11432;
        public static final int SwitchCompat_thumbTintMode = 11433;
        public static final int SwitchCompat_track = 11434;
        public static final int SwitchCompat_trackTint = 11435;
        public static final int SwitchCompat_trackTintMode = 11436;
        public static final int SwitchMaterial_useMaterialThemeColors = 11437;
        public static final int SwitchView_hasShadow = 11438;
        public static final int SwitchView_isOpened = 11439;
        public static final int SwitchView_offColor = 11440;
        public static final int SwitchView_offColorDark = 11441;
        public static final int SwitchView_primaryColor = 11442;
        public static final int SwitchView_primaryColorDark = 11443;
        public static final int SwitchView_ratioAspect = 11444;
        public static final int SwitchView_shadowColor = 11445;
        /**
         * These three android_ entries are the whole TabItem group. They follow declaration order,
         * 11446 to 11448.
         */
        public static final int TabItem_android_icon = 11446;
        public static final int TabItem_android_layout = 11447;
        public static final int TabItem_android_text = 11448;
        /**
         * TabLayout continues directly from TabItem and runs from 11449 to 11470 in declaration
         * order.
         */
        public static final int TabLayout_tabBackground = 11449;
        public static final int TabLayout_tabContentStart = 11450;
        public static final int TabLayout_tabGravity = 11451;
        public static final int TabLayout_tabIconTint = 11452;
        public static final int TabLayout_tabIconTintMode = 11453;
        public static final int TabLayout_tabIndicator = 11454;
        public static final int TabLayout_tabIndicatorAnimationDuration = 11455;
        public static final int TabLayout_tabIndicatorAnimationMode = 11456;
        public static final int TabLayout_tabIndicatorColor = 11457;
        public static final int TabLayout_tabIndicatorFullWidth = 11458;
        public static final int TabLayout_tabIndicatorGravity = 11459;
        public static final int TabLayout_tabIndicatorHeight = 11460;
        public static final int TabLayout_tabInlineLabel = 11461;
        public static final int TabLayout_tabMaxWidth = 11462;
        public static final int TabLayout_tabMinWidth = 11463;
        public static final int TabLayout_tabMode = 11464;
        public static final int TabLayout_tabPadding = 11465;
        public static final int TabLayout_tabPaddingBottom = 11466;
        public static final int TabLayout_tabPaddingEnd = 11467;
        public static final int TabLayout_tabPaddingStart = 11468;
        public static final int TabLayout_tabPaddingTop = 11469;
        public static final int TabLayout_tabRippleColor = 11470;
    }
}
