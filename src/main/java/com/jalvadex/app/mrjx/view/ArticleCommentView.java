/*
 * Shows a card with up to two preview comments for a Zhm item and lets the user like, reply to or
 * delete them in place. normal() binds the item, hides the whole view when commentCount is zero or
 * less, and fills a RecyclerView adapter that is built on first use. Item clicks send likes to the
 * host through InvokeImpl, open a CommentHandleDialog from the more button, and forward any other
 * click to the caller's listener. Replies and deletes go through a lazily created CommentManager,
 * whose ICommentCallback updates the adapter rows when each request returns. onDestory() drops the
 * adapter, and the next normal() call rebuilds it.
 */
package com.jalvadex.app.mrjx.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aspsine.irecyclerview.universaladapter.recyclerview.OnItemClickListener;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.app.UserConstant;
import com.jalvadex.app.mrjx.bean.base.CommBaseRespose;
import com.jalvadex.app.mrjx.bean.comm.User;
import com.jalvadex.app.mrjx.bean.enums.PublishCommentEnum;
import com.jalvadex.app.mrjx.bean.svo.Zhm;
import com.jalvadex.app.mrjx.bean.svo.ZhmComment;
import com.jalvadex.app.mrjx.callback.comment.ICommentCallback;
import com.jalvadex.app.mrjx.callback.dialog.ICommentHandleCallback;
import com.jalvadex.app.mrjx.callback.dialog.IEditTextChangeCallback;
import com.jalvadex.app.mrjx.divider.LinearDecoration;
import com.jalvadex.app.mrjx.qm.custom.QMDialogType;
import com.jalvadex.app.mrjx.qm.custom.QMTipToast;
import com.jalvadex.app.mrjx.ui.comment.manager.CommentManager;
import com.jalvadex.app.mrjx.ui.detail.adapter.ADCommentAdapter;
import com.jalvadex.app.mrjx.util.invoke.InvokeImpl;
import com.jalvadex.app.mrjx.util.toast.JTToast;
import com.jalvadex.app.mrjx.util.view.ViewUtils;
import com.jalvadex.app.mrjx.widget.action.CommentHandleDialog;
import com.jalvadex.app.mrjx.widget.action.PushCommentDialog;
import com.jalvadex.app.mrjx.widget.base.DialogFragmentManager;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.commonutils.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论
 */
public class ArticleCommentView extends FrameLayout {
    /**
     * Receives the caller's click listener, and is the view passed along when other item clicks
     * are forwarded, so both paths look like a tap on the card.
     */
    private CardView cv_root_comment;
    private RecyclerView rv_comments;

    /**
     * Built by the first showComments call and set to null by onDestory; the manager callbacks
     * return early while it is null.
     */
    private ADCommentAdapter mCommentAdapter;

    /**
     * Last item bound by normal(); postComment stops if it is null and gives it an empty comment
     * list when it has none.
     */
    private Zhm mZHM;

    /**
     * Shown only when commentCount exceeds 2, meaning more comments exist than the preview shows.
     */
    private View v_comment_all;
    /**
     * Created by initManager; each dialog path calls initManager before using it, so it is never
     * null at those calls.
     */
    private CommentManager mCommentManager;

    public ArticleCommentView(Context context) {
        this(context, null);
    }

    public ArticleCommentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ArticleCommentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflation must come first so the fields found there exist before normal() can run.
        init(context);
        initManager();
    }

    /**
     * Idempotent: the manager and its callback are built once, and later calls reuse the same
     * instance.
     */
    private void initManager() {
        if (mCommentManager == null) {
            mCommentManager = new CommentManager();
            mCommentManager.setICommentCallback(new ICommentCallback() {
                @Override
                public void postComment(BaseRespose<ZhmComment> respose, int position, Long replyIdPar, Long replyId) {
                    if (mCommentAdapter == null) {
                        return;
                    }
                    if (respose != null) {
                        // Code "0" counts as success; for any other code, errmsg is toasted and
                        // the response goes to CommBaseRespose.reLogin, but only when errmsg is
                        // non-empty.
                        if (TextUtils.equals("0", respose.code)) {
                            if (mZHM == null) {
                                return;
                            }
                            if (mZHM.comment == null) {
                                mZHM.comment = new ArrayList<>();
                            }
                            if (respose.data == null) {
                                return;
                            }
                            // A null replyIdPar marks a top-level comment, inserted at row 0;
                            // otherwise the row at position is the parent. Its replyCount goes up
                            // and the new reply is put first in its list, e.g. a row with
                            // replyCount 4 ends with 5 and the new reply at index 0.
                            if (replyIdPar == null) {
                                mCommentAdapter.addAt(0, respose.data);
                            } else {
                                if (replyId == null) {
                                    ZhmComment comment = mCommentAdapter.get(position);
                                    if (comment != null) {
                                        if (comment.reply == null) {
                                            comment.reply = new ArrayList<>();
                                        }
                                        comment.replyCount++;
                                        comment.reply.add(0, respose.data);
                                    }
                                    // The row is redrawn so the changed reply list and count show
                                    // up.
                                    mCommentAdapter.notifyItemChanged(position);
                                } else {
                                    ZhmComment comment = mCommentAdapter.get(position);
                                    if (comment != null) {
                                        if (comment.reply == null) {
                                            comment.reply = new ArrayList<>();
                                        }
                                        comment.replyCount++;
                                        comment.reply.add(0, respose.data);
                                    }
                                    mCommentAdapter.notifyItemChanged(position);
                                }
                            }
                        } else {
                            //请求异常
                            if (!TextUtils.isEmpty(respose.errmsg)) {
                                JTToast.showShort(respose.errmsg);
                                // The context must be an Activity, since it is cast for reLogin.
                                Context context = getContext();
                                if (context != null) {
                                    CommBaseRespose.reLogin((Activity) context, respose);
                                }
                            }
                        }
                    }
                }

                @Override
                public void deleteComment(BaseRespose respose, int position, Long replyIdPar, Long replyId) {
                    if (getContext() == null) {
                        return;
                    }
                    if (respose != null) {
                        if (TextUtils.equals("0", respose.code)) {
                            // After a successful delete, the parent comment is requested again by
                            // replyIdPar at the same row, so detailComment can either refresh that
                            // row or drop it.
                            QMTipToast.getInstance().show(getContext(),QMDialogType.SUCCESS,"删除成功");
                            initManager();
                            // 刷新对应单元格数据
                            mCommentManager.detailComment((AppCompatActivity) getContext(), replyIdPar, 3, position);
                        } else {
                            //请求异常
                            if (!TextUtils.isEmpty(respose.errmsg)) {
                                JTToast.showShort(respose.errmsg);
                                CommBaseRespose.reLogin((Activity) getContext(), respose);
                            }
                        }
                    }
                }

                @Override
                public void listComment(BaseRespose<List<ZhmComment>> respose) {

                }

                @Override
                public void detailComment(BaseRespose<ZhmComment> respose, int position) {
                    if (mCommentAdapter == null) {
                        return;
                    }
                    if (respose != null) {
                        if (TextUtils.equals(respose.code, "0")) {
                            if (respose.data != null) {
                                if (respose.data.isDelete()) {
                                    mCommentAdapter.removeAt(position);
                                    return;
                                }
                                if (ArticleCommentView.this.mCommentAdapter != null) {
                                    if (position >= 0 && position < ArticleCommentView.this.mCommentAdapter.getSize()) {
                                        ArticleCommentView.this.mCommentAdapter.replaceAt(position, respose.data);
                                    }
                                }
                            }

                            // This runs on success even when data is null, and it is skipped only
                            // when the row was removed by the early return.
                            InvokeImpl.invokeAct(getContext(), "noticeCommentTotal", respose.total);
                        } else {
                            if (!TextUtils.isEmpty(respose.errmsg)) {
                                JTToast.showShort(respose.errmsg);
                            }
                        }
                    }
                }

                @Override
                public void likeComment(BaseRespose respose, int position, Long commentId) {
                }
            });
        }
    }

    private void init(Context context) {
        // Attaching to this makes the FrameLayout the parent of the inflated layout.
        LayoutInflater.from(context).inflate(R.layout.v_article_comment, this, true);

        cv_root_comment = findViewById(R.id.cv_root_comment);
        rv_comments = findViewById(R.id.rv_comments);
        v_comment_all = findViewById(R.id.v_comment_all);
    }

    /**
     * Public entry that binds an item; a null item leaves the view exactly as it was.
     */
    public void normal(Zhm zhm, OnClickListener clickListener, boolean isSelf) {
        if (zhm == null) {
            return;
        }
        mZHM = zhm;
        // comment
        cv_root_comment.setOnClickListener(clickListener);
        // Redraws any rows that already exist before the new data arrives.
        setModule(isSelf);
        // At zero or fewer comments the view is hidden and its adapter contents are left
        // untouched.
        if (zhm.commentCount <= 0) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            showComments(zhm.articleId, zhm.comment, isSelf, clickListener);

            // The threshold matches the two-row preview: a count of 3 shows the indicator, and a
            // count of 2 hides it.
            if (zhm.commentCount <= 2) {
                ViewUtils.visibleStatus(v_comment_all, GONE);
            } else {
                ViewUtils.visibleStatus(v_comment_all, VISIBLE);
            }
        }
    }

    /**
     * Only the first call sets up the RecyclerView and its listener, so the articleId, isSelf and
     * clickListener captured there stay in use for every later bind; later calls only replace the
     * rows.
     */
    private void showComments(Long articleId, List<ZhmComment> comments, boolean isSelf, OnClickListener clickListener) {
        if (mCommentAdapter == null) {
            LinearLayoutManager ms = new LinearLayoutManager(UIUtils.getContext(), RecyclerView.VERTICAL, false);
            ms.setSmoothScrollbarEnabled(true);
            ms.setAutoMeasureEnabled(true);
            rv_comments.setLayoutManager(ms);
            int dimenPixel = UIUtils.getDimenPixel(R.dimen.qb_px_4);
            LinearDecoration itemDecoration = new LinearDecoration(0, dimenPixel, 0, 0);
            rv_comments.addItemDecoration(itemDecoration);
            rv_comments.setHasFixedSize(true);
            // Turning off nested scrolling keeps the list from scrolling on its own inside a
            // scrolling parent.
            rv_comments.setNestedScrollingEnabled(false);
            rv_comments.setBackgroundColor(Color.TRANSPARENT);
            mCommentAdapter = new ADCommentAdapter(UIUtils.getContext(), isSelf, new ArrayList<>());
            mCommentAdapter.setOnItemClickListener(new OnItemClickListener<ZhmComment>() {

                @Override
                public void onItemClick(ViewGroup parent, View view, ZhmComment data, int position) {
                    if (view == null || data == null) {
                        return;
                    }
                    switch (view.getId()) {
                        case R.id.v_like:
                            // Likes are ignored when commentId is missing, zero or negative.
                            if (data.commentId == null || data.commentId <= 0) {
                                return;
                            }
                            InvokeImpl.invokeImpl(getContext(), "likeNet", data.commentId);
                            break;
                        case R.id.iv_ac_more:
                            if (data.user != null) {
                                // The tapped comment's id is passed as replyIdPar with a null
                                // replyId, so a reply started here is posted under this comment.
                                handleDialog(articleId, data.user, position, data.commentId, null);
                            }
                            break;
                        default:
                            InvokeImpl.invokeImpl(clickListener, "onClick", cv_root_comment);
                            break;
                    }
                }

                @Override
                public boolean onItemLongClick(ViewGroup parent, View view, ZhmComment data, int position) {
                    return false;
                }
            });
            rv_comments.setAdapter(mCommentAdapter);
        }

        List<ZhmComment> comments1 = new ArrayList<>();
        // At most two rows are kept: 5 comments give the first 2, 2 comments give both, and null
        // gives an empty list, which clears the rows.
        if (comments != null && comments.size() >= 3) {
            comments1.addAll(comments.subList(0, 2));
        } else if (comments != null) {
            comments1.addAll(comments);
        }
        mCommentAdapter.replaceAll(comments1);
    }

    private void setModule(boolean isSelf) {
        if (mCommentAdapter != null) {
            mCommentAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Delegates to the adapter; it does nothing before the first bind or after onDestory.
     */
    public void likeAction(Long commentId) {
        if (mCommentAdapter != null) {
            mCommentAdapter.likeAction(commentId);
        }
    }

    /***
     * 回复or删除
     */
    private void handleDialog(Long articledId, User u, int position, Long replyIdPar, Long replyId) {
        DialogFragmentManager dialogManager = DialogFragmentManager.getInstance();
        // The view must sit in a FragmentActivity, since the context is cast for the dialog
        // manager, and deleting also casts it to AppCompatActivity.
        FragmentActivity context = (FragmentActivity) getContext();

        ICommentHandleCallback callback = new ICommentHandleCallback() {

            @Override
            public void handle(String str) {
                // The dialog returns a label: the reply label opens the editor with the
                // commenter's nickname as a prompt, and the delete label sends a delete for the
                // same ids.
                if (TextUtils.equals(str, "回复")) {
                    editDialog(articledId, "回复 " + u.nickname + ":", position, replyIdPar, replyId);
                } else if (TextUtils.equals(str, "删除")) {
                    // 删除
                    initManager();
                    // The result comes back through the deleteComment callback above, with this
                    // row's position.
                    mCommentManager.deleteComment((AppCompatActivity) getContext(),
                            UserConstant.getSessionIdNull(), position, replyIdPar, replyId);
                }
            }
        };

        dialogManager.show(context, CommentHandleDialog.class, u, callback);
    }

    /**
     * 编辑评论编辑框
     */
    private void editDialog(Long articledId, String content, int position, Long replyIdPar, Long replyId) {
        DialogFragmentManager dialogManager = DialogFragmentManager.getInstance();
        // The context must be an AppCompatActivity.
        AppCompatActivity context = (AppCompatActivity) getContext();

        // 回复留言
        IEditTextChangeCallback callback = new IEditTextChangeCallback() {
            @Override
            public void txt(String txt) {
                initManager();
                // Text entered in PushCommentDialog is posted as a ZHM comment with the article
                // id, both reply ids and the row position; the result comes back through
                // postComment.
                mCommentManager.postComment((AppCompatActivity) getContext(), UserConstant.getSessionIdNull(),
                        PublishCommentEnum.ZHM.value(), null, null, null,
                        articledId, txt, replyIdPar, replyId, position);
            }
        };

        dialogManager.show(context, PushCommentDialog.class, content, callback);
    }

    /////////////////////////////////////////////////////////////////////////
    ////////////////////// 生命周期
    /////////////////////////////////////////////////////////////////////////

    /***
     * 销毁
     */
    public void onDestory() {
        // After this, likeAction and the callbacks do nothing until normal() builds a new adapter.
        if (mCommentAdapter != null) {
            mCommentAdapter.onDestory();
            mCommentAdapter = null;
        }
        ViewUtils.empty(cv_root_comment);
    }
}
