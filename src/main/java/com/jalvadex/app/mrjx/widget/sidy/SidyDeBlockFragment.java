/*
 * Shows a closable dialog from layout d_sidy_deblock whose two buttons, v_know and iv_close, both
 * only close it. The bound view fields must be set before initView and initListener run, since
 * both use them. Closing always ends in the no-argument onDismiss, which calls
 * dismissAllowingStateLoss, and the DialogInterface variant routes through that same call before
 * super. A first back-key event reports code 1 to the click callback when it is an
 * IDClickCallback.
 */
package com.jalvadex.app.mrjx.widget.sidy;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.callback.dialog.IDClickCallback;
import com.jalvadex.app.mrjx.util.view.ViewUtils;
import com.jalvadex.app.mrjx.widget.base.BaseDialogFragment;

public class SidyDeBlockFragment extends BaseDialogFragment {

    @BindView(R.id.fl_root)
    View fl_root;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.v_know)
    View v_know;
    @BindView(R.id.iv_close)
    View iv_close;

    /**
     * 将传入的数据转换为字符串，类型不符时返回 null
     */
    @Override
    public String forceConvert() {
        if (mGoods != null) {
            // A String payload is returned as is; for an Integer payload the cast fails, the
            // exception is printed and null is returned, the same result as a null payload.
            try {
                return (String) mGoods;
            } catch (ClassCastException e) {
                e.printStackTrace();
                return null;
            }
        }
        return null;
    }

    @Override
    protected void initView() {
        // Passing null leaves the dialog with no key listener installed by this method.
        getDialog().setOnKeyListener(null);
        initUI();
    }

    private void disMiss() {
        onDismiss();
    }

    private void initUI() {
    }

    @Override
    protected void initListener() {
        v_know.setOnClickListener(this);
        iv_close.setOnClickListener(this);

    }

    @Override
    protected void processClick(int viewId) {


        // Neither button reports to mIClickCallback, unlike the back key.
        if (viewId == R.id.iv_close) {
            onDismiss();
        } else if (viewId == R.id.v_know) {
            onDismiss();
        }
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Every back event with repeat count 0 is consumed, so it never reaches the dialog's
        // default handling; a held back key with repeat count 1 or more returns false and gets
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            // instanceof already rejects null; a callback of another type is skipped, but the key
            // is still consumed.
            if (mIClickCallback != null && mIClickCallback instanceof IDClickCallback) {
                ((IDClickCallback) mIClickCallback).onClick(1);
            }
            return true;
        }

        return false;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Dismissals that start from the dialog itself, such as an outside touch, also reach
        // dismissAllowingStateLoss through this call.
        onDismiss();
        super.onDismiss(dialog);

    }

    @Override
    public void onDismiss() {
        // The state-loss variant lets the dismissal go ahead after the host has saved its state,
        // where plain dismiss would throw IllegalStateException.
        dismissAllowingStateLoss();
    }

    @Override
    protected int animStyle() {
        return R.style.push_dialog_anim;
    }


    @Override
    protected void initPresenter() {

    }


    @Override
    protected boolean isCanceledOnTouchOutside() {
        return true;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // statusBarView sizes toolbar to the status bar height so content starts below it;
        // statusBarDarkFont(false) keeps light status bar icons.
        ImmersionBar.with(this)
                .statusBarView(toolbar)
                .statusBarDarkFont(false)
                .init();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.d_sidy_deblock;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This runs after super.onDestroyView; toolbar and iv_close are not passed to
        // ViewUtils.empty.
        ViewUtils.empty(fl_root);
        ViewUtils.empty(v_know);
    }
}
