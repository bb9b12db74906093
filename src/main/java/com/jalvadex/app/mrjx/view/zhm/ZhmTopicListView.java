/*
 * Shows a horizontally scrolling row of up to five topic thumbnails, plus an optional total count.
 * init hides the whole view for an empty list, otherwise it rebuilds the row from scratch. Each
 * thumbnail is a ZhmTopicView tagged with its topic. A click on any thumbnail opens the same list
 * screen for the given article id. onDestory releases the scroll view, and after it the field is
 * null.
 */
package com.jalvadex.app.mrjx.view.zhm;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.bean.svo.Shaidan;
import com.jalvadex.app.mrjx.ui.shaidan.act.ShaidanNewListActivity;
import com.jalvadex.app.mrjx.util.view.ViewUtils;
import com.jalvadex.app.mrjx.view.font.MedTextView;
import com.jalvadex.app.mrjx.view.scrollview.CateHorizontalScrollView;
import com.jalvadex.commonutils.UIUtils;

import java.util.List;

public class ZhmTopicListView extends FrameLayout {
    private CateHorizontalScrollView hsv_zhm_topics;
    private LinearLayout ll_zhm_topics;
    private View v_zhm_topic_count;
    private MedTextView tv_zhm_topic_count;

    public ZhmTopicListView(Context context) {
        this(context, null);
    }

    public ZhmTopicListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZhmTopicListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.v_zhm_topiclist, this, true);
        hsv_zhm_topics = findViewById(R.id.hsv_zhm_topics);
        ll_zhm_topics = findViewById(R.id.ll_zhm_topics);
        v_zhm_topic_count = findViewById(R.id.v_zhm_topic_count);
        tv_zhm_topic_count = findViewById(R.id.tv_zhm_topic_count);
        // overScroll is enabled once on the scroll view when the view is built.
        hsv_zhm_topics.overScroll();
    }

    public void init(List<Shaidan> topics, int topicCount, Long articleId) {
        if (topics == null || topics.isEmpty()) {
            setVisibility(View.GONE);
            return;
        }
        setVisibility(View.VISIBLE);
        // Old thumbnails are removed before rebuilding, so repeated init calls on a recycled view
        // do not duplicate them.
        ll_zhm_topics.removeAllViews();
        ll_zhm_topics.setGravity(Gravity.CENTER_VERTICAL);
        if (topics == null) return;
        // At most five thumbnails are added, and null entries are skipped because createChildView
        // returns null for them.
        for (int i = 0; i < Math.min(5, topics.size()); i++) {
            View view = createChildView(i, topics.get(i));
            if (view != null) {
                view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The context is cast to Activity, so this view must live in an Activity
                        // context or the click throws ClassCastException. articleId is captured
                        // here, and each thumbnail opens the same screen.
                        ShaidanNewListActivity.startAction((Activity) getContext(), articleId);
                    }
                });
                ll_zhm_topics.addView(view);
            }
        }
        ll_zhm_topics.requestLayout();
        // A positive count is shown in full-width parentheses; zero or a negative count hides the
        // count area.
        if (topicCount > 0) {
            ViewUtils.visibleStatus(v_zhm_topic_count, View.VISIBLE);
            tv_zhm_topic_count.setText("（" + topicCount + "）");
        } else {
            ViewUtils.visibleStatus(v_zhm_topic_count, View.GONE);
        }

    }

    private View createChildView(int position, Shaidan topic) {
        if (topic == null) return null;
        ZhmTopicView imageView = new ZhmTopicView(getContext());
        // Each thumbnail is a fixed qb_px_48 square, vertically centred, with a qb_px_10 left gap
        // before every item, the first one included.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(UIUtils.getDimenPixel(R.dimen.qb_px_48), UIUtils.getDimenPixel(R.dimen.qb_px_48));
        imageView.setImg(topic.skuImg());
        params.gravity = Gravity.CENTER_VERTICAL;
        params.leftMargin = UIUtils.getDimenPixel(R.dimen.qb_px_10);
        imageView.setLayoutParams(params);
        imageView.setTag(topic);
        return imageView;
    }

    /**
     * The scroll view's onDestory runs once and the field is then nulled, so a second call skips
     * it. The click listener on this view is also cleared.
     */
    public void onDestory() {
        if (hsv_zhm_topics != null) {
            hsv_zhm_topics.onDestory();
            hsv_zhm_topics = null;
        }
        setOnClickListener(null);
    }
}
