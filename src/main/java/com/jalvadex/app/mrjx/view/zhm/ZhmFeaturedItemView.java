/*
 * Renders one card of the featured-topics row from a TagKeyword. The constructor inflates the card
 * layout and caches its child views. init then fills in the title, the subtitle and the author
 * block, and hides each part that has no data. drawTitle builds the title as a styled span that
 * starts with an invisible two-character prefix, and it moves the title and its icon according to
 * the keyword's line count. The background comes either from init, when the keyword has a bg
 * value, or from a later setColor call, which replaces it.
 */
package com.jalvadex.app.mrjx.view.zhm;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.bean.enums.FontType;
import com.jalvadex.app.mrjx.bean.svo.TagKeyword;
import com.jalvadex.app.mrjx.util.font.FakeBoldSpan;
import com.jalvadex.app.mrjx.util.view.ViewUtils;
import com.jalvadex.app.mrjx.view.GapAvator;
import com.jalvadex.app.mrjx.view.font.MedTextView;
import com.jalvadex.commonutils.UIUtils;

/**
 * 专题精选item View
 */
public class ZhmFeaturedItemView extends FrameLayout {

    private final String PLACEVALUE = "田 ";

    //root
    private FrameLayout v_featured_item;

    //title
    private View v_title;
    private View v_title_icon;
    private MedTextView tv_title;

    //desc
    private MedTextView tv_desc;

    //user
    private View v_user;
    private GapAvator v_gap_avator;
    private MedTextView tv_avator;

    public ZhmFeaturedItemView(@NonNull Context context) {
        this(context, null);
    }

    public ZhmFeaturedItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZhmFeaturedItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.v_zhm_featured_item, this, true);
        v_featured_item = findViewById(R.id.v_featured_item);
        v_title = findViewById(R.id.v_title);
        v_title_icon = findViewById(R.id.v_title_icon);
        tv_title = findViewById(R.id.tv_title);
        tv_desc = findViewById(R.id.tv_desc);
        v_user = findViewById(R.id.v_user);
        v_gap_avator = findViewById(R.id.v_gap_avator);
        tv_avator = findViewById(R.id.tv_avator);
    }

    /**
     * A null keyword leaves the card exactly as it was inflated. Each section after that is
     * decided on its own, so one missing field never hides the others.
     */
    public void init(int index, TagKeyword tagKeyword) {
        if (tagKeyword == null) {
            return;
        }

        if (!TextUtils.isEmpty(tagKeyword.name)) {
            ViewUtils.visibleStatus(v_title, View.VISIBLE);
            drawTitle(tagKeyword.name, tagKeyword.lineCount);
        } else {
            ViewUtils.visibleStatus(v_title, View.GONE);
        }

        // An empty subtitle does not clear tv_desc. The view keeps whatever text it already holds.
        if (!TextUtils.isEmpty(tagKeyword.subtitle)) {
            tv_desc.setText(tagKeyword.subtitle);
        }

        // The author row is hidden as a whole only when there is no user. Otherwise the avatar and
        // the nickname are toggled separately, so a user with neither still leaves a visible,
        // empty row.
        if (tagKeyword.user == null) {
            ViewUtils.visibleStatus(v_user, View.GONE);
        } else {
            ViewUtils.visibleStatus(v_user, View.VISIBLE);

            if (!TextUtils.isEmpty(tagKeyword.user.avatar)) {
                ViewUtils.visibleStatus(v_gap_avator, View.VISIBLE);
                v_gap_avator.init(tagKeyword.user.avatar);
            } else {
                ViewUtils.visibleStatus(v_gap_avator, View.GONE);
            }

            if (!TextUtils.isEmpty(tagKeyword.user.nickname)) {
                ViewUtils.visibleStatus(tv_avator, View.VISIBLE);
                tv_avator.setText(tagKeyword.user.nickname);
            } else {
                ViewUtils.visibleStatus(tv_avator, View.GONE);
            }
        }

        // Only whether bg is present matters here. Any non-empty value gives the same fixed color,
        // and a later setColor call overrides it.
        if (!TextUtils.isEmpty(tagKeyword.bg)) {
            v_featured_item.setBackgroundColor(Color.parseColor("#FFFF9742"));
        }
    }

    /**
     * Builds the title text and then sets the top margins of the title block and its icon. Both
     * depend on lineCount, so a card laid out for one line sits lower than a multi-line one.
     */
    private void drawTitle(final String title, final int lineCount) {
        // The prefix is always two characters long, so every span offset below is measured from
        // it. For example, the title "Tea" gives a length of 5: the prefix covers 0–1 and the
        // title covers 2–4.
        final String description = "田 " + title;
        SpannableString msp = new SpannableString(description);
        // The transparent prefix still takes up width. The visible title therefore starts after a
        // fixed gap at the beginning of the first line.
        msp.setSpan(new ForegroundColorSpan(UIUtils.getColor(R.color.transparent)), 0, 2,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        // Size and bold cover the whole string, prefix included, so the width of the gap matches
        // the title's font.
        msp.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_18)), 0,
                msp.length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        msp.setSpan(new FakeBoldSpan(FontType.MEDIUM), 0, msp.length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        msp.setSpan(new ForegroundColorSpan(UIUtils.getColor(R.color.white)), 2, msp.length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        tv_title.setText(msp);

        // These casts require v_title to sit in a LinearLayout and v_title_icon to sit in a
        // FrameLayout in the inflated layout. Any other parent throws ClassCastException.
        LinearLayout.LayoutParams linearLayoutParams = (LinearLayout.LayoutParams) v_title.getLayoutParams();
        // Exactly one line gives margins of 9 (title) and 3 (icon). Any other count, including 0,
        // gives 0 and 6.
        if (lineCount == 1) {
            linearLayoutParams.topMargin = UIUtils.getDimenPixel(R.dimen.qb_px_9);
        } else {
            linearLayoutParams.topMargin = UIUtils.getDimenPixel(R.dimen.qb_px_0);
        }
        // The params are set again so the changed margin takes effect in the next layout pass.
        v_title.setLayoutParams(linearLayoutParams);

        FrameLayout.LayoutParams frameLayoutParams = (FrameLayout.LayoutParams) v_title_icon.getLayoutParams();
        if (lineCount == 1) {
            frameLayoutParams.topMargin = UIUtils.getDimenPixel(R.dimen.qb_px_3);
        } else {
            frameLayoutParams.topMargin = UIUtils.getDimenPixel(R.dimen.qb_px_6);
        }
        v_title_icon.setLayoutParams(frameLayoutParams);
    }

    /**
     * Called by the row view after init with a palette color, so it replaces any color that init
     * chose from bg. Exceptions are only printed, and the card keeps its previous background.
     */
    public void setColor(int color) {
        try {
            v_featured_item.setBackgroundColor(color);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void onDestory() {
    }
}
