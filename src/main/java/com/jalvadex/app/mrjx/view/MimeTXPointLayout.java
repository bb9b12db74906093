/*
 * Shows a user's available points and total withdrawn amount in two number-font text views, and
 * makes the whole view a tap target for withdrawal. setPoint fills the texts and, on its first
 * call only, installs a click handler that runs the bind check in LoginManager.setBindWXCallback.
 * On success, the handler opens the withdrawal screen directly when notifications are enabled.
 * Otherwise it shows a withdraw notice dialog whose choice 1 leads to the same screen. The hosting
 * context must be a FragmentActivity for the casts in the handler to succeed.
 */
package com.jalvadex.app.mrjx.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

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
import com.jalvadex.app.mrjx.util.FormatValueUtils;
import com.jalvadex.app.mrjx.util.JPushNoticeHelper;
import com.jalvadex.app.mrjx.util.font.FontManager;
import com.jalvadex.app.mrjx.widget.base.DialogFragmentManager;
import com.jalvadex.app.mrjx.widget.notice.NoticeHintFragment;
import com.jalvadex.commonutils.UIUtils;

/**
 * 提现界面
 */
public class MimeTXPointLayout extends FrameLayout {

    /**
     * Total withdrawn value and currently available points; the constructor sets both to the
     * numeric font.
     */
    private final TextView tv_sumtx_point,t_avail_point;

    public MimeTXPointLayout(Context context) {
        this(context, null);
    }

    public MimeTXPointLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The layout is inflated straight into this view, so both text views can be looked up on it.
     */
    public MimeTXPointLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(context).inflate(R.layout.v_mime_txpoint, this, true);
        tv_sumtx_point = findViewById(R.id.tv_sum_txpoint);
        t_avail_point = findViewById(R.id.t_avail_point);
        FontManager.setNumFont(tv_sumtx_point);
        FontManager.setNumFont(t_avail_point);
    }

    /**
     * Either source may be null. When both are given, the user's point wins because it is written
     * last, e.g. ext point 10 and user point 12 shows 12; the total comes only from the user.
     */
    public void setPoint(User user, ExtInfo
            mExtInfo, OnClickListener listener) {

        if(mExtInfo!= null) {
            t_avail_point.setText(String.valueOf(mExtInfo.point));
        }

        if(user!=null){
            t_avail_point.setText(String.valueOf(user.point));
            tv_sumtx_point.setText(String.valueOf(user.withdrawTotal()));
        }

        // The handler is installed once; later setPoint calls leave the existing one in place.
        if (!hasOnClickListeners()) {
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    LoginManager.setBindWXCallback((FragmentActivity) getContext(), true, new IBindCallback() {
                        @Override
                        public void onSucess() {
                            // With notifications enabled, go straight to withdrawal; with them
                            // disabled, show the notice first.
                            if (JPushNoticeHelper.isNotificationEnabled(UIUtils.getContext())){
                                WithDrawActivity.startAction((Activity) getContext());
                            }else {
                                NoticeHintFragment.NOTICE_TYPE = NoticeHintType.WITHDRAW;
                                DialogFragmentManager.getInstance().showNotice((FragmentActivity) getContext(), NoticeHintFragment.class, NoticeHintType.WITHDRAW, new IDClickCallback() {
                                    @Override
                                    public void onClick(int mWhich) {
                                        // Only choice 1 opens the withdrawal screen; any other
                                        // choice does nothing here.
                                        if (mWhich == 1)WithDrawActivity.startAction((Activity) getContext());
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

    /**
     * Stores the value in UserConstant only when it is positive, so 0 never overwrites it, but the
     * formatted text is updated for any value.
     */
    private void setWithdrawAble(double point) {
        if(point > 0) {
            UserConstant.setPoint(point);
        }

        if (t_avail_point != null) {
            t_avail_point.setText(FormatValueUtils.formatDoubleString(point));
        }
    }

    public void onDestory() {
    }

}
