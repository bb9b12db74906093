/*
 * Binds JTSKU items into recycler rows through a multi-item adapter that nonetheless maps every
 * item to type 0 and the single item_zhm_sku_coupon layout. convert checks the holder's layout id
 * and hands matching rows to convertSKU. convertSKU fills the image, mark, sold-count label,
 * title, coupon text, prices and discount badge. Whether item.sku is null decides between the
 * sku-based calls and the plateName-based initTB and setTBPrice calls.
 */
package com.jalvadex.app.mrjx.ui.main.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemTypeSupport;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.bean.svo.JTSKU;
import com.jalvadex.app.mrjx.util.font.FontManager;
import com.jalvadex.app.mrjx.util.font.JTTypefaceSpan;
import com.jalvadex.app.mrjx.util.img.ImgUtils;
import com.jalvadex.app.mrjx.util.view.ViewUtils;
import com.jalvadex.app.mrjx.view.MarkView;
import com.jalvadex.app.mrjx.view.font.NPLinearLayout;
import com.jalvadex.app.mrjx.view.font.OPLinearLayout;

import java.util.List;

public class JTSKUAdapter extends MultiItemRecycleViewAdapter<JTSKU> {
    public JTSKUAdapter(Context context, List<JTSKU> datas) {
        // The anonymous type support returns 0 for every item and the same layout for every type.
        // Adding a second layout means changing both methods and adding a branch to convert.
        super(context, datas, new MultiItemTypeSupport<JTSKU>() {

            @Override
            public int getItemViewType(int position, JTSKU item) {
                return 0;
            }

            @Override
            public int getLayoutId(int itemType) {
                return R.layout.item_zhm_sku_coupon;
            }
        });
    }

    @Override
    public void convert(ViewHolderHelper holder, JTSKU item, int position) {
        // Only holders inflated from item_zhm_sku_coupon are bound. A holder with any other layout
        // id is left untouched.
        if (holder.getLayoutId() == R.layout.item_zhm_sku_coupon) {
            convertSKU(holder, item, position);
        }
    }

    private void convertSKU(ViewHolderHelper holder, JTSKU item, int position) {

        ImageView imgIv = (ImageView) holder.getView(R.id.iv_img);
        MarkView mark = (MarkView) holder.getView(R.id.mark);
        TextView percent = (TextView) holder.getView(R.id.tv_percent);
        TextView title = (TextView) holder.getView(R.id.tv_title);
        TextView quan = (TextView) holder.getView(R.id.tv_quan);
        NPLinearLayout qp = (NPLinearLayout) holder.getView(R.id.ll_nprice);
        OPLinearLayout op = (OPLinearLayout) holder.getView(R.id.ll_oprice);
        TextView discount = (TextView) holder.getView(R.id.tv_discount);
        View discountContainer = holder.getView(R.id.discount);
        // The image comes from item.img() in both the sku and the plateName case.
        ImgUtils.setImg(imgIv, item.img());
        // A non-null sku drives the mark directly. Without one, the mark is built from plateName
        // through initTB.
        if (item.sku != null) {
            mark.init(item.sku);
        } else {
            mark.initTB(item.plateName());
        }
        String soldTotal = item.soldTotal();
        // TextUtils.isEmpty treats both null and "" as empty, so either value hides the sold-count
        // label.
        if (!TextUtils.isEmpty(soldTotal)) {
            percent.setVisibility(View.VISIBLE);
            percent.setText(soldTotal);
        } else {
            percent.setVisibility(View.GONE);
        }
        title.setText(item.title());


        coupon(quan, item);

        qp.setPrice(item.price());

        // The original price is shown only when it differs from the current price. Equal values
        // hide op, so the same price does not appear twice.
        if (item.price() != item.originPrice()) {
            ViewUtils.visibleStatus(op, View.VISIBLE);
            // The same sku/plateName split used for the mark applies here: setPrice with a sku,
            // and setTBPrice with plateName otherwise.
            if (item.sku != null) {
                op.setPrice(item.originPrice(), true);
            } else {
                op.setTBPrice(item.plateName(), item.originPrice(), true);
            }
        } else {
            ViewUtils.visibleStatus(op, View.GONE);
        }

        // An empty or null discountStr hides the whole badge container. A non-empty one sets the
        // numeric font before the text.
        if (!TextUtils.isEmpty(item.discountStr())) {
            ViewUtils.visibleStatus(discountContainer, View.VISIBLE);
            FontManager.setNumFont(discount);
            discount.setText(item.discountStr());
        } else {
            ViewUtils.visibleStatus(discountContainer, View.GONE);
        }
    }

    private void coupon(TextView couponView, JTSKU item) {
        // A null item returns before any visibility change, so the view keeps whatever state its
        // previous binding left.
        if (item == null) return;
        // Only null hides the coupon view. An empty string keeps it visible with no text.
        if (item.quan() != null) {
            ViewUtils.visibleStatus(couponView, View.VISIBLE);
            couponView.setText(item.quan());
        } else {
            ViewUtils.visibleStatus(couponView, View.GONE);
        }
    }

    // fontType 1..3 applies a typeface family to the whole text; anything else sets plain text
    private void fontType(TextView tv, String str, int fontType) {
        // Same rule as the title helper: 1..3 selects monospace, serif or sans-serif over the
        // whole string, and any other value sets plain text.
        if (fontType < 1 || fontType > 3) {
            tv.setText(str);
            return;
        }
        SpannableString ss = null;
        ss = new SpannableString(str);
        if (fontType == 1) {
            ss.setSpan(new JTTypefaceSpan("monospace"), 0, str.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        } else if (fontType == 2) {
            ss.setSpan(new JTTypefaceSpan("serif"), 0, str.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        } else if (fontType == 3) {
            ss.setSpan(new JTTypefaceSpan("sans-serif"), 0, str.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }
        tv.setText(ss);
    }
}
