package com.jalvadex.app.mrjx;

/**
 * Holder for integer constants addressed as R2.style.NAME. Every field below is a static final int
 * set from a literal, so each is a compile-time constant. The compiler copies the number into
 * every class that reads it, which lets these names appear in annotation arguments and in switch
 * case labels. It also means changing a number here does nothing for callers already compiled
 * until they are recompiled too.
 */
public final class R2 {
    /**
     * Style identifiers, one per name. Within this class every value is distinct. That matters
     * wherever two of them meet as case labels in one switch, because equal values there will not
     * compile. Any name added here needs a number not already used below.
     */
    public static final class style {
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
    }
}
