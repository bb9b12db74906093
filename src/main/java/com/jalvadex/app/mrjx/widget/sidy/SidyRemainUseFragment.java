/*
 * Shows a price breakdown for a TBGoods payload in four SidyUsePointView rows: the original price
 * struck through, the coupon discount, an estimated remaining amount and the resulting price.
 * initView creates the font helper, then initUI converts the payload and does the BigDecimal
 * arithmetic. It measures each string with the font settings its span will use and gives every row
 * one shared width so the figures line up. Confirming notifies an IDClickCallback with 0 before
 * dismissing; closing just dismisses.
 */
package com.jalvadex.app.mrjx.widget.sidy;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.bean.enums.FontType;
import com.jalvadex.app.mrjx.bean.svo.TBGoods;
import com.jalvadex.app.mrjx.callback.dialog.IDClickCallback;
import com.jalvadex.app.mrjx.util.FormatValueUtils;
import com.jalvadex.app.mrjx.util.ali.SidyTBCaller;
import com.jalvadex.app.mrjx.util.font.FakeBoldSpan;
import com.jalvadex.app.mrjx.util.font.FontTxtHelper;
import com.jalvadex.app.mrjx.util.view.ViewUtils;
import com.jalvadex.app.mrjx.view.sidy.SidyUsePointView;
import com.jalvadex.app.mrjx.widget.base.BaseDialogFragment;
import com.jalvadex.commonutils.UIUtils;

import java.math.BigDecimal;

public class SidyRemainUseFragment extends BaseDialogFragment {
    /**
     * Measures text widths for the layout step; initFontHelper creates it lazily and onDestory
     * releases it.
     */
    private FontTxtHelper mFontTxtHelper;

    @BindView(R.id.fl_root)
    View fl_root;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.v_oprice)
    SidyUsePointView v_oprice;
    @BindView(R.id.v_discount)
    SidyUsePointView v_discount;
    @BindView(R.id.v_remain)
    SidyUsePointView v_remain;
    @BindView(R.id.v_nprice)
    SidyUsePointView v_nprice;
    @BindView(R.id.v_know)
    View v_know;
    @BindView(R.id.iv_close)
    View iv_close;

    public SidyRemainUseFragment() {
    }


    @Override
    protected int setLayoutId() {
        return R.layout.d_sidy_remain_use;
    }

    @Override
    protected void initView() {
        getDialog().setOnKeyListener(this);
        // Must run before initUI, which measures strings with this helper.
        initFontHelper();
        initUI();
    }

    @Override
    protected void initPresenter() {
    }

    @Override
    protected void initListener() {
        iv_close.setOnClickListener(this);
        v_know.setOnClickListener(this);
    }

    @Override
    protected void processClick(int view) {
        switch (view) {
            case R.id.iv_close:
                onDismiss();
                break;
            case R.id.v_know:
                // Only an IDClickCallback is notified; any other callback type is skipped, and the
                // dialog dismisses either way.
                if (mIClickCallback != null) {
                    if (mIClickCallback instanceof IDClickCallback) {
                        ((IDClickCallback) mIClickCallback).onClick(0);
                    }
                }
                onDismiss();
                break;
            default:
                break;
        }
    }

    @Override
    protected int animStyle() {
        return R.style.push_dialog_anim;
    }

    @Override
    protected boolean isCanceledOnTouchOutside() {
        return true;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarView(toolbar)
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(false)
                .init();
    }

    /**
     * Null when there is no payload or it is not a TBGoods, and initUI then dismisses the dialog
     * at once.
     */
    @Override
    public TBGoods forceConvert() {
        if (mGoods != null) {
            try {
                return (TBGoods) mGoods;
            } catch (ClassCastException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    @Override
    public void onDestroyView() {
        // Views are emptied before super.onDestroyView runs.
        ViewUtils.empty(fl_root);
        ViewUtils.empty(iv_close);
        ViewUtils.empty(v_know);
        super.onDestroyView();
    }

    /**
     * Releases the helper and clears the field, so a later initFontHelper call builds a fresh one.
     */
    public void onDestory() {
        if (mFontTxtHelper != null) {
            mFontTxtHelper.onDestory();
            mFontTxtHelper = null;
        }
    }

    private void setTitle(String title) {
        // Empty titles leave the current text in place, and an unbound tv_title is skipped.
        if (TextUtils.isEmpty(title)) {
            return;
        }
        if (tv_title != null) {
            tv_title.setText(title);
        }
    }

    private void initFontHelper() {
        if (mFontTxtHelper == null) {
            mFontTxtHelper = new FontTxtHelper();
        }
    }

    private void initUI() {
        TBGoods goods = forceConvert();
        if (goods == null) {
            onDismiss();
            return;
        }
        setTitle(goods.title);
        // Building the BigDecimal from the value's string form keeps a price printed as 19.9 at
        // exactly 19.9 instead of its binary approximation.
        BigDecimal goodsPrice = new BigDecimal(goods.originPrice + "");
        float couponPrice = 0f;
        // A missing coupon or a non-positive discount counts as 0.
        if (goods.coupon != null && goods.coupon.discount > 0) {
            couponPrice = goods.coupon.discount;
        }
        double amount = SidyTBCaller.getInstance().estimatePoint(goods.lijinAmount());
        // The estimate is passed through format first, so the subtraction uses the same figure the
        // row displays; e.g. price 100, coupon 20 and estimate 5.5 give 100 - (20 + 5.5) = 74.5.
        BigDecimal realPrice = goodsPrice.subtract(new BigDecimal(couponPrice + "").add(new BigDecimal(format(amount))));
        String strGoodsPrice = format(goodsPrice);
        // The coupon goes through formatFloatString, while the other three figures use
        // formatDoubleString via format.
        String strCouponPrice = "-" + FormatValueUtils.formatFloatString(couponPrice);

        String strRemain = "-" + format(amount);
        String strRealPrice = format(realPrice);

        //计算
        initFontHelper();
        // Each measurement uses the font type, size and color of the span that row is drawn with
        // later: bold 20 for the original and final prices, normal 16 for the two deductions.
        mFontTxtHelper.setFontType(FontType.BLOD, UIUtils.getDimenPixel(R.dimen.qb_px_20), Color.parseColor("#99FF4F4C"));
        int w1 = mFontTxtHelper.width(strGoodsPrice, UIUtils.getDimenPixel(R.dimen.qb_px_20));
        mFontTxtHelper.setFontType(FontType.NOMAL, UIUtils.getDimenPixel(R.dimen.qb_px_16), UIUtils.getColor(R.color.dark_gray));
        int w2 = mFontTxtHelper.width(strCouponPrice, UIUtils.getDimenPixel(R.dimen.qb_px_16));
        int w3 = mFontTxtHelper.width(strRemain, UIUtils.getDimenPixel(R.dimen.qb_px_16));
        mFontTxtHelper.setFontType(FontType.BLOD, UIUtils.getDimenPixel(R.dimen.qb_px_20), Color.parseColor("#FFFF4F4C"));
        int w4 = mFontTxtHelper.width(strRealPrice, UIUtils.getDimenPixel(R.dimen.qb_px_20));

        // The shared width is the widest of the four strings, capped at qb_px_156; e.g. widths 80,
        // 60, 50 and 90 give 90, and any width above the cap gives the cap.
        int max1 = Math.max(Math.max(w1, w2), Math.max(w3, w4));
        int max = Math.min(max1, UIUtils.getDimenPixel(R.dimen.qb_px_156));
        // Each row gets the shared width plus its own measured width, then yuan is called with the
        // font type used when measuring that row.
        v_oprice.setPrice(drawOprice(strGoodsPrice), max, w1);
        v_oprice.yuan(FontType.BLOD);
        v_discount.setPrice(drawDiscount(strCouponPrice), max, w2);
        v_discount.yuan(FontType.NOMAL);
        v_remain.setPrice(drawDiscount(strRemain), max, w3);
        v_remain.yuan(FontType.NOMAL);
        v_nprice.setPrice(drawNprice(strRealPrice), max, w4);
        v_nprice.yuan(FontType.BLOD);
    }

    private double float2Double(BigDecimal bigDecimal) {
        return bigDecimal.doubleValue();
    }

    /**
     * Null yields an empty string rather than a formatted number.
     */
    private String format(BigDecimal d) {
        if (d == null) {
            return "";
        }
        return format(d.doubleValue());
    }

    private String format(double d) {
        return FormatValueUtils.formatDoubleString(d);
    }

    /**
     * Uses the same red as the final price but with alpha 0x99 instead of 0xFF, and strikes the
     * text through.
     */
    private SpannableString drawOprice(String strPrice) {
        SpannableString ss = new SpannableString(strPrice);
        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#99FF4F4C")), 0, strPrice.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);//设置字体前景色
        ss.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_20)), 0, strPrice.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//设置字体大小
        ss.setSpan(new StrikethroughSpan(), 0, strPrice.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new FakeBoldSpan(FontType.BLOD), 0, strPrice.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }

    /**
     * Shared by the coupon and estimate rows: dark gray, size 16, normal weight.
     */
    private SpannableString drawDiscount(String strPrice) {
        SpannableString ss = new SpannableString(strPrice);
        ss.setSpan(new ForegroundColorSpan(UIUtils.getColor(R.color.dark_gray)), 0, strPrice.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);//设置字体前景色
        ss.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_16)), 0, strPrice.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//设置字体大小
        ss.setSpan(new FakeBoldSpan(FontType.NOMAL), 0, strPrice.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }


    /**
     * The final price: opaque red, size 20, bold.
     */
    private SpannableString drawNprice(String strPrice) {
        SpannableString ss = new SpannableString(strPrice);
        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFF4F4C")), 0, strPrice.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);//设置字体前景色
        ss.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_20)), 0, strPrice.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//设置字体大小
        ss.setSpan(new FakeBoldSpan(FontType.BLOD), 0, strPrice.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }

}
