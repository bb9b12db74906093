/*
 * Login screen offering WeChat login, a switch to mobile-number login, and a close button. A
 * ShareUserBean received on the MSG_AUTH_COMPLETE event is copied into a UserInfo, stored in
 * UserInfoConstant, and then sent to the presenter. The presenter answers through
 * loginWechatNoCode, which stores the returned user, posts LOGIN_STATUS and closes the screen. A
 * user who is already logged in never stays here: initListener opens MainActivity and finishes
 * this activity.
 */
package com.jalvadex.app.mrjx.ui.login.act;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import cn.sharesdk.wechat.friends.Wechat;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.app.UserInfoConstant;
import com.jalvadex.app.mrjx.net.vo.ShareUserBean;
import com.jalvadex.app.mrjx.net.vo.UserInfo;
import com.jalvadex.app.mrjx.ui.login.contract.LoginContract;
import com.jalvadex.app.mrjx.ui.login.module.LoginModel;
import com.jalvadex.app.mrjx.ui.login.presenter.LoginPresenter;
import com.jalvadex.app.mrjx.ui.main.act.MainActivity;
import com.jalvadex.app.mrjx.utils.LoginApiUtils;
import com.jalvadex.app.mrjx.utils.download.DownLoadInfoUtils;
import com.jalvadex.base.BaseActivity;
import com.jalvadex.commonutils.ToastUtil;

import rx.functions.Action1;

/**描述：登录界面
 */

public class LoginActivity extends BaseActivity<LoginPresenter, LoginModel> implements LoginContract.View {

    @Bind(R.id.iv_close)
    ImageView iv_close;
    @Bind(R.id.rl_wechat)
    RelativeLayout rl_wechat;
    @Bind(R.id.tv_mobile)
    TextView tv_mobile;

    public static void startAction(Activity activity) {
        Intent intent = new Intent(activity, LoginActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_login;
    }

    @Override
    public void initView() {
        // A null bean is ignored, and a bean with an empty userId only shows a login-failure
        // toast. Otherwise only a non-empty icon and name are copied into the new UserInfo, and
        // userId becomes its session id.
        mRxManager.on("MSG_AUTH_COMPLETE", new Action1<ShareUserBean>() {
            @Override
            public void call(ShareUserBean user) {
                if (user != null) {
                    if (TextUtils.isEmpty(user.userId)) {
                        ToastUtil.showShort("登陆失败");
                    } else {
                        UserInfo userInfoBean = new UserInfo();
                        if (!TextUtils.isEmpty(user.userIcon)) {
                            userInfoBean.setAvatar(user.userIcon);
                        }
                        if (!TextUtils.isEmpty(user.userName)) {
                            userInfoBean.setNickname(user.userName);
                        }
                        if (!TextUtils.isEmpty(user.userId)) {
                            userInfoBean.setSessionId(user.userId);
                        }
                        // The partial user is stored before the server call, so UserInfoConstant
                        // already holds it while loginWechatNoCode is pending.
                        UserInfoConstant.setUserInfoBean(userInfoBean);
                        // The server login runs only when plateId is positive. With 0 or less, the
                        // user stays stored locally and no request is made.
                        if (user.plateId > 0) {
                            mPresenter.loginWechatNoCode(user.openId, user.wxUnionId, user.userName, user.userIcon);
                        }
                    }
                }
            }
        });

    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initListener() {
        rl_wechat.setOnClickListener(this);
        tv_mobile.setOnClickListener(this);
        iv_close.setOnClickListener(this);
        // Runs after the listeners are attached. A logged-in user gets a toast if no mobile is
        // bound, then goes straight to MainActivity and this activity finishes.
        if (UserInfoConstant.isLogin()) {
            if (TextUtils.isEmpty(UserInfoConstant.getMobile())) {
                ToastUtil.showShort("你还没有绑定电话");
            }
            MainActivity.startAction(this);
            finish();
        }
    }

    @Override
    public void loginWechatNoCode(UserInfo user) {
        // The server's user replaces the partial one stored in initView. LOGIN_STATUS true is
        // posted before the check, and the screen closes only if UserInfoConstant now reports a
        // logged-in user.
        UserInfoConstant.setUserInfoBean(user);
        mRxManager.post("LOGIN_STATUS", true);
        if (UserInfoConstant.isLogin()) {
            finish();
        }
    }

    @Override
    public void loginbyWechat(String userIcon) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the download helper and LoginApiUtils, then detaches the click listeners and
        // drops the references for the WeChat row and mobile link.
        DownLoadInfoUtils.onDestory();
        LoginApiUtils.onRelease();
        if(rl_wechat!=null){
            rl_wechat.setOnClickListener(null);
            rl_wechat=null;
        }
        if(tv_mobile!=null){
            tv_mobile.setOnClickListener(null);
            tv_mobile=null;

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void processClick(int resId) {
        // The cases match the three views given listeners in initListener. The WeChat row starts
        // third-party login through LoginApiUtils, passing the Wechat platform name.
        switch (resId) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.tv_mobile:
                MobileActivity.startAction(this);
                break;
            case R.id.rl_wechat:
                LoginApiUtils.getInstance().login(this, Wechat.NAME);
                break;
        }
    }

    /**
     * Loading and error callbacks from the presenter are no-ops on this screen.
     */
    @Override
    public void showLoading(String message) {
    }

    @Override
    public void stopLoading() {
    }

    @Override
    public void showErrorTip(String message) {
    }

}
