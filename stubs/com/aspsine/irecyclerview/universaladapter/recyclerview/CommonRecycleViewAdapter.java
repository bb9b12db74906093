// Replacement for the com.aspsine.irecyclerview library (not served by any registry): adapter that inflates one layout per row and binds items through convert().
package com.aspsine.irecyclerview.universaladapter.recyclerview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.aspsine.irecyclerview.universaladapter.DataRVAdapter;

import java.util.List;

/** Subclasses implement convert(helper, item, position); the row layout is given to the constructor. */
public abstract class CommonRecycleViewAdapter<T> extends DataRVAdapter<T> {

    /** Read by some subclasses by reflection under this name, so it is declared here. */
    protected OnItemClickListener<T> mOnItemClickListener;

    public CommonRecycleViewAdapter(Context context, int layoutId, List<T> datas) {
        super(context, layoutId, datas);
    }

    public void setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    protected void onRowClick(ViewGroup parent, View view, T t, int position) {
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(parent, view, t, position);
        }
    }

    @Override
    protected boolean onRowLongClick(ViewGroup parent, View view, T t, int position) {
        return mOnItemClickListener != null && mOnItemClickListener.onItemLongClick(parent, view, t, position);
    }

    /** Drops the click listener; the items stay. */
    public void onDestory() {
        mOnItemClickListener = null;
    }
}
