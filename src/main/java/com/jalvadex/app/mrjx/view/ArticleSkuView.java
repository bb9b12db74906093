/*
 * Renders one order's product row, with image, title, mark, current price and original price, and
 * makes the whole view open the matching detail screen. init(OrderInfo) chooses the product source
 * by orderType: 1 reads goods(), 2 reads tbGoods(), 3 reads pddGoods(). Each branch fills the same
 * widgets and sets its own click listener. A null order, a null product or any other orderType
 * leaves the view as it was.
 */
package com.jalvadex.app.mrjx.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.bean.enums.SourceCodeEnum;
import com.jalvadex.app.mrjx.bean.svo.Goods;
import com.jalvadex.app.mrjx.bean.svo.PDDGoods;
import com.jalvadex.app.mrjx.bean.svo.TBGoods;
import com.jalvadex.app.mrjx.bean.vo.OrderInfo;
import com.jalvadex.app.mrjx.ui.detail.act.GoodDetailActivity;
import com.jalvadex.app.mrjx.ui.detail.act.PddDetailActivity;
import com.jalvadex.app.mrjx.ui.detail.act.TBGoodDetailActivity;
import com.jalvadex.app.mrjx.util.img.ImgUtils;
import com.jalvadex.app.mrjx.view.font.NPLinearLayout;
import com.jalvadex.app.mrjx.view.font.OPLinearLayout;
import com.jalvadex.commonutils.UIUtils;

public class ArticleSkuView extends FrameLayout {
    private ImageView iv_img;
    private TextView tv_title;
    private NPLinearLayout ll_nprice;
    private OPLinearLayout ll_oprice;
    private MarkView sku_mark;

    public ArticleSkuView(Context context) {
        this(context, null);
    }

    public ArticleSkuView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ArticleSkuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.v_article_sku, this, true);
        iv_img = findViewById(R.id.iv_article_img);
        tv_title = findViewById(R.id.tv_article_title);
        ll_nprice = findViewById(R.id.ll_nprice);
        ll_oprice = findViewById(R.id.ll_oprice);
        sku_mark = findViewById(R.id.sku_mark);
    }

    private void initImg(String img) {
        ImgUtils.setImg(iv_img, img);
    }

    /**
     * The current price is always drawn in dark gray at sizes 18 and 11. The original price is
     * hidden on exact float equality, e.g. 9.9 against 9.9 hides it, while 9.9 against 19.9 shows
     * 19.9 in mid gray.
     */
    private void nprice(float nprice, float oprice) {
        ll_nprice.setPrice(UIUtils.getColor(R.color.dark_gray), nprice, 18f, 11f);
        if (nprice == oprice) {
            ll_oprice.setVisibility(GONE);
        } else {
            ll_oprice.setVisibility(VISIBLE);
            ll_oprice.setPrice(oprice, UIUtils.getColor(R.color.mid_gray), null);
        }
    }

    /**
     * Calling this again replaces the previous click listener, since a view holds only one.
     */
    public void init(OrderInfo goods) {
        if (goods == null) {
            return;
        }
        if (goods.orderType == 1) {
            // Type 1 passes the whole goods object to the mark, while types 2 and 3 pass only the
            // platform name through initTB.
            com.jalvadex.app.mrjx.bean.svo.Goods goods1 = goods.goods();
            if (goods1 != null) {
                initImg(goods1.image);
                tv_title.setText(goods1.title());
                sku_mark.init(goods1);
                nprice(goods1.price, goods1.originPrice);
                setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The listener captures this product, so the detail screen opens with the
                        // data bound at the time of the click setup.
                        GoodDetailActivity.startAction(getContext(),
                                SourceCodeEnum.ORDER.value(), goods1);
                    }
                });
            }
        } else if (goods.orderType == 2) {
            // 淘宝
            TBGoods goods1 = goods.tbGoods();
            if (goods1 != null) {
                initImg(goods1.image);
                tv_title.setText(goods1.title);
                sku_mark.initTB(goods1.plateName());
                nprice(goods1.price, goods1.originPrice);
                setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // This cast requires the host to be a FragmentActivity; the same holds for
                        // type 3.
                        TBGoodDetailActivity.startAction((FragmentActivity) getContext(), null, goods1);
                    }
                });
            }
        } else if (goods.orderType == 3) {
            // 拼多多
            PDDGoods goods1 = goods.pddGoods();
            if (goods1 != null) {
                initImg(goods1.img());
                tv_title.setText(goods1.title());
                sku_mark.initTB(goods1.plateName());
                nprice(goods1.price, goods1.oriPrice);
                setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        PddDetailActivity.startAction((FragmentActivity) getContext(), goods1);
                    }
                });
            }
        }
    }
}
