// Replacement for the Album library com.yanzhenjie.album (the served 2.1.3 is built on android.support): full-screen preview of the selected files, where they can be unselected.
package com.yanzhenjie.album.app.album;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.widget.CheckTextView;

import java.io.File;
import java.util.ArrayList;

/**
 * Reads the static fields set by its starter. Pages through {@link #sAlbumFiles}; the mark toggles
 * the shown file and reports it through {@link Callback#onPreviewChanged}; "完成" reports
 * {@link Callback#onPreviewComplete} and closes. It needs an entry in the app's manifest.
 */
public class GalleryActivity extends Activity {

    public static ArrayList<AlbumFile> sAlbumFiles;
    public static int sCheckedCount;
    public static int sCurrentPosition;
    public static Callback sCallback;

    public interface Callback {
        void onPreviewComplete();

        void onPreviewChanged(AlbumFile albumFile);
    }

    private TextView mTitle;
    private CheckTextView mCheck;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (sAlbumFiles == null || sAlbumFiles.isEmpty()) {
            finish();
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.BLACK);
        LinearLayout bar = new LinearLayout(this);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(0xff2b2b2b);
        int pad = (int) (16 * density);
        TextView back = label("‹", 24);
        back.setPadding(pad, 0, pad, 0);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        bar.addView(back);
        mTitle = label("", 16);
        bar.addView(mTitle, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        mCheck = new CheckTextView(this);
        LinearLayout.LayoutParams checkParams = new LinearLayout.LayoutParams((int) (26 * density), (int) (26 * density));
        checkParams.rightMargin = pad;
        bar.addView(mCheck, checkParams);
        TextView done = label("完成", 15);
        done.setPadding(0, 0, pad, 0);
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sCallback != null) {
                    sCallback.onPreviewComplete();
                }
                finish();
            }
        });
        bar.addView(done);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (52 * density)));

        RecyclerView pager = new RecyclerView(this);
        final LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        pager.setLayoutManager(manager);
        new PagerSnapHelper().attachToRecyclerView(pager);
        pager.setAdapter(new PageAdapter());
        pager.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                int position = manager.findFirstCompletelyVisibleItemPosition();
                if (newState == RecyclerView.SCROLL_STATE_IDLE && position != RecyclerView.NO_POSITION) {
                    show(position);
                }
            }
        });
        root.addView(pager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);

        mCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlbumFile file = sAlbumFiles.get(sCurrentPosition);
                file.setChecked(!file.isChecked());
                sCheckedCount += file.isChecked() ? 1 : -1;
                show(sCurrentPosition);
                if (sCallback != null) {
                    sCallback.onPreviewChanged(file);
                }
            }
        });
        int start = Math.max(0, Math.min(sCurrentPosition, sAlbumFiles.size() - 1));
        pager.scrollToPosition(start);
        show(start);
    }

    private TextView label(String text, int sp) {
        TextView view = new TextView(this);
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setGravity(Gravity.CENTER_VERTICAL);
        return view;
    }

    private void show(int position) {
        sCurrentPosition = position;
        mTitle.setText((position + 1) + "/" + sAlbumFiles.size());
        AlbumFile file = sAlbumFiles.get(position);
        mCheck.setCheckedCount(sCheckedCount, file.isChecked());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isFinishing()) {
            sAlbumFiles = null;
            sCallback = null;
        }
    }

    private static final class PageHolder extends RecyclerView.ViewHolder {
        PageHolder(ImageView view) {
            super(view);
        }
    }

    private final class PageAdapter extends RecyclerView.Adapter<PageHolder> {
        @Override
        public int getItemCount() {
            return sAlbumFiles == null ? 0 : sAlbumFiles.size();
        }

        @NonNull
        @Override
        public PageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ImageView image = new ImageView(parent.getContext());
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            image.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return new PageHolder(image);
        }

        @Override
        public void onBindViewHolder(@NonNull PageHolder holder, int position) {
            String path = sAlbumFiles.get(position).getPath();
            Glide.with(holder.itemView).load(path != null ? new File(path) : null).fitCenter().into((ImageView) holder.itemView);
        }
    }
}
