/*
 * Coordinates three child views, a times strip, a rob panel and a receive panel, from three kinds
 * of server response. listTimeFrame passes the time-frame config to the times and rob views and
 * the remaining seconds to the receive view. frameInfo and receive hand their data to the receive
 * view and then choose which of rob and receive is visible. onDestory tears down only the times
 * view.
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

public class SidyBoardView extends FrameLayout implements View.OnClickListener {

    private SidyTimesView v_times;
    private SidyRobView v_rob;
    private SidyReceiveView v_receive;
    /**
     * This is the last config taken from a response with code "0". Because it is kept, a later
     * null or failed response re-renders this cached value instead of clearing the views.
     */
    private TimeFrameConfig mTimeFrame;

    public SidyBoardView(Context context) {
        this(context, null);
    }

    public SidyBoardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SidyBoardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.v_sidy_board, this, true);
        v_times = findViewById(R.id.v_times);
        v_rob = findViewById(R.id.v_rob);
        v_receive = findViewById(R.id.v_receive);
    }

    @Override
    public void onClick(View v) {
    }

    public void listTimeFrame(BaseRespose<TimeFrameConfig> mTimeFrameRespose) {
        // Only a response with code "0" replaces the cache, so nothing is rendered until at least
        // one such response has arrived.
        if (mTimeFrameRespose != null && TextUtils.equals(mTimeFrameRespose.code, "0")) {
            this.mTimeFrame = mTimeFrameRespose.data;
        }
        if (mTimeFrame != null) {
            v_times.init(mTimeFrame.timeFrame);
            v_rob.listTimeFrame(this.mTimeFrame);
            showRemainSec(mTimeFrame.nextFrameRemainSec);
        }
    }

    public void frameInfo(BaseRespose<FrameInfo> frameInfoBaseRespose) {
        FrameInfo info = null;
        if (frameInfoBaseRespose != null) info = frameInfoBaseRespose.data;
        // The info is passed on even when the response or its data is null, before the panels are
        // switched.
        v_receive.frameInfo(info);
        if (info != null && info.subsidyInfo != null) {
            updateJoinUI(info.subsidyInfo);
        } else {
            updateJoinUI(null);
        }
    }

    /**
     * Follows the same path as frameInfo but with the subsidy itself, so a successful claim
     * switches to the receive panel at once, while a null response or null data shows the rob
     * panel again.
     */
    public void receive(BaseRespose<ReceiveSubsidy> baseRespose) {
        ReceiveSubsidy subsidy = null;
        if (baseRespose != null && baseRespose.data != null) subsidy = baseRespose.data;

        if (v_receive != null) {
            v_receive.frameInfo(subsidy);
        }
        updateJoinUI(subsidy);

    }

    /**
     * Keeps the two panels mutually exclusive: a non-null subsidy shows receive and hides rob, and
     * null does the reverse.
     */
    private void updateJoinUI(ReceiveSubsidy subsidy) {
        if (subsidy != null) {
            ViewUtils.visibleStatus(v_rob, View.GONE);
            ViewUtils.visibleStatus(v_receive, View.VISIBLE);
        } else {
            ViewUtils.visibleStatus(v_rob, View.VISIBLE);
            ViewUtils.visibleStatus(v_receive, View.GONE);
        }
    }

    private void showRemainSec(Long nextFrameRemainSec) {
        v_receive.showRemainSec(nextFrameRemainSec);
    }

    public void onDestory() {
        if (v_times != null) {
            v_times.onDestory();
            v_times = null;
        }
    }

}
