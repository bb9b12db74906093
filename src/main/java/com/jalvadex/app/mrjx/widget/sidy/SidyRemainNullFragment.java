/*
 * Shows a dialog from layout d_sidy_remain_null with a close icon and a v_know button. iv_close
 * only closes it. v_know first has InvokeImpl call appbarExpanded on the host activity by name,
 * then closes it. The fragment sets itself as the dialog's key listener and keeps the onKey and
 * onDismiss it inherits. The bound fields must be set before initView and initListener run.
 */
package com.jalvadex.app.mrjx.widget.sidy;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.util.invoke.InvokeImpl;
import com.jalvadex.app.mrjx.util.view.ViewUtils;
import com.jalvadex.app.mrjx.widget.base.BaseDialogFragment;

public class SidyRemainNullFragment extends BaseDialogFragment {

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
            // A non-String payload fails the cast and yields null, as a null payload does.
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
        getDialog().setOnKeyListener(this);
        initUI();
    }

    private void initUI() {
    }

    @Override
    protected void initListener() {
        iv_close.setOnClickListener(this);
        v_know.setOnClickListener(this);
    }

    @Override
    protected void processClick(int viewId) {
        if (viewId == R.id.iv_close) {
            onDismiss();
        } else if (viewId == R.id.v_know) {
            // 通过反射调用宿主页面的 appbarExpanded，失败时忽略
            try {
                // The onDismiss below runs whether or not this call throws.
                InvokeImpl.invoke(getActivity(), "appbarExpanded");
            } catch (Exception e) {
            }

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
        return R.layout.d_sidy_remain_null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This runs after super.onDestroyView, and toolbar is not passed to ViewUtils.empty.
        ViewUtils.empty(fl_root);
        ViewUtils.empty(iv_close);
        ViewUtils.empty(v_know);
    }
}
