/*
 * Shows and controls two separate push settings: the system notification permission and the app's
 * own push switch. The permission is re-read on each onResume; when it is off, the v_open card
 * offers to request it, and when it is on, a hint is shown instead. The switch starts from
 * RegDeviceManager's stored state, and each tap stops or resumes JPush and stores the new state.
 */
package com.jalvadex.app.mrjx.ui.setting.act;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.app.UmengConstant;
import com.jalvadex.app.mrjx.ui.login.manager.RegDeviceManager;
import com.jalvadex.app.mrjx.util.JPushNoticeHelper;
import com.jalvadex.app.mrjx.util.view.ViewUtils;
import com.jalvadex.app.mrjx.view.SwitchView;
import com.jalvadex.app.mrjx.view.font.MedTextView;
import com.jalvadex.base.BaseActivity;
import com.jalvadex.commonutils.UIUtils;

/**
 * 消息设置
 */
@Route(path = "/ui/setting/act/NoticeSetActivity")
public class NoticeSetActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.v_open)
    CardView v_open;
    @BindView(R.id.tv_status)
    MedTextView tv_status;
    @BindView(R.id.tv_push_hint)
    View tv_push_hint;

    @BindView(R.id.sv_push)
    SwitchView sv_push;

    /**
     * Opens this screen by route; SINGLE_TOP reuses an instance already on top.
     */
    public static void startAction(Context context) {
        ARouter.getInstance().build("/ui/setting/act/NoticeSetActivity")
                .withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .navigation(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_noticeset;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tv_title.setText("推送设置");
        initListener();
        initPush(sv_push);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume rather than once, so a permission change made in system settings
        // shows up when the user returns.
        pushPermission();
    }

    private void initListener() {
        iv_back.setOnClickListener(this);
        sv_push.setOnClickListener(this);
        v_open.setOnClickListener(this);
    }

    @Override
    public void processClick(int viewId) {
        switch (viewId) {
            case R.id.iv_back:
                onFinish();
                break;
            case R.id.v_open:
                // v_open is visible only while the permission is off, so the request is made only
                // from that state.
                JPushNoticeHelper.requestOPremission(this);
                break;
            case R.id.sv_push:
                changePush(this, sv_push);
                break;

        }
    }

    private void pushPermission() {
        boolean openPermission = JPushNoticeHelper.isNotificationEnabled(UIUtils.getContext());
        // The card and the hint are exclusive: after each check exactly one of them is visible,
        // and UmengConstant.checkPUSH runs only when the permission is on.
        if (openPermission) {
            tv_status.setText("系统推送已打开");
            ViewUtils.visibleStatus(v_open, View.GONE);
            ViewUtils.visibleStatus(tv_push_hint, View.VISIBLE);
            UmengConstant.checkPUSH();
        } else {
            tv_status.setText("系统推送已关闭");
            ViewUtils.visibleStatus(tv_push_hint, View.GONE);
            ViewUtils.visibleStatus(v_open, View.VISIBLE);
        }
    }

    /**
     * 推送初始化
     */
    public void initPush(SwitchView switchView) {
        switchView.setOpened(RegDeviceManager.isPushOpen());
    }

    /**
     * 推送开关切换
     */
    public void changePush(FragmentActivity act, SwitchView switchView) {
        // Reads the switch state at click time: an opened switch resumes JPush and a closed one
        // stops it.
        if (switchView.isOpened()) {
            JPushInterface.resumePush(act);
        } else {

            JPushInterface.stopPush(act);
        }
        // Stores the switch state through RegDeviceManager.pushStatus as 0 for on and -1 for off;
        // for example, a closed switch records -1.
        RegDeviceManager.pushStatus(switchView.isOpened() ? 0 : -1);
    }


    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(toolbar).statusBarColor(R.color.transparent).statusBarDarkFont(true).keyboardEnable(true).init();
    }

    @Override
    public void onIntent(Bundle bundle) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

}
