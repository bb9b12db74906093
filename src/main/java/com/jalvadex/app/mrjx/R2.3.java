package com.jalvadex.app.mrjx;

/**
 * This class holds only int constants, so reading a field needs no instance or setup.
 */
public final class R2 {
    /**
     * All values in this class are distinct and together fill 10558 through 10854 with no gap, one
     * name per number (10854 - 10558 + 1 = 297 entries). Reusing a number would make two names
     * indistinguishable to any code that compares or switches on them.
     */
    public static final class styleable {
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
    }
}
