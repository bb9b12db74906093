package com.jalvadex.app.mrjx;

/**
 * Holds int constants grouped into nested classes. Every field is static final with a literal
 * initializer, so each is a compile-time constant. javac copies the value into any class that
 * reads it, so a change here only reaches callers once they are recompiled.
 */
public final class R2 {

    /**
     * Every value here is at least 11471, and every value in style is at most 8453, so the two
     * groups share no number. Keep the ranges apart if an entry is added, or a value from one
     * group could be taken for the other.
     */
    public static final class styleable {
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
    }

}
