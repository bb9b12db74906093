/*
 * Shows an order in a dimmed, transparent overlay screen and lets the current user act on it once.
 * startAction sends the order as Gson JSON under ORDER_INFO, and onIntent reads it back into
 * mOrderInfo. initUI then picks one of three panels from the buyer and liker data. A tap on the
 * action button goes through LoginManager's callback, then likeOrderImpl, then the presenter, and
 * the reply lands in likeOrder or showErrorTip. The screen holds
 * OrderAssitManager.isOrderZanActionShow true from initView until onDestroy.
 */
package com.jalvadex.app.mrjx.ui.order.act;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.app.UserConstant;
import com.jalvadex.app.mrjx.bean.comm.User;
import com.jalvadex.app.mrjx.bean.vo.OrderInfo;
import com.jalvadex.app.mrjx.callback.bind.IBindCallback;
import com.jalvadex.app.mrjx.ui.login.act.JTLoginActivity;
import com.jalvadex.app.mrjx.ui.login.manager.LoginManager;
import com.jalvadex.app.mrjx.ui.main.manager.OrderAssitManager;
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
import com.jalvadex.app.mrjx.widget.order.OrderZanHintFragment;
import com.jalvadex.base.BaseActivity;
import com.jalvadex.basebean.BaseRespose;

import java.util.List;

/**
 * The route path is repeated as a literal in startActionImpl; the two must stay equal or
 * navigation finds no target.
 */
@Route(path = "/ui/order/act/OrderZanActionActivity")
public class OrderZanActionActivity extends BaseActivity<OrderZanPresenter, OrderZanModel> implements OrderZanContract.View {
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
     * Set in onIntent and may be null after it. processClick reads it, and likeOrder replaces its
     * liker list after a successful request.
     */
    private OrderInfo mOrderInfo;
    /**
     * Created only for the -5 response code and released by dissZanDialog, which also runs in
     * onDestroy.
     */
    private OrderZanHintFragment mZanHintDialog;

    /**
     * Returns silently when context, info or its mappingId is null; mappingId is the value
     * likeOrderImpl later sends to the presenter.
     */
    public static void startAction(Context context, OrderInfo info) {
        if (context == null){
            return;
        }
        if (info == null || info.mappingId == null){
            return;
        }
        Bundle bundle = null;
        if (info != null){
            bundle = new Bundle();
            bundle.putString("ORDER_INFO", new Gson().toJson(info));
        }
        startActionImpl(context, bundle);
    }
    /**
     * SINGLE_TOP with REORDER_TO_FRONT brings an instance already in the task forward instead of
     * stacking another. Navigation errors are caught and only printed, so callers get no failure
     * signal.
     */
    private static void startActionImpl(Context context, Bundle bundle) {
        if (context == null){
            return;
        }
        try {
            ARouter.getInstance()
                    .build("/ui/order/act/OrderZanActionActivity")
                    .with(bundle)
                    .withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                    .withTransition(R.anim.anim_bottom_in, 0)
                    .navigation(context);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public int getLayoutId() {
        // Besides returning the layout, this turns the window into a translucent overlay:
        // transparent decor and content backgrounds, the screen kept on, and the activity behind
        // dimmed to 60%.
        Window window = getWindow();
        //去除系统默认的window背景
        window.getDecorView().setBackgroundColor(Color.TRANSPARENT);
        WindowManager.LayoutParams params = window.getAttributes();
        //屏幕常亮
        params.flags |= WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
        //背景变暗的程度
        params.dimAmount=0.6f;
        window.setAttributes(params);
        //背景变暗
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        findViewById(android.R.id.content).setBackgroundColor(Color.TRANSPARENT);
        return R.layout.d_order_zan_action;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Global flag raised while this screen is alive; onDestroy clears it.
        OrderAssitManager.isOrderZanActionShow = true;
        initListener();
    }

    private void initListener() {
        if (root != null){
            // Setting even a null listener makes the view clickable, so taps on root are consumed
            // and no handler runs.
            root.setOnClickListener(null);
        }
        if (iv_close != null){
            // processClick handles both this id and v_assit.
            iv_close.setOnClickListener(this);
        }
        if (v_assit != null){
            v_assit.setOnClickListener(this);
        }
    }

    @Override
    public void onIntent(Bundle bundle) {
        // The activity finishes when the extra is missing, empty or parses to an order without a
        // buyer. mOrderInfo is assigned first, so it can be null in that case.
        String json = bundle.getString("ORDER_INFO");
        OrderInfo info = null;
        if (!TextUtils.isEmpty(json)){
            info = new Gson().fromJson(json, new TypeToken<OrderInfo>(){}.getType());
        }
        mOrderInfo = info;
        if (info == null || info.buyer == null){
            onFinish();
            return;
        }
        initUI(info);
    }

    /**
     * 初始化UI
     */
    private void initUI(OrderInfo orderInfo) {
        // Picks one of three panels. v_unzan is shown when the liker list is null or empty.
        // v_assit is shown when the current user is the buyer or appears among the likers.
        // Otherwise v_unassit is shown. Example: likers are users 7 and 9, the buyer is 3 and self
        // is 9; the buyer check fails, the loop matches 9, and v_assit is shown with false.
        boolean assit = false;
        if (orderInfo.liker != null && orderInfo.liker.size() != 0){
            long selfId = UserConstant.getUserId();
            // The buyer counts as already assisted even when absent from the liker list.
            if (!assit && orderInfo.buyer != null){
                assit = UserConstant.isSelf(orderInfo.buyer.userId);
            }
            if (!assit){
                for (User user : orderInfo.liker){
                    // userId is boxed, so the null check guards the unboxing comparison with
                    // selfId.
                    if (user.userId != null && selfId == user.userId){
                        assit = true;
                        break;
                    }
                }
            }
            if (assit){
                ViewUtils.visibleStatus(v_unzan, View.GONE);
                ViewUtils.visibleStatus(v_unassit, View.GONE);
                ViewUtils.visibleStatus(v_assit, View.VISIBLE);
                // false here, versus true after a fresh successful request in likeOrder or
                // showAssit.
                v_assit.init(orderInfo, false);
            }else {
                ViewUtils.visibleStatus(v_unzan, View.GONE);
                ViewUtils.visibleStatus(v_assit, View.GONE);
                ViewUtils.visibleStatus(v_unassit, View.VISIBLE);
                // Both un-assisted panels wire their button to the same likeOrderAction.
                v_unassit.init(orderInfo, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        likeOrderAction(orderInfo);
                    }
                });
            }
        }else {
            ViewUtils.visibleStatus(v_assit, View.GONE);
            ViewUtils.visibleStatus(v_unassit, View.GONE);
            ViewUtils.visibleStatus(v_unzan, View.VISIBLE);
            v_unzan.init(orderInfo, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    likeOrderAction(orderInfo);
                }
            });
        }
    }

    private void likeOrderAction(OrderInfo orderInfo) {
        // Captured at tap time and carried through to likeOrder, where a false value decides
        // whether a -5 reply also shows the assisted panel.
        final boolean finalIsLogin = UserConstant.isLogIn();
        LoginManager.setLoginCallback(this, new IBindCallback() {
            @Override
            public void onSucess() {
                likeOrderImpl(finalIsLogin, orderInfo);
            }

            @Override
            public void onFailed() {
                // Re-enables the action buttons when the callback fails, so the user can tap
                // again.
                setChildClick(true);
            }
        });
    }

    /**
     * Toggles the v_assit_bt child inside both un-assisted panels, whichever is visible. It runs
     * with false before a request, and with true in likeOrder and showErrorTip, so a second tap
     * cannot fire while one is pending.
     */
    private void setChildClick(boolean isClick) {
        if (v_unzan != null){
            View bt = v_unzan.findViewById(R.id.v_assit_bt);
            if (isClick){
                ViewUtils.click(bt);
            }else {
                ViewUtils.disClick(bt);
            }
        }
        if (v_unassit != null){
            View bt = v_unassit.findViewById(R.id.v_assit_bt);
            if (isClick){
                ViewUtils.click(bt);
            }else {
                ViewUtils.disClick(bt);
            }
        }
    }

    /**
     * Disables the buttons before calling the presenter. The reply arrives in likeOrder or
     * showErrorTip, and both re-enable them.
     */
    private void likeOrderImpl(boolean isLogin, OrderInfo orderInfo) {
        if (orderInfo == null || orderInfo.buyer == null){
            onFinish();
            return;
        }
        if (orderInfo.buyer != null){
            setChildClick(false);
            if (mPresenter != null) {
                mPresenter.likeOrder(isLogin, UserConstant.getSessionIdNull(), orderInfo.mappingId);
            }
        }
    }

    @Override
    public void processClick(int viewId) {
        // Both ids close the screen. For an order whose isWM() is true, WMActivity is started
        // first.
        switch (viewId){
            case R.id.iv_close:
            case R.id.v_assit:
                if (mOrderInfo != null && mOrderInfo.isWM()){
                    WMActivity.startAction(this);
                }
                onFinish();
                break;
            default:
                break;
        }
    }

    @Override
    public void likeOrder(boolean isLogin, BaseRespose<List<User>> respose) {
        // Buttons are re-enabled first, so every outcome, including the early return for code 1,
        // leaves them usable.
        setChildClick(true);
        if (respose != null) {
            if (TextUtils.equals("0", respose.code)){
                if (respose.data != null && respose.data.size() > 0){
                    JTToast.showShort("恭喜，你已助力成功");
                    if (mOrderInfo != null){
                        mOrderInfo.liker = respose.data;
                    }
                    ViewUtils.visibleStatus(v_unzan, View.GONE);
                    ViewUtils.visibleStatus(v_unassit, View.GONE);
                    ViewUtils.visibleStatus(v_assit, View.VISIBLE);
                    v_assit.init(mOrderInfo, true);
                }
            }else if (!TextUtils.isEmpty(respose.errmsg)){
                if (TextUtils.equals("-9998", respose.code)){
                    JTLoginActivity.startAction(this);
                }else if (TextUtils.equals("1", respose.code)){
                    dissZanDialog();
                    showAssit();
                    // Returning here skips the errmsg toast below.
                    return;
                }else if (TextUtils.equals("-5", respose.code)){
                    dissZanDialog();
                    // Always true here, since dissZanDialog has just cleared the field, so each -5
                    // reply builds a new dialog.
                    if (mZanHintDialog == null){
                        mZanHintDialog = new OrderZanHintFragment();
                    }
                    mZanHintDialog.setGoodAndType(respose.errmsg);
                    FrgManager.show(this, mZanHintDialog);
                    // A caller who was not logged in at tap time, on an order that already has
                    // likers, also gets the assisted panel.
                    if (!isLogin && mOrderInfo.liker != null && mOrderInfo.liker.size() > 0){
                        showAssit();
                    }
                }
                JTToast.showShort(respose.errmsg);
            }
        }else {
            JTToast.showShort("点赞失败，稍等一会再尝试");
        }
    }

    /**
     * Same panel switch as a successful reply, using the current mOrderInfo and true.
     */
    private void showAssit() {
        ViewUtils.visibleStatus(v_unzan, View.GONE);
        ViewUtils.visibleStatus(v_unassit, View.GONE);
        ViewUtils.visibleStatus(v_assit, View.VISIBLE);
        v_assit.init(mOrderInfo, true);
    }

    @Override
    public void showErrorTip(String msg) {
        setChildClick(true);
    }

    /**
     * Dismiss errors are printed and ignored, and the field is cleared regardless.
     */
    private void dissZanDialog() {
        if (mZanHintDialog != null){
            try {
                mZanHintDialog.onDismiss();
            }catch (Exception e){
                e.printStackTrace();
            }
            mZanHintDialog = null;
        }
    }

    @Override
    public void onBackPressed() {
        // Back goes through onFinish so the fade-out exit animation applies.
        onFinish();
    }

    @Override
    public void onFinish() {
        // Pairs the alpha fade-out on exit with the bottom slide-in set in startActionImpl.
        overridePendingTransition(0, R.anim.anim_alpha_out);
        finish();
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // White status bar text and a translucent black navigation bar, with the bound toolbar as
        // the title bar.
        mImmersionBar.titleBar(toolbar)
                .statusBarDarkFont(false)//状态栏文字颜色为白色
                .navigationBarColor(R.color.alpha_20_black)
                .keyboardEnable(false)
                .init();
    }

    @Override
    protected void onDestroy() {
        // These run before super.onDestroy, and the flag reset mirrors initView for this instance.
        ViewUtils.empty(root);
        ViewUtils.empty(iv_close);
        ViewUtils.empty(v_unzan);
        ViewUtils.empty(v_unassit);
        ViewUtils.empty(v_assit);
        OrderAssitManager.isOrderZanActionShow = false;
        dissZanDialog();
        super.onDestroy();
    }
}
