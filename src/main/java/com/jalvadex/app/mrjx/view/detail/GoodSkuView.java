/*
 * Renders the price and coupon header of a product page for two bean types, Goods and TBGoods,
 * through overloaded init methods. Each init fills the image, title, current price, optional
 * original price, discount badge and estimated return. It then calls its matching coupon overload,
 * which builds a styled action label and decides whether a coupon-expiry line is shown. endDate
 * reads the expiry as a date string and endTime as an epoch-millisecond string. Both turn the time
 * remaining into text through couponEndStr.
 */
package com.jalvadex.app.mrjx.view.detail;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.bean.enums.FontType;
import com.jalvadex.app.mrjx.bean.svo.Goods;
import com.jalvadex.app.mrjx.bean.svo.TBGoods;
import com.jalvadex.app.mrjx.util.NumFormatUtils;
import com.jalvadex.app.mrjx.util.font.FakeBoldSpan;
import com.jalvadex.app.mrjx.util.font.FontManager;
import com.jalvadex.app.mrjx.util.font.JTTypefaceSpan;
import com.jalvadex.app.mrjx.util.good.CouponsUtils;
import com.jalvadex.app.mrjx.util.img.ImgUtils;
import com.jalvadex.app.mrjx.util.view.ViewUtils;
import com.jalvadex.app.mrjx.view.MarkView;
import com.jalvadex.app.mrjx.view.font.NPLinearLayout;
import com.jalvadex.app.mrjx.view.font.OPLinearLayout;
import com.jalvadex.commonutils.TimeUtil;
import com.jalvadex.commonutils.UIUtils;

public class GoodSkuView extends FrameLayout {

    private final MarkView sku_mark;
    private final TextView sku_title;
    private final TextView sku_disc_hint;
    private final View sku_disc;
    private final TextView sku_tv_disc;
    private final NPLinearLayout sku_nprice;
    private final OPLinearLayout sku_oprice;
    private final ImageView sku_img;
    private final View sku_coupon;
    private final TextView sku_point;
    private final TextView sku_quan;
    private final TextView tv_quan_date;

    public GoodSkuView(Context context) {
        this(context, null);
    }

    public GoodSkuView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GoodSkuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.v_good_sku, this, true);
        sku_mark = findViewById(R.id.sku_mark);
        sku_title = findViewById(R.id.sku_title);
        sku_disc_hint = findViewById(R.id.sku_disc_hint);
        sku_disc = findViewById(R.id.sku_disc);
        sku_tv_disc = findViewById(R.id.sku_tv_disc);
        sku_nprice = findViewById(R.id.sku_nprice);
        sku_oprice = findViewById(R.id.sku_oprice);
        sku_img = findViewById(R.id.sku_img);
        sku_coupon = findViewById(R.id.sku_coupon);
        sku_point = findViewById(R.id.sku_point);
        sku_quan = findViewById(R.id.sku_quan);
        tv_quan_date = findViewById(R.id.tv_quan_date);
    }

    /**
     * A null goods changes nothing. The click listener is attached only if sku_coupon has none
     * yet, so on repeated calls the first listener passed stays in place. The TBGoods overload
     * instead replaces the listener every time.
     */
    public void init(Goods goods, OnClickListener listener) {
        if (goods == null) return;
        if (!sku_coupon.hasOnClickListeners()) sku_coupon.setOnClickListener(listener);

        sku_mark.init(goods);
        ImgUtils.setImg(sku_img, goods.image);
        sku_title.setText(goods.title);
        sku_nprice.setPrice(goods.price, 23.5f, 15.6f);

        // Whether the discount badge shows depends only on discountStr being non-empty, not on
        // hasDiscount below.
        if (!TextUtils.isEmpty(goods.discountStr)) {
            ViewUtils.visibleStatus(sku_disc, View.VISIBLE);
            FontManager.setNumFont(sku_tv_disc);
            sku_tv_disc.setText(goods.discountStr);
        } else {
            ViewUtils.visibleStatus(sku_disc, View.GONE);
        }

        // The original price is shown either when the goods has a discount or, without one, when
        // CouponsUtils.isShowSeckill accepts it. Only the hint text tells the two cases apart.
        if (goods.hasDiscount()) {// 有优惠券
            sku_disc_hint.setText("券后价");
            sku_oprice.setVisibility(View.VISIBLE);
            sku_oprice.setPrice(goods.originPrice, true);
        } else {
            sku_disc_hint.setText("现价");
            if (CouponsUtils.isShowSeckill(goods)) {
                sku_oprice.setVisibility(View.VISIBLE);
                sku_oprice.setPrice(goods.originPrice, true);
            } else
                sku_oprice.setVisibility(View.GONE);
        }
        // A non-positive estimate hides the return line entirely rather than showing a zero
        // amount.
        if (goods.estimatePoint > 0) {
            sku_point.setVisibility(View.VISIBLE);
            String point = NumFormatUtils.pointUP(2, goods.estimatePoint);
            FontManager.mediumFont(sku_point, "下单预估返" + point + "元");
        } else
            sku_point.setVisibility(View.GONE);
        coupon(sku_quan, tv_quan_date, goods);
    }

    /**
     * The branches are checked in priority order, so a seckill item shows the seckill label even
     * if it also has coupons. The expiry line can only become visible in the coupon branch. That
     * branch reads the first coupon, so it relies on CouponsUtils.isShow being true only when
     * goods.coupons has at least one entry.
     */
    private void coupon(TextView sku_quan, TextView tv_quan_date, Goods goods) {
        if (goods.isSeckill()) {
            String str = "秒杀中";
            SpannableString spanText = new SpannableString(str);

            spanText.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_17)),
                    0, spanText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // This branch uses FontType.NOMAL with inclusive flags, while the other labels use
            // MEDIUM with exclusive flags.
            spanText.setSpan(new FakeBoldSpan(FontType.NOMAL), 0, spanText.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

            sku_quan.setVisibility(View.VISIBLE);
            sku_quan.setText(spanText);
            tv_quan_date.setVisibility(View.GONE);
        } else if (CouponsUtils.isShow(goods)) {// 有优惠券
            // The spans split the label into three ranges by index. Suppose pointUP returns "5":
            // the text is "领5元优惠券", six characters long. Index [0,1) gets size qb_px_17 and medium
            // bold. The range [1,2), which holds the amount, gets size qb_px_19 and the number
            // typeface. The range [2,6) gets qb_px_17 and medium bold.
            String discount = NumFormatUtils.pointUP(2, goods.coupons.get(0).discount);
            String str = "领" + discount + "元优惠券";
            SpannableString spanText = new SpannableString(str);

            spanText.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_17)),
                    0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanText.setSpan(new FakeBoldSpan(FontType.MEDIUM), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanText.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_19)),
                    1, discount.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanText.setSpan(new JTTypefaceSpan(UIUtils.getNUMTypeface()),
                    1, discount.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            spanText.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_17)),
                    discount.length() + 1, spanText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanText.setSpan(new FakeBoldSpan(FontType.MEDIUM),
                    discount.length() + 1, spanText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            sku_quan.setVisibility(View.VISIBLE);
            sku_quan.setText(spanText);
            endDate(tv_quan_date, goods.coupons.get(0).endDate);
        } else {// 没有优惠券
            String str = "去购买";
            SpannableString spanText = new SpannableString(str);
            spanText.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_17)),
                    0, spanText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanText.setSpan(new FakeBoldSpan(FontType.MEDIUM), 0, spanText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            sku_quan.setVisibility(View.VISIBLE);
            sku_quan.setText(spanText);
            tv_quan_date.setVisibility(View.GONE);
        }
    }

    /**
     * A non-empty date is parsed with TimeUtil.dateFormatYMD. A result of zero or less hides the
     * line, and so does an end time at or before now. Any other value shows the countdown from
     * couponEndStr. An empty string also hides the line.
     */
    public void endDate(TextView tv_quan_date, String endDate) {
        if (!TextUtils.isEmpty(endDate)) {
            long endTime = TimeUtil.getDatelongMills(TimeUtil.dateFormatYMD, endDate);
            if (endTime <= 0) {
                ViewUtils.visibleStatus(tv_quan_date, View.GONE);
                return;
            }
            long currTime = System.currentTimeMillis();
            if (endTime <= currTime) {
                ViewUtils.visibleStatus(tv_quan_date, View.GONE);
                return;
            }
            String time = couponEndStr(endTime, currTime);
            tv_quan_date.setText(time);
            ViewUtils.visibleStatus(tv_quan_date, View.VISIBLE);
        } else {
            tv_quan_date.setVisibility(View.GONE);
        }
    }

    /**
     * A null tbGoods changes nothing. Compared with the Goods overload, the listener is set on
     * every call. The mark uses plateName, and showOriprice alone decides whether the original
     * price is shown. The estimated return comes from estimateReturnPoint().
     */
    public void init(TBGoods tbGoods, OnClickListener listener) {
        if (tbGoods == null) return;
        sku_coupon.setOnClickListener(listener);

        sku_mark.initTB(tbGoods.plateName());
        ImgUtils.setImg(sku_img, tbGoods.img());
        sku_title.setText(tbGoods.title);
        sku_nprice.setPrice(tbGoods.price, 23.5f, 15.6f);

        if (tbGoods.showOriprice()) {
            sku_oprice.setVisibility(View.VISIBLE);
            sku_oprice.setTBPrice(tbGoods.plateName(), tbGoods.originPrice, true);
        } else {
            sku_oprice.setVisibility(View.GONE);
        }

        // Here the badge's visibility follows whether a coupon object exists, not whether
        // discountStr is empty. With a coupon, the badge shows whatever discountStr holds.
        if (tbGoods.coupon != null) {// 有优惠券
            sku_disc_hint.setText("券后价");
            sku_disc.setVisibility(View.VISIBLE);
            FontManager.setNumFont(sku_tv_disc);
            sku_tv_disc.setText(tbGoods.discountStr);
        } else {
            sku_disc_hint.setText("现价");
            sku_disc.setVisibility(View.GONE);
        }
        if (tbGoods.estimateReturnPoint() > 0) {
            sku_point.setVisibility(View.VISIBLE);
            String point = NumFormatUtils.pointUP(2, tbGoods.estimateReturnPoint());
            FontManager.mediumFont(sku_point, "下单预估返" + point + "元");
        } else
            sku_point.setVisibility(View.GONE);
        // This overload has no tv_quan_date parameter and works on the field directly.
        coupon(sku_quan, tbGoods);
    }

    /**
     * Unlike the Goods overload, there is no seckill branch. It reads tbGoods.coupon.discount
     * after isShow, so it relies on isShow being true only when coupon is non-null. The span
     * ranges follow the same index scheme as the Goods coupon label.
     */
    private void coupon(TextView sku_quan, TBGoods tbGoods) {
        if (tbGoods == null) return;
        if (tbGoods.isShow()) {// 有优惠券
            String discount = NumFormatUtils.pointUP(2, tbGoods.coupon.discount);
            String str = "领" + discount + "元优惠券";
            SpannableString spanText = new SpannableString(str);

            spanText.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_17)),
                    0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanText.setSpan(new FakeBoldSpan(FontType.MEDIUM), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanText.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_19)),
                    1, discount.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanText.setSpan(new JTTypefaceSpan(UIUtils.getNUMTypeface()),
                    1, discount.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            spanText.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_17)),
                    discount.length() + 1, spanText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanText.setSpan(new FakeBoldSpan(FontType.MEDIUM),
                    discount.length() + 1, spanText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            ViewUtils.visibleStatus(sku_quan, View.VISIBLE);
            sku_quan.setText(spanText);
            endTime(tv_quan_date, tbGoods.coupon.endTime);
        } else {// 没有优惠券
            String str = "去购买";
            SpannableString spanText = new SpannableString(str);
            spanText.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_17)),
                    0, spanText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanText.setSpan(new FakeBoldSpan(FontType.MEDIUM), 0, spanText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            ViewUtils.visibleStatus(sku_quan, View.VISIBLE);
            sku_quan.setText(spanText);
            ViewUtils.visibleStatus(tv_quan_date, View.GONE);
        }
    }

    /**
     * The end time is expected as epoch milliseconds in decimal text. Text that cannot be parsed
     * leaves endTime at 0, which hides the line the same way an empty string, a non-positive value
     * or a time already passed does.
     */
    public void endTime(TextView tv_quan_date, String endTimeStr) {
        if (!TextUtils.isEmpty(endTimeStr)) {
            long endTime = 0L;
            try {
                endTime = Long.parseLong(endTimeStr);
            } catch (NumberFormatException e) {
                // an unparseable value is treated as having no end time
            }
            if (endTime <= 0) {
                ViewUtils.visibleStatus(tv_quan_date, View.GONE);
                return;
            }
            long currTime = System.currentTimeMillis();
            if (endTime <= currTime) {
                ViewUtils.visibleStatus(tv_quan_date, View.GONE);
                return;
            }
            String time = couponEndStr(endTime, currTime);
            tv_quan_date.setText(time);
            ViewUtils.visibleStatus(tv_quan_date, View.VISIBLE);
            return;
        }
        ViewUtils.visibleStatus(tv_quan_date, View.GONE);
    }

    /**
     * Callers reach this only when endTime is after currTime, so sub is positive. Times of a day
     * or more count whole days plus one: 1.5 days is 129,600,000 ms, giving 1 + 1 = 2. Exactly one
     * day also shows 2, because the +1 is added even on an exact multiple. Hours and minutes are
     * truncated: 5,400,000 ms shows 1 hour, and anything under 60,000 ms shows 0 minutes.
     */
    private String couponEndStr(long endTime, long currTime) {
        long sub = endTime - currTime;
        String title;
        if (sub >= 86400000L) {// 大于一天
            title = "离过期剩" + (((int) (sub / 86400000L)) + 1) + "天";
        } else if (sub >= 3600000L) {// 大于一小时
            title = "离过期剩" + ((int) (sub / 3600000L)) + "小时";
        } else {
            title = "离过期剩" + ((int) (sub / 60000L)) + "分钟";
        }
        return title;
    }
}
