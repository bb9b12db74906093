/*
 * Binds a list of Zhm items to one of three row layouts: article, shaidan, or a default
 * priced-item card. The type-support object maps each item's type to a layout, and convert then
 * picks the matching binder by the holder's layout id. Each binder looks up its views, fills them
 * from the item, and clears images or text when data is missing. This matters because holders are
 * reused, and without the clearing a row could show the previous item's content.
 */
package com.jalvadex.app.mrjx.ui.main.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemTypeSupport;
import com.jalvadex.anychat.view.RoundFrameLayout;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.bean.enums.ArticleEnum;
import com.jalvadex.app.mrjx.bean.svo.TagKeyword;
import com.jalvadex.app.mrjx.bean.svo.Zhm;
import com.jalvadex.app.mrjx.ui.shaidan.adapter.ZhmShaidanImgsAdapter;
import com.jalvadex.app.mrjx.util.font.FontManager;
import com.jalvadex.app.mrjx.util.font.ZhmTitleImageSpan;
import com.jalvadex.app.mrjx.util.img.ImgUtils;
import com.jalvadex.app.mrjx.view.MarkView;
import com.jalvadex.app.mrjx.view.flow.FlowLayout;
import com.jalvadex.app.mrjx.view.font.MedTextView;
import com.jalvadex.app.mrjx.view.font.NPLinearLayout;
import com.jalvadex.app.mrjx.view.font.OPLinearLayout;
import com.jalvadex.commonutils.TimeUtil;
import com.jalvadex.commonutils.UIUtils;

import java.util.List;

public class ZhmAdapter extends MultiItemRecycleViewAdapter<Zhm> {

    /**
     * Holds two characters whose only job is to be covered by the article icon span; the span end
     * index of 2 in convertArticle depends on this length.
     */
    private static final String TEXT_SPACE = "占位";

    public ZhmAdapter(Context context, List<Zhm> datas) {
        super(context, datas, new MultiItemTypeSupport<Zhm>() {
            @Override
            public int getLayoutId(int viewType) {
                // Only the ARTICLE and SHAIDAN values get their own layouts; every other type
                // value, known or not, falls through to the priced-item card.
                if (viewType == ArticleEnum.ARTICLE.value()) {
                    return R.layout.item_zhm_article;
                }
                if (viewType == ArticleEnum.SHAIDAN.value()) {
                    return R.layout.item_zhm_shaidan;
                }
                return R.layout.item_zhm_zhm;
            }

            @Override
            public int getItemViewType(int position, Zhm zhm) {
                // A null item is reported as ARTICLE, so it reaches convertArticle, which returns
                // early on null; convertZHM, which reads fields without a null check, never sees
                // one.
                if (null != zhm) {
                    return zhm.type;
                }
                return ArticleEnum.ARTICLE.value();
            }
        });
    }

    @Override
    public void convert(ViewHolderHelper helper, Zhm item, int position) {
        // Dispatch uses the inflated layout rather than item.type, so a type value mapped to the
        // default layout still lands in convertZHM.
        final int layoutId = helper.getLayoutId();
        if (layoutId == R.layout.item_zhm_article) {
            convertArticle(helper, item, position);
        } else if (layoutId == R.layout.item_zhm_shaidan) {
            convertShaidan(helper, item, position);
        } else if (layoutId == R.layout.item_zhm_zhm) {
            convertZHM(helper, item, position);
        }
    }

    private void convertZHM(ViewHolderHelper helper, Zhm item, int position) {
        MarkView markView = helper.getView(R.id.mark);
        ImageView zhm_iv_img = helper.getView(R.id.iv_img);
        TextView zhm_tv_title = helper.getView(R.id.tv_title);
        FlowLayout zhm_ll_coupons = helper.getView(R.id.ll_coupons);
        NPLinearLayout zhm_ll_nprice = helper.getView(R.id.ll_nprice);
        OPLinearLayout zhm_ll_oprice = helper.getView(R.id.ll_oprice);
        TextView zhm_tv_discount = helper.getView(R.id.tv_discount);
        TextView zhm_tv_hint = helper.getView(R.id.tv_hint);
        // Items with a sku use the sku-based mark; otherwise the mark falls back to the plate
        // name.
        if (item.sku != null) {
            markView.init(item.sku);
        } else {
            markView.initTB(item.plateName());
        }
        zhm_tv_title.setText(item.title);
        if (!TextUtils.isEmpty(item.img())) {
            ImgUtils.setImg(zhm_iv_img, item.img());
        } else {
            // Clearing the drawable stops a reused row from keeping the previous item's picture.
            zhm_iv_img.setImageDrawable(null);
        }
        listTags(zhm_ll_coupons, item.keywordTag);//优惠券Tag
        zhm_ll_nprice.setPrice(item.payPrice());//现价
        // The original-price view is hidden entirely when there is none, so it takes no layout
        // space.
        if (item.hasOprice()) {
            zhm_ll_oprice.setVisibility(View.VISIBLE);
            zhm_ll_oprice.setPrice(item.originPrice(), false);//原价
        } else {
            zhm_ll_oprice.setVisibility(View.GONE);
        }

        // With commentCount 3 this shows the light time, " · 3" and the comment suffix; with 0 it
        // shows the time alone.
        if (item.commentCount > 0) {
            zhm_tv_hint.setText(TimeUtil.lightTime(item.publishDate) + " · " + item.commentCount + "评论");
        } else {
            zhm_tv_hint.setText(TimeUtil.lightTime(item.publishDate));
        }
    }

    private void listTags(FlowLayout ll_coupons, List<TagKeyword> keywordTag) {
        // Tags from the row's previous item are removed first, otherwise reused rows would pile up
        // tags.
        ll_coupons.removeAllViews();
        if (keywordTag != null && !keywordTag.isEmpty()) {
            // At most three tags are shown; a list of five renders only its first three.
            for (int i = 0; i < Math.min(keywordTag.size(), 3); i++) {
                // Because a root is passed, the returned view is the new FrameLayout with the tag
                // layout attached inside it, and that wrapper is what gets the params and is added
                // to the flow layout.
                View inflate = View.inflate(mContext, R.layout.item_zhm_tag, new FrameLayout(mContext));
                RoundFrameLayout tag_bg = inflate.findViewById(R.id.v_tag_bg);
                MedTextView tag_tv = inflate.findViewById(R.id.tv_zhm_tag);
                //设置margin；
                FrameLayout.LayoutParams pa = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                pa.gravity = Gravity.CENTER_VERTICAL;
                // Only tags after the first get the qb_px_4 left gap, so the first tag sits flush
                // at the start.
                if (i > 0) {
                    pa.leftMargin = UIUtils.getDimenPixel(R.dimen.qb_px_4);
                }
                tag_tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, UIUtils.getDimenPixel(R.dimen.qb_px_11));
                tag_tv.setTextColor(UIUtils.getColor(R.color.red));
                FontManager.mediumFont(tag_tv, keywordTag.get(i).name);

                tag_bg.getDelegate().setBackgroundColor(UIUtils.getColor(R.color.alpha_06_red));


                inflate.setLayoutParams(pa);
                ll_coupons.addView(inflate);
            }
        }
    }

    private void convertArticle(ViewHolderHelper helper, Zhm item, int position) {
        ImageView iv_bg = helper.getView(R.id.iv_bg);
        ImageView iv_avator = helper.getView(R.id.iv_avator);
        TextView tv_nick = helper.getView(R.id.tv_nick);
        TextView zhm_tv_title = helper.getView(R.id.tv_title);
        ImageView zhm_iv_img = helper.getView(R.id.iv_img);
        ImageView zhm_iv_user = helper.getView(R.id.iv_user);
        TextView zhm_tv_hint = helper.getView(R.id.tv_hint);
        TextView zhm_tv_desc = helper.getView(R.id.tv_desc);
        // The views are fetched before this check, so a null item leaves them showing whatever
        // they held before.
        if (item == null) return;
        SpannableStringBuilder pay = new SpannableStringBuilder(item.title);
        // The placeholder is put before the title and then replaced on screen by the artcle
        // drawable span over indices 0 to 2, giving an icon prefix.
        pay.insert(0, TEXT_SPACE);
        pay.setSpan(new ZhmTitleImageSpan(UIUtils.getContext(), R.drawable.artcle, 0, UIUtils.getDimenPixel(R.dimen.qb_px_6)), 0, 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        zhm_tv_title.setText(pay);
        if (null != item.user) {
            // Without a user, the avatar and nickname are cleared rather than left from a reused
            // row.
            ImgUtils.displayCircle(iv_avator, item.user.avatar);
            tv_nick.setText(item.user.nickname);
        } else {
            iv_avator.setImageDrawable(null);
            tv_nick.setText("");
        }
        if (!TextUtils.isEmpty(item.img())) {
            // The same image serves twice: blurred at radius 25 as the background, and sharp in
            // the foreground view.
            ImgUtils.loadBlurryRadius(iv_bg, 25.0F, item.img());
            ImgUtils.setImg(zhm_iv_img, item.img());
        } else {
            iv_bg.setImageDrawable(null);
            zhm_iv_img.setImageDrawable(null);
        }

        // Only the first comment is previewed; its avatar falls back to zhm_comm_null when the
        // comment has no user or the image load uses its fallback.
        if (null != item.comment && item.comment.size() > 0) {
            if (null != item.comment.get(0).user) {
                ImgUtils.load(item.comment.get(0).user.avatar, zhm_iv_user, R.drawable.zhm_comm_null);
            } else {
                zhm_iv_user.setImageResource(R.drawable.zhm_comm_null);
            }
            zhm_tv_hint.setText(item.comment.get(0).content);
        } else {
            zhm_iv_user.setImageResource(R.drawable.zhm_comm_null);
            // With no comments, a fixed prompt replaces the preview text.
            zhm_tv_hint.setText("快来抢沙发...");
        }
        if (item.commentCount > 0) {
            zhm_tv_desc.setText(TimeUtil.lightTime(item.publishDate) + " · " + item.commentCount + "评论");
        } else {
            zhm_tv_desc.setText(TimeUtil.lightTime(item.publishDate));
        }
    }

    private void convertShaidan(ViewHolderHelper helper, Zhm item, int position) {
        FrameLayout fl_content = helper.getView(R.id.fl_content);
        TextView tv_order_title = helper.getView(R.id.tv_order_title);
        TextView tv_order_desc = helper.getView(R.id.tv_order_desc);
        GridView rv_order_imgs = helper.getView(R.id.rv_order_imgs);

        if (item == null) return;

        FrameLayout.LayoutParams pa = (FrameLayout.LayoutParams) fl_content.getLayoutParams();
        // With fewer than four images the content box spans the full width with no left offset;
        // for example, three images give MATCH_PARENT and margin 0.
        if (item.imgSize() < 4) {
            pa.width = ViewGroup.LayoutParams.MATCH_PARENT;
            pa.leftMargin = 0;
        } else {
            // Each image beyond four narrows the box by one qb_px_98 step and shifts it right by
            // the same amount. With 6 images, width is qb_px_390 minus 2 steps and leftMargin is 2
            // steps. Above 8 images, the 8-image width and leftMargin are used.
            pa.width = Math.max(0, UIUtils.getDimenPixel(R.dimen.qb_px_390) - (Math.min(item.imgSize(), 8) - 4) * UIUtils.getDimenPixel(R.dimen.qb_px_98));
            pa.leftMargin = (Math.min(item.imgSize(), 8) - 4) * UIUtils.getDimenPixel(R.dimen.qb_px_98);
        }
        // Height is always one qb_px_98 step and the box is pinned bottom-right, so the left
        // margin and reduced width shrink it from the left.
        pa.height = UIUtils.getDimenPixel(R.dimen.qb_px_98);
        pa.gravity = Gravity.RIGHT | Gravity.BOTTOM;
        fl_content.setLayoutParams(pa);

        //title
        if (!TextUtils.isEmpty(item.title)) {
            // Titles longer than 55 characters are cut to the first 55; a 60-character title shows
            // characters 0 to 54 between the # marks.
            if (item.title.length() > 55) {
                tv_order_title.setText("#" + item.title.substring(0, 55) + "#");
            } else {
                tv_order_title.setText("#" + item.title + "#");
            }
        } else {
            tv_order_title.setText("");
        }
        // The description uses itemTotal, the item's own count, not the number of images shown.
        tv_order_desc.setText("共" + item.itemTotal + "人的购物经验");
        // A reused grid may still hold the previous item's adapter, so onDestory is called on it
        // before a new adapter replaces it.
        if (rv_order_imgs.getAdapter() != null) {
            ((ZhmShaidanImgsAdapter) rv_order_imgs.getAdapter()).onDestory();
        }
        ZhmShaidanImgsAdapter adapter = new ZhmShaidanImgsAdapter(UIUtils.getContext(), item.images);
        // With no media callback and the grid disabled, unpressed and unclickable, the thumbnails
        // do not react to taps.
        adapter.setIMediaOpenCallback(null);//不点击
        rv_order_imgs.setClickable(false);
        rv_order_imgs.setPressed(false);
        rv_order_imgs.setEnabled(false);
        rv_order_imgs.setAdapter(adapter);
    }

}
