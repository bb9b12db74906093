/*
 * Pager adapter that turns a list of image URLs into pages inflated from item_pager_img, with each
 * image loaded by Glide. Constructors and replaceAll fill mImgs. instantiateItem inflates a page,
 * puts the shared click listener and the position tag on its inner ImageView, and starts loadImg.
 * destroyItem removes the page, and onDestory drops the context, the list and the listener.
 */
package com.jalvadex.app.mrjx.ui.list.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.commonutils.UIUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ImageInflateAdapter extends PagerAdapter {

    private WeakReference<Context> mContext;
    private List<String> mImgs;
    private View.OnClickListener mListener;

    public void setOnClickListener(View.OnClickListener listener) {
        mListener = listener;
    }

    /**
     * Stores the caller's list by reference, whereas the other two constructors copy into a new
     * list.
     */
    public ImageInflateAdapter(Context context, List<String> imgs) {
        mContext = new WeakReference<Context>(context);
        mImgs = imgs;
    }

    public ImageInflateAdapter(Context context, List<String> imgs, View.OnClickListener listener) {
        mContext = new WeakReference<Context>(context);
        if (mImgs == null) {
            mImgs = new ArrayList<>();
        }
        if (imgs != null && imgs.size() > 0) {
            mImgs.addAll(imgs);
        }
        mListener = listener;
    }

    /**
     * addImgs skips null and empty strings.
     */
    public ImageInflateAdapter(Context context, String[] imgs, View.OnClickListener listener) {
        mContext = new WeakReference<Context>(context);
        addImgs(imgs);
        mListener = listener;
    }

    public void replaceAll(String[] imgs) {
        addImgs(imgs);
        notifyDataSetChanged();
    }

    public void replaceAll(List<String> imgs) {
        // Copying before clearing keeps the contents when the argument is the adapter's own list,
        // as returned by getImgs.
        List<String> newImgs = new ArrayList<>(imgs);
        if (mImgs == null) {
            mImgs = new ArrayList<>();
        } else {
            mImgs.clear();
        }
        mImgs.addAll(newImgs);
        notifyDataSetChanged();
    }

    /**
     * Clears existing entries first, so both the array constructor and replaceAll(String[])
     * replace the list rather than append to it.
     */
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
        // With a non-null root, inflate attaches the layout to a fresh FrameLayout and returns
        // that FrameLayout. The wrapper, not the ImageView, is therefore the page object added to
        // the container and matched in isViewFromObject.
        View view = LayoutInflater.from(mContext.get()).inflate(R.layout.item_pager_img, new FrameLayout(mContext.get()));
        ImageView ivPager = view.findViewById(R.id.iv_pager_img);
        // The listener and the tag go on the inner ImageView, so a click reports that view, and
        // its tag holds the page position.
        ivPager.setOnClickListener(mListener);
        ivPager.setTag(position);
        if (!TextUtils.isEmpty(mImgs.get(position))) {
            if (mImgs.get(position).startsWith("//")) {
                loadImg(ivPager, "http:" + mImgs.get(position));
            } else {
                loadImg(ivPager, mImgs.get(position));
            }
        }
        container.addView(view);
        return view;
    }

    private void loadImg(ImageView ivPager, String img) {
        // Loads with UIUtils.getContext() rather than the pager's context. The URL is trimmed, the
        // image is center-cropped and not animated, and a failed load leaves a transparent
        // drawable.
        Glide.with(UIUtils.getContext()).load(img.trim()).centerCrop()
                .dontAnimate()
                .error(new ColorDrawable(Color.TRANSPARENT))
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Returning false lets Glide go on to put the error drawable into the
                        // target.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // Returning false lets Glide set the loaded drawable on the ImageView
                        // itself.
                        return false;
                    }
                })
                .into(ivPager);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the FrameLayout wrapper that instantiateItem returned.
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
        return view == object;
    }
}
