/*
 * Price row for the subsidy use panel: a point amount next to a yuan label. setPrice sets the text
 * and offsets it from a right-hand element using a width supplied by the caller, and yuan passes a
 * FontType to the yuan label's setScale.
 */
package com.jalvadex.app.mrjx.view.sidy;

import android.content.Context;
import android.text.Spannable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.bean.enums.FontType;
import com.jalvadex.app.mrjx.view.font.MedTextView;

public class SidyUsePointView extends FrameLayout {

    private TextView    tv_use_point;
    private MedTextView tv_use_yuan;

    public SidyUsePointView(Context context) {
        this(context, null);
    }

    public SidyUsePointView(Context context,
                            AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SidyUsePointView(Context context,
                            AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Inflates the row and finds both text views.
     */
    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.v_sidy_use_point, this, true);
        tv_use_point = findViewById(R.id.tv_use_point);
        tv_use_yuan = findViewById(R.id.tv_use_yuan);

    }

    /**
     * Does nothing if the point text view was not found in the layout.
     */
    public void setPrice(Spannable priceText, int rightTextWidth, int rightTextTrimW) {
        if (tv_use_point == null) {
            return;
        }
        tv_use_point.setText(priceText);

        // The cast requires the point text view's parent to be a LinearLayout, or a
        // ClassCastException is thrown here.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tv_use_point.getLayoutParams();
        lp.gravity = Gravity.CENTER_VERTICAL;
        // The right margin is the right text's width minus its trim. For example, 40 − 12 gives a
        // 28 px gap. A trim larger than the width makes the margin negative.
        lp.rightMargin = rightTextWidth - rightTextTrimW;
        tv_use_point.setLayoutParams(lp);
    }

    /**
     * A null font leaves the current scale unchanged.
     */
    public void yuan(FontType font) {
        if (font != null) {
            tv_use_yuan.setScale(font);
        }
    }

    public void onDestory() {

    }
}
