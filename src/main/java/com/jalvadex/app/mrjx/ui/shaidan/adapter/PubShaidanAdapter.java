/*
 * Backs an editable grid of up to six image paths. Each image is shown with a delete badge, and
 * one add tile follows while fewer than six paths are held. The adapter keeps the caller's list
 * object itself, so setData, addData, deletes and clear all act on that same list. Binding records
 * each image view by position in mImgViews, and tapping an image passes those views and the path
 * list to the media watcher helper for preview. Delete and add taps go to the item click listener,
 * and onDestory drops the helper, context, list, listener and views.
 */
package com.jalvadex.app.mrjx.ui.shaidan.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.aspsine.irecyclerview.universaladapter.recyclerview.OnItemClickListener;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.bean.vo.GoodMedia;
import com.jalvadex.app.mrjx.ui.detail.iwatcher.MediaWatcherHelperImpl;
import com.jalvadex.commonutils.ImageLoaderUtils;
import com.jalvadex.commonutils.UIUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class PubShaidanAdapter extends RecyclerView.Adapter<PubShaidanAdapter.ViewHolder> {

    /**
     * Held weakly so the adapter does not keep the context alive; it is read only when the media
     * watcher helper is created.
     */
    private WeakReference<Context> mContext;
    private List<String> mImgs;
    /**
     * Most images the grid shows; both size() and getItemCount() cap at this value.
     */
    private final int mLimit = 6;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Image views keyed by adapter position, filled during binding and handed to the preview
     * together with the media list.
     */
    private SparseArray<ImageView> mImgViews = null;
    private MediaWatcherHelperImpl mMediaWatcherHelperImpl;

    public PubShaidanAdapter(Context context, List<String> array) {
        mContext = new WeakReference<>(context);
        mImgs = array;
        // 预览视频或者图片
        initMediaWatcher();
    }

    /**
     * Returns the held list itself, not a copy, so a caller's edits show only after one of the
     * notify calls.
     */
    public List<String> getAll() {
        return mImgs;
    }

    private void initMediaWatcher() {
        if (mMediaWatcherHelperImpl == null) {
            mMediaWatcherHelperImpl = new MediaWatcherHelperImpl(mContext.get());
        }
        if (mImgViews == null) {
            mImgViews = new SparseArray<>();
        }
    }

    /**
     * The given list is held directly, so later edits to it by the caller act on the grid's data.
     */
    public void setData(List<String> array) {
        mImgs = array;
        notifyDataSetChanged();
    }

    public void addData(List<String> array) {
        if (mImgs == null) {
            mImgs = array;
        } else {
            // Appends into the held list, which may be the caller's own list object, so the caller
            // sees the new paths too.
            mImgs.addAll(array);
        }
        notifyDataSetChanged();
    }

    /**
     * The list object is emptied before the reference is dropped, so any other holder of it also
     * sees it empty; the grid then shows only the add tile.
     */
    public void clear() {
        if (mImgs != null && mImgs.size() > 0) {
            mImgs.clear();
        }
        mImgs = null;
        notifyDataSetChanged();
    }

    /**
     * True once six or more paths are held, at which point no add tile is shown.
     */
    public boolean isLitmit() {
        return mImgs != null && mImgs.size() >= mLimit;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Number of image cells, the path count capped at six; for example 8 paths give 6.
     */
    public int size() {
        if (mImgs != null) {
            return mImgs.size() <= mLimit ? mImgs.size() : mLimit;
        } else {
            return 0;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new ViewHolder(LayoutInflater.from(UIUtils.getContext()).inflate(R.layout.item_shaidan_img, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Positions below the image count are image cells, and the single position after them is
        // the add tile.
        if (position < size()) {
            holder.iv_add.setVisibility(View.GONE);
            holder.iv_del.setVisibility(View.VISIBLE);
            holder.iv_img.setVisibility(View.VISIBLE);
            ImageLoaderUtils.display(holder.iv_img, mImgs.get(position));
            holder.iv_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showMedias(position);
                }
            });
            holder.iv_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The path is read before onDelete removes it, because removal shifts later
                    // paths down one place and the position would then point at another image.
                    String path = img(position);
                    onDelete(v, position);
                    if (mOnItemClickListener != null) {
                        // The removed path is reported with a null parent argument, so listeners
                        // cannot use that argument here.
                        mOnItemClickListener.onItemClick(null, v, path, position);
                    }
                }
            });
            mImgViews.put(position, holder.iv_img);
        } else {
            holder.iv_add.setVisibility(View.VISIBLE);
            holder.iv_del.setVisibility(View.GONE);
            holder.iv_img.setVisibility(View.GONE);
            holder.iv_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        // A null path marks a tap on the add tile, which lets the listener tell it
                        // apart from a delete.
                        mOnItemClickListener.onItemClick(null, v, null, position);
                    }
                }
            });
        }
        // Returning false leaves every touch unconsumed, so the root view's normal touch handling
        // still runs.
        holder.v_root.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
    }

    private void onDelete(View v, int position) {
        if (position >= 0 && position < size()) {
            if (mImgs != null && position <= mImgs.size()) {
                mImgs.remove(position);
                // The full refresh after the removal notice rebinds every cell, so click listeners
                // that captured their position at bind time get the shifted positions.
                notifyItemRemoved(position);
                notifyDataSetChanged();
            }
        }
    }

    @Override
    public int getItemCount() {
        // One cell with no list; images plus one add tile below six; otherwise six cells and no
        // add tile. For example 3 paths give 4 cells and 6 paths give 6.
        return mImgs != null ? mImgs.size() < mLimit ? size() + 1 : mLimit : 1;
    }

    /**
     * 获取指定位置的图片
     *
     * @return String
     */
    private String img(int position) {
        if (mImgs != null && position < mImgs.size()) {
            return mImgs.get(position);
        }
        return null;
    }

    private void showMedias(int index) {
        // Empty paths are left out of the preview list.
        if (mImgs != null && !mImgs.isEmpty()) {
            List<GoodMedia> medias = new ArrayList<>(mImgs.size());
            for (String data : mImgs) {
                if (!TextUtils.isEmpty(data)) {
                    GoodMedia medias1 = new GoodMedia();
                    medias1.path = data;
                    medias.add(medias1);
                }
            }
            // The preview opens only when the helper has a callback set; otherwise the tap does
            // nothing.
            if (mMediaWatcherHelperImpl.mIMediaOpenCallback != null) {
                // 预览图片或者视屏
                mMediaWatcherHelperImpl.mIMediaOpenCallback.show(mImgViews, medias, index);
            }
        }
    }

    /**
     * 处理返回键
     *
     * @return true表示接受并处理，false表示暂不处理
     */
    public boolean onBackPressed() {
        // True only when the helper exists and reports that it handled the back press.
        if (mMediaWatcherHelperImpl == null) {
            return false;
        }
        return mMediaWatcherHelperImpl != null && (mMediaWatcherHelperImpl.onBackPressed());
    }

    /**
     * Afterwards getItemCount falls back to the lone add tile, and the adapter no longer holds a
     * helper, views or listener.
     */
    public void onDestory() {
        if (mContext != null) {
            mContext.clear();
        }
        if (mMediaWatcherHelperImpl != null) {
            mMediaWatcherHelperImpl.onDestory();
            mMediaWatcherHelperImpl = null;
        }
        mContext = null;
        if (mImgs != null) {
            mImgs.clear();
        }
        mImgs = null;
        mOnItemClickListener = null;
        if (mImgViews != null) {
            mImgViews.clear();
            mImgViews = null;
        }
    }

    /**
     * Caches the root, image, add tile and delete badge views of one item_shaidan_img cell;
     * binding shows either the image with its badge or the add tile.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_img;
        ImageView iv_add;
        ImageView iv_del;
        View v_root;

        public ViewHolder(View view) {
            super(view);
            this.v_root = view.findViewById(R.id.v_root);
            this.iv_img = view.findViewById(R.id.iv_img);
            this.iv_add = view.findViewById(R.id.iv_add);
            this.iv_del = view.findViewById(R.id.iv_del);
        }
    }

}
