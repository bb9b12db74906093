/*
 * Lists the missions a user can do today to earn more lottery codes and routes a tapped mission
 * back to the caller. initView resets paging and, when mGoods holds a LotteryActive, builds the
 * list, wraps the content in a swipe handler and requests page 1 through the presenter.
 * todayMissions receives each page: page 1 replaces the list, later pages append, and a failure
 * steps the page number back. A handled mission tap, the backdrop, the close icon or a completed
 * swipe dismisses the dialog. onDestroyView releases the adapter and swipe consumer so they are
 * built again for a new view.
 */
package com.jalvadex.app.mrjx.widget.luck;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.universaladapter.recyclerview.CommonRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.OnItemClickListener;
import com.aspsine.irecyclerview.widget.LoadMoreFooterView;
import com.billy.android.swipe.SmartSwipe;
import com.billy.android.swipe.SmartSwipeWrapper;
import com.billy.android.swipe.SwipeConsumer;
import com.billy.android.swipe.consumer.ActivitySlidingBackConsumer;
import com.billy.android.swipe.consumer.TranslucentSlidingConsumer;
import com.billy.android.swipe.listener.SimpleSwipeListener;
import com.gyf.immersionbar.ImmersionBar;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.app.UserConstant;
import com.jalvadex.app.mrjx.bean.enums.MissionPage;
import com.jalvadex.app.mrjx.bean.vo.AccomplishedMission;
import com.jalvadex.app.mrjx.bean.vo.LotteryActive;
import com.jalvadex.app.mrjx.bean.vo.Mission;
import com.jalvadex.app.mrjx.bean.vo.MissionType;
import com.jalvadex.app.mrjx.callback.luck.ILuckCallback;
import com.jalvadex.app.mrjx.ui.luck.adapter.LuckMoreCardAdapter;
import com.jalvadex.app.mrjx.ui.luck.contact.LuckMoreCardContact;
import com.jalvadex.app.mrjx.ui.luck.module.LuckMoreCardModel;
import com.jalvadex.app.mrjx.ui.luck.presenter.JoinMoreCardPresenter;
import com.jalvadex.app.mrjx.view.luck.LuckMissionView;
import com.jalvadex.app.mrjx.widget.base.BaseDialogFragment;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.commonutils.ToastUtil;
import com.jalvadex.commonutils.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 抽奖更多机会
 *
 */
public class LuckMoreCardDialog extends BaseDialogFragment<JoinMoreCardPresenter, LuckMoreCardModel> implements LuckMoreCardContact.View, OnLoadMoreListener {
    @BindView(R.id.fl_root)
    View fl_root;
    @BindView(R.id.fl_container)
    View fl_container;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_chats)
    IRecyclerView rv_chats;
    @BindView(R.id.tv_card_title)
    TextView tv_card_title;
    @BindView(R.id.iv_close)
    View iv_close;
    /**
     * Created once by initSwipe and released in onDestroyView. The null check in initSwipe relies
     * on this field being reset there.
     */
    private SwipeConsumer mSwipeConsumer;

    private CommonRecycleViewAdapter mAdapter;
    /**
     * The 1-based page last requested. It is raised before each load-more request and lowered
     * again if that request fails.
     */
    private int mPageNo = 1;
    /**
     * The server's hasMore from the last successful page. While it is false, onLoadMore does
     * nothing.
     */
    private boolean mHasMore;

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel, this);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.d_luck_morecard;
    }

    @Override
    protected void initView() {
        // Reset so that a rebuilt view starts from page 1 and todayMissions replaces the list
        // rather than appending to it.
        mPageNo = 1;
        initUI();
        getDialog().setOnKeyListener(this);
    }

    @Override
    protected void initListener() {
        fl_root.setOnClickListener(this);
        iv_close.setOnClickListener(this);
    }

    @Override
    protected void processClick(int viewId) {
        switch (viewId) {
            case R.id.fl_root:
            case R.id.iv_close:
                onDismiss();
                break;
        }
    }

    private void initUI() {
        if (mGoods instanceof LotteryActive) {
            // The adapter must exist before refreshUI runs, because refreshUI starts the first
            // request and its response is written into mAdapter.
            initRecyclerView();
            initSwipe(fl_container);
            refreshUI((LotteryActive) mGoods);
        }
    }

    private void initSwipe(View contentView) {
        if (mSwipeConsumer == null) {
            // Wraps the container in a sliding consumer enabled for the top direction. Shadow and
            // scrim are transparent, the shadow size comes from qb_px_0, and settling takes at
            // most 800 ms.
            mSwipeConsumer = SmartSwipe.wrap(contentView)
                    .removeAllConsumers()
                    .addConsumer(new TranslucentSlidingConsumer())
                    .setRelativeMoveFactor(0.5f)
                    .setShadowColor(UIUtils.getColor(R.color.transparent))
                    .setScrimColor(UIUtils.getColor(R.color.transparent))
                    .setShadowSize(UIUtils.getDimenPixel(R.dimen.qb_px_0))
                    .setMaxSettleDuration(800)
                    .setEdgeSize(0)
                    .enableTop()
                    .as(ActivitySlidingBackConsumer.class)
            ;
            mSwipeConsumer.addListener(new SimpleSwipeListener() {

                @Override
                public void onSwipeProcess(SmartSwipeWrapper wrapper, SwipeConsumer consumer, int direction, boolean settling, float progress) {

                }

                @Override
                public void onSwipeOpened(SmartSwipeWrapper wrapper, SwipeConsumer consumer, int direction) {
                    // Once a swipe fully opens, the dialog closes, but only while the fragment is
                    // still visible.
                    if (LuckMoreCardDialog.this != null && isVisible()) {
                        onDismiss();
                    }
                }
            });
            // Lets the consumer close itself when its wrapper is detached from the window.
            mSwipeConsumer.setAutoCloseOnWrapperDetachedFromWindow(true);
        }

    }

    private void refreshUI(LotteryActive lotteryActive) {
        if (lotteryActive == null) {
            return;
        }
        if (fl_root == null) {
            return;
        }
        if (rv_chats == null) {
            return;
        }
        if (iv_close == null) {
            return;
        }
        // The title shows the user's current code count from partCount. Without myLotteryStat the
        // title is left as is.
        if (lotteryActive.myLotteryStat != null) {
            tv_card_title.setText("你当前有" + lotteryActive.myLotteryStat.partCount + "个抽奖码");
        }
        // Runs only after the null checks, so no request is made when the list, root or close view
        // is missing.
        loadNetData();
    }

    private void initRecyclerView() {
        if (mAdapter == null) {
            rv_chats.setLayoutManager(new LinearLayoutManager(getContext()));
            rv_chats.setHasFixedSize(true);
            // Pull-to-refresh is off and load-more is on, so paging only moves forward through
            // onLoadMore.
            rv_chats.setRefreshEnabled(false); //是否可以下拉刷新
            rv_chats.setOnRefreshListener(null);
            rv_chats.setLoadMoreEnabled(true);  //是否可以上拉加载
            rv_chats.setOnLoadMoreListener(this);
            rv_chats.setNestedScrollingEnabled(false);

            mAdapter = new LuckMoreCardAdapter(UIUtils.getContext(), new ArrayList<>());
            mAdapter.setOnItemClickListener(new OnItemClickListener<Mission>() {
                @Override
                public void onItemClick(ViewGroup parent, View view, Mission item, int position) {
                    if (item != null) {
                        // A positive canDoNumber acts as a cap. With canDoNumber 3 and doneCount 3
                        // the tap is ignored, while a canDoNumber of 0 or below never blocks the
                        // tap.
                        if (item.canDoNumber > 0 && item.canDoNumber <= item.doneCount) {
                            return;
                        }
                        // The type selects the page to open, and type 2 further picks the page by
                        // item.data. A type or data value not listed here leaves the dialog open
                        // and does nothing.
                        if (item.type == 2) {
                            if (TextUtils.equals(item.data, MissionPage.souye.getValue())) {
                                noticeMission(item, MissionPage.souye);
                            } else if (TextUtils.equals(item.data, MissionPage.zhm.getValue())) {
                                noticeMission(item, MissionPage.zhm);
                            } else if (TextUtils.equals(item.data, MissionPage.miaosha.getValue())) {
                                noticeMission(item, MissionPage.miaosha);
                            }
                        } else if (item.type == 3) {
                            noticeMission(item, MissionPage.order);
                        } else if (item.type == 5) {
                            noticeMission(item, MissionPage.invite);
                        } else if (item.type == 6) {
                            noticeMission(item, MissionPage.search);
                        } else if (item.type == 7) {
                            noticeMission(item, MissionPage.jdcopy);
                        }
                    }
                }

                @Override
                public boolean onItemLongClick(ViewGroup parent, View view, Mission item, int position) {
                    return false;
                }
            });
            rv_chats.setAdapter(mAdapter);
        }
    }

    private void noticeMission(Mission mission, MissionPage mpage) {
        if (mpage != null && mission != null) {
            // Without a lottery there is no id to pass, so the dialog just closes.
            Long lotteryId = lotteryId();
            if (lotteryId == null) {
                onDismiss();
                return;
            }

            // The same mission id, lottery id and page value go both to LuckMissionView's global
            // parameters and to the MissionType handed to the callback.
            LuckMissionView.initGlobalParam(mission.missionId, lotteryId, mpage.getValue());
            MissionType missionType = new MissionType();
            missionType.setMissionId(mission.missionId);
            missionType.setLotteryId(lotteryId);
            missionType.setType(mpage.getValue());
            // The dialog is dismissed before the callback receives the mission.
            onDismiss();
            if (mIClickCallback != null) {
                ((ILuckCallback) mIClickCallback).mission(missionType);
            }
        } else {
            onDismiss();
        }
    }

    private void loadNetData() {
        if (mGoods != null && mGoods instanceof LotteryActive && ((LotteryActive) mGoods).lottery != null) {
            // Requests ten missions per page for the current session and lottery. Nothing is sent
            // when mGoods has no lottery.
            mPresenter.todayMissions(UserConstant.getSessionId(), ((LotteryActive) mGoods).lottery.lotteryId, mPageNo, 10);
        }
    }

    @Override
    public void onLoadMore(View loadMoreView) {
        // mHasMore starts false, so no further page is requested until a successful response
        // reports that more exist.
        if (!mHasMore) {
            return;
        }
        // Shows the loading footer, which todayMissions hides again on any reply.
        rv_chats.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
        mPageNo = mPageNo + 1;
        loadNetData();
    }

    @Override
    public void showErrorTip(String errorTip) {

    }

    @Override
    public void todayMissions(BaseRespose<List<Mission>> response) {
        // The footer is hidden on every response, including failures. Only a successful
        // response sets the flag, from the server's hasMore.
        rv_chats.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
        if (response != null) {
            if (TextUtils.equals("0", response.code)) {
                mHasMore = response.hasMore;
                if (response.data != null && response.data.size() > 0) {
                    // An empty page leaves the list unchanged, even on page 1.
                    if (mPageNo == 1) {
                        mAdapter.replaceAll(response.data);
                    } else {
                        mAdapter.addAll(response.data);
                    }
                }
            } else {
                // Rolls back the page raised by onLoadMore so the next load-more retries it. A
                // failed page 2 sets mPageNo back to 1, and the retry asks for page 2 again.
                // mHasMore keeps its last value, so the retry is allowed.
                if (mPageNo > 1) {
                    mPageNo -= 1;
                }
                if (!TextUtils.isEmpty(response.errmsg)) {
                    ToastUtil.showShort(response.errmsg);
                }
            }
        } else if (mPageNo > 1) {
            // A null response rolls the page back the same way, but without a toast.
            mPageNo -= 1;
        }
    }

    @Override
    public void accomplished(BaseRespose<AccomplishedMission> response) {

    }

    /**
     * Returns the lottery id held in mGoods, or null when mGoods is not a LotteryActive or has no
     * lottery. noticeMission closes the dialog when this returns null.
     */
    private Long lotteryId() {
        if (mGoods != null && mGoods instanceof LotteryActive && ((LotteryActive) mGoods).lottery != null) {
            return ((LotteryActive) mGoods).lottery.lotteryId;
        }
        return null;
    }

    @Override
    protected boolean isImmersionBarEnabled() {
        return true;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarView(toolbar)
                .statusBarDarkFont(false)
                .init();
    }

    @Override
    protected int animStyle() {
        // Uses push_dialog_anim, unlike dialog_alpha_anim used by the failed and forecast dialogs.
        return R.style.push_dialog_anim;
    }

    @Override
    public boolean isCanceledOnTouchOutside() {
        return true;
    }

    @Override
    public void onDestroyView() {
        // Nulling the adapter and consumer lets initRecyclerView and initSwipe build new ones if
        // the view is created again. The consumer is detached and its listeners removed before it
        // is dropped.
        if (mAdapter != null) {
            mAdapter.onDestory();
            mAdapter = null;
        }
        if (mSwipeConsumer != null) {
            mSwipeConsumer.onDetachFromWrapper();
            mSwipeConsumer.removeAllListeners();
            mSwipeConsumer = null;
        }
        super.onDestroyView();
    }
}
