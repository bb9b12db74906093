/*
 * Shows a dialog from layout d_sidy_notenough with a fixed message that suggests other goods or a
 * later time slot. Tapping the root area, the close icon or v_know runs QMTipUtils.onDestory and
 * then onDismiss, and onDestroy calls QMTipUtils.onDestory again. Unlike its siblings it
 * implements DialogInterface.OnKeyListener itself, consumes the back key by dismissing, answers
 * false for outside-touch cancelling, and lays out its toolbar with titleBar. The bound fields
 * must be set before initView and initListener run.
 */
package com.jalvadex.app.mrjx.widget.sidy;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.bean.svo.TimeFrameConfig;
import com.jalvadex.app.mrjx.qm.custom.QMTipUtils;
import com.jalvadex.app.mrjx.util.invoke.InvokeImpl;
import com.jalvadex.app.mrjx.util.view.ViewUtils;
import com.jalvadex.app.mrjx.widget.base.BaseDialogFragment;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class SidyNotEnoughFragment extends BaseDialogFragment implements DialogInterface.OnKeyListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.fl_root)
    View fl_root;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.v_know)
    View v_know;
    @BindView(R.id.iv_close)
    View iv_close;

    @Override
    protected void initView() {
        // initView only fills in the message text.
        content();
    }

    private void content() {
        // If tv_content is not bound, the layout's own text stays unchanged.
        if (tv_content == null) {
            return;
        }
        tv_content.setText("再看看其它商品吧!\n或者下个时段再来抢更\n大面额专贴");
    }

    private void oldContent() {
        if (tv_content == null) {
            return;
        }
        String nextTime = null;
        // 1、下个场次配置
        try {
            Object timeObj = InvokeImpl.invoke(getActivity(), "getTimeFrameConfig");
            if (timeObj != null && timeObj instanceof TimeFrameConfig) {
                final TimeFrameConfig timeFrameConfig = (TimeFrameConfig) timeObj;
                nextTime = timeFrameConfig.nextTimeFrame();

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (!TextUtils.isEmpty(nextTime)) {
            tv_content.setText("您的本场专贴已用完,下场专\n贴将在" + nextTime + "点准时开启!");
        } else {
            tv_content.setText("您的本场专贴已用完,请等下个\n时间段领取新的专贴,再下单吧!");
        }
    }

    @Override
    protected void initListener() {
        fl_root.setOnClickListener(this);
        iv_close.setOnClickListener(this);
        v_know.setOnClickListener(this);
    }

    @Override
    protected void processClick(int viewId) {
        // fl_root takes clicks here, so a tap on the background closes the dialog just as the
        // close icon does.
        if (viewId == R.id.fl_root || viewId == R.id.iv_close) {
            QMTipUtils.onDestory();
            onDismiss();
        } else if (viewId == R.id.v_know) {
            QMTipUtils.onDestory();
            onDismiss();
        }
    }

    private void finishAct() {
        if (getActivity() != null) {
            try {
                Method method = getActivity().getClass().getSuperclass().getDeclaredMethod(
                        "onFinish");
                method.setAccessible(true);
                method.invoke(getActivity());

            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Every back key event closes the dialog and is consumed; other keys return false and get
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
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
    protected int animStyle() {
        return R.style.push_dialog_anim;
    }

    @Override
    public boolean isCanceledOnTouchOutside() {
        // Answers false, while SidyDeBlockFragment, SidyErrorFragment, SidyPhoneFragment and
        // SidyRemainNullFragment answer true.
        return false;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // titleBar pads toolbar by the status bar height instead of resizing it, the navigation
        // bar is tinted alpha_20_black, and keyboardEnable(false) turns off ImmersionBar's
        // keyboard adjustment.
        ImmersionBar.with(this)
                .titleBar(toolbar)
                .statusBarDarkFont(false)
                //设置导航栏颜色
                .navigationBarColor(R.color.alpha_20_black)
                .keyboardEnable(false)
                .init();
    }

    @Override
    public void initPresenter() {
    }

    @Override
    protected int setLayoutId() {
        return R.layout.d_sidy_notenough;
    }

    @Override
    public void onDestroyView() {
        // Unlike the sibling dialogs, the views go to ViewUtils.empty before super.onDestroyView
        // runs.
        ViewUtils.empty(fl_root);
        ViewUtils.empty(v_know);
        ViewUtils.empty(iv_close);
        super.onDestroyView();
    }

    /**
     * 销毁 tip
     */
    @Override
    public void onDestroy() {
        // This call also covers paths that skip processClick, such as a back press, which
        // dismisses without calling QMTipUtils.
        super.onDestroy();
        QMTipUtils.onDestory();
    }

}
