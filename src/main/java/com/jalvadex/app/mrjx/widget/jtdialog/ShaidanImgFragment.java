/*
 * Shows a dialog whose hint text is either a caller-supplied rejection reason rendered from HTML
 * or, when none is given, a fixed multi-colored prompt. initView reads the string held in mGoods
 * through forceConvert and picks one of the two texts. initListener makes this fragment the click
 * listener of the close, direct and upload views. processClick then turns each tap into an
 * IDClickCallback code before dismissing, and onKey treats the back key the same way as the direct
 * option.
 */
package com.jalvadex.app.mrjx.widget.jtdialog;

import android.content.DialogInterface;
import android.graphics.Color;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.callback.dialog.IDClickCallback;
import com.jalvadex.app.mrjx.widget.base.BaseDialogFragment;
import com.jalvadex.commonutils.UIUtils;

/**
 * <pre>
 *     desc   : 晒单-图片管理
 * </pre>
 */
public class ShaidanImgFragment extends BaseDialogFragment implements DialogInterface.OnKeyListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_hint)
    TextView tv_hint;
    @BindView(R.id.tv_direct)//直接跳转
    TextView tv_direct;
    @BindView(R.id.v_upload)//直接上传
    View v_upload;
    @BindView(R.id.iv_close)
    View iv_close;
    @BindView(R.id.root)
    View root;


    @Override
    public void initPresenter() {

    }

    @Override
    public boolean isCanceledOnTouchOutside() {
        return false;//点击区域不消失
    }

    @Override
    protected int setLayoutId() {
        return R.layout.d_shaidan_img;
    }

    /**
     * Yields mGoods as a String, or null when mGoods is null or holds another type; the
     * ClassCastException is caught and printed rather than thrown.
     */
    @Override
    public String forceConvert() {
        if (null != mGoods) {
            try {
                return (String) mGoods;
            } catch (ClassCastException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    @Override
    protected void initView() {
        // An empty string counts as no reason, so both null and "" fall back to the default hint.
        String refuse = forceConvert();
        if (!TextUtils.isEmpty(refuse)) {
            fullRefuse(refuse);
        } else {
            initHint();
        }
    }

    private void initHint() {
        // The three pieces are 4, 4 and 7 characters long, and the span offsets below depend on
        // that: 0–4 and 8–end are dark gray, 4–8 get the highlight color.
        SpannableString spannableString = new SpannableString("上传商品" + "真实图片" + "更易通过审核～");
        // One absolute text size covers the whole string; the color spans that follow change only
        // color.
        spannableString.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_16)), 0, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(UIUtils.getColor(R.color.dark_gray)), 0, 4, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFF093C")), 4, 8, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(UIUtils.getColor(R.color.dark_gray)), 8, spannableString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        tv_hint.setText(spannableString);
    }

    /**
     * 展示拒绝理由
     */
    private void fullRefuse(String refuse) {
        // The reason is parsed as HTML, so any markup in it is rendered rather than shown
        // literally.
        StringBuilder builder = new StringBuilder(refuse);
        tv_hint.setText(Html.fromHtml(builder.toString()));
    }

    @Override
    protected void initListener() {
        // Each listener is attached only when its bound view is non-null.
        if (null != iv_close) {
            iv_close.setOnClickListener(this);
        }
        if (null != tv_direct) {
            tv_direct.setOnClickListener(this);
        }
        if (null != v_upload) {
            v_upload.setOnClickListener(this);
        }
    }

    @Override
    protected void processClick(int viewId) {
        switch (viewId) {
            case R.id.iv_close:
                if (mIClickCallback != null && mIClickCallback instanceof IDClickCallback) {
                    ((IDClickCallback) mIClickCallback).onClick(0);
                }
                onDismiss();
                break;
            case R.id.tv_direct:
                if (mIClickCallback != null && mIClickCallback instanceof IDClickCallback) {
                    ((IDClickCallback) mIClickCallback).onClick(1);
                }
                onDismiss();
                break;
            case R.id.v_upload:
                if (mIClickCallback != null && mIClickCallback instanceof IDClickCallback) {
                    ((IDClickCallback) mIClickCallback).onClick(2);
                }
                onDismiss();
                break;
        }
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mIClickCallback != null && mIClickCallback instanceof IDClickCallback) {
                ((IDClickCallback) mIClickCallback).onClick(1);
            }
            onDismiss();
            return true;
        }
        return false;
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Runs after the base setup and applies the toolbar as title bar, with light status-bar
        // font and the translucent black navigation color.
        ImmersionBar.with(this)
                .titleBar(toolbar)
                .statusBarDarkFont(false)
                .navigationBarColor(R.color.alpha_20_black)
                .keyboardEnable(false)
                .init();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int animStyle() {
        return R.style.push_dialog_anim;
    }
}
