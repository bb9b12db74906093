/*
 * Shows an order's buyer together with the people who already assisted it. init(OrderInfo,
 * boolean) fills the buyer avatar and nickname, builds the assistor row from order.liker and sets
 * the description line. The row holds up to five OrderAssitorView children, each tagged with its
 * User, followed by one OrderMoreView when the list has more than five entries. The description
 * prefers the assisted flag, then the liker count, then a none-yet message.
 */
package com.jalvadex.app.mrjx.view.order.zan;

import android.content.Context;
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
import com.jalvadex.app.mrjx.util.view.ViewUtils;
import com.jalvadex.commonutils.UIUtils;

import java.util.List;

public class OrderAssitedZanView extends FrameLayout {

    private ImageView iv_master;
    private TextView tv_master;
    private LinearLayout ll_assitors;
    private TextView tv_assitors_desc;

    public OrderAssitedZanView(@NonNull Context context) {
        this(context, null);
    }

    public OrderAssitedZanView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OrderAssitedZanView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.v_order_assited_zan, this, true);
        iv_master = findViewById(R.id.iv_master);
        tv_master = findViewById(R.id.tv_master);
        ll_assitors = findViewById(R.id.ll_assitors);
        tv_assitors_desc = findViewById(R.id.tv_assitors_desc);
    }

    public void init(OrderInfo order, boolean assisted) {
        if(order == null) {
            return;
        }

        // Buyer fields are written only when a buyer exists; otherwise the layout defaults or an
        // earlier order's values remain.
        if (order.buyer != null) {
            ImgLoadUtil.load(iv_master, order.buyer.avatar);
            tv_master.setText(order.buyer.getNickname());
        }

        if (order.liker != null) {
            initAssitors(order.liker);
            initDesc(order.liker.size(), assisted);
        } else {
            // A null list hides only the row and forces the none-yet text, even when assisted is
            // true.
            ViewUtils.visibleStatus(ll_assitors, View.GONE);
            initDesc(0, false);
        }
    }

    /**
     * 初始化助力的人列表
     */
    private void initAssitors(List<User> likers) {
        // An empty list hides this whole view, not only the row as the null case in init does.
        if(likers == null || likers.isEmpty()) {
            setVisibility(View.GONE);
            return;
        }
        // Restores the visibility that an earlier empty list may have removed.
        setVisibility(View.VISIBLE);
        ViewUtils.visibleStatus(ll_assitors, View.VISIBLE);
        // Cleared first so repeated init calls rebuild the row instead of appending to it.
        ll_assitors.removeAllViews();
        ll_assitors.setGravity(Gravity.CENTER_HORIZONTAL);
        if (likers == null) {
            return;
        }
        //助力的人的头像列表
        View childView = null;
        // Caps avatars at five; e.g. 7 likers add indexes 0 to 4 and then one OrderMoreView below.
        // Null users add no child.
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
            // Top-aligned, unlike the vertically centred avatars, and always spaced since it
            // follows them.
            lp.gravity = Gravity.TOP;
            lp.leftMargin = UIUtils.getDimenPixel(R.dimen.qb_px_20);
            childView.setLayoutParams(lp);
            ll_assitors.addView(childView);
        }
        ll_assitors.requestLayout();
    }


    /**
     * Builds one avatar with its mark shown; index 0 gets no left margin so spacing falls only
     * between entries, and the User is stored as the view tag.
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
        // assisted wins over the count; e.g. false with 3 likers formats 3 into the message that
        // also urges claiming the rebate.
        if (assisted) {
            tv_assitors_desc.setText("您已助力成功");
        } else if (assitSize > 0) {
            tv_assitors_desc.setText(String.format("已有%s人助力成功，快去京淘领取返利！", assitSize));
        } else {
            tv_assitors_desc.setText("还未有人助力成功");
        }
    }

}
