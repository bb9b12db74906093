// Replacement for the Album library com.yanzhenjie.album (the served 2.1.3 is built on android.support): the round selection mark of a grid item, showing the selection number.
package com.yanzhenjie.album.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

/** Unchecked: an empty ring. Checked: a filled circle with the number given to setCheckedCount. */
public class CheckTextView extends TextView {

    private boolean mChecked;
    private final GradientDrawable mBackground = new GradientDrawable();

    public CheckTextView(Context context) {
        this(context, null);
    }

    public CheckTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        mBackground.setShape(GradientDrawable.OVAL);
        setBackground(mBackground);
        setChecked(false);
    }

    public boolean isChecked() {
        return mChecked;
    }

    public void setChecked(boolean checked) {
        mChecked = checked;
        int stroke = (int) (1.5f * getResources().getDisplayMetrics().density);
        mBackground.setStroke(stroke, Color.WHITE);
        mBackground.setColor(checked ? 0xff1aad19 : 0x33000000);
        if (!checked) {
            setText("");
        }
    }

    /** Sets the state and, when checked, shows {@code count}. */
    public void setCheckedCount(int count, boolean checked) {
        setChecked(checked);
        setText(checked ? String.valueOf(count) : "");
    }
}
