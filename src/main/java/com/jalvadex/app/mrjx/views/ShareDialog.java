/*
 * Shows a full-screen, bottom-anchored share sheet and reports the user's choice through
 * OnClickItemListener. The WeChat icon passes Wechat.NAME and the moments icon passes
 * WechatMoments.NAME. Tapping the root or the background image passes null, meaning no platform
 * was chosen. initView inflates the layout, sizes the window and registers this dialog as the
 * click listener of the four views. Every handled tap notifies the listener and then calls
 * onDestory, which dismisses the dialog, clears click listeners and drops the listener reference.
 * setOnClickItemListener must be called before the user taps, or the choice is not delivered.
 */
package com.jalvadex.app.mrjx.views;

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

import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.commonutils.UIUtils;

public class ShareDialog extends Dialog implements View.OnClickListener {
    private RelativeLayout rl_root;
    private ImageView iv_share_bg;
    private ImageView iv_wechat;
    private ImageView iv_moment;
    /**
     * Callers set this through setOnClickItemListener. onDestory and every onReleaseView call set
     * it to null, so it must be set again before the dialog is reused.
     */
    public OnClickItemListener listener;
    public interface OnClickItemListener{
       void onShare(String platformName);
    }

    public ShareDialog(@NonNull Context context) {
        this(context,R.style.pushDialog);
    }

    public ShareDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        initView(context);
    }

    private void initView(Context mContext){
        LayoutInflater from = LayoutInflater.from(mContext);
        // Passing a root attaches the layout to a throwaway LinearLayout and returns that wrapper,
        // whose children the lookups below search.
        View view = from.inflate(R.layout.dialog_share, new LinearLayout(mContext));
        setContentView(view);

        Window dialogWindow = getWindow();
        if(dialogWindow!=null){
            WindowManager.LayoutParams attributes = dialogWindow.getAttributes();
            attributes.width =  UIUtils.getScreenWidth();
            attributes.height =  UIUtils.getScreenHeight();
            attributes.gravity = Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL;
            attributes.windowAnimations = R.style.push_dialog_anim; // 设置窗口动画
            dialogWindow.setAttributes(attributes);
        }

        rl_root = (RelativeLayout) view.findViewById(R.id.rl_root);
        iv_share_bg = (ImageView) view.findViewById(R.id.iv_share_bg);
        iv_wechat = (ImageView) view.findViewById(R.id.iv_wechat);
        iv_moment = (ImageView) view.findViewById(R.id.iv_moment);

        iv_wechat.setOnClickListener(this);
        iv_moment.setOnClickListener(this);
        rl_root.setOnClickListener(this);
        iv_share_bg.setOnClickListener(this);
    }

    /**
     * 释放资源
     */
    private void onReleaseView(View view) {
        if (view != null) {
            view.setOnClickListener(null);
        }
        listener = null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.rl_root:
                {
                    if(listener!=null){
                        // A null platform name tells the listener that the sheet closed without a
                        // choice. The listener is called before onDestory because onDestory clears
                        // it.
                        listener.onShare(null);
                    }
                    onDestory();
                }
                break;
            case R.id.iv_share_bg:
                {
                    if(listener!=null){
                        listener.onShare(null);
                    }
                    onDestory();
                }
                break;
            case R.id.iv_wechat:
                {
                    if(listener!=null){
                        listener.onShare(Wechat.NAME);
                    }
                    onDestory();
                }
                break;
            case R.id.iv_moment:
                {
                    if(listener!=null){
                        listener.onShare(WechatMoments.NAME);
                    }
                    onDestory();
                }
                break;
        }
    }

    /**
     * 释放资源
     */
    public void onDestory() {
        // Dismisses first, then removes the click listeners from rl_root, iv_wechat and iv_moment,
        // and finally drops the item listener.
        dismiss();
        onReleaseView(rl_root);
        onReleaseView(iv_wechat);
        onReleaseView(iv_moment);
        listener = null;
    }

    public void setOnClickItemListener(OnClickItemListener listener) {
        this.listener = listener;
    }
}
