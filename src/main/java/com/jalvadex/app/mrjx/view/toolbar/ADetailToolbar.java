/*
 * Top bar for a detail screen with a back button, a share button and a scrolling title over a
 * background that turns transparent at the top of the page. The constructor inflates the layout
 * into this view and wires back to the hosting activity. setListener adds the share handler and a
 * double-tap on the background that reflects into the activity to scroll it up. setUI switches
 * between the transparent and solid looks and tracks the state in mIsTop, so each look is applied
 * once per change.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.bean.svo.Goods;
import com.jalvadex.app.mrjx.util.view.ViewUtils;
import com.jalvadex.app.mrjx.view.MarqueTextView;
import com.jalvadex.commonutils.UIUtils;
import com.jalvadex.commonwidget.OnDoubleClickListener;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ADetailToolbar extends FrameLayout {

    private final ImageView iv_back;
    private final ImageView iv_share;
    private final FrameLayout ll_top_bg;
    private final MarqueTextView tv_sub_title;
    /**
     * Whether the transparent look is applied. It starts false, so the first call that changes
     * anything is setUI(true).
     */
    private boolean mIsTop;

    public ADetailToolbar(@NonNull Context context) {
        this(context, null);
    }

    public ADetailToolbar(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ADetailToolbar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(context).inflate(R.layout.toolbar_adetail, this, true);

        ll_top_bg = findViewById(R.id.ll_top_bg);
        iv_back = findViewById(R.id.iv_back);
        iv_share = findViewById(R.id.iv_share);
        tv_sub_title = findViewById(R.id.tv_sub_title);

        // The context is cast to Activity, so this toolbar must be inflated with an activity
        // context, or the tap throws ClassCastException.
        iv_back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Activity)context).onBackPressed();
            }
        });
        mIsTop = false;
    }

    public void setListener(OnClickListener listener) {
        if (ll_top_bg != null) {
            ll_top_bg.setOnClickListener(new OnDoubleClickListener() {
                @Override
                protected void onDoubleClick(View v) {
                    smoothScrolltoTop();
                }
            });
        }

        if (iv_share != null) {
            iv_share.setOnClickListener(listener);
        }
    }

    /**
     * getDeclaredMethod only sees methods declared on the activity's own class, not inherited
     * ones. When none is found or the call fails, the exception is printed and the double-tap does
     * nothing.
     */
    private void smoothScrolltoTop() {
        if (getContext() instanceof AppCompatActivity) {
            Class<?> klass = ((AppCompatActivity) getContext()).getClass();
            try {
                Method method = klass.getDeclaredMethod("smoothScrolltoTop");
                method.setAccessible(true);
                method.invoke(getContext());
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


    /**
     * Acts only on a change of state. Calling setUI(true) twice in a row repaints once, and
     * setUI(false) while already solid does nothing.
     */
    public void setUI(boolean top) {
        if (top && !mIsTop) {  // 触发透明
            mIsTop = true;
            tv_sub_title.setTextColor(Color.TRANSPARENT);
            ll_top_bg.setBackgroundColor(Color.TRANSPARENT);
            iv_back.setImageResource(R.drawable.back_w);
            iv_share.setImageTintList(ColorStateList.valueOf(UIUtils.getColor(R.color.white)));
        } else if (!top && mIsTop) {  // 触发现色
            mIsTop = false;
            tv_sub_title.setTextColor(UIUtils.getColor(R.color.dark_gray));
            ll_top_bg.setBackgroundColor(Color.WHITE);
            iv_back.setImageResource(R.drawable.back);
            iv_share.setImageTintList(ColorStateList.valueOf(UIUtils.getColor(R.color.black)));
            // Focus is requested only when the title does not already hold it.
            if (!tv_sub_title.isFocused()) {
                tv_sub_title.requestFocus();
                tv_sub_title.setFocusable(true);
            }
        }
    }

    /**
     * Writes the background directly without touching mIsTop, so the next setUI transition will
     * overwrite this colour.
     */
    public void setBg(int bg) {
        if (ll_top_bg!=null) {
            ll_top_bg.setBackgroundColor(bg);
        }
    }

    /**
     * A null goods or an empty title leaves the previous text showing.
     */
    public void setTitle(Goods any) {
        if (any == null) return;

        if (!TextUtils.isEmpty(any.title)) {
            tv_sub_title.setText(any.title);
        }
    }

    public void onDestory() {
        ViewUtils.empty(iv_share);
    }
}
