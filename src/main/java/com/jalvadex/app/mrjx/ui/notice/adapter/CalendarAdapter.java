/*
 * Binds a list of NoticePush records to a RecyclerView, where each record can use one of several
 * card layouts. The type-support object built in the constructor turns each record into a numeric
 * type code based on its page string and which payload is present, then maps that code to a
 * layout. convert then switches on the layout of the row and hands off to one private binder per
 * layout. Every binder fills texts and images, hides the views that have no data, and shows the
 * red unread dot whenever isRead is false. The listener field is set through setOnMsgReadListener
 * and cleared in onDestory.
 */
package com.jalvadex.app.mrjx.ui.notice.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemTypeSupport;
import com.jalvadex.anychat.view.RoundFrameLayout;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.bean.enums.FontType;
import com.jalvadex.app.mrjx.bean.svo.NoticePush;
import com.jalvadex.app.mrjx.bean.svo.TagKeyword;
import com.jalvadex.app.mrjx.bean.svo.Zhm;
import com.jalvadex.app.mrjx.util.font.FakeBoldSpan;
import com.jalvadex.app.mrjx.util.font.FontManager;
import com.jalvadex.app.mrjx.util.img.ImgUtils;
import com.jalvadex.app.mrjx.util.view.ViewUtils;
import com.jalvadex.app.mrjx.view.CircleAvator;
import com.jalvadex.app.mrjx.view.MarkView;
import com.jalvadex.app.mrjx.view.flow.FlowLayout;
import com.jalvadex.app.mrjx.view.font.MedTextView;
import com.jalvadex.app.mrjx.view.font.NPLinearLayout;
import com.jalvadex.app.mrjx.view.font.OPLinearLayout;
import com.jalvadex.app.mrjx.view.zhm.ThumbView;
import com.jalvadex.commonutils.ImageLoaderUtils;
import com.jalvadex.commonutils.UIUtils;

import java.util.List;

public class CalendarAdapter extends MultiItemRecycleViewAdapter<NoticePush> {
    /**
     * Prefix placed in front of the count of extra images on a shaidan card.
     */
    private final String PLUS = "田";
    private OnNoticeListener mListener;

    /**
     * The support object has two jobs: getItemViewType gives each record a type code, and
     * getLayoutId turns that code into a layout resource.
     */
    public CalendarAdapter(Context context, List<NoticePush> list) {
        super(context, list, new MultiItemTypeSupport<NoticePush>() {
            @Override
            public int getLayoutId(int itemType) {
                // Codes 2, 4, 5, 6, 12 and 13 each have their own layout. Any other code falls
                // back to the H5 layout, the same one code 13 uses.
                int layout;
                switch (itemType) {
                    case 2://商品
                        layout = R.layout.item_jdnotice_calendar_sku;
                        break;
                    case 4://图文
                        layout = R.layout.item_jdnotice_calendar_article;
                        break;
                    case 5://帖子
                        layout = R.layout.item_jdnotice_calendar_zhm;
                        break;
                    case 6://晒单
                        layout = R.layout.item_jdnotice_calendar_shaidan;
                        break;
                    case 12://活动
                        layout = R.layout.item_jdnotice_calendar_active;
                        break;
                    case 13://H5
                        layout = R.layout.item_jdnotice_calendar_h5;
                        break;
                    default:
                        layout = R.layout.item_jdnotice_calendar_h5;
                        break;
                }
                return layout;
            }

            @Override
            public int getItemViewType(int position, NoticePush item) {
                // The value 13 is the result for a null item and for any record that no rule below
                // matches.
                int type = 13;
                if (item != null) {
                    // The rules are checked in order. A goods page only becomes type 2 when its
                    // matching payload field is non-null. For example, a "sku" page with a null
                    // sku falls through and can still end up as type 4 or 5 through its article.
                    if (TextUtils.equals(item.page, "sku") && item.sku != null) {
                        type = 2;
                    } else if (TextUtils.equals(item.page, "tbItem") && item.tbItem != null) {
                        type = 2;
                    } else if (TextUtils.equals(item.page, "pddGoods") && item.pddGoods != null) {
                        type = 2;
                    } else if (TextUtils.equals(item.page, "tbActive") || TextUtils.equals(item.page, "pddActive")) {
                        type = 12;
                    } else if (item.article != null) {
                        if (item.article.isArticle()) {
                            type = 4;
                        } else {
                            type = 5;
                        }
                    } else if (TextUtils.equals(item.page, "h5")) {
                        type = 13;
                    }
                }
                return type;
            }
        });
    }

    public void setOnMsgReadListener(OnNoticeListener listener) {
        this.mListener = listener;
    }

    @Override
    public void convert(ViewHolderHelper helper, NoticePush item, int position) {
        // The switch uses the layout of the row, not the type code. So code 13 and any unknown
        // code both end up in convertH5, because both map to the H5 layout.
        switch (helper.getLayoutId()) {
            case R.layout.item_jdnotice_calendar_sku:
                convertSku(helper, item, position);
                break;
            case R.layout.item_jdnotice_calendar_zhm:
                convertZhm(helper, item, position);
                break;
            case R.layout.item_jdnotice_calendar_article:
                convertArticle(helper, item, position);
                break;
            case R.layout.item_jdnotice_calendar_shaidan:
                convertShaidan(helper, item, position);
                break;
            case R.layout.item_jdnotice_calendar_active:
                convertActive(helper, item, position);
                break;
            case R.layout.item_jdnotice_calendar_h5:
                convertH5(helper, item, position);
                break;
            default:
                break;
        }
    }

    /**
     * 商品
     */
    private void convertSku(ViewHolderHelper helper, NoticePush item, int position) {
        TextView tv_sku_title = helper.getView(R.id.tv_calendar_sku_title);
        TextView tv_sku_quan = helper.getView(R.id.tv_calendar_sku_quan);
        View v_line = helper.getView(R.id.v_line);
        NPLinearLayout ll_cang_commodity_nprice = helper.getView(R.id.ll_calendar_sku_nprice);
        OPLinearLayout ll_cang_commodity_oprice = helper.getView(R.id.ll_calendar_sku_oprice);
        View fl_sku_discount = helper.getView(R.id.fl_calendar_sku_discount);
        TextView tv_sku_discount = helper.getView(R.id.tv_calendar_sku_discount);
        MarkView v_calendar_sku_mark = helper.getView(R.id.v_calendar_sku_mark);
        TextView tv_sku_percent = helper.getView(R.id.tv_calendar_sku_percent);
        ImageView iv_sku_img = helper.getView(R.id.iv_calendar_sku_img);
        View v_calendar_sku_red = helper.getView(R.id.v_calendar_sku_red);

        // A null item returns before any view is changed, so the row keeps what it showed from its
        // last binding.
        if (item == null) {
            return;
        }
        // Title, image and coupon are only written when a value is present. Otherwise those views
        // keep their previous content.
        if (!TextUtils.isEmpty(item.skuTitle())) {
            tv_sku_title.setText(item.skuTitle());
        }
        if (!TextUtils.isEmpty(item.skuImg())) {
            ImgUtils.setImg(iv_sku_img, item.skuImg());
        }
        if (item.skuCoupon() != null) {
            tv_sku_quan.setText(item.skuCoupon());
        }
        // The sku payload takes priority over the plate name when setting up the mark. When
        // neither is available, the mark is not touched.
        if (item.sku != null) {
            v_calendar_sku_mark.initNotice(item.sku);
            v_calendar_sku_mark.setTxtColor(UIUtils.getColor(R.color.dark_gray));
        } else if (!TextUtils.isEmpty(item.skuPlateName())) {
            v_calendar_sku_mark.initTB(item.skuPlateName(), R.drawable.notice_smark);
            v_calendar_sku_mark.setTxtColor(UIUtils.getColor(R.color.dark_gray));
        }
        // The sold-total text controls whether fl_sku_discount is visible, and that text goes into
        // tv_sku_percent.
        if (!TextUtils.isEmpty(item.skuSoldTotal())) {
            fl_sku_discount.setVisibility(View.VISIBLE);
            tv_sku_percent.setText(item.skuSoldTotal());
        } else {
            fl_sku_discount.setVisibility(View.GONE);
        }
        // The current price is always set. The original-price row appears only when the two price
        // values differ under !=, and it is hidden when they are equal.
        ll_cang_commodity_nprice.setPrice(item.skuPrice());
        if (item.skuPrice() != item.skuOriginPrice()) {
            ViewUtils.visibleStatus(ll_cang_commodity_oprice, View.VISIBLE);
            ll_cang_commodity_oprice.setPrice(item.skuOriginPrice(), true);
        } else {
            ViewUtils.visibleStatus(ll_cang_commodity_oprice, View.GONE);
        }
        // The discount text and the v_line separator are shown or hidden together, based on
        // whether the discount is present.
        if (!TextUtils.isEmpty(item.skuDiscount())) {
            tv_sku_discount.setVisibility(View.VISIBLE);
            v_line.setVisibility(View.VISIBLE);
            FontManager.setNumFont(tv_sku_discount);
            tv_sku_discount.setText(item.skuDiscount());
        } else {
            v_line.setVisibility(View.GONE);
            tv_sku_discount.setVisibility(View.GONE);
        }
        // The red dot is visible only for unread records.
        v_calendar_sku_red.setVisibility(item.isRead ? View.GONE : View.VISIBLE);
    }

    /**
     * 帖子
     */
    private void convertZhm(ViewHolderHelper helper, NoticePush item, int position) {
        TextView tv_zhm_title = helper.getView(R.id.tv_calendar_zhm_title);
        FlowLayout mFlowLayout = helper.getView(R.id.ll_calendar_zhm_flow);
        NPLinearLayout ll_cang_commodity_nprice = helper.getView(R.id.ll_calendar_zhm_nprice);
        OPLinearLayout ll_cang_commodity_oprice = helper.getView(R.id.ll_calendar_zhm_oprice);
        ImageView iv_zhm_img = helper.getView(R.id.iv_calendar_zhm_img);
        MarkView v_calendar_zhm_mark = helper.getView(R.id.v_calendar_zhm_mark);
        View v_calendar_zhm_red = helper.getView(R.id.v_calendar_zhm_red);
        // The article is part of the guard because everything shown after the title comes from
        // item.article.
        if (item == null || item.article == null) {
            return;
        }
        // The title view is hidden when the title is empty, instead of being left blank.
        if (!TextUtils.isEmpty(item.title)) {
            ViewUtils.visibleStatus(tv_zhm_title, View.VISIBLE);
            tv_zhm_title.setText(item.title);
        } else {
            ViewUtils.visibleStatus(tv_zhm_title, View.GONE);
        }
        if (!TextUtils.isEmpty(item.article.img())) {
            ImgUtils.setImg(iv_zhm_img, item.article.img());
        }
        // The pay price is always written here, in red, using the fixed size arguments.
        ll_cang_commodity_nprice.setPrice(UIUtils.getColor(R.color.red), item.article.payPrice(), 18.0F, 12.0F);
        // hasOprice() decides whether the original-price row is shown. When it is shown, it is
        // drawn in mid gray and receives the article's plate name.
        if (item.article.hasOprice()) {
            ViewUtils.visibleStatus(ll_cang_commodity_oprice, View.VISIBLE);
            ll_cang_commodity_oprice.setPrice(item.article.originPrice(), UIUtils.getColor(R.color.mid_gray), item.article.plateName());
        } else {
            ViewUtils.visibleStatus(ll_cang_commodity_oprice, View.GONE);
        }
        // Tags are rebuilt on every bind, and at most three of them are shown.
        zhmListTags(mFlowLayout, item.article.keywordTag);
        // The mark view is only visible when the article has a plate name.
        if (!TextUtils.isEmpty(item.article.plateName())) {
            ViewUtils.visibleStatus(v_calendar_zhm_mark, View.VISIBLE);
            v_calendar_zhm_mark.initTB(item.article.plateName(), R.drawable.notice_smark);
            v_calendar_zhm_mark.setTxtColor(UIUtils.getColor(R.color.dark_gray));
        } else {
            ViewUtils.visibleStatus(v_calendar_zhm_mark, View.GONE);
        }
        v_calendar_zhm_red.setVisibility(item.isRead ? View.GONE : View.VISIBLE);
    }

    /**
     * 文章
     */
    private void convertArticle(ViewHolderHelper helper, NoticePush item, int position) {
        TextView tv_article_title = helper.getView(R.id.tv_calendar_article_title);
        TextView tv_article_desc = helper.getView(R.id.tv_calendar_article_desc);
        ImageView iv_article_img = helper.getView(R.id.iv_calendar_article_img);
        View v_article_red = helper.getView(R.id.v_calendar_article_red);
        // A null item or a null article leaves the row unchanged.
        if (item == null || item.article == null) {
            return;
        }
        // The title is only written when it is non-empty. The description, by contrast, is hidden
        // when body is empty.
        if (!TextUtils.isEmpty(item.title)) {
            tv_article_title.setText(item.title);
        }
        if (!TextUtils.isEmpty(item.article.img())) {
            ImgUtils.setImg(iv_article_img, item.article.img());
        }
        if (!TextUtils.isEmpty(item.body)) {
            ViewUtils.visibleStatus(tv_article_desc, View.VISIBLE);
            tv_article_desc.setText(item.body);
        } else {
            ViewUtils.visibleStatus(tv_article_desc, View.GONE);
        }
        // The red dot is hidden once the record has been read.
        v_article_red.setVisibility(item.isRead ? View.GONE : View.VISIBLE);
    }

    //活动
    private void convertActive(ViewHolderHelper helper, NoticePush item, int position) {
        TextView tv_calendar_active_title = helper.getView(R.id.tv_calendar_active_title);
        TextView tv_calendar_active_desc = helper.getView(R.id.tv_calendar_active_desc);
        ImageView iv_calendar_active_img = helper.getView(R.id.iv_calendar_active_img);
        View v_calendar_red = helper.getView(R.id.v_calendar_red);

        // Title and description are hidden when their text is empty. The image is only loaded when
        // an image URL is present.
        if (!TextUtils.isEmpty(item.title)) {
            ViewUtils.visibleStatus(tv_calendar_active_title, View.VISIBLE);
            tv_calendar_active_title.setText(item.title);
        } else {
            ViewUtils.visibleStatus(tv_calendar_active_title, View.GONE);
        }
        if (!TextUtils.isEmpty(item.image)) {
            ImgUtils.setImg(iv_calendar_active_img, item.image);
        }
        if (!TextUtils.isEmpty(item.body)) {
            ViewUtils.visibleStatus(tv_calendar_active_desc, View.VISIBLE);
            tv_calendar_active_desc.setText(item.body);
        } else {
            ViewUtils.visibleStatus(tv_calendar_active_desc, View.GONE);
        }
        // The unread dot follows isRead, the same way it does in the other binders.
        v_calendar_red.setVisibility(item.isRead ? View.GONE : View.VISIBLE);
    }

    //H5
    private void convertH5(ViewHolderHelper helper, NoticePush item, int position) {
        // This binder reads the same view ids as convertActive, so the H5 layout has to provide
        // those ids. Apart from the null-item guard, the binding is the same.
        TextView tv_calendar_active_title = helper.getView(R.id.tv_calendar_active_title);
        TextView tv_calendar_active_desc = helper.getView(R.id.tv_calendar_active_desc);
        ImageView iv_calendar_active_img = helper.getView(R.id.iv_calendar_active_img);
        View v_calendar_red = helper.getView(R.id.v_calendar_red);
        if (item == null) {
            return;
        }
        if (!TextUtils.isEmpty(item.title)) {
            ViewUtils.visibleStatus(tv_calendar_active_title, View.VISIBLE);
            tv_calendar_active_title.setText(item.title);
        } else {
            ViewUtils.visibleStatus(tv_calendar_active_title, View.GONE);
        }
        if (!TextUtils.isEmpty(item.image)) {
            ImgUtils.setImg(iv_calendar_active_img, item.image);
        }
        if (!TextUtils.isEmpty(item.body)) {
            ViewUtils.visibleStatus(tv_calendar_active_desc, View.VISIBLE);
            tv_calendar_active_desc.setText(item.body);
        } else {
            ViewUtils.visibleStatus(tv_calendar_active_desc, View.GONE);
        }
        // The red dot is visible only while the record is unread.
        v_calendar_red.setVisibility(item.isRead ? View.GONE : View.VISIBLE);
    }

    /**
     * 晒单
     */
    private void convertShaidan(ViewHolderHelper helper, NoticePush item, int position) {
        TextView tv_zhm_title = helper.getView(R.id.tv_zhm_title);
        TextView tv_zhm_desc = helper.getView(R.id.tv_zhm_desc);
        ImageView iv_img = helper.getView(R.id.iv_img);
        View v_small_img = helper.getView(R.id.v_small_img);
        TextView tv_num = helper.getView(R.id.tv_img_num);
        CircleAvator v_zhm_avator = helper.getView(R.id.v_zhm_avator);
        TextView tv_zhm_nick = helper.getView(R.id.tv_zhm_nick);
        TextView tv_zhm_time = helper.getView(R.id.tv_zhm_time);
        ThumbView v_thumb = helper.getView(R.id.v_thumb);
        ImageView iv_order_sku_img = helper.getView(R.id.iv_order_sku_img);
        TextView tv_zhm_sku_title = helper.getView(R.id.tv_zhm_sku_title);
        TextView tv_order_sku_desc = helper.getView(R.id.tv_order_sku_desc);
        TextView tv_order_sku_desc2 = helper.getView(R.id.tv_order_sku_desc);
        // A null item or a null article returns before any view is written.
        if (item == null || item.article == null) {
            return;
        }
        // Title and content come from the article, not from the notice's own title and body
        // fields.
        if (!TextUtils.isEmpty(item.article.title)) {
            ViewUtils.visibleStatus(tv_zhm_title, View.VISIBLE);
            tv_zhm_title.setText(item.article.title);
        } else {
            ViewUtils.visibleStatus(tv_zhm_title, View.GONE);
        }
        if (!TextUtils.isEmpty(item.article.content)) {
            ViewUtils.visibleStatus(tv_zhm_desc, View.VISIBLE);
            tv_zhm_desc.setText(item.article.content);
        } else {
            ViewUtils.visibleStatus(tv_zhm_desc, View.GONE);
        }
        if (!TextUtils.isEmpty(item.article.img())) {
            // These images are loaded through ImageLoaderUtils rather than ImgUtils, as other
            // cards do.
            ImageLoaderUtils.display(iv_img, item.article.img());
        }
        // The first image is the main picture, so the counter shows the number of remaining
        // images. For example, 4 images give PLUS followed by "3", and the v_small_img badge is
        // shown. With 0 or 1 images, or a null list, the badge is hidden.
        if (item.article.images != null && item.article.images.size() > 1) {
            tv_num.setText(PLUS + (item.article.images.size() - 1));
            ViewUtils.visibleStatus(v_small_img, View.VISIBLE);
        } else {
            ViewUtils.visibleStatus(v_small_img, View.GONE);
        }
        // The thumb view is always hidden on this card.
        v_thumb.setVisibility(View.GONE);
        // Avatar and nickname are only updated when the article has a user. Without a user, both
        // keep their previous state.
        if (item.article.user != null) {
            v_zhm_avator.init(item.article.user.avatar);
            if (!TextUtils.isEmpty(item.article.user.nickname)) {
                ViewUtils.visibleStatus(tv_zhm_nick, View.VISIBLE);
                tv_zhm_nick.setText(item.article.user.nickname);
            } else {
                ViewUtils.visibleStatus(tv_zhm_nick, View.GONE);
            }
        }
        // The publish date is hidden when it is empty.
        if (!TextUtils.isEmpty(item.article.publishDate)) {
            ViewUtils.visibleStatus(tv_zhm_time, View.VISIBLE);
            tv_zhm_time.setText(item.article.publishDate);
        } else {
            ViewUtils.visibleStatus(tv_zhm_time, View.GONE);
        }
        // The order image is loaded from the same article image URL as the main picture, with no
        // emptiness check.
        ImageLoaderUtils.display(iv_order_sku_img, item.article.img());
        // Title and price lines are built as styled spans by the two helpers below. Each helper
        // receives the article, which is known to be non-null at this point.
        shaidanTitle(tv_zhm_sku_title, item.article);
        shaidanDetail(tv_order_sku_desc, item.article);
    }

    /**
     * Shows the sku title and hides the view when the article is null or has no sku title.
     */
    private void shaidanTitle(TextView v, Zhm art) {
        if (art != null && !TextUtils.isEmpty(art.skuTitle())) {
            ViewUtils.visibleStatus(v, View.VISIBLE);
            String name = art.plateName();
            if (!TextUtils.isEmpty(name)) {
                // The prefix is "[", then the name, then "] ", which is name.length() + 3
                // characters. For example, a name "ABC" gives a 6-character prefix, which gets the
                // medium weight over 0–6, and the sku title after it gets normal weight.
                SpannableString span = new SpannableString("[" + name + "] " + art.skuTitle());
                span.setSpan(new FakeBoldSpan(FontType.MEDIUM), 0, name.length() + 3, SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
                span.setSpan(new FakeBoldSpan(FontType.NOMAL), name.length() + 3, span.length(), SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
                v.setText(span);
            } else {
                // Without a plate name, the whole sku title is set in normal weight.
                SpannableString span = new SpannableString(art.skuTitle());
                span.setSpan(new FakeBoldSpan(FontType.NOMAL), 0, span.length(), SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
                v.setText(span);
            }
        } else {
            ViewUtils.visibleStatus(v, View.GONE);
        }
    }

    /**
     * Builds the price line. It assumes art is non-null, which the caller's guard ensures. Every
     * span offset is counted from the fixed 5-character label at the start ("[", two characters,
     * "]", space).
     */
    private void shaidanDetail(TextView v, Zhm art) {
        // cost is the text form of payPrice(), and its length sets where every later span begins.
        String cost = String.valueOf(art.payPrice());
        String save = art.saveMoneyStr();
        SpannableString span;
        if (TextUtils.isEmpty(save)) {
            // With no saving text, the line is label, cost and a 2-character suffix. For a cost of
            // "19.9": the label covers 0–5 at px_13 and medium weight, the cost covers 5–9 at
            // px_15, and the suffix covers 9–11 at px_13. Everything from 5 onward is normal
            // weight.
            span = new SpannableString("[价格] " + cost + "元 ");
            span.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_13)), 0, 5, SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
            span.setSpan(new FakeBoldSpan(FontType.MEDIUM), 0, 5, SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
            span.setSpan(new FakeBoldSpan(FontType.NOMAL), 5, span.length(), SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
            span.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_15)), 5, cost.length() + 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            span.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_13)), 5 + cost.length(), span.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        } else {
            // The fixed middle text between cost and saving is 8 characters, so the saving starts
            // at 13 + cost.length(). For cost "19.9" and saving "3", the line is 19 characters
            // long: label 0–5, cost 5–9, middle 9–17, saving 17–18 and the final character 18–19.
            // Cost and saving are at px_15, the rest at px_13.
            span = new SpannableString("[价格] " + cost + "元 使用京淘节省" + save + "元");
            span.setSpan(new FakeBoldSpan(FontType.MEDIUM), 0, 5, SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
            span.setSpan(new FakeBoldSpan(FontType.NOMAL), 5, span.length(), SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
            span.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_13)), 0, 5, SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
            span.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_15)), 5, 5 + cost.length(), SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
            span.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_13)), 5 + cost.length(), 13 + cost.length(), SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
            span.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_15)), 13 + cost.length(), 13 + cost.length() + save.length(), SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
            span.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_13)), 13 + cost.length() + save.length(), span.length(), SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        v.setText(span);
    }

    /**
     * The flow layout is cleared first so that a recycled row does not build up tags from its
     * earlier bindings. A null or empty list leaves the layout empty.
     */
    private void zhmListTags(FlowLayout zhm_flowlayout, List<TagKeyword> keywordTag) {
        zhm_flowlayout.removeAllViews();
        if (keywordTag == null || keywordTag.isEmpty()) {
            return;
        }
        // At most the first three keywords become tags. Any extra ones are ignored.
        for (int i = 0; i < Math.min(keywordTag.size(), 3); i++) {
            // View.inflate with a non-null root attaches the tag layout to that new FrameLayout
            // and returns the FrameLayout. So tagView is a wrapper, and the findViewById calls
            // below search inside it.
            View tagView = View.inflate(mContext, R.layout.item_zhm_tag, new FrameLayout(mContext));
            RoundFrameLayout bgLayout = tagView.findViewById(R.id.v_tag_bg);
            MedTextView tag = tagView.findViewById(R.id.tv_zhm_tag);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER_VERTICAL;
            // Only tags after the first get a left margin, which leaves a gap between tags and
            // none before the first one.
            if (i > 0) {
                params.leftMargin = UIUtils.getDimenPixel(R.dimen.qb_px_4);
            }
            // The text size is given in raw pixels from a dimension resource, so the value is not
            // scaled again as sp.
            tag.setTextSize(TypedValue.COMPLEX_UNIT_PX, UIUtils.getDimenPixel(R.dimen.qb_px_11));
            tag.setTextColor(UIUtils.getColor(R.color.red));
            FontManager.mediumFont(tag, keywordTag.get(i).name);
            bgLayout.getDelegate().setBackgroundColor(UIUtils.getColor(R.color.alpha_06_red));
            tagView.setLayoutParams(params);
            zhm_flowlayout.addView(tagView);
        }
    }

    /**
     * After the base teardown, the listener reference is dropped so the adapter no longer holds
     * it.
     */
    @Override
    public void onDestory() {
        super.onDestory();
        mListener = null;
    }

    /**
     * Callback that receives a record, its position and an int type.
     */
    public interface OnNoticeListener {
        void onRead(NoticePush item, int position, int type);
    }
}
