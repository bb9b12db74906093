/*
 * Shows a coupon amount read from an XML attribute, and when the coupon item is tapped it shows a
 * short toast that includes that amount. The constructor inflates the layout, reads the value, and
 * then attaches the click listener. onDestory hands the coupon view to ViewUtils.empty.
 */
package com.jalvadex.app.mrjx.view.guide;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.util.view.ViewUtils;
import com.jalvadex.commonutils.ToastUtil;

public class NewGiftQuansView extends LinearLayout {

    private TextView tv_quan_value;
    private int mValue;
    private View v_newgift_coupon;

    public NewGiftQuansView(Context context) {
        this(context, null);
    }

    public NewGiftQuansView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewGiftQuansView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.v_newgift_quans, this, true);
        tv_quan_value = findViewById(R.id.tv_quan_value);
        v_newgift_coupon = findViewById(R.id.v_newgift_coupon_item);
        initAttr(context, attrs);
        initListener();
    }

    private void initListener() {
        if (v_newgift_coupon != null) {
            v_newgift_coupon.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // mValue is read when the click happens, so the toast uses the value stored by
                    // initAttr.
                    ToastUtil.showShort("点击了" + mValue + "元券");
                }
            });
        }
    }


    private void initAttr(Context context, AttributeSet attrs) {
        // The amount comes from the MedTextView styleable's fontstyle entry, read as an integer
        // that defaults to 0 when absent, and is shown as plain digits.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.MedTextView);
        mValue = ta.getInt(R.styleable.MedTextView_fontstyle, 0);
        tv_quan_value.setText(String.valueOf(mValue));
        ta.recycle();
    }

    public void onDestory() {
        ViewUtils.empty(v_newgift_coupon);
    }
}
