/*
 * Binds limited-time snap-up rows for collected goods and for purchased goods, both backed by
 * RspCollectedBean and both using the same view ids. convertCollectedSpike prices the item from
 * its RspSnapBean and uses the start, end and server times to pick one of three phases: not
 * started, running or ended. It then starts a countdown to the next boundary. When that countdown
 * ends, its listener moves the bean's server time to the boundary and asks the adapter to rebind
 * the row, so the next bind picks the following phase. convertPurchasedSpike instead shows the
 * paid price, the original price and the saving from BuyInfo. Both open the product through
 * ProductAction, with context cast to an Activity.
 */
package com.jalvadex.app.mrjx.ui.recycler.item;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.CommonRecycleViewAdapter;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.net.enums.ProductDetailTypes;
import com.jalvadex.app.mrjx.net.rsp.BuyInfo;
import com.jalvadex.app.mrjx.net.rsp.RspCollectedBean;
import com.jalvadex.app.mrjx.net.rsp.RspSnapBean;
import com.jalvadex.app.mrjx.ui.recycler.font.FontManager;
import com.jalvadex.app.mrjx.ui.recycler.tags.TitleTagUtils;
import com.jalvadex.app.mrjx.utils.CountDownUtils;
import com.jalvadex.app.mrjx.utils.FormatValueUtils;
import com.jalvadex.app.mrjx.utils.action.ProductAction;
import com.jalvadex.app.mrjx.views.RoundTextView;
import com.jalvadex.app.mrjx.views.count.CountdownView;
import com.jalvadex.commonutils.ImageLoaderUtils;
import com.jalvadex.commonutils.TimeUtil;
import com.jalvadex.commonutils.UIUtils;

/**
 * @Description:限时抢Item设置
 */
public class SpikeItemManager {

    /**
     * context must be an Activity because of the click handlers' cast; position is the row the
     * adapter is told about when the countdown ends, and it is also passed to the product action.
     */
    public static void convertCollectedSpike(CommonRecycleViewAdapter adapter,final Context context, ViewHolderHelper holderHelper, final RspCollectedBean rootBean,  final int position) {
        RelativeLayout mRLRootView = holderHelper.getView(R.id.rl_rootview);
        TextView mTVTitle = (TextView) holderHelper.getView(R.id.tv_title);
        TextView mTVTag = (TextView) holderHelper.getView(R.id.tv_tag);
        ImageView mIVProduct = (ImageView) holderHelper.getView(R.id.iv_product);
        TextView mTVPriceOld = (TextView) holderHelper.getView(R.id.tv_oprice);
        TextView mTVPriceNow = (TextView) holderHelper.getView(R.id.tv_nprice);
        RoundTextView mTVCoupons = (RoundTextView) holderHelper.getView(R.id.rtv_save);
        final CountdownView mCDTimer = (CountdownView) holderHelper.getView(R.id.tv_time);
        final CountdownView mTVShare = (CountdownView) holderHelper.getView(R.id.rl_share);

        FontManager.setTextDefualtFont(mTVTitle);
        FontManager.setTextDefualtFont(mTVCoupons);
        FontManager.setTextDefualtFont(mTVTag);
        // Set before the null check, so even a row without data shows the tag.
        mTVTag.setText(UIUtils.spikeTags());

        if (rootBean == null) {
            return;
        }

        TitleTagUtils.setGoodsText(mTVTitle, rootBean.getTitle());

        if (!TextUtils.isEmpty(rootBean.getImage())) {
            ImageLoaderUtils.displayRound(mIVProduct, rootBean.getImage());
        }
        final  RspSnapBean snapBean = rootBean.getSnappedUp();

        // Prices, the status label and the countdown listener are bound only when the snapped-up
        // entry exists.
        if(snapBean!=null){
            // The cost becomes the struck-through original price. When the cost is not positive,
            // the old price text is cleared.
            if (snapBean.getCost() > 0) {
                mTVPriceOld.getPaint().setFlags(mTVPriceOld.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                mTVPriceOld.setText(FormatValueUtils.formatDoubleString(snapBean.getCost()));
            } else {
                mTVPriceOld.setText("");
            }
            // A non-positive current price clears the text rather than hiding the view.
            if (snapBean.getPrice() > 0) {
                mTVPriceNow.setText(FormatValueUtils.formatDoubleString(Math.max(snapBean.getPrice(), 0)));
            } else {
                mTVPriceNow.setText("");
            }
            String startDate = snapBean.getStartDate();
            // All three timestamps are parsed with the same pattern into milliseconds, so they can
            // be compared and subtracted directly.
            long startDate_long = TimeUtil.getDatelongMills(TimeUtil.dateFormatYMDHMS, startDate);
            String serverTime = snapBean.getServerTime();
            long serverTime_long = TimeUtil.getDatelongMills(TimeUtil.dateFormatYMDHMS, serverTime);
            String endDate = snapBean.getEndDate();
            long endDate_long = TimeUtil.getDatelongMills(TimeUtil.dateFormatYMDHMS, endDate);
            // A window whose start is not before its end falls to the ended label below.
            if (startDate_long < endDate_long) {
                // With start 10:00:00 and server time 09:30:00 the timer gets 1,800,000 ms; it is
                // hidden but still given the time left until the start.
                if (serverTime_long < startDate_long) {//未开始
                    mTVCoupons.setVisibility(View.VISIBLE);
                    mTVCoupons.setText("未开始");
                    mCDTimer.setVisibility(View.GONE);

                    CountDownUtils.refreshTime(mCDTimer, startDate_long - serverTime_long);
                } else if (serverTime_long >= startDate_long && serverTime_long < endDate_long){//进行中
                    mCDTimer.setVisibility(View.VISIBLE);
                    mTVCoupons.setVisibility(View.GONE);

                    CountDownUtils.refreshTime(mCDTimer, endDate_long - serverTime_long);
                } else{//已结束
                    mTVCoupons.setVisibility(View.VISIBLE);
                    mTVCoupons.setText("已结束");
                    mCDTimer.setVisibility(View.GONE);

                    CountDownUtils.refreshTime(mCDTimer, 0);
                }
            } else {
                mTVCoupons.setVisibility(View.VISIBLE);
                mTVCoupons.setText("已结束");
                mCDTimer.setVisibility(View.GONE);

                CountDownUtils.refreshTime(mCDTimer, 0);
            }

            // The dates are read again from the bean when the countdown ends, because earlier
            // onEnd calls may already have moved its server time.
            mCDTimer.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                @Override
                public void onEnd(CountdownView cv) {
                    String startDate = snapBean.getStartDate();
                    long startDate_long = TimeUtil.getDatelongMills(TimeUtil.dateFormatYMDHMS, startDate);
                    String serverTime = snapBean.getServerTime();
                    long serverTime_long = TimeUtil.getDatelongMills(TimeUtil.dateFormatYMDHMS, serverTime);
                    String endDate = snapBean.getEndDate();
                    long endDate_long = TimeUtil.getDatelongMills(TimeUtil.dateFormatYMDHMS, endDate);
                    // Advance the server time to the next phase boundary, then refresh the item
                    if (startDate_long < endDate_long) {
                        if (serverTime_long < startDate_long) {//未开始
                            snapBean.setServerTime(startDate);
                        } else if (serverTime_long >= startDate_long && serverTime_long <= endDate_long) {//进行中
                            snapBean.setServerTime(endDate);
                        }
                    }
                    // Notifying with rootBean as payload rebinds this row from the updated server
                    // time. After the not-started countdown ends, the server time equals the
                    // start, so the row runs with end minus start left. After the running
                    // countdown ends, the server time equals the end, so the row shows as ended.
                    rootBean.setSnappedUp(snapBean);
                    adapter.notifyItemChanged(position, rootBean);

                }
            });
        }


        // Tapping the row opens the collected product with the COLLECT type and the
        // CollectedFragment tag; the share view below does exactly the same.
        mRLRootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rootBean != null) {
                    ProductAction.needWebView((Activity) context, rootBean,  position,"CollectedFragment", ProductDetailTypes.COLLECT, false);
                }
            }
        });

        mTVShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rootBean != null) {
                    ProductAction.needWebView((Activity) context, rootBean,  position, "CollectedFragment",ProductDetailTypes.COLLECT,false);
                }
            }
        });


    }


    /**
     * Binds a purchased-goods row without any countdown; a click opens the product with the
     * PURCHASE type and the SwipeFragment tag.
     */
    public static void convertPurchasedSpike(CommonRecycleViewAdapter adapter,final Context context, ViewHolderHelper holderHelper, final RspCollectedBean rootBean, final int position) {
        RelativeLayout mRLRootView = holderHelper.getView(R.id.rl_rootview);
        TextView mTVTitle = (TextView) holderHelper.getView(R.id.tv_title);
        TextView mTVTag = (TextView) holderHelper.getView(R.id.tv_tag);
        ImageView mIVProduct = (ImageView) holderHelper.getView(R.id.iv_product);
        TextView mTVPriceOld = (TextView) holderHelper.getView(R.id.tv_oprice);
        TextView mTVPriceNow = (TextView) holderHelper.getView(R.id.tv_nprice);
        RoundTextView mTVCoupons = (RoundTextView) holderHelper.getView(R.id.rtv_save);

        FontManager.setTextDefualtFont(mTVTitle);
        FontManager.setTextDefualtFont(mTVCoupons);
        FontManager.setTextDefualtFont(mTVTag);

        mTVTag.setText(UIUtils.spikeTags());
        if (rootBean == null) {
            return;
        }
        TitleTagUtils.setGoodsText(mTVTitle, rootBean.getTitle());

        if (!TextUtils.isEmpty(rootBean.getImage())) {
            ImageLoaderUtils.displayRound(mIVProduct, rootBean.getImage());
        }
        final BuyInfo buyInfo = rootBean.getBuyInfo();
        // Without BuyInfo, the price and saving views are cleared.
        if (buyInfo != null) {
            // The original and paid prices are shown as given, and only the saving is floored at
            // zero, so a saveMoney of -5 shows the saving prefix followed by the formatted 0.
            mTVPriceOld.getPaint().setFlags(mTVPriceOld.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            mTVPriceOld.setText(FormatValueUtils.formatDoubleString(buyInfo.getOriPrice()));
            mTVPriceNow.setText(FormatValueUtils.formatDoubleString(buyInfo.getPayPrice()));
            mTVCoupons.setText("省了"+FormatValueUtils.formatDoubleString(Math.max(buyInfo.getSaveMoney(), 0)));
        } else {
            mTVPriceOld.setText("");
            mTVPriceNow.setText("");
            mTVCoupons.setText("");
        }

        mRLRootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rootBean != null) {
                    // The cast means the bound context must be an Activity.
                    ProductAction.needWebView((Activity) context, rootBean,  position, "SwipeFragment", ProductDetailTypes.PURCHASE,false);
                }
            }
        });


    }
}
