/*
 * Runs a product page where the signed-in user can start or join a free-item activity for one SKU.
 * An intent brings a SKU id or a Goods object, initIntent resets the shared state (mSkuId,
 * mFreeId, mPageNo, mHasMore) and asks the presenter to check the activity for that SKU. Presenter
 * results come back through the contract callbacks, which fill in the action button, labels,
 * invited users, countdown and product header. The page then shows either a scrolling strip of
 * virtual users or a paged recommendation list. The action button's status picks what a tap does:
 * start or share, bind WeChat and fetch a link, or collapse the header.
 */
package com.jalvadex.app.mrjx.ui.free.act;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.universaladapter.recyclerview.OnItemClickListener;
import com.aspsine.irecyclerview.widget.LoadMoreFooterView;
import com.google.android.material.appbar.AppBarLayout;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.app.UmengConstant;
import com.jalvadex.app.mrjx.app.UserConstant;
import com.jalvadex.app.mrjx.bean.comm.User;
import com.jalvadex.app.mrjx.bean.svo.Goods;
import com.jalvadex.app.mrjx.bean.vo.FreeInfo;
import com.jalvadex.app.mrjx.bean.vo.LinkResult;
import com.jalvadex.app.mrjx.bean.vo.ShareLinkResult;
import com.jalvadex.app.mrjx.bean.vo.VirtualUser;
import com.jalvadex.app.mrjx.callback.bind.IBindCallback;
import com.jalvadex.app.mrjx.img.ImageAutoLoadScrollListener;
import com.jalvadex.app.mrjx.qm.util.QMUIDisplayHelper;
import com.jalvadex.app.mrjx.ui.free.adapter.FreeItemAdapter;
import com.jalvadex.app.mrjx.ui.free.contract.FreeActionContact;
import com.jalvadex.app.mrjx.ui.free.module.FreeActionModel;
import com.jalvadex.app.mrjx.ui.free.presenter.FreeActionPresenter;
import com.jalvadex.app.mrjx.ui.login.act.JTLoginActivity;
import com.jalvadex.app.mrjx.ui.login.manager.LoginManager;
import com.jalvadex.app.mrjx.ui.webview.activity.BrowserActivity;
import com.jalvadex.app.mrjx.util.jd.JDCallManager;
import com.jalvadex.app.mrjx.util.jd.JDURLCallback;
import com.jalvadex.app.mrjx.view.FreeActionButton;
import com.jalvadex.app.mrjx.view.FreeActionUser;
import com.jalvadex.app.mrjx.view.cdown.CountdownView;
import com.jalvadex.app.mrjx.view.damu.DMParentView;
import com.jalvadex.base.BaseActivity;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.commonutils.ImageLoaderUtils;
import com.jalvadex.commonutils.ToastUtil;
import com.jalvadex.commonutils.UIUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 砍价免费拿 首页
 **/
public class FreeActionActivity extends BaseActivity<FreeActionPresenter, FreeActionModel>
        implements FreeActionContact.View, OnLoadMoreListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.rv_rule)
    View rv_rule;
    @BindView(R.id.iv_img)
    ImageView iv_img;
    @BindView(R.id.fl_top)
    FrameLayout fl_top;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    /**
     * Target of requestLayout after the app bar margins or the visibility of child views change.
     */
    @BindView(R.id.coor)
    View coor;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.ll_center)
    LinearLayout ll_center;
    //title
    @BindView(R.id.tv_md_title)
    TextView tv_md_title;
    @BindView(R.id.tv_md_desc)
    TextView tv_md_desc;

    @BindView(R.id.tv_cdown)
    CountdownView tv_cdown;
    //滚动
    @BindView(R.id.dmparent)
    DMParentView dmparent;
    //战况
    @BindView(R.id.invite1)
    FreeActionUser invite1;
    @BindView(R.id.v_invite1)
    View v_invite1;
    @BindView(R.id.invite2)
    FreeActionUser invite2;
    @BindView(R.id.v_invite2)
    View v_invite2;
    @BindView(R.id.invite3)
    FreeActionUser invite3;
    @BindView(R.id.v_invite3)
    View v_invite3;
    @BindView(R.id.invite4)
    FreeActionUser invite4;

    /**
     * Its getStatus value (0 to 3) decides what processClick does for a tap on the action button.
     */
    @BindView(R.id.bt_action)
    FreeActionButton bt_action;

    @BindView(R.id.ll_guide)
    View ll_guide;

    /**
     * Header of the recommendation list; it is always shown or hidden together with rv_chats, and
     * the opposite of dmparent.
     */
    @BindView(R.id.recomview)
    View recomview;
    //推荐
    @BindView(R.id.rv_chats)
    IRecyclerView rv_chats;
    /**
     * Created lazily by initRV on the first loadNetData, so it is null until the activity info
     * loads; onDestroy sets it back to null.
     */
    private FreeItemAdapter mAdapter;
    /**
     * Copied from every listGoods response, error responses included; onLoadMore only requests
     * another page when it is true.
     */
    private boolean mHasMore;
    /**
     * 1-based page number sent with each list request; listGoods replaces the list when it is 1
     * and appends otherwise.
     */
    private int mPageNo = 1;

    /**
     * freeId 活动id
     */
    private Long mFreeId;

    /**
     * 初始化时候的那次商品id
     */
    private long mSkuId;

    /**
     * Opens the page only after LoginManager reports success; on failure nothing happens.
     */
    public static void startAction(Activity activity, long skuId) {
        LoginManager.setLoginCallback(activity, new IBindCallback() {
            @Override
            public void onSucess() {
                FreeActionActivity.start(activity, skuId);
            }

            @Override
            public void onFailed() {

            }
        });
    }

    /**
     * Same login-gated launch, but carries a whole Goods so the page can show the product before
     * the network check returns; recommendation items use this entry point.
     */
    public static void startAction(Context activity, Goods goods) {
        LoginManager.setLoginCallback(activity, new IBindCallback() {
            @Override
            public void onSucess() {
                FreeActionActivity.start(activity, goods);
            }

            @Override
            public void onFailed() {

            }
        });
    }

    private static void start(Activity activity, long skuId) {
        Intent intent = new Intent(activity, FreeActionActivity.class);
        Bundle bundle = new Bundle();
        // Key read back by initIntent when no INTENT_GOODS parcel is present.
        bundle.putLong("INTENT_SKUID", skuId);
        intent.putExtras(bundle);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    /**
     * Takes a Context, so no pending transition can be set here; overridePendingTransition exists
     * only on Activity.
     */
    private static void start(Context context, Goods goods) {
        Intent intent = new Intent(context, FreeActionActivity.class);
        Bundle bundle = new Bundle();
        // initIntent looks for this key first, so a Goods always takes precedence over a bare SKU
        // id.
        bundle.putParcelable("INTENT_GOODS", goods);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Runs the whole reset and fetch again, so a new SKU replaces the page state instead of
        // mixing with it.
        initIntent(intent);
    }

    /**
     * Left empty; extras are read in initIntent, which onNewIntent can also reach.
     */
    @Override
    public void onIntent(Bundle bundle) {
    }

    /**
     * Left empty; each callback shows its own error toast.
     */
    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // initIntent runs before initListener, so a request may already be on its way before the
        // click listeners are attached.
        initIntent(getIntent());
        initUI();
        initListener();
    }

    private void initUI() {
        // Posted so it runs after layout, when toolbar.getBottom() holds the real toolbar height.
        toolbar.post(new Runnable() {
            @Override
            public void run() {
                if (toolbar != null) {
                    int topOffset = toolbar.getBottom();
                    int screenHeight = QMUIDisplayHelper.getScreenHeight(UIUtils.getContext());
                    ViewGroup.MarginLayoutParams ml = (ViewGroup.MarginLayoutParams) appbar.getLayoutParams();
                    // Pushes the app bar below the toolbar so the two do not overlap.
                    ml.topMargin = topOffset;
                    appbar.setLayoutParams(ml);
                    AppBarLayout.LayoutParams layoutParams = (AppBarLayout.LayoutParams) fl_top.getLayoutParams();
                    // Scroll flags of 0 keep the top area pinned; listGoods switches them to
                    // SCROLL plus EXIT_UNTIL_COLLAPSED once the first page of items arrives.
                    layoutParams.setScrollFlags(0);
                    fl_top.setLayoutParams(layoutParams);
                    mPresenter.appbarDragStatus(appbar, false);

                    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) dmparent.getLayoutParams();
                    // Centers a block of height qb_px_628 in the space below the toolbar. For
                    // example, a 1920 px screen with the toolbar ending at 200 and 628 px content
                    // gives (1920 - 200 - 628) / 2 = 546. If the content is taller than that
                    // space, the margin comes out negative.
                    int top = (screenHeight - topOffset - UIUtils.getDimenPixel(R.dimen.qb_px_628)) / 2;
                    lp.topMargin = top;
                    dmparent.setLayoutParams(lp);

                    coor.requestLayout();
                }
            }
        });
    }

    /**
     * Returns to the no-activity state: mFreeId null makes status 0 start a new activity instead
     * of sharing an existing one.
     */
    private void resetData() {
        this.mPageNo = 1;
        this.mHasMore = false;
        this.mSkuId = 0;
        this.mFreeId = null;
    }

    private void initIntent(Intent intent) {
        resetData();
        // A null intent leaves the page reset, with nothing requested.
        if (intent == null) return;
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            Goods goods = bundle.getParcelable("INTENT_GOODS");
            if (goods == null) {
                // getLong returns 0 when the key is absent, so the check then runs with SKU 0.
                mSkuId = bundle.getLong("INTENT_SKUID");
                mPresenter.checkFreeInfo(UserConstant.getSessionId(), mSkuId);
            } else {
                // With a Goods in hand, the product header appears at once with empty invite
                // slots, and checkFreeInfo fills in the rest later.
                mPresenter.appbarDragStatus(appbar, false);
                mSkuId = goods.skuId;
                showUsers(null);
                showFreeUI(goods);
                mPresenter.checkFreeInfo(UserConstant.getSessionId(), goods.skuId);
            }
        }
    }

    private void initListener() {
        // The first invite slot always shows the current user; the slots after it come from
        // response users in showUsers.
        invite1.showUI(UserConstant.getAvatar(), UserConstant.getNickname());
        rv_rule.setOnClickListener(this);
        iv_back.setOnClickListener(this);
        bt_action.setClickListener(this);
    }

    @Override
    public void processClick(int id) {
        // Dispatches on view id; the tv_share case reads the action button's status, and any other
        // id or status does nothing.
        switch (id) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rv_rule:
                BrowserActivity.startAction(this, UIUtils.getString(R.string.free_action_rule), false);
                break;
            case R.id.tv_share:
                int status = bt_action.getStatus();
                switch (status) {
                    case 0:
                        // Both branches end in shareAndGetFreeLink: without an id, getShareLink
                        // first obtains one and its callback makes that call.
                        if (mFreeId == null) {
                            //开起活动 不是参与活动
                            UmengConstant.page("CLICK_FREE_START_INVITE");
                            mPresenter.getShareLink(UserConstant.getSessionId(), mSkuId, null);
                        } else {
                            //跳转到链接
                            mPresenter.shareAndGetFreeLink(UserConstant.getSessionId(), mSkuId, mFreeId, null);
                        }
                        break;
                    case 1:
                        //去提现
                        UmengConstant.page("CLICK_FREE_GOTO_WITHDRAW");
                        break;
                    case 2:
                        //弹窗 去授权微信
                        LoginManager.setBindWXCallback(this, false, new IBindCallback() {
                            @Override
                            public void onSucess() {
                                mPresenter.getFreeLink(UserConstant.getSessionId(), mSkuId, null, mFreeId, null);
                            }

                            @Override
                            public void onFailed() {

                            }
                        });
                        break;
                    case 3:
                        //滚动到最低下
                        appbar.setExpanded(false, true);
                        break;
                }
                break;
        }
    }

    @Override
    public void checkFreeInfo(BaseRespose<FreeInfo> respose) {
        // A null response is ignored entirely.
        if (respose != null) {
            if (TextUtils.equals(respose.code, "0") && respose.data != null) {
                //活动id保存 方便后续使用
                mFreeId = respose.data.freeId;
                bt_action.showUI(respose.data);
                mPresenter.setLabel(tv_md_title, tv_md_desc, respose.data);
                isShowDM(false);
                loadNetData();
                showUsers(respose.data.users);
                showFreeUI(respose.data.sku);
                showRemainSec(respose.data.isFail, respose.data.remainSec);
            } else {
                //刷新倒计时
                showRemainSec(false, null);
                // respose.data may be null here, and it is passed on to the button and labels
                // as-is.
                bt_action.showUI(respose.data);
                mPresenter.setLabel(tv_md_title, tv_md_desc, respose.data);
                isShowDM(true);
                showUsers(null);
                // Virtual users are fetched only while the strip is empty, so repeated failures do
                // not refetch them.
                if (dmparent != null && dmparent.isEmpty()) {
                    mPresenter.virtualUsers();
                }
            }
        }
    }

    @Override
    public void getFreeInfo(BaseRespose<FreeInfo> respose, LinkResult link) {
        if (respose != null) {
            if (TextUtils.equals(respose.code, "0") && respose.data != null) {
                mFreeId = respose.data.freeId;
                if (link != null) {
                    link.freeId = mFreeId;
                }
                showRemainSec(respose.data.isFail, respose.data.remainSec);
                bt_action.showUI(respose.data);
                mPresenter.setLabel(tv_md_title, tv_md_desc, respose.data);
                //加载数据
                loadNetData();
                showUsers(respose.data.users);
                showFreeUI(respose.data.sku);
            } else {
                bt_action.showUI(respose.data);
                mPresenter.setLabel(tv_md_title, tv_md_desc, respose.data);
                showUsers(null);
                if (dmparent != null && dmparent.isEmpty()) {
                    mPresenter.virtualUsers();
                }
            }
        }
    }

    @Override
    public void getFreeLink(LinkResult respose) {
        if (respose != null) {
            // A code of "0" with an empty link matches neither branch, so nothing is shown.
            if (TextUtils.equals(respose.code, "0") && !TextUtils.isEmpty(respose.link)) {
                //跳转
                Map<String, Object> map = new HashMap<>();
                // Event attributes record the source page and that the JD app is the target.
                map.put("page", "freeAction");
                map.put("openType", "jdAPP");
                UmengConstant.onEvent("CLICK_GOTO_JD", map);
                // The link check is done by JDCallManager; its showDialog callback opens
                // FreeHintActivity instead of showing a dialog here.
                JDCallManager.getInstance().jdURLChecker(FreeActionActivity.this, respose, new JDURLCallback() {
                    @Override
                    public void showDialog(LinkResult respose) {
                        FreeHintActivity.startAction(FreeActionActivity.this);
                    }
                });
            } else {
                // A toast is shown only for a non-"0" code that carries a message; other failures
                // stay silent.
                if (!TextUtils.equals("0", respose.code)
                        && !TextUtils.isEmpty(respose.errmsg)) {
                    //toast 错误提示
                    if (TextUtils.equals("-9998", respose.code)) {
                        //退出当前登录状态
                        UserConstant.loginOut();
                        JTLoginActivity.startAction(FreeActionActivity.this);
                    }
                    ToastUtil.showShort(respose.errmsg);
                }
            }
        }
    }

    private void showRemainSec(boolean isFail, Long remainSec) {
        // Any countdown still running is stopped first, so two timers never run at once.
        if (tv_cdown.getRemainTime() > 0) {
            tv_cdown.stop();
        }
        // A missing remainSec becomes -1. For example, remainSec = 3600 gives 3600 and a listener,
        // while null gives -1 and no listener. adjustTimeUI decides how each case is displayed.
        long longRemainSec = -1;
        CountdownView.OnCountdownEndListener minsListeber = null;
        if (remainSec != null) {
            longRemainSec = remainSec.longValue();
        }
        if (longRemainSec > 0) {
            // Created only for a positive remaining time; its onEnd body is empty.
            minsListeber = new CountdownView.OnCountdownEndListener() {
                @Override
                public void onEnd(CountdownView cv) {
                }
            };
        }
        //倒计时
        mPresenter.adjustTimeUI(tv_cdown, isFail, longRemainSec, minsListeber);
    }

    /**
     * 显示用户头像跟昵称
     *
     * @param users
     */
    private void showUsers(List<User> users) {
        // Fills at most three slots from the first three users, and ignores any further users. A
        // null or empty list clears all three slots.
        if (users != null && users.size() > 0) {
            //first info
            if (users.size() > 0) {
                invite2.showUI(users.get(0).avatar, users.get(0).nickname);
            }
            if (users.size() > 1) {
                invite3.showUI(users.get(1).avatar, users.get(1).nickname);
            }
            if (users.size() > 2) {
                invite4.showUI(users.get(2).avatar, users.get(2).nickname);
            }
        } else {
            invite2.showUI(null, null);
            invite3.showUI(null, null);
            invite4.showUI(null, null);
        }
    }

    /**
     * 显示产品信息
     *
     * @param sku
     */
    private void showFreeUI(Goods sku) {
        // A null sku leaves the previous image and title in place.
        if (sku != null) {
            //产品信息
            ImageLoaderUtils.display(iv_img, sku.image);
            tv_title.setText(sku.title);
        }
    }

    @Override
    public void getShareLink(BaseRespose<ShareLinkResult> respose) {
        //获取分享链接
        if (respose != null) {
            if (TextUtils.equals(respose.code, "0")) {
                // Only an id with canFreeshop true is stored and chained into shareAndGetFreeLink;
                // freeshopMsg is toasted either way.
                if (respose.data.freeId != null
                        && respose.data.canFreeshop) {
                    mFreeId = respose.data.freeId;
                    //分享并且获取link
                    mPresenter.shareAndGetFreeLink(UserConstant.getSessionId(), mSkuId, mFreeId, null);
                }
                if (!TextUtils.isEmpty(respose.data.freeshopMsg)) {
                    ToastUtil.showShort(respose.data.freeshopMsg);
                }
            } else {
                if (!TextUtils.isEmpty(respose.errmsg)) {
                    // Besides signing out, this posts a logout event on the RxManager bus before
                    // opening the login screen.
                    if (TextUtils.equals(respose.code, "-9998")) {
                        UserConstant.loginOut();
                        if (mRxManager != null) {
                            mRxManager.post("LOGIN_STATUS", "logout");
                        }
                        JTLoginActivity.startAction(FreeActionActivity.this);
                    }
                    ToastUtil.showShort(respose.errmsg);
                }
            }
        }
    }

    @Override
    public void virtualUsers(BaseRespose<List<VirtualUser>> respose) {
        if (respose != null) {
            // Showing the strip also expands the app bar. The data set here makes dmparent
            // non-empty, which stops later failure callbacks from asking for it again.
            if (TextUtils.equals("0", respose.code) && respose.data != null) {
                //虚拟用户列表
                isShowDM(true);
                dmparent.setData(respose.data);
            } else {
                if (!TextUtils.isEmpty(respose.errmsg)) {
                    ToastUtil.showShort(respose.errmsg);
                }
            }
        }
    }

    @Override
    public void listGoods(BaseRespose<List<Goods>> respose) {
        // Clears the loading footer that onLoadMore showed, whatever the result.
        rv_chats.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
        if (respose != null) {
            this.mHasMore = respose.hasMore;
            if (TextUtils.equals("0", respose.code)) {
                // An empty page changes neither the list nor the scroll flags.
                if (respose.data != null && respose.data.size() > 0) {
                    // The first page replaces the virtual-user strip. It makes the header
                    // collapsible through the new scroll flags and drag status true, and replaces
                    // the adapter contents.
                    if (mPageNo == 1) {
                        if (dmparent != null) {
                            dmparent.clear();
                        }
                        AppBarLayout.LayoutParams layoutParams = (AppBarLayout.LayoutParams) fl_top.getLayoutParams();
                        layoutParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL
                                | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
                        fl_top.setLayoutParams(layoutParams);
                        mPresenter.appbarDragStatus(appbar, true);
                        mAdapter.replaceAll(respose.data);
                    } else {
                        mAdapter.addAll(respose.data);
                    }
                }
            } else {
                if (!TextUtils.isEmpty(respose.errmsg)) {
                    ToastUtil.showShort(respose.errmsg);
                }
            }
        }
    }

    /**
     * Sets up the list if needed, hides the virtual strip and asks for page mPageNo with 10 items;
     * the second argument is always null here.
     */
    private void loadNetData() {
        initRV();
        //加载数据
        if (dmparent != null) {
            isShowDM(false);
        }
        mPresenter.freeShipping99(UserConstant.getSessionId(), null, mPageNo, 10);
    }

    @Override
    public void onLoadMore(View loadMoreView) {
        // Shows the loading footer at once. For example, after page 1 returned hasMore true, page
        // 2 is requested and listGoods appends it.
        rv_chats.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
        if (mHasMore) {
            mPageNo++;
            loadNetData();
        } else {
            rv_chats.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
            // With no more pages the footer is hidden and a hint is toasted; mPageNo stays the
            // same.
            ToastUtil.showShort(UIUtils.getString(R.string.no_more_hint));
        }
    }

    /**
     * 初始化RecyclerView
     */
    private void initRV() {
        // 整体控制类型
        if (rv_chats.getLayoutManager() == null) {
            // Runs only once, because it is guarded by the layout manager still being unset.
            rv_chats.setBackgroundColor(UIUtils.getColor(R.color.transparent));
            rv_chats.setLayoutManager(new LinearLayoutManager(UIUtils.getContext(), LinearLayoutManager.VERTICAL, false));
            rv_chats.setHasFixedSize(true);
            // Lets the list's scrolling pass to the enclosing layout, which drives the app bar
            // collapse.
            rv_chats.setNestedScrollingEnabled(true);
            //下拉刷新
            rv_chats.setRefreshEnabled(false);
            // Pull-to-refresh is turned off; only load-more, handled by onLoadMore, is active.
            rv_chats.setOnRefreshListener(null);
            //上拉加载
            rv_chats.setLoadMoreEnabled(true);
            rv_chats.setOnLoadMoreListener(this);
            //图片加载
            rv_chats.addOnScrollListener(new ImageAutoLoadScrollListener());
        }
        // Created once with an empty list; listGoods fills it through replaceAll and addAll.
        if (mAdapter == null) {
            mAdapter = new FreeItemAdapter(UIUtils.getContext(), new ArrayList<>());
            mAdapter.setOnItemClickListener(new OnItemClickListener<Goods>() {
                @Override
                public void onItemClick(ViewGroup parent, View view, Goods item, int position) {
                    if (item != null && item instanceof Goods) {
                        // Only a tap on the item's rtv_hint child acts. It starts the login-gated
                        // flow for that item's Goods.
                        if (view.getId() == R.id.rtv_hint) {
                            //开启活动按钮操作
                            FreeActionActivity.startAction(FreeActionActivity.this, item);
                        }
                    }
                }

                @Override
                public boolean onItemLongClick(ViewGroup parent, View view, Goods item, int position) {
                    // Returning false leaves long presses unconsumed.
                    return false;
                }
            });
            rv_chats.setAdapter(mAdapter);
        }
    }

    /**
     * 虚拟滚动
     *
     * @param isShow
     */
    private void isShowDM(boolean isShow) {
        // true shows the virtual strip, hides the recommendation list and expands the app bar with
        // animation; false does the reverse and leaves the app bar as it is.
        if (isShow) {
            if (dmparent != null && dmparent.getVisibility() != View.VISIBLE) {
                dmparent.setVisibility(View.VISIBLE);
            }
            // Each visibility check skips a set call that would not change anything.
            if (recomview.getVisibility() != View.GONE) {
                recomview.setVisibility(View.GONE);
            }
            if (rv_chats.getVisibility() != View.GONE) {
                rv_chats.setVisibility(View.GONE);
            }
            appbar.setExpanded(true, true);
            // Re-lays out the parent so the swapped children are measured again.
            coor.requestLayout();
        } else {
            if (recomview.getVisibility() != View.VISIBLE) {
                recomview.setVisibility(View.VISIBLE);
            }
            if (rv_chats.getVisibility() != View.VISIBLE) {
                rv_chats.setVisibility(View.VISIBLE);
            }
            if (dmparent != null && dmparent.getVisibility() != View.GONE) {
                dmparent.setVisibility(View.GONE);
            }
            coor.requestLayout();
        }
    }

    @Override
    protected void onResume() {
        // No extra work on resume.
        super.onResume();
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // The toolbar becomes the title bar below the status bar, with a white status bar and dark
        // icons.
        mImmersionBar
                .titleBar(toolbar)
                .statusBarColorInt(Color.WHITE)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    protected void onDestroy() {
        // Custom views are released and their fields set to null before super.onDestroy runs.
        if (dmparent != null) {
            dmparent.onDestory();
            dmparent = null;
        }
        if (tv_cdown != null) {
            tv_cdown.onDestory();
            tv_cdown = null;
        }
        if (mAdapter != null) {
            // The adapter release sits in a try block so an exception there does not skip the rest
            // of the cleanup.
            try {
                mAdapter.onDestory();
            } catch (Exception e) {
                e.printStackTrace();
            }
            mAdapter = null;
        }
        if (rv_chats != null) {
            rv_chats.onDestory();
            rv_chats = null;
        }
        // Static cleanup on the login and JD link managers that this page uses.
        LoginManager.onDestory();
        JDCallManager.onDestory();
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        // Every @BindView id above has to exist in this layout.
        return R.layout.act_free_action;
    }
}
