/*
 * Builds and restyles the home top-tab views, choosing the layout by HTab type. A ZHM tab gets a
 * ZHMImgView whose animation is started or stopped, and every other type gets a MedTextView whose
 * label is styled with spans. createView sets the initial state by type rather than by position.
 * changeTabStatus repeats the type dispatch against the HTab stored in the TabLayout.Tab's tag.
 * For types without a fixed label, the text comes from the first non-null of getTag(), getMenu()
 * and getCategorys().
 */
package com.jalvadex.app.mrjx.ui.main.factory;

import android.app.Activity;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.bean.enums.FontType;
import com.jalvadex.app.mrjx.bean.enums.HomeTabEnum;
import com.jalvadex.app.mrjx.bean.svo.HTab;
import com.jalvadex.app.mrjx.util.font.FakeBoldSpan;
import com.jalvadex.app.mrjx.view.animview.ZHMImgView;
import com.jalvadex.app.mrjx.view.font.MedTextView;
import com.jalvadex.commonutils.UIUtils;

public class HTabFactory {
    public static View createView(Activity ctx, int position, HTab tab) {
        View view;
        if (tab.getType() == HomeTabEnum.ZHM) {
            // Inflated with a null parent, so the returned view is the layout root itself, and the
            // XML root's layout_ attributes are not applied until it is added to a parent.
            view = LayoutInflater.from(ctx).inflate(R.layout.tab_zhm, null);
            ZHMImgView logo_zhm = view.findViewById(R.id.iv_zhm);
            // Passing false means unselected, which starts the animation; the selected state stops
            // it.
            chooseImg(logo_zhm, false);
        } else {
            view = LayoutInflater.from(ctx).inflate(R.layout.tab_tv, new FrameLayout(ctx));
            MedTextView tv = view.findViewById(R.id.tv);
            // position is ignored here: only a JX tab is created in the selected style, and all
            // other text tabs start unselected.
            if (tab.getType() == HomeTabEnum.JX) {
                chooseText(tv, "京选", true);
            } else if (tab.getType() == HomeTabEnum.PDD) {
                chooseText(tv, "拼多多", false);
            } else if (tab.getType() == HomeTabEnum.TB) {
                chooseText(tv, "淘宝", false);
            } else {
                // Falls back through tag name, then menu title, then category name; if all three
                // are null, the text is left as inflated.
                if (tab.getTag() != null) {
                    chooseText(tv, tab.getTag().getName(), false);
                } else if (tab.getMenu() != null) {
                    chooseText(tv, tab.getMenu().getTitle(), false);
                } else if (tab.getCategorys() != null) {
                    chooseText(tv, tab.getCategorys().getName(), false);
                }
            }
        }
        // Stores the position on the view; the HTab itself is expected in the Tab's tag, which
        // changeTabStatus reads.
        view.setTag(position);
        return view;
    }

    public static void changeTabStatus(TabLayout.Tab tab, boolean select) {
        // A Tab without an HTab tag returns early and keeps its current look.
        HTab hTab = (HTab) tab.getTag();
        if (hTab == null) {return;}
        View view = tab.getCustomView();
        if (view != null) {
            if (hTab.getType() == HomeTabEnum.ZHM) {
                ZHMImgView logo_zhm = view.findViewById(R.id.iv_zhm);
                chooseImg(logo_zhm, select);
            } else {
                MedTextView tv = view.findViewById(R.id.tv);
                if (hTab.getType() == HomeTabEnum.JX) {
                    chooseText(tv, "京选", select);
                } else if (hTab.getType() == HomeTabEnum.TB) {
                    chooseText(tv, "淘宝", select);
                } else {
                    if (hTab.getTag() != null) {
                        chooseText(tv, hTab.getTag().getName(), select);
                    } else if (hTab.getMenu() != null) {
                        chooseText(tv, hTab.getMenu().getTitle(), select);
                    } else if (hTab.getCategorys() != null) {
                        chooseText(tv, hTab.getCategorys().getName(), select);
                    }
                }
            }
        }
    }

    /**
     * The sense is inverted: an unselected ZHM tab runs its animation and a selected one stops it.
     */
    private static void chooseImg(ZHMImgView img, boolean select) {
        if (!select) {
            img.start();
        } else {
            img.stop();
        }
    }

    /**
     * Rebuilds the label as a fresh SpannableString with a colour span and a FakeBoldSpan covering
     * 0 to length. Because the text is rebuilt on each call, spans from the previous state do not
     * accumulate.
     */
    private static void chooseText(TextView tv, String text, boolean select) {
        Spannable spannable = new SpannableString(text);
        if (select) {
            spannable.setSpan(new ForegroundColorSpan(UIUtils.getColor(R.color.dark_gray)), 0, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new FakeBoldSpan(FontType.BLOD), 0, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            spannable.setSpan(new ForegroundColorSpan(UIUtils.getColor(R.color.mid_gray)), 0, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new FakeBoldSpan(FontType.NOMAL), 0, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        tv.setText(spannable);
    }
}
