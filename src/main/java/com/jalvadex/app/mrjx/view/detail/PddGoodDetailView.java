/*
 * Shows the detail section for a PDDGoods bean, reusing the v_good_detail layout. It hides the
 * seller-count label and the ll_mark block once, at construction. init always writes the sales
 * count into the percent label, builds the image strip from pddGoods.images() without any JSON
 * parsing, and shows the mall name when one is present. showMediaUI lays out the images the same
 * way as in GoodDetailView: a fixed width, a height that follows the aspect ratio, and a square
 * when no size is known.
 */
package com.jalvadex.app.mrjx.view.detail;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.bean.svo.PDDGoods;
import com.jalvadex.app.mrjx.bean.vo.ImgDetail;
import com.jalvadex.app.mrjx.util.MathUtils;
import com.jalvadex.app.mrjx.util.img.ImgUtils;
import com.jalvadex.commonutils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class PddGoodDetailView extends FrameLayout {

    private TextView tv_sku_percent;
    private TextView tv_mallinfo;
    private final LinearLayout ll_sku_imgs;

    public PddGoodDetailView(Context context) {
        this(context, null);
    }

    public PddGoodDetailView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The seller-count label and ll_mark are hidden here once, because init never changes their
     * visibility.
     */
    public PddGoodDetailView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.v_good_detail, this, true);
        tv_sku_percent = findViewById(R.id.tv_sku_percent);
        tv_mallinfo = findViewById(R.id.tv_mallinfo);

        findViewById(R.id.tv_seller_count).setVisibility(View.GONE);
        findViewById(R.id.ll_mark).setVisibility(View.GONE);
        ll_sku_imgs = findViewById(R.id.ll_sku_imgs);
    }

    /**
     * A null bean changes nothing. Sales are written even when the count is zero, and this method
     * never changes the percent label's visibility.
     */
    public void init(PDDGoods pddGoods) {
        if (pddGoods == null) return;
        String seller = String.valueOf(pddGoods.soldTotal());
        tv_sku_percent.setText("销量" + seller);

        initVideoAndImgs(pddGoods);

        // The name is trimmed before the emptiness check, so a name made only of whitespace hides
        // the label. When mallInfo is present, this relies on name being non-null.
        if (pddGoods.mallInfo != null && !TextUtils.isEmpty(pddGoods.mallInfo.name.trim())) {
            tv_mallinfo.setVisibility(View.VISIBLE);
            tv_mallinfo.setText(pddGoods.mallInfo.name.trim());
        } else
            tv_mallinfo.setVisibility(View.GONE);
    }

    /**
     * Only URLs are copied into ImgDetail, and width and height are not set here. A null or empty
     * list hides the image container.
     */
    private void initVideoAndImgs(PDDGoods pddGoods) {
        List<ImgDetail> imgDetailList = new ArrayList<>();
        List<String> lists = pddGoods.images();
        if (lists != null && lists.size() > 0) {
            if (lists != null && lists.size() > 0) {
                for (String img : lists) {
                    ImgDetail imgDetail = new ImgDetail();
                    imgDetail.img = img;
                    imgDetailList.add(imgDetail);
                }
            }
        }
        showMediaUI(imgDetailList);
    }

    /**
     * Clears the old children before adding new ones, so calling it again replaces the images. A
     * null or empty list hides the container. A positive width and height scale each image's
     * height to the fixed width w; without them the image is square, with h = w.
     */
    public void showMediaUI(List<ImgDetail> list) {
        ll_sku_imgs.removeAllViews();
        if (list != null && list.size() > 0) {
            ll_sku_imgs.setVisibility(View.VISIBLE);
            int w = UIUtils.getDimenPixel(R.dimen.qb_px_382);
            int h;
            for (int i = 0; i < list.size(); i++) {
                View view = View.inflate(getContext(), R.layout.item_img_detail, null);
                ImageView iv_img = view.findViewById(R.id.iv_img);
                if (list.get(i).width > 0 && list.get(i).height > 0) {
                    h = (int) MathUtils.division(list.get(i).height * w, list.get(i).width);
                } else {
                    h = w;
                }
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(w, h);
                layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
                view.setLayoutParams(layoutParams);
                ImgUtils.setImg(iv_img, list.get(i).img);
                ll_sku_imgs.addView(view);
            }
        } else {
            ll_sku_imgs.setVisibility(View.GONE);
        }
    }
}
