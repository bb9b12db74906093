/*
 * Shows a dialog listing a rejection reason beneath a fixed tip, and it stays open only when
 * mGoods holds a non-empty String. initView writes the tip into tv_hint and appends a new TextView
 * to ll_content holding the reason parsed from HTML. The close button, the back key and the edit
 * area all dismiss the dialog; only close and back report code 1 to an IDClickCallback.
 */
package com.jalvadex.app.mrjx.widget.jtdialog;

import android.content.DialogInterface;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.callback.dialog.IDClickCallback;
import com.jalvadex.app.mrjx.util.view.ViewUtils;
import com.jalvadex.app.mrjx.widget.base.BaseDialogFragment;
import com.jalvadex.commonutils.UIUtils;

/**
 * <pre>
 *     desc   : 晒单拒绝理由-图片管理
 * </pre>
 */
public class ShaidanRefuseFragment extends BaseDialogFragment implements DialogInterface.OnKeyListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ll_content)
    LinearLayout ll_content;
    @BindView(R.id.fl_edit)
    View fl_edit;
    @BindView(R.id.iv_close)
    View iv_close;
    @BindView(R.id.tv_hint)
    TextView tv_hint;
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
        return R.layout.d_shaidan_refuse;
    }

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
        String refuse = forceConvert();
        if (!TextUtils.isEmpty(refuse)) {
            initHint();
            fullRefuse(refuse);
        } else {
            // With no reason to show, the dialog dismisses itself right away during view setup.
            onDismiss();
        }
    }

    private void initHint() {
        // The segments are 5, 13 (quotation marks and plus sign included) and 6 characters long,
        // giving the span boundaries 5 and 18 used below: the quoted part is red and the rest dark
        // gray.
        SpannableString spannableString = new SpannableString("淘粉经验：" + "“精美图片+详细文字说明”" + "更易通过审核");
        spannableString.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_11)), 0, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(UIUtils.getColor(R.color.dark_gray)), 0, 5, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(UIUtils.getColor(R.color.red)), 5, 18, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(UIUtils.getColor(R.color.dark_gray)), 18, spannableString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        tv_hint.setText(spannableString);
    }

    /**
     * 展示拒绝理由
     */
    private void fullRefuse(String refuse) {
        // The reason gets its own TextView rather than reusing tv_hint, so each call adds one more
        // child to ll_content.
        TextView textView = new TextView(getContext());
        StringBuilder builder = new StringBuilder(refuse);
        textView.setText(Html.fromHtml(builder.toString()));
        // The view takes full width and wraps its height, centered horizontally in the container.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        textView.setLayoutParams(layoutParams);
        ll_content.addView(textView);
        // Requests a new layout pass so the container measures the view added at runtime.
        ll_content.requestLayout();
    }

    @Override
    protected void initListener() {
        // These views are used without null checks, so the layout must contain both ids.
        iv_close.setOnClickListener(this);
        fl_edit.setOnClickListener(this);
    }

    @Override
    protected void processClick(int viewId) {
        switch (viewId) {
            case R.id.iv_close:
                if (mIClickCallback != null && mIClickCallback instanceof IDClickCallback) {
                    ((IDClickCallback) mIClickCallback).onClick(1);
                }
                onDismiss();
                break;
            // Tapping the edit area dismisses without notifying the callback.
            case R.id.fl_edit:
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
        ImmersionBar.with(this)
                .titleBar(toolbar)
                .statusBarDarkFont(false)
                .navigationBarColor(R.color.alpha_20_black)
                .keyboardEnable(false)
                .init();
    }

    @Override
    public void onDestroyView() {
        // Hands the root view to ViewUtils.empty before the base class tears the view down.
        ViewUtils.empty(root);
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
