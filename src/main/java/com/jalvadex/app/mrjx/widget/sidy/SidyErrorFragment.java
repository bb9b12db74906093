/*
 * Shows a closable dialog from layout d_sidy_error with the same views, button handling and status
 * bar setup as SidyDeBlockFragment. Unlike that class, it installs itself as the dialog's key
 * listener and keeps the onKey and onDismiss it inherits. The bound fields must be set before
 * initView and initListener run.
 */
package com.jalvadex.app.mrjx.widget.sidy;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.util.view.ViewUtils;
import com.jalvadex.app.mrjx.widget.base.BaseDialogFragment;

public class SidyErrorFragment extends BaseDialogFragment {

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
            // A non-String payload, such as an Integer, fails the cast and yields null, as a null
            // payload does.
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
        // This fragment is the listener, so key events go to its inherited onKey.
        getDialog().setOnKeyListener(this);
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
        // Both buttons lead to the same dismissal; any other id is ignored.
        if (viewId == R.id.iv_close) {
            onDismiss();
        } else if (viewId == R.id.v_know) {
            onDismiss();
        }
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // toolbar is sized to the status bar height, and the status bar icons stay light.
        ImmersionBar.with(this)
                .statusBarView(toolbar)
                .statusBarDarkFont(false)
                .init();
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
    protected int setLayoutId() {
        return R.layout.d_sidy_error;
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
