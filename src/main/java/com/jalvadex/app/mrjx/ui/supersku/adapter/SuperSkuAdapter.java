/*
 * Binds a list of goods to two row layouts in a RecyclerView. Items that report coupons get the
 * coupon layout, and all others, including null items, get the plain one. convert picks the fill
 * routine from the holder's layout id. Both routines fill the image, title, estimate, discount,
 * rating-or-sales text and two prices, and the coupon routine also fills the coupon label. The
 * image, title, estimate, discount and price helpers each read from one source per item, trying
 * getJdSku, then getTbSku, then getPddGoods, and use the first that is not null. When all three
 * are null, those helpers leave their views untouched.
 */
package com.jalvadex.app.mrjx.ui.supersku.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemTypeSupport;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.bean.svo.GoodsList;
import com.jalvadex.app.mrjx.util.img.ImgUtils;
import com.jalvadex.app.mrjx.util.view.ViewUtils;
import com.jalvadex.app.mrjx.view.font.NPLinearLayout;
import com.jalvadex.app.mrjx.view.font.OPLinearLayout;
import com.jalvadex.commonutils.UIUtils;

import java.util.List;

public class SuperSkuAdapter extends MultiItemRecycleViewAdapter<GoodsList> {

    /**
     * Platform label placed before the original price for getJdSku items; the other two sources
     * supply their own label through plateName().
     */
    private final String JDPLATE = "京东";

    /**
     * Parsed once per adapter from an ARGB hex string and passed to every original-price call in
     * oprice.
     */
    private final int TXT_COLOR = Color.parseColor("#FFFFCCCC");

    public SuperSkuAdapter(Context context, List<GoodsList> datas) {
        super(context, datas, new MultiItemTypeSupport<GoodsList>() {
            @Override
            public int getItemViewType(int i, GoodsList o) {
                // View type 3 is the default, so a null item or an item without coupons gets the
                // plain layout; only hasCoupons() returning true gives type 2.
                int layoutId = 3;
                if (o != null) {
                    if (o.hasCoupons()) {
                        layoutId = 2;
                    }
                }
                return layoutId;
            }

            @Override
            public int getLayoutId(int i) {
                // Any type other than 2 falls through to the plain layout, which covers both
                // values getItemViewType can return.
                switch (i) {
                    case 2:
                        return R.layout.item_supersku_coupon;
                    default:
                    case 3:
                        return R.layout.item_supersku_nocoupon;
                }
            }
        });
    }


    @Override
    public void convert(ViewHolderHelper holder, GoodsList goods, int position) {
        // Dispatching on the layout id rather than the view type keeps this in step with
        // getLayoutId; a layout id matching neither case binds nothing.
        switch (holder.getLayoutId()) {
            case R.layout.item_supersku_coupon:
                convertCoupon(holder, goods, position);
                break;
            case R.layout.item_supersku_nocoupon:
                convertNoConvertCoupon(holder, goods, position);
                break;
            default:
                break;
        }
    }

    /**
     * Fills the plain row. It calls the same helpers, in the same order, as convertCoupon except
     * for coupon, so any change to a shared field has to be made in both routines.
     */
    private void convertNoConvertCoupon(ViewHolderHelper holder, GoodsList goods, int position) {
        // img
        ImageView iv_supersku_img = holder.getView(R.id.iv_supersku_img);
        // 简介
        TextView tv_supersku_title = holder.getView(R.id.tv_supersku_title);
        // 预估赚
        View v_supersku_estimate = holder.getView(R.id.v_supersku_estimate);
        TextView tv_supersku_estimate = holder.getView(R.id.tv_supersku_estimate);
        // 折扣
        View v_supersku_discount = holder.getView(R.id.v_supersku_discount);
        TextView tv_supersku_discount = holder.getView(R.id.tv_supersku_discount);
        // 好评
        TextView tv_supersku_percent = holder.getView(R.id.tv_supersku_percent);
        // 价格 [今券后价]
        NPLinearLayout llNPrice = holder.getView(R.id.ll_nprice);
        // 升级价格 [原价]
        OPLinearLayout llOPrice = holder.getView(R.id.ll_oprice);

        // UI
        // 图片
        imgUI(iv_supersku_img, goods);
        // 简介
        titleUI(tv_supersku_title, goods);
        // 预估赚
        estimateUI(v_supersku_estimate, tv_supersku_estimate, goods);
        // 折扣
        discountUI(v_supersku_discount, tv_supersku_discount, goods);
        // 好评
        goodCommentOrSoldCount(tv_supersku_percent, goods);
        // 价格 [今日券后]
        nprice(llNPrice, goods);
        // 升级价格 [原价]
        oprice(llOPrice, goods);
    }

    /**
     * Same steps as the plain row, followed by the coupon label in tv_quan, which is looked up
     * only for the coupon layout.
     */
    private void convertCoupon(ViewHolderHelper holder, GoodsList goods, int position) {
        // img
        ImageView iv_supersku_img = holder.getView(R.id.iv_supersku_img);
        // 简介
        TextView tv_supersku_title = holder.getView(R.id.tv_supersku_title);
        // 预估赚
        View v_supersku_estimate = holder.getView(R.id.v_supersku_estimate);
        TextView tv_supersku_estimate = holder.getView(R.id.tv_supersku_estimate);
        // 折扣
        View v_supersku_discount = holder.getView(R.id.v_supersku_discount);
        TextView tv_supersku_discount = holder.getView(R.id.tv_supersku_discount);
        // 好评
        TextView tv_supersku_percent = holder.getView(R.id.tv_supersku_percent);
        // 价格 [今券后价]
        NPLinearLayout llNPrice = holder.getView(R.id.ll_nprice);
        // 升级价格 [原价]
        OPLinearLayout llOPrice = holder.getView(R.id.ll_oprice);
        // 优惠券
        TextView tv_quan = holder.getView(R.id.tv_quan);

        // UI
        // 图片
        imgUI(iv_supersku_img, goods);
        // 简介
        titleUI(tv_supersku_title, goods);
        // 预估赚
        estimateUI(v_supersku_estimate, tv_supersku_estimate, goods);
        // 折扣
        discountUI(v_supersku_discount, tv_supersku_discount, goods);
        // 好评
        goodCommentOrSoldCount(tv_supersku_percent, goods);
        // 价格 [今日券后]
        nprice(llNPrice, goods);
        // 升级价格 [原价]
        oprice(llOPrice, goods);
        // 优惠券
        coupon(tv_quan, goods);
    }

    // 好评||销量
    private void goodCommentOrSoldCount(TextView tv_supersku_percent, GoodsList goods) {
        // 显示
        if (!TextUtils.isEmpty(goods.goodPercentOrSoldCountStr())) {
            // An empty string clears the view's current text.
            tv_supersku_percent.setText(goods.goodPercentOrSoldCountStr());
        } else {
            tv_supersku_percent.setText("");
        }
    }

    // UI
    // 图片
    private void imgUI(ImageView iv_supersku_img, GoodsList goods) {
        // Picks the first non-null source in the order getJdSku, getTbSku, getPddGoods; the
        // getJdSku branch loads shareImg() while the other two load img().
        if (goods.getJdSku() != null) {
            ImgUtils.setImg(iv_supersku_img, goods.getJdSku().shareImg());
        } else {
            if (goods.getTbSku() != null) {
                ImgUtils.setImg(iv_supersku_img, goods.getTbSku().img());
            } else {
                if (goods.getPddGoods() != null) {
                    ImgUtils.setImg(iv_supersku_img, goods.getPddGoods().img());
                }
            }
        }
    }

    // 简介
    private void titleUI(TextView tv_supersku_title, GoodsList goods) {
        if (goods.getJdSku() != null) {
            // An empty title leaves the view's previous text in place, because no branch here
            // clears it.
            if (!TextUtils.isEmpty(goods.getJdSku().title())) tv_supersku_title.setText(goods.getJdSku().title());
        } else {
            if (goods.getTbSku() != null) {
                if (!TextUtils.isEmpty(goods.getTbSku().title)) tv_supersku_title.setText(goods.getTbSku().title);
            } else {
                if (goods.getPddGoods() != null) {
                    if (!TextUtils.isEmpty(goods.getPddGoods().title())) tv_supersku_title.setText(goods.getPddGoods().title());
                }
            }
        }
    }

    // 预估赚
    private void estimateUI(View v_supersku_estimate, TextView tv_supersku_estimate, GoodsList goods) {
        // Each source supplies its own point value, from a field or a method, but the displayed
        // text always comes from goods.estimatePointStr(); the point only decides visibility
        // inside pointUI.
        if (goods.getJdSku() != null) {
            pointUI(v_supersku_estimate, tv_supersku_estimate, goods.getJdSku().estimatePoint, goods.estimatePointStr());
        } else {
            if (goods.getTbSku() != null) {
                pointUI(v_supersku_estimate, tv_supersku_estimate, goods.getTbSku().estimateReturnPoint(), goods.estimatePointStr());
            } else {
                if (goods.getPddGoods() != null) {
                    pointUI(v_supersku_estimate, tv_supersku_estimate, goods.getPddGoods().estimateReturnPoint, goods.estimatePointStr());
                }
            }
        }
    }

    // 折扣
    private void discountUI(View v_supersku_discount, TextView tv_supersku_discount, GoodsList goods) {
        if (goods.getJdSku() != null) {
            // Shows the discount block with the value plus the 折 suffix; for example, discountStr
            // "8.5" becomes "8.5折". An empty value hides the whole block with GONE instead of
            // clearing the text.
            if (!TextUtils.isEmpty(goods.getJdSku().discountStr)) {
                ViewUtils.visibleStatus(v_supersku_discount, View.VISIBLE);
                tv_supersku_discount.setText(goods.getJdSku().discountStr + "折");
            } else {
                ViewUtils.visibleStatus(v_supersku_discount, View.GONE);
            }
        } else {
            if (goods.getTbSku() != null) {
                if (!TextUtils.isEmpty(goods.getTbSku().discountStr)) {
                    ViewUtils.visibleStatus(v_supersku_discount, View.VISIBLE);
                    tv_supersku_discount.setText(goods.getTbSku().discountStr + "折");
                } else {
                    ViewUtils.visibleStatus(v_supersku_discount, View.GONE);
                }
            } else {
                if (goods.getPddGoods() != null) {
                    // For getPddGoods the discount comes from a method rather than a field; the
                    // show and hide rules match the other two branches.
                    if (!TextUtils.isEmpty(goods.getPddGoods().discountStr())) {
                        ViewUtils.visibleStatus(v_supersku_discount, View.VISIBLE);
                        tv_supersku_discount.setText(goods.getPddGoods().discountStr() + "折");
                    } else {
                        ViewUtils.visibleStatus(v_supersku_discount, View.GONE);
                    }
                }
            }
        }
    }

    /**
     * The estimate block is visible only when both checks pass. A point of 1.5 with non-empty text
     * shows it, while a point of 0 or an empty string hides the block with GONE, whatever the text
     * view still holds.
     */
    private void pointUI(View v_supersku_estimate, TextView tv_supersku_estimate, float pointReturn, String estimatePointStr) {
        // 预估赚
        if (pointReturn > 0 && !TextUtils.isEmpty(estimatePointStr)) {
            ViewUtils.visibleStatus(v_supersku_estimate, View.VISIBLE);
            tv_supersku_estimate.setText(estimatePointStr);
        } else {
            ViewUtils.visibleStatus(v_supersku_estimate, View.GONE);
        }
    }

    // 现价
    private void nprice(NPLinearLayout llNPrice, GoodsList goods) {
        if (goods.getJdSku() != null) {
            // All three branches pass white and the same two size arguments, 20 and 13; only the
            // source of the price differs.
            llNPrice.setPrice(UIUtils.getColor(R.color.white),
                    goods.getJdSku().price, 20, 13);
        } else {
            if (goods.getTbSku() != null) {
                llNPrice.setPrice(UIUtils.getColor(R.color.white),
                        goods.getTbSku().price, 20, 13);
            } else {
                if (goods.getPddGoods() != null) {
                    llNPrice.setPrice(UIUtils.getColor(R.color.white),
                            goods.getPddGoods().price(), 20, 13);
                }
            }
        }
    }

    // 原价
    private void oprice(OPLinearLayout llOPrice, GoodsList goods) {
        if (goods.getJdSku() != null) {
            // The getJdSku and getTbSku branches pass true as the third argument, while
            // getPddGoods passes false; all three use TXT_COLOR.
            llOPrice.setTBPrice(JDPLATE, goods.getJdSku().originPrice, true, TXT_COLOR);
        } else {
            if (goods.getTbSku() != null) {
                llOPrice.setTBPrice(goods.getTbSku().plateName(), goods.getTbSku().originPrice, true, TXT_COLOR);
            } else {
                if (goods.getPddGoods() != null) {
                    llOPrice.setTBPrice(goods.getPddGoods().plateName(), goods.getPddGoods().originPrice(), false, TXT_COLOR);
                }
            }
        }
    }

    private void coupon(TextView tv_quan, GoodsList goods) {
        // 优惠券
        if (!TextUtils.isEmpty(goods.discount())) tv_quan.setText(goods.discount());
    }

}
