// Replacement for the com.aspsine.irecyclerview library (not served by any registry): adapter of the load-more lists (LMFragment), one layout per row, binding items through convert().
package com.aspsine.irecyclerview.universaladapter.loadmore;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.aspsine.irecyclerview.universaladapter.DataRVAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.OnItemClickListener;

import java.util.List;

/** Used with ILoadRecyclerView lists; subclasses implement convert(helper, item, position). */
public abstract class LMCommonRVAdapter<T> extends DataRVAdapter<T> {

    /** Read by some subclasses by reflection under this name, so it is declared here. */
    protected OnItemClickListener<T> mOnItemClickListener;

    public LMCommonRVAdapter(Context context, int layoutId, List<T> datas) {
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
