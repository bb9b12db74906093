package com.jalvadex.app.mrjx;

/**
 * Every field below is a static final int set from a literal, so each is a compile-time constant.
 * javac copies the number into every class that reads it instead of loading it from here. After
 * editing a value, every class that uses it must be recompiled, or it keeps the old number.
 * Because they are constants, these fields are accepted as annotation element values and as switch
 * case labels, where a non-constant int would not compile.
 */
public final class R2 {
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
}
