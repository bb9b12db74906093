/*
 * Fills a reward summary panel for an order from a LastPointChange: the constructors inflate
 * R.layout.v_order_zan and cache its children, and init(LastPointChange) then fills them. Type 1
 * shows the order's basePoint with the hint, picks a background by isWM(), and fills the share and
 * shaidan lines. Type 2 shows getSharePoint() with the share background and hides the hint. The
 * line helpers hide their line when its point is zero or less, and otherwise choose wording by
 * whether that reward was already received.
 */
package com.jalvadex.app.mrjx.view.order;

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
import com.jalvadex.app.mrjx.bean.svo.LastPointChange;
import com.jalvadex.app.mrjx.bean.vo.OrderInfo;
import com.jalvadex.app.mrjx.util.NumFormatUtils;
import com.jalvadex.app.mrjx.util.font.FontManager;
import com.jalvadex.app.mrjx.util.view.ViewUtils;

public class OrderZanView extends FrameLayout {

    private View v_zan_point;
    private ImageView iv_zan_bg;
    private TextView tv_zan_point;
    private View v_zan_hint;
    private TextView tv_zan_share;
    private TextView tv_zan_shaidan;

    public OrderZanView(@NonNull Context context) {
        this(context, null);
    }

    public OrderZanView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OrderZanView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context);
    }

    private void init(Context context) {
        // attachToRoot true makes this FrameLayout the parent of the inflated tree, so the
        // findViewById lookups below search it directly.
        LayoutInflater.from(context).inflate(R.layout.v_order_zan, this, true);
        v_zan_point = findViewById(R.id.v_zan_point);
        iv_zan_bg = findViewById(R.id.iv_zan_bg);
        tv_zan_point = findViewById(R.id.tv_zan_point);
        v_zan_hint = findViewById(R.id.v_zan_hint);
        tv_zan_share = findViewById(R.id.tv_zan_share);
        tv_zan_shaidan = findViewById(R.id.tv_zan_shaidan);

        FontManager.setNumFont(tv_zan_point);
    }

    public void init(LastPointChange pointChange) {
        // Invalid input returns without resetting anything, so the views keep whatever an earlier
        // call set.
        if(pointChange == null || pointChange.getOrder() == null) {
            return;
        }

        // Only types 1 and 2 go on; e.g. type 0 or 3 returns here, before v_zan_point is made
        // visible.
        if (pointChange.getOrderType() < 1 || pointChange.getOrderType() > 2) {
            return;
        }

        OrderInfo order = pointChange.getOrder();
        ViewUtils.visibleStatus(v_zan_point, View.VISIBLE);
        if (pointChange.getOrderType() == 1) {  //显示商品点赞
            zanPoint(NumFormatUtils.pointUP(2, order.basePoint()));
            ViewUtils.visibleStatus(v_zan_hint, View.VISIBLE);

            //设置分享 晒单 显示
            if (order.isWM()) {
                //外卖类型
                setImg(2);
                // isWM orders hide the shaidan line and skip shaidanPoint, so its text is left as
                // it was before.
                ViewUtils.visibleStatus(tv_zan_shaidan, View.GONE);
            } else {
                setImg(1);
                // Shown here, then shaidanPoint may hide it again when getCommentPoint() is not
                // positive.
                ViewUtils.visibleStatus(tv_zan_shaidan, View.VISIBLE);
                shaidanPoint(order);
            }
            // Only type 1 reaches sharePoint; a type 2 change leaves tv_zan_share in its earlier
            // state.
            sharePoint(order);

        } else if (pointChange.getOrderType() == 2) {
            zanPoint(NumFormatUtils.pointUP(2, order.getSharePoint()));
            setImg(0);
            ViewUtils.visibleStatus(v_zan_hint, View.GONE);
        }
    }

    private void zanPoint(String basePoint){
        // An empty formatted point leaves the previous text in place rather than clearing it.
        if (!TextUtils.isEmpty(basePoint) && tv_zan_point != null) {
            tv_zan_point.setText(basePoint);
        }
    }

    private void sharePoint(OrderInfo order){

        // E.g. likePoint 0 hides the line, while likePoint 1.5 shows it, with receiveLike()
        // choosing the already-received or the ask-friends wording around the formatted amount.
        if(order.likePoint() <= 0) {
            //没有可用的助力奖励
            ViewUtils.visibleStatus(tv_zan_share, View.GONE);
            return;
        }
        ViewUtils.visibleStatus(tv_zan_share, View.VISIBLE);
        String point = NumFormatUtils.pointUP(2, order.likePoint());
        if (order.receiveLike()) {
            //已领取
            if (tv_zan_share != null) {
                tv_zan_share.setText("*已点赞获取返利" + point + "元");
            }
        } else {
            if (tv_zan_share != null) {
                tv_zan_share.setText("*分享好友点赞可再返" + point + "元");
            }
        }
    }

    private void shaidanPoint(OrderInfo order){
        // Same rule for getCommentPoint(): zero or less hides the line, otherwise receiveComment()
        // picks the received or the invitation wording.
        if(order.getCommentPoint() <= 0) {
            //没有可用的晒单奖励
            ViewUtils.visibleStatus(tv_zan_shaidan, View.GONE);
            return;
        }
        ViewUtils.visibleStatus(tv_zan_shaidan, View.VISIBLE);
        String point = NumFormatUtils.pointUP(2, order.getCommentPoint());
        if (order.receiveComment()) {
            //已领取
            if (tv_zan_shaidan != null) {
                tv_zan_shaidan.setText("*已写购物经验获取返利" + point + "元");
            }
        } else {
            if (tv_zan_shaidan != null) {
                tv_zan_shaidan.setText("*写下购物经验可再返" + point + "元");
            }
        }
    }


    /**
     * 1 and 2 map to the two order backgrounds; any other value, including the 0 used for type 2,
     * gives the share background.
     */
    private void setImg(int type) {
        if (type == 1) {
            //buy
            iv_zan_bg.setImageResource(R.drawable.order_buy_bg);
        } else if (type == 2) {
            //wm
            iv_zan_bg.setImageResource(R.drawable.order_wm_bg);
        } else {
            iv_zan_bg.setImageResource(R.drawable.order_buy_sharebg);
        }
    }
}
