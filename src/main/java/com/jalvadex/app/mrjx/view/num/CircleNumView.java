/*
 * Draws a text string inside a circular outline. The constructor inflates the layout and fills the
 * fields from XML attributes or from code defaults. initUI then sizes the circle and styles the
 * text with spans. Each public setter stores one value and pushes it straight to the inflated
 * views; none of them rebuilds the spans.
 */
package com.jalvadex.app.mrjx.view.num;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jalvadex.anychat.view.RoundFrameLayout;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.util.font.FakeBoldSpan;
import com.jalvadex.app.mrjx.util.font.FontManager;
import com.jalvadex.commonutils.UIUtils;

public class CircleNumView extends FrameLayout {

    private RoundFrameLayout v_circle_num;
    private TextView tv_circle_num;

    /**
     * Used as both the circle's width and height, so it acts as a diameter; the corner radius is
     * half of it.
     */
    private int mCircleRadius;
    private int mCircleColor;
    private int mTxtSize;
    private int mTxtColor;
    private String mTxt;
    /**
     * Passed to FakeBoldSpan.createSpan; in orignalTxt, 1 picks the medium helper, 2 the bold one,
     * and anything else plain text. Defaults to 1.
     */
    private int mFakeSpanType;

    public CircleNumView(Context context) {
        this(context, null);
    }

    public CircleNumView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleNumView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.v_circle_num, this, true);
        v_circle_num = findViewById(R.id.v_circle_num);
        tv_circle_num = findViewById(R.id.tv_circle_num);
        initAttr(context, attrs, defStyleAttr);
        initUI();
    }

    private void initUI() {
        ViewGroup.LayoutParams params = v_circle_num.getLayoutParams();
        params.width = mCircleRadius;
        params.height = mCircleRadius;
        v_circle_num.setLayoutParams(params);

        // Integer halving: a size of 41px gives a corner radius of 20px.
        v_circle_num.getDelegate().setCornerRadius(mCircleRadius / 2);
        v_circle_num.getDelegate().setStrokeColor(mCircleColor);
        spanTxt();
    }

    /**
     * Colour, pixel size and weight all come from spans over the whole string, so they override
     * the TextView's own colour and size while this text is shown; the colour is fixed to white,
     * not mTxtColor.
     */
    private void spanTxt() {
        if (tv_circle_num == null) return;
        Spannable spannable = new SpannableString(mTxt);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.WHITE);
        // INCLUSIVE_INCLUSIVE extends the colour to text inserted at either end; the two spans
        // below use INCLUSIVE_EXCLUSIVE and extend only at the start.
        spannable.setSpan(foregroundColorSpan, 0, spannable.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(mTxtSize);
        spannable.setSpan(absoluteSizeSpan, 0, spannable.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannable.setSpan(FakeBoldSpan.createSpan(mFakeSpanType), 0, spannable.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tv_circle_num.setText(spannable);
    }

    /**
     * Styles the TextView directly instead of with spans, taking colour and size from the fields
     * and the weight from mFakeSpanType.
     */
    private void orignalTxt() {
        if (tv_circle_num == null) return;
        tv_circle_num.setTextColor(mTxtColor);
        tv_circle_num.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTxtSize);
        if (mFakeSpanType == 1) {
            FontManager.mediumFont(tv_circle_num, mTxt);
        } else if (mFakeSpanType == 2) {
            FontManager.blodFont(tv_circle_num, mTxt);
        } else {
            tv_circle_num.setText(mTxt);
        }
    }

    /**
     * Repeats the sizing from initUI, so a runtime change keeps width, height and corner radius in
     * step.
     */
    public void setRadius(int mCircleRadius) {
        this.mCircleRadius = mCircleRadius;
        if (v_circle_num != null) {
            ViewGroup.LayoutParams params = v_circle_num.getLayoutParams();
            params.width = this.mCircleRadius;
            params.height = this.mCircleRadius;
            v_circle_num.setLayoutParams(params);
            v_circle_num.getDelegate().setCornerRadius(this.mCircleRadius / 2);
        }
    }

    public void setCircleColor(int mCircleColor) {
        this.mCircleColor = mCircleColor;
        if (v_circle_num != null) {
            v_circle_num.getDelegate().setStrokeColor(this.mCircleColor);
        }
    }

    /**
     * Sets the TextView size in pixels; while the spanned text from construction is shown, its
     * AbsoluteSizeSpan still decides the drawn size.
     */
    public void setTxtSize(int mTxtSize) {
        this.mTxtSize = mTxtSize;
        if (tv_circle_num != null) {
            tv_circle_num.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.mTxtSize);
        }
    }

    public void setTxtColor(int mTxtColor) {
        this.mTxtColor = mTxtColor;
        if (tv_circle_num != null) {
            tv_circle_num.setTextColor(mTxtColor);
        }
    }

    /**
     * A null or empty value becomes "". The plain String replaces the spanned text, so from here
     * on the TextView's own colour and size apply.
     */
    public void setTxt(String txt) {
        mTxt = txt;
        if (TextUtils.isEmpty(mTxt)) {
            mTxt = "";
        }
        if (tv_circle_num != null) {
            tv_circle_num.setText(mTxt);
        }
    }

    /**
     * Without attrs, every field gets a fixed default; with attrs, each value falls back to the
     * same default when its attribute is missing. Values come from two styleables, CircleNumView
     * and MedTextView, and each TypedArray is recycled after reading.
     */
    private void initAttr(Context context, AttributeSet attrs, int defStyleAttr) {
        if (attrs == null) {
            mCircleRadius = UIUtils.getDimenPixel(R.dimen.qb_px_20);
            mCircleColor = UIUtils.getColor(R.color.white);

            mTxtSize = UIUtils.getDimenPixel(R.dimen.qb_px_10);
            mTxtColor = UIUtils.getColor(R.color.white);
            mTxt = "";
            mFakeSpanType = 1;
        } else {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CircleNumView);
            if (typedArray != null) {
                mCircleRadius = typedArray.getDimensionPixelSize(R.styleable.CircleNumView_cn_circle_radius, UIUtils.getDimenPixel(R.dimen.qb_px_20));
                mCircleColor = typedArray.getColor(R.styleable.CircleNumView_cn_circle_color, UIUtils.getColor(R.color.white));


                mTxtSize = typedArray.getDimensionPixelSize(R.styleable.CircleNumView_cn_txt_size, UIUtils.getDimenPixel(R.dimen.qb_px_10));
                mTxtColor = typedArray.getColor(R.styleable.CircleNumView_cn_txt_color, UIUtils.getColor(R.color.white));

                mTxt = typedArray.getString(R.styleable.CircleNumView_cn_txt_value);
                // getString gives null for an absent attribute; normalising to "" keeps spanTxt
                // from building a SpannableString from null.
                if (TextUtils.isEmpty(mTxt)) {
                    mTxt = "";
                }
                typedArray.recycle();
            }

            typedArray = context.obtainStyledAttributes(attrs, R.styleable.MedTextView);
            if (typedArray != null) {
                mFakeSpanType = typedArray.getInt(R.styleable.MedTextView_fontstyle, 1);
                typedArray.recycle();
            }

        }
    }


    public void onDestory() {

    }

}
