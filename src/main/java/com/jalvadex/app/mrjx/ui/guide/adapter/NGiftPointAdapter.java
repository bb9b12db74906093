/*
 * Binds goods into rebate rows of a single layout, with every item reporting view type 3. Only the
 * title, image and rebate amount come from the item. The tag, hint and button texts are fixed
 * strings written on each bind.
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
import com.jalvadex.app.mrjx.util.NumFormatUtils;
import com.jalvadex.app.mrjx.util.img.ImgUtils;

import java.util.List;

public class NGiftPointAdapter extends MultiItemRecycleViewAdapter<Goods> {

  public NGiftPointAdapter(Context mContext, List<Goods> mDatas) {
    super(mContext, mDatas, new MultiItemTypeSupport<Goods>() {
      // Returns the same layout whatever type is passed, so convert always reaches convertSku.
      @Override
      public int getLayoutId(int itemType) {
        return R.layout.item_newgift_quan_sku;
      }

      @Override
      public int getItemViewType(int position, Goods goods) {
        return 3;
      }
    });
  }

  @Override
  public void convert(ViewHolderHelper holder, Goods data, int position) {
    switch (holder.getLayoutId()) {
      case R.layout.item_newgift_quan_sku:
        convertSku(holder, data, position);
        break;
    }
  }

  private void convertSku(ViewHolderHelper holder, Goods data, int position) {
    // A null item returns before any view is written.
    if (data == null) {
      return;
    }
    TextView tvTitle = holder.getView(R.id.tv_quan_title);
    ImageView iv_img = holder.getView(R.id.iv_quan_img);
    TextView tvQuan = holder.getView(R.id.tv_quan_coupon);
    TextView tvPointHint = holder.getView(R.id.tv_point_hint);
    TextView tvPointTag = holder.getView(R.id.tv_estimate_hint);
    TextView tvAction = holder.getView(R.id.tv_buy);

    tvTitle.setText(data.title);
    ImgUtils.setImg(iv_img, data.shareImg());
    // The amount is estimatePoint formatted by NumFormatUtils.pointUP with "元" appended.
    tvQuan.setText(NumFormatUtils.pointUP(2, data.estimatePoint) + "元");
    tvPointTag.setText("返利");
    tvPointHint.setText("使用 京淘 购买获取大额返利");
    tvAction.setText("立即购买");
  }

}
