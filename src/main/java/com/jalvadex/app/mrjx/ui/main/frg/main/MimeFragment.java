/*
 * Builds the signed-in user's profile screen: a collapsing header with avatar, nickname, points,
 * savings and a coupon card, a settings list, and a one-tab order pager. initView lays out the
 * toolbar, sets up pull-to-refresh, subscribes to event-bus topics and then asks MimePresenter for
 * user, coupon and last-point-change data. The presenter answers through the MimeContact.View
 * callbacks, which fill the header views. Picking an order type from the tab posts "MIME_ORDER" on
 * the bus with the new title. In every response handler that checks codes, "0" means success;
 * userInfo and extInfo treat "-9998" as an expired session and start the logout-and-login flow.
 */
package com.jalvadex.app.mrjx.ui.main.frg.main;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;
import com.tencent.mmkv.MMKV;
import com.umeng.analytics.MobclickAgent;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.app.ImgConstant;
import com.jalvadex.app.mrjx.app.UmengConstant;
import com.jalvadex.app.mrjx.app.UserConstant;
import com.jalvadex.app.mrjx.bean.base.CommBaseRespose;
import com.jalvadex.app.mrjx.bean.comm.User;
import com.jalvadex.app.mrjx.bean.enums.NoticeHintType;
import com.jalvadex.app.mrjx.bean.enums.NotifyType;
import com.jalvadex.app.mrjx.bean.enums.OrderTypeEnum;
import com.jalvadex.app.mrjx.bean.svo.ExtInfo;
import com.jalvadex.app.mrjx.bean.svo.Goods;
import com.jalvadex.app.mrjx.bean.svo.LastPointChange;
import com.jalvadex.app.mrjx.bean.svo.MimeOrder;
import com.jalvadex.app.mrjx.bean.vo.JDJPushMSG;
import com.jalvadex.app.mrjx.bean.vo.OrderInfo;
import com.jalvadex.app.mrjx.bean.vo.UserCoupon;
import com.jalvadex.app.mrjx.callback.dialog.IDClickCallback;
import com.jalvadex.app.mrjx.callback.dialog.IOrderChooseCallback;
import com.jalvadex.app.mrjx.qm.custom.QMDialogType;
import com.jalvadex.app.mrjx.qm.custom.QMTipToast;
import com.jalvadex.app.mrjx.qm.util.QMUIDisplayHelper;
import com.jalvadex.app.mrjx.refresh.SmartSwipeDefaultHeader;
import com.jalvadex.app.mrjx.ui.login.act.JTLoginActivity;
import com.jalvadex.app.mrjx.ui.main.contract.MimeContact;
import com.jalvadex.app.mrjx.ui.main.factory.MimeFactory;
import com.jalvadex.app.mrjx.ui.main.factory.OrderFactory;
import com.jalvadex.app.mrjx.ui.main.frg.mime.OrderFragment;
import com.jalvadex.app.mrjx.ui.main.module.MimeModel;
import com.jalvadex.app.mrjx.ui.main.presenter.MimePresenter;
import com.jalvadex.app.mrjx.ui.main.vpadapter.MimeVPAdapter;
import com.jalvadex.app.mrjx.ui.order.act.FindSkuActivity;
import com.jalvadex.app.mrjx.ui.setting.act.UserNameActivity;
import com.jalvadex.app.mrjx.ui.setting.adapter.SettingAdapter;
import com.jalvadex.app.mrjx.ui.wallet.manager.WDrawPageManager;
import com.jalvadex.app.mrjx.ui.withdraw.act.WithDrawActivity;
import com.jalvadex.app.mrjx.util.JPushNoticeHelper;
import com.jalvadex.app.mrjx.util.TabLayoutUtils;
import com.jalvadex.app.mrjx.util.img.ImgUtils;
import com.jalvadex.app.mrjx.util.toast.JTToast;
import com.jalvadex.app.mrjx.view.MimeCouponView;
import com.jalvadex.app.mrjx.view.MimePointView;
import com.jalvadex.app.mrjx.view.toolbar.MimeToolbar;
import com.jalvadex.app.mrjx.widget.action.OrderChooseDialog;
import com.jalvadex.app.mrjx.widget.base.DialogFragmentManager;
import com.jalvadex.app.mrjx.widget.bind.WXBindManager;
import com.jalvadex.app.mrjx.widget.jtdialog.AddWechatFragment;
import com.jalvadex.app.mrjx.widget.jtdialog.GuideSDFragment;
import com.jalvadex.app.mrjx.widget.notice.NoticeHintFragment;
import com.jalvadex.app.mrjx.widget.order.OrderZanFragment;
import com.jalvadex.base.BaseToolbarFragment;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxCusmer;
import com.jalvadex.commonutils.ImageLoaderUtils;
import com.jalvadex.commonutils.ToastUtil;
import com.jalvadex.commonutils.UIUtils;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人页面
 */

public class MimeFragment extends BaseToolbarFragment<MimePresenter, MimeModel>
        implements MimeContact.View,
        ViewTreeObserver.OnGlobalLayoutListener {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.coor)
    CoordinatorLayout coor;
    @BindView(R.id.mime_toolbar)
    MimeToolbar mime_toolbar;
    @BindView(R.id.appbar)
    AppBarLayout appbar;

    @BindView(R.id.collaps_toolbar)
    CollapsingToolbarLayout collaps_toolbar;

    @BindView(R.id.iv_gif)
    ImageView iv_gif;

    @BindView(R.id.iv_avator)
    ImageView iv_avator;
    @BindView(R.id.tv_nick)
    TextView tv_nick;
    @BindView(R.id.v_coupon)
    MimeCouponView v_coupon;
    @BindView(R.id.v_point)
    MimePointView v_point;
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.vp)
    ViewPager vp;
    /**
     * Notification-permission banner; pushPermission shows or hides it and moves the pager's
     * bottom margin to match.
     */
    @BindView(R.id.v_push)
    View push;
    @BindView(R.id.rv_normal)
    RecyclerView rv_normal;
    @BindView(R.id.tv_save)
    TextView tv_save;
    @BindView(R.id.v_find_sku)
    View v_find_sku;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Kept so initPagers can detach the previous listener before attaching a new one. initMime
     * runs again on every LOGIN_STATUS event, and without this the listeners would stack up.
     */
    private TabLayout.TabLayoutOnPageChangeListener mTabPageListener;

    /**
     * Expands the app bar so the header is visible, then starts a refresh with no delay and a 300
     * ms animation at drag rate 1. Because animationOnly is false, the onRefresh listener set in
     * initRrefresh also fires and reloads all data.
     */
    private void onRefresh() {
        if (appbar != null) {
            appbar.setExpanded(true);
        }
        if (refreshLayout != null) {
            refreshLayout.autoRefresh(0, 300, 1, false);
        }
    }

    /**
     * Both requests use the nullable session id. Re-posting the current tab title makes the order
     * pages reload for the order type that is already selected.
     */
    private void updateAllData() {
        mPresenter.userInfo(UserConstant.getSessionIdNull());
        mPresenter.couponList(UserConstant.getSessionIdNull());
        noticeOrder(tabName());
    }

    /**
     * Reads the static OrderFragment.mOrderType, which is shared with the order pages. Values 1, 2
     * and 3 map to their own tab titles. Null or any other value falls back to the all-orders
     * title; for example, 4 yields "全部订单".
     */
    private String tabName() {
        if (OrderFragment.mOrderType != null) {
            if (OrderFragment.mOrderType == 1) {
                return "京东订单";
            }
            if (OrderFragment.mOrderType == 2) {
                return "淘宝订单";
            }
            if (OrderFragment.mOrderType == 3) {
                return "拼多多订单";
            }
        }
        return "全部订单";
    }

    @Override
    protected void initView() {
        // initRx subscribes before initMime issues the first requests. initLayout comes first
        // because it configures the app bar that the presenter measures.
        initLayout();
        initRrefresh();
        initRx();
        //请求网络数据
        initMime();
    }

    private void initRrefresh() {
        // The default header creator is static, so it applies to every SmartRefreshLayout built
        // later in the process, not only this one.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> {
            layout.setPrimaryColorsId(R.color.alpha_60_white, R.color.alpha_60_white);//全局设置主题颜色
            return new SmartSwipeDefaultHeader(context);
        });
        // The header may already exist, so its background is also tinted directly.
        // getRefreshHeader can return null, and so can getView.
        RefreshHeader refreshHeader = refreshLayout.getRefreshHeader();
        if (refreshHeader != null) {
            View header = refreshHeader.getView();
            if (header != null) {
                header.setBackgroundColor(UIUtils.getColor(R.color.alpha_60_white));
            }
        }
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(false);
        // The spinner is closed after 500 ms whatever the network result, and then updateAllData
        // sends the user, coupon and order reload requests.
        refreshLayout.setOnMultiListener(new SimpleMultiListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh(500);
                }
                updateAllData();
            }
        });
    }

    private void initRx() {
        // A null payload is ignored. The text is set from the event first and then setNickName
        // overwrites it with the stored nickname, cut to 20 characters, when that stored value is
        // non-empty.
        mRxManager.on("USER_CHANGE", new RxCusmer<User>() {
            @Override
            public void cusmer(User user) {
                if (user == null) {
                    return;
                }
                ImageLoaderUtils.displayCircle(iv_avator, user.avatar);
                tv_nick.setText(user.nickname);
                setNickName();
            }
        });
        // The payload is ignored and only the current login state matters. After a login, the
        // cached profile is shown, the data is reloaded, the pager is rebuilt and the tab is reset
        // to all orders. The "logout" post from loginFailed does nothing here because isLogIn is
        // then false.
        mRxManager.on("LOGIN_STATUS", new RxCusmer<String>() {

            @Override
            public void cusmer(String s) {
                if (UserConstant.isLogIn()) {
                    initMime();
                    noticeOrder("全部订单");
                }
            }
        });

        // Only a payload equal to the topic name resets the orders to the all-orders title; empty
        // or other strings are ignored.
        mRxManager.on("FINDSKU_REFRESH", new Consumer<String>() {
            @Override
            public void accept(String o) throws Throwable {
                if (TextUtils.isEmpty(o)) {
                    return;
                }
                if (TextUtils.equals("FINDSKU_REFRESH", o)) {
                    noticeOrder("全部订单");
                }
            }
        });
        // The Integer payload is not used; any LJ_CHANGE event just reloads the coupon card.
        mRxManager.on("LJ_CHANGE", new RxCusmer<Integer>() {

            @Override
            public void cusmer(Integer integer) {
                //刷新优惠券
                mPresenter.couponList(UserConstant.getSessionIdNull());
            }
        });
        // Events without an order are dropped. Coupons are requested even when logged out, with
        // the nullable session id, while ext info is requested only for a logged-in user.
        mRxManager.on("ORDER_MIME", new RxCusmer<MimeOrder>() {
            @Override
            public void cusmer(MimeOrder mimeOrder) {
                if (mimeOrder == null) {
                    return;
                }
                if (mimeOrder.order == null) {
                    return;
                }
                //刷新优惠券
                mPresenter.couponList(UserConstant.getSessionIdNull());
                if (UserConstant.isLogIn()) {
                    //优惠信息
                    mPresenter.extInfo(UserConstant.getSessionIdNull());
                }
            }
        });
        mRxManager.on("ORDER_MIME", new RxCusmer<MimeOrder>() {
            @Override
            public void cusmer(MimeOrder mimeOrder) {
                if (mimeOrder == null) {
                    return;
                }
                if (mimeOrder.order == null) {
                    return;
                }
                //刷新优惠券
                mPresenter.couponList(UserConstant.getSessionIdNull());
                if (UserConstant.isLogIn()) {
                    //优惠信息
                    mPresenter.extInfo(UserConstant.getSessionIdNull());
                }
            }
        });

        // Only messages with a positive mappingId and an estimatePoint or zan type fetch the
        // latest point change, which may then open the OrderZanFragment dialog in
        // viewLastPointChange.
        mRxManager.on("ORDER_CHANGE_POINT", new RxCusmer<JDJPushMSG>() {

            @Override
            public void cusmer(JDJPushMSG o) {
                if (o == null) {
                    return;
                }
                if ((o.mappingId != null && o.mappingId > 0) && (o.type == NotifyType.estimatePoint.getValue() || o.type == NotifyType.zan.getValue())) {
                    //在个人页面刷新最近的一次记录的状态
                    checkLastChangePoint();
                }
            }
        });
    }

    /**
     * Runs only when logged in. It first relabels tab 0, then posts the title on "MIME_ORDER" so
     * subscribers filter by it. Each step sits in its own try block, so a failure to relabel still
     * lets the post go out.
     */
    private void noticeOrder(String title) {
        if (UserConstant.isLogIn()) {
            try {
                OrderFactory.changeTabStatus(tabs.getTabAt(0), title);
            } catch (Exception e) {

            }
            if (mRxManager != null) {
                try {
                    mRxManager.post("MIME_ORDER", title);
                } catch (Exception e) {

                }
            }
        }
    }

    /**
     * The adjustments are posted so they run after the first layout pass, when the status-bar
     * height and the pager's measured height can be used. Every view and the presenter are
     * re-checked inside because the fragment's view may be gone by the time the Runnable runs.
     */
    private void initLayout() {
        mPresenter.initAppLayout(appbar);
        setToolbarBg();
        mime_toolbar.post(new Runnable() {
            @Override
            public void run() {
                if (mPresenter == null) {
                    return;
                }
                int statusHeight = QMUIDisplayHelper.getStatusBarHeight(UIUtils.getContext());
                if (mime_toolbar == null) {
                    return;
                }
                mPresenter.adjustToolbar(mime_toolbar, 0,
                        statusHeight,
                        0);
                if (appbar == null) {
                    return;
                }
                // The expanded app-bar height is the status bar plus qb_px_44 plus qb_px_0. For
                // example, a 72 px status bar and a 132 px qb_px_44 give 204 px plus qb_px_0.
                int appbarHeight = statusHeight + UIUtils.getDimenPixel(R.dimen.qb_px_44) +
                        UIUtils.getDimenPixel(R.dimen.qb_px_0);
                mPresenter.adjustToolbar(appbar, 0, appbarHeight, 0);
                // Before the first measure the height is 0 and nothing is changed. Otherwise the
                // pager is shortened by the status-bar height; for example, 1800 px measured minus
                // 72 px gives 1728 px.
                if (vp.getMeasuredHeight() > 0) {
                    ViewGroup.LayoutParams layoutParams = vp.getLayoutParams();
                    layoutParams.height = (vp.getMeasuredHeight() - statusHeight);
                    vp.setLayoutParams(layoutParams);
                }
                coor.requestLayout();
                // The collapsed app bar stops at the status-bar height plus qb_px_4, so the
                // toolbar never slides under the status bar.
                collaps_toolbar.setMinimumHeight(statusHeight + UIUtils.getDimenPixel(R.dimen.qb_px_4));
            }
        });
    }

    private void setToolbarBg() {
        // Builds a two-colour top-to-bottom gradient from packed ARGB ints. The zero corner radius
        // keeps the corners square.
        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{
                -131587, -197380});
        float rand = 0;
        gradientDrawable.setCornerRadius(rand);
        gradientDrawable.setGradientType(GradientDrawable.RECTANGLE);
        mime_toolbar.setBackground(gradientDrawable);
    }

    private void initMime() {
        // The first block shows the locally cached avatar and nickname straight away; the second
        // asks the server for fresh data, which arrives later in userInfo and couponList. The
        // pager is built whether or not the user is logged in.
        if (UserConstant.isLogIn()) {
            ImgUtils.displayCircle(iv_avator, UserConstant.getAvatar());
            setNickName();
        }
        if (UserConstant.isLogIn()) {
            mPresenter.userInfo(UserConstant.getSessionIdNull());
            mPresenter.couponList(UserConstant.getSessionIdNull());
            checkLastChangePoint();
        }
        initPagers(createTabs());
    }

    private void setNickName() {
        // A null or empty stored nickname leaves the current text unchanged. Names longer than 20
        // characters keep their first 20 plus "...". For example, a 25-character name is shown as
        // 23 characters.
        if (!TextUtils.isEmpty(UserConstant.getNickname())) {
            if (UserConstant.getNickname().length() > 20) {
                tv_nick.setText(UserConstant.getNickname().substring(0, 20) + "...");
            } else {
                tv_nick.setText(UserConstant.getNickname());
            }
        }
    }

    /**
     * Public entry for a new avatar. An empty value, or a call before the presenter exists, is
     * ignored. The request is sent with type 1, and its result comes back in update.
     */
    public void updateAvator(String avator) {
        if (TextUtils.isEmpty(avator)) {
            return;
        }
        if (mPresenter == null) {
            return;
        }
        mPresenter.update(UserConstant.getSessionId(), avator, 1);
    }

    private BaseRespose<LastPointChange> createTestViewPoint() {
        BaseRespose<LastPointChange> baseRespose = new BaseRespose<>();
        baseRespose.code = "0";
        LastPointChange lastPointChange = new LastPointChange();
        lastPointChange.setOrderType(2);
        lastPointChange.setHasOrder(true);
        OrderInfo orderInfo = new OrderInfo();
        orderInfo.orderType = OrderTypeEnum.TB.getType();
        orderInfo.basePoint = 0.58;
        orderInfo.receiveLike = false;
        orderInfo.likePoint = 0.68f;
        orderInfo.likeReturnPoint =
                0.78f;
        orderInfo.sharePoint =
                0.88f;
        orderInfo.receiveComment = false;
        orderInfo.estimateCommentPoint = 0.61;
        orderInfo.commentPoint = 0.71;
        lastPointChange.setOrder(orderInfo);
        baseRespose.data = lastPointChange;
        return baseRespose;
    }

    //创建头部分类
    private List<String> createTabs() {
        // Only the all-orders tab is created; chooseTitle changes that tab's label rather than
        // adding tabs.
        List<String> list = new ArrayList<>();
        list.add("全部订单");
        return list;
    }

    //初始化多个分类页面
    private void initPagers(List<String> data) {
        // A fresh adapter is built on each call, so pages from an earlier login are replaced.
        vp.setAdapter(new MimeVPAdapter(getChildFragmentManager(), data));
        if (mTabPageListener != null) {
            vp.removeOnPageChangeListener(mTabPageListener);
        }
        mTabPageListener = new TabLayout.TabLayoutOnPageChangeListener(tabs);
        vp.addOnPageChangeListener(mTabPageListener);
        vp.setOffscreenPageLimit(0);
        // setupWithViewPager rebuilds the tabs from the adapter, so the custom views must be
        // attached after it or they would be discarded.
        tabs.setupWithViewPager(vp);
        tabs.setTabMode(TabLayout.MODE_FIXED);
        for (int i = 0; i < data.size(); i++) {
            // If the factory returns null, that tab keeps its default view and gets no tag and no
            // click handler.
            View view = OrderFactory.createView(getActivity(), i, data.get(i));
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        chooseTitle();
                    }
                });
                // Each tab's tag is set to its title string.
                tabs.getTabAt(i).setTag(data.get(i));
                tabs.getTabAt(i).setCustomView(view);
            }
        }
        TabLayoutUtils.setPadding(tabs, 0, 0, 0, 0);
    }

    private void chooseTitle() {
        // typeToName returning empty means an unknown type, which is ignored. The current label is
        // read back from tab 0 and compared, so choosing the type already shown posts nothing. For
        // example, switching from all orders to type 2 relabels the tab and posts the new name. If
        // reading the label throws, the title stays null and the new name is always applied.
        DialogFragmentManager.getInstance().show(this, OrderChooseDialog.class, null, new IOrderChooseCallback() {
            @Override
            public void orderType(Integer orderType) {
                String name = OrderTypeEnum.typeToName(orderType);
                if (!TextUtils.isEmpty(name)) {
                    String title = null;
                    try {
                        title = OrderFactory.title(tabs.getTabAt(0));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (!TextUtils.equals(title, name)) {
                        OrderFactory.changeTabStatus(tabs.getTabAt(0), name);
                        mRxManager.post("MIME_ORDER", name);
                    }
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(MimeFragment.class.getSimpleName());
        pushPermission();
        if (UserConstant.isLogIn()) {
            //优惠信息
            mPresenter.extInfo(UserConstant.getSessionIdNull());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(MimeFragment.class.getSimpleName());
    }

    @Override
    protected void initListener() {
        // The animated GIF and its click handler are set up only when the service-account string
        // is non-empty; otherwise iv_gif stays static and not clickable.
        if (!TextUtils.isEmpty(ImgConstant.WECHAT_SERVICE_ACCOUNT)) {
            Glide.with(iv_gif.getContext())
                    .asGif()
                    .load(R.drawable.gogroup)
                    .into(iv_gif);
            iv_gif.setOnClickListener(this);
        }
        v_find_sku.setOnClickListener(this);
        tv_nick.setOnClickListener(this);
        iv_avator.setOnClickListener(this);
    }

    @Override
    protected void processClick(int viewId) {
        switch (viewId) {
            case R.id.iv_gif:
                addWechat();
                break;
            case R.id.tv_nick:
                UserNameActivity.startAction(getActivity(), UserConstant.getNickname());
                break;
            case R.id.iv_avator:
                // Opens the image picker for a single photo, with the camera enabled, video off,
                // three columns and request code 4.
                Album.image(getActivity())
                        .multipleChoice()
                        .camera(true)
                        .isVideo(false)
                        .dircentSend(true)
                        .isAvator(true)
                        .reuestCode(4)
                        .columnCount(3)
                        .selectCount(1)
                        .onNext(new Action<ArrayList<AlbumFile>>() {
                            @Override
                            public void onAction(ArrayList<AlbumFile> result) {
                            }
                        })
                        .onCancel(new Action<String>() {
                            @Override
                            public void onAction(String result) {
                            }
                        })
                        .start();
                break;
            case R.id.v_find_sku:
                FindSkuActivity.startAction(getActivity());
                break;
        }
    }

    private void addWechat() {
        // Only button position 0 is acted on. The toast is shown even when copying to the
        // clipboard throws, because the catch only logs the error.
        DialogFragmentManager.getInstance().show(getActivity(), AddWechatFragment.class, null, new IDClickCallback() {

            @Override
            public void onClick(int position) {
                if (position == 0) {
                    if (!TextUtils.isEmpty(ImgConstant.WECHAT_SERVICE_ACCOUNT)) {
                        try {
                            ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                            cmb.setText(ImgConstant.WECHAT_SERVICE_ACCOUNT);
                        } catch (Throwable throwable) {
                            throwable.printStackTrace();
                        }
                        QMTipToast.getInstance().show(getActivity(), QMDialogType.ONLY_TEXT, "微信号已复制,请到微信添加客服");
                    }
                }
            }
        });
    }

    @Override
    public void userInfo(BaseRespose<User> o) {
        if (o == null) {
            return;
        }
        if (TextUtils.equals("0", o.code)) {
            if (o.data != null) {
                User tempUser = UserConstant.getUserInfo();
                if (tempUser != null) {
                    tempUser.avatar = o.data.avatar;
                    tempUser.nickname = o.data.nickname;
                    tempUser.totalRevenue = o.data.totalRevenue;
                    tempUser.saveAmount = o.data.saveAmount;
                    tempUser.point = o.data.point;

                    tempUser.isBindTbk = o.data.isBindTbk;
                    tempUser.tbkSpecialId = o.data.tbkSpecialId;
                    UserConstant.setUserInfo(tempUser);
                }
                v_point.setPoint(o.data, null, this);
                mime_toolbar.setPoint(o.data, null);
            }
        } else if (TextUtils.equals("-9998", o.code)) {
            loginFailed();
        } else {
            if (!TextUtils.isEmpty(o.errmsg)) {
                ToastUtil.showShort(o.errmsg);
            }
        }
    }

    @Override
    public void extInfo(BaseRespose<ExtInfo> o) {
        // saveMoney stays 0 when the response is null or fails.
        float saveMoney = 0;
        if (o != null) {
            if (TextUtils.equals("0", o.code)) {
                if (o.data != null) {
                    saveMoney = o.data.saveMoney();
                    v_point.setPoint(null, o.data, this);
                    mime_toolbar.setPoint(null, o.data);
                }
            } else if (TextUtils.equals("-9998", o.code)) {
                loginFailed();
            } else {
                if (!TextUtils.isEmpty(o.errmsg)) {
                    ToastUtil.showShort(o.errmsg);
                }
            }
        } else {
            saveMoney = 0;
        }
        // A zero saving is written as a fixed "0" because joining a float to the string would
        // print "0.0". Other values come from float-to-string conversion; for example, 12.5 is
        // shown as "12.5元".
        if (saveMoney == 0) {
            tv_save.setText("已通过京淘节省0元");
        } else {
            tv_save.setText("已通过京淘节省" + saveMoney + "元");
        }
        //生成select布局
        if (rv_normal != null && rv_normal.getAdapter() == null) {
            boolean enableArticle = false;
            if (o != null && o.data != null && o.data.privilege != null) {
                enableArticle = o.data.privilege.enableArticle;
            }
            // A second variable is needed because enableArticle is reassigned, and the anonymous
            // listener can only capture an effectively final value.
            boolean fenableArticle = enableArticle;
            mPresenter.more(rv_normal, enableArticle, new SettingAdapter.OnItemClickListener() {
                @Override
                public void startAct(String title) {
                    mPresenter.startAct(getActivity(), title, fenableArticle);
                }
            });
        }
    }

    //----------------------------------------------引导-------------------------------------------
    private void removeGlobalListener() {
        if (rv_normal != null) {
            rv_normal.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
    }

    private boolean isShowGuide() {
        // An absent key returns true, so the guide is shown the first time. If reading the key
        // throws, the method returns false and no guide is shown.
        boolean am = false;
        MMKV mmkv = MMKV.defaultMMKV();
        try {
            am = mmkv.decodeBool("ORDER_GUIDE", true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return am;
    }

    @Override
    public void onGlobalLayout() {
        // With no list, toggleView(null) still marks the guide as seen.
        if (rv_normal == null) {
            toggleView(null);
            return;
        }
        // The listener removes itself first so the guide check runs once per registration.
        // findViewByPosition returns null if adapter position 3 has not been laid out.
        removeGlobalListener();
        View myNLL = rv_normal.getLayoutManager().findViewByPosition(3);
        toggleView(myNLL);
    }

    private void toggleView(View view) {
        // The guide is marked as seen even when there was no view to anchor it. So a null view
        // uses up the one-time guide without showing it, and the dialog is posted to run after the
        // current layout pass.
        if (isShowGuide()) {
            if (view != null) {
                rv_normal.post(new Runnable() {
                    @Override
                    public void run() {
                        DialogFragmentManager.getInstance().show(MimeFragment.this, GuideSDFragment.class, view, null);
                    }
                });
            }
            readGuide();
        }
    }

    private void readGuide() {
        try {
            MMKV.defaultMMKV().encode("ORDER_GUIDE", false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps "MIME_COLLECT" to tab 1 and "MIME_COMMENT" to tab 2; any other tag, or an empty one,
     * returns early. Exceptions from updating the tab are caught and logged.
     */
    public void changeCount(String tag, int count) {
        if (TextUtils.isEmpty(tag)) {
            return;
        }
        int index = -1;
        if (TextUtils.equals(tag, "MIME_COLLECT")) {
            index = 1;
        } else if (TextUtils.equals(tag, "MIME_COMMENT")) {
            index = 2;
        }
        if (index < 0 || index > 2) {
            return;
        }
        try {
            MimeFactory.updateCount(tabs.getTabAt(index), count);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void couponList(BaseRespose<List<UserCoupon>> couponList) {
        // Only the first coupon is shown, and only when it has a sku. An empty list, a null
        // response or a coupon without a sku hides the card.
        if (couponList != null && couponList.data != null && couponList.data.size() > 0) {
            if (couponList.data.get(0).sku != null) {
                v_coupon.setVisibility(View.VISIBLE);
                v_coupon.initUI(couponList.data.get(0));
            } else {
                v_coupon.setVisibility(View.GONE);
            }
        } else {
            v_coupon.setVisibility(View.GONE);
        }
    }

    @Override
    public void nomalList() {

    }

    private void checkLastChangePoint() {
        if (mPresenter != null) {
            mPresenter.viewLastPointChange(UserConstant.getSessionIdNull());
        }
    }

    @Override
    public void viewLastPointChange(BaseRespose<LastPointChange> o) {
        // The dialog opens only when the code is "0", data and order are present, orderType is 1
        // or 2, and basePoint is non-zero. For example, orderType 3 returns early. Codes other
        // than "0", including "-9998", are ignored here.
        if (o != null && TextUtils.equals("0", o.code)) {
            LastPointChange lastPointChange = o.data;
            if (lastPointChange == null) {
                return;
            }
            if (lastPointChange.getOrderType() < 1 || lastPointChange.getOrderType() > 2) {
                return;
            }
            OrderInfo orderInfo = lastPointChange.getOrder();
            if (orderInfo == null) {
                return;
            }
            if (orderInfo.basePoint() == 0) {
                return;
            }
            DialogFragmentManager.getInstance().show(this, OrderZanFragment.class, lastPointChange, null);
        }
    }

    @Override
    public void loginFailed() {
        // Clears the local session before broadcasting "logout", so listeners that check isLogIn
        // already see the user as logged out; then the login screen is opened.
        UserConstant.loginOut();
        if (mRxManager != null) {
            mRxManager.post("LOGIN_STATUS", "logout");
        }
        JTLoginActivity.startAction(getActivity());
    }

    private void pushPermission() {
        // While notifications are off, the banner is shown and the pager gets a qb_px_44 bottom
        // margin so the banner does not cover it. The visibility check avoids repeating the layout
        // change on each resume.
        if (!JPushNoticeHelper.isNotificationEnabled(UIUtils.getContext())) {
            if (push.getVisibility() != View.VISIBLE) {
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) vp.getLayoutParams();
                layoutParams.bottomMargin = UIUtils.getDimenPixel(R.dimen.qb_px_44);
                vp.setLayoutParams(layoutParams);
                push.setVisibility(View.VISIBLE);
            }
            push.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    JPushNoticeHelper.requestOPremission(getActivity());
                }
            });
        } else {
            // Once notifications are on, the banner and margin are removed. A pending notice type
            // is handled once: WITHDRAW opens the withdraw screen, and the field is cleared either
            // way. getContext is cast to Activity for that call.
            if (push.getVisibility() != View.GONE) {
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) vp.getLayoutParams();
                layoutParams.bottomMargin = 0;
                vp.setLayoutParams(layoutParams);
                push.setVisibility(View.GONE);
            }
            if (NoticeHintFragment.NOTICE_TYPE != null) {
                if (NoticeHintFragment.NOTICE_TYPE.value() == NoticeHintType.WITHDRAW.value()) {
                    WithDrawActivity.startAction((Activity) getContext());
                }
                NoticeHintFragment.NOTICE_TYPE = null;
            }
            UmengConstant.checkPUSH();
        }
    }

    public void setExpanded(boolean isExpanded) {
        // appbar is not null-checked here, so this only works while the fragment's view exists.
        appbar.setExpanded(isExpanded);
    }

    @Override
    public void update(BaseRespose<User> o, String avator) {
        // On success the new avatar is saved locally through the presenter and shown at once; any
        // other response is passed to CommBaseRespose.resp.
        if (CommBaseRespose.checkCode(o)) {
            mPresenter.storeUser(avator, 1);
            ImageLoaderUtils.displayCircle(iv_avator, avator);
            JTToast.showShort("修改成功");
        } else {
            CommBaseRespose.resp(getActivity(), o);
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.frg_mime;
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        if (mImmersionBar != null) {
            // The toolbar view fills the status-bar area, with a light-gray status bar, dark
            // status-bar icons and keyboard handling left off.
            mImmersionBar.statusBarView(toolbar)
                    .statusBarColor(R.color.mime_light_gray)
                    .statusBarDarkFont(true)
                    .keyboardEnable(false)
                    .init();
        }
    }

    @Override
    public void onDestroyView() {
        // The static managers and custom views are released before super, and the fields are
        // nulled. The global-layout listener is removed so it cannot fire on a detached list.
        WXBindManager.onDestory();
        WDrawPageManager.onDestory();
        if (v_coupon != null) {
            v_coupon.onDestory();
            v_coupon = null;
        }
        if (v_point != null) {
            v_point.onDestory();
            v_point = null;
        }
        if (rv_normal != null) {
            rv_normal.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
        super.onDestroyView();
    }

    @Override
    public void initAppLayout(float titleHeight) {

    }

    @Override
    public void listOrder(BaseRespose<List<OrderInfo>> orderListRespose) {

    }

    @Override
    public void listGoods(boolean isPdd, BaseRespose<List<Goods>> goodsListRespose) {

    }

    @Override
    public void showErrorTip(String msg) {

    }
}
