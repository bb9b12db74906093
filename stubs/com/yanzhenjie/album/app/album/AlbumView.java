// Replacement for the Album library com.yanzhenjie.album (the served 2.1.3 is built on android.support): the picker screen: title bar, media grid with selection marks, bottom bar.
package com.yanzhenjie.album.app.album;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.AlbumFolder;
import com.yanzhenjie.album.app.Contract;
import com.yanzhenjie.album.widget.CheckTextView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Built in code and set as the activity's content. With a camera the grid's first tile opens it,
 * so adapter position = file index + 1.
 */
public class AlbumView extends Contract.AlbumView {

    private final LinearLayout mRoot;
    private final TextView mTitle;
    private final TextView mArrow;
    private final TextView mSubTitle;
    private final TextView mComplete;
    private final TextView mPreview;
    private final TextView mNext;
    private final ProgressBar mLoading;
    private final RecyclerView mGrid;
    private final GridLayoutManager mLayoutManager;
    private final MediaAdapter mAdapter = new MediaAdapter();
    private List<AlbumFile> mFiles = new ArrayList<>();
    private List<AlbumFile> mCheckedList;
    private boolean mHasCamera;
    private boolean mDircentSend;
    private String mDefaultTitle = "图片";

    public AlbumView(Activity activity, Contract.AlbumPresenter presenter) {
        super(activity, presenter);
        Context context = activity;
        mRoot = new LinearLayout(context);
        mRoot.setOrientation(LinearLayout.VERTICAL);
        mRoot.setBackgroundColor(0xff111111);

        LinearLayout bar = bar(context);
        TextView back = text(context, "‹", 24);
        back.setPadding(dp(16), 0, dp(16), 0);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivity.onBackPressed();
            }
        });
        bar.addView(back, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        LinearLayout titleBox = new LinearLayout(context);
        titleBox.setOrientation(LinearLayout.VERTICAL);
        titleBox.setGravity(Gravity.CENTER_VERTICAL);
        LinearLayout titleRow = new LinearLayout(context);
        titleRow.setGravity(Gravity.CENTER_VERTICAL);
        mTitle = text(context, mDefaultTitle, 17);
        mArrow = text(context, "▾", 14);
        mArrow.setPadding(dp(4), 0, 0, 0);
        titleRow.addView(mTitle);
        titleRow.addView(mArrow);
        mSubTitle = text(context, "", 11);
        titleBox.addView(titleRow);
        titleBox.addView(mSubTitle);
        titleBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.clickFolderSwitch();
                startAnim(true);
            }
        });
        bar.addView(titleBox, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        mComplete = text(context, "完成", 15);
        mComplete.setPadding(dp(16), 0, dp(16), 0);
        mComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.complete();
            }
        });
        bar.addView(mComplete, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mRoot.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(52)));

        FrameLayout body = new FrameLayout(context);
        mGrid = new RecyclerView(context);
        mLayoutManager = new GridLayoutManager(context, 3);
        mGrid.setLayoutManager(mLayoutManager);
        mGrid.setAdapter(mAdapter);
        body.addView(mGrid, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mLoading = new ProgressBar(context);
        body.addView(mLoading, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        mRoot.addView(body, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        LinearLayout bottom = bar(context);
        mPreview = text(context, "预览", 15);
        mPreview.setPadding(dp(16), 0, dp(16), 0);
        mPreview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.tryPreviewChecked();
            }
        });
        bottom.addView(mPreview, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        mNext = text(context, "下一步", 15);
        mNext.setPadding(dp(16), 0, dp(16), 0);
        mNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.next();
            }
        });
        bottom.addView(mNext, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mRoot.addView(bottom, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(52)));

        activity.setContentView(mRoot);
        setCheckedCount(0);
    }

    private LinearLayout bar(Context context) {
        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(0xff2b2b2b);
        return bar;
    }

    private TextView text(Context context, String text, int sp) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setGravity(Gravity.CENTER_VERTICAL);
        return view;
    }

    private int dp(int value) {
        return (int) (value * mActivity.getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    public void setupViews(CharSequence title, int column, boolean hasCamera, int choiceMode, boolean isAvator) {
        if (title != null) {
            mDefaultTitle = title.toString();
            mTitle.setText(title);
        }
        mLayoutManager.setSpanCount(Math.max(1, column));
        mHasCamera = hasCamera;
        if (isAvator) {
            mPreview.setVisibility(View.INVISIBLE);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void dircentSend(boolean dircentSend) {
        mDircentSend = dircentSend;
        setCheckedCount(mCheckedList == null ? 0 : mCheckedList.size());
    }

    @Override
    public void setCompleteDisplay(boolean display) {
        mComplete.setVisibility(display ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setLoadingDisplay(boolean display) {
        mLoading.setVisibility(display ? View.VISIBLE : View.GONE);
    }

    @Override
    public void bindAlbumFolder(AlbumFolder albumFolder) {
        mFiles = albumFolder.getAlbumFiles();
        mTitle.setText(albumFolder.getName() != null ? albumFolder.getName() : mDefaultTitle);
        mAdapter.notifyDataSetChanged();
        mGrid.scrollToPosition(0);
    }

    @Override
    public void notifyInsertItem(int position) {
        mAdapter.notifyItemInserted(position);
    }

    @Override
    public void notifyItem(int position) {
        mAdapter.notifyItemChanged(position);
    }

    @Override
    public void notifySelectItem(List<AlbumFile> checkedList) {
        mCheckedList = checkedList;
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void setCheckedCount(int count) {
        String label = mDircentSend ? "发送" : "下一步";
        mNext.setText(count > 0 ? label + "(" + count + ")" : label);
        mPreview.setEnabled(count > 0);
        mPreview.setAlpha(count > 0 ? 1f : 0.5f);
    }

    @Override
    public void setSubTitle(String subTitle) {
        mSubTitle.setText(subTitle);
    }

    @Override
    public void startAnim(boolean open) {
        mArrow.animate().rotation(open ? 180f : 0f).setDuration(200).start();
    }

    @Override
    public View getView() {
        return mRoot;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestory() {
        mFiles = new ArrayList<>();
        mCheckedList = null;
        mGrid.setAdapter(null);
    }

    /** A square cell of the grid. */
    private static final class SquareLayout extends FrameLayout {
        SquareLayout(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        }
    }

    private static final class Holder extends RecyclerView.ViewHolder {
        final ImageView image;
        final CheckTextView check;
        final TextView label;

        Holder(View itemView, ImageView image, CheckTextView check, TextView label) {
            super(itemView);
            this.image = image;
            this.check = check;
            this.label = label;
        }
    }

    private final class MediaAdapter extends RecyclerView.Adapter<Holder> {
        private static final int TYPE_CAMERA = 1;
        private static final int TYPE_MEDIA = 2;

        @Override
        public int getItemCount() {
            return mFiles.size() + (mHasCamera ? 1 : 0);
        }

        @Override
        public int getItemViewType(int position) {
            return mHasCamera && position == 0 ? TYPE_CAMERA : TYPE_MEDIA;
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            Context context = parent.getContext();
            SquareLayout cell = new SquareLayout(context);
            cell.setPadding(dp(1), dp(1), dp(1), dp(1));
            if (viewType == TYPE_CAMERA) {
                TextView camera = text(context, "拍照", 14);
                camera.setGravity(Gravity.CENTER);
                camera.setBackgroundColor(0xff333333);
                cell.addView(camera, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                cell.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPresenter.clickCamera(v);
                    }
                });
                return new Holder(cell, null, null, null);
            }
            ImageView image = new ImageView(context);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            image.setBackgroundColor(0xff222222);
            cell.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            TextView label = text(context, "", 11);
            label.setPadding(dp(4), 0, dp(4), dp(2));
            cell.addView(label, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
            CheckTextView check = new CheckTextView(context);
            FrameLayout.LayoutParams checkParams = new FrameLayout.LayoutParams(dp(24), dp(24), Gravity.TOP | Gravity.END);
            checkParams.setMargins(dp(6), dp(6), dp(6), dp(6));
            cell.addView(check, checkParams);
            final Holder holder = new Holder(cell, image, check, label);
            check.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int index = fileIndex(holder);
                    if (index >= 0) {
                        mPresenter.tryCheckItem(holder.check, index);
                    }
                }
            });
            cell.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int index = fileIndex(holder);
                    if (index >= 0) {
                        mPresenter.tryPreviewItem(index);
                    }
                }
            });
            return holder;
        }

        private int fileIndex(Holder holder) {
            int position = holder.getAdapterPosition();
            return position == RecyclerView.NO_POSITION ? -1 : position - (mHasCamera ? 1 : 0);
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            if (holder.image == null) {
                return;
            }
            AlbumFile file = mFiles.get(position - (mHasCamera ? 1 : 0));
            String source = file.getThumbPath() != null ? file.getThumbPath() : file.getPath();
            Glide.with(holder.image).load(source != null ? new File(source) : null).centerCrop().into(holder.image);
            int order = mCheckedList == null ? -1 : mCheckedList.indexOf(file);
            if (file.isChecked()) {
                holder.check.setCheckedCount(order >= 0 ? order + 1 : 1, true);
            } else {
                holder.check.setChecked(false);
            }
            if (file.getMediaType() == AlbumFile.TYPE_VIDEO) {
                long seconds = file.getDuration() / 1000;
                holder.label.setText(String.format(java.util.Locale.US, "%d:%02d", seconds / 60, seconds % 60));
            } else {
                holder.label.setText("");
            }
            holder.itemView.setAlpha(file.isDisable() ? 0.4f : 1f);
        }
    }
}
