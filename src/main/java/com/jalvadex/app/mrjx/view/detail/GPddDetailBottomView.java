/*
 * Fills the bottom bar for PDDGoods details. The constructor inflates v_detail_pddbot; init then
 * attaches the caller's listener to the share and buy views once and labels the buy area with the
 * estimated return.
 */
package com.jalvadex.app.mrjx.view.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.bean.svo.PDDGoods;
import com.jalvadex.app.mrjx.util.NumFormatUtils;

public class GPddDetailBottomView extends FrameLayout {

    private View v_share;
    private View v_buy;
    private TextView tv_buy;

    public GPddDetailBottomView(Context context) {
        this(context, null);
    }

    public GPddDetailBottomView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GPddDetailBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.v_detail_pddbot, this, true);
        v_share = findViewById(R.id.v_share);
        v_buy = findViewById(R.id.v_buy);
        tv_buy = findViewById(R.id.tv_buy);
    }

    /**
     * 商品详情底部显示
     */
    public void init(PDDGoods goods,  OnClickListener l) {
        // A null goods leaves the label and the listeners unchanged.
        if (goods == null) {
            return;
        }

        // Only the first listener passed is kept; later calls with a different listener leave it
        // in place.
        if (!v_buy.hasOnClickListeners()) {
            v_buy.setOnClickListener(l);
        }

        if (!v_share.hasOnClickListeners()){
            v_share.setOnClickListener(l);
        }

        // There is no positive check here, unlike the TBGoods bar, so a return of 0 still produces
        // a return label with the formatted zero.
        String str = "下单预估返"+NumFormatUtils.pointUP(2, goods.estimateReturnPoint) + "元";
        tv_buy.setText(str);
    }
}
