/*
 * Shows one preview card for the header row, with the preview's sku image and its styled title;
 * fullUI fills the card and onDestory releases its clickable container.
 */
package com.jalvadex.app.mrjx.view.ztc;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.bean.svo.ZtcPreview;
import com.jalvadex.app.mrjx.util.img.ImgUtils;
import com.jalvadex.app.mrjx.util.view.ViewUtils;

public class ZTCHeaderItemView extends FrameLayout {

    private ImageView iv_ztc_img;
    private TextView tv_topic_title;
    private View v_bhztc_item;

    public ZTCHeaderItemView(@NonNull Context context) {
        this(context, null);
    }

    public ZTCHeaderItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZTCHeaderItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.v_bhztc_header_item, this, true);
        v_bhztc_item = findViewById(R.id.v_bhztc_item);
        iv_ztc_img = findViewById(R.id.iv_ztc_img);
        tv_topic_title = findViewById(R.id.tv_topic_title);
    }

    /**
     * The image and title come only from bean. A null bean returns early, so a reused card keeps
     * whatever it showed before.
     */
    public void fullUI(int index, ZtcPreview bean) {
        if (bean == null) return;
        ImgUtils.setImg(iv_ztc_img, bean.skuImg());
        tv_topic_title.setText(bean.titleSpann());
    }

    /**
     * Hands v_bhztc_item to ViewUtils.empty and leaves the image and title as they are.
     */
    public void onDestory() {
        ViewUtils.empty(v_bhztc_item);
    }
}
