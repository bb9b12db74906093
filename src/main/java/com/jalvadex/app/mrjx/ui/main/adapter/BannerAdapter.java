/*
 * Feeds a RecyclerView with banner images: replaceAll swaps in a new Banner list and refreshes,
 * onBindViewHolder hands each Banner to a ViewHolder, and the ViewHolder shows one of the Banner's
 * image URLs. The list and the context are held by the adapter until onDestory clears both. After
 * that, getItemCount and getSize report 0.
 */
package com.jalvadex.app.mrjx.ui.main.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.bean.svo.Banner;
import com.jalvadex.commonutils.ImageLoaderUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class BannerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The context is held only weakly, so the adapter does not keep it alive. onCreateViewHolder
     * depends on it still being reachable.
     */
    private WeakReference<Context> mActivity;
    private List<Banner> imgs = null;

    public BannerAdapter(Context activity) {
        mActivity = new WeakReference<>(activity);
        imgs = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflation depends on mActivity, which onDestory sets to null. Views must therefore be
        // created before onDestory runs.
        return new ViewHolder(LayoutInflater.from(mActivity.get()).inflate(R.layout.item_banner, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof ViewHolder) {
            ((ViewHolder) viewHolder).setData(imgs.get(i));
        }
    }

    @Override
    public int getItemCount() {
        return imgs == null ? 0 : imgs.size();
    }

    /**
     * A null or empty input returns early, so the banners already shown stay in place rather than
     * being cleared. After onDestory imgs is null, so nothing is copied in, but
     * notifyDataSetChanged still runs.
     */
    public void replaceAll(List<Banner> elements) {
        if (elements == null || elements.isEmpty()) {
            return;
        }
        if (imgs != null) {
            imgs.clear();
            imgs.addAll(elements);
        }
        notifyDataSetChanged();
    }

    public int getSize() {
        return imgs == null ? 0 : imgs.size();
    }

    /**
     * This teardown makes the adapter report zero items. Any later onCreateViewHolder or
     * replaceAll call works against null fields.
     */
    public void onDestory() {
        if (imgs != null) {
            imgs.clear();
            imgs = null;
        }
        if (mActivity != null) {
            mActivity.clear();
            mActivity = null;
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        ImageView iv_banner;

        public ViewHolder(View itemView) {
            super(itemView);
            iv_banner = itemView.findViewById(R.id.iv_banner);
        }

        public void setData(Banner imgbean) {
            if (iv_banner != null) {
                iv_banner.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });

                // Prefer the highest-numbered image variant that is present
                if (!TextUtils.isEmpty(imgbean.image3)) {
                    ImageLoaderUtils.display(iv_banner, imgbean.image3);
                } else if (!TextUtils.isEmpty(imgbean.imagetwo)) {
                    ImageLoaderUtils.display(iv_banner, imgbean.imagetwo);
                } else if (!TextUtils.isEmpty(imgbean.image)) {
                    ImageLoaderUtils.display(iv_banner, imgbean.image);
                } else {
                    ImageLoaderUtils.display(iv_banner, "");
                }

            }
        }
    }
}
