/*
 * Points panel inflated from v_mime_point, with three MultiScrollNumber fields for the settled,
 * unsettled and withdrawn totals. setPoint fills them from ExtInfo and User, then attaches a click
 * listener once. A click asks LoginManager for the bind callback; on success it either opens
 * WithDrawActivity directly or, when notifications are off, first shows a NoticeHintFragment
 * dialog that leads there. setWithdrawAble stores a positive amount in UserConstant and shows it.
 */
package com.jalvadex.app.mrjx.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.app.UserConstant;
import com.jalvadex.app.mrjx.bean.comm.User;
import com.jalvadex.app.mrjx.bean.enums.NoticeHintType;
import com.jalvadex.app.mrjx.bean.svo.ExtInfo;
import com.jalvadex.app.mrjx.callback.bind.IBindCallback;
import com.jalvadex.app.mrjx.callback.dialog.IDClickCallback;
import com.jalvadex.app.mrjx.ui.login.manager.LoginManager;
import com.jalvadex.app.mrjx.ui.withdraw.act.WithDrawActivity;
import com.jalvadex.app.mrjx.util.JPushNoticeHelper;
import com.jalvadex.app.mrjx.view.num.MultiScrollNumber;
import com.jalvadex.app.mrjx.widget.base.DialogFragmentManager;
import com.jalvadex.app.mrjx.widget.notice.NoticeHintFragment;
import com.jalvadex.commonutils.UIUtils;

public class MimePointView extends FrameLayout {


    private MultiScrollNumber tv_settlement, tv_unsettlement, tv_sum_point;

    public MimePointView(Context context) {
        this(context, null);
    }

    public MimePointView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MimePointView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.v_mime_point, this, true);

        tv_unsettlement = findViewById(R.id.tv_unsettlement);
        tv_settlement = findViewById(R.id.tv_settlement);
        tv_sum_point = findViewById(R.id.tv_sum_point);

        initTextUI();
    }

    private void initTextUI() {
        // The unsettled total is drawn at qb_px_30 and the other two at qb_px_16, all in white.
        tv_unsettlement.setSizeAndColor(UIUtils.getDimenPixel(R.dimen.qb_px_30), R.color.white);
        tv_settlement.setSizeAndColor(UIUtils.getDimenPixel(R.dimen.qb_px_16), R.color.white);
        tv_sum_point.setSizeAndColor(UIUtils.getDimenPixel(R.dimen.qb_px_16), R.color.white);
    }

    public void setPoint(User user, ExtInfo exInfo, OnClickListener listener) {
        if (exInfo != null) {
            tv_settlement.setNumber(exInfo.point.floatValue());
            tv_unsettlement.setNumber(exInfo.unSettlementTotal.doubleValue());
        }
        // User values are applied after ExtInfo, so when both are given tv_settlement shows
        // user.point. For example, an ExtInfo point of 10 and a user point of 12 end at 12.
        if (user != null) {
            tv_settlement.setNumber(user.point);
            tv_sum_point.setNumber(user.withdrawTotal());
        }
        // The listener is attached only once, and later calls just update the numbers. Because the
        // listener reads no user or ExtInfo data, nothing stale is captured.
        if (!hasOnClickListeners()) {
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The bind call and the dialog cast the context to FragmentActivity, and
                    // WithDrawActivity receives it as an Activity, so the panel must sit in a
                    // FragmentActivity.
                    LoginManager.setBindWXCallback((FragmentActivity) getContext(), true, new IBindCallback() {
                        @Override
                        public void onSucess() {
                            // 判断是否开启通知栏
                            if (JPushNoticeHelper.isNotificationEnabled(UIUtils.getContext())) {
                                WithDrawActivity.startAction((Activity) getContext());
                            } else {
                                // Sets the shared static NOTICE_TYPE and also passes the same type
                                // to showNotice.
                                NoticeHintFragment.NOTICE_TYPE = NoticeHintType.WITHDRAW;
                                DialogFragmentManager.getInstance().showNotice((FragmentActivity) getContext(), NoticeHintFragment.class, NoticeHintType.WITHDRAW, new IDClickCallback() {
                                    @Override
                                    public void onClick(int diff) {
                                        // Only a diff of 1 continues to withdrawal; any other
                                        // value does nothing here.
                                        if (diff == 1) {
                                            WithDrawActivity.startAction((Activity) getContext());
                                        }
                                    }
                                });
                            }
                        }


                        @Override
                        public void onFailed() {

                        }
                    });
                }
            });
        }
    }

    private void setWithdrawAble(double withdrawAble) {

        // A zero or negative amount is shown but not saved to UserConstant.
        if (withdrawAble > 0.0) {
            UserConstant.setPoint(withdrawAble);
        }

        if (tv_settlement != null) {
            tv_settlement.setNumber(withdrawAble);
        }
    }

    /**
     * Does nothing; the click listener set in setPoint stays attached.
     */
    public void onDestory() {
    }
}
