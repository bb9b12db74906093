/*
 * Shows a product's comment section: a title, up to three GCommentItemView rows and a "more" view.
 * Tapping any of these opens JDCommentActivity for the goods given to initSKU. initSKU must run
 * before init, because startComment attaches a listener only while mGoods is non-null. A
 * MediaWatcherHelperImpl created in the constructor gives every row its media-open callback and
 * answers back presses. onDestory releases that helper and clears the rows and listeners.
 */
package com.jalvadex.app.mrjx.view.detail;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.bean.svo.Goods;
import com.jalvadex.app.mrjx.bean.vo.JDCommentInfo;
import com.jalvadex.app.mrjx.ui.comment.act.JDCommentActivity;
import com.jalvadex.app.mrjx.ui.detail.iwatcher.MediaWatcherHelperImpl;
import com.jalvadex.app.mrjx.util.view.ViewUtils;
import com.jalvadex.commonutils.UIUtils;

/**
 * 产品评论 v_comment_num tv_jdcomment_title ll_sku_comments
 */
public class CommentView extends FrameLayout {
    private final View v_comment_num;
    private final TextView tv_jdcomment_title;
    private final LinearLayout ll_sku_comments;
    /**
     * The click listeners read this field when tapped, so they open whatever goods is set at that
     * moment.
     */
    private Goods mGoods;
    private MediaWatcherHelperImpl mMediaWatcherHelperImpl;

    public CommentView(Context context) {
        this(context, null);
    }

    public CommentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context)
                .inflate(R.layout.v_gdetail_comment, this, true);

        v_comment_num = findViewById(R.id.v_comment_num);
        tv_jdcomment_title = findViewById(R.id.tv_jdcomment_title);
        ll_sku_comments = findViewById(R.id.ll_sku_comments);

        if (mMediaWatcherHelperImpl == null) {
            mMediaWatcherHelperImpl = new MediaWatcherHelperImpl(getContext());
        }
        // mGoods is still null here, so no listener is attached; init repeats the call once goods
        // can be known.
        startComment(v_comment_num, null);
    }

    /**
     * @param mSKU
     */
    public void initSKU(Goods mSKU) {
        this.mGoods = mSKU;
    }

    /**
     * @param comments     评论信息
     * @param jd_commentId 来源标识
     * @param title        评论标题
     */
    public void init(JDCommentInfo comments, String jd_commentId, String title) {

        // A null or empty title keeps the text defined in the layout.
        if (!TextUtils.isEmpty(title)) {
            tv_jdcomment_title.setText(title);
        }

        // The section shows only for a non-empty list; null info, a null list or an empty list
        // hides the whole view.
        if (comments != null && comments.comments != null && comments.comments.size() > 0) {
            startComment(v_comment_num, jd_commentId);
            setVisibility(VISIBLE);
            addChildComments(comments, jd_commentId);

            moreui(comments);
        } else {//没有数据
            setVisibility(GONE);
        }
    }

    /**
     * 更多按钮 是否可见
     *
     * @param jdCommentInfo
     */
    private void moreui(JDCommentInfo jdCommentInfo) {

        // The more view appears only when there are more comments than the three rows shown: 5
        // comments give 3 rows plus the more view, 3 comments give 3 rows and no more view.
        if (jdCommentInfo.comments.size() > 3) {
            v_comment_num.setVisibility(VISIBLE);
        } else {
            v_comment_num.setVisibility(GONE);
        }
    }

    /**
     * 创建子评论
     */
    private void addChildComments(JDCommentInfo comments, String jd_commentId) {
        // Removes the rows from an earlier init so repeated calls replace rows instead of stacking
        // them.
        ll_sku_comments.removeAllViews();
        if (comments.comments.size() > 0) {
            //评论
            for (int i = 0; i < Math.min(comments.comments.size(), 3); i++) {
                GCommentItemView child = new GCommentItemView(getContext());
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

                // Every row, the first included, gets a qb_px_24 top margin.
                params.topMargin = UIUtils.getDimenPixel(R.dimen.qb_px_24);
                // Reads the helper created in the constructor; onDestory sets it to null, so rows
                // can only be built before that.
                child.init(comments.comments.get(i), mMediaWatcherHelperImpl.mIMediaOpenCallback);
                child.setLayoutParams(params);
                // Each row's listener carries the same jd_commentId as the more view, so every tap
                // opens the list page with the same id.
                startComment(child, jd_commentId);
                ll_sku_comments.addView(child);
            }
            ll_sku_comments.requestLayout();
        } else {
            // 设置列表的不可见
            ll_sku_comments.setVisibility(GONE);
        }

    }

    /**
     * 点击打开评论列表页
     *
     * @param view
     */
    private void startComment(View view, String jd_commentId) {
        // Without goods the call quietly does nothing, leaving any earlier listener on the view in
        // place.
        if (getContext() != null && view != null && mGoods != null) {
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The cast requires that this view was created with an Activity context.
                    JDCommentActivity.startAction((Activity) getContext(), mGoods, jd_commentId, null, null);
                }
            });
        }
    }

    /**
     * Returns true only when the media helper reports that it handled the press; after onDestory
     * it always returns false.
     */
    public boolean onBackPressed() {
        if (mMediaWatcherHelperImpl == null) {
            return false;
        }
        if (mMediaWatcherHelperImpl != null) {
            if (mMediaWatcherHelperImpl.onBackPressed()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Releases and drops the helper, detaches each row's listener before removing the rows,
     * empties the more view through ViewUtils and drops the goods.
     */
    public void onDestory() {
        if (mMediaWatcherHelperImpl != null) {
            mMediaWatcherHelperImpl.onDestory();
            mMediaWatcherHelperImpl = null;
        }
        if (ll_sku_comments != null) {
            if (ll_sku_comments.getChildCount() > 0) {
                for (int i = 0; i < ll_sku_comments.getChildCount(); i++) {
                    ll_sku_comments.getChildAt(i).setOnClickListener(null);
                }
            }
            ll_sku_comments.removeAllViews();
        }
        ViewUtils.empty(v_comment_num);
        mGoods = null;
    }
}
