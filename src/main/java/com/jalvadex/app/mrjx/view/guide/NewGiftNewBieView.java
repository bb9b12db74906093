/*
 * Renders one newbie offer card: a discount text with an optional quota text, plus a platform
 * label, each shown or hidden depending on whether the JdNewbie supplies the string. The
 * constructor inflates the card layout and caches its views. init then fills them from one
 * JdNewbie and may be called again on the same card.
 */
package com.jalvadex.app.mrjx.view.guide;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.bean.svo.JdNewbie;
import com.jalvadex.app.mrjx.util.font.FontManager;
import com.jalvadex.app.mrjx.util.view.ViewUtils;

public class NewGiftNewBieView extends FrameLayout {

    private View v_newbie_point;
    private TextView tv_newbie_discount;
    private TextView tv_newbie_quota;
    private TextView tv_quan_hint;
    private View v_newbie_plateform;
    private TextView tv_newbie_platform;

    public NewGiftNewBieView(Context context) {
        this(context, null);
    }

    public NewGiftNewBieView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewGiftNewBieView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.v_newgift_newbie, this, true);
        v_newbie_point = findViewById(R.id.v_newbie_point);
        tv_newbie_discount = findViewById(R.id.tv_newbie_discount);
        tv_newbie_quota = findViewById(R.id.tv_newbie_quota);
        // The numeric font is applied to the discount text only.
        FontManager.setNumFont(tv_newbie_discount);
        tv_quan_hint = findViewById(R.id.tv_quan_hint);
        tv_newbie_platform = findViewById(R.id.tv_newbie_platform);
        v_newbie_plateform = findViewById(R.id.v_newbie_plateform);
        tv_newbie_platform = findViewById(R.id.tv_newbie_platform);
    }

    /**
     * A null newbie leaves the card unchanged, keeping whatever visibility the layout or an
     * earlier call set.
     */
    public void init(JdNewbie newbie) {
        if (newbie == null) {
            return;
        }
        String discountStr = newbie.discountStr();
        String quotaStr = newbie.quotaStr();
        // The quota text is only updated when a discount exists. With an empty discount,
        // v_newbie_point is hidden and tv_newbie_quota keeps its previous visibility and text.
        if (!TextUtils.isEmpty(discountStr)) {
            ViewUtils.visibleStatus(v_newbie_point, View.VISIBLE);
            tv_newbie_discount.setText(discountStr);
            if (!TextUtils.isEmpty(quotaStr)) {
                ViewUtils.visibleStatus(tv_newbie_quota, View.VISIBLE);
                tv_newbie_quota.setText(quotaStr);
            } else {
                ViewUtils.visibleStatus(tv_newbie_quota, View.GONE);
            }
        } else {
            ViewUtils.visibleStatus(v_newbie_point, View.GONE);
        }
        // The platform row is handled apart from the discount: a null or empty platform string
        // hides v_newbie_plateform whichever discount branch ran.
        if (!TextUtils.isEmpty(newbie.platform)) {
            ViewUtils.visibleStatus(v_newbie_plateform, View.VISIBLE);
            tv_newbie_platform.setText(newbie.platform);
        } else {
            ViewUtils.visibleStatus(v_newbie_plateform, View.GONE);
        }
    }

    public void onDestory() {

    }
}
