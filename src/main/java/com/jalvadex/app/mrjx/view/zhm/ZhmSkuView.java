/*
 * Renders one Zhm record as a card with a title (optionally prefixed by a styled plate name),
 * recommendation text, content, up to three keyword tags, topics and a SKU box. The SKU box holds
 * a price row, a property/estimated-return row and a row of coupon chips. The constructor inflates
 * the layout and caches every child view once. init then fills the sections in order and finishes
 * with showSku. showSku gives the SKU background an explicit height by adding each visible row's
 * fixed height to its top margin. Tag containers are emptied before refilling, so calling init
 * again on the same view does not stack old tags.
 */
package com.jalvadex.app.mrjx.view.zhm;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvadex.anychat.view.RoundFrameLayout;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.bean.enums.ArticleItemEnum;
import com.jalvadex.app.mrjx.bean.enums.FontType;
import com.jalvadex.app.mrjx.bean.svo.ArticleItem;
import com.jalvadex.app.mrjx.bean.svo.TagKeyword;
import com.jalvadex.app.mrjx.bean.svo.Zhm;
import com.jalvadex.app.mrjx.util.NumFormatUtils;
import com.jalvadex.app.mrjx.util.font.FakeBoldSpan;
import com.jalvadex.app.mrjx.util.font.FontManager;
import com.jalvadex.app.mrjx.util.view.ViewUtils;
import com.jalvadex.app.mrjx.view.MarkView;
import com.jalvadex.app.mrjx.view.flow.FlowLayout;
import com.jalvadex.app.mrjx.view.font.MedTextView;
import com.jalvadex.app.mrjx.view.font.NPLinearLayout;
import com.jalvadex.app.mrjx.view.font.OPLinearLayout;
import com.jalvadex.app.mrjx.view.topic.TopicListView;
import com.jalvadex.commonutils.TimeUtil;
import com.jalvadex.commonutils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class ZhmSkuView extends FrameLayout {
    private MarkView zhm_sku_mark;
    private TextView sku_title;
    private View v_recommed;
    private TextView tv_recommed;
    private View v_ly;
    private TextView tv_ly;
    private FlowLayout v_keywords;
    private TopicListView v_topics;
    private View v_sku_bg;
    private View v_sku_price;
    private NPLinearLayout sku_nprice;
    private OPLinearLayout sku_oprice;
    private View v_sku_desc;
    private TextView sku_tv_tip;
    private View v_sku_discount;
    private TextView sku_tv_discount;
    private FlowLayout v_coupons;

    public ZhmSkuView(Context context) {
        this(context, null);
    }

    public ZhmSkuView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZhmSkuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.v_zhm_sku, this, true);
        zhm_sku_mark = findViewById(R.id.zhm_sku_mark);
        sku_title = findViewById(R.id.sku_title);
        v_recommed = findViewById(R.id.v_recommed);
        tv_recommed = findViewById(R.id.tv_recommed);
        v_ly = findViewById(R.id.v_ly);
        tv_ly = findViewById(R.id.tv_ly);
        v_keywords = findViewById(R.id.v_keywords);
        v_topics = findViewById(R.id.v_topics);
        v_sku_bg = findViewById(R.id.v_sku_bg);
        v_sku_price = findViewById(R.id.v_sku_price);
        sku_nprice = findViewById(R.id.sku_nprice);
        sku_oprice = findViewById(R.id.sku_oprice);
        v_sku_desc = findViewById(R.id.v_sku_desc);
        sku_tv_tip = findViewById(R.id.sku_tv_tip);
        v_sku_discount = findViewById(R.id.v_sku_discount);
        sku_tv_discount = findViewById(R.id.sku_tv_discount);
        v_coupons = findViewById(R.id.v_coupons);
        // Both flow containers lay out their children left-aligned and vertically centred. This is
        // set once here, not on every init.
        v_keywords.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        v_coupons.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
    }

    /**
     * 设置点击事件
     * @param listener
     */
    public void setListener(OnClickListener listener) {
        // One listener serves both the SKU background and the estimated-return row. This is
        // separate from the listeners passed to init, so callers wire it on their own; the null
        // checks cover layouts that lack either view.
        if (v_sku_bg != null) {
            v_sku_bg.setOnClickListener(listener);
        }
        if (v_sku_discount != null) {
            v_sku_discount.setOnClickListener(listener);
        }
    }

    /**
     * 设置数据
     * @param d
     * @param skuListener
     * @param couponListener
     */
    public void init(Zhm d, OnClickListener skuListener, OnClickListener couponListener) {
        // 忽略没有数据的新赞美
        if (d == null) return;
        // 大板块
        d.plateName(zhm_sku_mark);
        // SKU标题
        setZhmTitle(d);
        // 推荐语
        if (!TextUtils.isEmpty(d.recommendContent)) {
            ViewUtils.visibleStatus(v_recommed, View.VISIBLE);
            tv_recommed.setText(d.recommendContent);
        } else {
            ViewUtils.visibleStatus(v_recommed, View.GONE);
        }
        if (!TextUtils.isEmpty(d.content)) {
            ViewUtils.visibleStatus(v_ly, View.VISIBLE);
            // The content is trimmed before display. requestLayout makes the container re-measure
            // for the new text length.
            tv_ly.setText(d.content.trim());
            v_ly.requestLayout();
        } else {
            ViewUtils.visibleStatus(v_ly, View.GONE);
        }
        //关键词
        if (d != null && d.keywordTag != null && d.keywordTag.size() > 0) {
            ViewUtils.visibleStatus(v_keywords, View.VISIBLE);
            fullKeywords(v_keywords, d.keywordTag);
        } else {
            ViewUtils.visibleStatus(v_keywords, View.GONE);
        }
        ///话题
        initTopic(d, skuListener);
        //显示SKU
        showSku(d, skuListener, couponListener);
    }
    /**
     * 刷新Tip视图
     * @param d
     * @param skuListener
     * @param couponListener
     */
    private void showSku(Zhm d, OnClickListener skuListener, OnClickListener couponListener) {
        // default_pad serves two purposes. It is the top margin of the description and coupon rows
        // when no price row sits above them. It is also the extra padding added once to the
        // background height.
        int default_pad = UIUtils.getDimenPixel(R.dimen.qb_px_12);
        //价格
        int pricePX = 0;
        int opricePX = 0;
        // Only a positive pay price shows the price row. The row's height is qb_px_32, or qb_px_12
        // for the original price alone, whichever is larger, so the larger always wins here.
        if (d.payPrice() > 0) {
            ViewUtils.visibleStatus(sku_nprice, View.VISIBLE);
            sku_nprice.setPrice(d.payPrice(), 26F, 17F);
            pricePX = UIUtils.getDimenPixel(R.dimen.qb_px_32);
            if (d.hasOprice()) {
                ViewUtils.visibleStatus(sku_oprice, View.VISIBLE);
                opricePX = UIUtils.getDimenPixel(R.dimen.qb_px_12);
                sku_oprice.setPrice(d.originPrice(), d.plateName());
            } else {
                sku_oprice.setVisibility(View.GONE);
            }
        } else {
            ViewUtils.visibleStatus(sku_nprice, View.GONE);
        }
        // priceHeight stays 0 when there is no pay price, and then the whole price row is hidden.
        // Otherwise it grows by the qb_px_8 gap, which is also applied as the row's top margin.
        int priceHeight = Math.max(pricePX, opricePX);
        if (priceHeight > 0) {
            ViewUtils.visibleStatus(v_sku_price, View.VISIBLE);
            int spacePX = UIUtils.getDimenPixel(R.dimen.qb_px_8);
            priceHeight += spacePX;
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) v_sku_price.getLayoutParams();
            lp.topMargin = spacePX;
            v_sku_price.setLayoutParams(lp);
        } else {
            ViewUtils.visibleStatus(v_sku_price, View.GONE);
        }
        //规格+内购价
        String propertyText = d.propertyMutiText();
        int skuDescHeight = 0;
        boolean isEstimatePoint = d.estimatePoint() > 0;
        // The description row appears if there is property text or a positive estimated return. An
        // estimate with no property text still shows the row, with an empty tip.
        if (!TextUtils.isEmpty(propertyText) || isEstimatePoint) {
            skuDescHeight = UIUtils.getDimenPixel(R.dimen.qb_px_16);
            if (!TextUtils.isEmpty(propertyText)) {
                sku_tv_tip.setText(d.propertyMutiText());
            } else {
                sku_tv_tip.setText("");
            }
            estimatePoint(d);
        }
        if (skuDescHeight > 0) {
            ViewUtils.visibleStatus(v_sku_desc, View.VISIBLE);
            int skuDescIntervalPX;
            // The row sits qb_px_6 below a visible price row, or default_pad from the top when
            // there is none. The same value is used as its margin and added to its height.
            if (priceHeight > 0) {
                skuDescIntervalPX = UIUtils.getDimenPixel(R.dimen.qb_px_6);
            } else {
                skuDescIntervalPX = default_pad;
            }
            skuDescHeight += skuDescIntervalPX;
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) v_sku_desc.getLayoutParams();
            lp.topMargin = skuDescIntervalPX;
            v_sku_desc.setLayoutParams(lp);
        } else {
            ViewUtils.visibleStatus(v_sku_desc, View.GONE);
        }
        //优惠券+活动
        int couponHeight = fullCoupons(d, couponListener);
        int couponTopMarginPX;
        if (couponHeight > 0) {
            if (priceHeight > 0) {
                couponTopMarginPX = UIUtils.getDimenPixel(R.dimen.qb_px_6);
            } else {
                couponTopMarginPX = default_pad;
            }
            couponHeight = couponHeight + couponTopMarginPX;
        } else {
            //隐藏
            ViewUtils.visibleStatus(v_coupons, View.GONE);
            couponTopMarginPX = 0;
        }
        // The margin is written even when the row is hidden, which resets it to 0 for a reused
        // view.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) v_coupons.getLayoutParams();
        lp.topMargin = couponTopMarginPX;
        v_coupons.setLayoutParams(lp);
        //SKU背景
        if (priceHeight > 0 || skuDescHeight > 0 || couponHeight > 0) {
            ViewUtils.visibleStatus(v_sku_bg, View.VISIBLE);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) v_sku_bg.getLayoutParams();
            layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
            layoutParams.height = default_pad + (priceHeight + skuDescHeight + couponHeight);
            layoutParams.leftMargin = UIUtils.getDimenPixel(R.dimen.qb_px_16);
            layoutParams.rightMargin = UIUtils.getDimenPixel(R.dimen.qb_px_16);
            layoutParams.topMargin = UIUtils.getDimenPixel(R.dimen.qb_px_16);
            layoutParams.bottomMargin = UIUtils.getDimenPixel(R.dimen.qb_px_12);
            v_sku_bg.setLayoutParams(layoutParams);
            v_sku_bg.requestLayout();
        } else {
            ViewUtils.visibleStatus(v_sku_bg, View.GONE);
        }
    }

    /**
     *预估收益
     * @param d
     */
    private void estimatePoint(Zhm d) {
        // The estimate is formatted through NumFormatUtils.pointUP with 2 as the first argument
        // and placed inside the fixed label text. A zero or negative estimate hides the row.
        if (d.estimatePoint() > 0) {
            ViewUtils.visibleStatus(v_sku_discount, View.VISIBLE);
            sku_tv_discount.setText("预估下单返" + NumFormatUtils.pointUP(2, d.estimatePoint()) + "元");
        } else {
            ViewUtils.visibleStatus(v_sku_discount, View.GONE);
        }
    }

    /**
     * 初始化话题
     * @param d
     * @param skuListener
     */
    private void initTopic(Zhm d, OnClickListener skuListener) {
        // The topic list is shown only when topicTag is non-empty; the list is passed to
        // TopicListView as is.
        if (d.topicTag != null && d.topicTag.size() > 0) {
            ViewUtils.visibleStatus(v_topics, View.VISIBLE);
            v_topics.setTopics(d.topicTag);
        } else {
            ViewUtils.visibleStatus(v_topics, View.GONE);
        }
    }

    private void showSKU(Zhm zhm) {
    }

    /**
     * SKU标题
     * @param d
     */
    private void setZhmTitle(Zhm d) {
        // A record without a title hides the title view entirely, and no plate prefix is drawn.
        if (!TextUtils.isEmpty(d.title)) {
            ViewUtils.visibleStatus(sku_title, View.VISIBLE);
            String mplateName = d.plateNameSku();
            if (!TextUtils.isEmpty(mplateName)) {
                // The plate name is padded with six spaces, and two particular plate names get two
                // more. The prefix is the styled range that comes before the title.
                String nmplateName = mplateName + "      ";
                //需要偏移
                if (TextUtils.equals("京东秒杀中", mplateName)
                        || TextUtils.equals("自营秒杀中", mplateName)) {
                    nmplateName += "  ";
                }
                SpannableString spannableString = new SpannableString
                        (nmplateName + d.title);
                // The first three spans cover the prefix [0, prefix length): small size, normal
                // fake bold and white. Example: a 4-character plate name gives a 10-character
                // prefix, so the title styling starts at index 10.
                spannableString.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_11)), 0, nmplateName.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new FakeBoldSpan(FontType.NOMAL), 0, nmplateName.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new ForegroundColorSpan(UIUtils.getColor(R.color.white)), 0, nmplateName.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                // The other three spans cover the title from the end of the prefix to the end of
                // the string, at the larger size, medium weight and dark gray.
                spannableString.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_18)), nmplateName.length(), spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new FakeBoldSpan(FontType.MEDIUM), nmplateName.length(), spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new ForegroundColorSpan(UIUtils.getColor(R.color.dark_gray)), nmplateName.length(), spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                sku_title.setText(spannableString);
            }else {
                //大板块
                sku_title.setText(d.title);
            }

        } else {
            ViewUtils.visibleStatus(sku_title, View.GONE);
        }
    }


    /**
     * 优惠券+活动横向标签
     * @param couponListener
     * @return
     */
    private int fullCoupons(Zhm d, OnClickListener couponListener) {
        List<ArticleItem> coupons = null;
        // An item counts as a coupon chip if its type is COUPON, or if it is H5 with a non-empty
        // caption. H5 items without a caption are skipped. The list is created only when the first
        // match appears.
        if (d != null && d.item != null && d.item.size() > 0) {
            for (int i = 0; i < d.item.size(); i++) {
                if (d.item.get(i).itemType == ArticleItemEnum.COUPON.value()
                        || (d.item.get(i).itemType == ArticleItemEnum.H5.value()
                        && !TextUtils.isEmpty(d.item.get(i).caption))) {
                    if (coupons == null) {
                        coupons = new ArrayList<>();
                    }
                    coupons.add(d.item.get(i));
                }
            }
        }
        if (coupons != null && coupons.size() > 0) {
            ViewUtils.visibleStatus(v_coupons, View.VISIBLE);
            listCoupons(v_coupons, coupons, couponListener);
            // The returned height is a single row of qb_px_24, whatever the number of chips;
            // listCoupons draws at most three.
            return UIUtils.getDimenPixel(R.dimen.qb_px_24);
        } else {
            ViewUtils.visibleStatus(v_coupons, View.GONE);
            return 0;
        }
    }

    /**
     * 赞美圈标签
     * @param v_keywords
     * @param keywordTag
     */
    private void fullKeywords(FlowLayout v_keywords, List<TagKeyword> keywordTag) {
        // The container is emptied first, so an empty or null list leaves it blank rather than
        // showing the previous record's tags.
        v_keywords.removeAllViews();
        if (keywordTag != null && !keywordTag.isEmpty()) {
            for (int i = 0; i < Math.min(keywordTag.size(), 3); i++) {
                // View.inflate with a non-null root attaches the tag layout to that new
                // FrameLayout and returns the FrameLayout. v_tag is therefore a wrapper, and its
                // layout params are replaced below. This method inflates with the application
                // context from UIUtils rather than this view's context.
                View v_tag = View.inflate(UIUtils.getContext(), R.layout.item_zhm_tag, new FrameLayout(UIUtils.getContext()));
                RoundFrameLayout tagView = v_tag.findViewById(R.id.v_tag_bg);
                MedTextView tag = v_tag.findViewById(R.id.tv_zhm_tag);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                params.gravity = Gravity.CENTER_VERTICAL;
                // Every tag after the first gets a qb_px_4 left gap, so the first tag sits flush
                // with the container's start.
                if (i > 0) {
                    params.leftMargin = UIUtils.getDimenPixel(R.dimen.qb_px_4);
                }
                tag.setTextSize(TypedValue.COMPLEX_UNIT_PX, UIUtils.getDimenPixel(R.dimen.qb_px_11));
                tag.setTextColor(UIUtils.getColor(R.color.red));
                // The tag name goes through FontManager.mediumFont instead of setText. Size,
                // colour and the translucent red background are applied to each tag individually.
                FontManager.mediumFont(tag, keywordTag.get(i).name);
                tagView.getDelegate().setBackgroundColor(UIUtils.getColor(R.color.alpha_06_red));
                v_tag.setLayoutParams(params);
                v_keywords.addView(v_tag);
            }
        }
    }

    /**
     * 添加标签
     * @param flTags
     * @param tags
     */
    private void listTags(ViewGroup flTags, List<TagKeyword> tags) {
        flTags.removeAllViews();
        if (tags != null && !tags.isEmpty()) {
            // Only the first three tags are drawn. As in fullKeywords, the inflate returns the
            // wrapper FrameLayout, which is what gets added.
            for (int i = 0; i < Math.min(tags.size(), 3); i++) {
                View v_tag = View.inflate(getContext(), R.layout.item_zhm_tag, new FrameLayout(getContext()));
                MedTextView tag = v_tag.findViewById(R.id.tv_zhm_tag);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                params.gravity = Gravity.CENTER_VERTICAL;
                tag.setText(tags.get(i).name);
                v_tag.setLayoutParams(params);
                flTags.addView(v_tag);
            }
            flTags.requestLayout();
        }
    }

    /**
     * 添加优惠券
     * @param flTags
     * @param couponClickListener
     */
    private void listCoupons(ViewGroup flTags, List<ArticleItem> coupons, OnClickListener couponClickListener) {
        flTags.removeAllViews();
        if (coupons != null && !coupons.isEmpty()) {
            for (int i = 0; i < Math.min(coupons.size(), 3); i++) {
                // Each chip is the wrapper FrameLayout returned by inflate. It carries its
                // ArticleItem as its tag, so the shared coupon listener can tell which coupon was
                // clicked through getTag.
                View v_tag = View.inflate(getContext(), R.layout.item_zhm_coupon, new FrameLayout(getContext()));
                MedTextView tag = v_tag.findViewById(R.id.tv_zhm_item_coupon);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                params.gravity = Gravity.CENTER_VERTICAL;
                tag.setText(coupons.get(i).caption);
                v_tag.setTag(coupons.get(i));
                v_tag.setOnClickListener(couponClickListener);
                v_tag.setLayoutParams(params);
                flTags.addView(v_tag);
            }
            flTags.requestLayout();
        }
    }

    /**
     * 优惠券过期天数
     *
     * @param zhm_coupon_tags_date
     * @param endDate
     */
    public void endDate(TextView zhm_coupon_tags_date, String endDate) {
        if (!TextUtils.isEmpty(endDate)) {
            // endDate is parsed with TimeUtil.dateFormatYMD. The day count is the whole days
            // remaining, truncated, plus one. Example: 1.5 days left gives 1 + 1 = 2. Half a day
            // past the date truncates to 0 and still shows 1. An empty date hides the label
            // instead.
            long t1 = TimeUtil.getDatelongMills(TimeUtil.dateFormatYMD, endDate);
            long t = System.currentTimeMillis();
            int day = (int) ((t1 - t) / 86400000L) + 1;
            zhm_coupon_tags_date.setText("离过期剩" + day + "天");
        } else {
            zhm_coupon_tags_date.setVisibility(View.GONE);
        }
    }
}
