/*
 * Shows a product card with an image, a two-color title and new and original prices; the detail
 * and coupon areas share one click listener. The card is filled either from a Goods item directly
 * or from a Zhm. A Zhm defers to its sku when present and otherwise builds the card from its own
 * image, plate name and title. Null input, or a Zhm with no sku and a non-positive pay price,
 * hides the whole view. onDestory tears down the two clickable areas.
 */
package com.jalvadex.app.mrjx.view.sku;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.bean.svo.Goods;
import com.jalvadex.app.mrjx.bean.svo.Zhm;
import com.jalvadex.app.mrjx.util.img.ImgUtils;
import com.jalvadex.app.mrjx.util.view.ViewUtils;
import com.jalvadex.app.mrjx.view.font.MedTextView;
import com.jalvadex.app.mrjx.view.font.OPLinearLayout;
import com.jalvadex.commonutils.UIUtils;

public class JDcommentSkuView extends FrameLayout {

    private final View v_detail;
    private final View v_coupon;
    private final ImageView iv_sku;
    private final MedTextView tv_sku_title;
    private final OPLinearLayout sku_nprice;
    private final OPLinearLayout sku_oprice;

    public JDcommentSkuView(Context context) {
        this(context, null);
    }

    public JDcommentSkuView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JDcommentSkuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with attach set to true adds the layout's children under this view, so the
        // lookups below find them; each final field is assigned once here.
        LayoutInflater.from(context).inflate(R.layout.v_comment_jd_sku, this, true);
        v_detail = findViewById(R.id.v_detail);
        v_coupon = findViewById(R.id.v_coupon);
        iv_sku = findViewById(R.id.iv_sku);
        tv_sku_title = findViewById(R.id.tv_sku_title);
        sku_nprice = findViewById(R.id.sku_nprice);
        sku_oprice = findViewById(R.id.sku_oprice);
    }

    public void init(Zhm zhm, OnClickListener listener) {

        if (zhm == null) {
            setVisibility(GONE);
        } else {
            if (zhm.sku != null) {
                init(zhm.sku, listener);
            } else {
                // This branch is reached only without a sku; a zero or negative pay price hides
                // the card instead of showing it.
                if (zhm.payPrice() <= 0) {
                    setVisibility(GONE);
                } else {
                    setVisibility(VISIBLE);
                    v_detail.setOnClickListener(listener);
                    v_coupon.setOnClickListener(listener);
                    ImgUtils.setImg(iv_sku, zhm.img());
                    // The plate name becomes the bracketed prefix, and a null name yields the same
                    // default prefix that title() substitutes.
                    String pl = plateTitle(zhm.plateName());
                    title(pl, zhm.title);
                    sku_nprice.setPrice(100.0, UIUtils.getColor(R.color.red), 13.0F, false, false);
                    sku_oprice.setPrice(200.0, 13.0F, false);
                }
            }
        }
    }

    public void init(Goods sku, OnClickListener listener) {
        if (sku == null) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            v_detail.setOnClickListener(listener);
            v_coupon.setOnClickListener(listener);
            ImgUtils.setImg(iv_sku, sku.image);
            // Passing null makes title() use its default bracketed prefix.
            title(null, sku.title);
            sku_nprice.setPrice(sku.price, UIUtils.getColor(R.color.red), 13.0F, false, false);
            sku_oprice.setPrice(sku.originPrice, 13.0F, false);
        }
    }

    private void title(String star, String title) {

        if (star == null) {
            star = "[京东] ";
        }

        SpannableString span;
        // With a null title the text is just the prefix, and the gray span below is empty because
        // it starts and ends at the prefix length.
        if (title == null) {
            span = new SpannableString(star);
        } else {
            span = new SpannableString(star + title);
        }
        // The split is at the length of the prefix: the red part is the bracketed prefix and
        // its space, and the rest is dark gray.
        span.setSpan(new ForegroundColorSpan(UIUtils.getColor(R.color.red)), 0, star.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new ForegroundColorSpan(UIUtils.getColor(R.color.dark_gray)), star.length(), span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_sku_title.setText(span);
    }

    private String plateTitle(String plateDesc) {
        if (plateDesc == null) {
            return "[京东] ";
        }
        // For a plate name "abc" this returns "[abc] ", six characters, all of which title()
        // colors red.
        return "[" + plateDesc + "] ";
    }

    public void onDestory() {
        // These are the same two views that received the click listener in both init methods.
        ViewUtils.empty(v_detail);
        ViewUtils.empty(v_coupon);
    }
}
