/*
 * Request card without an assistor list: init(OrderInfo, OnClickListener) writes the buyer's
 * avatar and nickname, a request line built from the order's share point, and attaches the
 * caller's listener to the assist button.
 */
package com.jalvadex.app.mrjx.view.order.zan;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.bean.vo.OrderInfo;
import com.jalvadex.app.mrjx.util.ImgLoadUtil;
import com.jalvadex.app.mrjx.util.NumFormatUtils;

public class OrderUnZanView extends FrameLayout {

    private ImageView iv_master;
    private TextView tv_master;
    private TextView tv_desc;
    private View v_assit_bt;

    public OrderUnZanView(@NonNull Context context) {
        this(context, null);
    }

    public OrderUnZanView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OrderUnZanView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.v_order_unzan, this, true);
        iv_master = findViewById(R.id.iv_master);
        tv_master = findViewById(R.id.tv_master);
        tv_desc = findViewById(R.id.tv_desc);
        v_assit_bt = findViewById(R.id.v_assit_bt);
    }


    public void init(OrderInfo order, OnClickListener clickListener) {
        // A null order returns before the listener is attached, so the button keeps any earlier
        // one.
        if(order == null) {
            return;
        }

        // Buyer fields are skipped when no buyer is set, keeping earlier values.
        if (order.buyer != null) {
            ImgLoadUtil.load(iv_master, order.buyer.avatar);
            tv_master.setText(order.buyer.getNickname());
        }

        String promotionFee = NumFormatUtils.pointUP(2, order.getSharePoint());
        // An empty formatted amount leaves the previous text in tv_desc.
        if (!TextUtils.isEmpty(promotionFee)) {
            tv_desc.setText("求点赞，帮我解锁" + promotionFee + "元返利！");
        }

        // Set on every call, replacing the earlier listener; passing null removes it.
        v_assit_bt.setOnClickListener(clickListener);
    }

}
