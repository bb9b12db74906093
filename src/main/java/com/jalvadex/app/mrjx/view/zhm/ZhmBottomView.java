/*
 * Bottom bar of a detail screen for a Zhm item, with a post-comment entry, a comment count, a like
 * control and a buy button. It inflates its layout once, routes clicks from the four tappable
 * areas to one shared listener, and fills counts and like styling from the item. The buy button's
 * text comes from the static coupon state in LJManager. That state is read anew on each initBuy
 * call, so the text matches it at call time.
 */
package com.jalvadex.app.mrjx.view.zhm;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.app.LJManager;
import com.jalvadex.app.mrjx.bean.svo.Zhm;
import com.jalvadex.app.mrjx.util.NumFormatUtils;
import com.jalvadex.app.mrjx.util.view.ViewUtils;
import com.jalvadex.commonutils.UIUtils;

/**
 * 帖子详情底部
 */
public class ZhmBottomView extends FrameLayout {

    private View v_comment_post;

    private View v_comment;
    private TextView tv_comment;

    private View v_like;
    private ImageView iv_like;
    private TextView tv_like;

    private View v_buy;
    private TextView tv_buy;

    public ZhmBottomView(Context context) {
        this(context, null);
    }

    public ZhmBottomView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZhmBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.v_zhm_bot, this, true);

        v_comment_post = findViewById(R.id.v_comment_post);

        v_comment = findViewById(R.id.v_comment);
        tv_comment = findViewById(R.id.tv_comment);

        v_like = findViewById(R.id.v_like);
        iv_like = findViewById(R.id.iv_like);
        tv_like = findViewById(R.id.tv_like);

        v_buy = findViewById(R.id.v_buy);
        tv_buy = findViewById(R.id.tv_buy);

    }

    public void setListener(OnClickListener onClickListener) {
        // Views that already have a listener keep it; repeated calls only fill in those still
        // without one.
        if (!v_comment_post.hasOnClickListeners()) {
            v_comment_post.setOnClickListener(onClickListener);
        }
        if (!v_comment.hasOnClickListeners()) {
            v_comment.setOnClickListener(onClickListener);
        }
        if (!v_like.hasOnClickListeners()) {
            v_like.setOnClickListener(onClickListener);
        }
        if (!v_buy.hasOnClickListeners()) {
            v_buy.setOnClickListener(onClickListener);
        }
    }

    public void initBuy(Zhm zhm) {
        if (zhm == null) {
            return;
        }
        String buyTips;
        // The checks run left to right and stop at the first true one, so userCoupon is only read
        // when ljCouponDetail exists and isUse only when userCoupon exists; no detail, no user
        // coupon, a used coupon or an expired state all fall back to the estimated return text.
        if (LJManager.ljCouponDetail == null
                || LJManager.ljCouponDetail.userCoupon == null
                || LJManager.ljCouponDetail.userCoupon.isUse
                || LJManager.isExpire()) {// 检查优惠券
            // The estimate is passed through NumFormatUtils.pointUP with 2 before going between
            // the fixed prefix and the yuan suffix.
            buyTips = "预估下单返" + NumFormatUtils.pointUP(2, zhm.estimatePoint()) + "元";
        } else {
            // Reached only with an unused, unexpired coupon: a positive discount such as 5 gives
            // 领取5元礼金, while zero or below shows the generic 领取礼金.
            if (LJManager.ljCouponDetail.discount > 0) {
                buyTips = "领取" + LJManager.ljCouponDetail.discount + "元礼金";
            } else {
                buyTips = "领取礼金";
            }
        }
        tv_buy.setText(buyTips);
    }

    public void initUI(Zhm zhm) {
        if (zhm == null) {
            return;
        }
        setCommentTotal(zhm.getCommentCount());
        setLikeCount(zhm.getLikeCount());
        setLike(zhm.getLike());
        // initBuy repeats the null check itself, so it also works when called on its own.
        initBuy(zhm);
    }

    /**
     * Integer division keeps only the leading digits: 35000 gives 3w+, 990000 also lands in the w+
     * branch as 99w+, 2999 gives 2k+, and negatives give 0.
     */
    private String countStr(int count) {
        if (count > 990000) {
            return "99w+";
        } else if (count > 10000) {
            return String.valueOf(count / 10000 + "w+");
        } else if (count == 10000) {
            return String.valueOf(count / 10000 + "w");
        } else if (count > 1000) {
            return String.valueOf(count / 1000 + "k+");
        } else if (count == 1000) {
            return String.valueOf(count / 1000 + "k");
        } else if (count >= 0) {
            return String.valueOf(count);
        }
        return String.valueOf(0);
    }

    public void setCommentTotal(int total) {
        if (tv_comment != null) {
            tv_comment.setText(countStr(total));
        }
    }

    public void setLikeCount(int likeCount) {
        if (tv_like != null) {
            tv_like.setText(countStr(likeCount));
        }
    }

    public void setLike(boolean isLike) {
        if (iv_like != null) {
            // Liked shows the filled icon and red label; otherwise the dark icon with dark gray
            // text.
            iv_like.setImageResource(isLike ? R.drawable.zhm_liked : R.drawable.zhm_like_dark);
        }
        if (tv_like != null) {
            tv_like.setTextColor(UIUtils.getColor(isLike ? R.color.red : R.color.dark_gray));
        }
    }

    public void onDestory() {
        // Covers the same four views that setListener wires up.
        ViewUtils.empty(v_comment_post);
        ViewUtils.empty(v_comment);
        ViewUtils.empty(v_like);
        ViewUtils.empty(v_buy);
    }
}
