/*
 * Holds the ARouter path strings for the app's activities, each built as "/ui", then a module
 * segment, then "/act", then the activity class name. The two topic-list routes put an extra
 * segment between the module and "/act", for example "/ui/topic/zhm/act/ZhmTopicListActivity".
 * Every part is a compile-time constant, so each field is a constant expression and is copied into
 * the code that reads it; after editing a path, that code must be recompiled to see the change.
 */
package com.jalvadex.app.mrjx.app;

public final class ARouterConstant {


    /**
     * Leading segment of every route here. By default ARouter takes the first path segment as the
     * group, so all these paths fall in the "ui" group.
     */
    private static final String ROOT = "/ui";
    /**
     * Segment placed just before each activity name; for example GUIDE resolves to
     * "/ui/guide/act/GuideActivity".
     */
    private static final String ACT = "/act";
    private static final String FRG = "/frg";

    /**
     * activity 常量，用于aroute 跳转参数
     */
    public static final String GUIDE = ROOT + "/guide" + ACT + "/GuideActivity";
    /**
     * GUIDEWM and SAVE share the "/guide" module segment with GUIDE and differ from it only in the
     * final class name.
     */
    public static final String GUIDEWM = ROOT + "/guide" + ACT + "/GuideWMActivity";
    public static final String SAVE = ROOT + "/guide" + ACT + "/SaveActivity";
    /**
     * SPLASH and MAIN each sit alone under their own module segment, "/splash" and "/main".
     */
    public static final String SPLASH = ROOT + "/splash" + ACT + "/SplashActivity";
    public static final String MAIN = ROOT + "/main" + ACT + "/MainActivity";
    public static final String SEARCH = ROOT + "/search" + ACT + "/SearchActivity";
    /**
     * The "/detail" module gathers several detail screens, among them GDETAIL, ZDETAIL, ADETAIL,
     * PDDDETAIL, TBGDETAIL and TOPICDETAIL.
     */
    public static final String GDETAIL = ROOT + "/detail" + ACT + "/GoodDetailActivity";
    public static final String ZDETAIL = ROOT + "/detail" + ACT + "/ZHMDetailActivity";
    public static final String MIMEZHM = ROOT + "/mime" + ACT + "/MimeZhmActivity";
    public static final String ZHMLIST = ROOT + "/list" + ACT + "/ZhmListActivity";
    /**
     * ZHMLISTNEW resolves to "/ui/list/act/ZhmListNewActivity", beside ZHMLIST in the same "/list"
     * module.
     */
    public static final String ZHMLISTNEW= ROOT + "/list" + ACT + "/ZhmListNewActivity";
    public static final String CLICKSKU = ROOT + "/mime" + ACT + "/ClickSKUActivity";
    public static final String COMMENT = ROOT + "/mime" + ACT + "/CommentActivity";
    public static final String COLLECT = ROOT + "/mime" + ACT + "/CollectActivity";
    /**
     * The "/setting" routes run from here to ABOUT; the two logout routes further down use this
     * segment too.
     */
    public static final String USERINFO = ROOT + "/setting" + ACT + "/UserInfoActivity";
    public static final String USERNAME = ROOT + "/setting" + ACT + "/UserNameActivity";
    public static final String ADDRESS = ROOT + "/setting" + ACT + "/AddressActivity";
    public static final String ACCOUNTMANA = ROOT + "/setting" + ACT + "/AccountManagerActivity";
    public static final String NOTICESET = ROOT + "/setting" + ACT + "/NoticeSetActivity";
    public static final String CADDRESS = ROOT + "/setting" + ACT + "/CreateAddressActivity";
    public static final String SETTING = ROOT + "/setting" + ACT + "/SettingActivity";
    public static final String ABOUT = ROOT + "/setting" + ACT + "/AboutActivity";
    /**
     * LOGIN and LOGIN_ONEKEY both sit under "/login"; LOGIN_ONEKEY resolves to
     * "/ui/login/act/JTVerifyLoginActivity".
     */
    public static final String LOGIN = ROOT + "/login" + ACT + "/JTLoginActivity";
    public static final String LOGOUT_READY = ROOT + "/setting" + ACT + "/LogoutReadyActivity";
    public static final String LOGOUT_VERIFY = ROOT + "/setting" + ACT + "/LogoutVerifyActivity";
    public static final String LOGIN_ONEKEY = ROOT + "/login" + ACT + "/JTVerifyLoginActivity";
    public static final String ADETAIL = ROOT + "/detail" + ACT + "/ArticleDetailActivity";
    public static final String PDDDETAIL = ROOT + "/detail" + ACT + "/PddDetailActivity";
    public static final String CLIPBOARD = ROOT + "/search" + ACT + "/ClipBoardActivity";
    public static final String SHAIDANDETAIL = ROOT + "/detail" + ACT + "/ShaidanDetailActivity";
    public static final String SHAIDAN_LIST =ROOT+"/detail"+ACT+"/ShaidanListActivity";
    public static final String SHAIDAN_LIST_NEW =ROOT+"/detail"+ACT+"/ShaidanNewListActivity";
    public static final String ZHMSKUDETAIL = ROOT + "/detail" + ACT + "/ZHMSkuDetailActivity";
    public static final String WITHDRAW = ROOT + "/withdraw" + ACT + "/WithDrawActivity";
    public static final String TBGDETAIL = ROOT + "/detail" + ACT + "/TBGoodDetailActivity";
    public static final String TBRECOMM = ROOT + "/list" + ACT + "/TBRecommActivity";
    public static final String TOPICDETAIL = ROOT + "/detail" + ACT + "/TopicDetailActivity";
    public static final String SHARESKU = ROOT + "/share" + ACT + "/SkuShareActivity";
    public static final String REQSTORAGE = ROOT + "/share" + ACT + "/ReqStorageActivity";
    public static final String LUCKDETAIL = ROOT + "/luck" + ACT + "/LuckDetailActivity";
    /**
     * MIMEENTER resolves to "/ui/luck/act/LuckEnterActivity", in the same "/luck" module as
     * LUCKDETAIL and MIMELUCK.
     */
    public static final String MIMEENTER = ROOT + "/luck" + ACT + "/LuckEnterActivity";
    public static final String MIMELUCK = ROOT + "/luck" + ACT + "/MimeLuckActivity";
    /**
     * SEARCHNOTFIND uses the "/clipboad" segment rather than "/search", giving
     * "/ui/clipboad/act/SearchNotFindActivity". Routes are matched as exact strings, so this
     * spelling has to stay as it is for the route to resolve.
     */
    public static final String SEARCHNOTFIND = ROOT + "/clipboad" + ACT + "/SearchNotFindActivity";
    public static final String MENU = ROOT + "/list" + ACT + "/MenuListActivity";
    public static final String MENU_DTK = ROOT + "/list" + ACT + "/DTKListActivity";
    public static final String MENU_SUPERSKU = ROOT + "/list" + ACT + "/MenuListSuperSkuActivity";
    public static final String FREE = ROOT + "/free" + ACT + "/FreeActivity";
    /**
     * WM_DETAIL is the only route under "/wm".
     */
    public static final String WM_DETAIL = ROOT + "/wm" + ACT + "/WMActivity";

    /**
     * PUB_SHAIDAN sits under "/order" rather than "/detail", where the other shaidan routes are.
     */
    public static final String PUB_SHAIDAN = ROOT + "/order" + ACT + "/PubShaidanActivity";

    public static final String WM_EXPLAIN = ROOT + "/order" + ACT + "/OrderWMExplainActivity";
    public static final String ORDER_DETAIL = ROOT + "/order" + ACT + "/OrderDetailActivity";
    public static final String JDCOMMENT = ROOT + "/comment" + ACT + "/JDCommentActivity";
    public static final String ACOMMENT = ROOT + "/comment" + ACT + "/JTCommentActivity";
    /**
     * SUPERSKU has its own "/supersku" module, while MENU_SUPERSKU sits under "/list".
     */
    public static final String SUPERSKU = ROOT + "/supersku" + ACT + "/SuperSkuActivity";

    public static final String ZTCTOPIC = ROOT + "/ztc" + ACT + "/ZTCTopicActivity";
    /**
     * SIDY_ENTER uses "/sidy" while SIDY_DETAIL uses "/subsidy", so the two resolve to different
     * modules: "/ui/sidy/act/SidyEnterActivity" and "/ui/subsidy/act/SidyDetailActivity".
     */
    public static final String SIDY_ENTER = ROOT + "/sidy" + ACT + "/SidyEnterActivity";
    public static final String SIDY_DETAIL = ROOT + "/subsidy" + ACT + "/SidyDetailActivity";
    public static final String FIND_SKU = ROOT + "/order" + ACT + "/FindSkuActivity";
    public static final String FIND_SKU_RESULT = ROOT + "/order" + ACT + "/FindSkuResultActivity";
    public static final String SEARCHJT = ROOT + "/search" + ACT + "/JTSearchActivity";
    /**
     * SEARCHCATE resolves to "/ui/search/act/SearchCateActivity", alongside SEARCH, CLIPBOARD and
     * SEARCHJT.
     */
    public static final String SEARCHCATE=ROOT+"/search" + ACT + "/SearchCateActivity";

    /**
     * 领补贴
     */
    public static final String NEWGIFT = ROOT + "/guide" + ACT + "/NewGiftActivity";
    /**
     * 领补贴 首页
     */
    public static final String NEWGIFT_BANNER = ROOT + "/guide" + ACT + "/NGiftBannerActivity";
    /**
     * 领补贴 类别
     */
    public static final String NEWGIFT_CATE = ROOT + "/guide" + ACT + "/NGiftCateActivity";
    /**
     * 领补贴 商家列表
     */
    public static final String NEWGIFT_QUAN = ROOT + "/guide" + ACT + "/NGiftQuanActivity";

    /**
     * 话题列表
     */
    public static final String CHOOSE_TOPIC_LIST = ROOT + "/topic" + "/normal" + ACT + "/ChooseTopicListActivity";
    /**
     * 众划算话题列表
     */
    public static final String ZHM_TOPIC_LIST = ROOT + "/topic" + "/zhm" + ACT + "/ZhmTopicListActivity";

    /**
     * Resolves to "/ui/order/act/OrderZanActionActivity". AppApplication's swipe-back filter
     * refers to this activity by its class, not by this path.
     */
    public static final String ORDER_ZAN = ROOT + "/order" + ACT + "/OrderZanActionActivity";
}
