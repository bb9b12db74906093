/*
 * Shows one date entry as a week label and a month label, plus a marker view. The layout is
 * inflated and its views are looked up once, in the constructor. showUI then switches between a
 * selected look (marker visible, both labels red) and an unselected look (marker gone, both labels
 * white).
 */
package com.jalvadex.app.mrjx.view.notice;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.bean.svo.NoticeDate;
import com.jalvadex.app.mrjx.util.font.FontManager;
import com.jalvadex.app.mrjx.util.view.ViewUtils;
import com.jalvadex.commonutils.UIUtils;

public class NoticeItemDateView extends FrameLayout {

    private View iv_item_date;
    private TextView tv_item_date_week;
    private TextView tv_item_date_month;

    public NoticeItemDateView(Context context) {
        this(context, null);
    }

    public NoticeItemDateView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NoticeItemDateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(context).inflate(R.layout.v_notice_item_date, this, true);
        iv_item_date = findViewById(R.id.iv_item_date);
        tv_item_date_week = findViewById(R.id.tv_item_date_week);
        tv_item_date_month = findViewById(R.id.tv_item_date_month);

        // Set once here, so the number font stays in effect for every later month text set by
        // showUI.
        FontManager.setNumFont(tv_item_date_month);
    }

    public void showUI(NoticeDate noticeDate) {
        // A null entry leaves the current colours, marker and texts unchanged.
        if (noticeDate == null) return;
        if (noticeDate.isSelect()) {
            ViewUtils.visibleStatus(iv_item_date, VISIBLE);
            tv_item_date_week.setTextColor(UIUtils.getColor(R.color.red));
            tv_item_date_month.setTextColor(UIUtils.getColor(R.color.red));
        } else {
            ViewUtils.visibleStatus(iv_item_date, GONE);
            tv_item_date_week.setTextColor(Color.WHITE);
            tv_item_date_month.setTextColor(Color.WHITE);
        }
        // Empty week or month values skip setText, so a view shown twice keeps the earlier label
        // rather than going blank.
        if (!TextUtils.isEmpty(noticeDate.getWeek())) {
            tv_item_date_week.setText(noticeDate.getWeek());
        }
        if (!TextUtils.isEmpty(noticeDate.getMonth())) {
            tv_item_date_month.setText(noticeDate.getMonth());
        }
    }

    public void onDestory() {

    }
}
