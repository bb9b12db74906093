package com.jalvadex.app.mrjx.overscroll;

import android.view.View;
import android.widget.ListView;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvadex.app.mrjx.overscroll.adapters.IOverScrollDecoratorAdapter;
import com.jalvadex.app.mrjx.overscroll.adapters.ScrollViewOverViewDecorAdapter;

/**
 * Attaches a bounce effect to the common scrolling views. Each call attaches a new decorator, which
 * takes over the view's touch listener; keep the returned decor and detach it when done.
 */
public class OverScrollDecoratorHelper {

    public static final int ORIENTATION_VERTICAL = 0;
    public static final int ORIENTATION_HORIZONTAL = 1;

    public static IOverScrollDecor setUpOverScroll(RecyclerView recyclerView, int orientation) {
        return setUpOverScroll(recyclerView, orientation, true, true);
    }

    /**
     * atStart / atEnd choose which ends bounce; a list that loads more at its end, for example,
     * bounces only at its start.
     */
    public static IOverScrollDecor setUpOverScroll(final RecyclerView recyclerView, final int orientation,
                                                   final boolean atStart, final boolean atEnd) {
        final boolean horizontal = orientation == ORIENTATION_HORIZONTAL;
        IOverScrollDecoratorAdapter adapter = new IOverScrollDecoratorAdapter() {
            @Override
            public View getView() {
                return recyclerView;
            }

            @Override
            public boolean isInAbsoluteStart() {
                return atStart && !(horizontal ? recyclerView.canScrollHorizontally(-1) : recyclerView.canScrollVertically(-1));
            }

            @Override
            public boolean isInAbsoluteEnd() {
                return atEnd && !(horizontal ? recyclerView.canScrollHorizontally(1) : recyclerView.canScrollVertically(1));
            }
        };
        return horizontal ? new HorizontalOverScrollBounceEffectDecorator(adapter)
                : new VerticalOverScrollBounceEffectDecorator(adapter);
    }

    public static IOverScrollDecor setUpOverScroll(ListView listView) {
        return new VerticalOverScrollBounceEffectDecorator(new ScrollViewOverViewDecorAdapter(listView));
    }

    public static IOverScrollDecor setUpOverScroll(ScrollView scrollView) {
        return new VerticalOverScrollBounceEffectDecorator(new ScrollViewOverViewDecorAdapter(scrollView));
    }

    public static IOverScrollDecor setUpOverScroll(NestedScrollView scrollView) {
        return new VerticalOverScrollBounceEffectDecorator(new ScrollViewOverViewDecorAdapter(scrollView));
    }
}
