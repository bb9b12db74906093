/*
 * Lets the user edit their nickname. The current name arrives in a Bundle under "INTENT_USER_NAME"
 * and fills the input. The confirm button stays disabled until the text changes. On submit the
 * trimmed name goes to the presenter, and the input and button are locked until the presenter
 * calls back. That callback is either showErrorTip() or update(). On success the user is stored
 * and "USER_CHANGE" is posted. The stored nickname is returned under result code 23 and the screen
 * closes.
 */
package com.jalvadex.app.mrjx.ui.setting.act;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jalvadex.anychat.view.RoundTextView;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.app.UserConstant;
import com.jalvadex.app.mrjx.bean.base.CommBaseRespose;
import com.jalvadex.app.mrjx.bean.comm.User;
import com.jalvadex.app.mrjx.ui.setting.contract.UserInfoContact;
import com.jalvadex.app.mrjx.ui.setting.module.UserInfoModel;
import com.jalvadex.app.mrjx.ui.setting.presenter.UserInfoPresenter;
import com.jalvadex.app.mrjx.util.soft.SoftNormalUtils;
import com.jalvadex.app.mrjx.util.toast.JTToast;
import com.jalvadex.base.BaseActivity;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.commonutils.ToastUtil;
import com.jalvadex.commonutils.UIUtils;

/**
 * 修改用户名字
 */
@Route(path = "/ui/setting/act/UserNameActivity")
public class UserNameActivity extends BaseActivity<UserInfoPresenter, UserInfoModel> implements UserInfoContact.View {

    /**
     * These fields are filled by UserNameActivity_ViewBinding and are only valid between binding
     * and unbinding.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rtv_sure)
    RoundTextView rtv_sure;
    @BindView(R.id.input)
    EditText input;

    /**
     * 启动页面
     *
     * @param context
     */
    public static void startAction(Activity context, String name) {
        // A null or empty name opens nothing, so this screen is never started without a name to
        // edit.
        if (TextUtils.isEmpty(name)) return;
        Bundle bundle = new Bundle();
        bundle.putString("INTENT_USER_NAME", name);
        // Request code 23 lets the caller receive the nickname that update() sets with result code
        // 23. SINGLE_TOP avoids stacking a second copy if this screen is already on top.
        ARouter.getInstance()
                .build("/ui/setting/act/UserNameActivity")
                .with(bundle)
                .withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .navigation(context, 23);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_chat_name;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initUI(getIntent());
        initListener();
    }

    @Override
    public void onIntent(Bundle bundle) {
        // Uses the same key that startAction writes. The cursor goes after the last character, so
        // "Tom" puts the selection at 3. An empty value leaves the input as laid out.
        String userName = bundle.getString("INTENT_USER_NAME");
        if (!TextUtils.isEmpty(userName)) {
            input.setText(userName);
            input.setSelection(userName.length());
        }
    }

    private void initUI(Intent intent) {
        // The button starts disabled, so the unchanged name cannot be submitted until the user
        // edits it.
        updateSureStatus(false);
        tv_title.setText("昵称");
        SoftNormalUtils.showKeyboard(input);
    }

    private void initListener() {
        iv_back.setOnClickListener(this);
        rtv_sure.setOnClickListener(this);
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps the cursor after the text just changed.
                input.setSelection(start + count);
                // Any edit enables the button, even one that clears the text. That is why
                // changeName() checks for blank input again.
                updateSureStatus(true);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Both the Go and Done keyboard actions submit while the confirm button is
                // enabled. Returning true consumes the action.
                if ((actionId == EditorInfo.IME_ACTION_GO || actionId == EditorInfo.IME_ACTION_DONE) && rtv_sure.isEnabled()) {
                    changeName();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void processClick(int id) {
        // The only ids handled are those of the two views that initListener registers with this
        // activity as click listener.
        switch (id) {
            case R.id.iv_back:
                onFinish();
                break;
            case R.id.rtv_sure:
                changeName();
                break;
        }
    }

    /**
     * 更新确定状态
     *
     * @param status true 可点击 false 不可点击
     */
    private void updateSureStatus(boolean status) {
        // Both clickable and enabled are switched. The keyboard submit path reads isEnabled(), so
        // it follows this state too.
        if (status) {
            rtv_sure.setClickable(true);
            rtv_sure.setEnabled(true);
            rtv_sure.setTextColor(UIUtils.getColor(R.color.white));
            rtv_sure.getDelegate().setBackgroundColor(UIUtils.getColor(R.color.normal));
        } else {
            rtv_sure.setClickable(false);
            rtv_sure.setEnabled(false);
            rtv_sure.setTextColor(UIUtils.getColor(R.color.mid_75_gray));
            rtv_sure.getDelegate().setBackgroundColor(UIUtils.getColor(R.color.tqg_60_progress));
        }
    }

    /**
     * 改变用户名
     */
    private void changeName() {
        // Empty or blank text is rejected here. The check runs on the trimmed text.
        if (TextUtils.isEmpty(input.getText().toString().trim())) {
            ToastUtil.showShort("输入名称不能为空");
            return;
        }
        // Surrounding spaces are dropped before sending, so "  Tom " is submitted as "Tom".
        final String name = input.getText().toString().trim();
        // Locking the button and input while the request runs prevents a second submit. Both
        // presenter callbacks unlock them again.
        updateSureStatus(false);
        input.clearFocus();
        input.setClickable(false);
        // The same 2 is passed again to storeUser when the update succeeds.
        mPresenter.update(UserConstant.getSessionId(), name, 2);
    }

    @Override
    public void showErrorTip(String error) {
        // A failed request restores the editable state, so the user can retry with the same text.
        updateSureStatus(true);
        SoftNormalUtils.hideKeyboard(this, input);
        input.requestFocus();
        input.setClickable(true);
        ToastUtil.showShort(error);
    }

    @Override
    public void update(BaseRespose<User> respose, String name) {
        // The controls are unlocked before the code is checked, so they are usable again whether
        // or not the server accepted the name.
        updateSureStatus(true);
        SoftNormalUtils.hideKeyboard(this, input);
        input.requestFocus();
        input.setClickable(true);
        if (CommBaseRespose.checkCode(respose)) {
            mPresenter.storeUser(name, 2);
            // mRxManager is checked for null because the base class owns it. The broadcast carries
            // the user info as it stands after storeUser.
            if (mRxManager!= null){
                mRxManager.post("USER_CHANGE", UserConstant.getUserInfo());
            }
            Intent intent = new Intent();
            // The nickname is read back from UserConstant after storeUser, not taken from the name
            // parameter.
            intent.putExtra("INTENT_USER_NAME", UserConstant.getNickname());
            setResult(23, intent);
            onFinish();
            JTToast.showShort("昵称修改成功");
        } else {
            // A response that fails checkCode is handed to CommBaseRespose.resp, and the screen
            // stays open.
            CommBaseRespose.resp(this, respose);
        }

    }

    @Override
    public void onBackPressed() {
        // Back goes through onFinish() so the keyboard is hidden before the activity finishes.
        onFinish();
    }

    @Override
    public void onFinish() {
        SoftNormalUtils.hideKeyboard(this, input);
        super.onFinish();
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // Places the toolbar under the transparent status bar with dark icons. keyboardEnable
        // keeps the input visible while the keyboard is open.
        mImmersionBar.titleBar(this.toolbar)
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(true)
                .keyboardEnable(true)
                .init();
    }

    /**
     * 释放内存
     */
    @Override
    protected void onDestroy() {
        // The null check allows for input already being unbound. The editor-action listener and
        // the reference are dropped before base cleanup runs.
        if (input != null) {
            input.clearFocus();
            input.setOnEditorActionListener(null);
            input = null;
        }
        super.onDestroy();
    }

}
