package com.jalvadex.app.mrjx;

/**
 * Holds int identifiers grouped by resource kind, one nested class per kind. Every field is static
 * final with a literal initializer, so each one is a compile-time constant. The Java compiler
 * copies the number into every class that reads it. After a value changes here, every user must be
 * recompiled, or it keeps the old number. Being constant expressions, these fields can also appear
 * in switch case labels and annotation arguments. Neither the outer class nor the nested classes
 * can be subclassed.
 */
public final class R2 {

    /**
     * Style identifiers. They run without a gap from 9055 to 9194: 9194 - 9055 + 1 = 140
     * constants, one per field below. Each value is unique within this class. Two names sharing a
     * number would make one style indistinguishable from the other.
     */
    public static final class style {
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
}
