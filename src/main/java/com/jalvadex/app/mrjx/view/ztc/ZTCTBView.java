/*
 * Shows one goods row: it inflates a fixed layout into this frame, and fullUI fills it with the
 * image, title, current price and an optional original price. It also writes a coupon or rebate
 * line with mixed text styles, and a rank badge for the first three positions. couponTB picks one
 * of three layouts for that line depending on whether there is a coupon and whether the rebate is
 * positive.
 */
package com.jalvadex.app.mrjx.view.ztc;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.bean.enums.FontType;
import com.jalvadex.app.mrjx.bean.svo.TBGoods;
import com.jalvadex.app.mrjx.util.NumFormatUtils;
import com.jalvadex.app.mrjx.util.font.FakeBoldSpan;
import com.jalvadex.app.mrjx.util.font.JTTypefaceSpan;
import com.jalvadex.app.mrjx.util.img.ImgUtils;
import com.jalvadex.app.mrjx.util.view.ViewUtils;
import com.jalvadex.app.mrjx.view.font.NPLinearLayout;
import com.jalvadex.app.mrjx.view.font.OPLinearLayout;
import com.jalvadex.commonutils.UIUtils;

public class ZTCTBView extends FrameLayout implements View.OnClickListener  {

    private ImageView iv_img;
    private ImageView iv_ztc_level;

    private TextView tv_title;
    private TextView tv_quan;
    private NPLinearLayout ll_nprice;
    private OPLinearLayout ll_oprice;

    private View iv_money_line;

    public ZTCTBView(Context context) {
        this(context, null);
    }

    public ZTCTBView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZTCTBView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Inflates with attachToRoot true, so the layout's views become children of this frame and
        // the findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.v_bhztc_tb, this, true);

        iv_img = findViewById(R.id.iv_img);
        iv_ztc_level = findViewById(R.id.iv_ztc_level);

        tv_title = findViewById(R.id.tv_title);
        tv_quan = findViewById(R.id.tv_quan);
        iv_money_line = findViewById(R.id.iv_money_line);
        ll_nprice = findViewById(R.id.ll_nprice);
        ll_oprice = findViewById(R.id.ll_oprice);

    }

    private void initLisetener() {
        setOnClickListener(this);
    }

    /**
     * pos is the row index used for the rank badge. A null item returns early and leaves whatever
     * the view showed before in place.
     */
    public void fullUI(int pos, TBGoods o) {
        if (o == null)
            return;

        ImgUtils.setImg(iv_img, o.image);

        tv_title.setText(o.title);

        ll_nprice.setPrice(o.price);

        couponTB(tv_quan, iv_money_line, o);

        // 价格
        ll_nprice.setPrice(o.price);
        // The original price row is hidden with GONE when showOriprice is false, so it takes up no
        // space.
        if (o.showOriprice()) {
            ll_oprice.setVisibility(View.VISIBLE);
            ll_oprice.setTBPrice(null, o.originPrice, true);
        } else {
            ll_oprice.setVisibility(View.GONE);
        }

        levelUI(pos);
    }


    private void couponTB(TextView quan_tv, View line_v, TBGoods o) {

        // Produces one of three texts: coupon plus rebate, coupon only, or rebate only. In each
        // one the amounts use the number typeface at qb_px_14 and the labels use FakeBoldSpan at
        // qb_px_13.
        if (o.coupon != null) {

            //底部的优惠券额度

            String quan = NumFormatUtils.pointUP(2, o.coupon.discount);
            SpannableString spQuan = null;

            if (o.estimateReturnPoint != null && o.estimateReturnPoint > 0) {
                String globalTip = NumFormatUtils.pointUP(2, o.estimateReturnPoint.floatValue());
                // Built as the amount, a six-character label, the rebate amount and a closing
                // character. With quan "5.00" and globalTip "1.20", the label covers indices 4 to
                // 10, the rebate 10 to 14 and the last character 14 to 15.
                spQuan = new SpannableString(quan + "元券 · 返" + globalTip + "元");

                spQuan.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_14)), 0, quan.length() ,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spQuan.setSpan(new JTTypefaceSpan(UIUtils.getNUMTypeface()), 0, quan.length() , Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The offset of 6 is the exact length of the label joining the coupon amount to
                // the rebate amount; changing that literal text means changing every +6 here.
                spQuan.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_13)), quan.length(), quan.length() + 6 ,Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                spQuan.setSpan(new FakeBoldSpan(FontType.NOMAL), quan.length(), quan.length() + 6 , Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                // Runs up to length - 1, so the closing character is left for the next pair of
                // spans.
                spQuan.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_14)), quan.length() + 6, spQuan.length() - 1 ,Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                spQuan.setSpan(new JTTypefaceSpan(UIUtils.getNUMTypeface()), quan.length() + 6, spQuan.length() - 1 , Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                spQuan.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_13)), spQuan.length() - 1, spQuan.length() ,Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                spQuan.setSpan(new FakeBoldSpan(FontType.NOMAL), spQuan.length() - 1, spQuan.length() , Spanned.SPAN_INCLUSIVE_INCLUSIVE);

            } else {
                // With no positive rebate, everything after the amount is one label span.
                spQuan = new SpannableString(quan + "元券");
                spQuan.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_14)), 0, quan.length() ,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spQuan.setSpan(new JTTypefaceSpan(UIUtils.getNUMTypeface()), 0, quan.length() , Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spQuan.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_13)), quan.length(), spQuan.length() ,Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                spQuan.setSpan(new FakeBoldSpan(FontType.NOMAL), quan.length(), spQuan.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            }


            ViewUtils.visibleStatus(line_v, View.VISIBLE);
            ViewUtils.visibleStatus(quan_tv, View.VISIBLE);
            quan_tv.setText(spQuan);

        } else if (o.estimateReturnPoint != null && o.estimateReturnPoint > 0) {
            // The rebate comes from the estimateReturnPoint() method here, while the coupon branch
            // formats the field's floatValue.
            String globalTip = NumFormatUtils.pointUP(2, o.estimateReturnPoint());
            SpannableString spQuan = new SpannableString( "返" + globalTip + "元");

            // Index 0 is the single leading label character, the amount fills 1 to
            // globalTip.length() + 1, and the last character is the trailing label.
            spQuan.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_13)), 0, 1 ,Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            spQuan.setSpan(new FakeBoldSpan(FontType.NOMAL), 0, 1 , Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            spQuan.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_14)), 1, globalTip.length() + 1 ,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spQuan.setSpan(new JTTypefaceSpan(UIUtils.getNUMTypeface()), 1, globalTip.length() + 1 , Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spQuan.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_13)), spQuan.length() - 1, spQuan.length() ,Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            spQuan.setSpan(new FakeBoldSpan(FontType.NOMAL), spQuan.length() - 1, spQuan.length() , Spanned.SPAN_INCLUSIVE_INCLUSIVE);

            ViewUtils.visibleStatus(line_v, View.VISIBLE);
            ViewUtils.visibleStatus(quan_tv, View.VISIBLE);
            quan_tv.setText(spQuan);
        } else {
            // INVISIBLE rather than GONE keeps the line's space, so rows with and without a coupon
            // keep the same height.
            ViewUtils.visibleStatus(line_v, View.INVISIBLE);
            ViewUtils.visibleStatus(quan_tv, View.INVISIBLE);
        }
    }

    private void levelUI(int pos) {
        // Positions 0, 1 and 2 get the top1, top2 and top3 badges; any other position, including a
        // negative one, hides the badge with GONE.
        if (pos >= 0 && pos <=2) {
            ViewUtils.visibleStatus(iv_ztc_level, View.VISIBLE);

            if (pos == 0) {
                iv_ztc_level.setImageResource(R.drawable.icon_top1);
            } else if (pos == 1) {
                iv_ztc_level.setImageResource(R.drawable.icon_top2);
            } else if (pos == 2) {
                iv_ztc_level.setImageResource(R.drawable.icon_top3);
            }
        } else {
            ViewUtils.visibleStatus(iv_ztc_level, View.GONE);
        }
    }

    public void onDestory() {

    }

    @Override
    public void onClick(View v) {

    }
}
