/*
 * Builds a long consent text, with clickable links to the agreement and permission documents, and
 * shows it in a dialog that cannot be closed by an outside tap. The confirm button dismisses and
 * then reports code 0 to an IDClickCallback. Cancel and back report code 1 and leave the dialog
 * open for the caller to handle. isAgent and setAgent read and write one int in shared
 * preferences, which other code can use to track the choice.
 */
package com.jalvadex.app.mrjx.widget.permission;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.bean.enums.FontType;
import com.jalvadex.app.mrjx.callback.dialog.IDClickCallback;
import com.jalvadex.app.mrjx.util.protocol.ProtocolUtils;
import com.jalvadex.app.mrjx.view.font.MedTextView;
import com.jalvadex.app.mrjx.widget.base.BaseDialogFragment;
import com.jalvadex.commonutils.SPUtils;
import com.jalvadex.commonutils.UIUtils;

/**
 * 协议弹框
 */
public class PolicyDialog extends BaseDialogFragment implements DialogInterface.OnKeyListener {


    @BindView(R.id.fl_root)
    View fl_root;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    MedTextView tv_title;
    @BindView(R.id.tv_hint)
    TextView tv_hint;
    @BindView(R.id.tv_cancle)
    View tv_cancle;
    @BindView(R.id.tv_sure)
    TextView tv_sure;

    @Override
    protected void initView() {
        // Fills the text, makes the window background transparent, then registers this as key
        // listener so back presses reach onKey. getDialog() must be non-null here.
        initUI();
        initBG();
        getDialog().setOnKeyListener(this);
    }

    @Override
    public void initPresenter() {
    }

    @Override
    protected void initListener() {
        // Cancel only reports code 1 and does not dismiss.
        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mIClickCallback != null && mIClickCallback instanceof IDClickCallback) {
                    ((IDClickCallback) mIClickCallback).onClick(1);
                }
            }
        });
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses first, so the callback receives code 0 while the dialog is already
                // closing.
                onDismiss();
                if (mIClickCallback != null && mIClickCallback instanceof IDClickCallback) {
                    ((IDClickCallback) mIClickCallback).onClick(0);
                }
            }
        });
    }

    /**
     * Reads the int stored under file and key "AGENT_AGENT"; setAgent writes the same pair.
     */
    public int isAgent() {
        return SPUtils.getSharedIntData("AGENT_AGENT", "AGENT_AGENT");
    }

    public void setAgent(int status) {
        SPUtils.setSharedIntData("AGENT_AGENT", "AGENT_AGENT", status);
    }

    private void initUI() {
        // The text is assembled as eleven spans in a fixed order. Plain spans come from span, and
        // tappable document links come from clickDialogSpan with the activity.
        Spannable spannable = ProtocolUtils.span("感谢您对京淘一直以来的信任!" +
                "我们非常重视用户个人信息保护，将严格按照最新监管要求保护您的个人信息，请您点击");
        Spannable spannable2 = ProtocolUtils.clickDialogSpan(getActivity(), "《用户使用协议》");
        Spannable spannable3 = ProtocolUtils.span("和");
        Spannable spannable4 = ProtocolUtils.clickDialogSpan(getActivity(), "《隐私政策》");
        Spannable spannable5 = ProtocolUtils.span("阅读完整内容。同时我们在此特别向您说明如下：\n");
        // Section headings use the dark gray colour and medium font, unlike the plain body spans.
        Spannable spannable6 = ProtocolUtils.span("一、使用到的应用权限：\n",
                UIUtils.getColor(R.color.dark_gray), FontType.MEDIUM);
        Spannable spannable7 = ProtocolUtils.span("1. 读写权限 - 新版本apk下载、图片缓存让应用体验更流畅;\n" +
                "2. 电话权限 - 申请手机唯一识别码 IMEI/andorid ID/IDFA/OPENUDID/GUID、MAC、SIM卡、IMSI信息、您安装的应用信息或运行中的进程信息等后台行为，数据统计，通知消息等;\n" +
                "3. 通知权限 - 接受应用内推广，用户活动通知消息;\n" +
                "4. 定位权限 - 应用线下推广使用，确保真实用户，普通用户使用不到该权限;\n" +
                "5. 读取剪切板 - 用于识别京东、淘宝 商品标题，链接，以及淘口令之后找到优惠商品;\n" +
                "  以上权限都是系统公开权限。如您想开启或者关闭想用权限，您可以在手机设置-应用程序管理-京淘-权限管理中更改状态。(各厂家机型设置路径可能存在不一致，您可参考厂商设置说明)");
        Spannable spannable8 = ProtocolUtils.clickDialogSpan(getActivity(), "《权限说明》");
        Spannable spannable9 = ProtocolUtils.span(";\n");
        Spannable spannable10 = ProtocolUtils.span("二、用户信息使用说明：\n",
                UIUtils.getColor(R.color.dark_gray), FontType.MEDIUM);
        Spannable spannable11 = ProtocolUtils.span("1. 我们会通过申请权限的方式收集您的个人信息, 您有权拒绝或随时取消授权,不影响您的正常使用，详细内容参见\n" +
                "2. 我们会采取尽可能采取安全措施保护您的信息安全;\n" +
                "3. 未经您的同意，我们不会从第三方处获取或向其共享、提供您的个人信息;\n" +
                "4. 您可以查询、更正、删除您的个人信息、我们也提供账号注销渠道;");

        // append keeps each span's styling and click behaviour, so the order of these calls is the
        // order on screen.
        tv_hint.append(spannable);
        tv_hint.append(spannable2);
        tv_hint.append(spannable3);
        tv_hint.append(spannable4);
        tv_hint.append(spannable5);
        tv_hint.append(spannable6);
        tv_hint.append(spannable7);
        tv_hint.append(spannable8);
        tv_hint.append(spannable9);
        tv_hint.append(spannable10);
        tv_hint.append(spannable11);

        // Clickable spans receive taps only with LinkMovementMethod. The transparent highlight
        // hides the press background on a tapped link.
        tv_hint.setMovementMethod(LinkMovementMethod.getInstance());
        tv_hint.setHighlightColor(getResources().getColor(android.R.color.transparent));
    }

    private void initBG() {
        // Returns early when there is no dialog or window, where the call below would throw.
        if (getDialog() == null || getDialog().getWindow() == null) {
            return;
        }

        // A transparent window lets the layout's own background show instead of the default dialog
        // frame.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Left empty because the buttons use their own anonymous listeners, not this.
     */
    @Override
    protected void processClick(int id) {
    }

    @Override
    public boolean isCanceledOnTouchOutside() {
        // The user must pick a button or press back; taps outside are ignored.
        return false;
    }


    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Back reports 1 like cancel, and a held key reports only once. The event is consumed, so
        // the dialog stays shown.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (mIClickCallback != null && mIClickCallback instanceof IDClickCallback) {
                ((IDClickCallback) mIClickCallback).onClick(1);
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Runs the fragment dismissal for any route that closes the dialog, before the base
        // handling.
        onDismiss();
        super.onDismiss(dialog);
    }

    @Override
    public void onDismiss() {
        dismissAllowingStateLoss();
    }

    @Override
    protected boolean isImmersionBarEnabled() {
        return true;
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
    public void onDestroy() {
        super.onDestroy();
        // Drops the callback after destruction so no code is reported later.
        mIClickCallback = null;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.d_permission;
    }

    @Override
    protected int animStyle() {
        // Uses dialog_alpha_anim, unlike the push_dialog_anim style of the other dialogs.
        return R.style.dialog_alpha_anim;
    }

}
