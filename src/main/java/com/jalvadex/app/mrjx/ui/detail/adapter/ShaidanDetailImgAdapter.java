/*
 * Shows up to six images from a list of URLs in a list-based view and opens a media viewer when
 * one is tapped. getView binds each URL with ImageLoaderUtils and records its ImageView in
 * mImgViews, which is later handed to IMediaOpenCallback. showMedias builds the viewer's list from
 * every non-empty URL, not only the six shown, and corrects the tapped position for empty entries
 * before it. onDestory drops the context, list, view map and callback.
 */
package com.jalvadex.app.mrjx.ui.detail.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.bean.vo.GoodMedia;
import com.jalvadex.app.mrjx.callback.img.IMediaOpenCallback;
import com.jalvadex.app.mrjx.ui.shaidan.adapter.ZhmShaidanImgsAdapter;
import com.jalvadex.commonutils.ImageLoaderUtils;
import com.jalvadex.commonutils.UIUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Description ：晒单详情图片列表
 */

public class ShaidanDetailImgAdapter extends BaseAdapter {
    /**
     * Cap on displayed cells: getCount returns the smaller of the list size and 6, so 9 URLs give
     * 6 cells.
     */
    private final int mLimit = 6;
    private WeakReference<Context> mContext;
    private List<String> mImgs;
    private IMediaOpenCallback mIMediaOpenCallback;
    private SparseArray<ImageView> mImgViews;

    public ShaidanDetailImgAdapter(Context context, List<String> imgs) {
        mContext = new WeakReference<>(context);
        mImgs = imgs;

        // 图片
        if(mImgViews == null) {
            mImgViews = new SparseArray<>();
        }
    }

    public void setIMediaOpenCallback(IMediaOpenCallback callback) {
        mIMediaOpenCallback = callback;
    }

    @Override public int getCount() {
        int size;
        // After onDestory mImgs is null, so the adapter reports no cells.
        if(mImgs == null) {
            size = 0;
        } else {
            size = mImgs.size() > mLimit ? mLimit : mImgs.size();
        }
        return size;
    }

    @Override public Object getItem(int position) {
        return mImgs.get(position);
    }

    @Override public long getItemId(int position) {
        return position;
    }

    @Override public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            // View.inflate with a non-null root attaches the item layout to the container and
            // returns the container. Each row is therefore a FrameLayout of fixed height that
            // holds the item layout.
            FrameLayout container = new FrameLayout(UIUtils.getContext());
            container.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UIUtils.getDimenPixel(R.dimen.qb_px_124)));
            convertView = View.inflate(mContext.get(), R.layout.item_shaidandetail_img, container);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        ImageLoaderUtils.display(viewHolder.iv_img, mImgs.get(position));
        // The viewer finds the thumbnail by its index among the non-empty images.
        if (mImgViews != null && !TextUtils.isEmpty(mImgs.get(position))) {
            mImgViews.put(ZhmShaidanImgsAdapter.mediaIndex(mImgs, position), viewHolder.iv_img);
        }
        // The listener is set on every bind so that it captures the current position of a recycled
        // row.
        viewHolder.iv_img.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                showMedias(position);
            }
        });
        return convertView;
    }

    /**
     * 查看图片
     */
    private void showMedias(int eventPosition) {
        if(mIMediaOpenCallback == null) {
            return;
        }

        if(mImgs == null || mImgs.isEmpty()) {
            return;
        }
        List<GoodMedia> medias = new ArrayList<>(mImgs.size());
        // Each empty URL before the tapped position shifts the target down by one: ["a", "", "b"]
        // tapped at 2 gives medias [a, b] and showPosition 1.
        int showPosition = eventPosition;
        int i = 0;
        for (String img : mImgs) {
            if(!TextUtils.isEmpty(img)) {
                GoodMedia media = new GoodMedia();
                media.path = img;
                medias.add(media);
            } else if(i < eventPosition) {
                showPosition--;
            }
            i++;
        }
        // A tapped empty cell with only empty cells after it opens the last image.
        if(medias.isEmpty()) {
            return;
        }
        // For example, ["a", "b", ""] tapped at 2 leaves showPosition at 2, which is clamped to 1
        // and opens b.
        showPosition = Math.min(showPosition, medias.size() - 1);

        if(mIMediaOpenCallback != null) {
            mIMediaOpenCallback.show(mImgViews, medias, showPosition);
        }
    }

    class ViewHolder {
        protected ImageView iv_img;

        public ViewHolder(View view) {
            // Looked up once per new row; recycled rows reuse the holder through the view tag.
            iv_img = view.findViewById(R.id.iv_img);
        }
    }

    public void onDestory() {
        // Clearing the callback first makes later taps return early in showMedias.
        mIMediaOpenCallback = null;
        if(mContext != null) {
            mContext.clear();
            mContext = null;
        }
        if(mImgs != null) {
            mImgs = null;
        }

        // 图片
        if(mImgViews != null) {
            try {
                mImgViews.clear();
            } catch (Exception e) {
                e.printStackTrace();
            }
            mImgViews = null;
        }
    }
}
