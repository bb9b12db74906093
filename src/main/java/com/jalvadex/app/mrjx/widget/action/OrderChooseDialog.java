/*
 * Lets the user pick an order type from a fixed set of views and reports the pick through the
 * shared click callback. initListener registers the dialog itself as click listener on the root,
 * every choice view and the cancel view. processClick maps the clicked view id to an OrderTypeEnum
 * type value, or to null for v_all, and hands it to callback. callback forwards it to an
 * IOrderChooseCallback if one is set and then dismisses. Tapping root or v_cancle dismisses
 * without reporting anything.
 */
package com.jalvadex.app.mrjx.widget.action;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.bean.enums.OrderTypeEnum;
import com.jalvadex.app.mrjx.callback.dialog.IOrderChooseCallback;
import com.jalvadex.app.mrjx.util.view.ViewUtils;
import com.jalvadex.app.mrjx.widget.base.BaseDialogFragment;

public class OrderChooseDialog extends BaseDialogFragment {

    @BindView(R.id.root)
    View root;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.v_all)
    View v_all;
    @BindView(R.id.v_jd)
    View v_jd;
    @BindView(R.id.v_tb)
    View v_tb;
    @BindView(R.id.v_pdd)
    View v_pdd;
    @BindView(R.id.v_elm)
    View v_elm;
    @BindView(R.id.v_mt)
    View v_mt;
    @BindView(R.id.v_cancle)
    View v_cancle;

    @Override
    protected int animStyle() {
        return R.style.push_dialog_anim;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.d_choose_order;
    }

    @Override
    protected boolean isCanceledOnTouchOutside() {
        return true;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initPresenter() {
    }

    /**
     * Every view handled in processClick must be registered here, otherwise its case never runs;
     * toolbar is bound but gets no listener.
     */
    @Override
    protected void initListener() {
        root.setOnClickListener(this);
        v_all.setOnClickListener(this);
        v_jd.setOnClickListener(this);
        v_tb.setOnClickListener(this);
        v_pdd.setOnClickListener(this);
        v_elm.setOnClickListener(this);
        v_mt.setOnClickListener(this);
        v_cancle.setOnClickListener(this);
    }

    @Override
    protected void processClick(int id) {
        switch (id) {
            case R.id.root:
            case R.id.v_cancle:
                onDismiss();
                break;
            // v_all reports null rather than a type value, so an IOrderChooseCallback must accept
            // a null orderType.
            case R.id.v_all:
                callback(null);
                break;
            case R.id.v_elm:
                callback(OrderTypeEnum.ELM.getType());
                break;
            case R.id.v_jd:
                callback(OrderTypeEnum.JD.getType());
                break;
            case R.id.v_mt:
                callback(OrderTypeEnum.MT.getType());
                break;
            case R.id.v_pdd:
                callback(OrderTypeEnum.PDD.getType());
                break;
            case R.id.v_tb:
                callback(OrderTypeEnum.TB.getType());
                break;
        }
    }


    /**
     * Dismisses even when mIClickCallback is null or is not an IOrderChooseCallback, so any pick
     * closes the dialog; in that case the choice is simply dropped.
     */
    private void callback(Integer orderType) {
        if (mIClickCallback != null && mIClickCallback instanceof IOrderChooseCallback) {
            ((IOrderChooseCallback)mIClickCallback).orderType(orderType);
        }
        onDismiss();
    }

    /**
     * Runs the base setup first, and mImmersionBar can still be null afterwards, hence the check.
     * The toolbar is passed as the status bar view, and statusBarDarkFont(false) keeps a light
     * status bar font.
     */
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        if (null != mImmersionBar) {
            mImmersionBar.statusBarView(toolbar)
                    .statusBarDarkFont(false)
                    .init();
        }
    }

    /**
     * The list mirrors initListener; toolbar, which has no listener, is left out.
     */
    @Override
    public void onDestroyView() {
        ViewUtils.empty(root);
        ViewUtils.empty(v_all);
        ViewUtils.empty(v_jd);
        ViewUtils.empty(v_tb);
        ViewUtils.empty(v_pdd);
        ViewUtils.empty(v_elm);
        ViewUtils.empty(v_mt);
        ViewUtils.empty(v_cancle);
        super.onDestroyView();
    }

}
