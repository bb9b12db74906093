/*
 * Shows an undimmed guide overlay around a view that the caller passes in as mGoods. forceConvert
 * casts mGoods to a View, and initView hands that view to v_guide.toggleView. A missing or
 * non-View mGoods dismisses the overlay at once. A tap on root or the back key closes it.
 */
package com.jalvadex.app.mrjx.widget.jtdialog;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.util.share.ShareWXUtils;
import com.jalvadex.app.mrjx.util.view.ViewUtils;
import com.jalvadex.app.mrjx.view.guide.GuideSDView;
import com.jalvadex.app.mrjx.widget.base.BaseDialogFragment;

public class GuideSDFragment extends BaseDialogFragment implements DialogInterface.OnKeyListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.root)
    View root;
    @BindView(R.id.v_guide)
    GuideSDView v_guide;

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
        return R.layout.d_guide_sd;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public View forceConvert() {
        // A null mGoods returns null directly; an mGoods that is not a View throws
        // ClassCastException, which is printed, and null is returned.
        if (mGoods != null) {
            try {
                return (View) mGoods;
            } catch (ClassCastException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    @Override
    protected void initView() {
        View view = forceConvert();
        if (view != null) {
            // Without a view there is nothing to toggle, so the overlay closes instead.
            v_guide.toggleView(view);
        } else {
            onDismiss();
        }
    }

    @Override
    protected void initListener() {
        root.setOnClickListener(this);
    }

    @Override
    protected void processClick(int viewId) {
        switch (viewId) {
            case R.id.root:
                onDismiss();
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (mWindow != null) {
            // Dim is set to zero so the page behind stays undarkened around the guide.
            mWindow.setDimAmount(0f);
        }
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Back is consumed and closes the overlay; other keys are passed on.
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
        // ShareWXUtils.onDestory runs after the base class teardown.
        ShareWXUtils.onDestory();
    }
}
