// Replacement for the Album library com.yanzhenjie.album (the served 2.1.3 is built on android.support): the list of media folders to switch between.
package com.yanzhenjie.album.app.album;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.yanzhenjie.album.AlbumFolder;
import com.yanzhenjie.album.impl.OnItemClickListener;

import java.util.List;

/** One row per folder (name and file count); a tap marks it, reports its position and closes. */
public class FolderDialog extends Dialog {

    private OnItemClickListener mListener;

    public FolderDialog(Context context, final List<AlbumFolder> folders, OnItemClickListener listener) {
        super(context);
        mListener = listener;
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(0xff2b2b2b);
        if (folders != null) {
            for (int i = 0; i < folders.size(); i++) {
                final int position = i;
                AlbumFolder folder = folders.get(i);
                TextView row = new TextView(context);
                row.setText((folder.isChecked() ? "✓ " : "") + folder.getName() + " (" + folder.getAlbumFiles().size() + ")");
                row.setTextColor(Color.WHITE);
                row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                row.setGravity(Gravity.CENTER_VERTICAL);
                row.setPadding((int) (16 * density), 0, (int) (16 * density), 0);
                row.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        for (int j = 0; j < folders.size(); j++) {
                            folders.get(j).setChecked(j == position);
                        }
                        if (mListener != null) {
                            mListener.onItemClick(v, position);
                        }
                        dismiss();
                    }
                });
                list.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (52 * density)));
            }
        }
        ScrollView scroll = new ScrollView(context);
        scroll.addView(list);
        setContentView(scroll);
    }

    public void onDestory() {
        mListener = null;
    }
}
