/*
 * Presents a comment box that opens with the keyboard up, lays out the input as a top-aligned
 * multi-line field of up to five lines, and takes its hint from mGoods when that is a String.
 * Tapping send passes any non-empty text to mIClickCallback when it is an IEditTextChangeCallback,
 * clears the field and dismisses. Tapping the root also dismisses. Every close path goes through
 * onDismiss, which hides the keyboard before the base dismissal. A keyboard listener on
 * mImmersionBar closes the dialog when the keyboard goes away, so the dialog and the keyboard
 * close together.
 */
package com.jalvadex.app.mrjx.widget.action;

import android.text.InputType;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.callback.dialog.IEditTextChangeCallback;
import com.jalvadex.app.mrjx.util.soft.SoftNormalUtils;
import com.jalvadex.app.mrjx.widget.base.BaseDialogFragment;

import java.lang.reflect.Field;

public class PushCommentDialog extends BaseDialogFragment {

    @BindView(R.id.root)
    View root;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_push_comment)
    EditText et_push_comment;
    @BindView(R.id.v_send)
    View v_send;

    @Override
    protected int setLayoutId() {
        return R.layout.d_push_comment;
    }

    @Override
    protected void initView() {
        SoftNormalUtils.showKeyboard(et_push_comment);
        initEditTxt();
        // instanceof is already false for null, so a missing payload or one that is not a String
        // falls back to the default hint.
        if (mGoods != null && (mGoods instanceof String)) {
            et_push_comment.setHint((String) mGoods);
        } else {
            et_push_comment.setHint("说点什么吧…");
        }
    }

    private void initEditTxt() {
        // Skips the setup when the view is not bound, rather than failing on a null field.
        if (et_push_comment == null) return;
        try {
            et_push_comment.setMovementMethod(ScrollingMovementMethod.getInstance());
            et_push_comment.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE); //设置多行
            et_push_comment.setGravity(Gravity.TOP | Gravity.LEFT);
            et_push_comment.setSingleLine(false);  // 显示多行
            et_push_comment.setHorizontallyScrolling(false);
            // Puts the cursor after any text already in the field, so typing continues at the end.
            et_push_comment.setSelection(et_push_comment.length()); // 将光标移至文字末尾
            // Beyond five lines the field stops growing, and the text scrolls through the
            // ScrollingMovementMethod set above.
            et_push_comment.setMaxLines(5);  // 设置最大行数
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initListener() {
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDismiss();
            }
        });
        v_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = et_push_comment.getText().toString();
                // Empty input skips both the callback and the clear, but the dialog still closes
                // below.
                if (!TextUtils.isEmpty(content)) {
                    if (mIClickCallback != null && (mIClickCallback instanceof IEditTextChangeCallback)) {
                        ((IEditTextChangeCallback) mIClickCallback).txt(content);
                    }
                    // The field is cleared only after content was read, so the string handed to
                    // the callback is unaffected.
                    et_push_comment.getText().clear();
                }
                onDismiss();
            }
        });
    }

    @Override
    protected void processClick(int viewId) {

    }

    @Override
    public void onDismiss() {
        if(et_push_comment != null){
            // Hides the keyboard first, then lets the base dismissal run; the null check covers
            // calls after unbinding.
            SoftNormalUtils.hideKeyboard(getActivity(), et_push_comment);
        }
        super.onDismiss();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        if (null != mImmersionBar) {
            mImmersionBar.statusBarView(toolbar)
                    .statusBarDarkFont(false)
                    .keyboardEnable(true)
                    .setOnKeyboardListener((isPopup, keyboardHeight) -> {
                        if(isPopup == false){
                            // Keyboard closed: dismiss unless the dialog is already being dismissed
                            try {
                                // Reads DialogFragment's private mDismissed flag by reflection.
                                // When it is true, a dismissal is already under way and onDismiss
                                // is not repeated. If the field cannot be found or read, the
                                // exception is printed and the dialog stays open.
                                Field mDismissField = DialogFragment.class.getDeclaredField("mDismissed");
                                mDismissField.setAccessible(true);
                                if (!((boolean) mDismissField.get(PushCommentDialog.this))) {
                                    onDismiss();
                                }
                            } catch (NoSuchFieldException e) {
                                e.printStackTrace();
                            } catch (IllegalAccessException e) {
                                e.printStackTrace();
                            }
                        }
                    })
                    .init();
        }
    }

    @Override
    public void onDestroyView() {
        if(et_push_comment != null){
            // Clears the draft as the view is torn down, so no text carries into a later view of
            // this fragment.
            et_push_comment.getText().clear();
        }
        super.onDestroyView();
    }

    @Override
    protected int animStyle() {
        return R.style.push_dialog_anim;
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected boolean isCanceledOnTouchOutside() {
        // Outside touches do not cancel this dialog; closing goes through the root click or send,
        // both of which hide the keyboard.
        return false;
    }
}
