/*
 * Shows a pop-up dialog with a close icon and a confirm view, and both of them dismiss it. Before
 * dismissing, the confirm view asks InvokeImpl to call appbarExpanded on the host activity. The
 * status bar is tinted through the toolbar, and forceConvert reads the payload, if any, back as a
 * String.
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

public class SidyRemainReceiveFragment extends BaseDialogFragment {

    @BindView(R.id.fl_root)
    View fl_root;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.v_know)
    View v_know;
    @BindView(R.id.iv_close)
    View iv_close;

    public SidyRemainReceiveFragment() {
    }


    @Override
    protected int setLayoutId() {
        return R.layout.d_sidy_remain_receive;
    }

    @Override
    protected void initView() {
        // Passing this as the key listener compiles only because the base class implements
        // DialogInterface.OnKeyListener, so key handling lives there.
        getDialog().setOnKeyListener(this);
        initUI();
    }

    @Override
    protected void initPresenter() {
    }

    @Override
    protected void initListener() {
        iv_close.setOnClickListener(this);
        v_know.setOnClickListener(this);
    }

    @Override
    protected void processClick(int view) {
        switch (view) {
            case R.id.iv_close:
                onDismiss();
                break;
            case R.id.v_know:
                // Any exception from the invoke is swallowed, so a failure there never blocks the
                // dismiss below.
                try {
                    InvokeImpl.invoke(getActivity(), "appbarExpanded");
                } catch (Exception e) {
                }
                onDismiss();
                break;
            default:
                break;
        }
    }

    @Override
    protected int animStyle() {
        return R.style.push_dialog_anim;
    }

    @Override
    protected boolean isCanceledOnTouchOutside() {
        return true;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarView(toolbar)
                .statusBarColor(R.color.alpha_20_black)
                .statusBarDarkFont(false)
                .init();
    }

    @Override
    public String forceConvert() {
        // Returns null when no payload is set or when it is not a String; the cast failure is only
        // printed.
        if (mGoods != null) {
            try {
                return (String) mGoods;
            } catch (ClassCastException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Here the views are emptied after super.onDestroyView, the reverse of the order used in
        // the other two fragments.
        ViewUtils.empty(fl_root);
        ViewUtils.empty(iv_close);
        ViewUtils.empty(v_know);
    }

    private void initUI() {
    }

}
