/*
 * A topic search bar made of an EditText with a hint overlay, a clear icon and a search button.
 * Each text change trims the input, swaps the hint and the clear icon, and reports the keyword to
 * the host through the "searchKeywords" invoke, so results follow the typing live. The search
 * button and the keyboard's search or send action only close the soft keyboard. The clear icon
 * empties the field and also sends null to the same invoke. Public methods let the host fill,
 * read, focus, lock or clear the field and show the keyboard.
 */
package com.jalvadex.app.mrjx.view.choosetopic;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.util.invoke.InvokeImpl;
import com.jalvadex.app.mrjx.util.soft.SoftNormalUtils;
import com.jalvadex.app.mrjx.util.view.ViewUtils;

public class ChooseTopicSearchView extends FrameLayout implements View.OnClickListener {

    private View v_ed_hint;
    private ImageView iv_clear;
    private EditText et_search;
    private View v_search;

    public ChooseTopicSearchView(@NonNull Context context) {
        this(context, null);
    }

    public ChooseTopicSearchView(@NonNull Context context,
                                 @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChooseTopicSearchView(@NonNull Context context,
                                 @Nullable AttributeSet attrs,
                                 int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.v_choose_topic_search, this, true);
        v_ed_hint    = findViewById(R.id.v_ed_hint);
        iv_clear     = findViewById(R.id.iv_clear);
        et_search    = findViewById(R.id.et_search);
        v_search     = findViewById(R.id.v_search);

        /****************************************************************************
         *
         *        事件监听
         *
         ****************************************************************************/
        iv_clear.setOnClickListener(this);
        v_search.setOnClickListener(this);

        initEdit();
    }
    /****************************************************************************
     *
     *        设置焦点
     *
     ****************************************************************************/
    public void setEditFocus(Boolean isFocus){
        if(et_search==null) return ;
        // A null Boolean counts as false, so passing null clears the focus.
        isFocus=(isFocus==null) ? false : isFocus;
        if(isFocus){
            et_search.requestFocus();
        }else{
            et_search.clearFocus();
        }
    }
    /**  设置键盘的点击回调 和 输入监听 */
    private void initEdit(){
        if(et_search==null) return ;
        /****************************************************************************
         *
         *        回车键监听
         *
         ****************************************************************************/
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only search and send are consumed; returning false for any other action, such as
                // next or done, leaves it to the editor's default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH||actionId==EditorInfo.IME_ACTION_SEND) {
                    startSearch();
                    return true;
                }
                return false;
            }
        });

        /****************************************************************************
         *
         *        输入框变换监听
         *
         ****************************************************************************/
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String keyWord=null;
                if(s!=null){
                    // The text is trimmed, so input of only spaces counts as empty: the clear icon
                    // is hidden and the hint is shown.
                    keyWord=s.toString().trim();
                }
                if (TextUtils.isEmpty(keyWord)) {
                    ViewUtils.visibleStatus(iv_clear,View.GONE);
                    ViewUtils.visibleStatus(v_ed_hint,View.VISIBLE);
                } else  if (!TextUtils.isEmpty(keyWord)) {
                    ViewUtils.visibleStatus(v_ed_hint,View.GONE);
                    ViewUtils.visibleStatus(iv_clear,View.VISIBLE);
                }
                // This runs on every edit, including setText and clear() from code, so setEditText
                // and clearEdit also send a "searchKeywords" call; the keyword may be null or
                // empty.
                InvokeImpl.invokeAct(getContext(),"searchKeywords",keyWord);
            }
        });
    }



    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            /****************************************************************************
             *
             *        键盘搜索按钮
             *
             ****************************************************************************/
            case R.id.v_search:
                startSearch();
                break;
            /****************************************************************************
             *
             *        清空当前输入
             *
             ****************************************************************************/
            case R.id.iv_clear:
                if(et_search!=null){
                    // Clearing the text already fires afterTextChanged, which reports an empty
                    // keyword; the invoke below then sends a second report, this time with null.
                    et_search.getText().clear();
                }
                ViewUtils.visibleStatus(iv_clear,View.GONE);
                InvokeImpl.invokeAct(getContext(),"searchKeywords",(String) null);
                break;
        }

    }
    /****************************************************************************
     *
     *        开始搜索
     *
     ****************************************************************************/
    private void startSearch(){
        // No query is sent here; the text watcher has already reported the current keyword, so
        // searching just hides the keyboard.
        closeSoft();
    }


    /****************************************************************************
     *
     *        清空edittext
     *
     ****************************************************************************/
    public void clearEdit(){
        if(et_search!=null){
            et_search.getText().clear();
        }
    }
    /****************************************************************************
     *
     *        软键盘的设置
     *
     ****************************************************************************/
    public void showSoft(){
        if(et_search!=null) {
            SoftNormalUtils.showKeyboard(et_search);
        }
    }
    public void closeSoft(){
        if(et_search!=null) {
            // The cast needs the view's context to be an Activity; with any other context it
            // throws ClassCastException.
            SoftNormalUtils.hideKeyboard((Activity) getContext(),et_search);
        }
    }

    /****************************************************************************
     *
     *        关键词的设置
     *
     ****************************************************************************/
    public void setEditText(String text){
        if(et_search!=null) {
            et_search.setText(text);
            // For empty text the icons are left to the text watcher, which setText has just
            // triggered; the cursor is moved to the end only for non-empty text.
            if(!TextUtils.isEmpty(text)){
                et_search.setSelection(text.length());
                ViewUtils.visibleStatus(iv_clear,View.VISIBLE);
            }
        }
    }

    public String getEdText(){
        // Returns the trimmed text, or null only when the EditText was not found in the layout.
        String value=null;
        if(et_search!=null) {
             value= et_search.getText().toString().trim();
        }
        return value;
    }
    /*****************************************************************************
     *
     *        是否可以输入
     *
     *****************************************************************************/
    public void focusable(boolean focusable){
        if(et_search!=null) {
            // Passing false stops the field from taking focus.
            et_search.setFocusable(focusable);
        }
    }


    public void onDestory(){

    }


}
