/*
 * Coupon card inflated from v_coupon_me. initUI fills the image, amount, title and date from a
 * UserCoupon and installs a click listener that turns the coupon's buyLink and sku ids into a
 * LinkResult for JDCaller. onDestory removes that listener and calls JDCaller's static onDestory.
 */
package com.jalvadex.app.mrjx.view;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.nineoldandroids.animation.ValueAnimator;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.bean.vo.LinkResult;
import com.jalvadex.app.mrjx.bean.vo.UserCoupon;
import com.jalvadex.app.mrjx.ui.jd.JDCaller;
import com.jalvadex.app.mrjx.util.SkuImgUtils;

public class MimeCouponView extends FrameLayout {

    private ValueAnimator mValueAnimator;
    private ImageView iv_coupon_img;
    private TextView tv_coupon_lj, tv_coupon_title, tv_coupon_date;

    public MimeCouponView(Context context) {
        this(context, null);
    }

    public MimeCouponView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MimeCouponView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.v_coupon_me, this, true);
        iv_coupon_img = findViewById(R.id.iv_coupon_img);
        tv_coupon_lj = findViewById(R.id.tv_coupon_lj);
        tv_coupon_title = findViewById(R.id.tv_coupon_title);
        tv_coupon_date = findViewById(R.id.tv_coupon_date);
    }

    public void initUI(final UserCoupon userCoupon) {
        if (userCoupon == null) {
            return;
        }
        SkuImgUtils.display(iv_coupon_img, userCoupon.sku);
        // The float discount is truncated toward zero, so 12.9 shows as 12 plus the fixed suffix;
        // a discount of zero or less leaves the old text.
        if (userCoupon.discount > 0) {
            tv_coupon_lj.setText(Float.valueOf(userCoupon.discount).intValue() + "元礼金券");
        }
        // Title and date are written only when present, so a reused card keeps its earlier text
        // for any missing field.
        if (userCoupon.sku != null) {
            if (!TextUtils.isEmpty(userCoupon.sku.title)) {
                tv_coupon_title.setText(userCoupon.sku.title);
            }
            if (!TextUtils.isEmpty(userCoupon.userDate)) {
                tv_coupon_date.setText(userCoupon.userDate);
            }
        }
        // Each initUI call replaces the listener, which captures this coupon; a click on a coupon
        // without a buyLink does nothing.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userCoupon == null || TextUtils.isEmpty(userCoupon.buyLink)) {
                    return;
                }
                LinkResult lr = new LinkResult();
                lr.code = "0";
                lr.link = userCoupon.buyLink;
                if (userCoupon.sku != null) {
                    lr.skuId = userCoupon.sku.skuId;
                    lr.sku = userCoupon.sku.sku;
                }
                // The context is cast to Activity, so the card must be hosted in one. The code is
                // fixed at "0", and the sku fields stay unset when sku is null.
                JDCaller.getInstance().startJD((Activity) getContext(), lr, null);
            }
        });
    }

    public void onDestory() {
        setOnClickListener(null);
        JDCaller.onDestory();
    }
}
