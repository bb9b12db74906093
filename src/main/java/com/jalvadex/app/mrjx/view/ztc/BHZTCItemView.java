/*
 * Renders one product cell in the entry strip: fullSku sets a rank badge from the item's position,
 * then loads the image through MenuImageSwitcher and passes the goods to BHZTCPriceSwitcher for
 * its price.
 */
package com.jalvadex.app.mrjx.view.ztc;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.bean.svo.TBGoods;
import com.jalvadex.app.mrjx.util.view.ViewUtils;
import com.jalvadex.app.mrjx.view.switcher.BHZTCPriceSwitcher;
import com.jalvadex.app.mrjx.view.switcher.MenuImageSwitcher;

public class BHZTCItemView extends FrameLayout {

    private ImageView iv_ztc_level;
    private MenuImageSwitcher iv_switch_ztc_img;
    private BHZTCPriceSwitcher v_switch_ztc_price;

    public BHZTCItemView(@NonNull Context context) {
        this(context, null);
    }

    public BHZTCItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BHZTCItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.v_bhztc_item, this, true);
        iv_switch_ztc_img = findViewById(R.id.iv_switch_ztc_img);
        iv_ztc_level = findViewById(R.id.iv_ztc_level);
        v_switch_ztc_price = findViewById(R.id.v_switch_ztc_price);
    }

    /**
     * levelUI runs before the null check, so a null bean still updates the badge but leaves the
     * image and price from earlier data.
     */
    public void fullSku(int index, TBGoods bean) {
        levelUI(index);
        if (bean == null) return;
        iv_switch_ztc_img.loadImg(bean.img());
        v_switch_ztc_price.setSKU(bean);
    }

    private void levelUI(int index) {
        // Positions 0, 1 and 2 get the top1, top2 and top3 icons. Any other index, including
        // negatives, hides the badge; for example, index 3 shows no badge.
        if (index >= 0 && index <= 2) {
            ViewUtils.visibleStatus(iv_ztc_level, View.VISIBLE);
            if (index == 0) {
                iv_ztc_level.setImageResource(R.drawable.icon_top1);
            } else if (index == 1) {
                iv_ztc_level.setImageResource(R.drawable.icon_top2);
            } else if (index == 2) {
                iv_ztc_level.setImageResource(R.drawable.icon_top3);
            }
        } else {
            ViewUtils.visibleStatus(iv_ztc_level, View.GONE);
        }
    }

    public void onDestory() {
    }
}
