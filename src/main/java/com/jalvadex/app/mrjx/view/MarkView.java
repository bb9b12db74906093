/*
 * Two-label badge for goods: left_mark always shows text, while right_mark is shown only for the
 * seckill combinations. init and initNotice read isJdSale and isSeckill through Goods.booleanValue
 * and pick one of four layouts, and initTB shows a name the caller supplies. Each path ends in
 * single, which hides right_mark, or in scecondJD, which shows it, so the same view can be rebound
 * between modes.
 */
package com.jalvadex.app.mrjx.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.bean.svo.Goods;
import com.jalvadex.commonutils.UIUtils;

public class MarkView extends FrameLayout {
    TextView left_mark, right_mark;

    public MarkView(Context context) {
        this(context, null);
    }

    public MarkView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MarkView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.v_mark, this, true);
        left_mark = findViewById(R.id.left_mark);
        right_mark = findViewById(R.id.right_mark);

    }

    public void initTB(String plateName) {
        single(plateName, R.drawable.sku_smark);
    }

    public void initTB(String plateName, int resId) {
        single(plateName, resId);
    }

    /**
     * A null goods gets the plain first label on sku_smark, the same as a goods with both flags
     * false.
     */
    public void init(Goods goods) {
        if (goods == null) {
            single("京东", R.drawable.sku_smark);
            return;
        }
        boolean isJdSale = goods.booleanValue(goods.isJdSale());
        boolean isSeckill = goods.booleanValue(goods.isSeckill());
        initUI(isJdSale, isSeckill, R.drawable.sku_lmark, R.drawable.sku_mark_second);
    }

    /**
     * Makes the same four-way choice as initUI, except that the single-label cases use
     * notice_smark; the seckill cases still use sku_lmark and sku_mark_second.
     */
    public void initNotice(Goods goods) {
        if (goods == null) {
            single("京东", R.drawable.notice_smark);
            return;
        }
        boolean isJdSale = goods.booleanValue(goods.isJdSale());
        boolean isSeckill = goods.booleanValue(goods.isSeckill());

        if (!isJdSale && !isSeckill) {
            single("京东", R.drawable.notice_smark);
        } else if (!isJdSale && isSeckill) {
            scecondJD("京东", "秒杀中", R.drawable.sku_lmark, R.drawable.sku_mark_second);
        } else if (isJdSale && !isSeckill) {
            single("京东自营", R.drawable.notice_smark);
        } else if (isJdSale && isSeckill) {
            scecondJD("自营", "秒杀中", R.drawable.sku_lmark, R.drawable.sku_mark_second);
        }
    }

    /**
     * Truth table on the two flags. Example: isJdSale true and isSeckill false give a single
     * longer label on sku_smark with right_mark hidden. Both true give the short label on the left
     * and the seckill text on the right in red.
     */
    private void initUI(boolean isJdSale, boolean isSeckill, int left, int right) {
        if (!isJdSale && !isSeckill) {
            single("京东", R.drawable.sku_smark);
        } else if (!isJdSale && isSeckill) {
            scecondJD("京东", "秒杀中", left, right);
        } else if (isJdSale && !isSeckill) {
            single("京东自营", R.drawable.sku_smark);
        } else if (isJdSale && isSeckill) {
            scecondJD("自营", "秒杀中", left, right);
        }
    }

    /**
     * Sets the background color and text color on both labels without touching visibility.
     * scecondJD later resets right_mark's text color to red, so call this after binding.
     */
    public void setBg(int bg, int color) {
        left_mark.setBackgroundResource(R.drawable.notice_smark);
        left_mark.setBackgroundColor(bg);
        left_mark.setTextColor(color);
        right_mark.setBackgroundResource(R.drawable.notice_smark);
        right_mark.setBackgroundColor(bg);
        right_mark.setTextColor(color);
    }

    public void setTxtColor(int color) {
        left_mark.setTextColor(color);
        right_mark.setTextColor(color);
    }

    /**
     * Hides right_mark, so any seckill label from an earlier binding disappears.
     */
    private void single(String tab, int resId) {
        left_mark.setBackgroundResource(resId);
        left_mark.setText(tab);
        right_mark.setVisibility(GONE);
    }

    /**
     * Puts both texts into left_mark, separated by one space, and hides right_mark.
     */
    private void twice(String left, String right, int resId) {
        left_mark.setBackgroundResource(resId);
        left_mark.setText(left + " " + right);
        right_mark.setVisibility(GONE);
    }

    private void scecondJD(String left, String right, int l, int r) {
        left_mark.setBackgroundResource(l);
        left_mark.setText(left);
        right_mark.setBackgroundResource(r);
        right_mark.setTextColor(UIUtils.getColor(R.color.red));
        right_mark.setText(right);
        right_mark.setVisibility(VISIBLE);
    }

}
