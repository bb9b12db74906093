package com.jalvadex.app.mrjx;

/**
 * Every field below is a static final int with a constant initializer, so javac copies each value
 * into any class that reads it. A changed value reaches a caller only after that caller is
 * recompiled too. The class is final and holds no state.
 */
/**
 * Holds only constants. Every field is a static final int set from a literal, so each is a
 * compile-time constant. It may be used in annotation arguments and switch case labels, and its
 * value is copied into each class that reads it. Changing a number here has no effect on
 * already-compiled users until they are rebuilt.
 */
/**
 * This class holds only int constants, so reading a field needs no instance or setup.
 */
/**
 * Holds resource identifiers as compile-time constants. Every field is static final int with a
 * literal value, so javac copies the number into each class that reads it. A changed value reaches
 * a caller only after that caller is recompiled as well.
 */
/**
 * Holds only int constants. Each is a constant expression, so it can appear in switch case labels
 * and annotation arguments. Java copies the value into every class that reads it, so a changed
 * number only reaches a reader once that reader is recompiled.
 */
/**
 * Holds int constants grouped into nested classes. Every field is static final with a literal
 * initializer, so each is a compile-time constant. javac copies the value into any class that
 * reads it, so a change here only reaches callers once they are recompiled.
 */
/**
 * Holder for integer constants addressed as R2.style.NAME. Every field below is a static final int
 * set from a literal, so each is a compile-time constant. The compiler copies the number into
 * every class that reads it, which lets these names appear in annotation arguments and in switch
 * case labels. It also means changing a number here does nothing for callers already compiled
 * until they are recompiled too.
 */
/**
 * Every member here is a public static final int with a literal initializer, so each is a
 * compile-time constant. Java copies such values into any class that reads them, so a class
 * compiled against an old value keeps using it until that class is recompiled too.
 */
/**
 * Holds int identifiers grouped by resource kind, one nested class per kind. Every field is static
 * final with a literal initializer, so each one is a compile-time constant. The Java compiler
 * copies the number into every class that reads it. After a value changes here, every user must be
 * recompiled, or it keeps the old number. Being constant expressions, these fields can also appear
 * in switch case labels and annotation arguments. Neither the outer class nor the nested classes
 * can be subclassed.
 */
/**
 * Every field below is a static final int set from a literal, so each is a compile-time constant.
 * javac copies the number into every class that reads it instead of loading it from here. After
 * editing a value, every class that uses it must be recompiled, or it keeps the old number.
 * Because they are constants, these fields are accepted as annotation element values and as switch
 * case labels, where a non-constant int would not compile.
 */
/**
 * Every field below is a static final int with a literal value, so each is a compile-time
 * constant. Java copies the number into any class that uses it when that class is compiled.
 * Changing a value here has no effect on already-compiled users until they are rebuilt, and the
 * fields can serve as switch case labels and annotation values.
 */
/**
 * Every field is a static final int set from a literal, so the Java compiler copies the number
 * into each class that reads it instead of looking the field up at run time. Changing a value here
 * does nothing for already compiled callers until they are rebuilt. Because these are constant
 * expressions, they can also serve as annotation element values and switch case labels.
 */
public final class R2 {
  /**
   * No two values in this class are equal, and together they run upward from 9195. Because they
   * are constant expressions, the fields can be used as switch case labels and annotation
   * arguments. Two fields with the same value in one switch would fail to compile with a duplicate
   * case label.
   */
    /**
     * No two fields in this class share a value: Constraint covers 9699 to 9807, and the remaining
     * groups run unbroken from 9959 to 10196. Any mix of these constants can therefore sit in one
     * switch statement without a duplicate case label. Keep new values distinct to preserve that.
     */
    /**
     * All values in this class are distinct and together fill 10558 through 10854 with no gap, one
     * name per number (10854 - 10558 + 1 = 297 entries). Reusing a number would make two names
     * indistinguishable to any code that compares or switches on them.
     */
    /**
     * These fields are constant expressions, so they can serve as case labels and as annotation
     * element values, which a non-final or computed field could not. Each name joins an owner
     * prefix and an attribute name. The owner prefix is part of the identity: the same attribute
     * under two owners gets two different values.
     */
    /**
     * Each name is a group and an attribute joined by an underscore. Declaration order does not
     * match numeric order in several groups, so always look a value up by its name. Never work it
     * out from its position or from its neighbours.
     */
    /**
     * Every value here is at least 11471, and every value in style is at most 8453, so the two
     * groups share no number. Keep the ranges apart if an entry is added, or a value from one
     * group could be taken for the other.
     */
  public static final class styleable {
    /**
     * <p>
     * android:layout_gravity
     * </p>
     */
    public static final int ActionBarLayout_android_layout_gravity = 9224;
    /**
     * ActionBar holds 9195 to 9223 and follows the alphabetical order of the suffix, from
     * background up to titleTextStyle. It sits below ActionBarLayout's 9224 even though
     * ActionBarLayout is declared first. Values follow the sorted group name, not the position in
     * this file.
     */
    public static final int ActionBar_background = 9195;
    public static final int ActionBar_backgroundSplit = 9196;
    public static final int ActionBar_backgroundStacked = 9197;
    public static final int ActionBar_contentInsetEnd = 9198;
    public static final int ActionBar_contentInsetEndWithActions = 9199;
    public static final int ActionBar_contentInsetLeft = 9200;
    public static final int ActionBar_contentInsetRight = 9201;
    public static final int ActionBar_contentInsetStart = 9202;
    public static final int ActionBar_contentInsetStartWithNavigation = 9203;
    public static final int ActionBar_customNavigationLayout = 9204;
    public static final int ActionBar_displayOptions = 9205;
    public static final int ActionBar_divider = 9206;
    public static final int ActionBar_elevation = 9207;
    public static final int ActionBar_height = 9208;
    public static final int ActionBar_hideOnContentScroll = 9209;
    public static final int ActionBar_homeAsUpIndicator = 9210;
    public static final int ActionBar_homeLayout = 9211;
    public static final int ActionBar_icon = 9212;
    public static final int ActionBar_indeterminateProgressStyle = 9213;
    public static final int ActionBar_itemPadding = 9214;
    public static final int ActionBar_logo = 9215;
    public static final int ActionBar_navigationMode = 9216;
    public static final int ActionBar_popupTheme = 9217;
    public static final int ActionBar_progressBarPadding = 9218;
    public static final int ActionBar_progressBarStyle = 9219;
    public static final int ActionBar_subtitle = 9220;
    public static final int ActionBar_subtitleTextStyle = 9221;
    public static final int ActionBar_title = 9222;
    public static final int ActionBar_titleTextStyle = 9223;
    /**
     * <p>
     * android:minWidth
     * </p>
     */
    public static final int ActionMenuItemView_android_minWidth = 9225;
    /**
     * ActionMode takes 9226 to 9231, directly after ActionMenuItemView's single value 9225. Each
     * group's values are consecutive and never overlap a neighbouring group.
     */
    public static final int ActionMode_background = 9226;
    public static final int ActionMode_backgroundSplit = 9227;
    public static final int ActionMode_closeItemLayout = 9228;
    public static final int ActionMode_height = 9229;
    public static final int ActionMode_subtitleTextStyle = 9230;
    public static final int ActionMode_titleTextStyle = 9231;
    public static final int ActivityChooserView_expandActivityOverflowButtonDrawable = 9232;
    public static final int ActivityChooserView_initialActivityCount = 9233;
    /**
     * A group with one entry still gets its own value. Here that is 9234, between
     * ActivityChooserView's 9232 and 9233 and AlertDialog's first value, 9235.
     */
    public static final int Album_MaxHeightRecyclerView_album_maxHeight = 9234;
    /**
     * <p>
     * android:layout
     * </p>
     */
    public static final int AlertDialog_android_layout = 9235;
    /**
     * Within a group, entries prefixed android_ take the lowest values and the rest follow
     * alphabetically. AlertDialog_android_layout is 9235, so these six run from 9236 to 9242.
     */
    public static final int AlertDialog_buttonIconDimen = 9236;
    public static final int AlertDialog_buttonPanelSideLayout = 9237;
    public static final int AlertDialog_listItemLayout = 9238;
    public static final int AlertDialog_listLayout = 9239;
    public static final int AlertDialog_multiChoiceItemLayout = 9240;
    public static final int AlertDialog_showTitle = 9241;
    public static final int AlertDialog_singleChoiceItemLayout = 9242;
    /**
     * These eight run from 9243 to 9250 in alphabetical order of the suffix. That is why
     * scDividerWidth is first and scUnderLineStrokeWidth is last.
     */
    public static final int AliUserSmsCodeView_scDividerWidth = 9243;
    public static final int AliUserSmsCodeView_scNextUnderLineColor = 9244;
    public static final int AliUserSmsCodeView_scTextColor = 9245;
    public static final int AliUserSmsCodeView_scTextCount = 9246;
    public static final int AliUserSmsCodeView_scTextFont = 9247;
    public static final int AliUserSmsCodeView_scTextSize = 9248;
    public static final int AliUserSmsCodeView_scUnderLineColor = 9249;
    public static final int AliUserSmsCodeView_scUnderLineStrokeWidth = 9250;
    /**
     * <p>
     * android:dither
     * </p>
     */
    public static final int AnimatedStateListDrawableCompat_android_dither = 9251;
    /**
     * <p>
     * android:constantSize
     * </p>
     */
    public static final int AnimatedStateListDrawableCompat_android_constantSize = 9254;
    /**
     * <p>
     * android:enterFadeDuration
     * </p>
     */
    public static final int AnimatedStateListDrawableCompat_android_enterFadeDuration = 9255;
    /**
     * <p>
     * android:exitFadeDuration
     * </p>
     */
    public static final int AnimatedStateListDrawableCompat_android_exitFadeDuration = 9256;
    /**
     * <p>
     * android:variablePadding
     * </p>
     */
    public static final int AnimatedStateListDrawableCompat_android_variablePadding = 9253;
    /**
     * <p>
     * android:visible
     * </p>
     */
    public static final int AnimatedStateListDrawableCompat_android_visible = 9252;
    /**
     * <p>
     * android:drawable
     * </p>
     */
    public static final int AnimatedStateListDrawableItem_android_drawable = 9258;
    /**
     * <p>
     * android:id
     * </p>
     */
    public static final int AnimatedStateListDrawableItem_android_id = 9257;
    /**
     * <p>
     * android:drawable
     * </p>
     */
    public static final int AnimatedStateListDrawableTransition_android_drawable = 9259;
    /**
     * <p>
     * android:fromId
     * </p>
     */
    public static final int AnimatedStateListDrawableTransition_android_fromId = 9261;
    /**
     * <p>
     * android:reversible
     * </p>
     */
    public static final int AnimatedStateListDrawableTransition_android_reversible = 9262;
    /**
     * <p>
     * android:toId
     * </p>
     */
    public static final int AnimatedStateListDrawableTransition_android_toId = 9260;
    /**
     * These states are declared before AppBarLayout's own fields but numbered after them.
     * AppBarLayout holds 9263 to 9270, these hold 9271 to 9274, and AppBarLayout_Layout starts at
     * 9275. This matches an ordinal sort of the group names, where 'S' comes before '_'.
     */
    public static final int AppBarLayoutStates_state_collapsed = 9271;
    public static final int AppBarLayoutStates_state_collapsible = 9272;
    public static final int AppBarLayoutStates_state_liftable = 9273;
    public static final int AppBarLayoutStates_state_lifted = 9274;
    /**
     * The two Layout entries, 9275 and 9276, come after both AppBarLayout and AppBarLayoutStates,
     * as the ordering above requires.
     */
    public static final int AppBarLayout_Layout_layout_scrollFlags = 9275;
    public static final int AppBarLayout_Layout_layout_scrollInterpolator = 9276;
    /**
     * <p>
     * android:background
     * </p>
     */
    public static final int AppBarLayout_android_background = 9263;
    /**
     * <p>
     * android:touchscreenBlocksFocus
     * </p>
     */
    public static final int AppBarLayout_android_touchscreenBlocksFocus = 9264;
    /**
     * <p>
     * android:keyboardNavigationCluster
     * </p>
     */
    public static final int AppBarLayout_android_keyboardNavigationCluster = 9265;
    /**
     * Several groups share this suffix with different values: AppBarLayout_elevation is 9266,
     * BottomAppBar_elevation is 9465 and BottomNavigationView_elevation is 9476. Lookups must use
     * the full field name, never the suffix alone.
     */
    public static final int AppBarLayout_elevation = 9266;
    public static final int AppBarLayout_expanded = 9267;
    public static final int AppBarLayout_liftOnScroll = 9268;
    public static final int AppBarLayout_liftOnScrollTargetViewId = 9269;
    public static final int AppBarLayout_statusBarForeground = 9270;
    /**
     * <p>
     * android:src
     * </p>
     */
    public static final int AppCompatImageView_android_src = 9277;
    /**
     * srcCompat, tint and tintMode follow android_src (9277) as 9278, 9279 and 9280. This keeps
     * the android_-first rule within the group.
     */
    public static final int AppCompatImageView_srcCompat = 9278;
    public static final int AppCompatImageView_tint = 9279;
    public static final int AppCompatImageView_tintMode = 9280;
    /**
     * <p>
     * android:thumb
     * </p>
     */
    public static final int AppCompatSeekBar_android_thumb = 9281;
    public static final int AppCompatSeekBar_tickMark = 9282;
    public static final int AppCompatSeekBar_tickMarkTint = 9283;
    public static final int AppCompatSeekBar_tickMarkTintMode = 9284;
    /**
     * <p>
     * android:textAppearance
     * </p>
     */
    public static final int AppCompatTextHelper_android_textAppearance = 9285;
    /**
     * <p>
     * android:drawableTop
     * </p>
     */
    public static final int AppCompatTextHelper_android_drawableTop = 9286;
    /**
     * <p>
     * android:drawableBottom
     * </p>
     */
    public static final int AppCompatTextHelper_android_drawableBottom = 9287;
    /**
     * <p>
     * android:drawableLeft
     * </p>
     */
    public static final int AppCompatTextHelper_android_drawableLeft = 9288;
    /**
     * <p>
     * android:drawableRight
     * </p>
     */
    public static final int AppCompatTextHelper_android_drawableRight = 9289;
    /**
     * <p>
     * android:drawableStart
     * </p>
     */
    public static final int AppCompatTextHelper_android_drawableStart = 9290;
    /**
     * <p>
     * android:drawableEnd
     * </p>
     */
    public static final int AppCompatTextHelper_android_drawableEnd = 9291;
    /**
     * <p>
     * android:textAppearance
     * </p>
     */
    public static final int AppCompatTextView_android_textAppearance = 9292;
    /**
     * AppCompatTextView puts android_textAppearance at 9292 and then runs alphabetically from
     * autoSizeMaxTextSize (9293) to textLocale (9312). That is twenty values after the android_
     * entry.
     */
    public static final int AppCompatTextView_autoSizeMaxTextSize = 9293;
    public static final int AppCompatTextView_autoSizeMinTextSize = 9294;
    public static final int AppCompatTextView_autoSizePresetSizes = 9295;
    public static final int AppCompatTextView_autoSizeStepGranularity = 9296;
    public static final int AppCompatTextView_autoSizeTextType = 9297;
    public static final int AppCompatTextView_drawableBottomCompat = 9298;
    public static final int AppCompatTextView_drawableEndCompat = 9299;
    public static final int AppCompatTextView_drawableLeftCompat = 9300;
    public static final int AppCompatTextView_drawableRightCompat = 9301;
    public static final int AppCompatTextView_drawableStartCompat = 9302;
    public static final int AppCompatTextView_drawableTint = 9303;
    public static final int AppCompatTextView_drawableTintMode = 9304;
    public static final int AppCompatTextView_drawableTopCompat = 9305;
    public static final int AppCompatTextView_firstBaselineToTopHeight = 9306;
    public static final int AppCompatTextView_fontFamily = 9307;
    public static final int AppCompatTextView_fontVariationSettings = 9308;
    public static final int AppCompatTextView_lastBaselineToBottomHeight = 9309;
    public static final int AppCompatTextView_lineHeight = 9310;
    public static final int AppCompatTextView_textAllCaps = 9311;
    public static final int AppCompatTextView_textLocale = 9312;
    /**
     * <p>
     * android:windowIsFloating
     * </p>
     */
    public static final int AppCompatTheme_android_windowIsFloating = 9313;
    /**
     * <p>
     * android:windowAnimationStyle
     * </p>
     */
    public static final int AppCompatTheme_android_windowAnimationStyle = 9314;
    /**
     * AppCompatTheme's two android_ entries hold 9313 and 9314. The remaining names run
     * alphabetically from actionBarDivider (9315) to windowNoTitle (9437): 123 values, for 125 in
     * the group.
     */
    public static final int AppCompatTheme_actionBarDivider = 9315;
    public static final int AppCompatTheme_actionBarItemBackground = 9316;
    public static final int AppCompatTheme_actionBarPopupTheme = 9317;
    public static final int AppCompatTheme_actionBarSize = 9318;
    public static final int AppCompatTheme_actionBarSplitStyle = 9319;
    public static final int AppCompatTheme_actionBarStyle = 9320;
    public static final int AppCompatTheme_actionBarTabBarStyle = 9321;
    public static final int AppCompatTheme_actionBarTabStyle = 9322;
    public static final int AppCompatTheme_actionBarTabTextStyle = 9323;
    public static final int AppCompatTheme_actionBarTheme = 9324;
    public static final int AppCompatTheme_actionBarWidgetTheme = 9325;
    public static final int AppCompatTheme_actionButtonStyle = 9326;
    public static final int AppCompatTheme_actionDropDownStyle = 9327;
    public static final int AppCompatTheme_actionMenuTextAppearance = 9328;
    public static final int AppCompatTheme_actionMenuTextColor = 9329;
    public static final int AppCompatTheme_actionModeBackground = 9330;
    public static final int AppCompatTheme_actionModeCloseButtonStyle = 9331;
    public static final int AppCompatTheme_actionModeCloseDrawable = 9332;
    public static final int AppCompatTheme_actionModeCopyDrawable = 9333;
    public static final int AppCompatTheme_actionModeCutDrawable = 9334;
    public static final int AppCompatTheme_actionModeFindDrawable = 9335;
    public static final int AppCompatTheme_actionModePasteDrawable = 9336;
    public static final int AppCompatTheme_actionModePopupWindowStyle = 9337;
    public static final int AppCompatTheme_actionModeSelectAllDrawable = 9338;
    public static final int AppCompatTheme_actionModeShareDrawable = 9339;
    public static final int AppCompatTheme_actionModeSplitBackground = 9340;
    public static final int AppCompatTheme_actionModeStyle = 9341;
    public static final int AppCompatTheme_actionModeWebSearchDrawable = 9342;
    public static final int AppCompatTheme_actionOverflowButtonStyle = 9343;
    public static final int AppCompatTheme_actionOverflowMenuStyle = 9344;
    public static final int AppCompatTheme_activityChooserViewStyle = 9345;
    public static final int AppCompatTheme_alertDialogButtonGroupStyle = 9346;
    public static final int AppCompatTheme_alertDialogCenterButtons = 9347;
    public static final int AppCompatTheme_alertDialogStyle = 9348;
    public static final int AppCompatTheme_alertDialogTheme = 9349;
    public static final int AppCompatTheme_autoCompleteTextViewStyle = 9350;
    public static final int AppCompatTheme_borderlessButtonStyle = 9351;
    public static final int AppCompatTheme_buttonBarButtonStyle = 9352;
    public static final int AppCompatTheme_buttonBarNegativeButtonStyle = 9353;
    public static final int AppCompatTheme_buttonBarNeutralButtonStyle = 9354;
    public static final int AppCompatTheme_buttonBarPositiveButtonStyle = 9355;
    public static final int AppCompatTheme_buttonBarStyle = 9356;
    public static final int AppCompatTheme_buttonStyle = 9357;
    public static final int AppCompatTheme_buttonStyleSmall = 9358;
    public static final int AppCompatTheme_checkboxStyle = 9359;
    public static final int AppCompatTheme_checkedTextViewStyle = 9360;
    public static final int AppCompatTheme_colorAccent = 9361;
    public static final int AppCompatTheme_colorBackgroundFloating = 9362;
    public static final int AppCompatTheme_colorButtonNormal = 9363;
    public static final int AppCompatTheme_colorControlActivated = 9364;
    public static final int AppCompatTheme_colorControlHighlight = 9365;
    public static final int AppCompatTheme_colorControlNormal = 9366;
    public static final int AppCompatTheme_colorError = 9367;
    public static final int AppCompatTheme_colorPrimary = 9368;
    public static final int AppCompatTheme_colorPrimaryDark = 9369;
    public static final int AppCompatTheme_colorSwitchThumbNormal = 9370;
    public static final int AppCompatTheme_controlBackground = 9371;
    public static final int AppCompatTheme_dialogCornerRadius = 9372;
    public static final int AppCompatTheme_dialogPreferredPadding = 9373;
    public static final int AppCompatTheme_dialogTheme = 9374;
    public static final int AppCompatTheme_dividerHorizontal = 9375;
    public static final int AppCompatTheme_dividerVertical = 9376;
    public static final int AppCompatTheme_dropDownListViewStyle = 9377;
    public static final int AppCompatTheme_dropdownListPreferredItemHeight = 9378;
    public static final int AppCompatTheme_editTextBackground = 9379;
    public static final int AppCompatTheme_editTextColor = 9380;
    public static final int AppCompatTheme_editTextStyle = 9381;
    public static final int AppCompatTheme_homeAsUpIndicator = 9382;
    public static final int AppCompatTheme_imageButtonStyle = 9383;
    public static final int AppCompatTheme_listChoiceBackgroundIndicator = 9384;
    public static final int AppCompatTheme_listChoiceIndicatorMultipleAnimated = 9385;
    public static final int AppCompatTheme_listChoiceIndicatorSingleAnimated = 9386;
    public static final int AppCompatTheme_listDividerAlertDialog = 9387;
    public static final int AppCompatTheme_listMenuViewStyle = 9388;
    public static final int AppCompatTheme_listPopupWindowStyle = 9389;
    public static final int AppCompatTheme_listPreferredItemHeight = 9390;
    public static final int AppCompatTheme_listPreferredItemHeightLarge = 9391;
    public static final int AppCompatTheme_listPreferredItemHeightSmall = 9392;
    public static final int AppCompatTheme_listPreferredItemPaddingEnd = 9393;
    public static final int AppCompatTheme_listPreferredItemPaddingLeft = 9394;
    public static final int AppCompatTheme_listPreferredItemPaddingRight = 9395;
    public static final int AppCompatTheme_listPreferredItemPaddingStart = 9396;
    public static final int AppCompatTheme_panelBackground = 9397;
    public static final int AppCompatTheme_panelMenuListTheme = 9398;
    public static final int AppCompatTheme_panelMenuListWidth = 9399;
    public static final int AppCompatTheme_popupMenuStyle = 9400;
    public static final int AppCompatTheme_popupWindowStyle = 9401;
    public static final int AppCompatTheme_radioButtonStyle = 9402;
    public static final int AppCompatTheme_ratingBarStyle = 9403;
    public static final int AppCompatTheme_ratingBarStyleIndicator = 9404;
    public static final int AppCompatTheme_ratingBarStyleSmall = 9405;
    public static final int AppCompatTheme_searchViewStyle = 9406;
    public static final int AppCompatTheme_seekBarStyle = 9407;
    public static final int AppCompatTheme_selectableItemBackground = 9408;
    public static final int AppCompatTheme_selectableItemBackgroundBorderless = 9409;
    public static final int AppCompatTheme_spinnerDropDownItemStyle = 9410;
    public static final int AppCompatTheme_spinnerStyle = 9411;
    public static final int AppCompatTheme_switchStyle = 9412;
    public static final int AppCompatTheme_textAppearanceLargePopupMenu = 9413;
    public static final int AppCompatTheme_textAppearanceListItem = 9414;
    public static final int AppCompatTheme_textAppearanceListItemSecondary = 9415;
    public static final int AppCompatTheme_textAppearanceListItemSmall = 9416;
    public static final int AppCompatTheme_textAppearancePopupMenuHeader = 9417;
    public static final int AppCompatTheme_textAppearanceSearchResultSubtitle = 9418;
    public static final int AppCompatTheme_textAppearanceSearchResultTitle = 9419;
    public static final int AppCompatTheme_textAppearanceSmallPopupMenu = 9420;
    public static final int AppCompatTheme_textColorAlertDialogListItem = 9421;
    public static final int AppCompatTheme_textColorSearchUrl = 9422;
    public static final int AppCompatTheme_toolbarNavigationButtonStyle = 9423;
    public static final int AppCompatTheme_toolbarStyle = 9424;
    public static final int AppCompatTheme_tooltipForegroundColor = 9425;
    public static final int AppCompatTheme_tooltipFrameBackground = 9426;
    public static final int AppCompatTheme_viewInflaterClass = 9427;
    public static final int AppCompatTheme_windowActionBar = 9428;
    public static final int AppCompatTheme_windowActionBarOverlay = 9429;
    public static final int AppCompatTheme_windowActionModeOverlay = 9430;
    public static final int AppCompatTheme_windowFixedHeightMajor = 9431;
    public static final int AppCompatTheme_windowFixedHeightMinor = 9432;
    public static final int AppCompatTheme_windowFixedWidthMajor = 9433;
    public static final int AppCompatTheme_windowFixedWidthMinor = 9434;
    public static final int AppCompatTheme_windowMinWidthMajor = 9435;
    public static final int AppCompatTheme_windowMinWidthMinor = 9436;
    public static final int AppCompatTheme_windowNoTitle = 9437;
    /**
     * Badge takes 9438 to 9444, starting just past AppCompatTheme's last value, 9437.
     */
    public static final int Badge_backgroundColor = 9438;
    public static final int Badge_badgeGravity = 9439;
    public static final int Badge_badgeTextColor = 9440;
    public static final int Badge_horizontalOffset = 9441;
    public static final int Badge_maxCharacterCount = 9442;
    public static final int Badge_number = 9443;
    public static final int Badge_verticalOffset = 9444;
    /**
     * BaseCircleIndicator runs from 9445 to 9454 in alphabetical order. ci_animator comes before
     * ci_animator_reverse because a prefix sorts first.
     */
    public static final int BaseCircleIndicator_ci_animator = 9445;
    public static final int BaseCircleIndicator_ci_animator_reverse = 9446;
    public static final int BaseCircleIndicator_ci_drawable = 9447;
    public static final int BaseCircleIndicator_ci_drawable_selected = 9448;
    public static final int BaseCircleIndicator_ci_drawable_unselected = 9449;
    public static final int BaseCircleIndicator_ci_gravity = 9450;
    public static final int BaseCircleIndicator_ci_height = 9451;
    public static final int BaseCircleIndicator_ci_margin = 9452;
    public static final int BaseCircleIndicator_ci_orientation = 9453;
    public static final int BaseCircleIndicator_ci_width = 9454;
    /**
     * <p>
     * android:indeterminate
     * </p>
     */
    public static final int BaseProgressIndicator_android_indeterminate = 9455;
    /**
     * These eight follow BaseProgressIndicator_android_indeterminate (9455) and run from 9456 to
     * 9463.
     */
    public static final int BaseProgressIndicator_hideAnimationBehavior = 9456;
    public static final int BaseProgressIndicator_indicatorColor = 9457;
    public static final int BaseProgressIndicator_minHideDelay = 9458;
    public static final int BaseProgressIndicator_showAnimationBehavior = 9459;
    public static final int BaseProgressIndicator_showDelay = 9460;
    public static final int BaseProgressIndicator_trackColor = 9461;
    public static final int BaseProgressIndicator_trackCornerRadius = 9462;
    public static final int BaseProgressIndicator_trackThickness = 9463;
    /**
     * BottomAppBar holds 9464 to 9474. BottomNavigationView continues directly at 9475.
     */
    public static final int BottomAppBar_backgroundTint = 9464;
    public static final int BottomAppBar_elevation = 9465;
    public static final int BottomAppBar_fabAlignmentMode = 9466;
    public static final int BottomAppBar_fabAnimationMode = 9467;
    public static final int BottomAppBar_fabCradleMargin = 9468;
    public static final int BottomAppBar_fabCradleRoundedCornerRadius = 9469;
    public static final int BottomAppBar_fabCradleVerticalOffset = 9470;
    public static final int BottomAppBar_hideOnScroll = 9471;
    public static final int BottomAppBar_paddingBottomSystemWindowInsets = 9472;
    public static final int BottomAppBar_paddingLeftSystemWindowInsets = 9473;
    public static final int BottomAppBar_paddingRightSystemWindowInsets = 9474;
    public static final int BottomNavigationView_backgroundTint = 9475;
    public static final int BottomNavigationView_elevation = 9476;
    public static final int BottomNavigationView_itemBackground = 9477;
    public static final int BottomNavigationView_itemHorizontalTranslationEnabled = 9478;
    public static final int BottomNavigationView_itemIconSize = 9479;
    public static final int BottomNavigationView_itemIconTint = 9480;
    public static final int BottomNavigationView_itemRippleColor = 9481;
    public static final int BottomNavigationView_itemTextAppearanceActive = 9482;
    public static final int BottomNavigationView_itemTextAppearanceInactive = 9483;
    public static final int BottomNavigationView_itemTextColor = 9484;
    public static final int BottomNavigationView_labelVisibilityMode = 9485;
    public static final int BottomNavigationView_menu = 9486;
    /**
     * <p>
     * android:elevation
     * </p>
     */
    public static final int BottomSheetBehavior_Layout_android_elevation = 9487;
    /**
     * The plain entries of this group run from 9488 to 9499, after android_elevation at 9487.
     */
    public static final int BottomSheetBehavior_Layout_backgroundTint = 9488;
    public static final int BottomSheetBehavior_Layout_behavior_draggable = 9489;
    public static final int BottomSheetBehavior_Layout_behavior_expandedOffset = 9490;
    public static final int BottomSheetBehavior_Layout_behavior_fitToContents = 9491;
    public static final int BottomSheetBehavior_Layout_behavior_halfExpandedRatio = 9492;
    public static final int BottomSheetBehavior_Layout_behavior_hideable = 9493;
    public static final int BottomSheetBehavior_Layout_behavior_peekHeight = 9494;
    public static final int BottomSheetBehavior_Layout_behavior_saveFlags = 9495;
    public static final int BottomSheetBehavior_Layout_behavior_skipCollapsed = 9496;
    public static final int BottomSheetBehavior_Layout_gestureInsetBottomIgnored = 9497;
    public static final int BottomSheetBehavior_Layout_shapeAppearance = 9498;
    public static final int BottomSheetBehavior_Layout_shapeAppearanceOverlay = 9499;
    /**
     * BottomView takes 9500 to 9505 in alphabetical order of the suffix. ButtonBarLayout then
     * takes 9506.
     */
    public static final int BottomView_red = 9500;
    public static final int BottomView_selImg = 9501;
    public static final int BottomView_selTextColor = 9502;
    public static final int BottomView_text = 9503;
    public static final int BottomView_unselImg = 9504;
    public static final int BottomView_unselTextColor = 9505;
    public static final int ButtonBarLayout_allowStacking = 9506;
    /**
     * <p>
     * android:minWidth
     * </p>
     */
    public static final int CardView_android_minWidth = 9507;
    /**
     * <p>
     * android:minHeight
     * </p>
     */
    public static final int CardView_android_minHeight = 9508;
    /**
     * CardView's android_minWidth and android_minHeight hold 9507 and 9508. The other entries run
     * alphabetically from 9509 to 9519.
     */
    public static final int CardView_cardBackgroundColor = 9509;
    public static final int CardView_cardCornerRadius = 9510;
    public static final int CardView_cardElevation = 9511;
    public static final int CardView_cardMaxElevation = 9512;
    public static final int CardView_cardPreventCornerOverlap = 9513;
    public static final int CardView_cardUseCompatPadding = 9514;
    public static final int CardView_contentPadding = 9515;
    public static final int CardView_contentPaddingBottom = 9516;
    public static final int CardView_contentPaddingLeft = 9517;
    public static final int CardView_contentPaddingRight = 9518;
    public static final int CardView_contentPaddingTop = 9519;
    /**
     * <p>
     * android:checkable
     * </p>
     */
    public static final int Chip_android_checkable = 9526;
    /**
     * <p>
     * android:ellipsize
     * </p>
     */
    public static final int Chip_android_ellipsize = 9523;
    /**
     * <p>
     * android:maxWidth
     * </p>
     */
    public static final int Chip_android_maxWidth = 9524;
    /**
     * ChipGroup starts at 9562, above every Chip value listed here (9523, 9524, 9526). Those Chip
     * fields are declared out of numeric order. Code that walks or ranges over a group must go by
     * the values, not by the order of declaration.
     */
    public static final int ChipGroup_checkedChip = 9562;
    public static final int ChipGroup_chipSpacing = 9563;
    public static final int ChipGroup_chipSpacingHorizontal = 9564;
    public static final int ChipGroup_chipSpacingVertical = 9565;
    public static final int ChipGroup_selectionRequired = 9566;
    public static final int ChipGroup_singleLine = 9567;
    public static final int ChipGroup_singleSelection = 9568;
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
        /**
         * These are compile-time constants. Java copies each value into every class that reads it,
         * so a changed number takes effect there only after those classes are rebuilt. Being
         * constant expressions, they can also serve as switch case labels.
         */
        public static final int MultiScrollNumber_number_size = 10558;
        public static final int MultiScrollNumber_primary_number = 10559;
        public static final int MultiScrollNumber_target_number = 10560;
        public static final int NavSeekBar_thumb = 10561;
        public static final int NavigationView_android_background = 10562;
        public static final int NavigationView_android_fitsSystemWindows = 10563;
        public static final int NavigationView_android_maxWidth = 10564;
        public static final int NavigationView_elevation = 10565;
        public static final int NavigationView_headerLayout = 10566;
        public static final int NavigationView_itemBackground = 10567;
        public static final int NavigationView_itemHorizontalPadding = 10568;
        public static final int NavigationView_itemIconPadding = 10569;
        public static final int NavigationView_itemIconSize = 10570;
        public static final int NavigationView_itemIconTint = 10571;
        public static final int NavigationView_itemMaxLines = 10572;
        public static final int NavigationView_itemShapeAppearance = 10573;
        public static final int NavigationView_itemShapeAppearanceOverlay = 10574;
        public static final int NavigationView_itemShapeFillColor = 10575;
        public static final int NavigationView_itemShapeInsetBottom = 10576;
        public static final int NavigationView_itemShapeInsetEnd = 10577;
        public static final int NavigationView_itemShapeInsetStart = 10578;
        public static final int NavigationView_itemShapeInsetTop = 10579;
        public static final int NavigationView_itemTextAppearance = 10580;
        public static final int NavigationView_itemTextColor = 10581;
        public static final int NavigationView_menu = 10582;
        public static final int NavigationView_shapeAppearance = 10583;
        public static final int NavigationView_shapeAppearanceOverlay = 10584;
        public static final int NewGiftQuansTypeView_newgift_quan_type_bg = 10585;
        public static final int NewGiftQuansTypeView_newgift_quan_type_color = 10586;
        public static final int NewGiftQuansTypeView_newgift_quan_type_value = 10587;
        public static final int NewGiftQuansView_newgift_quan_value = 10588;
        public static final int NoticeView_icon = 10589;
        public static final int NoticeView_isRedShow = 10590;
        public static final int NoticeView_tint_color = 10591;
        public static final int OnClick_clickAction = 10592;
        public static final int OnClick_targetId = 10593;
        public static final int OnSwipe_dragDirection = 10594;
        public static final int OnSwipe_dragScale = 10595;
        public static final int OnSwipe_dragThreshold = 10596;
        public static final int OnSwipe_limitBoundsTo = 10597;
        public static final int OnSwipe_maxAcceleration = 10598;
        public static final int OnSwipe_maxVelocity = 10599;
        public static final int OnSwipe_moveWhenScrollAtTop = 10600;
        public static final int OnSwipe_nestedScrollFlags = 10601;
        public static final int OnSwipe_onTouchUp = 10602;
        public static final int OnSwipe_touchAnchorId = 10603;
        public static final int OnSwipe_touchAnchorSide = 10604;
        public static final int OnSwipe_touchRegionId = 10605;
        public static final int PagerIndicator_padding_bottom = 10606;
        public static final int PagerIndicator_padding_left = 10607;
        public static final int PagerIndicator_padding_right = 10608;
        public static final int PagerIndicator_padding_top = 10609;
        public static final int PagerIndicator_pindicator_shape = 10610;
        public static final int PagerIndicator_pindicator_visibility = 10611;
        public static final int PagerIndicator_selected_color = 10612;
        public static final int PagerIndicator_selected_drawable = 10613;
        public static final int PagerIndicator_selected_height = 10614;
        public static final int PagerIndicator_selected_padding_bottom = 10615;
        public static final int PagerIndicator_selected_padding_left = 10616;
        public static final int PagerIndicator_selected_padding_right = 10617;
        public static final int PagerIndicator_selected_padding_top = 10618;
        public static final int PagerIndicator_selected_width = 10619;
        public static final int PagerIndicator_unselected_color = 10620;
        public static final int PagerIndicator_unselected_drawable = 10621;
        public static final int PagerIndicator_unselected_height = 10622;
        public static final int PagerIndicator_unselected_padding_bottom = 10623;
        public static final int PagerIndicator_unselected_padding_left = 10624;
        public static final int PagerIndicator_unselected_padding_right = 10625;
        public static final int PagerIndicator_unselected_padding_top = 10626;
        public static final int PagerIndicator_unselected_width = 10627;
        public static final int PopupWindow_android_popupBackground = 10628;
        public static final int PopupWindow_android_popupAnimationStyle = 10629;
        public static final int PopupWindow_overlapAnchor = 10630;
        public static final int PopupWindowBackgroundState_state_above_anchor = 10631;
        public static final int ProgressTextView_fill_color = 10632;
        public static final int ProgressTextView_progress_color = 10633;
        public static final int ProgressTextView_radius = 10634;
        public static final int ProgressTextView_textColor = 10635;
        public static final int ProgressTextView_textSize = 10636;
        public static final int ProgressView_progress_dot_margin = 10637;
        public static final int ProgressView_progress_dot_size = 10638;
        public static final int PropertySet_android_visibility = 10639;
        public static final int PropertySet_android_alpha = 10640;
        public static final int PropertySet_layout_constraintTag = 10641;
        public static final int PropertySet_motionProgress = 10642;
        public static final int PropertySet_visibilityMode = 10643;
        /**
         * The same attribute suffix recurs under several prefixes (QMUIButton_,
         * QMUIConstraintLayout_, QMUIFrameLayout_, QMUILayout_, QMUILinearLayout_) with a
         * different number each time. For example, QMUIButton_qmui_radius is 10661 while
         * QMUILayout_qmui_radius is 10818, so a constant from one group cannot stand in for the
         * same-named one of another.
         */
        public static final int QMUIButton_qmui_borderColor = 10644;
        public static final int QMUIButton_qmui_borderWidth = 10645;
        public static final int QMUIButton_qmui_bottomDividerColor = 10646;
        public static final int QMUIButton_qmui_bottomDividerHeight = 10647;
        public static final int QMUIButton_qmui_bottomDividerInsetLeft = 10648;
        public static final int QMUIButton_qmui_bottomDividerInsetRight = 10649;
        public static final int QMUIButton_qmui_hideRadiusSide = 10650;
        public static final int QMUIButton_qmui_leftDividerColor = 10651;
        public static final int QMUIButton_qmui_leftDividerInsetBottom = 10652;
        public static final int QMUIButton_qmui_leftDividerInsetTop = 10653;
        public static final int QMUIButton_qmui_leftDividerWidth = 10654;
        public static final int QMUIButton_qmui_outerNormalColor = 10655;
        public static final int QMUIButton_qmui_outlineExcludePadding = 10656;
        public static final int QMUIButton_qmui_outlineInsetBottom = 10657;
        public static final int QMUIButton_qmui_outlineInsetLeft = 10658;
        public static final int QMUIButton_qmui_outlineInsetRight = 10659;
        public static final int QMUIButton_qmui_outlineInsetTop = 10660;
        public static final int QMUIButton_qmui_radius = 10661;
        public static final int QMUIButton_qmui_rightDividerColor = 10662;
        public static final int QMUIButton_qmui_rightDividerInsetBottom = 10663;
        public static final int QMUIButton_qmui_rightDividerInsetTop = 10664;
        public static final int QMUIButton_qmui_rightDividerWidth = 10665;
        public static final int QMUIButton_qmui_shadowAlpha = 10666;
        public static final int QMUIButton_qmui_shadowElevation = 10667;
        public static final int QMUIButton_qmui_showBorderOnlyBeforeL = 10668;
        public static final int QMUIButton_qmui_topDividerColor = 10669;
        public static final int QMUIButton_qmui_topDividerHeight = 10670;
        public static final int QMUIButton_qmui_topDividerInsetLeft = 10671;
        public static final int QMUIButton_qmui_topDividerInsetRight = 10672;
        public static final int QMUIButton_qmui_useThemeGeneralShadowElevation = 10673;
        /**
         * Declaration order does not follow numeric order here. These two take 10691 and 10692,
         * while the block declared after them runs 10674 to 10690, so code that assumes adjacent
         * lines hold adjacent numbers will be off.
         */
        public static final int QMUICollapsingTopBarLayout_Layout_qmui_layout_collapseMode = 10691;
        public static final int QMUICollapsingTopBarLayout_Layout_qmui_layout_collapseParallaxMultiplier = 10692;
        /**
         * This run covers 10674 through 10690 in declaration order and ends just below the two
         * Layout entries declared above it.
         */
        public static final int QMUICollapsingTopBarLayout_qmui_collapsedTitleGravity = 10674;
        public static final int QMUICollapsingTopBarLayout_qmui_collapsedTitleTextAppearance = 10675;
        public static final int QMUICollapsingTopBarLayout_qmui_contentScrim = 10676;
        public static final int QMUICollapsingTopBarLayout_qmui_expandedTitleGravity = 10677;
        public static final int QMUICollapsingTopBarLayout_qmui_expandedTitleMargin = 10678;
        public static final int QMUICollapsingTopBarLayout_qmui_expandedTitleMarginBottom = 10679;
        public static final int QMUICollapsingTopBarLayout_qmui_expandedTitleMarginEnd = 10680;
        public static final int QMUICollapsingTopBarLayout_qmui_expandedTitleMarginStart = 10681;
        public static final int QMUICollapsingTopBarLayout_qmui_expandedTitleMarginTop = 10682;
        public static final int QMUICollapsingTopBarLayout_qmui_expandedTitleTextAppearance = 10683;
        public static final int QMUICollapsingTopBarLayout_qmui_followTopBarCommonSkin = 10684;
        public static final int QMUICollapsingTopBarLayout_qmui_scrimAnimationDuration = 10685;
        public static final int QMUICollapsingTopBarLayout_qmui_scrimVisibleHeightTrigger = 10686;
        public static final int QMUICollapsingTopBarLayout_qmui_statusBarScrim = 10687;
        public static final int QMUICollapsingTopBarLayout_qmui_title = 10688;
        public static final int QMUICollapsingTopBarLayout_qmui_titleEnabled = 10689;
        public static final int QMUICollapsingTopBarLayout_qmui_topBarId = 10690;
        /**
         * Numbering continues at 10693, one past the two Layout entries above, and stays in
         * declaration order until the dialog action style group.
         */
        public static final int QMUICommonListItemView_qmui_accessory_type = 10693;
        public static final int QMUICommonListItemView_qmui_common_list_detail_color = 10694;
        public static final int QMUICommonListItemView_qmui_common_list_title_color = 10695;
        public static final int QMUICommonListItemView_qmui_orientation = 10696;
        public static final int QMUIConstraintLayout_qmui_borderColor = 10697;
        public static final int QMUIConstraintLayout_qmui_borderWidth = 10698;
        public static final int QMUIConstraintLayout_qmui_bottomDividerColor = 10699;
        public static final int QMUIConstraintLayout_qmui_bottomDividerHeight = 10700;
        public static final int QMUIConstraintLayout_qmui_bottomDividerInsetLeft = 10701;
        public static final int QMUIConstraintLayout_qmui_bottomDividerInsetRight = 10702;
        public static final int QMUIConstraintLayout_qmui_hideRadiusSide = 10703;
        public static final int QMUIConstraintLayout_qmui_leftDividerColor = 10704;
        public static final int QMUIConstraintLayout_qmui_leftDividerInsetBottom = 10705;
        public static final int QMUIConstraintLayout_qmui_leftDividerInsetTop = 10706;
        public static final int QMUIConstraintLayout_qmui_leftDividerWidth = 10707;
        public static final int QMUIConstraintLayout_qmui_outerNormalColor = 10708;
        public static final int QMUIConstraintLayout_qmui_outlineExcludePadding = 10709;
        public static final int QMUIConstraintLayout_qmui_outlineInsetBottom = 10710;
        public static final int QMUIConstraintLayout_qmui_outlineInsetLeft = 10711;
        public static final int QMUIConstraintLayout_qmui_outlineInsetRight = 10712;
        public static final int QMUIConstraintLayout_qmui_outlineInsetTop = 10713;
        public static final int QMUIConstraintLayout_qmui_radius = 10714;
        public static final int QMUIConstraintLayout_qmui_rightDividerColor = 10715;
        public static final int QMUIConstraintLayout_qmui_rightDividerInsetBottom = 10716;
        public static final int QMUIConstraintLayout_qmui_rightDividerInsetTop = 10717;
        public static final int QMUIConstraintLayout_qmui_rightDividerWidth = 10718;
        public static final int QMUIConstraintLayout_qmui_shadowAlpha = 10719;
        public static final int QMUIConstraintLayout_qmui_shadowElevation = 10720;
        public static final int QMUIConstraintLayout_qmui_showBorderOnlyBeforeL = 10721;
        public static final int QMUIConstraintLayout_qmui_topDividerColor = 10722;
        public static final int QMUIConstraintLayout_qmui_topDividerHeight = 10723;
        public static final int QMUIConstraintLayout_qmui_topDividerInsetLeft = 10724;
        public static final int QMUIConstraintLayout_qmui_topDividerInsetRight = 10725;
        public static final int QMUIConstraintLayout_qmui_useThemeGeneralShadowElevation = 10726;
        public static final int QMUIDialogActionContainerCustomDef_qmui_dialog_action_container_custom_space_index = 10727;
        public static final int QMUIDialogActionContainerCustomDef_qmui_dialog_action_container_justify_content = 10728;
        public static final int QMUIDialogActionContainerCustomDef_qmui_dialog_action_height = 10729;
        public static final int QMUIDialogActionContainerCustomDef_qmui_dialog_action_space = 10730;
        /**
         * Numbers in this group are out of declaration order: textSize is 10731, textStyle 10732,
         * textColor 10733 and gravity 10734. The in-order run resumes with background at 10735.
         */
        public static final int QMUIDialogActionStyleDef_android_gravity = 10734;
        public static final int QMUIDialogActionStyleDef_android_textColor = 10733;
        public static final int QMUIDialogActionStyleDef_android_textSize = 10731;
        public static final int QMUIDialogActionStyleDef_android_textStyle = 10732;
        public static final int QMUIDialogActionStyleDef_android_background = 10735;
        public static final int QMUIDialogActionStyleDef_android_minWidth = 10736;
        public static final int QMUIDialogActionStyleDef_qmui_dialog_action_button_padding_horizontal = 10737;
        public static final int QMUIDialogActionStyleDef_qmui_dialog_action_icon_space = 10738;
        public static final int QMUIDialogActionStyleDef_qmui_dialog_negative_action_text_color = 10739;
        public static final int QMUIDialogActionStyleDef_qmui_dialog_positive_action_text_color = 10740;
        public static final int QMUIDialogMenuCheckDef_qmui_dialog_menu_item_check_drawable = 10741;
        public static final int QMUIDialogMenuCheckDef_qmui_dialog_menu_item_check_mark_margin_hor = 10742;
        public static final int QMUIDialogMenuContainerStyleDef_android_paddingTop = 10743;
        public static final int QMUIDialogMenuContainerStyleDef_android_paddingBottom = 10744;
        public static final int QMUIDialogMenuContainerStyleDef_qmui_dialog_menu_container_padding_bottom_when_action_exist = 10745;
        public static final int QMUIDialogMenuContainerStyleDef_qmui_dialog_menu_container_padding_top_when_title_exist = 10746;
        public static final int QMUIDialogMenuContainerStyleDef_qmui_dialog_menu_container_single_padding_vertical = 10747;
        public static final int QMUIDialogMenuContainerStyleDef_qmui_dialog_menu_item_height = 10748;
        /**
         * This name also appears under QMUIDialogMenuCheckDef_ at 10742. The two are separate
         * constants, 10742 and 10749, and are not interchangeable.
         */
        public static final int QMUIDialogMenuMarkDef_qmui_dialog_menu_item_check_mark_margin_hor = 10749;
        public static final int QMUIDialogMenuMarkDef_qmui_dialog_menu_item_mark_drawable = 10750;
        /**
         * QMUIDialogActionStyleDef_android_textSize is 10731 while this one is 10751. The android_
         * suffixes are repeated across groups with different numbers, just like the qmui_ ones.
         */
        public static final int QMUIDialogMenuTextStyleDef_android_textSize = 10751;
        public static final int QMUIDialogMenuTextStyleDef_android_textColor = 10752;
        public static final int QMUIDialogMenuTextStyleDef_android_gravity = 10753;
        public static final int QMUIDialogMessageTvCustomDef_qmui_paddingTopWhenNotTitle = 10754;
        public static final int QMUIDialogTitleTvCustomDef_qmui_paddingBottomWhenNotContent = 10755;
        public static final int QMUIEmptyView_qmui_btn_text = 10756;
        public static final int QMUIEmptyView_qmui_detail_text = 10757;
        public static final int QMUIEmptyView_qmui_show_loading = 10758;
        public static final int QMUIEmptyView_qmui_title_text = 10759;
        public static final int QMUIFloatLayout_android_gravity = 10760;
        public static final int QMUIFloatLayout_android_maxLines = 10761;
        public static final int QMUIFloatLayout_qmui_childHorizontalSpacing = 10762;
        public static final int QMUIFloatLayout_qmui_childVerticalSpacing = 10763;
        public static final int QMUIFloatLayout_qmui_maxNumber = 10764;
        public static final int QMUIFontFitTextView_qmui_maxTextSize = 10765;
        public static final int QMUIFontFitTextView_qmui_minTextSize = 10766;
        public static final int QMUIFrameLayout_qmui_borderColor = 10767;
        public static final int QMUIFrameLayout_qmui_borderWidth = 10768;
        public static final int QMUIFrameLayout_qmui_bottomDividerColor = 10769;
        public static final int QMUIFrameLayout_qmui_bottomDividerHeight = 10770;
        public static final int QMUIFrameLayout_qmui_bottomDividerInsetLeft = 10771;
        public static final int QMUIFrameLayout_qmui_bottomDividerInsetRight = 10772;
        public static final int QMUIFrameLayout_qmui_hideRadiusSide = 10773;
        public static final int QMUIFrameLayout_qmui_leftDividerColor = 10774;
        public static final int QMUIFrameLayout_qmui_leftDividerInsetBottom = 10775;
        public static final int QMUIFrameLayout_qmui_leftDividerInsetTop = 10776;
        public static final int QMUIFrameLayout_qmui_leftDividerWidth = 10777;
        public static final int QMUIFrameLayout_qmui_outerNormalColor = 10778;
        public static final int QMUIFrameLayout_qmui_outlineExcludePadding = 10779;
        public static final int QMUIFrameLayout_qmui_outlineInsetBottom = 10780;
        public static final int QMUIFrameLayout_qmui_outlineInsetLeft = 10781;
        public static final int QMUIFrameLayout_qmui_outlineInsetRight = 10782;
        public static final int QMUIFrameLayout_qmui_outlineInsetTop = 10783;
        public static final int QMUIFrameLayout_qmui_radius = 10784;
        public static final int QMUIFrameLayout_qmui_rightDividerColor = 10785;
        public static final int QMUIFrameLayout_qmui_rightDividerInsetBottom = 10786;
        public static final int QMUIFrameLayout_qmui_rightDividerInsetTop = 10787;
        public static final int QMUIFrameLayout_qmui_rightDividerWidth = 10788;
        public static final int QMUIFrameLayout_qmui_shadowAlpha = 10789;
        public static final int QMUIFrameLayout_qmui_shadowElevation = 10790;
        public static final int QMUIFrameLayout_qmui_showBorderOnlyBeforeL = 10791;
        public static final int QMUIFrameLayout_qmui_topDividerColor = 10792;
        public static final int QMUIFrameLayout_qmui_topDividerHeight = 10793;
        public static final int QMUIFrameLayout_qmui_topDividerInsetLeft = 10794;
        public static final int QMUIFrameLayout_qmui_topDividerInsetRight = 10795;
        public static final int QMUIFrameLayout_qmui_useThemeGeneralShadowElevation = 10796;
        /**
         * QMUILayout_ is the only repeated group that starts with four android size entries (10797
         * to 10800) ahead of its qmui_ entries. The other groups begin directly at
         * qmui_borderColor, so the same suffix sits at a different offset from each group's first
         * number.
         */
        public static final int QMUILayout_android_maxWidth = 10797;
        public static final int QMUILayout_android_maxHeight = 10798;
        public static final int QMUILayout_android_minWidth = 10799;
        public static final int QMUILayout_android_minHeight = 10800;
        public static final int QMUILayout_qmui_borderColor = 10801;
        public static final int QMUILayout_qmui_borderWidth = 10802;
        public static final int QMUILayout_qmui_bottomDividerColor = 10803;
        public static final int QMUILayout_qmui_bottomDividerHeight = 10804;
        public static final int QMUILayout_qmui_bottomDividerInsetLeft = 10805;
        public static final int QMUILayout_qmui_bottomDividerInsetRight = 10806;
        public static final int QMUILayout_qmui_hideRadiusSide = 10807;
        public static final int QMUILayout_qmui_leftDividerColor = 10808;
        public static final int QMUILayout_qmui_leftDividerInsetBottom = 10809;
        public static final int QMUILayout_qmui_leftDividerInsetTop = 10810;
        public static final int QMUILayout_qmui_leftDividerWidth = 10811;
        public static final int QMUILayout_qmui_outerNormalColor = 10812;
        public static final int QMUILayout_qmui_outlineExcludePadding = 10813;
        public static final int QMUILayout_qmui_outlineInsetBottom = 10814;
        public static final int QMUILayout_qmui_outlineInsetLeft = 10815;
        public static final int QMUILayout_qmui_outlineInsetRight = 10816;
        public static final int QMUILayout_qmui_outlineInsetTop = 10817;
        public static final int QMUILayout_qmui_radius = 10818;
        public static final int QMUILayout_qmui_rightDividerColor = 10819;
        public static final int QMUILayout_qmui_rightDividerInsetBottom = 10820;
        public static final int QMUILayout_qmui_rightDividerInsetTop = 10821;
        public static final int QMUILayout_qmui_rightDividerWidth = 10822;
        public static final int QMUILayout_qmui_shadowAlpha = 10823;
        public static final int QMUILayout_qmui_shadowElevation = 10824;
        public static final int QMUILayout_qmui_showBorderOnlyBeforeL = 10825;
        public static final int QMUILayout_qmui_topDividerColor = 10826;
        public static final int QMUILayout_qmui_topDividerHeight = 10827;
        public static final int QMUILayout_qmui_topDividerInsetLeft = 10828;
        public static final int QMUILayout_qmui_topDividerInsetRight = 10829;
        public static final int QMUILayout_qmui_useThemeGeneralShadowElevation = 10830;
        public static final int QMUILinearLayout_qmui_borderColor = 10831;
        public static final int QMUILinearLayout_qmui_borderWidth = 10832;
        public static final int QMUILinearLayout_qmui_bottomDividerColor = 10833;
        public static final int QMUILinearLayout_qmui_bottomDividerHeight = 10834;
        public static final int QMUILinearLayout_qmui_bottomDividerInsetLeft = 10835;
        public static final int QMUILinearLayout_qmui_bottomDividerInsetRight = 10836;
        public static final int QMUILinearLayout_qmui_hideRadiusSide = 10837;
        public static final int QMUILinearLayout_qmui_leftDividerColor = 10838;
        public static final int QMUILinearLayout_qmui_leftDividerInsetBottom = 10839;
        public static final int QMUILinearLayout_qmui_leftDividerInsetTop = 10840;
        public static final int QMUILinearLayout_qmui_leftDividerWidth = 10841;
        public static final int QMUILinearLayout_qmui_outerNormalColor = 10842;
        public static final int QMUILinearLayout_qmui_outlineExcludePadding = 10843;
        public static final int QMUILinearLayout_qmui_outlineInsetBottom = 10844;
        public static final int QMUILinearLayout_qmui_outlineInsetLeft = 10845;
        public static final int QMUILinearLayout_qmui_outlineInsetRight = 10846;
        public static final int QMUILinearLayout_qmui_outlineInsetTop = 10847;
        public static final int QMUILinearLayout_qmui_radius = 10848;
        public static final int QMUILinearLayout_qmui_rightDividerColor = 10849;
        public static final int QMUILinearLayout_qmui_rightDividerInsetBottom = 10850;
        public static final int QMUILinearLayout_qmui_rightDividerInsetTop = 10851;
        public static final int QMUILinearLayout_qmui_rightDividerWidth = 10852;
        public static final int QMUILinearLayout_qmui_shadowAlpha = 10853;
        public static final int QMUILinearLayout_qmui_shadowElevation = 10854;
        /**
         * Values climb by exactly one per line from here on, with no gap and no repeat. Giving two
         * fields the same value would break any switch that uses both as case labels, since javac
         * rejects duplicate labels.
         */
        public static final int QMUILinearLayout_qmui_showBorderOnlyBeforeL = 10855;
        public static final int QMUILinearLayout_qmui_topDividerColor = 10856;
        public static final int QMUILinearLayout_qmui_topDividerHeight = 10857;
        public static final int QMUILinearLayout_qmui_topDividerInsetLeft = 10858;
        public static final int QMUILinearLayout_qmui_topDividerInsetRight = 10859;
        public static final int QMUILinearLayout_qmui_useThemeGeneralShadowElevation = 10860;
        public static final int QMUILinkTextView_qmui_linkBackgroundColor = 10861;
        public static final int QMUILinkTextView_qmui_linkTextColor = 10862;
        public static final int QMUILoadingView_android_color = 10863;
        public static final int QMUILoadingView_qmui_loading_view_size = 10864;
        /**
         * QMUIPriorityLinearLayout has the same thirty attribute names, in the same order, as
         * QMUIRelativeLayout below. They run from 10865 to 10894 here and from 10965 to 10994
         * there, an offset of 100 (borderColor is 10865 and 10965). Nothing in this class ties the
         * two blocks together, so look each value up by its full name rather than deriving one
         * from the other.
         */
        public static final int QMUIPriorityLinearLayout_qmui_borderColor = 10865;
        public static final int QMUIPriorityLinearLayout_qmui_borderWidth = 10866;
        public static final int QMUIPriorityLinearLayout_qmui_bottomDividerColor = 10867;
        public static final int QMUIPriorityLinearLayout_qmui_bottomDividerHeight = 10868;
        public static final int QMUIPriorityLinearLayout_qmui_bottomDividerInsetLeft = 10869;
        public static final int QMUIPriorityLinearLayout_qmui_bottomDividerInsetRight = 10870;
        public static final int QMUIPriorityLinearLayout_qmui_hideRadiusSide = 10871;
        public static final int QMUIPriorityLinearLayout_qmui_leftDividerColor = 10872;
        public static final int QMUIPriorityLinearLayout_qmui_leftDividerInsetBottom = 10873;
        public static final int QMUIPriorityLinearLayout_qmui_leftDividerInsetTop = 10874;
        public static final int QMUIPriorityLinearLayout_qmui_leftDividerWidth = 10875;
        public static final int QMUIPriorityLinearLayout_qmui_outerNormalColor = 10876;
        public static final int QMUIPriorityLinearLayout_qmui_outlineExcludePadding = 10877;
        public static final int QMUIPriorityLinearLayout_qmui_outlineInsetBottom = 10878;
        public static final int QMUIPriorityLinearLayout_qmui_outlineInsetLeft = 10879;
        public static final int QMUIPriorityLinearLayout_qmui_outlineInsetRight = 10880;
        public static final int QMUIPriorityLinearLayout_qmui_outlineInsetTop = 10881;
        public static final int QMUIPriorityLinearLayout_qmui_radius = 10882;
        public static final int QMUIPriorityLinearLayout_qmui_rightDividerColor = 10883;
        public static final int QMUIPriorityLinearLayout_qmui_rightDividerInsetBottom = 10884;
        public static final int QMUIPriorityLinearLayout_qmui_rightDividerInsetTop = 10885;
        public static final int QMUIPriorityLinearLayout_qmui_rightDividerWidth = 10886;
        public static final int QMUIPriorityLinearLayout_qmui_shadowAlpha = 10887;
        public static final int QMUIPriorityLinearLayout_qmui_shadowElevation = 10888;
        public static final int QMUIPriorityLinearLayout_qmui_showBorderOnlyBeforeL = 10889;
        public static final int QMUIPriorityLinearLayout_qmui_topDividerColor = 10890;
        public static final int QMUIPriorityLinearLayout_qmui_topDividerHeight = 10891;
        public static final int QMUIPriorityLinearLayout_qmui_topDividerInsetLeft = 10892;
        public static final int QMUIPriorityLinearLayout_qmui_topDividerInsetRight = 10893;
        public static final int QMUIPriorityLinearLayout_qmui_useThemeGeneralShadowElevation = 10894;
        /**
         * The owner prefix here is QMUIPriorityLinearLayout_Layout, which differs from the block
         * above. These two entries take the next numbers in the same run, 10895 and 10896, rather
         * than starting a new range.
         */
        public static final int QMUIPriorityLinearLayout_Layout_qmui_layout_miniContentProtectionSize = 10895;
        public static final int QMUIPriorityLinearLayout_Layout_qmui_layout_priority = 10896;
        public static final int QMUIProgressBar_android_textSize = 10897;
        public static final int QMUIProgressBar_android_textColor = 10898;
        public static final int QMUIProgressBar_qmui_background_color = 10899;
        public static final int QMUIProgressBar_qmui_max_value = 10900;
        public static final int QMUIProgressBar_qmui_progress_color = 10901;
        public static final int QMUIProgressBar_qmui_stroke_round_cap = 10902;
        public static final int QMUIProgressBar_qmui_stroke_width = 10903;
        public static final int QMUIProgressBar_qmui_type = 10904;
        public static final int QMUIProgressBar_qmui_value = 10905;
        public static final int QMUIPullLayout_qmui_pull_enable_edge = 10906;
        /**
         * As with the priority layout, the QMUIPullLayout_Layout owner follows straight on from
         * the single QMUIPullLayout entry at 10906. Its eleven entries fill 10907 to 10917.
         */
        public static final int QMUIPullLayout_Layout_qmui_action_view_init_offset = 10907;
        public static final int QMUIPullLayout_Layout_qmui_can_over_pull = 10908;
        public static final int QMUIPullLayout_Layout_qmui_is_target = 10909;
        public static final int QMUIPullLayout_Layout_qmui_need_receive_fling_from_target_view = 10910;
        public static final int QMUIPullLayout_Layout_qmui_pull_edge = 10911;
        public static final int QMUIPullLayout_Layout_qmui_pull_rate = 10912;
        public static final int QMUIPullLayout_Layout_qmui_received_fling_fraction = 10913;
        public static final int QMUIPullLayout_Layout_qmui_scroll_speed_per_pixel = 10914;
        public static final int QMUIPullLayout_Layout_qmui_scroll_to_trigger_offset_after_touch_up = 10915;
        public static final int QMUIPullLayout_Layout_qmui_target_view_trigger_offset = 10916;
        public static final int QMUIPullLayout_Layout_qmui_trigger_until_scroll_to_trigger_offset = 10917;
        public static final int QMUIPullLoadMoreView_qmui_pull_load_more_arrow = 10918;
        public static final int QMUIPullLoadMoreView_qmui_pull_load_more_arrow_text_gap = 10919;
        public static final int QMUIPullLoadMoreView_qmui_pull_load_more_height = 10920;
        public static final int QMUIPullLoadMoreView_qmui_pull_load_more_loading_size = 10921;
        public static final int QMUIPullLoadMoreView_qmui_pull_load_more_pull_text = 10922;
        public static final int QMUIPullLoadMoreView_qmui_pull_load_more_release_text = 10923;
        public static final int QMUIPullLoadMoreView_qmui_pull_load_more_text_size = 10924;
        public static final int QMUIPullLoadMoreView_qmui_skin_support_pull_load_more_arrow_tint_color = 10925;
        public static final int QMUIPullLoadMoreView_qmui_skin_support_pull_load_more_bg_color = 10926;
        public static final int QMUIPullLoadMoreView_qmui_skin_support_pull_load_more_loading_tint_color = 10927;
        public static final int QMUIPullLoadMoreView_qmui_skin_support_pull_load_more_text_color = 10928;
        public static final int QMUIPullRefreshLayout_qmui_auto_calculate_refresh_end_offset = 10929;
        public static final int QMUIPullRefreshLayout_qmui_auto_calculate_refresh_init_offset = 10930;
        public static final int QMUIPullRefreshLayout_qmui_equal_target_refresh_offset_to_refresh_view_height = 10931;
        public static final int QMUIPullRefreshLayout_qmui_refresh_end_offset = 10932;
        public static final int QMUIPullRefreshLayout_qmui_refresh_init_offset = 10933;
        public static final int QMUIPullRefreshLayout_qmui_target_init_offset = 10934;
        public static final int QMUIPullRefreshLayout_qmui_target_refresh_offset = 10935;
        /**
         * Within this owner the android_ entries do not follow name order: textSize is 10936 while
         * text is 10940. Sorting these lines by name and renumbering them would hand some names
         * new values.
         */
        public static final int QMUIQQFaceView_android_textSize = 10936;
        public static final int QMUIQQFaceView_android_textColor = 10937;
        public static final int QMUIQQFaceView_android_ellipsize = 10938;
        public static final int QMUIQQFaceView_android_maxWidth = 10939;
        public static final int QMUIQQFaceView_android_text = 10940;
        public static final int QMUIQQFaceView_android_maxLines = 10941;
        public static final int QMUIQQFaceView_android_singleLine = 10942;
        public static final int QMUIQQFaceView_android_lineSpacingExtra = 10943;
        public static final int QMUIQQFaceView_qmui_more_action_bg_color = 10944;
        public static final int QMUIQQFaceView_qmui_more_action_color = 10945;
        public static final int QMUIQQFaceView_qmui_more_action_text = 10946;
        public static final int QMUIQQFaceView_qmui_special_drawable_padding = 10947;
        public static final int QMUIRadiusImageView_qmui_border_color = 10948;
        public static final int QMUIRadiusImageView_qmui_border_width = 10949;
        public static final int QMUIRadiusImageView_qmui_corner_radius = 10950;
        public static final int QMUIRadiusImageView_qmui_is_circle = 10951;
        public static final int QMUIRadiusImageView_qmui_is_oval = 10952;
        public static final int QMUIRadiusImageView_qmui_is_touch_select_mode_enabled = 10953;
        public static final int QMUIRadiusImageView_qmui_selected_border_color = 10954;
        public static final int QMUIRadiusImageView_qmui_selected_border_width = 10955;
        public static final int QMUIRadiusImageView_qmui_selected_mask_color = 10956;
        /**
         * QMUIRadiusImageView2 repeats the attribute names of QMUIRadiusImageView but has no
         * qmui_is_oval entry. Its block is therefore eight long (10957 to 10964) against nine
         * (10948 to 10956), and the same attribute sits at a different position in each block.
         * border_width is the second entry in both, 10949 and 10958, but selected_border_color is
         * seventh in one and sixth in the other.
         */
        public static final int QMUIRadiusImageView2_qmui_border_color = 10957;
        public static final int QMUIRadiusImageView2_qmui_border_width = 10958;
        public static final int QMUIRadiusImageView2_qmui_corner_radius = 10959;
        public static final int QMUIRadiusImageView2_qmui_is_circle = 10960;
        public static final int QMUIRadiusImageView2_qmui_is_touch_select_mode_enabled = 10961;
        public static final int QMUIRadiusImageView2_qmui_selected_border_color = 10962;
        public static final int QMUIRadiusImageView2_qmui_selected_border_width = 10963;
        public static final int QMUIRadiusImageView2_qmui_selected_mask_color = 10964;
        public static final int QMUIRelativeLayout_qmui_borderColor = 10965;
        public static final int QMUIRelativeLayout_qmui_borderWidth = 10966;
        public static final int QMUIRelativeLayout_qmui_bottomDividerColor = 10967;
        public static final int QMUIRelativeLayout_qmui_bottomDividerHeight = 10968;
        public static final int QMUIRelativeLayout_qmui_bottomDividerInsetLeft = 10969;
        public static final int QMUIRelativeLayout_qmui_bottomDividerInsetRight = 10970;
        public static final int QMUIRelativeLayout_qmui_hideRadiusSide = 10971;
        public static final int QMUIRelativeLayout_qmui_leftDividerColor = 10972;
        public static final int QMUIRelativeLayout_qmui_leftDividerInsetBottom = 10973;
        public static final int QMUIRelativeLayout_qmui_leftDividerInsetTop = 10974;
        public static final int QMUIRelativeLayout_qmui_leftDividerWidth = 10975;
        public static final int QMUIRelativeLayout_qmui_outerNormalColor = 10976;
        public static final int QMUIRelativeLayout_qmui_outlineExcludePadding = 10977;
        public static final int QMUIRelativeLayout_qmui_outlineInsetBottom = 10978;
        public static final int QMUIRelativeLayout_qmui_outlineInsetLeft = 10979;
        public static final int QMUIRelativeLayout_qmui_outlineInsetRight = 10980;
        public static final int QMUIRelativeLayout_qmui_outlineInsetTop = 10981;
        public static final int QMUIRelativeLayout_qmui_radius = 10982;
        public static final int QMUIRelativeLayout_qmui_rightDividerColor = 10983;
        public static final int QMUIRelativeLayout_qmui_rightDividerInsetBottom = 10984;
        public static final int QMUIRelativeLayout_qmui_rightDividerInsetTop = 10985;
        public static final int QMUIRelativeLayout_qmui_rightDividerWidth = 10986;
        public static final int QMUIRelativeLayout_qmui_shadowAlpha = 10987;
        public static final int QMUIRelativeLayout_qmui_shadowElevation = 10988;
        public static final int QMUIRelativeLayout_qmui_showBorderOnlyBeforeL = 10989;
        public static final int QMUIRelativeLayout_qmui_topDividerColor = 10990;
        public static final int QMUIRelativeLayout_qmui_topDividerHeight = 10991;
        public static final int QMUIRelativeLayout_qmui_topDividerInsetLeft = 10992;
        public static final int QMUIRelativeLayout_qmui_topDividerInsetRight = 10993;
        public static final int QMUIRelativeLayout_qmui_useThemeGeneralShadowElevation = 10994;
        /**
         * The four QMUIRound owners each have the same nine attributes in the same order, in
         * back-to-back blocks of nine. The blocks start at 10995, 11004, 11013 and 11022, so the
         * same attribute is 9 apart from one owner to the next: qmui_radius is 10999, 11008, 11017
         * and 11026.
         */
        public static final int QMUIRoundButton_qmui_backgroundColor = 10995;
        public static final int QMUIRoundButton_qmui_borderColor = 10996;
        public static final int QMUIRoundButton_qmui_borderWidth = 10997;
        public static final int QMUIRoundButton_qmui_isRadiusAdjustBounds = 10998;
        public static final int QMUIRoundButton_qmui_radius = 10999;
        public static final int QMUIRoundButton_qmui_radiusBottomLeft = 11000;
        public static final int QMUIRoundButton_qmui_radiusBottomRight = 11001;
        public static final int QMUIRoundButton_qmui_radiusTopLeft = 11002;
        public static final int QMUIRoundButton_qmui_radiusTopRight = 11003;
        public static final int QMUIRoundFrameLayout_qmui_backgroundColor = 11004;
        public static final int QMUIRoundFrameLayout_qmui_borderColor = 11005;
        public static final int QMUIRoundFrameLayout_qmui_borderWidth = 11006;
        public static final int QMUIRoundFrameLayout_qmui_isRadiusAdjustBounds = 11007;
        public static final int QMUIRoundFrameLayout_qmui_radius = 11008;
        public static final int QMUIRoundFrameLayout_qmui_radiusBottomLeft = 11009;
        public static final int QMUIRoundFrameLayout_qmui_radiusBottomRight = 11010;
        public static final int QMUIRoundFrameLayout_qmui_radiusTopLeft = 11011;
        public static final int QMUIRoundFrameLayout_qmui_radiusTopRight = 11012;
        public static final int QMUIRoundLinearLayout_qmui_backgroundColor = 11013;
        public static final int QMUIRoundLinearLayout_qmui_borderColor = 11014;
        public static final int QMUIRoundLinearLayout_qmui_borderWidth = 11015;
        public static final int QMUIRoundLinearLayout_qmui_isRadiusAdjustBounds = 11016;
        public static final int QMUIRoundLinearLayout_qmui_radius = 11017;
        public static final int QMUIRoundLinearLayout_qmui_radiusBottomLeft = 11018;
        public static final int QMUIRoundLinearLayout_qmui_radiusBottomRight = 11019;
        public static final int QMUIRoundLinearLayout_qmui_radiusTopLeft = 11020;
        public static final int QMUIRoundLinearLayout_qmui_radiusTopRight = 11021;
        public static final int QMUIRoundRelativeLayout_qmui_backgroundColor = 11022;
        public static final int QMUIRoundRelativeLayout_qmui_borderColor = 11023;
        public static final int QMUIRoundRelativeLayout_qmui_borderWidth = 11024;
        public static final int QMUIRoundRelativeLayout_qmui_isRadiusAdjustBounds = 11025;
        public static final int QMUIRoundRelativeLayout_qmui_radius = 11026;
        public static final int QMUIRoundRelativeLayout_qmui_radiusBottomLeft = 11027;
        public static final int QMUIRoundRelativeLayout_qmui_radiusBottomRight = 11028;
        public static final int QMUIRoundRelativeLayout_qmui_radiusTopLeft = 11029;
        public static final int QMUIRoundRelativeLayout_qmui_radiusTopRight = 11030;
        public static final int QMUISeekBar_qmui_seek_bar_tick_height = 11031;
        public static final int QMUISeekBar_qmui_seek_bar_tick_width = 11032;
        /**
         * QMUISkinDef spans twenty-two values, 11033 to 11054. Its entries carry the qmui_skin_
         * attribute prefix, unlike most other owners, which use qmui_ alone.
         */
        public static final int QMUISkinDef_qmui_skin_alpha = 11033;
        public static final int QMUISkinDef_qmui_skin_background = 11034;
        public static final int QMUISkinDef_qmui_skin_bg_tint_color = 11035;
        public static final int QMUISkinDef_qmui_skin_border = 11036;
        public static final int QMUISkinDef_qmui_skin_hint_color = 11037;
        public static final int QMUISkinDef_qmui_skin_more_bg_color = 11038;
        public static final int QMUISkinDef_qmui_skin_more_text_color = 11039;
        public static final int QMUISkinDef_qmui_skin_progress_color = 11040;
        public static final int QMUISkinDef_qmui_skin_second_text_color = 11041;
        public static final int QMUISkinDef_qmui_skin_separator_bottom = 11042;
        public static final int QMUISkinDef_qmui_skin_separator_left = 11043;
        public static final int QMUISkinDef_qmui_skin_separator_right = 11044;
        public static final int QMUISkinDef_qmui_skin_separator_top = 11045;
        public static final int QMUISkinDef_qmui_skin_src = 11046;
        public static final int QMUISkinDef_qmui_skin_text_color = 11047;
        public static final int QMUISkinDef_qmui_skin_text_compound_src_bottom = 11048;
        public static final int QMUISkinDef_qmui_skin_text_compound_src_left = 11049;
        public static final int QMUISkinDef_qmui_skin_text_compound_src_right = 11050;
        public static final int QMUISkinDef_qmui_skin_text_compound_src_top = 11051;
        public static final int QMUISkinDef_qmui_skin_text_compound_tint_color = 11052;
        public static final int QMUISkinDef_qmui_skin_tint_color = 11053;
        public static final int QMUISkinDef_qmui_skin_underline = 11054;
        public static final int QMUISlider_qmui_slider_bar_constraint_thumb_in_moving = 11055;
        public static final int QMUISlider_qmui_slider_bar_height = 11056;
        public static final int QMUISlider_qmui_slider_bar_normal_color = 11057;
        public static final int QMUISlider_qmui_slider_bar_padding_hor_for_thumb_shadow = 11058;
        public static final int QMUISlider_qmui_slider_bar_padding_ver_for_thumb_shadow = 11059;
        public static final int QMUISlider_qmui_slider_bar_progress_color = 11060;
        public static final int QMUISlider_qmui_slider_bar_record_progress_color = 11061;
        public static final int QMUISlider_qmui_slider_bar_thumb_size = 11062;
        public static final int QMUISlider_qmui_slider_bar_thumb_style_attr = 11063;
        public static final int QMUISlider_qmui_slider_bar_tick_count = 11064;
        public static final int QMUISlider_qmui_slider_bar_use_clip_children_by_developer = 11065;
        public static final int QMUITabSegment_android_textSize = 11066;
        public static final int QMUITabSegment_qmui_tab_has_indicator = 11067;
        public static final int QMUITabSegment_qmui_tab_icon_position = 11068;
        public static final int QMUITabSegment_qmui_tab_indicator_height = 11069;
        public static final int QMUITabSegment_qmui_tab_indicator_top = 11070;
        public static final int QMUITabSegment_qmui_tab_indicator_with_follow_content = 11071;
        public static final int QMUITabSegment_qmui_tab_mode = 11072;
        public static final int QMUITabSegment_qmui_tab_normal_text_size = 11073;
        public static final int QMUITabSegment_qmui_tab_select_no_animation = 11074;
        public static final int QMUITabSegment_qmui_tab_selected_text_size = 11075;
        public static final int QMUITabSegment_qmui_tab_space = 11076;
        /**
         * QMUITextAppearance and QMUITextCommonStyleDef share several android_ attribute names but
         * never share a value. For example, textSize is 11077 here and 11087 in the next block,
         * and textColor is 11080 and 11089.
         */
        public static final int QMUITextAppearance_android_textSize = 11077;
        public static final int QMUITextAppearance_android_typeface = 11078;
        public static final int QMUITextAppearance_android_textStyle = 11079;
        public static final int QMUITextAppearance_android_textColor = 11080;
        public static final int QMUITextAppearance_android_textColorHint = 11081;
        public static final int QMUITextAppearance_android_shadowColor = 11082;
        public static final int QMUITextAppearance_android_shadowDx = 11083;
        public static final int QMUITextAppearance_android_shadowDy = 11084;
        public static final int QMUITextAppearance_android_shadowRadius = 11085;
        public static final int QMUITextAppearance_textAllCaps = 11086;
        public static final int QMUITextCommonStyleDef_android_textSize = 11087;
        public static final int QMUITextCommonStyleDef_android_textStyle = 11088;
        public static final int QMUITextCommonStyleDef_android_textColor = 11089;
        public static final int QMUITextCommonStyleDef_android_textColorHint = 11090;
        public static final int QMUITextCommonStyleDef_android_ellipsize = 11091;
        public static final int QMUITextCommonStyleDef_android_gravity = 11092;
        public static final int QMUITextCommonStyleDef_android_background = 11093;
        public static final int QMUITextCommonStyleDef_android_paddingLeft = 11094;
        public static final int QMUITextCommonStyleDef_android_paddingTop = 11095;
        public static final int QMUITextCommonStyleDef_android_paddingRight = 11096;
        public static final int QMUITextCommonStyleDef_android_paddingBottom = 11097;
        public static final int QMUITextCommonStyleDef_android_maxLines = 11098;
        public static final int QMUITextCommonStyleDef_android_singleLine = 11099;
        public static final int QMUITextCommonStyleDef_android_drawablePadding = 11100;
        public static final int QMUITextCommonStyleDef_android_lineSpacingExtra = 11101;
        public static final int QMUITopBar_android_ellipsize = 11102;
        public static final int QMUITopBar_qmui_topbar_clear_left_padding_when_add_left_back_view = 11103;
        public static final int QMUITopBar_qmui_topbar_image_btn_height = 11104;
        public static final int QMUITopBar_qmui_topbar_image_btn_width = 11105;
        public static final int QMUITopBar_qmui_topbar_left_back_drawable_id = 11106;
        public static final int QMUITopBar_qmui_topbar_left_back_width = 11107;
        public static final int QMUITopBar_qmui_topbar_subtitle_bold = 11108;
        public static final int QMUITopBar_qmui_topbar_subtitle_color = 11109;
        public static final int QMUITopBar_qmui_topbar_subtitle_text_size = 11110;
        public static final int QMUITopBar_qmui_topbar_text_btn_bold = 11111;
        public static final int QMUITopBar_qmui_topbar_text_btn_color_state_list = 11112;
        public static final int QMUITopBar_qmui_topbar_text_btn_padding_horizontal = 11113;
        public static final int QMUITopBar_qmui_topbar_text_btn_text_size = 11114;
        public static final int QMUITopBar_qmui_topbar_title_bold = 11115;
        public static final int QMUITopBar_qmui_topbar_title_color = 11116;
        public static final int QMUITopBar_qmui_topbar_title_container_padding_horizontal = 11117;
        public static final int QMUITopBar_qmui_topbar_title_gravity = 11118;
        public static final int QMUITopBar_qmui_topbar_title_margin_horizontal_when_no_btn_aside = 11119;
        public static final int QMUITopBar_qmui_topbar_title_text_size = 11120;
        public static final int QMUITopBar_qmui_topbar_title_text_size_with_subtitle = 11121;
        /**
         * From here the owner names no longer start with QMUI, yet the numbering carries on
         * unbroken from 11121 to 11122. The run is shared across owners whatever their prefix.
         */
        public static final int RVTabDotView_dotColor = 11122;
        public static final int RadialViewGroup_materialCircleRadius = 11123;
        public static final int RangeBar_barWeight = 11124;
        public static final int RangeBar_connectingLineColor = 11125;
        public static final int RangeBar_connectingLineWeight = 11126;
        public static final int RangeBar_editBarColor = 11127;
        public static final int RangeBar_thumbColorNormal = 11128;
        /**
         * This is the last and highest value. The run from 10855 to 11129 covers 275 fields, one
         * per line, which matches the number of declarations in this nested class.
         */
        public static final int RangeBar_thumbColorPressed = 11129;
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
        /**
         * Being compile-time constants, these can be used where Java needs a constant expression,
         * such as annotation attributes and switch case labels. A non-final field could not be
         * used there.
         */
        public static final int TabLayout_tabSelectedTextColor = 11471;
        public static final int TabLayout_tabTextAppearance = 11472;
        public static final int TabLayout_tabTextColor = 11473;
        public static final int TabLayout_tabUnboundedRipple = 11474;
        /**
         * This group fills 11475 to 11490, which is 16 values for 16 fields. Declaration order
         * does not follow value order: textSize is 11475, typeface 11476 and textStyle 11477, but
         * textColor is declared after them at 11478. Never work out a field's value from its
         * position in the list.
         */
        public static final int TextAppearance_android_fontFamily = 11485;
        public static final int TextAppearance_android_shadowColor = 11481;
        public static final int TextAppearance_android_shadowDx = 11482;
        public static final int TextAppearance_android_shadowDy = 11483;
        public static final int TextAppearance_android_shadowRadius = 11484;
        public static final int TextAppearance_android_textColor = 11478;
        public static final int TextAppearance_android_textColorHint = 11479;
        public static final int TextAppearance_android_textColorLink = 11480;
        /**
         * textFontWeight (11486) comes right after fontFamily (11485) in value order, even though
         * several fields are declared between them.
         */
        public static final int TextAppearance_android_textFontWeight = 11486;
        public static final int TextAppearance_android_textSize = 11475;
        public static final int TextAppearance_android_textStyle = 11477;
        public static final int TextAppearance_android_typeface = 11476;
        public static final int TextAppearance_fontFamily = 11487;
        public static final int TextAppearance_fontVariationSettings = 11488;
        public static final int TextAppearance_textAllCaps = 11489;
        public static final int TextAppearance_textLocale = 11490;
        /**
         * This is the only TextInputEditText entry, so 11491 sits alone between the TextAppearance
         * and TextInputLayout ranges.
         */
        public static final int TextInputEditText_textInputLayoutFocusedRectEnabled = 11491;
        /**
         * This group fills 11492 to 11554, which is 63 values for 63 fields. The first three are
         * out of order: enabled is 11492, textColorHint 11493 and hint 11494, while hint is
         * declared first.
         */
        public static final int TextInputLayout_android_enabled = 11492;
        /**
         * hint is one above textColorHint, although it is written above it.
         */
        public static final int TextInputLayout_android_hint = 11494;
        public static final int TextInputLayout_android_textColorHint = 11493;
        public static final int TextInputLayout_boxBackgroundColor = 11495;
        public static final int TextInputLayout_boxBackgroundMode = 11496;
        public static final int TextInputLayout_boxCollapsedPaddingTop = 11497;
        public static final int TextInputLayout_boxCornerRadiusBottomEnd = 11498;
        public static final int TextInputLayout_boxCornerRadiusBottomStart = 11499;
        public static final int TextInputLayout_boxCornerRadiusTopEnd = 11500;
        public static final int TextInputLayout_boxCornerRadiusTopStart = 11501;
        public static final int TextInputLayout_boxStrokeColor = 11502;
        public static final int TextInputLayout_boxStrokeErrorColor = 11503;
        public static final int TextInputLayout_boxStrokeWidth = 11504;
        public static final int TextInputLayout_boxStrokeWidthFocused = 11505;
        public static final int TextInputLayout_counterEnabled = 11506;
        public static final int TextInputLayout_counterMaxLength = 11507;
        public static final int TextInputLayout_counterOverflowTextAppearance = 11508;
        public static final int TextInputLayout_counterOverflowTextColor = 11509;
        public static final int TextInputLayout_counterTextAppearance = 11510;
        public static final int TextInputLayout_counterTextColor = 11511;
        public static final int TextInputLayout_endIconCheckable = 11512;
        public static final int TextInputLayout_endIconContentDescription = 11513;
        public static final int TextInputLayout_endIconDrawable = 11514;
        public static final int TextInputLayout_endIconMode = 11515;
        public static final int TextInputLayout_endIconTint = 11516;
        public static final int TextInputLayout_endIconTintMode = 11517;
        public static final int TextInputLayout_errorContentDescription = 11518;
        public static final int TextInputLayout_errorEnabled = 11519;
        public static final int TextInputLayout_errorIconDrawable = 11520;
        public static final int TextInputLayout_errorIconTint = 11521;
        public static final int TextInputLayout_errorIconTintMode = 11522;
        public static final int TextInputLayout_errorTextAppearance = 11523;
        public static final int TextInputLayout_errorTextColor = 11524;
        public static final int TextInputLayout_expandedHintEnabled = 11525;
        public static final int TextInputLayout_helperText = 11526;
        public static final int TextInputLayout_helperTextEnabled = 11527;
        public static final int TextInputLayout_helperTextTextAppearance = 11528;
        public static final int TextInputLayout_helperTextTextColor = 11529;
        public static final int TextInputLayout_hintAnimationEnabled = 11530;
        public static final int TextInputLayout_hintEnabled = 11531;
        public static final int TextInputLayout_hintTextAppearance = 11532;
        public static final int TextInputLayout_hintTextColor = 11533;
        public static final int TextInputLayout_passwordToggleContentDescription = 11534;
        public static final int TextInputLayout_passwordToggleDrawable = 11535;
        public static final int TextInputLayout_passwordToggleEnabled = 11536;
        public static final int TextInputLayout_passwordToggleTint = 11537;
        public static final int TextInputLayout_passwordToggleTintMode = 11538;
        public static final int TextInputLayout_placeholderText = 11539;
        public static final int TextInputLayout_placeholderTextAppearance = 11540;
        public static final int TextInputLayout_placeholderTextColor = 11541;
        public static final int TextInputLayout_prefixText = 11542;
        public static final int TextInputLayout_prefixTextAppearance = 11543;
        public static final int TextInputLayout_prefixTextColor = 11544;
        public static final int TextInputLayout_shapeAppearance = 11545;
        public static final int TextInputLayout_shapeAppearanceOverlay = 11546;
        public static final int TextInputLayout_startIconCheckable = 11547;
        public static final int TextInputLayout_startIconContentDescription = 11548;
        public static final int TextInputLayout_startIconDrawable = 11549;
        public static final int TextInputLayout_startIconTint = 11550;
        public static final int TextInputLayout_startIconTintMode = 11551;
        public static final int TextInputLayout_suffixText = 11552;
        public static final int TextInputLayout_suffixTextAppearance = 11553;
        public static final int TextInputLayout_suffixTextColor = 11554;
        /**
         * ThemeEnforcement uses 11555 to 11557. These follow straight on from the last
         * TextInputLayout value (11554), so there is no free number between the groups.
         */
        public static final int ThemeEnforcement_android_textAppearance = 11555;
        public static final int ThemeEnforcement_enforceMaterialTheme = 11556;
        public static final int ThemeEnforcement_enforceTextAppearance = 11557;
        /**
         * Themes is a separate prefix from ThemeEnforcement, and its two values (11558, 11559)
         * come right after that group's.
         */
        public static final int Themes_PagerIndicatorStyle = 11558;
        public static final int Themes_SliderStyle = 11559;
        /**
         * This group fills 11560 to 11589, which is 30 values for 30 fields, and here declaration
         * order and value order agree.
         */
        public static final int Toolbar_android_gravity = 11560;
        public static final int Toolbar_android_minHeight = 11561;
        public static final int Toolbar_buttonGravity = 11562;
        public static final int Toolbar_collapseContentDescription = 11563;
        public static final int Toolbar_collapseIcon = 11564;
        public static final int Toolbar_contentInsetEnd = 11565;
        public static final int Toolbar_contentInsetEndWithActions = 11566;
        public static final int Toolbar_contentInsetLeft = 11567;
        public static final int Toolbar_contentInsetRight = 11568;
        public static final int Toolbar_contentInsetStart = 11569;
        public static final int Toolbar_contentInsetStartWithNavigation = 11570;
        public static final int Toolbar_logo = 11571;
        public static final int Toolbar_logoDescription = 11572;
        public static final int Toolbar_maxButtonHeight = 11573;
        public static final int Toolbar_menu = 11574;
        public static final int Toolbar_navigationContentDescription = 11575;
        public static final int Toolbar_navigationIcon = 11576;
        public static final int Toolbar_popupTheme = 11577;
        public static final int Toolbar_subtitle = 11578;
        public static final int Toolbar_subtitleTextAppearance = 11579;
        public static final int Toolbar_subtitleTextColor = 11580;
        public static final int Toolbar_title = 11581;
        public static final int Toolbar_titleMargin = 11582;
        public static final int Toolbar_titleMarginBottom = 11583;
        public static final int Toolbar_titleMarginEnd = 11584;
        public static final int Toolbar_titleMarginStart = 11585;
        public static final int Toolbar_titleMarginTop = 11586;
        public static final int Toolbar_titleMargins = 11587;
        public static final int Toolbar_titleTextAppearance = 11588;
        public static final int Toolbar_titleTextColor = 11589;
        /**
         * The Tooltip values run 11590 to 11596 but are declared out of value order.
         * textAppearance is 11590 and padding 11591, while layout_margin, the first field
         * declared, is 11592.
         */
        public static final int Tooltip_android_layout_margin = 11592;
        public static final int Tooltip_android_minHeight = 11594;
        public static final int Tooltip_android_minWidth = 11593;
        public static final int Tooltip_android_padding = 11591;
        public static final int Tooltip_android_text = 11595;
        public static final int Tooltip_android_textAppearance = 11590;
        public static final int Tooltip_backgroundTint = 11596;
        /**
         * This group fills 11597 to 11607, which is 11 fields. The lowest, transformPivotX
         * (11597), and the highest, elevation (11607), are both declared away from the ends of the
         * list.
         */
        public static final int Transform_android_elevation = 11607;
        public static final int Transform_android_rotation = 11603;
        public static final int Transform_android_rotationX = 11604;
        public static final int Transform_android_rotationY = 11605;
        public static final int Transform_android_scaleX = 11601;
        public static final int Transform_android_scaleY = 11602;
        public static final int Transform_android_transformPivotX = 11597;
        public static final int Transform_android_transformPivotY = 11598;
        public static final int Transform_android_translationX = 11599;
        public static final int Transform_android_translationY = 11600;
        public static final int Transform_android_translationZ = 11606;
        /**
         * This group fills 11608 to 11618, 11 fields in value order.
         */
        public static final int Transition_android_id = 11608;
        public static final int Transition_autoTransition = 11609;
        public static final int Transition_constraintSetEnd = 11610;
        public static final int Transition_constraintSetStart = 11611;
        public static final int Transition_duration = 11612;
        public static final int Transition_layoutDuringTransition = 11613;
        public static final int Transition_motionInterpolator = 11614;
        public static final int Transition_pathMotionArc = 11615;
        public static final int Transition_staggered = 11616;
        public static final int Transition_transitionDisable = 11617;
        public static final int Transition_transitionFlags = 11618;
        /**
         * This group fills 11619 to 11628, which is 10 fields. Each name ends in the part after
         * its prefix.
         */
        public static final int UpdateAppNumberProgressBar_progress_current = 11619;
        public static final int UpdateAppNumberProgressBar_progress_max = 11620;
        public static final int UpdateAppNumberProgressBar_progress_reached_bar_height = 11621;
        public static final int UpdateAppNumberProgressBar_progress_reached_color = 11622;
        public static final int UpdateAppNumberProgressBar_progress_text_color = 11623;
        public static final int UpdateAppNumberProgressBar_progress_text_offset = 11624;
        public static final int UpdateAppNumberProgressBar_progress_text_size = 11625;
        public static final int UpdateAppNumberProgressBar_progress_text_visibility = 11626;
        public static final int UpdateAppNumberProgressBar_progress_unreached_bar_height = 11627;
        public static final int UpdateAppNumberProgressBar_progress_unreached_color = 11628;
        /**
         * The Variant values 11629 to 11633 are declared in value order.
         */
        public static final int Variant_constraints = 11629;
        public static final int Variant_region_heightLessThan = 11630;
        public static final int Variant_region_heightMoreThan = 11631;
        public static final int Variant_region_widthLessThan = 11632;
        public static final int Variant_region_widthMoreThan = 11633;
        public static final int VideoView_enableAudioFocus = 11634;
        public static final int VideoView_looping = 11635;
        public static final int VideoView_playerBackgroundColor = 11636;
        public static final int VideoView_screenScaleType = 11637;
        /**
         * focusable (11639) is declared before theme (11638), so the View range 11638 to 11642 is
         * again not in declaration order.
         */
        public static final int View_android_focusable = 11639;
        public static final int View_android_theme = 11638;
        public static final int View_paddingEnd = 11640;
        public static final int View_paddingStart = 11641;
        public static final int View_theme = 11642;
        public static final int ViewBackgroundHelper_android_background = 11643;
        public static final int ViewBackgroundHelper_backgroundTint = 11644;
        public static final int ViewBackgroundHelper_backgroundTintMode = 11645;
        public static final int ViewPager2_android_orientation = 11646;
        /**
         * layout (11648) sits between id (11647) and inflatedId (11649) in value order, though it
         * is declared last.
         */
        public static final int ViewStubCompat_android_id = 11647;
        public static final int ViewStubCompat_android_inflatedId = 11649;
        public static final int ViewStubCompat_android_layout = 11648;
  }
    /**
     * Every value here is between 8287 and 8453. Within the shown fields, no two share a value,
     * and none lies in the styleable range.
     */
    /**
     * Style identifiers, one per name. Within this class every value is distinct. That matters
     * wherever two of them meet as case labels in one switch, because equal values there will not
     * compile. Any name added here needs a number not already used below.
     */
    /**
     * Holds the style identifiers. Across this block the values run from 8761 to 9054 and no two
     * constants share a value. Keep them distinct: two equal constants used as case labels in one
     * switch would stop that switch from compiling, and a lookup by number could not tell them
     * apart.
     */
    /**
     * Style identifiers. They run without a gap from 9055 to 9194: 9194 - 9055 + 1 = 140
     * constants, one per field below. Each value is unique within this class. Two names sharing a
     * number would make one style indistinguishable from the other.
     */
  public static final class style {
        public static final int ActivityInOutAnim = 8287;
        /**
         * The Base_ entries start at 8346. They sit above the app-level names below, which use
         * 8287 to 8345.
         */
        public static final int Base_AlertDialog_AppCompat = 8346;
        public static final int Base_AlertDialog_AppCompat_Light = 8347;
        public static final int Base_Animation_AppCompat_Dialog = 8348;
        public static final int Base_Animation_AppCompat_DropDownUp = 8349;
        public static final int Base_Animation_AppCompat_Tooltip = 8350;
        public static final int Base_CardView = 8351;
        /**
         * DialogWindowTitleBackground (8353) is written before DialogWindowTitle (8352), so in
         * this class too a field's position does not fix its value.
         */
        public static final int Base_DialogWindowTitleBackground_AppCompat = 8353;
        public static final int Base_DialogWindowTitle_AppCompat = 8352;
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Icon = 8354;
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Panel = 8355;
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Text = 8356;
        public static final int Base_TextAppearance_AppCompat = 8357;
        public static final int Base_TextAppearance_AppCompat_Body1 = 8358;
        public static final int Base_TextAppearance_AppCompat_Body2 = 8359;
        public static final int Base_TextAppearance_AppCompat_Button = 8360;
        public static final int Base_TextAppearance_AppCompat_Caption = 8361;
        public static final int Base_TextAppearance_AppCompat_Display1 = 8362;
        public static final int Base_TextAppearance_AppCompat_Display2 = 8363;
        public static final int Base_TextAppearance_AppCompat_Display3 = 8364;
        public static final int Base_TextAppearance_AppCompat_Display4 = 8365;
        public static final int Base_TextAppearance_AppCompat_Headline = 8366;
        public static final int Base_TextAppearance_AppCompat_Inverse = 8367;
        public static final int Base_TextAppearance_AppCompat_Large = 8368;
        public static final int Base_TextAppearance_AppCompat_Large_Inverse = 8369;
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 8370;
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 8371;
        public static final int Base_TextAppearance_AppCompat_Medium = 8372;
        public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 8373;
        public static final int Base_TextAppearance_AppCompat_Menu = 8374;
        public static final int Base_TextAppearance_AppCompat_SearchResult = 8375;
        public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 8376;
        public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 8377;
        public static final int Base_TextAppearance_AppCompat_Small = 8378;
        public static final int Base_TextAppearance_AppCompat_Small_Inverse = 8379;
        public static final int Base_TextAppearance_AppCompat_Subhead = 8380;
        public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 8381;
        public static final int Base_TextAppearance_AppCompat_Title = 8382;
        public static final int Base_TextAppearance_AppCompat_Title_Inverse = 8383;
        public static final int Base_TextAppearance_AppCompat_Tooltip = 8384;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 8385;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 8386;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 8387;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 8388;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 8389;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 8390;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 8391;
        public static final int Base_TextAppearance_AppCompat_Widget_Button = 8392;
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 8393;
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored = 8394;
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse = 8395;
        public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = 8396;
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header = 8397;
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 8398;
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 8399;
        public static final int Base_TextAppearance_AppCompat_Widget_Switch = 8400;
        public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 8401;
        public static final int Base_TextAppearance_MaterialComponents_Badge = 8402;
        public static final int Base_TextAppearance_MaterialComponents_Button = 8403;
        public static final int Base_TextAppearance_MaterialComponents_Headline6 = 8404;
        public static final int Base_TextAppearance_MaterialComponents_Subtitle2 = 8405;
        public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 8406;
        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 8407;
        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 8408;
        /**
         * The Base_ThemeOverlay fields (8442 onward) are mixed in among the Base_Theme fields
         * (8409 onward). Reading the list from top to bottom, the values go down and then up
         * again.
         */
        public static final int Base_ThemeOverlay_AppCompat = 8442;
        public static final int Base_ThemeOverlay_AppCompat_ActionBar = 8443;
        public static final int Base_ThemeOverlay_AppCompat_Dark = 8444;
        public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 8445;
        public static final int Base_Theme_AppCompat = 8409;
        public static final int Base_Theme_AppCompat_CompactMenu = 8410;
        public static final int Base_Theme_AppCompat_Dialog = 8411;
        public static final int Base_ThemeOverlay_AppCompat_Dialog = 8446;
        public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert = 8447;
        public static final int Base_ThemeOverlay_AppCompat_Light = 8448;
        public static final int Base_ThemeOverlay_MaterialComponents_Dialog = 8449;
        public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert = 8450;
        public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert_Framework = 8451;
        public static final int Base_ThemeOverlay_MaterialComponents_Light_Dialog_Alert_Framework = 8452;
        public static final int Base_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 8453;
        /**
         * Base_Theme_AppCompat_Dialog_Alert takes up the Base_Theme_ run again at 8412, after the
         * overlay fields declared just above.
         */
        public static final int Base_Theme_AppCompat_Dialog_Alert = 8412;
        public static final int Base_Theme_AppCompat_Dialog_FixedSize = 8413;
        public static final int Base_Theme_AppCompat_Dialog_MinWidth = 8414;
        public static final int Base_Theme_AppCompat_DialogWhenLarge = 8415;
        public static final int Base_Theme_AppCompat_Light = 8416;
        public static final int Base_Theme_AppCompat_Light_DarkActionBar = 8417;
        public static final int Base_Theme_AppCompat_Light_Dialog = 8418;
        public static final int Base_Theme_AppCompat_Light_Dialog_Alert = 8419;
        public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize = 8420;
        public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth = 8421;
        public static final int Base_Theme_AppCompat_Light_DialogWhenLarge = 8422;
        public static final int Base_Theme_MaterialComponents = 8423;
        public static final int Base_Theme_MaterialComponents_Bridge = 8424;
        public static final int Base_Theme_MaterialComponents_CompactMenu = 8425;
        public static final int Base_Theme_MaterialComponents_Dialog = 8426;
        public static final int Base_Theme_MaterialComponents_Dialog_Alert = 8427;
        public static final int Base_Theme_MaterialComponents_Dialog_Bridge = 8428;
        public static final int Base_Theme_MaterialComponents_Dialog_FixedSize = 8429;
        public static final int Base_Theme_MaterialComponents_Dialog_MinWidth = 8430;
        public static final int Base_Theme_MaterialComponents_DialogWhenLarge = 8431;
        public static final int Base_Theme_MaterialComponents_Light = 8432;
        public static final int Base_Theme_MaterialComponents_Light_Bridge = 8433;
        public static final int Base_Theme_MaterialComponents_Light_DarkActionBar = 8434;
        public static final int Base_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 8435;
        public static final int Base_Theme_MaterialComponents_Light_Dialog = 8436;
        /**
         * The shown Base_Theme_ entries end at 8436. This one is 8441, and no shown field uses
         * 8437 to 8440.
         */
        public static final int Base_Theme_MaterialComponents_Light_DialogWhenLarge = 8441;
        /**
         * The Album group fills 8288 to 8324, which is 37 values for 37 fields, in value order. It
         * comes after the higher Base_ values in the list.
         */
        public static final int Album = 8288;
        public static final int Album_AppBar = 8289;
        public static final int Album_AppBar_General = 8290;
        public static final int Album_AppBar_General_Transparent = 8291;
        public static final int Album_AppTheme = 8292;
        public static final int Album_Button = 8293;
        public static final int Album_Button_WrapContent = 8294;
        public static final int Album_CheckBox = 8295;
        public static final int Album_CheckBox_WrapContent = 8296;
        public static final int Album_Dialog = 8297;
        public static final int Album_Dialog_Folder = 8298;
        public static final int Album_Item = 8299;
        public static final int Album_Item_Card = 8300;
        public static final int Album_Item_Card_MatchParent = 8301;
        public static final int Album_MatchParent = 8302;
        public static final int Album_MatchParent_SheetBottom = 8303;
        public static final int Album_Progress = 8304;
        public static final int Album_Progress_Loading = 8305;
        public static final int Album_TextButton = 8306;
        public static final int Album_TextButton_WrapContent = 8307;
        public static final int Album_TextButton_WrapContent_SheetBottom = 8308;
        public static final int Album_Theme = 8309;
        public static final int Album_Theme_Activity = 8310;
        public static final int Album_Theme_Activity_Transparent = 8311;
        public static final int Album_Theme_Button = 8312;
        public static final int Album_Theme_Light_NoBar = 8313;
        public static final int Album_Theme_Toolbar = 8314;
        public static final int Album_Theme_Toolbar_Dark = 8315;
        public static final int Album_Theme_Toolbar_Light = 8316;
        public static final int Album_Theme_Toolbar_Popup = 8317;
        public static final int Album_Toolbar = 8318;
        public static final int Album_Toolbar_Dark = 8319;
        public static final int Album_Toolbar_Light = 8320;
        public static final int Album_WrapContent = 8321;
        public static final int Album_WrapContent_Transfer = 8322;
        public static final int Album_WrapContent_WidthMatchParent = 8323;
        public static final int Album_pushDialog = 8324;
        public static final int AlertDialog_AppCompat = 8325;
        public static final int AlertDialog_AppCompat_Light = 8326;
        /**
         * AllScreenDialog (8327) and the fields after it run on without gaps from the AlertDialog
         * values up to AppTheme_NoActionBar_FullScreen at 8343.
         */
        public static final int AllScreenDialog = 8327;
        public static final int AndroidThemeColorAccentYellow = 8328;
        public static final int Animation_AppCompat_Dialog = 8329;
        public static final int Animation_AppCompat_DropDownUp = 8330;
        public static final int Animation_AppCompat_Tooltip = 8331;
        public static final int Animation_Bottom_Rising = 8332;
        public static final int Animation_Design_BottomSheetDialog = 8333;
        public static final int Animation_MaterialComponents_BottomSheetDialog = 8334;
        public static final int Animation_Popup = 8335;
        public static final int AppBaseTheme = 8336;
        public static final int AppConfigTheme = 8337;
        public static final int AppRootTheme = 8338;
        public static final int AppTheme = 8339;
        public static final int AppTheme_Launcher = 8340;
        public static final int AppTheme_Main = 8341;
        public static final int AppTheme_NoActionBar = 8342;
        public static final int AppTheme_NoActionBar_FullScreen = 8343;
        /**
         * AutoCompleteTextViewBase_Compat is 8345 and AutoCompleteTextView_Compat is 8344. The
         * declaration order is the reverse of the value order.
         */
        public static final int AutoCompleteTextViewBase_Compat = 8345;
        public static final int AutoCompleteTextView_Compat = 8344;
        /**
         * The four Light_Dialog variants take the consecutive values 8437 to 8440, so here the
         * declaration order and the numeric order happen to agree.
         */
        public static final int Base_Theme_MaterialComponents_Light_Dialog_Alert = 8437;
        public static final int Base_Theme_MaterialComponents_Light_Dialog_Bridge = 8438;
        public static final int Base_Theme_MaterialComponents_Light_Dialog_FixedSize = 8439;
        public static final int Base_Theme_MaterialComponents_Light_Dialog_MinWidth = 8440;
        /**
         * The names are sorted by character code, and 'O' (79) comes before '_' (95), so
         * ThemeOverlay is listed before Theme_. The numbers break that tie the other way: this
         * entry is 8463, yet the Base_V14_Theme_MaterialComponents line below it is 8454. Do not
         * read numeric neighbours off line position.
         */
        public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog = 8463;
        public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog_Alert = 8464;
        public static final int Base_V14_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 8465;
        public static final int Base_V14_Theme_MaterialComponents = 8454;
        public static final int Base_V14_Theme_MaterialComponents_Bridge = 8455;
        public static final int Base_V14_Theme_MaterialComponents_Dialog = 8456;
        public static final int Base_V14_Theme_MaterialComponents_Dialog_Bridge = 8457;
        public static final int Base_V14_Theme_MaterialComponents_Light = 8458;
        public static final int Base_V14_Theme_MaterialComponents_Light_Bridge = 8459;
        public static final int Base_V14_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 8460;
        public static final int Base_V14_Theme_MaterialComponents_Light_Dialog = 8461;
        public static final int Base_V14_Theme_MaterialComponents_Light_Dialog_Bridge = 8462;
        /**
         * Same split as in the V14 group: the overlay is declared first but holds 8474, after the
         * four AppCompat themes (8466 to 8469) and the four MaterialComponents themes (8470 to
         * 8473) below it.
         */
        public static final int Base_V21_ThemeOverlay_AppCompat_Dialog = 8474;
        public static final int Base_V21_Theme_AppCompat = 8466;
        public static final int Base_V21_Theme_AppCompat_Dialog = 8467;
        public static final int Base_V21_Theme_AppCompat_Light = 8468;
        public static final int Base_V21_Theme_AppCompat_Light_Dialog = 8469;
        public static final int Base_V21_Theme_MaterialComponents = 8470;
        public static final int Base_V21_Theme_MaterialComponents_Dialog = 8471;
        public static final int Base_V21_Theme_MaterialComponents_Light = 8472;
        public static final int Base_V21_Theme_MaterialComponents_Light_Dialog = 8473;
        public static final int Base_V22_Theme_AppCompat = 8475;
        public static final int Base_V22_Theme_AppCompat_Light = 8476;
        public static final int Base_V23_Theme_AppCompat = 8477;
        public static final int Base_V23_Theme_AppCompat_Light = 8478;
        public static final int Base_V26_Theme_AppCompat = 8479;
        public static final int Base_V26_Theme_AppCompat_Light = 8480;
        public static final int Base_V26_Widget_AppCompat_Toolbar = 8481;
        public static final int Base_V28_Theme_AppCompat = 8482;
        public static final int Base_V28_Theme_AppCompat_Light = 8483;
        /**
         * Again listed first but numbered last in its group, 8488 against 8484 to 8487 for the
         * Theme_ entries that follow.
         */
        public static final int Base_V7_ThemeOverlay_AppCompat_Dialog = 8488;
        public static final int Base_V7_Theme_AppCompat = 8484;
        public static final int Base_V7_Theme_AppCompat_Dialog = 8485;
        public static final int Base_V7_Theme_AppCompat_Light = 8486;
        public static final int Base_V7_Theme_AppCompat_Light_Dialog = 8487;
        public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView = 8489;
        public static final int Base_V7_Widget_AppCompat_EditText = 8490;
        public static final int Base_V7_Widget_AppCompat_Toolbar = 8491;
        public static final int Base_Widget_AppCompat_ActionBar = 8492;
        public static final int Base_Widget_AppCompat_ActionBar_Solid = 8493;
        public static final int Base_Widget_AppCompat_ActionBar_TabBar = 8494;
        public static final int Base_Widget_AppCompat_ActionBar_TabText = 8495;
        public static final int Base_Widget_AppCompat_ActionBar_TabView = 8496;
        public static final int Base_Widget_AppCompat_ActionButton = 8497;
        public static final int Base_Widget_AppCompat_ActionButton_CloseMode = 8498;
        public static final int Base_Widget_AppCompat_ActionButton_Overflow = 8499;
        public static final int Base_Widget_AppCompat_ActionMode = 8500;
        public static final int Base_Widget_AppCompat_ActivityChooserView = 8501;
        public static final int Base_Widget_AppCompat_AutoCompleteTextView = 8502;
        public static final int Base_Widget_AppCompat_Button = 8503;
        /**
         * ButtonBar (8509, 8510) is declared ahead of the Button_ entries, but the Button_ entries
         * hold the lower numbers 8504 to 8508. Base_Widget_AppCompat_Button itself is 8503.
         */
        public static final int Base_Widget_AppCompat_ButtonBar = 8509;
        public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog = 8510;
        public static final int Base_Widget_AppCompat_Button_Borderless = 8504;
        public static final int Base_Widget_AppCompat_Button_Borderless_Colored = 8505;
        public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog = 8506;
        public static final int Base_Widget_AppCompat_Button_Colored = 8507;
        public static final int Base_Widget_AppCompat_Button_Small = 8508;
        public static final int Base_Widget_AppCompat_CompoundButton_CheckBox = 8511;
        public static final int Base_Widget_AppCompat_CompoundButton_RadioButton = 8512;
        public static final int Base_Widget_AppCompat_CompoundButton_Switch = 8513;
        public static final int Base_Widget_AppCompat_DrawerArrowToggle = 8514;
        public static final int Base_Widget_AppCompat_DrawerArrowToggle_Common = 8515;
        public static final int Base_Widget_AppCompat_DropDownItem_Spinner = 8516;
        public static final int Base_Widget_AppCompat_EditText = 8517;
        public static final int Base_Widget_AppCompat_ImageButton = 8518;
        public static final int Base_Widget_AppCompat_Light_ActionBar = 8519;
        public static final int Base_Widget_AppCompat_Light_ActionBar_Solid = 8520;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabBar = 8521;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabText = 8522;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse = 8523;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabView = 8524;
        public static final int Base_Widget_AppCompat_Light_PopupMenu = 8525;
        public static final int Base_Widget_AppCompat_Light_PopupMenu_Overflow = 8526;
        public static final int Base_Widget_AppCompat_ListMenuView = 8527;
        public static final int Base_Widget_AppCompat_ListPopupWindow = 8528;
        public static final int Base_Widget_AppCompat_ListView = 8529;
        public static final int Base_Widget_AppCompat_ListView_DropDown = 8530;
        public static final int Base_Widget_AppCompat_ListView_Menu = 8531;
        public static final int Base_Widget_AppCompat_PopupMenu = 8532;
        public static final int Base_Widget_AppCompat_PopupMenu_Overflow = 8533;
        public static final int Base_Widget_AppCompat_PopupWindow = 8534;
        public static final int Base_Widget_AppCompat_ProgressBar = 8535;
        public static final int Base_Widget_AppCompat_ProgressBar_Horizontal = 8536;
        public static final int Base_Widget_AppCompat_RatingBar = 8537;
        public static final int Base_Widget_AppCompat_RatingBar_Indicator = 8538;
        public static final int Base_Widget_AppCompat_RatingBar_Small = 8539;
        public static final int Base_Widget_AppCompat_SearchView = 8540;
        public static final int Base_Widget_AppCompat_SearchView_ActionBar = 8541;
        public static final int Base_Widget_AppCompat_SeekBar = 8542;
        public static final int Base_Widget_AppCompat_SeekBar_Discrete = 8543;
        public static final int Base_Widget_AppCompat_Spinner = 8544;
        public static final int Base_Widget_AppCompat_Spinner_Underlined = 8545;
        public static final int Base_Widget_AppCompat_TextView = 8546;
        public static final int Base_Widget_AppCompat_TextView_SpinnerItem = 8547;
        public static final int Base_Widget_AppCompat_Toolbar = 8548;
        public static final int Base_Widget_AppCompat_Toolbar_Button_Navigation = 8549;
        public static final int Base_Widget_Design_TabLayout = 8550;
        public static final int Base_Widget_MaterialComponents_AutoCompleteTextView = 8551;
        public static final int Base_Widget_MaterialComponents_CheckedTextView = 8552;
        public static final int Base_Widget_MaterialComponents_Chip = 8553;
        public static final int Base_Widget_MaterialComponents_MaterialCalendar_NavigationButton = 8554;
        public static final int Base_Widget_MaterialComponents_PopupMenu = 8555;
        public static final int Base_Widget_MaterialComponents_PopupMenu_ContextMenu = 8556;
        public static final int Base_Widget_MaterialComponents_PopupMenu_ListPopupWindow = 8557;
        public static final int Base_Widget_MaterialComponents_PopupMenu_Overflow = 8558;
        public static final int Base_Widget_MaterialComponents_Slider = 8559;
        public static final int Base_Widget_MaterialComponents_Snackbar = 8560;
        public static final int Base_Widget_MaterialComponents_TextInputEditText = 8561;
        public static final int Base_Widget_MaterialComponents_TextInputLayout = 8562;
        public static final int Base_Widget_MaterialComponents_TextView = 8563;
        /**
         * ButtonBase_Compat is 8565 and Button_Compat on the next line is 8564. The same pattern
         * holds for the DropDownListView, EditText, GridView, ImageButton and ListView pairs
         * below: the Base name is listed first and is one higher.
         */
        public static final int ButtonBase_Compat = 8565;
        public static final int Button_Compat = 8564;
        public static final int CardView = 8566;
        public static final int CardView_Dark = 8567;
        public static final int CardView_Light = 8568;
        public static final int ClipTransparentTheme = 8569;
        public static final int CustomDialog = 8570;
        public static final int CustomProgressDialog = 8571;
        public static final int DWTransparent = 8572;
        public static final int DayTheme = 8573;
        public static final int DropDownListViewBase_Compat = 8575;
        public static final int DropDownListView_Compat = 8574;
        public static final int EditTextBase_Compat = 8577;
        public static final int EditText_Compat = 8576;
        public static final int EmptyTheme = 8578;
        public static final int GridViewBase_Compat = 8580;
        public static final int GridView_Compat = 8579;
        public static final int Home_AppTheme_NoActionBar = 8581;
        public static final int ImageButtonBase_Compat = 8583;
        public static final int ImageButton_Compat = 8582;
        public static final int KeplerDialog = 8584;
        public static final int ListViewBase_Compat = 8586;
        public static final int ListView_Compat = 8585;
        public static final int MaterialAlertDialog_MaterialComponents = 8587;
        public static final int MaterialAlertDialog_MaterialComponents_Body_Text = 8588;
        public static final int MaterialAlertDialog_MaterialComponents_Picker_Date_Calendar = 8589;
        public static final int MaterialAlertDialog_MaterialComponents_Picker_Date_Spinner = 8590;
        public static final int MaterialAlertDialog_MaterialComponents_Title_Icon = 8591;
        public static final int MaterialAlertDialog_MaterialComponents_Title_Icon_CenterStacked = 8592;
        public static final int MaterialAlertDialog_MaterialComponents_Title_Panel = 8593;
        public static final int MaterialAlertDialog_MaterialComponents_Title_Panel_CenterStacked = 8594;
        public static final int MaterialAlertDialog_MaterialComponents_Title_Text = 8595;
        public static final int MaterialAlertDialog_MaterialComponents_Title_Text_CenterStacked = 8596;
        public static final int MyDialogStyle = 8597;
        public static final int NightTheme = 8598;
        public static final int Platform_AppCompat = 8599;
        public static final int Platform_AppCompat_Light = 8600;
        public static final int Platform_MaterialComponents = 8601;
        public static final int Platform_MaterialComponents_Dialog = 8602;
        public static final int Platform_MaterialComponents_Light = 8603;
        public static final int Platform_MaterialComponents_Light_Dialog = 8604;
        public static final int Platform_ThemeOverlay_AppCompat = 8605;
        public static final int Platform_ThemeOverlay_AppCompat_Dark = 8606;
        public static final int Platform_ThemeOverlay_AppCompat_Light = 8607;
        public static final int Platform_V21_AppCompat = 8608;
        public static final int Platform_V21_AppCompat_Light = 8609;
        public static final int Platform_V25_AppCompat = 8610;
        public static final int Platform_V25_AppCompat_Light = 8611;
        public static final int Platform_Widget_AppCompat_Spinner = 8612;
        public static final int QMUI = 8613;
        public static final int QMUI_Animation = 8614;
        public static final int QMUI_Animation_PopDownMenu = 8615;
        public static final int QMUI_Animation_PopDownMenu_Center = 8616;
        public static final int QMUI_Animation_PopDownMenu_Left = 8617;
        public static final int QMUI_Animation_PopDownMenu_Right = 8618;
        /**
         * This value (8664) lies outside the 8614 to 8623 run used by the other QMUI_Animation
         * entries. Treat each number as an opaque identity, never as an offset from a neighbour.
         * For example, QMUI_Animation_PopDownMenu + 4 = 8618, which is PopDownMenu_Right, not
         * PopDownMenu_Top.
         */
        public static final int QMUI_Animation_PopDownMenu_Top = 8664;
        public static final int QMUI_Animation_PopUpMenu = 8619;
        public static final int QMUI_Animation_PopUpMenu_Center = 8620;
        public static final int QMUI_Animation_PopUpMenu_Left = 8621;
        public static final int QMUI_Animation_PopUpMenu_Right = 8622;
        public static final int QMUI_Animation_PopUpMenu_Top = 8623;
        /**
         * The QMUI entries from here run one apart from 8624 to 8663, in the same order they are
         * declared.
         */
        public static final int QMUI_BaseDialog = 8624;
        public static final int QMUI_BottomSheet = 8625;
        public static final int QMUI_BottomSheet_Cancel = 8626;
        public static final int QMUI_BottomSheet_Grid = 8627;
        public static final int QMUI_BottomSheet_Grid_Text = 8628;
        public static final int QMUI_BottomSheet_List = 8629;
        public static final int QMUI_BottomSheet_List_Text = 8630;
        public static final int QMUI_BottomSheet_Title = 8631;
        public static final int QMUI_CollapsingTopBarLayoutCollapsed = 8632;
        public static final int QMUI_CollapsingTopBarLayoutExpanded = 8633;
        public static final int QMUI_CommonListItemView = 8634;
        public static final int QMUI_Compat = 8635;
        public static final int QMUI_Compat_NoActionBar = 8636;
        public static final int QMUI_Dialog = 8637;
        public static final int QMUI_Dialog_Action = 8638;
        public static final int QMUI_Dialog_ActionContainer = 8639;
        public static final int QMUI_Dialog_EditContent = 8640;
        public static final int QMUI_Dialog_MenuContainer = 8641;
        public static final int QMUI_Dialog_MenuItem = 8642;
        public static final int QMUI_Dialog_MessageContent = 8643;
        public static final int QMUI_Dialog_Title = 8644;
        public static final int QMUI_GroupListSectionView = 8645;
        public static final int QMUI_Loading = 8646;
        public static final int QMUI_Loading_White = 8647;
        public static final int QMUI_NoActionBar = 8648;
        public static final int QMUI_PullLayout = 8649;
        public static final int QMUI_PullLoadMore = 8650;
        public static final int QMUI_PullRefreshLayout = 8651;
        public static final int QMUI_QQFaceView = 8652;
        public static final int QMUI_RadiusImageView = 8653;
        public static final int QMUI_RoundButton = 8654;
        public static final int QMUI_SeekBar = 8655;
        public static final int QMUI_Slider = 8656;
        public static final int QMUI_SliderThumb = 8657;
        public static final int QMUI_TabSegment = 8658;
        public static final int QMUI_TabSegment_SignCount = 8659;
        public static final int QMUI_TipDialog = 8660;
        public static final int QMUI_TipNew = 8661;
        public static final int QMUI_TipPoint = 8662;
        public static final int QMUI_TopBar = 8663;
        public static final int RecoveryTheme = 8665;
        public static final int RecoveryTheme_AppBarOverlay = 8666;
        public static final int RecoveryTheme_NoActionBar = 8667;
        public static final int RecoveryTheme_PopupOverlay = 8668;
        public static final int RtlOverlay_DialogWindowTitle_AppCompat = 8669;
        public static final int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem = 8670;
        public static final int RtlOverlay_Widget_AppCompat_DialogTitle_Icon = 8671;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem = 8672;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup = 8673;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Shortcut = 8674;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_SubmenuArrow = 8675;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text = 8676;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Title = 8677;
        /**
         * SearchView_MagIcon (8683) is declared before the Search_DropDown entries but follows
         * them numerically (8678 to 8682). The reason is the same character-code split: 'V' sorts
         * before '_' in the names, but '_' comes first for the numbers.
         */
        public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon = 8683;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown = 8678;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1 = 8679;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2 = 8680;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query = 8681;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text = 8682;
        public static final int RtlUnderlay_Widget_AppCompat_ActionButton = 8684;
        public static final int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow = 8685;
        /**
         * The ShapeAppearanceOverlay entries (8692 to 8706) come before the ShapeAppearance_
         * entries (8686 to 8691) in the listing. By number the order is reversed.
         */
        public static final int ShapeAppearanceOverlay = 8692;
        public static final int ShapeAppearanceOverlay_BottomLeftDifferentCornerSize = 8693;
        public static final int ShapeAppearanceOverlay_BottomRightCut = 8694;
        public static final int ShapeAppearanceOverlay_Cut = 8695;
        public static final int ShapeAppearanceOverlay_DifferentCornerSize = 8696;
        public static final int ShapeAppearanceOverlay_MaterialComponents_BottomSheet = 8697;
        public static final int ShapeAppearanceOverlay_MaterialComponents_Chip = 8698;
        public static final int ShapeAppearanceOverlay_MaterialComponents_ExtendedFloatingActionButton = 8699;
        public static final int ShapeAppearanceOverlay_MaterialComponents_FloatingActionButton = 8700;
        public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Day = 8701;
        public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Window_Fullscreen = 8702;
        public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Year = 8703;
        public static final int ShapeAppearanceOverlay_MaterialComponents_TextInputLayout_FilledBox = 8704;
        public static final int ShapeAppearanceOverlay_TopLeftCut = 8705;
        public static final int ShapeAppearanceOverlay_TopRightDifferentCornerSize = 8706;
        public static final int ShapeAppearance_MaterialComponents = 8686;
        public static final int ShapeAppearance_MaterialComponents_LargeComponent = 8687;
        public static final int ShapeAppearance_MaterialComponents_MediumComponent = 8688;
        public static final int ShapeAppearance_MaterialComponents_SmallComponent = 8689;
        public static final int ShapeAppearance_MaterialComponents_Test = 8690;
        public static final int ShapeAppearance_MaterialComponents_Tooltip = 8691;
        public static final int SmartRefreshStyle = 8707;
        public static final int Splash_Launcher = 8708;
        public static final int TF_GoodDialog = 8709;
        public static final int TRAppTheme = 8710;
        public static final int TRCityPickerStyle = 8711;
        public static final int TRDefaultCityPickerAnimation = 8712;
        public static final int TRDefaultCityPickerTheme = 8713;
        public static final int TRiverMenuStyle = 8714;
        public static final int TagDialog = 8715;
        public static final int TbBottomDialog = 8716;
        /**
         * The Test_ entries 8717 to 8721 are listed before TestStyle and TestTheme (8722 to 8727),
         * and here the line order and the number order agree.
         */
        public static final int Test_ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Day = 8717;
        public static final int Test_Theme_MaterialComponents_MaterialCalendar = 8718;
        public static final int Test_Widget_MaterialComponents_MaterialCalendar = 8719;
        public static final int Test_Widget_MaterialComponents_MaterialCalendar_Day = 8720;
        public static final int Test_Widget_MaterialComponents_MaterialCalendar_Day_Selected = 8721;
        public static final int TestStyleWithLineHeight = 8722;
        public static final int TestStyleWithLineHeightAppearance = 8723;
        public static final int TestStyleWithThemeLineHeightAttribute = 8724;
        public static final int TestStyleWithoutLineHeight = 8725;
        public static final int TestThemeWithLineHeight = 8726;
        public static final int TestThemeWithLineHeightDisabled = 8727;
        /**
         * TextAppearanceBase holds 8817, well above every other value in this class, whose highest
         * is 8760 on the last line. It is declared before the TextAppearance_ entries only because
         * 'B' sorts before '_'.
         */
        public static final int TextAppearanceBase = 8817;
        /**
         * From here to the end of the class the values rise by exactly one per line, from 8728 to
         * 8760.
         */
        public static final int TextAppearance_AppCompat = 8728;
        public static final int TextAppearance_AppCompat_Body1 = 8729;
        public static final int TextAppearance_AppCompat_Body2 = 8730;
        public static final int TextAppearance_AppCompat_Button = 8731;
        public static final int TextAppearance_AppCompat_Caption = 8732;
        public static final int TextAppearance_AppCompat_Display1 = 8733;
        public static final int TextAppearance_AppCompat_Display2 = 8734;
        public static final int TextAppearance_AppCompat_Display3 = 8735;
        public static final int TextAppearance_AppCompat_Display4 = 8736;
        public static final int TextAppearance_AppCompat_Headline = 8737;
        public static final int TextAppearance_AppCompat_Inverse = 8738;
        public static final int TextAppearance_AppCompat_Large = 8739;
        public static final int TextAppearance_AppCompat_Large_Inverse = 8740;
        public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle = 8741;
        public static final int TextAppearance_AppCompat_Light_SearchResult_Title = 8742;
        public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 8743;
        public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 8744;
        public static final int TextAppearance_AppCompat_Medium = 8745;
        public static final int TextAppearance_AppCompat_Medium_Inverse = 8746;
        public static final int TextAppearance_AppCompat_Menu = 8747;
        public static final int TextAppearance_AppCompat_SearchResult_Subtitle = 8748;
        public static final int TextAppearance_AppCompat_SearchResult_Title = 8749;
        public static final int TextAppearance_AppCompat_Small = 8750;
        public static final int TextAppearance_AppCompat_Small_Inverse = 8751;
        public static final int TextAppearance_AppCompat_Subhead = 8752;
        public static final int TextAppearance_AppCompat_Subhead_Inverse = 8753;
        public static final int TextAppearance_AppCompat_Title = 8754;
        public static final int TextAppearance_AppCompat_Title_Inverse = 8755;
        public static final int TextAppearance_AppCompat_Tooltip = 8756;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu = 8757;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 8758;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 8759;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Title = 8760;
        /**
         * The first value here is 8761, and the numbering is not one step per source line. Do not
         * derive a style id by adding an offset to a neighbouring constant. Always name the
         * constant you need.
         */
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 8761;
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 8762;
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse = 8763;
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Title = 8764;
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse = 8765;
        public static final int TextAppearance_AppCompat_Widget_Button = 8766;
        public static final int TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 8767;
        public static final int TextAppearance_AppCompat_Widget_Button_Colored = 8768;
        public static final int TextAppearance_AppCompat_Widget_Button_Inverse = 8769;
        public static final int TextAppearance_AppCompat_Widget_DropDownItem = 8770;
        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Header = 8771;
        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large = 8772;
        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small = 8773;
        public static final int TextAppearance_AppCompat_Widget_Switch = 8774;
        public static final int TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 8775;
        public static final int TextAppearance_Compat_Notification = 8776;
        public static final int TextAppearance_Compat_Notification_Info = 8777;
        public static final int TextAppearance_Compat_Notification_Info_Media = 8778;
        public static final int TextAppearance_Compat_Notification_Line2 = 8779;
        public static final int TextAppearance_Compat_Notification_Line2_Media = 8780;
        public static final int TextAppearance_Compat_Notification_Media = 8781;
        public static final int TextAppearance_Compat_Notification_Time = 8782;
        public static final int TextAppearance_Compat_Notification_Time_Media = 8783;
        public static final int TextAppearance_Compat_Notification_Title = 8784;
        public static final int TextAppearance_Compat_Notification_Title_Media = 8785;
        public static final int TextAppearance_Design_CollapsingToolbar_Expanded = 8786;
        public static final int TextAppearance_Design_Counter = 8787;
        public static final int TextAppearance_Design_Counter_Overflow = 8788;
        public static final int TextAppearance_Design_Error = 8789;
        public static final int TextAppearance_Design_HelperText = 8790;
        public static final int TextAppearance_Design_Hint = 8791;
        public static final int TextAppearance_Design_Placeholder = 8792;
        public static final int TextAppearance_Design_Prefix = 8793;
        public static final int TextAppearance_Design_Snackbar_Message = 8794;
        public static final int TextAppearance_Design_Suffix = 8795;
        public static final int TextAppearance_Design_Tab = 8796;
        public static final int TextAppearance_MaterialComponents_Badge = 8797;
        public static final int TextAppearance_MaterialComponents_Body1 = 8798;
        public static final int TextAppearance_MaterialComponents_Body2 = 8799;
        public static final int TextAppearance_MaterialComponents_Button = 8800;
        public static final int TextAppearance_MaterialComponents_Caption = 8801;
        public static final int TextAppearance_MaterialComponents_Chip = 8802;
        public static final int TextAppearance_MaterialComponents_Headline1 = 8803;
        public static final int TextAppearance_MaterialComponents_Headline2 = 8804;
        public static final int TextAppearance_MaterialComponents_Headline3 = 8805;
        public static final int TextAppearance_MaterialComponents_Headline4 = 8806;
        public static final int TextAppearance_MaterialComponents_Headline5 = 8807;
        public static final int TextAppearance_MaterialComponents_Headline6 = 8808;
        public static final int TextAppearance_MaterialComponents_Overline = 8809;
        public static final int TextAppearance_MaterialComponents_Subtitle1 = 8810;
        public static final int TextAppearance_MaterialComponents_Subtitle2 = 8811;
        public static final int TextAppearance_MaterialComponents_TimePicker_Title = 8812;
        public static final int TextAppearance_MaterialComponents_Tooltip = 8813;
        public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 8814;
        public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 8815;
        public static final int TextAppearance_Widget_AppCompat_Toolbar_Title = 8816;
        /**
         * There is no 8817 in this block. The numbers jump from 8816 on the line above to 8818
         * here. Any code that walks the ids as a continuous range from 8761 would hit a number
         * that matches no constant here.
         */
        public static final int TextView_Compat = 8818;
        public static final int Theme_AppCompat = 8819;
        public static final int Theme_AppCompat_CompactMenu = 8820;
        public static final int Theme_AppCompat_DayNight = 8821;
        public static final int Theme_AppCompat_DayNight_DarkActionBar = 8822;
        public static final int Theme_AppCompat_DayNight_Dialog = 8823;
        /**
         * Source order and numeric order differ here. The fields are sorted by name, and 'W' sorts
         * before '_', so DialogWhenLarge comes ahead of Dialog_Alert. Its value, 8826, still
         * follows Dialog_MinWidth (8825) numerically. Worked example:
         * Theme_AppCompat_DayNight_Dialog is 8823, and 8823 + 1 = 8824 is Dialog_Alert, not this
         * line.
         */
        public static final int Theme_AppCompat_DayNight_DialogWhenLarge = 8826;
        public static final int Theme_AppCompat_DayNight_Dialog_Alert = 8824;
        public static final int Theme_AppCompat_DayNight_Dialog_MinWidth = 8825;
        public static final int Theme_AppCompat_DayNight_NoActionBar = 8827;
        public static final int Theme_AppCompat_Dialog = 8828;
        /**
         * The same name-versus-number split applies. Theme_AppCompat_DialogWhenLarge is 8831 but
         * is listed before Dialog_Alert (8829) and Dialog_MinWidth (8830). Reordering lines here
         * changes nothing. Renumbering to match line order would change which style each name
         * refers to.
         */
        public static final int Theme_AppCompat_DialogWhenLarge = 8831;
        public static final int Theme_AppCompat_Dialog_Alert = 8829;
        public static final int Theme_AppCompat_Dialog_MinWidth = 8830;
        public static final int Theme_AppCompat_Empty = 8832;
        public static final int Theme_AppCompat_Light = 8833;
        public static final int Theme_AppCompat_Light_DarkActionBar = 8834;
        public static final int Theme_AppCompat_Light_Dialog = 8835;
        /**
         * Listed before Light_Dialog_Alert (8836) and Light_Dialog_MinWidth (8837), but its value
         * is 8838. Keep the number with the name, not with the position.
         */
        public static final int Theme_AppCompat_Light_DialogWhenLarge = 8838;
        public static final int Theme_AppCompat_Light_Dialog_Alert = 8836;
        public static final int Theme_AppCompat_Light_Dialog_MinWidth = 8837;
        public static final int Theme_AppCompat_Light_NoActionBar = 8839;
        public static final int Theme_AppCompat_NoActionBar = 8840;
        public static final int Theme_Design = 8841;
        public static final int Theme_Design_BottomSheetDialog = 8842;
        public static final int Theme_Design_Light = 8843;
        public static final int Theme_Design_Light_BottomSheetDialog = 8844;
        public static final int Theme_Design_Light_NoActionBar = 8845;
        public static final int Theme_Design_NoActionBar = 8846;
        public static final int Theme_JT = 8847;
        public static final int Theme_Light_NoTitle_Dialog = 8848;
        public static final int Theme_Light_NoTitle_NoShadow_Dialog = 8849;
        public static final int Theme_MaterialComponents = 8850;
        public static final int Theme_MaterialComponents_BottomSheetDialog = 8851;
        public static final int Theme_MaterialComponents_Bridge = 8852;
        public static final int Theme_MaterialComponents_CompactMenu = 8853;
        public static final int Theme_MaterialComponents_DayNight = 8854;
        public static final int Theme_MaterialComponents_DayNight_BottomSheetDialog = 8855;
        public static final int Theme_MaterialComponents_DayNight_Bridge = 8856;
        public static final int Theme_MaterialComponents_DayNight_DarkActionBar = 8857;
        public static final int Theme_MaterialComponents_DayNight_DarkActionBar_Bridge = 8858;
        public static final int Theme_MaterialComponents_DayNight_Dialog = 8859;
        /**
         * Values 8860 through 8866 sit between Dialog (8859) and this DialogWhenLarge (8867), even
         * though this line comes first in the file. Counting lines from 8859 would give 8860 here,
         * which is actually Dialog_Alert.
         */
        public static final int Theme_MaterialComponents_DayNight_DialogWhenLarge = 8867;
        public static final int Theme_MaterialComponents_DayNight_Dialog_Alert = 8860;
        public static final int Theme_MaterialComponents_DayNight_Dialog_Alert_Bridge = 8861;
        public static final int Theme_MaterialComponents_DayNight_Dialog_Bridge = 8862;
        public static final int Theme_MaterialComponents_DayNight_Dialog_FixedSize = 8863;
        public static final int Theme_MaterialComponents_DayNight_Dialog_FixedSize_Bridge = 8864;
        public static final int Theme_MaterialComponents_DayNight_Dialog_MinWidth = 8865;
        public static final int Theme_MaterialComponents_DayNight_Dialog_MinWidth_Bridge = 8866;
        public static final int Theme_MaterialComponents_DayNight_NoActionBar = 8868;
        public static final int Theme_MaterialComponents_DayNight_NoActionBar_Bridge = 8869;
        public static final int Theme_MaterialComponents_Dialog = 8870;
        /**
         * Theme_MaterialComponents_Dialog is 8870 and this line is 8878. The eight values 8870 to
         * 8877 cover Dialog and its Alert, Bridge, FixedSize and MinWidth variants listed below.
         */
        public static final int Theme_MaterialComponents_DialogWhenLarge = 8878;
        public static final int Theme_MaterialComponents_Dialog_Alert = 8871;
        public static final int Theme_MaterialComponents_Dialog_Alert_Bridge = 8872;
        public static final int Theme_MaterialComponents_Dialog_Bridge = 8873;
        public static final int Theme_MaterialComponents_Dialog_FixedSize = 8874;
        public static final int Theme_MaterialComponents_Dialog_FixedSize_Bridge = 8875;
        public static final int Theme_MaterialComponents_Dialog_MinWidth = 8876;
        public static final int Theme_MaterialComponents_Dialog_MinWidth_Bridge = 8877;
        public static final int Theme_MaterialComponents_Light = 8879;
        public static final int Theme_MaterialComponents_Light_BarSize = 8880;
        public static final int Theme_MaterialComponents_Light_BottomSheetDialog = 8881;
        public static final int Theme_MaterialComponents_Light_Bridge = 8882;
        public static final int Theme_MaterialComponents_Light_DarkActionBar = 8883;
        public static final int Theme_MaterialComponents_Light_DarkActionBar_Bridge = 8884;
        public static final int Theme_MaterialComponents_Light_Dialog = 8885;
        /**
         * The Light dialog group follows the same pattern. Light_Dialog is 8885, its variants take
         * 8886 to 8892, and DialogWhenLarge gets 8893 even though it appears first in the source.
         */
        public static final int Theme_MaterialComponents_Light_DialogWhenLarge = 8893;
        public static final int Theme_MaterialComponents_Light_Dialog_Alert = 8886;
        public static final int Theme_MaterialComponents_Light_Dialog_Alert_Bridge = 8887;
        public static final int Theme_MaterialComponents_Light_Dialog_Bridge = 8888;
        public static final int Theme_MaterialComponents_Light_Dialog_FixedSize = 8889;
        public static final int Theme_MaterialComponents_Light_Dialog_FixedSize_Bridge = 8890;
        public static final int Theme_MaterialComponents_Light_Dialog_MinWidth = 8891;
        public static final int Theme_MaterialComponents_Light_Dialog_MinWidth_Bridge = 8892;
        public static final int Theme_MaterialComponents_Light_LargeTouch = 8894;
        public static final int Theme_MaterialComponents_Light_NoActionBar = 8895;
        public static final int Theme_MaterialComponents_Light_NoActionBar_Bridge = 8896;
        public static final int Theme_MaterialComponents_NoActionBar = 8897;
        public static final int Theme_MaterialComponents_NoActionBar_Bridge = 8898;
        public static final int Theme_Triver_Activity_Base = 8899;
        public static final int Theme_Triver_Activity_FullScreen = 8900;
        public static final int Theme_Triver_Activity_FullScreen_Translucent = 8901;
        public static final int Theme_Triver_Activity_Translucent = 8902;
        /**
         * Theme_UserDialog (8903) and Theme_Windmill_Translucent (8904) sit at the end of the
         * Theme_ range. The ThemeOverlay_ range begins right after them at 8905, so a check for
         * "is a theme" that tests names by prefix would also match every ThemeOverlay_ entry.
         */
        public static final int Theme_UserDialog = 8903;
        public static final int Theme_Windmill_Translucent = 8904;
        public static final int ThemeOverlay_AppCompat = 8905;
        public static final int ThemeOverlay_AppCompat_ActionBar = 8906;
        public static final int ThemeOverlay_AppCompat_Dark = 8907;
        public static final int ThemeOverlay_AppCompat_Dark_ActionBar = 8908;
        public static final int ThemeOverlay_AppCompat_DayNight = 8909;
        public static final int ThemeOverlay_AppCompat_DayNight_ActionBar = 8910;
        public static final int ThemeOverlay_AppCompat_Dialog = 8911;
        public static final int ThemeOverlay_AppCompat_Dialog_Alert = 8912;
        public static final int ThemeOverlay_AppCompat_Light = 8913;
        public static final int ThemeOverlay_Design_TextInputEditText = 8914;
        public static final int ThemeOverlay_MaterialComponents = 8915;
        public static final int ThemeOverlay_MaterialComponents_ActionBar = 8916;
        public static final int ThemeOverlay_MaterialComponents_ActionBar_Primary = 8917;
        public static final int ThemeOverlay_MaterialComponents_ActionBar_Surface = 8918;
        public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView = 8919;
        public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_FilledBox = 8920;
        public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_FilledBox_Dense = 8921;
        public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_OutlinedBox = 8922;
        public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_OutlinedBox_Dense = 8923;
        public static final int ThemeOverlay_MaterialComponents_BottomAppBar_Primary = 8924;
        public static final int ThemeOverlay_MaterialComponents_BottomAppBar_Surface = 8925;
        public static final int ThemeOverlay_MaterialComponents_BottomSheetDialog = 8926;
        public static final int ThemeOverlay_MaterialComponents_Dark = 8927;
        public static final int ThemeOverlay_MaterialComponents_Dark_ActionBar = 8928;
        public static final int ThemeOverlay_MaterialComponents_DayNight_BottomSheetDialog = 8929;
        public static final int ThemeOverlay_MaterialComponents_Dialog = 8930;
        public static final int ThemeOverlay_MaterialComponents_Dialog_Alert = 8931;
        public static final int ThemeOverlay_MaterialComponents_Dialog_Alert_Framework = 8932;
        public static final int ThemeOverlay_MaterialComponents_Light = 8933;
        public static final int ThemeOverlay_MaterialComponents_Light_BottomSheetDialog = 8934;
        public static final int ThemeOverlay_MaterialComponents_Light_Dialog_Alert_Framework = 8935;
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog = 8936;
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Centered = 8937;
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date = 8938;
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Calendar = 8939;
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Header_Text = 8940;
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Header_Text_Day = 8941;
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Spinner = 8942;
        public static final int ThemeOverlay_MaterialComponents_MaterialCalendar = 8943;
        public static final int ThemeOverlay_MaterialComponents_MaterialCalendar_Fullscreen = 8944;
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText = 8945;
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox = 8946;
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox_Dense = 8947;
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox = 8948;
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 8949;
        public static final int ThemeOverlay_MaterialComponents_TimePicker = 8950;
        public static final int ThemeOverlay_MaterialComponents_TimePicker_Display = 8951;
        public static final int ThemeOverlay_MaterialComponents_Toolbar_Primary = 8952;
        public static final int ThemeOverlay_MaterialComponents_Toolbar_Surface = 8953;
        /**
         * ThemeOverlayColorAccentRed and TransparentTheme have no underscore after the prefix,
         * unlike their neighbours. Code that splits these names on '_' to recover a group would
         * treat each of them as a single segment.
         */
        public static final int ThemeOverlayColorAccentRed = 8954;
        public static final int TransparentTheme = 8955;
        public static final int Triver_ProgressBar = 8956;
        public static final int UpdateAppDialog = 8957;
        public static final int UpdateAppNumberProgressBar_Red = 8958;
        public static final int Widget_AppCompat_ActionBar = 8959;
        public static final int Widget_AppCompat_ActionBar_Solid = 8960;
        public static final int Widget_AppCompat_ActionBar_TabBar = 8961;
        public static final int Widget_AppCompat_ActionBar_TabText = 8962;
        public static final int Widget_AppCompat_ActionBar_TabView = 8963;
        public static final int Widget_AppCompat_ActionButton = 8964;
        public static final int Widget_AppCompat_ActionButton_CloseMode = 8965;
        public static final int Widget_AppCompat_ActionButton_Overflow = 8966;
        public static final int Widget_AppCompat_ActionMode = 8967;
        public static final int Widget_AppCompat_ActivityChooserView = 8968;
        public static final int Widget_AppCompat_AutoCompleteTextView = 8969;
        public static final int Widget_AppCompat_Button = 8970;
        /**
         * Widget_AppCompat_ButtonBar is 8976 and ButtonBar_AlertDialog is 8977, yet both are
         * listed before the Button_ variants (8971 to 8975). The reason is that 'B' sorts before
         * '_'. The CompoundButton entries then continue at 8978.
         */
        public static final int Widget_AppCompat_ButtonBar = 8976;
        public static final int Widget_AppCompat_ButtonBar_AlertDialog = 8977;
        public static final int Widget_AppCompat_Button_Borderless = 8971;
        public static final int Widget_AppCompat_Button_Borderless_Colored = 8972;
        public static final int Widget_AppCompat_Button_ButtonBar_AlertDialog = 8973;
        public static final int Widget_AppCompat_Button_Colored = 8974;
        public static final int Widget_AppCompat_Button_Small = 8975;
        public static final int Widget_AppCompat_CompoundButton_CheckBox = 8978;
        public static final int Widget_AppCompat_CompoundButton_RadioButton = 8979;
        public static final int Widget_AppCompat_CompoundButton_Switch = 8980;
        public static final int Widget_AppCompat_DrawerArrowToggle = 8981;
        public static final int Widget_AppCompat_DropDownItem_Spinner = 8982;
        public static final int Widget_AppCompat_EditText = 8983;
        public static final int Widget_AppCompat_ImageButton = 8984;
        public static final int Widget_AppCompat_Light_ActionBar = 8985;
        public static final int Widget_AppCompat_Light_ActionBar_Solid = 8986;
        public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse = 8987;
        public static final int Widget_AppCompat_Light_ActionBar_TabBar = 8988;
        public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse = 8989;
        public static final int Widget_AppCompat_Light_ActionBar_TabText = 8990;
        public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse = 8991;
        public static final int Widget_AppCompat_Light_ActionBar_TabView = 8992;
        public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse = 8993;
        public static final int Widget_AppCompat_Light_ActionButton = 8994;
        public static final int Widget_AppCompat_Light_ActionButton_CloseMode = 8995;
        public static final int Widget_AppCompat_Light_ActionButton_Overflow = 8996;
        public static final int Widget_AppCompat_Light_ActionMode_Inverse = 8997;
        public static final int Widget_AppCompat_Light_ActivityChooserView = 8998;
        public static final int Widget_AppCompat_Light_AutoCompleteTextView = 8999;
        public static final int Widget_AppCompat_Light_DropDownItem_Spinner = 9000;
        public static final int Widget_AppCompat_Light_ListPopupWindow = 9001;
        public static final int Widget_AppCompat_Light_ListView_DropDown = 9002;
        public static final int Widget_AppCompat_Light_PopupMenu = 9003;
        public static final int Widget_AppCompat_Light_PopupMenu_Overflow = 9004;
        public static final int Widget_AppCompat_Light_SearchView = 9005;
        public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar = 9006;
        public static final int Widget_AppCompat_ListMenuView = 9007;
        public static final int Widget_AppCompat_ListPopupWindow = 9008;
        public static final int Widget_AppCompat_ListView = 9009;
        public static final int Widget_AppCompat_ListView_DropDown = 9010;
        public static final int Widget_AppCompat_ListView_Menu = 9011;
        public static final int Widget_AppCompat_PopupMenu = 9012;
        public static final int Widget_AppCompat_PopupMenu_Overflow = 9013;
        public static final int Widget_AppCompat_PopupWindow = 9014;
        public static final int Widget_AppCompat_ProgressBar = 9015;
        public static final int Widget_AppCompat_ProgressBar_Horizontal = 9016;
        public static final int Widget_AppCompat_RatingBar = 9017;
        public static final int Widget_AppCompat_RatingBar_Indicator = 9018;
        public static final int Widget_AppCompat_RatingBar_Small = 9019;
        public static final int Widget_AppCompat_SearchView = 9020;
        public static final int Widget_AppCompat_SearchView_ActionBar = 9021;
        public static final int Widget_AppCompat_SeekBar = 9022;
        public static final int Widget_AppCompat_SeekBar_Discrete = 9023;
        public static final int Widget_AppCompat_Spinner = 9024;
        public static final int Widget_AppCompat_Spinner_DropDown = 9025;
        public static final int Widget_AppCompat_Spinner_DropDown_ActionBar = 9026;
        public static final int Widget_AppCompat_Spinner_Underlined = 9027;
        public static final int Widget_AppCompat_TextView = 9028;
        public static final int Widget_AppCompat_TextView_SpinnerItem = 9029;
        public static final int Widget_AppCompat_Toolbar = 9030;
        public static final int Widget_AppCompat_Toolbar_Button_Navigation = 9031;
        public static final int Widget_Compat_NotificationActionContainer = 9032;
        public static final int Widget_Compat_NotificationActionText = 9033;
        public static final int Widget_Design_AppBarLayout = 9034;
        public static final int Widget_Design_BottomNavigationView = 9035;
        public static final int Widget_Design_BottomSheet_Modal = 9036;
        public static final int Widget_Design_CollapsingToolbar = 9037;
        public static final int Widget_Design_FloatingActionButton = 9038;
        public static final int Widget_Design_NavigationView = 9039;
        public static final int Widget_Design_ScrimInsetsFrameLayout = 9040;
        public static final int Widget_Design_Snackbar = 9041;
        public static final int Widget_Design_TabLayout = 9042;
        public static final int Widget_Design_TextInputEditText = 9043;
        public static final int Widget_Design_TextInputLayout = 9044;
        public static final int Widget_MaterialComponents_ActionBar_Primary = 9045;
        public static final int Widget_MaterialComponents_ActionBar_PrimarySurface = 9046;
        public static final int Widget_MaterialComponents_ActionBar_Solid = 9047;
        public static final int Widget_MaterialComponents_ActionBar_Surface = 9048;
        public static final int Widget_MaterialComponents_AppBarLayout_Primary = 9049;
        public static final int Widget_MaterialComponents_AppBarLayout_PrimarySurface = 9050;
        public static final int Widget_MaterialComponents_AppBarLayout_Surface = 9051;
        public static final int Widget_MaterialComponents_AutoCompleteTextView_FilledBox = 9052;
        public static final int Widget_MaterialComponents_AutoCompleteTextView_FilledBox_Dense = 9053;
        /**
         * Last style constant in this class, at 9054. A new style given the next number must not
         * reuse any value above, or the collision described at the top of this class follows.
         */
        public static final int Widget_MaterialComponents_AutoCompleteTextView_OutlinedBox = 9054;
        /**
         * Lowest style value. Values start at 9055 rather than zero or one, so never use a style
         * constant as an array index without subtracting this base first. For example, Badge at
         * 9056 maps to 9056 - 9055 = 1.
         */
        public static final int Widget_MaterialComponents_AutoCompleteTextView_OutlinedBox_Dense = 9055;
        public static final int Widget_MaterialComponents_Badge = 9056;
        public static final int Widget_MaterialComponents_BottomAppBar = 9057;
        public static final int Widget_MaterialComponents_BottomAppBar_Colored = 9058;
        public static final int Widget_MaterialComponents_BottomAppBar_PrimarySurface = 9059;
        public static final int Widget_MaterialComponents_BottomNavigationView = 9060;
        public static final int Widget_MaterialComponents_BottomNavigationView_Colored = 9061;
        public static final int Widget_MaterialComponents_BottomNavigationView_PrimarySurface = 9062;
        public static final int Widget_MaterialComponents_BottomSheet = 9063;
        public static final int Widget_MaterialComponents_BottomSheet_Modal = 9064;
        public static final int Widget_MaterialComponents_Button = 9065;
        public static final int Widget_MaterialComponents_Button_Icon = 9066;
        public static final int Widget_MaterialComponents_Button_OutlinedButton = 9067;
        public static final int Widget_MaterialComponents_Button_OutlinedButton_Icon = 9068;
        public static final int Widget_MaterialComponents_Button_TextButton = 9069;
        public static final int Widget_MaterialComponents_Button_TextButton_Dialog = 9070;
        public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Flush = 9071;
        public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Icon = 9072;
        public static final int Widget_MaterialComponents_Button_TextButton_Icon = 9073;
        public static final int Widget_MaterialComponents_Button_TextButton_Snackbar = 9074;
        public static final int Widget_MaterialComponents_Button_UnelevatedButton = 9075;
        public static final int Widget_MaterialComponents_Button_UnelevatedButton_Icon = 9076;
        public static final int Widget_MaterialComponents_CardView = 9077;
        public static final int Widget_MaterialComponents_CheckedTextView = 9078;
        public static final int Widget_MaterialComponents_Chip_Action = 9079;
        public static final int Widget_MaterialComponents_Chip_Choice = 9080;
        public static final int Widget_MaterialComponents_Chip_Entry = 9081;
        public static final int Widget_MaterialComponents_Chip_Filter = 9082;
        public static final int Widget_MaterialComponents_ChipGroup = 9083;
        public static final int Widget_MaterialComponents_CircularProgressIndicator = 9084;
        public static final int Widget_MaterialComponents_CircularProgressIndicator_ExtraSmall = 9085;
        public static final int Widget_MaterialComponents_CircularProgressIndicator_Medium = 9086;
        public static final int Widget_MaterialComponents_CircularProgressIndicator_Small = 9087;
        public static final int Widget_MaterialComponents_CollapsingToolbar = 9088;
        public static final int Widget_MaterialComponents_CompoundButton_CheckBox = 9089;
        public static final int Widget_MaterialComponents_CompoundButton_RadioButton = 9090;
        public static final int Widget_MaterialComponents_CompoundButton_Switch = 9091;
        public static final int Widget_MaterialComponents_ExtendedFloatingActionButton = 9092;
        public static final int Widget_MaterialComponents_ExtendedFloatingActionButton_Icon = 9093;
        public static final int Widget_MaterialComponents_FloatingActionButton = 9094;
        public static final int Widget_MaterialComponents_Light_ActionBar_Solid = 9095;
        public static final int Widget_MaterialComponents_LinearProgressIndicator = 9096;
        public static final int Widget_MaterialComponents_MaterialButtonToggleGroup = 9097;
        public static final int Widget_MaterialComponents_MaterialCalendar = 9098;
        public static final int Widget_MaterialComponents_MaterialCalendar_Day = 9099;
        /**
         * Declared here by name, but its value 9103 sits after the three Day_ variants below (9100
         * to 9102). Declaration order does not follow numeric order, so never derive an id from
         * its position or its neighbour. Look up the constant itself.
         */
        public static final int Widget_MaterialComponents_MaterialCalendar_DayTextView = 9103;
        /**
         * Numbering drops back to 9100 after the 9103 above and runs 9100, 9101, 9102 through
         * Today. A new entry here must not reuse any of these four values, even though the
         * ordering makes a gap look free.
         */
        public static final int Widget_MaterialComponents_MaterialCalendar_Day_Invalid = 9100;
        public static final int Widget_MaterialComponents_MaterialCalendar_Day_Selected = 9101;
        public static final int Widget_MaterialComponents_MaterialCalendar_Day_Today = 9102;
        public static final int Widget_MaterialComponents_MaterialCalendar_Fullscreen = 9104;
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderCancelButton = 9105;
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderConfirmButton = 9106;
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderDivider = 9107;
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderLayout = 9108;
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderSelection = 9109;
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderSelection_Fullscreen = 9110;
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderTitle = 9111;
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderToggleButton = 9112;
        public static final int Widget_MaterialComponents_MaterialCalendar_Item = 9113;
        public static final int Widget_MaterialComponents_MaterialCalendar_MonthNavigationButton = 9114;
        public static final int Widget_MaterialComponents_MaterialCalendar_MonthTextView = 9115;
        public static final int Widget_MaterialComponents_MaterialCalendar_Year = 9116;
        /**
         * Holds 9119, though the two Year_ variants declared below hold 9117 and 9118. As with
         * DayTextView, the listing order and the numeric order disagree, so any range check over
         * these calendar styles has to use the values, not the line order.
         */
        public static final int Widget_MaterialComponents_MaterialCalendar_YearNavigationButton = 9119;
        public static final int Widget_MaterialComponents_MaterialCalendar_Year_Selected = 9117;
        public static final int Widget_MaterialComponents_MaterialCalendar_Year_Today = 9118;
        public static final int Widget_MaterialComponents_NavigationView = 9120;
        public static final int Widget_MaterialComponents_PopupMenu = 9121;
        public static final int Widget_MaterialComponents_PopupMenu_ContextMenu = 9122;
        public static final int Widget_MaterialComponents_PopupMenu_ListPopupWindow = 9123;
        public static final int Widget_MaterialComponents_PopupMenu_Overflow = 9124;
        public static final int Widget_MaterialComponents_ProgressIndicator = 9125;
        public static final int Widget_MaterialComponents_ShapeableImageView = 9126;
        public static final int Widget_MaterialComponents_Slider = 9127;
        public static final int Widget_MaterialComponents_Snackbar = 9128;
        public static final int Widget_MaterialComponents_Snackbar_FullWidth = 9129;
        public static final int Widget_MaterialComponents_Snackbar_TextView = 9130;
        public static final int Widget_MaterialComponents_TabLayout = 9131;
        public static final int Widget_MaterialComponents_TabLayout_Colored = 9132;
        public static final int Widget_MaterialComponents_TabLayout_PrimarySurface = 9133;
        public static final int Widget_MaterialComponents_TextInputEditText_FilledBox = 9134;
        public static final int Widget_MaterialComponents_TextInputEditText_FilledBox_Dense = 9135;
        public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox = 9136;
        public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 9137;
        public static final int Widget_MaterialComponents_TextInputLayout_FilledBox = 9138;
        public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense = 9139;
        public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense_ExposedDropdownMenu = 9140;
        public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_ExposedDropdownMenu = 9141;
        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox = 9142;
        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense = 9143;
        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense_ExposedDropdownMenu = 9144;
        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_ExposedDropdownMenu = 9145;
        public static final int Widget_MaterialComponents_TextView = 9146;
        public static final int Widget_MaterialComponents_TimePicker = 9147;
        public static final int Widget_MaterialComponents_TimePicker_Button = 9148;
        public static final int Widget_MaterialComponents_TimePicker_Clock = 9149;
        public static final int Widget_MaterialComponents_TimePicker_Display = 9150;
        public static final int Widget_MaterialComponents_TimePicker_Display_TextInputEditText = 9151;
        public static final int Widget_MaterialComponents_TimePicker_ImageButton = 9152;
        public static final int Widget_MaterialComponents_TimePicker_ImageButton_ShapeAppearance = 9153;
        public static final int Widget_MaterialComponents_Toolbar = 9154;
        public static final int Widget_MaterialComponents_Toolbar_Primary = 9155;
        public static final int Widget_MaterialComponents_Toolbar_PrimarySurface = 9156;
        public static final int Widget_MaterialComponents_Toolbar_Surface = 9157;
        public static final int Widget_MaterialComponents_Tooltip = 9158;
        /**
         * Values continue straight on from the MaterialComponents block, 9158 to 9159. Widgets
         * from different families share one numeric sequence, so nothing can be inferred about a
         * style's family from where its number falls.
         */
        public static final int Widget_SeekBar_Normal = 9159;
        public static final int Widget_Support_CoordinatorLayout = 9160;
        /**
         * From here to the end of the class, names drop the Widget_ prefix and are mixed case.
         * Their values still continue the same run without a gap, 9161 through 9194, so the prefix
         * says nothing about the number range.
         */
        public static final int WindmillImagesavechoice = 9161;
        public static final int WindmillImagesavedialog = 9162;
        public static final int WindmillTranslucent = 9163;
        public static final int ali_auth_qr_activity_style = 9164;
        public static final int coupons_padding = 9165;
        public static final int dialog_alpha_anim = 9166;
        public static final int jtDialog = 9167;
        public static final int jz_popup_toast_anim = 9168;
        public static final int jz_style_dialog_progress = 9169;
        public static final int login_et = 9170;
        public static final int mToolbarNavigationButtonStyle = 9171;
        public static final int mobcommon_DialogStyle = 9172;
        public static final int mobcommon_TranslucentTheme = 9173;
        public static final int plate_mark = 9174;
        public static final int push_dialog_anim = 9175;
        public static final int push_tb_anim = 9176;
        /**
         * The suffix is part of the name and is used exactly as written. The field is an ordinary
         * style id, 9177, and carries no value encoded in its name.
         */
        public static final int sdw_79351b = 9177;
        public static final int sdw_white = 9178;
        public static final int text_15_666666_sdw = 9179;
        public static final int text_15_ffffff_sdw = 9180;
        public static final int text_16_666666 = 9181;
        public static final int text_18_black = 9182;
        public static final int text_18_red = 9183;
        public static final int text_18_white = 9184;
        public static final int top_wopc_dialog = 9185;
        public static final int top_wopc_dialog_anim = 9186;
        public static final int tqgn_ll = 9187;
        public static final int tqgn_tv = 9188;
        public static final int tqgo_ll = 9189;
        public static final int tqgo_tv = 9190;
        public static final int triver_wopc_dialog = 9191;
        public static final int triver_wopc_dialog_anim = 9192;
        public static final int triver_wopc_dialog_new = 9193;
        /**
         * Highest style value, 9194. A new style placed after it takes 9195 only if that number is
         * not already used by a string constant. As shown, strings stop at 7695, so there is no
         * clash.
         */
        public static final int updateEditText = 9194;
  }
    /**
     * String identifiers. They occupy 7471 to 7695, which is wholly below the style range of 9055
     * to 9194. Between these two classes, a value therefore belongs to exactly one of them. An
     * addition that pushes either range into the other breaks that separation.
     */
  public static final class string {
        /**
         * First of the abc_ group, 7472 to 7498, all consecutive. Each is a separate string id.
         * Code that walks this block by adding to the first value relies on there being no gap,
         * which holds only for the values shown.
         */
        public static final int abc_action_bar_home_description = 7472;
        public static final int abc_action_bar_up_description = 7473;
        public static final int abc_action_menu_overflow_description = 7474;
        public static final int abc_action_mode_done = 7475;
        public static final int abc_activity_chooser_view_see_all = 7476;
        public static final int abc_activitychooserview_choose_application = 7477;
        public static final int abc_capital_off = 7478;
        public static final int abc_capital_on = 7479;
        public static final int abc_menu_alt_shortcut_label = 7480;
        public static final int abc_menu_ctrl_shortcut_label = 7481;
        public static final int abc_menu_delete_shortcut_label = 7482;
        public static final int abc_menu_enter_shortcut_label = 7483;
        public static final int abc_menu_function_shortcut_label = 7484;
        public static final int abc_menu_meta_shortcut_label = 7485;
        public static final int abc_menu_shift_shortcut_label = 7486;
        public static final int abc_menu_space_shortcut_label = 7487;
        public static final int abc_menu_sym_shortcut_label = 7488;
        public static final int abc_prepend_shortcut_label = 7489;
        public static final int abc_search_hint = 7490;
        public static final int abc_searchview_description_clear = 7491;
        public static final int abc_searchview_description_query = 7492;
        public static final int abc_searchview_description_search = 7493;
        public static final int abc_searchview_description_submit = 7494;
        public static final int abc_searchview_description_voice = 7495;
        public static final int abc_shareactionprovider_share_with = 7496;
        public static final int abc_shareactionprovider_share_with_application = 7497;
        public static final int abc_toolbar_collapse_description = 7498;
        public static final int about_title = 7499;
        public static final int addcart_fail = 7500;
        public static final int album_all_images = 7501;
        public static final int album_all_images_videos = 7502;
        public static final int album_all_videos = 7503;
        public static final int album_camera_image_capture = 7504;
        public static final int album_camera_video_capture = 7505;
        public static final int album_cancel = 7506;
        public static final int album_check = 7507;
        public static final int album_check_album_little = 7508;
        public static final int album_check_image_little = 7509;
        public static final int album_check_video_little = 7510;
        public static final int album_confirm = 7511;
        public static final int album_converting = 7512;
        public static final int album_item_unavailable = 7513;
        public static final int album_loading = 7514;
        public static final int album_menu_finish = 7515;
        public static final int album_not_found_album = 7516;
        public static final int album_not_found_image = 7517;
        public static final int album_not_found_video = 7518;
        public static final int album_ok = 7519;
        public static final int album_permission_camera_image_failed_hint = 7520;
        public static final int album_permission_camera_video_failed_hint = 7521;
        public static final int album_permission_storage_failed_hint = 7522;
        public static final int album_take_file_unavailable = 7523;
        public static final int album_thumbnail = 7524;
        public static final int album_title = 7525;
        public static final int album_title_permission_failed = 7526;
        public static final int ali_auth_sms_code_success_hint = 7527;
        public static final int ali_auth_sms_veri_title = 7528;
        public static final int ali_auth_verification_reGetCode = 7529;
        public static final int alisdk_message_17_action = 7530;
        public static final int alisdk_message_17_message = 7531;
        public static final int alisdk_message_17_name = 7532;
        public static final int alisdk_message_17_type = 7533;
        public static final int aliuser_cancel = 7534;
        public static final int aliuser_common_ok = 7535;
        public static final int aliuser_network_error = 7536;
        public static final int aliuser_param_invalid = 7537;
        public static final int aliuser_ssl_error_info = 7538;
        public static final int aliuser_ssl_error_title = 7539;
        public static final int aliusersdk_api_unauthorized = 7540;
        public static final int aliusersdk_network_error = 7541;
        public static final int aliusersdk_session_error = 7542;
        public static final int api_error_no_storage_permission = 7543;
        /**
         * Same rule as base_url. The constant is a number that names a string resource, not the
         * link text, so never pass it where a URL string is expected.
         */
        public static final int app_link = 7544;
        public static final int app_name = 7545;
        public static final int appbar_scrolling_view_behavior = 7546;
        public static final int archer = 7547;
        public static final int ariver_engine_api_authorization_error = 7548;
        public static final int ariver_engine_api_forbidden_error = 7549;
        public static final int ariver_engine_api_unauthorized_user_info = 7550;
        public static final int ariver_engine_api_user_not_grant = 7551;
        public static final int ariver_jsapi_cancel = 7552;
        public static final int ariver_jsapi_choosedate = 7553;
        public static final int ariver_jsapi_choosetime = 7554;
        public static final int ariver_jsapi_date_longterm = 7555;
        public static final int ariver_jsapi_datecancel = 7556;
        public static final int ariver_jsapi_datevalid = 7557;
        public static final int ariver_jsapi_download_fail = 7558;
        public static final int ariver_jsapi_install_fail = 7559;
        public static final int ariver_jsapi_invalid_api_params = 7560;
        public static final int ariver_jsapi_ok = 7561;
        public static final int ariver_jsapi_page_exited = 7562;
        public static final int ariver_jsapi_page_exited_render_is_empty = 7563;
        public static final int ariver_jsapi_push_window_in_trans_window = 7564;
        public static final int ariver_jsapi_unauthorized_user_info = 7565;
        public static final int ariver_jsapi_websocket_already_exist = 7566;
        public static final int ariver_resource_download_error = 7567;
        public static final int ariver_resource_network_is_dismatch = 7568;
        public static final int ariver_resource_none_subpackage_mode = 7569;
        public static final int ariver_resource_parse_error = 7570;
        public static final int ariver_websocket_already_connected = 7571;
        public static final int ariver_websocket_cannot_send_until_connection_is_open = 7572;
        public static final int ariver_websocket_connection_timeout = 7573;
        public static final int ariver_websocket_error_writing_to_stream = 7574;
        public static final int ariver_websocket_invalid_sec_ws_accept_resp = 7575;
        public static final int ariver_websocket_not_wss = 7576;
        public static final int ariver_websocket_placeholder = 7577;
        public static final int ariver_websocket_server_spec_sec_ws_proto_not_req = 7578;
        public static final int ariver_websocket_ssl_handshake_error = 7579;
        public static final int ariver_websocket_unable_alloc_mem_to_read = 7580;
        public static final int ariver_websocket_unknow_error = 7581;
        public static final int ariver_websocket_url_empty = 7582;
        public static final int ariver_websocket_url_invalid = 7583;
        public static final int asset_statements = 7584;
        /**
         * The number inside the name is part of the identifier only. The field's value is 7585,
         * not 10003, so never compare an incoming result code against this constant's value. The
         * same holds for every auth_sdk_message_ field through 7608.
         */
        public static final int auth_sdk_message_10003_action = 7585;
        public static final int auth_sdk_message_10003_message = 7586;
        public static final int auth_sdk_message_10003_name = 7587;
        public static final int auth_sdk_message_10003_type = 7588;
        public static final int auth_sdk_message_10004_action = 7589;
        public static final int auth_sdk_message_10004_message = 7590;
        public static final int auth_sdk_message_10004_name = 7591;
        public static final int auth_sdk_message_10004_type = 7592;
        public static final int auth_sdk_message_10005_action = 7593;
        public static final int auth_sdk_message_10005_message = 7594;
        public static final int auth_sdk_message_10005_name = 7595;
        public static final int auth_sdk_message_10005_type = 7596;
        public static final int auth_sdk_message_10010_action = 7597;
        public static final int auth_sdk_message_10010_message = 7598;
        public static final int auth_sdk_message_10010_name = 7599;
        public static final int auth_sdk_message_10010_type = 7600;
        public static final int auth_sdk_message_10015_action = 7601;
        public static final int auth_sdk_message_10015_message = 7602;
        public static final int auth_sdk_message_10015_name = 7603;
        public static final int auth_sdk_message_10015_type = 7604;
        /**
         * Last numbered group of four. The action, message, name and type fields hold consecutive
         * values, 7605 to 7608. Inserting a name in this block shifts nothing else, because each
         * value is fixed by its own initializer, not by its position.
         */
        public static final int auth_sdk_message_10101_action = 7605;
        public static final int auth_sdk_message_10101_message = 7606;
        public static final int auth_sdk_message_10101_name = 7607;
        public static final int auth_sdk_message_10101_type = 7608;
        public static final int auth_sdk_message_qr_expired = 7609;
        public static final int auth_sdk_message_qr_expired_sub = 7610;
        public static final int auth_sdk_message_qr_login_success = 7611;
        public static final int auth_sdk_message_qr_refresh = 7612;
        public static final int auth_sdk_message_qr_scaned = 7613;
        public static final int auth_sdk_message_qr_scaned_sub = 7614;
        public static final int avsdk_defaulttime = 7615;
        public static final int avsdk_mobile_network_hint = 7616;
        public static final int avsdk_status_error_hang = 7617;
        /**
         * This field is an int identifier, not the address text itself. Comparing it with a string
         * or concatenating it yields the number, not the stored text. The text has to be fetched
         * by resolving this id.
         */
        public static final int base_url = 7618;
        public static final int bind_mobile = 7619;
        public static final int bottom_sheet_behavior = 7620;
        public static final int bottomsheet_action_expand_halfway = 7621;
        public static final int bull = 7622;
        /**
         * An int id for a string resource. The id value 7623 is unrelated to the application id
         * text it names, so never send this number as the id itself.
         */
        public static final int byte_appid = 7623;
        public static final int cancel = 7624;
        /**
         * This and the next two constants are adjacent ids, 7625, 7626 and 7627. Each is a
         * separate string, not one format split in three, so each must be looked up on its own.
         */
        public static final int character_counter_content_description = 7625;
        public static final int character_counter_overflowed_content_description = 7626;
        public static final int character_counter_pattern = 7627;
        public static final int chip_text = 7628;
        public static final int clear_text_end_icon_content_description = 7629;
        public static final int com_taobao_tae_sdk_alert_message = 7630;
        public static final int com_taobao_tae_sdk_authorize_title = 7631;
        public static final int com_taobao_tae_sdk_bind_title = 7632;
        public static final int com_taobao_tae_sdk_confirm = 7633;
        public static final int com_taobao_tae_sdk_confirm_cancel = 7634;
        public static final int com_taobao_tae_sdk_loading_progress_message = 7635;
        public static final int com_taobao_tae_sdk_logout_fail_message = 7636;
        public static final int com_taobao_tae_sdk_network_not_available_message = 7637;
        public static final int com_taobao_tae_sdk_ssl_error_info = 7638;
        public static final int com_taobao_tae_sdk_ssl_error_title = 7639;
        public static final int com_taobao_tae_sdk_system_exception = 7640;
        public static final int common_permission_activity_recognition = 7641;
        public static final int common_permission_alert = 7642;
        public static final int common_permission_bluetooth = 7643;
        public static final int common_permission_calendar = 7644;
        public static final int common_permission_call_log = 7645;
        public static final int common_permission_camera = 7646;
        public static final int common_permission_contacts = 7647;
        public static final int common_permission_denied = 7648;
        public static final int common_permission_fail_1 = 7649;
        public static final int common_permission_fail_2 = 7650;
        public static final int common_permission_fail_3 = 7651;
        public static final int common_permission_fail_4 = 7652;
        public static final int common_permission_goto = 7653;
        public static final int common_permission_granted = 7654;
        public static final int common_permission_hint = 7655;
        public static final int common_permission_install = 7656;
        public static final int common_permission_location = 7657;
        public static final int common_permission_location_background = 7658;
        public static final int common_permission_message = 7659;
        public static final int common_permission_microphone = 7660;
        public static final int common_permission_notification = 7661;
        public static final int common_permission_phone = 7662;
        public static final int common_permission_sensors = 7663;
        public static final int common_permission_setting = 7664;
        public static final int common_permission_sms = 7665;
        public static final int common_permission_storage = 7666;
        public static final int common_permission_task = 7667;
        public static final int common_permission_window = 7668;
        public static final int confirm = 7669;
        public static final int console_toggle_button_text = 7670;
        public static final int contact_company = 7671;
        public static final int contact_us = 7672;
        /**
         * Holds the id 7673, not a dialling code. Reading the code requires resolving this id to
         * its string.
         */
        public static final int country_code = 7673;
        public static final int crab = 7674;
        public static final int day = 7675;
        public static final int dkplayer_continue_play = 7676;
        public static final int dkplayer_error_message = 7677;
        public static final int dkplayer_lock_tip = 7678;
        public static final int dkplayer_locked = 7679;
        public static final int dkplayer_replay = 7680;
        public static final int dkplayer_retry = 7681;
        public static final int dkplayer_unlocked = 7682;
        public static final int dkplayer_wifi_tip = 7683;
        public static final int download_apk = 7684;
        public static final int download_market_link = 7685;
        public static final int download_product_apk = 7686;
        public static final int dw_tbavsdk_error_io = 7687;
        public static final int dw_tbavsdk_networktips = 7688;
        public static final int dw_tbavsdk_networktips_cache_available = 7689;
        public static final int dw_tbavsdk_networktips_free = 7690;
        public static final int dw_tbavsdk_networktips_nowifi = 7691;
        public static final int dw_tbavsdk_retry_video = 7692;
        public static final int dw_tbavsdk_video_error_audit_error = 7693;
        public static final int dw_tbavsdk_video_error_for_no_copyright = 7694;
        public static final int dw_tbavsdk_video_error_for_server = 7695;
        /**
         * Lowest string value, 7471, one below abc_action_bar_home_description at 7472, yet it is
         * declared last. With it included, the string ids cover 7471 to 7695 with no gap: 7695 -
         * 7471 + 1 = 225 constants. Moving or deleting it leaves a hole at the bottom of that
         * range.
         */
        public static final int Illegal_info = 7471;
  }
    /**
     * The values here run without gaps from 3585 to 3597, one per name in declaration order. A new
     * name must get a number no other field in this class already uses. Two equal values used as
     * labels in the same switch fail with a duplicate case label.
     */
  public static final class drawable {
        /**
         * This is the lowest value in the class. Each following line adds exactly 1, so 13 names
         * cover 3585 through 3597.
         */
        public static final int abc_ab_share_pack_mtrl_alpha = 3585;
        public static final int abc_action_bar_item_background_material = 3586;
        public static final int abc_btn_borderless_material = 3587;
        public static final int abc_btn_check_material = 3588;
        public static final int abc_btn_check_material_anim = 3589;
        /**
         * The numeric suffixes sort as text, so _000 comes before _015 and takes the smaller
         * value, 3590 against 3591.
         */
        public static final int abc_btn_check_to_on_mtrl_000 = 3590;
        public static final int abc_btn_check_to_on_mtrl_015 = 3591;
        public static final int abc_btn_colored_material = 3592;
        public static final int abc_btn_default_mtrl_shape = 3593;
        public static final int abc_btn_radio_material = 3594;
        public static final int abc_btn_radio_material_anim = 3595;
        public static final int abc_btn_radio_to_on_mtrl_000 = 3596;
        public static final int abc_btn_radio_to_on_mtrl_015 = 3597;
  }
    /**
     * These values run from 6148 to 6674 with no gaps, which is 527 names for 527 numbers. That
     * range does not overlap the 3585–3597 range above, so an int alone tells which of the two
     * groups it came from. Java does not enforce this. A value added to either class has to stay
     * out of both ranges to keep that true.
     */
  public static final class id {
        /**
         * Names are ordered by character code, not by a case-insensitive or word-aware sort. Each
         * name is one greater than the name before it in that order. Inserting a name in the
         * middle means either renumbering everything after it or breaking that ordering.
         */
        public static final int tv_nprice = 6148;
        public static final int tv_nprice_hint = 6149;
        /**
         * A name that is a prefix of another comes first. Here tv_null (6150) precedes
         * tv_null_info (6151).
         */
        public static final int tv_null = 6150;
        public static final int tv_null_info = 6151;
        public static final int tv_num = 6152;
        /**
         * Underscore sorts below lowercase letters, so tv_o_price (6153) precedes tv_oprice
         * (6154), even though the two differ only by the underscore.
         */
        public static final int tv_o_price = 6153;
        public static final int tv_oprice = 6154;
        public static final int tv_oprice_hint = 6155;
        public static final int tv_order = 6156;
        public static final int tv_order_date = 6157;
        public static final int tv_order_des = 6158;
        public static final int tv_order_desc = 6159;
        public static final int tv_order_nick = 6160;
        public static final int tv_order_sku_desc = 6161;
        public static final int tv_order_sku_title = 6162;
        public static final int tv_order_title = 6163;
        public static final int tv_orecom = 6164;
        public static final int tv_out = 6165;
        public static final int tv_payprice = 6166;
        public static final int tv_percent = 6167;
        public static final int tv_phone_hint = 6168;
        public static final int tv_plateform = 6169;
        public static final int tv_player_control_top_bar_enter_shop = 6170;
        public static final int tv_player_control_top_bar_user_nick = 6171;
        public static final int tv_point_hint = 6172;
        public static final int tv_post = 6173;
        public static final int tv_price = 6174;
        public static final int tv_price_reset = 6175;
        public static final int tv_price_sure = 6176;
        public static final int tv_privacy = 6177;
        public static final int tv_push = 6178;
        public static final int tv_push_hint = 6179;
        public static final int tv_quan = 6180;
        public static final int tv_quan_coupon = 6181;
        public static final int tv_quan_date = 6182;
        public static final int tv_quan_hint = 6183;
        public static final int tv_quan_title = 6184;
        public static final int tv_quan_value = 6185;
        public static final int tv_quota = 6186;
        public static final int tv_rank_sku_title = 6187;
        public static final int tv_rank_subtitle = 6188;
        public static final int tv_rank_title = 6189;
        public static final int tv_recommed = 6190;
        public static final int tv_rejoin = 6191;
        public static final int tv_remain = 6192;
        public static final int tv_reply = 6193;
        public static final int tv_return = 6194;
        public static final int tv_return_point = 6195;
        public static final int tv_right = 6196;
        public static final int tv_rob_hint = 6197;
        public static final int tv_rob_num = 6198;
        public static final int tv_rob_txt = 6199;
        public static final int tv_save = 6200;
        public static final int tv_save_hint = 6201;
        public static final int tv_save_num = 6202;
        public static final int tv_schannel_des = 6203;
        public static final int tv_see = 6204;
        public static final int tv_select1 = 6205;
        public static final int tv_select2 = 6206;
        public static final int tv_select3 = 6207;
        public static final int tv_seller_count = 6208;
        public static final int tv_seller_des = 6209;
        public static final int tv_settlement = 6210;
        public static final int tv_settlement_num = 6211;
        public static final int tv_shaidan = 6212;
        public static final int tv_shaidan_date = 6213;
        public static final int tv_shaidan_desc = 6214;
        public static final int tv_shaidan_nick = 6215;
        public static final int tv_shaidan_time = 6216;
        public static final int tv_shaidan_title = 6217;
        public static final int tv_share = 6218;
        public static final int tv_share_point = 6219;
        public static final int tv_share_title = 6220;
        public static final int tv_sidy = 6221;
        public static final int tv_sidy_cdown = 6222;
        public static final int tv_sidy_join = 6223;
        public static final int tv_sign_after = 6224;
        public static final int tv_sign_num = 6225;
        public static final int tv_sign_pre = 6226;
        public static final int tv_sku_des = 6227;
        public static final int tv_sku_percent = 6228;
        public static final int tv_sku_title = 6229;
        public static final int tv_stack_trace = 6230;
        public static final int tv_status = 6231;
        public static final int tv_store = 6232;
        public static final int tv_sub_count = 6233;
        public static final int tv_sub_title = 6234;
        public static final int tv_sum = 6235;
        public static final int tv_sum_point = 6236;
        public static final int tv_sum_txpoint = 6237;
        public static final int tv_supersku_btn = 6238;
        public static final int tv_supersku_btn_go = 6239;
        public static final int tv_supersku_discount = 6240;
        public static final int tv_supersku_estimate = 6241;
        public static final int tv_supersku_percent = 6242;
        public static final int tv_supersku_subtitle = 6243;
        public static final int tv_supersku_tag = 6244;
        public static final int tv_supersku_title = 6245;
        public static final int tv_sure = 6246;
        public static final int tv_suspen_amount = 6247;
        public static final int tv_tab_num = 6248;
        public static final int tv_tab_subtitle = 6249;
        public static final int tv_tab_title = 6250;
        public static final int tv_tags = 6251;
        public static final int tv_tcall = 6252;
        public static final int tv_tcamera = 6253;
        public static final int tv_tfold = 6254;
        public static final int tv_thumb_num = 6255;
        public static final int tv_time = 6256;
        public static final int tv_times = 6257;
        public static final int tv_tips = 6258;
        public static final int tv_title = 6259;
        public static final int tv_title_num = 6260;
        public static final int tv_title_status = 6261;
        public static final int tv_tlocat = 6262;
        public static final int tv_tm = 6263;
        public static final int tv_tmic = 6264;
        public static final int tv_today = 6265;
        public static final int tv_top_settlement = 6266;
        public static final int tv_top_sum_point = 6267;
        public static final int tv_top_unsettlement = 6268;
        public static final int tv_topic = 6269;
        public static final int tv_topic_avator = 6270;
        public static final int tv_topic_desc = 6271;
        public static final int tv_topic_level = 6272;
        public static final int tv_topic_title = 6273;
        public static final int tv_total = 6274;
        public static final int tv_tx_point = 6275;
        public static final int tv_txt = 6276;
        public static final int tv_type = 6277;
        public static final int tv_unsettlement = 6278;
        public static final int tv_up_price = 6279;
        public static final int tv_update = 6280;
        public static final int tv_update_info = 6281;
        public static final int tv_update_red = 6282;
        public static final int tv_use = 6283;
        public static final int tv_use_after = 6284;
        public static final int tv_use_amount = 6285;
        public static final int tv_use_before = 6286;
        public static final int tv_use_point = 6287;
        public static final int tv_use_sum = 6288;
        public static final int tv_use_unuse = 6289;
        public static final int tv_use_used = 6290;
        public static final int tv_use_yuan = 6291;
        public static final int tv_user = 6292;
        public static final int tv_utry_btn = 6293;
        public static final int tv_utry_subtitle = 6294;
        public static final int tv_utry_tag = 6295;
        public static final int tv_utry_title = 6296;
        public static final int tv_value = 6297;
        public static final int tv_vcode = 6298;
        public static final int tv_version = 6299;
        public static final int tv_visitor = 6300;
        public static final int tv_withdraw = 6301;
        public static final int tv_withdraw_able = 6302;
        public static final int tv_withdraw_num = 6303;
        public static final int tv_wm_title = 6304;
        public static final int tv_wx = 6305;
        public static final int tv_ymd = 6306;
        public static final int tv_zan = 6307;
        public static final int tv_zan_point = 6308;
        public static final int tv_zan_shaidan = 6309;
        public static final int tv_zan_share = 6310;
        public static final int tv_zhm_date = 6311;
        public static final int tv_zhm_desc = 6312;
        public static final int tv_zhm_item_coupon = 6313;
        public static final int tv_zhm_level = 6314;
        public static final int tv_zhm_nick = 6315;
        public static final int tv_zhm_sku_desc = 6316;
        public static final int tv_zhm_sku_note = 6317;
        public static final int tv_zhm_sku_title = 6318;
        public static final int tv_zhm_tag = 6319;
        public static final int tv_zhm_time = 6320;
        public static final int tv_zhm_title = 6321;
        public static final int tv_zhm_topic = 6322;
        public static final int tv_zhm_topic_count = 6323;
        public static final int tv_zy = 6324;
        /**
         * An identifier cannot begin with a digit. This name keeps the type_ prefix ahead of 16_9,
         * and digits sort below letters, so it precedes type_center_crop.
         */
        public static final int type_16_9 = 6325;
        public static final int type_4_3 = 6326;
        public static final int type_center_crop = 6327;
        public static final int type_circle = 6328;
        public static final int type_default = 6329;
        public static final int type_fill_circle = 6330;
        public static final int type_match_parent = 6331;
        public static final int type_original = 6332;
        public static final int type_rect = 6333;
        public static final int type_round_rect = 6334;
        /**
         * The prefix changes from type_ to unchecked here. The numbering still continues in the
         * same sequence, 6334 to 6335, with no reset between name groups.
         */
        public static final int unchecked = 6335;
        public static final int uniform = 6336;
        public static final int unlabeled = 6337;
        public static final int up = 6338;
        /**
         * Within uniform, unlabeled, up and useLogo, the order follows the second letter ('n' <
         * 'p' < 's'), which gives 6336 through 6339.
         */
        public static final int useLogo = 6339;
        /**
         * Uppercase letters sort below underscore, so vCancel (6340) comes before every v_ name,
         * starting with v_account (6341). A case-insensitive sort would place it among names
         * starting with vc.
         */
        public static final int vCancel = 6340;
        public static final int v_account = 6341;
        public static final int v_act_banner = 6342;
        public static final int v_act_title = 6343;
        public static final int v_action = 6344;
        public static final int v_add = 6345;
        public static final int v_agree = 6346;
        public static final int v_all = 6347;
        public static final int v_amount = 6348;
        public static final int v_anim_cate = 6349;
        public static final int v_app = 6350;
        public static final int v_article_avator = 6351;
        public static final int v_assit = 6352;
        public static final int v_assit_bt = 6353;
        public static final int v_banner = 6354;
        public static final int v_bg = 6355;
        public static final int v_bg1 = 6356;
        public static final int v_bg_bot1 = 6357;
        public static final int v_bg_bot2 = 6358;
        public static final int v_bg_bot3 = 6359;
        public static final int v_bg_top = 6360;
        public static final int v_bhztc_item = 6361;
        public static final int v_bhztc_root = 6362;
        public static final int v_block = 6363;
        public static final int v_block_menubg = 6364;
        public static final int v_block_right = 6365;
        public static final int v_board = 6366;
        public static final int v_bot = 6367;
        public static final int v_bot_bt = 6368;
        public static final int v_bot_input = 6369;
        public static final int v_buy = 6370;
        public static final int v_calendar_article_red = 6371;
        public static final int v_calendar_red = 6372;
        public static final int v_calendar_sku_mark = 6373;
        public static final int v_calendar_sku_red = 6374;
        public static final int v_calendar_sku_root = 6375;
        public static final int v_calendar_zhm_mark = 6376;
        public static final int v_calendar_zhm_red = 6377;
        public static final int v_cancle = 6378;
        public static final int v_cate = 6379;
        public static final int v_cate_item = 6380;
        public static final int v_center = 6381;
        public static final int v_child = 6382;
        public static final int v_choose = 6383;
        public static final int v_choose_topic = 6384;
        public static final int v_circle_num = 6385;
        public static final int v_close = 6386;
        public static final int v_code = 6387;
        public static final int v_comment = 6388;
        public static final int v_comment_all = 6389;
        public static final int v_comment_num = 6390;
        public static final int v_comment_post = 6391;
        public static final int v_comment_shimmer = 6392;
        /**
         * The name is used exactly as declared. Any other spelling does not resolve to this
         * constant.
         */
        public static final int v_commment_more = 6393;
        public static final int v_container = 6394;
        public static final int v_content = 6395;
        public static final int v_coupon = 6396;
        public static final int v_coupons = 6397;
        public static final int v_default = 6398;
        public static final int v_delete = 6399;
        public static final int v_detail = 6400;
        public static final int v_discount = 6401;
        public static final int v_download = 6402;
        public static final int v_ed_hint = 6403;
        public static final int v_edit = 6404;
        public static final int v_edit_detail = 6405;
        public static final int v_edit_shaidan = 6406;
        public static final int v_edit_zan = 6407;
        public static final int v_elm = 6408;
        public static final int v_estimate = 6409;
        public static final int v_express_hint = 6410;
        public static final int v_featured_item = 6411;
        public static final int v_find = 6412;
        public static final int v_find_sku = 6413;
        public static final int v_footer_split = 6414;
        public static final int v_gap_avator = 6415;
        public static final int v_gift1 = 6416;
        public static final int v_gift1_desc = 6417;
        public static final int v_gift2 = 6418;
        public static final int v_gift2_see = 6419;
        public static final int v_gorder = 6420;
        public static final int v_guess = 6421;
        public static final int v_guess_footer = 6422;
        public static final int v_guide = 6423;
        public static final int v_guide_hint = 6424;
        public static final int v_guidewm_root = 6425;
        public static final int v_h_wm = 6426;
        public static final int v_himg1 = 6427;
        public static final int v_himg2 = 6428;
        public static final int v_hint = 6429;
        public static final int v_hsp = 6430;
        public static final int v_ignore = 6431;
        public static final int v_image_watcher = 6432;
        public static final int v_indicate = 6433;
        public static final int v_invite1 = 6434;
        public static final int v_invite2 = 6435;
        public static final int v_invite3 = 6436;
        public static final int v_item_date = 6437;
        public static final int v_jd = 6438;
        public static final int v_jdcomment = 6439;
        public static final int v_join = 6440;
        public static final int v_keepon = 6441;
        public static final int v_keyword = 6442;
        public static final int v_keywords = 6443;
        public static final int v_know = 6444;
        public static final int v_layout = 6445;
        public static final int v_like = 6446;
        public static final int v_line = 6447;
        public static final int v_list = 6448;
        public static final int v_list99_botbg = 6449;
        public static final int v_list99_tag = 6450;
        public static final int v_lj = 6451;
        public static final int v_loading = 6452;
        public static final int v_loadmore = 6453;
        public static final int v_login = 6454;
        public static final int v_login_cdown = 6455;
        public static final int v_login_time = 6456;
        public static final int v_logout = 6457;
        public static final int v_ly = 6458;
        public static final int v_media1 = 6459;
        public static final int v_media2 = 6460;
        public static final int v_media3 = 6461;
        public static final int v_media4 = 6462;
        public static final int v_menu = 6463;
        public static final int v_menu1_bg = 6464;
        public static final int v_menu1_pricebg = 6465;
        public static final int v_menuv2 = 6466;
        public static final int v_mobile = 6467;
        public static final int v_moment = 6468;
        public static final int v_mt = 6469;
        public static final int v_new_login = 6470;
        public static final int v_newbie_plateform = 6471;
        public static final int v_newbie_point = 6472;
        public static final int v_newbies = 6473;
        public static final int v_newgift_coupon_item = 6474;
        public static final int v_nick = 6475;
        public static final int v_normal = 6476;
        public static final int v_normal_footer = 6477;
        public static final int v_notfind = 6478;
        public static final int v_nprice = 6479;
        public static final int v_null = 6480;
        public static final int v_num = 6481;
        public static final int v_open = 6482;
        public static final int v_oprice = 6483;
        public static final int v_order_sku = 6484;
        public static final int v_pdd = 6485;
        public static final int v_phis = 6486;
        public static final int v_phone = 6487;
        public static final int v_phone_rule = 6488;
        public static final int v_plateform = 6489;
        public static final int v_point = 6490;
        public static final int v_post = 6491;
        public static final int v_price_switcher = 6492;
        public static final int v_progress = 6493;
        public static final int v_psubtitle = 6494;
        public static final int v_push = 6495;
        public static final int v_quan = 6496;
        public static final int v_quan_item1 = 6497;
        public static final int v_quan_item2 = 6498;
        public static final int v_quan_item3 = 6499;
        public static final int v_quan_item4 = 6500;
        public static final int v_quan_item5 = 6501;
        public static final int v_quan_item6 = 6502;
        public static final int v_quan_sku = 6503;
        public static final int v_quota = 6504;
        public static final int v_rank = 6505;
        public static final int v_rank_list = 6506;
        public static final int v_rank_sku1 = 6507;
        public static final int v_rank_sku2 = 6508;
        public static final int v_rank_sku3 = 6509;
        public static final int v_rank_sku_nprice = 6510;
        public static final int v_rank_subtitle = 6511;
        public static final int v_receive = 6512;
        public static final int v_recommed = 6513;
        public static final int v_remain = 6514;
        public static final int v_reply = 6515;
        public static final int v_reset = 6516;
        public static final int v_result = 6517;
        public static final int v_rob = 6518;
        public static final int v_root = 6519;
        public static final int v_root_comment = 6520;
        public static final int v_root_jdcomment = 6521;
        public static final int v_root_share = 6522;
        public static final int v_rule = 6523;
        public static final int v_save = 6524;
        public static final int v_schannel_item = 6525;
        public static final int v_search = 6526;
        public static final int v_search_bg = 6527;
        public static final int v_search_hot = 6528;
        public static final int v_send = 6529;
        public static final int v_setting = 6530;
        public static final int v_shaidan = 6531;
        public static final int v_shaidan_avator = 6532;
        public static final int v_shaidan_img = 6533;
        public static final int v_share = 6534;
        public static final int v_share_shimmer = 6535;
        public static final int v_sidy = 6536;
        public static final int v_sidy_bg = 6537;
        public static final int v_sidy_container = 6538;
        public static final int v_sign = 6539;
        public static final int v_sign_num = 6540;
        public static final int v_sku = 6541;
        public static final int v_sku_bg = 6542;
        public static final int v_sku_desc = 6543;
        public static final int v_sku_detail = 6544;
        public static final int v_sku_discount = 6545;
        public static final int v_sku_jd = 6546;
        public static final int v_sku_list = 6547;
        public static final int v_sku_price = 6548;
        public static final int v_sku_root = 6549;
        public static final int v_small_img = 6550;
        public static final int v_sp = 6551;
        public static final int v_sqjc = 6552;
        public static final int v_star = 6553;
        public static final int v_star1 = 6554;
        public static final int v_star2 = 6555;
        public static final int v_star3 = 6556;
        public static final int v_status = 6557;
        public static final int v_stay = 6558;
        public static final int v_supersku = 6559;
        public static final int v_supersku_btn = 6560;
        public static final int v_supersku_btn_go = 6561;
        public static final int v_supersku_discount = 6562;
        public static final int v_supersku_estimate = 6563;
        public static final int v_supersku_item = 6564;
        public static final int v_supersku_subtitle = 6565;
        public static final int v_supersku_tag = 6566;
        public static final int v_sure = 6567;
        public static final int v_suspen = 6568;
        public static final int v_suspen_amount_cdown = 6569;
        public static final int v_suspen_cdown = 6570;
        public static final int v_suspen_join = 6571;
        public static final int v_suspen_receive = 6572;
        public static final int v_suspen_use = 6573;
        public static final int v_switch_ztc_price = 6574;
        public static final int v_switch_ztc_title = 6575;
        public static final int v_tab_root = 6576;
        public static final int v_tag_bg = 6577;
        public static final int v_tb = 6578;
        public static final int v_thumb = 6579;
        public static final int v_times = 6580;
        public static final int v_title = 6581;
        public static final int v_title_icon = 6582;
        public static final int v_tm = 6583;
        public static final int v_top = 6584;
        public static final int v_top_bg = 6585;
        public static final int v_top_container = 6586;
        public static final int v_top_img = 6587;
        public static final int v_top_view = 6588;
        public static final int v_topic = 6589;
        public static final int v_topic_icon = 6590;
        public static final int v_topic_item = 6591;
        public static final int v_topic_title = 6592;
        public static final int v_topic_user = 6593;
        public static final int v_topics = 6594;
        public static final int v_topics_bg = 6595;
        public static final int v_tx_share = 6596;
        public static final int v_unassit = 6597;
        public static final int v_unknow_phone = 6598;
        public static final int v_unlogin = 6599;
        public static final int v_unzan = 6600;
        public static final int v_upload = 6601;
        public static final int v_use = 6602;
        public static final int v_user = 6603;
        public static final int v_utry = 6604;
        public static final int v_utry_btn = 6605;
        public static final int v_utry_tag = 6606;
        public static final int v_wallt = 6607;
        public static final int v_wechat = 6608;
        public static final int v_withdraw = 6609;
        public static final int v_wm = 6610;
        public static final int v_wm2 = 6611;
        public static final int v_wm3 = 6612;
        public static final int v_wm4 = 6613;
        public static final int v_wm_mt = 6614;
        public static final int v_zan = 6615;
        public static final int v_zan_hint = 6616;
        public static final int v_zan_point = 6617;
        public static final int v_zhm = 6618;
        public static final int v_zhm_avator = 6619;
        public static final int v_zhm_featured_more = 6620;
        public static final int v_zhm_imgs = 6621;
        public static final int v_zhm_topic_count = 6622;
        public static final int v_ztc_nprice = 6623;
        /**
         * v_zy (6624) is the last v_ name. Underscore sorts below 'b', so vblock_banner (6625)
         * follows it, and then vertical (6626).
         */
        public static final int v_zy = 6624;
        public static final int vblock_banner = 6625;
        public static final int vertical = 6626;
        public static final int video_controller_close = 6627;
        public static final int video_controller_current_time = 6628;
        public static final int video_controller_danmaku_icon = 6629;
        public static final int video_controller_fullscreen = 6630;
        public static final int video_controller_goodslist_icon = 6631;
        public static final int video_controller_layout = 6632;
        public static final int video_controller_play_btn = 6633;
        public static final int video_controller_play_layout = 6634;
        public static final int video_controller_playrate_icon = 6635;
        public static final int video_controller_seekBar = 6636;
        public static final int video_controller_total_time = 6637;
        public static final int view = 6638;
        public static final int view_image_watcher = 6639;
        /**
         * Underscore also precedes 'p' here. view_offset_helper (6640) and view_pager (6641) come
         * before viewpager (6642). The two pager names are different constants with different
         * values.
         */
        public static final int view_offset_helper = 6640;
        public static final int view_pager = 6641;
        public static final int viewpager = 6642;
        public static final int visible = 6643;
        public static final int visible_removing_fragment_view_tag = 6644;
        /**
         * vp (6645) precedes vp2 (6646), which precedes vp_act_banner (6647). Digits sort below
         * underscore, and the shorter prefix sorts first.
         */
        public static final int vp = 6645;
        public static final int vp2 = 6646;
        public static final int vp_act_banner = 6647;
        public static final int vp_act_indicator = 6648;
        public static final int vp_cate = 6649;
        public static final int vp_cate_item = 6650;
        public static final int vp_img = 6651;
        public static final int vp_top = 6652;
        public static final int vp_zhm = 6653;
        public static final int webview_container = 6654;
        public static final int wechat = 6655;
        public static final int weex_view_source = 6656;
        public static final int withText = 6657;
        public static final int withinBounds = 6658;
        public static final int wml_auth_left = 6659;
        public static final int wml_circularProgress = 6660;
        public static final int wml_errorButtonPos = 6661;
        public static final int wml_error_button = 6662;
        public static final int wml_error_icon = 6663;
        public static final int wml_error_subTitle = 6664;
        public static final int wml_error_title = 6665;
        public static final int wml_mapping_code = 6666;
        public static final int wrap = 6667;
        public static final int wrap_content = 6668;
        public static final int wv_code = 6669;
        public static final int year = 6670;
        public static final int zcq = 6671;
        public static final int zero_corner_chip = 6672;
        public static final int zhm = 6673;
        /**
         * This is the highest value in the class, 6674. An entry appended after it in name order
         * would take 6675, which does not collide with either range used above.
         */
        public static final int zhm_sku_mark = 6674;
  }
    /**
     * Holds 489 entries numbered 133 through 621 with no gaps or repeats, in strict ASCII order of
     * the field names. Adding or removing one name shifts the value of every name that sorts after
     * it. For example, a new name between alpha (193) and alphabeticModifiers (194) would take 194
     * and push the last entry from 621 to 622.
     */
    /**
     * This group starts at 1486 and runs without a gap to 1827, which is 342 entries. It does not
     * overlap the anim or array ranges. Names are ordered by character code, so uppercase letters
     * sort before the underscore and lowercase letters, not alphabetically without regard to case.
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
        /**
         * The srl entries at the top of this group are the tail of that prefix. Their position in
         * the sequence sets their numbers, 1486 to 1518.
         */
        public static final int srlEnablePreviewInEditMode = 1486;
        public static final int srlEnablePureScrollMode = 1487;
        public static final int srlEnableRefresh = 1488;
        public static final int srlEnableScrollContentWhenLoaded = 1489;
        public static final int srlEnableScrollContentWhenRefreshed = 1490;
        public static final int srlFinishDuration = 1491;
        public static final int srlFixedFooterViewId = 1492;
        public static final int srlFixedHeaderViewId = 1493;
        public static final int srlFooterHeight = 1494;
        public static final int srlFooterInsetStart = 1495;
        public static final int srlFooterMaxDragRate = 1496;
        public static final int srlFooterTranslationViewId = 1497;
        public static final int srlFooterTriggerRate = 1498;
        public static final int srlHeaderHeight = 1499;
        public static final int srlHeaderInsetStart = 1500;
        public static final int srlHeaderMaxDragRate = 1501;
        public static final int srlHeaderTranslationViewId = 1502;
        public static final int srlHeaderTriggerRate = 1503;
        public static final int srlPrimaryColor = 1504;
        public static final int srlReboundDuration = 1505;
        public static final int srlStyle = 1506;
        public static final int srlTextFailed = 1507;
        public static final int srlTextFinish = 1508;
        public static final int srlTextLoading = 1509;
        public static final int srlTextNothing = 1510;
        public static final int srlTextPulling = 1511;
        public static final int srlTextRefreshing = 1512;
        public static final int srlTextRelease = 1513;
        public static final int srlTextSecondary = 1514;
        public static final int srlTextSizeTime = 1515;
        public static final int srlTextSizeTitle = 1516;
        public static final int srlTextTimeMarginTop = 1517;
        public static final int srlTextUpdate = 1518;
        public static final int stackFromEnd = 1519;
        public static final int staggered = 1520;
        public static final int startIconCheckable = 1521;
        public static final int startIconContentDescription = 1522;
        public static final int startIconDrawable = 1523;
        public static final int startIconTint = 1524;
        public static final int startIconTintMode = 1525;
        public static final int state_above_anchor = 1526;
        public static final int state_collapsed = 1527;
        public static final int state_collapsible = 1528;
        public static final int state_dragged = 1529;
        public static final int state_liftable = 1530;
        public static final int state_lifted = 1531;
        public static final int statusBarBackground = 1532;
        public static final int statusBarForeground = 1533;
        public static final int statusBarScrim = 1534;
        public static final int strokeBackground = 1535;
        public static final int strokeColor = 1536;
        public static final int strokeHeight = 1537;
        public static final int strokeLength = 1538;
        public static final int strokePadding = 1539;
        public static final int strokeWidth = 1540;
        public static final int subMenuArrow = 1541;
        public static final int submitBackground = 1542;
        public static final int subtitle = 1543;
        public static final int subtitleTextAppearance = 1544;
        public static final int subtitleTextColor = 1545;
        public static final int subtitleTextStyle = 1546;
        public static final int suffix = 1547;
        public static final int suffixDay = 1548;
        public static final int suffixDayLeftMargin = 1549;
        public static final int suffixDayRightMargin = 1550;
        public static final int suffixGravity = 1551;
        public static final int suffixHour = 1552;
        public static final int suffixHourLeftMargin = 1553;
        public static final int suffixHourRightMargin = 1554;
        public static final int suffixLRMargin = 1555;
        public static final int suffixMillisecond = 1556;
        public static final int suffixMillisecondLeftMargin = 1557;
        public static final int suffixMinute = 1558;
        public static final int suffixMinuteLeftMargin = 1559;
        public static final int suffixMinuteRightMargin = 1560;
        public static final int suffixSecond = 1561;
        public static final int suffixSecondLeftMargin = 1562;
        public static final int suffixSecondRightMargin = 1563;
        public static final int suffixText = 1564;
        public static final int suffixTextAppearance = 1565;
        public static final int suffixTextColor = 1566;
        public static final int suffixTextSize = 1567;
        public static final int suggestionRowLayout = 1568;
        public static final int swipeRefreshLayoutProgressSpinnerBackgroundColor = 1569;
        /**
         * swipe_gravity follows swipeRefreshLayoutProgressSpinnerBackgroundColor because an
         * uppercase R sorts before the underscore. Case decides the order here, not word meaning.
         */
        public static final int swipe_gravity = 1570;
        public static final int switchMinWidth = 1571;
        public static final int switchPadding = 1572;
        public static final int switchStyle = 1573;
        public static final int switchTextAppearance = 1574;
        public static final int tabBackground = 1575;
        public static final int tabContentStart = 1576;
        public static final int tabGravity = 1577;
        public static final int tabIconTint = 1578;
        public static final int tabIconTintMode = 1579;
        public static final int tabIndicator = 1580;
        public static final int tabIndicatorAnimationDuration = 1581;
        public static final int tabIndicatorAnimationMode = 1582;
        public static final int tabIndicatorColor = 1583;
        public static final int tabIndicatorFullWidth = 1584;
        public static final int tabIndicatorGravity = 1585;
        public static final int tabIndicatorHeight = 1586;
        public static final int tabIndicatorScrollable = 1587;
        public static final int tabInlineLabel = 1588;
        public static final int tabMaxWidth = 1589;
        public static final int tabMinWidth = 1590;
        public static final int tabMode = 1591;
        public static final int tabPadding = 1592;
        public static final int tabPaddingBottom = 1593;
        public static final int tabPaddingEnd = 1594;
        public static final int tabPaddingStart = 1595;
        public static final int tabPaddingTop = 1596;
        public static final int tabRippleColor = 1597;
        public static final int tabSelectedTextColor = 1598;
        public static final int tabStyle = 1599;
        public static final int tabTextAppearance = 1600;
        public static final int tabTextColor = 1601;
        public static final int tabUnboundedRipple = 1602;
        public static final int targetId = 1603;
        public static final int target_number = 1604;
        public static final int telltales_tailColor = 1605;
        public static final int telltales_tailScale = 1606;
        public static final int telltales_velocityMode = 1607;
        public static final int text = 1608;
        public static final int textAllCaps = 1609;
        public static final int textAppearanceBody1 = 1610;
        public static final int textAppearanceBody2 = 1611;
        public static final int textAppearanceButton = 1612;
        public static final int textAppearanceCaption = 1613;
        public static final int textAppearanceHeadline1 = 1614;
        public static final int textAppearanceHeadline2 = 1615;
        public static final int textAppearanceHeadline3 = 1616;
        public static final int textAppearanceHeadline4 = 1617;
        public static final int textAppearanceHeadline5 = 1618;
        public static final int textAppearanceHeadline6 = 1619;
        public static final int textAppearanceLargePopupMenu = 1620;
        public static final int textAppearanceLineHeightEnabled = 1621;
        public static final int textAppearanceListItem = 1622;
        public static final int textAppearanceListItemSecondary = 1623;
        public static final int textAppearanceListItemSmall = 1624;
        public static final int textAppearanceOverline = 1625;
        public static final int textAppearancePopupMenuHeader = 1626;
        public static final int textAppearanceSearchResultSubtitle = 1627;
        public static final int textAppearanceSearchResultTitle = 1628;
        public static final int textAppearanceSmallPopupMenu = 1629;
        public static final int textAppearanceSubtitle1 = 1630;
        public static final int textAppearanceSubtitle2 = 1631;
        public static final int textColor = 1632;
        public static final int textColorAlertDialogListItem = 1633;
        public static final int textColorSearchUrl = 1634;
        public static final int textEndPadding = 1635;
        public static final int textInputLayoutFocusedRectEnabled = 1636;
        public static final int textInputStyle = 1637;
        public static final int textLocale = 1638;
        public static final int textSize = 1639;
        public static final int textStartPadding = 1640;
        /**
         * theme and themeLineHeight are consecutive (1641, 1642) because the shorter name is a
         * prefix of the longer one.
         */
        public static final int theme = 1641;
        public static final int themeLineHeight = 1642;
        public static final int thickness = 1643;
        public static final int thumb = 1644;
        public static final int thumbColor = 1645;
        public static final int thumbColorNormal = 1646;
        public static final int thumbColorPressed = 1647;
        public static final int thumbElevation = 1648;
        public static final int thumbImageNormal = 1649;
        public static final int thumbImagePressed = 1650;
        public static final int thumbRadius = 1651;
        public static final int thumbStrokeColor = 1652;
        public static final int thumbStrokeWidth = 1653;
        public static final int thumbTextPadding = 1654;
        public static final int thumbTint = 1655;
        public static final int thumbTintMode = 1656;
        public static final int tickColor = 1657;
        public static final int tickColorActive = 1658;
        public static final int tickColorInactive = 1659;
        public static final int tickCount = 1660;
        public static final int tickHeight = 1661;
        public static final int tickMark = 1662;
        public static final int tickMarkTint = 1663;
        public static final int tickMarkTintMode = 1664;
        public static final int tickVisible = 1665;
        public static final int tilt = 1666;
        public static final int timeBgBorderColor = 1667;
        public static final int timeBgBorderRadius = 1668;
        public static final int timeBgBorderSize = 1669;
        public static final int timeBgColor = 1670;
        public static final int timeBgDivisionLineColor = 1671;
        public static final int timeBgDivisionLineSize = 1672;
        public static final int timeBgRadius = 1673;
        public static final int timeBgSize = 1674;
        public static final int timeTextColor = 1675;
        public static final int timeTextSize = 1676;
        public static final int tint = 1677;
        public static final int tintMode = 1678;
        /**
         * tint, tintMode and tint_color take 1677 to 1679 in that order, since an uppercase M
         * sorts before the underscore.
         */
        public static final int tint_color = 1679;
        public static final int title = 1680;
        public static final int titleEnabled = 1681;
        public static final int titleMargin = 1682;
        public static final int titleMarginBottom = 1683;
        public static final int titleMarginEnd = 1684;
        public static final int titleMarginStart = 1685;
        public static final int titleMarginTop = 1686;
        public static final int titleMargins = 1687;
        public static final int titleTextAppearance = 1688;
        public static final int titleTextColor = 1689;
        public static final int titleTextStyle = 1690;
        /**
         * Every tl_ entry follows the title entries because tl sorts after ti. The block runs from
         * 1691 to 1730, which is 40 values.
         */
        public static final int tl_bar_color = 1691;
        public static final int tl_bar_stroke_color = 1692;
        public static final int tl_bar_stroke_width = 1693;
        public static final int tl_divider_color = 1694;
        public static final int tl_divider_padding = 1695;
        public static final int tl_divider_width = 1696;
        public static final int tl_iconGravity = 1697;
        public static final int tl_iconHeight = 1698;
        public static final int tl_iconMargin = 1699;
        public static final int tl_iconVisible = 1700;
        public static final int tl_iconWidth = 1701;
        public static final int tl_indicator_anim_duration = 1702;
        public static final int tl_indicator_anim_enable = 1703;
        public static final int tl_indicator_bounce_enable = 1704;
        public static final int tl_indicator_color = 1705;
        public static final int tl_indicator_corner_radius = 1706;
        public static final int tl_indicator_gravity = 1707;
        public static final int tl_indicator_height = 1708;
        public static final int tl_indicator_margin_bottom = 1709;
        public static final int tl_indicator_margin_left = 1710;
        public static final int tl_indicator_margin_right = 1711;
        public static final int tl_indicator_margin_top = 1712;
        public static final int tl_indicator_style = 1713;
        public static final int tl_indicator_width = 1714;
        public static final int tl_indicator_width_equal_title = 1715;
        public static final int tl_tab_padding = 1716;
        public static final int tl_tab_space_equal = 1717;
        public static final int tl_tab_width = 1718;
        public static final int tl_textAllCaps = 1719;
        public static final int tl_textBold = 1720;
        public static final int tl_textSelectColor = 1721;
        public static final int tl_textSelectfont = 1722;
        public static final int tl_textSelectsize = 1723;
        public static final int tl_textUnselectColor = 1724;
        public static final int tl_textUnselectfont = 1725;
        public static final int tl_textUnselectsize = 1726;
        /**
         * tl_textsize follows tl_textUnselectsize because a lowercase s sorts after every
         * uppercase letter. It does not sit next to tl_textSelectsize.
         */
        public static final int tl_textsize = 1727;
        public static final int tl_underline_color = 1728;
        public static final int tl_underline_gravity = 1729;
        public static final int tl_underline_height = 1730;
        public static final int toolbarId = 1731;
        public static final int toolbarNavigationButtonStyle = 1732;
        public static final int toolbarStyle = 1733;
        public static final int tooltipForegroundColor = 1734;
        public static final int tooltipFrameBackground = 1735;
        public static final int tooltipStyle = 1736;
        public static final int tooltipText = 1737;
        public static final int touchAnchorId = 1738;
        public static final int touchAnchorSide = 1739;
        public static final int touchRegionId = 1740;
        public static final int track = 1741;
        public static final int trackColor = 1742;
        public static final int trackColorActive = 1743;
        public static final int trackColorInactive = 1744;
        public static final int trackCornerRadius = 1745;
        public static final int trackHeight = 1746;
        public static final int trackThickness = 1747;
        public static final int trackTint = 1748;
        public static final int trackTintMode = 1749;
        public static final int transitionDisable = 1750;
        public static final int transitionEasing = 1751;
        public static final int transitionFlags = 1752;
        public static final int transitionPathRotate = 1753;
        public static final int transitionShapeAppearance = 1754;
        /**
         * The trcp entries fall between transition and trigger because trc sorts between tra and
         * tri. They hold 1755 to 1785.
         */
        public static final int trcpCancelTextColor = 1755;
        public static final int trcpCancelTextSize = 1756;
        public static final int trcpClearTextIcon = 1757;
        public static final int trcpEmptyIcon = 1758;
        public static final int trcpEmptyIconHeight = 1759;
        public static final int trcpEmptyIconWidth = 1760;
        public static final int trcpEmptyText = 1761;
        public static final int trcpEmptyTextColor = 1762;
        public static final int trcpEmptyTextSize = 1763;
        public static final int trcpGridItemBackground = 1764;
        public static final int trcpGridItemSpace = 1765;
        public static final int trcpIndexBarNormalTextColor = 1766;
        public static final int trcpIndexBarSelectedTextColor = 1767;
        public static final int trcpIndexBarTextSize = 1768;
        public static final int trcpListItemHeight = 1769;
        public static final int trcpListItemTextColor = 1770;
        public static final int trcpListItemTextSize = 1771;
        public static final int trcpOverlayBackground = 1772;
        public static final int trcpOverlayHeight = 1773;
        public static final int trcpOverlayTextColor = 1774;
        public static final int trcpOverlayTextSize = 1775;
        public static final int trcpOverlayWidth = 1776;
        public static final int trcpSearchCursorDrawable = 1777;
        public static final int trcpSearchHintText = 1778;
        public static final int trcpSearchHintTextColor = 1779;
        public static final int trcpSearchTextColor = 1780;
        public static final int trcpSearchTextSize = 1781;
        public static final int trcpSectionBackground = 1782;
        public static final int trcpSectionHeight = 1783;
        public static final int trcpSectionTextColor = 1784;
        public static final int trcpSectionTextSize = 1785;
        public static final int triggerId = 1786;
        public static final int triggerReceiver = 1787;
        public static final int triggerSlack = 1788;
        public static final int ttcIndex = 1789;
        public static final int type = 1790;
        /**
         * unselImg, unselTextColor and then the unselected_ names follow character-code order:
         * uppercase I, then uppercase T, then lowercase e. Mixed-case names with a shared stem are
         * therefore not contiguous by meaning.
         */
        public static final int unselImg = 1791;
        public static final int unselTextColor = 1792;
        public static final int unselected_color = 1793;
        public static final int unselected_drawable = 1794;
        public static final int unselected_height = 1795;
        public static final int unselected_padding_bottom = 1796;
        public static final int unselected_padding_left = 1797;
        public static final int unselected_padding_right = 1798;
        public static final int unselected_padding_top = 1799;
        public static final int unselected_width = 1800;
        public static final int useCompatPadding = 1801;
        public static final int useMaterialThemeColors = 1802;
        public static final int values = 1803;
        public static final int verticalOffset = 1804;
        public static final int viewInflaterClass = 1805;
        public static final int visibilityMode = 1806;
        public static final int voiceIcon = 1807;
        public static final int warmth = 1808;
        public static final int waveDecay = 1809;
        public static final int waveOffset = 1810;
        public static final int wavePeriod = 1811;
        public static final int waveShape = 1812;
        public static final int waveVariesBy = 1813;
        /**
         * width sorts before the window entries because the character after w-i differs (d before
         * n). It takes 1814, one below windowActionBar.
         */
        public static final int width = 1814;
        public static final int windowActionBar = 1815;
        public static final int windowActionBarOverlay = 1816;
        public static final int windowActionModeOverlay = 1817;
        public static final int windowFixedHeightMajor = 1818;
        public static final int windowFixedHeightMinor = 1819;
        public static final int windowFixedWidthMajor = 1820;
        public static final int windowFixedWidthMinor = 1821;
        public static final int windowMinWidthMajor = 1822;
        public static final int windowMinWidthMinor = 1823;
        public static final int windowNoTitle = 1824;
        public static final int yearSelectedStyle = 1825;
        public static final int yearStyle = 1826;
        /**
         * yearTodayStyle holds the highest value in this class, 1827. An entry added after it in
         * name order would take 1828 without shifting any existing value.
         */
        public static final int yearTodayStyle = 1827;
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
    /**
     * Values in this group continue the anim run, which ends at 105. They go from 106 through 132
     * with no gap, so no number repeats between the two groups.
     */
  public static final class array {
        /**
         * The 26 group constants run a to z as 106 to 131, one apart. Each value equals 106 plus
         * the letter's distance from a; for example, m is 12 past a and holds 118. The code only
         * shows that spacing, so read each field by name rather than computing one from another.
         */
        public static final int smssdk_country_group_a = 106;
        public static final int smssdk_country_group_b = 107;
        public static final int smssdk_country_group_c = 108;
        public static final int smssdk_country_group_d = 109;
        public static final int smssdk_country_group_e = 110;
        public static final int smssdk_country_group_f = 111;
        public static final int smssdk_country_group_g = 112;
        public static final int smssdk_country_group_h = 113;
        public static final int smssdk_country_group_i = 114;
        public static final int smssdk_country_group_j = 115;
        public static final int smssdk_country_group_k = 116;
        public static final int smssdk_country_group_l = 117;
        public static final int smssdk_country_group_m = 118;
        public static final int smssdk_country_group_n = 119;
        public static final int smssdk_country_group_o = 120;
        public static final int smssdk_country_group_p = 121;
        public static final int smssdk_country_group_q = 122;
        public static final int smssdk_country_group_r = 123;
        public static final int smssdk_country_group_s = 124;
        public static final int smssdk_country_group_t = 125;
        public static final int smssdk_country_group_u = 126;
        public static final int smssdk_country_group_v = 127;
        public static final int smssdk_country_group_w = 128;
        public static final int smssdk_country_group_x = 129;
        public static final int smssdk_country_group_y = 130;
        public static final int smssdk_country_group_z = 131;
        /**
         * This entry sorts after every smssdk_ name and takes the next free number, 132. It closes
         * the array run.
         */
        public static final int snap_connect_scopes = 132;
  }
    /**
     * Numbers start at 1 and rise by one per entry in name order, reaching 105. Adding a name in
     * that order shifts every later value up by one, and through inlining, every compiled
     * reference to those later names.
     */
  public static final class anim {
        public static final int abc_fade_in = 1;
        public static final int abc_fade_out = 2;
        public static final int abc_grow_fade_in_from_bottom = 3;
        public static final int abc_popup_enter = 4;
        public static final int abc_popup_exit = 5;
        public static final int abc_shrink_fade_out_from_bottom = 6;
        public static final int abc_slide_in_bottom = 7;
        public static final int abc_slide_in_top = 8;
        public static final int abc_slide_out_bottom = 9;
        public static final int abc_slide_out_top = 10;
        public static final int abc_tooltip_enter = 11;
        public static final int abc_tooltip_exit = 12;
        public static final int act_fade_in_center = 13;
        public static final int act_fade_out_center = 14;
        public static final int anim_act_alpha_in = 15;
        public static final int anim_act_alpha_out = 16;
        public static final int anim_alpha_in = 17;
        public static final int anim_alpha_out = 18;
        public static final int anim_bottom_in = 19;
        public static final int anim_bottom_out = 20;
        public static final int anim_left_in = 21;
        public static final int anim_left_out = 22;
        public static final int anim_none = 23;
        public static final int anim_protocol = 24;
        public static final int anim_share_tips = 25;
        public static final int anim_sidy_hand = 26;
        public static final int anim_sidy_home = 27;
        public static final int anim_sidy_star = 28;
        public static final int anim_top_in = 29;
        public static final int anim_top_out = 30;
        /**
         * The ariver_ entries sit between anim_ and btn_ only because of where the prefix falls in
         * the name order. Their numbers 31 to 38 come from that position and not from any
         * grouping.
         */
        public static final int ariver_fragment_translate_in_left = 31;
        public static final int ariver_fragment_translate_in_left_default = 32;
        public static final int ariver_fragment_translate_in_right = 33;
        public static final int ariver_fragment_translate_in_right_default = 34;
        public static final int ariver_fragment_translate_out_left = 35;
        public static final int ariver_fragment_translate_out_left_default = 36;
        public static final int ariver_fragment_translate_out_right = 37;
        public static final int ariver_fragment_translate_out_right_default = 38;
        public static final int btn_checkbox_to_checked_box_inner_merged_animation = 39;
        public static final int btn_checkbox_to_checked_box_outer_merged_animation = 40;
        public static final int btn_checkbox_to_checked_icon_null_animation = 41;
        public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 42;
        public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 43;
        public static final int btn_checkbox_to_unchecked_icon_null_animation = 44;
        public static final int btn_radio_to_off_mtrl_dot_group_animation = 45;
        public static final int btn_radio_to_off_mtrl_ring_outer_animation = 46;
        public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 47;
        public static final int btn_radio_to_on_mtrl_dot_group_animation = 48;
        public static final int btn_radio_to_on_mtrl_ring_outer_animation = 49;
        public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 50;
        public static final int design_bottom_sheet_slide_in = 51;
        public static final int design_bottom_sheet_slide_out = 52;
        public static final int design_snackbar_in = 53;
        public static final int design_snackbar_out = 54;
        public static final int fade_in = 55;
        public static final int fade_out = 56;
        public static final int fragment_close_enter = 57;
        public static final int fragment_close_exit = 58;
        public static final int fragment_fade_enter = 59;
        public static final int fragment_fade_exit = 60;
        public static final int fragment_fast_out_extra_slow_in = 61;
        public static final int fragment_open_enter = 62;
        public static final int fragment_open_exit = 63;
        public static final int goods_close_left_to_right = 64;
        public static final int goods_close_to_down = 65;
        public static final int goods_open_right_to_left = 66;
        public static final int goods_open_to_up = 67;
        /**
         * grow_from_bottom comes before grow_from_bottomleft_to_topright because a name that is a
         * prefix of another sorts first. The same holds for grow_from_top and grow_from_top_in at
         * 71 and 72.
         */
        public static final int grow_from_bottom = 68;
        public static final int grow_from_bottomleft_to_topright = 69;
        public static final int grow_from_bottomright_to_topleft = 70;
        public static final int grow_from_top = 71;
        public static final int grow_from_top_in = 72;
        /**
         * The underscore sorts before lowercase letters, so grow_from_top_out (73) comes before
         * grow_from_topleft_to_bottomright (74).
         */
        public static final int grow_from_top_out = 73;
        public static final int grow_from_topleft_to_bottomright = 74;
        public static final int grow_from_topright_to_bottomleft = 75;
        public static final int img_slide_in_bottom = 76;
        public static final int img_slide_out_bottom = 77;
        public static final int mtrl_bottom_sheet_slide_in = 78;
        public static final int mtrl_bottom_sheet_slide_out = 79;
        public static final int mtrl_card_lowers_interpolator = 80;
        public static final int rotate_down = 81;
        public static final int rotate_up = 82;
        public static final int scale_view = 83;
        public static final int shrink_from_bottom = 84;
        public static final int shrink_from_bottomleft_to_topright = 85;
        public static final int shrink_from_bottomright_to_topleft = 86;
        public static final int shrink_from_top = 87;
        public static final int shrink_from_topleft_to_bottomright = 88;
        public static final int shrink_from_topright_to_bottomleft = 89;
        public static final int top_auth_dialog_enter = 90;
        public static final int top_auth_dialog_exit = 91;
        public static final int tr_cp_push_bottom_in = 92;
        public static final int tr_cp_push_bottom_out = 93;
        public static final int triver_anim_temp = 94;
        public static final int triver_auth_dialog_enter = 95;
        public static final int triver_auth_dialog_exit = 96;
        public static final int triver_enter_down_in = 97;
        public static final int triver_fade_in = 98;
        public static final int triver_fade_out = 99;
        public static final int triver_pri_enter_scale = 100;
        public static final int triver_pri_enter_up_in = 101;
        public static final int triver_pri_exit_down_out = 102;
        public static final int triver_pri_exit_scale = 103;
        public static final int update_app_window_in = 104;
        public static final int update_app_window_out = 105;
  }
}
