/*
 * Binds a mixed RecyclerView list of HistorySku entries, where each entry is either a date row or
 * a product card. The anonymous MultiItemTypeSupport turns skuType into a view type and then a
 * layout. convert() switches on the inflated layout id, and for cards switches on skuType to
 * choose the wrapper field to read: sku, item or goods. Each card binder fills the image, mark,
 * sales or rating label, title, prices and discount badge. It then hands the label view to a
 * coupon helper, which builds a SpannableString styled by character offsets into its concatenated
 * text.
 */
package com.jalvadex.app.mrjx.ui.mime.adapter;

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
import com.jalvadex.app.mrjx.bean.svo.HistorySku;
import com.jalvadex.app.mrjx.bean.svo.PDDGoods;
import com.jalvadex.app.mrjx.bean.svo.TBGoods;
import com.jalvadex.app.mrjx.util.NumFormatUtils;
import com.jalvadex.app.mrjx.util.font.FakeBoldSpan;
import com.jalvadex.app.mrjx.util.font.FontManager;
import com.jalvadex.app.mrjx.util.font.JTTypefaceSpan;
import com.jalvadex.app.mrjx.util.good.CouponsUtils;
import com.jalvadex.app.mrjx.util.img.ImgUtils;
import com.jalvadex.app.mrjx.util.view.ViewUtils;
import com.jalvadex.app.mrjx.view.MarkView;
import com.jalvadex.app.mrjx.view.font.NPLinearLayout;
import com.jalvadex.app.mrjx.view.font.OPLinearLayout;
import com.jalvadex.commonutils.UIUtils;

import java.util.List;

public class ClickSKUAdapter extends MultiItemRecycleViewAdapter<HistorySku> {

  public ClickSKUAdapter(Context context, List<HistorySku> datas) {
    // The type support is handed to the base adapter, which uses it to pick a view type and layout
    // for every position before convert() runs.
    super(context, datas, new MultiItemTypeSupport<HistorySku>() {

      @Override
      public int getItemViewType(int position, HistorySku sku) {
        // A null entry gets type 0, so it is inflated as a date row, and convertYMD then skips it.
        return sku != null ? sku.skuType : 0;
      }

      @Override
      public int getLayoutId(int itemType) {
        // Any positive type shares the card layout; zero or a negative type gets the date row.
        if (itemType > 0) {
          return R.layout.item_search_jd;
        } else {
          return R.layout.item_his_sku_ymd;
        }
      }
    });
  }

  @Override
  public void convert(ViewHolderHelper helper, HistorySku item, int position) {
    // Dispatching on the inflated layout id keeps binding consistent with the views that exist in
    // this holder.
    switch (helper.getLayoutId()) {
      case R.layout.item_his_sku_ymd:
        convertYMD(helper, item, position);
        break;
      case R.layout.item_search_jd: {
        if (item != null) {
          // Only skuType 1, 2 and 3 are bound; any other positive type inflates a card but leaves
          // its views as they are.
          if (item.skuType == 1) {
            convertJD(helper, item.sku, position);
          } else if (item.skuType == 2) {
            convertTB(helper, item.item, position);
          } else if (item.skuType == 3) {
            convertPDD(helper, item.goods, position);
          }
        }
      }
      break;
    }
  }


  private void convertYMD(ViewHolderHelper helper, HistorySku data, int position) {
    if (data != null) {
      TextView ymd = helper.getView(R.id.tv_ymd);
      // An empty or null ymd leaves the TextView's current text unchanged.
      if (!TextUtils.isEmpty(data.ymd)) {
        ymd.setText(data.ymd);
      }
    }
  }

  private void convertJD(ViewHolderHelper helper, Goods skusBean, int position) {
    ImageView ivimg = helper.getView(R.id.iv_img);
    MarkView markView = helper.getView(R.id.mark);
    TextView tv_percent = helper.getView(R.id.tv_percent);
    TextView tv_title = helper.getView(R.id.tv_title);

    TextView tv_quan = helper.getView(R.id.tv_quan);
    NPLinearLayout ll_nprice = helper.getView(R.id.ll_nprice);
    OPLinearLayout ll_oprice = helper.getView(R.id.ll_oprice);
    TextView tv_discount = helper.getView(R.id.tv_discount);//折扣
    View v_viewdiscount = helper.getView(R.id.discount);


    ImgUtils.setImg(ivimg, skusBean.image);
    markView.init(skusBean);

    // The rating label is shown only for a positive rate, formatted by percent100UP with 2 as its
    // first argument; otherwise it is removed from layout.
    if (skusBean.goodCommentsRate > 0) {
      tv_percent.setVisibility(View.VISIBLE);
      tv_percent.setText("好评" + NumFormatUtils.percent100UP(2, skusBean.goodCommentsRate));
    } else {
      tv_percent.setVisibility(View.GONE);
    }
    tv_title.setText(skusBean.title);
    couponJD(tv_quan, skusBean);
    ll_nprice.setPrice(skusBean.price);

    // The original price appears if either the coupon check or the seckill check in CouponsUtils
    // passes.
    if (CouponsUtils.isShow(skusBean)
        || CouponsUtils.isShowSeckill(skusBean)) {
      ll_oprice.setVisibility(View.VISIBLE);
      ll_oprice.setPrice(skusBean.originPrice, true);
    } else {
      ll_oprice.setVisibility(View.GONE);
    }

    // TextUtils.isEmpty treats null as empty, so a missing discountStr hides the whole badge
    // container, not just its text.
    if (!TextUtils.isEmpty(skusBean.discountStr)) {
      v_viewdiscount.setVisibility(View.VISIBLE);
      FontManager.setNumFont(tv_discount);
      tv_discount.setText(skusBean.discountStr);
    } else {
      v_viewdiscount.setVisibility(View.GONE);
    }
  }

  /**
   * Chooses one of three label texts, checked in this order: seckill first, so a seckill item with
   * a coupon still gets the seckill text. Every branch ends with the view VISIBLE, so the JD label
   * is never hidden.
   */
  private void couponJD(TextView textView, Goods skusBean) {
    if (skusBean.isSeckill()) {
      String str = NumFormatUtils.pointUP(2, skusBean.estimatePoint);
      // The fixed prefix is 8 characters, so the amount starts at index 8. With a 4-character
      // amount the text is 13 characters long: the amount spans 8..12 and the final character
      // spans 12..13.
      SpannableString spannableString = new SpannableString("秒杀中 · 再返" + str + "元");
      // The end is length - str.length() - 1, which always equals 8, the prefix length, whatever
      // the amount's width.
      spannableString.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_14)), 0, spannableString.length() - str.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//相隔字号大小
      // Characters 0..3 get the MEDIUM weight, and the rest of the prefix, 3..8, gets NOMAL.
      spannableString.setSpan(new FakeBoldSpan(FontType.MEDIUM), 0, 3, Spanned.SPAN_INCLUSIVE_INCLUSIVE);//加粗
      spannableString.setSpan(new FakeBoldSpan(FontType.NOMAL), 3, 8, Spanned.SPAN_INCLUSIVE_INCLUSIVE);//加粗
      spannableString.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_16)), 8, str.length() + 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//相隔字号大小
      spannableString.setSpan(new JTTypefaceSpan(UIUtils.getNUMTypeface()), 8, str.length() + 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//数字字体
      // The last character is styled on its own so it is not sized or set in the number font like
      // the amount before it.
      spannableString.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_14)), spannableString.length() - 1, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//相隔字号大小
      spannableString.setSpan(new FakeBoldSpan(FontType.NOMAL), spannableString.length() - 1, spannableString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
      textView.setVisibility(View.VISIBLE);
      textView.setText(spannableString);
    } else if (CouponsUtils.isShow(skusBean)) {
      // Only the first coupon in the list is read.
      String couponStr = NumFormatUtils.pointUP(2, skusBean.coupons.get(0).discount);
      String estimatePoint = NumFormatUtils.pointUP(2, skusBean.estimatePoint);
      // The label between the two amounts is 7 characters. With a 4-character coupon amount and a
      // 4-character estimate, the text is 1+4+7+4+1 = 17 characters: the coupon amount spans 1..5,
      // the label 5..12, the estimate 12..16 and the final character 16..17.
      SpannableString spannableString = new SpannableString("用" + couponStr + "元券 · 再返" + estimatePoint + "元");
      spannableString.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_14)), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//相隔字号大小
      spannableString.setSpan(new FakeBoldSpan(FontType.NOMAL), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      spannableString.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_16)), 1, couponStr.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//相隔字号大小
      spannableString.setSpan(new JTTypefaceSpan(UIUtils.getNUMTypeface()), 1, couponStr.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//数字字体
      // The label's end is counted back from the total length, so the offsets stay right whatever
      // widths the two amounts have.
      spannableString.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_14)), couponStr.length() + 1, spannableString.length() - estimatePoint.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//相隔字号大小
      spannableString.setSpan(new FakeBoldSpan(FontType.NOMAL), couponStr.length() + 1, spannableString.length() - estimatePoint.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      // The estimate's range is computed from the end of the text for the same reason.
      spannableString.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_16)), spannableString.length() - estimatePoint.length() - 1, spannableString.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//相隔字号大小
      spannableString.setSpan(new JTTypefaceSpan(UIUtils.getNUMTypeface()), spannableString.length() - estimatePoint.length() - 1, spannableString.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//数字字体
      spannableString.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_14)), spannableString.length() - 1, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//相隔字号大小
      spannableString.setSpan(new FakeBoldSpan(FontType.NOMAL), spannableString.length() - 1, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      textView.setVisibility(View.VISIBLE);
      textView.setText(spannableString);
    } else {
      // This fallback applies when neither check passes and makes no check on estimatePoint, so a
      // zero or negative value is still formatted and shown.
      String str = NumFormatUtils.pointUP(2, skusBean.estimatePoint);
      SpannableString spannableString = new SpannableString("返" + str + "元");
      spannableString.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_14)), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//相隔字号大小
      spannableString.setSpan(new FakeBoldSpan(FontType.NOMAL), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      spannableString.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_16)), 1, str.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//相隔字号大小
      spannableString.setSpan(new JTTypefaceSpan(UIUtils.getNUMTypeface()), 1, str.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//数字字体
      // As in the other branches, the final character gets the smaller size and NOMAL weight, set
      // apart from the amount.
      spannableString.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_14)), spannableString.length() - 1, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//相隔字号大小
      spannableString.setSpan(new FakeBoldSpan(FontType.NOMAL), spannableString.length() - 1, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      textView.setVisibility(View.VISIBLE);
      textView.setText(spannableString);
    }
  }

  /**
   * This follows convertJD's structure but takes the image and platform name through TBGoods
   * methods. It shows a monthly-sales label instead of a rating, and leaves the original-price
   * decision to showOriprice().
   */
  private void convertTB(ViewHolderHelper helper, TBGoods skusBean, int position) {
    ImageView ivimg = helper.getView(R.id.iv_img);
    MarkView markView = helper.getView(R.id.mark);
    TextView tv_percent = helper.getView(R.id.tv_percent);
    TextView tv_title = helper.getView(R.id.tv_title);

    TextView tv_juan = helper.getView(R.id.tv_quan);
    View iv_money_line = helper.getView(R.id.iv_money_line);
    NPLinearLayout ll_nprice = helper.getView(R.id.ll_nprice);
    OPLinearLayout ll_oprice = helper.getView(R.id.ll_oprice);
    TextView tv_discount = helper.getView(R.id.tv_discount);//折扣
    View v_viewdiscount = helper.getView(R.id.discount);


    ImgUtils.setImg(ivimg, skusBean.img());
    markView.initTB(skusBean.plateName());
    // soldTotal is compared as a long; a zero or negative count hides the label.
    if (skusBean.soldTotal > 0L) {
      tv_percent.setVisibility(View.VISIBLE);
      tv_percent.setText("月销" + skusBean.soldTotal + "+");
    } else {
      tv_percent.setVisibility(View.GONE);
    }
    tv_title.setText(skusBean.title);
    couponTB(tv_juan, iv_money_line, skusBean);
    ll_nprice.setPrice(skusBean.price);
    if (skusBean.showOriprice()) {
      ll_oprice.setVisibility(View.VISIBLE);
      // setTBPrice also receives plateName(), unlike the single-argument setPrice used for the
      // current price.
      ll_oprice.setTBPrice(skusBean.plateName(), skusBean.originPrice, true);
    } else {
      ll_oprice.setVisibility(View.GONE);
    }

    // Same badge rule as convertJD: a null or empty discountStr hides the whole container.
    if (!TextUtils.isEmpty(skusBean.discountStr)) {
      v_viewdiscount.setVisibility(View.VISIBLE);
      FontManager.setNumFont(tv_discount);
      tv_discount.setText(skusBean.discountStr);
    } else {
      v_viewdiscount.setVisibility(View.GONE);
    }

  }

  /**
   * Unlike couponJD, this can hide the label. With neither a coupon nor a positive return, both
   * the label and iv_view_money become INVISIBLE, so they keep their space and the card height
   * stays the same.
   */
  private void couponTB(TextView view, View iv_view_money, TBGoods bean) {
    if (bean.coupon != null) {
      String str = NumFormatUtils.pointUP(2, bean.coupon.discount);
      SpannableString ss;
      // The null test comes first because estimateReturnPoint is a boxed value, and unboxing null
      // for the comparison would throw.
      if (bean.estimateReturnPoint != null && bean.estimateReturnPoint > 0) {
        String estimatePoint = NumFormatUtils.pointUP(2, bean.estimateReturnPoint.floatValue());
        // The label between the amounts is 6 characters, which is why the offsets below use
        // str.length() + 6. With a 2-character coupon amount and a 4-character estimate, the text
        // is 2+6+4+1 = 13 characters: the coupon spans 0..2, the label 2..8, the estimate 8..12
        // and the final character 12..13.
        ss = new SpannableString(str + "元券 · 返" + estimatePoint + "元");
        ss.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_14)), 0, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//相隔字号大小
        ss.setSpan(new JTTypefaceSpan(UIUtils.getNUMTypeface()), 0, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//数字字体
        ss.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_13)), str.length(), str.length() + 6, Spanned.SPAN_INCLUSIVE_INCLUSIVE);//相隔字号大小
        ss.setSpan(new FakeBoldSpan(FontType.NOMAL), str.length(), str.length() + 6, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        // This span runs from the end of the label up to, but not including, the final character,
        // so it covers exactly the estimate.
        ss.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_14)), str.length() + 6, ss.length() - 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);//相隔字号大小
        ss.setSpan(new JTTypefaceSpan(UIUtils.getNUMTypeface()), str.length() + 6, ss.length() - 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);//数字字体
        ss.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_13)), ss.length() - 1, ss.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);//相隔字号大小
        ss.setSpan(new FakeBoldSpan(FontType.NOMAL), ss.length() - 1, ss.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
      } else {
        // A coupon with no positive return keeps only the amount and the trailing 2-character
        // suffix, styled from str.length() to the end.
        ss = new SpannableString(str + "元券");
        ss.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_14)), 0, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//相隔字号大小
        ss.setSpan(new JTTypefaceSpan(UIUtils.getNUMTypeface()), 0, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//数字字体
        ss.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_13)), str.length(), ss.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);//相隔字号大小
        ss.setSpan(new FakeBoldSpan(FontType.NOMAL), str.length(), ss.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
      }
      ViewUtils.visibleStatus(iv_view_money, View.VISIBLE);
      ViewUtils.visibleStatus(view, View.VISIBLE);
      view.setText(ss);
    } else if (bean.estimateReturnPoint != null && bean.estimateReturnPoint > 0) {
      // This branch formats the value returned by estimateReturnPoint(), while the test above it
      // reads the field of the same name.
      String str = NumFormatUtils.pointUP(2, bean.estimateReturnPoint());
      SpannableString ss = new SpannableString("返" + str + "元");
      // Single-character prefix at 0..1, amount at 1..str.length()+1, final character at
      // length-1..length. For a 4-character amount the text is 6 characters long.
      ss.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_13)), 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);//相隔字号大小
      ss.setSpan(new FakeBoldSpan(FontType.NOMAL), 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
      ss.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_14)), 1, str.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//相隔字号大小
      ss.setSpan(new JTTypefaceSpan(UIUtils.getNUMTypeface()), 1, str.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//数字字体
      ss.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_13)), ss.length() - 1, ss.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);//相隔字号大小
      ss.setSpan(new FakeBoldSpan(FontType.NOMAL), ss.length() - 1, ss.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
      ViewUtils.visibleStatus(iv_view_money, View.VISIBLE);
      ViewUtils.visibleStatus(view, View.VISIBLE);
      view.setText(ss);
    } else {
      // INVISIBLE, rather than GONE, keeps the row's layout stable when there is nothing to show.
      ViewUtils.visibleStatus(iv_view_money, View.INVISIBLE);
      ViewUtils.visibleStatus(view, View.INVISIBLE);
    }
  }

  private void convertPDD(ViewHolderHelper helper, PDDGoods skusBean, int position) {
    // A null PDDGoods leaves the whole card unbound and its views unchanged.
    if (skusBean == null) return;

    ImageView ivimg = helper.getView(R.id.iv_img);
    MarkView markView = helper.getView(R.id.mark);
    TextView tv_percent = helper.getView(R.id.tv_percent);
    TextView tv_title = helper.getView(R.id.tv_title);

    TextView tv_juan = helper.getView(R.id.tv_quan);
    View iv_money_line = helper.getView(R.id.iv_money_line);
    NPLinearLayout ll_nprice = helper.getView(R.id.ll_nprice);
    OPLinearLayout ll_oprice = helper.getView(R.id.ll_oprice);
    TextView tv_discount = helper.getView(R.id.tv_discount);//折扣
    View v_viewdiscount = helper.getView(R.id.discount);

    ImgUtils.setImg(ivimg, skusBean.img());
    markView.initTB(skusBean.plateName());
    // soldTotal() must be positive for the sales label to show; its value is appended as is.
    if (skusBean.soldTotal() > 0) {
      tv_percent.setVisibility(View.VISIBLE);
      tv_percent.setText("销量" + skusBean.soldTotal());
    } else {
      tv_percent.setVisibility(View.GONE);
    }
    tv_title.setText(skusBean.title());
    coupon(tv_juan, iv_money_line, skusBean);
    ll_nprice.setPrice(skusBean.price());
    // The original price is shown only when originPrice() differs from price(). Equal values hide
    // it, so no duplicate price appears.
    if (skusBean.originPrice() != skusBean.price()) {
      ll_oprice.setVisibility(View.VISIBLE);
      // This overload takes the price first and plateName() second, an order different from
      // setTBPrice.
      ll_oprice.setPrice(skusBean.originPrice(), skusBean.plateName());
    } else {
      ll_oprice.setVisibility(View.GONE);
    }

    // discountStr() is read twice, once for the test and once for the text.
    if (!TextUtils.isEmpty(skusBean.discountStr())) {
      v_viewdiscount.setVisibility(View.VISIBLE);
      FontManager.setNumFont(tv_discount);
      tv_discount.setText(skusBean.discountStr());
    } else {
      v_viewdiscount.setVisibility(View.GONE);
    }
  }

  /**
   * Builds the same three cases and character offsets as couponTB: coupon with return, coupon
   * only, return only, or both views INVISIBLE. Here estimateReturnPoint is compared without a
   * null test.
   */
  private void coupon(TextView view, View iv_view_money, PDDGoods skusBean) {
    if (skusBean.coupon != null) {
      String str = NumFormatUtils.pointUP(2, skusBean.coupon.discount);
      SpannableString ss;
      if (skusBean.estimateReturnPoint > 0) {
        String estimatePoint = NumFormatUtils.pointUP(2, skusBean.estimateReturnPoint);
        // The same 6-character middle label as couponTB, so the str.length() + 6 offsets below
        // depend on that literal staying the same width.
        ss = new SpannableString(str + "元券 · 返" + estimatePoint + "元");
        ss.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_14)), 0, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//相隔字号大小
        ss.setSpan(new JTTypefaceSpan(UIUtils.getNUMTypeface()), 0, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//数字字体
        ss.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_13)), str.length(), str.length() + 6, Spanned.SPAN_INCLUSIVE_INCLUSIVE);//相隔字号大小
        ss.setSpan(new FakeBoldSpan(FontType.NOMAL), str.length(), str.length() + 6, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        ss.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_14)), str.length() + 6, ss.length() - 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);//相隔字号大小
        ss.setSpan(new JTTypefaceSpan(UIUtils.getNUMTypeface()), str.length() + 6, ss.length() - 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);//数字字体
        ss.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_13)), ss.length() - 1, ss.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);//相隔字号大小
        ss.setSpan(new FakeBoldSpan(FontType.NOMAL), ss.length() - 1, ss.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
      } else {
        // With no positive return, only the coupon amount and the 2-character suffix are built.
        ss = new SpannableString(str + "元券");
        ss.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_14)), 0, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//相隔字号大小
        ss.setSpan(new JTTypefaceSpan(UIUtils.getNUMTypeface()), 0, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//数字字体
        ss.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_13)), str.length(), ss.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);//相隔字号大小
        ss.setSpan(new FakeBoldSpan(FontType.NOMAL), str.length(), ss.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
      }

      ViewUtils.visibleStatus(iv_view_money, View.VISIBLE);
      ViewUtils.visibleStatus(view, View.VISIBLE);
      view.setText(ss);
    } else if (skusBean.estimateReturnPoint > 0) {
      // The return-only text is the 1-character prefix, the amount, and 1 trailing character, so
      // it is str.length() + 2 characters long.
      String str = NumFormatUtils.pointUP(2, skusBean.estimateReturnPoint);
      SpannableString ss = new SpannableString("返" + str + "元");
      ss.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_13)), 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);//相隔字号大小
      ss.setSpan(new FakeBoldSpan(FontType.NOMAL), 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
      ss.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_14)), 1, str.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//相隔字号大小
      ss.setSpan(new JTTypefaceSpan(UIUtils.getNUMTypeface()), 1, str.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//数字字体
      ss.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_13)), ss.length() - 1, ss.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);//相隔字号大小
      ss.setSpan(new FakeBoldSpan(FontType.NOMAL), ss.length() - 1, ss.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
      ViewUtils.visibleStatus(iv_view_money, View.VISIBLE);
      ViewUtils.visibleStatus(view, View.VISIBLE);
      view.setText(ss);
    } else {
      // Both views are hidden but keep their space, matching couponTB.
      ViewUtils.visibleStatus(iv_view_money, View.INVISIBLE);
      ViewUtils.visibleStatus(view, View.INVISIBLE);
    }
  }


}
