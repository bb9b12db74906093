/*
 * Binds a recycler list of RspCollectedBean, choosing a snap-up row when an item has snappedUp
 * data and a goods row otherwise. convert hands both layouts, along with key, to
 * CompositeItemManager. The private convertSpike and convertGoods bind the same layouts directly.
 * The spike path parses the start, server and end times into a countdown; when the countdown ends,
 * it moves the server time forward and calls notifyItemChanged so the row rebinds into its next
 * phase. onDestory clears key after the base teardown.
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
import com.jalvadex.app.mrjx.net.rsp.RspCollectedBean;
import com.jalvadex.app.mrjx.net.rsp.RspCoupons;
import com.jalvadex.app.mrjx.net.rsp.RspSnapBean;
import com.jalvadex.app.mrjx.ui.recycler.item.CompositeItemManager;
import com.jalvadex.app.mrjx.utils.CountDownUtils;
import com.jalvadex.app.mrjx.utils.FormatValueUtils;
import com.jalvadex.app.mrjx.utils.action.WebViewAction;
import com.jalvadex.app.mrjx.views.RoundTextView;
import com.jalvadex.app.mrjx.views.count.CountdownView;
import com.jalvadex.commonutils.ImageLoaderUtils;
import com.jalvadex.commonutils.TimeUtil;

import java.util.List;

public class CollectedAdapter extends MultiItemRecycleViewAdapter<RspCollectedBean> {
    /**
     * Item types returned by getItemViewType and mapped to layouts in getLayoutId.
     */
    public static final int SPIKE = 1;
    public static final int GOODS = 2;
    /**
     * Forwarded to CompositeItemManager on every bind. It is null until setKey is called and again
     * after onDestory.
     */
    private String key;

    public void setKey(String key) {
        this.key = key;
    }


    public CollectedAdapter(Context context, List<RspCollectedBean> datas) {
        // The type support is built inline, so callers pass only the data.
        super(context, datas, new MultiItemTypeSupport<RspCollectedBean>() {
            @Override
            public int getLayoutId(int itemType) {
                // itemType is reused to carry the result: SPIKE maps to item_collected_spike and
                // GOODS maps to item_collected_goods.
                switch (itemType) {
                    case SPIKE:
                        itemType = R.layout.item_collected_spike;
                        break;
                    case GOODS:
                        itemType = R.layout.item_collected_goods;
                        break;
                    default:
                        itemType = GOODS;
                        break;
                }
                return itemType;
            }

            @Override
            public int getItemViewType(int position, RspCollectedBean rspGoods) {
                // Any item with snappedUp data is SPIKE. Every other item, with or without
                // coupons, ends as GOODS, since that is the starting value.
                int type = GOODS;
                if (rspGoods.getSnappedUp() != null) {
                    type = SPIKE;
                } else if (rspGoods.getCoupons() != null) {
                    type = GOODS;
                }
                return type;
            }
        });
    }

    @Override
    public void convert(ViewHolderHelper helper, final RspCollectedBean item, final int position) {
        // Layout ids other than the two collected layouts bind nothing.
        switch (helper.getLayoutId()) {
            case R.layout.item_collected_spike:
                CompositeItemManager.convertCollectedSpike(this, mContext, helper, item, position, key);
                break;
            case R.layout.item_collected_goods:
                CompositeItemManager.convertCollectedGoods(this, mContext, helper, item, position, key);
                break;
        }
    }

    /**
     * Binds a snap-up row with its title, image, struck-through cost, price, and either a
     * countdown or a status badge taken from the snap times. A click anywhere on the row opens the
     * SKU link with coupon id 0.
     */
    private void convertSpike(ViewHolderHelper helper, final RspCollectedBean item, final int position) {
        RelativeLayout rl_rootview = helper.getView(R.id.rl_rootview);
        TextView tv_title = helper.getView(R.id.tv_title);
        ImageView iv_product = helper.getView(R.id.iv_product);
        TextView tv_oprice = helper.getView(R.id.tv_oprice);
        TextView tv_nprice = helper.getView(R.id.tv_nprice);
        RoundTextView rtv_save = helper.getView(R.id.rtv_save);
        final CountdownView tv_time = helper.getView(R.id.tv_time);
        if (item != null) {
            if (!TextUtils.isEmpty(item.getTitle())) {
                // The title is prefixed with a run of spaces and is hidden when empty.
                tv_title.setText("                 " + item.getTitle());
                tv_title.setVisibility(View.VISIBLE);
            } else {
                tv_title.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(item.getImage())) {
                ImageLoaderUtils.displayRound(iv_product, item.getImage());
            }
            final RspSnapBean snap = item.getSnappedUp();
            if (snap != null) {
                // A non-positive cost or price sets empty text instead of hiding the view, so a
                // recycled row never shows an earlier item's value.
                if (snap.getCost() > 0) {
                    String oldPrice = FormatValueUtils.formatDoubleString(snap.getCost());
                    tv_oprice.getPaint().setFlags(tv_oprice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    tv_oprice.setText(oldPrice);
                } else {
                    tv_oprice.setText("");
                }
                if (snap.getPrice() > 0) {
                    String price = FormatValueUtils.formatDoubleString(Math.max(snap.getPrice(), 0));
                    tv_nprice.setText(price);
                } else {
                    tv_nprice.setText("");
                }
                //时间计算处理
                String startString = snap.getStartDate();
                // All three times are parsed with the same pattern, so the phase comes from the
                // server time rather than the device clock.
                long start = TimeUtil.getDatelongMills(TimeUtil.dateFormatYMDHMS, startString);
                String nowString = snap.getServerTime();
                long now = TimeUtil.getDatelongMills(TimeUtil.dateFormatYMDHMS, nowString);
                String endString = snap.getEndDate();
                long end = TimeUtil.getDatelongMills(TimeUtil.dateFormatYMDHMS, endString);
                // For example, start 10:00, server 09:58 and end 12:00 show the not-started badge,
                // with the hidden countdown loaded with 120000 ms. A server time of 11:00 shows
                // the countdown with 3600000 ms left. A range where start is not before end is
                // treated as ended.
                if (start < end) {
                    if (now < start) {//没开始会有准备开始时间
                        rtv_save.setVisibility(View.VISIBLE);
                        rtv_save.setText("未开始");
                        tv_time.setVisibility(View.GONE);
                        CountDownUtils.refreshTime(tv_time, start - now);
                    } else if (now >= start && now < end) {//进行中有距离结束时间
                        tv_time.setVisibility(View.VISIBLE);
                        rtv_save.setVisibility(View.GONE);
                        CountDownUtils.refreshTime(tv_time, end - now);
                    } else {
                        rtv_save.setVisibility(View.VISIBLE);
                        rtv_save.setText("已结束");
                        tv_time.setVisibility(View.GONE);
                        CountDownUtils.refreshTime(tv_time, 0L);
                    }
                } else {
                    rtv_save.setVisibility(View.VISIBLE);
                    rtv_save.setText("已结束");
                    tv_time.setVisibility(View.GONE);
                    CountDownUtils.refreshTime(tv_time, 0L);
                }
                // When a countdown finishes, the server time moves to the boundary just reached,
                // so the rebind lands in the next phase. Before start it becomes start, and the
                // row then counts end minus start. Inside the range it becomes end, and the row
                // then shows ended. notifyItemChanged uses the position captured at bind time.
                tv_time.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                    @Override
                    public void onEnd(CountdownView cv) {
                        String start = snap.getStartDate();
                        long s = TimeUtil.getDatelongMills(TimeUtil.dateFormatYMDHMS, start);
                        String now = snap.getServerTime();
                        long n = TimeUtil.getDatelongMills(TimeUtil.dateFormatYMDHMS, now);
                        String end = snap.getEndDate();
                        long e = TimeUtil.getDatelongMills(TimeUtil.dateFormatYMDHMS, end);
                        if (s < e) {
                            //没开始变进行中,进行中的结束变已结束
                            if (n < s) {
                                snap.setServerTime(start);
                            } else if (n >= s && n <= e) {
                                snap.setServerTime(end);
                            }
                        }
                        item.setSnappedUp(snap);
                        notifyItemChanged(position, item);
                    }
                });
            }
            rl_rootview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WebViewAction.getInstance().getSkuLink((Activity) mContext, item.getSkuId(), 0);
                }
            });
        }
    }

    /**
     * Binds a plain collected goods row and shows the price struck through, floored at 0. With
     * coupons, the new price is the price minus the first coupon's discount, floored at 0, and is
     * set only when the price is positive. Without coupons, the new price repeats the old one.
     */
    private void convertGoods(ViewHolderHelper helper, final RspCollectedBean item, final int position) {
        RelativeLayout rl_rootview = helper.getView(R.id.rl_rootview);
        TextView tv_title = helper.getView(R.id.tv_title);
        ImageView iv_product = helper.getView(R.id.iv_product);
        TextView tv_oprice = helper.getView(R.id.tv_oprice);
        TextView tv_nprice = helper.getView(R.id.tv_nprice);
        if (item != null) {
            if (!TextUtils.isEmpty(item.getTitle())) {
                tv_title.setText("                 " + item.getTitle());
                tv_title.setVisibility(View.VISIBLE);
            } else {
                tv_title.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(item.getImage())) {
                ImageLoaderUtils.displayRound(iv_product, item.getImage());
            }
            tv_oprice.getPaint().setFlags(tv_oprice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            String oldPrice = FormatValueUtils.formatDoubleString(Math.max(0, item.getPrice()));
            tv_oprice.setText(oldPrice);
            if (item.getCoupons() != null && item.getCoupons().size() > 0) {
                RspCoupons coupon = item.getCoupons().get(0);
                if (item.getPrice() > 0) {
                    String nowpri = FormatValueUtils.formatDoubleString(Math.max(item.getPrice() - coupon.getDiscount(), 0));
                    tv_nprice.setText(nowpri);
                }
            } else {
                tv_nprice.setText(oldPrice);
            }

            rl_rootview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Unlike the spike row, the coupon id comes from WebViewAction.getCouponId for
                    // this item.
                    WebViewAction.getInstance().getSkuLink((Activity) mContext, item.getSkuId(), WebViewAction.getCouponId(item));
                }
            });
        }
    }


    @Override
    public void onDestory() {
        super.onDestory();
        key = null;
    }
}
