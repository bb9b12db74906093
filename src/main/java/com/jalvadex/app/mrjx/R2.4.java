package com.jalvadex.app.mrjx;

/**
 * Holds resource identifiers as compile-time constants. Every field is static final int with a
 * literal value, so javac copies the number into each class that reads it. A changed value reaches
 * a caller only after that caller is recompiled as well.
 */
public final class R2 {
    /**
     * These fields are constant expressions, so they can serve as case labels and as annotation
     * element values, which a non-final or computed field could not. Each name joins an owner
     * prefix and an attribute name. The owner prefix is part of the identity: the same attribute
     * under two owners gets two different values.
     */
    public static final class styleable {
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
    }
}
