/*
 * Hosts the main screen: a bottom tab bar, a fragment manager for the tab pages, a lucky-mission
 * overlay and a guide view, reached through the ARouter path "/ui/main/act/MainActivity". The
 * static startAction overloads pack an optional push message (as a Parcelable) or banner (as Gson
 * JSON) into a Bundle, and onIntent reads it back to open a target screen or pick a tab. initView
 * wires routing, the tab listener, presenter requests for config and clipboard, and event-bus
 * subscriptions on mRxManager. Presenter results return through MainContract.View callbacks such
 * as commonConfig, clipGoods and unReadCount. Much shared state lives in the UpdateManager
 * singleton, which gets the fragment manager, saved state and activity results.
 */
package com.jalvadex.app.mrjx.ui.main.act;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.app.AppPolicyInit;
import com.jalvadex.app.mrjx.app.UmengConstant;
import com.jalvadex.app.mrjx.app.UserConstant;
import com.jalvadex.app.mrjx.bean.enums.ClipBoardEnum;
import com.jalvadex.app.mrjx.bean.enums.MainType;
import com.jalvadex.app.mrjx.bean.enums.MissionPage;
import com.jalvadex.app.mrjx.bean.enums.NotifyType;
import com.jalvadex.app.mrjx.bean.svo.Banner;
import com.jalvadex.app.mrjx.bean.svo.CommonConfig;
import com.jalvadex.app.mrjx.bean.svo.Goods;
import com.jalvadex.app.mrjx.bean.svo.SearchTBGoods;
import com.jalvadex.app.mrjx.bean.svo.UnReadCount;
import com.jalvadex.app.mrjx.bean.vo.JDJPushMSG;
import com.jalvadex.app.mrjx.bean.vo.OrderInfo;
import com.jalvadex.app.mrjx.callback.main.IMItemClickListener;
import com.jalvadex.app.mrjx.callback.shaidan.IDetailCallback;
import com.jalvadex.app.mrjx.jpush.JPushOpener;
import com.jalvadex.app.mrjx.qm.custom.QMTipUtils;
import com.jalvadex.app.mrjx.ui.clipboad.act.SearchNotFindActivity;
import com.jalvadex.app.mrjx.ui.guide.manager.NewGiftManager;
import com.jalvadex.app.mrjx.ui.login.manager.RegDeviceManager;
import com.jalvadex.app.mrjx.ui.luck.act.LuckEnterActivity;
import com.jalvadex.app.mrjx.ui.main.contract.MainContract;
import com.jalvadex.app.mrjx.ui.main.frg.home.TBCategorysFragment;
import com.jalvadex.app.mrjx.ui.main.frg.home.TBFragment;
import com.jalvadex.app.mrjx.ui.main.frg.main.HomeFragment;
import com.jalvadex.app.mrjx.ui.main.manager.MFragManager;
import com.jalvadex.app.mrjx.ui.main.module.MainModel;
import com.jalvadex.app.mrjx.ui.main.presenter.MainPresenter;
import com.jalvadex.app.mrjx.ui.search.act.ClipBoardActivity;
import com.jalvadex.app.mrjx.ui.search.act.SearchActivity;
import com.jalvadex.app.mrjx.ui.sidy.manager.SidyManager;
import com.jalvadex.app.mrjx.ui.update.CommfigSidyHandle;
import com.jalvadex.app.mrjx.ui.update.UpdateManager;
import com.jalvadex.app.mrjx.util.UriParse;
import com.jalvadex.app.mrjx.util.clip.ClipboardController;
import com.jalvadex.app.mrjx.util.order.OrderDetailManager;
import com.jalvadex.app.mrjx.util.toast.JTToast;
import com.jalvadex.app.mrjx.util.view.ViewUtils;
import com.jalvadex.app.mrjx.view.MainBottomView;
import com.jalvadex.app.mrjx.view.guide.GuideWMView;
import com.jalvadex.app.mrjx.view.luck.LuckMissionView;
import com.jalvadex.base.BaseActivity;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxCusmer;
import com.jalvadex.commonutils.ToastUtil;
import com.jalvadex.commonutils.UIUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The path must match the literal built in startActionImpl, since launches go through ARouter
 * rather than a direct Intent.
 */
@Route(path = "/ui/main/act/MainActivity")
public class MainActivity extends BaseActivity<MainPresenter, MainModel>
        implements MainContract.View {

    /**
     * Built once in initFm from the first Bundle and reused for later intents; also handed to
     * UpdateManager so tab fragments can be reached from there.
     */
    private MFragManager mFragManager;

    @BindView(R.id.bottom)
    MainBottomView bottom;

    @BindView(R.id.luckmission)
    LuckMissionView luckmission;

    /**
     * 新客导购
     */
    @BindView(R.id.v_wm)
    GuideWMView v_wm;

    /**
     * Created lazily by initView, commonConfig, isConfigSidyOk or firstClipBoard, whichever runs
     * first, so all of them share one handler.
     */
    private CommfigSidyHandle mConfigSidy = null;

    /**
     * 启动
     *
     * @param context
     */
    public static void startAction(Context context) {
        // The cast selects the JDJPushMSG overload; a bare null would be ambiguous among the
        // Banner, JDJPushMSG and Bundle overloads.
        startAction(context, (JDJPushMSG) null);
    }

    /**
     * The banner travels as JSON under "Banner_MSG", and onIntent parses it back with Gson; a null
     * banner sends no extras at all.
     */
    private static void startAction(Context context, Banner msg) {
        Bundle data = null;
        if (msg != null) {
            data = new Bundle();
            data.putString("Banner_MSG", new Gson().toJson(msg));
        }
        startActionImpl(context, data);
    }

    /**
     * 启动
     *
     * @param context
     * @param msg
     */
    public static void startAction(Context context, JDJPushMSG msg) {
        Bundle data = null;
        if (msg != null) {
            data = new Bundle();
            // "JPUSH_MESSAGE" is the key onIntent checks first, so a push message wins over any
            // banner JSON in the same Bundle.
            data.putParcelable("JPUSH_MESSAGE", msg);
        }
        startActionImpl(context, data);
    }

    public static void startAction(Context context, Bundle data) {
        startActionImpl(context, data);
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets the launch work from a non-activity context. Any exception from
     * navigation is printed and swallowed, so a failed launch just does nothing.
     */
    private static void startActionImpl(Context context, Bundle data) {
        try {
            ARouter.getInstance()
                    .build("/ui/main/act/MainActivity")
                    .with(data)
                    .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .navigation(context);
        } catch (Exception exp) {
            exp.printStackTrace();
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.act_main;
    }

    /**
     * If a push message is present, JPushOpener tries to open its target. If that fails, a
     * non-article message moves to the MSG tab, the unread notices reload and NOTICE_REFRESH is
     * posted. Without a push message, a banner selects the ZHM tab and anything else selects HOME.
     * Both paths then reach initFm and clear notifications.
     */
    @Override
    public void onIntent(Bundle data) {
        JDJPushMSG msg = null;
        try {
            // A failed read is logged and msg stays null, which sends control to the banner/home
            // branch.
            msg = data.getParcelable("JPUSH_MESSAGE");
        } catch (Exception exp) {
            exp.printStackTrace();
        }

        if (msg != null) {
            // 直接自动跳转
            boolean ok = new JPushOpener().openActivity(this, msg);
            if (!ok) {
                if (!msg.isArticle()) {
                    // 定位到消息
                    if (bottom != null) {
                        bottom.click(MainType.MSG.getType(), false);
                    }
                }
                UpdateManager.getInstance().loadUnReadNoticeImpl(this);
                // Returning here also skips initFm and the notification clearing below.
                if (mRxManager == null) {
                    return;
                }
                mRxManager.post("NOTICE_REFRESH", "refresh"); // 消息刷新
            }
        } else {
            try {
                String dataMsg = data.getString("Banner_MSG");
                // A missing or empty "Banner_MSG" gives a null banner; the TypeToken tells Gson
                // the target type.
                Banner banner = TextUtils.isEmpty(dataMsg) ? null : new Gson().fromJson(dataMsg, new TypeToken<Banner>() {
                }.getType());
                if (banner != null) {
                    // mPosition is set to -1 before each of these programmatic clicks; the
                    // MISSION_BACK and logout paths click without this reset.
                    bottom.mPosition = -1; // 重置选中位置
                    bottom.click(MainType.ZHM.getType(), false);
                } else if (msg == null) {
                    bottom.mPosition = -1;
                    bottom.click(MainType.HOME.getType(), false);
                }
            } catch (Exception exp) {
                exp.printStackTrace();
            }
        }

        // Reached from both branches, even after a caught exception. initFm is also called from
        // bottomListener during initView, and its null check keeps one manager.
        initFm(data);
        try {
            JPushInterface.clearAllNotifications(UIUtils.getContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only the first call creates mFragManager, from that call's Bundle with a null third
     * argument. Every call re-registers the manager with UpdateManager and asks the presenter to
     * report device authorization again.
     */
    private void initFm(Bundle data) {
        // fragment
        if (mFragManager == null) {
            MFragManager manager = null;
            mFragManager = MFragManager.create(this, data, manager);
        }
        UpdateManager.getInstance().setFragManager(mFragManager);
        // 设备授权上报
        mPresenter.setDeviceAuth();
    }

    @Override
    public void onIntentNull(Intent intent) {

    }

    /**
     * Order matters: bottomListener (which calls initFm) runs before config, the clipboard read
     * and initRx, so the fragment manager and tab views are ready before presenter results or bus
     * events arrive. The APK check and device registration come last.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        UpdateManager.getInstance().initStatus();

        try {
            // 路由注册
            ARouter.init(getApplication());
            ARouter.getInstance().inject(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (mConfigSidy == null) {
            mConfigSidy = new CommfigSidyHandle();
        }

        bottomListener(savedInstanceState);

        config(false);

        AppPolicyInit.getInstance().init(); // 隐私政策

        // 初始化数据时候加载剪贴板
        initClipBoard();

        // 绑定Rx
        initRx();

        checkApk();

        // 设备设置
        regDevice();
    }

    /**
     * Subscribes to bus tags that move between tabs or forward push and chat data; each handler
     * returns early on null input or missing views.
     */
    private void initRx() {

        // 任务开始
        mRxManager.on("MISSION_START", new RxCusmer<String>() {
            @Override
            public void cusmer(String event) {
                if (event == null) return;

                if (bottom == null) return;
                if (luckmission == null) return;
                // The countdown restarts on every mission start, whatever page the mission
                // targets.
                luckmission.countDownInit();

                // Both souye and order go to HOME, zhm goes to ZHM, and lucklist opens
                // LuckEnterActivity without a tab change; any other value only restarts the
                // countdown.
                if (TextUtils.equals(event, MissionPage.souye.getValue()) ||
                        TextUtils.equals(event, MissionPage.order.getValue())) {
                    bottom.mPosition = -1; // 重置选中位置
                    bottom.click(MainType.HOME.getType(), false);
                } else if (TextUtils.equals(event, MissionPage.zhm.getValue())) {
                    bottom.mPosition = -1; // 重置选中位置
                    bottom.click(MainType.ZHM.getType(), false);
                } else if (TextUtils.equals(event, MissionPage.lucklist.getValue())) {
                    LuckEnterActivity.startAction(MainActivity.this);
                }
            }
        });

        // 任务返回
        mRxManager.on("MISSION_BACK", new RxCusmer<String>() {
            @Override
            public void cusmer(String event) {
                if (event == null) return;

                if (bottom == null) return;

                // Coming back from a souye, order or zhm mission returns to MIME; other values
                // change nothing.
                if (TextUtils.equals(event, MissionPage.souye.getValue()) ||
                        TextUtils.equals(event, MissionPage.order.getValue()) ||
                        TextUtils.equals(event, MissionPage.zhm.getValue())) {
                    bottom.click(MainType.MIME.getType(), false);
                }

            }
        });

        // 登录状态
        mRxManager.on("LOGIN_STATUS", new RxCusmer<String>() {
            @Override
            public void cusmer(String event) {
                if (event == null) return;
                // Logout goes to HOME, and regDevice then does nothing because it needs a login.
                // Login success registers the device and requests config with login=true, which
                // later shows the clip dialog in commonConfig. Both then reload unread counts.
                if (TextUtils.equals("logout", event)) {
                    bottom.click(MainType.HOME.getType(), false);
                    regDevice();
                } else if (TextUtils.equals("LOGIN_SUCCESS", event)) {
                    regDevice(); // 绑定
                    config(true);
                }
                loadUnReadNotice();
            }
        });

        // 极光推送
        mRxManager.on("JPUSH_MSG", new RxCusmer<JDJPushMSG>() {
            @Override
            public void cusmer(final JDJPushMSG jpushMsg) {
                if (jpushMsg == null) return;

                // 红点
                UpdateManager.getInstance().loadUnReadNoticeImpl(MainActivity.this);

                if (mRxManager == null) return;

                // shaidan is re-posted as JPUSH_SHAIDAN. zan switches to MIME and fetches the
                // order by mappingId; ORDER_ZAN and ORDER_CHANGE_POINT go out only if a detail
                // comes back. active is ignored, and every other type refreshes notices and order
                // points.
                if (jpushMsg.type == NotifyType.shaidan.getValue()) {
                    mRxManager.post("JPUSH_SHAIDAN", jpushMsg);
                } else if (jpushMsg.type == NotifyType.zan.getValue()) {
                    chooseBottomItem(MainType.MIME.getType());
                    OrderDetailManager.getInstance().start(MainActivity.this,
                            UserConstant.getSessionIdNull(),
                            jpushMsg.mappingId,
                            new IDetailCallback<OrderInfo>() {
                                @Override
                                public void detail(OrderInfo orderInfo) {
                                    if (orderInfo != null) {
                                        mRxManager.post("ORDER_ZAN", orderInfo);
                                        mRxManager.post("ORDER_CHANGE_POINT", jpushMsg);
                                    }
                                }
                            });
                } else if (jpushMsg.type == NotifyType.active.getValue()) {
                    // 活动消息不处理
                } else {
                    // 消息刷新
                    mRxManager.post("NOTICE_REFRESH", "NOTICE_MESSAGE");
                    mRxManager.post("ORDER_CHANGE_POINT", jpushMsg);
                }
            }
        });

        // 晒单回调
        mRxManager.on("SHAIDAN_MAIN", new RxCusmer<Integer>() {
            @Override
            public void cusmer(Integer position) {
                // Null positions, and positions outside the HOME to MIME type values, are dropped.
                if (position == null
                        || position < MainType.HOME.getType()
                        || position > MainType.MIME.getType()) {
                    return;
                }

                if (bottom == null) return;
                try {
                    chooseBottomItem(position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // 监听微信消息
        mRxManager.on("WECHAT_REQMSG", new RxCusmer<String>() {
            @Override
            public void cusmer(String data) {
                // Chat request text is handed to the clipboard parser, so it is treated like
                // copied clipboard content.
                if (TextUtils.isEmpty(data)) return;
                UriParse.getInstance().parseClipBoard(MainActivity.this, data);
            }
        });
    }

    /**
     * Clears the remembered selection, then clicks with no auto refresh.
     */
    private void chooseBottomItem(int position) {
        bottom.mPosition = -1; // 重置选中位置
        bottom.click(position, false);
    }

    /**
     * initFm runs first because the tab listener below calls mFragManager on every switch.
     */
    private void bottomListener(Bundle data) {
        initFm(data);
        bottom.setOnChooseItemListener(new IMItemClickListener() { // 底部切换
            @Override
            public void onChoose(int type, boolean autoRefresh) {
                // The overlay gets a page value only when LuckMissionView.TYPE matches the chosen
                // tab (HOME with souye, ZHM with zhm); otherwise it gets null. Example: TYPE
                // equals zhm and HOME is chosen, so luckCheck(null) runs.
                if (type == MainType.HOME.getType()) { // 红包显示
                    if (TextUtils.equals(LuckMissionView.TYPE, MissionPage.souye.getValue())) {
                        luckCheck(MissionPage.souye.getValue());
                    } else {
                        luckCheck(null);
                    }
                } else if (type == MainType.ZHM.getType()) {
                    if (TextUtils.equals(LuckMissionView.TYPE, MissionPage.zhm.getValue())) {
                        luckCheck(MissionPage.zhm.getValue());
                    } else {
                        luckCheck(null);
                    }
                } else if (type == MainType.ZCQ.getType() ||
                        type == MainType.ZHM.getType() ||
                        type == MainType.MSG.getType() ||
                        type == MainType.MIME.getType()) {
                    luckCheck(null);
                }

                // Errors from select are logged so a tab switch cannot crash the activity.
                // onRefresh runs only when autoRefresh is set, and the click calls in this file
                // all pass false.
                try {
                    mFragManager.select(MainActivity.this, type);
                    if (autoRefresh) {
                        mFragManager.onRefresh(type);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // SidyManager is torn down after every tab switch.
                SidyManager.onDestory();
            }
        });

        luckmission.prepare();
        // The overlay's back action returns to the MIME tab.
        luckmission.setOnBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottom.click(MainType.MIME.getType(), false);
            }
        });
    }

    /**
     * 红包动画
     *
     * @param cls
     */
    private void luckCheck(String cls) {
        if (luckmission != null) {
            luckmission.checkVisiableIndex(cls);
        }
    }

    /**
     * The login flag comes back unchanged as isLogin in commonConfig.
     */
    private void config(boolean login) {
        if (mPresenter != null) {
            mPresenter.commonConfig(login);
        }
    }

    private void initClipBoard() {
        if (mPresenter != null) {
            mPresenter.initClipBoard(this);
        }
    }

    /**
     * A null response is ignored. Otherwise the config goes to the fragment manager and the sidy
     * handler, and the clip dialog shows only when the request came from a login.
     */
    @Override
    public void commonConfig(BaseRespose<CommonConfig> config, boolean isLogin) {
        if (config == null) return;
        if (mFragManager != null) {
            mFragManager.initConfig(config);
        }

        if (mConfigSidy == null) {
            mConfigSidy = new CommfigSidyHandle();
        }
        mConfigSidy.commonConfig(this, true);

        if (isLogin) { // 获取剪贴板
            UpdateManager.getInstance().showClipDialog(this);
        }
    }

    /**
     * Builds the handler on demand, so a caller gets an answer even before any config has arrived.
     */
    public boolean isConfigSidyOk() {
        if (mConfigSidy == null) {
            mConfigSidy = new CommfigSidyHandle();
        }
        return mConfigSidy.isConfigAndFirstClipBoardOk();
    }

    @Override
    public void firstClipBoard() {
        if (mConfigSidy == null) {
            mConfigSidy = new CommfigSidyHandle();
        }
        mConfigSidy.firstClipBoard(this, true);
    }

    @Override
    public void showLoadingDialog() {
        QMTipUtils.getInstance().showNormal(this, QMTipUtils.Type.LOADING);
    }

    private void showGift() {
        NewGiftManager.getInstance().login(this);
    }

    /**
     * While this returns true, clipGoods opens nothing from the clipboard.
     */
    private boolean isFirstGuide() {
        return NewGiftManager.getInstance().needShowGift();
    }

    /**
     * UpdateManager handles the banner first, then the fragment manager is told to show coupon
     * detail.
     */
    @Override
    public void couponDetail(Banner banner) {
        UpdateManager.getInstance().couponDetail(this, banner);

        mFragManager.couponDetail(true);
    }

    /**
     * 未读消息
     */
    private void loadUnReadNotice() {
        // Logged-out users get no request; the result arrives through unReadCount.
        if (UserConstant.isLogIn()) {
            mPresenter.unReadCount(UserConstant.getSessionIdNull());
        }
    }

    @Override
    public void unReadCount(UnReadCount unReadCount) {
        // Clears UpdateManager's loading flag, then updates both the fragment badges and the tab
        // bar badges.
        UpdateManager.getInstance().setIsLoading(false);

        mFragManager.unReadCount(unReadCount);
        bottom.unReadCount(unReadCount);
    }

    @Override
    public void showErrorTip(String tip) {
        UpdateManager.getInstance().showErrorTip(this, tip);
    }

    @Override
    public void clipGoods(ClipBoardEnum type, boolean isFirst, boolean show,
                          String clipBoard,
                          Goods goods,
                          SearchTBGoods searchTBGoods,
                          String content) {
        // The branches are tried in order: CONTENT opens ClipBoardActivity; LINK with goods opens
        // SearchActivity; LINK with searchTBGoods may toast, then opens a search. Otherwise a
        // first run shows the clip dialog, and any other non-empty text opens ClipBoardActivity
        // when show is set, or SearchNotFindActivity unless one is already showing.
        if (!isFirstGuide()) {// 新手导购弹窗结束后,才进剪贴板信息
            if (type == ClipBoardEnum.CONTENT) {
                if (!TextUtils.isEmpty(clipBoard)) {
                    ClipBoardActivity.startAction(this, clipBoard, false);
                }
            } else if (type == ClipBoardEnum.LINK && goods != null) {
                SearchActivity.startAction(MainActivity.this, goods, null);
                umengClipBoard(clipBoard, goods);
            } else if (type == ClipBoardEnum.LINK && searchTBGoods != null) {
                // The toast is suppressed on the first clipboard pass.
                if (!TextUtils.isEmpty(content) && !isFirst) {
                    JTToast.showShort(content);
                }
                SearchActivity.startAction(this, clipBoard, searchTBGoods, null);
                // goods is null in this branch because the branch above took any non-null goods,
                // so only the clipboard fields are recorded.
                umengClipBoard(clipBoard, goods);
            } else if (isFirst) { // 首次剪贴板弹窗
                UpdateManager.getInstance().setFirstClipBoard(isFirst);
                UpdateManager.getInstance().showClipDialog(this);
            } else if (!TextUtils.isEmpty(clipBoard)) {
                if (show) {
                    if (!TextUtils.isEmpty(clipBoard)) {
                        ClipBoardActivity.startAction(this, clipBoard, false);
                    }
                } else {
                    if (SearchNotFindActivity.isShow == false) {
                        SearchNotFindActivity.startAction(this, clipBoard);
                    }
                }
            }
        }
        // Runs whether or not any clipboard screen was opened.
        UpdateManager.getInstance().isFirstUnReadNoticeImpl(this);
    }

    /**
     * Records a page view and a CLIPBOARD_DETAIL event holding the clipboard text. title and sku
     * are added only when goods is given, and empty clipboard text records nothing.
     */
    private void umengClipBoard(String clipboard, Goods goods) {
        if (TextUtils.isEmpty(clipboard)) return;
        UmengConstant.page("CLIPBOARD_LINK");
        Map<String, Object> objectMap = new HashMap<>();
        objectMap.put("CLIPBOARD_TYPE", "CLIPBOARD_LINK");
        objectMap.put("CLIPBOARD_CONTENT", clipboard);
        if (goods != null) {
            objectMap.put("title", goods.title);
            objectMap.put("sku", goods.sku);
        }
        UmengConstant.onEvent("CLIPBOARD_DETAIL", objectMap);
    }

    @Override
    protected void onResume() {
        super.onResume();

        UmengConstant.checkPUSH();
    }

    private void checkApk() {
        // The presenter check runs only when UpdateManager allows it.
        if (UpdateManager.getInstance().checkApk(this)) {
            mPresenter.checkApk(this);
        }
    }

    @Override
    public void processClick(int id) {

    }

    /**
     * Starts at 0, so the first press is always far more than 2000 ms after it and only shows the
     * toast.
     */
    private long mFirstPressedTime;

    @Override
    public void onBackPressed() {
        long secondTime = System.currentTimeMillis();
        // Example: a press at 10000 ms stores 10000; a press at 11500 is 1500 ms later and exits;
        // a press at 12500 instead stores the new time and toasts again.
        if (secondTime - mFirstPressedTime < 2000) {
            super.onBackPressed();
        } else {
            mFirstPressedTime = secondTime;
            ToastUtil.showShort("再按一次返回键退出京淘");
        }
    }

    private void regDevice() {
        try {
            // Registers only for logged-in users; any error is logged and ignored.
            if (UserConstant.isLogIn()) {
                RegDeviceManager.getInstance().registerDevice(this, null);
            }
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    public void showGuide(Rect rect) {
        if (v_wm != null) {
            // A null rect hides the guide view; a non-null rect shows it and passes the rect to
            // toggleView.
            if (rect != null) {
                ViewUtils.visibleStatus(v_wm, View.VISIBLE);
                v_wm.toggleView(rect);
            } else {
                ViewUtils.visibleStatus(v_wm, View.GONE);
            }
        }
    }

    /**
     * 提醒框
     */
    private void openCalendar() {
        // Switches to the MSG tab, then asks the notice page to show its calendar UI over the bus.
        if (bottom != null) {
            bottom.click(MainType.MSG.getType(), false);
        }
        if (mRxManager != null) {
            mRxManager.post("NOTICE_SHOWUI", "NOTICE_CALENDAR");
        }
    }

    public void setInstallPath(String installPath) {
        UpdateManager.getInstance().setInstallPath(installPath);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded after super, so fragments get the result before UpdateManager sees it.
        UpdateManager.getInstance().onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Errors while walking fragments are logged so the permission result cannot crash the
        // activity.
        try {
            onRequestPermissionsFrgResult(requestCode, permissions, grantResults);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Walks three levels: top-level HomeFragment, its TBCategorysFragment children, then their
     * TBFragment children. Each TBFragment gets the result before its HomeFragment does; other
     * top-level fragments are not called from here.
     */
    private void onRequestPermissionsFrgResult(int requestCode, String[] permissions, int[] grantResults) {
        List<Fragment> list = getSupportFragmentManager().getFragments();
        if (list == null) return;
        for (Fragment fragment : list) {
            if (fragment != null && fragment instanceof HomeFragment) {
                List<Fragment> fragmentList = fragment.getChildFragmentManager().getFragments();
                for(Fragment child : fragmentList) {
                    if (child != null && child instanceof TBCategorysFragment) {
                        List<Fragment> list2 = child.getChildFragmentManager().getFragments();
                        for(Fragment itemChild : list2) {
                            if (child != null && itemChild instanceof TBFragment) {
                                itemChild.onRequestPermissionsResult(requestCode, permissions, grantResults);
                            }
                        }
                    }
                }
                fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // UpdateManager saves its own state into the same Bundle that onRestoreInstanceState later
        // hands back to it.
        UpdateManager.getInstance().onSaveInstanceState(this, outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        UpdateManager.getInstance().onRestoreInstanceState(this, savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Views are released and nulled after super, then the singleton managers used here are
        // torn down.
        if (bottom != null) {
            bottom.onDestory();
            bottom = null;
        }
        if (luckmission != null) {
            luckmission.onDestory();
            luckmission = null;
        }
        NewGiftManager.onDestory();
        OrderDetailManager.onDestory();
        ClipboardController.onDestory();
        RegDeviceManager.onDestory();
        UriParse.onDestory();
    }
}
