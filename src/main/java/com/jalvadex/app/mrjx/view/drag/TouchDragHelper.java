package com.jalvadex.app.mrjx.view.drag;

import android.graphics.Canvas;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvadex.app.mrjx.ui.shaidan.adapter.PubShaidanAdapter;

import java.util.Collections;
import java.util.List;

/**
 * Drag to reorder the picked images; an image dropped below the bottom edge of the scroll view
 * (where the delete bar shows while dragging) is removed. The add cell cannot be dragged or
 * passed.
 */
public class TouchDragHelper extends ItemTouchHelper.Callback {

    private PubShaidanAdapter mAdapter;
    private List<String> mImgs;
    private NestedScrollView mScrollView;
    private DragListener mDragListener;
    private boolean mOverDelete;

    public TouchDragHelper(PubShaidanAdapter adapter, List<String> imgs, NestedScrollView scrollView) {
        this.mAdapter = adapter;
        this.mImgs = imgs;
        this.mScrollView = scrollView;
    }

    public void setDragListener(DragListener dragListener) {
        this.mDragListener = dragListener;
    }

    public void setImg(List<String> imgs) {
        this.mImgs = imgs;
    }

    private boolean isImage(int position) {
        return mAdapter != null && position >= 0 && position < mAdapter.size();
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        if (!isImage(viewHolder.getAdapterPosition())) {
            return makeMovementFlags(0, 0);
        }
        int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        return makeMovementFlags(dragFlags, 0);
    }

    @Override
    public boolean isLongPressDragEnabled() {
        // The drag is started by the activity's long-press listener.
        return false;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                          @NonNull RecyclerView.ViewHolder target) {
        int from = viewHolder.getAdapterPosition();
        int to = target.getAdapterPosition();
        if (mImgs == null || !isImage(from) || !isImage(to) || to >= mImgs.size()) {
            return false;
        }
        if (from < to) {
            for (int i = from; i < to; i++) {
                Collections.swap(mImgs, i, i + 1);
            }
        } else {
            for (int i = from; i > to; i--) {
                Collections.swap(mImgs, i, i - 1);
            }
        }
        mAdapter.notifyItemMoved(from, to);
        return true;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
            mOverDelete = false;
            if (mDragListener != null) {
                mDragListener.dragState(true);
            }
        }
    }

    @Override
    public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                            float dX, float dY, int actionState, boolean isCurrentlyActive) {
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        if (actionState != ItemTouchHelper.ACTION_STATE_DRAG || !isCurrentlyActive || mScrollView == null) {
            return;
        }
        boolean over = itemBottomOnScreen(recyclerView, viewHolder.itemView, dY) > scrollBottomOnScreen();
        if (over != mOverDelete) {
            mOverDelete = over;
            if (mDragListener != null) {
                mDragListener.deleteState(over);
            }
        }
    }

    private static float itemBottomOnScreen(RecyclerView recyclerView, View itemView, float dY) {
        int[] location = new int[2];
        recyclerView.getLocationOnScreen(location);
        return location[1] + itemView.getBottom() + dY;
    }

    private int scrollBottomOnScreen() {
        int[] location = new int[2];
        mScrollView.getLocationOnScreen(location);
        return location[1] + mScrollView.getHeight();
    }

    @Override
    public long getAnimationDuration(@NonNull RecyclerView recyclerView, int animationType, float animateDx, float animateDy) {
        // A deleted image does not fly back to its cell first.
        return mOverDelete ? 0 : super.getAnimationDuration(recyclerView, animationType, animateDx, animateDy);
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        int position = viewHolder.getAdapterPosition();
        boolean delete = mOverDelete && mImgs != null && isImage(position) && position < mImgs.size();
        mOverDelete = false;
        if (delete) {
            mImgs.remove(position);
        }
        // Cells keep the position they were bound with, so rebind after a reorder or delete.
        final PubShaidanAdapter adapter = mAdapter;
        if (adapter != null) {
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    adapter.notifyDataSetChanged();
                }
            });
        }
        if (mDragListener != null) {
            mDragListener.deleteState(false);
            mDragListener.dragState(false);
            if (delete) {
                mDragListener.deleteOk();
            }
            mDragListener.clearView();
        }
    }

    public void onDestory() {
        mDragListener = null;
        mAdapter = null;
        mImgs = null;
        mScrollView = null;
    }

    public interface DragListener {
        /**
         * true while the dragged image is over the delete area
         */
        void deleteState(boolean delete);

        /**
         * true when a drag starts, false when it ends
         */
        void dragState(boolean isStart);

        void deleteOk();

        void clearView();
    }
}
