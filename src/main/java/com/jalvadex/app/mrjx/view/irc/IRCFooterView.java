/*
 * A list footer that inflates a layout holding one text label and lets callers set the label's
 * text and color. Null or empty text falls back to a fixed end-of-list label.
 */
package com.jalvadex.app.mrjx.view.irc;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvadex.app.mrjx.R;

public class IRCFooterView extends FrameLayout {

    private final TextView tv_end_desc;

    public IRCFooterView(@NonNull Context context) {
        this(context, null);
    }

    public IRCFooterView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IRCFooterView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.v_irc_footer, this, true);
        // The layout is inflated with attachToRoot true, so the label is a child of this frame and
        // can be found here.
        tv_end_desc = findViewById(R.id.tv_end_desc);
    }

    public void setText(String text) {
        // TextUtils.isEmpty treats null and "" alike, so both show the default "- 到底了 -" label.
        if (TextUtils.isEmpty(text)) {
            tv_end_desc.setText("- 到底了 -");
        } else {
            tv_end_desc.setText(text);
        }
    }

    public void setTextColor(int color) {
        if (tv_end_desc != null) {
            tv_end_desc.setTextColor(color);
        }
    }
}
