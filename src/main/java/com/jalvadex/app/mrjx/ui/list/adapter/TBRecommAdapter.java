/*
 * Binds each TBGoods row of a recommendation list into one layout: an image pager with a page
 * counter, a platform mark, monthly sales, title, coupon and rebate text, current and original
 * prices, a discount badge and a share button. convert hands every row to convertSKU, which fills
 * the views and calls initBanner and couponTB. initBanner keeps a pager's adapter and page
 * listener across view recycling, storing the bound item, its position and the active listener as
 * view tags. The last page shown for each list position lives in mIndex: the page listener writes
 * it and the next bind reads it back, so a row scrolled back into view resumes on the same image;
 * onDestory drops it.
 */
package com.jalvadex.app.mrjx.ui.list.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemTypeSupport;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.bean.enums.FontType;
import com.jalvadex.app.mrjx.bean.svo.TBGoods;
import com.jalvadex.app.mrjx.bean.svo.VPLastIndex;
import com.jalvadex.app.mrjx.util.NumFormatUtils;
import com.jalvadex.app.mrjx.util.font.FakeBoldSpan;
import com.jalvadex.app.mrjx.util.font.FontManager;
import com.jalvadex.app.mrjx.util.font.JTTypefaceSpan;
import com.jalvadex.app.mrjx.util.view.ViewUtils;
import com.jalvadex.app.mrjx.view.MarkView;
import com.jalvadex.app.mrjx.view.font.NPLinearLayout;
import com.jalvadex.app.mrjx.view.font.OPLinearLayout;
import com.jalvadex.commonutils.UIUtils;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public class TBRecommAdapter extends MultiItemRecycleViewAdapter<TBGoods> {

    // Last selected image page per list position
    private HashSet<VPLastIndex> mIndex = new HashSet<>();

    public TBRecommAdapter(Context context, List<TBGoods> datas) {
        // The type support returns the same layout and view type 0 for every position, so all rows
        // share one holder layout and all go through convertSKU.
        super(context, datas, new MultiItemTypeSupport<TBGoods>() {
            @Override
            public int getLayoutId(int position) {
                return R.layout.item_tb_recomm;
            }

            @Override
            public int getItemViewType(int position, TBGoods entity) {
                return 0;
            }
        });
    }

    @Override
    public void convert(ViewHolderHelper helper, TBGoods goods, int position) {
        // Dispatches on the holder's layout id; a holder of any other layout would be left
        // unbound.
        switch (helper.getLayoutId()) {
            case R.layout.item_tb_recomm:
                convertSKU(helper, goods, position);
                break;
        }
    }

    /**
     * Holders are recycled, so each optional view is set both visible and gone here to clear
     * whatever state a previous row left behind.
     */
    private void convertSKU(ViewHolderHelper helper, final TBGoods sku, final int position) {
        final ViewPager vp = helper.getView(R.id.vp);
        // Gives the pager an id derived from its position, e.g. position 0 gives id 1, so the id
        // is never 0 and differs between rows.
        vp.setId(position + 1);
        final View vIndicate = helper.getView(R.id.v_indicate);
        final TextView tvIndicate = helper.getView(R.id.tv_indicate);
        MarkView mark = helper.getView(R.id.mark);
        TextView tvPercent = helper.getView(R.id.tv_percent);
        TextView tvTitle = helper.getView(R.id.tv_title);
        TextView tvQuan = helper.getView(R.id.tv_quan);
        View ivMoneyLine = helper.getView(R.id.iv_money_line);

        NPLinearLayout llNprice = helper.getView(R.id.ll_nprice);
        OPLinearLayout llOprice = helper.getView(R.id.ll_oprice);

        View discount = helper.getView(R.id.discount);
        TextView tvDiscount = helper.getView(R.id.tv_discount);
        View v_share = helper.getView(R.id.v_share);

        initBanner(vp, vIndicate, tvIndicate, sku, position);
        mark.initTB(sku.plateName());
        // Sales show only when positive, e.g. soldTotal 120 gives "月销120+"; zero or negative hides
        // the label.
        if (sku.soldTotal > 0) {
            tvPercent.setVisibility(View.VISIBLE);
            tvPercent.setText("月销" + sku.soldTotal + "+");
        } else {
            tvPercent.setVisibility(View.GONE);
        }
        tvTitle.setText(sku.title);

        couponTB(tvQuan, ivMoneyLine, sku);
        llNprice.setPrice(sku.price, 20, 20);
        if (sku.showOriprice()) {
            llOprice.setVisibility(View.VISIBLE);
            llOprice.setTBPrice(sku.plateName(), sku.originPrice, true);
        } else {
            llOprice.setVisibility(View.GONE);
        }

        // The badge shows only for a non-empty discountStr, and the number font is applied before
        // the text is set.
        if (!TextUtils.isEmpty(sku.discountStr)) {
            discount.setVisibility(View.VISIBLE);
            FontManager.setNumFont(tvDiscount);
            tvDiscount.setText(sku.discountStr);
        } else {
            discount.setVisibility(View.GONE);
        }

        // Share taps and image taps both reach itemClickCallback with the same item and position,
        // told apart by the view passed: v_share here, v_indicate from the pager.
        v_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickCallback(v_share, sku, position);
            }
        });
    }


    /**
     * A pager with no adapter gets a new ImageAdapter; a recycled pager keeps its adapter and only
     * swaps the images. An item with no images clears the adapter and hides the indicator.
     */
    private void initBanner(final ViewPager vp, final View v_indicate, final TextView tv_indicate, final TBGoods tbGoods,
                            final int position) {
        if (vp != null && tbGoods != null && tbGoods.images != null && tbGoods.images.length > 0) {
            // The item and position are kept as tags because the click listener below is created
            // only once per pager and must report whichever row the pager is bound to when tapped.
            vp.setTag(R.id.vp, tbGoods);
            vp.setTag(R.id.v_indicate, position);
            ImageAdapter adapter = (ImageAdapter) vp.getAdapter();
            if (adapter == null) {
                adapter = new ImageAdapter(mContext, tbGoods.images, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Reads the tags at click time; captured tbGoods and position would be
                        // stale after the pager is recycled for another row.
                        itemClickCallback(v_indicate, (TBGoods) vp.getTag(R.id.vp), (Integer) vp.getTag(R.id.v_indicate));
                    }
                });
                // An exception from setAdapter is printed and ignored so the rest of the row still
                // binds.
                try {
                    vp.setAdapter(adapter);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                adapter.replaceAll(tbGoods.images);
            }
            // The listener added at the previous bind captured that row's position; removing it
            // stops it from recording pages under the old row and stops listeners from stacking on
            // the pager.
            ViewPager.OnPageChangeListener oldListener = (ViewPager.OnPageChangeListener) vp.getTag(R.id.tv_indicate);
            if (oldListener != null) {
                vp.removeOnPageChangeListener(oldListener);
            }
            ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {
                }

                @Override
                public void onPageSelected(final int i) {
                    // Reads the page count live from the pager's adapter; with no pages the
                    // indicator is hidden.
                    int count = vp != null && vp.getAdapter() != null ? vp.getAdapter().getCount() : 0;
                    if (count <= 0) {
                        ViewUtils.visibleStatus(v_indicate, View.GONE);
                    } else {
                        // Shows a one-based counter, e.g. page index 2 of 5 gives "3/5", then
                        // records the page for this row.
                        tv_indicate.setText(Math.min(i + 1, count) + "/" + count);
                        insertOrUpdateIndex(position, i);
                        ViewUtils.visibleStatus(v_indicate, View.VISIBLE);
                    }
                }

                @Override
                public void onPageScrollStateChanged(int i) {
                }
            };
            vp.addOnPageChangeListener(pageListener);
            // Stored so the next bind can find this listener and remove it.
            vp.setTag(R.id.tv_indicate, pageListener);
            // Restores the last page for this row; a row never paged gets 0, the first image.
            int vpIndex = findVPIndexByIndex(position);
            if (adapter.getCount() > 0) {
                tv_indicate.setText(Math.min(vpIndex + 1, tbGoods.images.length) + "/" + adapter.getCount());
                try {
                    // Runs after the new listener is added; an exception is printed and ignored.
                    vp.setCurrentItem(vpIndex);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                ViewUtils.visibleStatus(v_indicate, View.VISIBLE);
            } else {
                ViewUtils.visibleStatus(v_indicate, View.GONE);
            }

        } else {
            if (vp != null) {
                vp.setAdapter(null);
            }
            v_indicate.setVisibility(View.GONE);
        }
    }


    /**
     * Scans for the entry with this list position, dropping null entries on the way, and updates
     * the first match, or adds a new entry if none matches. Does nothing once onDestory has nulled
     * mIndex. The search is linear, so cost grows with the number of rows ever paged.
     */
    private synchronized void insertOrUpdateIndex(int index, int vpIndex) {
        if (mIndex == null) return;
        try {
            boolean mark = false;
            Iterator<VPLastIndex> it = mIndex.iterator();
            while (it.hasNext()) {
                VPLastIndex idx = it.next();
                if (idx == null) {
                    it.remove();
                    continue;
                }
                if (idx.getIndex() == index) {
                    idx.setVpIndex(vpIndex);
                    mark = true;
                    break;
                }
            }
            if (!mark) {
                mIndex.add(new VPLastIndex(index, vpIndex));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the stored page for a list position, or 0 when there is no entry, when mIndex is
     * null or when the scan throws; null entries met on the way are removed.
     */
    private synchronized int findVPIndexByIndex(int index) {
        if (mIndex == null) return 0;
        try {
            Iterator<VPLastIndex> it = mIndex.iterator();
            while (it.hasNext()) {
                VPLastIndex idx = it.next();
                if (idx == null) {
                    it.remove();
                    continue;
                }
                if (idx.getIndex() == index) {
                    return idx.getVpIndex();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Builds the coupon and rebate line with three outcomes: a coupon with an optional rebate
     * suffix, a rebate alone, or neither, which makes the text and line INVISIBLE so they keep
     * their space in the layout.
     */
    private void couponTB(final TextView tvQuan, final View ivMoneyLine, final TBGoods tbGoods) {
        if (tbGoods.coupon != null) {//优惠券
            String str = NumFormatUtils.pointUP(2, tbGoods.coupon.discount);
            SpannableString span;
            if (tbGoods.estimateReturnPoint != null && tbGoods.estimateReturnPoint > 0) {
                String money = NumFormatUtils.pointUP(2, tbGoods.estimateReturnPoint.floatValue());
                // The label between amount and rebate value, "元券 · 预估返", is exactly 8 characters,
                // which gives the +8 offsets below. If str is "5.00" and money is "1.20", the text
                // has 19 characters: 0–4 is the amount at size 14 in the number typeface, 4–12 the
                // label at size 13 in fake bold, 12–18 the rebate value at size 14 in the number
                // typeface, and 18–19, the final 元, at size 13.
                span = new SpannableString(str + "元券 · 预估返" + money + "元");
                span.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_14)), 0, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                span.setSpan(new JTTypefaceSpan(UIUtils.getNUMTypeface()), 0, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//改变系统默认字体
                span.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_13)), str.length(), str.length() + 8, Spanned.SPAN_INCLUSIVE_INCLUSIVE);//间距接下来的8个字号设为13号字体
                span.setSpan(new FakeBoldSpan(FontType.NOMAL), str.length(), str.length() + 8, Spanned.SPAN_INCLUSIVE_INCLUSIVE);// 改变中黑体
                span.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_14)), str.length() + 8, span.length() - 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);//间距接下来的末尾数字设为14号字体

                span.setSpan(new JTTypefaceSpan(UIUtils.getNUMTypeface()), str.length() + 8, span.length() - 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);//改变系统默认字体
                span.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_13)), span.length() - 1, span.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);//间距接下来的最后一个字符设为13号字体
                span.setSpan(new FakeBoldSpan(FontType.NOMAL), span.length() - 1, span.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);// 改变中黑体
            } else {
                // With no rebate, the amount keeps size 14 and the number typeface, and every
                // following character gets size 13 in fake bold.
                span = new SpannableString(str + "元券");
                span.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_14)), 0, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                span.setSpan(new JTTypefaceSpan(UIUtils.getNUMTypeface()), 0, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//改变系统默认字体
                span.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_13)), str.length(), span.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);//间距接下来的所有字符设为13号字体
                span.setSpan(new FakeBoldSpan(FontType.NOMAL), str.length(), span.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);// 改变中黑体
            }
            // Both are made visible because an earlier row may have left them INVISIBLE.
            ViewUtils.visibleStatus(ivMoneyLine, View.VISIBLE);
            ViewUtils.visibleStatus(tvQuan, View.VISIBLE);
            tvQuan.setText(span);
        } else {
            // Without a coupon, the rebate shows alone when it is present and positive.
            if (tbGoods.estimateReturnPoint != null && tbGoods.estimateReturnPoint > 0) {
                String money = NumFormatUtils.pointUP(2, tbGoods.estimateReturnPoint());
                // "预估返" takes characters 0–3, the value runs from 3 to 3 + money.length and the
                // trailing 元 is the last character; money "1.20" gives spans 0–3, 3–7 and 7–8.
                SpannableString span = new SpannableString("预估返" + money + "元");
                span.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_13)), 0, 3, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                span.setSpan(new FakeBoldSpan(FontType.NOMAL), 0, 3, Spanned.SPAN_INCLUSIVE_INCLUSIVE);// 改变中黑体
                span.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_14)), 3, money.length() + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                span.setSpan(new JTTypefaceSpan(UIUtils.getNUMTypeface()), 3, money.length() + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//改变系统默认字体

                span.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_13)), span.length() - 1, span.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);//间距接下来的最后一个字符设为13号字体
                span.setSpan(new FakeBoldSpan(FontType.NOMAL), span.length() - 1, span.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);// 改变中黑体
                ViewUtils.visibleStatus(ivMoneyLine, View.VISIBLE);
                ViewUtils.visibleStatus(tvQuan, View.VISIBLE);
                tvQuan.setText(span);
            } else {
                // 不显示
                ViewUtils.visibleStatus(ivMoneyLine, View.INVISIBLE);
                ViewUtils.visibleStatus(tvQuan, View.INVISIBLE);
            }
        }
    }

    @Override
    public void onDestory() {
        if (mIndex != null) {
            mIndex.clear();
            mIndex = null;
        }
        super.onDestory();
    }

}
