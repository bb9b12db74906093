/*
 * Shows up to `max` visitor avatars in a RecyclerView. When the list reaches `max`, the last cell
 * turns into a "more" cell with the total visitor count. `getItemViewType` chooses the holder by
 * position alone. Normal holders load avatars through Glide with a default image, and the more
 * holder reads the full list size. The list can be appended to, replaced or trimmed, and each
 * change redraws the whole adapter.
 */
package com.jalvadex.app.mrjx.ui.mime.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.bean.comm.User;
import com.jalvadex.app.mrjx.util.font.FontManager;
import com.jalvadex.baseapp.BaseApplication;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 描述:访客
 */
public class VisitorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	/**
	 * View type returned for the last visible cell, which is inflated from the "more" layout.
	 */
	public static final int MORE = 1;
	/**
	 * Caps both the item count and the index of the "more" cell at max - 1.
	 */
	public final int max = 6;

	private WeakReference<Context> mContext;
	private List<User> mDataSet;

	public VisitorAdapter(Context context, List<User> dataSet) {
		this.mContext = new WeakReference<>(context);
		this.mDataSet = dataSet;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		RecyclerView.ViewHolder holder;
		if (viewType == MORE) {
			holder = new MoreHolder(LayoutInflater.from(mContext.get()).inflate(R.layout.item_mime_visitor_more, parent, false));
		} else {
			holder = new NormalHolder(LayoutInflater.from(mContext.get()).inflate(R.layout.item_mime_visitor, parent, false));
		}
		return holder;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		if (holder instanceof MoreHolder) {
			((MoreHolder) holder).setData(position);
		} else {
			((NormalHolder) holder).setData(mDataSet.get(position), position);
		}
	}

	@Override
	public int getItemCount() {
		// For 10 visitors this gives 6 cells: positions 0..4 are avatars and position 5 is the
		// count cell. For 3 visitors it gives 3 avatar cells and no count cell.
		return mDataSet == null ? 0 : Math.min(mDataSet.size(), max);
	}

	/**
	 * Returns the same capped number as `getItemCount`, not the full list size.
	 */
	public int getSize() {
		return mDataSet == null ? 0 : Math.min(mDataSet.size(), max);
	}

	public List<User> getAll() {
		return mDataSet;
	}

	/**
	 * `mDataSet` must be non-null here and in `replaceAll`, `removeAt` and `MoreHolder.setData`,
	 * which holds until `onDestory` sets it to null.
	 */
	public void addAll(List<User> lists) {
		if (lists != null) {
			mDataSet.addAll(lists);
			notifyDataSetChanged();
		}
	}

	public void replaceAll(List<User> lists) {
		if (lists != null) {
			mDataSet.clear();
			mDataSet.addAll(lists);
			notifyDataSetChanged();
		}
	}

	public void removeAt(int pos) {
		if (pos >= 0 && pos < mDataSet.size()) {
			mDataSet.remove(pos);
			notifyDataSetChanged();
		}
	}

	@Override
	public int getItemViewType(int position) {
		// Depends only on position, so with exactly 6 visitors the sixth cell shows the count
		// instead of an avatar.
		if (position == max - 1) {
			return MORE;
		} else {
			return 0;
		}
	}


	/**
	 * 一般holder(加载访问人头像)
	 */
	class NormalHolder extends RecyclerView.ViewHolder {

		public ImageView iv_visit;

		public NormalHolder(View itemView) {
			super(itemView);
			iv_visit = itemView.findViewById(R.id.iv_visit);
		}

		public void setData(User onlineList, int position) {
			// A null user or empty avatar falls back to the default drawable rather than leaving
			// the recycled cell's old image.
			if (onlineList != null && !TextUtils.isEmpty(onlineList.avatar)) {
				displayCircle(iv_visit, onlineList.avatar);
			} else {
				displayCircle(iv_visit, null);
			}
		}
	}

	/**
	 * 更多holder
	 */
	class MoreHolder extends RecyclerView.ViewHolder {

		public TextView tv_more_num;

		public MoreHolder(View itemView) {
			super(itemView);
			tv_more_num = itemView.findViewById(R.id.tv_more_num);
		}

		/**
		 * Bound only at position max - 1, and shows the total number of visitors.
		 */
		public void setData(int position) {
			FontManager.setNumFont(tv_more_num);
			// Uses the full list size, so 10 visitors show 10, while only 5 avatars appear beside
			// it.
			tv_more_num.setText(String.valueOf(mDataSet.size()));
		}
	}

	/**
	 * Glide is bound to the application context, not to the weakly held one. The same drawable is
	 * used as placeholder, error image and empty-path image.
	 */
	private void displayCircle(ImageView iv_avator, String path) {
		if (iv_avator == null) {
			throw new IllegalArgumentException("argument error");
		}
		if (!TextUtils.isEmpty(path)) {
			Glide.with(BaseApplication.getAppContext())
					.load(path)
					.diskCacheStrategy(DiskCacheStrategy.RESOURCE)
					.centerCrop()
					.placeholder(R.drawable.deuesr)//加载中显示的图片
					.error(R.drawable.deuesr)//加载失败显示的图片
					.into(iv_avator);
		} else {
			iv_avator.setImageResource(R.drawable.deuesr);
		}
	}

	/**
	 * Clears the caller's list in place as well as dropping it, so a list passed to the
	 * constructor is left empty.
	 */
	public void onDestory() {
		if (this.mContext != null) {
			this.mContext.clear();
			this.mContext = null;
		}
		if (this.mDataSet != null) {
			this.mDataSet.clear();
			this.mDataSet = null;
		}
	}

}
