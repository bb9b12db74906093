/*
 * Horizontal strip of subsidy time frames, each labelled expired, active or upcoming. init
 * rebuilds every tab from the list. It first finds the index of the current frame, then inflates
 * one child per frame. setTimerUI compares each tab's position with that index to choose colour,
 * size and label. Margins put wider spacing between tabs and a small inset at both ends of the
 * strip.
 */
package com.jalvadex.app.mrjx.view.sidy;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.bean.enums.FontType;
import com.jalvadex.app.mrjx.bean.svo.TimeFrame;
import com.jalvadex.app.mrjx.util.font.FakeBoldSpan;
import com.jalvadex.app.mrjx.view.scrollview.CateHorizontalScrollView;
import com.jalvadex.commonutils.UIUtils;

import java.util.List;

public class SidyTimesView extends FrameLayout {

    /**
     * Scroll container and the row of tabs inside it.
     */
    private CateHorizontalScrollView hsv_cate;
    private LinearLayout             ll_cate;

    public SidyTimesView(Context context) {
        this(context, null);
    }

    public SidyTimesView(Context context,
                         AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SidyTimesView(Context context,
                         AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(context).inflate(R.layout.v_sidy_times, this, true);
        hsv_cate = findViewById(R.id.hsv_times);
        ll_cate = findViewById(R.id.ll_times);
        // overScroll is set once, when the strip is built.
        hsv_cate.overScroll();
    }

    /**
     * A null or empty list hides the strip and keeps any old tabs. Any other list makes it visible
     * again.
     */
    public void init(List<TimeFrame> times) {
        if (times == null || times.isEmpty()) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        // Clears the old tabs so repeated calls rebuild the row instead of appending to it.
        ll_cate.removeAllViews();
        ll_cate.setGravity(Gravity.CENTER_VERTICAL);
        int curr = indexOfCurrent(times);
        //创建
        for (int i = 0; i < times.size(); i++) {
            View item = createChildView(times.get(i), i, curr, times.size());
            // Null frames produce no tab, but they still take up a position index for the margin
            // and state calculations.
            if (item != null) {
                ll_cate.addView(item);
            }
        }
        ll_cate.requestLayout();
    }

    /**
     * 当前角标
     */
    private int indexOfCurrent(List<TimeFrame> times) {
        // Returns the first frame flagged current. If none is flagged, it returns size, so every
        // position is below it and all tabs render as expired. For example, with three frames
        // where index 1 is current, tab 0 is expired, tab 1 is active and tab 2 is upcoming.
        if (times == null || times.isEmpty()) {
            return 0;
        }
        for (int i = 0; i < times.size(); i++) {
            if (times.get(i).current) {
                return i;
            }
        }
        //都不是,视为全部已过期
        return times.size();
    }

    /**
     * 生成childView
     */
    private View createChildView(TimeFrame time, int position, int current,
                                 int size) {
        if (time == null) {
            return null;
        }
        // Because a root is passed, inflate attaches the layout to a new FrameLayout and returns
        // that wrapper. The wrapper is what gets laid out, tagged and searched for the two text
        // views.
        View child = LayoutInflater.from(getContext())
                .inflate(R.layout.tabs_sidy_timer, new FrameLayout(getContext()));
        TextView tabs_time = child.findViewById(R.id.tabs_time);
        TextView tabs_desc = child.findViewById(R.id.tabs_desc);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // 设置状态及菜单数据
        setTimerUI(tabs_time, tabs_desc, time, current, position);
        lp.gravity = Gravity.CENTER_VERTICAL;
        // The first tab gets an 8-unit left inset. Every later tab gets 25 units of spacing, and
        // the last one also gets an 8-unit right inset. A single-frame list only gets the left
        // inset.
        if (position == 0) {
            lp.leftMargin = UIUtils.getDimenPixel(R.dimen.qb_px_8);
        } else if (position < size) {
            lp.leftMargin = UIUtils.getDimenPixel(R.dimen.qb_px_25);
            if (position == (size - 1)) {
                lp.rightMargin = UIUtils.getDimenPixel(R.dimen.qb_px_8);
            }
        }
        child.setLayoutParams(lp);
        // The tab carries its TimeFrame as its tag.
        child.setTag(time);
        return child;
    }

    /**
     * 处理ui
     */
    public void setTimerUI(TextView tabs_time, TextView tabs_desc,
                           TimeFrame cate, int current, int position) {
        // A null frame or an empty time string leaves the inflated text views as they are in the
        // layout.
        if (cate == null) {
            return;
        }
        if (TextUtils.isEmpty(cate.time)) {
            return;
        }
        // Past frames use the 35%-alpha colour at size 16 and the text "已过期". The current frame
        // uses the highlight colour at size 20 and the text "抢贴中". Later frames use dark grey at
        // size 16 with the 84%-alpha label "即将开始".
        if (position < current) {
            //已过期
            tabs_time.setText(sp(cate.time,
                    UIUtils.getColor(R.color.alpha_35_sidy_time_desire),
                    UIUtils.getDimenPixel(R.dimen.qb_px_16)));
            tabs_desc.setText(sp("已过期",
                    UIUtils.getColor(R.color.alpha_35_sidy_time_desire),
                    UIUtils.getDimenPixel(R.dimen.qb_px_10)));
        } else if (position == current) {
            tabs_time.setText(sp(cate.time, UIUtils.getColor(R.color.sidy_time_cur),
                    UIUtils.getDimenPixel(R.dimen.qb_px_20)));
            tabs_desc.setText(sp("抢贴中",
                    UIUtils.getColor(R.color.sidy_time_cur),
                    UIUtils.getDimenPixel(R.dimen.qb_px_10)));
        } else {
            tabs_time.setText(sp(cate.time,
                    UIUtils.getColor(R.color.dark_gray),
                    UIUtils.getDimenPixel(R.dimen.qb_px_16)));
            tabs_desc.setText(sp("即将开始",
                    UIUtils.getColor(R.color.alpha_84_sidy_time_desire),
                    UIUtils.getDimenPixel(R.dimen.qb_px_10)));
        }
    }

    /**
     * Returns null for empty text, which clears the TextView it is passed to.
     */
    private SpannableString sp(String text, int color, int size) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        SpannableString sp = new SpannableString(text);
        // Colour, absolute pixel size and fake-bold weight are each applied across the whole
        // string.
        sp.setSpan(new ForegroundColorSpan(color), 0, text.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        sp.setSpan(new AbsoluteSizeSpan(size), 0, text.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        //SpannableString中的加粗属性
        sp.setSpan(new FakeBoldSpan(FontType.MEDIUM), 0, text.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return sp;
    }

    /**
     * Releases the scroll view and clears its reference.
     */
    public void onDestory() {
        if (hsv_cate != null) {
            hsv_cate.onDestory();
            hsv_cate = null;
        }
    }
}
