/*
 * Inflates the v_ac_bot layout into this frame and keeps its et_bot_input text view. onDestory()
 * passes that view to ViewUtils.empty.
 */
package com.jalvadex.app.mrjx.view.comment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.util.view.ViewUtils;

public class ABottomView extends FrameLayout {


    private TextView et_bot_input;

    public ABottomView(Context context) {
        this(context, null);
    }

    public ABottomView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ABottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context);
    }

    private void init(Context context) {
        // With attachToRoot true, this frame becomes the parent, so the findViewById below can
        // reach the inflated child.
        LayoutInflater.from(context).inflate(R.layout.v_ac_bot, this, true);
        et_bot_input = findViewById(R.id.et_bot_input);
    }


    /**
     * 销毁内存泄漏
     */
    public void onDestory() {
        ViewUtils.empty(et_bot_input);
    }
}
