/*
 * Shows a closable lottery popup backed by a JoinLuckPresenter. initView reads the mGoods payload,
 * and three click targets are routed through processClick, where fl_get forwards a card request to
 * the host callback before closing. Results from the presenter arrive in joinLuck, which closes
 * the dialog on any failure and leaves it open on success. onDestroyView passes the three click
 * targets to ViewUtils.empty before running the base teardown.
 */
package com.jalvadex.app.mrjx.widget.luck;

import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.bean.enums.MissionPage;
import com.jalvadex.app.mrjx.bean.vo.LotteryActive;
import com.jalvadex.app.mrjx.bean.vo.LuckJoin;
import com.jalvadex.app.mrjx.callback.luck.ILuckCallback;
import com.jalvadex.app.mrjx.ui.luck.contact.JoinLuckContact;
import com.jalvadex.app.mrjx.ui.luck.module.JoinLuckModel;
import com.jalvadex.app.mrjx.ui.luck.presenter.JoinLuckPresenter;
import com.jalvadex.app.mrjx.util.view.ViewUtils;
import com.jalvadex.app.mrjx.widget.base.BaseDialogFragment;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.commonutils.ToastUtil;

/**
 * Its main action is fl_get, which asks for more lottery cards with the success_address page value
 * and then closes the dialog.
 */
public class LuckSuccessAddDialog extends BaseDialogFragment<JoinLuckPresenter, JoinLuckModel> implements
        JoinLuckContact.View {

    @BindView(R.id.fl_root)
    View fl_root;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.fl_get)
    View fl_get;
    @BindView(R.id.iv_close)
    View iv_close;

    @Override
    protected int setLayoutId() {
        return R.layout.d_luck_successadd;
    }


    @Override
    public void initPresenter() {
        // The dialog is passed both as the view and as the third argument; mPresenter and mModel
        // must already be set when this runs, or the call throws.
        mPresenter.setVM(this, mModel, this);
    }

    @Override
    protected void initView() {
        initUI();
        // With the dialog's key events sent to this fragment, key presses reach its own onKey
        // handling instead of the dialog's default.
        getDialog().setOnKeyListener(this);
    }

    @Override
    protected void initListener() {
        // All three views report to this fragment as their click listener.
        fl_root.setOnClickListener(this);
        iv_close.setOnClickListener(this);
        fl_get.setOnClickListener(this);
    }

    @Override
    protected void processClick(int id) {
        // Clicks on fl_root and iv_close only dismiss the dialog.
        switch (id) {
            case R.id.fl_root:
            case R.id.iv_close:
                onDismiss();
                break;
            case R.id.fl_get: //再得×张券按钮
                // The instanceof test alone already rejects null. A host callback that is not an
                // ILuckCallback gets no request, but the dialog still closes below.
                if (mIClickCallback != null && mIClickCallback instanceof ILuckCallback) {
                    ((ILuckCallback) mIClickCallback).moreLuckCard(MissionPage.success_address.getValue());
                }
                onDismiss();
                break;
        }
    }

    private void initUI() {
        // Only a LotteryActive payload is handled; any other type, or null, leaves the layout as
        // inflated.
        if (mGoods instanceof LotteryActive) {
            refreshUI((LotteryActive) mGoods);
        }
    }

    private void refreshUI(LotteryActive detail) {
        if (detail == null) return;
        if (fl_root == null) return;
        if (fl_get == null) return;
        if (iv_close == null) return;

    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void luckDetail(BaseRespose<LotteryActive> data) {

    }

   /////////////////////////////////////////////开始抽奖/////////////////////////////////////////////////////////

    @Override
    public void joinLuck(BaseRespose<LuckJoin> data) {
        // success becomes true only for code "0" with a non-null body. A null response, a null or
        // non-"0" code, or "0" with null data all close the dialog. For example, code "1" with an
        // errmsg shows a toast and then closes, while "0" with null data closes with no toast.
        boolean success = false;
        if (data != null) {
            if (TextUtils.equals("0", data.code)) {
                if (data.data != null) {
                    success = true;
                }
            } else {
                if (!TextUtils.isEmpty(data.errmsg)) {
                    ToastUtil.showShort(data.errmsg);
                }
            }
        }
        if (!success) {
            onDismiss();
        }
    }

    //初始化顶部状态栏之上的高度
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // The toolbar serves as the status bar spacer, and statusBarDarkFont(false) requests light
        // status bar icons.
        ImmersionBar.with(this).statusBarView(toolbar).statusBarDarkFont(false).init();
    }


    @Override
    public void onDestroyView() {
        ViewUtils.empty(fl_root);
        ViewUtils.empty(iv_close);
        ViewUtils.empty(fl_get);
        super.onDestroyView();
    }

    @Override
    protected int animStyle() {
        return R.style.dialog_alpha_anim;
    }

    @Override
    public boolean isCanceledOnTouchOutside() {
        // Returning true lets a touch outside the dialog cancel it, in addition to clicks on
        // fl_root and iv_close.
        return true;
    }

    @Override
    protected boolean isImmersionBarEnabled() {
        return true;
    }
}
