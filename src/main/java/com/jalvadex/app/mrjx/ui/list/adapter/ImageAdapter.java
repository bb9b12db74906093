/*
 * Pager adapter that turns a list of image URLs into full-size, center-cropped ImageViews, one per
 * page, each loaded through ImageLoaderUtils and given the shared click listener. The list is set
 * by a constructor or replaced via replaceAll, which notifies the pager; onDestory drops the
 * context, the list and the listener.
 */
package com.jalvadex.app.mrjx.ui.list.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.jalvadex.commonutils.ImageLoaderUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ImageAdapter extends PagerAdapter {

    /**
     * Held weakly so the adapter does not keep the context alive; instantiateItem reads it for
     * each new page.
     */
    private WeakReference<Context> mContext;
    private List<String> mImgs;
    private View.OnClickListener mListener;

    public void setOnClickListener(View.OnClickListener listener) {
        mListener = listener;
    }

    /**
     * Keeps the caller's list itself, not a copy, so later changes to that list show through
     * getImgs and getCount.
     */
    public ImageAdapter(Context context, List<String> imgs) {
        mContext = new WeakReference<>(context);
        mImgs = imgs;
    }

    public ImageAdapter(Context context, List<String> imgs, View.OnClickListener listener) {
        mContext = new WeakReference<>(context);
        if (mImgs == null) {
            mImgs = new ArrayList<>();
        }
        if (imgs != null && imgs.size() > 0) {
            mImgs.addAll(imgs);
        }
        mListener = listener;
    }

    /**
     * Array input goes through addImgs, which drops null and empty entries.
     */
    public ImageAdapter(Context context, String[] imgs, View.OnClickListener listener) {
        mContext = new WeakReference<>(context);
        addImgs(imgs);
        mListener = listener;
    }

    public void replaceAll(String[] imgs) {
        addImgs(imgs);
        notifyDataSetChanged();
    }

    public void replaceAll(List<String> imgs) {
        // Copying first matters when imgs is the adapter's own list, from getImgs or the first
        // constructor: without the copy, clearing mImgs would empty the source before addAll.
        // Unlike the array path, empty strings are kept.
        List<String> newImgs = new ArrayList<>(imgs);
        if (mImgs == null) {
            mImgs = new ArrayList<>();
        } else {
            mImgs.clear();
        }
        mImgs.addAll(newImgs);
        notifyDataSetChanged();
    }

    private void addImgs(String[] imgs) {
        if (mImgs == null) {
            mImgs = new ArrayList<>();
        } else {
            mImgs.clear();
        }
        if (imgs != null && imgs.length > 0) {
            for (int i = 0; i < imgs.length; i++) {
                if (!TextUtils.isEmpty(imgs[i])) {
                    mImgs.add(imgs[i]);
                }
            }
        }
    }

    public List<String> getImgs() {
        return mImgs;
    }

    @Override
    public int getCount() {
        return mImgs == null ? 0 : mImgs.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView view = new ImageView(mContext.get());
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // An empty entry still yields a blank, clickable page, and a protocol-relative URL such as
        // //x/a.jpg gets http: prepended.
        if (!TextUtils.isEmpty(mImgs.get(position))) {
            if (mImgs.get(position).startsWith("//")) {
                ImageLoaderUtils.display(view, "http:" + mImgs.get(position));
            } else {
                ImageLoaderUtils.display(view, mImgs.get(position));
            }
        }
        view.setOnClickListener(mListener);
        // The tag carries the page position, so a click listener can tell which page was tapped.
        view.setTag(position);

        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    public void onDestory() {
        if (mContext != null) {
            mContext.clear();
            mContext = null;
        }
        mImgs = null;
        mListener = null;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the ImageView itself, so an identity check matches a page to its
        // key.
        return view == object;
    }
}
