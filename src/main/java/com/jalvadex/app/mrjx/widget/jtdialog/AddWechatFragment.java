/*
 * Shows a full-screen dialog with an add button and reports the user's choice through the shared
 * click callback before closing itself. The fragment is the click listener for the root view and
 * the add view, and processClick branches on the clicked id. The add view passes 0 to an
 * IDClickCallback; the root or cancle id passes 1; both then dismiss. The back key also dismisses,
 * without calling the callback.
 */
package com.jalvadex.app.mrjx.widget.jtdialog;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.bean.svo.HintInfo;
import com.jalvadex.app.mrjx.callback.dialog.IDClickCallback;
import com.jalvadex.app.mrjx.util.view.ViewUtils;
import com.jalvadex.app.mrjx.widget.base.BaseDialogFragment;

public class AddWechatFragment extends BaseDialogFragment implements DialogInterface.OnKeyListener {


    @BindView(R.id.root)
    View root;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.v_bg)
    View v_bg;
    @BindView(R.id.v_add)
    View v_add;

    @Override
    protected int setLayoutId() {
        return R.layout.d_hint_addwechat;
    }

    protected int animStyle() {
        return R.style.push_dialog_anim;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    protected void initView() {
        getDialog().setOnKeyListener(this);
        initUI();
    }

    @Override
    protected void initListener() {
        root.setOnClickListener(this);
        v_add.setOnClickListener(this);
    }

    /**
     * Only three ids act here. v_add reports 0, while root and cancle both fall through to report
     * 1; any other id returns without effect. For example, a tap on the root gives onClick(1) and
     * then dismissal. Both paths dismiss even when no IDClickCallback is set.
     */
    @Override
    protected void processClick(int vId) {
        int i = vId;
        if (i != R.id.cancle) {
            if (i != R.id.root) {
                if (i == R.id.v_add) {
                    if (mIClickCallback != null && mIClickCallback instanceof IDClickCallback) {
                        ((IDClickCallback) mIClickCallback).onClick(0);
                    }
                    onDismiss();
                }
                return;
            }
        }
        if (mIClickCallback != null && mIClickCallback instanceof IDClickCallback) {
            ((IDClickCallback) mIClickCallback).onClick(1);
        }
        onDismiss();
    }

    @Override
    public HintInfo forceConvert() {
        return null;
    }

    @Override
    public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onDismiss();
            return true;
        }
        return false;
    }

    @Override
    public boolean isCanceledOnTouchOutside() {
        return true;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onDismiss() {
        dismissAllowingStateLoss();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .titleBar(toolbar)
                .statusBarDarkFont(false)
                .navigationBarColor(R.color.alpha_20_black)
                .keyboardEnable(true)
                .init();
    }

    @Override
    public void onDestroyView() {
        ViewUtils.empty(root);
        ViewUtils.empty(v_add);
        super.onDestroyView();
    }

    private void initUI() {
    }
}
