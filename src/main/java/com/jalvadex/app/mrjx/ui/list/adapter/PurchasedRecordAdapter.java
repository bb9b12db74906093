/*
 * Binds purchased order items into rows of the item_mime_buy layout. Each row shows the product
 * from orderGoods.sku, the pay and rebate amounts from buyInfo, an order status line and the
 * creation date. convertBuy does all the binding and falls back to empty or zero text when sku or
 * buyInfo is null. shareStatus switches the share button between its selected look with white text
 * and its unselected look with red text, and taps on that button go through itemClickCallback with
 * the bound order and position.
 */
package com.jalvadex.app.mrjx.ui.list.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.CommonRecycleViewAdapter;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.bean.vo.OrderGoods;
import com.jalvadex.app.mrjx.util.img.ImgUtils;
import com.jalvadex.app.mrjx.util.view.ViewUtils;
import com.jalvadex.app.mrjx.view.MarkView;
import com.jalvadex.commonutils.UIUtils;

import java.util.List;

/**
 * 我的订单
 */
public class PurchasedRecordAdapter extends CommonRecycleViewAdapter<OrderGoods> {
    public PurchasedRecordAdapter(Context context, List<OrderGoods> datas) {
        super(context, R.layout.item_mime_buy, datas);
    }

    @Override
    public void convert(ViewHolderHelper holder, OrderGoods order, int position) {
        switch (holder.getLayoutId()) {
            case R.layout.item_mime_buy:
                convertBuy(holder, order, position);
                break;
        }
    }

    /**
     * Each text field is assigned in every branch, so a reused row never keeps another order's
     * text.
     */
    private void convertBuy(ViewHolderHelper holder, OrderGoods orderGoods, int position) {
        ImageView iv_img = holder.getView(R.id.iv_img);
        MarkView mark = holder.getView(R.id.mark);
        TextView tv_desc = holder.getView(R.id.tv_desc);
        TextView tv_title = holder.getView(R.id.tv_title);
        TextView tv_oprice = holder.getView(R.id.tv_oprice);
        TextView tv_nprice = holder.getView(R.id.tv_nprice);
        TextView tv_date = holder.getView(R.id.tv_date);
        TextView tv_share = holder.getView(R.id.tv_share);
        mark.init(orderGoods.sku);
        if (null != orderGoods.sku) {
            ImgUtils.setImg(iv_img, orderGoods.sku.image);
            tv_title.setText(orderGoods.sku.title);
        } else {
            // Without a sku, the image and title are cleared instead of being left from whatever
            // order the row showed before.
            iv_img.setImageDrawable(null);
            tv_title.setText("");
        }
        // The bonus text reads sku.orderSharePoint directly, so canShareLike must only be true
        // when sku is present.
        if (orderGoods.canShareLike()) {
            ViewUtils.visibleStatus(tv_share, View.VISIBLE);
            shareStatus(tv_share, true);
            tv_share.setText("分享再返" + orderGoods.sku.orderSharePoint + "元");
        } else {
            shareStatus(tv_share, false);
            tv_share.setText("分享给好友");
        }
        // A new listener is attached on every bind and replaces the old one, so it always captures
        // this row's order and position.
        tv_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickCallback(tv_share, orderGoods, position);
            }
        });
        if (orderGoods.buyInfo != null) {
            tv_nprice.setText("实付" + orderGoods.buyInfo.payPrice + "元");
            // Shows the rebate already paid when isReturnCash passes, otherwise the estimated
            // rebate from orderGoods.point.
            if (orderGoods.buyInfo.isReturnCash()) {
                tv_oprice.setText("已返利" + orderGoods.buyInfo.returnPoint + "元");
            } else {
                tv_oprice.setText("预估返利" + orderGoods.point + "元");
            }
            if (orderGoods.isOrderCancel()) {
                tv_desc.setText("订单取消");
                tv_desc.setTextColor(UIUtils.getColor(R.color.mid_gray));
            } else {
                tv_desc.setTextColor(UIUtils.getColor(R.color.red));
                // For example, num 3 and saveMoney 5 give 共3件 · 券后省5元, and num 1 gives 券后省5元; a
                // saveMoney of zero or less leaves the line empty.
                if (orderGoods.buyInfo.saveMoney > 0 && orderGoods.buyInfo.num > 1) {
                    tv_desc.setText("共" + orderGoods.buyInfo.num + "件 · 券后省" + orderGoods.buyInfo.saveMoney + "元");
                } else if (orderGoods.buyInfo.saveMoney > 0) {
                    tv_desc.setText("券后省" + orderGoods.buyInfo.saveMoney + "元");
                } else {
                    tv_desc.setText("");
                }
            }
        } else {
            tv_nprice.setText("实付0元");
            tv_oprice.setText("已返利0元");
            tv_desc.setText("");
        }
        tv_date.setText(orderGoods.createDate);
    }

    /**
     * 分享按钮设置状态
     */
    private void shareStatus(TextView tv, boolean isShareLike) {
        if (isShareLike) {
            tv.setSelected(true);
            tv.setTextColor(UIUtils.getColor(R.color.white));
        } else {
            tv.setSelected(false);
            tv.setTextColor(UIUtils.getColor(R.color.red));
        }
    }
}
