/*
 * Works like ZhmShaidanImgsAdapter's tap-to-view image grid but caps it at three cells and
 * inflates item_zhm_shaidan_img_new. getView loads each URL and stores its ImageView in mImgViews,
 * keyed by the viewer index from ZhmShaidanImgsAdapter.mediaIndex. A tap sends all non-empty paths
 * as GoodMedia, together with those views and the tapped index, to the IMediaOpenCallback. Set the
 * callback before binding, because click listeners are attached only when it is non-null.
 */
package com.jalvadex.app.mrjx.ui.shaidan.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.bean.vo.GoodMedia;
import com.jalvadex.app.mrjx.callback.img.IMediaOpenCallback;
import com.jalvadex.commonutils.ImageLoaderUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ZhmShaidanImgsNewAdapter extends BaseAdapter {

    private WeakReference<Context> mContext;

    /**
     * Own copy filled by replaceAll; the caller's list is not kept.
     */
    private List<String> mImgs;

    /**
     * Only the first three paths get cells; the rest still reach the viewer through showMedias.
     */
    private final int mLimit = 3;

    private IMediaOpenCallback mIMediaOpenCallback;

    private SparseArray<ImageView> mImgViews;

    public void setIMediaOpenCallback(IMediaOpenCallback IMediaOpenCallback) {
        mIMediaOpenCallback = IMediaOpenCallback;
    }

    public ZhmShaidanImgsNewAdapter(Context context, List<String> imgs) {
        mContext = new WeakReference<>(context);
        replaceAll(imgs);
        if (mImgViews == null) {
            mImgViews = new SparseArray<>();
        }
    }

    /**
     * Null input leaves the current images in place; the grid is notified either way.
     */
    public void replaceAll(List<String> imgs) {
        if (imgs != null) {
            if (mImgs == null) {
                mImgs = new ArrayList<>();
            }
            mImgs.clear();
            mImgs.addAll(imgs);
        }
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Five images give 3 cells, two give 2, and none or a null list give 0.
        return mImgs == null ? 0 : mImgs.size() > mLimit ? mLimit : mImgs.size();
    }

    @Override
    public Object getItem(int position) {
        return mImgs.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(mContext.get(), R.layout.item_zhm_shaidan_img_new, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ImageLoaderUtils.display(holder.iv_img, mImgs.get(position));
        // Skipping empty paths keeps the map's keys equal to positions in the medias list: for
        // paths ["", "a"], cell 1 is stored under key 0.
        if (!TextUtils.isEmpty(mImgs.get(position))) {
            mImgViews.put(ZhmShaidanImgsAdapter.mediaIndex(mImgs, position), holder.iv_img);
        }
        // A recycled cell keeps an older listener if the callback is later cleared, which is why
        // showMedias checks it again.
        if (mIMediaOpenCallback != null) {
            holder.iv_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showMedias(position);
                }
            });
        }
        return convertView;
    }

    private void showMedias(int position) {
        if (mIMediaOpenCallback == null) {
            return;
        }
        if (mImgs == null || mImgs.isEmpty()) {
            return;
        }
        // Sized for all paths, but empty ones are dropped, so it can end up shorter than mImgs.
        List<GoodMedia> medias = new ArrayList<>(mImgs.size());
        for (String img : mImgs) {
            if (!TextUtils.isEmpty(img)) {
                GoodMedia media = new GoodMedia();
                media.path = img;
                medias.add(media);
            }
        }
        if (mIMediaOpenCallback != null) {
            mIMediaOpenCallback.show(mImgViews, medias, ZhmShaidanImgsAdapter.mediaIndex(mImgs, position));
        }
    }


    class ViewHolder {

        public ImageView iv_img;

        public ViewHolder(View v) {
            iv_img = v.findViewById(R.id.iv_img);
        }
    }

    /**
     * Afterwards getCount returns 0; the adapter cannot be reused, because getView and getItem
     * read mImgs directly.
     */
    public void onDestory() {
        mIMediaOpenCallback = null;
        if (mContext != null) {
            mContext.clear();
        }
        mContext = null;
        if (mImgs != null) {
            try {
                mImgs.clear();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        mImgs = null;
        if (mImgViews != null) {
            try {
                mImgViews.clear();
            } catch (Exception e) {
                e.printStackTrace();
            }
            mImgViews = null;
        }
    }
}
