package com.jalvadex.app.mrjx.ui.detail.iwatcher;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.jalvadex.app.mrjx.bean.vo.GoodMedia;
import com.jalvadex.app.mrjx.ui.detail.iwatcher.callback.IMediaLoader;
import com.jalvadex.app.mrjx.ui.detail.iwatcher.callback.IndexMediaProvider;
import com.jalvadex.app.mrjx.ui.detail.iwatcher.callback.OnMediaStateChangedListener;
import com.jalvadex.imagewatcher.callback.OnPictureLongPressListener;
import com.jalvadex.imagewatcher.ui.ImageWatcher;

import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

import xyz.doikki.videoplayer.player.VideoView;

/**
 * Full-screen viewer for a list of media items. Each item is a zoomable page loaded through the
 * {@link IMediaLoader}; while it loads, the tapped thumbnail's picture stands in. A
 * {@link GoodMedia} of type 1 is a video: its page plays it while it is the current page. A tap
 * closes the viewer, a long press goes to the long-press listener, and the page index shows at the
 * bottom (the default "n/total" text, or the view of an {@link IndexMediaProvider}).
 */
public class MediaWatcher extends ImageWatcher {

    private static final int GOOD_MEDIA_VIDEO = 1;

    private final ViewPager mPager;
    private final List<Object> mData = new ArrayList<>();
    private SparseArray<ImageView> mThumbs;
    private int mInitPosition;
    private IMediaLoader mLoader;
    private IndexMediaProvider mIndexProvider;
    private LoadingUIProvider mLoadingUIProvider;
    private OnPictureLongPressListener mLongPressListener;
    private OnMediaStateChangedListener mStateListener;
    private String mTitle;
    private TextView mTitleView;
    private View mIndexView;
    /**
     * The video page currently playing, if any.
     */
    private VideoView mPlaying;

    public MediaWatcher(Context context) {
        super(context);
        mPager = new ViewPager(context);
        addView(mPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                onPageChanged(position);
            }
        });
    }

    public void setLoader(IMediaLoader loader) {
        mLoader = loader;
    }

    public void setIndexProvider(IndexMediaProvider indexProvider) {
        mIndexProvider = indexProvider;
    }

    public void setLoadingUIProvider(LoadingUIProvider loadingUIProvider) {
        mLoadingUIProvider = loadingUIProvider;
    }

    public void setOnPictureLongPressListener(OnPictureLongPressListener listener) {
        mLongPressListener = listener;
    }

    public void setOnStateChangedListener(OnMediaStateChangedListener listener) {
        mStateListener = listener;
    }

    /**
     * Page to open on when show() is given a position outside the list.
     */
    public void setInitPosition(int initPosition) {
        mInitPosition = initPosition;
    }

    /**
     * A title shown at the top; null or empty shows none.
     */
    public void setTitleProvider(String title) {
        mTitle = title;
    }

    /**
     * Opens the viewer on data[position]. thumbs maps positions to the on-screen thumbnails whose
     * pictures stand in while the full items load; it may leave positions out.
     */
    public void show(SparseArray<ImageView> thumbs, List<?> data, int position) {
        if (data == null || data.isEmpty()) {
            return;
        }
        mThumbs = thumbs;
        mData.clear();
        mData.addAll(data);
        int current = position >= 0 && position < mData.size() ? position
                : Math.max(0, Math.min(mInitPosition, mData.size() - 1));
        setupOverlays();
        mPager.setAdapter(new MediaAdapter());
        mPager.setCurrentItem(current, false);
        onPageChanged(current);
        animateOpen();
    }

    private void setupOverlays() {
        float density = getResources().getDisplayMetrics().density;
        if (mTitleView != null) {
            removeView(mTitleView);
            mTitleView = null;
        }
        if (!TextUtils.isEmpty(mTitle)) {
            mTitleView = new TextView(getContext());
            mTitleView.setText(mTitle);
            mTitleView.setTextColor(Color.WHITE);
            mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            mTitleView.setGravity(Gravity.CENTER);
            int pad = (int) (12 * density);
            mTitleView.setPadding(pad, mStatusBarHeight + pad, pad, pad);
            addView(mTitleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        }
        if (mIndexView != null) {
            removeView(mIndexView);
            mIndexView = null;
        }
        if (mIndexProvider != null) {
            mIndexView = mIndexProvider.initialView(getContext());
        } else if (mData.size() > 1) {
            TextView index = new TextView(getContext());
            index.setTextColor(Color.WHITE);
            index.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            mIndexView = index;
        }
        if (mIndexView != null) {
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            lp.bottomMargin = (int) (24 * density);
            addView(mIndexView, lp);
        }
    }

    private void onPageChanged(int position) {
        if (mIndexProvider != null) {
            mIndexProvider.onPageChanged(this, position, mData);
        } else if (mIndexView instanceof TextView) {
            ((TextView) mIndexView).setText((position + 1) + "/" + mData.size());
        }
        playVideoAt(position);
    }

    private boolean isVideo(Object item) {
        return item instanceof GoodMedia && ((GoodMedia) item).type == GOOD_MEDIA_VIDEO
                && !TextUtils.isEmpty(((GoodMedia) item).path);
    }

    /**
     * Plays the video of the page at position, if it is one, and stops any other.
     */
    private void playVideoAt(int position) {
        stopVideo();
        if (position < 0 || position >= mData.size() || !isVideo(mData.get(position))) {
            return;
        }
        View page = mPager.findViewWithTag(position);
        if (page == null) {
            // The page is not built yet; instantiateItem starts it when it is the current page.
            return;
        }
        VideoView video = page.findViewWithTag(VideoView.class);
        if (video != null) {
            startVideo(video, (GoodMedia) mData.get(position));
        }
    }

    private void startVideo(VideoView video, GoodMedia item) {
        mPlaying = video;
        video.setUrl(item.path);
        video.setLooping(true);
        IJKVideoViewManager.instance().setCurrentVideoPlayer(video);
        video.start();
    }

    private void stopVideo() {
        if (mPlaying != null) {
            if (IJKVideoViewManager.instance().getCurrentVideoPlayer() == mPlaying) {
                IJKVideoViewManager.instance().releaseVideoPlayer();
            } else {
                mPlaying.release();
            }
            mPlaying = null;
        }
    }

    private View currentItemView() {
        return mPager.findViewWithTag(mPager.getCurrentItem());
    }

    private Object currentItem() {
        int position = mPager.getCurrentItem();
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    @Override
    protected void onStateUpdate(float progress, int state) {
        if (mStateListener != null) {
            mStateListener.onStateChangeUpdate(this, currentItemView(), mPager.getCurrentItem(), currentItem(), progress, state);
        }
    }

    @Override
    protected void onStateChanged(int state) {
        if (state == STATE_EXIT_HIDING) {
            stopVideo();
        }
        if (mStateListener != null) {
            mStateListener.onStateChanged(this, mPager.getCurrentItem(), currentItem(), state);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        cancelAnimation();
        stopVideo();
        super.onDetachedFromWindow();
    }

    /**
     * Stops everything and drops the data, loader and listeners; the watcher shows nothing after
     * this.
     */
    public void onDestory() {
        cancelAnimation();
        stopVideo();
        mPager.setAdapter(null);
        mData.clear();
        mThumbs = null;
        mLoader = null;
        mIndexProvider = null;
        mLoadingUIProvider = null;
        mLongPressListener = null;
        mStateListener = null;
    }

    private class MediaAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mData.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            final Object item = mData.get(position);
            FrameLayout page = new FrameLayout(getContext());
            page.setTag(position);

            final PhotoView image = new PhotoView(getContext());
            ImageView thumb = mThumbs != null ? mThumbs.get(position) : null;
            if (thumb != null && thumb.getDrawable() != null) {
                image.setImageDrawable(thumb.getDrawable().getConstantState() != null
                        ? thumb.getDrawable().getConstantState().newDrawable() : thumb.getDrawable());
            }
            image.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
                @Override
                public void onViewTap(View view, float x, float y) {
                    handleBackPressed();
                }
            });
            image.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (mLongPressListener != null) {
                        mLongPressListener.onPictureLongPress(image, item, position);
                        return true;
                    }
                    return false;
                }
            });
            page.addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

            if (isVideo(item)) {
                VideoView video = new VideoView(getContext());
                video.setTag(VideoView.class);
                video.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        handleBackPressed();
                    }
                });
                page.addView(video, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            }

            final View loading = mLoadingUIProvider != null ? mLoadingUIProvider.initialView(getContext())
                    : new ProgressBar(getContext());
            page.addView(loading, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            if (mLoadingUIProvider != null) {
                mLoadingUIProvider.start(loading);
            }
            container.addView(page);

            if (mLoader != null) {
                mLoader.load(getContext(), item, new LoadCallback() {
                    @Override
                    public void onResourceReady(Drawable resource) {
                        image.setImageDrawable(resource);
                        stopLoading(loading);
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        if (errorDrawable != null) {
                            image.setImageDrawable(errorDrawable);
                        } else if (mErrorImageRes != 0) {
                            image.setImageResource(mErrorImageRes);
                        }
                        stopLoading(loading);
                    }
                });
            } else {
                stopLoading(loading);
            }
            if (position == mPager.getCurrentItem() && isShowing() && mPlaying == null && isVideo(item)) {
                startVideo((VideoView) page.findViewWithTag(VideoView.class), (GoodMedia) item);
            }
            return page;
        }

        private void stopLoading(View loading) {
            if (mLoadingUIProvider != null) {
                mLoadingUIProvider.stop(loading);
            }
            loading.setVisibility(GONE);
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            View page = (View) object;
            if (mPlaying != null && page.findViewWithTag(VideoView.class) == mPlaying) {
                stopVideo();
            }
            container.removeView(page);
        }
    }

    /**
     * Receives the result of one {@link IMediaLoader#load} call.
     */
    public interface LoadCallback {
        void onResourceReady(Drawable resource);

        /**
         * errorDrawable may be null; the watcher then shows its error image, if one is set.
         */
        void onLoadFailed(Drawable errorDrawable);
    }

    /**
     * Supplies the view shown on a page while its item loads.
     */
    public interface LoadingUIProvider {
        View initialView(Context context);

        void start(View loadView);

        void stop(View loadView);
    }
}
