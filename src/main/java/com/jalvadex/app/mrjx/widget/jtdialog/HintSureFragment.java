/*
 * Shows a confirm dialog whose title, body and two button labels come from a HintInfo held as the
 * base class's mGoods. initView reads that object through forceConvert and fills the views, and
 * initListener decides whether a tap on the root view counts as cancel. A tap on sure reports 0
 * and a cancel tap reports 1 to the callback when it is an IDClickCallback, then the dialog
 * dismisses itself; the back key dismisses without reporting.
 */
package com.jalvadex.app.mrjx.widget.jtdialog;

import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.bean.svo.HintInfo;
import com.jalvadex.app.mrjx.callback.dialog.IDClickCallback;
import com.jalvadex.app.mrjx.util.view.ViewUtils;
import com.jalvadex.app.mrjx.widget.base.BaseDialogFragment;

public class HintSureFragment extends BaseDialogFragment implements DialogInterface.OnKeyListener {
    @BindView(R.id.root)
    View root;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.v_bg)
    View v_bg;
    @BindView(R.id.tv_hint)
    TextView tv_hint;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.sure)
    View sure;
    @BindView(R.id.tv_sure)
    TextView tv_sure;
    @BindView(R.id.cancle)
    View cancle;
    @BindView(R.id.tv_cancle)
    TextView tv_cancle;

    /**
     * Returns mGoods as a HintInfo, or null when it is unset or of another type; the cast failure
     * is printed and swallowed so setup code only has to check for null.
     */
    @Override
    public HintInfo forceConvert() {
        if (mGoods != null) {
            try {
                return (HintInfo) mGoods;
            } catch (ClassCastException e) {
                e.printStackTrace();
                return null;
            }
        }
        return null;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    protected int setLayoutId() {
        return R.layout.d_hint_sure;
    }

    @Override
    public boolean isCanceledOnTouchOutside() {
        return true;
    }

    @Override
    protected void initView() {
        getDialog().setOnKeyListener(this);
        initUI();
    }

    /**
     * Example: hint "Delete?", empty content and null sure set tv_hint, hide tv_content and leave
     * tv_sure with its layout text.
     */
    private void initUI() {
        HintInfo hintSure = forceConvert();
        if (hintSure != null) {
            setHint(hintSure.hint);
            setContent(hintSure.content);
            setSure(hintSure.sure);
            setCancle(hintSure.cancle);
            // Only whether backgroundColor is non-null matters here: the v_bg layer is hidden, the
            // window background becomes a fully transparent ColorDrawable and dimming drops to
            // zero, so the screen behind shows unchanged.
            if (hintSure.backgroundColor != null) {
                v_bg.setVisibility(View.GONE);
                getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
                getDialog().getWindow().setDimAmount(0.0f);
            }
        }
    }

    @Override
    protected void initListener() {
        HintInfo hintSure = forceConvert();
        // With isCancleBGClick set, root gets no listener and tapping it does nothing; otherwise a
        // root tap goes down the same path as cancle.
        if (hintSure != null && hintSure.isCancleBGClick) {
            root.setOnClickListener(null);
        } else {
            root.setOnClickListener(this);
        }
        cancle.setOnClickListener(this);
        sure.setOnClickListener(this);
    }

    @Override
    protected void processClick(int id) {
        // Both branches notify the callback before dismissal is requested.
        switch (id) {
            case R.id.root:
            case R.id.cancle:
                if (mIClickCallback != null && mIClickCallback instanceof IDClickCallback) {
                    ((IDClickCallback) mIClickCallback).onClick(1);
                }
                onDismiss();
                break;
            case R.id.sure:
                if (mIClickCallback != null && mIClickCallback instanceof IDClickCallback) {
                    ((IDClickCallback) mIClickCallback).onClick(0);
                }
                onDismiss();
                break;
            default:
        }
    }

    @Override
    protected int animStyle() {
        return R.style.push_dialog_anim;
    }

    /**
     * These setters write straight to bound views, so they need the view created; an empty or null
     * argument keeps the text already shown.
     */
    public void setHint(String hint) {
        if (!TextUtils.isEmpty(hint)) {
            tv_hint.setText(hint);
        }
    }

    /**
     * Unlike the other setters, empty content hides tv_content with GONE so it takes no space, and
     * non-empty content makes it visible again.
     */
    public void setContent(String content) {
        if (!TextUtils.isEmpty(content)) {
            tv_content.setText(content);
            ViewUtils.visibleStatus(tv_content, View.VISIBLE);
        } else {
            ViewUtils.visibleStatus(tv_content, View.GONE);
        }
    }

    public void setSure(String sure) {
        if (!TextUtils.isEmpty(sure)) {
            tv_sure.setText(sure);
        }
    }

    public void setCancle(String cancle) {
        if (!TextUtils.isEmpty(cancle)) {
            tv_cancle.setText(cancle);
        }
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onDismiss();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onDismiss() {
        dismissAllowingStateLoss();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).titleBar(toolbar).statusBarDarkFont(false).navigationBarColor(R.color.alpha_60_black).keyboardEnable(true).init();
    }

    @Override
    public void onDestroyView() {
        ViewUtils.empty(root);
        ViewUtils.empty(sure);
        ViewUtils.empty(cancle);
        super.onDestroyView();
    }
}
