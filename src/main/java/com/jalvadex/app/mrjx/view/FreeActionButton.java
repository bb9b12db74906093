/*
 * Single action button for the free-order flow whose label and background follow a numeric status.
 * showUI derives that status from a FreeInfo, and setStatus applies it. Callers attach one
 * listener to the button and read getStatus to decide what a click means.
 */
package com.jalvadex.app.mrjx.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.bean.vo.FreeInfo;

public class FreeActionButton extends LinearLayout {

    /**
     * tv_visitor is hidden on every status change; only tv_share carries a label and a listener.
     */
    private TextView tv_visitor, tv_share;

    //    0 邀请好友点赞
//    1 去领取全额补贴
//    2 去京东支付9.9元
//    3 看看其他免单商品
    private int status;

    public FreeActionButton(Context context) {
        this(context, null);
    }

    public FreeActionButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FreeActionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.v_free_action_button, this, true);
        tv_share = findViewById(R.id.tv_share);
        tv_visitor = findViewById(R.id.tv_visitor);
    }

    public int getStatus() {
        return status;
    }

    /**
     * The listener goes on tv_share only, not on the whole layout.
     */
    public void setClickListener(OnClickListener listener) {
        tv_share.setOnClickListener(listener);
    }

    /**
     * Values outside 1 to 3, such as 5 or -1, fall to the default branch and are stored as 0.
     * getStatus therefore always returns 0, 1, 2 or 3.
     */
    public void setStatus(int status) {
        this.status = status;
        tv_visitor.setVisibility(GONE);
        switch (status) {
            case 1:
                tv_share.setBackgroundResource(R.drawable.freebig_btn);
                tv_share.setText("去领取全额补贴");
                break;
            case 2:
                tv_share.setBackgroundResource(R.drawable.freebig_btn);
                tv_share.setText("去京东支付9.9元");
                break;
            case 3:
                tv_share.setBackgroundResource(R.drawable.freebigb_btn);
                tv_share.setText("看看其他免单商品");
                break;
            default:
                // Overwrites the incoming value, so an unknown status and 0 behave the same.
                this.status = 0;
                tv_share.setBackgroundResource(R.drawable.freebig_btn);
                tv_share.setText("邀请好友点赞");
                break;
        }
    }


    /**
     * Checks run in priority order: an order id with isFree gives 1, not failed with exactly three
     * users gives 2, failed gives 3, and anything else gives 0. For example, isFree true with a
     * null orderId, isFail false and two users gives 0. A null dto also gives 0.
     */
    public void showUI(FreeInfo dto) {
        tv_visitor.setVisibility(GONE);
        if (dto == null) {
            setStatus(0);
            return;
        }
        if (dto.orderId != null && dto.isFree) {
            setStatus(1);
        }else if (!dto.isFail && dto.users != null && dto.users.size() == 3) {
            setStatus(2);
        } else if (dto.isFail) {
            setStatus(3);
        } else {
            setStatus(0);
        }
    }

    public void onDestory() {

    }


}
