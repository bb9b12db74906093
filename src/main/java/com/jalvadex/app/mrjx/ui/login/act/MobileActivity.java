/*
 * Mobile-number screen that either logs a user in with a phone and SMS code or binds the phone to
 * an existing login. Tapping send starts a countdown on the send button and asks the presenter for
 * a code. Tapping confirm either binds or logs in, and a successful bind is followed by a login
 * with the same phone and code. Presenter replies come back through sendCaptcha, bindMobile and
 * loginByMobile. A successful login stores the user, posts LOGIN_STATUS and opens MainActivity.
 */
package com.jalvadex.app.mrjx.ui.login.act;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.app.UserInfoConstant;
import com.jalvadex.app.mrjx.net.rsp.RspUser;
import com.jalvadex.app.mrjx.net.vo.UserInfo;
import com.jalvadex.app.mrjx.ui.login.contract.MobileContract;
import com.jalvadex.app.mrjx.ui.login.module.MobileModel;
import com.jalvadex.app.mrjx.ui.login.presenter.MobilePresenter;
import com.jalvadex.app.mrjx.ui.main.act.MainActivity;
import com.jalvadex.app.mrjx.utils.RxCountDown;
import com.jalvadex.base.BaseActivity;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.commonglobal.GlobalThreadQueue;
import com.jalvadex.commonutils.SoftInputManager;
import com.jalvadex.commonutils.ToastUtil;

import rx.Subscription;
import rx.functions.Action1;

/**
 * 描述：手机号界面
 */

public class MobileActivity extends BaseActivity<MobilePresenter, MobileModel> implements MobileContract.View {

    @Bind(R.id.iv_close)
    ImageView iv_close;
    @Bind(R.id.et_phone)
    EditText et_phone;
    @Bind(R.id.et_code)
    EditText et_code;
    @Bind(R.id.tv_send)
    TextView tv_send;
    @Bind(R.id.tv_sure)
    TextView tv_sure;
    /**
     * Holds the countdown subscription so onDestroy can stop it; it stays null until the first
     * send tap.
     */
    private Subscription subscribe;

    private void onCountDown() {
        // The button is disabled and its listener removed, so a code cannot be requested again
        // until the tick value 59 restores it.
        tv_send.setEnabled(false);
        tv_send.setOnClickListener(null);
        subscribe = RxCountDown.countdown(0, 60)
                               .subscribe(new Action1<Integer>() {
                                   @Override
                                   public void call(final Integer integer) {
                                       // Each tick is posted to the main thread before tv_send is
                                       // touched. The null checks cover ticks that run after
                                       // onDestroy has nulled the field.
                                       GlobalThreadQueue.shareInstance().postToMain(new Runnable() {
                                           @Override
                                           public void run() {
                                               // Example: tick 0 shows 60 and tick 58 shows 2. Tick
                                               // 59 restores the label, enables the button and
                                               // reattaches this activity as listener. Math.max
                                               // keeps the label at 0 rather than negative for any
                                               // tick above 60.
                                               if (integer == 59 && tv_send != null) {
                                                   tv_send.setText("发送验证码");
                                                   tv_send.setEnabled(true);
                                                   tv_send.setOnClickListener(MobileActivity.this);
                                               } else {
                                                   if (tv_send != null) {
                                                       tv_send.setText(Integer.toString(Math.max(60 - integer, 0)));
                                                   }
                                               }
                                           }
                                       });
                                   }
                               });
    }

    public static void startAction(Activity activity) {
        Intent intent = new Intent(activity, MobileActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_mobile;
    }

    @Override
    public void initView() {
        // Focuses the phone field and opens the soft keyboard when the screen appears; onDestroy
        // closes it again.
        et_phone.requestFocus();
        SoftInputManager.open(this);
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initListener() {
        iv_close.setOnClickListener(this);
        tv_send.setOnClickListener(this);
        tv_sure.setOnClickListener(this);
    }

    @Override
    public void bindMobile(BaseRespose<String> result) {
        // Only response code "0" counts as a successful bind. The phone and code are then read
        // again from the inputs and used to log in, and nothing happens if either field has been
        // emptied in the meantime.
        if (result != null) {
            if (TextUtils.equals("0", result.code)) {
                String mobile = et_phone.getText().toString();
                String code = et_code.getText().toString();
                if (!TextUtils.isEmpty(mobile) && !TextUtils.isEmpty(code)) {
                    mPresenter.loginByMobile(mobile, code);
                }
            }
        }
    }

    @Override
    public void sendCaptcha(final String sessionId) {
        // Focus moves from the phone field to the code field only when a non-empty session id
        // comes back. The change is posted to the main thread.
        GlobalThreadQueue.shareInstance().postToMain(new Runnable() {
            @Override
            public void run() {
                if (!TextUtils.isEmpty(sessionId)) {
                    et_phone.clearFocus();
                    et_code.requestFocus();
                }
            }
        });
    }

    @Override
    public void loginByMobile(RspUser<UserInfo> result) {
        if (result != null) {
            // Code "-1" with a message shows the message and opens LoginActivity, while "-1" with
            // an empty message does nothing. Code "0" with a non-null user stores it, posts
            // LOGIN_STATUS true and opens MainActivity. Any other code, or a null user, is
            // ignored.
            if (TextUtils.equals(result.code, "-1")) {
                if (!TextUtils.isEmpty(result.errmsg)) {
                    ToastUtil.showShort(result.errmsg);
                    LoginActivity.startAction(this);
                }
            } else {
                if (TextUtils.equals(result.code, "0")) {
                    if (result.user != null) {
                        UserInfoConstant.setUserInfoBean(result.user);
                        mRxManager.post("LOGIN_STATUS", true);
                        MainActivity.startAction(this);
                    }
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the keyboard, stops a countdown that is still running, and detaches listeners.
        // Nulling tv_send is what the countdown's null checks rely on.
        SoftInputManager.close(this);
        if (subscribe != null) {
            if (!subscribe.isUnsubscribed()) {
                subscribe.unsubscribe();
            }
            subscribe = null;
        }
        if(tv_send!=null){
            tv_send.setOnClickListener(null);
            tv_send=null;
        }
        if(iv_close!=null){
            iv_close.setOnClickListener(null);
            iv_close=null;
        }
        if(tv_sure!=null){
            tv_sure.setOnClickListener(null);
            tv_sure=null;
        }
    }

    @Override
    public void showLoading(String message) {
    }

    @Override
    public void stopLoading() {
    }

    @Override
    public void showErrorTip(String message) {
    }

    @Override
    public void processClick(int resId) {
        switch (resId) {
            case R.id.iv_close:
                finish();
                break;
            // An empty phone field does nothing; otherwise the countdown starts before the code
            // request is sent.
            case R.id.tv_send:
                String mobile = et_phone.getText().toString();
                if (!TextUtils.isEmpty(mobile)) {
                    onCountDown();
                    mPresenter.sendCaptcha(mobile);
                }
                break;
            case R.id.tv_sure:
                String phone = et_phone.getText().toString();
                String code = et_code.getText().toString();
                if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(code)) {
                    // A logged-in user for whom getDevice is false binds the phone to the current
                    // session id; every other case logs in directly. Both branches run only when
                    // phone and code are non-empty.
                    if (UserInfoConstant.isLogin() && !UserInfoConstant.getDevice()) {
                        mPresenter.bindMobile(phone, code, UserInfoConstant.getSessionId());//已登录用户绑定手机号
                    } else {
                        mPresenter.loginByMobile(phone, code);//直接登录
                    }
                }
                break;

        }
    }
}
