/*
 * Lets the user send free-text feedback through FeedbackPresenter together with the session id. A
 * submission starts from the confirm button or the keyboard's done action. feedback() rejects
 * empty text, then greys out and disables the button before calling the presenter. The answer
 * arrives in feedback(BaseRespose) or showErrorTip, and both re-enable the button; on success the
 * text is cleared and the screen stays open.
 */
package com.jalvadex.app.mrjx.ui.setting.act;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.jalvadex.anychat.view.RoundTextView;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.app.UserConstant;
import com.jalvadex.app.mrjx.qm.util.QMUIKeyboardHelper;
import com.jalvadex.app.mrjx.ui.setting.contract.FeedbackContact;
import com.jalvadex.app.mrjx.ui.setting.module.FeedbackModel;
import com.jalvadex.app.mrjx.ui.setting.presenter.FeedbackPresenter;
import com.jalvadex.app.mrjx.util.font.FontManager;
import com.jalvadex.app.mrjx.util.soft.SoftNormalUtils;
import com.jalvadex.app.mrjx.util.view.ViewUtils;
import com.jalvadex.base.BaseActivity;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.commonutils.ToastUtil;
import com.jalvadex.commonutils.UIUtils;

public class FeedbackActivity extends BaseActivity<FeedbackPresenter, FeedbackModel> implements FeedbackContact.View {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.et_feedinfo)
    EditText et_feedinfo;
    @BindView(R.id.tv_sure)
    RoundTextView tv_sure;

    /**
     * Uses a plain startActivity, so no result goes back to the caller.
     */
    public static void startAction(Context context) {
        Intent intent = new Intent(context, FeedbackActivity.class);
        context.startActivity(intent);
    }

//============================================================softinit============================================================

    @Override
    public void initView(Bundle savedInstanceState) {
        initUI();
        initListener();
    }

    @Override
    public void onIntent(Bundle intent) {

    }

    private void initUI() {
        FontManager.mediumFont(tv_sure);
        tv_title.setText("意见反馈");
    }

    private void initListener() {
        SoftNormalUtils.showKeyboard(et_feedinfo);
        iv_back.setOnClickListener(this);
        tv_sure.setOnClickListener(this);
        // Puts the cursor after any text already in the field.
        et_feedinfo.setSelection(et_feedinfo.getText().length());
        et_feedinfo.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Checking the button blocks a second submit while a request is pending, since
                // sureStatus(false) disables it; returning true consumes every editor action, not
                // only done.
                if (actionId == EditorInfo.IME_ACTION_DONE && tv_sure.isEnabled() && tv_sure.isClickable()) {
                    feedback();
                }
                return true;
            }
        });
    }


//============================================================接口事件============================================================


    @Override
    public void showErrorTip(String msg) {
        // A failed request only restores the button, and the typed text is kept so it can be sent
        // again.
        sureStatus(true);
    }

    @Override
    public void processClick(int id) {
        switch (id) {
            case R.id.iv_back:
                onBack();
                break;
            case R.id.tv_sure:
                feedback();
                break;
        }
    }

    /**
     * 提交数据
     */
    private void feedback() {
        String info = et_feedinfo.getText().toString();
        if (TextUtils.isEmpty(info)){
            ToastUtil.showShort("反馈内容不能为空");
            return;
        }
        sureStatus(false);
        mPresenter.feedback(UserConstant.getSessionId(), info);
    }

    /**
     * 提交成功状态
     */
    @Override
    public void feedback(BaseRespose<String> respose) {
        sureStatus(true);
        if (respose != null) {
            // Code "0" means success; otherwise the server message is shown with a prefix only
            // when it is non-empty, and a null response changes nothing beyond the button.
            if (TextUtils.equals("0", respose.code)) {
                et_feedinfo.getText().clear();
                ToastUtil.showShort("反馈成功");
            } else {
                if (!TextUtils.isEmpty(respose.errmsg)) {
                    ToastUtil.showShort("反馈失败: " + respose.errmsg);
                }
            }
        }
    }

    /**
     * @param status true 点击，false 非点击
     */
    private void sureStatus(boolean status) {
        // Changes clickability and background colour together, so the disabled state can be seen.
        if (status) {
            ViewUtils.click(tv_sure);
            tv_sure.getDelegate().setBackgroundColor(UIUtils.getColor(R.color.normal));
        } else {
            ViewUtils.disClick(tv_sure);
            tv_sure.getDelegate().setBackgroundColor(UIUtils.getColor(R.color.mid_50_gray));
        }
    }

//============================================================中间处理============================================================


    @Override
    public void onBackPressed() {
        //点击返回事件处理
        onBack();
    }

    private void onBack() {
        // Hides the keyboard first so it does not stay up after the screen closes.
        QMUIKeyboardHelper.hideKeyboard(et_feedinfo);
        finish();
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(toolbar).statusBarColor(R.color.transparent)
                .statusBarDarkFont(true).keyboardEnable(true).init();
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_feedback;
    }

    @Override
    protected void onDestroy() {
        // Clears focus and the editor listener, then drops the field, before the base teardown;
        // the null check skips this when the view was never bound.
        if (et_feedinfo != null) {
            et_feedinfo.clearFocus();
            et_feedinfo.setOnEditorActionListener(null);
            et_feedinfo = null;
        }
        super.onDestroy();
    }
}
