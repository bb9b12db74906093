/*
 * Lists up to five SKU entries of a Zhm as rows, each with an image, a bracketed, two-colored
 * title and a pair of prices. init keeps only the items whose type is SKU and hides the view when
 * none remain. listSkus then rebuilds the rows and tags each one with its ArticleItem, so a single
 * shared click listener can tell them apart. endDate is a separate helper that writes a days-left
 * text. onDestory detaches listeners and drops the row container.
 */
package com.jalvadex.app.mrjx.view.zhm;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.bean.enums.ArticleItemEnum;
import com.jalvadex.app.mrjx.bean.svo.ArticleItem;
import com.jalvadex.app.mrjx.bean.svo.Zhm;
import com.jalvadex.app.mrjx.util.img.ImgUtils;
import com.jalvadex.app.mrjx.view.font.NPLinearLayout;
import com.jalvadex.app.mrjx.view.font.OPLinearLayout;
import com.jalvadex.commonutils.TimeUtil;
import com.jalvadex.commonutils.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * sku列表
 */
public class ZhmSkuListView extends FrameLayout {

    private LinearLayout ll_sku_list;


    public ZhmSkuListView(@NonNull Context context) {
        this(context, null);
    }

    public ZhmSkuListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZhmSkuListView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.v_zhm_list_sku, this, true);
        ll_sku_list = findViewById(R.id.ll_sku_list);
    }

    /**
     * The filtered list is created only when the first SKU item is found. It stays null for a null
     * zhm, a null or empty item list, or a list with no SKUs, and all three cases hide the view.
     */
    public void init(Zhm zhm, OnClickListener onClickListener) {
        List<ArticleItem> articleItems = null;
        if(zhm != null && zhm.item != null && zhm.item.size() > 0) {
            for(int i = 0; i < zhm.item.size(); i++) {
                if(zhm.item.get(i).itemType == ArticleItemEnum.SKU.value()) {
                    if(articleItems == null) {
                        articleItems = new ArrayList<>();
                    }
                    articleItems.add(zhm.item.get(i));
                }
            }
        }

        if (articleItems != null && articleItems.size() > 0) {
            listSkus(ll_sku_list, articleItems, onClickListener);
            setVisibility(View.VISIBLE);
        } else {
            setVisibility(View.GONE);
        }
    }

    /**
     * Existing rows are removed first, so each call shows only the current items.
     */
    private void listSkus(LinearLayout ll_sk_list, List<ArticleItem> articleItems,
                          OnClickListener onClickListener) {
        ll_sk_list.removeAllViews();
        FrameLayout.LayoutParams fllp;
        // At most five rows are shown; with eight SKUs, only the first five appear.
        for (int i = 0; i < Math.min(articleItems.size(), 5); i++) {
            // Passing a new FrameLayout as root attaches the inflated row to it and returns that
            // FrameLayout. vv is therefore a wrapper around the row, and the lookups below search
            // inside it.
            View vv = View.inflate(getContext(), R.layout.item_zhm_list_sku_child,
                    new FrameLayout(getContext()));
            ImageView iv_sku_list = vv.findViewById(R.id.iv_sku_list);
            TextView tv_list_sku_title = vv.findViewById(R.id.tv_list_sku_title);
            NPLinearLayout list_sk_nplayout = vv.findViewById(R.id.list_sku_nprice);
            OPLinearLayout list_sk_oplayout = vv.findViewById(R.id.list_sku_oprice);
            // Each wrapper spans the full width with a top margin of 12, which spaces the rows
            // apart.
            fllp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            fllp.gravity = Gravity.CENTER_VERTICAL;
            fllp.topMargin = UIUtils.getDimenPixel(R.dimen.qb_px_12);
            ImgUtils.setImg(iv_sku_list, articleItems.get(i).image);
            title(tv_list_sku_title, articleItems.get(i).plateName(),
                    articleItems.get(i).caption);
            list_sk_nplayout.setPrice(articleItems.get(i).payPrice);
            list_sk_oplayout.setPrice(articleItems.get(i).price, 13.0F, false);

            // The ArticleItem is stored as the tag so the shared onClickListener can find out
            // which SKU was tapped.
            vv.setTag(articleItems.get(i));
            vv.setOnClickListener(onClickListener);
            vv.setLayoutParams(fllp);
            ll_sk_list.addView(vv);
        }
    }

    /**
     * The title has the form "[name] caption". The bracketed prefix is name.length() + 3
     * characters long and is drawn in red, and the rest is drawn in dark gray. For example, name
     * "AB" and caption "Pen" give "[AB] Pen": red covers 0–4 and gray covers 5–7.
     */
    private void title(TextView textView, String name, String title) {
        if (TextUtils.isEmpty(name)) {
            // An empty name is replaced by a fixed default name, so the brackets are never empty.
            name = "京东";
        }
        SpannableString ss;
        // With no caption the text is only the prefix, and the gray span then covers nothing.
        if (TextUtils.isEmpty(title)) {
            ss = new SpannableString("[" + name + "] ");
        } else {
            ss = new SpannableString("[" + name + "] " + title);
        }
        ss.setSpan(new ForegroundColorSpan(UIUtils.getColor(R.color.red)),
                0, name.length() + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(UIUtils.getColor(R.color.dark_gray)),
                name.length() + 3, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(ss);
    }

    /**
     * Writes how many days are left until endDate, which is parsed with the year-month-day format.
     * An empty value hides the text view instead.
     */
    public void endDate(TextView textView, String endDate) {
        if (!TextUtils.isEmpty(endDate)) {
            long endDateLong = TimeUtil.getDatelongMills(TimeUtil.dateFormatYMD, endDate);
            long currentDate = System.currentTimeMillis();
            // The millisecond difference is divided by one day in long arithmetic, truncated
            // toward zero, and then increased by 1. An end time 1.5 days ahead therefore shows 2
            // days, and one 0.5 days ahead shows 1.
            int countDays = (int) ((endDateLong - currentDate) / (24 * 60 * 60 * 1000)) + 1;
            textView.setText("离过期剩" + countDays + "天");
        } else {
            textView.setVisibility(GONE);
        }
    }

    /**
     * Clears every row's click listener, removes the rows and nulls the container. listSkus relies
     * on that container, so a later init that finds SKU items throws NullPointerException.
     */
    public void onDestory() {
        if (ll_sku_list != null) {
            for (int i = 0; i < ll_sku_list.getChildCount(); i++) {
                ll_sku_list.getChildAt(i).setOnClickListener(null);
            }
            ll_sku_list.removeAllViews();
            ll_sku_list = null;
        }
    }
}
