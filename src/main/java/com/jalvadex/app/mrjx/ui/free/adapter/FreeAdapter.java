/*
 * Binds each FreeInfo into a free-order row: image, title and prices come from its sku, and a
 * status line shows either the done text in dark gray or how many more participants are needed.
 * The hint view's click is not handled here. It is forwarded by reflection to the base adapter's
 * private mOnItemClickListener, whose onItemClick is called, so clicks only act once such a
 * listener is set.
 */
package com.jalvadex.app.mrjx.ui.free.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.loadmore.LMCommonRVAdapter;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.bean.svo.Goods;
import com.jalvadex.app.mrjx.bean.vo.FreeInfo;
import com.jalvadex.app.mrjx.util.SkuImgUtils;
import com.jalvadex.app.mrjx.view.font.NPLinearLayout;
import com.jalvadex.app.mrjx.view.font.OPLinearLayout;
import com.jalvadex.commonutils.UIUtils;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

public class FreeAdapter extends LMCommonRVAdapter<FreeInfo> {
    public FreeAdapter(Context context, List<FreeInfo> datas) {
        super(context, R.layout.item_point_free, datas);
    }

    @Override
    public void convert(final ViewHolderHelper helper, final FreeInfo item, final int position) {
        if (item != null) {
            Goods sku = item.sku;
            // A null sku leaves the image, title and price views untouched, so a recycled row can
            // still show the previous item's product.
            if (sku != null) {
                SkuImgUtils.display((ImageView) helper.itemView.findViewById(R.id.iv_free), sku);
                ((TextView) helper.itemView.findViewById(R.id.tv_title)).setText(sku.title);
                ((NPLinearLayout) helper.itemView.findViewById(R.id.ll_nprice)).setPrice(UIUtils.getColor(R.color.red), sku.price, 19.5F, 12F);
                ((OPLinearLayout) helper.itemView.findViewById(R.id.ll_oprice)).setPrice(sku.originPrice, false);
            }
            if (item.isDone) {
                ((TextView) helper.itemView.findViewById(R.id.rtv_desc)).setTextColor(UIUtils.getColor(R.color.dark_gray));
                ((TextView) helper.itemView.findViewById(R.id.rtv_desc)).setText("成功免单");
            } else {
                // With 1 user this shows 2, and a null user list shows 3; Math.abs keeps the count
                // non-negative.
                int remaining = item.getUsers() != null ? Math.abs(3 - item.getUsers().size()) : 3;
                ((TextView) helper.itemView.findViewById(R.id.rtv_desc)).setTextColor(UIUtils.getColor(R.color.normal));
                ((TextView) helper.itemView.findViewById(R.id.rtv_desc)).setText("还差" + remaining + "人参与即可免单");
            }
            // The listener is set again on each bind, so the click carries this binding's item and
            // position rather than those from a recycled view's earlier use.
            helper.itemView.findViewById(R.id.rtv_hint).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    invokeItemClickCallback(v, item, position);
                }
            });
        }
    }

    // Forwards the click to the base adapter's private item click listener via reflection
    private void invokeItemClickCallback(View view, FreeInfo info, int position) {
        Class baseClazz = FreeAdapter.class.getSuperclass();
        try {
            // Only the direct superclass is searched, so the field must be declared on
            // LMCommonRVAdapter itself; otherwise the click is ignored.
            Field field = baseClazz.getDeclaredField("mOnItemClickListener");
            field.setAccessible(true);
            final Object listener = field.get(this);
            if (listener != null) {
                Class clazz = listener.getClass();
                // This lists only methods declared on the listener's own class, in no set order,
                // so an onItemClick that is only inherited is never found.
                final Method[] methods = clazz.getDeclaredMethods();
                if (methods != null && methods.length > 0) {
                    if (methods != null && methods.length > 0) {
                        // The first declared method of the listener named onItemClick is called,
                        // with args (null, view, item, position).
                        for (final Method m : methods) {
                            if (!TextUtils.equals("onItemClick", m.getName())) continue;
                            m.setAccessible(true);
                            // position is boxed to Integer. The method must take four matching
                            // parameters, or invoke throws IllegalArgumentException, which none of
                            // the catch blocks below handle.
                            m.invoke(listener, null, view, info, position);
                            break;
                        }
                    }
                }
            }
        } catch (NoSuchFieldException e) {
            // Reflection failures are only logged, so the tap has no effect.
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
    }
}
