/*
 * Binds Zhm items to recycler rows in two forms, chosen by each item's own type field. Items whose
 * type equals ArticleEnum.ARTICLE use the article layout, and every other type uses the
 * product-post layout. convert dispatches on the holder's layout id. convertZHM fills a product
 * card with mark, image, up to three keyword tags, prices, property text and a time/comment hint.
 * convertArticle fills a card with an icon-prefixed title, author, blurred background, first
 * comment and a "more" button whose clicks go to itemClickCallback.
 */
package com.jalvadex.app.mrjx.ui.mime.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemTypeSupport;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.bean.enums.ArticleEnum;
import com.jalvadex.app.mrjx.bean.svo.TagKeyword;
import com.jalvadex.app.mrjx.bean.svo.Zhm;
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

public class EditZhmAdapter extends MultiItemRecycleViewAdapter<Zhm> {

    public EditZhmAdapter(Context context, List<Zhm> datas) {
        super(context, datas, new MultiItemTypeSupport<Zhm>() {
            @Override
            public int getItemViewType(int position, Zhm article) {
                // A null item is given the ARTICLE type and so the article layout.
                if (article != null) {
                    return article.type;
                }
                return ArticleEnum.ARTICLE.value();
            }

            @Override
            public int getLayoutId(int itemType) {
                // Only the ARTICLE value selects the article layout, and any other type value,
                // known or not, gets the product-post layout.
                if (itemType == ArticleEnum.ARTICLE.value()) {
                    return R.layout.item_zhm_article;
                }
                return R.layout.item_zhm_zhm;
            }
        });
    }

    @Override
    public void convert(ViewHolderHelper holder, Zhm article, int position) {
        int i = holder.getLayoutId();
        switch (i) {
            case R.layout.item_zhm_article:
                convertArticle(holder, article, position);
                break;
            case R.layout.item_zhm_zhm:
                convertZHM(holder, article, position);
                break;
        }
    }

    private void convertZHM(ViewHolderHelper holder, Zhm article, final int position) {
        MarkView mark = holder.getView(R.id.mark);
        ImageView iv_img = holder.getView(R.id.iv_img);
        TextView tv_title = holder.getView(R.id.tv_title);
        FlowLayout ll_coupons = holder.getView(R.id.ll_coupons);
        NPLinearLayout ll_nprice = holder.getView(R.id.ll_nprice);
        OPLinearLayout ll_oprice = holder.getView(R.id.ll_oprice);
        TextView tv_discount = holder.getView(R.id.tv_discount);
        TextView tv_hint = holder.getView(R.id.tv_hint);
        //标签
        if (article.sku != null) {
            // With a sku the mark is built from it; otherwise initTB gets the plate name.
            mark.init(article.sku);
        } else {
            mark.initTB(article.plateName());
        }
        tv_title.setText(article.title);
        // An empty image clears the view so a reused row does not keep the previous item's
        // picture.
        if (!TextUtils.isEmpty(article.img())) {
            ImgUtils.setImg(iv_img, article.img());
        } else {
            iv_img.setImageDrawable(null);
        }
        listTags(ll_coupons, article.keywordTag);
        //实付
        ll_nprice.setPrice(article.payPrice());
        //原价
        if (article.hasOprice()) {
            ll_oprice.setVisibility(View.VISIBLE);
            ll_oprice.setPrice(article.originPrice(), false);
        } else {
            ll_oprice.setVisibility(View.GONE);
        }
        tv_discount.setText(article.propertyText());
        // A positive count appends a separator and the count, e.g. 5 gives "<time> · 5评论"; a count
        // of zero shows the time alone.
        if (article.commentCount > 0) {
            tv_hint.setText(TimeUtil.lightTime(article.publishDate) + " · " + article.commentCount + "评论");
        } else {
            tv_hint.setText(TimeUtil.lightTime(article.publishDate));
        }
    }


    /**
     * The flow layout is emptied first because rows are reused; without this, tags would pile up
     * across binds. At most three tags are added.
     */
    private void listTags(FlowLayout flTags, List<TagKeyword> listTag) {
        flTags.removeAllViews();
        if (listTag != null && !listTag.isEmpty()) {
            for (int i = 0; i < Math.min(listTag.size(), 3); i++) {
                // Passing a non-null root makes View.inflate attach the tag layout to a fresh
                // FrameLayout and return that wrapper. The wrapper is what gets the layout params
                // and is added to the flow, and findViewById looks inside it for the text view.
                View itemView = View.inflate(mContext, R.layout.item_zhm_tag, new FrameLayout(mContext));
                FrameLayout.LayoutParams flLp = null;
                MedTextView tvTag = itemView.findViewById(R.id.tv_zhm_tag);
                flLp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                flLp.gravity = Gravity.CENTER_VERTICAL;
                // Only tags after the first get a left margin, so the first sits flush with the
                // row's start.
                if (i > 0) {
                    flLp.leftMargin = UIUtils.getDimenPixel(R.dimen.qb_px_4);
                }
                // Size is given in pixels from a dimension resource, so COMPLEX_UNIT_PX keeps it
                // from being scaled a second time.
                tvTag.setTextSize(TypedValue.COMPLEX_UNIT_PX, UIUtils.getDimenPixel(R.dimen.qb_px_11));
                tvTag.setTextColor(UIUtils.getColor(R.color.red));
                tvTag.setText(listTag.get(i).name);
                itemView.setLayoutParams(flLp);
                flTags.addView(itemView);
            }
        }
    }

    /**
     * Two-character placeholder put in front of an article title. Its characters are covered by an
     * image span, so only its length (2) matters to the span range.
     */
    private static final String TEXT_SPACE = "占位";

    private void convertArticle(ViewHolderHelper holder, Zhm article, final int position) {
        ImageView ivBG = holder.getView(R.id.iv_bg);
        ImageView ivAvator = holder.getView(R.id.iv_avator);
        TextView tv_nick = holder.getView(R.id.tv_nick);
        TextView tvTitle = holder.getView(R.id.tv_title);
        ImageView ivImg = holder.getView(R.id.iv_img);
        ImageView iv_user = holder.getView(R.id.iv_user);
        TextView tv_hint = holder.getView(R.id.tv_hint);
        TextView tv_desc = holder.getView(R.id.tv_desc);
        View iv_ac_more = holder.getView(R.id.iv_ac_more);
        SpannableStringBuilder title = new SpannableStringBuilder(article.title);
        title.insert(0, TEXT_SPACE); //空两个格
        // The span covers exactly the inserted placeholder, 0 to 2, so the drawable replaces those
        // two characters and the real title starts right after the icon.
        title.setSpan(new ZhmTitleImageSpan(UIUtils.getContext(), R.drawable.artcle, ImageSpan.ALIGN_BOTTOM, UIUtils.getDimenPixel(R.dimen.qb_px_6)), 0, TEXT_SPACE.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvTitle.setText(title);
        // Avatar and nickname are cleared when there is no user, so a reused row shows no stale
        // author.
        if (article.user != null) {
            ImgUtils.displayCircle(ivAvator, article.user.avatar);
            tv_nick.setText(article.user.nickname);
        } else {
            ivAvator.setImageDrawable(null);
            tv_nick.setText("");
        }
        // The same image is loaded twice, blurred with radius 25 into the background and plain
        // into the foreground, and both are cleared when there is none.
        if (!TextUtils.isEmpty(article.img())) {
            ImgUtils.loadBlurryRadius(ivBG, 25F, article.img());
            ImgUtils.setImg(ivImg, article.img());
        } else {
            ivBG.setImageDrawable(null);
            ivImg.setImageDrawable(null);
        }
        // Only the first comment is shown. A commenter without a user, or no comments at all,
        // falls back to the placeholder drawable, and with no comments a fixed prompt text is
        // shown.
        if (article.comment != null && article.comment.size() > 0) {
            if (article.comment.get(0).user != null) {
                ImgUtils.load(article.comment.get(0).user.avatar, iv_user, R.drawable.zhm_comm_null);
            } else {
                iv_user.setImageResource(R.drawable.zhm_comm_null);
            }
            tv_hint.setText(article.comment.get(0).content);
        } else {
            iv_user.setImageResource(R.drawable.zhm_comm_null);
            tv_hint.setText("快来抢沙发...");
        }
        // Unlike convertZHM, the comment count is appended only when the item also has a sku;
        // otherwise only the relative time is shown.
        if (article.sku != null && article.commentCount > 0) {
            tv_desc.setText(TimeUtil.lightTime(article.publishDate) + " · " + article.commentCount + "评论");
        } else {
            tv_desc.setText(TimeUtil.lightTime(article.publishDate));
        }
        if (iv_ac_more.getVisibility() != View.VISIBLE) {
            //文章显示更多
            iv_ac_more.setVisibility(View.VISIBLE);
        }
        // The listener is set on every bind so it captures this row's item and position, and the
        // clicked view is passed on so the callback can tell it apart.
        iv_ac_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemClickCallback(iv_ac_more, article, position);
            }
        });
    }
}
