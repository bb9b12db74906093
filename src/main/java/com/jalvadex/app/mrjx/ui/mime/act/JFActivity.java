/*
 * Shows the user's point balance, a horizontal strip of cards that can be bought with points, and
 * a paged list of cards the user already owns. initView puts a CommonPager container inside fl,
 * builds the list and asks the presenter for all three data sets at once, and initUINET then fills
 * the balance, the strip and the first list page. An exchange goes through a confirm dialog that
 * stores the price in exchangeValue before calling the presenter. ecardExchange subtracts that
 * price from the cached UserInfo, posts the new balance under "MODIFY_JF" and puts the new card at
 * the top of the list. Refresh and load-more share iRecyclerPager.pageNo and the adapter's refresh
 * flag, which listJDecard reads to choose between replacing and appending.
 */
package com.jalvadex.app.mrjx.ui.mime.act;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.CommonRecycleViewAdapter;
import com.aspsine.irecyclerview.widget.LoadMoreFooterView;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.app.UserInfoConstant;
import com.jalvadex.app.mrjx.net.rsp.RspECardExchanged;
import com.jalvadex.app.mrjx.net.rsp.RspEcardExchange;
import com.jalvadex.app.mrjx.net.rsp.RspJCard;
import com.jalvadex.app.mrjx.net.vo.UserInfo;
import com.jalvadex.app.mrjx.ui.base.CommonPager;
import com.jalvadex.app.mrjx.ui.base.IRecyclerPager;
import com.jalvadex.app.mrjx.ui.login.act.LoginActivity;
import com.jalvadex.app.mrjx.ui.mime.contract.JFContract;
import com.jalvadex.app.mrjx.ui.mime.module.JFModel;
import com.jalvadex.app.mrjx.ui.mime.presenter.JFPresenter;
import com.jalvadex.app.mrjx.ui.recycler.font.BoldSpan;
import com.jalvadex.app.mrjx.ui.recycler.font.FontManager;
import com.jalvadex.app.mrjx.utils.FormatValueUtils;
import com.jalvadex.app.mrjx.utils.SystemDialogManager;
import com.jalvadex.app.mrjx.utils.WindowManager;
import com.jalvadex.app.mrjx.utils.statusbar.StatusBarUtil;
import com.jalvadex.app.mrjx.views.IRecyclerViewFactory;
import com.jalvadex.app.mrjx.views.RoundTextView;
import com.jalvadex.app.mrjx.views.ShadowLayout;
import com.jalvadex.app.mrjx.views.ViewColor;
import com.jalvadex.base.BaseActivity;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.commonutils.ToastUtil;
import com.jalvadex.commonutils.UIUtils;

import java.util.List;

/**
 * J卡
 */

public class JFActivity extends BaseActivity<JFPresenter, JFModel>
        implements OnLoadMoreListener, OnRefreshListener, JFContract.View {

    /**
     * Container for the list; the list callbacks set its isReadData and isNullData flags before
     * calling runOnUiThread.
     */
    private CommonPager pager;
    /**
     * Paging state: pageNo is the next page to request, and hasMore and total are copied from the
     * last successful list response.
     */
    private IRecyclerPager iRecyclerPager;
    private IRecyclerView recyclerView;
    private CommonRecycleViewAdapter<RspJCard> mAdapter;

    @Bind(R.id.ll_root)
    LinearLayout ll_root;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tv_hint)
    TextView tv_hint;
    @Bind(R.id.iv_back)
    ImageView iv_back;
    @Bind(R.id.tv_jfnum)
    TextView tv_jfnum;
    @Bind(R.id.tv_rule)
    TextView tv_rule;
    @Bind(R.id.tv_rule_hint)
    TextView tv_rule_hint;
    @Bind(R.id.tv_exchange)
    TextView tv_exchange;
    @Bind(R.id.hsv)
    HorizontalScrollView hsv;
    @Bind(R.id.jf_tip)
    LinearLayout jf_tip;
    @Bind(R.id.tv_des)
    TextView tv_des;

    @Bind(R.id.fl)
    FrameLayout fl;
    /**
     * Price of the exchange in flight. It is set on confirm, subtracted from the cached balance
     * when the server answers code "0", and reset to 0 after every ecardExchange response whatever
     * its code.
     */
    private double exchangeValue = 0;
    /**
     * User info from the initial load, null until then. While it is null the exchange buttons skip
     * the balance check, and a successful exchange leaves the shown balance unchanged.
     */
    private UserInfo mUserInfo;

    public static void startAction(Activity activity) {
        activity.startActivity(new Intent(activity, JFActivity.class));
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_jf;
    }

    @Override
    public void initView() {

        ViewColor.setColorWhite(this,UIUtils.getColor(R.color.white));
        StatusBarUtil.statusBarLightMode(this);
        FontManager.setTextDefualtFont(tv_hint);
        FontManager.setTextDefualtFont(tv_rule);
        FontManager.setTextDefualtFont(tv_rule_hint);
        FontManager.setTextDefualtFont(tv_exchange);
        FontManager.setTextDefualtFont(tv_des);
        // loadData is empty, so nothing is fetched through the pager itself; the request is made
        // explicitly at the end of initView. showSuccess runs initRecyclerView again, which on
        // later calls only refreshes the existing adapter.
        pager = new CommonPager() {
            @Override
            public void loadData() {
            }

            @Override
            public void showSuccess() {
                initRecyclerView();
            }

            @Override
            public int nullLayoutTop() {
                return -1;
            }

            @Override
            public String nullInfo() {
                return "您还没有京卡";
            }

            @Override
            public View emptyView() {
                return null;
            }
        };
        // Must exist before initRecyclerView runs, because that method stores the list's load-more
        // footer in it.
        iRecyclerPager = new IRecyclerPager() {
        };
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        pager.mCommonContainer.setLayoutParams(params);
        fl.addView(pager.mCommonContainer);
        // Runs after both pagers are built: it writes the footer into iRecyclerPager and hands the
        // list to pager.changeViewTo.
        initRecyclerView();
        tv_des.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        // The span range 0 to 4 covers the whole four-character label, giving all of it a 10dp
        // size, dark gray color and a BoldSpan built with Typeface.NORMAL.
        Spannable span1 = new SpannableString("使用说明");
        span1.setSpan(new AbsoluteSizeSpan(UIUtils.dip2Px(10)), 0, 4,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span1.setSpan(new ForegroundColorSpan(UIUtils.getColor(R.color.jt_dark_gray)), 0, 4,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span1.setSpan(new BoldSpan(Typeface.NORMAL), 0, 4,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_des.setText(span1);
        // Requests page 1 of the owned cards together with the user info and the exchange list;
        // the combined answer is handled in initUINET.
        mPresenter.initUINET(1, UserInfoConstant.getSessionId());
        // Puts the pager into its loading state until listJDecard or showErrorTip calls
        // runOnUiThread.
        pager.onLoadingData = true;
        pager.showProgress();
    }

    @Override
    public void initListener() {
        iv_back.setOnClickListener(this);
        tv_des.setOnClickListener(this);
    }

    @Override
    public void showLoading(String s) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {
        // Leaves isReadData false, unlike listJDecard, which sets it true, and then lets the pager
        // redraw from its flags.
        pager.isReadData = false;
        pager.runOnUiThread();
    }

    @Override
    public void initUINET(BaseRespose<UserInfo> respose,
                          BaseRespose<List<RspEcardExchange>> respose2,
                          BaseRespose<List<RspJCard>> respose3) {
        // The three handlers run in this order on the one combined response, and each copes with a
        // null response of its own, so a failed part does not stop the others.
        initJF(respose);
        initExchangeList(respose2);
        listJDecard(respose3);

    }

    @Override
    public void ecardExchangeableList(BaseRespose<List<RspEcardExchange>> respose) {

    }

    @Override
    public void getInfo(BaseRespose<UserInfo> respose) {
    }

    /**
     * 京币信息
     *
     * @param respose
     */
    private void initJF(BaseRespose<UserInfo> respose) {
        // Only data is checked, not the code. When data is present, the balance goes into
        // tv_jfnum, the point and saved amount go into UserInfoConstant, and the point is posted
        // under "MODIFY_JF" to mRxManager subscribers.
        if (respose != null && respose.data != null) {
            mUserInfo = respose.data;
            FormatValueUtils.formt2doubleStandard(tv_jfnum, respose.data.getPoint());
            UserInfoConstant.setPoint(respose.data.getPoint());
            UserInfoConstant.setSaveAmount(respose.data.getSaveAmount());
            //请发送出去修改
            mRxManager.post("MODIFY_JF",respose.data.getPoint());
        }
    }

    @Override
    public void pointRecord(String data) {

    }

    @Override
    public void processClick(int viewId) {
        // Gets clicks from the listeners set in initListener; any id other than these two is
        // ignored.
        switch (viewId) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_des:
                JCGuideActivity.startAction(this);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void ecardExchange(BaseRespose<RspECardExchanged> respose) {
        // Code "-9998" clears the session and opens login, and "0" means the exchange succeeded.
        // Any other code shows errmsg as a toast, but only when it is non-empty.
        if (respose != null) {
            if (TextUtils.equals("-9998", respose.code)) {
                UserInfoConstant.setSessionId(null);
                LoginActivity.startAction(this);
            } else if (TextUtils.equals("0", respose.code)) {
                //修改页面信息
                if (mUserInfo != null) {
                    // Example: a cached balance of 500 and an exchange priced 200 leave 300, which
                    // is shown, stored and posted.
                    double pointTemp = mUserInfo.getPoint() - exchangeValue;
                    // Kept in step, so the next exchange and its balance check start from here.
                    mUserInfo.setPoint(pointTemp);
                    FormatValueUtils.formt2doubleStandard(tv_jfnum, pointTemp);
                    UserInfoConstant.setPoint(pointTemp);

                    mRxManager.post("MODIFY_JF",pointTemp);
                    Log.e("jt_setting_jf","ecardExchange 发送到了修改积分:  "+pointTemp);
                }
                // The returned card is inserted at position 0, so the newest card heads the list.
                if (respose.data != null) {
                    if (respose.data.getEcard() != null) {
                        if (respose.data.getEcard() != null)
                            mAdapter.addAt(0, respose.data.getEcard());

                    }
                }
            } else {
                if (!TextUtils.isEmpty(respose.errmsg)) {
                    ToastUtil.showShort(respose.errmsg);
                }
            }
        }
        // Reset after every response, including a null one, so a later response cannot subtract
        // the same price again.
        exchangeValue = 0;
    }

    /**
     * 初始化京币列表
     *
     * @param respose2
     */
    private void initExchangeList(BaseRespose<List<RspEcardExchange>> respose2) {
        // The strip is hidden when the response is null, its code is not "0" or its list is empty.
        // Otherwise the strip is rebuilt from scratch so that repeated loads do not duplicate
        // items.
        if (respose2 != null && TextUtils.equals("0", respose2.code)) {
            if (respose2.data != null && respose2.data.size() > 0) {
                jf_tip.removeAllViews();
                hsv.setVisibility(View.VISIBLE);
                for (int i = 0; i < respose2.data.size(); i++) {
                    final RspEcardExchange exchange = respose2.data.get(i);
                    View viewItem = View.inflate(this, R.layout.item_jfexchange, null);
                    TextView tv_jfvalue = (TextView) viewItem.findViewById(R.id.tv_jfvalue);
                    RoundTextView rtv_now = (RoundTextView) viewItem.findViewById(R.id.rtv_now);
                    // A price of 0 or less leaves the item's default text, and a price such as
                    // 150.7 shows as 150 because intValue truncates.
                    if (exchange.getPrice() > 0) {
                        tv_jfvalue.setText(Integer.toString(new Double(exchange.getPrice()).intValue()));
                    }
                    rtv_now.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A sold-out item, with remain of 0 or less, only gets an info dialog.
                            // Otherwise the balance, cut to an int, must reach the price: with
                            // 99.9 points and a price of 100 the check compares 99 < 100 and
                            // refuses. Without cached user info, the confirm dialog opens
                            // unchecked.
                            if (exchange.getRemain() <= 0) {
                                showCancleDialog(UIUtils.getString(R.string.ecard_finish_exchange));
                            } else if (mUserInfo != null) {
                                if (new Double(mUserInfo.getPoint()).intValue() < exchange.getPrice()) {
                                    showCancleDialog(UIUtils.getString(R.string.ecard_notenough));
                                } else {
                                    showAllDialog(UIUtils.getString(R.string.ecard_isexchange), exchange);
                                }
                            } else {
                                showAllDialog(UIUtils.getString(R.string.ecard_isexchange), exchange);
                            }
                        }
                    });
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            //设置宽高
                            UIUtils.dip2Px(118), UIUtils.dip2Px(112));
                    // Items overlap through negative left margins: the first is pulled 4dp left
                    // and each later one 24dp. Later items also get a 4dp shadow x offset.
                    if (i == 0) {
                        params.leftMargin = -UIUtils.dip2Px(4);
                    } else {
                        ShadowLayout shadowLayout=(ShadowLayout)viewItem.findViewById(R.id.card_root) ;
                        shadowLayout.setDx(UIUtils.dip2Px(4));
                        params.leftMargin = -UIUtils.dip2Px(24);
                    }
                    params.gravity = Gravity.CENTER_VERTICAL;
                    viewItem.setLayoutParams(params);
                    jf_tip.addView(viewItem);
                }
            } else {
                hsv.setVisibility(View.GONE);
            }
        } else {
            hsv.setVisibility(View.GONE);
        }
    }

    ///////////////////////////////以下是J卡////////////////////////////////////

    @Override
    public void listJDecard(BaseRespose<List<RspJCard>> respose) {
        // Handles the first page from initUINET and, as the contract callback, later pages.
        // isReadData is set true even on failure. The method then picks the empty state, replaces
        // the list after a pull-to-refresh, or appends a page and advances pageNo.
        pager.isReadData = true;
        if (respose != null && TextUtils.equals("0", respose.code) && respose.data != null) {
            iRecyclerPager.hasMore = respose.hasMore;
            iRecyclerPager.total = respose.total;
            // An empty first page means the user has no cards, so the pager shows its empty
            // message. This path does not touch the refresh spinner or the refresh flag.
            if (respose.data.size() == 0 && iRecyclerPager.pageNo == 1) {
                pager.isNullData = true;
            } else {
                //当前是下拉刷新，先拿到adapter
                if (mAdapter.getPageBean().isRefresh()) {
                    recyclerView.setRefreshing(false);
                    mAdapter.replaceAll(respose.data);
                    iRecyclerPager.pageNo = 2;
                    pager.isNullData = false;
                } else {
                    //当前是第一页，但是还没有加载更多
                    if (iRecyclerPager.pageNo == 1 && respose.data.size() > 0) {
                        // A first page that arrives without a refresh, as on the initial load, is
                        // appended and pageNo moves to 2.
                        recyclerView.setRefreshing(false);
                        recyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                        mAdapter.addAll(respose.data);
                        iRecyclerPager.pageNo += 1;
                        pager.isNullData = false;
                    } else {
                        recyclerView.setRefreshing(false);
                        // A later page with items is appended and advances pageNo. An empty later
                        // page sets the footer to THE_END and leaves pageNo unchanged.
                        if (respose.data.size() > 0) {
                            recyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                            mAdapter.addAll(respose.data);
                            iRecyclerPager.pageNo += 1;
                        } else {
                            recyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
                        }
                        pager.isNullData = false;
                    }
                }
            }
        } else {
            // A null or failed response clears the refresh flag, so the next success appends. On
            // page 1 the empty state is shown; on other pages only the footer is hidden and pageNo
            // is kept for a retry.
            recyclerView.setRefreshing(false);
            mAdapter.getPageBean().setRefresh(false);
            if (iRecyclerPager.pageNo == 1) {
                pager.isNullData = true;
            } else {
                recyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
            }
        }
        pager.runOnUiThread();
    }

    private void initRecyclerView() {
        // The list and adapter are built only once; later calls only refresh the existing adapter.
        // Either way, the list becomes the pager's current view.
        if (recyclerView == null) {
            recyclerView = IRecyclerViewFactory.createILoad();
            recyclerView.setHasFixedSize(true);
            mAdapter = new CommonRecycleViewAdapter<RspJCard>(this, R.layout.item_jcard) {
                @Override
                public void convert(ViewHolderHelper helper, final RspJCard card, int position) {
                    TextView tv_card = helper.getView(R.id.tv_card);
                    TextView tv_stard = helper.getView(R.id.tv_stard);
                    TextView tv_date = helper.getView(R.id.tv_date);
                    TextView tv_copy = helper.getView(R.id.tv_copy);
                    FontManager.setTextDefualtFont(tv_stard);
                    FontManager.setTextDefualtFont(tv_date);
                    FontManager.setTextDefualtFont(tv_copy);
                    if (card != null) {
                        // A negative price shows as 0 and fractions are cut off, so 49.9 shows as
                        // 49.
                        tv_card.setText(Integer.toString((int) Math.max(0,card.getPrice())));
                        if (!TextUtils.isEmpty(card.getCardNo())) {
                            tv_stard.setText("卡号 " + card.getCardNo());
                        } else {
                            tv_stard.setText("");
                        }
                        // The date line also depends on the card number, so a card without a
                        // number shows neither line.
                        if (!TextUtils.isEmpty(card.getCardNo())) {
                            tv_date.setText("兑换日期 " + card.getReceiveDate());
                        } else {
                            tv_date.setText("");
                        }
                        tv_copy.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                WindowManager.onClickCopy(card.getCardNo());
                            }
                        });
                    }
                }
            };
            recyclerView.setBackgroundColor(UIUtils.getColor(R.color.white));
            recyclerView.setOnLoadMoreListener(this);
            iRecyclerPager.mLoadMoreFooterView = (LoadMoreFooterView) recyclerView.getLoadMoreFooterView();
            recyclerView.setAdapter(mAdapter);
        } else {
            recyclerView.getAdapter().notifyDataSetChanged();
        }
        pager.changeViewTo(recyclerView);
    }

    //******************加载网络
    private void loadNetData() {
        // Requests the page in pageNo, which onRefresh resets to 1 and listJDecard advances after
        // each appended page.
        mPresenter.listJDecard(iRecyclerPager.pageNo, UserInfoConstant.getSessionId());
    }

    @Override
    public void onLoadMore(View loadMoreView) {
        // hasMore comes from the last successful list response; when it is false, only a toast
        // appears and no request is sent. Clearing the refresh flag makes listJDecard append
        // rather than replace.
        if (iRecyclerPager.hasMore) {
            mAdapter.getPageBean().setRefresh(false);
            recyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
            loadNetData();
        } else {
            ToastUtil.showShort(UIUtils.getString(R.string.loadmore));
        }
    }

    @Override
    public void onRefresh() {
        // Setting the refresh flag before the request makes listJDecard replace the list, and the
        // footer is hidden because page 1 is fetched again.
        mAdapter.getPageBean().setRefresh(true);
        iRecyclerPager.pageNo = 1;
        recyclerView.setRefreshing(true);
        recyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
        loadNetData();
    }

    private void showAllDialog(String content, final RspEcardExchange exchange) {
        // The listener is set on the shared SystemDialogManager just before the dialog is shown,
        // so the confirm button acts on this item's exchange.
        SystemDialogManager.getInstance().setOnClickListener(new SystemDialogManager.OnClickListener() {
            @Override
            public void onCancleClick() {

            }

            @Override
            public void onSureClick() {
                // Does nothing when the user is logged out. exchangeValue is set before the
                // request because ecardExchange reads it to update the balance.
                if (UserInfoConstant.isLogin()) {
                    exchangeValue = exchange.getPrice();
                    mPresenter.ecardExchange(UserInfoConstant.getSessionId(), exchange.getPrice());
                }
            }
        });
        SystemDialogManager.getInstance().showAllDialog(this, content);
    }

    private void showCancleDialog(String content) {
        // Sets empty handlers on the shared dialog manager, so neither button in this dialog
        // starts an exchange.
        SystemDialogManager.getInstance().setOnClickListener(new SystemDialogManager.OnClickListener() {
            @Override
            public void onCancleClick() {

            }

            @Override
            public void onSureClick() {

            }
        });
        SystemDialogManager.getInstance().showCancleDialog(this, content);
    }
}
