/*
 * Shows an order that still needs assistance. init(OrderInfo, OnClickListener) writes the buyer, a
 * request line built from the order's share point, hooks the caller's listener to the assist
 * button and builds the assistor row from order.liker. The row holds up to five OrderAssitorView
 * children, each tagged with its User, plus one OrderMoreView past five. initDesc is always given
 * assisted false here, so the description depends only on the liker count.
 */
package com.jalvadex.app.mrjx.view.order.zan;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.bean.comm.User;
import com.jalvadex.app.mrjx.bean.vo.OrderInfo;
import com.jalvadex.app.mrjx.util.ImgLoadUtil;
import com.jalvadex.app.mrjx.util.NumFormatUtils;
import com.jalvadex.app.mrjx.util.view.ViewUtils;
import com.jalvadex.commonutils.UIUtils;

import java.util.List;

public class OrderUnAssitedZanView extends FrameLayout {

    private ImageView iv_master;
    private TextView tv_master;
    private TextView tv_assitors_point;
    private View v_assit_bt;
    private LinearLayout ll_assitors;
    private TextView tv_assitors_desc;

    public OrderUnAssitedZanView(@NonNull Context context) {
        this(context, null);
    }

    public OrderUnAssitedZanView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OrderUnAssitedZanView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.v_order_unzan_need, this, true);
        iv_master = findViewById(R.id.iv_master);
        tv_master = findViewById(R.id.tv_master);
        tv_assitors_point = findViewById(R.id.tv_assitors_point);
        v_assit_bt = findViewById(R.id.v_assit_bt);
        ll_assitors = findViewById(R.id.ll_assitors);
        tv_assitors_desc = findViewById(R.id.tv_assitors_desc);
    }


    public void init(OrderInfo order, View.OnClickListener clickListener) {
        if(order == null) {
            return;
        }
        // Buyer fields are written only when a buyer exists; otherwise earlier values remain.
        if (order.buyer != null) {
            ImgLoadUtil.load(iv_master, order.buyer.avatar);
            tv_master.setText(order.buyer.getNickname());
        }

        String promotionFee = NumFormatUtils.pointUP(2, order.getSharePoint());
        // An empty formatted amount keeps the previous request text instead of showing an empty
        // figure.
        if (!TextUtils.isEmpty(promotionFee)) {
            tv_assitors_point.setText("求点赞，帮我解锁" + promotionFee + "元返利！");
        }

        // Replaces any earlier listener on each call; passing null removes it.
        v_assit_bt.setOnClickListener(clickListener);

        // An empty or null list hides only the avatar row.
        if (order.liker != null) {
            initAssitors(order.liker);
            initDesc(order.liker.size(), false);
        } else {
            ViewUtils.visibleStatus(ll_assitors, View.GONE);
            initDesc(0, false);
        }
    }


    /**
     * 初始化助力的人列表
     */
    private void initAssitors(List<User> likers) {
        if(likers == null || likers.isEmpty()) {
            ViewUtils.visibleStatus(ll_assitors, View.GONE);
            return;
        }
        // Makes the view visible, although nothing in this class sets it GONE.
        setVisibility(View.VISIBLE);
        ViewUtils.visibleStatus(ll_assitors, View.VISIBLE);
        // Cleared first so repeated init calls rebuild the row instead of appending.
        ll_assitors.removeAllViews();
        ll_assitors.setGravity(Gravity.CENTER_HORIZONTAL);
        if (likers == null) {
            return;
        }
        //助力的人的头像列表
        View childView = null;
        // E.g. 6 likers add indexes 0 to 4 and then one OrderMoreView; null users add no child, so
        // fewer avatars may appear.
        for (int i = 0; i < Math.min(5, likers.size()); i++) {
            childView = createChildView(i, likers.get(i));
            if (childView != null) {
                ll_assitors.addView(childView);
            }
        }

        if (likers.size() > 5) {
            //表示还有未显示的
            childView = new OrderMoreView(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Top-aligned, unlike the centred avatars, with the same left spacing as the entries
            // after the first.
            lp.gravity = Gravity.TOP;
            lp.leftMargin = UIUtils.getDimenPixel(R.dimen.qb_px_20);
            childView.setLayoutParams(lp);
            ll_assitors.addView(childView);
        }
        ll_assitors.requestLayout();
    }


    /**
     * Builds one avatar with its mark shown; only index 0 skips the left margin, and the User is
     * kept as the view tag.
     */
    private View createChildView(int i, User user) {
        if (user == null) {
            return null;
        }
        OrderAssitorView childView = new OrderAssitorView(getContext());
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        childView.init(user, true);
        lp.gravity = Gravity.CENTER_VERTICAL;
        if (i > 0) {
            lp.leftMargin = UIUtils.getDimenPixel(R.dimen.qb_px_20);
        }
        childView.setLayoutParams(lp);
        childView.setTag(user);
        return childView;
    }


    private void initDesc(int assitSize, boolean assisted) {
        if (assisted) {
            tv_assitors_desc.setText("您已助力成功");
        } else if (assitSize > 0) {
            // E.g. 3 likers formats 3 into a plain count message, without the claim wording the
            // assisted variant adds; 0 gives the none-yet text.
            tv_assitors_desc.setText(String.format("已有%s人助力成功", assitSize));
        } else {
            tv_assitors_desc.setText("还未有人助力成功");
        }
    }

}
