/*
 * Shows up to two comments for one piece of content inside a card, and lets the user like, reply
 * to or delete them. The host first calls commentKey to set the content type and id, then calls
 * listComment to fetch. Results come back through the ICommentCallback set in initManager and go
 * into the ADCommentAdapter. After that, showUI decides whether the view and its "all" entry are
 * visible. Row taps open CommentHandleDialog, whose choice leads to PushCommentDialog or a delete
 * request. Both answers come back through the same callback.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aspsine.irecyclerview.universaladapter.recyclerview.OnItemClickListener;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.app.UserConstant;
import com.jalvadex.app.mrjx.bean.base.CommBaseRespose;
import com.jalvadex.app.mrjx.bean.comm.User;
import com.jalvadex.app.mrjx.bean.enums.PublishCommentEnum;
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
 * 评论view
 */
public class JTCommentView extends FrameLayout {

    private RecyclerView rv_comments;
    /**
     * Fired for taps on a row outside its like and more buttons. commentKey also installs it as
     * this view's own click listener.
     */
    private View.OnClickListener mOnClickListener;
    private ADCommentAdapter mCommentAdapter;
    /**
     * Id of the content being commented on. mPubCommentType decides which of the blId, skuId, sdId
     * or zhmId arguments receives it.
     */
    private Long mCommentId;
    private PublishCommentEnum mPubCommentType;
    private boolean mIsFirstDetail;
    private CardView cv_root_comment;
    /**
     * Created lazily by initManager and set to null by onDestory, so each place that uses it calls
     * initManager first.
     */
    private CommentManager mCommentManager;
    private View v_comment_all;

    public JTCommentView(@NonNull Context context) {
        this(context, null);
    }

    public JTCommentView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JTCommentView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
        initManager();
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.v_article_comment, this, true);
        cv_root_comment = findViewById(R.id.cv_root_comment);
        rv_comments = findViewById(R.id.rv_comments);
        v_comment_all = findViewById(R.id.v_comment_all);
        initAdapter();
    }

    private void setModule() {
    }

    /**
     * Returns early when an adapter exists, so postComment and showComments keep the same adapter.
     * After onDestory has cleared it, the next call builds a fresh adapter.
     */
    private void initAdapter() {
        if (mCommentAdapter != null) {
            return;
        }
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(UIUtils.getContext(), LinearLayoutManager.VERTICAL, false);
        mLinearLayoutManager.setSmoothScrollbarEnabled(true);
        mLinearLayoutManager.setAutoMeasureEnabled(true);
        rv_comments.setLayoutManager(mLinearLayoutManager);
        int px4 = UIUtils.getDimenPixel(R.dimen.qb_px_4);
        // Keeps the 4px gap decoration from being added a second time.
        if (rv_comments.getItemDecorationCount() == 0) {
            rv_comments.addItemDecoration(new LinearDecoration(0, px4, 0, 0));
        }
        rv_comments.setHasFixedSize(true);
        // Nested scrolling is off, so the short list moves with the page that holds it rather than
        // scrolling on its own.
        rv_comments.setNestedScrollingEnabled(false);
        rv_comments.setBackgroundColor(Color.TRANSPARENT);

        mCommentAdapter = new ADCommentAdapter(UIUtils.getContext(), false, new ArrayList<>()) {
            @Override
            public int getItemCount() {
                // The adapter can hold more items than it binds. With 5 comments only rows 0 and 1
                // are shown, while getSize still reports 5, which is what showUI checks.
                return mDatas == null ? 0 : Math.min(mDatas.size(), 2);
            }
        };
        mCommentAdapter.setOnItemClickListener(new OnItemClickListener<ZhmComment>() {
            @Override
            public void onItemClick(ViewGroup parent, View itemView, ZhmComment data, int position) {
                if (itemView == null || data == null)
                    return;
                switch (itemView.getId()) {
                    case R.id.v_like:
                        // A like is sent only for a comment with a positive id. The row position
                        // goes along so the response can refer back to it.
                        if (data.commentId == null || data.commentId <= 0) {
                            return;
                        }
                        initManager();
                        // getContext must be a LifecycleOwner, or this cast fails.
                        mCommentManager.likeComment(((LifecycleOwner) getContext()),
                                UserConstant.getSessionIdNull(), position, data.getCommentId());
                        break;
                    case R.id.iv_ac_more:
                        if (data.user != null) {
                            // The more button on a main comment has no parent reply, so
                            // parentReplyId is null.
                            handleDialog(data.user, position, data.commentId, null);
                        }
                        break;
                    case R.id.iv_child_more:
                        // A child row's comment is read from the clicked view's tag. Its replyId
                        // becomes the parent reply for a following reply or delete, while
                        // commentId stays the main comment's id.
                        ZhmComment zhmComment = ((ZhmComment) itemView.getTag());
                        if (zhmComment != null && zhmComment.user != null) {
                            handleDialog(zhmComment.user, position, data.commentId, zhmComment.replyId);
                        }
                        break;
                    default:
                        // Any other tap is forwarded to the host with the card as the clicked
                        // view.
                        if (mOnClickListener != null) {
                            mOnClickListener.onClick(cv_root_comment);
                        }
                        break;
                }
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View itemView, ZhmComment data, int position) {
                return false;
            }
        });
        rv_comments.setAdapter(mCommentAdapter);
    }

    /**
     * Opens the action dialog for a comment's author. The dialog returns its chosen label: "回复"
     * (reply) opens the input dialog titled "回复 nickname:", and "删除" (delete) sends a delete for
     * commentId and parentReplyId. Any other label does nothing. The context must be a
     * FragmentActivity.
     */
    private void handleDialog(User user, int position, Long commentId, Long parentReplyId) {
        DialogFragmentManager.getInstance().show((FragmentActivity) (getContext()), CommentHandleDialog.class,
                user, new ICommentHandleCallback() {
                    @Override
                    public void handle(String msg) {
                        if (TextUtils.equals(msg, "回复")) {
                            editDialog("回复 " + user.nickname + ":", position, commentId, parentReplyId);
                        } else if (TextUtils.equals(msg, "删除")) {
                            initManager();
                            mCommentManager.deleteComment(((AppCompatActivity) getContext()), UserConstant.getSessionIdNull(), position, commentId, parentReplyId);
                        }
                    }
                });
    }

    /**
     * Opens the input dialog with the given title. Entered text is posted as a reply to commentId,
     * and to parentReplyId when that is set, under the current content type.
     */
    private void editDialog(final String nickname, int position, Long commentId, Long parentReplyId) {
        DialogFragmentManager.getInstance().show((AppCompatActivity) getContext(), PushCommentDialog.class, nickname, new IEditTextChangeCallback() {
            @Override
            public void txt(String edit) {
                initManager();

                Long blId = null;
                Long skuId = null;
                Long sdId = null;
                Long zhmId = null;
                // Nothing is posted until commentKey has set a type. The content id fills only the
                // argument that matches the type: for example, type SD with id 42 gives sdId=42
                // and the other three null. Any other type, or a null id, leaves all four null.
                if (mPubCommentType != null) {
                    if (mCommentId != null) {
                        if (mPubCommentType == PublishCommentEnum.BL) {
                            blId = mCommentId;
                        } else if (mPubCommentType == PublishCommentEnum.SKU) {
                            skuId = mCommentId;
                        } else if (mPubCommentType == PublishCommentEnum.SD) {
                            sdId = mCommentId;
                        } else if (mPubCommentType == PublishCommentEnum.ZHM) {
                            zhmId = mCommentId;
                        }
                    }
                    // position goes along with the request so the postComment callback can update
                    // that row.
                    mCommentManager.postComment(((AppCompatActivity) getContext()),
                            UserConstant.getSessionIdNull(), mPubCommentType.value(), blId, skuId, sdId, zhmId, edit, commentId, parentReplyId, position);
                }
            }
        });

    }

    /**
     * Builds the manager once and registers the callback for every response. Because onDestory
     * clears the manager, the handlers call this again before use.
     */
    private void initManager() {
        if (mCommentManager == null) {
            mCommentManager = new CommentManager();
            mCommentManager.setICommentCallback(new ICommentCallback() {
                @Override
                public void postComment(BaseRespose<ZhmComment> respose, int position, Long blId, Long skuId) {
                    if (mCommentAdapter == null) {
                        return;
                    }
                    if (respose != null) {
                        // A code of "0" means success. Any other code shows errmsg when present
                        // and hands the response to CommBaseRespose.reLogin.
                        if (TextUtils.equals("0", respose.code)) {
                            if (respose.data == null) {
                                return;
                            }
                            // When the callback's third argument is null, the new comment goes to
                            // the top of the list. Otherwise it becomes the first reply of the row
                            // at position. The two remaining branches do the same work.
                            if (blId == null) {
                                mCommentAdapter.addAt(0, respose.data);
                            } else if (skuId == null) {
                                ZhmComment zhmComment = mCommentAdapter.get(position);
                                if (zhmComment != null) {
                                    if (zhmComment.reply == null) {
                                        zhmComment.reply = new ArrayList<>();
                                    }
                                    // replyCount and the reply list change together, so the
                                    // redrawn row shows the new reply first with the count raised
                                    // by one.
                                    zhmComment.replyCount += 1;
                                    zhmComment.reply.add(0, respose.data);
                                }
                                // Called even when no item exists at position, in which case
                                // nothing has changed.
                                mCommentAdapter.notifyItemChanged(position);
                            } else {
                                ZhmComment zhmComment = mCommentAdapter.get(position);
                                if (zhmComment != null) {
                                    if (zhmComment.reply == null) {
                                        zhmComment.reply = new ArrayList<>();
                                    }
                                    zhmComment.replyCount += 1;
                                    zhmComment.reply.add(0, respose.data);
                                }
                                mCommentAdapter.notifyItemChanged(position);
                            }
                            // Asks the host activity, through InvokeImpl, to run addCommentTotal
                            // so its total reflects the new comment.
                            InvokeImpl.invokeAct(getContext(), "addCommentTotal");
                        } else if (!TextUtils.isEmpty(respose.errmsg)) {
                            JTToast.showShort(respose.errmsg);
                            Context context = JTCommentView.this.getContext();
                            if (context != null) {
                                CommBaseRespose.reLogin(((Activity) context), respose);
                            }
                        }
                    }
                    // showUI runs after every post response, failures included, so visibility
                    // keeps up with the adapter.
                    showUI();
                }

                @Override
                public void deleteComment(BaseRespose respose, int position, Long commentId, Long parentReplyId) {
                    if (getContext() == null) {
                        return;
                    }
                    if (respose != null) {
                        if (TextUtils.equals("0", respose.code)) {
                            // A successful delete does not remove the row here. The comment is
                            // fetched again with detailComment (flag 3), and the detail callback
                            // decides whether to drop or replace the row.
                            QMTipToast.getInstance().show(getContext(), QMDialogType.SUCCESS, "删除成功");
                            initManager();
                            mCommentManager.detailComment(((AppCompatActivity) getContext()), commentId, 3, position);
                            InvokeImpl.invokeAct(getContext(), "subCommentTotal");
                        } else if (!TextUtils.isEmpty(respose.errmsg)) {
                            JTToast.showShort(respose.errmsg);
                            CommBaseRespose.reLogin(((Activity) getContext()), respose);
                        }
                    }
                }

                @Override
                public void detailComment(BaseRespose<ZhmComment> respose, int position) {
                    if (mCommentAdapter == null) {
                        return;
                    }

                    if (respose != null) {
                        if (TextUtils.equals(respose.code, "0")) {
                            if (respose.data != null) {
                                //主评论是否被删除
                                if (respose.data.isDelete() && (respose.data.reply == null || respose.data.reply.isEmpty())) {
                                    // The position can be stale by the time the response arrives,
                                    // so it is checked against the current size before removing or
                                    // replacing.
                                    if (position >= 0 && position < mCommentAdapter.getSize()) {
                                        mCommentAdapter.removeAt(position);
                                    }
                                    showUI();
                                    return;
                                }
                                if (mCommentAdapter != null && position >= 0 && position < mCommentAdapter.getSize()) {
                                    mCommentAdapter.replaceAt(position, respose.data);
                                }
                            }
                        } else if (!TextUtils.isEmpty(respose.errmsg)) {
                            JTToast.showShort(respose.errmsg);
                        }
                    }
                    showUI();
                }

                @Override
                public void listComment(BaseRespose<List<ZhmComment>> respose) {
                    commentListUI(respose);
                }

                @Override
                public void likeComment(BaseRespose respose, int position, Long commentId) {
                    if (mCommentAdapter == null) {
                        return;
                    }
                    if (respose != null) {
                        if (TextUtils.equals("0", respose.code)) {
                            if (mCommentAdapter != null) {
                                mCommentAdapter.likeAction(commentId);
                            }
                            JTToast.showShort("点赞成功");
                        } else if (!TextUtils.isEmpty(respose.errmsg)) {
                            // A "-9998" code logs the user out before the error toast is shown.
                            if(TextUtils.equals(respose.code, "-9998")){
                                UserConstant.loginOut();
                            }
                            JTToast.showShort(respose.errmsg);
                        }
                    }
                }
            });
        }
    }

    /**
     * Example: with 3 comments the view is visible, 2 rows are bound, and v_comment_all shows
     * because 3 > 2. With 0 comments the whole view is GONE.
     */
    private void showUI() {
        if (mCommentAdapter != null && mCommentAdapter.getSize() > 0) {
            setVisibility(VISIBLE);
            if (mCommentAdapter.getSize() > 2) {
                ViewUtils.visibleStatus(v_comment_all, View.VISIBLE);
            } else {
                ViewUtils.visibleStatus(v_comment_all, View.GONE);
            }
        } else {
            setVisibility(GONE);
        }
    }

    /**
     * Requests page 1 with page size 10 and flag 2 for the current type. spuId is always null
     * here, so only the SKU, SD and ZHM types get an id.
     */
    private void loadCommentList() {
        if (mPubCommentType == null) {
            return;
        }
        Long skuId = null;
        Long sdId = null;
        Long zhmId = null;
        if (mPubCommentType == PublishCommentEnum.SKU) {
            skuId = mCommentId;
        } else if (mPubCommentType == PublishCommentEnum.SD) {
            sdId = mCommentId;
        } else if (mPubCommentType == PublishCommentEnum.ZHM) {
            zhmId = mCommentId;
        }
        listComment((AppCompatActivity) getContext(), UserConstant.getSessionIdNull(), mPubCommentType, null, skuId, sdId, zhmId, 2, 1, 10);
    }

    /**
     * Must be called before fetching or posting. Without a type, loading and posting return
     * without doing anything.
     */
    public void commentKey(PublishCommentEnum pubCommentType, Long commentId, View.OnClickListener onClickListener) {
        this.mPubCommentType = pubCommentType;
        this.mCommentId = commentId;
        this.mOnClickListener = onClickListener;
        setOnClickListener(onClickListener);
    }

    /**
     * Returns silently when pubCommentType is null. The response arrives through the callback's
     * listComment and goes to commentListUI.
     */
    public void listComment(LifecycleOwner owner,
                            String sessionId,
                            PublishCommentEnum pubCommentType,
                            Long spuId,
                            Long skuId,
                            Long sdId,
                            Long zhmId,
                            Integer flag,
                            Integer currentPage,
                            Integer pageSize) {
        if (pubCommentType == null) {
            return;
        }
        initManager();
        mCommentManager.listComment(owner,
                sessionId,
                pubCommentType.value(),
                spuId,
                skuId,
                sdId,
                zhmId,
                flag,
                currentPage,
                pageSize
        );
    }

    /**
     * Puts a comment posted elsewhere at the top of the list. On success it makes the view visible
     * and rebuilds the adapter if onDestory cleared it. Failures go to CommBaseRespose.resp.
     */
    public void postComment(BaseRespose<ZhmComment> respose) {
        if (respose != null) {
            if (TextUtils.equals("0", respose.code)) {
                if (respose.data != null) {
                    setVisibility(VISIBLE);
                    initAdapter();
                    if (mCommentAdapter != null) {
                        List<ZhmComment> newCommentList = new ArrayList<>();
                        List<ZhmComment> commentList = mCommentAdapter.getAll();
                        if (commentList != null && !commentList.isEmpty()) {
                            // The new comment goes first, ahead of the existing items, so it lands
                            // in the first of the two visible rows.
                            commentList.add(0, respose.data);
                            newCommentList.addAll(commentList);
                        } else {
                            newCommentList.add(respose.data);
                        }
                        replaceAll(newCommentList);
                    }
                }
            } else {
                CommBaseRespose.resp(((Activity) (getContext())), respose);
            }
        }
        showUI();
    }

    /**
     * Null or empty lists are ignored, so emptying the list has to go through clear, as
     * commentListUI does.
     */
    private void replaceAll(List<ZhmComment> commentList) {
        if (commentList != null && !commentList.isEmpty() && mCommentAdapter != null) {
            mCommentAdapter.replaceAll(commentList);
        }
    }

    private void commentListUI(BaseRespose<List<ZhmComment>> respose) {
        // The view is hidden first, and the final showUI call brings it back only if the adapter
        // ends up non-empty.
        setVisibility(GONE);
        if (respose == null) {
            return;
        }
        if (TextUtils.equals(respose.code, "0")) {
            if (respose.data != null && respose.data.size() > 0) {
                setVisibility(VISIBLE);
                List<ZhmComment> zhmCommentList = respose.data;
                showComments(zhmCommentList);
            } else {
                // An empty successful result clears the old rows. replaceAll would have ignored
                // the empty list.
                if (mCommentAdapter != null) {
                    mCommentAdapter.clear();
                }
            }
        } else {
            if (!TextUtils.isEmpty(respose.errmsg)) {
                JTToast.showShort(respose.errmsg);
            }
        }
        showUI();
    }


    private void showComments(List<ZhmComment> zhmCommentList) {
        initAdapter();
        replaceAll(zhmCommentList);
    }

    /**
     * Lets the host mark the comment with this id as liked without a request.
     */
    public void likeAction(Long id) {
        if (mCommentAdapter != null) {
            mCommentAdapter.likeAction(id);
        }
    }

    /**
     * Releases the manager and adapter and clears the card's content. After this, a later
     * postComment builds a new adapter. The content type is kept, but the content id is cleared.
     */
    public void onDestory() {
        mOnClickListener = null;
        mCommentId = null;

        if (mCommentManager != null) {
            mCommentManager.onDestory();
            mCommentManager = null;
        }
        if (mCommentAdapter != null) {
            mCommentAdapter.onDestory();
            mCommentAdapter = null;
        }
        ViewUtils.empty(cv_root_comment);
    }
}
