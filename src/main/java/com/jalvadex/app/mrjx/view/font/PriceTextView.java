/*
 * Text view that draws its text as usual and then paints a thin horizontal line across its middle,
 * giving prices a struck-through look. All constructors chain to the three-argument one, which
 * prepares one reusable paint before any drawing happens.
 */
package com.jalvadex.app.mrjx.view.font;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.commonutils.UIUtils;

public class PriceTextView extends AppCompatTextView {
    public PriceTextView(Context context) {
        this(context, null);
    }

    public PriceTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PriceTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttr(context, attrs);
        init();
    }

    private void initAttr(Context context, AttributeSet attrs) {
    }

    private Paint mPaint;

    private void init() {
        if (null == mPaint) {
            mPaint = new Paint();
        }
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setAntiAlias(true);
        mPaint.setColor(UIUtils.getColor(R.color.alpha_20_black));
        mPaint.setStrokeWidth(UIUtils.getDimenPixel(R.dimen.qb_px_2));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        // The line stops short of the right compound padding, so it spans the text but not a right
        // drawable. For example, width 200 with padding 40 ends the line at x 160. It sits qb_px_1
        // above half the height.
        int drawablePadding = getCompoundPaddingRight();
        int lrHeight = height / 2;
        int culWid = width -drawablePadding;
        canvas.drawLine(0, lrHeight - UIUtils.getDimenPixel(R.dimen.qb_px_1), culWid, lrHeight - UIUtils.getDimenPixel(R.dimen.qb_px_1), mPaint);
    }
}
