/*
 * A single category tile inflated from v_category, with an icon and a name label. init shows a
 * bundled drawable when the category has a positive resource id. Otherwise it loads the category's
 * image with Glide.
 */
package com.jalvadex.app.mrjx.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.bean.svo.ListCategorys;

public class CategoryView extends FrameLayout {
    public CategoryView(Context context) {
        this(context, null);
    }

    public CategoryView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CategoryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.v_category, this, true);
    }

    public void init(ListCategorys data) {
        // data must be non-null; CategoryScrollView filters null entries out before calling this.
        if(data.getDrawableId() > 0){
            ImageView imageView = findViewById(R.id.iv_cate);
            imageView.setImageResource(data.getDrawableId());
        }else {
            // SIZE_ORIGINAL keeps the image's source size instead of downsampling it to the
            // ImageView. dontAnimate shows it without a fade, and a failed load leaves a
            // transparent drawable.
            Glide.with(getContext())
                    .load(data.img())
                    .dontAnimate()
                    .apply(new RequestOptions().override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL))
                    .error(new ColorDrawable(Color.TRANSPARENT))
                    .into(((ImageView) findViewById(R.id.iv_cate)));
        }

        ((TextView) findViewById(R.id.tv_cate)).setText(data.getName());
    }
}
