/*
 * Shows a full-screen, bottom-anchored dialog that asks the user to register. Tapping the register
 * area opens the login screen, while tapping the root background or the close icon only dismisses
 * the dialog. Both constructors end in initView, which inflates the layout, sizes the window and
 * makes this dialog the click listener of the three views. onClick then sends every handled tap to
 * onDestory, which dismisses the dialog and unhooks those listeners.
 */
package com.jalvadex.app.mrjx.views;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.ui.login.act.LoginActivity;
import com.jalvadex.commonutils.UIUtils;

public class RegisteredDialog extends Dialog implements View.OnClickListener {

    private RelativeLayout rl_root;
    private LinearLayout ll_register;
    private ImageView iv_close;
    /**
     * Used only to launch the login screen from onClick. It must be an Activity for that cast to
     * succeed, and onDestory sets it to null.
     */
    private Context mContext;

    public RegisteredDialog(@NonNull Context context) {
        this(context, R.style.pushDialog);
    }

    public RegisteredDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        initView(context);
    }

    private void initView(Context mContext){
        LayoutInflater from = LayoutInflater.from(mContext);
        // Because a root is passed, inflate attaches the layout to the new LinearLayout and
        // returns that wrapper, so the lookups below search its children.
        View view = from.inflate(R.layout.dialog_register, new LinearLayout(mContext));
        setContentView(view);

        Window dialogWindow = getWindow();
        if(dialogWindow!=null){
            WindowManager.LayoutParams attributes = dialogWindow.getAttributes();
            // Width and height equal the screen size, so the dialog fills the screen and a tap on
            // the root view is a tap on the backdrop.
            attributes.width =  UIUtils.getScreenWidth();
            attributes.height =  UIUtils.getScreenHeight();
            attributes.gravity = Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL;
            attributes.windowAnimations = R.style.push_dialog_anim; // 设置窗口动画
            dialogWindow.setAttributes(attributes);
        }

        rl_root = (RelativeLayout) view.findViewById(R.id.rl_root);
        ll_register = (LinearLayout) view.findViewById(R.id.ll_register);
        iv_close = (ImageView) view.findViewById(R.id.iv_close);

        this.mContext = mContext;
        rl_root.setOnClickListener(this);
        ll_register.setOnClickListener(this);
        iv_close.setOnClickListener(this);
    }

    /**
     * 释放资源空间占用
     */
    private void onReleaseView(View view) {
        if (view != null) {
            view.setOnClickListener(null);
        }
    }

    /**
     * 释放资源
     */
    public void onDestory() {
        mContext = null;
        dismiss();
        onReleaseView(rl_root);
        onReleaseView(ll_register);
        onReleaseView(iv_close);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.rl_root:
            case R.id.iv_close:
                onDestory();
                break;
            case R.id.ll_register:
                // The login screen is started before onDestory because onDestory sets mContext to
                // null, which would break this cast.
                LoginActivity.startAction((Activity) mContext);
                onDestory();
                break;
        }
    }
}
