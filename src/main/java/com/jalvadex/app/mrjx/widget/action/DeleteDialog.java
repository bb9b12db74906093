/*
 * Confirmation sheet with delete and cancel that reports the choice through the caller's
 * ICommentHandleCallback: "删除" for delete, and null for cancel, a backdrop tap or any dismiss.
 * Both options are always shown, since initView changes nothing. Each button reports its tag first
 * and then dismisses.
 */
package com.jalvadex.app.mrjx.widget.action;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.bean.comm.User;
import com.jalvadex.app.mrjx.callback.dialog.ICommentHandleCallback;
import com.jalvadex.app.mrjx.util.view.ViewUtils;
import com.jalvadex.app.mrjx.widget.base.BaseDialogFragment;

/**
 * 删除
 */
public class DeleteDialog extends BaseDialogFragment {
    @BindView(R.id.root)
    View root;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.v_delete)
    View v_delete;
    @BindView(R.id.v_cancle)
    View v_cancle;

    /**
     * Returns the payload as User, or null when it is missing or of another type.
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
    }

    /**
     * 没有用户时关闭
     */
    private void initSku(User user) {
        if (user == null) {
            onDismiss();
            return;
        }
    }

    @Override
    protected void initListener() {
        root.setOnClickListener(this);
        v_delete.setOnClickListener(this);
        v_cancle.setOnClickListener(this);
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            // Applies the same check as callback, so any dismissal is reported to the callback as
            // null.
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (mIClickCallback != null && mIClickCallback instanceof ICommentHandleCallback) {
                    ((ICommentHandleCallback) mIClickCallback).handle(null);
                }
            }
        });
    }

    @Override
    protected void processClick(int viewId) {
        // Reports the tag before dismissing, so the callback sees the choice before the dismiss
        // listener reports null.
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
        }
    }

    private void callback(String tag) {
        // Ignores click callbacks that are not ICommentHandleCallback.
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
        return R.layout.d_delete;
    }
}
