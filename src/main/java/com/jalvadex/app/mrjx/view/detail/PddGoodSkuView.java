/*
 * Renders one product card for a PDDGoods item. The constructor inflates v_good_sku once and
 * caches its child views, and init then fills them from the item. init sets the mark, image, title
 * and price, and switches between a discounted layout that shows the original price and discount
 * and a plain price layout. It then shows an estimated return line and finally calls coupon with
 * sku_quan and tv_quan_date. Because tv_quan_date is declared as a TextView, Java picks the coupon
 * overload that takes two TextViews. That overload writes the coupon or buy label and passes the
 * coupon end time to endDate.
 */
package com.jalvadex.app.mrjx.view.detail;

import android.content.Context;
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
import com.jalvadex.app.mrjx.bean.svo.PDDGoods;
import com.jalvadex.app.mrjx.util.NumFormatUtils;
import com.jalvadex.app.mrjx.util.font.FakeBoldSpan;
import com.jalvadex.app.mrjx.util.font.FontManager;
import com.jalvadex.app.mrjx.util.font.JTTypefaceSpan;
import com.jalvadex.app.mrjx.util.img.ImgUtils;
import com.jalvadex.app.mrjx.util.view.ViewUtils;
import com.jalvadex.app.mrjx.view.MarkView;
import com.jalvadex.app.mrjx.view.font.NPLinearLayout;
import com.jalvadex.app.mrjx.view.font.OPLinearLayout;
import com.jalvadex.commonutils.TimeUtil;
import com.jalvadex.commonutils.UIUtils;

public class PddGoodSkuView extends FrameLayout {

    /**
     * Child views of v_good_sku, looked up once in the constructor; init writes into them on every
     * bind.
     */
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

    public PddGoodSkuView(Context context) {
        this(context, null);
    }

    public PddGoodSkuView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PddGoodSkuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with attachToRoot true makes the layout's views children of this FrameLayout,
        // which the findViewById calls below depend on.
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

    public void init(PDDGoods g, OnClickListener couponClickListener) {
        if (g == null) {
            return;
        }
        // The coupon click listener is attached only on the first bind; later init calls with a
        // different listener leave the first one in place.
        if (!sku_coupon.hasOnClickListeners()) {
            sku_coupon.setOnClickListener(couponClickListener);
        }

        sku_mark.initTB(g.plateName());
        ImgUtils.setImg(sku_img, g.img());// 商品图
        sku_title.setText(g.title());// 商品名
        sku_nprice.setPrice(g.price(), 23.5f, 15.6f);// 价格
        // Any difference between price and originPrice counts as a discount, so the hint becomes
        // the after-coupon price label and the discount and original price are shown. Equal values
        // hide both and label the price as the current price.
        if (g.price() != g.originPrice()) {
            // 有折扣
            sku_disc_hint.setText("券后价");
            ViewUtils.visibleStatus(sku_oprice, View.VISIBLE);
            ViewUtils.visibleStatus(sku_disc, View.VISIBLE);
            FontManager.setNumFont(sku_tv_disc);
            sku_tv_disc.setText(g.discountStr());// 折扣
            sku_oprice.setPrice(g.originPrice(), g.plateName());// 原价
        } else {
            sku_disc_hint.setText("现价");
            ViewUtils.visibleStatus(sku_oprice, View.GONE);
            ViewUtils.visibleStatus(sku_disc, View.GONE);
        }
        // The estimated return line appears only for a strictly positive estimateReturnPoint; zero
        // or below hides it with GONE so it takes no space.
        if (g.estimateReturnPoint > 0f) {
            sku_point.setVisibility(VISIBLE);
            FontManager.mediumFont(sku_point, "下单预估返" + NumFormatUtils.pointUP(2, g.estimateReturnPoint) + "元");
        } else {
            sku_point.setVisibility(GONE);
        }
        coupon(sku_quan, tv_quan_date, g);
    }

    /**
     * 显示优惠券金额与预估返现
     */
    private void coupon(TextView sku_quan, View tv_quan_date, PDDGoods g) {
        // With a coupon, the text is the amount, then an eight-character suffix, then the return
        // amount, so coupon.length() + 8 is where the return value starts. For amounts "5.00" and
        // "1.20" the text is 17 characters: 0-4 is the amount at 14px in the numeric face, 4-12
        // the suffix at 13px bold, 12-16 the return at 14px numeric, and 16-17 the trailing unit
        // at 13px bold.
        if (g.coupon != null) {
            String coupon = NumFormatUtils.pointUP(2, g.coupon.discount);
            SpannableString span;
            if (g.estimateReturnPoint > 0f) {
                String point = NumFormatUtils.pointUP(2, g.estimateReturnPoint);
                span = new SpannableString(coupon + "元券 · 预估返" + point + "元");
                span.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_14)), 0, coupon.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                span.setSpan(new JTTypefaceSpan(UIUtils.getNUMTypeface()), 0, coupon.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                span.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_13)), coupon.length(),
                        coupon.length() + 8, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                span.setSpan(new FakeBoldSpan(FontType.NOMAL), coupon.length(),
                        coupon.length() + 8, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                span.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_14)), coupon.length() + 8,
                        span.length() - 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                span.setSpan(new JTTypefaceSpan(UIUtils.getNUMTypeface()), coupon.length() + 8,
                        span.length() - 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                span.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_13)), span.length() - 1,
                        span.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                span.setSpan(new FakeBoldSpan(FontType.NOMAL), span.length() - 1,
                        span.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            } else {
                // A coupon without a return: the amount is at 14px in the numeric face, and the
                // two-character unit suffix after it is at 13px bold.
                span = new SpannableString(coupon + "元券");
                span.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_14)), 0, coupon.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                span.setSpan(new JTTypefaceSpan(UIUtils.getNUMTypeface()), 0, coupon.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                span.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_13)), coupon.length(),
                        span.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                span.setSpan(new FakeBoldSpan(FontType.NOMAL), coupon.length(),
                        span.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            }
            ViewUtils.visibleStatus(tv_quan_date, View.VISIBLE);//显示
            ViewUtils.visibleStatus(sku_quan, View.VISIBLE);//显示
            sku_quan.setText(span);
        } else {
            // No coupon but a positive return gives a one-character prefix, the amount and a
            // one-character unit. For "1.20" the text is 6 characters, with spans 0-1 and 5-6 at
            // 13px bold and 1-5 at 14px numeric.
            if (g.estimateReturnPoint > 0f) {
                String point = NumFormatUtils.pointUP(2, g.estimateReturnPoint);
                SpannableString span = new SpannableString("返" + point + "元");
                span.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_13)), 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                span.setSpan(new FakeBoldSpan(FontType.NOMAL), 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                span.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_14)), 1,
                        point.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                span.setSpan(new JTTypefaceSpan(UIUtils.getNUMTypeface()), 1,
                        point.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                span.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_13)), span.length() - 1,
                        span.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                span.setSpan(new FakeBoldSpan(FontType.NOMAL), span.length() - 1,
                        span.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                ViewUtils.visibleStatus(tv_quan_date, View.VISIBLE);//显示
                ViewUtils.visibleStatus(sku_quan, View.VISIBLE);//显示
                sku_quan.setText(span);
            } else {
                // INVISIBLE rather than GONE keeps the space of both views in the layout when
                // there is neither a coupon nor a return.
                ViewUtils.visibleStatus(tv_quan_date, View.INVISIBLE);//隐藏
                ViewUtils.visibleStatus(sku_quan, View.INVISIBLE);//隐藏
            }

        }
    }

    /**
     * Builds the claim-coupon label from one prefix character, the amount and a two-character
     * suffix. For an amount "5.00" the spans are 0-1 at 17px medium, 1-5 at 19px in the numeric
     * face, and 5-8 at 17px medium. Without a coupon the same view shows a buy label instead, so
     * it is made visible in both branches and only the date view is hidden.
     */
    private void coupon(TextView coupon, TextView date, PDDGoods g) {
        boolean hasCoupon = g.coupon != null;
        if (hasCoupon) {
            String money = NumFormatUtils.pointUP(2, g.coupon.discount);
            SpannableString span = new SpannableString("领" + money + "元券");
            span.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_17)), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            span.setSpan(new FakeBoldSpan(FontType.MEDIUM), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            span.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_19)), 1, money.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            span.setSpan(new JTTypefaceSpan(UIUtils.getNUMTypeface()), 1, money.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            span.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_17)), money.length() + 1, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            span.setSpan(new FakeBoldSpan(FontType.MEDIUM), money.length() + 1, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            coupon.setVisibility(View.VISIBLE);
            coupon.setText(span);
            // The expiry line comes from the coupon's endTime; endDate hides the date view when
            // that string is null or empty.
            endDate(date, g.coupon.endTime);
        } else {
            SpannableString span = new SpannableString("去购买");
            span.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_17)), 0, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            span.setSpan(new FakeBoldSpan(FontType.MEDIUM), 0, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            coupon.setVisibility(View.VISIBLE);
            coupon.setText(span);
            date.setVisibility(View.GONE);
        }
    }

    /**
     * 显示过期时间
     */
    public void endDate(TextView tv_endate, String coupon_end_time) {
        // Parses the end time with TimeUtil.dateFormatYMDHMS and counts whole days left by integer
        // division. It then adds one so that a partial day counts as a day. For example, an end 30
        // hours away gives 108,000,000 / 86,400,000 = 1, shown as 2 days.
        if (!TextUtils.isEmpty(coupon_end_time)) {
            long endTime = TimeUtil.getDatelongMills(TimeUtil.dateFormatYMDHMS, coupon_end_time);
            // 1000 * 3600 * 24 is 86,400,000, which fits in an int; the long difference is divided
            // before the cast to int.
            int day = (int) ((endTime - System.currentTimeMillis()) / (1000 * 3600 * 24));// 时间戳差转换成天数(向下取整，需要加)
            tv_endate.setVisibility(VISIBLE);
            tv_endate.setText("离过期剩" + (day + 1) + "天");
        } else {
            tv_endate.setVisibility(GONE);
        }
    }
}
