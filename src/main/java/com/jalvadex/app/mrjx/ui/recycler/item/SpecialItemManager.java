/*
 * Fills the exclusive-goods row with one card per RspGoods, added side by side to a LinearLayout.
 * convertSpecial clears the container and inflates a plain child card for each entry with a fixed
 * size and margins. It binds the image, the title, a struck-through original price and a
 * coupon-reduced price. A click on a card opens the product through ProductAction with the SPECIAL
 * detail type. Cards are rebuilt on every bind, so nothing from an earlier bind survives.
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
import com.jalvadex.commonutils.ImageLoaderUtils;
import com.jalvadex.commonutils.UIUtils;

import java.util.List;

/**
 * @Description:专享item设置
 */
public class SpecialItemManager {

    /**
     * Each card's click reports the row's adapter position and from, not the card's index within
     * datasBeen as the hot-sale row does.
     */
    public static void convertSpecial(CommonRecycleViewAdapter adapter,final Context context, ViewHolderHelper holderHelper,
                                      final List<RspGoods> datasBeen, final int position, final String from) {

        LinearLayout mLLSpecail = holderHelper.getView(R.id.ll_specail);

        // The holder is reused, so without this every rebind would append another set of cards.
        mLLSpecail.removeAllViews();
        if (datasBeen != null && datasBeen.size() > 0) {
            for (int i = 0; i < datasBeen.size(); i++) {
                final RspGoods rootBean = datasBeen.get(i);
                View childLayout = View.inflate(context, R.layout.item_special_child, null);
                // Each card is 40dp narrower than the screen and 102dp tall; on a 1080px screen it
                // is 1080 minus the pixel value of 40dp wide.
                LinearLayout.LayoutParams childlp = new LinearLayout.LayoutParams(UIUtils.getScreenWidth()-UIUtils.dip2Px(40), UIUtils.dip2Px(102));

                // Only the first card gets a 12dp left inset, while every card, including the
                // last, gets an 8dp gap on its right.
                if (i == 0) {
                    childlp.leftMargin = UIUtils.dip2Px(12);
                }
                childlp.rightMargin = UIUtils.dip2Px(8);
                childlp.gravity = Gravity.CENTER_VERTICAL;

                ImageView mIVProduct = (ImageView) childLayout.findViewById(R.id.iv_icon);
                TextView mTVTitle = (TextView) childLayout.findViewById(R.id.tv_title);
                TextView mTVPriceOld = (TextView) childLayout.findViewById(R.id.tv_oprice);
                TextView mTVPriceNow = (TextView) childLayout.findViewById(R.id.tv_nprice);


                FontManager.setTextDefualtFont(mTVTitle);


                // A null entry still adds an empty card with margins but no click listener.
                if (rootBean != null) {

                    if (!TextUtils.isEmpty(rootBean.getImage())) {
                        ImageLoaderUtils.display(mIVProduct, rootBean.getImage());
                    }
                    TitleTagUtils.setSpecialText(mTVTitle, rootBean.getTitle());
                    // A zero or negative price hides the old price; a positive one is formatted
                    // and struck through, and OR-ing in the bit keeps the existing paint flags.
                    if (rootBean.getPrice() > 0) {
                        String oldP = rootBean.getPrice() > 0 ? FormatValueUtils.formatDoubleString(rootBean.getPrice()) : "";
                        mTVPriceOld.getPaint().setFlags(mTVPriceOld.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

                        mTVPriceOld.setText(oldP);
                        mTVPriceOld.setVisibility(View.VISIBLE);
                    } else {
                        mTVPriceOld.setVisibility(View.GONE);
                    }
                    // Only the first coupon is used; with no coupons the current-price view keeps
                    // the state of the freshly inflated layout.
                    if (rootBean.getCoupons() != null && rootBean.getCoupons().size() > 0) {
                        final RspCoupons coupons = rootBean.getCoupons().get(0);
                        if (rootBean.getPrice() > 0) {
                            // Price minus discount, floored at zero: 50 with a discount of 10
                            // gives 40, and with a discount of 60 gives 0.
                            String nowP = FormatValueUtils.formatDoubleString(Math.max((rootBean.getPrice() - coupons.getDiscount()), 0));
                            SpannableString spannableString = new SpannableString(nowP);
                            // The single-argument AbsoluteSizeSpan takes pixels, so 9dp is
                            // converted first and applied to the whole string.
                            AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(UIUtils.dip2Px(9));
                            spannableString.setSpan(sizeSpan, 0, nowP.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                            mTVPriceNow.setText(spannableString);
                            mTVPriceNow.setVisibility(View.VISIBLE);
                        } else {
                            mTVPriceNow.setVisibility(View.GONE);
                        }
                    }

                    childLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (rootBean != null) {
                                ProductAction.needWebView(context, rootBean, position, from, ProductDetailTypes.SPECIAL,false);
                            }
                        }
                    });
                }
                childLayout.setLayoutParams(childlp);
                mLLSpecail.addView(childLayout);
            }
        }


    }


}
