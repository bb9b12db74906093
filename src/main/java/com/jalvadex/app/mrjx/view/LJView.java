/*
 * Shows a gift entry whose picture depends on login state and on whether the gift, tracked by
 * LJManager and NewGiftManager, has been received, used or has expired. The host calls init, which
 * either hides the view or shows it in the received state. For a logged-in user holding an unused
 * gift, init then switches to the use state with a countdown to the expiry date. Tapping the view
 * calls receiveLJ, whose result runs init again. When the countdown ends the gift is marked
 * expired and the view hides and stops its timer. Otherwise onDestory stops it.
 */
package com.jalvadex.app.mrjx.view;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.app.LJManager;
import com.jalvadex.app.mrjx.app.UserConstant;
import com.jalvadex.app.mrjx.callback.lj.ILJCallback;
import com.jalvadex.app.mrjx.ui.guide.manager.NewGiftManager;
import com.jalvadex.app.mrjx.ui.login.act.JTLoginActivity;
import com.jalvadex.app.mrjx.view.cdown.CountdownView;
import com.jalvadex.commonutils.TimeUtil;

public class LJView extends FrameLayout {
    private final ImageView iv_newpic;
    private CountdownView tv_cdown;

    public LJView(@NonNull Context context) {
        this(context, null);
    }

    public LJView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LJView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.v_lj, this, true);
        iv_newpic = findViewById(R.id.iv_newpic);
        tv_cdown = findViewById(R.id.tv_cdown);
    }

    /**
     * Removes the click listener along with hiding, so show installs a fresh one the next time.
     */
    private void hide() {
        setVisibility(View.GONE);
        setOnClickListener(null);
    }

    private void show() {
        setVisibility(View.VISIBLE);
        // Adds the receive listener only when none is set, so repeated init calls do not replace
        // it.
        if (!hasOnClickListeners()) {
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    receiveLJ();
                }
            });
        }
    }

    /**
     * Received state: no countdown, and the picture varies with NewGiftManager's isLJStatus.
     */
    private void receiveUI() {
        if (tv_cdown != null) {
            tv_cdown.setVisibility(View.GONE);
        }
        if (iv_newpic != null) {
            if (NewGiftManager.getInstance().isLJStatus()) {
                iv_newpic.setImageResource(R.drawable.newpicon_lj2);
            } else {
                iv_newpic.setImageResource(R.drawable.newpicon2);
            }
        }
    }

    private void useUI() {
        if (tv_cdown != null) {
            tv_cdown.setVisibility(View.VISIBLE);
        }
        if (iv_newpic != null) {
            if (NewGiftManager.getInstance().isLJStatus()) {
                iv_newpic.setImageResource(R.drawable.newpicon_lj);
            } else {
                iv_newpic.setImageResource(R.drawable.newpicon);
            }
        }
    }

    /**
     * Only a logged-in user whose gift LJManager reports as received moves on to the use state and
     * countdown.
     */
    private void ljshowLogin() {
        //领取并未使用
        if (UserConstant.isLogIn() && LJManager.isReceive()) {
            useUI();
            String expireDate = LJManager.expireDate();
            setCountTime(expireDate);
        }
    }

    /**
     * A logged-in user sees nothing once the gift is used or expired. A logged-out user sees
     * nothing while NewGiftManager's status is 1 or lower. In every other case the view shows,
     * starts in the received state and may then move to the use state.
     */
    public void init() {
        boolean hideStatus = false;
        if (UserConstant.isLogIn()) {
            // 已经使用了 或者已过期
            hideStatus = LJManager.isExpire() || LJManager.isUse();
        } else {
            hideStatus = NewGiftManager.getInstance().getStatus() <= 1;
        }
        if (hideStatus) {
            hide();
        } else {
            show();
            receiveUI();
            ljshowLogin();
        }
    }

    public void receiveLJ() {
        // The context must be an Activity. A logout result opens the login screen, and a status
        // result re-runs init to redraw from the new state.
        LJManager.getInstance().receive(((Activity) getContext()), new ILJCallback() {
            @Override
            public void loginOut() {
                JTLoginActivity.startAction(getContext());
            }

            @Override
            public void status(boolean isExpire) {
                init();
            }
        });
    }

    private void setCountTime(String expireDate) {
        if (TextUtils.isEmpty(expireDate)) {
            return;
        }
        long now = System.currentTimeMillis();
        long expireMillis = 0L;
        if (!TextUtils.isEmpty(expireDate)) {
            // The expiry text is parsed with TimeUtil's year-to-second format. A date already
            // passed hides the view instead of starting a countdown.
            expireMillis = TimeUtil.getDatelongMills(TimeUtil.dateFormatYMDHMS, expireDate);
        }
        if (now < expireMillis) {
            useUI();
            countDown(expireMillis, now);
        } else {
            hide();
        }
    }

    private void countDown(long expireLong, long now) {
        if (tv_cdown == null) {
            return;
        }
        long diffrent = expireLong - now;
        // The countdown is capped just under one day: any gap of 86,400,000 ms or more becomes
        // 86,398,000 ms.
        if (diffrent >= 1000 * 3600 * 24) {
            diffrent = 1000 * 3600 * 24 - 2000;
        }
        tv_cdown.start(diffrent);
        tv_cdown.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
            @Override
            public void onEnd(CountdownView cv) {
                // The end of the countdown marks the gift expired and unused, so a later init
                // hides the view.
                LJManager.setIsUse(false);
                LJManager.setIsExpire(true);
                if (LJView.this != null) {
                    hide();
                    onDestory();
                }
            }
        });
    }

    public void onDestory() {
        //关闭定时器
        if (tv_cdown != null) {
            tv_cdown.onDestory();
            // Clearing the field makes a later countDown return at once instead of using a stopped
            // timer.
            tv_cdown = null;
        }
    }

}
