/*
 * Container that switches between the claim panel and the use panel and routes server responses to
 * them. showUI decides which child is visible: a non-null ReceiveSubsidy shows the use panel, and
 * null shows the claim panel. Time-frame responses push the same remaining seconds into both
 * children, so whichever panel becomes visible already has its countdown set. frameInfo and
 * receive first toggle visibility and then pass the data to the child that will show it.
 */
package com.jalvadex.app.mrjx.view.sidy;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.bean.svo.FrameInfo;
import com.jalvadex.app.mrjx.bean.svo.ReceiveSubsidy;
import com.jalvadex.app.mrjx.bean.svo.TimeFrameConfig;
import com.jalvadex.app.mrjx.util.view.ViewUtils;
import com.jalvadex.basebean.BaseRespose;

public class SidySuspenView extends FrameLayout implements View.OnClickListener {

    /**
     * Both children come from the inflated layout; onDestory sets them to null.
     */
    private SidySuspenReceiveView v_suspen_receive;
    private SidySuspenUseView     v_suspen_use;

    public SidySuspenView(Context context) {
        this(context, null);
    }

    public SidySuspenView(Context context,
                          AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SidySuspenView(Context context,
                          AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.v_sidy_suspen, this, true);
        v_suspen_receive = findViewById(R.id.v_suspen_receive);
        v_suspen_use = findViewById(R.id.v_suspen_use);
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    /**
     * 时间轴
     */
    public void listTimeFrame(BaseRespose<TimeFrameConfig> info) {
        // Data is taken only when the response code equals the string "0"; any other code, or a
        // null response, changes nothing.
        TimeFrameConfig data = null;
        if (info != null && TextUtils.equals(info.code, "0")) {
            data = info.data;
        }
        if (data != null) {
            if (v_suspen_receive != null) {
                // Both children get the same nextFrameRemainSec, even the one that is currently
                // hidden.
                v_suspen_receive.remainSec(data.nextFrameRemainSec);
            }

            if (v_suspen_use != null) {
                v_suspen_use.remainSec(data.nextFrameRemainSec);
            }
        }
    }

    /**
     * 根据配置判定展示
     */
    public void frameInfo(BaseRespose<FrameInfo> info) {
        FrameInfo data = null;
        if (info != null) {
            data = info.data;
        }
        // A present subsidy selects the use panel. Otherwise the claim panel is shown and given
        // the frame data, which may be null.
        if (data != null && data.subsidyInfo != null) {
            showUI(data.subsidyInfo);
            v_suspen_use.frameInfo(data);
        } else {
            showUI(null);
            // SidySuspenReceiveView.frameInfo returns early on null, so its join button is only
            // re-enabled when frame data is present.
            v_suspen_receive.frameInfo(data);
        }
    }

    public void receive(BaseRespose<ReceiveSubsidy> info) {
        ReceiveSubsidy data = null;
        if (info != null && info.data != null) {
            data = info.data;
        }

        // A response without data switches back to the claim panel. The use panel still gets null,
        // which it ignores.
        showUI(data);
        if (v_suspen_use != null) {
            v_suspen_use.receive(data);
        }
    }

    /**
     * 切换领取/使用悬浮的显示
     */
    private void showUI(ReceiveSubsidy data) {
        // The two visibility calls in each branch keep exactly one child visible.
        boolean showUse = false;
        if (data != null) {
            showUse = true;
        }
        if (showUse) {
            ViewUtils.visibleStatus(v_suspen_receive, View.GONE);
            ViewUtils.visibleStatus(v_suspen_use, View.VISIBLE);
        } else {
            ViewUtils.visibleStatus(v_suspen_use, View.GONE);
            ViewUtils.visibleStatus(v_suspen_receive, View.VISIBLE);
        }
    }

    /**
     * Destroys each child and drops its reference; calling this again is harmless because of the
     * null checks.
     */
    public void onDestory() {
        if (v_suspen_receive != null) {
            v_suspen_receive.onDestory();
            v_suspen_receive = null;
        }

        if (v_suspen_use != null) {
            v_suspen_use.onDestory();
            v_suspen_use = null;
        }
    }
}
