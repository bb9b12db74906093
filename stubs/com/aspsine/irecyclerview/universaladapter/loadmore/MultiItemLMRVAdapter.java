// Replacement for the com.aspsine.irecyclerview library (not served by any registry): load-more list adapter whose rows take their type and layout from a MultiItemTypeSupport.
package com.aspsine.irecyclerview.universaladapter.loadmore;

import android.content.Context;

import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemTypeSupport;

import java.util.List;

/** convert() can tell the row kinds apart by helper.getLayoutId(). */
public abstract class MultiItemLMRVAdapter<T> extends LMCommonRVAdapter<T> {

    protected MultiItemTypeSupport<T> mMultiItemTypeSupport;

    public MultiItemLMRVAdapter(Context context, List<T> datas, MultiItemTypeSupport<T> multiItemTypeSupport) {
        super(context, -1, datas);
        mMultiItemTypeSupport = multiItemTypeSupport;
    }

    @Override
    public int getItemViewType(int position) {
        if (mMultiItemTypeSupport != null) {
            return mMultiItemTypeSupport.getItemViewType(position, get(position));
        }
        return super.getItemViewType(position);
    }

    @Override
    protected int layoutIdFor(int viewType) {
        return mMultiItemTypeSupport != null ? mMultiItemTypeSupport.getLayoutId(viewType) : mLayoutId;
    }
}
