/*
 * Shows the result title of a lottery draw the user did not win and lets them close it or ask for
 * more chances. initView fills the title from the LotteryActive held in mGoods and registers the
 * dialog's key listener, and initListener routes three views into processClick. The "get" view
 * hands the failed page value to an ILuckCallback before closing. joinLuck is the one presenter
 * result handled here, and it closes the dialog whenever a join does not succeed.
 */
package com.jalvadex.app.mrjx.widget.luck;

import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.bean.enums.MissionPage;
import com.jalvadex.app.mrjx.bean.vo.LotteryActive;
import com.jalvadex.app.mrjx.bean.vo.LuckJoin;
import com.jalvadex.app.mrjx.callback.luck.ILuckCallback;
import com.jalvadex.app.mrjx.ui.luck.contact.JoinLuckContact;
import com.jalvadex.app.mrjx.ui.luck.module.JoinLuckModel;
import com.jalvadex.app.mrjx.ui.luck.presenter.JoinLuckPresenter;
import com.jalvadex.app.mrjx.util.view.ViewUtils;
import com.jalvadex.app.mrjx.widget.base.BaseDialogFragment;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.commonutils.TimeUtil;
import com.jalvadex.commonutils.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 抽奖失败
 *
 */
public class LuckFailedDialog extends BaseDialogFragment<JoinLuckPresenter, JoinLuckModel> implements JoinLuckContact.View {
    @BindView(R.id.fl_root)
    View fl_root;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_luck_title)
    TextView tv_luck_title;
    @BindView(R.id.fl_get)
    View fl_get;
    @BindView(R.id.iv_close)
    View iv_close;

    /**
     * Hands the presenter this dialog and the model. The dialog implements JoinLuckContact.View,
     * whose result methods appear further down.
     */
    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel, this);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.d_luck_failed;
    }

    @Override
    protected void initView() {
        initUI();
        // The listener registered here is removed again in onDestroyView.
        getDialog().setOnKeyListener(this);
    }

    @Override
    protected void initListener() {
        fl_root.setOnClickListener(this);
        iv_close.setOnClickListener(this);
        fl_get.setOnClickListener(this);
    }

    @Override
    protected void processClick(int viewId) {
        // The backdrop and the close icon both just dismiss, and any other id is ignored.
        switch (viewId) {
            case R.id.fl_root:
            case R.id.iv_close:
                onDismiss();
                break;
            case R.id.fl_get:
                // The instanceof check keeps a callback of another type from being cast. In that
                // case the dialog still closes without asking for cards.
                if (mIClickCallback != null && mIClickCallback instanceof ILuckCallback) {
                    ((ILuckCallback) mIClickCallback).moreLuckCard(MissionPage.failed.getValue());
                }
                onDismiss();
                break;
        }
    }

    private void initUI() {
        // Nothing is filled in unless mGoods holds a LotteryActive.
        if (mGoods instanceof LotteryActive) {
            refreshUI((LotteryActive) mGoods);
        }
    }

    /**
     * Returns early, leaving the title untouched, if the data or any of the three clickable views
     * is missing. This way finalTitle only runs once those views are bound.
     */
    private void refreshUI(LotteryActive lotteryActive) {
        if (lotteryActive == null) {
            return;
        }
        if (fl_root == null) {
            return;
        }
        if (fl_get == null) {
            return;
        }
        if (iv_close == null) {
            return;
        }
        finalTitle(lotteryActive);
    }

    /**
     * Picks one of four titles. A generic title is used when either time fails to parse,
     * year-month-day when the draw ends in a year other than the current one, today's result when
     * the draw lasts at most a day and ends today, and month-day otherwise. For example, a 30-hour
     * draw ending today spans more than 86,400,000 ms and gets the month-day title.
     */
    private void finalTitle(LotteryActive lotteryActive) {
        Date startDate = TimeUtil.getDateByFormat(lotteryActive.lottery.startTime, TimeUtil.dateFormatYMDHMS);
        Date endDate = TimeUtil.getDateByFormat(lotteryActive.lottery.endTime, TimeUtil.dateFormatYMDHMS);
        String endYear = lotteryActive.lottery.year(lotteryActive.lottery.endTime);
        String current = lotteryActive.lottery.currentYear();
        if (startDate == null || endDate == null) {
            tv_luck_title.setText("抽奖结果");
        } else if (!TextUtils.isEmpty(endYear) && !TextUtils.equals(endYear, current)) {
            SimpleDateFormat sdf = null;
            sdf = new SimpleDateFormat("yyyy年MM月dd日抽奖结果");
            tv_luck_title.setText(sdf.format(endDate));
        } else {
            // 24 * 60 * 60 * 1000 = 86,400,000 ms, which fits in an int. A draw lasting exactly
            // one day, such as 10:00 to 10:00 the next day, still counts as today's result when
            // it ends today.
            if ((endDate.getTime() - startDate.getTime()) <= 24 * 60 * 60 * 1000
                    && DateUtils.isToday(endDate.getTime())) {
                tv_luck_title.setText("今日抽奖结果");
            } else {
                SimpleDateFormat sdf = null;
                sdf = new SimpleDateFormat("MM月dd日抽奖结果");
                // Longer draws, and ones that ended before today, show the end date's month and day.
                tv_luck_title.setText(sdf.format(endDate));
            }
        }
    }

    @Override
    public void showErrorTip(String errorTip) {

    }

    @Override
    public void luckDetail(BaseRespose<LotteryActive> response) {

    }

    @Override
    public void joinLuck(BaseRespose<LuckJoin> response) {
        // Success needs both code "0" and non-null data, so a "0" response with no data counts as
        // a failure.
        boolean success = false;
        if (response != null) {
            if (TextUtils.equals("0", response.code)) {
                if (response.data != null) {
                    success = true;
                }
            } else if (!TextUtils.isEmpty(response.errmsg)) {
                ToastUtil.showShort(response.errmsg);
            }
        }
        // On success the dialog stays open.
        if (!success) {
            onDismiss();
        }
    }

    @Override
    protected boolean isImmersionBarEnabled() {
        return true;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Uses the toolbar as the status bar view, with dark status bar font turned off.
        ImmersionBar.with(this)
                .statusBarView(toolbar)
                .statusBarDarkFont(false)
                .init();
    }

    @Override
    public void onDestroyView() {
        // Passes each view that got a click listener in initListener to ViewUtils.empty, then
        // removes the key listener set in initView before the base class tears the view down.
        // getDialog is checked because it may return null at this point.
        ViewUtils.empty(fl_root);
        ViewUtils.empty(iv_close);
        ViewUtils.empty(fl_get);
        if (getDialog() != null) {
            getDialog().setOnKeyListener(null);
        }
        super.onDestroyView();
    }

    @Override
    protected int animStyle() {
        return R.style.dialog_alpha_anim;
    }

    @Override
    public boolean isCanceledOnTouchOutside() {
        return true;
    }
}
