/*
 * Shows an order that may be the wrong product and records the user's answer. The dialog takes its
 * data from the shared mGoods object through forceConvert. It fills in the image, title and paid
 * price, then routes clicks to a found or a not-found action. Either action passes the item to
 * SuspectedGoodsManager and then dismisses the dialog. When the view is destroyed, the globally
 * stored suspected item in TBSuspectedConstant is cleared.
 */
package com.jalvadex.app.mrjx.widget.action;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.app.TBSuspectedConstant;
import com.jalvadex.app.mrjx.bean.svo.TBSuspected;
import com.jalvadex.app.mrjx.util.order.SuspectedGoodsManager;
import com.jalvadex.app.mrjx.util.view.ViewUtils;
import com.jalvadex.app.mrjx.widget.base.BaseDialogFragment;
import com.jalvadex.commonutils.ImageLoaderUtils;
import com.jalvadex.commonutils.UIUtils;

/**
 * Its view fields are filled by TBSuspectedDialog_ViewBinding and must stay package-visible for
 * it.
 */
public class TBSuspectedDialog extends BaseDialogFragment {

    @BindView(R.id.fl_root)
    View fl_root;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_img)
    ImageView iv_img;
    @BindView(R.id.tv_sku_title)
    TextView tv_sku_title;
    @BindView(R.id.tv_payprice)
    TextView tv_payprice;
    @BindView(R.id.v_notfind)
    View v_notfind;
    @BindView(R.id.v_find)
    View v_find;
    @BindView(R.id.iv_close)
    View iv_close;

    @Override
    protected int setLayoutId() {
        return R.layout.d_tbsuspected;
    }

    @Override
    protected void initView() {
        initUI();
        // Registers the dialog itself as the key listener; how keys are handled is left to the
        // inherited listener implementation.
        getDialog().setOnKeyListener(this);
    }


    @Override
    protected int animStyle() {
        return R.style.dialog_alpha_anim;
    }

    @Override
    protected void initPresenter() {

    }

    /**
     * Dismisses at once when there is no usable item or the views are not bound, so a later click
     * can never act on missing data.
     */
    private void initUI() {
        TBSuspected tbs = forceConvert();
        // A guessId of zero or below is treated the same as no item at all.
        if (tbs == null || tbs.guessId() <= 0) {
            onDismiss();
            return;
        }
        if (iv_img == null) {
            disMiss();
            return;
        }
        // Applies the dimmed backdrop colour in code rather than relying on the layout.
        if (fl_root != null)
            fl_root.setBackgroundColor(UIUtils.getColor(R.color.alpha_20_black));


        // Without orderInfo the dialog stays open with empty image and text views, and the buttons
        // still work.
        if (tbs.orderInfo != null) {
            ImageLoaderUtils.display(iv_img, tbs.orderInfo.getImage());
            if (tv_sku_title != null)
                tv_sku_title.setText(tbs.orderInfo.title);
            // The price is joined as text without formatting, so a payPrice of 12.5 shows as
            // 实付12.5元.
            if (tv_payprice != null)
                tv_payprice.setText("实付" + tbs.orderInfo.payPrice + "元");
        }
    }

    private void disMiss() {
        onDismiss();
    }

    /**
     * Returns null when mGoods is unset or is not a TBSuspected, so callers check for null instead
     * of handling a cast error.
     */
    @Override
    public TBSuspected forceConvert() {
        if (mGoods == null)
            return null;
        try {
            return (TBSuspected) mGoods;
        } catch (ClassCastException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected boolean isCanceledOnTouchOutside() {
        return true;
    }

    @Override
    protected void initListener() {
        // Tapping the dimmed root counts as an answer, not just a plain close; see processClick.
        fl_root.setOnClickListener(this);
        v_find.setOnClickListener(this);
        v_notfind.setOnClickListener(this);
        iv_close.setOnClickListener(this);
    }

    @Override
    protected void processClick(int id) {
        // Closing, tapping outside the card and pressing not-found all lead to the same confirm
        // call, so every way out of the dialog except find records an answer.
        switch (id) {
            case R.id.iv_close:
            case R.id.fl_root:
            case R.id.v_notfind:
                callback(1);
                break;

            case R.id.v_find:
                callback(0);
                break;
        }
    }

    /**
     * notfind is 0 for the find button and 1 otherwise; only 0 selects findSku. The host activity
     * must be an AppCompatActivity or the cast throws.
     */
    private void callback(int notfind) {
        TBSuspected guessLike = forceConvert();
        if (guessLike == null)
            return;
        if(notfind == 0){
            //找到
            SuspectedGoodsManager.getInstance().findSku(((AppCompatActivity) getActivity()), guessLike);
        }else{
            //没找到
            SuspectedGoodsManager.getInstance().confirm(((AppCompatActivity) getActivity()), guessLike);
        }
        // Dismisses only after the manager call, and never when forceConvert returned null.
        onDismiss();
    }


    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Uses the toolbar as the status-bar spacer with light status-bar icons.
        ImmersionBar.with(this).statusBarView(toolbar).statusBarDarkFont(false).init();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ViewUtils.empty(fl_root);
        ViewUtils.empty(iv_close);
        ViewUtils.empty(v_find);
        ViewUtils.empty(v_notfind);
        // Clears the shared suspected item so it is not shown again after this dialog is gone.
        TBSuspectedConstant.setTBSuspected(null);
    }
}
