/*
 * Card view for one featured TagKeyword, showing a background colour, a styled title, an optional
 * subtitle and an optional row with the user's avatar and nickname. init binds the data and calls
 * drawTitle, which builds the title text and sets the title and icon margins from the keyword's
 * line count.
 */
package com.jalvadex.app.mrjx.view.zhm;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.bean.enums.FontType;
import com.jalvadex.app.mrjx.bean.svo.TagKeyword;
import com.jalvadex.app.mrjx.util.font.FakeBoldSpan;
import com.jalvadex.app.mrjx.util.view.ViewUtils;
import com.jalvadex.app.mrjx.view.GapAvator;
import com.jalvadex.app.mrjx.view.font.MedTextView;
import com.jalvadex.commonutils.UIUtils;

public class ZhmFeaturedAItemView extends FrameLayout {
    /**
     * Two-character prefix that drawTitle puts before every title and paints transparent, so it
     * takes up width without showing.
     */
    private final String PLACEVALUE = "田 ";
    private FrameLayout v_featured_item;
    private View v_title, v_title_icon;
    private MedTextView tv_title, tv_desc, tv_avator;
    private View v_user;
    private GapAvator v_gap_avator;

    public ZhmFeaturedAItemView(Context context) {
        this(context, null);
    }

    public ZhmFeaturedAItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZhmFeaturedAItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.v_zhm_featured_adapter, this, true);
        v_featured_item = findViewById(R.id.v_featured_item);
        v_title = findViewById(R.id.v_title);
        v_title_icon = findViewById(R.id.v_title_icon);
        tv_title = findViewById(R.id.tv_title);
        tv_desc = findViewById(R.id.tv_desc);
        v_user = findViewById(R.id.v_user);
        v_gap_avator = findViewById(R.id.v_gap_avator);
        tv_avator = findViewById(R.id.tv_avator);
    }

    public void init(int position, TagKeyword keyword) {
        if (keyword == null) {
            return;
        }
        // The value from getBgColor is used directly as a colour int.
        v_featured_item.setBackgroundColor(keyword.getBgColor());
        if (!TextUtils.isEmpty(keyword.name)) {
            ViewUtils.visibleStatus(v_title, View.VISIBLE);
            drawTitle(keyword.name, keyword.lineCount);
        } else {
            ViewUtils.visibleStatus(v_title, View.GONE);
        }
        // An empty subtitle leaves the previous text in tv_desc.
        if (!TextUtils.isEmpty(keyword.subtitle)) {
            tv_desc.setText(keyword.subtitle);
        }
        // Without a user the whole user row is hidden; otherwise the avatar and the nickname are
        // each shown only when they are non-empty.
        if (keyword.user == null) {
            ViewUtils.visibleStatus(v_user, View.GONE);
        } else {
            ViewUtils.visibleStatus(v_user, View.VISIBLE);
            if (!TextUtils.isEmpty(keyword.user.avatar)) {
                //显示头像
                ViewUtils.visibleStatus(v_gap_avator, View.VISIBLE);
                v_gap_avator.init(keyword.user.avatar);
            } else {
                ViewUtils.visibleStatus(v_gap_avator, View.GONE);
            }
            if (!TextUtils.isEmpty(keyword.user.nickname)) {
                //显示用户昵称
                ViewUtils.visibleStatus(tv_avator, View.VISIBLE);
                tv_avator.setText(keyword.user.nickname);
            } else {
                ViewUtils.visibleStatus(tv_avator, View.GONE);
            }
        }
    }

    private void drawTitle(String title, int lineCount) {
        // The span indices depend on PLACEVALUE being two characters: 0 to 2 is the prefix and 2
        // to the end is the title. Example: title "AB" gives a four-character string where
        // characters 0 and 1 are transparent and 2 and 3 white, all at size qb_px_18 with medium
        // fake bold.
        SpannableString sp = new SpannableString(PLACEVALUE + title);
        sp.setSpan(new ForegroundColorSpan(UIUtils.getColor(R.color.transparent)), 0, 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        sp.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_18)), 0, sp.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        sp.setSpan(new FakeBoldSpan(FontType.MEDIUM), 0, sp.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        sp.setSpan(new ForegroundColorSpan(UIUtils.getColor(R.color.white)), 2, sp.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tv_title.setText(sp);

        // v_title's layout params are cast to LinearLayout's and v_title_icon's to FrameLayout's,
        // which holds only while those are their parents in the inflated layout.
        LinearLayout.LayoutParams vTitleLayoutParams = (LinearLayout.LayoutParams) v_title.getLayoutParams();
        // A one-line title gets top margin qb_px_9 on v_title and qb_px_3 on the icon; any other
        // lineCount, 0 included, gets qb_px_0 and qb_px_6.
        if (lineCount == 1) {
            vTitleLayoutParams.topMargin = UIUtils.getDimenPixel(R.dimen.qb_px_9);
        } else {
            vTitleLayoutParams.topMargin = UIUtils.getDimenPixel(R.dimen.qb_px_0);
        }
        v_title.setLayoutParams(vTitleLayoutParams);

        FrameLayout.LayoutParams vTitleIconLayoutParams = (FrameLayout.LayoutParams) v_title_icon.getLayoutParams();
        if (lineCount == 1) {
            vTitleIconLayoutParams.topMargin = UIUtils.getDimenPixel(R.dimen.qb_px_3);
        } else {
            vTitleIconLayoutParams.topMargin = UIUtils.getDimenPixel(R.dimen.qb_px_6);
        }
        v_title_icon.setLayoutParams(vTitleIconLayoutParams);
    }

    /**
     * Builds the title as "[icon] " with its first six characters drawn as an image span of the
     * drawable, sized qb_px_16 by qb_px_15 and aligned to the bottom, followed by the title after
     * the space.
     */
    @SuppressWarnings("deprecation")
    private void drawableTitle(String title) {
        // 定义一个SpannableStringBuilder 用来做字符串的拼接
        SpannableStringBuilder builder = new SpannableStringBuilder("[icon] ");
        Drawable drawable = UIUtils.getResource().getDrawable(R.drawable.zhm_featured_stopic);
        drawable.setBounds(0, 0, UIUtils.getDimenPixel(R.dimen.qb_px_16), UIUtils.getDimenPixel(R.dimen.qb_px_15));//必须设置图片大小，否则不显示
        //底部对齐
        ImageSpan imageSpan = new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM);
        // 用这个drawable 构建一个ImageSpan
        builder.setSpan(imageSpan, 0, 6, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // 设置图片起始位置是 [icon]最前面一格也就是0，结束位置是6
        //imageSpan对应的内容是"[icon]"
        builder.append(title);
        tv_title.setText(builder);
    }

    /**
     * The argument goes straight to setBackgroundColor, so it is read as a colour int; any
     * exception is printed and ignored.
     */
    public void setColor(int position) {
        try {
            v_featured_item.setBackgroundColor(position);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onDestory() {
    }
}
