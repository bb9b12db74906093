/*
 * Shows a withdrawal dialog in which the user enters a whole-number amount to take from the point
 * balance kept in UserConstant. A text watcher re-parses the input on each edit, rewrites it in
 * plain integer form, and disables the submit button with a message when the amount exceeds the
 * balance. Submitting, by button or the keyboard's Done key, validates again, locks the button and
 * calls the presenter. The presenter's answer, withdraw or showErrorTip, unlocks the button; a
 * successful answer stores the new balance, notifies an IWithDrawCallback, logs an analytics event
 * and closes the dialog. The close icon, a tap on root, the back key and the keyboard hiding all
 * close the dialog through onDismiss, which hides the keyboard first.
 */
package com.jalvadex.app.mrjx.widget.jtdialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.OnKeyboardListener;
import com.umeng.analytics.MobclickAgent;
import com.jalvadex.anychat.view.RoundTextView;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.app.UserConstant;
import com.jalvadex.app.mrjx.app.WithDrawConstant;
import com.jalvadex.app.mrjx.bean.base.CommBaseRespose;
import com.jalvadex.app.mrjx.bean.vo.WithDraw;
import com.jalvadex.app.mrjx.callback.dialog.IWithDrawCallback;
import com.jalvadex.app.mrjx.ui.withdraw.contract.AWDrawContact;
import com.jalvadex.app.mrjx.ui.withdraw.module.AWDrawModel;
import com.jalvadex.app.mrjx.ui.withdraw.presenter.AWDrawPresenter;
import com.jalvadex.app.mrjx.util.PriceFormatUtils;
import com.jalvadex.app.mrjx.util.soft.SoftNormalUtils;
import com.jalvadex.app.mrjx.util.view.ViewUtils;
import com.jalvadex.app.mrjx.widget.base.BaseDialogFragment;
import com.jalvadex.commonutils.ToastUtil;
import com.jalvadex.commonutils.UIUtils;

import java.lang.reflect.Field;

/**
 * 提现
 *
 */
public class WithDrawFragment extends BaseDialogFragment<AWDrawPresenter, AWDrawModel> implements AWDrawContact.View, DialogInterface.OnKeyListener {

    @BindView(R.id.root) View root;
    @BindView(R.id.et_input) EditText et_input;
    @BindView(R.id.toolbar) Toolbar toolbar;
    /**
     * Its clickable flag is the dialog's submit state: false while a request is in flight or while
     * the typed amount exceeds the balance.
     */
    @BindView(R.id.rv_withdraw) RoundTextView rv_withdraw;
    @BindView(R.id.tv_withdraw_num) TextView tv_withdraw_num;
    @BindView(R.id.tv_all) TextView tv_all;
    @BindView(R.id.tv_input_hint) TextView tv_input_hint;
    @BindView(R.id.iv_close) ImageView iv_close;
    /**
     * Given a click listener in initListener, but processClick has no case for its id, so a tap on
     * it does nothing here.
     */
    @BindView(R.id.v_layout) View v_layout;


    @Override
    public void initPresenter() {
        // sureWithDraw later calls mPresenter.withdraw, which relies on this view and model being
        // set on the presenter.
        mPresenter.setVM(this, mModel, this);
    }

    @Override
    protected void initView() {
        initHint();
        // The keyboard opens with the dialog; once it hides again, the ImmersionBar listener
        // closes the dialog.
        SoftNormalUtils.showKeyboard(et_input);
    }

    @Override
    protected void processClick(int viewId) {
        switch (viewId) {
            case R.id.iv_close: {
                onDismiss();
                break;
            }
            case R.id.root: {
                onDismiss();
                break;
            }
            case R.id.rv_withdraw: {
                sureWithDraw();
                break;
            }
            case R.id.tv_all: {
                // Fills in the whole balance, truncated toward zero: a balance of 12.75 is written
                // as "12", with the cursor placed after it; a balance of zero or less shows the
                // invalid-amount toast instead.
                double can = UserConstant.getPoint();
                if (can <= 0) {
                    ToastUtil.showShort("请输入正确的提现金额");
                    return;
                }
                int canReal = new Double(can).intValue();
                String canStr = String.valueOf(canReal);
                et_input.setText(canStr);
                et_input.setSelection(canStr.length());
                break;
            }
        }
    }

    private void initHint() {
        tv_withdraw_num.setText("(可提现" + UserConstant.getPoint() + "元)");
        if (tv_input_hint != null && WithDrawConstant.WITHDRAW_MIN_AMOUNT > 0) {
            // A whole minimum is printed through Float.intValue so it shows without a fractional
            // part, e.g. 50.0 becomes "50".
            boolean isInt = PriceFormatUtils.isInt(WithDrawConstant.WITHDRAW_MIN_AMOUNT);
            String amountStr = String.valueOf(WithDrawConstant.WITHDRAW_MIN_AMOUNT);
            if (isInt) {
                amountStr = String.valueOf(Float.valueOf(WithDrawConstant.WITHDRAW_MIN_AMOUNT).intValue());
            }
            tv_input_hint.setText("提取金额" + amountStr + "元以上");
        }
    }

    private void initWSHint() {
        SpannableString span = new SpannableString("输入提现金额");//定义hint的值
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan((int) UIUtils.sp2px(32));//设置字体大小
        span.setSpan(ass, 0, span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        et_input.setHint(new SpannedString(span));
    }

    protected void setListener() {
        // Number class with no extra flags, so the keyboard offers digits only, with no sign or
        // decimal point.
        et_input.setInputType(InputType.TYPE_CLASS_NUMBER);
        et_input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // The keyboard's Done key submits only while the button is clickable, so a
                // request in flight is not sent again. sureWithDraw() repeats every check.
                if (i == EditorInfo.IME_ACTION_DONE && rv_withdraw.isClickable()) {
                    sureWithDraw();
                    return true;
                }
                return false;
            }
        });
        et_input.addTextChangedListener(new TextWatcher() {
            private String mBeforeText;
            boolean mIsChanged = false;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (null != s && s.length() > 0) {
                    mBeforeText = new String(s.toString());
                } else {
                    mBeforeText = null;
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // For an empty field the parse below also fails, and both paths re-enable the
                // button with its default label.
                if (s == null || "".equals(s)) {
                    withdrawStatus(true, null);
                    return;
                }
                // An edit is marked as a change only when the field was non-empty before, so the
                // first digit typed into an empty field is never rewritten.
                if (mBeforeText != null) {
                    if (s != null && !TextUtils.equals(mBeforeText, s.toString())) {
                        mIsChanged = true;
                        mBeforeText = null;
                    }
                }
                int num;
                try {
                    // Fails on empty text or on values above Integer.MAX_VALUE; either way the
                    // button is re-enabled with no message.
                    num = Integer.parseInt(s.toString());
                } catch (Exception e) {
                    withdrawStatus(true, null);
                    return;
                }
                if (et_input != null && mIsChanged) {
                    // Cleared before setText because setText re-enters this watcher. Typing "00"
                    // is rewritten to "0"; the nested pass sees "00" to "0", rewrites "0" once
                    // more, and that pass finds the text unchanged and stops.
                    mIsChanged = false;
                    try {
                        if (s != null && !TextUtils.isEmpty(s)) {
                            String intString = String.valueOf(num);
                            et_input.setText(intString);
                            et_input.setSelection(intString.length());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    mIsChanged = false;
                }
                // An amount equal to the balance is allowed: with a balance of 50, "50" keeps the
                // button enabled and "51" disables it with the over-balance message.
                if (UserConstant.getPoint() < num) {
                    withdrawStatus(false, "提取金额超过余额");
                } else {
                    withdrawStatus(true, null);
                }
            }
        });
    }

    /**
     * Changes clickable, background and checked state only when status actually flips, but sets
     * the label on every call: msg when non-empty, otherwise the default confirm text.
     */
    private void withdrawStatus(boolean status, String msg) {
        if (rv_withdraw == null) {
            return;
        }
        if (status && !rv_withdraw.isClickable()) {
            rv_withdraw.setClickable(true);
            rv_withdraw.getDelegate().setBackgroundColor(UIUtils.getColor(R.color.normal));//设置默认背景色
            rv_withdraw.setChecked(status);
        } else if (!status && rv_withdraw.isClickable()) {
            rv_withdraw.setClickable(false);
            rv_withdraw.getDelegate().setBackgroundColor(Color.parseColor("#FFBDBDBD"));//设置不可点击背景色
            rv_withdraw.setChecked(status);
        }
        if (!TextUtils.isEmpty(msg)) {
            rv_withdraw.setText(msg);
        } else {
            rv_withdraw.setText("确认提现");
        }
    }


    private void sureWithDraw() {
        String result = et_input.getText().toString();
        // Repeats the watcher's checks because the button can still be enabled while the text is
        // unparsable or empty.
        et_input.setCursorVisible(false);
        if (TextUtils.isEmpty(result)) {
            ToastUtil.showShort("请输入正确的提现金额");
            return;
        }
        int resultInt;
        try {
            resultInt = Integer.parseInt(result);
        } catch (NumberFormatException e) {
            ToastUtil.showShort("请输入正确的提现金额");
            return;
        }
        // The int is widened to double because the presenter takes the amount as a double.
        double amount = resultInt;
        if (amount <= 0) {
            ToastUtil.showShort("请输入正确的提现金额");
            return;
        }
        if (UserConstant.getPoint() < amount) {
            ToastUtil.showShort("提取金额超过余额");
            return;
        }
        // Locks the button before sending; taps and the Done key, which checks isClickable, stay
        // blocked until withdraw or showErrorTip unlocks it.
        withdrawStatus(false, null);
        rv_withdraw.setClickable(false);
        mPresenter.withdraw(UserConstant.getSessionIdNull(), amount);
    }

    @Override
    public void showErrorTip(String msgCode) {
        // A failed request only unlocks the button; msgCode is not shown here.
        withdrawStatus(true, null);
        rv_withdraw.setClickable(true);
    }

    @Override
    public void withdraw(double withDrawNum, CommBaseRespose<WithDraw> baseRespose) {
        // Unlocks first so the button is usable again on every return path below.
        withdrawStatus(true, null);
        rv_withdraw.setClickable(true);
        if (baseRespose != null) {
            // The context must be an Activity, or the cast throws ClassCastException; when success
            // returns false, the dialog stays open.
            if (!baseRespose.success((Activity) getContext())) {
                return;
            }
            // With no data the dialog stays open and the typed amount is kept.
            if (baseRespose.data != null) {
                et_input.getText().clear();
                // The server's balance replaces the local one, so the next dialog's hint and
                // checks use it.
                UserConstant.setPoint(baseRespose.data.getPoint());
                if (mIClickCallback != null && mIClickCallback instanceof IWithDrawCallback) {
                    ((IWithDrawCallback) mIClickCallback).onSucess(withDrawNum, baseRespose.data.getPoint());
                }
                MobclickAgent.onEvent(UIUtils.getContext(), "WITH_DRAW_SUCCESS");
                onDismiss();
            }
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.d_withdraw;
    }

    @Override
    public boolean isCanceledOnTouchOutside() {
        return true;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Back is consumed and closes the dialog; every other key is left to default handling.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK: {
                onDismiss();
                return true;
            }
            default:
                break;
        }
        return false;
    }

    @Override
    protected void initListener() {
        root.setOnClickListener(this);
        rv_withdraw.setOnClickListener(this);
        v_layout.setOnClickListener(this);
        iv_close.setOnClickListener(this);
        tv_all.setOnClickListener(this);
        // Sets the number-only input type and attaches the Done-key and text-change listeners.
        setListener();
    }

    @Override
    public void onDismiss() {
        // Null check because the bound views are cleared when the view is unbound; the keyboard is
        // hidden before the superclass dismissal.
        if (et_input != null)
            SoftNormalUtils.hideKeyboard(getActivity(), et_input);
        super.onDismiss();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .titleBar(toolbar)
                .statusBarDarkFont(false)
                .navigationBarColor(R.color.alpha_20_black)
                .keyboardEnable(true)
                .setOnKeyboardListener(new OnKeyboardListener() {
                    @Override
                    public void onKeyboardChange(boolean isPopup, int keyboardHeight) {
                        if (!isPopup) {
                            // Dismiss with the keyboard unless the dialog is already dismissed
                            try {
                                // Reads the private field of androidx DialogFragment by
                                // reflection; if the lookup fails, the stack trace is printed and
                                // nothing is dismissed. The check keeps a keyboard hide that
                                // follows a dismissal from dismissing a second time.
                                Field field = DialogFragment.class.getDeclaredField("mDismissed");
                                field.setAccessible(true);
                                Boolean mDismissed = (Boolean) field.get(WithDrawFragment.this);
                                if (!mDismissed) {
                                    onDismiss();
                                }
                            } catch (NoSuchFieldException | IllegalAccessException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                })
                .init();
    }

    @Override
    public void onDestroyView() {
        // Applied to the same five views that initListener gave click listeners, before the
        // superclass teardown.
        ViewUtils.empty(root);
        ViewUtils.empty(rv_withdraw);
        ViewUtils.empty(v_layout);
        ViewUtils.empty(iv_close);
        ViewUtils.empty(tv_all);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int animStyle() {
        return R.style.push_dialog_anim;
    }
}
