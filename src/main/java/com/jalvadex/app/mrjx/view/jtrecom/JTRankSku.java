/*
 * Shows one ranked product card. The caller passes a list position and a TBGoods, and setTBGoods
 * fills the image, title, price and a rank badge from them, hiding the whole card when the goods
 * is null. Any part whose data is empty is hidden rather than left as it was, so a card bound
 * again to another item shows nothing from the previous one.
 */
package com.jalvadex.app.mrjx.view.jtrecom;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.bean.svo.TBGoods;
import com.jalvadex.app.mrjx.util.ImgLoadUtil;
import com.jalvadex.app.mrjx.util.view.ViewUtils;
import com.jalvadex.app.mrjx.view.font.NPLinearLayout;

public class JTRankSku extends FrameLayout {

    private ImageView iv_rank_sku_img, iv_rank_sku_num;

    private TextView tv_rank_sku_title;

    private NPLinearLayout v_rank_sku_nprice;

    public JTRankSku(Context context) {
        this(context, null);
    }

    public JTRankSku(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JTRankSku(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with attachToRoot true makes the layout's views children of this FrameLayout,
        // which is why findViewById on this can resolve them right afterwards.
        LayoutInflater.from(context).inflate(R.layout.v_rank_sku, this, true);

        iv_rank_sku_img = findViewById(R.id.iv_rank_sku_img);
        iv_rank_sku_num = findViewById(R.id.iv_rank_sku_num);

        tv_rank_sku_title = findViewById(R.id.tv_rank_sku_title);

        v_rank_sku_nprice = findViewById(R.id.v_rank_sku_nprice);
    }

    public void onDestory() {

    }

    /**
     * position is zero-based: 0, 1 and 2 get the top-three badge drawables, and any other value
     * hides the badge. Visibility is set again in every branch because the card may be bound
     * several times.
     */
    public void setTBGoods(int position, TBGoods tbg) {
        if (tbg == null) {
            // A null item hides the card and returns before any child view is touched.
            ViewUtils.visibleStatus(this, View.GONE);
            return;
        } else {
            ViewUtils.visibleStatus(this, View.VISIBLE);
        }

        if (!TextUtils.isEmpty(tbg.img())) {
            ViewUtils.visibleStatus(iv_rank_sku_img, View.VISIBLE);
            ImgLoadUtil.load(iv_rank_sku_img, tbg.img());
        } else {
            ViewUtils.visibleStatus(iv_rank_sku_img, View.GONE);
        }

        if (!TextUtils.isEmpty(tbg.title)) {
            ViewUtils.visibleStatus(tv_rank_sku_title, View.VISIBLE);
            tv_rank_sku_title.setText(tbg.title);
        } else {
            ViewUtils.visibleStatus(tv_rank_sku_title, View.GONE);
        }


        // The price block is only set when the inflated layout supplied that child.
        if (v_rank_sku_nprice != null) {
            v_rank_sku_nprice.setPrice(tbg.price);
        }

        // For example, position 1 shows rank_top2, while position 5 sets the badge to GONE.
        if (position == 0) {
            ViewUtils.visibleStatus(iv_rank_sku_num, View.VISIBLE);
            iv_rank_sku_num.setImageResource(R.drawable.rank_top1);
        } else if (position == 1) {
            ViewUtils.visibleStatus(iv_rank_sku_num, View.VISIBLE);
            iv_rank_sku_num.setImageResource(R.drawable.rank_top2);
        } else if (position == 2) {
            ViewUtils.visibleStatus(iv_rank_sku_num, View.VISIBLE);
            iv_rank_sku_num.setImageResource(R.drawable.rank_top3);
        } else {
            ViewUtils.visibleStatus(iv_rank_sku_num, View.GONE);
        }
    }
}
