/*
 * Shows a popup with no data of its own. Tapping the image notifies an IDClickCallback with 0 and
 * closes; tapping fl_root only closes. No presenter is used and initUI is empty, so everything
 * shown comes from the d_lj_receive layout.
 */
package com.jalvadex.app.mrjx.widget.action;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.callback.dialog.IDClickCallback;
import com.jalvadex.app.mrjx.util.view.ViewUtils;
import com.jalvadex.app.mrjx.widget.base.BaseDialogFragment;

public class LJReceiveDialog extends BaseDialogFragment{

    @BindView(R.id.fl_root)
    View fl_root;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.center)
    View center;
    @BindView(R.id.iv_bitmap)
    ImageView iv_bitmap;
    @BindView(R.id.iv_close)
    View iv_close;

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void initView() {
        this.initUI();
        getDialog().setOnKeyListener(this);
    }

    private void initUI() {
    }

    @Override
    protected void initListener() {
        // Only fl_root and iv_bitmap get listeners; iv_close has none set here, and processClick
        // has no case for it.
        fl_root.setOnClickListener(this);
        iv_bitmap.setOnClickListener(this);
    }

    @Override
    protected void processClick(int viewId) {
        switch (viewId) {
            case R.id.fl_root:
                onDismiss();
                break;
            case R.id.iv_bitmap:
                // Only an IDClickCallback is notified, with 0. The dialog then closes whether or
                // not a callback was set.
                if(mIClickCallback != null && mIClickCallback instanceof IDClickCallback) {
                    ((IDClickCallback) mIClickCallback).onClick(0);
                }
                onDismiss();
                break;
        }
    }


    @Override
    protected int animStyle() {
        return R.style.dialog_alpha_anim;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.d_lj_receive;
    }

    @Override
    protected boolean isCanceledOnTouchOutside() {
        return true;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // statusBarView(toolbar) uses the toolbar for the status bar area, and
        // statusBarDarkFont(false) keeps the status bar text light.
        ImmersionBar.with(this).statusBarView(toolbar)
                .statusBarDarkFont(false)
                .init();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ViewUtils.empty(fl_root);
        ViewUtils.empty(iv_bitmap);
    }
}
