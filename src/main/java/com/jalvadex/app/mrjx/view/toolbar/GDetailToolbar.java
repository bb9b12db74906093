/*
 * Top bar for a goods detail screen with a back button, a search button, a title and a shadow
 * line. It fades between a transparent look at the top of the page and a solid white one. Buttons
 * reach the hosting activity by reflection through invokeImpl: back calls onFinish on the
 * activity's superclass, and a double-tap on the title calls smoothScrolltoTop on the activity's
 * own class. setUI flips the look only when the requested state differs from mIsTop, and the
 * setTitle overloads accept three goods types.
 */
package com.jalvadex.app.mrjx.view.toolbar;

import android.app.Activity;
import android.content.Context;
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
import com.jalvadex.app.mrjx.bean.svo.PDDGoods;
import com.jalvadex.app.mrjx.bean.svo.TBGoods;
import com.jalvadex.app.mrjx.ui.search.act.SearchActivity;
import com.jalvadex.app.mrjx.view.MarqueTextView;
import com.jalvadex.commonutils.UIUtils;
import com.jalvadex.commonwidget.OnDoubleClickListener;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class GDetailToolbar extends FrameLayout {

    private final FrameLayout ll_top_bg;
    private final View iv_shadow;
    private final ImageView iv_back;
    private final ImageView iv_more;
    private final MarqueTextView tv_sub_title;
    /**
     * Starts false, so only setUI(true) can trigger the first change of look.
     */
    private boolean mIsTop;

    public GDetailToolbar(@NonNull Context context) {
        this(context, null);
    }

    public GDetailToolbar(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GDetailToolbar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(context).inflate(R.layout.toolbar_gdetail, this, true);

        ll_top_bg = findViewById(R.id.ll_top_bg);
        iv_back = findViewById(R.id.iv_back);
        iv_more = findViewById(R.id.iv_more);
        iv_shadow = findViewById(R.id.iv_shadow);
        tv_sub_title = findViewById(R.id.tv_sub_title);

        // Any failure while opening search is printed and swallowed. This includes the cast
        // failing when the context is not an Activity.
        iv_more.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    SearchActivity.startAction((Activity)context);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        iv_back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Looks on the superclass because getDeclaredMethod ignores inherited methods, so
                // an onFinish declared on the activity class itself is not found there. The method
                // runs on getContext(), which is that same activity.
                AppCompatActivity activity = getActivity();
                if (activity != null) {
                    invokeImpl(activity.getClass().getSuperclass(), "onFinish");
                }
            }
        });
        mIsTop = false;
    }

    public void setListener(OnClickListener listener) {
        // The hasOnClickListeners guard makes repeated calls keep the first double-tap handler.
        // Both ll_top_bg and the title must be present for it to be added.
        if (ll_top_bg != null && tv_sub_title != null && !tv_sub_title.hasOnClickListeners()) {
            tv_sub_title.setOnClickListener(new OnDoubleClickListener() {
                @Override
                protected void onDoubleClick(View v) {
                    AppCompatActivity activity = getActivity();
                    if (activity != null) {
                        invokeImpl(activity.getClass(), "smoothScrolltoTop");
                    }
                }
            });
        }
    }

    /**
     * A null class, an empty name or a name of only whitespace returns silently. The method must
     * take no arguments. A missing method, or an exception thrown inside it, is printed rather
     * than thrown.
     */
    private void invokeImpl(Class<?> clazz, String methodName) {
        if (clazz == null) return;
        if (TextUtils.isEmpty(methodName)) return;
        if (TextUtils.isEmpty(methodName.trim())) return;
        try {
            Method method = clazz.getDeclaredMethod(methodName);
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

    /**
     * Returns null when the view sits in a context that is not an AppCompatActivity, which turns
     * both reflective taps into no-ops.
     */
    private AppCompatActivity getActivity() {
        if (getContext() instanceof AppCompatActivity) {
            return (AppCompatActivity)getContext();
        }
        return null;
    }

    public boolean isTop() {
        return mIsTop;
    }

    /**
     * The top state clears the title and background, shows the white back icon and search_info,
     * and hides the shadow. The other state reverses this with searchw_info and shows the shadow.
     * Asking for the current state again does nothing.
     */
    public void setUI(boolean top) {
        if (top && !mIsTop) {  // 触发透明
            mIsTop = true;
            tv_sub_title.setTextColor(Color.TRANSPARENT);
            ll_top_bg.setBackgroundColor(Color.TRANSPARENT);
            iv_back.setImageResource(R.drawable.back_w);
            iv_more.setImageResource(R.drawable.search_info);
            showShadow(false);
        } else if (!top && mIsTop) {  // 触发现色
            mIsTop = false;
            tv_sub_title.setTextColor(UIUtils.getColor(R.color.dark_gray));
            ll_top_bg.setBackgroundColor(Color.WHITE);
            iv_back.setImageResource(R.drawable.back);
            iv_more.setImageResource(R.drawable.searchw_info);
            if (!tv_sub_title.isFocused()) {
                tv_sub_title.requestFocus();
                tv_sub_title.setFocusable(true);
            }
            showShadow(true);
        }
    }

    /**
     * Uses alpha rather than visibility, so the shadow keeps its place in the layout while hidden.
     */
    public void showShadow(boolean visible) {
        iv_shadow.setAlpha(visible?1f:0f);
    }

    /**
     * Each overload ignores a null goods or an empty title and keeps the previous text. PDDGoods
     * exposes its title through an accessor rather than a field.
     */
    public void setTitle(Goods any) {
        if (any == null) return;

        if (!TextUtils.isEmpty(any.title)) {
            tv_sub_title.setText(any.title);
        }
    }

    public void setTitle(PDDGoods any) {
        if (any == null) return;

        if (!TextUtils.isEmpty(any.title())) {
            tv_sub_title.setText(any.title());
        }
    }

    public void setTitle(TBGoods any) {
        if (any == null) return;

        if (!TextUtils.isEmpty(any.title)) {
            tv_sub_title.setText(any.title);
        }
    }
}
