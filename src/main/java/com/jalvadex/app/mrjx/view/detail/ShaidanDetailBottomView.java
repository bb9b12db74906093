/*
 * Bottom bar of a post detail screen with comment-post, comment, like and buy buttons. The
 * constructor inflates v_detail_shaidan_bot and caches its views. setListener attaches one shared
 * click listener to the buttons. initUI or the single setters write counts through countStr and
 * switch the like icon and text colour.
 */
package com.jalvadex.app.mrjx.view.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.bean.svo.Shaidan;
import com.jalvadex.commonutils.UIUtils;

/**
 * 晒单详情底部栏
 */

public class ShaidanDetailBottomView extends FrameLayout {
    private View v_buy;
    private View v_like;
    private ImageView iv_like;
    private TextView tv_like;
    private View v_comment_post;
    private TextView tv_buy;
    private View v_comment;
    private TextView tv_comment;

    public ShaidanDetailBottomView(Context context) {
        this(context, null);
    }

    public ShaidanDetailBottomView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShaidanDetailBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.v_detail_shaidan_bot, this, true);
        v_comment_post = findViewById(R.id.v_comment_post);
        v_comment = findViewById(R.id.v_comment);
        tv_comment = findViewById(R.id.tv_comment);
        v_like = findViewById(R.id.v_like);
        iv_like = findViewById(R.id.iv_like);
        tv_like = findViewById(R.id.tv_like);
        v_buy = findViewById(R.id.v_buy);
        tv_buy = findViewById(R.id.tv_buy);
    }

    public void setListener(OnClickListener listener) {
        // Each button keeps the first listener it gets, so calling setListener again with another
        // listener has no effect; the shared listener can tell buttons apart by the clicked view.
        if (!v_comment_post.hasOnClickListeners()) {
            v_comment_post.setOnClickListener(listener);
        }
        if (!v_comment.hasOnClickListeners()) {
            v_comment.setOnClickListener(listener);
        }
        if (!v_like.hasOnClickListeners()) {
            v_like.setOnClickListener(listener);
        }
        if (!v_buy.hasOnClickListeners()) {
            v_buy.setOnClickListener(listener);
        }
    }

    public void initUI(Shaidan shaidan) {
        // A null post leaves the current counts and like state as they are.
        if (shaidan == null) {
            return;
        }
        setCommentTotal(shaidan.getCommentTotal());
        setLikeCount(shaidan.getLikeCount());
        setLike(shaidan.getLike());
    }

    /**
     * Shortens counts, and each test relies on the larger ones having failed. Above 990000 the
     * result is "99w+". Above 10000 it is whole ten-thousands plus "w+", so 25300 and also 20000
     * give "2w+", and exactly 10000 gives "1w". Above 1000 it is whole thousands plus "k+", so
     * 1500 gives "1k+", and exactly 1000 gives "1k". Counts from 0 to 999 show as is, and
     * negatives give "0".
     */
    private String countStr(int count) {
        if (count > 990000) {
            return "99w+";
        }
        if (count > 10000) {
            return String.valueOf(count / 10000 + "w+");
        }
        if (count == 10000) {
            return String.valueOf(count / 10000 + "w");
        }
        if (count > 1000) {
            return String.valueOf(count / 1000 + "k+");
        }
        if (count == 1000) {
            return String.valueOf(count / 1000 + "k");
        }
        if (count >= 0) {
            return String.valueOf(count);
        }
        return String.valueOf(0);
    }

    public void setCommentTotal(int count) {
        // The null check skips the update if the inflated layout has no such view.
        if (tv_comment != null) {
            tv_comment.setText(countStr(count));
        }
    }

    public void setLikeCount(int count) {
        if (tv_like != null) {
            tv_like.setText(countStr(count));
        }
    }

    public void setLike(boolean like) {
        if (iv_like != null) {
            // Liked uses the zhm_liked drawable with red text, otherwise zhm_like_dark with dark
            // gray; the count text is left to setLikeCount.
            iv_like.setImageResource(like ? R.drawable.zhm_liked : R.drawable.zhm_like_dark);
        }
        if (tv_like != null) {
            tv_like.setTextColor(like ? UIUtils.getColor(R.color.red) : UIUtils.getColor(R.color.dark_gray));
        }
    }
}
