/*
 * Shows a ranked list of Banner entries in a RecyclerView with a single view type, drawn by
 * FindSkuHolder. The adapter keeps the list passed to its constructor and changes it in place
 * through addAll, replaceAll and removeAt, each followed by notifyDataSetChanged. Each row shows
 * its 1-based rank, and the first three also get a medal image and a different background. Taps
 * are forwarded to the listener set with setOnItemClickListener. onDestory drops the context, list
 * and listener, after which getItemCount returns 0.
 */
package com.jalvadex.app.mrjx.ui.search.adapter;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.aspsine.irecyclerview.universaladapter.recyclerview.OnItemClickListener;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.bean.svo.Banner;
import com.jalvadex.app.mrjx.util.view.ViewUtils;
import com.jalvadex.commonutils.ImageLoaderUtils;

import java.lang.ref.WeakReference;
import java.util.List;

public class SearchHotAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Read at tap time, not bind time, so a listener set after rows are bound still gets taps, and
     * after onDestory taps are ignored.
     */
    private OnItemClickListener mListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    /**
     * Held weakly so the adapter does not keep the activity alive; onCreateViewHolder inflates
     * through it.
     */
    private WeakReference<FragmentActivity> mContext;

    /**
     * The caller's list, kept by reference, so addAll, replaceAll, removeAt and onDestory change
     * that same list.
     */
    private List<Banner> mDataSet;

    public SearchHotAdapter(FragmentActivity context, List<Banner> data) {
        this.mContext = new WeakReference<>(context);
        this.mDataSet = data;
    }

    @Override
    public int getItemViewType(int position) {
        // A single view type, so every row is created as a FindSkuHolder.
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemV = LayoutInflater.from(mContext.get()).inflate(R.layout.item_search_hot, parent, false);
        return new FindSkuHolder(itemV);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FindSkuHolder) {
            // Positions outside the list are skipped, leaving the holder showing whatever it held
            // before.
            if (position >= 0 && position < mDataSet.size()) {
                ((FindSkuHolder) holder).setData(mDataSet.get(position), position);
            }
        }
    }

    @Override
    public int getItemCount() {
        return mDataSet == null ? 0 : mDataSet.size();
    }

    public int getSize() {
        return getItemCount();
    }

    /**
     * Returns the live list; changing it directly does not notify the RecyclerView.
     */
    public List<Banner> getAll() {
        return mDataSet;
    }

    public void addAll(List<Banner> data) {
        if (data != null) {
            mDataSet.addAll(data);
            notifyDataSetChanged();
        }
    }

    public void replaceAll(List<Banner> data) {
        // A null argument leaves the current items in place instead of clearing them.
        if (data != null) {
            mDataSet.clear();
            mDataSet.addAll(data);
            notifyDataSetChanged();
        }
    }

    public void removeAt(int position) {
        if (position >= 0 && position < mDataSet.size()) {
            mDataSet.remove(position);
            notifyDataSetChanged();
        }
    }

    /**
     * Empties the list it was given, which is the caller's list as well.
     */
    public void onDestory() {
        if (mContext != null) {
            mContext.clear();
            mContext = null;
        }
        if (mDataSet != null) {
            mDataSet.clear();
            mDataSet = null;
        }

        mListener = null;

    }

    class FindSkuHolder extends RecyclerView.ViewHolder {

        public View v_search_hot;
        public ImageView iv_hot_num;
        public TextView tv_hot_num;
        public ImageView iv_img;
        public TextView tv_sku_title;
        public ImageView iv_hot_icon;
        public TextView tv_sku_des;
        /**
         * The layout's own background for v_search_hot, captured once so rows outside the top
         * three can get it back after a holder is recycled from a top-three row.
         */
        private Drawable mDefaultBg;

        public FindSkuHolder(View itemV) {
            super(itemV);
            v_search_hot = itemV.findViewById(R.id.v_search_hot);
            mDefaultBg = v_search_hot.getBackground();
            iv_hot_num = itemV.findViewById(R.id.iv_hot_num);
            tv_hot_num = itemV.findViewById(R.id.tv_hot_num);
            iv_img = itemV.findViewById(R.id.iv_img);
            tv_sku_title = itemV.findViewById(R.id.tv_sku_title);
            iv_hot_icon = itemV.findViewById(R.id.iv_hot_icon);
            tv_sku_des = itemV.findViewById(R.id.tv_sku_des);
        }

        public void setData(final Banner item, int position) {
            if (item == null) {
                return;
            }

            // 前三名显示排名图标
            if (position >= 0 && position < 3) {
                // Positions 0, 1 and 2 get the champion, second and third images plus the back_w
                // background; for example, position 1 shows rs_second and the rank 2.
                ViewUtils.visibleStatus(iv_hot_num, View.VISIBLE);
                switch (position) {
                    case 0:
                        iv_hot_num.setImageResource(R.drawable.rs_champion);
                        break;
                    case 1:
                        iv_hot_num.setImageResource(R.drawable.rs_second);
                        break;
                    case 2:
                        iv_hot_num.setImageResource(R.drawable.rs_third);
                        break;
                }
                v_search_hot.setBackgroundResource(R.drawable.back_w);
            } else {
                // Other positions hide the medal and restore mDefaultBg, undoing back_w on a
                // recycled holder.
                ViewUtils.visibleStatus(iv_hot_num, View.GONE);
                ViewCompat.setBackground(v_search_hot, mDefaultBg);
            }
            // The rank text is always set to position plus one, so position 7 reads 8.
            tv_hot_num.setText(String.valueOf(position + 1));
            // Entries with any of these three flags get the rs_zan icon; all others get rs_act.
            if (item.isZHMName() || item.isZhmId() || item.isShaidan()) {
                iv_hot_icon.setImageResource(R.drawable.rs_zan);
            } else {
                iv_hot_icon.setImageResource(R.drawable.rs_act);
            }

            ImageLoaderUtils.display(iv_img, item.image);
            tv_sku_title.setText(item.title);
            tv_sku_des.setText(item.desc);
            // A fresh listener is set on every bind; it reports getAdapterPosition() at tap time,
            // so the index stays right after items above it are removed.
            v_search_hot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onItemClick(null, v_search_hot, item, getAdapterPosition());
                    }
                }
            });

        }
    }
}
