/*
 * Binds Goods into free-category rows, with a top or normal row layout chosen once when the
 * adapter is built. Only the original price is shown: it goes in dark gray through the new-price
 * view, and the old-price view is hidden. Tapping the hint view forwards the goods and position to
 * the base adapter's private item click listener, using the same reflective lookup as FreeAdapter.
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
import com.jalvadex.app.mrjx.util.SkuImgUtils;
import com.jalvadex.app.mrjx.view.font.NPLinearLayout;
import com.jalvadex.commonutils.UIUtils;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

public class FreeItemAdapter extends LMCommonRVAdapter<Goods> {

    public FreeItemAdapter(Context context, List<Goods> datas) {
        // Defaults to the normal row layout.
        this(context, datas, false);
    }

    public FreeItemAdapter(Context context, List<Goods> datas, boolean isTop) {
        super(context, isTop?R.layout.item_category_top_free:R.layout.item_category_free, datas);
    }

    @Override
    public void convert(final ViewHolderHelper helper, final Goods goods, final int position) {
        if (goods != null) {
            SkuImgUtils.display((ImageView) helper.itemView.findViewById(R.id.iv_free), goods);
            ((TextView) helper.itemView.findViewById(R.id.tv_title)).setText(goods.title);
            ((NPLinearLayout) helper.itemView.findViewById(R.id.ll_nprice)).setPrice(UIUtils.getColor(R.color.dark_gray), goods.originPrice, 19.5F, 12F);
            // Hidden on every bind, since this adapter never fills the old-price view.
            helper.itemView.findViewById(R.id.ll_oprice).setVisibility(View.GONE);
            helper.itemView.findViewById(R.id.rtv_hint).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    invokeItemClickCallback(v, goods, position);
                }
            });
        }
    }

    // Forwards the click to the base adapter's private item click listener via reflection
    private void invokeItemClickCallback(View view, Goods info, int position) {
        Class baseClazz = FreeItemAdapter.class.getSuperclass();
        try {
            // Only the direct superclass is searched, so the field must be declared on
            // LMCommonRVAdapter itself.
            Field field = baseClazz.getDeclaredField("mOnItemClickListener");
            field.setAccessible(true);
            final Object listener = field.get(this);
            Class clazz = listener.getClass();
            // Only methods declared on the listener's own class are listed, in no guaranteed
            // order, so an inherited onItemClick is not found.
            final Method[] methods = clazz.getDeclaredMethods();
            if (methods != null && methods.length > 0) {
                // The first declared method named onItemClick is invoked, passing (null, view,
                // goods, position).
                for (final Method m : methods) {
                    if (TextUtils.equals("onItemClick", m.getName())) {
                        m.setAccessible(true);
                        // position is boxed to Integer. The method must accept four arguments of
                        // these kinds, or invoke throws IllegalArgumentException, which is not
                        // caught here.
                        m.invoke(listener, null, view, info, position);
                        break;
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
