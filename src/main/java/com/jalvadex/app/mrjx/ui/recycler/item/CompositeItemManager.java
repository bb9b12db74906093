/*
 * A single static entry point that forwards each kind of recycler item to its own item manager.
 * The adapter, context, holder, data and position are passed unchanged. The hot classic, wechat
 * banner, snap, collected spike and purchased spike forwarders drop the content argument; the rest
 * pass it on. The two convertGoods overloads are chosen at compile time by the static type of the
 * item: RspSearchResult or RspGoods. Each method only delegates and keeps no state.
 */
package com.jalvadex.app.mrjx.ui.recycler.item;

import android.content.Context;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.CommonRecycleViewAdapter;
import com.jalvadex.app.mrjx.net.rsp.RspBanner;
import com.jalvadex.app.mrjx.net.rsp.RspClassification;
import com.jalvadex.app.mrjx.net.rsp.RspCollectedBean;
import com.jalvadex.app.mrjx.net.rsp.RspGoods;
import com.jalvadex.app.mrjx.net.rsp.RspSearchResult;

import java.util.List;

/**
 * 描述：聚合适配器
 */

public class CompositeItemManager {
    /**
     * 热门分类定制
     */
    public static void convertHotClassic(CommonRecycleViewAdapter mAdapter, final Context context, ViewHolderHelper viewHolderHelper, final List<RspClassification> item, int position, String content) {
        // content is not forwarded, because HotClassicItemManager.convertHotClassic takes only the
        // list and position.
        HotClassicItemManager.convertHotClassic(mAdapter, context, viewHolderHelper, item, position);
    }

    /**
     * 特定定制
     */
    public static void convertSpecial(CommonRecycleViewAdapter mAdapter, final Context context, ViewHolderHelper viewHolderHelper, final List<RspGoods> item, int position, String content) {
        // Passes all arguments, including content, to SpecialItemManager.
        SpecialItemManager.convertSpecial(mAdapter, context, viewHolderHelper, item, position, content);
    }

    /**
     * 热卖定制
     */
    public static void convertHotSale(CommonRecycleViewAdapter mAdapter, final Context context, ViewHolderHelper viewHolderHelper, final List<RspGoods> item, int position, String content) {
        // Passes all arguments, including content, to HotSaleItemManager.
        HotSaleItemManager.convertHotSale(mAdapter, context, viewHolderHelper, item, position, content);
    }

    /**
     * banner轮播
     */
    public static void convertBanners(CommonRecycleViewAdapter mAdapter, final Context context, ViewHolderHelper viewHolderHelper, final List<RspBanner> item, int position, String content) {
        // Uses the 14:8 banner layout with the 24dp bottom margin.
        BannerItemManager.convertBanners(mAdapter, context, viewHolderHelper, item, position,content);
    }

    /**
     * Goes to the 3:1 banner layout; content is dropped because convertWechatBanners has no such
     * parameter.
     */
    public static void convertWechatBanners(CommonRecycleViewAdapter mAdapter, final Context context, ViewHolderHelper viewHolderHelper, final List<RspBanner> item, int position, String content) {
        BannerItemManager.convertWechatBanners(mAdapter, context, viewHolderHelper, item, position);
    }

    /**
     * 秒杀列表
     */
    public static void convertSnapp(CommonRecycleViewAdapter mAdapter, final Context context, ViewHolderHelper viewHolderHelper, final RspSearchResult item, int position, String content) {
        // Takes a single RspSearchResult rather than a list; content is not forwarded.
        SnapperItemManager.convertSnapp(mAdapter, context, viewHolderHelper, item, position);
    }


    /**
     * 收藏商品
     */
    public static void convertCollectedGoods(CommonRecycleViewAdapter mAdapter, final Context context, ViewHolderHelper viewHolderHelper, final RspCollectedBean item, int position, String content) {
        // Collected goods and purchased goods both go to GoodsItemManager, each to its own method,
        // with content.
        GoodsItemManager.convertCollectedGoods(mAdapter, context, viewHolderHelper, item, position, content);
    }

    /**
     * 收藏秒杀
     */
    public static void convertCollectedSpike(CommonRecycleViewAdapter mAdapter, final Context context, ViewHolderHelper viewHolderHelper, final RspCollectedBean item, int position, String content) {
        // Collected and purchased spikes both go to SpikeItemManager without content.
        SpikeItemManager.convertCollectedSpike(mAdapter, context, viewHolderHelper, item, position);
    }

    /**
     * 购买过的商品
     */
    public static void convertPurchasedGoods(CommonRecycleViewAdapter mAdapter, final Context context, ViewHolderHelper viewHolderHelper, final RspCollectedBean item, int position, String content) {
        GoodsItemManager.convertPurchasedGoods(mAdapter, context, viewHolderHelper, item, position, content);
    }

    /**
     * 购买过的秒杀
     */
    public static void convertPurchasedSpike(CommonRecycleViewAdapter mAdapter, final Context context, ViewHolderHelper viewHolderHelper, final RspCollectedBean item, int position, String content) {
        SpikeItemManager.convertPurchasedSpike(mAdapter, context, viewHolderHelper, item, position);
    }

    /**
     * 商品列表
     */
    public static void convertGoods(CommonRecycleViewAdapter mAdapter, final Context context, ViewHolderHelper viewHolderHelper, final RspSearchResult item, int position, String content) {
        // This overload is picked when the item is statically an RspSearchResult.
        GoodsItemManager.convertGoods(mAdapter, context, viewHolderHelper, item, position, content);
    }

    /**
     * 商品列表
     */
    public static void convertGoods(CommonRecycleViewAdapter mAdapter, final Context context, ViewHolderHelper viewHolderHelper, final RspGoods item, int position, String content) {
        // This overload is picked when the item is statically an RspGoods.
        GoodsItemManager.convertGoods(mAdapter, context, viewHolderHelper, item, position, content);
    }

    //微信群商品
    public static void convertWechatGoods(CommonRecycleViewAdapter mAdapter, final Context context, ViewHolderHelper viewHolderHelper, final RspGoods item, int position, String content) {
        // Forwards to GoodsItemManager.converWechattGoods with content.
        GoodsItemManager.converWechattGoods(mAdapter, context, viewHolderHelper, item, position, content);
    }



}
