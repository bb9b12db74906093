/*
 * Text view with the numeric font that animates a number counting up from zero to a target,
 * rewriting its own text on every frame. Whole numbers run for 100 ms and are shown through
 * NumUtils.kFormat. Decimals run for 150 ms through NumFormatUtils.pointUP with 2. Each new call
 * cancels the previous animator, so only one runs at a time.
 */
package com.jalvadex.app.mrjx.view.font;

import android.animation.FloatEvaluator;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;

import androidx.appcompat.widget.AppCompatTextView;

import com.jalvadex.app.mrjx.util.NumFormatUtils;
import com.jalvadex.app.mrjx.util.NumUtils;
import com.jalvadex.app.mrjx.util.font.FontManager;

import java.math.BigDecimal;

public class IncreaseTextView extends AppCompatTextView {

    public IncreaseTextView(Context context) {
        this(context, null);
    }

    public IncreaseTextView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public IncreaseTextView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        init();
    }

    private void init() {
        FontManager.setNumFont(this);
    }

    /**
     * Current count-up animation, cancelled and replaced by each num call.
     */
    ValueAnimator mValueAnimator;

    /**
     * k格式化
     */
    public void num(long number) {
        if (mValueAnimator != null) {
            mValueAnimator.cancel();
            mValueAnimator = null;
        }

        // The animated value itself is unused, because the evaluator writes the text as a side
        // effect. For number 2000 at fraction 0.5 it shows kFormat(1000).
        mValueAnimator = ValueAnimator.ofObject(new TextViewEvaluator(), 0, number);
        mValueAnimator.setDuration(100);
        mValueAnimator.setInterpolator(new LinearInterpolator());
        mValueAnimator.start();
    }

    public void num(double price) {
        // Goes through the decimal string of the double before narrowing to float.
        BigDecimal priceBig = new BigDecimal("" + price);
        num(priceBig.floatValue());
    }


    public void num(float price) {
        String priceStr = NumFormatUtils.pointUP(2, price);
        String priceCurStr = getText().toString();
        // Skips the animation when the text already shows the formatted target, so repeated calls
        // with the same price do not restart from zero.
        if (!TextUtils.isEmpty(priceCurStr)&&TextUtils.equals(priceCurStr, priceStr)) {
            return;
        }
        if (mValueAnimator != null) {
            mValueAnimator.cancel();
            mValueAnimator = null;
        }

        mValueAnimator = ValueAnimator.ofObject(new IncreaseFloatEvaluator(), 0, price);
        mValueAnimator.setDuration(150);
        mValueAnimator.setInterpolator(new LinearInterpolator());
        mValueAnimator.start();
    }

    class IncreaseFloatEvaluator extends FloatEvaluator {

        @Override
        public Float evaluate(float percentage, Number startValue, Number endValue) {
            // The start value is ignored, so the count always begins at 0; for price 12.5 at 0.4
            // the text is pointUP(2, 5.0). At the final frame the exact end value is formatted
            // instead of the product.
            float result = endValue.floatValue() * percentage;
            if (percentage >= 1) {
                String resultStr = NumFormatUtils.pointUP(2,endValue.floatValue());
                setText(resultStr);
            } else {
                String resultStr = NumFormatUtils.pointUP(2,result);
                setText(resultStr);
            }
            return result;
        }
    }

    class TextViewEvaluator implements TypeEvaluator {
        @Override
        public Object evaluate(float fraction, Object startValue, Object endValue) {
            // endValue arrives as the Long passed to ofObject, so the unboxing cast holds. The
            // fraction is returned, not the computed count.
            long result = (long) ((long) endValue * fraction);
            String resultStr = NumUtils.kFormat(result);
            setText(resultStr);
            return fraction;
        }
    }
}
