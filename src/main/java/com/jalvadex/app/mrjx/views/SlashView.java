/*
 * Custom view that draws one anti-aliased diagonal line, 1dp wide, in the split colour from its
 * top-right corner to its bottom-left corner, using the size recorded in onSizeChanged.
 */
package com.jalvadex.app.mrjx.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import androidx.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.commonutils.UIUtils;

public class SlashView extends View {

    private Paint mPaint;
    /**
     * Both are zero until onSizeChanged runs, so a draw before layout collapses the line to the
     * origin.
     */
    private int mHeight;
    private int mWidth;

    public SlashView(Context context) {
        this(context,null);
    }

    public SlashView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public SlashView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        /* 设置paint的style为FILL_AND_STROKE */
        mPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        // 设置paint的颜色
        mPaint.setColor(UIUtils.getColor(R.color.jt_split));
        // 设置paint的外框宽度
        mPaint.setStrokeWidth(UIUtils.dip2Px(1));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 从右上角到左下角画斜线
        canvas.drawLine(mWidth, 0, 0, mHeight, mPaint);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mWidth = w;
        mHeight = h;
    }
}
