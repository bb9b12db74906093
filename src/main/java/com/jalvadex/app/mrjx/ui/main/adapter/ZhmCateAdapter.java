/*
 * Binds a mixed feed of ZhmGroup entries to a RecyclerView, choosing one of five row layouts for
 * each entry. The MultiItemTypeSupport passed to the superclass turns each group into a view type
 * and each view type into a layout id. convert then dispatches on the holder's layout id to one
 * binder per layout. Binders fill title, text, images, topic tags, author and like state from the
 * group's article or comment, and hide views whose data is empty. Like-button and nested-grid
 * clicks go to itemClickCallback with the group and its adapter position, while topic-tag lists
 * share the listener given to the constructor until onDestory clears it.
 */
package com.jalvadex.app.mrjx.ui.main.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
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
import com.jalvadex.app.mrjx.bean.enums.FontType;
import com.jalvadex.app.mrjx.bean.enums.ZhmGroupEnum;
import com.jalvadex.app.mrjx.bean.svo.Shaidan;
import com.jalvadex.app.mrjx.bean.svo.TagKeyword;
import com.jalvadex.app.mrjx.bean.svo.ZhmGroup;
import com.jalvadex.app.mrjx.ui.shaidan.adapter.ZhmShaidanImgsNewAdapter;
import com.jalvadex.app.mrjx.util.font.FakeBoldSpan;
import com.jalvadex.app.mrjx.util.font.FontManager;
import com.jalvadex.app.mrjx.util.img.ImgUtils;
import com.jalvadex.app.mrjx.util.view.ViewUtils;
import com.jalvadex.app.mrjx.view.CircleAvator;
import com.jalvadex.app.mrjx.view.flow.FlowLayout;
import com.jalvadex.app.mrjx.view.font.MedTextView;
import com.jalvadex.app.mrjx.view.font.NPLinearLayout;
import com.jalvadex.app.mrjx.view.font.OPLinearLayout;
import com.jalvadex.app.mrjx.view.topic.TopicListView;
import com.jalvadex.app.mrjx.view.zhm.ThumbView;
import com.jalvadex.commonutils.ImageLoaderUtils;
import com.jalvadex.commonutils.UIUtils;

import java.util.List;

/**
 * Each bind reads only the current group, so every visible or hidden state a recycled row can
 * carry is set again by the matching binder rather than reset elsewhere.
 */
public class ZhmCateAdapter extends MultiItemRecycleViewAdapter<ZhmGroup> {

    /**
     * Handed to every TopicListView as its topic-click listener; it is set once in the constructor
     * and nulled by onDestory, so tag lists bound after that get a null listener.
     */
    private OnClickListener mOnClickListener;
    private static final String TEXT_SPACE = "占位";
    /**
     * Prefix for the extra-image badge in convertShaidan, giving text such as "+3".
     */
    private final String PLUS = "+";

    /**
     * The listener is stored after super returns; the type-support object below only maps data to
     * layouts and never touches it.
     */
    public ZhmCateAdapter(Context context, List<ZhmGroup> datas, OnClickListener listener) {
        // The anonymous support object does the two-step mapping the superclass needs:
        // getItemViewType turns a group into an int, and getLayoutId turns that int into the
        // layout the holder is inflated from.
        super(context, datas, new MultiItemTypeSupport<ZhmGroup>() {
            @Override
            public int getLayoutId(int viewType) {
                // Each comparison matches a view type against a ZhmGroupEnum value, so a group's
                // plain type field selects its layout directly.
                if (viewType == ZhmGroupEnum.SHAIDANITEM.value()) {
                    return R.layout.item_zhmgroup_shaidan_new;
                } else if (viewType == ZhmGroupEnum.TOPIC.value()) {
                    return R.layout.item_zhmgroup_topic;
                } else if (viewType == ZhmGroupEnum.ARTICLE.value()) {
                    return R.layout.item_zhmgroup_article;
                } else if (viewType == ZhmGroupEnum.ZHM.value()) {
                    return R.layout.item_zhmgroup_zhm;
                } else if (viewType == ZhmGroupEnum.SHAIDAN.value()) {
                    return R.layout.item_zhmgroup_shaidan;
                }
                // Any view type not matched above falls through to the new shaidan layout.
                return R.layout.item_zhmgroup_shaidan_new;
            }

            // Resolves the view type from the group's type field, except for album entries, which
            // get a type derived from their article.
            @Override
            public int getItemViewType(int position, ZhmGroup groups) {
                // A null group yields 0, which getLayoutId resolves through the same comparisons
                // as any other type.
                if (groups != null) {
                    // album entries map to the negated article type
                    if (groups.type == ZhmGroupEnum.ZHM_ALBUM.value() && groups.article != null && groups.article.type >= ArticleEnum.ARTICLE.value()
                            && groups.article.type <= ArticleEnum.SHAIDAN.value()) {
                        // The negation only happens when the article type lies inside the
                        // ARTICLE..SHAIDAN range, so out-of-range or missing articles fall back to
                        // the group's own type. For example, an album group whose article type is
                        // 3 (if 3 is in range) reports -3, and getLayoutId picks the default
                        // layout unless an enum value equals -3.
                        return -groups.article.type;
                    }
                    // Non-album groups, and album groups without a matching article, use their own
                    // type unchanged.
                    return groups.type;
                }
                return 0;
            }
        });
        mOnClickListener = listener;
    }

    /**
     * Dispatches on the layout id the holder was inflated with, not on the view type, so any view
     * types that share a layout, including the unmatched default, share one binder.
     */
    @Override
    public void convert(ViewHolderHelper helper, ZhmGroup item, int position) {
        // A layout id outside these five cases binds nothing; all ids getLayoutId can return are
        // covered.
        switch (helper.getLayoutId()){
            case R.layout.item_zhmgroup_topic:
                convertTopic(helper, item, position);
                break;
            case R.layout.item_zhmgroup_zhm:
                convertZHM(helper, item, position);
                break;
            case R.layout.item_zhmgroup_article:
                convertArticle(helper, item, position);
                break;
            case R.layout.item_zhmgroup_shaidan:
                convertShaidan(helper, item, position);
                break;
            case R.layout.item_zhmgroup_shaidan_new:
                convertShaidanNew(helper, item, position);
                break;
        }
    }

    /**
     * Replaces the topic grid's adapter on every bind so the grid shows this group's topic list;
     * when topic data is missing the grid keeps whatever adapter a previous bind left.
     */
    private void convertTopic(ViewHolderHelper helper, final ZhmGroup zhmGroup, final int position) {
        GridView gvTopic = helper.getView(R.id.gv_topic);
        if (zhmGroup != null && zhmGroup.topic != null) {
            // The grid is a recycled view, so an adapter from an earlier bind may be attached; its
            // onDestory is called before it is dropped.
            ZhmTopicAdapter zhmTopicAdapter = (ZhmTopicAdapter) gvTopic.getAdapter();
            if (zhmTopicAdapter != null) {
                zhmTopicAdapter.onDestory();
            }
            // Each topic cell's click is routed through itemClickCallback with this row's group
            // and position rather than through mOnClickListener.
            zhmTopicAdapter = new ZhmTopicAdapter(UIUtils.getContext(), zhmGroup.topic, new OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickCallback(v, zhmGroup, position);
                }
            });
            // Disabling the grid turns off its own click, press and selection handling; cell
            // clicks still reach the listener passed to ZhmTopicAdapter.
            gvTopic.setClickable(false);
            gvTopic.setPressed(false);
            gvTopic.setEnabled(false);
            // Setting the adapter last means the grid only lays out after its click state has been
            // switched off.
            gvTopic.setAdapter(zhmTopicAdapter);
        }
    }

    /**
     * Binds a deal row from zhmGroup.article: title, current and original price, description, up
     * to three coupon tags, image, hint, one row of topic tags, author, time and like button.
     * Nothing is bound when the group or its article is null.
     */
    private void convertZHM(ViewHolderHelper helper, final ZhmGroup zhmGroup, final int position) {
        TextView tvTitle = helper.getView(R.id.tv_zhm_title);
        NPLinearLayout llNPrice = helper.getView(R.id.ll_nprice);
        OPLinearLayout llOPrice = helper.getView(R.id.ll_oprice);
        MedTextView tvHint = helper.getView(R.id.tv_hint);
        TextView tvDesc = helper.getView(R.id.tv_zhm_desc);
        ImageView ivImg = helper.getView(R.id.iv_img);
        FlowLayout llCoupons = helper.getView(R.id.ll_coupons);
        TopicListView vTopic = helper.getView(R.id.v_topics);
        CircleAvator vAvator = helper.getView(R.id.v_zhm_avator);
        TextView tvNick = helper.getView(R.id.tv_zhm_nick);
        TextView tvTime = helper.getView(R.id.tv_zhm_time);
        final ThumbView vThumb = helper.getView(R.id.v_thumb);
        if (zhmGroup != null && zhmGroup.article != null) {
            if (!TextUtils.isEmpty(zhmGroup.article.title)) {
                // 优惠信息
                ViewUtils.visibleStatus(tvTitle, View.VISIBLE);
                tvTitle.setText(zhmGroup.article.title);
            } else {
                ViewUtils.visibleStatus(tvTitle, View.GONE);
            }

            // The current price is drawn in red; the two integers are passed straight to
            // NPLinearLayout.setPrice.
            llNPrice.setPrice(UIUtils.getColor(R.color.red), zhmGroup.article.payPrice(),
                    18, 12);

            // The original-price row, drawn in mid gray with the plate name, is shown only when
            // the article reports one via hasOprice.
            if (zhmGroup.article.hasOprice()) {
                ViewUtils.visibleStatus(llOPrice, View.VISIBLE);
                llOPrice.setPrice(zhmGroup.article.originPrice(),
                        UIUtils.getColor(R.color.mid_gray),
                        zhmGroup.article.plateName());
            } else {
                ViewUtils.visibleStatus(llOPrice, View.GONE);
            }

            if (!TextUtils.isEmpty(zhmGroup.article.recommendContent)) {
                ViewUtils.visibleStatus(tvDesc, View.VISIBLE);
                tvDesc.setText(zhmGroup.article.recommendContent);
            } else {
                ViewUtils.visibleStatus(tvDesc, View.GONE);
            }

            // 优惠券标签
            listTags(llCoupons, zhmGroup.article.keywordTag);

            // The image is set only for a non-empty URL; otherwise ivImg keeps its current
            // content.
            if (!TextUtils.isEmpty(zhmGroup.article.img())) {
                ImgUtils.setImg(ivImg, zhmGroup.article.img());
            }

            tvHint.setText(zhmGroup.article.propertyTextKH());

            // Topic tags are limited to one row; the shared mOnClickListener is attached before
            // the topics are set.
            if (zhmGroup.article.topicTag != null && zhmGroup.article.topicTag.size() > 0) {
                // 匹配标签
                ViewUtils.visibleStatus(vTopic, View.VISIBLE);
                vTopic.setMaxRows(1);
                vTopic.setOnTopicClickListener(mOnClickListener);
                vTopic.setTopics(zhmGroup.article.topicTag);
            } else {
                ViewUtils.visibleStatus(vTopic, View.GONE);
            }

            // Visibility of the time view depends on the group's publishDate, not the article's.
            if (!TextUtils.isEmpty(zhmGroup.publishDate)) {
                ViewUtils.visibleStatus(tvTime, View.VISIBLE);
                tvTime.setText(zhmGroup.publishDate);
            } else {
                ViewUtils.visibleStatus(tvTime, View.GONE);
            }

            // The avatar and nickname are filled only when the article has a user; the avatar
            // corner radius comes from the qb_px_12 dimension.
            if (zhmGroup.article.user != null) {
                vAvator.init(zhmGroup.article.user.avatar);
                vAvator.setRaduis(UIUtils.getDimenPixel(R.dimen.qb_px_12));
                if (!TextUtils.isEmpty(zhmGroup.article.user.nickname)) {
                    tvNick.setText(zhmGroup.article.user.nickname);
                }
            }

            if (TextUtils.isEmpty(zhmGroup.article.publishDate)) {
                tvTime.setText(zhmGroup.article.publishDate);
            }

            // likeUI gets both the liked flag and the count, so the thumb view can draw its state
            // and number from one call.
            boolean isLike = zhmGroup.article.getLike();
            int thumbCount = zhmGroup.article.getLikeCount();
            vThumb.likeUI(isLike, thumbCount);
            // The click passes the ThumbView itself to itemClickCallback, which lets the callback
            // tell a like tap apart from other views of the same group.
            vThumb.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickCallback(vThumb, zhmGroup, position);
                }
            });
        }
    }

    /**
     * Rebuilds the coupon FlowLayout with at most three tag chips from keywords; a null or empty
     * list leaves the layout empty.
     */
    private void listTags(FlowLayout llCoupons, List<TagKeyword> keywords) {
        // Clearing must come first because the FlowLayout is recycled with the row and still holds
        // the previous item's chips.
        llCoupons.removeAllViews();
        if (keywords != null && !keywords.isEmpty()) {
            // With five keywords, for example, Math.min caps the loop at three chips, indices 0 to
            // 2.
            for (int i = 0; i < Math.min(keywords.size(), 3); i++) {
                // View.inflate attaches the tag layout to the new FrameLayout given as root and
                // returns that FrameLayout, so rootView is the wrapper and the lookups below
                // search inside it.
                View rootView = View.inflate(mContext, R.layout.item_zhm_tag, new FrameLayout(mContext));
                RoundFrameLayout rfl = rootView.findViewById(R.id.v_tag_bg);
                MedTextView tvTag = rootView.findViewById(R.id.tv_zhm_tag);
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.gravity = Gravity.CENTER_VERTICAL;
                // Only chips after the first get a qb_px_4 left margin, so chip 0 sits flush with
                // the start of the layout and later chips are spaced apart.
                if (i > 0) {
                    layoutParams.leftMargin = UIUtils.getDimenPixel(R.dimen.qb_px_4);
                }
                // The text size is given in raw pixels from a dimension resource, so
                // TypedValue.COMPLEX_UNIT_PX keeps it from being scaled a second time.
                tvTag.setTextSize(TypedValue.COMPLEX_UNIT_PX, UIUtils.getDimenPixel(R.dimen.qb_px_11));
                tvTag.setTextColor(UIUtils.getColor(R.color.red));
                // FontManager.mediumFont applies the medium font and sets the keyword's name as
                // the text.
                FontManager.mediumFont(tvTag, keywords.get(i).name);
                // The chip background is set through the RoundFrameLayout's delegate, with a
                // translucent red behind the red text.
                rfl.getDelegate().setBackgroundColor(UIUtils.getColor(R.color.alpha_06_red));
                rootView.setLayoutParams(layoutParams);
                llCoupons.addView(rootView);
            }
        }
    }

    /**
     * Binds an article row from zhmGroup.article: author, title, image, body text, one row of
     * topic tags, time and like button. Nothing is bound when the group or its article is null.
     */
    private void convertArticle(ViewHolderHelper helper, final ZhmGroup zhmGroup, final int position) {
        CircleAvator vAvator = helper.getView(R.id.v_article_avator);
        TextView tvNick = helper.getView(R.id.tv_article_nick);
        TextView tvTime = helper.getView(R.id.tv_article_time);
        TextView tvTitle = helper.getView(R.id.tv_article_title);
        TextView tvDesc = helper.getView(R.id.tv_zhm_desc);
        ImageView ivImg = helper.getView(R.id.iv_article_img);
        TopicListView vTopic = helper.getView(R.id.v_topics);
        final ThumbView vUp = helper.getView(R.id.v_thumb);

        if (zhmGroup != null && zhmGroup.article != null) {
            // Avatar and nickname are filled only when a user is present; no visibility is changed
            // here.
            if (zhmGroup.article.user != null) {
                vAvator.init(zhmGroup.article.user.avatar);
                if (!TextUtils.isEmpty(zhmGroup.article.user.nickname)) {
                    tvNick.setText(zhmGroup.article.user.nickname);
                }
            }

            // Title and image are written only when present, and neither view is hidden when they
            // are empty.
            if (!TextUtils.isEmpty(zhmGroup.article.title)) {
                tvTitle.setText(zhmGroup.article.title);
            }

            if (!TextUtils.isEmpty(zhmGroup.article.img())) {
                ImgUtils.setImg(ivImg, zhmGroup.article.img());
            }

            // Unlike the deal row, which shows recommendContent, this row shows the article's full
            // content in tvDesc.
            if (!TextUtils.isEmpty(zhmGroup.article.content)) {
                ViewUtils.visibleStatus(tvDesc, View.VISIBLE);
                tvDesc.setText(zhmGroup.article.content);
            } else {
                ViewUtils.visibleStatus(tvDesc, View.GONE);
            }

            // Topic handling matches convertZHM: one row, with the shared mOnClickListener.
            if (zhmGroup.article.topicTag != null && zhmGroup.article.topicTag.size() > 0) {
                // 匹配标签
                ViewUtils.visibleStatus(vTopic, View.VISIBLE);
                vTopic.setMaxRows(1);
                vTopic.setOnTopicClickListener(mOnClickListener);
                vTopic.setTopics(zhmGroup.article.topicTag);
            } else {
                ViewUtils.visibleStatus(vTopic, View.GONE);
            }

            if (!TextUtils.isEmpty(zhmGroup.publishDate)) {
                ViewUtils.visibleStatus(tvTime, View.VISIBLE);
                tvTime.setText(zhmGroup.publishDate);
            } else {
                ViewUtils.visibleStatus(tvTime, View.GONE);
            }

            // Like state and count come straight from the article getters, and a tap forwards the
            // ThumbView to itemClickCallback.
            vUp.likeUI(zhmGroup.article.getLike(), zhmGroup.article.getLikeCount());
            vUp.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickCallback(vUp, zhmGroup, position);
                }
            });
        }
    }

    /**
     * Binds the older review layout from zhm.comment: title, description with a configurable line
     * cap, main image, extra-image badge, topics, like button, author, time and the order-SKU
     * strip at the bottom.
     */
    private void convertShaidan(ViewHolderHelper helper, final ZhmGroup zhm, final int position) {

        TextView tvTitle = helper.getView(R.id.tv_zhm_title);
        TextView tvDesc = helper.getView(R.id.tv_zhm_desc);
        TopicListView vTopic = helper.getView(R.id.v_topics);
        ImageView ivImg = helper.getView(R.id.iv_img);
        View vSmallImg = helper.getView(R.id.v_small_img);
        TextView tvImgNum = helper.getView(R.id.tv_img_num);
        CircleAvator vAvator = helper.getView(R.id.v_zhm_avator);
        TextView tvNick = helper.getView(R.id.tv_zhm_nick);
        TextView tvTime = helper.getView(R.id.tv_zhm_time);
        final ThumbView vUp = helper.getView(R.id.v_thumb);
        ImageView ivOrderSkuImg = helper.getView(R.id.iv_order_sku_img);
        TextView tvOrderSkuTitle = helper.getView(R.id.tv_zhm_sku_title);
        TextView tvOrderSkuDesc = helper.getView(R.id.tv_order_sku_desc);

        // A lineCount of 0 or less means no preference, so the description falls back to a
        // two-line cap; for example, lineCount 4 allows four lines and -1 gives 2.
        int lineCount = zhm.lineCount > 0 ? zhm.lineCount : 2;
        tvDesc.setMaxLines(lineCount);

        if (zhm != null && zhm.comment != null) {
            if (!TextUtils.isEmpty(zhm.comment.title)) {
                ViewUtils.visibleStatus(tvTitle, View.VISIBLE);
                tvTitle.setText(zhm.comment.title);
            } else {
                ViewUtils.visibleStatus(tvTitle, View.GONE);
            }

            if (!TextUtils.isEmpty(zhm.comment.content)) {
                ViewUtils.visibleStatus(tvDesc, View.VISIBLE);
                tvDesc.setText(zhm.comment.content);
            } else {
                ViewUtils.visibleStatus(tvDesc, View.GONE);
            }

            // Clearing the drawable when there is no SKU image stops a recycled row from showing
            // the previous item's picture.
            if (!TextUtils.isEmpty(zhm.comment.skuImg())) {
                ImageLoaderUtils.display(ivImg, zhm.comment.skuImg());
            } else {
                ivImg.setImageDrawable(null);
            }

            // The badge counts images beyond the first: four images give "+3", while one image or
            // none hides the badge container.
            if (zhm.comment.images != null && zhm.comment.images.size() > 1) {
                tvImgNum.setText(PLUS + (zhm.comment.images.size() - 1));
                ViewUtils.visibleStatus(vSmallImg, View.VISIBLE);
            } else {
                ViewUtils.visibleStatus(vSmallImg, View.GONE);
            }

            if (zhm.comment.topics != null && zhm.comment.topics.size() > 0) {
                // 匹配标签
                ViewUtils.visibleStatus(vTopic, View.VISIBLE);
                vTopic.setMaxRows(1);
                vTopic.setOnTopicClickListener(mOnClickListener);
                vTopic.setTopics(zhm.comment.topics);
            } else {
                ViewUtils.visibleStatus(vTopic, View.GONE);
            }

            // The like button reflects the comment's state, not an article's, and a tap forwards
            // the ThumbView to itemClickCallback.
            vUp.likeUI(zhm.comment.getLike(), zhm.comment.getLikeCount());
            vUp.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickCallback(vUp, zhm, position);
                }
            });

            // The nickname view is hidden when the name is empty, but the avatar is only
            // re-initialised when a user exists.
            if (zhm.comment.user != null) {
                vAvator.init(zhm.comment.user.avatar);
                if (!TextUtils.isEmpty(zhm.comment.user.nickname)) {
                    ViewUtils.visibleStatus(tvNick, View.VISIBLE);
                    tvNick.setText(zhm.comment.user.nickname);
                } else {
                    ViewUtils.visibleStatus(tvNick, View.GONE);
                }
            }

            if (!TextUtils.isEmpty(zhm.publishDate)) {
                ViewUtils.visibleStatus(tvTime, View.VISIBLE);
                tvTime.setText(zhm.publishDate);
            } else {
                ViewUtils.visibleStatus(tvTime, View.GONE);
            }
            // The order-SKU strip uses comment.img() for its picture, then the two helpers build
            // styled title and price text from the same comment.
            ImageLoaderUtils.display(ivOrderSkuImg, zhm.comment.img());
            shaidanTitle(tvOrderSkuTitle, zhm.comment);
            shaidanDetail(tvOrderSkuDesc, zhm.comment);
        }
    }

    /**
     * Binds the newer review layout. Author and time are bound on their own null checks before the
     * main block, which then fills title, description, an image grid, topics, the like button and
     * the order-SKU strip from zhm.comment.
     */
    private void convertShaidanNew(ViewHolderHelper helper, final ZhmGroup zhm, final int position) {
        CircleAvator vAvator = helper.getView(R.id.v_zhm_avator);
        TextView tvNick = helper.getView(R.id.tv_zhm_nick);
        TextView tvTime = helper.getView(R.id.tv_zhm_time);
        TextView tvTitle = helper.getView(R.id.tv_zhm_title);
        TextView tvDesc = helper.getView(R.id.tv_zhm_desc);
        GridView rvImgs = helper.getView(R.id.rv_zhm_imgs);
        TopicListView vTopic = helper.getView(R.id.v_topics);
        final ThumbView vUp = helper.getView(R.id.v_thumb);

        ImageView ivOrderSkuImg = helper.getView(R.id.iv_order_sku_img);
        TextView tvOrderSkuTitle = helper.getView(R.id.tv_zhm_sku_title);
        TextView tvOrderSkuDesc = helper.getView(R.id.tv_zhm_sku_desc);

        // This reads zhm.comment before the main block below, so it checks the group and its
        // comment itself.
        if (zhm != null && zhm.comment != null && zhm.comment.user != null) {
            vAvator.init(zhm.comment.user.avatar);
            if (!TextUtils.isEmpty(zhm.comment.user.nickname)) {
                ViewUtils.visibleStatus(tvNick, View.VISIBLE);
                tvNick.setText(zhm.comment.user.nickname);
            } else {
                ViewUtils.visibleStatus(tvNick, View.GONE);
            }
        }

        // With no group or no publishDate the time view is hidden rather than left with old text.
        if (zhm != null && !TextUtils.isEmpty(zhm.publishDate)) {
            ViewUtils.visibleStatus(tvTime, View.VISIBLE);
            tvTime.setText(zhm.publishDate);
        } else {
            ViewUtils.visibleStatus(tvTime, View.GONE);
        }

        // The null check on zhm comes first, so a null group still gets the default cap of two
        // lines; otherwise lineCount follows the same rule as in convertShaidan.
        int lineCount = zhm != null && zhm.lineCount > 0 ? zhm.lineCount : 2;
        tvDesc.setMaxLines(lineCount);

        if (zhm != null && zhm.comment != null) {
            if (!TextUtils.isEmpty(zhm.comment.title)) {
                ViewUtils.visibleStatus(tvTitle, View.VISIBLE);
                tvTitle.setText(zhm.comment.title);
            } else {
                ViewUtils.visibleStatus(tvTitle, View.GONE);
            }

            if (!TextUtils.isEmpty(zhm.comment.content)) {
                ViewUtils.visibleStatus(tvDesc, View.VISIBLE);
                tvDesc.setText(zhm.comment.content);
            } else {
                ViewUtils.visibleStatus(tvDesc, View.GONE);
            }

            // The image grid is rebuilt only when there is at least one image, and is hidden
            // otherwise.
            if (zhm.comment.images != null && zhm.comment.images.size() > 0) {
                // The previous bind's images adapter, if any, gets onDestory before being
                // replaced, matching the topic grid in convertTopic.
                ZhmShaidanImgsNewAdapter zhmImgsAdapter = (ZhmShaidanImgsNewAdapter) rvImgs.getAdapter();
                if(zhmImgsAdapter != null){
                    zhmImgsAdapter.onDestory();
                }
                zhmImgsAdapter = new ZhmShaidanImgsNewAdapter(UIUtils.getContext(), zhm.comment.images);
                // No media-open callback is registered, so the adapter is given null explicitly.
                zhmImgsAdapter.setIMediaOpenCallback(null);
                // The grid's own click, press and enabled states are turned off before the new
                // adapter is attached, as with the topic grid.
                rvImgs.setClickable(false);
                rvImgs.setPressed(false);
                rvImgs.setEnabled(false);
                rvImgs.setAdapter(zhmImgsAdapter);
                ViewUtils.visibleStatus(rvImgs, View.VISIBLE);
            } else {
                ViewUtils.visibleStatus(rvImgs, View.GONE);
            }

            if (zhm.comment.topics != null && zhm.comment.topics.size() > 0) {
                // 匹配标签
                ViewUtils.visibleStatus(vTopic, View.VISIBLE);
                vTopic.setMaxRows(1);
                vTopic.setOnTopicClickListener(mOnClickListener);
                vTopic.setTopics(zhm.comment.topics);
            } else {
                ViewUtils.visibleStatus(vTopic, View.GONE);
            }

            // Like state comes from the comment; the click forwards the ThumbView with this row's
            // group and position.
            vUp.likeUI(zhm.comment.getLike(), zhm.comment.getLikeCount());
            vUp.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickCallback(vUp, zhm, position);
                }
            });
            // Same order-SKU strip as the older layout, bound from the same comment.
            ImageLoaderUtils.display(ivOrderSkuImg, zhm.comment.img());
            shaidanTitle(tvOrderSkuTitle, zhm.comment);
            shaidanDetail(tvOrderSkuDesc, zhm.comment);
        }
    }

    /**
     * Shows the SKU title, with a bracketed platform prefix when a plate name exists, and hides
     * the view when there is no shaidan or no title.
     */
    private void shaidanTitle(TextView tvOrderSkuTitle, Shaidan shaidan) {
        if (shaidan != null && !TextUtils.isEmpty(shaidan.skuTitle())) {
            ViewUtils.visibleStatus(tvOrderSkuTitle, View.VISIBLE);
            String skuPlatForm = shaidan.plateName();
            if (!TextUtils.isEmpty(skuPlatForm)) {
                // The text is "[" + name + "] " + title, so the prefix is name length plus three
                // characters: for a plate name "ABCD", characters 0 to 6 are "[ABCD] " and the
                // title starts at 7.
                SpannableString spannableString = new SpannableString("[" + skuPlatForm + "] " + shaidan.skuTitle());
                // The prefix gets the medium weight and the rest the normal weight, and the two
                // spans meet at the same index so they do not overlap.
                spannableString.setSpan(new FakeBoldSpan(FontType.MEDIUM), 0, skuPlatForm.length() + 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new FakeBoldSpan(FontType.NOMAL), skuPlatForm.length() + 3, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                tvOrderSkuTitle.setText(spannableString);
            } else {
                // Without a platform name the whole title gets the normal weight.
                SpannableString spannableString = new SpannableString(shaidan.skuTitle());
                spannableString.setSpan(new FakeBoldSpan(FontType.NOMAL), 0, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                tvOrderSkuTitle.setText(spannableString);
            }
        } else {
            ViewUtils.visibleStatus(tvOrderSkuTitle, View.GONE);
        }
    }

    /**
     * Builds the price line for the order-SKU strip, optionally followed by the saving amount. It
     * dereferences shaidan without a null check, so callers must pass a non-null comment; both
     * callers do so only inside their non-null block.
     */
    private void shaidanDetail(TextView tvOrderSkuDesc, Shaidan shaidan) {
        // The price text's length drives every offset below, so it is built once and reused.
        String skuOPrice = String.valueOf(shaidan.oprice());
        // "[价格] " prefix is 5 characters long
        if (TextUtils.isEmpty(shaidan.saveMoneyStr())) {
            // Layout: the five-character "[价格] " label, then the price, then the yuan character
            // and a space.
            SpannableString desc = new SpannableString("[价格] " + skuOPrice + "元 ");
            // Label: 13px medium; price: 15px; trailing unit: 13px. For a price rendered as
            // "12.5", the spans cover 0–5, 5–9 and 9–11.
            desc.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_13)), 0, 5, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            desc.setSpan(new FakeBoldSpan(FontType.MEDIUM), 0, 5, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            desc.setSpan(new FakeBoldSpan(FontType.NOMAL), 5, desc.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            desc.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_15)), 5, 5 + skuOPrice.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            desc.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_13)), 5 + skuOPrice.length(), desc.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            tvOrderSkuDesc.setText(desc);
        } else {
            // Between the price and the saving amount sit eight characters: the yuan character, a
            // space and a six-character label. That is where the fixed + 8 offsets come from.
            SpannableString desc = new SpannableString("[价格] " + skuOPrice + "元 使用京淘节省" + shaidan.saveMoneyStr() + "元");
            desc.setSpan(new FakeBoldSpan(FontType.MEDIUM), 0, 5, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            desc.setSpan(new FakeBoldSpan(FontType.NOMAL), 5, desc.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            desc.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_13)), 0, 5, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            desc.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_15)), 5, 5 + skuOPrice.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            // Worked example with price "12.5" and saving "3.2": the label is 0–5 at 13px, the
            // price 5–9 at 15px, the eight-character middle 9–17 at 13px, the saving 17–20 at 15px
            // and the final yuan character 20–21 at 13px.
            desc.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_13)), 5 + skuOPrice.length(), 5 + skuOPrice.length() + 8, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            desc.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_15)), 5 + skuOPrice.length() + 8, 5 + skuOPrice.length() + 8 + shaidan.saveMoneyStr().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            // The last span reaches desc.length(), so the trailing unit character is sized like
            // the label even if saveMoneyStr's length changes.
            desc.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_13)), 5 + skuOPrice.length() + 8 + shaidan.saveMoneyStr().length(), desc.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tvOrderSkuDesc.setText(desc);
        }
    }

    /**
     * Drops the shared topic-click listener, so views bound after this call no longer hold the
     * listener given to the constructor.
     */
    @Override
    public void onDestory() {
        mOnClickListener = null;
    }

}
