/*
 * Shows a full-width dialog pinned to the bottom of the screen with a title, one text field and a
 * confirm button, inflated from the dialog_edit layout. The constructor first inflates and finds
 * the views in initView, then sizes the window and wires listeners in initData and initListener,
 * because those listeners attach to views that initView assigns. Confirm hands the trimmed text to
 * the registered OnEditTextClickListener and leaves the dialog open. Tapping the top view or
 * pressing back dismisses it. onDestory drops the held references and then dismisses.
 */
package com.jalvadex.app.mrjx.ui.setting.wedgit;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.commonglobal.GlobalThreadQueue;
import com.jalvadex.commonutils.ToastUtil;
import com.jalvadex.commonutils.UIUtils;

public class EditTextDialog extends Dialog implements View.OnClickListener {

    /**
     * Looked up from the activity on the first hideSoftKeyBoard call, then reused until onDestory
     * clears it.
     */
    protected InputMethodManager inputMethodManager;
    /**
     * Host activity, used to inflate the layout and to reach the focused view and the input method
     * service; onDestory sets it to null.
     */
    private Activity mActivity;
    private TextView tvTitle;
    private EditText etContent;
    private View viewTop;
    private TextView tvConfirm;
    private OnEditTextClickListener onEditTextClickListener;
    /**
     * title, content and contentHint hold the constructor arguments and are read once by initView;
     * the later setters write to the views and leave these fields unchanged.
     */
    private String title;
    private String content;
    private String contentHint;
    /**
     * Field height in pixels, computed from 50 dp in initView and applied to the text field's
     * layout params.
     */
    private int height;

    /**
     * Uses R.style.dialog as the theme; the same style is reused as the window animation in
     * initData.
     */
    public EditTextDialog(Activity activity, String title, String contents, String contentHint) {
        this(activity, R.style.dialog, title, contents, contentHint);
    }

    /**
     * initView must run before initData, because initListener registers click handlers on
     * tvConfirm and viewTop, which initView assigns.
     */
    public EditTextDialog(Activity activity, int themeResId, String title, String contents, String contentHint) {
        super(activity, themeResId);
        this.mActivity = activity;
        this.title = title;
        this.content = contents;
        this.contentHint = contentHint;
        initView();
        initData();
    }

    /**
     * Configures the window, the show and key listeners and outside-touch cancelling, then
     * registers the click handlers through initListener.
     */
    private void initData() {
        Window mWindow = getWindow();

        if (mWindow != null) {
            WindowManager.LayoutParams lp = mWindow.getAttributes();
            // Anchors the window to the bottom edge at the full screen width, with its height
            // following the content.
            lp.gravity = Gravity.BOTTOM;
            lp.windowAnimations = R.style.dialog;
            lp.width = UIUtils.getScreenWidth();
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            mWindow.setAttributes(lp);
        }

        // Each time the dialog appears, the window is set to resize for the soft keyboard, and the
        // keyboard state is requested as hidden.
        this.setOnShowListener(new OnShowListener() {

            @Override
            public void onShow(DialogInterface dialog) {

                Log.e("setting","onShow 打开软键盘");

                if (getWindow() != null)
                    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            }
        });

        setCanceledOnTouchOutside(true);

        // A dialog's key listener is consulted before its onKeyDown. Returning true for back ends
        // dispatch there, so this listener is what dismisses the dialog on back, and the onKeyDown
        // override below does not receive that key.
        this.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (KeyEvent.KEYCODE_BACK == keyCode) {
                    Log.e("setting","KEYCODE_BACK 返回键后 软键盘关闭");
                    dialog.dismiss();
                    return true;
                }
                return false;
            }
        });

        initListener();

    }


    /**
     * The confirm button is always enabled with white text, so empty input is rejected in onClick
     * rather than by disabling the button.
     */
    private void initListener() {
        tvConfirm.setOnClickListener(this);
        viewTop.setOnClickListener(this);
        tvConfirm.setEnabled(true);
        tvConfirm.setTextColor(Color.parseColor("#FFFFFF"));
    }

    private void initView() {
        // With a null parent the root's own XML layout params are dropped, so the window
        // attributes set in initData decide the dialog's size.
        View view = LayoutInflater.from(mActivity).inflate(R.layout.dialog_edit, null);
        tvTitle = (TextView) view.findViewById(R.id.tv_title);
        // Concatenating with "" turns a null title into the text "null" instead of throwing.
        tvTitle.setText("" + title);

        etContent = (EditText) view.findViewById(R.id.et_content);
        etContent.setHint(contentHint);
        // Null and empty content both produce an empty field.
        if (TextUtils.isEmpty(content)) {
            etContent.setText("");
        } else {
            etContent.setText(content + "");
        }

        // The field takes focus and the cursor goes after any existing text; for example, content
        // "abc" puts the cursor at index 3.
        etContent.requestFocus();
        etContent.setSelection(etContent.getText().length());

        viewTop = (View) view.findViewById(R.id.top);

        // The cast requires the text field's parent in dialog_edit to be a LinearLayout; any other
        // parent type throws ClassCastException here.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) etContent.getLayoutParams();

        // Adding 0.5 before the int cast rounds to the nearest pixel. For example, a value of
        // 137.5 becomes 138.0 and is stored as 138.
        height = (int) (UIUtils.dip2Px(50) + 0.5);

        etContent.setGravity(Gravity.CENTER_VERTICAL);

        params.height = height;

        etContent.setLayoutParams(params);
        tvConfirm = (TextView) view.findViewById(R.id.tv_confirm);

        setContentView(view);
    }

    /**
     * Logs and posts a main-thread task that only logs, then dismisses. The activity null check
     * gates only the posted task; super.dismiss always runs.
     */
    @Override
    public void dismiss() {
        Log.e("setting","dismiss  软键盘关闭");
        if (mActivity != null)
            GlobalThreadQueue.shareInstance().postToMain(new Runnable() {
                @Override
                public void run() {

                    Log.e("setting","关闭软键盘");
                }
            });
        super.dismiss();

    }

    /**
     * Replaces any earlier listener. onClick calls it without a null check, so one must be set
     * before confirm can be tapped with text in the field.
     */
    public void setOnEditTextClickListener(OnEditTextClickListener onEditTextClickListener) {
        this.onEditTextClickListener = onEditTextClickListener;
    }

    /**
     * A null title is shown as "null". After onDestory clears tvTitle, this call does nothing.
     */
    public void setTitle(String title) {
        if (tvTitle != null)
            tvTitle.setText("" + title);
    }

    /**
     * Returns what the title view currently shows, or "" once onDestory has cleared tvTitle.
     */
    public String getTitle() {
        return tvTitle != null ? tvTitle.getText().toString() : "";
    }

    /**
     * A null argument becomes the text "null", which is why EditTextManager passes "" instead of
     * null.
     */
    public void setContent(String content) {
        if (etContent != null) {
            etContent.setText(content + "");
        }
    }

    public void setContentHint(String contentHint) {
        if (etContent != null) {
            etContent.setHint(contentHint + "");
        }
    }

    /**
     * Clears the field's focus, then asks the input method service to hide the keyboard for
     * whichever activity view currently holds focus. If the activity has no focused view, nothing
     * is hidden.
     */
    public void hideSoftKeyBoard() {

        Log.e("setting","hideSoftKeyBoard   关闭软键盘");

        if (etContent != null) {
            etContent.clearFocus();
        }


        View view = mActivity.getCurrentFocus();
        if (inputMethodManager == null) {
            inputMethodManager = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        }

        Log.e("setting","hideSoftKeyBoard   windownToken: " + (view != null ? view.getWindowToken() :"null_Token"));

        if (view != null && inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Routes clicks from the two views registered in initListener; clicks from any other view id
     * are ignored.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.top:
                dismiss();
                break;
            case R.id.tv_confirm:
                // The text is trimmed, so input of only spaces counts as empty and shows a toast
                // instead of reaching the listener. In both cases the dialog stays open, and the
                // listener always receives isConfirm as true.
                String text = etContent.getText().toString().trim();
                if (TextUtils.isEmpty(text)) {
                    ToastUtil.showShort("内容不能为空");
                } else {
                    onEditTextClickListener.onClickConfirmButton(text, true);
                }
                break;
        }
    }

    /**
     * Clears references and then dismisses. The listener is already null by the time dismiss runs,
     * and etContent is kept, so setContent and setContentHint still reach the field afterwards.
     */
    public void onDestory() {

        Log.e("setting","onDestory :");

        mActivity = null;
        tvConfirm = null;
        tvTitle = null;
        viewTop = null;
        title = null;
        content = null;
        onEditTextClickListener = null;
        dismiss();
        inputMethodManager = null;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * Back presses that reach this method are tracked and close the dialog. Any other key returns
     * false without calling the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Log.e("setting","onKeyDown   KEYCODE_BACK:  关闭软键盘");
            event.startTracking();
            dismiss();
            return true;
        }

        return false;
    }

    /**
     * Confirm callback. In this class it is only called with non-empty trimmed text, and isConfirm
     * is always true.
     */
    public static interface OnEditTextClickListener {
        public void onClickConfirmButton(String content, boolean isConfirm);
    }

}
