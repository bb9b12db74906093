/*
 * Shows a topic title and hides its container whenever the given text is empty.
 */
package com.jalvadex.app.mrjx.view.ztc;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.util.view.ViewUtils;
import com.jalvadex.app.mrjx.view.font.MedTextView;

public class BHZTCTitleView extends FrameLayout {
    private View v_topic;
    private MedTextView tv_topic;

    public BHZTCTitleView(@NonNull Context context) {
        this(context, null);
    }

    public BHZTCTitleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BHZTCTitleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.v_bhztc_title, this, true);
        v_topic = findViewById(R.id.v_topic);
        tv_topic = findViewById(R.id.tv_topic);
    }

    /**
     * Null or empty text hides only v_topic, and tv_topic keeps its previous text while hidden.
     * Non-empty text is set first and then the container is made visible, so the title never shows
     * stale text.
     */
    public void setText(String text) {
        if (!TextUtils.isEmpty(text)) {
            tv_topic.setText(text);
            ViewUtils.visibleStatus(v_topic, View.VISIBLE);
        } else {
            ViewUtils.visibleStatus(v_topic, View.GONE);
        }
    }
}
