/*
 * Binds a mixed recommendation feed in which each JTRecom row is shown with one of several card
 * layouts: banner carousel, article, price deal, review, topic, super item, ranking, low-price
 * list and trial. The type-support object created in the constructor maps each row to an item type
 * by checking which payload field is non-null, and then maps that type to a layout id. convert()
 * dispatches on that layout id to one convertX method, which reads the row and sets text, images,
 * colours and visibility on the recycled holder. The banner path also keeps state on the ViewPager
 * itself: a VPBannerAdapter is reused across binds, and showNext advances it. The listener set
 * here is shared with that adapter.
 */
package com.jalvadex.app.mrjx.ui.main.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.loadmore.MultiItemLMRVAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemTypeSupport;
import com.jalvadex.anychat.view.RoundFrameLayout;
import com.jalvadex.anychat.view.RoundLinearLayout;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.bean.enums.ArticleEnum;
import com.jalvadex.app.mrjx.bean.enums.FontType;
import com.jalvadex.app.mrjx.bean.svo.ArticleItem;
import com.jalvadex.app.mrjx.bean.svo.Goods;
import com.jalvadex.app.mrjx.bean.svo.JTRecom;
import com.jalvadex.app.mrjx.bean.svo.TagKeyword;
import com.jalvadex.app.mrjx.callback.main.IBannerClickListener;
import com.jalvadex.app.mrjx.util.NumFormatUtils;
import com.jalvadex.app.mrjx.util.font.FakeBoldSpan;
import com.jalvadex.app.mrjx.util.font.FontManager;
import com.jalvadex.app.mrjx.util.font.JTTypefaceSpan;
import com.jalvadex.app.mrjx.util.img.ImgUtils;
import com.jalvadex.app.mrjx.util.view.ViewUtils;
import com.jalvadex.app.mrjx.view.CircleAvator;
import com.jalvadex.app.mrjx.view.GapAvator;
import com.jalvadex.app.mrjx.view.flow.FlowLayout;
import com.jalvadex.app.mrjx.view.font.MedTextView;
import com.jalvadex.app.mrjx.view.font.NPLinearLayout;
import com.jalvadex.app.mrjx.view.font.OPLinearLayout;
import com.jalvadex.app.mrjx.view.jtrecom.JTRankSku;
import com.jalvadex.commonutils.ImageLoaderUtils;
import com.jalvadex.commonutils.UIUtils;
import com.jalvadex.commonwidget.NoScrollViewPager;
import com.jalvadex.sliderimage.Indicators.PagerAnyIndicator;
import com.jalvadex.sliderimage.Transformers.MarginPageTransformer;

import java.util.List;

/**
 * 精推-sku / 精推-轮播
 */
public class JTRecomAdapter extends MultiItemLMRVAdapter<JTRecom> {

    /**
     * Handed to a VPBannerAdapter only when convertBanner first creates one for a pager. A later
     * setIBannerClickListener call does not reach adapters that already exist. onDestory sets it
     * back to null.
     */
    private IBannerClickListener mListener;

    /**
     * Prefix drawn in transparent colour at the start of every topic title, so the first line
     * begins with an invisible gap. Its length is 2, and drawTopicTitle uses that length as the
     * span boundary.
     */
    private final String PLACEVALUE = "田 ";

    /**
     * The first matching rule wins. A non-null banners list gives 1, whatever else is set. An
     * article is checked next; it maps to 4, 5 or 6 by its type, and an article whose type matches
     * none of these gives 0 without looking at the other fields. Otherwise comment, topic,
     * superSku, rank, skuList and uTry are tried in that order. A null row, or one with none of
     * these fields, gives 0.
     */
    public JTRecomAdapter(Context context, List<JTRecom> datas) {
        super(context, datas, new MultiItemTypeSupport<JTRecom>() {

            @Override
            public int getItemViewType(int position, JTRecom jtRecom) {
                if (jtRecom != null) {
                    if (jtRecom.banners != null) {
                        return 1;
                    }

                    if (jtRecom.article != null) {
                        if (jtRecom.article.type == ArticleEnum.ARTICLE.value()) {
                            return 4;
                        } else if (jtRecom.article.type == ArticleEnum.ZHM.value()) {
                            return 5;
                        } else if (jtRecom.article.type == ArticleEnum.SHAIDAN.value()) {
                            return 6;
                        }
                    } else if (jtRecom.comment != null) {
                        // A review row shares type 6, and so the shaidan layout, with a
                        // SHAIDAN-typed article. convertShaidan fills that layout from
                        // data.comment.
                        return 6;
                    } else if (jtRecom.topic != null) {
                        return 7;
                    } else if (jtRecom.superSku != null) {
                        return 8;
                    } else if (jtRecom.rank != null) {
                        return 9;
                    } else if (jtRecom.skuList != null) {
                        return 10;
                    } else if (jtRecom.uTry != null) {
                        return 11;
                    }
                }

                // Type 0 falls to the final else in getLayoutId and gets the no-coupon item
                // layout. convert() has no case for that layout, so such rows keep the layout as
                // inflated.
                return 0;
            }

            // Type 2 is given the coupon layout here, but getItemViewType never returns 2.
            @Override
            public int getLayoutId(int itemType) {
                if (itemType == 1) {
                    return R.layout.item_jx_banner;
                } else if (itemType == 4) {
                    return R.layout.item_jtrecom_article;
                } else if (itemType == 5) {
                    return R.layout.item_jtrecom_zhm;
                } else if (itemType == 6) {
                    return R.layout.item_jtrecom_shaidan;
                } else if (itemType == 7) {
                    return R.layout.item_jtrecom_topic;
                } else if (itemType == 8) {
                    return R.layout.item_jtrecom_supersku;
                } else if (itemType == 9) {
                    return R.layout.item_jtrecom_rank;
                } else if (itemType == 10) {
                    return R.layout.item_jtrecom_list99;
                } else if (itemType == 11) {
                    return R.layout.item_jtrecom_utry;
                } else if (itemType == 2) {
                    return R.layout.item_jx_sku_coupon;
                } else {
                    return R.layout.item_jx_sku_nocoupon;
                }
            }
        });
    }

    /**
     * Dispatches on the holder's layout id rather than on the item type. The two agree only
     * because getLayoutId gives each returned type its own layout, except for types 0, 2 and
     * unknown values, which have no case here.
     */
    @Override
    public void convert(ViewHolderHelper helper, JTRecom data, int position) {
        switch (helper.getLayoutId()) {
            case R.layout.item_jx_banner:
                convertBanner(helper, data, position);
                break;
            case R.layout.item_jtrecom_article:
                convertArticle(helper, data, position);
                break;
            case R.layout.item_jtrecom_zhm:
                convertZHM(helper, data, position);
                break;
            case R.layout.item_jtrecom_shaidan:
                convertShaidan(helper, data, position);
                break;
            case R.layout.item_jtrecom_topic:
                convertTopic(helper, data, position);
                break;
            case R.layout.item_jtrecom_supersku:
                convertSuperSku(helper, data, position);
                break;
            case R.layout.item_jtrecom_rank:
                convertRank(helper, data, position);
                break;
            case R.layout.item_jtrecom_list99:
                convertList99(helper, data, position);
                break;
            case R.layout.item_jtrecom_utry:
                convertUtry(helper, data, position);
                break;
        }
    }

    /**
     * Call this before banner rows are first bound, because the listener is copied into each
     * banner adapter when that adapter is created.
     */
    public void setIBannerClickListener(IBannerClickListener listener) {
        this.mListener = listener;
    }

    /**
     * 加载banner
     */
    private void convertBanner(ViewHolderHelper helper, JTRecom data, int position) {
        // Scrolling is enabled on every bind. The parent is asked not to intercept touches so that
        // horizontal swipes reach the carousel instead of the enclosing list.
        NoScrollViewPager vp = helper.getView(R.id.vp2);
        vp.setScrollAble(true);
        vp.getParent().requestDisallowInterceptTouchEvent(true);

        PagerAnyIndicator indicator = helper.getView(R.id.indicator);
        // The pager keeps its VPBannerAdapter across recycles. Re-binding clears and refills that
        // adapter instead of allocating a new one, and keeps the listener that was captured when
        // the adapter was created.
        VPBannerAdapter adapter = (VPBannerAdapter) vp.getAdapter();

        if (adapter == null) {
            adapter = new VPBannerAdapter(mContext, vp, mListener);
            vp.setAdapter(adapter);
        } else {
            adapter.clear();
        }

        // The list returned by the indicator replaces data.banners on the model, and that returned
        // list is what the adapter, the size check and shouldDrawCount use.
        data.banners = indicator.banners(data.banners);
        adapter.replaceAll(data.banners);

        // With zero or one banner the indicator is hidden entirely and no page transformer,
        // indicator binding or start position is set.
        if (data.banners == null || data.banners.size() <= 1) {
            indicator.setIndicatorVisibility(PagerAnyIndicator.IndicatorVisibility.Invisible);
            indicator.setVisibility(View.GONE);
        } else {
            indicator.setVisibility(View.VISIBLE);
            indicator.setIndicatorVisibility(PagerAnyIndicator.IndicatorVisibility.Visible);
            vp.setPageTransformer(true, new MarginPageTransformer(UIUtils.getDimenPixel(R.dimen.qb_px_0)));
            indicator.setViewPager(vp);
            indicator.shouldDrawCount(data.banners.size());
            // Starts at position 1, not 0. nextImpl treats position 0 and the positions from
            // count-2 upward as edges, which matches this start.
            vp.setCurrentItem(1);
            indicator.redraw();
        }
    }

    /**
     * Entry point for advancing a carousel by one page. It catches and prints any exception from
     * nextImpl, so a failing step never propagates to the caller.
     */
    public void showNext(NoScrollViewPager autoViewPager) {
        try {
            nextImpl(autoViewPager);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns quietly for a null pager, a missing or foreign adapter, or two or fewer pages.
     * Otherwise it picks the next page from the current position. Position 0 or below jumps to
     * count-2, any position at or above count-2 wraps to 1, and anything else moves one forward.
     * With count 5: 0 goes to 3, 1 to 2, 2 to 3, and 3 or 4 to 1.
     */
    private void nextImpl(NoScrollViewPager vp) {
        if (vp == null) return;

        PagerAdapter adapter = vp.getAdapter();
        if (adapter == null || !(adapter instanceof VPBannerAdapter)) return;

        VPBannerAdapter slideAdapter = (VPBannerAdapter) adapter;
        int count = slideAdapter.getCount();

        if (count <= 2) return;

        int currentItem = vp.getCurrentItem();
        int nextItem;

        if (currentItem <= 0) {
            nextItem = count - 2;
        } else if (currentItem >= count - 2) {
            nextItem = 1;
        } else {
            // The pre-increment changes the local currentItem too, but only nextItem is used
            // afterwards.
            nextItem = ++currentItem;
        }

        try {
            // Scrolls with animation. Any exception here is printed and the page stays where it
            // was.
            vp.setCurrentItem(nextItem, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 加载精文
     */
    private void convertArticle(ViewHolderHelper helper, JTRecom data, int position) {
        // All views are fetched before the null check, so a null row or article just leaves the
        // recycled holder as it was.
        CircleAvator iv_avator = helper.getView(R.id.v_article_avator);
        TextView tv_nick = helper.getView(R.id.tv_article_nick);
        TextView tv_title = helper.getView(R.id.tv_article_title);
        TextView tv_desc = helper.getView(R.id.tv_article_desc);
        ImageView iv_img = helper.getView(R.id.iv_article_img);
        TextView tv_time = helper.getView(R.id.tv_article_date);
        if (data == null || data.article == null) return;

        // Each optional field sets visibility in both branches because holders are recycled: a
        // view hidden for one row must be shown again for the next. A null user hides both the
        // avatar and the nickname.
        if (data.article.user == null || TextUtils.isEmpty(data.article.user.getAvatar())) {
            ViewUtils.visibleStatus(iv_avator, View.GONE);
        } else {
            ViewUtils.visibleStatus(iv_avator, View.VISIBLE);
            iv_avator.init(data.article.user.getAvatar());
        }

        if (data.article.user == null || TextUtils.isEmpty(data.article.user.getNickname())) {
            ViewUtils.visibleStatus(tv_nick, View.GONE);
        } else {
            ViewUtils.visibleStatus(tv_nick, View.VISIBLE);
            tv_nick.setText(data.article.user.getNickname());
        }

        if (TextUtils.isEmpty(data.article.title)) {
            ViewUtils.visibleStatus(tv_title, View.GONE);
        } else {
            ViewUtils.visibleStatus(tv_title, View.VISIBLE);
            tv_title.setText(data.article.title);
        }

        // Only loads when a URL is present; there is no else branch, so the image view is not
        // cleared here.
        if (!TextUtils.isEmpty(data.article.img())) {
            ImgUtils.setImg(iv_img, data.article.img());
        }

        if (TextUtils.isEmpty(data.article.content)) {
            ViewUtils.visibleStatus(tv_desc, View.GONE);
        } else {
            ViewUtils.visibleStatus(tv_desc, View.VISIBLE);
            tv_desc.setText(data.article.content);
        }

        if (TextUtils.isEmpty(data.publishDate())) {
            ViewUtils.visibleStatus(tv_time, View.GONE);
        } else {
            ViewUtils.visibleStatus(tv_time, View.VISIBLE);
            tv_time.setText(data.publishDate());
        }
    }

    /**
     * 加载值得买
     */
    private void convertZHM(ViewHolderHelper helper, JTRecom data, int position) {
        // Binds a deal card: cover image, optional author, title, current price, optional original
        // price, at most one row of keyword tags, and publish date.
        ImageView iv_img = helper.getView(R.id.iv_zhm_img);
        View v_avator = helper.getView(R.id.v_zhm_avator);
        ImageView iv_avator = helper.getView(R.id.iv_zhm_avator);
        TextView tv_nick = helper.getView(R.id.tv_zhm_nick);
        TextView tv_title = helper.getView(R.id.tv_zhm_title);
        FlowLayout tagTips = helper.getView(R.id.ll_zhm_tips);
        NPLinearLayout nprice = helper.getView(R.id.ll_nprice);
        OPLinearLayout oprice = helper.getView(R.id.ll_oprice);
        TextView tv_time = helper.getView(R.id.tv_zhm_date);

        if (data == null || data.article == null) return;

        if (!TextUtils.isEmpty(data.article.img())) {
            ImgUtils.setImg(iv_img, data.article.img());
        }

        // With a null user, neither the avatar container nor the nickname is touched. An empty
        // nickname also leaves the previous text in place.
        if (data.article.user != null) {
            if (!TextUtils.isEmpty(data.article.user.avatar)) {
                ViewUtils.visibleStatus(v_avator, View.VISIBLE);
                // Visibility is toggled on the container v_avator, while the image is loaded into
                // the inner iv_avator.
                ImageLoaderUtils.display(iv_avator, data.article.user.avatar);
            } else {
                ViewUtils.visibleStatus(v_avator, View.GONE);
            }

            if (!TextUtils.isEmpty(data.article.user.nickname)) {
                tv_nick.setText(data.article.user.nickname);
            }
        }

        if (!TextUtils.isEmpty(data.article.title)) {
            ViewUtils.visibleStatus(tv_title, View.VISIBLE);
            tv_title.setText(data.article.title);
        } else {
            ViewUtils.visibleStatus(tv_title, View.GONE);
        }

        // The current price is always set in red. The two float arguments are passed through to
        // NPLinearLayout.setPrice.
        nprice.setPrice(UIUtils.getColor(R.color.red), data.article.payPrice(), 18f, 12f);

        // The original-price block is shown only when hasOprice() is true, together with the plate
        // name.
        if (data.article.hasOprice()) {
            ViewUtils.visibleStatus(oprice, View.VISIBLE);
            oprice.setPrice(data.article.originPrice(), UIUtils.getColor(R.color.mid_gray), data.article.plateName());
        } else {
            ViewUtils.visibleStatus(oprice, View.GONE);
        }

        // Limits the flow to one row. listTags adds at most three tags, and any that do not fit on
        // the row are left to FlowLayout.
        tagTips.setMaxRows(1);
        listTags(tagTips, data.article.keywordTag);

        if (TextUtils.isEmpty(data.publishDate())) {
            ViewUtils.visibleStatus(tv_time, View.GONE);
        } else {
            ViewUtils.visibleStatus(tv_time, View.VISIBLE);
            tv_time.setText(data.publishDate());
        }
    }

    /**
     * 加载晒单
     */
    private void convertShaidan(ViewHolderHelper helper, JTRecom data, int position) {
        // Binds a review card from data.comment, even when the row was typed 6 because of its
        // article.
        CircleAvator iv_avator = helper.getView(R.id.v_shaidan_avator);
        TextView tv_nick = helper.getView(R.id.tv_shaidan_nick);
        TextView tv_title = helper.getView(R.id.tv_shaidan_title);
        TextView tv_desc = helper.getView(R.id.tv_shaidan_desc);
        // v_img and iv_img are looked up with the same id, so visibility and image are set on the
        // same view.
        View v_img = helper.getView(R.id.iv_shaidan_img);
        ImageView iv_img = helper.getView(R.id.iv_shaidan_img);
        TextView tv_time = helper.getView(R.id.tv_shaidan_date);

        if (data == null || data.comment == null) return;

        // A positive lineCount on the row sets the description's line limit; zero or negative
        // falls back to 2 lines.
        tv_desc.setMaxLines(data.lineCount > 0 ? data.lineCount : 2);

        if (TextUtils.isEmpty(data.comment.title)) {
            ViewUtils.visibleStatus(tv_title, View.GONE);
        } else {
            ViewUtils.visibleStatus(tv_title, View.VISIBLE);
            tv_title.setText(data.comment.title);
        }

        if (TextUtils.isEmpty(data.comment.content)) {
            ViewUtils.visibleStatus(tv_desc, View.GONE);
        } else {
            ViewUtils.visibleStatus(tv_desc, View.VISIBLE);
            tv_desc.setText(data.comment.content);
        }

        if (data.comment.user != null) {
            // The avatar is initialised whenever a user is present, even if the avatar string is
            // empty. With a null user, the avatar and nickname keep their previous state.
            iv_avator.init(data.comment.user.avatar);

            if (!TextUtils.isEmpty(data.comment.user.nickname)) {
                ViewUtils.visibleStatus(tv_nick, View.VISIBLE);
                tv_nick.setText(data.comment.user.nickname);
            } else {
                ViewUtils.visibleStatus(tv_nick, View.GONE);
            }
        }

        if (!TextUtils.isEmpty(data.comment.img())) {
            ViewUtils.visibleStatus(v_img, View.VISIBLE);
            ImageLoaderUtils.display(iv_img, data.comment.img());
        } else {
            ViewUtils.visibleStatus(v_img, View.GONE);
        }

        if (TextUtils.isEmpty(data.publishDate())) {
            ViewUtils.visibleStatus(tv_time, View.GONE);
        } else {
            ViewUtils.visibleStatus(tv_time, View.VISIBLE);
            tv_time.setText(data.publishDate());
        }
    }

    /**
     * 加载话题
     */
    private void convertTopic(ViewHolderHelper helper, JTRecom data, int position) {
        // No null check on data or data.topic: this relies on type 7 being chosen only when topic
        // is non-null.
        View v_item = helper.getView(R.id.v_topic_item);
        View v_title = helper.getView(R.id.v_topic_title);
        TextView tv_title = helper.getView(R.id.tv_topic_title);
        View iv_icon = helper.getView(R.id.v_topic_icon);
        TextView tv_desc = helper.getView(R.id.tv_topic_desc);
        View v_user = helper.getView(R.id.v_topic_user);
        GapAvator iv_avator = helper.getView(R.id.v_gap_avator);
        TextView tv_avator = helper.getView(R.id.tv_topic_avator);

        // The background colour comes straight from the topic; setTopicBgColor prints and swallows
        // any exception.
        setTopicBgColor(v_item, data.topic.getBgColor());

        if (!TextUtils.isEmpty(data.topic.name)) {
            ViewUtils.visibleStatus(v_title, View.VISIBLE);
            // The topic's lineCount is passed so the title and icon top margins can match one-line
            // or multi-line layout.
            drawTopicTitle(tv_title, iv_icon, data.topic.name, data.topic.lineCount);
        } else {
            ViewUtils.visibleStatus(v_title, View.GONE);
        }

        if (!TextUtils.isEmpty(data.topic.subtitle)) {
            ViewUtils.visibleStatus(tv_desc, View.VISIBLE);
            tv_desc.setText(data.topic.subtitle);
        } else {
            ViewUtils.visibleStatus(tv_desc, View.GONE);
        }

        // A missing user hides the whole user strip. Otherwise the avatar and nickname are each
        // toggled on their own content.
        if (data.topic.user == null) {
            ViewUtils.visibleStatus(v_user, View.GONE);
        } else {
            ViewUtils.visibleStatus(v_user, View.VISIBLE);

            if (!TextUtils.isEmpty(data.topic.user.avatar)) {
                ViewUtils.visibleStatus(iv_avator, View.VISIBLE);
                iv_avator.init(data.topic.user.avatar);
            } else {
                ViewUtils.visibleStatus(iv_avator, View.GONE);
            }

            if (!TextUtils.isEmpty(data.topic.user.nickname)) {
                ViewUtils.visibleStatus(tv_avator, View.VISIBLE);
                tv_avator.setText(data.topic.user.nickname);
            } else {
                ViewUtils.visibleStatus(tv_avator, View.GONE);
            }
        }
    }

    /**
     * 绘制话题标题
     */
    private void drawTopicTitle(TextView title, View v_icon, String strTitle, int lineCount) {
        // Builds PLACEVALUE plus the title. For title "Hi" the text is "田 Hi". Characters 0 to 2
        // are transparent, 2 to 4 are white, and all four get the 16px absolute size and the
        // fake-bold span. The transparent prefix reserves width at the start of the first line for
        // the icon view v_icon.
        SpannableString sString = new SpannableString(PLACEVALUE + strTitle);
        sString.setSpan(new ForegroundColorSpan(UIUtils.getColor(R.color.transparent)), 0, PLACEVALUE.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        sString.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_16)), 0, sString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        sString.setSpan(new FakeBoldSpan(FontType.BLOD), 0, sString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        sString.setSpan(new ForegroundColorSpan(UIUtils.getColor(R.color.white)), PLACEVALUE.length(), sString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        title.setText(sString);

        // The cast requires the title's parent to be a FrameLayout; any other layout params type
        // throws ClassCastException.
        FrameLayout.LayoutParams pms = (FrameLayout.LayoutParams) title.getLayoutParams();
        // A one-line title gets a 2px top margin and the icon 3px. Any other lineCount, including
        // 0, gets 0px for the title and 6px for the icon.
        if (lineCount == 1) {
            pms.topMargin = UIUtils.getDimenPixel(R.dimen.qb_px_2);
        } else {
            pms.topMargin = UIUtils.getDimenPixel(R.dimen.qb_px_0);
        }
        title.setLayoutParams(pms);

        // The icon view also needs FrameLayout layout params, for the same cast reason as the
        // title.
        FrameLayout.LayoutParams pm1 = (FrameLayout.LayoutParams) v_icon.getLayoutParams();
        if (lineCount == 1) {
            pm1.topMargin = UIUtils.getDimenPixel(R.dimen.qb_px_3);
        } else {
            pm1.topMargin = UIUtils.getDimenPixel(R.dimen.qb_px_6);
        }
        v_icon.setLayoutParams(pm1);
    }

    /**
     * 设置话题背景
     */
    public void setTopicBgColor(View view, int color) {
        try {
            view.setBackgroundColor(color);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 加载标签
     */
    private void listTags(FlowLayout tagFlow, List<TagKeyword> keywordTags) {
        // Cleared first so that a recycled flow does not keep tags from an earlier row. A null or
        // empty list then leaves it empty.
        tagFlow.removeAllViews();

        if (keywordTags == null || keywordTags.isEmpty()) {
            return;
        }

        // At most the first three keywords are added; a list of five shows only indexes 0 to 2.
        for (int i = 0; i < Math.min(keywordTags.size(), 3); i++) {
            // Because a non-null root is passed, View.inflate attaches the layout to that new
            // FrameLayout and returns the FrameLayout. The tag views are found inside it, and the
            // wrapper is what gets added to the flow.
            View tagView = View.inflate(mContext, R.layout.item_zhm_tag, new FrameLayout(mContext));
            RoundFrameLayout v_tag_bg = tagView.findViewById(R.id.v_tag_bg);
            MedTextView tv_tag = tagView.findViewById(R.id.tv_zhm_tag);

            FrameLayout.LayoutParams pm = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            pm.gravity = Gravity.CENTER_VERTICAL;

            // Only tags after the first get the 4px left gap, so the first tag lines up with the
            // flow's start.
            if (i > 0) {
                pm.leftMargin = UIUtils.getDimenPixel(R.dimen.qb_px_4);
            }

            tv_tag.setTextSize(TypedValue.COMPLEX_UNIT_PX, UIUtils.getDimenPixel(R.dimen.qb_px_11));
            tv_tag.setTextColor(UIUtils.getColor(R.color.red));
            // The tag text is applied through FontManager.mediumFont rather than setText. Size and
            // colour are set first.
            FontManager.mediumFont(tv_tag, keywordTags.get(i).name);
            v_tag_bg.getDelegate().setBackgroundColor(UIUtils.getColor(R.color.alpha_06_red));
            tagView.setLayoutParams(pm);

            tagFlow.addView(tagView);
        }
    }

    /**
     * 加载超级单品
     */
    private void convertSuperSku(ViewHolderHelper helper, JTRecom data, int position) {
        // Binds the super-item card. The product image is set from the superSku payload;
        // everything else comes from data.style.
        ImageView iv_bg = helper.getView(R.id.iv_supersku_bg);
        ImageView iv_title_icon = helper.getView(R.id.iv_supersku_title);
        TextView tv_title = helper.getView(R.id.tv_supersku_title);
        RoundFrameLayout v_tag = helper.getView(R.id.v_supersku_tag);
        TextView tv_tag = helper.getView(R.id.tv_supersku_tag);
        ImageView iv_subtitle_icon = helper.getView(R.id.iv_supersku_subtitle);
        TextView tv_subtitle = helper.getView(R.id.tv_supersku_subtitle);
        ImageView iv_img = helper.getView(R.id.iv_supersku_img);
        RoundLinearLayout btn_layout = helper.getView(R.id.v_supersku_btn);
        TextView tv_btn = helper.getView(R.id.tv_supersku_btn);
        RoundLinearLayout btn_go_layout = helper.getView(R.id.v_supersku_btn_go);
        ImageView iv_btn_go = helper.getView(R.id.iv_supersku_btn_go);

        if (!TextUtils.isEmpty(data.superSku.img())) {
            ImageLoaderUtils.display(iv_img, data.superSku.img());
        }

        // Without a style, only the product image is bound and the rest of the card keeps its
        // recycled state.
        if (data.style == null) return;

        if (!TextUtils.isEmpty(data.style.getBg())) {
            ImageLoaderUtils.display(iv_bg, data.style.getBg());
        }

        // superSkuTitle shows the title image when titleIcon is non-empty and the plain text title
        // otherwise, never both.
        superSkuTitle(iv_title_icon, tv_title, data.style.titleIcon(), data.style.getTitle());

        // tag
        if (TextUtils.isEmpty(data.style.tagTxt())) {
            ViewUtils.visibleStatus(v_tag, View.GONE);
        } else {
            ViewUtils.visibleStatus(v_tag, View.VISIBLE);
            // Tag background and text colours come from the style and depend on the row's type
            // value.
            v_tag.getDelegate().setBackgroundColor(data.style.tagBgInt(data.type));
            tv_tag.setTextColor(data.style.tagColorInt(data.type));
            tv_tag.setText(data.style.tagTxt());
        }

        // subtitle icon
        if (TextUtils.isEmpty(data.style.subtitleIcon())) {
            ViewUtils.visibleStatus(iv_subtitle_icon, View.GONE);
        } else {
            ViewUtils.visibleStatus(iv_subtitle_icon, View.VISIBLE);
            ImageLoaderUtils.display(iv_subtitle_icon, data.style.subtitleIcon());
        }

        // 文本
        if (TextUtils.isEmpty(data.style.getSubtitle())) {
            ViewUtils.visibleStatus(tv_subtitle, View.GONE);
        } else {
            ViewUtils.visibleStatus(tv_subtitle, View.VISIBLE);
            tv_subtitle.setText(data.style.getSubtitle());
        }

        // The button background is always set from the style, even when the label is hidden.
        btn_layout.getDelegate().setBackgroundColor(data.style.btnBgInt());

        // The button label is shown only when the style has button text.
        if (TextUtils.isEmpty(data.style.btnTxt())) {
            ViewUtils.visibleStatus(tv_btn, View.GONE);
        } else {
            ViewUtils.visibleStatus(tv_btn, View.VISIBLE);
            tv_btn.setTextColor(data.style.btnColorInt());
            tv_btn.setText(data.style.btnTxt());
        }

        // The arrow part of the button uses the button text colour as its background, tying the
        // two to one style value.
        btn_go_layout.getDelegate().setBackgroundColor(data.style.btnColorInt());

        if (!TextUtils.isEmpty(data.style.btnIcon())) {
            ImageLoaderUtils.display(iv_btn_go, data.style.btnIcon());
        }
    }

    /**
     * 标题
     */
    private void superSkuTitle(ImageView iv_title_icon, TextView tv_title, String titleIcon, String title) {
        // The icon has priority: any non-empty titleIcon hides the text view, even if a title
        // exists. With no icon, an empty title leaves the earlier text in place.
        if (TextUtils.isEmpty(titleIcon)) {
            ViewUtils.visibleStatus(tv_title, View.VISIBLE);
            ViewUtils.visibleStatus(iv_title_icon, View.GONE);

            if (!TextUtils.isEmpty(title)) {
                tv_title.setText(title);
            }
        } else {
            ViewUtils.visibleStatus(iv_title_icon, View.VISIBLE);
            ViewUtils.visibleStatus(tv_title, View.GONE);
            ImageLoaderUtils.display(iv_title_icon, titleIcon);
        }
    }

    /**
     * 加载排行榜
     */
    private void convertRank(ViewHolderHelper helper, JTRecom data, int position) {
        // Binds the ranking card: a header from data.style and the rank title, then three fixed
        // item slots.
        ImageView iv_bg = helper.getView(R.id.iv_rank_bg);
        MedTextView tv_title = helper.getView(R.id.tv_rank_title);
        ImageView iv_title_icon = helper.getView(R.id.iv_rank_title);
        ImageView iv_subtitle_icon = helper.getView(R.id.iv_rank_subtitle);
        TextView tv_subtitle = helper.getView(R.id.tv_rank_subtitle);
        JTRankSku rank_sku1 = helper.getView(R.id.v_rank_sku1);
        JTRankSku rank_sku2 = helper.getView(R.id.v_rank_sku2);
        JTRankSku rank_sku3 = helper.getView(R.id.v_rank_sku3);

        // With a null style, the background, title, icons and subtitle are all left untouched,
        // including the rank title. An empty background URL falls back to the bundled rank_bg
        // drawable.
        if (data.style != null) {
            if (!TextUtils.isEmpty(data.style.getBg())) {
                ImageLoaderUtils.display(iv_bg, data.style.getBg());
            } else {
                iv_bg.setImageResource(R.drawable.rank_bg);
            }

            if (!TextUtils.isEmpty(data.style.getTitle())) {
                tv_title.setText(data.style.getTitle());
            }

            if (!TextUtils.isEmpty(data.style.titleIcon())) {
                ImageLoaderUtils.display(iv_title_icon, data.style.titleIcon());
            }

            // data.rank is dereferenced here before the null check below; type 9 is chosen only
            // when rank is non-null.
            if (!TextUtils.isEmpty(data.rank.getTitle())) {
                tv_subtitle.setText(data.rank.getTitle());
            }

            if (!TextUtils.isEmpty(data.style.subtitleIcon())) {
                ImageLoaderUtils.display(iv_subtitle_icon, data.style.subtitleIcon());
            }
        }

        // A null item list leaves all three slots in their previous visibility.
        if (data.rank == null || data.rank.items == null) return;

        // Each slot is shown only if the list reaches its index and is given that index with the
        // item. For example, two items fill slots one and two and hide slot three. Items beyond
        // the third are not shown.
        if (data.rank.items.size() > 0) {
            ViewUtils.visibleStatus(rank_sku1, View.VISIBLE);
            rank_sku1.setTBGoods(0, data.rank.items.get(0));
        } else {
            ViewUtils.visibleStatus(rank_sku1, View.GONE);
        }

        if (data.rank.items.size() > 1) {
            ViewUtils.visibleStatus(rank_sku2, View.VISIBLE);
            rank_sku2.setTBGoods(1, data.rank.items.get(1));
        } else {
            ViewUtils.visibleStatus(rank_sku2, View.GONE);
        }

        if (data.rank.items.size() > 2) {
            ViewUtils.visibleStatus(rank_sku3, View.VISIBLE);
            rank_sku3.setTBGoods(2, data.rank.items.get(2));
        } else {
            ViewUtils.visibleStatus(rank_sku3, View.GONE);
        }
    }

    /**
     * 加载99元好价
     */
    private void convertList99(ViewHolderHelper helper, JTRecom data, int position) {
        // Binds the low-price list card. Its image is taken from the first entry of skuList, and
        // all text and colours come from data.style.
        ImageView iv_bg = helper.getView(R.id.iv_list99_bg);
        ImageView iv_img = helper.getView(R.id.iv_list99_img);
        RoundFrameLayout v_tag = helper.getView(R.id.v_list99_tag);
        TextView tv_tag = helper.getView(R.id.tv_list99_tag);
        TextView tv_title = helper.getView(R.id.tv_list99_title);
        TextView tv_subtitle = helper.getView(R.id.tv_list99_subtitle);

        RoundFrameLayout v_botbg = helper.getView(R.id.v_list99_botbg);
        ImageView iv_botbg = helper.getView(R.id.iv_list99_botbg);
        TextView tv_botbg = helper.getView(R.id.tv_list99_botbg);

        // Only the first item's shareImg is used; an empty list or empty URL leaves the image view
        // as it was.
        if (data.skuList != null && data.skuList.size() > 0 && !TextUtils.isEmpty(data.skuList.get(0).shareImg())) {
            ImageLoaderUtils.display(iv_img, data.skuList.get(0).shareImg());
        }

        if (data.style == null) return;

        // Same fallback as the ranking card: a missing background URL shows the bundled rank_bg
        // drawable.
        if (!TextUtils.isEmpty(data.style.getBg())) {
            ImageLoaderUtils.display(iv_bg, data.style.getBg());
        } else {
            iv_bg.setImageResource(R.drawable.rank_bg);
        }

        // The tag background is set even when tagTxt is empty, while the tag text and colour are
        // only applied when text exists.
        v_tag.getDelegate().setBackgroundColor(data.style.tagBgInt(data.type));

        if (!TextUtils.isEmpty(data.style.tagTxt())) {
            tv_tag.setTextColor(data.style.tagColorInt(data.type));
            tv_tag.setText(data.style.tagTxt());
        }

        if (!TextUtils.isEmpty(data.style.getTitle())) {
            tv_title.setTextColor(data.style.titleColorInt(data.type));
            tv_title.setText(data.style.getTitle());
        }

        if (!TextUtils.isEmpty(data.style.getSubtitle())) {
            tv_subtitle.setText(data.style.getSubtitle());
        }

        // The bottom bar background is always applied from the style; its icon and text are
        // applied only when present.
        v_botbg.getDelegate().setBackgroundColor(data.style.bottomBgInt());

        if (!TextUtils.isEmpty(data.style.buttomIcon())) {
            ImageLoaderUtils.display(iv_botbg, data.style.buttomIcon());
        }

        if (!TextUtils.isEmpty(data.style.bottomTxt())) {
            tv_botbg.setTextColor(data.style.bottomColorInt());
            tv_botbg.setText(data.style.bottomTxt());
        }
    }

    /**
     * 加载试用
     */
    private void convertUtry(ViewHolderHelper helper, JTRecom data, int position) {
        // Binds the trial card. The product image comes from the uTry payload; the background,
        // texts, tag and button come from data.style.
        ImageView ivbg = helper.getView(R.id.iv_utry_bg);
        ImageView ivImg = helper.getView(R.id.iv_utry_img);
        TextView tvTitle = helper.getView(R.id.tv_utry_title);
        RoundFrameLayout rllTag = helper.getView(R.id.v_utry_tag);
        TextView tvTag = helper.getView(R.id.tv_utry_tag);
        TextView tvSubTitle = helper.getView(R.id.tv_utry_subtitle);
        RoundFrameLayout rllBtn = helper.getView(R.id.v_utry_btn);
        ImageView ivBtn = helper.getView(R.id.iv_utry_btn);
        TextView tvBtn = helper.getView(R.id.tv_utry_btn);

        if (!TextUtils.isEmpty(data.uTry.skuImg())) {
            ImageLoaderUtils.display(ivImg, data.uTry.skuImg());
        }

        // With no style, only the product image is refreshed.
        if (data.style == null)
            return;

        if (!TextUtils.isEmpty(data.style.getBg())) {
            ImageLoaderUtils.display(ivbg, data.style.getBg());
        }

        if (!TextUtils.isEmpty(data.style.getTitle())) {
            tvTitle.setText(data.style.getTitle());
            tvTitle.setTextColor(data.style.titleColorInt(data.type));
        }

        if (!TextUtils.isEmpty(data.style.getSubtitle())) {
            tvSubTitle.setText(data.style.getSubtitle());
            tvSubTitle.setTextColor(data.style.subtitleColorInt(data.type));
        }

        // The tag background, colour and text are all applied only when tagTxt is non-empty. The
        // list99 card, by contrast, sets the tag background unconditionally.
        if (!TextUtils.isEmpty(data.style.tagTxt())) {
            rllTag.getDelegate().setBackgroundColor(data.style.tagBgInt(data.type));
            tvTag.setTextColor(data.style.tagColorInt(data.type));
            tvTag.setText(data.style.tagTxt());
        }

        // The button reuses the style's bottom-bar colour, icon, text and text colour, like the
        // list99 bottom bar.
        rllBtn.getDelegate().setBackgroundColor(data.style.bottomBgInt());

        if (!TextUtils.isEmpty(data.style.buttomIcon())) {
            ImageLoaderUtils.display(ivBtn, data.style.buttomIcon());
        }

        if (!TextUtils.isEmpty(data.style.bottomTxt())) {
            tvBtn.setTextColor(data.style.bottomColorInt());
            if (!TextUtils.isEmpty(data.style.bottomTxt())) {
                tvBtn.setText(data.style.bottomTxt());
            }
        }
    }


    /**
     * Passes the item's image and imageProp to ImgUtils.setImageProp together with three dimension
     * values read from resources.
     */
    private void convertImg(ViewHolderHelper helper, ArticleItem data, int position) {
        ImageView iv_img = helper.getView(R.id.iv_img);
        ImgUtils.setImageProp(
                iv_img,
                data.image, data.imageProp,
                UIUtils.getDimenPixel(R.dimen.qb_px_382),
                UIUtils.getDimenPixel(R.dimen.qb_px_264),
                UIUtils.getDimenPixel(R.dimen.qb_px_8)
        );
    }

    /**
     * Loads the item's image into the same iv_img view through ImgUtils.loadGif, passing imageProp
     * and two dimension values.
     */
    private void convertGif(ViewHolderHelper helper, ArticleItem data, int position) {
        ImageView iv_img = helper.getView(R.id.iv_img);
        ImgUtils.loadGif(
                iv_img,
                data.image,
                data.imageProp,
                UIUtils.getDimenPixel(R.dimen.qb_px_382),
                UIUtils.getDimenPixel(R.dimen.qb_px_264)
        );
    }

    /**
     * 加载再返金额
     */
    private void estimate(TextView tv_estimate, Goods goods) {
        // Shown only for a strictly positive estimatePoint; zero or negative hides the view.
        if (goods.estimatePoint > 0.00f) {
            tv_estimate.setVisibility(View.VISIBLE);
            // For a value formatted as "1.50", the text is "再返1.50元", 7 characters long. Red
            // covers 0 to 7. A 14px size covers 0 to 2, 2 to 6 and 5 to 7. The number typeface
            // covers 2 to 6, the formatted value.
            String point = NumFormatUtils.pointUP(2, goods.estimatePoint);
            SpannableString spanTxt = new SpannableString("再返" + point + "元");
            spanTxt.setSpan(new ForegroundColorSpan(UIUtils.getColor(R.color.red)), 0, spanTxt.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            spanTxt.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_14)), 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            spanTxt.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_14)), 2, point.length() + 2, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            spanTxt.setSpan(new JTTypefaceSpan(UIUtils.getNUMTypeface()), 2, point.length() + 2, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            spanTxt.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_14)), point.length() + 1, spanTxt.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            tv_estimate.setText(spanTxt);
        } else {
            tv_estimate.setVisibility(View.GONE);
        }
    }

    /**
     * 展示字体类型
     */
    private void fontType(TextView tv_title, String title, int fontType) {
        // Values 1, 2 and 3 wrap the whole title in a monospace, serif or sans-serif typeface
        // span. Any other value sets the title as plain text.
        if (fontType >= 1 && fontType <= 3) {
            SpannableString sp = new SpannableString(title);
            if (fontType == 1) {
                sp.setSpan(new JTTypefaceSpan("monospace"), 0, title.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            } else if (fontType == 2) {
                sp.setSpan(new JTTypefaceSpan("serif"), 0, title.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            } else if (fontType == 3) {
                sp.setSpan(new JTTypefaceSpan("sans-serif"), 0, title.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            }
            tv_title.setText(sp);
        } else {
            tv_title.setText(title);
        }
    }

    /**
     * Drops the banner listener reference before the superclass teardown runs.
     */
    @Override
    public void onDestory() {
        mListener = null;
        super.onDestory();
    }
}
