/*
 * Full-screen dialog that announces how many cards were received and shows the first one. The
 * constructor inflates the layout, sizes the window to the screen and anchors it at the bottom
 * with a custom animation. setData fills the title with the card count, shows the first card's
 * number and price, and wires a copy button that puts the number on the clipboard. The underlined
 * link opens the card screen. The link, the close icon and the background all call onDestory
 * before dismiss, which drops the stored context and detaches click listeners.
 */
package com.jalvadex.app.mrjx.views;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.net.rsp.RspJCard;
import com.jalvadex.app.mrjx.ui.mime.act.JCardActivity;
import com.jalvadex.commonutils.ToastUtil;
import com.jalvadex.commonutils.UIUtils;

import java.util.List;

public class JPushECardDialog extends Dialog implements View.OnClickListener {

    /**
     * Kept for starting the card screen from the link; onDestory sets it to null.
     */
    private Context mContext;
    private TextView tv_title;
    private TextView tv_card;
    private TextView tv_jcnum;
    private TextView tv_copy;

    private RelativeLayout rl_root;

    public JPushECardDialog(@NonNull Context context) {
        this(context, R.style.pushDialog);
    }

    public JPushECardDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        this.mContext = context;
        initView(context);
    }

    //初始化布局
    private void initView(Context context) {
        LinearLayout linearLayout = new LinearLayout(context);
        // Inflating into a new LinearLayout attaches the layout to it and returns that
        // LinearLayout, which becomes the content view.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_jpush, linearLayout);
        setContentView(view);

        Window dialogWindow = this.getWindow();
        if (dialogWindow != null) {
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // The window is as wide and tall as the screen, so the rl_root background covers it
            // and a tap there closes the dialog.
            lp.width = UIUtils.getScreenWidth();
            lp.height = UIUtils.getScreenHeight();
            lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            lp.windowAnimations = R.style.push_dialog_anim;
            dialogWindow.setAttributes(lp);
        }

        tv_title  = (TextView) view.findViewById(R.id.tv_title);
        rl_root   = (RelativeLayout) view.findViewById(R.id.rl_root);
        TextView tv_enter = (TextView) view.findViewById(R.id.tv_enter);
        // setFlags replaces all of the paint's flags with the underline flag alone, so
        // anti-aliasing has to be turned on again on the next line.
        tv_enter.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tv_enter.getPaint().setAntiAlias(true);//抗锯齿
        tv_enter.setText("去看我的E卡");
        ImageView iv_close  = (ImageView) view.findViewById(R.id.iv_close);
        tv_card = (TextView) view.findViewById(R.id.tv_card);
        tv_jcnum = (TextView) view.findViewById(R.id.tv_jcnum);
        tv_copy = (TextView) view.findViewById(R.id.tv_copy);


        tv_enter.setOnClickListener(this);
        iv_close.setOnClickListener(this);
        rl_root.setOnClickListener(this);
    }


    // 置空视图
    private void onReleaseView(View view) {
        if (view != null) {
            view.setOnClickListener(null);
        }
    }

    @Override
    public void onClick(View v) {
        // All three ids close the dialog. Only tv_enter first starts the card screen, casting the
        // stored context to Activity, so the dialog needs an Activity context for that path.
        switch (v.getId()) {
            case R.id.tv_enter:
                JCardActivity.startAction((Activity) mContext);
                // startAction runs before onDestory clears mContext, and onDestory runs before
                // dismiss.
                onDestory();
                this.dismiss();
                break;
            case R.id.iv_close:
                onDestory();
                this.dismiss();
                break;
            case R.id.rl_root:
                onDestory();
                this.dismiss();
                break;
        }

    }

    /**
     * tv_enter and iv_close have no fields, so they are looked up again under rl_root.
     * findViewById returns null if they are not there, and onReleaseView skips null.
     */
    public void onDestory() {
        mContext = null;
        onReleaseView(tv_title);
        onReleaseView(tv_card);
        onReleaseView(tv_copy);
        onReleaseView(tv_jcnum);
        if (rl_root != null) {
            onReleaseView(rl_root.findViewById(R.id.tv_enter));
            onReleaseView(rl_root.findViewById(R.id.iv_close));
            onReleaseView(rl_root);
        }
    }

    public void setData(List<RspJCard> jCardList) {
        // A null or empty list leaves the views as inflated. The title counts every card, but only
        // the first is shown: three cards give a count of 3 with card 0's number and price.
        if (jCardList != null && jCardList.size() > 0) {
            tv_title.setText("恭喜你获得" + jCardList.size() + "张京东E卡");
            RspJCard rspJCard = jCardList.get(0);
            if (rspJCard != null) {
                if (!TextUtils.isEmpty(rspJCard.getCardNo())) {
                    tv_jcnum.setText(rspJCard.getCardNo());
                }
                // The number is stored as the button's tag even when it is empty. The click
                // handler checks the tag, so an empty number copies nothing.
                tv_copy.setTag(rspJCard.getCardNo());
                // Negative prices show as 0 and fractions are cut off, for example 49.9 shows 49
                // and -5.0 shows 0.
                tv_card.setText(Integer.toString((int) Math.max(0.0, rspJCard.getPrice())));
                tv_copy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String jcnum = (String) v.getTag();
                        if (!TextUtils.isEmpty(jcnum)) {
                            ClipboardManager cm = (ClipboardManager)UIUtils.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                            // 将文本内容放到系统剪贴板里。
                            cm.setText(jcnum);
                            ToastUtil.showShort("卡号已复制");
                        }
                    }
                });
            }
        }
    }
}
