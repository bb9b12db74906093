// Replacement for the com.aspsine.irecyclerview library (not served by any registry): row click callbacks of the universal adapters.
package com.aspsine.irecyclerview.universaladapter.recyclerview;

import android.view.View;
import android.view.ViewGroup;

/** {@code parent} is the list, {@code view} the row, {@code position} the item's index. */
public interface OnItemClickListener<T> {

    void onItemClick(ViewGroup parent, View view, T t, int position);

    boolean onItemLongClick(ViewGroup parent, View view, T t, int position);
}
