/*
 * Shows one product at a time from a list, sending its image to MenuImageSwitcher and the item
 * itself to MenuPriceSwitcher. setList shows the first item at once, and showNext steps through
 * the rest. At the last item, showNext searches the ancestors for the nearest HBlockMenuV2 or
 * HBlockLayout. Under HBlockMenuV2 it calls that view's private requestMenu by reflection;
 * otherwise it wraps to the first item. Items that are not Goods, TBGoods or GoodsList get no
 * image but still reach the price switcher.
 */
package com.jalvadex.app.mrjx.view.menu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.bean.svo.Goods;
import com.jalvadex.app.mrjx.bean.svo.GoodsList;
import com.jalvadex.app.mrjx.bean.svo.TBGoods;
import com.jalvadex.app.mrjx.view.switcher.MenuImageSwitcher;
import com.jalvadex.app.mrjx.view.switcher.MenuPriceSwitcher;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * 菜单图片与价格轮播
 */
public class HMenuImg extends LinearLayout {

    /**
     * Raw list, so mixed item types are allowed; initSKU sorts them out with instanceof.
     */
    private List mList = new ArrayList();
    private MenuImageSwitcher iv_switcher;
    private MenuPriceSwitcher v_price_switcher;
    private int mCurrentIndex = 0;

    public HMenuImg(Context context) {
        this(context, null);
    }

    public HMenuImg(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HMenuImg(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.v_menu_img, this, true);
        iv_switcher = findViewById(R.id.iv_switcher);
        v_price_switcher = findViewById(R.id.v_price_switcher);
        initList();
    }

    private void initList() {
        if (mList == null) mList = new ArrayList();
    }

    public <T> void setList(List<T> list) {
        if (list != null && !list.isEmpty()) {
            mCurrentIndex = 0;
            // The first item is shown from the argument before it is copied into mList.
            initSKU(list.get(mCurrentIndex));
            mList.clear();
            mList.addAll(list);
        } else {
            // A null or empty list leaves the previous items and index in place.
            initList();
        }
    }

    public void showNext() {
        if (mList != null && !mList.isEmpty()) {
            // A one-item list always takes this branch, because 0 >= 0.
            if (mCurrentIndex >= mList.size() - 1) {
                ViewGroup parent = (ViewGroup) getParent();
                // The walk stops at the first HBlockMenuV2 or HBlockLayout. Under an HBlockLayout
                // it then falls through to the wrap-around branch.
                while (parent != null && !(parent instanceof HBlockMenuV2) && !(parent instanceof HBlockLayout)) {
                    parent = (ViewGroup) parent.getParent();
                }
                if (parent != null && parent instanceof HBlockMenuV2) {
                    try {
                        // On success the index is left at the last item, so the next call comes
                        // here again unless setList has reset it.
                        Method method = HBlockMenuV2.class.getDeclaredMethod("requestMenu");
                        method.setAccessible(true);
                        method.invoke(parent);
                    } catch (Exception e) {
                        // On failure the index resets, but the image stays unchanged until the
                        // next call.
                        mCurrentIndex = 0;
                        e.printStackTrace();
                    }
                } else {
                    mCurrentIndex = 0;
                    initSKU(mList.get(mCurrentIndex));
                }
            } else {
                initSKU(mList.get(++mCurrentIndex));
            }
        } else {
            initList();
        }
    }

    /**
     * Null items are ignored. An item's image URL comes from shareImg for Goods and from img for
     * the other two types.
     */
    private <T> void initSKU(T t) {
        if (t == null) return;
        if (t instanceof Goods) {
            iv_switcher.loadImg(((Goods) t).shareImg());
        } else if (t instanceof TBGoods) {
            iv_switcher.loadImg(((TBGoods) t).img());
        } else if (t instanceof GoodsList) {
            iv_switcher.loadImg(((GoodsList) t).img());
        }
        v_price_switcher.setSKU(t);
    }
}
