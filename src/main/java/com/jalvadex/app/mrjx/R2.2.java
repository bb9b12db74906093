package com.jalvadex.app.mrjx;

/**
 * Holds only constants. Every field is a static final int set from a literal, so each is a
 * compile-time constant. It may be used in annotation arguments and switch case labels, and its
 * value is copied into each class that reads it. Changing a number here has no effect on
 * already-compiled users until they are rebuilt.
 */
public final class R2 {
    /**
     * No two fields in this class share a value: Constraint covers 9699 to 9807, and the remaining
     * groups run unbroken from 9959 to 10196. Any mix of these constants can therefore sit in one
     * switch statement without a duplicate case label. Keep new values distinct to preserve that.
     */
    public static final class styleable {
        /**
         * The ConstraintSet run, 9959 to 10010 with 52 entries, comes before the Constraint run,
         * 9699 to 9807 with 109 entries, even though its numbers are higher. The two runs do not
         * overlap, so an attribute named in both gets two different constants. For example,
         * layout_constraintTag is 9986 under ConstraintSet and 9782 under Constraint.
         */
        public static final int ConstraintSet_layout_constraintBottom_creator = 9959;
        public static final int ConstraintSet_layout_constraintBottom_toBottomOf = 9960;
        public static final int ConstraintSet_layout_constraintBottom_toTopOf = 9961;
        public static final int ConstraintSet_layout_constraintCircle = 9962;
        public static final int ConstraintSet_layout_constraintCircleAngle = 9963;
        public static final int ConstraintSet_layout_constraintCircleRadius = 9964;
        public static final int ConstraintSet_layout_constraintDimensionRatio = 9965;
        public static final int ConstraintSet_layout_constraintEnd_toEndOf = 9966;
        public static final int ConstraintSet_layout_constraintEnd_toStartOf = 9967;
        public static final int ConstraintSet_layout_constraintGuide_begin = 9968;
        public static final int ConstraintSet_layout_constraintGuide_end = 9969;
        public static final int ConstraintSet_layout_constraintGuide_percent = 9970;
        public static final int ConstraintSet_layout_constraintHeight_default = 9971;
        public static final int ConstraintSet_layout_constraintHeight_max = 9972;
        public static final int ConstraintSet_layout_constraintHeight_min = 9973;
        public static final int ConstraintSet_layout_constraintHeight_percent = 9974;
        public static final int ConstraintSet_layout_constraintHorizontal_bias = 9975;
        public static final int ConstraintSet_layout_constraintHorizontal_chainStyle = 9976;
        public static final int ConstraintSet_layout_constraintHorizontal_weight = 9977;
        public static final int ConstraintSet_layout_constraintLeft_creator = 9978;
        public static final int ConstraintSet_layout_constraintLeft_toLeftOf = 9979;
        public static final int ConstraintSet_layout_constraintLeft_toRightOf = 9980;
        public static final int ConstraintSet_layout_constraintRight_creator = 9981;
        public static final int ConstraintSet_layout_constraintRight_toLeftOf = 9982;
        public static final int ConstraintSet_layout_constraintRight_toRightOf = 9983;
        public static final int ConstraintSet_layout_constraintStart_toEndOf = 9984;
        public static final int ConstraintSet_layout_constraintStart_toStartOf = 9985;
        public static final int ConstraintSet_layout_constraintTag = 9986;
        public static final int ConstraintSet_layout_constraintTop_creator = 9987;
        public static final int ConstraintSet_layout_constraintTop_toBottomOf = 9988;
        public static final int ConstraintSet_layout_constraintTop_toTopOf = 9989;
        public static final int ConstraintSet_layout_constraintVertical_bias = 9990;
        public static final int ConstraintSet_layout_constraintVertical_chainStyle = 9991;
        public static final int ConstraintSet_layout_constraintVertical_weight = 9992;
        public static final int ConstraintSet_layout_constraintWidth_default = 9993;
        public static final int ConstraintSet_layout_constraintWidth_max = 9994;
        public static final int ConstraintSet_layout_constraintWidth_min = 9995;
        public static final int ConstraintSet_layout_constraintWidth_percent = 9996;
        public static final int ConstraintSet_layout_editor_absoluteX = 9997;
        public static final int ConstraintSet_layout_editor_absoluteY = 9998;
        public static final int ConstraintSet_layout_goneMarginBottom = 9999;
        public static final int ConstraintSet_layout_goneMarginEnd = 10000;
        public static final int ConstraintSet_layout_goneMarginLeft = 10001;
        public static final int ConstraintSet_layout_goneMarginRight = 10002;
        public static final int ConstraintSet_layout_goneMarginStart = 10003;
        public static final int ConstraintSet_layout_goneMarginTop = 10004;
        public static final int ConstraintSet_motionProgress = 10005;
        public static final int ConstraintSet_motionStagger = 10006;
        public static final int ConstraintSet_pathMotionArc = 10007;
        public static final int ConstraintSet_pivotAnchor = 10008;
        public static final int ConstraintSet_transitionEasing = 10009;
        public static final int ConstraintSet_transitionPathRotate = 10010;
        /**
         * Constraint_android_* values are not numbered in name order. orientation is 9699, id
         * 9700, visibility 9701, layout_width 9702 and layout_height 9703, and elevation closes
         * the run at 9725. Look a constant up by its name; never count positions in this list to
         * find a value.
         */
        public static final int Constraint_android_alpha = 9712;
        public static final int Constraint_android_elevation = 9725;
        public static final int Constraint_android_id = 9700;
        public static final int Constraint_android_layout_height = 9703;
        public static final int Constraint_android_layout_marginBottom = 9707;
        public static final int Constraint_android_layout_marginEnd = 9723;
        public static final int Constraint_android_layout_marginLeft = 9704;
        public static final int Constraint_android_layout_marginRight = 9706;
        public static final int Constraint_android_layout_marginStart = 9722;
        public static final int Constraint_android_layout_marginTop = 9705;
        public static final int Constraint_android_layout_width = 9702;
        public static final int Constraint_android_maxHeight = 9709;
        public static final int Constraint_android_maxWidth = 9708;
        public static final int Constraint_android_minHeight = 9711;
        public static final int Constraint_android_minWidth = 9710;
        public static final int Constraint_android_orientation = 9699;
        public static final int Constraint_android_rotation = 9719;
        public static final int Constraint_android_rotationX = 9720;
        public static final int Constraint_android_rotationY = 9721;
        public static final int Constraint_android_scaleX = 9717;
        public static final int Constraint_android_scaleY = 9718;
        public static final int Constraint_android_transformPivotX = 9713;
        public static final int Constraint_android_transformPivotY = 9714;
        public static final int Constraint_android_translationX = 9715;
        public static final int Constraint_android_translationY = 9716;
        public static final int Constraint_android_translationZ = 9724;
        public static final int Constraint_android_visibility = 9701;
        public static final int Constraint_animate_relativeTo = 9726;
        public static final int Constraint_barrierAllowsGoneWidgets = 9727;
        public static final int Constraint_barrierDirection = 9728;
        public static final int Constraint_barrierMargin = 9729;
        public static final int Constraint_chainUseRtl = 9730;
        public static final int Constraint_constraint_referenced_ids = 9731;
        public static final int Constraint_drawPath = 9732;
        public static final int Constraint_flow_firstHorizontalBias = 9733;
        public static final int Constraint_flow_firstHorizontalStyle = 9734;
        public static final int Constraint_flow_firstVerticalBias = 9735;
        public static final int Constraint_flow_firstVerticalStyle = 9736;
        public static final int Constraint_flow_horizontalAlign = 9737;
        public static final int Constraint_flow_horizontalBias = 9738;
        public static final int Constraint_flow_horizontalGap = 9739;
        public static final int Constraint_flow_horizontalStyle = 9740;
        public static final int Constraint_flow_lastHorizontalBias = 9741;
        public static final int Constraint_flow_lastHorizontalStyle = 9742;
        public static final int Constraint_flow_lastVerticalBias = 9743;
        public static final int Constraint_flow_lastVerticalStyle = 9744;
        public static final int Constraint_flow_maxElementsWrap = 9745;
        public static final int Constraint_flow_verticalAlign = 9746;
        public static final int Constraint_flow_verticalBias = 9747;
        public static final int Constraint_flow_verticalGap = 9748;
        public static final int Constraint_flow_verticalStyle = 9749;
        public static final int Constraint_flow_wrapMode = 9750;
        public static final int Constraint_layout_constrainedHeight = 9751;
        public static final int Constraint_layout_constrainedWidth = 9752;
        public static final int Constraint_layout_constraintBaseline_creator = 9753;
        public static final int Constraint_layout_constraintBaseline_toBaselineOf = 9754;
        public static final int Constraint_layout_constraintBottom_creator = 9755;
        public static final int Constraint_layout_constraintBottom_toBottomOf = 9756;
        public static final int Constraint_layout_constraintBottom_toTopOf = 9757;
        public static final int Constraint_layout_constraintCircle = 9758;
        public static final int Constraint_layout_constraintCircleAngle = 9759;
        public static final int Constraint_layout_constraintCircleRadius = 9760;
        public static final int Constraint_layout_constraintDimensionRatio = 9761;
        public static final int Constraint_layout_constraintEnd_toEndOf = 9762;
        public static final int Constraint_layout_constraintEnd_toStartOf = 9763;
        public static final int Constraint_layout_constraintGuide_begin = 9764;
        public static final int Constraint_layout_constraintGuide_end = 9765;
        public static final int Constraint_layout_constraintGuide_percent = 9766;
        public static final int Constraint_layout_constraintHeight_default = 9767;
        public static final int Constraint_layout_constraintHeight_max = 9768;
        public static final int Constraint_layout_constraintHeight_min = 9769;
        public static final int Constraint_layout_constraintHeight_percent = 9770;
        public static final int Constraint_layout_constraintHorizontal_bias = 9771;
        public static final int Constraint_layout_constraintHorizontal_chainStyle = 9772;
        public static final int Constraint_layout_constraintHorizontal_weight = 9773;
        public static final int Constraint_layout_constraintLeft_creator = 9774;
        public static final int Constraint_layout_constraintLeft_toLeftOf = 9775;
        public static final int Constraint_layout_constraintLeft_toRightOf = 9776;
        public static final int Constraint_layout_constraintRight_creator = 9777;
        public static final int Constraint_layout_constraintRight_toLeftOf = 9778;
        public static final int Constraint_layout_constraintRight_toRightOf = 9779;
        public static final int Constraint_layout_constraintStart_toEndOf = 9780;
        public static final int Constraint_layout_constraintStart_toStartOf = 9781;
        public static final int Constraint_layout_constraintTag = 9782;
        public static final int Constraint_layout_constraintTop_creator = 9783;
        public static final int Constraint_layout_constraintTop_toBottomOf = 9784;
        public static final int Constraint_layout_constraintTop_toTopOf = 9785;
        public static final int Constraint_layout_constraintVertical_bias = 9786;
        public static final int Constraint_layout_constraintVertical_chainStyle = 9787;
        public static final int Constraint_layout_constraintVertical_weight = 9788;
        public static final int Constraint_layout_constraintWidth_default = 9789;
        public static final int Constraint_layout_constraintWidth_max = 9790;
        public static final int Constraint_layout_constraintWidth_min = 9791;
        public static final int Constraint_layout_constraintWidth_percent = 9792;
        public static final int Constraint_layout_editor_absoluteX = 9793;
        public static final int Constraint_layout_editor_absoluteY = 9794;
        public static final int Constraint_layout_goneMarginBottom = 9795;
        public static final int Constraint_layout_goneMarginEnd = 9796;
        public static final int Constraint_layout_goneMarginLeft = 9797;
        public static final int Constraint_layout_goneMarginRight = 9798;
        public static final int Constraint_layout_goneMarginStart = 9799;
        public static final int Constraint_layout_goneMarginTop = 9800;
        public static final int Constraint_motionProgress = 9801;
        public static final int Constraint_motionStagger = 9802;
        public static final int Constraint_pathMotionArc = 9803;
        public static final int Constraint_pivotAnchor = 9804;
        public static final int Constraint_transitionEasing = 9805;
        public static final int Constraint_transitionPathRotate = 9806;
        public static final int Constraint_visibilityMode = 9807;
        /**
         * The CoordinatorLayout_Layout_* entries, 10013 to 10019, are listed first but numbered
         * after CoordinatorLayout_keylines (10011) and statusBarBackground (10012).
         */
        public static final int CoordinatorLayout_Layout_android_layout_gravity = 10013;
        public static final int CoordinatorLayout_Layout_layout_anchor = 10014;
        public static final int CoordinatorLayout_Layout_layout_anchorGravity = 10015;
        public static final int CoordinatorLayout_Layout_layout_behavior = 10016;
        public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 10017;
        public static final int CoordinatorLayout_Layout_layout_insetEdge = 10018;
        public static final int CoordinatorLayout_Layout_layout_keyline = 10019;
        public static final int CoordinatorLayout_keylines = 10011;
        public static final int CoordinatorLayout_statusBarBackground = 10012;
        /**
         * CountdownView spans 40 values, 10020 to 10059, in name order. CustomAttribute begins
         * directly at 10060, leaving no unused number between the two groups.
         */
        public static final int CountdownView_isConvertDaysToHours = 10020;
        public static final int CountdownView_isHideTimeBackground = 10021;
        public static final int CountdownView_isShowDay = 10022;
        public static final int CountdownView_isShowHour = 10023;
        public static final int CountdownView_isShowMillisecond = 10024;
        public static final int CountdownView_isShowMinute = 10025;
        public static final int CountdownView_isShowSecond = 10026;
        public static final int CountdownView_isShowTimeBgBorder = 10027;
        public static final int CountdownView_isShowTimeBgDivisionLine = 10028;
        public static final int CountdownView_isSuffixTextBold = 10029;
        public static final int CountdownView_isTimeTextBold = 10030;
        public static final int CountdownView_suffix = 10031;
        public static final int CountdownView_suffixDay = 10032;
        public static final int CountdownView_suffixDayLeftMargin = 10033;
        public static final int CountdownView_suffixDayRightMargin = 10034;
        public static final int CountdownView_suffixGravity = 10035;
        public static final int CountdownView_suffixHour = 10036;
        public static final int CountdownView_suffixHourLeftMargin = 10037;
        public static final int CountdownView_suffixHourRightMargin = 10038;
        public static final int CountdownView_suffixLRMargin = 10039;
        public static final int CountdownView_suffixMillisecond = 10040;
        public static final int CountdownView_suffixMillisecondLeftMargin = 10041;
        public static final int CountdownView_suffixMinute = 10042;
        public static final int CountdownView_suffixMinuteLeftMargin = 10043;
        public static final int CountdownView_suffixMinuteRightMargin = 10044;
        public static final int CountdownView_suffixSecond = 10045;
        public static final int CountdownView_suffixSecondLeftMargin = 10046;
        public static final int CountdownView_suffixSecondRightMargin = 10047;
        public static final int CountdownView_suffixTextColor = 10048;
        public static final int CountdownView_suffixTextSize = 10049;
        public static final int CountdownView_timeBgBorderColor = 10050;
        public static final int CountdownView_timeBgBorderRadius = 10051;
        public static final int CountdownView_timeBgBorderSize = 10052;
        public static final int CountdownView_timeBgColor = 10053;
        public static final int CountdownView_timeBgDivisionLineColor = 10054;
        public static final int CountdownView_timeBgDivisionLineSize = 10055;
        public static final int CountdownView_timeBgRadius = 10056;
        public static final int CountdownView_timeBgSize = 10057;
        public static final int CountdownView_timeTextColor = 10058;
        public static final int CountdownView_timeTextSize = 10059;
        /**
         * The nine CustomAttribute entries take 10060 to 10068. attributeName comes first, and the
         * value kinds follow in name order.
         */
        public static final int CustomAttribute_attributeName = 10060;
        public static final int CustomAttribute_customBoolean = 10061;
        public static final int CustomAttribute_customColorDrawableValue = 10062;
        public static final int CustomAttribute_customColorValue = 10063;
        public static final int CustomAttribute_customDimension = 10064;
        public static final int CustomAttribute_customFloatValue = 10065;
        public static final int CustomAttribute_customIntegerValue = 10066;
        public static final int CustomAttribute_customPixelDimension = 10067;
        public static final int CustomAttribute_customStringValue = 10068;
        public static final int DMParentView_dm_duration = 10069;
        public static final int DMParentView_dm_interval = 10070;
        public static final int DMParentView_idType = 10071;
        /**
         * The same attribute name under another prefix is a different constant. DashLineView_color
         * is 10072, while DrawerArrowToggle_color is 10090.
         */
        public static final int DashLineView_color = 10072;
        public static final int DashLineView_dashwidth = 10073;
        public static final int DashLineView_height = 10074;
        public static final int DashLineView_width = 10075;
        public static final int DayNightMode_dayNightBackgroundAttr = 10076;
        public static final int DayNightMode_dayNightBackgroundDrawableAttr = 10077;
        public static final int DayNightMode_dayNightOneTextColorAttr = 10078;
        public static final int DayNightMode_dayNightThreeTextColorAttr = 10079;
        public static final int DayNightMode_dayNightTwoTextColorAttr = 10080;
        public static final int DetailViewFlipper_animDuration = 10081;
        public static final int DetailViewFlipper_count = 10082;
        public static final int DetailViewFlipper_interval = 10083;
        public static final int DetailViewFlipper_isFlippingLessCount = 10084;
        public static final int DetailViewFlipper_isSetAnimDuration = 10085;
        public static final int DetailViewFlipper_isSingleLine = 10086;
        public static final int DrawerArrowToggle_arrowHeadLength = 10087;
        public static final int DrawerArrowToggle_arrowShaftLength = 10088;
        public static final int DrawerArrowToggle_barLength = 10089;
        public static final int DrawerArrowToggle_color = 10090;
        public static final int DrawerArrowToggle_drawableSize = 10091;
        public static final int DrawerArrowToggle_gapBetweenBars = 10092;
        public static final int DrawerArrowToggle_spinBars = 10093;
        public static final int DrawerArrowToggle_thickness = 10094;
        /**
         * These 17 entries run 10095 to 10111 in name order, ending just below the
         * ExtendedFloatingActionButton group at 10112.
         */
        public static final int EasyCountDownTextureView_easyCountBackgroundColor = 10095;
        public static final int EasyCountDownTextureView_easyCountColonColor = 10096;
        public static final int EasyCountDownTextureView_easyCountColonSize = 10097;
        public static final int EasyCountDownTextureView_easyCountColonStroke = 10098;
        public static final int EasyCountDownTextureView_easyCountHour = 10099;
        public static final int EasyCountDownTextureView_easyCountMinute = 10100;
        public static final int EasyCountDownTextureView_easyCountRectBorderColor = 10101;
        public static final int EasyCountDownTextureView_easyCountRectBorderSize = 10102;
        public static final int EasyCountDownTextureView_easyCountRectBorderStroke = 10103;
        public static final int EasyCountDownTextureView_easyCountRectHeight = 10104;
        public static final int EasyCountDownTextureView_easyCountRectRadius = 10105;
        public static final int EasyCountDownTextureView_easyCountRectSpacing = 10106;
        public static final int EasyCountDownTextureView_easyCountRectWidth = 10107;
        public static final int EasyCountDownTextureView_easyCountSecond = 10108;
        public static final int EasyCountDownTextureView_easyCountTimeColor = 10109;
        public static final int EasyCountDownTextureView_easyCountTimeSize = 10110;
        public static final int EasyCountDownTextureView_easyCountTimeStroke = 10111;
        /**
         * The two Behavior_Layout entries, 10118 and 10119, come first in the listing but are
         * numbered after the six plain ExtendedFloatingActionButton entries, which run 10112 to
         * 10117.
         */
        public static final int ExtendedFloatingActionButton_Behavior_Layout_behavior_autoHide = 10118;
        public static final int ExtendedFloatingActionButton_Behavior_Layout_behavior_autoShrink = 10119;
        public static final int ExtendedFloatingActionButton_collapsedSize = 10112;
        /**
         * ExtendedFloatingActionButton_elevation (10113) and FloatingActionButton_elevation
         * (10124) are distinct values. Only the one whose prefix matches the group being read
         * refers to that group's attribute.
         */
        public static final int ExtendedFloatingActionButton_elevation = 10113;
        public static final int ExtendedFloatingActionButton_extendMotionSpec = 10114;
        public static final int ExtendedFloatingActionButton_hideMotionSpec = 10115;
        public static final int ExtendedFloatingActionButton_showMotionSpec = 10116;
        public static final int ExtendedFloatingActionButton_shrinkMotionSpec = 10117;
        /**
         * behavior_autoHide takes 10137, the last number of the FloatingActionButton range 10120
         * to 10137, not the first.
         */
        public static final int FloatingActionButton_Behavior_Layout_behavior_autoHide = 10137;
        public static final int FloatingActionButton_android_enabled = 10120;
        public static final int FloatingActionButton_backgroundTint = 10121;
        public static final int FloatingActionButton_backgroundTintMode = 10122;
        public static final int FloatingActionButton_borderWidth = 10123;
        public static final int FloatingActionButton_elevation = 10124;
        public static final int FloatingActionButton_ensureMinTouchTargetSize = 10125;
        public static final int FloatingActionButton_fabCustomSize = 10126;
        public static final int FloatingActionButton_fabSize = 10127;
        public static final int FloatingActionButton_hideMotionSpec = 10128;
        public static final int FloatingActionButton_hoveredFocusedTranslationZ = 10129;
        public static final int FloatingActionButton_maxImageSize = 10130;
        public static final int FloatingActionButton_pressedTranslationZ = 10131;
        public static final int FloatingActionButton_rippleColor = 10132;
        public static final int FloatingActionButton_shapeAppearance = 10133;
        public static final int FloatingActionButton_shapeAppearanceOverlay = 10134;
        public static final int FloatingActionButton_showMotionSpec = 10135;
        public static final int FloatingActionButton_useCompatPadding = 10136;
        /**
         * FlowLayout covers 10138 to 10149 in name order. itemSpacing and lineSpacing come last,
         * after the fl-prefixed entries.
         */
        public static final int FlowLayout_flChildSpacing = 10138;
        public static final int FlowLayout_flChildSpacingForLastRow = 10139;
        public static final int FlowLayout_flFlow = 10140;
        public static final int FlowLayout_flGravity = 10141;
        public static final int FlowLayout_flIsExpand = 10142;
        public static final int FlowLayout_flMaxRows = 10143;
        public static final int FlowLayout_flMinChildSpacing = 10144;
        public static final int FlowLayout_flRowSpacing = 10145;
        public static final int FlowLayout_flRowVerticalGravity = 10146;
        public static final int FlowLayout_flRtl = 10147;
        public static final int FlowLayout_itemSpacing = 10148;
        public static final int FlowLayout_lineSpacing = 10149;
        /**
         * FontFamily covers 10150 to 10155 in name order. It sits directly below FontFamilyFont,
         * which starts at 10156.
         */
        public static final int FontFamily_fontProviderAuthority = 10150;
        public static final int FontFamily_fontProviderCerts = 10151;
        public static final int FontFamily_fontProviderFetchStrategy = 10152;
        public static final int FontFamily_fontProviderFetchTimeout = 10153;
        public static final int FontFamily_fontProviderPackage = 10154;
        public static final int FontFamily_fontProviderQuery = 10155;
        /**
         * Here the numbers follow a different order from the names. android_font is 10156,
         * android_fontWeight 10157, android_fontStyle 10158, android_ttcIndex 10159 and
         * android_fontVariationSettings 10160. After those, the unprefixed entries take 10161 to
         * 10165. android_font (10156) and font (10161) are separate constants, as are the other
         * four android_/plain pairs, so each pair needs the right one.
         */
        public static final int FontFamilyFont_android_font = 10156;
        public static final int FontFamilyFont_android_fontStyle = 10158;
        public static final int FontFamilyFont_android_fontVariationSettings = 10160;
        public static final int FontFamilyFont_android_fontWeight = 10157;
        public static final int FontFamilyFont_android_ttcIndex = 10159;
        public static final int FontFamilyFont_font = 10161;
        public static final int FontFamilyFont_fontStyle = 10162;
        public static final int FontFamilyFont_fontVariationSettings = 10163;
        public static final int FontFamilyFont_fontWeight = 10164;
        public static final int FontFamilyFont_ttcIndex = 10165;
        /**
         * android_foreground is 10166, android_foregroundGravity 10167 and foregroundInsidePadding
         * 10168, so the android_ entries come first here in both name and number.
         */
        public static final int ForegroundLinearLayout_android_foreground = 10166;
        public static final int ForegroundLinearLayout_android_foregroundGravity = 10167;
        public static final int ForegroundLinearLayout_foregroundInsidePadding = 10168;
        /**
         * android_name is 10169 yet appears after android_id at 10170, so values cannot be assumed
         * to rise down the page.
         */
        public static final int Fragment_android_id = 10170;
        public static final int Fragment_android_name = 10169;
        public static final int Fragment_android_tag = 10171;
        /**
         * The two FragmentContainerView entries, 10172 and 10173, follow straight on from
         * Fragment_android_tag at 10171.
         */
        public static final int FragmentContainerView_android_name = 10172;
        public static final int FragmentContainerView_android_tag = 10173;
        /**
         * FreeActionGuide_type (10174) and GifImageView_auto_play (10175) are each the only entry
         * of their group.
         */
        public static final int FreeActionGuide_type = 10174;
        public static final int GifImageView_auto_play = 10175;
        /**
         * GradientColor values do not follow the names. startColor is 10176, endColor 10177, type
         * 10178 and centerX 10179. centerColor, at 10183, falls between tileMode (10182) and
         * startX (10184), and endY ends the run at 10187.
         */
        public static final int GradientColor_android_centerColor = 10183;
        public static final int GradientColor_android_centerX = 10179;
        public static final int GradientColor_android_centerY = 10180;
        public static final int GradientColor_android_endColor = 10177;
        public static final int GradientColor_android_endX = 10186;
        public static final int GradientColor_android_endY = 10187;
        public static final int GradientColor_android_gradientRadius = 10181;
        public static final int GradientColor_android_startColor = 10176;
        public static final int GradientColor_android_startX = 10184;
        public static final int GradientColor_android_startY = 10185;
        public static final int GradientColor_android_tileMode = 10182;
        public static final int GradientColor_android_type = 10178;
        /**
         * android_color is 10188 and android_offset 10189, directly after the last GradientColor
         * value, 10187.
         */
        public static final int GradientColorItem_android_color = 10188;
        public static final int GradientColorItem_android_offset = 10189;
        /**
         * H5TabLayout holds the seven highest values in the class, 10190 to 10196, in name order.
         */
        public static final int H5TabLayout_tabBackground = 10190;
        public static final int H5TabLayout_tabIndicatorColor = 10191;
        public static final int H5TabLayout_tabIndicatorHeight = 10192;
        public static final int H5TabLayout_tabIndicatorScrollable = 10193;
        public static final int H5TabLayout_tabMaxWidth = 10194;
        public static final int H5TabLayout_tabMinWidth = 10195;
        public static final int H5TabLayout_tabPadding = 10196;
    }
}
