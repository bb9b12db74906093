/*
 * Action sheet for a comment's author. The caller supplies a User payload and an
 * ICommentHandleCallback. Reply and cancel are always offered; delete appears only when the
 * author's id matches the signed-in user. Each button reports a tag through handle, "回复" for
 * reply, "删除" for delete and null for cancel or backdrop, and then dismisses. A missing or
 * non-User payload dismisses at once from initView, and the dismiss listener also reports null.
 */
package com.jalvadex.app.mrjx.widget.action;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.jalvadex.anychat.view.RoundFrameLayout;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.app.UserConstant;
import com.jalvadex.app.mrjx.bean.comm.User;
import com.jalvadex.app.mrjx.callback.dialog.ICommentHandleCallback;
import com.jalvadex.app.mrjx.util.view.ViewUtils;
import com.jalvadex.app.mrjx.widget.base.BaseDialogFragment;
import com.jalvadex.commonutils.UIUtils;

/**
 * 处理评论
 */
public class CommentHandleDialog extends BaseDialogFragment {
    @BindView(R.id.root)
    View root;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.v_reply)
    RoundFrameLayout v_reply;
    @BindView(R.id.tv_reply)
    TextView tv_reply;
    @BindView(R.id.v_delete)
    View v_delete;
    @BindView(R.id.v_cancle)
    View v_cancle;


    /**
     * Returns the payload as User, or null when it is missing or of another type; initSku
     * dismisses on null.
     */
    @Override
    public User forceConvert() {
        if (mGoods == null) {
            return null;
        }
        try {
            return (User) mGoods;
        } catch (ClassCastException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected void initPresenter() {
    }

    @Override
    protected void initView() {
        initSku(forceConvert());
    }

    /**
     * 本人的评论才显示删除选项
     */
    private void initSku(User user) {
        if (user == null) {
            onDismiss();
            return;
        }
        // Ids are compared as decimal strings; for example, user id 42 and signed-in id 42 both
        // give "42" and match. On a match, delete sits below reply, so reply rounds only its top
        // corners by qb_px_8. Otherwise reply stands alone with all four corners rounded and
        // delete is hidden.
        if (UserConstant.getUserId() != null && user != null
                && TextUtils.equals(Long.toString(UserConstant.getUserId()), Long.toString(user.userId))) {
            v_reply.getDelegate().setCornerRadius_TL(UIUtils.getDimenPixel(R.dimen.qb_px_8));
            v_reply.getDelegate().setCornerRadius_TR(UIUtils.getDimenPixel(R.dimen.qb_px_8));
            v_reply.getDelegate().setCornerRadius_BL(0);
            v_reply.getDelegate().setCornerRadius_BR(0);
            v_delete.setVisibility(View.VISIBLE);
        } else {
            v_reply.getDelegate().setCornerRadius_TL(UIUtils.getDimenPixel(R.dimen.qb_px_8));
            v_reply.getDelegate().setCornerRadius_TR(UIUtils.getDimenPixel(R.dimen.qb_px_8));
            v_reply.getDelegate().setCornerRadius_BL(UIUtils.getDimenPixel(R.dimen.qb_px_8));
            v_reply.getDelegate().setCornerRadius_BR(UIUtils.getDimenPixel(R.dimen.qb_px_8));
            v_delete.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initListener() {
        root.setOnClickListener(this);
        v_cancle.setOnClickListener(this);
        v_reply.setOnClickListener(this);
        v_delete.setOnClickListener(this);
        // Reports null on every dismiss, so the callback also hears about closes that come from no
        // button.
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                callback(null);
            }
        });
    }

    @Override
    protected void processClick(int viewId) {
        switch (viewId) {
            case R.id.v_cancle:
            case R.id.root:
                callback(null);
                onDismiss();
                break;
            case R.id.v_delete:
                callback("删除");
                onDismiss();
                break;
            case R.id.v_reply:
                callback("回复");
                onDismiss();
                break;
        }
    }

    private void callback(String tag) {
        // Does nothing unless the click callback implements ICommentHandleCallback.
        if (mIClickCallback != null && mIClickCallback instanceof ICommentHandleCallback) {
            ((ICommentHandleCallback) mIClickCallback).handle(tag);
        }
    }

    @Override
    protected int animStyle() {
        return R.style.push_dialog_anim;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        if (mImmersionBar != null) {
            mImmersionBar
                    .statusBarView(toolbar)
                    .statusBarDarkFont(false)
                    .init();
        }
    }

    @Override
    public void onDestroyView() {
        ViewUtils.empty(root);
        ViewUtils.empty(v_reply);
        ViewUtils.empty(v_delete);
        ViewUtils.empty(v_cancle);
        super.onDestroyView();
    }


    @Override
    protected boolean isCanceledOnTouchOutside() {
        return true;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.d_ac_handle;
    }
}
