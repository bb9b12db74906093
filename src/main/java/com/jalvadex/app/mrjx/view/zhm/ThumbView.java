/*
 * Like badge that shows a thumb icon and an optional count. likeUI sets the count text and
 * visibility first, then the icon and text color for the liked state.
 */
package com.jalvadex.app.mrjx.view.zhm;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.util.view.ViewUtils;
import com.jalvadex.commonutils.UIUtils;

/**
 * 点赞
 */
public class ThumbView extends FrameLayout {

    private ImageView iv_thumb_num;
    private TextView tv_thumb_num;

    public ThumbView(Context context) {
        this(context, null);
    }

    public ThumbView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ThumbView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.v_thumb, this, true);

        iv_thumb_num = findViewById(R.id.iv_thumb_num);
        tv_thumb_num = findViewById(R.id.tv_thumb_num);
    }

    /**
     * A count of zero or less hides the label; 1 to 999 is shown as is and anything larger is
     * capped, so 42 shows 42 and 1200 shows 999+.
     */
    private void likeCount(int count) {
        // If the layout has no such label, neither visibility nor text is touched.
        if (tv_thumb_num == null) {
            return;
        }
        if (count > 0) {
            ViewUtils.visibleStatus(tv_thumb_num, View.VISIBLE);
            if (count <= 999) {
                tv_thumb_num.setText(String.valueOf(count));
            } else {
                tv_thumb_num.setText("999+");
            }
        } else {
            ViewUtils.visibleStatus(tv_thumb_num, View.GONE);
        }
    }

    private void likeImg(boolean isLike) {
        if (iv_thumb_num != null) {
            iv_thumb_num.setImageResource(isLike ? R.drawable.zhm_liked : R.drawable.zhm_like);
        }

        if (tv_thumb_num != null) {
            // The color follows the like state even while the label is hidden, so it is already
            // right when a later count shows it.
            tv_thumb_num.setTextColor(UIUtils.getColor(isLike ? R.color.red : R.color.mid_gray));
        }
    }

    public void likeUI(boolean isLike, int likeCount) {
        likeCount(likeCount);
        likeImg(isLike);
    }

    public void onDestory() {
    }
}
