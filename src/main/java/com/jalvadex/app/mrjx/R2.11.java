package com.jalvadex.app.mrjx;

/**
 * Every field below is a static final int with a literal value, so each is a compile-time
 * constant. Java copies the number into any class that uses it when that class is compiled.
 * Changing a value here has no effect on already-compiled users until they are rebuilt, and the
 * fields can serve as switch case labels and annotation values.
 */
public final class R2 {

    /**
     * Holds 489 entries numbered 133 through 621 with no gaps or repeats, in strict ASCII order of
     * the field names. Adding or removing one name shifts the value of every name that sorts after
     * it. For example, a new name between alpha (193) and alphabeticModifiers (194) would take 194
     * and push the last entry from 621 to 622.
     */
    public static final class attr {
        /**
         * Uppercase letters sort before lowercase ones in ASCII, so MAX_HEIGHT takes the lowest
         * value in this group. It has no relation to album_maxHeight (187), which is a separate
         * field.
         */
        public static final int MAX_HEIGHT = 133;
        public static final int PagerIndicatorStyle = 134;
        public static final int QMUIButtonStyle = 135;
        public static final int QMUICommonListItemViewStyle = 136;
        public static final int QMUIGroupListSectionViewStyle = 137;
        public static final int QMUILoadingStyle = 138;
        public static final int QMUIPullLayoutStyle = 139;
        public static final int QMUIPullLoadMoreStyle = 140;
        public static final int QMUIPullRefreshLayoutStyle = 141;
        public static final int QMUIQQFaceStyle = 142;
        public static final int QMUIRadiusImageViewStyle = 143;
        public static final int QMUISeekBarStyle = 144;
        public static final int QMUISliderStyle = 145;
        public static final int QMUISliderThumbStyle = 146;
        public static final int QMUITabSegmentStyle = 147;
        public static final int QMUITipNewStyle = 148;
        public static final int QMUITipPointStyle = 149;
        public static final int QMUITopBarStyle = 150;
        /**
         * SliderStyle is the last name starting with an uppercase letter, ending that run at 151.
         * Numbering continues without a break into the lowercase names, which begin at 152.
         */
        public static final int SliderStyle = 151;
        public static final int actionBarDivider = 152;
        public static final int actionBarItemBackground = 153;
        public static final int actionBarPopupTheme = 154;
        public static final int actionBarSize = 155;
        public static final int actionBarSplitStyle = 156;
        public static final int actionBarStyle = 157;
        public static final int actionBarTabBarStyle = 158;
        public static final int actionBarTabStyle = 159;
        public static final int actionBarTabTextStyle = 160;
        public static final int actionBarTheme = 161;
        public static final int actionBarWidgetTheme = 162;
        public static final int actionButtonStyle = 163;
        public static final int actionDropDownStyle = 164;
        public static final int actionLayout = 165;
        public static final int actionMenuTextAppearance = 166;
        public static final int actionMenuTextColor = 167;
        public static final int actionModeBackground = 168;
        public static final int actionModeCloseButtonStyle = 169;
        public static final int actionModeCloseDrawable = 170;
        public static final int actionModeCopyDrawable = 171;
        public static final int actionModeCutDrawable = 172;
        public static final int actionModeFindDrawable = 173;
        public static final int actionModePasteDrawable = 174;
        public static final int actionModePopupWindowStyle = 175;
        public static final int actionModeSelectAllDrawable = 176;
        public static final int actionModeShareDrawable = 177;
        public static final int actionModeSplitBackground = 178;
        public static final int actionModeStyle = 179;
        public static final int actionModeWebSearchDrawable = 180;
        public static final int actionOverflowButtonStyle = 181;
        public static final int actionOverflowMenuStyle = 182;
        public static final int actionProviderClass = 183;
        public static final int actionTextColorAlpha = 184;
        public static final int actionViewClass = 185;
        public static final int activityChooserViewStyle = 186;
        /**
         * The underscore here is compared like any other character. album_maxHeight sorts before
         * alertDialogButtonGroupStyle because 'b' comes before 'e'.
         */
        public static final int album_maxHeight = 187;
        public static final int alertDialogButtonGroupStyle = 188;
        public static final int alertDialogCenterButtons = 189;
        public static final int alertDialogStyle = 190;
        public static final int alertDialogTheme = 191;
        public static final int allowStacking = 192;
        public static final int alpha = 193;
        public static final int alphabeticModifiers = 194;
        public static final int altSrc = 195;
        public static final int angle = 196;
        public static final int animDuration = 197;
        public static final int animate_relativeTo = 198;
        public static final int animationMode = 199;
        public static final int appBarLayoutStyle = 200;
        public static final int applyMotionScene = 201;
        public static final int arcMode = 202;
        public static final int arrowHeadLength = 203;
        public static final int arrowShaftLength = 204;
        public static final int attributeName = 205;
        public static final int autoCompleteTextViewStyle = 206;
        public static final int autoSizeMaxTextSize = 207;
        public static final int autoSizeMinTextSize = 208;
        public static final int autoSizePresetSizes = 209;
        public static final int autoSizeStepGranularity = 210;
        public static final int autoSizeTextType = 211;
        public static final int autoTransition = 212;
        /**
         * The underscore (95) sorts after uppercase 'T' (84), so autoTransition comes before
         * auto_cycle. Likewise, the underscore sorts before lowercase letters, which puts
         * auto_cycle before auto_play.
         */
        public static final int auto_cycle = 213;
        public static final int auto_play = 214;
        public static final int auto_start = 215;
        public static final int background = 216;
        public static final int backgroundColor = 217;
        public static final int backgroundInsetBottom = 218;
        public static final int backgroundInsetEnd = 219;
        public static final int backgroundInsetStart = 220;
        public static final int backgroundInsetTop = 221;
        public static final int backgroundOverlayColorAlpha = 222;
        public static final int backgroundSplit = 223;
        public static final int backgroundStacked = 224;
        public static final int backgroundTint = 225;
        public static final int backgroundTintMode = 226;
        public static final int badgeGravity = 227;
        public static final int badgeStyle = 228;
        public static final int badgeTextColor = 229;
        public static final int barLength = 230;
        public static final int barWeight = 231;
        public static final int barrierAllowsGoneWidgets = 232;
        public static final int barrierDirection = 233;
        public static final int barrierMargin = 234;
        public static final int base_alpha = 235;
        public static final int bc_circle_border_color = 236;
        public static final int bc_circle_border_overlay = 237;
        public static final int bc_circle_border_width = 238;
        public static final int bc_circle_fill_color = 239;
        public static final int behavior_autoHide = 240;
        public static final int behavior_autoShrink = 241;
        public static final int behavior_draggable = 242;
        public static final int behavior_expandedOffset = 243;
        public static final int behavior_fitToContents = 244;
        public static final int behavior_halfExpandedRatio = 245;
        public static final int behavior_hideable = 246;
        public static final int behavior_overlapTop = 247;
        public static final int behavior_peekHeight = 248;
        public static final int behavior_saveFlags = 249;
        public static final int behavior_skipCollapsed = 250;
        public static final int borderWidth = 251;
        public static final int borderlessButtonStyle = 252;
        public static final int bottomAppBarStyle = 253;
        public static final int bottomNavigationStyle = 254;
        public static final int bottomSheetDialogTheme = 255;
        public static final int bottomSheetStyle = 256;
        public static final int boxBackgroundColor = 257;
        public static final int boxBackgroundMode = 258;
        public static final int boxCollapsedPaddingTop = 259;
        public static final int boxCornerRadiusBottomEnd = 260;
        public static final int boxCornerRadiusBottomStart = 261;
        public static final int boxCornerRadiusTopEnd = 262;
        public static final int boxCornerRadiusTopStart = 263;
        public static final int boxStrokeColor = 264;
        public static final int boxStrokeErrorColor = 265;
        public static final int boxStrokeWidth = 266;
        public static final int boxStrokeWidthFocused = 267;
        public static final int brightness = 268;
        public static final int buttonBarButtonStyle = 269;
        public static final int buttonBarNegativeButtonStyle = 270;
        public static final int buttonBarNeutralButtonStyle = 271;
        public static final int buttonBarPositiveButtonStyle = 272;
        public static final int buttonBarStyle = 273;
        public static final int buttonCompat = 274;
        public static final int buttonGravity = 275;
        public static final int buttonIconDimen = 276;
        public static final int buttonPanelSideLayout = 277;
        public static final int buttonStyle = 278;
        public static final int buttonStyleSmall = 279;
        public static final int buttonTint = 280;
        public static final int buttonTintMode = 281;
        public static final int cardBackgroundColor = 282;
        public static final int cardCornerRadius = 283;
        public static final int cardElevation = 284;
        public static final int cardForegroundColor = 285;
        public static final int cardMaxElevation = 286;
        public static final int cardPreventCornerOverlap = 287;
        public static final int cardUseCompatPadding = 288;
        public static final int cardViewStyle = 289;
        public static final int centreColor = 290;
        public static final int chainUseRtl = 291;
        public static final int checkboxStyle = 292;
        public static final int checkedButton = 293;
        public static final int checkedChip = 294;
        public static final int checkedIcon = 295;
        public static final int checkedIconEnabled = 296;
        public static final int checkedIconMargin = 297;
        public static final int checkedIconSize = 298;
        public static final int checkedIconTint = 299;
        public static final int checkedIconVisible = 300;
        public static final int checkedTextViewStyle = 301;
        public static final int chipBackgroundColor = 302;
        public static final int chipCornerRadius = 303;
        public static final int chipEndPadding = 304;
        public static final int chipGroupStyle = 305;
        public static final int chipIcon = 306;
        public static final int chipIconEnabled = 307;
        public static final int chipIconSize = 308;
        public static final int chipIconTint = 309;
        public static final int chipIconVisible = 310;
        public static final int chipMinHeight = 311;
        public static final int chipMinTouchTargetSize = 312;
        public static final int chipSpacing = 313;
        public static final int chipSpacingHorizontal = 314;
        public static final int chipSpacingVertical = 315;
        public static final int chipStandaloneStyle = 316;
        public static final int chipStartPadding = 317;
        public static final int chipStrokeColor = 318;
        public static final int chipStrokeWidth = 319;
        public static final int chipStyle = 320;
        public static final int chipSurfaceColor = 321;
        public static final int ci_animator = 322;
        public static final int ci_animator_reverse = 323;
        public static final int ci_drawable = 324;
        public static final int ci_drawable_selected = 325;
        public static final int ci_drawable_unselected = 326;
        public static final int ci_gravity = 327;
        public static final int ci_height = 328;
        public static final int ci_margin = 329;
        public static final int ci_orientation = 330;
        public static final int ci_width = 331;
        public static final int circleBgColor = 332;
        public static final int circleEndColor = 333;
        public static final int circleIsGradient = 334;
        public static final int circleProgressColor = 335;
        public static final int circleRadius = 336;
        public static final int circleStartColor = 337;
        public static final int circularProgressIndicatorStyle = 338;
        public static final int clickAction = 339;
        public static final int clockFaceBackgroundColor = 340;
        public static final int clockHandColor = 341;
        public static final int clockIcon = 342;
        public static final int clockNumberTextColor = 343;
        public static final int closeIcon = 344;
        public static final int closeIconEnabled = 345;
        public static final int closeIconEndPadding = 346;
        public static final int closeIconSize = 347;
        public static final int closeIconStartPadding = 348;
        public static final int closeIconTint = 349;
        public static final int closeIconVisible = 350;
        public static final int closeItemLayout = 351;
        public static final int cn_circle_color = 352;
        public static final int cn_circle_radius = 353;
        public static final int cn_txt_color = 354;
        public static final int cn_txt_size = 355;
        public static final int cn_txt_value = 356;
        public static final int collapseContentDescription = 357;
        public static final int collapseIcon = 358;
        public static final int collapsedSize = 359;
        public static final int collapsedTitleGravity = 360;
        public static final int collapsedTitleTextAppearance = 361;
        public static final int collapsingToolbarLayoutStyle = 362;
        /**
         * Inside attr, the simple name color means this int field, not the nested class R2.color.
         * A variable obscures a type of the same name in an expression, so code placed in this
         * class must write R2.color to reach the colors.
         */
        public static final int color = 363;
        public static final int colorAccent = 364;
        public static final int colorBackgroundFloating = 365;
        public static final int colorButtonNormal = 366;
        public static final int colorControlActivated = 367;
        public static final int colorControlHighlight = 368;
        public static final int colorControlNormal = 369;
        public static final int colorError = 370;
        public static final int colorOnBackground = 371;
        public static final int colorOnError = 372;
        public static final int colorOnPrimary = 373;
        public static final int colorOnPrimarySurface = 374;
        public static final int colorOnSecondary = 375;
        public static final int colorOnSurface = 376;
        public static final int colorPrimary = 377;
        public static final int colorPrimaryDark = 378;
        public static final int colorPrimarySurface = 379;
        public static final int colorPrimaryVariant = 380;
        public static final int colorSecondary = 381;
        public static final int colorSecondaryVariant = 382;
        public static final int colorSurface = 383;
        public static final int colorSwitchThumbNormal = 384;
        public static final int commitIcon = 385;
        public static final int connectingLineColor = 386;
        public static final int connectingLineWeight = 387;
        public static final int constraintSet = 388;
        public static final int constraintSetEnd = 389;
        public static final int constraintSetStart = 390;
        /**
         * constraint_referenced_ids comes before constraints because '_' (95) sorts before 's'
         * (115).
         */
        public static final int constraint_referenced_ids = 391;
        public static final int constraints = 392;
        public static final int content = 393;
        public static final int contentDescription = 394;
        public static final int contentInsetEnd = 395;
        public static final int contentInsetEndWithActions = 396;
        public static final int contentInsetLeft = 397;
        public static final int contentInsetRight = 398;
        public static final int contentInsetStart = 399;
        public static final int contentInsetStartWithNavigation = 400;
        public static final int contentPadding = 401;
        public static final int contentPaddingBottom = 402;
        public static final int contentPaddingEnd = 403;
        public static final int contentPaddingLeft = 404;
        public static final int contentPaddingRight = 405;
        public static final int contentPaddingStart = 406;
        public static final int contentPaddingTop = 407;
        public static final int contentScrim = 408;
        public static final int contentViewId = 409;
        public static final int contrast = 410;
        public static final int controlBackground = 411;
        public static final int coordinatorLayoutStyle = 412;
        public static final int cornerFamily = 413;
        public static final int cornerFamilyBottomLeft = 414;
        public static final int cornerFamilyBottomRight = 415;
        public static final int cornerFamilyTopLeft = 416;
        public static final int cornerFamilyTopRight = 417;
        public static final int cornerRadius = 418;
        public static final int cornerSize = 419;
        public static final int cornerSizeBottomLeft = 420;
        public static final int cornerSizeBottomRight = 421;
        public static final int cornerSizeTopLeft = 422;
        public static final int cornerSizeTopRight = 423;
        /**
         * count is an ordinary entry in this group and does not hold the number of entries.
         */
        public static final int count = 424;
        public static final int counterEnabled = 425;
        public static final int counterMaxLength = 426;
        public static final int counterOverflowTextAppearance = 427;
        public static final int counterOverflowTextColor = 428;
        public static final int counterTextAppearance = 429;
        public static final int counterTextColor = 430;
        public static final int cradius = 431;
        public static final int crossfade = 432;
        public static final int currentState = 433;
        public static final int curveFit = 434;
        public static final int customBoolean = 435;
        public static final int customColorDrawableValue = 436;
        public static final int customColorValue = 437;
        public static final int customDimension = 438;
        public static final int customFloatValue = 439;
        public static final int customIntegerValue = 440;
        public static final int customNavigationLayout = 441;
        public static final int customPixelDimension = 442;
        public static final int customStringValue = 443;
        public static final int dashwidth = 444;
        public static final int dayInvalidStyle = 445;
        public static final int dayNightBackground = 446;
        public static final int dayNightBackgroundAttr = 447;
        public static final int dayNightBackgroundDrawable = 448;
        public static final int dayNightBackgroundDrawableAttr = 449;
        public static final int dayNightOneTextColor = 450;
        public static final int dayNightOneTextColorAttr = 451;
        public static final int dayNightThreeTextColor = 452;
        public static final int dayNightThreeTextColorAttr = 453;
        public static final int dayNightTwoTextColor = 454;
        public static final int dayNightTwoTextColorAttr = 455;
        public static final int daySelectedStyle = 456;
        public static final int dayStyle = 457;
        public static final int dayTodayStyle = 458;
        public static final int defaultDuration = 459;
        public static final int defaultQueryHint = 460;
        public static final int defaultState = 461;
        public static final int deltaPolarAngle = 462;
        public static final int deltaPolarRadius = 463;
        public static final int deriveConstraintsFrom = 464;
        public static final int dialogCornerRadius = 465;
        public static final int dialogPreferredPadding = 466;
        public static final int dialogTheme = 467;
        public static final int displayOptions = 468;
        public static final int divider = 469;
        public static final int dividerHorizontal = 470;
        public static final int dividerPadding = 471;
        public static final int dividerVertical = 472;
        public static final int dm_duration = 473;
        public static final int dm_interval = 474;
        public static final int dotColor = 475;
        public static final int dragDirection = 476;
        public static final int dragEdge = 477;
        public static final int dragScale = 478;
        public static final int dragThreshold = 479;
        public static final int drawPath = 480;
        public static final int drawableBottomCompat = 481;
        public static final int drawableEndCompat = 482;
        public static final int drawableLeftCompat = 483;
        public static final int drawableRightCompat = 484;
        public static final int drawableSize = 485;
        public static final int drawableStartCompat = 486;
        public static final int drawableTint = 487;
        public static final int drawableTintMode = 488;
        public static final int drawableTopCompat = 489;
        public static final int drawerArrowStyle = 490;
        public static final int dropDownListViewStyle = 491;
        public static final int dropdownListPreferredItemHeight = 492;
        public static final int dropoff = 493;
        public static final int duration = 494;
        public static final int easyCountBackgroundColor = 495;
        public static final int easyCountColonColor = 496;
        public static final int easyCountColonSize = 497;
        public static final int easyCountColonStroke = 498;
        public static final int easyCountHour = 499;
        public static final int easyCountMinute = 500;
        public static final int easyCountRectBorderColor = 501;
        public static final int easyCountRectBorderSize = 502;
        public static final int easyCountRectBorderStroke = 503;
        public static final int easyCountRectHeight = 504;
        public static final int easyCountRectRadius = 505;
        public static final int easyCountRectSpacing = 506;
        public static final int easyCountRectWidth = 507;
        public static final int easyCountSecond = 508;
        public static final int easyCountTimeColor = 509;
        public static final int easyCountTimeSize = 510;
        public static final int easyCountTimeStroke = 511;
        public static final int editBarColor = 512;
        public static final int editTextBackground = 513;
        public static final int editTextColor = 514;
        public static final int editTextStyle = 515;
        public static final int elevation = 516;
        public static final int elevationOverlayColor = 517;
        public static final int elevationOverlayEnabled = 518;
        public static final int enableAudioFocus = 519;
        public static final int endIconCheckable = 520;
        public static final int endIconContentDescription = 521;
        public static final int endIconDrawable = 522;
        public static final int endIconMode = 523;
        public static final int endIconTint = 524;
        public static final int endIconTintMode = 525;
        public static final int enforceMaterialTheme = 526;
        public static final int enforceTextAppearance = 527;
        public static final int ensureMinTouchTargetSize = 528;
        public static final int errorContentDescription = 529;
        public static final int errorEnabled = 530;
        public static final int errorIconDrawable = 531;
        public static final int errorIconTint = 532;
        public static final int errorIconTintMode = 533;
        public static final int errorTextAppearance = 534;
        public static final int errorTextColor = 535;
        public static final int expandActivityOverflowButtonDrawable = 536;
        public static final int expanded = 537;
        public static final int expandedHintEnabled = 538;
        public static final int expandedTitleGravity = 539;
        public static final int expandedTitleMargin = 540;
        public static final int expandedTitleMarginBottom = 541;
        public static final int expandedTitleMarginEnd = 542;
        public static final int expandedTitleMarginStart = 543;
        public static final int expandedTitleMarginTop = 544;
        public static final int expandedTitleTextAppearance = 545;
        public static final int extendMotionSpec = 546;
        public static final int extendedFloatingActionButtonStyle = 547;
        public static final int fabAlignmentMode = 548;
        public static final int fabAnimationMode = 549;
        public static final int fabCradleMargin = 550;
        public static final int fabCradleRoundedCornerRadius = 551;
        public static final int fabCradleVerticalOffset = 552;
        public static final int fabCustomSize = 553;
        public static final int fabSize = 554;
        public static final int fastScrollEnabled = 555;
        public static final int fastScrollHorizontalThumbDrawable = 556;
        public static final int fastScrollHorizontalTrackDrawable = 557;
        public static final int fastScrollVerticalThumbDrawable = 558;
        public static final int fastScrollVerticalTrackDrawable = 559;
        public static final int fill_color = 560;
        public static final int firstBaselineToTopHeight = 561;
        public static final int fixed_height = 562;
        public static final int fixed_width = 563;
        public static final int flChildSpacing = 564;
        public static final int flChildSpacingForLastRow = 565;
        public static final int flFlow = 566;
        public static final int flGravity = 567;
        public static final int flIsExpand = 568;
        public static final int flMaxRows = 569;
        public static final int flMinChildSpacing = 570;
        public static final int flRowSpacing = 571;
        public static final int flRowVerticalGravity = 572;
        public static final int flRtl = 573;
        public static final int flingVelocity = 574;
        public static final int floatingActionButtonStyle = 575;
        public static final int flow_firstHorizontalBias = 576;
        public static final int flow_firstHorizontalStyle = 577;
        public static final int flow_firstVerticalBias = 578;
        public static final int flow_firstVerticalStyle = 579;
        public static final int flow_horizontalAlign = 580;
        public static final int flow_horizontalBias = 581;
        public static final int flow_horizontalGap = 582;
        public static final int flow_horizontalStyle = 583;
        public static final int flow_lastHorizontalBias = 584;
        public static final int flow_lastHorizontalStyle = 585;
        public static final int flow_lastVerticalBias = 586;
        public static final int flow_lastVerticalStyle = 587;
        public static final int flow_maxElementsWrap = 588;
        public static final int flow_padding = 589;
        public static final int flow_verticalAlign = 590;
        public static final int flow_verticalBias = 591;
        public static final int flow_verticalGap = 592;
        public static final int flow_verticalStyle = 593;
        public static final int flow_wrapMode = 594;
        public static final int font = 595;
        public static final int fontFamily = 596;
        public static final int fontProviderAuthority = 597;
        public static final int fontProviderCerts = 598;
        public static final int fontProviderFetchStrategy = 599;
        public static final int fontProviderFetchTimeout = 600;
        public static final int fontProviderPackage = 601;
        public static final int fontProviderQuery = 602;
        public static final int fontStyle = 603;
        public static final int fontVariationSettings = 604;
        public static final int fontWeight = 605;
        /**
         * fontstyle and fontStyle (603) differ only in case. They are distinct identifiers with
         * distinct values, so merging or renaming one changes which number callers receive.
         */
        public static final int fontstyle = 606;
        public static final int foregroundInsidePadding = 607;
        public static final int framePosition = 608;
        public static final int gapBetweenBars = 609;
        public static final int gestureInsetBottomIgnored = 610;
        public static final int goIcon = 611;
        public static final int haloColor = 612;
        public static final int haloRadius = 613;
        public static final int hasShadow = 614;
        public static final int headerLayout = 615;
        public static final int height = 616;
        public static final int helperText = 617;
        public static final int helperTextEnabled = 618;
        public static final int helperTextTextAppearance = 619;
        public static final int helperTextTextColor = 620;
        /**
         * Last entry of attr. Its value, 621, equals 133 plus 489 minus 1, which confirms there
         * are no gaps in the run.
         */
        public static final int hideAnimationBehavior = 621;
    }

    /**
     * Holds 4 entries numbered 1828 through 1831, also consecutive and in ASCII name order. The
     * abc_ names therefore sort before mtrl_. Within this file, the range does not overlap attr
     * (133–621) or color (2306–2323), so a switch mixing values from these groups has no duplicate
     * case labels.
     */
    public static final class bool {
        /**
         * First of the four bool values. Inserting a name that sorts before this one would move
         * all four values up by one.
         */
        public static final int abc_action_bar_embed_tabs = 1828;
        public static final int abc_allow_stacked_button_bar = 1829;
        public static final int abc_config_actionMenuItemAllCaps = 1830;
        public static final int mtrl_btn_textappearance_all_caps = 1831;
    }

    /**
     * Holds 18 entries numbered 2306 through 2323, consecutive and in ASCII name order. The same
     * insertion rule as attr applies: a new name shifts every later value in this group by one.
     */
    public static final class color {
        /**
         * The lowest value in this group. Any name sorting before transparent would take 2306 and
         * move this entry to 2307.
         */
        public static final int transparent = 2306;
        public static final int triver_errorButtonBackgroud = 2307;
        public static final int triver_errorButtonColor = 2308;
        public static final int triver_errorIconColor = 2309;
        public static final int triver_errorSubTitleColor = 2310;
        public static final int triver_errorTitleColor = 2311;
        public static final int triver_progressBackground = 2312;
        public static final int triver_progressTextColor = 2313;
        public static final int triver_ringColor = 2314;
        public static final int wheel_divider_line_color = 2315;
        public static final int wheel_item_text_color_no_select = 2316;
        public static final int wheel_item_text_color_selected = 2317;
        /**
         * white comes between wheel_item_text_color_selected and windmill_A_orange because 'h' <
         * 'i' at the second character. It sorts after every wheel_ name because 'i' > 'e' at the
         * third character.
         */
        public static final int white = 2318;
        public static final int windmill_A_orange = 2319;
        public static final int yellow = 2320;
        public static final int zhm_bg = 2321;
        /**
         * ztc_red sorts before ztc_zhm_red because 'r' < 'z' after the shared ztc_ prefix. Both
         * sort after zhm_bg because 't' > 'h' at the second character.
         */
        public static final int ztc_red = 2322;
        /**
         * Last entry of color at 2323, which is 2306 plus 18 minus 1.
         */
        public static final int ztc_zhm_red = 2323;
    }
}
