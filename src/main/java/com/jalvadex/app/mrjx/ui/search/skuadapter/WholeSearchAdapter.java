/*
 * Binds mixed search results into a RecyclerView list. Each WholeSearch row is mapped by its
 * article type to one of four item layouts, and convert() then switches on the resolved layout id
 * to pick a binder for articles, ZHM posts, shaidan collections or goods. The goods layout serves
 * three goods models: convert hands the first non-null of sku, item and goods to convertJD,
 * convertTB or convertPDD, and each of those passes its coupon and rebate line to a matching
 * coupon helper. Most styled text is built as a SpannableString whose span offsets come from fixed
 * literal lengths plus the lengths of the formatted numbers, so editing any literal shifts every
 * index after it. Holders are recycled, so binders set visibility on each branch, and one shared
 * listener field is passed to every topic list they bind.
 */
package com.jalvadex.app.mrjx.ui.search.skuadapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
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
import com.jalvadex.app.mrjx.bean.enums.FontType;
import com.jalvadex.app.mrjx.bean.svo.Goods;
import com.jalvadex.app.mrjx.bean.svo.NoticePush;
import com.jalvadex.app.mrjx.bean.svo.PDDGoods;
import com.jalvadex.app.mrjx.bean.svo.Shaidan;
import com.jalvadex.app.mrjx.bean.svo.TBGoods;
import com.jalvadex.app.mrjx.bean.svo.TagKeyword;
import com.jalvadex.app.mrjx.bean.svo.WholeSearch;
import com.jalvadex.app.mrjx.bean.svo.Zhm;
import com.jalvadex.app.mrjx.ui.shaidan.adapter.ZhmShaidanImgsAdapter;
import com.jalvadex.app.mrjx.util.NumFormatUtils;
import com.jalvadex.app.mrjx.util.font.FakeBoldSpan;
import com.jalvadex.app.mrjx.util.font.FontManager;
import com.jalvadex.app.mrjx.util.font.JTTypefaceSpan;
import com.jalvadex.app.mrjx.util.good.CouponsUtils;
import com.jalvadex.app.mrjx.util.img.ImgUtils;
import com.jalvadex.app.mrjx.util.view.ViewUtils;
import com.jalvadex.app.mrjx.view.CircleAvator;
import com.jalvadex.app.mrjx.view.MarkImageView;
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
 * 搜索结果综合适配器
 *
 */
public class WholeSearchAdapter extends MultiItemRecycleViewAdapter<WholeSearch> {

    private static final String TEXT_SPACE = "占位";
    /**
     * Placed in front of the extra-image count in convertShaidan, so a post with 4 images shows
     * this character followed by 3.
     */
    private final String PLUS = "田";
    /**
     * Listener passed to the TopicListView of both convertArticle and convertZHM; the topic chips
     * get whatever value it holds when the row is bound.
     */
    private View.OnClickListener mOnClickListener;

    /**
     * Registers an anonymous MultiItemTypeSupport so the base adapter can turn each row into a
     * view type and then into a layout. The two callbacks must agree, because convert later
     * switches on the layout id and not on the type.
     */
    public WholeSearchAdapter(Context context, List<WholeSearch> datas) {
        super(context, datas, new MultiItemTypeSupport<WholeSearch>() {
            @Override
            public int getLayoutId(int itemType) {
                // Any type other than the three article enums falls through to the shared goods
                // layout. This includes the 0 returned for rows without an article.
                if (itemType == ArticleEnum.ARTICLE.value()) {
                    return R.layout.item_search_whole_article;
                } else if (itemType == ArticleEnum.ZHM.value()) {
                    return R.layout.item_search_whole_zhm;
                } else if (itemType == ArticleEnum.SHAIDAN.value()) {
                    return R.layout.item_zhm_shaidan;
                } else {
                    return R.layout.item_search_whole_sku;
                }
            }

            @Override
            public int getItemViewType(int position, WholeSearch wholeSearch) {
                // A null row, or a row with no article, reports type 0, which getLayoutId sends to
                // the goods layout. For example, a row holding only a TB item gets type 0 and is
                // bound by convertTB.
                return wholeSearch != null && wholeSearch.article != null ? wholeSearch.article.type : 0;
            }
        });
    }

    @Override
    public void convert(ViewHolderHelper helper, WholeSearch t, int position) {
        // Dispatch keys on the layout id resolved from the view type, so two types that map to one
        // layout would share a binder.
        int layoutId = helper.getLayoutId();
        switch (layoutId) {
            case R.layout.item_search_whole_article:
                convertArticle(helper, t.article, position);
                break;
            case R.layout.item_search_whole_sku:
                // The first non-null of sku, item and goods wins, so a row carrying both sku and
                // item is shown as the sku. When all three are null, nothing is bound for that
                // row.
                if (t.sku != null)
                    convertJD(helper, t.sku, position);
                else if (t.item != null)
                    convertTB(helper, t.item, position);
                else if (t.goods != null)
                    convertPDD(helper, t.goods, position);
                break;
            // The ZHM and shaidan layouts both read t.article as a Zhm; only the binder differs.
            case R.layout.item_search_whole_zhm:
                convertZHM(helper, t.article, position);
                break;
            case R.layout.item_zhm_shaidan:
                convertArticleShaidan(helper, t.article, position);
                break;
        }
    }

    /**
     * Binds a long-form article card: author avatar and nickname, title, cover image, description,
     * one row of topics and publish date.
     */
    private void convertArticle(ViewHolderHelper helper, Zhm article, int position) {
        CircleAvator cavatar = helper.getView(R.id.v_article_avator);
        TextView name = helper.getView(R.id.tv_article_nick);
        TextView time = helper.getView(R.id.tv_article_time);
        TextView title = helper.getView(R.id.tv_article_title);
        TextView desc = helper.getView(R.id.tv_zhm_desc);
        ImageView img = helper.getView(R.id.iv_article_img);
        TopicListView topic = helper.getView(R.id.v_topics);
        // Views are looked up before this check, and a null article returns without writing to any
        // of them.
        if (article == null) return;
        if (article.user != null) {
            cavatar.init(article.user.avatar);
            // Nickname and title are written only when non-empty. Unlike description, topics and
            // time, they are never hidden, so an empty value leaves the text the view already
            // holds.
            if (!TextUtils.isEmpty(article.user.nickname)) {
                name.setText(article.user.nickname);
            }
        }
        if (!TextUtils.isEmpty(article.title)) {
            title.setText(article.title);
        }
        if (!TextUtils.isEmpty(article.img())) {
            ImgUtils.setImg(img, article.img());
        }

        if (!TextUtils.isEmpty(article.content)) {
            // Description, topics and date each switch between VISIBLE and GONE on every bind, so
            // a recycled card never keeps a stale one of these.
            ViewUtils.visibleStatus(desc, View.VISIBLE);
            desc.setText(article.content);
        } else {
            ViewUtils.visibleStatus(desc, View.GONE);
        }

        // Topics are capped at one row and share the adapter-level click listener. A null or empty
        // topic list hides the whole view.
        if (article.topicTag != null && article.topicTag.size() > 0) {
            ViewUtils.visibleStatus(topic, View.VISIBLE);
            topic.setMaxRows(1);
            topic.setOnTopicClickListener(mOnClickListener);
            topic.setTopics(article.topicTag);
        } else {
            ViewUtils.visibleStatus(topic, View.GONE);
        }
        if (!TextUtils.isEmpty(article.publishDate)) {
            ViewUtils.visibleStatus(time, View.VISIBLE);
            time.setText(article.publishDate);
        } else {
            ViewUtils.visibleStatus(time, View.GONE);
        }
    }

    /**
     * Binds a shaidan-style card from a NoticePush wrapper: title, content, lead image with an
     * extra-image badge, author, date, and a SKU line built by shaidanTitle and shaidanDetail. All
     * data comes from the nested article, so a null wrapper or null nested article returns before
     * any view is written.
     */
    private void convertShaidan(ViewHolderHelper helper, NoticePush article, int position) {
        TextView shaidanTitle = helper.getView(R.id.tv_zhm_title);
        TextView shaidanDesc = helper.getView(R.id.tv_zhm_desc);
        ImageView shaidanImg = helper.getView(R.id.iv_img);
        View rlsm = helper.getView(R.id.v_small_img);
        TextView tmNum = helper.getView(R.id.tv_img_num);
        CircleAvator cvi = helper.getView(R.id.v_zhm_avator);
        TextView tvName = helper.getView(R.id.tv_zhm_nick);
        TextView tvTime = helper.getView(R.id.tv_zhm_time);
        ThumbView tv = helper.getView(R.id.v_thumb);
        ImageView ivSku = helper.getView(R.id.iv_order_sku_img);
        TextView tvSkuTitle = helper.getView(R.id.tv_zhm_sku_title);
        TextView tvOrderSkuDesc0 = helper.getView(R.id.tv_order_sku_desc);
        TextView tvOrderSkuDesc = helper.getView(R.id.tv_order_sku_desc);
        if (article == null || article.article == null) return;
        if (!TextUtils.isEmpty(article.article.title)) {
            ViewUtils.visibleStatus(shaidanTitle, View.VISIBLE);
            shaidanTitle.setText(article.article.title);
        } else {
            ViewUtils.visibleStatus(shaidanTitle, View.GONE);
        }
        if (!TextUtils.isEmpty(article.article.content)) {
            ViewUtils.visibleStatus(shaidanDesc, View.VISIBLE);
            shaidanDesc.setText(article.article.content);
        } else {
            ViewUtils.visibleStatus(shaidanDesc, View.GONE);
        }

        if (!TextUtils.isEmpty(article.article.img())) {
            ImageLoaderUtils.display(shaidanImg, article.article.img());
        }

        // The badge counts images beyond the first. One image hides it, and 4 images show PLUS
        // followed by 3.
        if (article.article.images != null && article.article.images.size() > 1) {
            tmNum.setText(PLUS + (article.article.images.size() - 1));
            ViewUtils.visibleStatus(rlsm, View.VISIBLE);
        } else
            ViewUtils.visibleStatus(rlsm, View.GONE);

        // The thumb widget is set GONE on every bind of this card.
        tv.setVisibility(View.GONE);

        // With a null user the avatar and nickname views are not touched at all.
        if (article.article.user != null) {
            cvi.init(article.article.user.avatar);
            if (!TextUtils.isEmpty(article.article.user.nickname)) {
                ViewUtils.visibleStatus(tvName, View.VISIBLE);
                tvName.setText(article.article.user.nickname);
            } else
                ViewUtils.visibleStatus(tvName, View.GONE);
        }

        if (!TextUtils.isEmpty(article.article.publishDate)) {
            ViewUtils.visibleStatus(tvTime, View.VISIBLE);
            tvTime.setText(article.article.publishDate);
        } else {
            ViewUtils.visibleStatus(tvTime, View.GONE);
        }

        // The SKU thumbnail is loaded from the same img() value as the lead image above.
        ImageLoaderUtils.display(ivSku, article.article.img());
        shaidanTitle(tvSkuTitle, article.article);
        shaidanDetail(tvOrderSkuDesc, article.article);
    }

    /**
     * Shows the SKU title, prefixed with the plate name in brackets when one exists. The bracketed
     * prefix and its trailing space get the MEDIUM fake-bold span, and the rest gets NOMAL. A null
     * article or an empty skuTitle hides the view.
     */
    private void shaidanTitle(TextView shaidanTitle, Zhm article) {
        if (article != null && !TextUtils.isEmpty(article.skuTitle())) {
            ViewUtils.visibleStatus(shaidanTitle, View.VISIBLE);
            String tag = article.plateName();
            if (!TextUtils.isEmpty(tag)) {
                SpannableString sp = new SpannableString("[" + tag + "] " + article.skuTitle());
                // The prefix is tag.length() + 3 characters, counting the two brackets and the
                // space. With a 2-character tag, MEDIUM covers [0,5) and NOMAL starts at 5.
                sp.setSpan(new FakeBoldSpan(FontType.MEDIUM), 0, tag.length() + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                sp.setSpan(new FakeBoldSpan(FontType.NOMAL), tag.length() + 3, sp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                shaidanTitle.setText(sp);
            } else {
                SpannableString sp = new SpannableString(article.skuTitle());
                sp.setSpan(new FakeBoldSpan(FontType.NOMAL), 0, sp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                shaidanTitle.setText(sp);
            }
        } else {
            ViewUtils.visibleStatus(shaidanTitle, View.GONE);
        }

    }

    /**
     * Builds the price line from a 5-character bracketed label, the pay price, and either a short
     * suffix or a longer suffix plus the saved amount. Every span index comes from those fixed
     * literal lengths plus price.length() and saveprice.length(). The article is dereferenced
     * directly, so callers must pass a non-null one.
     */
    private void shaidanDetail(TextView shaidanDetail, Zhm article) {
        // payPrice() is turned into a string as-is, so its actual length, not a fixed width, sets
        // where the price span ends.
        String price = String.valueOf(article.payPrice());
        String saveprice = article.saveMoneyStr();
        SpannableString sp;
        if (TextUtils.isEmpty(saveprice)) {
            // Example with price "19.9": the label [0,5) is at qb_px_13, the price [5,9) at
            // qb_px_15, and the trailing 2 characters [9,11) at qb_px_13.
            sp = new SpannableString("[价格] " + price + "元 ");
            sp.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_13)), 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            sp.setSpan(new FakeBoldSpan(FontType.MEDIUM), 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            sp.setSpan(new FakeBoldSpan(FontType.NOMAL), 5, sp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            sp.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_15)), 5, price.length() + 5, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            sp.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_13)), price.length() + 5, sp.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        } else {
            // Eight literal characters sit between the price and saveprice, hence the
            // price.length() + 13 offsets (5 + 8). With price "19.9" and saveprice "3", the size
            // spans split at 5, 9, 17 and 18, and the final character is at qb_px_13.
            sp = new SpannableString("[价格] " + price + "元 使用京淘节省" + saveprice + "元");
            sp.setSpan(new FakeBoldSpan(FontType.MEDIUM), 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            sp.setSpan(new FakeBoldSpan(FontType.NOMAL), 5, sp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            sp.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_13)), 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            sp.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_15)), 5, price.length() + 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            sp.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_13)), price.length() + 5, price.length() + 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            sp.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_15)), price.length() + 13, price.length() + 13 + saveprice.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            sp.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_13)), price.length() + 13 + saveprice.length(), sp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        shaidanDetail.setText(sp);
    }

    /**
     * Binds a shaidan collection card. It sizes the image strip by image count, shows the
     * hashtag-style title and participant count, and installs a fresh image grid with clicks
     * turned off.
     */
    private void convertArticleShaidan(ViewHolderHelper helper, Zhm item, int position) {
        if (item == null) return;
        FrameLayout flImgs = helper.getView(R.id.fl_content);
        TextView tvShaidanTitle = helper.getView(R.id.tv_order_title);
        TextView tvShaidanDesc = helper.getView(R.id.tv_order_desc);
        // The grid and strip container come from the item_zhm_shaidan layout; the FrameLayout cast
        // below requires fl_content to sit directly in a FrameLayout parent.
        GridView rvImgs = helper.getView(R.id.rv_order_imgs);
        FrameLayout.LayoutParams layoutParams;
        if (item == null) return;
        layoutParams = (FrameLayout.LayoutParams) flImgs.getLayoutParams();
        // With fewer than four images the strip uses the full width and no left margin.
        if (item.imgSize() < 4) {
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.leftMargin = 0;
        } else {
            // From four images the strip is right-aligned and narrows by one qb_px_98 step per
            // image beyond four, never below 0; above eight the 8-image size is used. With 6 images
            // the width is qb_px_390 minus 2 × qb_px_98 and the left margin is 2 × qb_px_98.
            layoutParams.width = Math.max(0, UIUtils.getDimenPixel(R.dimen.qb_px_390) - (Math.min(item.imgSize(), 8) - 4) * UIUtils.getDimenPixel(R.dimen.qb_px_98));
            layoutParams.leftMargin = (Math.min(item.imgSize(), 8) - 4) * UIUtils.getDimenPixel(R.dimen.qb_px_98);
        }
        // In both branches the height is one qb_px_98 step and gravity pins the strip to the
        // bottom-right.
        layoutParams.height = UIUtils.getDimenPixel(R.dimen.qb_px_98);
        layoutParams.gravity = Gravity.RIGHT | Gravity.BOTTOM;
        flImgs.setLayoutParams(layoutParams);
        if (!TextUtils.isEmpty(item.title)) {
            // Titles longer than 17 characters are cut to their first 16 before the '#' wrapping.
            // A 17-character title is kept whole, while an 18-character one loses its last 2
            // characters.
            if (item.title.length() > 17) {
                tvShaidanTitle.setText("#" + item.title.substring(0, 16) + "#");
            } else {
                tvShaidanTitle.setText("#" + item.title + "#");
            }
        }
        // itemTotal is placed directly into the count sentence, with no formatting.
        tvShaidanDesc.setText("共" + item.itemTotal + "人的购物经验");
        // A recycled grid still holds the previous row's adapter. Its onDestory() is called before
        // the new adapter replaces it, and the cast requires that the grid only ever holds a
        // ZhmShaidanImgsAdapter.
        if (rvImgs.getAdapter() != null) {
            ((ZhmShaidanImgsAdapter) rvImgs.getAdapter()).onDestory();
        }
        // A new image adapter is created on every bind, built from the application context and
        // this item's images list.
        ZhmShaidanImgsAdapter zhmShaidanImgsAdapter = new ZhmShaidanImgsAdapter(UIUtils.getContext(), item.images);
        // The adapter gets no media-open callback, and the grid itself is set non-clickable,
        // unpressed and disabled before the adapter is attached.
        zhmShaidanImgsAdapter.setIMediaOpenCallback(null);
        rvImgs.setClickable(false);
        rvImgs.setPressed(false);
        rvImgs.setEnabled(false);
        rvImgs.setAdapter(zhmShaidanImgsAdapter);
    }

    /**
     * Overload of the Zhm version that reads title() instead of skuTitle(). The span offsets and
     * the hide-on-empty rule are the same.
     */
    private void shaidanTitle(TextView shaidanTitle, Shaidan article) {
        if (article != null && !TextUtils.isEmpty(article.title())) {
            ViewUtils.visibleStatus(shaidanTitle, View.VISIBLE);
            String tag = article.plateName();
            if (!TextUtils.isEmpty(tag)) {
                SpannableString sp = new SpannableString("[" + tag + "] " + article.title());
                sp.setSpan(new FakeBoldSpan(FontType.MEDIUM), 0, tag.length() + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                sp.setSpan(new FakeBoldSpan(FontType.NOMAL), tag.length() + 3, sp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                shaidanTitle.setText(sp);
            } else {
                SpannableString sp = new SpannableString(article.title());
                sp.setSpan(new FakeBoldSpan(FontType.NOMAL), 0, sp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                shaidanTitle.setText(sp);
            }
        } else {
            ViewUtils.visibleStatus(shaidanTitle, View.GONE);
        }

    }

    /**
     * Binds a ZHM post card: title, current and optional original price, recommendation text, up
     * to three keyword tags, cover, one row of topics, publish date, author and like count.
     */
    private void convertZHM(ViewHolderHelper helper, Zhm article, int position) {
        TextView tvZhmTitle = helper.getView(R.id.tv_zhm_title);
        NPLinearLayout nprice = helper.getView(R.id.ll_nprice);
        OPLinearLayout oprice = helper.getView(R.id.ll_oprice);
        TextView tvZhmDesc = helper.getView(R.id.tv_zhm_desc);
        ImageView ivImg = helper.getView(R.id.iv_img);
        FlowLayout ll = helper.getView(R.id.ll_coupons);
        TopicListView topic = helper.getView(R.id.v_topics);

        CircleAvator cvi = helper.getView(R.id.v_zhm_avator);
        TextView tvName = helper.getView(R.id.tv_zhm_nick);
        TextView tvTime = helper.getView(R.id.tv_zhm_time);
        ThumbView tv = helper.getView(R.id.v_thumb);

        if (article == null) return;

        // The title and recommendation text are set GONE when empty, so recycled rows do not show
        // old text there.
        if (!TextUtils.isEmpty(article.title)) {
            ViewUtils.visibleStatus(tvZhmTitle, View.VISIBLE);
            tvZhmTitle.setText(article.title);
        } else {
            ViewUtils.visibleStatus(tvZhmTitle, View.GONE);
        }

        //价格
        nprice.setPrice(UIUtils.getColor(R.color.red), article.payPrice(), 18, 12);
        // The current price above is drawn on every bind. The original price row appears only when
        // hasOprice() is true, and it is also passed the plate name.
        if (article.hasOprice()) {
            ViewUtils.visibleStatus(oprice, View.VISIBLE);
            oprice.setPrice(article.originPrice(), UIUtils.getColor(R.color.mid_gray), article.plateName());
        } else {
            ViewUtils.visibleStatus(oprice, View.GONE);
        }

        if (!TextUtils.isEmpty(article.recommendContent)) {
            ViewUtils.visibleStatus(tvZhmDesc, View.VISIBLE);
            tvZhmDesc.setText(article.recommendContent);
        } else {
            ViewUtils.visibleStatus(tvZhmDesc, View.GONE);
        }
        // listTags clears and rebuilds the tag row on each bind, and hides it when there are no
        // tags.
        listTags(ll, article.keywordTag);

        if (!TextUtils.isEmpty(article.img())) {
            ImgUtils.setImg(ivImg, article.img());
        }

        if (article.topicTag != null && article.topicTag.size() > 0) {
            ViewUtils.visibleStatus(topic, View.VISIBLE);
            topic.setMaxRows(1);
            topic.setOnTopicClickListener(mOnClickListener);
            topic.setTopics(article.topicTag);
        } else {
            ViewUtils.visibleStatus(topic, View.GONE);
        }

        if (!TextUtils.isEmpty(article.publishDate)) {
            ViewUtils.visibleStatus(tvTime, View.VISIBLE);
            tvTime.setText(article.publishDate);
        } else {
            ViewUtils.visibleStatus(tvTime, View.GONE);
        }

        if (article.user != null) {
            cvi.init(article.user.avatar);
            // The avatar corner radius is set explicitly to qb_px_12 on this card; convertArticle
            // does not set it.
            cvi.setRaduis(UIUtils.getDimenPixel(R.dimen.qb_px_12));
            if (!TextUtils.isEmpty(article.user.nickname)) {
                tvName.setText(article.user.nickname);
            }
        }

        if (TextUtils.isEmpty(article.publishDate)) {
            tvTime.setText(article.publishDate);
        }
        // likeUI always receives false as its first argument, together with the post's like count.
        tv.likeUI(false, article.getLikeCount());
    }

    /**
     * 显示标签
     */
    private void listTags(FlowLayout lt, List<TagKeyword> tags) {
        lt.removeAllViews();
        if (tags == null || tags.isEmpty()) {
            ViewUtils.visibleStatus(lt, View.GONE);
            return;
        }
        ViewUtils.visibleStatus(lt, View.VISIBLE);
        FrameLayout flTag;
        RoundFrameLayout rfl;
        MedTextView tvTag;
        FrameLayout.LayoutParams params;
        View inflate;
        // At most three tags are rendered. With 5 tags, only indexes 0 to 2 become chips.
        for (int j = 0; j < Math.min(tags.size(), 3); j++) {
            // View.inflate with a non-null root attaches the tag layout to that throwaway
            // FrameLayout and returns the FrameLayout. So inflate is the wrapper: the child views
            // are found inside it, and the wrapper is what is added to the flow layout.
            inflate = View.inflate(mContext, R.layout.item_zhm_tag, new FrameLayout(mContext));
            rfl = inflate.findViewById(R.id.v_tag_bg);
            tvTag = inflate.findViewById(R.id.tv_zhm_tag);
            params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER_VERTICAL;
            // Only chips after the first get the qb_px_4 left gap, so the row starts flush.
            if (j > 0) {
                params.leftMargin = UIUtils.getDimenPixel(R.dimen.qb_px_4);
            }
            // The dimen is already in pixels, so COMPLEX_UNIT_PX applies it without further
            // scaling.
            tvTag.setTextSize(TypedValue.COMPLEX_UNIT_PX, UIUtils.getDimenPixel(R.dimen.qb_px_11));
            tvTag.setTextColor(UIUtils.getColor(R.color.red));
            FontManager.mediumFont(tvTag, tags.get(j).name);
            rfl.getDelegate().setBackgroundColor(UIUtils.getColor(R.color.alpha_06_red));
            inflate.setLayoutParams(params);
            lt.addView(inflate);
        }
    }

    /**
     * 京东
     *
     * @param helper
     * @param item
     * @param position
     */
    public void convertJD(ViewHolderHelper helper, Goods item, int position) {
        // Binds a Goods item into the shared goods layout: image, platform mark, rating, title,
        // coupon/rebate line, prices and discount badge.
        ImageView ivImg = helper.getView(R.id.iv_img);
        TextView tvPercent = helper.getView(R.id.tv_percent);
        TextView tvTitle = helper.getView(R.id.tv_title);
        TextView tvQuan = helper.getView(R.id.tv_quan);
        NPLinearLayout nprice = helper.getView(R.id.ll_nprice);
        OPLinearLayout oprice = helper.getView(R.id.ll_oprice);
        TextView tvDiscount = helper.getView(R.id.tv_discount);
        View discount = helper.getView(R.id.discount);
        MarkImageView markImageView = helper.getView(R.id.iv_plateform);

        ImgUtils.setImg(ivImg, item.image);

        markImageView.plateform(item);

        // The rating label appears only for a positive goodCommentsRate, which is formatted by
        // percent100UP with 2 as its first argument.
        if (item.goodCommentsRate > 0) {
            tvPercent.setVisibility(View.VISIBLE);
            tvPercent.setText("好评" + NumFormatUtils.percent100UP(2, item.goodCommentsRate));
        } else {
            tvPercent.setVisibility(View.GONE);
        }

        tvTitle.setText(item.title);

        couponJD(tvQuan, item);

        nprice.setPrice(item.price);
        // The original price is shown only when a coupon or a seckill applies; couponJD tests the
        // same two conditions.
        if (CouponsUtils.isShow(item) || CouponsUtils.isShowSeckill(item)) {
            oprice.setVisibility(View.VISIBLE);
            oprice.setPrice(item.originPrice, true);
        } else {
            oprice.setVisibility(View.GONE);
        }

        // An empty discountStr hides the whole discount container, not just its text.
        if (!TextUtils.isEmpty(item.discountStr)) {
            discount.setVisibility(View.VISIBLE);
            FontManager.setNumFont(tvDiscount);
            tvDiscount.setText(item.discountStr);
        } else {
            discount.setVisibility(View.GONE);
        }
    }

    /**
     * Always shows the line and picks one of three texts: seckill first, then the first coupon,
     * then rebate only. A seckill wins even when a coupon is present. Numbers get qb_px_16 and the
     * NUM typeface, and the surrounding text gets qb_px_14.
     */
    private void couponJD(TextView tvQuan, Goods item) {
        if (item.isSeckill()) {
            String point = NumFormatUtils.pointUP(2, item.estimatePoint);
            // The literal before the point is 9 characters, so the number spans [9, 9 +
            // point.length()) and the last character is styled on its own. With a 4-character
            // point, the spans are [0,9), [9,13) and [13,14).
            SpannableString sp = new SpannableString("秒杀中 · 预估返" + point + "元");

            sp.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_14)), 0, 9, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            sp.setSpan(new FakeBoldSpan(FontType.MEDIUM), 0, 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            sp.setSpan(new FakeBoldSpan(FontType.NOMAL), 3, 9, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            sp.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_16)), 9, point.length() + 9, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            sp.setSpan(new JTTypefaceSpan(UIUtils.getNUMTypeface()), 9, point.length() + 9, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            sp.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_14)), sp.length() - 1, sp.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

            sp.setSpan(new FakeBoldSpan(FontType.NOMAL), sp.length() - 1, sp.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            tvQuan.setVisibility(View.VISIBLE);
            tvQuan.setText(sp);
        } else if (CouponsUtils.isShow(item)) {
            // Only the first coupon's discount is shown. Reading coupons.get(0) here depends on
            // isShow(item) having been true for this item.
            String quan = NumFormatUtils.pointUP(2, item.coupons.get(0).discount);
            String point = NumFormatUtils.pointUP(2, item.estimatePoint);
            // After the 1-character prefix and quan, 8 literal characters come before point. With
            // quan "5" and point "1.2", the spans split at 1, 2, 10, 13 and 14.
            SpannableString sp = new SpannableString("用" + quan + "元券 · 预估返" + point + "元");

            sp.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_14)), 0, 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            sp.setSpan(new FakeBoldSpan(FontType.NOMAL), 0, 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

            sp.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_16)), 1, quan.length() + 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            sp.setSpan(new JTTypefaceSpan(UIUtils.getNUMTypeface()), 1, quan.length() + 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            sp.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_14)), quan.length() + 1, sp.length() - point.length() - 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            sp.setSpan(new FakeBoldSpan(FontType.NOMAL), quan.length() + 1, sp.length() - point.length() - 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

            sp.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_16)), sp.length() - point.length() - 1, sp.length() - 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            sp.setSpan(new JTTypefaceSpan(UIUtils.getNUMTypeface()), sp.length() - point.length() - 1, sp.length() - 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            sp.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_14)), sp.length() - 1, sp.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

            sp.setSpan(new FakeBoldSpan(FontType.NOMAL), sp.length() - 1, sp.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

            tvQuan.setVisibility(View.VISIBLE);
            tvQuan.setText(sp);
        } else {
            // With neither seckill nor coupon, only the rebate is shown: a 3-character prefix, the
            // point, then a final character at qb_px_14.
            String point = NumFormatUtils.pointUP(2, item.estimatePoint);
            SpannableString sp = new SpannableString("预估返" + point + "元");

            sp.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_14)), 0, 3, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            sp.setSpan(new FakeBoldSpan(FontType.NOMAL), 0, 3, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

            sp.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_16)), 3, point.length() + 3, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            sp.setSpan(new JTTypefaceSpan(UIUtils.getNUMTypeface()), 3, point.length() + 3, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            sp.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_14)), sp.length() - 1, sp.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

            sp.setSpan(new FakeBoldSpan(FontType.NOMAL), sp.length() - 1, sp.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

            tvQuan.setVisibility(View.VISIBLE);
            tvQuan.setText(sp);
        }
    }

    /**
     * 淘宝
     *
     * @param helper
     * @param item
     * @param position
     */
    public void convertTB(ViewHolderHelper helper, TBGoods item, int position) {
        // Uses the same layout fields as convertJD, plus the money-line divider that couponTB
        // toggles; a sold count replaces the rating.
        ImageView ivImg = helper.getView(R.id.iv_img);
        TextView tvPercent = helper.getView(R.id.tv_percent);
        TextView tvTitle = helper.getView(R.id.tv_title);
        TextView tvQuan = helper.getView(R.id.tv_quan);
        View ivMoneyLine = helper.getView(R.id.iv_money_line);

        NPLinearLayout nprice = helper.getView(R.id.ll_nprice);
        OPLinearLayout oprice = helper.getView(R.id.ll_oprice);
        TextView tvDiscount = helper.getView(R.id.tv_discount);
        View discount = helper.getView(R.id.discount);
        MarkImageView markImageView = helper.getView(R.id.iv_plateform);

        ImgUtils.setImg(ivImg, item.img());

        markImageView.plateform(item);

        // The monthly sales label shows soldTotal followed by '+', and only for positive counts.
        if (item.soldTotal > 0) {
            tvPercent.setVisibility(View.VISIBLE);
            tvPercent.setText("月销" + item.soldTotal + "+");
        } else {
            tvPercent.setVisibility(View.GONE);
        }

        tvTitle.setText(item.title);

        couponTB(tvQuan, ivMoneyLine, item);

        nprice.setPrice(item.price);
        // showOriprice() alone decides the original price row; setTBPrice also receives the plate
        // name.
        if (item.showOriprice()) {
            oprice.setVisibility(View.VISIBLE);
            oprice.setTBPrice(item.plateName(), item.originPrice, true);
        } else {
            oprice.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(item.discountStr)) {
            discount.setVisibility(View.VISIBLE);
            FontManager.setNumFont(tvDiscount);
            tvDiscount.setText(item.discountStr);
        } else {
            discount.setVisibility(View.GONE);
        }
    }

    /**
     * Picks coupon plus rebate, coupon only, rebate only, or nothing. estimateReturnPoint is
     * null-checked before the comparison, so a null or non-positive rebate counts as none. With
     * neither, the line and divider become INVISIBLE rather than GONE, so they keep their space in
     * the row.
     */
    private void couponTB(TextView tvQuan, View ivMoneyLine, TBGoods item) {
        if (item.coupon != null) {
            String quan = NumFormatUtils.pointUP(2, item.coupon.discount);
            SpannableString sp;
            if (item.estimateReturnPoint != null && item.estimateReturnPoint > 0F) {
                String point = NumFormatUtils.pointUP(2, item.estimateReturnPoint);
                // quan is followed by 8 literal characters before point. With quan "10" and point
                // "2.5", the spans split at 2, 10 and 13, and the final character is [13,14).
                sp = new SpannableString(quan + "元券 · 预估返" + point + "元");

                sp.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_14)), 0, quan.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                sp.setSpan(new JTTypefaceSpan(UIUtils.getNUMTypeface()), 0, quan.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

                sp.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_13)), quan.length(), quan.length() + 8, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                sp.setSpan(new FakeBoldSpan(FontType.NOMAL), quan.length(), quan.length() + 8, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                sp.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_14)), quan.length() + 8, sp.length() - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                sp.setSpan(new JTTypefaceSpan(UIUtils.getNUMTypeface()), quan.length() + 8, sp.length() - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                sp.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_13)), sp.length() - 1, sp.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                sp.setSpan(new FakeBoldSpan(FontType.NOMAL), sp.length() - 1, sp.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            } else {
                // With a coupon but no positive rebate, the number gets qb_px_14 and the NUM
                // typeface, and the 2-character suffix gets qb_px_13.
                sp = new SpannableString(quan + "元券");

                sp.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_14)), 0, quan.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                sp.setSpan(new JTTypefaceSpan(UIUtils.getNUMTypeface()), 0, quan.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

                sp.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_13)), quan.length(), sp.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                sp.setSpan(new FakeBoldSpan(FontType.NOMAL), quan.length(), sp.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            }
            ViewUtils.visibleStatus(ivMoneyLine, View.VISIBLE);
            ViewUtils.visibleStatus(tvQuan, View.VISIBLE);
            tvQuan.setText(sp);
        } else if (item.estimateReturnPoint != null && item.estimateReturnPoint > 0F) {
            String point = NumFormatUtils.pointUP(2, item.estimateReturnPoint());
            // A 3-character prefix comes before point, so the number covers [3, 3 +
            // point.length()) and the last character is styled separately.
            SpannableString sp = new SpannableString("预估返" + point + "元");

            sp.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_13)), 0, 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            sp.setSpan(new FakeBoldSpan(FontType.NOMAL), 0, 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            sp.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_14)), 3, point.length() + 3, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            sp.setSpan(new JTTypefaceSpan(UIUtils.getNUMTypeface()), 3, point.length() + 3, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

            sp.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_13)), sp.length() - 1, sp.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            sp.setSpan(new FakeBoldSpan(FontType.NOMAL), sp.length() - 1, sp.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            ViewUtils.visibleStatus(ivMoneyLine, View.VISIBLE);
            ViewUtils.visibleStatus(tvQuan, View.VISIBLE);
            tvQuan.setText(sp);
        } else {
            ViewUtils.visibleStatus(ivMoneyLine, View.INVISIBLE);
            ViewUtils.visibleStatus(tvQuan, View.INVISIBLE);
        }
    }

    /**
     * 拼多多
     *
     * @param helper
     * @param item
     * @param position
     */
    public void convertPDD(ViewHolderHelper helper, PDDGoods item, int position) {
        // Binds PDDGoods through accessor methods into the same layout as convertTB, with a sales
        // label in place of the rating.
        ImageView ivImg = helper.getView(R.id.iv_img);
        TextView tvPercent = helper.getView(R.id.tv_percent);
        TextView tvTitle = helper.getView(R.id.tv_title);
        TextView tvQuan = helper.getView(R.id.tv_quan);
        View ivMoneyLine = helper.getView(R.id.iv_money_line);

        NPLinearLayout nprice = helper.getView(R.id.ll_nprice);
        OPLinearLayout oprice = helper.getView(R.id.ll_oprice);
        TextView tvDiscount = helper.getView(R.id.tv_discount);
        View discount = helper.getView(R.id.discount);
        MarkImageView markImageView = helper.getView(R.id.iv_plateform);

        ImgUtils.setImg(ivImg, item.img());

        markImageView.plateform(item);

        // The sales label appears only when soldTotal() is positive.
        if (item.soldTotal() > 0) {
            tvPercent.setVisibility(View.VISIBLE);
            tvPercent.setText("销量" + item.soldTotal());
        } else {
            tvPercent.setVisibility(View.GONE);
        }

        tvTitle.setText(item.title());

        couponPDD(tvQuan, ivMoneyLine, item);

        nprice.setPrice(item.price());
        // When original and current price differ, the original is shown with the plate name.
        // Otherwise setHint receives the plate name and false. This method never changes oprice's
        // visibility, unlike convertJD and convertTB.
        if (item.originPrice() != item.price()) {
            oprice.setPrice(item.originPrice(), item.plateName());
        } else oprice.setHint(item.plateName(), false);

        // An empty discountStr() hides the discount container, as in the other two goods binders.
        if (!TextUtils.isEmpty(item.discountStr())) {
            discount.setVisibility(View.VISIBLE);
            FontManager.setNumFont(tvDiscount);
            tvDiscount.setText(item.discountStr());
        } else {
            discount.setVisibility(View.GONE);
        }
    }

    /**
     * Follows couponTB branch for branch and offset for offset, but estimateReturnPoint is
     * compared without a null check.
     */
    private void couponPDD(TextView tvQuan, View ivMoneyLine, PDDGoods item) {
        if (item.coupon != null) {
            String quan = NumFormatUtils.pointUP(2, item.coupon.discount);
            SpannableString sp;
            if (item.estimateReturnPoint > 0F) {
                String point = NumFormatUtils.pointUP(2, item.estimateReturnPoint);
                // Same offsets as couponTB: quan, 8 literal characters, point, then the final
                // character at qb_px_13.
                sp = new SpannableString(quan + "元券 · 预估返" + point + "元");

                sp.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_14)), 0, quan.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                sp.setSpan(new JTTypefaceSpan(UIUtils.getNUMTypeface()), 0, quan.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

                sp.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_13)), quan.length(), quan.length() + 8, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                sp.setSpan(new FakeBoldSpan(FontType.NOMAL), quan.length(), quan.length() + 8, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                sp.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_14)), quan.length() + 8, sp.length() - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                sp.setSpan(new JTTypefaceSpan(UIUtils.getNUMTypeface()), quan.length() + 8, sp.length() - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                sp.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_13)), sp.length() - 1, sp.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                sp.setSpan(new FakeBoldSpan(FontType.NOMAL), sp.length() - 1, sp.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            } else {
                sp = new SpannableString(quan + "元券");

                sp.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_14)), 0, quan.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                sp.setSpan(new JTTypefaceSpan(UIUtils.getNUMTypeface()), 0, quan.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

                sp.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_13)), quan.length(), sp.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                sp.setSpan(new FakeBoldSpan(FontType.NOMAL), quan.length(), sp.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            }
            ViewUtils.visibleStatus(ivMoneyLine, View.VISIBLE);
            ViewUtils.visibleStatus(tvQuan, View.VISIBLE);
            tvQuan.setText(sp);
        } else if (item.estimateReturnPoint > 0F) {
            String point = NumFormatUtils.pointUP(2, item.estimateReturnPoint);
            // Rebate-only text: a 3-character prefix at qb_px_13, the number at qb_px_14 with the
            // NUM typeface, and the last character at qb_px_13.
            SpannableString sp = new SpannableString("预估返" + point + "元");

            sp.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_13)), 0, 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            sp.setSpan(new FakeBoldSpan(FontType.NOMAL), 0, 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            sp.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_14)), 3, point.length() + 3, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            sp.setSpan(new JTTypefaceSpan(UIUtils.getNUMTypeface()), 3, point.length() + 3, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

            sp.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_13)), sp.length() - 1, sp.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            sp.setSpan(new FakeBoldSpan(FontType.NOMAL), sp.length() - 1, sp.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            ViewUtils.visibleStatus(ivMoneyLine, View.VISIBLE);
            ViewUtils.visibleStatus(tvQuan, View.VISIBLE);
            tvQuan.setText(sp);
        } else {
            // With no coupon and no positive rebate, the line and divider become INVISIBLE, so the
            // row keeps their space.
            ViewUtils.visibleStatus(ivMoneyLine, View.INVISIBLE);
            ViewUtils.visibleStatus(tvQuan, View.INVISIBLE);
        }
    }

}
