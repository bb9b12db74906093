package com.jalvadex.app.mrjx;

/**
 * Every field below is a static final int with a constant initializer, so javac copies each value
 * into any class that reads it. A changed value reaches a caller only after that caller is
 * recompiled too. The class is final and holds no state.
 */
public final class R2 {
  /**
   * No two values in this class are equal, and together they run upward from 9195. Because they
   * are constant expressions, the fields can be used as switch case labels and annotation
   * arguments. Two fields with the same value in one switch would fail to compile with a duplicate
   * case label.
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
  }
}
