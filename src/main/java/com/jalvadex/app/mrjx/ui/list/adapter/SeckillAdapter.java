/*
 * Binds seckill Goods into item_seckill rows and routes taps on the hint label to the base
 * adapter's item click listener. convert fills the image, rebate, sales count, rating, title,
 * prices and a savings hint, and does nothing for a null item. The listener sits in the superclass
 * field mOnItemClickListener, so invokeItemClickCallback reads it by reflection and calls its
 * four-argument onItemClick.
 */
package com.jalvadex.app.mrjx.ui.list.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.CommonRecycleViewAdapter;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.bean.svo.Goods;
import com.jalvadex.app.mrjx.util.NumFormatUtils;
import com.jalvadex.app.mrjx.util.PriceFormatUtils;
import com.jalvadex.app.mrjx.util.SkuImgUtils;
import com.jalvadex.app.mrjx.util.font.FontManager;
import com.jalvadex.app.mrjx.view.font.NPLinearLayout;
import com.jalvadex.app.mrjx.view.font.OPLinearLayout;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

public class SeckillAdapter extends CommonRecycleViewAdapter<Goods> {
    public SeckillAdapter(Context context, List<Goods> datas) {
        super(context, R.layout.item_seckill, datas);
    }

    @Override
    public void convert(ViewHolderHelper holder, final Goods good, final int position) {
        TextView tv_estimate = holder.itemView.findViewById(R.id.tv_estimate);
        TextView tv_count = holder.itemView.findViewById(R.id.tv_count);
        TextView tv_percent = holder.itemView.findViewById(R.id.tv_percent);
        TextView tv_title = holder.itemView.findViewById(R.id.tv_title);
        TextView rtv_hint = holder.itemView.findViewById(R.id.rtv_hint);
        NPLinearLayout ll_nprice = holder.getView(R.id.ll_nprice);
        OPLinearLayout ll_oprice = holder.getView(R.id.ll_oprice);

        // A null item leaves every view as the reused row last had it.
        if (null != good) {
            ImageView iv_free = holder.itemView.findViewById(R.id.iv_free);
            SkuImgUtils.display(iv_free, good);
            if (good.estimatePoint > 0) {
                tv_estimate.setVisibility(View.VISIBLE);
                FontManager.mediumFont(tv_estimate, "下单再返" + NumFormatUtils.pointUP(2, good.estimatePoint) + "元");
            } else {
                tv_estimate.setVisibility(View.GONE);
            }
            if (good.soldTotal > 0) {
                tv_count.setVisibility(View.VISIBLE);
                // Counts above 10000 are divided by 10000 and shown as a w+ figure; exactly 10000
                // still takes the plain branch and shows 售出10000件.
                if (good.soldTotal > 10000) {
                    tv_count.setText("售出" + good.soldTotal / 10000 + "w+件");
                } else {
                    tv_count.setText("售出" + good.soldTotal + "件");
                }
            } else {
                tv_count.setVisibility(View.GONE);
            }
            tv_percent.setText("好评" + NumFormatUtils.percent100UP(2, good.goodCommentsRate));
            tv_title.setText(good.title);
            ll_nprice.setPrice(good.price);
            ll_oprice.setPrice(good.originPrice, false);
            // With at least one coupon the hint shows the first coupon's discount; otherwise it
            // shows the gap between originPrice and price as formatted by couponContent.
            if (null != good.coupons && good.coupons.size() > 0) {
                rtv_hint.setText("领券下单立省" + NumFormatUtils.pointUP(2, good.coupons.get(0).discount) + "元");
            } else {
                rtv_hint.setText("限时秒杀立省" + PriceFormatUtils.couponContent(good.originPrice, good.price) + "元");
            }
            // Only the hint label gets a click listener here, and it forwards to the base
            // adapter's listener with this item and position.
            holder.itemView.findViewById(R.id.rtv_hint).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    invokeItemClickCallback(v, good, position);
                }
            });
        }
    }

    /**
     * Looks up mOnItemClickListener on the direct superclass only, so under a different parent
     * class getDeclaredField throws NoSuchFieldException, which is only printed.
     */
    private void invokeItemClickCallback(View v, Goods good, int position) {
        Class superclass = SeckillAdapter.class.getSuperclass();
        try {
            Field mOnItemClickListener = superclass.getDeclaredField("mOnItemClickListener");
            mOnItemClickListener.setAccessible(true);
            Object value = mOnItemClickListener.get(this);
            // With no listener registered, the tap does nothing.
            if (null != value) {
                // getDeclaredMethods has no defined order, so every method is checked and the
                // first non-bridge onItemClick taking four parameters is called.
                Method[] methods = value.getClass().getDeclaredMethods();
                if (null != methods && methods.length > 0) {
                    for (Method onItemClick : methods) {
                        // Bridge methods are skipped so that the call goes to the real
                        // implementation. getDeclaredMethods lists only methods declared on the
                        // listener's own class, so an onItemClick inherited from a parent class is
                        // not found.
                        if (onItemClick.isBridge() || onItemClick.getParameterTypes().length != 4) {
                            continue;
                        }
                        onItemClick.setAccessible(true);
                        if (TextUtils.equals("onItemClick", onItemClick.getName())) {
                            // The first argument, the parent view, is passed as null, and the
                            // break skips any further matches.
                            onItemClick.invoke(value, null, v, good, position);
                            break;
                        }
                    }
                }
            }
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
    }
}
