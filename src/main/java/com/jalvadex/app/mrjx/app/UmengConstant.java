/*
 * Reports analytics events through the Umeng MobclickAgent SDK and holds the event id strings the
 * app uses, grouped into nested classes by screen or feature. The two sending methods, page and
 * onEvent, drop any call whose id is null or empty, and they take the application context from
 * UIUtils, so callers need no Context of their own. A static flag links reqPUSH and checkPUSH.
 * reqPUSH must run first to arm it, and checkPUSH later reports PUSH_AGREE at most once per
 * arming, and only when notifications went from disabled to enabled. The nested classes hold
 * String fields only and no logic.
 */
package com.jalvadex.app.mrjx.app;

import android.text.TextUtils;

import com.umeng.analytics.MobclickAgent;
import com.jalvadex.app.mrjx.util.JPushNoticeHelper;
import com.jalvadex.commonutils.UIUtils;

import java.util.HashMap;
import java.util.Map;

public class UmengConstant {
    /**
     * Set by reqPUSH to true when notifications are off at request time; checkPUSH reads it and
     * clears it. It is a plain static, so it lives only as long as the process, and a restart
     * between the two calls loses the pending check.
     */
    private static boolean ISPUSHREQ = false;

    /**
     * Sends eventId as a bare custom event with no attributes. A null or empty id returns before
     * the SDK is reached, so nothing is recorded for it.
     */
    public static void page(String eventId) {
        if(TextUtils.isEmpty(eventId))return;
        MobclickAgent.onEvent(UIUtils.getContext(), eventId);
    }//page

    /**
     * Sends eventId with its attribute map through onEventObject. A null map is swapped for a new
     * empty HashMap before the call, so the SDK always receives a map. Example: onEvent(ZTC.OPEN,
     * null) reports ZTC_OPEN with no attributes, while onEvent("", map) sends nothing.
     */
    public static void onEvent(String eventId,Map<String,Object> map) {
        if(TextUtils.isEmpty(eventId))return;
        if(map == null)map = new HashMap<>();
        MobclickAgent.onEventObject(UIUtils.getContext(), eventId, map);
    }//onEvent

    /**
     * Arms the push check; call it just before asking the user to allow notifications. The flag
     * becomes true only if notifications are currently disabled, so a user who already allowed
     * them never produces an agree event. A second call overwrites any earlier pending state.
     */
    public static  void reqPUSH(){
        ISPUSHREQ = !JPushNoticeHelper.isNotificationEnabled( UIUtils.getContext());
    }
    /**
     * Call after reqPUSH, once the user may have changed the setting. It does nothing unless
     * armed, and it clears the flag before re-reading the setting so later calls stay silent. It
     * reports PUSH_AGREE, the same string as PUSH.AGREE, only if notifications are now enabled.
     * Trace: notifications are disabled at reqPUSH, so the flag is true; the user enables them;
     * checkPUSH clears the flag and sends PUSH_AGREE; another checkPUSH returns at once. If the
     * user still refuses, the flag is cleared anyway and nothing is sent.
     */
    public static void checkPUSH(){
         if(!ISPUSHREQ)return;
        ISPUSHREQ = false;
        if(JPushNoticeHelper.isNotificationEnabled( UIUtils.getContext())){
            page("PUSH_AGREE");
        }
    }


    /**
     *  页面点击
     */
    public static class PAGE {
        /**
         *  app 进入 main 页面
         */
        public static final String MAIN = "MAIN_PAGE";
        /**
         *  app 进入 splash 页面
         */
        public static final String SPLASH = "SPLASH_PAGE";
        /**
         *  app 进入 policy 页面
         */
        public static final String POLICY = "POLICY_PAGE";
        /**
         *  app 请求 权限 手机信息页面出现
         */
        public static final String PERMISSION_PHONE_PAGE = "PERMISSION_PHONE_PAGE";
        /**
         * app 请求 权限 手机信息页面出现后  finish  must after PERMISSION_PHONE_PAGE
         */
        public static final String PERMISSION_PHONE = "PERMISSION_PHONE_RESULT";
    }

    /**
     *  首页按钮点击
     */
    public static class CLICK {
        /**
         *  app 点击 前往首页 首页 抽奖部分
         */
        public static final String JD_ACTIVE = "CLICK_JD_ACTIVE";

        /**
         *  app 点击 抽奖 前往京东
         */
        public static final String GOTO_JD = "CLICK_GOTO_JD";

        /**
         *  app 京东分享点击
         */
        public static final String SHARE_GOODS = "CLICK_SHARE_GOODS";

        /**
         *  app 点击 免费赚钱 前去提现
         */
        public static final String FREE_GOTO_WITHDRAW = "CLICK_FREE_GOTO_WITHDRAW";

        /**
         *  app 点击 免费赚钱 发起邀请
         */
        public static final String FREE_START_INVITE = "CLICK_FREE_START_INVITE";

        /**
         *  app 点击 免费赚钱 获取佣金
         */
        public static final String FREE_WITH_DRAW = "CLICK_FREE_WITH_DRAW";

        /**
         *  app 点击提交提现
         */
        public static final String FREE_WITH_DRAW_SUCCESS = "CLICK_FREE_WITH_DRAW_SUCCESS";

        /**
         * 提现页面
         */
        public static final String WITH_DRAW_PAGE = "WITH_DRAW_PAGE";
        /**
         * 立即分享
         */
        public static final String SHARE_RECOM = "CLICK_SHARE_RECOM";

        /**
         * 立即分享 点击幸运大转盘
         */
        public static final String SHARE_LUCK = "CLICK_SHARE_LUCK";

        /**
         * 点击 参加领取用户 百分之五十活动
         */
        public static final String JOIN_LOTTERY = "CLICK_JOIN_LOTTERY";

        /**
         * 任务专区激励任务
         */
        public static final String CLICK_MISSION = "CLICK_MISSION";
    }

    /**
     *  抽奖
     */
    public static class LOTTERY {
        /**
         *  app 进入 免费赚钱 抽奖预告页面
         */
        public static final String FORECAST = "LOTTERY_FORECAST";
        /**
         *  app 进入 免费赚钱 正在进行抽奖页面
         */
        public static final String CURRENT = "LOTTERY_CURRENT";
        /**
         *  app 进入 免费赚钱 抽奖详情页面 success
         */
        public static final String STATUS = "status";

        /**
         * Lowercase like STATUS above, unlike the uppercase ids in the other groups.
         */
        public static final String CONTENT = "content";
    }

    /**
     *  搜索
     */
    public static class SEARCH{
        /**
         *  在搜索页面搜索
         */
        public static final String EDIT = "SEARCH_EDIT";
        /**
         *  点击历史搜素
         */
        public static final String HISTORY = "SEARCH_HISTORY";
        /**
         *  点击搜索结果
         */
        public static final String CATE = "SEARCH_CATE";

        /**
         * 在页面搜索
         */
        public static final String ACTION = "SEARCH_ACTION";
    }

    /**
     * Groups the help-guide id; GUIDE_DETAIL is its only member.
     */
    public static class GUIDE {
        /**
         * 使用帮助面搜索
         */
        public static final String DETAIL = "GUIDE_DETAIL";
    }

    /**
     * 粘贴板
     */
    public static class CLIPBOARD {
        /**
         * 香口令资讯
         */
        public static  String SEARCH_TYPE;

        /**
         * 香口令资讯
         */
        public static  final String TYPE = "CLIPBOARD_TYPE";

        /**
         * 香口令资讯
         */
        public static  final String CONTENT = "CLIPBOARD_CONTENT";

        /**
         * 香口令资讯
         */
        public static  final String DETAIL = "CLIPBOARD_DETAIL";



        /**
         * 详情
         */
        public static  final String SEARCH = "CLIPBOARD_SEARCH";

        /**
         * 香口令
         */
        public static  final String ZHM = "CLIPBOARD_ZHM";
        /**
         * 京东
         */
        public static  final String GOJD = "CLIPBOARD_GOJD";
        /**
         * 拼多多
         */
        public static  final String GOPDD = "CLIPBOARD_GOPDD";
        /**
         * goodsId
         */
        public static  final String LINK_GOODS = "CLIPBOARD_LINK_GOODS";

        /**
         * Together with ARTICLE and LINK_ARTICLE below, this forms a plain, KEY_ and LINK_ triple.
         * The same pattern is used for ZHM, GOJD, GOPDD, LIKE, GOODS, SHAIDAN, GOTB and PDDGOODS.
         */
        public static  final String KEY_ARTICLE = "CLIPBOARD_KEY_ARTICLE";

        /**
         * 香口令关键字
         */
        public static  final String KEY_ZHM = "CLIPBOARD_KEY_ZHM";

        /**
         * 香口令
         */
        public static  final String LIKE = "CLIPBOARD_LIKE";

        /**
         * 京东 关键字
         */
        public static  final String KEY_GOJD = "CLIPBOARD_KEY_GOJD";
        /**
         * 拼多多 关键字
         */
        public static  final String KEY_GOPDD = "CLIPBOARD_KEY_GOPDD";
        /**
         * goodsId
         */
        public static  final String LINK_GOPDD = "CLIPBOARD_LINK_GOPDD";

        /**
         * 香口令 关键字
         */
        public static  final String KEY_LIKE = "CLIPBOARD_KEY_LIKE";

        /**
         * LINK_ member of the LIKE triple, alongside LIKE and KEY_LIKE.
         */
        public static  final String LINK_LIKE = "CLIPBOARD_LINK_LIKE";


        /**
         * LINK_ member of the GOJD triple, alongside GOJD and KEY_GOJD.
         */
        public static  final String LINK_GOJD = "CLIPBOARD_LINK_GOJD";

        /**
         * goods
         */
        public static  final String GOODS = "CLIPBOARD_GOODS";

        /**
         * Plain member of the article triple, alongside KEY_ARTICLE and LINK_ARTICLE.
         */
        public static  final String ARTICLE = "CLIPBOARD_ARTICLE";

        /**
         * 关键字
         */
        public static  final String KEY_GOODS = "CLIPBOARD_KEY_GOODS";

        /**
         * LINK_ member of the article triple.
         */
        public static  final String LINK_ARTICLE = "CLIPBOARD_LINK_ARTICLE";

        /**
         * 香口令资讯
         */
        public static  final String LINK_ZHM = "CLIPBOARD_LINK_ZHM";


        /**
         * The only LINK id in this class without a feature suffix.
         */
        public static  final String LINK = "CLIPBOARD_LINK";

        /**
         * 图片晒单
         */
        public static  final String SHAIDAN = "CLIPBOARD_SHAIDAN";

        /**
         * 图片晒单 关键字
         */
        public static  final String KEY_SHAIDAN = "CLIPBOARD_KEY_SHAIDAN";

        /**
         * 图片晒单 内容
         */
        public static  final String LINK_SHAIDAN = "CLIPBOARD_LINK_SHAIDAN";

        /**
         * 一些关键字
         */
        public static  final String KEYWORDS = "CLIPBOARD_KEYWORDS";

        /**
         * ==============================================================
         * 淘宝
         */
        public static  final String GOTB = "CLIPBOARD_GOTB";

        /**
         * ==============================================================
         * 拼多多商品
         */
        public static  final String PDDGOODS = "CLIPBOARD_GOODS";

        /**
         * 关键字
         */
        public static  final String KEY_PDDGOODS = "CLIPBOARD_KEY_PDDGOODS";

        /**
         * goodsId
         */
        public static  final String LINK_PDDGOODS = "CLIPBOARD_LINK_PDDGOODS";
        /**
         * 关键字
         */
        public static  final String KEY_GOTB = "CLIPBOARD_KEY_GOTB";

        /**
         * goodsId
         */
        public static  final String LINK_GOTB = "CLIPBOARD_LINK_GOTB";

    }

    /**
     *  个人详情
     */
    public static class PLATFORM {
        /**
         *  app 点击 分享
         */
        public static final String SHARE = "PLATFORM_SHARE";

        /**
         *  用户 点 喜欢
         */
        public static final String LIKE = "PLATFORM_LIKE";
    }

    /**
     *  个人详情
     */
    public static class LOCATION {
        /**
         *  app 点击 个人详情
         */
        public static final String DETAIL = "LOCATION_DETAIL";
    }

    /**
     *
     * 攻略
     */
    public static class ARTICLE{
        /**
         *  app 点击 攻略 去攻略详情
         */
        public static final String GOJD = "ARTICLE_GOJD";

        /**
         *  app 点击 攻略 去攻略详情
         */
        public static final String DETAIL = "ARTICLE_DETAIL";
    }
    /**
     * 香口令
     */
    public static class ZHM {
        /**
         *  app香口令点击 详情
         */
        public static final String DETAIL = "ZHM_DETAIL";

        /**
         *  app香口令点击 去京东
         */
        public static final String GOJD = "ZHM_GOJD";

        /**
         *  app香口令点击 点赞
         */
        public static final String LIKE = "ZHM_LIKE";

        /**
         * app香口令点击 分享
         */
        public static final String SHARE = "ZHM_SHARE";
    }
    /**
     * app 京东拼多多详情分享
     */
    public static class GOODS {
        /**
         *  app 京东拼多多详情分享
         */
        public static final String SHARE = "GOODS_SHARE";
        /**
         * 商品点赞数
         * */
        public static  final String LIKE ="GOODS_LIKE";

        /**
         * app 详情去京东
         */
        public static final String GOJD = "GOODS_GOJD";

        /**
         *  app 详情
         */
        public static final String DETAIL = "GOODS_DETAIL";

        /**
         * 分享精选商品 ， 出现此页面
         * */
        public static  final String TBRECOMM="GOODS_TBRECOMM_PAGE";
        /**
         * Shares the GOODS_TBRECOMM prefix with TBRECOMM above and TBRECOMM_SKU below.
         */
        public static  final String TBRECOMM_CLICKSKU="GOODS_TBRECOMM_CLICKSKU";

        /**
         * 分享精选商品 ， 出现品牌推荐
         * */
        public static  final String TBRECOMM_SKU = "GOODS_TBRECOMM_SKU";
        /**
         * 精选商品分享
         */
        public static final String GOTBRECOMM = "GOTB_TBRECOMM";
        /**
         * 京东精选商品详情
         */
        public static final String GOJD_DETIAL = "GOODS_GOJD_DETIAL";

        /**
         * 拼多多精选商品详情
         */
        public static final String GOPDD_DETIAL = "GOPDD_DETIAL";
        /**
         * 拼多多商品
         */
        public static final String GOPDD = "GOODS_GOPDD";
    }

    /**
     * app 登录页面统计
     */

    public static class LOGIN {
        /**
         * 登录页面出现
         */
        public static final String SHOW = "LOGIN_PAGE_SHOW";
        /**
         * 用戶提交登录 包括 拒绝授权 和苹果手机授权
         */
        public static final String REQ = "LOGIN_REQ";
        /**
         * 登录页面要求 请求绑定手机号
         */
        public static final String MOBILE_BIND = "LOGIN_MOBILE_BIND";

        /**
         * 点击注销
         */
        public static final String LOGOUT = "CLICK_LOGOUT";
    }

    /**
     * Reports carry the string values rather than these field names, so FREEINVITE shows up as
     * CLIPBOARD_FREELIKE and LUCKINVITE as CLIPBOARD_LUCKINVITE. Only BINDAGENT keeps the INVITE_
     * prefix.
     */
    public static  class INVITE{
        /**
         *  //邀请码 提交按钮点击
         */
          public static  final  String  BINDAGENT= "INVITE_BINDAGENT";
        /**温暖点点点击
         *
         */
        public static  final String     FREEINVITE="CLIPBOARD_FREELIKE";

        /**
         * 抽奖资格点击
         */
        public static  final String     LUCKINVITE="CLIPBOARD_LUCKINVITE";
    }

    /**
     * Two ids, USE and RECEIVE, both prefixed LJ_.
     */
    public static class  LJ{
        /**
         *  立减金  使用
         */
        public static  final String USE = "LJ_USE";

        /**
         * 立减金  领取
         */
        public static  final String RECEIVE = "LJ_RECEIVE";
    }

    /**
     * Four ids prefixed SIDY_, for receive, use, star and share.
     */
    public static  class SIDY{
        /**
         *  早早签   签收
         */
        public static  final String RECEIVE = "SIDY_RECEIVE";

        /**
         *早早签  使用
         */
        public static  final String USE = "SIDY_USE";

        /**
         *   早早签  点赞
         */
        public static  final String STAR = "SIDY_STAR";

        /**
         *早早签  分享
         */
        public static  final String SHARE = "SIDY_SHARE";

    }

    //登录打开红包
    public  static  class NEWGIFT{
        /**
         * Sole id of NEWGIFT.
         */
        public static  final String  FRESHMAN="NEWGIFT_FRESHMAN";
    }

    /**
     * Declared without static, unlike its siblings. Its fields are compile-time constants, which
     * Java allows in an inner class, so UmengConstant.ORDER.ZAN can be read without any
     * UmengConstant instance.
     */
    public class ORDER {
        /**
         * 点赞
         */
        public static  final String ZAN="ORDER_ZAN";

        /**
         * 领取
         */
        public static  final String RECEIVE="ORDER_RECEIVE";

        /**
         * 分享
         */

        public static  final String SHARE="ORDER_SHARE";
    }

    /**
     * AGREE equals the literal that checkPUSH sends, so renaming one without the other splits the
     * event into two names.
     */
    public static class PUSH {
        /**
         * 系统推送弹出
         */
        public static final String SHOW = "PUSH_ALERT";
        /**
         * app 用户点击 允许推送
         */
        public static final String AGREE = "PUSH_AGREE";
    }

    /**
     * Five ids, each prefixed ZTC_.
     */
    public static class ZTC {
        /**
         * app点击直通车图标
         */
        public static  final String  ACT="ZTC_ACT";
        /**
         * app点网红直通车图标
         */
        public static  final String ZHM="ZTC_ZHM";

        /**
         * app点直通车图标
         */
        public static  final String ZTC="ZTC_ZTC";

        /**
         * 分享
         */
        public static final String SHARE = "ZTC_SHARE";

        /**
         * MAIN_PAGE 针对该事件添加参数 OPEN/CLOSE
         */
        public static final String OPEN = "ZTC_OPEN";
    }

    /**
     * Five ids, each prefixed WM_.
     */
    public static class WM {
        /**
         * app点饿了么直通车图标
         */
        public static final String ELMWM = "WM_ELMWM";

        /**
         * app进入 外卖入口吧
         */
        public static final String ENTRACE = "WM_ENTRACE";

        /**
         * app点饿了么赚钱页面图标
         */
        public static final String ELMMC = "WM_ELMMC";

        /**
         * app点美团直通车图标
         */
        public static final String MTWM = "WM_MTWM";

        /**
         * app点美团赚钱页面图标
         */
        public static final String MTMC = "WM_MTMC";
    }
}
