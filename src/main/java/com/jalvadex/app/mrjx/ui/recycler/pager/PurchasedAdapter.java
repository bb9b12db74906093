/*
 * Binds purchased items into a two-type RecyclerView whose constructor builds its own type
 * support: items carrying snap-up data become SPIKE rows and all others GOODS rows, each mapped to
 * its own layout. convert dispatches on the holder's layout id to CompositeItemManager, passing
 * the item unchanged along with the key stored by setKey. The private convertGoods and
 * convertSpike fill title, image, purchase prices and savings directly, and differ only in the
 * coupon id they pass when a row is tapped.
 */
package com.jalvadex.app.mrjx.ui.recycler.pager;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemTypeSupport;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.net.rsp.BuyInfo;
import com.jalvadex.app.mrjx.net.rsp.RspCollectedBean;
import com.jalvadex.app.mrjx.ui.recycler.item.CompositeItemManager;
import com.jalvadex.app.mrjx.utils.FormatValueUtils;
import com.jalvadex.app.mrjx.utils.action.WebViewAction;
import com.jalvadex.app.mrjx.views.RoundTextView;
import com.jalvadex.commonutils.ImageLoaderUtils;

import java.util.List;

/**
 * 已购商品
 */

public class PurchasedAdapter extends MultiItemRecycleViewAdapter<RspCollectedBean> {

    /**
     * Item-type values returned by the type support below and switched on in getLayoutId.
     */
    public static final int SPIKE = 1, GOODS = 2;
    /**
     * Value passed unchanged to CompositeItemManager on each bind and cleared in onDestory.
     */
    private String key;
    public PurchasedAdapter(Context context, List<RspCollectedBean> datas) {
        // An item with non-null getSnappedUp is SPIKE even if it also has coupons; the coupon
        // check yields the same value as the default, so every other item, with or without
        // coupons, is GOODS.
        super(context, datas, new MultiItemTypeSupport<RspCollectedBean>() {
            @Override
            public int getItemViewType(int position, RspCollectedBean rspCollectedBean) {
                int type = 2;
                if (rspCollectedBean.getSnappedUp() != null) {
                    type = 1;
                } else if (rspCollectedBean.getCoupons() != null) {
                    type = 2;
                }
                return type;
            }

            @Override
            public int getLayoutId(int itemType) {
                int layoutId = 2;
                // Each known type maps to its purchased layout, and that layout id is what convert
                // switches on.
                switch (itemType) {
                    case SPIKE:
                        layoutId = R.layout.item_purchased_spike;
                        break;
                    case GOODS:
                        layoutId = R.layout.item_purchased_goods;
                        break;
                }
                return layoutId;
            }
        });
    }

    @Override
    public void convert(ViewHolderHelper viewHolderHelper, RspCollectedBean spike, int position) {
        // Layout ids other than these two bind nothing.
        switch (viewHolderHelper.getLayoutId()) {
            case R.layout.item_purchased_spike:
                CompositeItemManager.convertPurchasedSpike(this, context, viewHolderHelper, spike, position, key);
                break;
            case R.layout.item_purchased_goods:
                CompositeItemManager.convertPurchasedGoods(this, context, viewHolderHelper, spike, position, key);
                break;
        }
    }

    /**
     * Fills a purchased-goods row; views are cast by id, so the layout must provide these ids with
     * these view classes.
     */
    private void convertGoods(ViewHolderHelper viewHolderHelper, final RspCollectedBean goods, int position) {
        RelativeLayout rootView = (RelativeLayout) viewHolderHelper.getView(R.id.rl_rootview);
        TextView tvTitle = (TextView) viewHolderHelper.getView(R.id.tv_title);
        ImageView ivProduct = (ImageView) viewHolderHelper.getView(R.id.iv_product);
        TextView tvOprice = (TextView) viewHolderHelper.getView(R.id.tv_oprice);
        TextView tvNprice = (TextView) viewHolderHelper.getView(R.id.tv_nprice);
        RoundTextView rtvSave = (RoundTextView) viewHolderHelper.getView(R.id.rtv_save);
        if (goods != null) {
            if (!TextUtils.isEmpty(goods.getTitle())) {
                tvTitle.setText("                 " + goods.getTitle());
                tvTitle.setVisibility(View.VISIBLE);
            } else {
                tvTitle.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(goods.getImage())) {
                ImageLoaderUtils.displayRound(ivProduct, goods.getImage());
            }

            // Prices and savings are written when buyInfo is present and cleared otherwise.
            BuyInfo buyInfo = goods.getBuyInfo();
            if (buyInfo != null) {
                // The strike-through flag is added to the existing paint flags and never removed
                // here.
                tvOprice.getPaint().setFlags(tvOprice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                tvOprice.setText(FormatValueUtils.formatDoubleString(buyInfo.getOriPrice()));
                tvNprice.setText(FormatValueUtils.formatDoubleString(buyInfo.getPayPrice()));
                // Negative savings display as zero: a save amount of -2 gives max(-2, 0) = 0.
                rtvSave.setText("省了" + FormatValueUtils.formatDoubleString(Math.max(buyInfo.getSaveMoney(), 0)));
            } else {
                tvOprice.setText("");
                tvNprice.setText("");
                rtvSave.setText("");
            }
            // The whole row opens the product link with the coupon id taken from this item.
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WebViewAction.getInstance().getSkuLink((Activity) context, goods.getSkuId(),
                            WebViewAction.getCouponId(goods));
                }
            });
        }
    }

    /**
     * Fills a snap-up row with the same views and rules as convertGoods.
     */
    private void convertSpike(ViewHolderHelper viewHolderHelper, final RspCollectedBean goods, int position) {
        RelativeLayout rootView = (RelativeLayout) viewHolderHelper.getView(R.id.rl_rootview);
        TextView tvTitle = (TextView) viewHolderHelper.getView(R.id.tv_title);
        ImageView ivProduct = (ImageView) viewHolderHelper.getView(R.id.iv_product);
        TextView tvOprice = (TextView) viewHolderHelper.getView(R.id.tv_oprice);
        TextView tvNprice = (TextView) viewHolderHelper.getView(R.id.tv_nprice);
        RoundTextView rtvSave = (RoundTextView) viewHolderHelper.getView(R.id.rtv_save);
        if (goods != null) {
            if (!TextUtils.isEmpty(goods.getTitle())) {
                tvTitle.setText("                 " + goods.getTitle());
                tvTitle.setVisibility(View.VISIBLE);
            } else {
                tvTitle.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(goods.getImage())) {
                ImageLoaderUtils.displayRound(ivProduct, goods.getImage());
            }

            BuyInfo buyInfo = goods.getBuyInfo();
            // Missing purchase info empties all three price texts so a recycled row shows no
            // amounts from a previous item.
            if (buyInfo != null) {
                tvOprice.getPaint().setFlags(tvOprice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                tvOprice.setText(FormatValueUtils.formatDoubleString(buyInfo.getOriPrice()));
                tvNprice.setText(FormatValueUtils.formatDoubleString(buyInfo.getPayPrice()));
                rtvSave.setText("省了" + FormatValueUtils.formatDoubleString(Math.max(buyInfo.getSaveMoney(), 0)));
            } else {
                tvOprice.setText("");
                tvNprice.setText("");
                rtvSave.setText("");
            }
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Unlike convertGoods, the link is opened with a coupon id of 0 instead of one
                    // read from the item.
                    WebViewAction.getInstance().getSkuLink((Activity) context, goods.getSkuId(), 0);
                }
            });
        }
    }


    /**
     * Releases only the key; the item list is not touched here.
     */
    @Override
    public void onDestory() {
        key = null;
    }

    /**
     * Stored for convert to hand to CompositeItemManager on every bind.
     */
    public void setKey(String key) {
        this.key = key;
    }
}
