/*
 * Floating panel that lets the user claim a subsidy and counts down to the next time frame. A
 * click on the join button disables that button and hands the claim off to InvokeImpl under the
 * name "receiveNet". The button is enabled again only when frameInfo receives non-null data or
 * when receive is called, so repeated taps are blocked until a result comes back. remainSec drives
 * the inflated CountdownView, and a successful claim hides the whole panel.
 */
package com.jalvadex.app.mrjx.view.sidy;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.bean.svo.FrameInfo;
import com.jalvadex.app.mrjx.bean.svo.ReceiveSubsidy;
import com.jalvadex.app.mrjx.util.invoke.InvokeImpl;
import com.jalvadex.app.mrjx.util.view.ViewUtils;
import com.jalvadex.app.mrjx.view.cdown.CountdownView;
import com.jalvadex.basebean.BaseRespose;

public class SidySuspenReceiveView extends FrameLayout implements View.OnClickListener {

    /**
     * Countdown shown in the panel; onDestory sets it to null, and stopTime checks for that before
     * using it.
     */
    private CountdownView v_suspen_cdown;
    private View          v_suspen_join;

    public SidySuspenReceiveView(Context context) {
        this(context, null);
    }

    public SidySuspenReceiveView(Context context,
                                 AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SidySuspenReceiveView(Context context,
                                 AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Inflates the panel layout directly into this FrameLayout and wires the join button; the
     * constructors run this, so both child fields are set before any public method is called.
     */
    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.v_sidy_suspen_receive, this, true);
        v_suspen_cdown = findViewById(R.id.v_suspen_cdown);
        v_suspen_join = findViewById(R.id.v_suspen_join);
        v_suspen_join.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The button is made unclickable before the call, so a second tap cannot start another
        // claim while the first is pending; if the call throws, the exception is only printed and
        // the button stays disabled until frameInfo or receive enables it.
        if (v.getId() == R.id.v_suspen_join) {
            try {
                v_suspen_join.setClickable(false);
                InvokeImpl.invokeImpl(getContext(), "receiveNet");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A null FrameInfo leaves the join button as it is.
     */
    public void frameInfo(FrameInfo info) {
        if (info == null) {
            return;
        }
        if (v_suspen_join != null) {
            v_suspen_join.setClickable(true);
        }
    }

    /**
     * Re-enables the join button on any response, including a null or failed one, so the user can
     * retry. The panel is hidden only when the response carries data.
     */
    public void receive(BaseRespose<ReceiveSubsidy> respose) {
        if (v_suspen_join != null) {
            v_suspen_join.setClickable(true);
        }
        ReceiveSubsidy data = null;
        if (respose != null && respose.data != null) {
            data = respose.data;
        }
        if (data != null) {
            //领取补贴成功
            ViewUtils.visibleStatus(SidySuspenReceiveView.this, View.GONE);
        }
    }

    /**
     * Zero or negative seconds freeze the countdown at all zeros; positive values restart it.
     */
    public void remainSec(long remainSec) {
        if (remainSec <= 0) {
            stopTime();
        } else {
            showRemainSec(remainSec);
        }
    }

    /**
     * Stops the countdown only if time is still left, then forces every unit to display zero.
     */
    private void stopTime() {
        if (v_suspen_cdown != null) {
            if (v_suspen_cdown.getRemainTime() > 0) {
                v_suspen_cdown.stop();
            }
            v_suspen_cdown.allShowZero();
        }
    }

    /**
     * Any running countdown is stopped first, so the new value replaces the old one instead of
     * running beside it.
     */
    private void showRemainSec(Long second) {
        //停止正在进行的倒计时
        if (v_suspen_cdown.getRemainTime() > 0) {
            v_suspen_cdown.stop();
        }
        if (second == null) {
            second = (long) -1;
        }
        // An end listener is passed only for a positive value; its onEnd does nothing.
        adjustTimeUI(v_suspen_cdown, second, second > 0 ? new CountdownView.OnCountdownEndListener() {
            @Override
            public void onEnd(CountdownView cv) {

            }
        } : null);
    }

    /**
     * 调整时间UI
     */
    private void adjustTimeUI(CountdownView cdown, long second,
                              CountdownView.OnCountdownEndListener listener) {
        // -1 shows a fixed 3 × 60 × 60 × 1000 = 10,800,000 ms without running, and 0 shows zero.
        // Any other value starts a run with one extra second added: 60 s becomes 61,000 ms. The
        // listener is attached after start.
        if (second == -1) {
            //异常
            cdown.updateShow(3 * 60 * 60 * 1000);
        } else if (second == 0) {
            //结束
            cdown.updateShow(0);
        } else {
            //计算时间
            cdown.start(second * 1000L + 1000);
            cdown.setOnCountdownEndListener(listener);
        }
    }

    /**
     * Releases the countdown and drops the reference, after which stopTime does nothing.
     */
    public void onDestory() {
        if (v_suspen_cdown != null) {
            v_suspen_cdown.onDestory();
            v_suspen_cdown = null;
        }
    }
}
