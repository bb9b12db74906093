/*
 * Binds goods into banner rows of one layout, filling the image, title, coupon badge and price
 * block from each item's sku. Rows whose item or sku is null are made invisible. Whether the sku
 * has a discount decides both the badge and the price labels. Without a discount, a seckill check
 * decides whether the original price still shows.
 */
package com.jalvadex.app.mrjx.ui.guide.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemTypeSupport;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.bean.svo.JXGoods;
import com.jalvadex.app.mrjx.bean.vo.Coupons;
import com.jalvadex.app.mrjx.util.good.CouponsUtils;
import com.jalvadex.app.mrjx.util.img.ImgUtils;
import com.jalvadex.app.mrjx.util.view.ViewUtils;
import com.jalvadex.app.mrjx.view.font.NPLinearLayout;
import com.jalvadex.app.mrjx.view.font.OPLinearLayout;

import java.util.List;

public class NGiftBannerAdapter extends MultiItemRecycleViewAdapter<JXGoods> {

  public NGiftBannerAdapter(Context mContext, List<JXGoods> mDatas) {
    // Every item maps to view type 0 and the one sku layout, so convert always reaches convertSku.
    super(mContext, mDatas, new MultiItemTypeSupport<JXGoods>() {
      @Override
      public int getLayoutId(int itemType) {
        return R.layout.item_newgift_banner_sku;
      }

      @Override
      public int getItemViewType(int position, JXGoods jxGoods) {
        return 0;
      }
    });
  }

  @Override
  public void convert(ViewHolderHelper holder, JXGoods data, int position) {
    switch (holder.getLayoutId()) {
      case R.layout.item_newgift_banner_sku:
        convertSku(holder, data, position);
        break;
    }
  }

  private void convertSku(ViewHolderHelper holder, JXGoods data, int position) {
    // A missing item or sku hides the row before returning, so a recycled row shows nothing stale.
    if (data == null || data.sku == null) {
      holder.itemView.setVisibility(View.INVISIBLE);
      return;
    }
    holder.itemView.setVisibility(View.VISIBLE);
    TextView tv_title = holder.getView(R.id.sku_title);
    ImageView iv_img = holder.getView(R.id.sku_img);
    View v_quota = holder.getView(R.id.v_quota);
    TextView tv_quota = holder.getView(R.id.tv_quota);
    TextView tv_discount = holder.getView(R.id.tv_discount);
    TextView sku_disc_hint = holder.getView(R.id.sku_disc_hint);
    NPLinearLayout sku_nprice = holder.getView(R.id.sku_nprice);
    OPLinearLayout sku_oprice = holder.getView(R.id.sku_oprice);

    ImgUtils.setImg(iv_img, data.sku.shareImg());
    tv_title.setText(data.sku.title);

    // coupons is only read inside the discount branches, so its value matters only when
    // hasDiscount is true.
    Coupons coupons = data.sku.coupon();
    if (data.sku.hasDiscount()) {
      String discount = coupons.discountStr();
      ViewUtils.visibleStatus(v_quota, View.VISIBLE);
      String quota = coupons.quotaStr();
      // An empty quota hides the threshold label but keeps the amount. For example, quota "100"
      // and discount "10" show "满100减" and "¥10".
      if (!TextUtils.isEmpty(quota)) {
        ViewUtils.visibleStatus(tv_quota, View.VISIBLE);
        tv_quota.setText("满" + quota + "减");
      } else {
        ViewUtils.visibleStatus(tv_quota, View.GONE);
      }
      tv_discount.setText("¥" + discount);
    } else {
      ViewUtils.visibleStatus(v_quota, View.GONE);
    }

    sku_nprice.setPrice(data.sku.price, 20, 13.3f);
    // With a discount the label reads "券后价" and the original price is shown. Otherwise it reads
    // "现价", and the original price appears only if CouponsUtils.isShowSeckill accepts the sku.
    if (data.sku.hasDiscount()) {
      sku_disc_hint.setText("券后价");
      ViewUtils.visibleStatus(sku_oprice, View.VISIBLE);
      sku_oprice.setTBPrice("原价", data.sku.originPrice, true);
    } else {
      sku_disc_hint.setText("现价");
      if (CouponsUtils.isShowSeckill(data.sku)) {
        ViewUtils.visibleStatus(sku_oprice, View.VISIBLE);
        sku_oprice.setTBPrice("原价", data.sku.originPrice, true);
      } else {
        ViewUtils.visibleStatus(sku_oprice, View.GONE);
      }
    }
  }


  /**
   * Forwards a click on v to itemClickCallback with the item and position captured when the
   * listener was set, and a null view is skipped.
   */
  private void setOnClickListener(View v, JXGoods couponsCtx, int position) {
    if (v == null) {
      return;
    }
    v.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        itemClickCallback(view, couponsCtx, position);
      }
    });
  }
}
