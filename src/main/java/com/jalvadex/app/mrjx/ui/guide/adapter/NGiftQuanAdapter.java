/*
 * Binds a RecyclerView list of NewGiftCoupon items to one of three row layouts: a banner, a grid
 * of up to six coupon slots, or a single goods card. The anonymous MultiItemTypeSupport first
 * turns each item into a view type, then turns that type into a layout. Later, convert switches on
 * the layout the holder was built with and calls the matching bind method. Each view given a
 * listener here passes the view, the item and its bind-time position to the inherited
 * itemClickCallback.
 */
package com.jalvadex.app.mrjx.ui.guide.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemTypeSupport;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.bean.svo.NewGiftCoupon;
import com.jalvadex.app.mrjx.bean.vo.Coupons;
import com.jalvadex.app.mrjx.util.NumFormatUtils;
import com.jalvadex.app.mrjx.util.img.ImgUtils;
import com.jalvadex.app.mrjx.view.guide.NewGiftQuansTypeView;

import java.util.List;

public class NGiftQuanAdapter extends MultiItemRecycleViewAdapter<NewGiftCoupon> {


    public NGiftQuanAdapter(Context context, List<NewGiftCoupon> datas) {
        // Layouts are chosen in two steps, item to type and then type to layout, so both methods
        // must agree on the type numbers checked by NewGiftCoupon.
        super(context, datas, new MultiItemTypeSupport<NewGiftCoupon>() {
            @Override
            public int getLayoutId(int itemType) {
                // The banner test runs before the coupon-grid test. Any type that matches neither
                // falls through to the goods card layout.
                if(NewGiftCoupon.isBanner(itemType)){
                    return R.layout.item_newgift_quan_banner;
                }else if(NewGiftCoupon.isQuans(itemType)){
                    return R.layout.item_newgift_quan_quans;
                }
                return R.layout.item_newgift_quan_sku;
            }

            @Override
            public int getItemViewType(int position, NewGiftCoupon quan) {
                // A null item maps to type 3. Its layout then depends only on
                // NewGiftCoupon.isBanner and isQuans, and it ends at the goods card unless one of
                // them accepts 3.
                return quan == null ? 3 : quan.type;
            }
        });
    }

    @Override
    public void convert(ViewHolderHelper helper, final NewGiftCoupon coupon, final int position) {
        // Dispatch uses the holder's layout id rather than the item's type, so a layout not listed
        // here is left unbound.
        switch (helper.getLayoutId()) {
            case R.layout.item_newgift_quan_banner:
                convertBanner(helper, coupon, position);
                break;
            case R.layout.item_newgift_quan_quans:
                convertQuans(helper, coupon, position);
                break;
            case R.layout.item_newgift_quan_sku:
                convertSku(helper, coupon, position);
                break;
        }
    }

    /**
     * Only the click target is bound here. The coupon is not checked for null and is passed on as
     * it is.
     */
    private void convertBanner(ViewHolderHelper helper, NewGiftCoupon coupon, int position) {
        View ivBanner = helper.getView(R.id.iv_newgift_banner);
        setOnClickListener(ivBanner, coupon, position);
    }

    private void convertQuans(ViewHolderHelper helper, NewGiftCoupon coupon, int position) {
        if(coupon == null) return;
        NewGiftQuansTypeView v1 = helper.getView(R.id.v_quan_item1);
        NewGiftQuansTypeView v2 = helper.getView(R.id.v_quan_item2);
        NewGiftQuansTypeView v3 = helper.getView(R.id.v_quan_item3);
        NewGiftQuansTypeView v4 = helper.getView(R.id.v_quan_item4);
        NewGiftQuansTypeView v5 = helper.getView(R.id.v_quan_item5);
        NewGiftQuansTypeView v6 = helper.getView(R.id.v_quan_item6);
        // Only the first six entries are shown and any extra entries are ignored. Slots past the
        // list size are hidden and carry no click listener.
        clearSlots(v1, v2, v3, v4, v5, v6);
        // Clearing runs before this check, so a recycled holder bound to a null or empty list
        // shows no slots left from an earlier item. For example, four entries make v1 to v4
        // visible and clickable, while v5 and v6 stay invisible.
        if (coupon.quans == null || coupon.quans.isEmpty()) return;
        // Each step reads only the value of its own entry, but every listener receives the whole
        // coupon rather than the entry that was tapped.
        if(coupon.quans.size() >= 1) {
            v1.setValue(coupon.quans.get(0).getValue());
            v1.setVisibility(View.VISIBLE);
            setOnClickListener(v1, coupon, position);
        }
        if(coupon.quans.size() >= 2) {
            v2.setValue(coupon.quans.get(1).getValue());
            v2.setVisibility(View.VISIBLE);
            setOnClickListener(v2, coupon, position);
        }
        if(coupon.quans.size() >= 3) {
            v3.setValue(coupon.quans.get(2).getValue());
            v3.setVisibility(View.VISIBLE);
            setOnClickListener(v3, coupon, position);
        }
        if(coupon.quans.size() >= 4) {
            v4.setValue(coupon.quans.get(3).getValue());
            v4.setVisibility(View.VISIBLE);
            setOnClickListener(v4, coupon, position);
        }
        if(coupon.quans.size() >= 5) {
            v5.setValue(coupon.quans.get(4).getValue());
            v5.setVisibility(View.VISIBLE);
            setOnClickListener(v5, coupon, position);
        }
        if(coupon.quans.size() >= 6) {
            v6.setValue(coupon.quans.get(5).getValue());
            v6.setVisibility(View.VISIBLE);
            setOnClickListener(v6, coupon, position);
        }
    }

    /**
     * INVISIBLE is used rather than GONE, so hidden slots keep their space in the layout. Null
     * views from an id not found in the row are skipped.
     */
    private void clearSlots(View... slots) {
        for (View slot : slots) {
            if (slot == null) continue;
            slot.setOnClickListener(null);
            slot.setVisibility(View.INVISIBLE);
        }
    }

    private void convertSku(ViewHolderHelper helper, NewGiftCoupon coupon, int position){
        // Rows with a null item or null goods are left unbound. Otherwise the title and image come
        // straight from the goods.
        if (coupon == null || coupon.goods == null) return;
        View vSku = helper.getView(R.id.v_quan_sku);
        TextView tvTitle = helper.getView(R.id.tv_quan_title);
        ImageView ivImg = helper.getView(R.id.iv_quan_img);
        TextView tvCoupon = helper.getView(R.id.tv_quan_coupon);

        tvTitle.setText(coupon.goods.title);
        ImgUtils.setImg(ivImg, coupon.goods.shareImg());
        Coupons coupons = coupon.goods.coupon();
        // When goods.coupon() returns null the text is "0元". Otherwise the discount is formatted
        // by NumFormatUtils.pointUP with 2 as its first argument, and the 元 suffix is appended.
        tvCoupon.setText((coupons != null ? NumFormatUtils.pointUP(2, coupons.discount) : "0") + "元");
        setOnClickListener(vSku, coupon, position);
    }

    /**
     * The listener captures coupon and position when the row is bound, so if the list changes
     * without a rebind it reports the old values. A null view is ignored.
     */
    private void setOnClickListener(View view, final NewGiftCoupon coupon, final int position){
        if (view == null) return;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemClickCallback(view, coupon, position);
            }
        });
    }

}
