/*
 * Styles tabs the same way as NewGiftFactory, but each tab is driven by a NewGiftQuan object whose
 * value, followed by 元, forms the label. changeTabStatus casts the TabLayout.Tab tag to
 * NewGiftQuan, so the caller must store the object itself there. The view's own tag holds the
 * position, and position 0 starts selected.
 */
package com.jalvadex.app.mrjx.ui.guide.factory;

import android.app.Activity;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.bean.enums.FontType;
import com.jalvadex.app.mrjx.bean.svo.NewGiftQuan;
import com.jalvadex.app.mrjx.util.font.FakeBoldSpan;
import com.jalvadex.commonutils.UIUtils;

/**
 * <pre>
 *      desc   : 新人页标题工厂
 * </pre>
 */
public class NewGiftQuanFactory {

    public static View createView(Activity activity, int p, NewGiftQuan newGiftQuan) {
        View view = LayoutInflater.from(activity).inflate(R.layout.tab_nomal, null);
        TextView tv = view.findViewById(R.id.tv);
        view.setTag(p);
        NewGiftQuanFactory.chooseUI(tv, newGiftQuan, 0 == p);
        return view;
    }

    public static void changeTabStatus(TabLayout.Tab tab, boolean selected) {
        if (tab == null) return;
        NewGiftQuan newGiftQuan = (NewGiftQuan) tab.getTag();
        View view = tab.getCustomView();
        if (view != null) {
            TextView tv = view.findViewById(R.id.tv);
            chooseUI(tv, newGiftQuan, selected);
        }
    }

    /**
     * A null item returns without touching the view. For a value of 50 the text is "50元", length
     * 3, so the size, white color and bold or normal spans all run over 0 to 3.
     */
    private static void chooseUI(TextView tv, NewGiftQuan newGiftQuan, boolean select) {
        if (newGiftQuan == null) {
            return;
        }
        Spannable spannableString = new SpannableString(newGiftQuan.getValue() + "元");
        tv.setTextColor(UIUtils.getColor(R.color.white));
        spannableString.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_16)), 0, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFFFFFF")), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        if (select) {
            spannableString.setSpan(new FakeBoldSpan(FontType.BLOD), 0, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        } else {
            spannableString.setSpan(new FakeBoldSpan(FontType.NOMAL), 0, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        if (tv != null) {
            tv.setText(spannableString);
            // The label's width changes with the length of the value, so layout is requested again
            // after the new text is set.
            tv.requestLayout();
        }
    }

}
