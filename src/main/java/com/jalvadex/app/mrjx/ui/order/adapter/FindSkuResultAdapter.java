/*
 * Displays TBGoods search results in a RecyclerView, one row per item with an image and a title,
 * and passes row taps to an optional OnItemClickListener. The adapter keeps the caller's list
 * itself, not a copy, so addAll, replaceAll and removeAt change that same list and then call
 * notifyDataSetChanged to redraw every row. The activity is held only through a WeakReference and
 * is used just to inflate rows. onDestory clears the reference, empties and nulls the list and
 * drops the listener; after it, the list-changing methods cannot be used because the list is null.
 */
package com.jalvadex.app.mrjx.ui.order.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.aspsine.irecyclerview.universaladapter.recyclerview.OnItemClickListener;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.bean.svo.TBGoods;
import com.jalvadex.commonutils.ImageLoaderUtils;

import java.lang.ref.WeakReference;
import java.util.List;

public class FindSkuResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Optional; while it is null, row taps do nothing.
     */
    private OnItemClickListener mListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    private List<TBGoods> mDataSet;
    private WeakReference<FragmentActivity> mContext;

    public FindSkuResultAdapter(FragmentActivity context, List<TBGoods> dataSet) {
        mContext = new WeakReference<>(context);
        mDataSet = dataSet;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FindSkuHolder(LayoutInflater.from(mContext.get())
                .inflate(R.layout.item_findsku_result, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The bounds check skips binding instead of throwing when position falls outside the
        // current list, e.g. position 3 with only two items.
        if (holder instanceof FindSkuHolder && position >= 0 && position < mDataSet.size()) {
            FindSkuHolder h = (FindSkuHolder) holder;
            h.setData(mDataSet.get(position), position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses the same layout, so the single view type 0 is reported for all positions.
        return 0;
    }

    @Override
    public int getItemCount() {
        // Returns 0 when the list is null, which is the state after onDestory.
        return mDataSet == null ? 0 : mDataSet.size();
    }

    public int getSize() {
        return getItemCount();
    }

    public List<TBGoods> getAll() {
        return mDataSet;
    }

    public void addAll(List<TBGoods> data) {
        if (null != data) {
            mDataSet.addAll(data);
            notifyDataSetChanged();
        }
    }

    public void replaceAll(List<TBGoods> data) {
        if (null != data) {
            mDataSet.clear();
            mDataSet.addAll(data);
            notifyDataSetChanged();
        }
    }

    /**
     * Out-of-range positions such as -1 or size() are ignored and do not trigger a redraw.
     */
    public void removeAt(int position) {
        if (position >= 0 && position < mDataSet.size()) {
            mDataSet.remove(position);
            notifyDataSetChanged();
        }
    }

    class FindSkuHolder extends RecyclerView.ViewHolder {

        public View v_sku_root;
        public TextView tv_sku_title;
        public ImageView iv_img;
        public TextView tv_status;

        public FindSkuHolder(View v) {
            super(v);
            v_sku_root = v.findViewById(R.id.v_sku_root);
            iv_img = v.findViewById(R.id.iv_img);
            tv_sku_title = v.findViewById(R.id.tv_sku_title);
        }

        /**
         * A null goods returns before any view or listener is set. The click handler does not use
         * pos; it reads getAdapterPosition at tap time, so the index it reports is the holder's
         * position when tapped, not when it was bound.
         */
        public void setData(TBGoods goods, final int pos) {
            if (goods == null) return;
            ImageLoaderUtils.display(iv_img, goods.img());
            tv_sku_title.setText(goods.title);
            v_sku_root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onItemClick(null, v_sku_root, goods, getAdapterPosition());
                    }
                }
            });
        }
    }

    /**
     * Each step is null-guarded, so a second call does nothing.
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

}
