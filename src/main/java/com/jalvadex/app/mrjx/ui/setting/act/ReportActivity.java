/*
 * Screen where a logged-in user types feedback and submits it through the settings presenter.
 * BaseMainActivity supplies the layout id, the presenter and model wiring, and the click dispatch
 * to processClick; views are bound by annotation. Submitting comes from the send button or the
 * keyboard's send or search action, and both go through feedback. feedback checks the text, hides
 * the keyboard and calls the presenter. The result comes back in saveFeedback and is shown as a
 * toast; the other view callbacks do nothing.
 */
package com.jalvadex.app.mrjx.ui.setting.act;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.gyf.barlibrary.OnKeyboardListener;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.app.UserInfoConstant;
import com.jalvadex.app.mrjx.net.vo.UserInfo;
import com.jalvadex.app.mrjx.ui.login.act.LoginActivity;
import com.jalvadex.app.mrjx.ui.recycler.font.FontManager;
import com.jalvadex.app.mrjx.ui.setting.contract.SettingContract;
import com.jalvadex.app.mrjx.ui.setting.module.SettingModel;
import com.jalvadex.app.mrjx.ui.setting.presenter.SettingPresenter;
import com.jalvadex.app.mrjx.utils.statusbar.StatusBarUtil;
import com.jalvadex.base.BaseMainActivity;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.commonutils.SoftInputManager;
import com.jalvadex.commonutils.ToastUtil;

public class ReportActivity extends BaseMainActivity<SettingPresenter, SettingModel> implements SettingContract.View {
     @Bind(R.id.toolbar)
     Toolbar toolbar;

     @Bind(R.id.iv_back)
     ImageView iv_back;
     @Bind(R.id.tv_title)
     TextView tv_title;
     @Bind(R.id.et_name)
     TextView et_name;
     @Bind(R.id.rtv_back)
     TextView rtv_back;

    @Override
    public int getLayoutId() {
        return R.layout.act_report;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Places the toolbar under the status bar with dark icons and resizes the window when the
        // soft keyboard opens, so the input stays visible; the keyboard listener does nothing.
        immersionBar.titleBar(toolbar)
                .statusBarDarkFont(true)
                .keyboardEnable(true)
                .keyboardEnable(true)
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                .setOnKeyboardListener(new OnKeyboardListener() {
                    @Override
                    public void onKeyboardChange(boolean isPopup, int keyboardHeight) {
                    }
                }).init();
    }

    @Override
    public void initPresenter() {
        // Connects the presenter to this view and the model; needed before any presenter call.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // A user who is not logged in is sent to the login screen and this screen is closed.
        if (!UserInfoConstant.isLogin()) {
            LoginActivity.startAction(this);
            this.finish();

        }
        FontManager.setTextDefualtFont(tv_title);
        FontManager.setTextDefualtFont(et_name);
        FontManager.setTextDefualtFont(rtv_back);
        et_name.requestFocus();
        et_name.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView tv, int keyCode, KeyEvent event) {
                boolean res = false;
                // The second parameter carries the IME action id. Only send and search submit;
                // returning true consumes the action, and any other action falls back to default
                // handling.
                switch (keyCode) {
                    case EditorInfo.IME_ACTION_SEND:
                    case EditorInfo.IME_ACTION_SEARCH:
                        feedback();
                        res = true;
                        break;
                    default:

                        break;
                }

                return res;
            }
        });
        StatusBarUtil.statusBarLightMode(this);
    }

    @Override
    public void initListener() {
        // Both clicks reach processClick through this activity acting as the listener.
        iv_back.setOnClickListener(this);
        rtv_back.setOnClickListener(this);
    }

    @Override
    public void processClick(int resId) {
        switch (resId) {
            case R.id.rtv_back:
                feedback();
                break;
            case R.id.iv_back:
                this.finish();
                break;
            default:
                break;
        }

    }

    private void feedback() {
        // Trimmed, so input of only spaces counts as empty and is rejected.
        String shareName = et_name.getText().toString().trim();
        if (TextUtils.isEmpty(shareName)) {
            ToastUtil.showShort("昵称不能为空哟");
            return;
        } else if (!TextUtils.isEmpty(shareName) && shareName.length() > 1000) {
            ToastUtil.showShort("昵称不能超过1000个字符哟");
            return;
        }
        if (!TextUtils.isEmpty(shareName)) {
            // Drops focus and closes the soft keyboard before the request goes out.
            et_name.clearFocus();
            SoftInputManager.close(this);
            // Sent with the current session id; the outcome arrives in saveFeedback.
            mPresenter.saveFeedback(shareName, UserInfoConstant.getSessionId());
        }
    }

    /**
     * Launches this screen from any activity.
     */
    public static void startAction(Activity context) {
        context.startActivity(new Intent(context, ReportActivity.class));
    }

    @Override
    public void showLoading(String message) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String tip) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the listeners and references; the null checks skip fields that are already gone.
        if (et_name != null) {
            et_name.clearFocus();
            et_name = null;
        }
        if (rtv_back != null) {
            rtv_back.setOnClickListener(null);
            rtv_back = null;
        }

        if (iv_back != null) {
            iv_back.setOnClickListener(null);
            iv_back = null;
        }
    }

    @Override
    public void logOut(String respose) {

    }

    @Override
    public void setNickname(String respose) {

    }

    @Override
    public void getInfo(BaseRespose<UserInfo> respose) {

    }

    @Override
    public void saveFeedback(BaseRespose<String> respose) {
        // Code "0" means success. Any other response shows the server's errmsg when it has one,
        // and shows nothing otherwise.
        if (respose != null && TextUtils.equals("0", respose.code)) {
            ToastUtil.showShort("反馈及建议提交成功");
        } else if (respose != null && !TextUtils.isEmpty(respose.errmsg)) {
            ToastUtil.showShort(respose.errmsg);

        }
    }
}
