package com.jalvadex.app.mrjx;

/**
 * Every field is a static final int set from a literal, so the Java compiler copies the number
 * into each class that reads it instead of looking the field up at run time. Changing a value here
 * does nothing for already compiled callers until they are rebuilt. Because these are constant
 * expressions, they can also serve as annotation element values and switch case labels.
 */
public final class R2 {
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

    /**
     * This group starts at 1486 and runs without a gap to 1827, which is 342 entries. It does not
     * overlap the anim or array ranges. Names are ordered by character code, so uppercase letters
     * sort before the underscore and lowercase letters, not alphabetically without regard to case.
     */
    public static final class attr {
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
}
