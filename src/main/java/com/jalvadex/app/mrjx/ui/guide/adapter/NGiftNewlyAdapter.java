/*
 * Lays out the new-gift list, where each NewGiftNewly item becomes one of four rows: a block menu,
 * a second menu style, or a goods row with or without the coupon layout. NewGiftNewly supplies the
 * view type, that type picks the layout, and convert dispatches on the layout to the matching
 * binder. The two goods binders share the image, mark, rating, title and price filling, and coupon
 * builds the styled coupon and rebate line. Each bound row forwards clicks to itemClickCallback
 * with its item and position.
 */
package com.jalvadex.app.mrjx.ui.guide.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemTypeSupport;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.bean.enums.FontType;
import com.jalvadex.app.mrjx.bean.svo.Goods;
import com.jalvadex.app.mrjx.bean.svo.NewGiftNewly;
import com.jalvadex.app.mrjx.util.NumFormatUtils;
import com.jalvadex.app.mrjx.util.font.FakeBoldSpan;
import com.jalvadex.app.mrjx.util.font.FontManager;
import com.jalvadex.app.mrjx.util.font.JTTypefaceSpan;
import com.jalvadex.app.mrjx.util.good.CouponsUtils;
import com.jalvadex.app.mrjx.util.img.ImgUtils;
import com.jalvadex.app.mrjx.view.MarkView;
import com.jalvadex.app.mrjx.view.font.NPLinearLayout;
import com.jalvadex.app.mrjx.view.font.OPLinearLayout;
import com.jalvadex.app.mrjx.view.menu.HBlockMenu;
import com.jalvadex.app.mrjx.view.menu.HBlockMenuV2;
import com.jalvadex.commonutils.UIUtils;

import java.util.List;

public class NGiftNewlyAdapter extends MultiItemRecycleViewAdapter<NewGiftNewly> {

  public NGiftNewlyAdapter(Context mContext, List<NewGiftNewly> mDatas) {
    super(mContext, mDatas, new MultiItemTypeSupport<NewGiftNewly>() {
      @Override
      public int getLayoutId(int position) {
        if (NewGiftNewly.isMenu(position)) return R.layout.item_newgift_menu;
        if (NewGiftNewly.isMenu2(position)) return R.layout.item_newgift_menuv2;
        if (NewGiftNewly.isCouponSku(position)) {
          return R.layout.item_jx_sku_coupon;
        } else {
          return R.layout.item_jx_sku_nocoupon;
        }
      }

      @Override
      public int getItemViewType(int position, NewGiftNewly newGiftNewly) {
        return NewGiftNewly.itemType(newGiftNewly);
      }
    });
  }

  @Override
  public void convert(ViewHolderHelper holder, NewGiftNewly data, int position) {
    // Dispatching on the layout id rather than on the item keeps binding in step with the layout
    // chosen in getLayoutId.
    switch (holder.getLayoutId()) {
      case R.layout.item_newgift_menu:
        convertMenu(holder, data, position);
        break;
      case R.layout.item_newgift_menuv2:
        convertMenuV2(holder, data, position);
        break;
      case R.layout.item_jx_sku_coupon:
        convertSKU(holder, data, position);
        break;
      case R.layout.item_jx_sku_nocoupon:
        convertNoSKU(holder, data, position);
        break;
    }
  }

  @Override
  public void onDestory() {
  }

  private void convertMenu(ViewHolderHelper holder, NewGiftNewly data, int position) {
    HBlockMenu v_menu = holder.getView(R.id.v_menu);
    // A null item leaves the menu as it was but still gets a click listener, which then passes
    // null as the item.
    if (data != null) {
      v_menu.initNewGift(data.menu, data.menuSkus);
    }
    setOnClickListener(v_menu, data, position);
  }

  private void convertMenuV2(ViewHolderHelper holder, NewGiftNewly data, int position) {
    HBlockMenuV2 v_menu = holder.getView(R.id.v_menuv2);
    if (data != null) {
      v_menu.initNewGift(data.menu, data.menuSkus);
    }
    setOnClickListener(v_menu, data, position);
  }

  /**
   * Reads data.goods without a null check, so this binder expects both the item and its goods to
   * be non-null.
   */
  private void convertSKU(ViewHolderHelper holder, NewGiftNewly data, int position) {
    View v_sku = holder.getView(R.id.v_sku);
    ImageView iv_img = holder.getView(R.id.iv_img);
    MarkView mark = holder.getView(R.id.mark);
    TextView tv_percent = holder.getView(R.id.tv_percent);
    TextView tvTitle = holder.getView(R.id.tv_title);
    TextView tvQuan = holder.getView(R.id.tv_quan);
    NPLinearLayout ll_nprice = holder.getView(R.id.ll_nprice);
    OPLinearLayout ll_oprice = holder.getView(R.id.ll_oprice);

    TextView tv_discount = holder.getView(R.id.tv_discount);
    View dsicount = holder.getView(R.id.discount);

    ImgUtils.setImg(iv_img, data.goods.image);
    mark.init(data.goods);
    // The rating label appears only for a positive goodCommentsRate. Zero or a negative rate hides
    // it, so a recycled row shows no earlier rating.
    if (data.goods.goodCommentsRate > 0) {
      tv_percent.setVisibility(View.VISIBLE);
      tv_percent.setText("好评" + NumFormatUtils.percent100UP(2, data.goods.goodCommentsRate));
    } else {
      tv_percent.setVisibility(View.GONE);
    }
    tvTitle.setText(data.goods.title);
    coupon(tvQuan, data.goods);
    ll_nprice.setPrice(data.goods.price);
    ll_oprice.setPrice(data.goods.originPrice, true);

    // The discount badge container is shown or hidden as a whole, and the number font is applied
    // before the text is set.
    if (!TextUtils.isEmpty(data.goods.discountStr)) {
      dsicount.setVisibility(View.VISIBLE);
      FontManager.setNumFont(tv_discount);
      tv_discount.setText(data.goods.discountStr);
    } else {
      dsicount.setVisibility(View.GONE);
    }
    setOnClickListener(v_sku, data, position);
  }

  /**
   * Does the same filling as convertSKU but leaves out the original price and the discount badge,
   * which this layout does not bind.
   */
  private void convertNoSKU(ViewHolderHelper holder, NewGiftNewly data, int position) {
    View v_sku = holder.getView(R.id.v_sku);
    ImageView iv_img = holder.getView(R.id.iv_img);
    MarkView mark = holder.getView(R.id.mark);
    TextView tv_percent = holder.getView(R.id.tv_percent);
    TextView tvTitle = holder.getView(R.id.tv_title);
    TextView tvQuan = holder.getView(R.id.tv_quan);
    NPLinearLayout ll_nprice = holder.getView(R.id.ll_nprice);

    ImgUtils.setImg(iv_img, data.goods.image);
    mark.init(data.goods);
    if (data.goods.goodCommentsRate > 0) {
      tv_percent.setVisibility(View.VISIBLE);
      tv_percent.setText("好评" + NumFormatUtils.percent100UP(2, data.goods.goodCommentsRate));
    } else {
      tv_percent.setVisibility(View.GONE);
    }
    tvTitle.setText(data.goods.title);
    coupon(tvQuan, data.goods);
    ll_nprice.setPrice(data.goods.price);
    setOnClickListener(v_sku, data, position);
  }

  /**
   * Picks one of four texts: coupon with rebate, coupon only, rebate only, or none, in which case
   * the view is hidden. Span offsets are counted in chars against the exact literals, so changing
   * a literal means recounting the indices.
   */
  private void coupon(TextView view, Goods goods) {
    if (CouponsUtils.isShow(goods)) {
      if (goods.estimatePoint > 0) {
        // Only the first coupon's discount is shown.
        String discount = NumFormatUtils.pointUP(2, goods.coupons.get(0).discount);
        String point = NumFormatUtils.pointUP(2, goods.estimatePoint);
        // For discount "5" and point "1.2" the text is "5元券 · 返1.2元", which is 11 chars. The spans
        // are [0,1) numeric size 14, then [1,7) "元券 · 返" size 13 fake bold (6 chars, hence +6),
        // then [7,10) numeric size 14, then [10,11) "元" size 13 fake bold.
        SpannableString spannableString = new SpannableString(discount + "元券 · 返" + point + "元");
        spannableString.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_14)), 0, discount.length(),
          Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new JTTypefaceSpan(UIUtils.getNUMTypeface()), 0, discount.length(),
          Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_13)), discount.length(),
          discount.length() + 6, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new FakeBoldSpan(FontType.NOMAL), discount.length(),
          discount.length() + 6, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_14)), discount.length() + 6,
          spannableString.length() - 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new JTTypefaceSpan(UIUtils.getNUMTypeface()), discount.length() + 6, spannableString.length() - 1,
          Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_13)), spannableString.length() - 1,
          spannableString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new FakeBoldSpan(FontType.NOMAL), spannableString.length() - 1,
          spannableString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        view.setVisibility(View.VISIBLE);
        view.setText(spannableString);
      } else {
        String discount = NumFormatUtils.pointUP(2, goods.coupons.get(0).discount);
        // For discount "5" the text is "5元券", with [0,1) numeric size 14 and [1,3) size 13 fake
        // bold.
        SpannableString spannableString = new SpannableString(discount + "元券");
        spannableString.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_14)), 0, discount.length(),
          Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new JTTypefaceSpan(UIUtils.getNUMTypeface()), 0, discount.length(),
          Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_13)), discount.length(),
          spannableString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new FakeBoldSpan(FontType.NOMAL), discount.length(), spannableString.length(),
          Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        view.setVisibility(View.VISIBLE);
        view.setText(spannableString);
      }
    } else {
      if (goods.estimatePoint > 0) {
        String point = NumFormatUtils.pointUP(2, goods.estimatePoint);
        // For point "1.2" the text is "返1.2元", with [0,1) size 13 fake bold, [1,4) numeric size
        // 14, and [4,5) size 13 fake bold.
        SpannableString spannableString = new SpannableString("返" + point + "元");
        spannableString.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_13)), 0, 1,
          Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new FakeBoldSpan(FontType.NOMAL), 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_14)), 1, point.length() + 1,
          Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new JTTypefaceSpan(UIUtils.getNUMTypeface()), 1, point.length() + 1,
          Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_13)), spannableString.length() - 1,
          spannableString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new FakeBoldSpan(FontType.NOMAL), spannableString.length() - 1,
          spannableString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        view.setVisibility(View.VISIBLE);
        view.setText(spannableString);
      } else {
        // With no coupon and no positive rebate there is nothing to show, so the line is hidden.
        view.setVisibility(View.GONE);
      }
    }
  }

  /**
   * Each call replaces the view's earlier listener, so a recycled row clicks through with the item
   * and position of its latest bind. A null view is skipped.
   */
  private void setOnClickListener(View v, NewGiftNewly couponsCtx, int position) {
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
