// Replacement for the com.aspsine.irecyclerview library (not served by any registry): an IRecyclerView with load-more only (no pull-to-refresh).
package com.aspsine.irecyclerview.loadmore;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.aspsine.irecyclerview.IRecyclerView;

/** Same rows and calls as IRecyclerView; refresh starts turned off. */
public class ILoadMoreRecyclerView extends IRecyclerView {

    public ILoadMoreRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public ILoadMoreRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ILoadMoreRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setRefreshEnabled(false);
    }
}
