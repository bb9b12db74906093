// Replacement for the com.aspsine.irecyclerview library (not served by any registry): row type and layout choice of the multi-type adapters.
package com.aspsine.irecyclerview.universaladapter.recyclerview;

/** Gives each item a row type and each row type the layout to inflate. */
public interface MultiItemTypeSupport<T> {

    int getLayoutId(int itemType);

    int getItemViewType(int position, T t);
}
