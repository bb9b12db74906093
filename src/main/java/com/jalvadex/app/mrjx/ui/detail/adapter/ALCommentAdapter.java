/*
 * Binds comment rows with nested replies and supports loading more replies page by page. convert
 * picks a binder by layout, addChildren draws up to SHOW_MIN_COUNT replies (or all loaded ones
 * when expanded), and replyUI turns the count label into an expand or collapse control. Expanding
 * when not every reply is loaded ensures a page entry for that row in mExpandedHS and forwards the
 * click through itemClickCallback. replyList takes a page of replies for a row, replaces or
 * appends the row's reply list according to that page, and advances it. expandedPosition reads the
 * page with a default of 1, and onDestory drops the map and resets the static article flag.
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
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemTypeSupport;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.bean.enums.ArticleEnum;
import com.jalvadex.app.mrjx.bean.svo.ZhmComment;
import com.jalvadex.app.mrjx.util.view.ViewUtils;
import com.jalvadex.app.mrjx.view.CircleAvator;
import com.jalvadex.app.mrjx.view.font.MedTextView;
import com.jalvadex.commonutils.TimeUtil;
import com.jalvadex.commonutils.UIUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 说点什么Adapter
 */

public class ALCommentAdapter extends MultiItemRecycleViewAdapter<ZhmComment> {
    /**
     * Static, so every instance shares this flag, and the type support reads it each time a view
     * type is requested; the constructor, setType and onDestory all overwrite it.
     */
    public static boolean mIsArticle = false;
    /**
     * The number of replies shown while collapsed, and the count above which replyUI shows its
     * label.
     */
    private final int SHOW_MIN_COUNT = 2;
    /**
     * Maps a row position to its next reply page number, and a missing entry counts as page 1.
     * Keys are adapter positions, so they follow the row index rather than the comment itself.
     */
    private HashMap<Integer, Integer> mExpandedHS = new HashMap<>();
    private final int mClickPosition = 0;

    public ALCommentAdapter(Context context, boolean isArticle, List<ZhmComment> data) {
        // getItemViewType varies with mIsArticle, but getLayoutId returns the same layout for
        // every view type.
        super(context, data, new MultiItemTypeSupport<ZhmComment>() {

            @Override
            public int getItemViewType(int position, ZhmComment comment) {
                if (mIsArticle) {
                    return ArticleEnum.ARTICLE.value();
                } else {
                    return 0;
                }
            }

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_acomment_article;
            }

        });
        // Assigned after super because no statement may come before the super call; the type
        // support reads the static field lazily, so later view-type queries see this value.
        mIsArticle = isArticle;
    }

    /**
     * 是否是资讯
     */
    public void setType(boolean isArticle) {
        // Rebinds every row, so the view types are computed again with the new flag.
        mIsArticle = isArticle;
        notifyDataSetChanged();
    }

    @Override
    public void convert(ViewHolderHelper helper, ZhmComment comment, int position) {
        int layoutId = helper.getLayoutId();
        // Layouts other than these two are left unbound.
        switch (layoutId) {
            case R.layout.item_acomment_article:
                convertArticle(helper, comment, position);
                break;

            case R.layout.item_acomment_zhm:
                convertZhm(helper, comment, position);
                break;
        }
    }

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

        iv_ac_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemClickCallback(iv_ac_more, comment, position);
            }
        });

        if (comment.user != null) {
            iv_ac_avator.setRaduis(UIUtils.getDimenPixel(R.dimen.qb_px_15));
            iv_ac_avator.init(comment.user.avatar);
            tv_ac_nick.setText(comment.user.nickname);
        } else {
            iv_ac_avator.init("AA");
            tv_ac_nick.setText("");
        }
        // Unlike convertZhm, an empty content or date hides its view instead of showing empty
        // text.
        if (!TextUtils.isEmpty(comment.content)) {
            ViewUtils.visibleStatus(tv_ac_content, View.VISIBLE);
            tv_ac_content.setText(comment.content);
        } else {
            ViewUtils.visibleStatus(tv_ac_content, View.GONE);
        }

        if (!TextUtils.isEmpty(comment.publishDate)) {
            ViewUtils.visibleStatus(tv_ac_date, View.VISIBLE);
            tv_ac_date.setText(TimeUtil.lightTime(comment.publishDate));
        } else {
            ViewUtils.visibleStatus(tv_ac_date, View.GONE);
        }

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

        addChildren(ll_children, ll_comment_children, comment, position);
        replyUI(tv_comment_count, comment, position);
    }

    /**
     * A shorter binder without like controls; with no else branch, a null user leaves the avatar
     * and nickname as an earlier bind set them.
     */
    private void convertZhm(ViewHolderHelper helper, ZhmComment comment, int position) {
        CircleAvator iv_ac_avator = (CircleAvator) helper.getView(R.id.iv_ac_avator);
        TextView tv_ac_nick = (TextView) helper.getView(R.id.tv_ac_nick);
        final View iv_ac_more = helper.getView(R.id.iv_ac_more);
        TextView tv_ac_content = (TextView) helper.getView(R.id.tv_ac_content);
        TextView tv_ac_date = (TextView) helper.getView(R.id.tv_ac_date);
        final LinearLayout ll_children = (LinearLayout) helper.getView(R.id.ll_children);
        final LinearLayout ll_comment_children = (LinearLayout) helper.getView(R.id.ll_comment_children);
        final TextView tv_comment_count = (TextView) helper.getView(R.id.tv_comment_count);

        iv_ac_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemClickCallback(iv_ac_more, comment, position);
            }
        });

        if (comment.user != null) {
            iv_ac_avator.setRaduis(UIUtils.getDimenPixel(R.dimen.qb_px_15));
            iv_ac_avator.init(comment.user.avatar);
            tv_ac_nick.setText(comment.user.nickname);
        }
        tv_ac_content.setText(comment.content);
        tv_ac_date.setText(TimeUtil.lightTime(comment.publishDate));
        addChildren(ll_children, ll_comment_children, comment, position);
        replyUI(tv_comment_count, comment, position);
    }

    private void addChildren(LinearLayout children, LinearLayout commentChildrenLayout, final ZhmComment comment,
                             final int position) {
        // Clears the nested rows from any earlier bind before adding new ones, since holders are
        // reused.
        commentChildrenLayout.removeAllViews();
        if (comment.reply != null && comment.reply.size() > 0) {
            if (children.getVisibility() != View.VISIBLE) {
                children.setVisibility(View.VISIBLE);
            }
            int count = comment.reply.size();
            // While collapsed, at most SHOW_MIN_COUNT replies are drawn: 7 loaded replies show 2
            // rows, or all 7 once expanded.
            if (!comment.isExpanded) {
                count = Math.min(SHOW_MIN_COUNT, count);
            }
            for (int j = 0; j < count; j++) {
                final View child = childComment(comment.reply.get(j));
                // Tapping the whole reply row or its more button reports the parent comment and
                // row position, not the reply; the reply can be read from the tags set in
                // childComment.
                child.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        itemClickCallback(child, comment, position);
                    }
                });
                View childMore = child.findViewById(R.id.iv_child_more);
                childMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        itemClickCallback(child.findViewById(R.id.iv_child_more), comment, position);
                    }
                });
                commentChildrenLayout.addView(child);
            }
            commentChildrenLayout.requestLayout();
        } else {
            if (children.getVisibility() != View.GONE) {
                children.setVisibility(View.GONE);
            }
        }
    }

    private void replyUI(final TextView tv_comment_count, final ZhmComment comment, final int position) {
        // The label appears only when the server count exceeds SHOW_MIN_COUNT; a null reply list
        // or 2 or fewer replies hide it.
        if (comment.reply != null && comment.replyCount > SHOW_MIN_COUNT) {
            ViewUtils.visibleStatus(tv_comment_count, View.VISIBLE);
            // Collapse is offered only when every reply is loaded and the row is already expanded.
            if (comment.replyCount <= comment.reply.size() && comment.isExpanded) {

                tv_comment_count.setText("收起所有回复");
                tv_comment_count.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        unExpandedReply(tv_comment_count, comment, position);
                    }
                });
            } else {
                // With replyCount 10 and 3 loaded, the label reads "还有7条回复". When all are loaded
                // but the row is collapsed, for example 5 of 5, it reads "还有3条回复", the replies
                // beyond the two shown.
                if (comment.replyCount > comment.reply.size()) {
                    tv_comment_count.setText("还有" + (comment.replyCount - comment.reply.size()) + "条回复");
                } else {
                    tv_comment_count.setText("还有" + (comment.replyCount - 2) + "条回复");
                }

                tv_comment_count.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        expandReply(tv_comment_count, comment, position);
                    }
                });
            }
        } else {
            ViewUtils.visibleStatus(tv_comment_count, View.GONE);
        }
    }

    /**
     * Marks the row expanded first, so the next rebind shows every loaded reply. If the server
     * count exceeds the loaded list, a page entry is ensured and the click goes to
     * itemClickCallback with the label view. Otherwise all replies are already loaded and the row
     * simply rebinds.
     */
    private void expandReply(final View view, final ZhmComment comment, final int position) {
        comment.isExpanded = true;

        if (comment.isExpanded) {
            if (comment.replyCount > comment.reply.size()) {
                // An existing non-null entry is kept, so a row already past page 1 goes on
                // appending rather than replacing.
                if (!mExpandedHS.containsKey(position)) {
                    mExpandedHS.put(position, 1);
                } else if (mExpandedHS.get(position) == null) {
                    mExpandedHS.put(position, 1);
                }
                itemClickCallback(view, comment, position);
            } else {
                notifyItemChanged(position);
            }
        }
    }

    /**
     * Only the flag changes and the loaded replies stay, so expanding again needs no new data when
     * all replies are present.
     */
    private void unExpandedReply(final View view, final ZhmComment comment, final int position) {
        comment.isExpanded = false;
        notifyItemChanged(position);
    }

    /**
     * 设置更多评论
     */
    public void replyList(List<ZhmComment> reply, int replyCount, boolean incrementPage, int position) {

        // A null or empty page changes nothing, including the stored page. Page 1 replaces the
        // row's list and later pages append to it. Example: with no entry and incrementPage true,
        // the list is replaced and the entry becomes 2; the next call appends and stores 3.
        // replyCount is always overwritten from the argument.
        if (reply != null && reply.size() > 0) {
            int count = 1;
            if (mExpandedHS != null) {
                Integer cpos = mExpandedHS.get(position);
                if (cpos != null) {
                    count = cpos;
                }
            }
            // Ensures a list exists so the addAll branch has something to append to.
            if (get(position).reply == null) {
                get(position).reply = new ArrayList<>();
            }
            if (count == 1) {
                get(position).reply = reply;
            } else {
                get(position).reply.addAll(reply);
            }
            get(position).replyCount = replyCount;
            notifyItemChanged(position);
            if (incrementPage) {
                count++;
            }
            if (mExpandedHS == null) {
                mExpandedHS = new HashMap<>();
            }
            mExpandedHS.put(position, count);
        }
    }

    /**
     * 处理expand是否键值对存在
     */
    public Integer expandedPosition(int position) {
        // Returns the stored page for the row, or 1 when the map was dropped or the row has no
        // entry.
        Integer count = null;
        if (mExpandedHS != null) {
            count = mExpandedHS.get(position);
        }
        if (count == null) {
            count = 1;
        }
        return count;
    }

    /**
     * Builds one nested reply row. The reply's user is read directly, so each reply must carry
     * one. Click handling is attached by addChildren rather than here.
     */
    private View childComment(final ZhmComment comment) {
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

        // The tags hold the reply itself, because the click handlers in addChildren report only
        // the parent comment.
        childView.setTag(comment);
        iv_child_more.setTag(comment);

        return view;
    }

    /**
     * Only moves a comment from unliked to liked; an already liked comment, an unknown id, or a
     * null or non-positive id changes nothing. likeCount is raised locally and every row rebinds.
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

    @Override
    public void onDestory() {
        super.onDestory();
        if (mExpandedHS != null) {
            mExpandedHS.clear();
            mExpandedHS = null;
        }

        mIsArticle = false;
    }

    public int clickPosition() {
        return mClickPosition;
    }

}
