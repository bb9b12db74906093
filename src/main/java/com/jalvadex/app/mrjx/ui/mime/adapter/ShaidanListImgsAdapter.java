/*
 * Feeds a grid of post thumbnails, showing at most six cells. Each cell loads its image path and
 * records its ImageView by cell position. A tap then builds the full media list and passes it,
 * with the recorded thumbnails and a start index, to the media callback. `onDestory` releases the
 * context, list, view map and callback, and afterwards the adapter no longer works.
 */
package com.jalvadex.app.mrjx.ui.mime.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.bean.vo.GoodMedia;
import com.jalvadex.app.mrjx.callback.img.IMediaOpenCallback;
import com.jalvadex.app.mrjx.util.view.ViewUtils;
import com.jalvadex.commonutils.ImageLoaderUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ShaidanListImgsAdapter extends BaseAdapter {

	/**
	 * A weak reference, so `getView` can only inflate while the context is still alive.
	 */
	private WeakReference<Context> mContext ;
	private List<String> mImgs ; //小图列表
	/**
	 * Caps the cell count. `getCount` uses it, but `showMedias` still walks every path in the
	 * list.
	 */
	private final int mLimit = 6 ;
	/**
	 * Maps cell position to the ImageView last bound there. `showMedias` reads it to pass
	 * thumbnails to the viewer.
	 */
	private SparseArray<ImageView> mImgViews ;
	private IMediaOpenCallback mIMediaOpenCallback ;

	public void setIMediaOpenCallback( IMediaOpenCallback mIMediaOpenCallback ){
		this.mIMediaOpenCallback = mIMediaOpenCallback;
	}

	public ShaidanListImgsAdapter(Context context , List<String> mImgs) {
		this.mContext = new WeakReference<>(context);
		this.mImgs = mImgs;
		if( mImgViews == null )
			mImgViews = new SparseArray<>();
	}

	@Override
	public int getCount() {
		// Null gives 0, and otherwise the count is the list size capped at mLimit. For example, 9
		// paths give 6 cells and 4 paths give 4.
		return mImgs == null ? 0 : mImgs.size() > mLimit ? mLimit : mImgs.size();
	}

	@Override
	public Object getItem(int position) {
		return mImgs.get( position );
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			convertView =View.inflate(mContext.get(), R.layout.item_shaidan_img, null);
         	holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		ImageLoaderUtils.display( holder.iv_img , mImgs.get( position ) );
		// Overwrites the entry for this position on each bind, so the map holds the view that most
		// recently showed that cell.
		mImgViews.put( position , holder.iv_img );
		holder.iv_img.setOnClickListener( new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				showMedias(position);
			}
		} );
		return convertView;
	}

	/**
	 * Returns early without a callback or without paths.
	 */
	private void showMedias(int position) {
		if( mIMediaOpenCallback == null )
			return;
		if( mImgs == null || mImgs.isEmpty() )
			return;
		List<GoodMedia> medias = new ArrayList<>( mImgs.size() );
		// The viewer's positions count only non-empty paths, so the target and the thumbnails are
		// keyed by that count, not by the grid cell.
		SparseArray<ImageView> thumbs = new SparseArray<>();
		int target = 0 ;
		int i = 0 ;
		for( String img : mImgs ){
			// The target is read before an empty path is skipped. A tap on an empty path therefore
			// opens the next non-empty one.
			if( i == position )
				target = medias.size();
			ImageView thumb = mImgViews.get( i++ );
			if( TextUtils.isEmpty( img ) )
				continue;
			if( thumb != null )
				thumbs.put( medias.size() , thumb );
			GoodMedia data = new GoodMedia(  );
			data.path = img ;
			medias.add( data );
		}
		if( mIMediaOpenCallback != null )
			mIMediaOpenCallback.show( thumbs , medias , target );
	}

	class ViewHolder {
		public ImageView iv_img ;
		protected ImageView iv_add;
		protected ImageView iv_del;
	    public ViewHolder(View convertView) {
			iv_add = convertView.findViewById(R.id.iv_add);
			iv_del = convertView.findViewById(R.id.iv_del);
			iv_img = convertView.findViewById(R.id.iv_img);
			ViewUtils.visibleStatus(iv_add, View.GONE);
			ViewUtils.visibleStatus(iv_del,View.GONE);
		}
	}

	/**
	 * Clears every field. After this call `getCount` returns 0, and `getView` and `showMedias`
	 * must not be reached.
	 */
	public void onDestory(){
		this.mIMediaOpenCallback = null;
		if( this.mContext != null ){
			this.mContext.clear();
			this.mContext = null;
		}
		this.mImgs = null;
		if( mImgViews != null ) {
			try {
				this.mImgViews.clear();
			} catch (Exception e) {
				e.printStackTrace();
			}
			this.mImgViews = null;
		}

	}
}
