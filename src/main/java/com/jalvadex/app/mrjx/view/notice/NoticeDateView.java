/*
 * Fills a container with one date item per NoticeDate entry. init hides the whole view for a null
 * or empty list. Otherwise it clears the container and builds each child through createChildView,
 * which sizes the child to wrap content and hands the entry to the child's showUI. It then adds
 * the children in list order.
 */
package com.jalvadex.app.mrjx.view.notice;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.bean.svo.NoticeDate;

import java.util.List;

public class NoticeDateView extends FrameLayout {

    private LinearLayout ll_notice_date;

    public NoticeDateView(Context context) {
        this(context, null);
    }

    public NoticeDateView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NoticeDateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.v_notice_date, this, true);
        ll_notice_date = findViewById(R.id.ll_notice_date);
    }


    public void init(List<NoticeDate> noticeDateList) {
        // The early return also skips removeAllViews, so items from an earlier call stay attached,
        // hidden along with this view.
        if (noticeDateList == null || noticeDateList.isEmpty()) {
            this.setVisibility(GONE);
            return;
        }
        this.setVisibility(VISIBLE);
        // Clearing first lets init be called again with a new list; without it each call would
        // append another full set of items.
        ll_notice_date.removeAllViews();
        ll_notice_date.setGravity(Gravity.CENTER_VERTICAL);
        for (int i = 0; i < noticeDateList.size(); i++) {
            NoticeItemDateView child = createChildView(noticeDateList.get(i));
            if (child != null) {
                ll_notice_date.addView(child);
            }
        }
        ll_notice_date.requestLayout();
    }

    /**
     * Builds a fresh item for every entry, so no child view is reused between calls to init.
     */
    private NoticeItemDateView createChildView(NoticeDate noticeDate) {
        NoticeItemDateView itemDateView = new NoticeItemDateView(getContext());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.TOP;
        itemDateView.setLayoutParams(params);
        itemDateView.showUI(noticeDate);
        return itemDateView;
    }

    public void onDestory() {

    }
}
