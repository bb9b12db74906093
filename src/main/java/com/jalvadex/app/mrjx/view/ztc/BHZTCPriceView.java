/*
 * Displays a price and a coupon-style icon for either a Goods or a TBGoods, with initSKU choosing
 * the branch by the argument's runtime type.
 */
package com.jalvadex.app.mrjx.view.ztc;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.bean.enums.FontType;
import com.jalvadex.app.mrjx.bean.svo.Goods;
import com.jalvadex.app.mrjx.bean.svo.TBGoods;
import com.jalvadex.app.mrjx.view.font.OPLinearLayout;
import com.jalvadex.commonutils.UIUtils;

public class BHZTCPriceView extends FrameLayout {

    private ImageView iv_ztc_coupon;
    private OPLinearLayout v_ztc_nprice;

    public BHZTCPriceView(@NonNull Context context) {
        this(context, null);
    }

    public BHZTCPriceView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BHZTCPriceView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.v_bhztc_price, this, true);
        iv_ztc_coupon = findViewById(R.id.iv_ztc_coupon);
        v_ztc_nprice = findViewById(R.id.v_ztc_nprice);
    }

    /**
     * Both branches draw the price in red at size 10 with the medium font. Any other type, or
     * null, changes nothing but still requests layout.
     */
    public <T> void initSKU(T t) {
        if (t instanceof Goods) {
            Goods goods = (Goods) t;
            v_ztc_nprice.setPrice(goods.price, UIUtils.getColor(R.color.red), 10, FontType.MEDIUM, false, false);
            // Goods shows msj_home when isSeckill() is true and qhj_home otherwise, while TBGoods
            // always shows qhj_home.
            iv_ztc_coupon.setImageResource(goods.isSeckill() ? R.drawable.msj_home : R.drawable.qhj_home);
        } else if (t instanceof TBGoods){
            TBGoods goods = (TBGoods) t;
            v_ztc_nprice.setPrice(goods.price, UIUtils.getColor(R.color.red), 10, FontType.MEDIUM, false, false);
            iv_ztc_coupon.setImageResource(R.drawable.qhj_home);
        }
        v_ztc_nprice.requestLayout();
    }
}
