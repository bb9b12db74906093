/*
 * Shows a list of Zhm topics, each as its title wrapped in '#' marks, and reports taps through an
 * optional OnItemClickListener. getItemViewType returns the position, so each row gets its own
 * view type and holder. onCreateViewHolder relies on that by treating viewType as the data index
 * for the click handler it attaches once. The constructor keeps the caller's list rather than
 * copying it, so addAll, replaceAll, removeAt and onDestory change the caller's list too.
 */
package com.jalvadex.app.mrjx.ui.shaidan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aspsine.irecyclerview.universaladapter.recyclerview.OnItemClickListener;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.bean.svo.Zhm;

import java.lang.ref.WeakReference;
import java.util.List;

public class ShaidanRecomListAdapter extends RecyclerView.Adapter<ShaidanRecomListAdapter.NormalHolder> {

    /**
     * Held weakly; onCreateViewHolder inflates with whatever context it still refers to.
     */
    private WeakReference<Context> mContext;

    private OnItemClickListener<Zhm> mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public ShaidanRecomListAdapter(Context context, List<Zhm> categories) {
        super();
        mContext = new WeakReference<>(context);
        this.mDataSet = categories;
    }


    @Override
    public NormalHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final View view = LayoutInflater.from(mContext.get()).
                inflate(R.layout.item_recom_shaidan, parent, false);
        // viewType equals the position this holder was created for, and no other position shares
        // that type, so the holder is only ever bound at that position and the captured index
        // stays valid.
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onItemClick(parent, view, mDataSet.get(viewType), viewType);
                        }
                    }
                }
        );
        return new NormalHolder(view);
    }

    @Override
    public void onBindViewHolder(NormalHolder holder, final int position) {
        holder.setData(mDataSet.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mDataSet == null ? 0 : mDataSet.size();
    }


    @Override
    public int getItemViewType(int position) {
        return position;
    }

    class NormalHolder extends RecyclerView.ViewHolder {

        public TextView tv;

        public NormalHolder(View itemView) {
            super(itemView);
            tv = itemView.findViewById(R.id.tv_orecom);
        }

        public void setData(Zhm item, int position) {
            if (item != null) {
                tv.setText("#"+item.title+"#");
            }
        }
    }

    private List<Zhm> mDataSet;

    public List<Zhm> getAll() {
        return mDataSet;
    }

    /**
     * Requires mDataSet to be non-null, which holds until onDestory; a null argument is ignored.
     */
    public void addAll(List<Zhm> list) {
        if (list != null) {
            mDataSet.addAll(list);
            this.notifyDataSetChanged();
        }
    }

    public void replaceAll(List<Zhm> list) {
        if (list != null) {
            mDataSet.clear();
            mDataSet.addAll(list);
            this.notifyDataSetChanged();
        }
    }

    /**
     * Out-of-range positions are ignored; the whole list is redrawn rather than a single removal
     * being notified.
     */
    public void removeAt(int position) {
        if (position >= 0 && position < mDataSet.size()) {
            mDataSet.remove(position);
            this.notifyDataSetChanged();
        }
    }

    /**
     * Clears the shared list and drops both references; afterwards getItemCount reports 0.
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
    }
}
