/*
 * Shows a plain list of Goods as goods cards, reusing the card layout that NGiftQuanAdapter uses
 * for its goods rows. Every item gets view type 0 and that one layout, so convert reaches
 * convertSku for each bound row. Unlike the coupon adapter, this adapter attaches no click
 * listener.
 */
package com.jalvadex.app.mrjx.ui.guide.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemTypeSupport;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.bean.svo.Goods;
import com.jalvadex.app.mrjx.bean.vo.Coupons;
import com.jalvadex.app.mrjx.util.NumFormatUtils;
import com.jalvadex.app.mrjx.util.img.ImgUtils;

import java.util.List;

public class NGiftQuanGoodsAdapter extends MultiItemRecycleViewAdapter<Goods> {

    public NGiftQuanGoodsAdapter(Context context, List<Goods> datas) {
        super(context, datas, new MultiItemTypeSupport<Goods>() {
            @Override
            public int getLayoutId(int itemType) {
                return R.layout.item_newgift_quan_sku;
            }

            @Override
            public int getItemViewType(int position, Goods goods) {
                // The position and item are ignored. A single type keeps all holders
                // interchangeable for recycling.
                return 0;
            }
        });
    }

    @Override
    public void convert(ViewHolderHelper helper, final Goods goods, final int position) {
        switch (helper.getLayoutId()) {
            case R.layout.item_newgift_quan_sku:
                convertSku(helper, goods, position);
                break;
        }
    }

    private void convertSku(ViewHolderHelper helper, Goods goods, int position){
        // A null item leaves the card unbound. The title and image come straight from the goods.
        if (goods == null) return;
        helper.getView(R.id.v_quan_sku);
        TextView tvTitle = helper.getView(R.id.tv_quan_title);
        ImageView ivImg = helper.getView(R.id.iv_quan_img);
        TextView tvCoupon = helper.getView(R.id.tv_quan_coupon);

        tvTitle.setText(goods.title);
        ImgUtils.setImg(ivImg, goods.shareImg());
        Coupons c = goods.coupon();
        // The discount text follows the same rule as the coupon adapter: it is "0元" when
        // goods.coupon() returns null, and otherwise the discount formatted by pointUP with 2,
        // followed by 元.
        tvCoupon.setText((c != null ? NumFormatUtils.pointUP(2, c.discount) : "0") + "元");
    }

}
