/*
 * Shows a dialog for helping an order, given an OrderInfo in mGoods, and picks one of three child
 * views from the order's liker list. initView closes at once when the order or its buyer is
 * missing. Otherwise initUI shows v_unzan when nobody has liked yet, v_assit when the current user
 * is the buyer or already a liker, and v_unassit otherwise. A like tap goes through LoginManager
 * to likeOrderImpl, which disables the buttons and calls the presenter. The answer comes back
 * through likeOrder or showErrorTip, and both re-enable the buttons.
 */
package com.jalvadex.app.mrjx.widget.order;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.app.UserConstant;
import com.jalvadex.app.mrjx.bean.comm.User;
import com.jalvadex.app.mrjx.bean.vo.OrderInfo;
import com.jalvadex.app.mrjx.callback.bind.IBindCallback;
import com.jalvadex.app.mrjx.ui.login.act.JTLoginActivity;
import com.jalvadex.app.mrjx.ui.login.manager.LoginManager;
import com.jalvadex.app.mrjx.ui.order.contact.OrderZanContract;
import com.jalvadex.app.mrjx.ui.order.module.OrderZanModel;
import com.jalvadex.app.mrjx.ui.order.presenter.OrderZanPresenter;
import com.jalvadex.app.mrjx.ui.wm.act.WMActivity;
import com.jalvadex.app.mrjx.util.frg.FrgManager;
import com.jalvadex.app.mrjx.util.toast.JTToast;
import com.jalvadex.app.mrjx.util.view.ViewUtils;
import com.jalvadex.app.mrjx.view.order.zan.OrderAssitedZanView;
import com.jalvadex.app.mrjx.view.order.zan.OrderUnAssitedZanView;
import com.jalvadex.app.mrjx.view.order.zan.OrderUnZanView;
import com.jalvadex.app.mrjx.widget.base.BaseDialogFragment;
import com.jalvadex.basebean.BaseRespose;

import java.util.List;

public class OrderZanActionFragment extends BaseDialogFragment<OrderZanPresenter, OrderZanModel> implements OrderZanContract.View, DialogInterface.OnKeyListener {
    @BindView(R.id.root)
    View root;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.v_unzan)
    OrderUnZanView v_unzan;
    @BindView(R.id.v_unassit)
    OrderUnAssitedZanView v_unassit;
    @BindView(R.id.v_assit)
    OrderAssitedZanView v_assit;
    @BindView(R.id.iv_close)
    View iv_close;

    /**
     * Created on a -5 response. It is set back to null by dissZanDialog, which also runs on view
     * teardown.
     */
    private OrderZanHintFragment mZanHintDialog;

    @Override
    public OrderInfo forceConvert() {
        if (this.mGoods == null) return null;
        try {
            return (OrderInfo) this.mGoods;
        } catch (ClassCastException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected void initView() {
        OrderInfo orderInfo = forceConvert();
        // With no order or no buyer there is nothing to render, so the dialog dismisses itself
        // instead of building the UI.
        if (null == orderInfo || null == orderInfo.buyer) {
            onDismiss();
        } else {
            initUI(orderInfo);
        }
    }

    private void initUI(OrderInfo orderInfo) {
        // A null liker list and an empty one are treated alike as "no likes yet".
        if (null == orderInfo.liker || orderInfo.liker.size() == 0) {
            ViewUtils.visibleStatus(v_assit, View.GONE);
            ViewUtils.visibleStatus(v_unassit, View.GONE);
            ViewUtils.visibleStatus(v_unzan, View.VISIBLE);
            v_unzan.init(orderInfo, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    likeOrderAction(orderInfo);
                }
            });
        } else {
            // isSelf starts true when the current user is the buyer. Otherwise the likers are
            // scanned. For example, userId 42 with likers [7, 42] sets isSelf at the second entry
            // and stops.
            long userId = UserConstant.getUserId();
            boolean isSelf = orderInfo.buyer != null && UserConstant.isSelf(orderInfo.buyer.userId);
            if (!isSelf) {
                for (User liker : orderInfo.liker) {
                    // liker.userId is boxed, so the null check prevents an unboxing
                    // NullPointerException in the == comparison.
                    if (liker.userId != null && userId == liker.userId) {
                        isSelf = true;
                        break;
                    }
                }
            }
            if (isSelf) {
                ViewUtils.visibleStatus(v_unzan, View.GONE);
                ViewUtils.visibleStatus(v_unassit, View.GONE);
                ViewUtils.visibleStatus(v_assit, View.VISIBLE);
                // Passes false when opened on an order the user already helped. likeOrder passes
                // true after a like made in this dialog.
                v_assit.init(orderInfo, false);
            } else {
                ViewUtils.visibleStatus(v_unzan, View.GONE);
                ViewUtils.visibleStatus(v_assit, View.GONE);
                ViewUtils.visibleStatus(v_unassit, View.VISIBLE);
                v_unassit.init(orderInfo, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        likeOrderAction(orderInfo);
                    }
                });
            }
        }
    }

    private void likeOrderAction(OrderInfo orderInfo) {
        // Login state is captured before the login flow runs, so the request reports whether the
        // user was already logged in at tap time.
        final boolean finalIsLogin = UserConstant.isLogIn();
        LoginManager.setLoginCallback(getActivity(), new IBindCallback() {
            @Override
            public void onSucess() {
                likeOrderImpl(finalIsLogin, orderInfo);
            }

            @Override
            public void onFailed() {
                // A failed or cancelled login only re-enables the like buttons; no request is
                // sent.
                setChildClick(true);
            }
        });
    }

    /**
     * Enables (true) or disables (false) the v_assit_bt button inside both v_unzan and v_unassit,
     * whichever is showing. Requests disable it, and every response path re-enables it.
     */
    private void setChildClick(boolean c) {
        if (null != v_unzan) {
            View v_assit_bt = v_unzan.findViewById(R.id.v_assit_bt);
            if (c) {
                ViewUtils.click(v_assit_bt);
            } else {
                ViewUtils.disClick(v_assit_bt);
            }
        }
        if (null != v_unassit) {
            View v_assit_bt = v_unassit.findViewById(R.id.v_assit_bt);
            if (c) {
                ViewUtils.click(v_assit_bt);
            } else {
                ViewUtils.disClick(v_assit_bt);
            }
        }

    }

    private void likeOrderImpl(boolean isLogin, OrderInfo orderInfo) {
        if (null == orderInfo || null == orderInfo.buyer) {
            onDismiss();
        } else {
            if (null != orderInfo.buyer) {
                // Buttons are disabled before the request. likeOrder or showErrorTip turns them
                // back on.
                setChildClick(false);
                if (null != mPresenter) {
                    // If mPresenter is null, nothing is sent and the buttons stay disabled.
                    mPresenter.likeOrder(isLogin, UserConstant.getSessionIdNull(), orderInfo.mappingId);
                }
            }
        }
    }

    @Override
    protected void initListener() {
        if (null != root) {
            // setOnClickListener makes root clickable even with a null listener, so taps on it are
            // consumed without doing anything.
            root.setOnClickListener(null);
        }
        if (null != iv_close) {
            iv_close.setOnClickListener(this);
        }
        if (null != v_assit) {
            v_assit.setOnClickListener(this);
        }
    }

    @Override
    protected void processClick(int viewId) {
        switch (viewId) {
            case R.id.iv_close:
            // Closing and tapping the helped view act alike: an order where isWM() is true first
            // opens WMActivity, then the dialog is dismissed.
            case R.id.v_assit: {
                OrderInfo orderInfo = forceConvert();
                if (null != orderInfo && orderInfo.isWM()) {
                    //返回外卖页面
                    WMActivity.startAction(getActivity());
                }
                onDismiss();
            }
            break;
        }
    }

    @Override
    public void initPresenter() {
        if (null != mPresenter) {
            // Wires the presenter to this view and the base class's model. Without a presenter,
            // likeOrderImpl sends nothing.
            mPresenter.setVM(this, mModel, this);
        }
    }

    @Override
    public void likeOrder(boolean isLogin, BaseRespose<List<User>> response) {
        // Re-enabling first ensures every outcome below leaves the buttons usable.
        setChildClick(true);
        if (null == response) {
            JTToast.showShort("点赞失败，稍等一会再尝试");
            return;
        }
        // Code "0" with a non-empty list replaces the order's likers with response.data and
        // switches to v_assit. Code "0" with a null or empty list returns silently with no change.
        if (TextUtils.equals("0", response.code)) {
            if (null != response.data && response.data.size() > 0) {//点赞成功
                JTToast.showShort("恭喜，你已助力成功");
                OrderInfo orderInfo = forceConvert();
                if (null != orderInfo) {
                    orderInfo.liker = response.data;
                }
                ViewUtils.visibleStatus(v_unzan, View.GONE);
                ViewUtils.visibleStatus(v_unassit, View.GONE);
                ViewUtils.visibleStatus(v_assit, View.VISIBLE);
                v_assit.init(orderInfo, true);
            }
            return;
        }

        // Error codes act only when errmsg is non-empty. "-9998" opens login, "-5" shows the hint
        // dialog, and every non-empty errmsg is then toasted as well.
        if (!TextUtils.isEmpty(response.errmsg)) {
            if (TextUtils.equals("-9998", response.code)) {
                JTLoginActivity.startAction(getActivity());
            } else if (TextUtils.equals("-5", response.code)) {
                // Any held hint dialog is dismissed and dropped first, so the null check below
                // always builds a fresh OrderZanHintFragment.
                dissZanDialog();
                if (null != getActivity()) {
                    if (null == mZanHintDialog) {
                        mZanHintDialog = new OrderZanHintFragment();
                    }
                    mZanHintDialog.setGoodAndType(response.errmsg);
                    FrgManager.show(getActivity(), mZanHintDialog);
                }
                // If the user was not logged in at tap time and the order already lists likers,
                // the helped view is shown alongside the hint.
                if (!isLogin) {
                    OrderInfo orderInfo = forceConvert();
                    if (null != orderInfo.liker && orderInfo.liker.size() > 0) {
                        ViewUtils.visibleStatus(v_unzan, View.GONE);
                        ViewUtils.visibleStatus(v_unassit, View.GONE);
                        ViewUtils.visibleStatus(v_assit, View.VISIBLE);
                        v_assit.init(orderInfo, true);
                    }
                }
            }
            JTToast.showShort(response.errmsg);
        }
    }

    private void dissZanDialog() {
        if (null != mZanHintDialog) {
            try {
                // Errors while dismissing are printed and ignored. The reference is cleared either
                // way.
                mZanHintDialog.onDismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
            mZanHintDialog = null;
        }
    }

    @Override
    public void showErrorTip(String msg) {
        // A presenter error only restores the buttons; msg is not displayed.
        setChildClick(true);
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
        return R.layout.d_order_zan_action;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Back closes through onDismiss and consumes the key; all other keys pass through.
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
        // dismissAllowingStateLoss closes the dialog even after the host has saved its state,
        // where plain dismiss would throw.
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
        // The child views are emptied and the hint dialog closed before the base class tears down
        // the view.
        ViewUtils.empty(root);
        ViewUtils.empty(iv_close);
        ViewUtils.empty(v_unzan);
        ViewUtils.empty(v_unassit);
        ViewUtils.empty(v_assit);
        dissZanDialog();
        super.onDestroyView();
    }
}
