/*
 * Binds a mixed feed of JXGoods records into a load-more recycler list, choosing one of six item
 * layouts (banner pager, goods with or without coupon, article, ZHM, shaidan) or the load-more
 * footer. The layout is chosen from whichever of banners, sku or article is set on the record.
 * convert then dispatches on that layout id to one binder per layout. The banner click listener is
 * held here and handed to each banner pager adapter when it is first created, and showNext lets
 * outside code step a bound banner pager forward. onDestory drops the listener.
 */
package com.jalvadex.app.mrjx.ui.main.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.PagerAdapter;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.loadmore.MultiItemLMRVAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemTypeSupport;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.bean.enums.ArticleEnum;
import com.jalvadex.app.mrjx.bean.enums.FontType;
import com.jalvadex.app.mrjx.bean.svo.ArticleItem;
import com.jalvadex.app.mrjx.bean.svo.Goods;
import com.jalvadex.app.mrjx.bean.svo.JXGoods;
import com.jalvadex.app.mrjx.callback.main.IBannerClickListener;
import com.jalvadex.app.mrjx.util.NumFormatUtils;
import com.jalvadex.app.mrjx.util.font.FakeBoldSpan;
import com.jalvadex.app.mrjx.util.font.FontManager;
import com.jalvadex.app.mrjx.util.font.JTTypefaceSpan;
import com.jalvadex.app.mrjx.util.good.CouponsUtils;
import com.jalvadex.app.mrjx.util.img.ImgUtils;
import com.jalvadex.app.mrjx.util.view.ViewUtils;
import com.jalvadex.app.mrjx.view.MarkView;
import com.jalvadex.app.mrjx.view.font.NPLinearLayout;
import com.jalvadex.app.mrjx.view.font.OPLinearLayout;
import com.jalvadex.commonutils.ImageLoaderUtils;
import com.jalvadex.commonutils.TimeUtil;
import com.jalvadex.commonutils.UIUtils;
import com.jalvadex.commonwidget.NoScrollViewPager;
import com.jalvadex.sliderimage.Indicators.PagerAnyIndicator;
import com.jalvadex.sliderimage.Transformers.MarginPageTransformer;

import java.util.List;

public class JXAdapter extends MultiItemLMRVAdapter<JXGoods> {

    /**
     * Passed only to VPBannerAdapter instances created in convertBanner; a pager that already has
     * an adapter keeps the listener it was built with, so this should be set before banner rows
     * are bound.
     */
    private IBannerClickListener mListener;

    public JXAdapter(Context context, List<JXGoods> data) {
        // The anonymous type support maps each record to an int type and each type to a layout;
        // both methods must agree, since convert later switches on the layout id, not on the type.
        super(context, data, new MultiItemTypeSupport<JXGoods>() {

            @Override
            public int getLayoutId(int itemType) {
                // Types 1 to 6 each get their own layout; 0 and any other value fall through to
                // the load-more footer layout.
                if (itemType == 1) {
                    return R.layout.item_jx_banner;
                } else if (itemType == 2) {
                    return R.layout.item_jx_sku_coupon;
                } else if (itemType == 3) {
                    return R.layout.item_jx_sku_nocoupon;
                } else if (itemType == 4) {
                    return R.layout.item_jx_article;
                } else if (itemType == 5) {
                    return R.layout.item_jx_zhm;
                } else if (itemType == 6) {
                    return R.layout.item_jx_shaidan;
                } else {
                    return R.layout.layout_irecyclerview_load_more_footer;
                }
            }

            @Override
            public int getItemViewType(int position, JXGoods data) {
                // Fields are checked in a fixed order: a record with banners is a banner row even
                // if sku or article is also set, and sku wins over article.
                if (null != data) {
                    if (null != data.banners) {
                        return 1;
                    } else if (null != data.sku) {
                        // Type 2 (coupon layout) is chosen when either a coupon or a seckill
                        // should be shown; otherwise the plainer no-coupon layout is used.
                        if (CouponsUtils.isShow(data.sku) ||
                                CouponsUtils.isShowSeckill(data.sku)) {
                            return 2;
                        } else {
                            return 3;
                        }
                    } else if (null != data.article) {
                        // The shaidan check runs first; after it, only ARTICLE gives type 4 and
                        // every other article type falls to the ZHM layout (5).
                        if (data.article.type == ArticleEnum.SHAIDAN.value()) {
                            return 6;
                        }
                        if (data.article.type == ArticleEnum.ARTICLE.value()) {
                            return 4;
                        } else {
                            return 5;
                        }
                    }
                }
                // A null record, or one with none of the three fields set, becomes type 0 and so
                // gets the footer layout.
                return 0;
            }
        });
    }

    @Override
    public void convert(ViewHolderHelper holder, JXGoods data, int position) {
        // The footer layout matches no case, so footer rows are left as inflated with nothing
        // bound.
        switch (holder.getLayoutId()) {
            case R.layout.item_jx_banner:
                convertBanner(holder, data, position);
                break;
            case R.layout.item_jx_sku_coupon:
                convertSKU(holder, data, position);
                break;
            case R.layout.item_jx_sku_nocoupon:
                convertNoSKU(holder, data, position);
                break;
            case R.layout.item_jx_article:
                convertArticle(holder, data, position);
                break;
            case R.layout.item_jx_zhm:
                convertZHM(holder, data, position);
                break;
            case R.layout.item_jx_shaidan:
                convertShaidan(holder, data, position);
                break;
        }
    }


    public void setIBannerClickListener(IBannerClickListener listener) {
        mListener = listener;
    }


    private void convertBanner(ViewHolderHelper helper, JXGoods data, int position) {
        // Scrolling is enabled on the pager and the parent RecyclerView is asked not to intercept
        // touches, so horizontal swipes on the banner are not taken over by the list.
        NoScrollViewPager vp2 = helper.getView(R.id.vp2);
        vp2.setScrollAble(true);
        vp2.getParent().requestDisallowInterceptTouchEvent(true);
        PagerAnyIndicator indicator = helper.getView(R.id.indicator);
        // A recycled row keeps its pager adapter, so it is reused instead of rebuilt; only the
        // first bind of this view creates one with the current mListener.
        VPBannerAdapter adapterx = (VPBannerAdapter) vp2.getAdapter();
        if (adapterx == null) {
            adapterx = new VPBannerAdapter(mContext, vp2, mListener);
        }
        vp2.setAdapter(adapterx);

        // The list returned by the indicator replaces the record's own banners, so the model
        // itself holds that list after the first bind.
        data.banners = indicator.banners(data.banners);
        adapterx.replaceAll(data.banners);

        // Paging, the margin transformer and the indicator are set up only for more than one
        // banner; with zero or one the indicator is hidden entirely.
        if (data.banners != null && data.banners.size() > 1) {
            indicator.setVisibility(View.VISIBLE);
            indicator.setIndicatorVisibility(PagerAnyIndicator.IndicatorVisibility.Visible);
            vp2.setPageTransformer(true, new MarginPageTransformer(UIUtils.getDimenPixel(R.dimen.qb_px_12)));
            indicator.setViewPager(vp2);
            indicator.shouldDrawCount(data.banners.size());
            // Starts on index 1, which nextImpl treats as the first page of the cycle it steps
            // through.
            vp2.setCurrentItem(1);
            indicator.redraw();
        } else {
            indicator.setIndicatorVisibility(PagerAnyIndicator.IndicatorVisibility.Invisible);
            indicator.setVisibility(View.GONE);
        }
    }

    /**
     * Any exception from the page change is caught and only printed, so a failed step never
     * reaches the caller.
     */
    public void showNext(NoScrollViewPager vp) {
        try {
            nextImpl(vp);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void nextImpl(NoScrollViewPager vp) {
        if (vp == null) {
            return;
        }
        PagerAdapter adapter = vp.getAdapter();
        //有数据
        if (adapter != null && adapter instanceof VPBannerAdapter) {
            // nextImpl steps only through indices 1 to count-2; index 0 and count-1 are treated as
            // the ends outside that range.
            int count = ((VPBannerAdapter) adapter).getCount();
            //只有一张
            if (count <= 2) {
                return;
            }

            //最后一张图
            int itemIndex;
            int nowIndex = vp.getCurrentItem();
            // Example with count 5: from 0 it jumps to 3, from 3 or 4 it wraps to 1, and from 2 it
            // moves to 3.
            if (nowIndex <= 0) {
                itemIndex = count - 2;
            } else if (nowIndex >= count - 2) {
                itemIndex = 1;
            } else {
                itemIndex = nowIndex + 1;
            }
            try {
                vp.setCurrentItem(itemIndex, true);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Only reached for type 2, which requires data.sku to be non-null, so sku fields are read
     * without checks.
     */
    private void convertSKU(ViewHolderHelper helper, JXGoods data, int position) {
        ImageView iv_img = helper.getView(R.id.iv_img);
        MarkView mark = helper.getView(R.id.mark);
        TextView tv_percent = helper.getView(R.id.tv_percent);
        TextView tv_title = helper.getView(R.id.tv_title);
        TextView tv_quan = helper.getView(R.id.tv_quan);
        NPLinearLayout ll_nprice = helper.getView(R.id.ll_nprice);
        OPLinearLayout ll_oprice = helper.getView(R.id.ll_oprice);
        TextView tv_discount = helper.getView(R.id.tv_discount);
        View discount = helper.getView(R.id.discount);

        ImgUtils.setImg(iv_img, data.sku.image);
        mark.init(data.sku);
        // The rating label appears only for a positive comments rate; zero or below hides it so a
        // recycled row shows no old value.
        if (data.sku.goodCommentsRate > 0) {
            tv_percent.setVisibility(View.VISIBLE);
            tv_percent.setText("好评" + NumFormatUtils.percent100UP(2, data.sku.goodCommentsRate));
        } else {
            tv_percent.setVisibility(View.GONE);
        }
        tv_title.setText(data.sku.title);
        coupon(tv_quan, data.sku);
        ll_nprice.setPrice(data.sku.price);
        ll_oprice.setPrice(data.sku.originPrice, true);
        // The discount block is hidden when discountStr is null or empty; otherwise its text uses
        // the numeric font.
        if (!TextUtils.isEmpty(data.sku.discountStr)) {
            discount.setVisibility(View.VISIBLE);
            FontManager.setNumFont(tv_discount);
            tv_discount.setText(data.sku.discountStr);
        } else {
            discount.setVisibility(View.GONE);
        }
    }

    /**
     * Same binding as convertSKU minus original price and discount, which the no-coupon layout
     * does not show; sku is non-null by the type 3 rule.
     */
    private void convertNoSKU(ViewHolderHelper helper, JXGoods data, int position) {
        ImageView iv_img = helper.getView(R.id.iv_img);
        MarkView mark = helper.getView(R.id.mark);
        TextView tv_percent = helper.getView(R.id.tv_percent);
        TextView tv_title = helper.getView(R.id.tv_title);
        TextView tv_quan = helper.getView(R.id.tv_quan);
        NPLinearLayout ll_nprice = helper.getView(R.id.ll_nprice);

        ImgUtils.setImg(iv_img, data.sku.image);
        mark.init(data.sku);
        if (data.sku.goodCommentsRate > 0) {
            tv_percent.setVisibility(View.VISIBLE);
            tv_percent.setText("好评" + NumFormatUtils.percent100UP(2, data.sku.goodCommentsRate));
        } else {
            tv_percent.setVisibility(View.GONE);
        }
        tv_title.setText(data.sku.title);
        coupon(tv_quan, data.sku);
        ll_nprice.setPrice(data.sku.price);
    }

    /**
     * The same article image is drawn twice: blurred with radius 25 as the background, and sharp
     * as the foreground image.
     */
    private void convertZHM(ViewHolderHelper helper, JXGoods data, int position) {
        //imgs
        ImageView iv_bg = helper.getView(R.id.iv_bg);
        ImageView iv_img = helper.getView(R.id.iv_img);
        ImageView iv_avator = helper.getView(R.id.iv_avator);
        TextView tv_nick = helper.getView(R.id.tv_nick);
        TextView tv_title = helper.getView(R.id.tv_title);
        NPLinearLayout ll_nprice = helper.getView(R.id.ll_nprice);
        OPLinearLayout ll_oprice = helper.getView(R.id.ll_oprice);
        TextView tv_desc = helper.getView(R.id.tv_desc);
        tv_title.setText(data.article.title);
        ImgUtils.loadBlurryRadius(iv_bg, 25F, data.article.img());
        ImgUtils.setImg(iv_img, data.article.img());

        // Price is drawn in white at sizes 18 and 12 to stand out on the blurred background.
        ll_nprice.setPrice(UIUtils.getColor(R.color.white), data.article.payPrice(), 18F, 12F);
        // With an original price both it and the plate name are shown; without one only the plate
        // name is shown as a hint.
        if (data.article.hasOprice()) {
            ll_oprice.setPrice(data.article.originPrice(), data.article.plateName(), UIUtils.getColor(R.color.alpha_60_white));
        } else {
            ll_oprice.setHint(data.article.plateName(), false, UIUtils.getColor(R.color.alpha_60_white));
        }

        // A missing user clears the avatar and nickname so a recycled row does not keep the
        // previous author.
        if (data.article.user != null) {
            ImgUtils.displayCircle(iv_avator, data.article.user.avatar);
            tv_nick.setText(data.article.user.nickname);
        } else {
            iv_avator.setImageDrawable(null);
            tv_nick.setText("");
        }
        // The comment count is appended only when positive, giving e.g. relative time plus " ·
        // 3评论"; otherwise just the relative publish time.
        if (data.article.commentCount > 0) {
            tv_desc.setText(TimeUtil.lightTime(data.article.publishDate) + " · " + data.article.commentCount + "评论");
        } else {
            tv_desc.setText(TimeUtil.lightTime(data.article.publishDate));
        }

    }

    private void convertArticle(ViewHolderHelper helper, JXGoods data, int position) {
        ImageView iv_avator = helper.getView(R.id.iv_avator);
        TextView tv_nick = helper.getView(R.id.tv_nick);
        TextView tv_title = helper.getView(R.id.tv_title);
        TextView tv_content = helper.getView(R.id.tv_content);
        CardView cv_img = helper.getView(R.id.cv_img);
        ImageView iv_img = helper.getView(R.id.iv_img);
        TextView tv_desc = helper.getView(R.id.tv_desc);
        // A null article leaves every view as it was, including any content from a previous bind
        // of this row.
        if (data.article != null) {

            //img
            ViewGroup.LayoutParams lp = cv_img.getLayoutParams();
            // Width is fixed and height follows the cover's aspect ratio; e.g. width 340 with a
            // 600x800 cover gives 340*800/600 = 453. The float cast keeps the ratio from being cut
            // by integer division.
            lp.width = UIUtils.getDimenPixel(R.dimen.qb_px_170);
            if (data.article.coverImageProp != null) {
                lp.height = (int) ((float) lp.width * data.article.coverImageProp.height / data.article.coverImageProp.width);
            } else {
                lp.height = UIUtils.getDimenPixel(R.dimen.qb_px_170);
            }
            cv_img.setLayoutParams(lp);
            if (!TextUtils.isEmpty(data.article.img())) {
                // GIF covers go through the GIF loader with the card's computed size; anything
                // else uses the normal image loader.
                if (data.article.img().endsWith(".gif")) {
                    ImgUtils.loadGif(iv_img, data.article.img(), null, UIUtils.getDimenPixel(R.dimen.qb_px_170), lp.height);
                } else {
                    ImgUtils.setImg(iv_img, data.article.img());
                }
            } else {
                // Clearing the drawable keeps a recycled card from showing the previous cover when
                // there is no image.
                iv_img.setImageDrawable(null);
            }

            //title
            tv_title.setText(data.article.title);
            //content
            tv_content.setText(data.article.content);

            if (data.article.user != null) {
                ImgUtils.displayCircle(iv_avator, data.article.user.avatar);
                tv_nick.setText(data.article.user.nickname);
            } else {
                iv_avator.setImageDrawable(null);
                tv_nick.setText("");
            }
            if (data.article.commentCount > 0) {
                tv_desc.setText(TimeUtil.lightTime(data.article.publishDate) + " · " + data.article.commentCount + "评论");
            } else {
                tv_desc.setText(TimeUtil.lightTime(data.article.publishDate));
            }
        }
    }

    /**
     * Builds the coupon/cashback label in four cases: coupon and estimate, coupon only, estimate
     * only, or neither (label hidden). The coupon amount comes from the first entry of
     * data.coupons.
     */
    private void coupon(TextView tv_quan, Goods data) {
        if (CouponsUtils.isShow(data)) {
            if (data.estimatePoint > 0) {
                String couponTitle = NumFormatUtils.pointUP(2, data.coupons.get(0).discount);
                String estimateTitle = NumFormatUtils.pointUP(2, data.estimatePoint);
                // The fixed text between the amounts, "元券" + " · " + "预估返", is 2 + 3 + 3 = 8
                // chars, which is where every +8 below comes from.
                SpannableString spannableString = new SpannableString(couponTitle + "元券" + " · " + "预估返" + estimateTitle + "元");
                //元券
                spannableString.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_14)), 0, couponTitle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new JTTypefaceSpan(UIUtils.getNUMTypeface()), 0, couponTitle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The span [len, len+8) styles the fixed middle text. If couponTitle were "5.00"
                // and estimateTitle "1.20", the string has 17 chars: [0,4) amount, [4,12) middle,
                // [12,16) estimate, [16,17) the final "元".
                spannableString.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_13)), couponTitle.length(), couponTitle.length() + 8, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                spannableString.setSpan(new FakeBoldSpan(FontType.NOMAL), couponTitle.length(), couponTitle.length() + 8, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                //预估返500.00元
                spannableString.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_14)), couponTitle.length() + 8, spannableString.length() - 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                spannableString.setSpan(new JTTypefaceSpan(UIUtils.getNUMTypeface()), couponTitle.length() + 8, spannableString.length() - 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                spannableString.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_13)), spannableString.length() - 1, spannableString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                spannableString.setSpan(new FakeBoldSpan(FontType.NOMAL), spannableString.length() - 1, spannableString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

                tv_quan.setVisibility(View.VISIBLE);
                tv_quan.setText(spannableString);
            } else {
                String couponTitle = NumFormatUtils.pointUP(2, data.coupons.get(0).discount);
                // Coupon-only case: the number gets the larger numeric style and everything after
                // it, "元券", the smaller bold style.
                SpannableString spannableString = new SpannableString(couponTitle + "元券");
                //元券
                spannableString.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_14)), 0, couponTitle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new JTTypefaceSpan(UIUtils.getNUMTypeface()), 0, couponTitle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_13)), couponTitle.length(), spannableString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                spannableString.setSpan(new FakeBoldSpan(FontType.NOMAL), couponTitle.length(), spannableString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                tv_quan.setVisibility(View.VISIBLE);
                tv_quan.setText(spannableString);
            }
        } else {
            if (data.estimatePoint > 0) {
                String estimateTitle = NumFormatUtils.pointUP(2, data.estimatePoint);
                // "预估返" is 3 chars, so the number spans [3, 3+len) and the final "元" is the last
                // char; e.g. "预估返1.20元" gives [0,3), [3,7), [7,8).
                SpannableString spannableString = new SpannableString("预估返" + estimateTitle + "元");
                spannableString.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_13)), 0, 3, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                spannableString.setSpan(new FakeBoldSpan(FontType.NOMAL), 0, 3, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                spannableString.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_14)), 3, estimateTitle.length() + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new JTTypefaceSpan(UIUtils.getNUMTypeface()), 3, estimateTitle.length() + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_13)), spannableString.length() - 1, spannableString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                spannableString.setSpan(new FakeBoldSpan(FontType.NOMAL), spannableString.length() - 1, spannableString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                tv_quan.setVisibility(View.VISIBLE);
                tv_quan.setText(spannableString);
            } else {
                // Neither a coupon to show nor a positive estimate, so the label is hidden rather
                // than left with stale text.
                tv_quan.setVisibility(View.GONE);
            }
        }
    }


    /**
     * The title is wrapped in # marks and the description shows the item total; both are set only
     * when the record and its article exist.
     */
    private void convertShaidan(ViewHolderHelper helper, JXGoods data, int position) {
        TextView tvOrderTitle = helper.getView(R.id.tv_order_title);
        TextView tvOrderDesc = helper.getView(R.id.tv_order_desc);
        ImageView ivImg1 = helper.getView(R.id.iv_img1);
        ImageView ivImg2 = helper.getView(R.id.iv_img2);


        if (data != null && data.article != null) {

            tvOrderTitle.setText("#" + data.article.title + "#");
            tvOrderDesc.setText("共" + data.article.itemTotal + "人的购物经验");

            // Up to two images are shown; missing slots become INVISIBLE, not GONE, so the row
            // keeps its layout space.
            if (data.article.images == null || data.article.images.isEmpty()) {
                ViewUtils.visibleStatus(ivImg1, View.INVISIBLE);
                ViewUtils.visibleStatus(ivImg2, View.INVISIBLE);
            } else if (data.article.images.size() == 1) {
                ViewUtils.visibleStatus(ivImg1, View.VISIBLE);
                ImageLoaderUtils.display(ivImg1, data.article.images.get(0));
                ViewUtils.visibleStatus(ivImg2, View.INVISIBLE);
            } else {
                ViewUtils.visibleStatus(ivImg1, View.VISIBLE);
                ImageLoaderUtils.display(ivImg1, data.article.images.get(0));
                ViewUtils.visibleStatus(ivImg2, View.VISIBLE);
                ImageLoaderUtils.display(ivImg2, data.article.images.get(1));
            }

        }
    }

    /**
     * Hands the item image and its size proportions to ImgUtils along with three fixed dimension
     * resources for the target view.
     */
    private void convertImg(ViewHolderHelper helper, ArticleItem data, int position) {
        ImgUtils.setImageProp(helper.getView(R.id.iv_img),
                data.image, data.imageProp,
                UIUtils.getDimenPixel(R.dimen.qb_px_382),
                UIUtils.getDimenPixel(R.dimen.qb_px_264),
                UIUtils.getDimenPixel(R.dimen.qb_px_8));
    }

    /**
     * GIF counterpart of convertImg, using the same 382 and 264 dimension resources without the
     * third one.
     */
    private void convertGif(ViewHolderHelper helper, ArticleItem data, int position) {
        ImgUtils.loadGif(helper.getView(R.id.iv_img),
                data.image, data.imageProp,
                UIUtils.getDimenPixel(R.dimen.qb_px_382),
                UIUtils.getDimenPixel(R.dimen.qb_px_264));
    }


    /**
     * Builds a red "再返…元" label; "再返" is 2 chars, so the number starts at index 2 and gets the
     * numeric typeface over [2, 2+len). A zero or negative estimate hides the label.
     */
    private void estimate(TextView tv_estimate, Goods data) {
        if (data.estimatePoint > 0) {
            tv_estimate.setVisibility(View.VISIBLE);
            String estimate = NumFormatUtils.pointUP(2, data.estimatePoint);
            SpannableString spannableString = new SpannableString("再返" + estimate + "元");
            spannableString.setSpan(new ForegroundColorSpan(UIUtils.getColor(R.color.red)),
                    0, spannableString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_14)), 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_14)), 2, estimate.length() + 2, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            spannableString.setSpan(new JTTypefaceSpan(UIUtils.getNUMTypeface()), 2, estimate.length() + 2, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_14)), estimate.length() + 1, spannableString.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            tv_estimate.setText(spannableString);
        } else {
            tv_estimate.setVisibility(View.GONE);
        }
    }


    /**
     * Types 1, 2 and 3 apply a monospace, serif or sans-serif family span over the whole text; any
     * other type sets the text unstyled.
     */
    private void fontType(TextView textView, String text, int type) {
        if (type < 1 || type > 3) {
            textView.setText(text);
        } else {
            SpannableString spannableString = new SpannableString(text);
            if (type == 1) {
                spannableString.setSpan(new JTTypefaceSpan("monospace"), 0, text.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            } else if (type == 2) {
                spannableString.setSpan(new JTTypefaceSpan("serif"), 0, text.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            } else if (type == 3) {
                spannableString.setSpan(new JTTypefaceSpan("sans-serif"), 0, text.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            }
            textView.setText(spannableString);
        }
    }


    /**
     * Drops the listener before the base cleanup so the adapter stops holding the click callback;
     * banner pager adapters created after this would get null.
     */
    @Override
    public void onDestory() {
        mListener = null;
        super.onDestory();
    }
}
