/*
 * A paginated list of flash-sale items, fetched over the network and bound into pull-to-refresh
 * rows. loadNetData requests the page numbered by the base class's recyclerPager.pageNo and parses
 * the body with Gson. Its success handler either replaces the list (refresh) or appends to it
 * (load more), then advances pageNo and sets the commonPager flags that decide between the list
 * and the empty state. Each row compares the item's start, end and server times to choose one of
 * three phases: not started, running or ended. The phase sets the button, the countdown and the
 * click handlers, and an ended countdown rebinds the row. Event-bus subscriptions keep rows in
 * sync with collect changes elsewhere, and onDestroy releases the subscriptions and the adapter.
 */
package com.jalvadex.app.mrjx.ui.main.frg;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.CommonRecycleViewAdapter;
import com.aspsine.irecyclerview.widget.LoadMoreFooterView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.api.Api;
import com.jalvadex.app.mrjx.app.ActionManager;
import com.jalvadex.app.mrjx.app.UserInfoConstant;
import com.jalvadex.app.mrjx.net.enums.FragmentTypes;
import com.jalvadex.app.mrjx.net.rsp.RspCollect;
import com.jalvadex.app.mrjx.net.rsp.RspCollectedBean;
import com.jalvadex.app.mrjx.net.rsp.RspGoods;
import com.jalvadex.app.mrjx.net.rsp.RspSnapBean;
import com.jalvadex.app.mrjx.net.rsp.RspSpikeHint;
import com.jalvadex.app.mrjx.ui.base.BaseFragment;
import com.jalvadex.app.mrjx.ui.main.act.MainActivity;
import com.jalvadex.app.mrjx.utils.FormatValueUtils;
import com.jalvadex.app.mrjx.utils.RspJson2Bean;
import com.jalvadex.app.mrjx.utils.action.LoveAction;
import com.jalvadex.app.mrjx.utils.action.ShareAction;
import com.jalvadex.app.mrjx.utils.action.SnappedUpAlertAction;
import com.jalvadex.app.mrjx.utils.action.WebViewAction;
import com.jalvadex.app.mrjx.views.IRecyclerViewFactory;
import com.jalvadex.app.mrjx.views.RoundTextView;
import com.jalvadex.app.mrjx.views.TrapezoidView;
import com.jalvadex.app.mrjx.views.count.CountdownView;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxBaseSubscriber;
import com.jalvadex.baserx.RxManager;
import com.jalvadex.baserx.RxSchedulers;
import com.jalvadex.commonutils.ImageLoaderUtils;
import com.jalvadex.commonutils.TimeUtil;
import com.jalvadex.commonutils.ToastUtil;
import com.jalvadex.commonutils.UIUtils;

import java.lang.reflect.Type;
import java.util.List;

import okhttp3.ResponseBody;

import rx.Subscription;
import rx.functions.Action1;
import rx.functions.Func1;

public class SpikeValueFragment extends BaseFragment implements OnLoadMoreListener, OnRefreshListener {

    /**
     * Holds the rows currently shown, and its page bean carries the refresh flag that onSuccess
     * reads to choose between replacing and appending.
     */
    CommonRecycleViewAdapter<RspSnapBean> mAdapter;
    private IRecyclerView recyclerView;
    /**
     * Fragment-local event subscriptions for the bus events named in onCreate; cleared and nulled
     * in onDestroy.
     */
    private RxManager mRxManager;
    /**
     * The in-flight list request, kept so onDestroy can unsubscribe it before the fragment goes
     * away.
     */
    private Subscription mListSubscription;

    /**
     * Runs from both onCreate and initView: the first call builds the view and adapter, and any
     * later call only re-notifies the existing adapter before the pager is switched to the list
     * again.
     */
    private void initRecyclerView() {
        if (recyclerView == null) {
            recyclerView = IRecyclerViewFactory.createIAll();
            recyclerView.setHasFixedSize(true);
            // The adapter binds one RspSnapBean per row and captures the row position i, which the
            // click and countdown callbacks below later use to replace or re-notify that row.
            mAdapter = new CommonRecycleViewAdapter<RspSnapBean>(getActivity(), R.layout.item_snapp) {
                @Override
                public void convert(final ViewHolderHelper helper, final RspSnapBean bean, final int i) {
                    //0.倒计时控件tv_time,1:商品标题tv_title,2:商品图iv_product,3:操作按钮tv_coups,4:外形控件trapeView,5:提醒时间tv_time_hint,6:市场价tv_origin,7:现价tv_nowp,8：点赞控件ll_like,9:点赞图标iv_like,10:点赞次数tv_like,11分享控件ll_share,12分享图标iv_share,13分享次数tv_share
                    final CountdownView countView = (CountdownView) helper.getView(R.id.tv_time);
                    final TextView praiseConTous = (TextView) helper.getView(R.id.tv_title);
                    final ImageView starRatingBar = (ImageView) helper.getView(R.id.iv_product);
                    final RoundTextView btnShare = (RoundTextView) helper.getView(R.id.tv_coups);
                    final TrapezoidView mTrapezoidView = (TrapezoidView) helper.getView(R.id.trapeView);
                    final TextView tvCouponName = (TextView) helper.getView(R.id.tv_time_hint);
                    final TextView tvCouponMarkingPrice = (TextView) helper.getView(R.id.tv_origin);
                    final TextView tvCouponPrice = (TextView) helper.getView(R.id.tv_nowp);
                    LinearLayout llLike = (LinearLayout) helper.getView(R.id.ll_like);
                    final ImageView imgLike = (ImageView) helper.getView(R.id.iv_like);
                    final TextView tvLike = (TextView) helper.getView(R.id.tv_like);
                    LinearLayout llShare = (LinearLayout) helper.getView(R.id.ll_share);
                    final ImageView imgShare = (ImageView) helper.getView(R.id.iv_share);
                    final TextView tvShare = (TextView) helper.getView(R.id.tv_share);
                    // Every view is looked up before this null check, so a null item leaves the
                    // recycled row showing whatever it held before.
                    if (bean == null) return;
                    //现价
                    if (bean.getPrice() > 0) {
                        // The current price is drawn as two spans that together cover the whole
                        // text. For formatted text "12.50" (length 5), characters 0 to 2 ("12")
                        // get 18dp and the last three (".50") get 12dp, both red. The split relies
                        // on the text being at least three characters long.
                        String stringOReal = FormatValueUtils.formatDoubleString(bean.getPrice());
                        Spannable SpannableStringReal = new SpannableString(stringOReal);
                        SpannableStringReal.setSpan(new AbsoluteSizeSpan(UIUtils.dip2Px(18)), 0, stringOReal.length() - 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        SpannableStringReal.setSpan(new ForegroundColorSpan(UIUtils.getColor(R.color.jt_red)), 0, stringOReal.length() - 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        SpannableStringReal.setSpan(new AbsoluteSizeSpan(UIUtils.dip2Px(12)), stringOReal.length() - 3, stringOReal.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        SpannableStringReal.setSpan(new ForegroundColorSpan(UIUtils.getColor(R.color.jt_red)), stringOReal.length() - 3, stringOReal.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tvCouponPrice.setText(SpannableStringReal);
                        tvCouponPrice.setVisibility(View.VISIBLE);
                    } else {
                        tvCouponPrice.setVisibility(View.GONE);
                    }

                    // Everything below, including the phase logic and the like and share handlers,
                    // needs the SKU, so a row without one keeps only its price.
                    if (bean.getSku() != null) {
                        //名称
                        if (!TextUtils.isEmpty(bean.getSku().getTitle())) {
                            praiseConTous.setText(bean.getSku().getTitle());
                        }
                        //市场价格
                        if (bean.getSku().getPrice() > 0) {
                            tvCouponMarkingPrice.setVisibility(View.VISIBLE);
                            tvCouponMarkingPrice.setText(FormatValueUtils.formatDoubleString(bean.getSku().getPrice()));
                        } else {
                            tvCouponMarkingPrice.setVisibility(View.GONE);
                        }
                        //图片
                        if (!TextUtils.isEmpty(bean.getSku().getImage())) {
                            ImageLoaderUtils.displayRound(starRatingBar, bean.getSku().getImage());
                        }
                        //开始时间
                        String dateFrom = bean.getStartDate();
                        // All three timestamps are parsed with the same year-to-second pattern,
                        // and the phase is then chosen by comparing the server time with start and
                        // end, never with the device clock.
                        long longFrom = TimeUtil.getDatelongMills(TimeUtil.dateFormatYMDHMS, dateFrom);
                        //服务器时间
                        String servertime = bean.getServerTime();
                        long longNow = TimeUtil.getDatelongMills(TimeUtil.dateFormatYMDHMS, servertime);
                        //结束时间
                        String endFrom = bean.getEndDate();
                        long longTo = TimeUtil.getDatelongMills(TimeUtil.dateFormatYMDHMS, endFrom);
                        // A window whose start is not before its end goes straight to the ended
                        // branch below.
                        if (longFrom < longTo) {
                            // Not-started phase. For example, with a start of 10:00:00, a server
                            // time of 09:59:30 and an end of 11:00:00, longNow < longFrom and the
                            // countdown receives 30000 ms.
                            if (longNow < longFrom) {
                                // The button keeps the same outlined red style whether or not the
                                // user is subscribed; only its label differs.
                                if (bean.isSub()) {
                                    btnShare.setTextColor(UIUtils.getColor(R.color.jt_red));
                                    btnShare.getDelegate().setBackgroundColor(Color.WHITE);
                                    btnShare.getDelegate().setStrokeWidth(1);
                                    btnShare.getDelegate().setStrokeColor(UIUtils.getColor(R.color.jt_red));
                                    btnShare.setText("已订阅");
                                } else {
                                    btnShare.setTextColor(UIUtils.getColor(R.color.jt_red));
                                    btnShare.getDelegate().setBackgroundColor(Color.WHITE);
                                    btnShare.getDelegate().setStrokeWidth(1);
                                    btnShare.getDelegate().setStrokeColor(UIUtils.getColor(R.color.jt_red));
                                    btnShare.setText("提醒我");
                                }
                                // The countdown is hidden but still started with the time until
                                // the start, so its end listener can move the row into the running
                                // phase.
                                countView.setVisibility(View.GONE);
                                refreshTime(countView, longFrom - longNow);
                                tvCouponName.setVisibility(View.VISIBLE);
                                tvCouponName.setText("未开始");
                                // A new listener is installed on the shared SnappedUpAlertAction
                                // instance at each click, so the callback always updates the row
                                // that was clicked last.
                                btnShare.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        SnappedUpAlertAction.getInstance().setOnActionListener(new SnappedUpAlertAction.OnActionListener() {
                                            @Override
                                            public void onSnappedUp(RspSpikeHint respose) {
                                                // Applies the reminder result to the bound bean. If
                                                // subscribing also collected the item and it was not
                                                // collected yet, the collect count goes up by one
                                                // and the like icon turns to its active image before
                                                // the row is replaced.
                                                if (respose != null) {
                                                    RspGoods rspGoods = bean.getSku();
                                                    if (respose.isResult()) {
                                                        btnShare.setText("已订阅");
                                                    } else {
                                                        btnShare.setText("提醒我");
                                                    }
                                                    bean.setSub(respose.isResult());
                                                    if (respose.isResult() && respose.isWithCollect() && !rspGoods.isCollect()) {
                                                        rspGoods.setCollectTotal(rspGoods.getCollectTotal() + 1);
                                                        rspGoods.setIsCollect(respose.isWithCollect());
                                                        imgLike.setImageResource(R.drawable.ico5hover);
                                                    }
                                                    bean.setSku(rspGoods);
                                                    mAdapter.replaceAt(i, bean);
                                                }
                                            }
                                        });
                                        // The request runs only after the listener above is set,
                                        // so that the result is delivered to this row.
                                        SnappedUpAlertAction.getInstance().setSnappedUpAlert(getActivity(), bean.getId());
                                    }
                                });
                            } else if (longNow >= longFrom && longNow < longTo) {
                                // Running phase: the countdown is visible and ends up counting the
                                // time left until the end, because the second refreshTime call
                                // with longTo - longNow overrides the first.
                                countView.setVisibility(View.VISIBLE);
                                refreshTime(countView, longFrom - longNow);
                                tvCouponName.setVisibility(View.GONE);
                                tvCouponName.setText("");
                                btnShare.setTextColor(Color.WHITE);
                                btnShare.getDelegate().setBackgroundColor(UIUtils.getColor(R.color.jt_red));
                                btnShare.setText("去秒杀");
                                refreshTime(countView, longTo - longNow);
                                btnShare.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Both the button and the product image open the SKU link
                                        // with its coupon id, and they do so only in the running
                                        // phase, since only this branch sets the image's click
                                        // handler.
                                        WebViewAction.getInstance().getSkuLink((Activity) mContext, bean.getSku().getSkuId(), WebViewAction.getCouponId(bean.getSku()));
                                    }
                                });
                                starRatingBar.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        WebViewAction.getInstance().getSkuLink((Activity) mContext, bean.getSku().getSkuId(), WebViewAction.getCouponId(bean.getSku()));
                                    }
                                });
                            } else {
                                // Ended phase within a valid window: the countdown shows zeros and
                                // is stopped through refreshTime(…, 0), and a click on the button
                                // only shows a toast.
                                tvCouponName.setVisibility(View.GONE);
                                tvCouponName.setText("");
                                countView.setVisibility(View.VISIBLE);
                                refreshTime(countView, 0);
                                btnShare.setTextColor(UIUtils.getColor(R.color.jt_red));
                                btnShare.getDelegate().setBackgroundColor(Color.WHITE);
                                btnShare.getDelegate().setStrokeWidth(1);
                                btnShare.getDelegate().setStrokeColor(UIUtils.getColor(R.color.jt_red));
                                btnShare.setText("已结束");
                                btnShare.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        ToastUtil.showShort("秒杀已结束");
                                    }
                                });
                            }
                        } else {
                            // Same ended presentation, used when the start time is not before the
                            // end time.
                            tvCouponName.setVisibility(View.GONE);
                            tvCouponName.setText("");
                            countView.setVisibility(View.VISIBLE);
                            refreshTime(countView, 0);
                            btnShare.setTextColor(UIUtils.getColor(R.color.jt_red));
                            btnShare.getDelegate().setBackgroundColor(Color.WHITE);
                            btnShare.getDelegate().setStrokeWidth(1);
                            btnShare.getDelegate().setStrokeColor(UIUtils.getColor(R.color.jt_red));
                            btnShare.setText("已结束");
                            btnShare.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    ToastUtil.showShort("秒杀已结束");
                                }
                            });
                        }
                        //点赞
                        llLike.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The bean is checked again at click time because the handler runs
                                // long after binding.
                                if (bean != null && bean.getSku() != null) {
                                    // As with the reminder action, the shared LoveAction listener
                                    // is replaced on each click, and only the RspSnapBean overload
                                    // is used here, replacing the row at the position the action
                                    // hands back.
                                    LoveAction.getInstance().setOnActionListener(new LoveAction.OnActionListener() {
                                        @Override
                                        public void onThumb(RspGoods respose, int i) {

                                        }

                                        @Override
                                        public void onThumb(RspCollectedBean respose, int i) {

                                        }

                                        @Override
                                        public void onThumb(RspSnapBean respose, int i) {
                                            mAdapter.replaceAt(i, respose);
                                        }
                                    });
                                    // The current bean and its row position are handed to the
                                    // action, which reports the updated bean back through the
                                    // listener above.
                                    LoveAction.getInstance().onThumb(getActivity(), bean, i);
                                }
                            }
                        });
                        //分享
                        llShare.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The shared ShareAction listener is re-registered on each click,
                                // and only the RspSnapBean callback does anything: it replaces the
                                // row at the given position, presumably with an updated share
                                // count.
                                ShareAction.getInstance().setOnActionListener(new ShareAction.OnActionListener() {
                                    @Override
                                    public void onShare(RspGoods respose, int i) {

                                    }

                                    @Override
                                    public void onShare(RspCollectedBean respose, int i) {

                                    }

                                    @Override
                                    public void onShare(RspSnapBean respose, int i) {
                                        mAdapter.replaceAt(i, respose);
                                    }
                                });
                                // The share runs after its listener is set so that the updated
                                // bean reaches this adapter.
                                ShareAction.getInstance().onShare(getActivity(), bean, i);
                            }
                        });
                        //点赞//分享
                        tvLike.setText(Integer.toString(bean.getSku().getCollectTotal()));
                        // The collect state drives both the heart image and the count's colour:
                        // red with the active icon when collected, grey otherwise.
                        imgLike.setImageResource(bean.getSku().isCollect() ? R.drawable.ico5hover : R.drawable.ico5);
                        tvLike.setTextColor(bean.getSku().isCollect() ? UIUtils.getColor(R.color.jt_red) : UIUtils.getColor(R.color.jt_gray));
                        tvShare.setText(Integer.toString(bean.getSku().getShareTotal()));
                        // When a countdown reaches zero, the row's server time is moved forward so
                        // that rebinding lands in the next phase. A not-started row gets its start
                        // time and becomes running, and a running row gets its end time and,
                        // because longNow then equals longTo in the bind check, becomes ended.
                        countView.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {

                            @Override
                            public void onEnd(CountdownView cv) {
                                //开始时间
                                String dateFrom = bean.getStartDate();
                                long longFrom = TimeUtil.getDatelongMills(TimeUtil.dateFormatYMDHMS, dateFrom);
                                //服务器时间
                                String servertime = bean.getServerTime();
                                long longNow = TimeUtil.getDatelongMills(TimeUtil.dateFormatYMDHMS, servertime);
                                //结束时间
                                String endFrom = bean.getEndDate();
                                long longTo = TimeUtil.getDatelongMills(TimeUtil.dateFormatYMDHMS, endFrom);
                                // This check is inclusive, unlike the bind-time one, so an item
                                // whose start equals its end also has its server time moved.
                                if (longFrom <= longTo) {
                                    if (longNow < longFrom) {
                                        bean.setServerTime(dateFrom);
                                    } else if (longNow >= longFrom && longNow <= longTo) {
                                        bean.setServerTime(endFrom);
                                    }
                                }
                                // notifyItemChanged with the bean as payload triggers convert
                                // again for position i, which re-evaluates the phase from the
                                // updated server time.
                                notifyItemChanged(i, bean);
                            }
                        });
                    }
                }

                // A positive duration starts the countdown for that many milliseconds; zero or a
                // negative value stops it and shows all zeros, which is how the ended phases
                // display.
                public void refreshTime(CountdownView cv, long longF) {
                    if (longF > 0) {
                        cv.start(longF);
                    } else {
                        cv.stop();
                        cv.allShowZero();
                    }
                }
            };
            // The fragment itself handles refresh and load-more, and the list's footer view is
            // stored on recyclerPager.
            recyclerView.setBackgroundColor(UIUtils.getColor(R.color.jt_light_gray));
            recyclerView.setOnRefreshListener(this);
            recyclerView.setOnLoadMoreListener(this);
            recyclerPager.mLoadMoreFooterView = (LoadMoreFooterView) recyclerView.getLoadMoreFooterView();
            recyclerView.setAdapter(mAdapter);
        } else {
            // On a repeated call the same recycler view and adapter are reused; only their data is
            // re-notified.
            recyclerView.getAdapter().notifyDataSetChanged();
        }
        // Whichever branch ran, the pager is pointed at the recycler view, so the list becomes its
        // content.
        commonPager.changeViewTo(recyclerView);
    }

    /*获取数据*/
    private void loadNetData() {
        // Requests the page numbered recyclerPager.pageNo with the current session id. The body is
        // turned into a JSON string and parsed on the IO side, and the result is delivered on the
        // main thread through the io_main transformer.
        mListSubscription = Api.getDefault(1).goodSnappedUp(recyclerPager.pageNo, UserInfoConstant.getSessionId()).map(new Func1<ResponseBody, BaseRespose<List<RspSnapBean>>>() {
            @Override
            public BaseRespose<List<RspSnapBean>> call(ResponseBody responseBody) {
                String json = RspJson2Bean.getJson(responseBody);
                // The TypeToken keeps the nested generic type, a response wrapping a list of snap
                // beans, so Gson can build the list elements as RspSnapBean.
                Type type = new TypeToken<BaseRespose<List<RspSnapBean>>>() {
                }.getType();
                return new Gson().fromJson(json, type);
            }
        }).compose(RxSchedulers.<BaseRespose<List<RspSnapBean>>>io_main()).subscribe(new RxBaseSubscriber<BaseRespose<List<RspSnapBean>>>(getActivity(), false) {
            @Override
            protected void onSuccess(BaseRespose<List<RspSnapBean>> respose) {
                // Reaching this handler marks that data has been read, even when the response
                // carries an error code.
                commonPager.isReadData = true;
                // A null response, a code other than "0" or missing data all end the refresh and,
                // unless a later page failed to load, show the empty state.
                if (respose == null || !TextUtils.equals("0", respose.code) || respose.data == null) {
                    // Error path: both the refresh spinner and the load-more footer are hidden, so
                    // neither stays stuck after a failed code.
                    recyclerView.setRefreshing(false);
                    recyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                    // The empty state is shown only for a refresh or the first page; a failed
                    // later page keeps the rows already loaded.
                    if (mAdapter.getPageBean().isRefresh() || recyclerPager.pageNo <= 1) {
                        commonPager.isNullData = true;
                    }
                    mAdapter.getPageBean().setRefresh(false);
                } else {
                    // hasMore and total from each successful page feed onLoadMore's decision to
                    // request another page.
                    recyclerPager.hasMore = respose.hasMore;
                    recyclerPager.total = respose.total;
                    // An empty first page shows the empty state and leaves the adapter unchanged.
                    if (respose.data.size() == 0 && recyclerPager.pageNo == 1) {
                        commonPager.isNullData = true;
                    } else if (mAdapter.getPageBean().isRefresh()) {
                        // Refresh path: the list is replaced, and pageNo becomes 2 because page 1
                        // has just been loaded, so the next load-more requests page 2.
                        recyclerView.setRefreshing(false);
                        mAdapter.replaceAll(respose.data);
                        recyclerPager.pageNo = 2;
                        commonPager.isNullData = false;
                    } else {
                        // Load-more path: a non-empty page is appended and pageNo is advanced by
                        // one, so after pages 1 and 2 the next request asks for page 3.
                        if (respose.data.size() > 0) {
                            recyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                            mAdapter.addAll(respose.data);
                            recyclerPager.pageNo++;
                        } else {
                            // An empty later page is shown as the end of the list, and pageNo is
                            // left where it was.
                            recyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
                        }
                        commonPager.isNullData = false;
                    }
                }
                // Runs on every path, so the pager can choose between the list and the empty state
                // from the flags set above.
                commonPager.runOnUiThread();
            }
        });
    }
    @Override
    protected void initView() {
        // Calls the same set-up as onCreate; because the view already exists by then, this call
        // only re-notifies the adapter.
        initRecyclerView();
    }

    @Override
    protected void loadData() {
        // Loads the page that recyclerPager.pageNo points to, using the refresh flag already held
        // in the page bean.
        loadNetData();
    }

    @Override
    protected String getEmptyHint() {
        return "暂时还没有该类型的商品哟";
    }

    @Override
    protected int getEmptyImageRes() {
        // Returns -1 together with a null custom view, leaving the empty state to the base class
        // with only the hint text above.
        return -1;
    }

    @Override
    protected View getEmptyView() {
        return null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The list is built at creation time, so recyclerView and mAdapter exist before any bus
        // event or refresh call can reach them.
        initRecyclerView();
        // Casts the host to MainActivity, so this fragment can only be attached to that activity.
        if (((MainActivity) getActivity()).mRxManager == null) {
            ((MainActivity) getActivity()).mRxManager = new RxManager();
        }
        // The subscriptions below go on this fragment's own RxManager, which onDestroy clears.
        mRxManager = new RxManager();
        // After the line above, the activity's RxManager is always set, so the subscriptions below
        // are always registered.
        if (((MainActivity) getActivity()).mRxManager != null) {
            /*再次选中本页时回到顶部*/
            mRxManager.on("FragmentTYPE", new Action1<FragmentTypes>() {
                @Override
                public void call(FragmentTypes fragmentTypes) {
                    // Scrolls back to the top when the tab signal names this fragment's type.
                    if (fragmentTypes != null && FragmentTypes.SPIKEVALUE == fragmentTypes)
                        if (recyclerView != null)
                            recyclerView.getLayoutManager().scrollToPosition(0);
                }
            });
            /*收藏状态变化时同步列表*/
            mRxManager.on("COLLECT_REMOVE", new Action1<BaseRespose<RspCollect>>() {
                @Override
                public void call(BaseRespose<RspCollect> respose) {
                    // Collect updates are ignored when the event carries no data or the list is
                    // empty.
                    if (respose == null || respose.data == null || mAdapter.getAll()==null||mAdapter.getAll().size()<=0){
                        return;
                    }
                    List<RspSnapBean> list=mAdapter.getAll();
                    for (int i=0;i<mAdapter.getAll().size();i++){
                        if (list.get(i).getSku() == null) continue;
                        // Finds the first row whose SKU id matches the event's. That row's
                        // subscribed state, collect state and collect count all take the event's
                        // values.
                        if (respose.data.getSkuId() == list.get(i).getSku().getSkuId()) {
                            RspSnapBean rspSnapBean = mAdapter.getAll().get(i);
                            rspSnapBean.setSub(respose.data.isCollect());
                            rspSnapBean.getSku().setCollect(respose.data.isCollect());
                            rspSnapBean.getSku().setCollectTotal(respose.data.getCollectTotal());
                            // A seckill value of "delete" in the event also clears the SKU's
                            // seckill flag; any other value leaves that flag untouched.
                            if (TextUtils.equals(respose.data.getSeckill(), "delete")) {
                                rspSnapBean.getSku().setSeckill(false);
                            }
                            // Only the matched row is re-bound, and the loop stops after the first
                            // match.
                            mAdapter.notifyItemChanged(i, rspSnapBean);
                            break;
                        }
                    }
                }
            });
            /*登录状态变化时刷新*/
            mRxManager.on("LOGIN_STATUS", new Action1<Boolean>() {
                @Override
                public void call(Boolean aBoolean) {
                    // Any login-status value other than null reloads the list from page 1 through
                    // onRefresh.
                    if (aBoolean != null)
                        onRefresh();
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The request is unsubscribed first, so a late response cannot reach the adapter after it
        // is released below.
        if (mListSubscription != null) {
            mListSubscription.unsubscribe();
            mListSubscription = null;
        }
        // ActionManager is told of the destroy along with the local clean-up below.
        ActionManager.onNormalDestry();
        if (mAdapter != null) {
            // The adapter gets its own onDestory call before the reference is dropped.
            mAdapter.onDestory();
            mAdapter = null;
        }
        if (recyclerView != null) {
            recyclerView = null;
        }
        // Clearing the manager ends the bus subscriptions from onCreate, so later events no longer
        // reach this fragment.
        if (mRxManager != null) {
            mRxManager.clear();
            mRxManager = null;
        }
    }

    @Override
    public void onLoadMore(View view) {
        // Whether another page exists comes from the hasMore value of the last successful
        // response.
        if (recyclerPager.hasMore) {
            // Clearing the refresh flag makes onSuccess append the coming page rather than replace
            // the list.
            mAdapter.getPageBean().setRefresh(false);
            recyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
            loadNetData();
        } else {
            // Without more pages, only a toast is shown and the refresh state is cleared; no
            // request is made.
            ToastUtil.showShort(UIUtils.getString(R.string.loadmore));
            recyclerView.setRefreshing(false);
        }
    }

    @Override
    public void onRefresh() {
        // Setting the refresh flag and resetting pageNo to 1 makes onSuccess replace the whole
        // list and then set pageNo to 2.
        mAdapter.getPageBean().setRefresh(true);
        recyclerPager.pageNo = 1;
        recyclerView.setRefreshing(true);
        recyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
        // The load-more footer is hidden before the request, so only the refresh spinner shows
        // while it runs.
        loadNetData();
    }
}
