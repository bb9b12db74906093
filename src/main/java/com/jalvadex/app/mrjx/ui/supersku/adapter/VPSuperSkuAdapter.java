/*
 * Feeds a ViewPager with banner pages, one per goods item. Each page is an inflated image view
 * that loads the item's bannerImg with Glide and forwards clicks to one shared listener.
 * replaceAll swaps the list and calls notifyDataSetChanged, which arms a counter so
 * getItemPosition reports the next pages as gone and the pager rebuilds them. After each update
 * pass, finishUpdate moves the pager from the first or last index to an inner one without
 * animation, for lists of three or more items. onDestory drops the list, listener, context and
 * pager references, after which getCount returns 0.
 */
package com.jalvadex.app.mrjx.ui.supersku.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.bean.svo.GoodsList;
import com.jalvadex.commonutils.UIUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class VPSuperSkuAdapter extends PagerAdapter {

    /**
     * Starts empty with the first constructor. The second constructor keeps the caller's list
     * itself, so replaceAll and onDestory clear that same list.
     */
    private List<GoodsList> mDatas = null; // 数据源

    private ViewPager mVP;

    /**
     * Held weakly so the adapter does not keep the context alive.
     */
    private WeakReference<Context> mActivity;
    private View.OnClickListener mListener;

    // 辅助字段 [按照可见的child数量来刷新界面]
    private int mChildCount = 0;

    public VPSuperSkuAdapter(Context context, ViewPager picBanner,
                             View.OnClickListener onClickListener) {
        mActivity = new WeakReference<>(context);
        mVP = picBanner;
        mDatas = new ArrayList<>();
        mListener = onClickListener;
    }

    public VPSuperSkuAdapter(Context context, ViewPager picBanner,
                             List<GoodsList> datas, View.OnClickListener onClickListener) {
        mActivity = new WeakReference<>(context);
        mVP = picBanner;
        mDatas = datas;
        mListener = onClickListener;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself, so an identity comparison is enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return childView1(container, position);
    }

    private View childView1(ViewGroup container, int position) {
        // With attachToRoot true, inflate returns the new FrameLayout that wraps the banner
        // layout, so that wrapper is the page added to the container and later removed.
        View view = LayoutInflater.from(UIUtils.getContext())
                .inflate(R.layout.item_banner, new FrameLayout(UIUtils.getContext()), true);

        ImageView ivBanner = view.findViewById(R.id.iv_banner);
        // position must be below getCount(), because there is no bounds check here.
        GoodsList goods = mDatas.get(position);

        // ivBanner
        if (ivBanner != null) {
            ivBanner.setOnClickListener(mListener);
            // An item with an empty bannerImg still gets a clickable page, just without an image
            // request.
            if (!TextUtils.isEmpty(goods.bannerImg())) imgLoad(ivBanner, goods.bannerImg());
        }

        container.addView(view);
        return view;
    }

    private void imgLoad(ImageView ivImg, String url) {
        RequestBuilder<Drawable> tRequestBuilder = Glide.with(UIUtils.getContext())
                .load(url)
                .dontAnimate();
        tRequestBuilder
                .into(ivImg);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Casts back to View, matching what instantiateItem returned.
        if (null != object) container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return (mDatas != null && !mDatas.isEmpty()) ? mDatas.size() : 0;
    }

    @Override
    public void notifyDataSetChanged() {
        // 让getItemPosition对现有的每一页返回POSITION_NONE，强制重建
        mChildCount = getCount();
        // mChildCount is set just before this call so the counter is already armed when the base
        // class queries getItemPosition.
        super.notifyDataSetChanged();
    }

    public GoodsList indexOf(int index) {
        if (mDatas != null && index >= 0 && index < mDatas.size()) {
            return mDatas.get(index);
        }
        return null;
    }

    // 刷新界面适配
    @Override
    public int getItemPosition(Object object) {
        // Counts down from the value set in notifyDataSetChanged. With 3 items, the first three
        // calls return POSITION_NONE, so those pages are destroyed and rebuilt; later calls fall
        // back to the default.
        if (mChildCount > 0) {
            mChildCount--;
            return POSITION_NONE;
        }
        return super.getItemPosition(object);
    }

    public void replaceAll(List<GoodsList> elements) {
        // A null or empty list is ignored, so this cannot empty the pager. Otherwise the elements
        // are copied into mDatas, replacing its previous contents.
        if (elements != null && !elements.isEmpty()) {
            if (mDatas == null) mDatas = new ArrayList<>();
            if (mDatas != null) {
                mDatas.clear();
                mDatas.addAll(elements);
            }
            notifyDataSetChanged();
        }
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        // 获取列表的数量
        int size = mDatas != null ? mDatas.size() : 0;
        // 不超过两页时不做循环定位
        if (size <= 2) return;
        if (mVP == null || mDatas == null) return;
        // With 5 items, index 0 jumps to 3 (size − 2) and index 4 jumps to 1, while indices 1 to 3
        // stay put; passing false skips the scroll animation.
        int pos = mVP.getCurrentItem();
        if (pos <= 0) {
            int last = mDatas.size() - 2;
            // 循环播放，瞬间定位到最后一位
            mVP.setCurrentItem(last, false);
        } else if (pos >= mDatas.size() - 1) {
            // 循环播放，瞬间定位到第一位
            mVP.setCurrentItem(1, false);
        }
    }

    // 释放资源
    public void onDestory() {
        // Clears the list in place before dropping it, which also empties a list passed to the
        // second constructor.
        if (mDatas != null) {
            mDatas.clear();
            mDatas = null;
        }
        mListener = null;
        if (mActivity != null) {
            mActivity.clear();
            mActivity = null;
        }
        mVP = null;
    }

}
