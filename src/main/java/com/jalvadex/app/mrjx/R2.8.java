package com.jalvadex.app.mrjx;

/**
 * Every member here is a public static final int with a literal initializer, so each is a
 * compile-time constant. Java copies such values into any class that reads them, so a class
 * compiled against an old value keeps using it until that class is recompiled too.
 */
public final class R2 {
    /**
     * Holds the style identifiers. Across this block the values run from 8761 to 9054 and no two
     * constants share a value. Keep them distinct: two equal constants used as case labels in one
     * switch would stop that switch from compiling, and a lookup by number could not tell them
     * apart.
     */
    public static final class style {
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
    }
}
