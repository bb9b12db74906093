// Replacement for the com.aspsine.irecyclerview library (not served by any registry): shared base of CommonRecycleViewAdapter and LMCommonRVAdapter.
package com.aspsine.irecyclerview.universaladapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Inflates {@link #layoutIdFor(int)} for each row and hands the row and its item to
 * {@link #convert(ViewHolderHelper, Object, int)}. Row clicks go to {@link #onRowClick} and
 * {@link #onRowLongClick}, which the two public bases route to their own listener field. The list
 * operations change {@link #mDatas} in place and then refresh every row.
 */
public abstract class DataRVAdapter<T> extends RecyclerView.Adapter<ViewHolderHelper> implements DataIO<T> {

    protected Context mContext;
    protected int mLayoutId;
    protected List<T> mDatas;
    protected LayoutInflater mInflater;
    private final PageBean mPageBean = new PageBean();

    protected DataRVAdapter(Context context, int layoutId, List<T> datas) {
        mContext = context;
        mLayoutId = layoutId;
        mDatas = datas != null ? datas : new ArrayList<T>();
        mInflater = LayoutInflater.from(context);
    }

    /** Binds one item into its row; {@code position} is the item's index in the list. */
    public abstract void convert(ViewHolderHelper helper, T t, int position);

    /** The layout inflated for rows of {@code viewType}. */
    protected int layoutIdFor(int viewType) {
        return mLayoutId;
    }

    protected abstract void onRowClick(ViewGroup parent, View view, T t, int position);

    protected abstract boolean onRowLongClick(ViewGroup parent, View view, T t, int position);

    public PageBean getPageBean() {
        return mPageBean;
    }

    @NonNull
    @Override
    public ViewHolderHelper onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layoutId = layoutIdFor(viewType);
        View itemView = mInflater.inflate(layoutId, parent, false);
        return new ViewHolderHelper(mContext, itemView, layoutId);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolderHelper holder, final int position) {
        final T item = get(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRowClick(parentOf(v), v, item, position);
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return onRowLongClick(parentOf(v), v, item, position);
            }
        });
        convert(holder, item, position);
    }

    private static ViewGroup parentOf(View v) {
        return v.getParent() instanceof ViewGroup ? (ViewGroup) v.getParent() : null;
    }

    /**
     * For clicks on a view inside a row: reports {@code view} with the item and its position to
     * the item click listener, as a row click would; the parent is the list holding the row.
     */
    protected void itemClickCallback(View view, T t, int position) {
        ViewParent parent = view.getParent();
        while (parent != null && !(parent instanceof RecyclerView)) {
            parent = parent.getParent();
        }
        onRowClick((ViewGroup) parent, view, t, position);
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    // ------------------------------------------------------------------ DataIO

    private List<T> datas() {
        if (mDatas == null) {
            mDatas = new ArrayList<>();
        }
        return mDatas;
    }

    @Override
    public void add(T elem) {
        datas().add(elem);
        notifyDataSetChanged();
    }

    @Override
    public void addAt(int location, T elem) {
        datas().add(location, elem);
        notifyDataSetChanged();
    }

    @Override
    public void addAll(List<T> elements) {
        if (elements != null) {
            datas().addAll(elements);
        }
        notifyDataSetChanged();
    }

    @Override
    public void addAllAt(int location, List<T> elements) {
        if (elements != null) {
            datas().addAll(location, elements);
        }
        notifyDataSetChanged();
    }

    @Override
    public void remove(T elem) {
        datas().remove(elem);
        notifyDataSetChanged();
    }

    @Override
    public void removeAll(List<T> elements) {
        if (elements != null) {
            datas().removeAll(elements);
        }
        notifyDataSetChanged();
    }

    @Override
    public void removeAt(int index) {
        datas().remove(index);
        notifyDataSetChanged();
    }

    @Override
    public void clear() {
        datas().clear();
        notifyDataSetChanged();
    }

    @Override
    public void replace(T oldElem, T newElem) {
        int index = datas().indexOf(oldElem);
        if (index >= 0) {
            replaceAt(index, newElem);
        }
    }

    @Override
    public void replaceAt(int index, T elem) {
        datas().set(index, elem);
        notifyDataSetChanged();
    }

    /** Appends {@code elements} announcing only the inserted range (no full refresh). */
    public void addAllInsert(List<T> elements) {
        if (elements == null || elements.isEmpty()) {
            return;
        }
        int start = datas().size();
        datas().addAll(elements);
        notifyItemRangeInserted(start, elements.size());
    }

    /** Replaces one item and refreshes only its row. */
    public void replaceItemAt(int index, T elem) {
        datas().set(index, elem);
        notifyItemChanged(index);
    }

    /** Copies the new items in; the caller's list is not kept. */
    @Override
    public void replaceAll(List<T> elements) {
        List<T> list = datas();
        if (list == elements) {
            notifyDataSetChanged();
            return;
        }
        list.clear();
        if (elements != null) {
            list.addAll(elements);
        }
        notifyDataSetChanged();
    }

    @Override
    public List<T> getAll() {
        return mDatas;
    }

    /** The item at {@code position}, or null outside the list. */
    @Override
    public T get(int position) {
        if (mDatas == null || position < 0 || position >= mDatas.size()) {
            return null;
        }
        return mDatas.get(position);
    }

    @Override
    public int getSize() {
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public boolean contains(T elem) {
        return mDatas != null && mDatas.contains(elem);
    }
}
