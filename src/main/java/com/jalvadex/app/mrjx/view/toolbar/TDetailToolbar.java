/*
 * Provides a detail-page title bar from the toolbar_tdetail layout, with back and share icons, a
 * scrolling subtitle and a top overlay view. Scroll code drives two looks. setUI switches between
 * an over-content style and a plain white bar, remembering the current one in mIsTop so repeated
 * calls with the same value do no work. setBackgroundUI fades the overlay by a percentage.
 * setListener wires the share click to the caller and a double tap on the bar to the hosting
 * Activity's smoothScrolltoTop, which it finds by reflection; onDestory clears the share icon
 * through ViewUtils.
 */
package com.jalvadex.app.mrjx.view.toolbar;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.util.view.ViewUtils;
import com.jalvadex.app.mrjx.view.MarqueTextView;
import com.jalvadex.commonutils.UIUtils;
import com.jalvadex.commonwidget.OnDoubleClickListener;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class TDetailToolbar extends FrameLayout {
    private final ImageView iv_share;
    private final ImageView iv_back;
    private final FrameLayout ll_top_bg;
    private final MarqueTextView tv_sub_title;
    private View v_top_view;
    private int mStartColor;
    private int mEndColor;
    private View toolbar;
    /**
     * True while the over-content style from setUI(true) is applied; it starts false, so a first
     * call of setUI(false) changes nothing.
     */
    private boolean mIsTop;

    public TDetailToolbar(Context context) {
        this(context, null);
    }

    public TDetailToolbar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TDetailToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mStartColor = Color.parseColor("#00FBFBFB");
        mEndColor= UIUtils.getColor(R.color.zhm_bg);
        LayoutInflater.from(context).inflate(R.layout.toolbar_tdetail, this, true);
        toolbar = findViewById(R.id.toolbar);
        v_top_view = findViewById(R.id.v_top_view);
        ll_top_bg = findViewById(R.id.ll_top_bg);
        iv_back = findViewById(R.id.iv_back);
        iv_share = findViewById(R.id.iv_share);
        tv_sub_title = findViewById(R.id.tv_sub_title);
        // Back presses go to the context cast as an Activity, so the bar must be inflated by one.
        iv_back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                ((Activity) context).onBackPressed();
            }
        });
        mIsTop = false;
    }

    public void onDestory() {
        ViewUtils.empty(iv_share);
    }

    public void setTitle(String title) {
        // A null or empty title leaves the subtitle's earlier text in place.
        if (!TextUtils.isEmpty(title)) {
            tv_sub_title.setText(title);
        }
    }

    public void setListener(View.OnClickListener listener) {
        if (ll_top_bg != null) {
            ll_top_bg.setOnClickListener(new OnDoubleClickListener() {
                @Override
                protected void onDoubleClick(View view) {
                    smoothScrolltoTop();
                }
            });
        }
        if (iv_share != null) {
            iv_share.setOnClickListener(listener);
        }
    }

    /**
     * 双击效果
     */
    private void smoothScrolltoTop() {
        if (getContext() instanceof AppCompatActivity) {
            Class cl = ((AppCompatActivity) getContext()).getClass();
            Method method;
            try {
                // Only methods declared directly on the Activity's runtime class are found; a
                // missing or failing method is printed and otherwise ignored.
                method = cl.getDeclaredMethod("smoothScrolltoTop");
                method.setAccessible(true);
                method.invoke(getContext()); //通过反射调用宿主Activity的smoothScrolltoTop方法
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
    }

    public boolean isTop() {
        return mIsTop;
    }

    public void setUI(boolean top) {
        if (top) {
            if (!mIsTop) {
                mIsTop = true;
                // Colour 0 is transparent, so on top the subtitle and bar background disappear
                // while the back and share icons turn white.
                tv_sub_title.setTextColor(0);
                ll_top_bg.setBackgroundColor(0);
                iv_back.setImageResource(R.drawable.back_w);
                iv_share.setImageTintList(ColorStateList.valueOf(UIUtils.getColor(R.color.white)));
            }
        } else {
            if (mIsTop) {
                mIsTop = false;
                tv_sub_title.setTextColor(UIUtils.getColor(R.color.dark_gray));
                ll_top_bg.setBackgroundColor(Color.WHITE);
                iv_back.setImageResource(R.drawable.back);
                iv_share.setImageTintList(ColorStateList.valueOf(UIUtils.getColor(R.color.black)));
                // Focus is requested only on the switch to the plain bar, and only when the
                // subtitle does not already have it.
                if (!tv_sub_title.isFocused()) {
                    tv_sub_title.requestFocus();
                    tv_sub_title.setFocusable(true);
                }
            }
        }
    }

    public void setBackgroundUI(float percent) {
        // Taken together with the branch below, a percent at or below 0.1 ends with alpha 0.1 and
        // a fixed colour, while above that the overlay uses zhm_bg at alpha equal to percent,
        // capped at 1; for example 0.5 gives alpha 0.5 and 1.4 gives alpha 1.
        v_top_view.setAlpha(percent >= 1 ? 1 : (percent <= 0.1f) ? 1 : percent);
        if (percent <= 0.1f) {
            v_top_view.setAlpha(0.1f);
            v_top_view.setBackgroundColor(Color.parseColor("#04010101"));

        } else {
            v_top_view.setBackgroundColor(UIUtils.getColor(R.color.zhm_bg));
            v_top_view.setAlpha(percent >= 1 ? 1 : percent);
        }
    }


}
