/*
 * Gift banner inflated from its own layout. Its description is built once in the constructor as a
 * styled string: a white lead-in, the maximum amount larger and in yellow, then a white suffix.
 */
package com.jalvadex.app.mrjx.view.guide;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.commonutils.UIUtils;

public class NewGift1View extends FrameLayout {

    public NewGift1View(Context context) {
        this(context, null);
    }

    public NewGift1View(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewGift1View(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.v_new_gift1, this, true);
        // maxPrice already holds its value here, because field initializers run right after
        // super() and before the rest of this constructor.
        initDesc(findViewById(R.id.v_gift1_desc));
    }

    private void initDesc(TextView tv) {
        if (null == tv){
            return;
        }

        // The span ranges are fixed offsets: 0 to 4 covers the four-character lead-in and 4 to 7
        // the amount. With "699" the text is 9 characters and splits into 0–4, 4–7 and 7–9.
        final Spannable span = new SpannableString("最高可达"+maxPrice+"元!");
        span.setSpan(new ForegroundColorSpan(UIUtils.getColor(R.color.white)), 0, 4, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        span.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_26)), 0, 4, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        span.setSpan(new ForegroundColorSpan(UIUtils.getColor(R.color.jd_newGiftYellow)), 4, 7, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        span.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_32)), 4, 7, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        span.setSpan(new ForegroundColorSpan(UIUtils.getColor(R.color.white)), 7, span.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        span.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_26)), 7, span.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        tv.setText(span);
    }

    /**
     * Must stay three characters long so the fixed span offsets in initDesc fall on the number.
     */
    private String maxPrice = "699";
    public void onDestory(){

    }
}
