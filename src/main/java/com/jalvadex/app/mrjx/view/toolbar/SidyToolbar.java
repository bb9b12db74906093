/*
 * Top bar holding back, title and share views. The caller's listener handles both back and share,
 * while a double-tap on the title asks the hosting activity to scroll to top through InvokeImpl.
 * mIsTop is a flag the caller sets and reads, and nothing in this view changes its look from it.
 */
package com.jalvadex.app.mrjx.view.toolbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.util.invoke.InvokeImpl;
import com.jalvadex.app.mrjx.util.view.ViewUtils;
import com.jalvadex.commonwidget.OnDoubleClickListener;

public class SidyToolbar extends FrameLayout {

    private ImageView iv_back;
    private View v_title;
    private View iv_share;
    private boolean mIsTop;

    public SidyToolbar(@NonNull Context context) {
        this(context, null);
    }

    public SidyToolbar(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SidyToolbar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(context).inflate(R.layout.toolbar_subsidy, this, true);

        iv_back = findViewById(R.id.iv_back);
        v_title = findViewById(R.id.v_title);
        iv_share = findViewById(R.id.iv_share);

        // Starts true and changes only through setTop.
        mIsTop = true;
    }


    public void setTop(boolean top) {
        mIsTop = top;
    }

    public boolean isTop() {
        return mIsTop;
    }

    /**
     * The same listener serves both share and back, so it has to tell them apart by the clicked
     * view. The title handler is added only if the title has none yet, so repeated calls keep the
     * first one.
     */
    public void setListener(OnClickListener listener) {
        if (iv_share != null) {
            iv_share.setOnClickListener(listener);
        }
        if (iv_back != null) {
            iv_back.setOnClickListener(listener);
        }
        if (v_title != null && !v_title.hasOnClickListeners()) {
            v_title.setOnClickListener(new OnDoubleClickListener() {
                @Override
                protected void onDoubleClick(View v) {
                    AppCompatActivity activity = getActivity();
                    if (activity != null) {
                        InvokeImpl.invoke(activity, "smoothScrolltoTop");
                    }
                }
            });
        }
    }

    /**
     * Returns null outside an AppCompatActivity, which turns the title double-tap into a no-op.
     */
    private AppCompatActivity getActivity() {
        if (getContext() instanceof AppCompatActivity) {
            return (AppCompatActivity)getContext();
        }
        return null;
    }

    /**
     * Passes all three views to ViewUtils.empty when the owner is done with the toolbar.
     */
    public void onDestory() {
        ViewUtils.empty(iv_back);
        ViewUtils.empty(v_title);
        ViewUtils.empty(iv_share);
    }
}
