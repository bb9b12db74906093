/*
 * Screen that shows the user's unsettled and settled earnings, hosts tabbed pages and starts the
 * withdrawal flow. initView sets number fonts, wires clicks, moves the app bar below the toolbar
 * once the toolbar is laid out, listens for a connection event and asks the presenter for tabs,
 * extra info and user info. The presenter answers through tabs, extInfo and userInfo, which fill
 * the pager and the amounts. Tapping withdraw leads to a phone permission request, then a withdraw
 * dialog, a success dialog and an optional share dialog, each opened from the previous step's
 * callback. tv_settlement is written by onIntent, userInfo, extInfo and the withdraw callback, so
 * whichever writes last is shown.
 */
package com.jalvadex.app.mrjx.ui.withdraw.act;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.app.UmengConstant;
import com.jalvadex.app.mrjx.app.UserConstant;
import com.jalvadex.app.mrjx.bean.base.CommBaseRespose;
import com.jalvadex.app.mrjx.bean.svo.ExtInfo;
import com.jalvadex.app.mrjx.bean.vo.UserPointStatistic;
import com.jalvadex.app.mrjx.bean.vo.WithDraw;
import com.jalvadex.app.mrjx.callback.dialog.IDClickCallback;
import com.jalvadex.app.mrjx.callback.dialog.IWithDrawCallback;
import com.jalvadex.app.mrjx.qm.custom.QMTipUtils;
import com.jalvadex.app.mrjx.ui.phone.PermissionManager;
import com.jalvadex.app.mrjx.ui.phone.PhonePermissionWD;
import com.jalvadex.app.mrjx.ui.wallet.manager.WDrawPageManager;
import com.jalvadex.app.mrjx.ui.webview.activity.BrowserActivity;
import com.jalvadex.app.mrjx.ui.withdraw.adapter.vp.WithDrawVPAdapter;
import com.jalvadex.app.mrjx.ui.withdraw.contract.WithDrawContact;
import com.jalvadex.app.mrjx.ui.withdraw.fac.WithDrawTabFactory;
import com.jalvadex.app.mrjx.ui.withdraw.module.WithDrawModel;
import com.jalvadex.app.mrjx.ui.withdraw.presenter.WithDrawPresenter;
import com.jalvadex.app.mrjx.util.NumFormatUtils;
import com.jalvadex.app.mrjx.util.TabLayoutUtils;
import com.jalvadex.app.mrjx.util.font.FontManager;
import com.jalvadex.app.mrjx.util.share.ShareWXUtils;
import com.jalvadex.app.mrjx.util.view.ViewUtils;
import com.jalvadex.app.mrjx.widget.base.DialogFragmentManager;
import com.jalvadex.app.mrjx.widget.jtdialog.TXShareFragment;
import com.jalvadex.app.mrjx.widget.jtdialog.TXSuccessFragment;
import com.jalvadex.app.mrjx.widget.jtdialog.WithDrawFragment;
import com.jalvadex.base.BaseActivity;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxCusmer;
import com.jalvadex.commonutils.ToastUtil;
import com.jalvadex.commonutils.UIUtils;

import java.util.List;

/**
 * 提现与返利
 */
@Route(path = "/ui/withdraw/act/WithDrawActivity")
public class WithDrawActivity extends BaseActivity<WithDrawPresenter, WithDrawModel> implements WithDrawContact.View {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.coor)
    View coor;
    @BindView(R.id.collaps_toolbar)
    CollapsingToolbarLayout collaps_toolbar;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.tv_unsettlement)
    TextView tv_unsettlement;
    @BindView(R.id.v_rule)
    View v_rule;
    @BindView(R.id.tv_settlement)
    TextView tv_settlement;
    @BindView(R.id.v_withdraw)
    View v_withdraw;
    @BindView(R.id.tv_settlement_num)
    TextView tv_settlement_num;
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    /**
     * Opens the screen through its route path; with FLAG_ACTIVITY_SINGLE_TOP an instance already
     * on top of the task is reused rather than a second copy being stacked.
     */
    public static void startAction(Activity fromAct) {
        ARouter.getInstance().build("/ui/withdraw/act/WithDrawActivity")
                .withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .navigation(fromAct);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        UmengConstant.page("WITH_DRAW_PAGE");
        tv_title.setText("提现与返利");
        FontManager.setNumFont(tv_unsettlement);
        FontManager.setNumFont(tv_settlement);
        FontManager.setNumFont(tv_settlement_num);
        toolbar.setBackgroundColor(UIUtils.getColor(R.color.light_gray));
        initUI();
        initToolbar();
        initRx();
        // The three requests go out independently and may answer in any order; extInfo and
        // userInfo both write tv_settlement.
        loadNetData();
    }

    @Override
    public void onIntent(Bundle savedInstanceState) {
        // Fills placeholder values from local state: zero unsettled and the point total cached in
        // UserConstant, which userInfo later updates.
        tv_unsettlement.setText("0");
        tv_settlement.setText(String.valueOf(UserConstant.getPoint()));
        tv_settlement_num.setText("提现");
    }

    private void initUI() {
        // All three views share the activity as click listener; processClick picks the action by
        // view id.
        iv_back.setOnClickListener(this);
        v_rule.setOnClickListener(this);
        v_withdraw.setOnClickListener(this);
    }

    /**
     * Bottom edge of the toolbar in pixels, read once after layout; zero means not yet measured,
     * so initToolbar schedules the measurement only while it is zero.
     */
    private int TOOLBAR_BOTTOM = 0;

    private void initToolbar() {
        if (TOOLBAR_BOTTOM == 0) {
            // post defers the read until the toolbar has been laid out; before layout getBottom
            // returns 0.
            toolbar.post(new Runnable() {
                @Override
                public void run() {
                    TOOLBAR_BOTTOM = toolbar.getBottom();

                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) appbar.getLayoutParams();
                    // The app bar starts just below the toolbar plus the qb_px_8 dimension; for
                    // example, a toolbar ending at 200 px with that dimension at 8 px gives a 208
                    // px top margin.
                    layoutParams.topMargin = TOOLBAR_BOTTOM + UIUtils.getDimenPixel(R.dimen.qb_px_8);
                    appbar.setLayoutParams(layoutParams);

                    // Asks coor to lay out again so the changed margin is applied.
                    coor.requestLayout();
                }
            });
        }
    }

    private void initRx() {
        // Subscribes on the LOGIN_STATUS channel; only the NET_CONNECT payload triggers any work.
        mRxManager.on("LOGIN_STATUS", new RxCusmer<String>() {
            @Override
            public void cusmer(String netTip) {
                // reload only when the tabs have not been loaded yet
                if (TextUtils.equals("NET_CONNECT", netTip) && viewpager != null
                        && (viewpager.getAdapter() == null || viewpager.getAdapter().getCount() <= 0)) {
                    // All three requests are repeated, not only the tabs, so the amounts are
                    // refreshed too.
                    loadNetData();
                }
            }
        });
    }

    @Override
    public void processClick(int viewId) {
        switch (viewId) {
            case R.id.iv_back:
                onFinish();
                break;
            case R.id.v_rule:
                // Opens BrowserActivity with the good_rule string resource and false.
                BrowserActivity.startAction(this, UIUtils.getString(R.string.good_rule), false);
                break;
            case R.id.v_withdraw:
                // Withdrawal does not start directly; it first passes through the permission
                // request in explainPhone.
                explainPhone();
                break;
        }
    }

    private void loadNetData() {
        mPresenter.tabs();
        mPresenter.extInfo(UserConstant.getSessionIdNull());
        mPresenter.userInfo(UserConstant.getSessionIdNull());
    }

    @Override
    public void tabs(List<String> tabTexts) {
        // A null or empty list leaves the pager without an adapter, which is exactly the state the
        // NET_CONNECT handler checks before retrying.
        if (tabTexts != null && tabTexts.size() > 0) {
            // The adapter is built without the tab texts, so the page count comes from the
            // adapter; the texts only label the custom views set on the tabs below.
            WithDrawVPAdapter adapter = new WithDrawVPAdapter(getSupportFragmentManager());
            viewpager.setAdapter(adapter);
            // Keeps the tab indicator in step while the pager is swiped.
            viewpager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabs));
            tabs.setTabRippleColor(ColorStateList.valueOf(UIUtils.getColor(R.color.transparent)));
            // Keeps one page on each side of the current page alive.
            viewpager.setOffscreenPageLimit(1);
            // setupWithViewPager rebuilds the tabs from the adapter, so the custom views must be
            // attached after this call, as the loop below does.
            tabs.setupWithViewPager(viewpager);
            tabs.setTabMode(TabLayout.MODE_FIXED);
            if (tabTexts != null) {
                for (int i = 0; i < tabTexts.size(); i++) {
                    View tabView = WithDrawTabFactory.createView(this, i, tabTexts.get(i));
                    if (tabView != null) {
                        tabView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The tab view's tag must hold its page index as an Integer; the
                                // switch is made without a scroll animation.
                                viewpager.setCurrentItem((int) view.getTag(), false);
                            }
                        });
                        tabs.getTabAt(i).setCustomView(tabView);
                    }
                }
            }
            // Tabs already selected before this listener is added get no callback, so their first
            // look comes from the view built by WithDrawTabFactory.
            tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    WithDrawTabFactory.changeTabStatus(tab, true);
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    WithDrawTabFactory.changeTabStatus(tab, false);
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                }
            });
            // Passes the qb_px_0 and qb_px_12 dimensions to TabLayoutUtils to fit the indicator to
            // the title.
            TabLayoutUtils.wrapTabIndicatorToTitle(tabs,
                    UIUtils.getDimenPixel(R.dimen.qb_px_0), UIUtils.getDimenPixel(R.dimen.qb_px_12));
        }
    }

    @Override
    public void userInfo(BaseRespose<UserPointStatistic> respose) {
        // Code "0" means success; any other code is passed to CommBaseRespose.resp, and a null
        // response or null data is ignored. On success the point is shown through pointUP with 2
        // and cached in UserConstant, which onIntent reads.
        if (respose != null) {
            if (TextUtils.equals("0", respose.code)) {
                if (respose.data != null) {
                    tv_settlement.setText(NumFormatUtils.pointUP(2, respose.data.point));
                    UserConstant.setPoint(respose.data.point);
                    // Bind state and special id are cached only when isBindTbk is present, so an
                    // absent field leaves the earlier cached values as they were.
                    if (respose.data.isBindTbk!=null){
                        UserConstant.setIsBindTbk(respose.data.isBindTbk());
                        UserConstant.setTbkSpecialId(respose.data.tbkSpecialId);
                    }
                }
            } else {
                CommBaseRespose.resp(this, respose);
            }
        }
    }

    @Override
    public void extInfo(BaseRespose<ExtInfo> respose) {
        if (respose != null) {
            // Same code check as userInfo; unlike userInfo, the point shown here is not cached in
            // UserConstant.
            if (TextUtils.equals("0", respose.code)) {
                if (respose.data != null) {
                    tv_unsettlement.setText(NumFormatUtils.pointUP(2, respose.data.unSettlementTotal.doubleValue()));// 未结算收益
                    tv_settlement.setText(NumFormatUtils.pointUP(2, respose.data.point.floatValue()));//累计已结算金额
                }
            } else {
                CommBaseRespose.resp(this, respose);
            }
        }
    }

    @Override
    public void backPointWithdraw(BaseRespose<WithDraw> respose) {
        // Only a response whose success() holds is handled: with data it shows the success toast,
        // without data it goes to CommBaseRespose.resp, and a failed or null response is dropped.
        if (respose != null && respose.success()) {
            if (respose.data != null) {
                ToastUtil.showShort("恭喜, 提现成功!");
            } else {
                CommBaseRespose.resp(this, respose);
            }
        }
    }

    @Override
    public void showErrorTip(String error) {

    }

    private void explainPhone() {
        PermissionManager.getInstance().reqPermission(this, new PhonePermissionWD(), new IDClickCallback() {
            @Override
            public void onClick(int what) {
                // The permission manager reports a code; only 1 opens the withdraw dialog, and any
                // other code ends the flow.
                if (1 == what) {
                    showEnterDialog();
                }

            }
        });
    }

    private void showEnterDialog() {
        DialogFragmentManager.getInstance().show(this,
                WithDrawFragment.class, null, new IWithDrawCallback() {
                    @Override
                    public void onSucess(double point, double remaining) {
                        // The dialog reports the withdrawn point and the balance left; a negative
                        // balance is clamped, so remaining -0.5 is shown as pointUP(2, 0), and the
                        // success dialog then gets the withdrawn amount.
                        if (remaining < 0) {
                            remaining = 0;
                        }
                        tv_settlement.setText(NumFormatUtils.pointUP(2, remaining));
                        showSuccessDialog(point);
                    }
                });
    }

    private void showSuccessDialog(final double dialogPoint) {
        DialogFragmentManager.getInstance().show(this,
                TXSuccessFragment.class, dialogPoint, new IDClickCallback() {
                    @Override
                    public void onClick(int what) {
                        // dialogPoint is the success dialog's argument and is handed on to
                        // sharing; only click code 0 leads to the share step.
                        if (what == 0) {
                            shareImpl(dialogPoint);
                        }
                    }
                });
    }

    private void shareImpl(double dialogPoint) {
        // Shows a loading tip, then the share dialog with the same amount; this method does not
        // hide the tip itself.
        QMTipUtils.getInstance().showNormal(this, QMTipUtils.Type.LOADING, null);
        DialogFragmentManager.getInstance().show(this,
                TXShareFragment.class, dialogPoint, null);
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // The toolbar serves as the title bar, and the status bar takes the toolbar's light_gray
        // colour with dark icons so they stay readable.
        mImmersionBar.titleBar(toolbar).statusBarColorInt(
                UIUtils.getColor(R.color.light_gray)).statusBarDarkFont(true).init();
    }

    @Override
    protected void onDestroy() {
        // Static helpers are told the page is ending before super.onDestroy, and ViewUtils.empty
        // is applied to each view that initUI gave a click listener.
        WDrawPageManager.onDestory();
        ShareWXUtils.onDestory();
        QMTipUtils.onDestory();
        ViewUtils.empty(iv_back);
        ViewUtils.empty(v_rule);
        ViewUtils.empty(v_withdraw);
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_withdraw;
    }

}
