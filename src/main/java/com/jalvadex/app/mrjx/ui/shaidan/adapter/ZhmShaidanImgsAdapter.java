/*
 * Feeds a grid with at most six review image URLs and opens a media viewer on tap. getView loads
 * each URL and records the bound ImageView in mImgViews under its viewer index. A tap turns every
 * non-empty path, not just the six shown, into a GoodMedia list and hands it, the recorded views
 * and the tapped index to the IMediaOpenCallback. mediaIndex keeps cell positions and viewer
 * indices aligned by skipping empty paths. The callback must be set before cells are bound, since
 * click listeners are only attached when it is present.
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

public class ZhmShaidanImgsAdapter extends BaseAdapter {

    private WeakReference<Context> mContext;

    /**
     * A private copy filled by replaceAll, so clearing it leaves the caller's list alone.
     */
    private List<String> mImgs;

    private final int mLimit = 6;

    private IMediaOpenCallback mIMediaOpenCallback;

    private SparseArray<ImageView> mImgViews;

    public void setIMediaOpenCallback(IMediaOpenCallback IMediaOpenCallback) {
        mIMediaOpenCallback = IMediaOpenCallback;
    }

    public ZhmShaidanImgsAdapter(Context context, List<String> imgs) {
        mContext = new WeakReference<>(context);
        replaceAll(imgs);
        if (mImgViews == null) {
            mImgViews = new SparseArray<>();
        }
    }

    /**
     * A null list keeps the current images but still notifies the grid.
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
        // Eight images give 6 cells, two give 2, and a null list gives 0.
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
            convertView = View.inflate(mContext.get(), R.layout.item_zhm_shaidan_img, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ImageLoaderUtils.display(holder.iv_img, mImgs.get(position));
        // Empty paths get no entry, so the keys match indices in the medias list built by
        // showMedias.
        if (mImgViews != null && !TextUtils.isEmpty(mImgs.get(position))) {
            mImgViews.put(mediaIndex(mImgs, position), holder.iv_img);
        }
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
        // Built from all paths, so the viewer can reach images past the sixth even though the grid
        // never shows them.
        List<GoodMedia> medias = new ArrayList<>(mImgs.size());
        for (String img : mImgs) {
            if (!TextUtils.isEmpty(img)) {
                GoodMedia media = new GoodMedia();
                media.path = img;
                medias.add(media);
            }
        }
        if (mIMediaOpenCallback != null) {
            mIMediaOpenCallback.show(mImgViews, medias, mediaIndex(mImgs, position));
        }
    }

    /**
     * The viewer's index of the image in cell position: empty paths before it are not counted.
     */
    public static int mediaIndex(List<String> imgs, int position) {
        // For ["a", "", "b"] at position 2, one empty path comes before it, giving index 1, which
        // is where "b" sits in the viewer list; position must not exceed the list size.
        int index = position;
        for (int i = 0; i < position; i++) {
            if (TextUtils.isEmpty(imgs.get(i))) {
                index--;
            }
        }
        return index;
    }


    class ViewHolder {

        public ImageView iv_img;

        public ViewHolder(View v) {
            iv_img = v.findViewById(R.id.iv_img);
        }
    }

    /**
     * Nulls the callback, context, images and view map; afterwards getCount returns 0, and the
     * grid must not ask for items or views because mImgs is read directly.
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
