/*
 * Shows a Zhm's images in a swipeable ViewPager with a "current/total" indicator. init merges the
 * cover image into the image list and hides the view when nothing is left to show. It reuses the
 * pager's adapter across calls and reports image taps to the caller's listener. The page listener
 * is kept in a field so that a repeated init can replace it instead of stacking another one.
 */
package com.jalvadex.app.mrjx.view.zhm;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.bean.svo.Zhm;
import com.jalvadex.app.mrjx.callback.zhm.OnImgClickListener;
import com.jalvadex.app.mrjx.ui.list.adapter.ImageInflateAdapter;
import com.jalvadex.app.mrjx.util.view.ViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 切换图片
 */
public class ZhmImgView extends FrameLayout {

    //vp
    private ViewPager vp_img;

    //index
    private View v_indicate;
    private TextView tv_indicate;

    private ViewPager.OnPageChangeListener pageChangeListener;

    public ZhmImgView(@NonNull Context context) {
        this(context, null);
    }

    public ZhmImgView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZhmImgView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.v_zhm_img, this, true);
        vp_img = findViewById(R.id.vp_img);
        v_indicate = findViewById(R.id.v_indicate);
        tv_indicate = findViewById(R.id.tv_indicate);
    }

    /**
     * The clicked image list and its position go to onImgClickListener. A null zhm hides the whole
     * view.
     */
    public void init(Zhm zhm, OnImgClickListener onImgClickListener) {
        if (zhm == null) {
            ViewUtils.visibleStatus(this, GONE);
            return;
        }
        List<String> imgs = zhm.getImages();
        if (imgs == null) {
            imgs = new ArrayList<>();
        }
        // isFind stays true unless the cover is already in the list. When it stays true, the cover
        // is added in the next step.
        boolean isFind = true;
        if (!TextUtils.isEmpty(zhm.coverImage)
                && imgs != null && imgs.size() > 0) {
            for (String img : imgs) {
                if (TextUtils.equals(img, zhm.coverImage)) {
                    isFind = false;
                    break;
                }
            }
        }
        // The cover is added only when it is missing from the list, and it goes to the front. With
        // images [a, b] and cover c the list becomes [c, a, b]; with cover a it stays [a, b]. An
        // empty list with a cover becomes [cover].
        if (isFind && !TextUtils.isEmpty(zhm.coverImage)) {
            imgs.add(0, zhm.coverImage);
        }
        if (imgs != null && !imgs.isEmpty()) {
            setVisibility(VISIBLE);
        } else {
            ViewUtils.visibleStatus(this, GONE);
            return;
        }
        // The indicator appears only for two or more images and starts at "1/N", because the pager
        // is reset to the first page at the end of init.
        if (imgs.size() > 1) {
            ViewUtils.visibleStatus(v_indicate, VISIBLE);
            tv_indicate.setText("" + Math.min(1, imgs.size()) + "/" + imgs.size());
        } else {
            ViewUtils.visibleStatus(v_indicate, GONE);
        }
        // The first init creates the adapter. Later calls keep the same adapter instance and swap
        // its contents through replaceAll.
        ImageInflateAdapter adapter = (ImageInflateAdapter) vp_img.getAdapter();
        if (adapter == null) {
            adapter = new ImageInflateAdapter(getContext(), imgs);
            try {
                vp_img.setAdapter(adapter);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            adapter.replaceAll(imgs);
        }
        final ImageInflateAdapter currentAdapter = adapter;
        currentAdapter.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (currentAdapter != null && currentAdapter.getImgs() != null && currentAdapter.getCount() > 0
                        && view != null) {
                    // The clicked view's tag must hold an Integer position. A missing tag fails
                    // unboxing, and an out-of-range index is ignored.
                    int index = (int) view.getTag();
                    if (index >= 0 && index < currentAdapter.getCount() && onImgClickListener != null) {
                        onImgClickListener.onClick(currentAdapter.getImgs(), index);
                    }
                }
            }
        });

        // The previous listener is removed so a repeated init does not add a second one that
        // updates the indicator again.
        if (pageChangeListener != null) {
            vp_img.removeOnPageChangeListener(pageChangeListener);
        }
        pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // The count is read from the adapter at selection time, so it reflects the latest
                // replaceAll. Selecting page i of 3 shows "i+1/3"; for example, i = 1 shows "2/3".
                // A count of 0 hides the indicator.
                int count = 0;
                if (vp_img != null && vp_img.getAdapter() != null) {
                    count = vp_img.getAdapter().getCount();
                }
                if (count <= 0) {
                    ViewUtils.visibleStatus(v_indicate, GONE);
                } else {
                    tv_indicate.setText("" + Math.min(i + 1, count) + "/" + count);
                    ViewUtils.visibleStatus(v_indicate, VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        };
        vp_img.addOnPageChangeListener(pageChangeListener);

        // The pager is moved back to the first image so the "1/N" text set above matches the page
        // being shown.
        try {
            vp_img.setCurrentItem(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onDestory() {
    }
}
