/*
 * Binds comment rows for a load-more list, where every item gets the same view type and the
 * article-comment layout, so convert always reaches convertArticle. convertArticle fills in the
 * author, text, date and like state, and wires the more and like buttons to the item click
 * callback. It then calls addChildren, which inflates one nested row per reply (at most two while
 * collapsed, all while isExpanded), and replyUI, which shows how many replies are not displayed.
 * likeAction finds a comment by id through indexOf, marks it liked in place and rebinds the list.
 */
package com.jalvadex.app.mrjx.ui.detail.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.loadmore.MultiItemLMRVAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemTypeSupport;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.bean.enums.ArticleItemEnum;
import com.jalvadex.app.mrjx.bean.svo.ZhmComment;
import com.jalvadex.app.mrjx.util.view.ViewUtils;
import com.jalvadex.app.mrjx.view.CircleAvator;
import com.jalvadex.app.mrjx.view.font.MedTextView;
import com.jalvadex.commonutils.TimeUtil;
import com.jalvadex.commonutils.UIUtils;

import java.util.List;

public class ADCommentAdapter extends MultiItemLMRVAdapter<ZhmComment> {

    public ADCommentAdapter(Context context, boolean isArticle, List<ZhmComment> data) {
        // The type support maps every position to the TXT value and every view type to one layout,
        // so all rows share a single layout whatever the comment holds.
        super(context, data, new MultiItemTypeSupport<ZhmComment>() {

            @Override
            public int getItemViewType(int position, ZhmComment comment) {
                return ArticleItemEnum.TXT.value();
            }

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_acomment_article;
            }

        });
    }

    @Override
    public void convert(ViewHolderHelper helper, ZhmComment comment, int position) {
        int layoutId = helper.getLayoutId();
        // Any other layout id is left unbound; with the type support above, only this layout ever
        // reaches convert.
        if (layoutId == R.layout.item_acomment_article) {
            convertArticle(helper, comment, position);
        }
    }

    /**
     * Runs on every bind, including recycled holders, so each branch below sets both the shown and
     * the hidden state of its views instead of relying on layout defaults.
     */
    private void convertArticle(ViewHolderHelper helper, final ZhmComment comment, final int position) {
        CircleAvator iv_ac_avator = (CircleAvator) helper.getView(R.id.iv_ac_avator);
        final TextView tv_ac_nick = (TextView) helper.getView(R.id.tv_ac_nick);
        final View iv_ac_more = helper.getView(R.id.iv_ac_more);
        final TextView tv_ac_content = (TextView) helper.getView(R.id.tv_ac_content);
        final TextView tv_ac_date = (TextView) helper.getView(R.id.tv_ac_date);
        final View v_like = helper.getView(R.id.v_like);
        ImageView iv_like = (ImageView) helper.getView(R.id.iv_like);
        final TextView tv_like = (TextView) helper.getView(R.id.tv_like);
        final LinearLayout ll_children = (LinearLayout) helper.getView(R.id.ll_children);
        final LinearLayout ll_comment_children = (LinearLayout) helper.getView(R.id.ll_comment_children);
        final TextView tv_comment_count = (TextView) helper.getView(R.id.tv_comment_count);

        // The listener captures this bind's comment and position; rebinding a recycled holder
        // replaces it, so a click always reports the row currently shown.
        iv_ac_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemClickCallback(iv_ac_more, comment, position);
            }
        });

        // Without a user, the avatar gets a fixed placeholder and the nickname is cleared, so a
        // recycled row does not keep the previous author's name.
        if (comment.user != null) {
            iv_ac_avator.setRaduis(UIUtils.getDimenPixel(R.dimen.qb_px_15));
            iv_ac_avator.init(comment.user.avatar);
            tv_ac_nick.setText(comment.user.nickname);
        } else {
            iv_ac_avator.init("AA");
            tv_ac_nick.setText("");
        }

        tv_ac_content.setText(comment.content);
        tv_ac_date.setText(TimeUtil.lightTime(comment.publishDate));

        // Like styling and the like count are decided separately: a liked comment whose likeCount
        // is 0 still shows the red liked icon but hides the number.
        if (comment.getLike()) {
            tv_like.setTextColor(UIUtils.getColor(R.color.red));
            iv_like.setImageResource(R.drawable.zhm_liked);
        } else {
            tv_like.setTextColor(UIUtils.getColor(R.color.newgift_desc));
            iv_like.setImageResource(R.drawable.zhm_like);
        }
        if (comment.likeCount > 0) {
            ViewUtils.visibleStatus(tv_like, View.VISIBLE);
            tv_like.setText(String.valueOf(comment.likeCount));
        } else {
            ViewUtils.visibleStatus(tv_like, View.GONE);
        }

        v_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemClickCallback(v_like, comment, position);
            }
        });

        // Both calls read the same reply list and replyCount, so the nested rows and the
        // remaining-count label stay consistent for this comment.
        addChildren(ll_children, ll_comment_children, comment, position);
        replyUI(tv_comment_count, comment, position);
    }

    private void addChildren(LinearLayout children, LinearLayout commentChildrenLayout, ZhmComment comment, int position) {
        // Old nested rows are cleared first; holders are reused, so without this, replies from
        // earlier bindings would stack up under this comment.
        commentChildrenLayout.removeAllViews();
        if (comment.reply != null && comment.reply.size() > 0) {
            if (children.getVisibility() != View.VISIBLE) {
                children.setVisibility(View.VISIBLE);
            }
            int count = comment.reply.size();
            // A collapsed comment shows at most two replies: with 5 replies, collapsed gives 2
            // nested rows and expanded gives all 5.
            if (!comment.isExpanded) {
                count = Math.min(2, count);
            }
            for (int j = 0; j < count; j++) {
                View child = childComment(position, j, comment, comment.reply.get(j));
                commentChildrenLayout.addView(child);
            }
            commentChildrenLayout.requestLayout();
        } else {
            if (children.getVisibility() != View.GONE) {
                children.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Inflates a new row for each reply on every bind. The reply's user is read directly, so each
     * reply must carry a user. Because the view is new, an empty nickname leaves the layout's own
     * text in place.
     */
    private View childComment(final int position, int j, final ZhmComment parent, final ZhmComment comment) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_acomment_list_item, null);

        final View childView = view.findViewById(R.id.v_child);
        CircleAvator masterAvatar = view.findViewById(R.id.iv_master_avator);
        masterAvatar.setRaduis(UIUtils.getDimenPixel(R.dimen.qb_px_9));
        MedTextView masterNick = view.findViewById(R.id.tv_master_nick);
        MedTextView childBack = view.findViewById(R.id.tv_child_back);
        CircleAvator childAvator = view.findViewById(R.id.iv_child_avator);
        childAvator.setRaduis(UIUtils.getDimenPixel(R.dimen.qb_px_9));
        MedTextView childNick = view.findViewById(R.id.tv_child_nick);
        MedTextView childContent = view.findViewById(R.id.tv_child_content);
        MedTextView childDate = view.findViewById(R.id.tv_child_date);
        final View iv_child_more = view.findViewById(R.id.iv_child_more);

        masterAvatar.init(comment.user.avatar);
        if (!TextUtils.isEmpty(comment.user.nickname)) {
            masterNick.setText(comment.user.nickname);
        }

        // The reply-to section appears only when the reply targets another user; otherwise all
        // three of its views are hidden.
        if (comment.atUser != null) {
            ViewUtils.visibleStatus(childBack, View.VISIBLE);
            ViewUtils.visibleStatus(childAvator, View.VISIBLE);
            ViewUtils.visibleStatus(childNick, View.VISIBLE);

            childAvator.init(comment.atUser.avatar);
            if (!TextUtils.isEmpty(comment.atUser.nickname)) {
                childNick.setText(comment.atUser.nickname);
            }
        } else {
            ViewUtils.visibleStatus(childBack, View.GONE);
            ViewUtils.visibleStatus(childAvator, View.GONE);
            ViewUtils.visibleStatus(childNick, View.GONE);
        }

        childContent.setText(comment.content);
        childDate.setText(TimeUtil.lightTime(comment.publishDate));

        // The tags hold the reply itself, so a handler can recover which reply was touched, while
        // the callback below reports the parent comment and its row position.
        childView.setTag(comment);
        iv_child_more.setTag(comment);

        iv_child_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemClickCallback(iv_child_more, parent, position);
            }
        });
        return view;
    }

    /**
     * Counts from replyCount rather than from the loaded list and assumes two replies are shown:
     * replyCount 5 gives "还有3条回复". A count of 2 or less, or a null reply list, hides the label.
     * The label has no click action here.
     */
    private void replyUI(TextView tv_comment_count, ZhmComment comment, int position) {
        if (comment.reply != null && comment.replyCount > 2) {
            if (tv_comment_count.getVisibility() != View.VISIBLE) {
                tv_comment_count.setVisibility(View.VISIBLE);
            }
            tv_comment_count.setText("还有" + (comment.replyCount - 2) + "条回复");
        } else {
            if (tv_comment_count.getVisibility() != View.GONE) {
                tv_comment_count.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Only moves a comment from unliked to liked; an already liked comment, an unknown id, or a
     * null or non-positive id changes nothing. likeCount is raised locally and the whole list
     * rebinds.
     */
    public void likeAction(Long cid) {
        if (cid != null && cid > 0) {
            int position = indexOf(cid);
            if (position >= 0 && position < getSize()) {
                ZhmComment comment = getAll().get(position);
                if (comment != null && !comment.getLike()) {
                    comment.isLike = true;
                    comment.likeCount++;
                    notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * 根据cid 获取评论所在位置索引
     */
    public int indexOf(Long cid) {
        // Scans linearly and returns the first match; a null, zero or negative id and an empty or
        // null list all yield -1.
        if (cid != null && cid > 0 && getAll() != null && getAll().size() > 0) {
            for (int i = 0; i < getAll().size(); i++) {
                ZhmComment comment = getAll().get(i);
                if (comment != null && comment.isEqual(cid)) {
                    return i;
                }
            }
        }
        return -1;
    }

}
