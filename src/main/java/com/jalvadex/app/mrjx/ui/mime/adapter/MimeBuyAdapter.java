/*
 * Binds OrderGoods entries to rows of a single purchase layout inside a load-more adapter. Every
 * item reports the same view type and that type maps to item_mime_buy, so convert always ends in
 * convertBuy. convertBuy shows the product from the order's sku and a share button whose look and
 * text depend on canShareLike. It then fills paid price, rebate, order status or savings text, and
 * creation date, and share clicks go to itemClickCallback.
 */
package com.jalvadex.app.mrjx.ui.mime.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.loadmore.MultiItemLMRVAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemTypeSupport;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.bean.enums.ArticleEnum;
import com.jalvadex.app.mrjx.bean.vo.OrderGoods;
import com.jalvadex.app.mrjx.util.img.ImgUtils;
import com.jalvadex.app.mrjx.view.MarkView;
import com.jalvadex.commonutils.TimeUtil;
import com.jalvadex.commonutils.UIUtils;

import java.util.List;

public class MimeBuyAdapter extends MultiItemLMRVAdapter<OrderGoods> {

    public MimeBuyAdapter(Context context, List<OrderGoods> datas) {
        super(context, datas, new MultiItemTypeSupport<OrderGoods>() {
            @Override
            public int getItemViewType(int position, OrderGoods orderGoods) {
                // Every item gets the same view type, and getLayoutId ignores the type anyway, so
                // all rows use item_mime_buy.
                return ArticleEnum.ARTICLE.value();
            }

            @Override
            public int getLayoutId(int itemType) {
                return R.layout.item_mime_buy;
            }
        });
    }

    @Override
    public void convert(ViewHolderHelper holder, OrderGoods orderGoods, int position) {
        switch (holder.getLayoutId()) {
            case R.layout.item_mime_buy:
                convertBuy(holder, orderGoods, position);
                break;
        }
    }

    private void convertBuy(ViewHolderHelper holder, final OrderGoods orderGoods, final int position) {
        ImageView iv_img = holder.getView(R.id.iv_img);
        MarkView mark = holder.getView(R.id.mark);
        TextView tv_desc = holder.getView(R.id.tv_desc);
        TextView tvTitle = holder.getView(R.id.tv_title);
        TextView tvOprice = holder.getView(R.id.tv_oprice);
        TextView tvNprice = holder.getView(R.id.tv_nprice);
        TextView tvDate = holder.getView(R.id.tv_date);
        final TextView tv_share = holder.getView(R.id.tv_share);
        mark.init(orderGoods.sku);
        // Without a sku, image and title are cleared so a reused row shows nothing stale.
        if (orderGoods.sku != null) {
            ImgUtils.setImg(iv_img, orderGoods.sku.image);
            tvTitle.setText(orderGoods.sku.title);
        } else {
            iv_img.setImageDrawable(null);
            tvTitle.setText("");
        }
        // A shareable order selects the button and shows the extra rebate from
        // sku.orderSharePoint, concatenated as-is between the two text pieces; otherwise the
        // button is unselected with a plain share text.
        if (orderGoods.canShareLike()) {
            shareStatus(tv_share, true);
            tv_share.setText("分享再返" + orderGoods.sku.orderSharePoint + "元");
        } else {
            shareStatus(tv_share, false);
            tv_share.setText("分享给好友");
        }
        tv_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemClickCallback(tv_share, orderGoods, position);
            }
        });
        // Returned cash shows buyInfo.returnPoint; otherwise the estimate from orderGoods.point is
        // shown.
        if (orderGoods.buyInfo != null) {
            tvNprice.setText("实付" + orderGoods.buyInfo.payPrice + "元");
            if (orderGoods.buyInfo.isReturnCash()) {
                tvOprice.setText("已返利" + orderGoods.buyInfo.returnPoint + "元");
            } else {
                tvOprice.setText("预估返利" + orderGoods.point + "元");
            }
            // Status precedence: cancelled, then waiting for payment, both grey; any other state
            // uses red and shows savings.
            if (orderGoods.isOrderCancel()) { //取消
                tv_desc.setText("订单取消");
                tv_desc.setTextColor(UIUtils.getColor(R.color.mid_gray));
            } else if (orderGoods.isWaitToPay()) {
                tv_desc.setText("待付款");
                tv_desc.setTextColor(UIUtils.getColor(R.color.mid_gray));
            } else {
                tv_desc.setTextColor(UIUtils.getColor(R.color.red));
                // Savings text depends on count: num 3 with saveMoney 5 gives "共3件 · 券后省5元", num 1
                // gives only "券后省5元", and saveMoney of zero or less gives empty text.
                if (orderGoods.buyInfo.saveMoney > 0 && orderGoods.buyInfo.num > 1) {
                    tv_desc.setText("共" + orderGoods.buyInfo.num + "件 · 券后省" + orderGoods.buyInfo.saveMoney + "元");
                } else if (orderGoods.buyInfo.saveMoney > 0) {
                    tv_desc.setText("券后省" + orderGoods.buyInfo.saveMoney + "元");
                } else {
                    tv_desc.setText("");
                }
            }
        } else {
            // No purchase info shows zero amounts and an empty status.
            tvNprice.setText("实付0元");
            tvOprice.setText("已返利0元");
            tv_desc.setText("");
        }
        tvDate.setText(TimeUtil.chineseDate(orderGoods.createDate));
    }

    /**
     * Sets the button's selected state and text colour together: white when shareable, red when
     * not.
     */
    private void shareStatus(TextView textView, boolean canShare) {
        if (canShare) {
            textView.setSelected(true);
            textView.setTextColor(UIUtils.getColor(R.color.white));
        } else {
            textView.setSelected(false);
            textView.setTextColor(UIUtils.getColor(R.color.red));
        }
    }

}
