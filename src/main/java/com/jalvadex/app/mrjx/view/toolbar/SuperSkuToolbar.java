/*
 * Builds a title bar for a product page from the toolbar_supersku layout, with a back icon, a text
 * title and an image title that stand in for each other, and a background strip whose colour can
 * be set. A double tap on the background asks the hosting Activity, through reflection, to scroll
 * its content to the top. The back icon forwards to that Activity's back handling. Callers set the
 * title and colour after construction and call setListener to turn the double tap on.
 */
package com.jalvadex.app.mrjx.view.toolbar;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.ColorInt;
import androidx.appcompat.app.AppCompatActivity;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.util.view.ViewUtils;
import com.jalvadex.app.mrjx.view.font.MedTextView;
import com.jalvadex.commonutils.ImageLoaderUtils;
import com.jalvadex.commonwidget.OnDoubleClickListener;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class SuperSkuToolbar extends FrameLayout {
    private final MedTextView tv_title;
    private final FrameLayout ll_top_bg;
    private final ImageView iv_back;
    private final ImageView iv_title;

    public SuperSkuToolbar(Context context) {
        this(context, null);
    }

    public SuperSkuToolbar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SuperSkuToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with attachToRoot true puts the layout's children under this view, so the
        // findViewById calls below can reach them.
        LayoutInflater.from(context).inflate(R.layout.toolbar_supersku, this, true);

        ll_top_bg = findViewById(R.id.ll_top_bg);
        iv_back = findViewById(R.id.iv_back);
        tv_title = findViewById(R.id.tv_title);
        iv_title = findViewById(R.id.iv_title);
        // The context is cast to Activity on click, so the toolbar is meant to be inflated by an
        // Activity.
        iv_back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                ((Activity) context).onBackPressed();
            }
        });
    }

    public void setListener(View.OnClickListener listener){
        if(ll_top_bg!=null){
            // Only the background strip gets a listener here; OnDoubleClickListener detects the
            // double tap and routes it to smoothScrolltoTop.
            ll_top_bg.setOnClickListener(new OnDoubleClickListener() {
                @Override
                protected void onDoubleClick(View view) {
                    smoothScrolltoTop();
                }
            });
        }
    }

    /**
     * 双击效果
     */
    private void smoothScrolltoTop() {
        if(getContext() instanceof AppCompatActivity){
            Class cl = ((AppCompatActivity)getContext()).getClass();
            Method method;
            try {
                // getDeclaredMethod looks only at methods declared on the Activity's own runtime
                // class, not inherited ones; if none is found the exception is printed and the
                // double tap does nothing.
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

    public void setBg(@ColorInt int color) {
        if(ll_top_bg!=null) {
            ll_top_bg.setBackgroundColor(color);
        }
    }

    public void onDestory() {

    }

    public void setTitle(String title, String imgUrl) {
        // An image URL takes precedence, so with both a URL and a title only the image shows; if
        // both are empty neither view changes and the previous title stays.
        if (!TextUtils.isEmpty(imgUrl)) {
            ViewUtils.visibleStatus(iv_title, View.VISIBLE);
            ViewUtils.visibleStatus(tv_title, View.GONE);
            ImageLoaderUtils.display(iv_title, imgUrl);
        } else if (!TextUtils.isEmpty(title)) {
            ViewUtils.visibleStatus(iv_title, View.GONE);
            ViewUtils.visibleStatus(tv_title, View.VISIBLE);
            tv_title.setText(title);
        }
    }
}
