/*
 * Fills the hot-sale row of a recycler list with one card per RspGoods, added side by side to a
 * LinearLayout. convertHotSale clears the container and inflates a fresh shadowed card for each
 * entry. It gives each card overlapping margins and a fixed inner size, then binds the image, the
 * title, a struck-through original price and a coupon-reduced price. A click on a card opens that
 * product through ProductAction with the HOTSALE detail type. Every card is rebuilt on each bind,
 * so no child view state survives from an earlier bind.
 */
package com.jalvadex.app.mrjx.ui.recycler.item;

import android.content.Context;
import android.graphics.Paint;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.CommonRecycleViewAdapter;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.net.enums.ProductDetailTypes;
import com.jalvadex.app.mrjx.net.rsp.RspCoupons;
import com.jalvadex.app.mrjx.net.rsp.RspGoods;
import com.jalvadex.app.mrjx.ui.recycler.font.FontManager;
import com.jalvadex.app.mrjx.ui.recycler.tags.TitleTagUtils;
import com.jalvadex.app.mrjx.utils.FormatValueUtils;
import com.jalvadex.app.mrjx.utils.action.ProductAction;
import com.jalvadex.app.mrjx.views.RoundRelativeLayout;
import com.jalvadex.app.mrjx.views.ShadowLayout;
import com.jalvadex.commonutils.ImageLoaderUtils;
import com.jalvadex.commonutils.UIUtils;

import java.util.List;

/**
 * @Description:商品item设置
 */
public class HotSaleItemManager {

    /**
     * Binds one row from a list of goods; from is forwarded to ProductAction together with the
     * card's own index within datasBeen, not the row's adapter position.
     */
    public static void convertHotSale(CommonRecycleViewAdapter adapter, final Context context, ViewHolderHelper holderHelper,
                                      List<RspGoods> datasBeen, final int position, final String from) {

        LinearLayout mLLSpecail = holderHelper.getView(R.id.ll_specail);

        TextView mTVCoupons = holderHelper.getView(R.id.tv_sale);

        TextView tvSaleHint = (TextView) holderHelper.getView(R.id.tv_sale_hint);
        FontManager.setTextDefualtFont(tvSaleHint);
        FontManager.setTextDefualtFont(mTVCoupons);
        // The holder is reused across binds, so the old cards must go first; otherwise each rebind
        // would append another full set of cards.
        mLLSpecail.removeAllViews();
        if (datasBeen != null && datasBeen.size() > 0) {
            for (int i = 0; i < datasBeen.size(); i++) {
                final RspGoods rootBean = datasBeen.get(i);
                View childLayout = View.inflate(context, R.layout.item_hotsale_child_shadow, null);

                RoundRelativeLayout rrl = childLayout.findViewById(R.id.rrl);
                // Each outer card is as wide as the screen and 142dp tall; the negative margins
                // below make neighbouring cards overlap instead of sitting a full screen width
                // apart.
                LinearLayout.LayoutParams childlp = new LinearLayout.LayoutParams(UIUtils.getScreenWidth(), UIUtils.dip2Px(142));
                // Cards after the first overlap the previous one and get a shadow offset
                switch (i){
                    case 0:
                        childlp.leftMargin = -UIUtils.dip2Px(8);
                        break;
                    default:
                        ShadowLayout card_root = childLayout.findViewById(R.id.card_root);
                        card_root.setDx(UIUtils.dip2Px(4));
                        childlp.leftMargin = -UIUtils.dip2Px(32);
                        break;
                }
                // Checked apart from the switch, so a one-item list gets both the -8dp left margin
                // and the -12dp right margin.
                if(i==datasBeen.size()-1){
                    childlp.rightMargin =  -UIUtils.dip2Px(12);
                }
                childlp.gravity = Gravity.CENTER_VERTICAL;

                // The rounded inner card is 40dp narrower than the screen and 102dp tall, centred
                // vertically in the 142dp card; on a 1080px screen its width is 1080 minus the
                // pixel value of 40dp.
                FrameLayout.LayoutParams frameLayoutParams = new FrameLayout.LayoutParams(
                        UIUtils.getScreenWidth()-UIUtils.dip2Px(40),
                        UIUtils.dip2Px(102));
                frameLayoutParams.gravity = Gravity.CENTER_VERTICAL;
                rrl.setLayoutParams(frameLayoutParams);
                ImageView mIVProduct = (ImageView) childLayout.findViewById(R.id.iv_icon);
                TextView mTVTitle = (TextView) childLayout.findViewById(R.id.tv_title);
                TextView mTVPriceOld = (TextView) childLayout.findViewById(R.id.tv_oprice);
                TextView mTVPriceNow = (TextView) childLayout.findViewById(R.id.tv_nprice);

                FontManager.setTextDefualtFont(mTVTitle);


                // A null entry still adds a card with its margins, but with no content and no
                // click listener.
                if (rootBean != null) {

                    if (!TextUtils.isEmpty(rootBean.getImage())) {
                        ImageLoaderUtils.display(mIVProduct, rootBean.getImage());
                    }
                    TitleTagUtils.setSpecialText(mTVTitle, rootBean.getTitle());
                    // A zero or negative price hides the old-price view; a positive price is
                    // formatted and struck through. OR-ing in the strike-through bit keeps the
                    // paint flags the view already had.
                    if (rootBean.getPrice() > 0) {
                        String oldP = rootBean.getPrice() > 0 ? FormatValueUtils.formatDoubleString(rootBean.getPrice()) : "";
                        mTVPriceOld.getPaint().setFlags(mTVPriceOld.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

                        mTVPriceOld.setText(oldP);
                        mTVPriceOld.setVisibility(View.VISIBLE);
                    } else {
                        mTVPriceOld.setVisibility(View.GONE);
                    }
                    // Only the first coupon is used. With no coupons the current-price view is
                    // left as the freshly inflated layout has it.
                    if (rootBean.getCoupons() != null && rootBean.getCoupons().size() > 0) {
                        final RspCoupons coupons = rootBean.getCoupons().get(0);
                        if (rootBean.getPrice() > 0) {
                            // The discount is taken off the price and floored at zero: a price of
                            // 99 with a discount of 20 gives 79, and a discount of 120 gives 0
                            // rather than -21.
                            String nowP = FormatValueUtils.formatDoubleString(Math.max((rootBean.getPrice() - coupons.getDiscount()), 0));
                            SpannableString spannableString = new SpannableString(nowP);
                            // The single-argument AbsoluteSizeSpan takes pixels, so 9dp is
                            // converted first and the span covers the whole price string.
                            AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(UIUtils.dip2Px(9));
                            spannableString.setSpan(sizeSpan, 0, nowP.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                            mTVPriceNow.setText(spannableString);
                            mTVPriceNow.setVisibility(View.VISIBLE);
                        } else {
                            mTVPriceNow.setVisibility(View.GONE);
                        }
                    }
                    // The anonymous listener can only capture an effectively final value, and i
                    // changes on every pass of the loop.
                    final int position1 = i;
                    childLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ProductAction.needWebView(context, rootBean, position1, from, ProductDetailTypes.HOTSALE, false);
                        }
                    });
                }
                // The computed width, margins and vertical centring take effect only once they are
                // set on the card before it is added.
                childLayout.setLayoutParams(childlp);
                mLLSpecail.addView(childLayout);
            }
        }


    }


}
