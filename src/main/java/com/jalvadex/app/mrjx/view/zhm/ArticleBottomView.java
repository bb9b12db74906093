/*
 * Bottom bar of a post detail screen with an input area, comment, like, list and share controls.
 * It inflates its layout once and keeps references to those controls. It updates their labels and
 * like styling from a Shaidan or through the individual setters. One click listener is shared by
 * all five tappable areas, so its handler receives clicks from each of them. Counts are shortened
 * to compact strings before display.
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
import com.jalvadex.app.mrjx.bean.svo.Shaidan;
import com.jalvadex.app.mrjx.util.view.ViewUtils;
import com.jalvadex.commonutils.UIUtils;

/**
 * 帖子详情底部
 */
public class ArticleBottomView extends FrameLayout {

    private View v_bot_input;

    private View v_comment;
    private TextView tv_comment;

    private View v_like;
    private ImageView iv_like;
    private TextView tv_like;

    private View v_list;
    private View v_share;

    public ArticleBottomView(Context context) {
        this(context, null);
    }

    public ArticleBottomView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ArticleBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot true places the inflated views inside this FrameLayout, which is why the
        // findViewById calls below can be made on this view.
        inflater.inflate(R.layout.v_article_bot, this, true);

        v_bot_input = findViewById(R.id.v_bot_input);

        v_comment = findViewById(R.id.v_comment);
        tv_comment = findViewById(R.id.tv_comment);

        v_like = findViewById(R.id.v_like);
        iv_like = findViewById(R.id.iv_like);
        tv_like = findViewById(R.id.tv_like);

        v_list = findViewById(R.id.v_list);
        v_share = findViewById(R.id.v_share);

    }

    public void setListener(OnClickListener onClickListener) {
        // A view that already has a listener keeps it, so calling this again with a different
        // listener changes nothing for views set earlier.
        if (!v_bot_input.hasOnClickListeners()) {
            v_bot_input.setOnClickListener(onClickListener);
        }
        if (!v_comment.hasOnClickListeners()) {
            v_comment.setOnClickListener(onClickListener);
        }
        if (!v_like.hasOnClickListeners()) {
            v_like.setOnClickListener(onClickListener);
        }
        if (!v_list.hasOnClickListeners()) {
            v_list.setOnClickListener(onClickListener);
        }
        if (!v_share.hasOnClickListeners()) {
            v_share.setOnClickListener(onClickListener);
        }
    }

    public void initUI(Shaidan shaidan) {
        // A null post leaves every label and icon as it was.
        if (shaidan == null) {
            return;
        }
        setCommentTotal(shaidan.getCommentTotal());
        setLikeCount(shaidan.getLikeCount());
        setLike(shaidan.getLike());
    }

    /**
     * Compacts a count using w for ten thousand and k for thousand, with integer division dropping
     * the remainder: 990001 gives 99w+, 25000 gives 2w+, 10000 gives 1w, 1500 gives 1k+, 1000
     * gives 1k, 999 gives 999, and any negative count gives 0.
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
            // Liked state uses the filled icon with red text; otherwise a dark icon with dark gray
            // text.
            iv_like.setImageResource(isLike ? R.drawable.zhm_liked : R.drawable.zhm_like_dark);
        }
        if (tv_like != null) {
            tv_like.setTextColor(UIUtils.getColor(isLike ? R.color.red : R.color.dark_gray));
        }
    }

    public void onDestory() {
        // Applied to the same five views that setListener wires up.
        ViewUtils.empty(v_bot_input);
        ViewUtils.empty(v_comment);
        ViewUtils.empty(v_like);
        ViewUtils.empty(v_list);
        ViewUtils.empty(v_share);
    }
}
