/*
 * Shows a coupon prompt dialog that either asks the user to confirm claiming a coupon or, when
 * mGoods holds any String, says it is already claimed. initView intercepts the back key and then
 * initUI picks the texts, using LJManager's discount for the amount. Clicks reach processClick,
 * which may report a UserCouponEnum choice to the click callback and then closes the dialog. Every
 * close path, whether a button, the back key or a dismiss event, ends in dismissAllowingStateLoss.
 * onDestroyView clears the button views and drops the callback.
 */
package com.jalvadex.app.mrjx.widget.lj;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.app.LJManager;
import com.jalvadex.app.mrjx.bean.enums.UserCouponEnum;
import com.jalvadex.app.mrjx.callback.lj.ICouponCallback;
import com.jalvadex.app.mrjx.util.NumFormatUtils;
import com.jalvadex.app.mrjx.util.view.ViewUtils;
import com.jalvadex.app.mrjx.widget.base.BaseDialogFragment;

/**
 * 礼金券提示 弹出框
 */
public class LJHintFragment extends BaseDialogFragment implements DialogInterface.OnKeyListener {
    @BindView(R.id.fl_root)
    View fl_root;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.iv_close)
    ImageView iv_close;

    @BindView(R.id.tv_desc)
    TextView tv_desc;

    /**
     * Second message line: a pointer to the "My" page when already claimed, otherwise the confirm
     * question.
     */
    @BindView(R.id.tv_desc_bot)
    TextView tv_desc_bot;

    //确定领取
    @BindView(R.id.sure)
    View sure;

    /**
     * Label of the confirm button, switched by initUI between "确认领取" and "我知道了".
     */
    @BindView(R.id.tv_sure)
    TextView tv_sure;

    //先去看看
    @BindView(R.id.see)
    View see;

    /**
     * Label of the second button, switched between "先去看看" and "直接购买".
     */
    @BindView(R.id.tv_see)
    TextView tv_see;

    @Override
    protected int setLayoutId() {
        return R.layout.d_hint_lj;
    }


    @Override
    public void initPresenter() {

    }

    protected void setListener() {
    }

    @Override
    public boolean isCanceledOnTouchOutside() {
        // Tapping outside the dialog cancels it.
        return true;
    }

    @Override
    protected int animStyle() {
        return R.style.push_tb_anim;
    }


    @Override
    protected void initListener() {
        // The three views share this fragment as listener, and processClick tells them apart by
        // the ids handled in its switch.
        iv_close.setOnClickListener(this);
        sure.setOnClickListener(this);
        see.setOnClickListener(this);
    }


    @Override
    protected void processClick(int id) {
        switch (id) {
            // Close only dismisses and reports nothing to the callback.
            case R.id.iv_close: {
                onDismiss();
            }
            break;
            // The second button reports GOTOJD in both modes before closing.
            case R.id.see: {
                noticeCoupon(UserCouponEnum.GOTOJD);
                onDismiss();
            }
            break;
            case R.id.sure: {
                // In the already-claimed mode (mGoods is a String) confirm only closes, and
                // otherwise it reports GOTCOUPON first.
                if (mGoods == null || !(mGoods instanceof String)) {
                    noticeCoupon(UserCouponEnum.GOTCOUPON);
                }
                onDismiss();
            }
            break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void initView() {
        //拦截返回键
        getDialog().setOnKeyListener(this);
        initUI();
    }


    private void initUI() {
        //券已领取，不是初始化界面
        if (mGoods != null && mGoods instanceof String) {
            tv_desc.setText("您已领取此商品的礼金券");
            tv_desc_bot.setText("请去 我的 页面查看");
            tv_sure.setText("我知道了");
            tv_see.setText("直接购买");
        } else {
            //更新内容
            if (tv_desc != null && LJManager.discount() > 0) {
                tv_desc.setText(NumFormatUtils.pointUP(2, LJManager.ljCouponDetail.discount) + "元礼金只能领取一次且只能用与此商品");
            } else {
                tv_desc.setText("礼金只能领取一次且只能用与此商品");
            }
            tv_desc_bot.setText("是否确认领取");
            tv_sure.setText("确认领取");
            tv_see.setText("先去看看");
        }
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Returning true consumes BACK, and any other key returns false and keeps its default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {//自己需要的键
            onDismiss();
            return true;
        }
        return false;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        onDismiss();
        super.onDismiss(dialog);
    }

    @Override
    public void onDismiss() {
        // Dismissing with state loss allowed keeps the call from throwing if the host has already
        // saved its instance state.
        dismissAllowingStateLoss();
    }


    private void noticeCoupon(UserCouponEnum couponEnum) {
        // The choice is delivered only when the callback implements ICouponCallback, and a null or
        // other callback is skipped silently.
        if (mIClickCallback != null && mIClickCallback instanceof ICouponCallback) {
            ((ICouponCallback) mIClickCallback).coupon(couponEnum);
        }
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // The toolbar acts as the title bar so the layout clears the status bar, with light
        // status-bar text and a translucent black navigation bar.
        ImmersionBar.with(this)
                .titleBar(toolbar)
                .statusBarDarkFont(false) //2、不写默认状态栏字体为白色
                .navigationBarColor(R.color.alpha_20_black)
                .keyboardEnable(true)
                .init();
    }

    @Override
    public void onDestroyView() {
        ViewUtils.empty(sure);
        ViewUtils.empty(see);
        // The callback is dropped before super so the fragment stops referencing it once its views
        // are gone.
        mIClickCallback = null;
        super.onDestroyView();
    }

}
