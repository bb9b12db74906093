/*
 * Shows a red price and a marker image for a single product. initSKU picks a renderer by item
 * type. A GoodsList is unwrapped to its first non-null JD sku, then TB sku, then PDD goods. The
 * marker is msj_home only for a Goods where isSeckill is true; every other case uses qhj_home.
 */
package com.jalvadex.app.mrjx.view.menu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.bean.enums.FontType;
import com.jalvadex.app.mrjx.bean.svo.Goods;
import com.jalvadex.app.mrjx.bean.svo.GoodsList;
import com.jalvadex.app.mrjx.bean.svo.PDDGoods;
import com.jalvadex.app.mrjx.bean.svo.TBGoods;
import com.jalvadex.app.mrjx.view.font.OPLinearLayout;
import com.jalvadex.commonutils.UIUtils;

/**
 * 菜单红色price
 */
public class HMenuPriceView extends FrameLayout {

    private OPLinearLayout tv_menu_price;
    private ImageView iv_menu1_mark;

    public HMenuPriceView(Context context) {
        this(context, null);
    }

    public HMenuPriceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HMenuPriceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.v_hmenu_price, this, true);
        iv_menu1_mark = findViewById(R.id.iv_menu1_mark);
        tv_menu_price = findViewById(R.id.tv_menu_price);
    }

    /**
     * Other types, or a GoodsList with no inner item, leave the previous price and marker, but a
     * layout pass is still requested.
     */
    public <T> void initSKU(T t) {
        if (t instanceof Goods) {
            initJDUI((Goods) t);
        } else if (t instanceof TBGoods) {
            initTBUI((TBGoods) t);
        } else if (t instanceof GoodsList) {
            GoodsList goodsList = (GoodsList) t;
            if (goodsList != null) {
                if (goodsList.getJdSku() != null) {
                    initJDUI(goodsList.getJdSku());
                } else if (goodsList.getTbSku() != null) {
                    initTBUI(goodsList.getTbSku());
                } else if (goodsList.getPddGoods() != null) {
                    initPDDUI(goodsList.getPddGoods());
                }
            }
        }
        // Requested in every case, so a price of a new length re-measures the text row.
        tv_menu_price.requestLayout();
    }

    private void initJDUI(Goods sku) {
        // All three renderers share the same price style, with red color, size 11 and medium font,
        // and differ only in where the price and marker come from.
        tv_menu_price.setPrice(sku.price, UIUtils.getColor(R.color.red), 11, FontType.MEDIUM, false, false);
        // Only this renderer can pick the second marker, based on isSeckill.
        iv_menu1_mark.setImageResource(sku.isSeckill() ? R.drawable.msj_home : R.drawable.qhj_home);
    }

    private void initTBUI(TBGoods sku) {
        tv_menu_price.setPrice(sku.price, UIUtils.getColor(R.color.red), 11, FontType.MEDIUM, false, false);
        iv_menu1_mark.setImageResource(R.drawable.qhj_home);
    }

    private void initPDDUI(PDDGoods sku) {
        // PDD goods expose the price through an accessor method, not a field like the other two
        // types.
        tv_menu_price.setPrice(sku.price(), UIUtils.getColor(R.color.red), 11, FontType.MEDIUM, false, false);
        iv_menu1_mark.setImageResource(R.drawable.qhj_home);
    }


}
