/*
 * Binds a mixed list of Zhm items to one of three row layouts (deal, article, or photo-set),
 * choosing the layout from each item's type field. The MultiItemTypeSupport passed to the
 * superclass maps an item to a view type and the type to a layout. convert then dispatches on the
 * layout id held by the view holder to one of three binders. Because rows are recycled, each
 * binder resets every view it owns, clearing images, hiding price rows and removing tag or image
 * children, so nothing from an earlier item stays visible.
 */
package com.jalvadex.app.mrjx.ui.main.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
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
import com.aspsine.irecyclerview.universaladapter.loadmore.MultiItemLMRVAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemTypeSupport;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.bean.enums.ArticleEnum;
import com.jalvadex.app.mrjx.bean.svo.TagKeyword;
import com.jalvadex.app.mrjx.bean.svo.Zhm;
import com.jalvadex.app.mrjx.ui.shaidan.adapter.ZhmShaidanImgsAdapter;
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

public class ZhmListAdapter extends MultiItemLMRVAdapter<Zhm> {


    public ZhmListAdapter(Context context, List<Zhm> data) {
        super(context, data, new MultiItemTypeSupport<Zhm>() {
            @Override
            public int getLayoutId(int itemType) {
                // Only the ARTICLE and SHAIDAN values get dedicated layouts; any other type value,
                // known or not, falls through to the deal layout item_zhm_zhm.
                if (itemType == ArticleEnum.ARTICLE.value()) {
                    return R.layout.item_zhm_article;
                }

                if (itemType == ArticleEnum.SHAIDAN.value()) {
                    return R.layout.item_zhm_shaidan;
                }
                return R.layout.item_zhm_zhm;
            }

            @Override
            public int getItemViewType(int postion, Zhm zhm) {
                // A null item is treated as ARTICLE, so it is given the article layout, whose
                // binder returns early on null data.
                return zhm != null ? zhm.type : ArticleEnum.ARTICLE.value();
            }
        });
    }

    @Override
    public void convert(ViewHolderHelper helper, Zhm data, int position) {
        // Switching on the layout id rather than the item type keeps binding consistent with the
        // layout that getLayoutId actually inflated; unknown ids bind nothing.
        switch (helper.getLayoutId()) {
            default:
                break;
            case R.layout.item_zhm_zhm:
                convertZHM(helper, data, position);
                break;
            case R.layout.item_zhm_article:
                convertArticle(helper, data, position);
                break;
            case R.layout.item_zhm_shaidan:
                convertShaidan(helper, data, position);
                break;
        }

    }

    private void convertZHM(ViewHolderHelper helper, Zhm data, int position) {
        final MarkView markView = helper.getView(R.id.mark);
        ImageView ivImg = helper.getView(R.id.iv_img);
        TextView tvTitle = helper.getView(R.id.tv_title);
        FlowLayout llCoupons = helper.getView(R.id.ll_coupons);
        NPLinearLayout llNprice = helper.getView(R.id.ll_nprice);
        OPLinearLayout llOprice = helper.getView(R.id.ll_oprice);
        TextView tvDiscount = helper.getView(R.id.tv_discount);
        TextView tvHint = helper.getView(R.id.tv_hint);
        // An item with a sku initialises the mark from it; otherwise the mark is built from the
        // plate name alone.
        if (data.sku != null) {
            markView.init(data.sku);
        } else {
            markView.initTB(data.plateName());
        }
        tvTitle.setText(data.title);
        // The image is cleared when empty so a recycled row does not keep showing the previous
        // item's picture.
        if (!TextUtils.isEmpty(data.img())) {
            ImgUtils.setImg(ivImg, data.img());
        } else {
            ivImg.setImageDrawable(null);
        }
        listTags(llCoupons, data.keywordTag);
        llNprice.setPrice(data.payPrice());
        // The original-price row is shown only when hasOprice() is true and is hidden otherwise,
        // so it never lingers from a recycled row.
        if (data.hasOprice()) {
            llOprice.setVisibility(View.VISIBLE);
            llOprice.setPrice(data.originPrice(), false);
        } else {
            llOprice.setVisibility(View.GONE);
        }
        tvDiscount.setText(data.propertyText());
        // With a positive comment count the hint reads as the relative time, a separator, and the
        // count plus a suffix; a count of zero or less shows the time only.
        if (data.commentCount > 0) {
            tvHint.setText(TimeUtil.lightTime(data.publishDate) + " · " + data.commentCount + "评论");
        } else {
            tvHint.setText(TimeUtil.lightTime(data.publishDate));
        }
    }


    private void listTags(FlowLayout llCoupons, List<TagKeyword> tags) {
        // Old tag views are removed before the null or empty check, so a row recycled from an item
        // with tags ends up empty when the new item has none.
        llCoupons.removeAllViews();
        if (tags == null || tags.isEmpty()) {
            return;
        }

        // At most the first three tags are shown; extra tags are dropped.
        for (int i = 0; i < Math.min(tags.size(), 3); i++) {
            // With a non-null root, View.inflate attaches the layout to that new FrameLayout and
            // returns it, so childView is this wrapper, and the layout params below are applied to
            // it.
            View childView = View.inflate(mContext, R.layout.item_zhm_tag, new FrameLayout(mContext));
            MedTextView tvTag = childView.findViewById(R.id.tv_zhm_tag);

            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.CENTER_VERTICAL;
            // Only tags after the first get a left margin, giving a gap between tags and none
            // before the first.
            if (i > 0) {
                layoutParams.leftMargin = UIUtils.getDimenPixel(R.dimen.qb_px_4);
            }
            tvTag.setTextSize(TypedValue.COMPLEX_UNIT_PX, UIUtils.getDimenPixel(R.dimen.qb_px_11));
            tvTag.setTextColor(UIUtils.getColor(R.color.red));
            tvTag.setText(tags.get(i).name);
            childView.setLayoutParams(layoutParams);
            llCoupons.addView(childView);
        }
    }


    /**
     * Two-character text that is inserted ahead of the article title and then covered by an image
     * span.
     */
    private static final String TEXT_SPACE = "占位";

    private void convertArticle(ViewHolderHelper helper, Zhm data, int position) {
        ImageView ivBg = helper.getView(R.id.iv_bg);
        ImageView ivAvator = helper.getView(R.id.iv_avator);
        TextView tvNickname = helper.getView(R.id.tv_nick);
        TextView tvTitle = helper.getView(R.id.tv_title);
        ImageView ivImg = helper.getView(R.id.iv_img);
        ImageView ivUser = helper.getView(R.id.iv_user);
        TextView tvHint = helper.getView(R.id.tv_hint);
        TextView tvDesc = helper.getView(R.id.tv_desc);

        // The views are looked up before this null check, so a null item leaves every view as the
        // recycled row had it.
        if (data == null) return;
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(data.title);
        // The span covers indices 0 to 2, exactly the prefix inserted here, so the icon replaces
        // that text and the real title begins right after it.
        spannableStringBuilder.insert(0, TEXT_SPACE);
        spannableStringBuilder.setSpan(new ZhmTitleImageSpan(UIUtils.getContext(), R.drawable.artcle, 0, UIUtils.getDimenPixel(R.dimen.qb_px_6)), 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvTitle.setText(spannableStringBuilder);

        // Without a user, the avatar and nickname are cleared.
        if (data.user != null) {
            ImgUtils.displayCircle(ivAvator, data.user.avatar);
            tvNickname.setText(data.user.nickname);
        } else {
            ivAvator.setImageDrawable(null);
            tvNickname.setText("");
        }

        if (!TextUtils.isEmpty(data.img())) {
            // The same image drives a blurred background (radius 25) and the sharp foreground, and
            // both are cleared together when there is no image.
            ImgUtils.loadBlurryRadius(ivBg, 25F, data.img());
            ImgUtils.setImg(ivImg, data.img());
        } else {
            ivBg.setImageDrawable(null);
            ivImg.setImageDrawable(null);
        }

        // Only the first comment is previewed: its author's avatar, with zhm_comm_null as the
        // fallback, and its content. With no comments the placeholder icon and a fixed prompt are
        // shown.
        if (data.comment != null && data.comment.size() > 0) {
            if (data.comment.get(0).user != null) {
                ImgUtils.load(data.comment.get(0).user.avatar, ivUser, R.drawable.zhm_comm_null);
            } else {
                ivUser.setImageResource(R.drawable.zhm_comm_null);
            }
            tvHint.setText(data.comment.get(0).content);
        } else {
            ivUser.setImageResource(R.drawable.zhm_comm_null);
            tvHint.setText("快来抢沙发...");
        }
        if (data.commentCount > 0) {
            tvDesc.setText(TimeUtil.lightTime(data.publishDate) + " · " + data.commentCount + "评论");
        } else {
            tvDesc.setText(TimeUtil.lightTime(data.publishDate));
        }
    }


    private void convertShaidan(ViewHolderHelper helper, Zhm data, int position) {
        FrameLayout flContent = helper.getView(R.id.fl_content);
        TextView tvOrderTitle = helper.getView(R.id.tv_order_title);
        TextView tvOrderDesc = helper.getView(R.id.tv_order_desc);
        GridView gvOrderImgs = helper.getView(R.id.rv_order_imgs);

        // A null item or a null image list returns before any view is changed.
        if (null == data || data.images == null) return;

        FrameLayout.LayoutParams layoutParam = (FrameLayout.LayoutParams) flContent.getLayoutParams();

        // Width by image count: under 4 is full width. From 4 to 8 it is qb_px_390 less one
        // qb_px_98 per image past 4, e.g. 6 images gives 390 − 2×98 = 194, never below 0. Above 8
        // the 8-image width is used.
        if (data.images.size() < 4) {
            layoutParam.width = ViewGroup.LayoutParams.MATCH_PARENT;
        } else {
            layoutParam.width = Math.max(0, UIUtils.getDimenPixel(R.dimen.qb_px_390) - (Math.min(data.images.size(), 8) - 4) * UIUtils.getDimenPixel(R.dimen.qb_px_98));
        }

        // The left margin uses imgSize() and grows by one qb_px_98 for each image past 4, capped
        // at 8. For example, 6 gives 2×98, while counts of 4 or fewer give 0.
        layoutParam.leftMargin = Math.max(0, Math.min(data.imgSize(), 8) - 4) * UIUtils.getDimenPixel(R.dimen.qb_px_98);
        // The content height is fixed at one image cell (qb_px_98) and anchored to the
        // bottom-right of its parent.
        layoutParam.height = UIUtils.getDimenPixel(R.dimen.qb_px_98);
        layoutParam.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        flContent.setLayoutParams(layoutParam);
        tvOrderTitle.setText("#" + data.title + "#");
        tvOrderDesc.setText("共" + data.itemTotal + "人的购物经验");
        // A recycled grid still holds the previous row's adapter, so onDestory is called on it
        // before it is replaced.
        if (gvOrderImgs.getAdapter() != null) {
            ((ZhmShaidanImgsAdapter) gvOrderImgs.getAdapter()).onDestory();
        }
        ZhmShaidanImgsAdapter shaidanImgsAdapter = new ZhmShaidanImgsAdapter(UIUtils.getContext(), data.images);
        // No media-open callback is set and the grid is made non-clickable and disabled, so the
        // images do not react to taps on their own.
        shaidanImgsAdapter.setIMediaOpenCallback(null);
        gvOrderImgs.setClickable(false);
        gvOrderImgs.setPressed(false);
        gvOrderImgs.setEnabled(false);
        gvOrderImgs.setAdapter(shaidanImgsAdapter);
    }


}
