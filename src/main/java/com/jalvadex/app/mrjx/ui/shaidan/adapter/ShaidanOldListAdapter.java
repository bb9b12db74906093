/*
 * Binds each review row of a RecyclerView list from a ShaidanList: reviewer avatar and nickname,
 * review text, a relative publish date, a grid of review photos, and a product card whose title
 * and price line are styled with spans. All rows share one layout and one view type. convert hands
 * non-null rows to convertComment, which fills the views and passes photos to initImgs and the
 * card text to title and desc. The media-open callback set on this adapter is given to each
 * photo-grid adapter built during binding, so it must be set before rows bind; onDestory drops it.
 */
package com.jalvadex.app.mrjx.ui.shaidan.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemTypeSupport;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.bean.enums.FontType;
import com.jalvadex.app.mrjx.bean.svo.ShaidanList;
import com.jalvadex.app.mrjx.callback.img.IMediaOpenCallback;
import com.jalvadex.app.mrjx.ui.mime.adapter.ShaidanListImgsAdapter;
import com.jalvadex.app.mrjx.util.ImgLoadUtil;
import com.jalvadex.app.mrjx.util.font.FakeBoldSpan;
import com.jalvadex.app.mrjx.util.view.ViewUtils;
import com.jalvadex.commonutils.ImageLoaderUtils;
import com.jalvadex.commonutils.TimeUtil;
import com.jalvadex.commonutils.UIUtils;

import java.util.List;

/**
 * 使用HolderHelper
 */

public class ShaidanOldListAdapter extends MultiItemRecycleViewAdapter<ShaidanList> {

    /**
     * Passed to every photo-grid adapter created in initImgs; null after onDestory, so grids built
     * after that get no callback.
     */
    private IMediaOpenCallback mIMediaOpenCallback;

    public void setIMediaOpenCallback(IMediaOpenCallback IMediaOpenCallback) {
        mIMediaOpenCallback = IMediaOpenCallback;
    }

    public ShaidanOldListAdapter(Context context, List<ShaidanList> datas) {
        // Every item maps to view type 0 and the single item_shaidan_list layout, so each holder
        // is inflated from that layout.
        super(context, datas, new MultiItemTypeSupport<ShaidanList>() {
            @Override
            public int getLayoutId(int viewType) {
                // 所有的都相同
                return R.layout.item_shaidan_list;
            }

            @Override
            public int getItemViewType(int postion, ShaidanList cell) {
                // 所有的都相同
                return 0;
            }
        });
    }

    @Override
    public void convert(ViewHolderHelper helper, ShaidanList cell, int position) {
        if (helper.getLayoutId() == R.layout.item_shaidan_list) {
            if (cell != null) {
                convertComment(helper, cell, position);
            }
        }
    }

    private void convertComment(final ViewHolderHelper helper, final ShaidanList order, final int position) {
        final ImageView iv_order_avator = (ImageView) helper.getView(R.id.iv_order_avator);
        final TextView tv_order_nick = (TextView) helper.getView(R.id.tv_order_nick);
        final TextView tv_order_title = (TextView) helper.getView(R.id.tv_order_title);
        final TextView tv_order_date = (TextView) helper.getView(R.id.tv_order_date);
        final GridView rv_order_imgs = (GridView) helper.getView(R.id.rv_order_imgs);
        final CardView cv_order_sku = (CardView) helper.getView(R.id.cv_order_sku);
        final ImageView iv_order_sku_img = (ImageView) helper.getView(R.id.iv_order_sku_img);
        final TextView tv_order_sku_title = (TextView) helper.getView(R.id.tv_order_sku_title);
        final TextView tv_order_sku_desc = (TextView) helper.getView(R.id.tv_order_sku_desc);
        if (order == null) {
            return;
        }
        // Avatar, nickname, review text, date, photos, card title and card image are filled only
        // when the row has a comment; the price line below is set either way.
        if (order.comment != null) {
            if (order.comment.user != null) {
                ImageLoaderUtils.displayCircle(iv_order_avator, order.comment.user.avatar);
                tv_order_nick.setText(order.comment.user.nickname);
            }
            tv_order_title.setText(order.comment.content);
            // A null or empty creation date hides the date view instead of showing the suffix
            // alone.
            if (!TextUtils.isEmpty(order.comment.createDate)) {
                ViewUtils.visibleStatus(tv_order_date, View.VISIBLE);
                tv_order_date.setText(TimeUtil.chineseDate(order.comment.createDate) + "发布");
            } else {
                ViewUtils.visibleStatus(tv_order_date, View.GONE);
            }
            initImgs(rv_order_imgs, order.comment.images, position);
            title(tv_order_sku_title, order);
            ImgLoadUtil.load(iv_order_sku_img, order.img());
        }
        desc(tv_order_sku_desc, order);
        // Registered again on every bind so the click reports this binding's row and position, not
        // those of the row the recycled view last showed.
        cv_order_sku.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickCallback(cv_order_sku, order, position);
            }
        });
    }

    /**
     * The prefix length plateName().length() + 3 covers the two brackets and the trailing space:
     * for plate name "AB" the text is "[AB] " plus the title, with chars 0-5 in medium weight and
     * the rest normal.
     */
    private void title(TextView tv_title, ShaidanList cell) {
        SpannableString spannableString = new SpannableString("[" + cell.plateName() + "] " + cell.title());
        spannableString.setSpan(new FakeBoldSpan(FontType.MEDIUM), 0, cell.plateName().length() + 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new FakeBoldSpan(FontType.NOMAL), cell.plateName().length() + 3, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tv_title.setText(spannableString);
    }

    /**
     * The label "[价格] " is five characters, so the fixed offset 5 is where the price begins; price
     * digits are drawn at the 15px dimension and the surrounding text at 13px.
     */
    private void desc(TextView tv_desc, ShaidanList cell) {
        // Every span offset below depends on the length of this string form of the price.
        String oprice = String.valueOf(cell.oprice());
        SpannableString spannableString;
        if (TextUtils.isEmpty(cell.saveMoney())) {
            spannableString = new SpannableString("[价格] " + oprice + "元 ");
            spannableString.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_13)), 0, 5, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new FakeBoldSpan(FontType.MEDIUM), 0, 5, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            spannableString.setSpan(new FakeBoldSpan(FontType.NOMAL), 5, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_15)), 5, oprice.length() + 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_13)), oprice.length() + 5, spannableString.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        } else {
            // The fixed text between the price and the savings amount is eight characters, hence
            // the +13 offsets (5 for the label plus 8). With price "99" and savings "12": label
            // 0-5, price 5-7 at 15px, fixed text 7-15 at 13px, savings 15-17 at 15px, final
            // character 17-18 at 13px.
            spannableString = new SpannableString("[价格] " + oprice + "元 使用京淘节省" + cell.saveMoney() + "元");
            spannableString.setSpan(new FakeBoldSpan(FontType.MEDIUM), 0, 5, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new FakeBoldSpan(FontType.NOMAL), 5, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_13)), 0, 5, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_15)), 5, oprice.length() + 5, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_13)), oprice.length() + 5, oprice.length() + 13, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_15)), oprice.length() + 13, oprice.length() + 13 + cell.saveMoney().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_13)), oprice.length() + 13 + cell.saveMoney().length(), spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        tv_desc.setText(spannableString);
    }


    /**
     * Builds a fresh ShaidanListImgsAdapter on each bind that has photos, first calling onDestory
     * on the grid's previous adapter. That adapter is cast to the same type, which holds because
     * only this method sets it. When the list is null or empty, the grid is left as it was.
     */
    private void initImgs(GridView rv_category, List<String> imgs, int position) {
        if (imgs != null && !imgs.isEmpty()) {
            if (rv_category.getAdapter() != null) {
                ((ShaidanListImgsAdapter) rv_category.getAdapter()).onDestory();
            }
            ShaidanListImgsAdapter adapter = new ShaidanListImgsAdapter(UIUtils.getContext(), imgs);
            adapter.setIMediaOpenCallback(mIMediaOpenCallback);
            rv_category.setAdapter(adapter);
        }
    }

    /**
     * Runs the base cleanup first, then drops the callback so later photo grids are not handed it.
     */
    @Override
    public void onDestory() {
        super.onDestory();
        mIMediaOpenCallback = null;
    }

}
