/*
 * Combines three SidyStarView hearts, a 0–100 progress bar, and either SidyLoginView or
 * SidyUnLoginView into the sign-in panel. Tapping any heart calls signinNet on the hosting context
 * through InvokeImpl. signInfo takes a sign-in response. On code "0" it sets the hearts and
 * progress from todayTimes and the lock flag, and restarts the login countdown; when that
 * countdown ends, the hearts are cleared. frameInfo and updateRemainTimes feed remainHint, which
 * picks the view from the login state. The operated flag gates every dialog and toast.
 */
package com.jalvadex.app.mrjx.view.sidy;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentActivity;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.app.UmengConstant;
import com.jalvadex.app.mrjx.app.UserConstant;
import com.jalvadex.app.mrjx.bean.svo.FrameInfo;
import com.jalvadex.app.mrjx.bean.svo.SigninInfo;
import com.jalvadex.app.mrjx.util.invoke.InvokeImpl;
import com.jalvadex.app.mrjx.util.toast.JTToast;
import com.jalvadex.app.mrjx.util.view.ViewUtils;
import com.jalvadex.app.mrjx.view.cdown.CountdownView;
import com.jalvadex.app.mrjx.widget.base.DialogFragmentManager;
import com.jalvadex.app.mrjx.widget.sidy.SidySignFragment;
import com.jalvadex.basebean.BaseRespose;

import java.util.HashMap;
import java.util.Map;

/**
 * Desc : 签到view
 */

public class SidySignView extends FrameLayout implements View.OnClickListener {

    /**
     * Progress bar maximum. initStars maps 0, 1, 2 and 3 sign-ins to 0, 25, 75 and 100.
     */
    private final int MAX_PROGRESS = 100;

    private ProgressBar pb_progress;

    private SidyStarView v_star1, v_star2, v_star3;

    private SidyLoginView v_login;
    private SidyUnLoginView v_unlogin;

    /**
     * Number of hearts. The toast reports MAXSTARS minus todayTimes hearts left.
     */
    private static final int MAXSTARS = 3;

    public SidySignView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public SidySignView(Context context) {
        this(context, null);
    }

    public SidySignView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.v_sidy_signinfo, this, true);
        v_star1 = findViewById(R.id.v_star1);
        v_star2 = findViewById(R.id.v_star2);
        v_star3 = findViewById(R.id.v_star3);
        pb_progress = findViewById(R.id.pb_progress);
        v_unlogin = findViewById(R.id.v_unlogin);
        v_login = findViewById(R.id.v_login);

        // The maximum is set before the first setProgress, so every progress value is read against
        // 100.
        pb_progress.setMax(MAX_PROGRESS);
        setProgress(0);

        v_star1.setOnClickListener(this);
        v_star2.setOnClickListener(this);
        v_star3.setOnClickListener(this);
    }

    /**
     * Reports a SIDY_STAR event carrying the session id as userId. It runs for every response with
     * code "0", whether or not the user triggered it.
     */
    private void signInfo() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", UserConstant.getSessionId());
        UmengConstant.onEvent("SIDY_STAR", map);
    }

    public void signInfo(BaseRespose<SigninInfo> signInfo, boolean operated) {
        SigninInfo data = null;
        if (signInfo != null) {
            // Only code "0" yields data. Other codes leave the hearts, progress and countdown
            // unchanged.
            if (TextUtils.equals(signInfo.code, "0")) {
                data = signInfo.data;

                signInfo();
            } else if (operated) {
                // Codes "-1" and "10" open SidySignFragment with the code as argument. The cast
                // requires the view's context to be a FragmentActivity, otherwise it throws
                // ClassCastException. For other codes, errmsg is shown as a toast when it is
                // non-empty.
                if (TextUtils.equals(signInfo.code, "-1")
                        || TextUtils.equals(signInfo.code, "10")) {
                    DialogFragmentManager.getInstance().show((FragmentActivity) getContext(), SidySignFragment.class, signInfo.code, null);
                } else {
                    if (!TextUtils.isEmpty(signInfo.errmsg)) {
                        JTToast.showShort(signInfo.errmsg);
                    }
                }
            }
        }
        if (data != null) {
            int todayTimes = data.todayTimes();
            initStars(todayTimes, data.isSigninLock());
            if (operated) {
                // The toast appears only for partial progress. todayTimes 1 reports 2 hearts left,
                // while 0 and 3 show nothing.
                if (todayTimes > 0 && todayTimes < MAXSTARS) {
                    int remainTimes = MAXSTARS - todayTimes;
                    JTToast.showShort("再点亮" + remainTimes + "颗爱心, 即可获得1次抢专贴机会");
                }
            }
            if (v_login != null) {
                // releaseLockSec drives the login countdown. When it ends, all hearts are reset to
                // unchecked and progress to 0, without waiting for a new response.
                v_login.remainSec(data.releaseLockSec, new CountdownView.OnCountdownEndListener() {
                    @Override
                    public void onEnd(CountdownView cv) {
                        initStars(0, false);// 时间到，自动清除
                    }
                });
            }
        }
    }

    public void frameInfo(BaseRespose<FrameInfo> frameInfo) {
        FrameInfo data = null;
        if (frameInfo != null) {
            if (TextUtils.equals(frameInfo.code, "0")) {
                data = frameInfo.data;
            } else if (TextUtils.equals(frameInfo.code, "-9998")) {
                remainHint(0, false);
            }
        }
        if (data != null) {
            remainHint(data.subsidyRemainTimes, data.newbie);
        }
    }

    private void initStars(int todayTimes, boolean isSigninLock) {
        // A lock overrides todayTimes: all three hearts are checked and progress is full.
        if (isSigninLock) {// 爱心全部锁定: 机会已用完
            v_star1.checkStatus(false, 0);
            v_star2.checkStatus(false, 0);
            v_star3.checkStatus(false, 0);
            int MAX_PROGRESS = 100;
            setProgress(MAX_PROGRESS);
            return;
        }
        // checkStatus(true, 0) makes a heart half-transparent with its animation posted; false
        // makes it opaque and still. The n-th heart becomes checked once todayTimes reaches n.
        // MAX_PROGRESS / 4 * 3 divides first, giving 25 * 3 = 75. Values outside 0–3 change
        // nothing.
        if (todayTimes == 0) {
            v_star1.checkStatus(true, 0);// 爱心刚熄灭后，爱星星，不等1秒钟
            v_star2.checkStatus(true, 0);
            v_star3.checkStatus(true, 0);
            setProgress(0);
        } else if (todayTimes == 1) {
            v_star1.checkStatus(false, 0);
            v_star2.checkStatus(true, 0);
            v_star3.checkStatus(true, 0);
            setProgress(MAX_PROGRESS / 4);
        } else if (todayTimes == 2) {
            v_star1.checkStatus(false, 0);
            v_star2.checkStatus(false, 0);
            v_star3.checkStatus(true, 0);
            setProgress(MAX_PROGRESS / 4 * 3);
        } else if (todayTimes == 3) {
            v_star1.checkStatus(false, 0);
            v_star2.checkStatus(false, 0);
            v_star3.checkStatus(false, 0);
            setProgress(MAX_PROGRESS);
        }
    }

    private void setProgress(int progress) {
        if (pb_progress != null) {
            pb_progress.setProgress(progress);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.v_star1:
            case R.id.v_star2:
            case R.id.v_star3: {
                // All three hearts send the same request; which heart was tapped does not matter.
                InvokeImpl.invokeImpl(getContext(), "signinNet");
                break;
            }
        }
    }

    public void updateRemainTimes() {
        if (getContext() != null) {
            // The object returned for the name getFrameInfo is cast to FrameInfo. A null result
            // leaves the hint as it is.
            FrameInfo result = (FrameInfo) InvokeImpl.invokeAct(getContext(), "getFrameInfo");
            if (result != null) {
                remainHint(result.subsidyRemainTimes, result.newbie);
            }
        }
    }

    public void remainHint(int remainTimes, boolean firstWindow) {
        // Login state is read at call time, so calling again after a login change swaps the views.
        // The count only reaches v_login.
        if (UserConstant.isLogIn()) {
            ViewUtils.visibleStatus(v_unlogin, GONE);
            ViewUtils.visibleStatus(v_login, VISIBLE);
            if (v_login != null) {
                v_login.remainTxt(remainTimes, firstWindow);
            }
        } else {
            ViewUtils.visibleStatus(v_login, GONE);
            ViewUtils.visibleStatus(v_unlogin, VISIBLE);
        }
    }

    public void onDestory() {
        ViewUtils.empty(v_star1);
        ViewUtils.empty(v_star2);
        ViewUtils.empty(v_star3);
    }
}
