/*
 * Wallet summary card that inflates its layout, shows four amounts from a UserPointStatistic and
 * sends taps on to other screens. setPoint fills the total commission, the month and today
 * estimates and the withdrawable amount, and it also caches a positive withdrawable value in
 * UserConstant. Taps on the three summary rows open the purchased-record screen. A tap on the
 * withdraw text goes through LoginManager's WeChat-bind callback and opens the withdraw screen
 * only on success. The host context must be an Activity, and onDestory drops the fragment
 * reference and the click handlers.
 */
package com.jalvadex.app.mrjx.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.app.UserConstant;
import com.jalvadex.app.mrjx.bean.vo.UserPointStatistic;
import com.jalvadex.app.mrjx.callback.bind.IBindCallback;
import com.jalvadex.app.mrjx.callback.dialog.IWithDrawCallback;
import com.jalvadex.app.mrjx.ui.list.act.PurchasedRecordActivity;
import com.jalvadex.app.mrjx.ui.login.manager.LoginManager;
import com.jalvadex.app.mrjx.ui.wallet.manager.WDrawPageManager;
import com.jalvadex.app.mrjx.ui.withdraw.act.WithDrawActivity;
import com.jalvadex.app.mrjx.util.FormatValueUtils;
import com.jalvadex.app.mrjx.util.PriceFormatUtils;
import com.jalvadex.app.mrjx.util.font.FontManager;
import com.jalvadex.app.mrjx.util.view.ViewUtils;
import com.jalvadex.app.mrjx.view.font.MedTextView;

public class WalltMeView extends FrameLayout {

    // 累计佣金
    private MedTextView tv_commission;
    // 今日预估收益
    private MedTextView tv_arrive;
    // 本月预估收益
    private MedTextView tv_withdraw;
    // 可提现金额
    private MedTextView tv_withdraw_able;
    // 累计
    private View ll_sum;
    // 本月
    private View ll_month;
    // 今日
    private View ll_day;
    // 提现
    private TextView tv_list_with;
    // 父Fragment
    private Fragment mParentFragment;

    public WalltMeView(@NonNull Context context) {
        this(context, null);
    }

    public WalltMeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors end here, so init runs once per instance whichever constructor the
     * inflater picks.
     */
    public WalltMeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(@NonNull Context context) {
        // The layout is attached to this FrameLayout first because every findViewById below
        // searches its children.
        LayoutInflater.from(context).inflate(R.layout.v_wallt_me, this, true);

        ll_sum = findViewById(R.id.ll_sum);
        ll_month = findViewById(R.id.ll_month);
        ll_day = findViewById(R.id.ll_day);

        tv_commission = findViewById(R.id.tv_commission);
        tv_arrive = findViewById(R.id.tv_arrive);
        tv_withdraw = findViewById(R.id.tv_withdraw);
        tv_withdraw_able = findViewById(R.id.tv_withdraw_able);
        tv_list_with = findViewById(R.id.tv_list_with);

        FontManager.setNumFont(tv_commission);
        FontManager.setNumFont(tv_arrive);
        FontManager.setNumFont(tv_withdraw);
        FontManager.setNumFont(tv_withdraw_able);

        if (null != tv_list_with) {
            tv_list_with.setOnClickListener(v -> {
                // getContext() is cast to FragmentActivity, so the view must sit inside one; the
                // withdraw screen opens only from onSucess, and onFailed leaves the view as it is.
                LoginManager.setBindWXCallback((FragmentActivity) getContext(), true, new IBindCallback() {
                    @Override
                    public void onSucess() {
                        WithDrawActivity.startAction((Activity) getContext());
                    }

                    @Override
                    public void onFailed() {

                    }
                });
            });
        }

        // 累计
        if (null != ll_sum) {
            // Tags select the record range: 2 for the total row, 1 for this month and 0 for today,
            // passed unchanged to PurchasedRecordActivity.
            ll_sum.setOnClickListener(v -> purchasedRecord(2));
        }

        // 本月
        if (null != ll_month) {
            ll_month.setOnClickListener(v -> purchasedRecord(1));
        }

        // 今日
        if (null != ll_day) {
            ll_day.setOnClickListener(v -> purchasedRecord(0));
        }

    }

    /**
     * 设置
     *
     * @param statistic
     */
    public void setPoint(UserPointStatistic statistic) {
        // A null statistic leaves all four displayed values as they were.
        if (statistic != null) {
            setCommission(statistic.totalRevenue);
            // The month estimate goes to tv_withdraw and the today estimate goes to tv_arrive, as
            // the field comments say, whatever the view names suggest.
            setWithdraw(statistic.estimateMonthPoint);
            setArrive(statistic.estimateTodayPoint);
            setWithdrawAble(statistic.point);
        }
    }

    /**
     * 累计佣金
     *
     * @param commission
     */
    private void setCommission(double commission) {
        tv_commission.setText(FormatValueUtils.formatDoubleString(commission));
    }

    /**
     * 今日预估收益
     *
     * @param arrive
     */
    private void setArrive(double arrive) {
        tv_arrive.setText(FormatValueUtils.formatDoubleString(arrive));
    }

    /**
     * 本月预估收益
     *
     * @param withdraw
     */
    private void setWithdraw(double withdraw) {
        tv_withdraw.setText(FormatValueUtils.formatDoubleString(withdraw));
    }

    /**
     * 已购记录
     *
     * @param tag
     */
    private void purchasedRecord(int tag) {
        // The hosting context must be an Activity, or this cast throws ClassCastException.
        PurchasedRecordActivity.startAction((Activity) getContext(), tag);
    }

    /**
     * 设置可提现
     *
     * @param point
     */
    private void setWithdrawAble(double point) {
        // Only a positive amount is cached. For example, 12.5 is stored and displayed, while 0 is
        // displayed but leaves the previously cached point unchanged.
        if (point > 0) {
            UserConstant.setPoint(point);
        }

        tv_withdraw_able.setText(FormatValueUtils.formatDoubleString(point));
    }

    /**
     * Sets fragment.
     *
     * @param mParentFragment the m parent fragment
     */
    public void setFragment(Fragment mParentFragment) {
        this.mParentFragment = mParentFragment;
    }

    /**
     * With draw list.
     */
    private void withDrawList() {
        // If setFragment was never called, or onDestory has run, there is no fragment to host the
        // page, so the method returns.
        if (mParentFragment == null) {
            return;
        }

        WDrawPageManager.getInstance().show(mParentFragment, new IWithDrawCallback() {
            @Override
            public void onSucess(double point, double moneyNum) {
                if (tv_withdraw_able != null) {
                    // A negative amount is shown as 0; for example, -3.2 displays as the formatted
                    // 0. This path formats with PriceFormatUtils, not FormatValueUtils.
                    tv_withdraw_able.setText(PriceFormatUtils.format(moneyNum < 0 ? 0 : moneyNum));
                }
            }
        });
    }

    /**
     * 释放引用与点击监听
     */
    public void onDestory() {
        mParentFragment = null;

        ViewUtils.empty(tv_list_with);
        ViewUtils.empty(ll_sum);
        ViewUtils.empty(ll_month);
        ViewUtils.empty(ll_day);
    }

}
