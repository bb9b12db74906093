/*
 * Shows a product's detail section: a monthly sales line and a list of image rows. The constructor
 * inflates v_good_detail and fixes the first mark's text. init writes the sales line and hides the
 * seller count. It then builds ImgDetail entries from the item's images array, falling back to its
 * single main image, and passes them to showMediaUI, which rebuilds the rows at a fixed width.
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
import com.jalvadex.app.mrjx.bean.svo.TBGoods;
import com.jalvadex.app.mrjx.bean.vo.ImgDetail;
import com.jalvadex.app.mrjx.util.MathUtils;
import com.jalvadex.app.mrjx.util.img.ImgUtils;
import com.jalvadex.app.mrjx.util.view.ViewUtils;
import com.jalvadex.commonutils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class TBGoodDetailView extends FrameLayout {

    private final TextView tv_sku_percent;
    private final TextView tv_seller_count;
    private final LinearLayout ll_sku_imgs;
    private View ll_mark;
    private TextView tv_mark1;
    private TextView tv_mark2;
    private TextView tv_mark3;

    public TBGoodDetailView(Context context) {
        this(context, null);
    }

    public TBGoodDetailView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TBGoodDetailView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.v_good_detail, this, true);
        tv_sku_percent = findViewById(R.id.tv_sku_percent);
        tv_seller_count = findViewById(R.id.tv_seller_count);
        ll_sku_imgs = findViewById(R.id.ll_sku_imgs);
        ll_mark = findViewById(R.id.ll_mark);
        tv_mark1 = findViewById(R.id.tv_mark1);
        tv_mark2 = findViewById(R.id.tv_mark2);
        tv_mark3 = findViewById(R.id.tv_mark3);
        // The first mark label is set once here to a fixed string; init never touches the mark
        // views.
        tv_mark1.setText("淘宝商品");
    }

    /**
     * tv_sku_percent: 月销多少件
     **/
    public void init(TBGoods detail) {
        if (detail == null) {
            return;
        }
        // Only a positive soldTotal shows the monthly sales text, which ends with a "+", so 120 is
        // shown as the sales prefix followed by "120+"; zero hides the line with GONE.
        if (detail.soldTotal > 0l) {
            tv_sku_percent.setVisibility(VISIBLE);
            tv_sku_percent.setText("月销" + detail.soldTotal + "+");
        } else {
            tv_sku_percent.setVisibility(GONE);
        }
        // The seller count view is hidden on every bind, whatever the item holds.
        ViewUtils.visibleStatus(tv_seller_count, View.GONE);
        initVideoAndImgs(detail);
    }

    /**
     * 显示多个图片
     */
    private void initVideoAndImgs(TBGoods detail) {
        if (detail == null) {
            ViewUtils.visibleStatus(this, GONE);
            return;
        }
        ViewUtils.visibleStatus(this, View.VISIBLE);
        List<ImgDetail> imgDetails = null;
        // A null or empty images array leaves imgDetails null, which turns on the main-image
        // fallback below; entries built here set only img.
        if (detail.images != null && detail.images.length > 0) {
            imgDetails = new ArrayList<>();
            for (String img : detail.images) {
                ImgDetail node = new ImgDetail();
                node.img = img;
                imgDetails.add(node);
            }
        }
        boolean noDetailImgs = false;
        if (imgDetails == null) {
            imgDetails = new ArrayList<>();
            noDetailImgs = true;
        }

        // 获取不到详情图，则展示主图
        if (noDetailImgs && !TextUtils.isEmpty(detail.image)) {
            ImgDetail node = new ImgDetail();
            node.img = detail.image;
            imgDetails.add(node);
        }
        // If the main image is empty as well, the list stays empty and showMediaUI hides the image
        // container.
        showMediaUI(imgDetails);
    }

    /**
     * 图片列表
     */
    public void showMediaUI(List<ImgDetail> images) {
        // Clearing first means repeated calls replace the rows instead of appending to them.
        this.ll_sku_imgs.removeAllViews();
        if (images != null && images.size() > 0) {
            ll_sku_imgs.setVisibility(View.VISIBLE);
            int WITH = UIUtils.getDimenPixel(R.dimen.qb_px_382);
            for (int i = 0; i < images.size(); i++) {
                View itemView = View.inflate(getContext(), R.layout.item_img_detail, null);
                ImageView iv_img = itemView.findViewById(R.id.iv_img);
                // Rows default to square. When both image dimensions are positive, height * WITH /
                // width keeps the aspect ratio and is truncated to int. For example, with WITH at
                // 400 px an 800x1200 image gets a 600 px row.
                int HEIGHT = WITH;
                if (images.get(i).width > 0 && images.get(i).height > 0) {
                    HEIGHT = (int) MathUtils.division(images.get(i).height * WITH, images.get(i).width);
                }
                LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(WITH, HEIGHT);
                // LinearLayout.LayoutParams matches ll_sku_imgs as parent, and CENTER_HORIZONTAL
                // centres each fixed-width row inside it.
                lparams.gravity = Gravity.CENTER_HORIZONTAL;
                itemView.setLayoutParams(lparams);
                ImgUtils.setImg(iv_img, images.get(i).img);
                ll_sku_imgs.addView(itemView);
            }
        } else {
            // With a null or empty list the container is hidden with GONE, after its old rows have
            // already been removed.
            ll_sku_imgs.setVisibility(View.GONE);
        }
    }

    private void initMark(TBGoods detail) {

    }

}
