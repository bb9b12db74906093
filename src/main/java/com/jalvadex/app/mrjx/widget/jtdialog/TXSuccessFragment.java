/*
 * Shows a dialog announcing an amount passed in through the base class's mGoods value, styled as a
 * large number followed by a smaller trailing character. initView reads the amount via
 * forceConvert and dismisses at once when it is missing, not a Double, zero, negative or NaN;
 * otherwise it builds the spanned text. Taps on the close button or the root view dismiss, the
 * share view forwards to an IDClickCallback, and onKey dismisses on the back key.
 */
package com.jalvadex.app.mrjx.widget.jtdialog;

import android.content.DialogInterface;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.bean.enums.FontType;
import com.jalvadex.app.mrjx.callback.dialog.IDClickCallback;
import com.jalvadex.app.mrjx.util.NumFormatUtils;
import com.jalvadex.app.mrjx.util.font.FakeBoldSpan;
import com.jalvadex.app.mrjx.util.font.JTTypefaceSpan;
import com.jalvadex.app.mrjx.util.view.ViewUtils;
import com.jalvadex.app.mrjx.widget.base.BaseDialogFragment;
import com.jalvadex.commonutils.UIUtils;

public class TXSuccessFragment extends BaseDialogFragment implements DialogInterface.OnKeyListener {

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.root) View root;

    @BindView(R.id.tv_tx_point) TextView tv_tx_point;

    @BindView(R.id.v_tx_share) View v_tx_share;
    @BindView(R.id.iv_close) View iv_close;

    @Override
    public Double forceConvert() {
        if (mGoods != null) {
            try {
                return (Double) mGoods;
            } catch (ClassCastException e) {
                e.printStackTrace();
                return null;
            }
        }
        return null;
    }

    @Override
    protected void initView() {
        Double point = forceConvert();
        // Written as !(point > 0) rather than point <= 0 so that NaN, which fails every
        // comparison, is also rejected and the dialog closes.
        if(point == null || !(point > 0)){
            onDismiss();
        }else{
            String pointText = NumFormatUtils.pointUP(2,point);
            // Example: if pointText is "12.35" (length 5), the full string has length 6; indexes 0
            // to 5 get the large size and the number typeface, 5 to 6 (the trailing character)
            // gets the small size and fake bold, and the color span covers all 6.
            SpannableString string = new SpannableString(pointText + "元");
            string.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFFFF00")), 0, string.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            string.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_28)), 0, pointText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            string.setSpan(new JTTypefaceSpan(UIUtils.getNUMTypeface()),0,pointText.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            string.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_17)), pointText.length(), string.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            string.setSpan(new FakeBoldSpan(FontType.NOMAL),pointText.length(),string.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

            tv_tx_point.setText(string);
        }
    }

    @Override
    protected void initListener() {
        root.setOnClickListener(this);
        iv_close.setOnClickListener(this);
        v_tx_share.setOnClickListener(this);
    }

    @Override
    protected void processClick(int v) {
        switch (v) {
            case R.id.iv_close:
            case R.id.root:
                onDismiss();
                break;
            case R.id.v_tx_share:
                // Share does not dismiss the dialog; it only notifies the caller with 0, and only
                // when the callback is an IDClickCallback.
                if (mIClickCallback != null && mIClickCallback instanceof IDClickCallback) {
                    ((IDClickCallback) mIClickCallback).onClick(0);
                }
                break;
        }
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Returns true to consume the back key so it only triggers onDismiss here; other keys
        // return false and keep their default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {// 监听返回键
            onDismiss();
            return true;
        }
        return false;
    }

    @Override
    public boolean isCanceledOnTouchOutside() {
        return true;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.d_tx_success;
    }

    @Override
    protected int animStyle() {
        return R.style.push_dialog_anim;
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
    public void initPresenter() {

    }

    @Override
    public void onDestroyView() {
        ViewUtils.empty(root);
        ViewUtils.empty(iv_close);
        ViewUtils.empty(v_tx_share);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
