package com.jalvadex.app.mrjx.view.permisson;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 电话权限的开启说明: 一行提示 + 设置步骤
 */
public class PhoneRuleView extends LinearLayout {

    private static final String[] STEPS = {
            "1. 点击下方\u201c去设置\u201d, 进入应用详情",
            "2. 选择\u201c权限管理\u201d",
            "3. 开启\u201c电话\u201d权限后返回"
    };

    private final TextView mHint;

    public PhoneRuleView(Context context) {
        this(context, null);
    }

    public PhoneRuleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhoneRuleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        mHint = text(context, 15, 0xFF333333);
        addView(mHint);
        for (String step : STEPS) {
            TextView tv = text(context, 14, 0xFF666666);
            tv.setText(step);
            addView(tv);
        }
    }

    private TextView text(Context context, int sp, int color) {
        TextView tv = new TextView(context);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        tv.setTextColor(color);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4,
                context.getResources().getDisplayMetrics());
        tv.setPadding(0, pad, 0, pad);
        return tv;
    }

    public void setHint(String hint) {
        mHint.setText(hint);
    }
}
