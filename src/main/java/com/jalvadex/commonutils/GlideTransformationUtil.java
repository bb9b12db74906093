package com.jalvadex.commonutils;

import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.request.target.ImageViewTarget;

/**
 * Shows the bitmap, sets the ImageView height to keep the aspect ratio at its width (ll_detail's
 * inner width while it is not laid out yet), and then adds the view to ll_detail.
 */
public class GlideTransformationUtil extends ImageViewTarget<Bitmap> {
    private final LinearLayout ll_detail;
    private final ImageView target;

    public GlideTransformationUtil(LinearLayout ll_detail, ImageView target) {
        super(target);
        this.ll_detail = ll_detail;
        this.target = target;
    }

    @Override
    protected void setResource(Bitmap resource) {
        view.setImageBitmap(resource);
        if (resource == null) {
            return;
        }

        int bitmap_with = resource.getWidth();
        // 按控件宽度与图片宽度的比例缩放高度
        int target_width = target.getWidth() > 0 ? target.getWidth() : ll_detail.getWidth() - ll_detail.getPaddingLeft() - ll_detail.getPaddingRight();
        int imageview_hight = (int) (resource.getHeight() * ((float) (target_width * 0.1) / (float) (bitmap_with * 0.1)));

        ViewGroup.LayoutParams para = target.getLayoutParams();
        para.height = imageview_hight;
        target.setLayoutParams(para);

        // Runs on every setResource. target is added only while it has no parent.
        if (target.getParent() == null) {
            ll_detail.addView(target);
        }
    }
}
