/*
 * Shows the prize card for a won lottery and walks the user through claiming it. init reads the
 * lottery code inside the LotteryActive and picks one of three states. With no address yet, it
 * shows the add-address entry and pulses the button's alpha. With an address that is not yet
 * bound, it shows the address and a red-on-white confirm button wired to the caller's listener.
 * Once bound, it shows the address with a grey, inert confirmed label. The pulse needs two flags,
 * isVisiable from onVisibilityChanged and isUnBinderAdd from initUI, and starts only when both are
 * true.
 */
package com.jalvadex.app.mrjx.view.luck;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nineoldandroids.animation.FloatEvaluator;
import com.nineoldandroids.animation.ValueAnimator;
import com.jalvadex.anychat.view.RoundFrameLayout;
import com.jalvadex.anychat.view.RoundTextView;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.bean.vo.Address;
import com.jalvadex.app.mrjx.bean.vo.LotteryActive;
import com.jalvadex.app.mrjx.ui.setting.act.AddressActivity;
import com.jalvadex.app.mrjx.util.view.ViewUtils;
import com.jalvadex.commonutils.UIUtils;

/**
 * Describe:用户抽奖信息卡片
 */
public class LuckSuccessLayout extends FrameLayout {
    private View rtv_add;
    private View fl_add;
    private TextView rtv_address;
    private TextView rtv_name;
    private TextView rtv_mobile;
    private RoundTextView tv_sure;
    private ValueAnimator mValueAnimator;
    private RoundFrameLayout ll_success_button;
    /**
     * Tracks whether this view is currently shown; onVisibilityChanged updates it, and showBGAnim
     * will not start a pulse while it is false.
     */
    private boolean isVisiable;

    public LuckSuccessLayout(@NonNull Context context) {
        this(context, null);
    }

    public LuckSuccessLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LuckSuccessLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.v_luckdetail_sucess, this, true);
        rtv_add = findViewById(R.id.rtv_add);
        ll_success_button = findViewById(R.id.ll_success_button);
        fl_add = findViewById(R.id.fl_add);
        rtv_address = findViewById(R.id.rtv_address);
        rtv_name = findViewById(R.id.rtv_name);
        rtv_mobile = findViewById(R.id.rtv_mobile);
        tv_sure = findViewById(R.id.tv_add_sure);
        initListener();
    }

    /**
     * Both the add entry and the filled-in address open AddressActivity with request code 10, so
     * the host context must be an Activity or the cast throws.
     */
    private void initListener() {
        rtv_add.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                AddressActivity.startAction(((Activity) getContext()), 10);
            }
        });
        fl_add.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                AddressActivity.startAction(((Activity) getContext()), 10);
            }
        });
    }

    /**
     * Null input is ignored, so the card keeps its current state.
     */
    public void init(LotteryActive lotteryActive, View.OnClickListener onClickListener) {
        if (lotteryActive == null) {
            return;
        }
        initUI(lotteryActive, onClickListener);
    }

    /**
     * Set in the unclaimed, no-address state and cleared once an address is added, so later
     * visibility changes can restart the pulse.
     */
    private boolean isUnBinderAdd;

    private void initUI(LotteryActive lotteryActive, View.OnClickListener onClickListener) {
        if (lotteryActive == null) {
            return;
        }
        // A missing myLotteryStat or lotteryCode stops binding before any view changes.
        if (lotteryActive.myLotteryStat == null) {
            return;
        }
        if (lotteryActive.myLotteryStat.lotteryCode == null) {
            return;
        }
        if (!lotteryActive.myLotteryStat.lotteryCode.bindAddress) {//未领奖，领奖流程
            if (lotteryActive.myLotteryStat.lotteryCode.winnerAddress == null) {//未添加地址
                rtv_add.setVisibility(VISIBLE);
                fl_add.setVisibility(GONE);
                // The flag must be set before showBGAnim runs, because that method returns early
                // without it.
                isUnBinderAdd = true;
                showBGAnim();
            } else {//已添加地址
                isUnBinderAdd = false;
                // Stopping the pulse here keeps it from touching the button once an address
                // exists.
                stopAnim();
                rtv_add.setVisibility(GONE);
                tv_sure.setVisibility(VISIBLE);
                fl_add.setVisibility(VISIBLE);
                tv_sure.getDelegate().setBackgroundColor(UIUtils.getColor(R.color.white));
                tv_sure.setTextColor(UIUtils.getColor(R.color.red));
                tv_sure.setText("确认领奖");
                initAddress(lotteryActive.myLotteryStat.lotteryCode.winnerAddress);
                tv_sure.setOnClickListener(onClickListener);
            }
        } else {
            // A bound code without an address leaves all views unchanged.
            if (lotteryActive.myLotteryStat.lotteryCode.winnerAddress != null) {//领奖完成
                rtv_add.setVisibility(GONE);
                fl_add.setVisibility(VISIBLE);
                tv_sure.setVisibility(VISIBLE);
                tv_sure.getDelegate().setBackgroundColor(UIUtils.getColor(R.color.white));
                tv_sure.setTextColor(UIUtils.getColor(R.color.light_gray));
                tv_sure.setText("已确认");
                initAddress(lotteryActive.myLotteryStat.lotteryCode.winnerAddress);
                // Clearing the listener makes the confirmed label do nothing on tap.
                tv_sure.setOnClickListener(null);
            }
        }
    }


    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Hiding the view only clears the flag. Showing it again calls showBGAnim, which starts a
        // pulse only if none is running and the card is still in the no-address state.
        if (visibility != VISIBLE) {
            isVisiable = false;
        } else {
            isVisiable = true;
            showBGAnim();
        }
    }

    private synchronized void showBGAnim() {
        if (!isVisiable || !isUnBinderAdd) {
            return;
        }
        // An existing animator is left as it is, so repeated calls never stack pulses.
        if (mValueAnimator == null) {
            mValueAnimator = ValueAnimator.ofFloat(0, 700)
                    .setDuration(500);
            mValueAnimator.setEvaluator(new FloatEvaluator());
            mValueAnimator.setRepeatMode(ValueAnimator.REVERSE);
            mValueAnimator.setRepeatCount(ValueAnimator.INFINITE);
            mValueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    if (ll_success_button != null) {
                        // Maps the animated value of 0 to 700 onto an alpha of 0.3 to 1.0; at 350
                        // the button sits at 0.65, and the min caps the result at 1. The reverse,
                        // infinite repeat fades it up and down every 500 ms.
                        float alpha = Math.min(1f, ((float) animation.getAnimatedValue() / 1000f + 0.3f));
                        ll_success_button.setAlpha(alpha);
                    }
                }
            });
            mValueAnimator.start();
        }
    }

    private void stopAnim() {
        if (mValueAnimator != null) {
            // Listeners are removed first so that ending the animator does not write a final
            // alpha. The field is then nulled so showBGAnim can build a fresh animator.
            mValueAnimator.removeAllUpdateListeners();
            mValueAnimator.setRepeatCount(0);
            mValueAnimator.end();
            mValueAnimator = null;
        }
    }

    /**
     * 填充领奖地址数据
     */
    private void initAddress(Address address) {
        // A null address leaves the three fields with their previous text.
        if (address == null) {
            return;
        }
        rtv_address.setText(address.address);
        rtv_name.setText(address.name);
        rtv_mobile.setText(address.phone);
    }

    /**
     * Passes the clickable views to ViewUtils.empty, then stops the pulse and drops the animator.
     */
    public void onDestory() {
        ViewUtils.empty(fl_add);
        ViewUtils.empty(rtv_add);
        ViewUtils.empty(tv_sure);
        ViewUtils.empty(fl_add);
        stopAnim();
        mValueAnimator = null;
    }
}
