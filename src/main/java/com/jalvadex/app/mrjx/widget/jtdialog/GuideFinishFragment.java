/*
 * Shows an undimmed, full-screen guide overlay that closes on a tap or on the back key. Tapping
 * root writes false under "ORDER_GUIDE" in the default MMKV store, then dismisses. onStart sets
 * the window dim to zero so the screen behind is not darkened.
 */
package com.jalvadex.app.mrjx.widget.jtdialog;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.tencent.mmkv.MMKV;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.util.view.ViewUtils;
import com.jalvadex.app.mrjx.widget.base.BaseDialogFragment;

public class GuideFinishFragment extends BaseDialogFragment implements DialogInterface.OnKeyListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.root)
    View root;

    @Override
    public boolean isCanceledOnTouchOutside() {
        return true;
    }

    @Override
    protected int animStyle() {
        return R.style.dialog_alpha_anim;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.d_guide_finish;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initListener() {
        root.setOnClickListener(this);
    }

    @Override
    protected void processClick(int viewId) {
        switch (viewId) {
            case R.id.root:
                try {
                    // A failure in MMKV is printed and ignored, so the overlay still closes even
                    // when the flag was not stored.
                    MMKV.defaultMMKV().encode("ORDER_GUIDE", false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                onDismiss();
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (mWindow != null) {
            // mWindow is checked for null because onStart can run without a window; the dim amount
            // is set only when one exists.
            mWindow.setDimAmount(0f);
        }
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Back is consumed and closes the overlay without writing the "ORDER_GUIDE" flag.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onDismiss();
            return true;
        }
        return false;
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .titleBar(toolbar)
                .statusBarDarkFont(false)
                .navigationBarColor(R.color.alpha_20_black)
                .keyboardEnable(false)
                .init();
    }

    @Override
    public void onDestroyView() {
        ViewUtils.empty(root);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
