/*
 * Fills the goods-detail bottom bar: a share icon and a buy area whose label offers gift money or
 * shows the estimated return. One init overload takes Goods and reads the shared coupon state in
 * LJManager. The other takes TBGoods and uses its coupons and estimated return point. Both attach
 * the caller's listener to the buy area and the share icon only if no listener is set yet, so the
 * first listener passed stays on later calls.
 */
package com.jalvadex.app.mrjx.view.detail;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.app.LJManager;
import com.jalvadex.app.mrjx.bean.svo.Goods;
import com.jalvadex.app.mrjx.bean.svo.TBGoods;
import com.jalvadex.app.mrjx.util.NumFormatUtils;

public class GDetailBottomView extends FrameLayout {

    private ImageView iv_share;
    private View v_buy;
    private TextView tv_buy;


    public GDetailBottomView(Context context) {
        this(context, null);
    }

    public GDetailBottomView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GDetailBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    /**
     * Inflates and binds only; the public init overloads fill in the label and listeners.
     */
    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.v_detail_bot, this, true);
        iv_share = findViewById(R.id.iv_share);
        v_buy = findViewById(R.id.v_buy);
        tv_buy = findViewById(R.id.tv_buy);
    }


    /**
     * 商品详情底部显示
     *
     * @param ljGoods 商品
     */
    public void init(Goods ljGoods, String localBacthColor, OnClickListener l) {
        // A null goods leaves both the label and the listeners as they were.
        if (ljGoods == null) {
            return;
        }

        // Only the first listener is kept; a different listener passed on a later call is ignored.
        if (!v_buy.hasOnClickListeners()) {
            v_buy.setOnClickListener(l);
        }

        if (!iv_share.hasOnClickListeners()) {
            iv_share.setOnClickListener(l);
        }

        String str = "";
        // With a user coupon that is neither used nor expired, the label offers gift money, with
        // the amount formatted by pointUP when discount is positive. In every other case,
        // including missing coupon detail, the label shows the estimated return from
        // ljGoods.estimatePoint.
        if (LJManager.ljCouponDetail != null && LJManager.ljCouponDetail.userCoupon != null) {
            if (!LJManager.isUse() && !LJManager.isExpire()) {
                if (LJManager.ljCouponDetail.discount > 0) {
                    str = "领取" + NumFormatUtils.pointUP(2, LJManager.ljCouponDetail.discount) + "元礼金";
                } else {
                    str = "领取礼金";
                }
            } else {
                str = "下单预估返" + NumFormatUtils.pointUP(2, ljGoods.estimatePoint) + "元";
            }
        } else {
            str = "下单预估返" + NumFormatUtils.pointUP(2, ljGoods.estimatePoint) + "元";
        }
        tv_buy.setText(str);
    }

    /**
     * 淘宝
     *
     * @param l
     */
    public void init(TBGoods goods, OnClickListener l) {
        if (goods == null) {
            return;
        }

        // Same first-listener-wins rule as the Goods overload.
        if (!v_buy.hasOnClickListeners()) {
            v_buy.setOnClickListener(l);
        }

        if (!iv_share.hasOnClickListeners()) {
            iv_share.setOnClickListener(l);
        }

        String str = null;
        // With a positive coupon discount the label mentions taking the coupon and adds the return
        // only when it is positive. Without such a coupon, only a positive return produces a
        // label.
        if (goods != null && goods.coupons() != null && goods.coupons().discount > 0) {
            if (goods.estimateReturnPoint() > 0) {
                str = "领券下单预估返" + NumFormatUtils.pointUP(2, goods.estimateReturnPoint()) + "元";
            } else {
                str = "领券下单";
            }
        } else {
            if (goods.estimateReturnPoint() > 0) {
                str = "下单预估返" + NumFormatUtils.pointUP(2, goods.estimateReturnPoint()) + "元";
            }
        }
        // A null str, meaning no usable coupon and a return of 0 or less, falls back to the plain
        // buy label.
        str = TextUtils.isEmpty(str) ? "立即购买" : str;
        tv_buy.setText(str);
    }


}
