/*
 * Shows a dialog for a LastPointChange passed in mGoods and drawn by OrderZanView. initView
 * dismisses at once unless the payload exists, its order type is 1 or 2, its order is present and
 * the order's basePoint is above 0. Tapping the view opens SidyDetailActivity for type 2 and then
 * closes. The close icon and the back key just close, and touches outside do not cancel.
 */
package com.jalvadex.app.mrjx.widget.order;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.bean.svo.LastPointChange;
import com.jalvadex.app.mrjx.ui.sidy.act.SidyDetailActivity;
import com.jalvadex.app.mrjx.util.view.ViewUtils;
import com.jalvadex.app.mrjx.view.order.OrderZanView;
import com.jalvadex.app.mrjx.widget.base.BaseDialogFragment;

public class OrderZanFragment extends BaseDialogFragment implements DialogInterface.OnKeyListener {
    @BindView(R.id.root)
    View root;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.v_zan)
    OrderZanView v_zan;
    @BindView(R.id.iv_close)
    View iv_close;

    @Override
    public void initPresenter() {

    }

    @Override
    public LastPointChange forceConvert() {
        if (this.mGoods == null) return null;
        try {
            return (LastPointChange) this.mGoods;
        } catch (ClassCastException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected void initView() {
        LastPointChange point = forceConvert();
        if (null == point) {
            onDismiss();
            return;
        }
        // Only order types 1 and 2 pass; for example, 0 or 3 closes the dialog.
        if (point.getOrderType() < 1 || point.getOrderType() > 2) {
            onDismiss();
            return;
        }
        if (null == point.getOrder()) {
            onDismiss();
            return;
        }
        // A basePoint of 0 or less closes the dialog, so v_zan.init only sees positive values.
        if (point.getOrder().basePoint() <= 0) {
            onDismiss();
            return;
        }
        v_zan.init(point);
    }

    @Override
    protected void initListener() {
        // A null listener still makes root clickable, so taps on the dialog body are swallowed.
        root.setOnClickListener(null);
        iv_close.setOnClickListener(this);
        v_zan.setOnClickListener(this);
    }

    @Override
    protected void processClick(int viewId) {
        switch (viewId) {
            case R.id.iv_close:
                onDismiss();
                break;
            case R.id.v_zan: {
                LastPointChange point = forceConvert();
                // Type 1 only closes; type 2 opens the detail page first.
                if (null != point && point.getOrderType() == 2) {
                    SidyDetailActivity.startAction(getActivity());
                }
                onDismiss();
            }
            break;
        }
    }

    @Override
    public boolean isCanceledOnTouchOutside() {
        return false;
    }

    @Override
    protected int animStyle() {
        return R.style.push_dialog_anim;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.d_order_rebase;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onDismiss();
            return true;
        }
        return false;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onDismiss() {
        // Allows closing after the host has saved its state, where dismiss would throw.
        dismissAllowingStateLoss();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).titleBar(toolbar).statusBarDarkFont(false).navigationBarColor(R.color.alpha_20_black)
                .keyboardEnable(false).init();
    }

    @Override
    public void onDestroyView() {
        // Views are emptied before the base class destroys the view hierarchy.
        ViewUtils.empty(root);
        ViewUtils.empty(iv_close);
        ViewUtils.empty(v_zan);
        super.onDestroyView();
    }
}
