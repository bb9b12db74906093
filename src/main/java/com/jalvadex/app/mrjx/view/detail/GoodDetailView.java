/*
 * Fills a product detail section from a Goods bean with a rating and sales row and a vertical
 * strip of product images. The constructor inflates v_good_detail into this view and keeps the
 * three children that later calls update. init sets the text and visibility of the two labels and
 * then hands the goods to initVideoAndImgs. That method parses goods.images as a JSON array of
 * strings into ImgDetail items, and showMediaUI rebuilds the image container from that list.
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

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.bean.svo.Goods;
import com.jalvadex.app.mrjx.bean.vo.ImgDetail;
import com.jalvadex.app.mrjx.util.MathUtils;
import com.jalvadex.app.mrjx.util.NumFormatUtils;
import com.jalvadex.app.mrjx.util.img.ImgUtils;
import com.jalvadex.app.mrjx.util.view.ViewUtils;
import com.jalvadex.commonutils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class GoodDetailView extends FrameLayout {

    private final TextView tv_sku_percent;
    private final TextView tv_seller_count;
    private final LinearLayout ll_sku_imgs;

    public GoodDetailView(Context context) {
        this(context, null);
    }

    public GoodDetailView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GoodDetailView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.v_good_detail, this, true);
        tv_sku_percent = findViewById(R.id.tv_sku_percent);
        tv_seller_count = findViewById(R.id.tv_seller_count);
        ll_sku_imgs = findViewById(R.id.ll_sku_imgs);
    }

    /**
     * A null goods returns at once and leaves the labels and images exactly as an earlier call
     * left them. There are four cases. With a rate and sales, both labels show. With only a rate,
     * only the percent label shows. With only sales, the percent label carries the sales text.
     * With neither, both labels are hidden.
     */
    public void init(Goods goods) {
        if (goods == null) return;
        // Set true only when both the rate and the sales count are positive, which is the only
        // case where the second label is shown.
        boolean bol = false;
        if (goods.goodCommentsRate > 0 || goods.soldTotal > 0) {
            if (goods.goodCommentsRate > 0) {
                String rateStr = NumFormatUtils.pointUP(2, goods.goodCommentsRate);
                tv_sku_percent.setText("好评率" + rateStr + "%");
                if (goods.soldTotal > 0) {
                    bol = true;
                    String seller = String.valueOf(goods.soldTotal);
                    tv_seller_count.setText("销量" + seller);
                }
            } else {
                // Without a rate, the sales figure moves into the first slot so the row does not
                // start with an empty label.
                String seller = String.valueOf(goods.soldTotal);
                tv_sku_percent.setText("销量" + seller);
            }
            ViewUtils.visibleStatus(tv_seller_count, bol ? View.VISIBLE : View.GONE);
            ViewUtils.visibleStatus(tv_sku_percent, View.VISIBLE);
        } else {
            ViewUtils.visibleStatus(tv_sku_percent, View.GONE);
            ViewUtils.visibleStatus(tv_seller_count, View.GONE);
        }

        initVideoAndImgs(goods);
    }

    /**
     * A null or empty images string gives an empty list, which hides the image container. A string
     * that Gson cannot read as a JSON array of strings makes fromJson throw, and nothing here
     * catches it, so init fails too.
     */
    private void initVideoAndImgs(Goods goods) {
        List<ImgDetail> imgDetailList = new ArrayList<>();
        if (!TextUtils.isEmpty(goods.images)) {
            Gson gson = new Gson();
            List<String> lists = gson.fromJson(goods.images, new TypeToken<List<String>>() {
            }.getType());
            if (lists != null && lists.size() > 0) {
                for (String img : lists) {
                    ImgDetail imgDetail = new ImgDetail();
                    // Only the URL is copied, and width and height are not set here.
                    imgDetail.img = img;
                    imgDetailList.add(imgDetail);
                }
            }
        }
        showMediaUI(imgDetailList);
    }

    /**
     * The container's children are cleared first, so calling this again replaces the images
     * instead of appending to them. A null or empty list hides the container. Each image is given
     * a fixed width w from the dimen, and its height keeps the image's aspect ratio. For example,
     * if w resolves to 382 px and an item is 1000×500, then h = 500 × 382 / 1000 = 191. Without a
     * positive width and height the image is made square, with h = w.
     */
    public void showMediaUI(List<ImgDetail> list) {
        ll_sku_imgs.removeAllViews();
        if (list != null && list.size() > 0) {
            ll_sku_imgs.setVisibility(View.VISIBLE);
            int w = UIUtils.getDimenPixel(R.dimen.qb_px_382);
            int h;
            for (int i = 0; i < list.size(); i++) {
                // The view is inflated with no parent, so the layout params it needs inside the
                // LinearLayout are built and set explicitly below.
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
