/*
 * Builds the search bar header from a layout with a back button, hint, clear button, text field
 * and search button, and reports each user action to the hosting activity by method name through
 * InvokeImpl.invokeAct. Each text change updates the hint and clear-button visibility and sends
 * the trimmed keyword to the host as "searchKeywords". When the field is empty, it also asks the
 * host to "showUI" with NORMAL. The keyboard's search or send action, or a tap on the search
 * button, hides the keyboard and, if the trimmed text is non-empty, wraps it in a SearchItem for
 * the host's "startResult". Public methods let the host set or read the text, focus and keyboard
 * state.
 */
package com.jalvadex.app.mrjx.view.search;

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

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.bean.enums.SearchPageEnum;
import com.jalvadex.app.mrjx.bean.svo.SearchItem;
import com.jalvadex.app.mrjx.ui.search.manager.SearchConvert;
import com.jalvadex.app.mrjx.util.invoke.InvokeImpl;
import com.jalvadex.app.mrjx.util.soft.SoftNormalUtils;
import com.jalvadex.app.mrjx.util.view.ViewUtils;

/**
 *
 * @property Boolean? setEditFocus(Boolean) 编辑框聚焦
 *
 * 输入框动作
 * @function initEdit()
 *
 * 关闭软件盘
 * @function closeSoft()
 *
 * 显示软件盘
 * @function showSoft()
 *
 * 启动搜索
 * @function startSearch()
 *
 *
 * */
public class SearchHeadView extends FrameLayout implements View.OnClickListener {

    private ImageView iv_back;
    private View v_ed_hint;
    private ImageView iv_clear;
    private EditText et_search;
    private View v_search;

    public SearchHeadView(Context context) {
        this(context, null);
    }

    public SearchHeadView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchHeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // init runs in every constructor path, so the child fields are looked up before any public
        // method can use them.
        init(context);
    }

    private void init(Context context) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Attaching to this view puts the layout's children inside it, which is why findViewById
        // on this finds them right after.
        layoutInflater.inflate(R.layout.v_search_head, this, true);
        iv_back = findViewById(R.id.iv_back);
        v_ed_hint = findViewById(R.id.v_ed_hint);
        iv_clear = findViewById(R.id.iv_clear);
        et_search = findViewById(R.id.et_search);
        v_search = findViewById(R.id.v_search);
        iv_back.setOnClickListener(this);
        iv_clear.setOnClickListener(this);
        v_search.setOnClickListener(this);
        // initEdit must come after the lookups because it returns early when et_search is still
        // null.
        initEdit();
    }

    /**
     * 编辑框聚焦
     */
    public void setEditFocus(Boolean isFocus) {
        if (et_search == null) {
            return;
        }
        // A null argument is treated as false, so passing null clears focus rather than requesting
        // it.
        if (isFocus == null) {
            isFocus = false;
        }
        if (isFocus) {
            et_search.requestFocus();
        } else {
            et_search.clearFocus();
        }
    }

    /**
     * 输入框动作
     */
    private void initEdit() {
        if (null == et_search) {
            return;
        }
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Search and send both start a search and return true to consume the action; any
                // other action returns false so the editor keeps its default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_SEND) {
                    //搜索功能
                    startSearch();
                    return true;
                }
                return false;
            }
        });

        et_search.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                // keyWord stays null when no Editable is given. TextUtils.isEmpty treats null and
                // "" alike, so input of only spaces, such as "   ", trims to "" and takes the
                // empty branch.
                String keyWord = null;
                if (s != null) {
                    keyWord = s.toString().trim();
                }
                if (TextUtils.isEmpty(keyWord)) {
                    ViewUtils.visibleStatus(iv_clear, View.GONE);
                    ViewUtils.visibleStatus(v_ed_hint, View.VISIBLE);
                    InvokeImpl.invokeAct(getContext(), "showUI", SearchPageEnum.NORMAL);
                } else {
                    //搜索框有内容是关闭键
                    if (!TextUtils.isEmpty(keyWord)) {
                        ViewUtils.visibleStatus(v_ed_hint, View.GONE);
                        ViewUtils.visibleStatus(iv_clear, View.VISIBLE);
                    }
                }
                // This runs after either branch, so the host receives every change, including an
                // empty or null keyword right after the "showUI" NORMAL call.
                InvokeImpl.invokeAct(getContext(), "searchKeywords", keyWord);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                InvokeImpl.invokeAct(getContext(), "onBackPressed");
                break;
            case R.id.iv_clear:
                if (et_search != null) {
                    // Clearing non-empty text also fires afterTextChanged, which already hides the
                    // clear button and calls "showUI"; the two calls below repeat that result.
                    et_search.getText().clear();
                }
                ViewUtils.visibleStatus(iv_clear, View.GONE);
                InvokeImpl.invokeAct(getContext(), "showUI", SearchPageEnum.NORMAL);
                break;
            case R.id.v_search:
                startSearch();
                break;
            default:
                break;
        }
    }

    /***
     * 启动搜索
     */
    private void startSearch() {
        // The keyboard is closed even when the keyword is empty and no search starts.
        closeSoft();
        if (et_search != null) {
            String kw = et_search.getText().toString().trim();
            if (!TextUtils.isEmpty(kw)) {
                // Only the keyword is filled; the other four arguments are passed as null.
                SearchItem item = SearchConvert.convert(kw, null, null, null, null);
                startResult(item);
            }
        }
    }

    /***
     * 开始搜索
     */
    private void startResult(SearchItem item) {
        InvokeImpl.invokeAct(getContext(), "startResult", item);
    }

    /**
     * 清空搜索框
     */
    public void clearEdit() {
        if (et_search != null) {
            et_search.getText().clear();
        }
    }

    public void onDestory() {
    }

    public void showSoft() {
        if (et_search == null) {
            return;
        }
        SoftNormalUtils.showKeyboard(et_search);
    }

    public void closeSoft() {
        if (et_search == null) {
            return;
        }
        // The context is cast to Activity, so this view must be hosted directly in an Activity, or
        // the cast throws.
        SoftNormalUtils.hideKeyboard(((Activity) getContext()), et_search);
    }

    public void setEditText(String keyword) {
        if (et_search == null) {
            return;
        }
        // setText fires afterTextChanged, so the host also gets "searchKeywords", and "showUI"
        // when the text is empty.
        et_search.setText(keyword);
        if (!TextUtils.isEmpty(keyword)) {
            // The cursor is placed at the end of the text. The clear button is shown only for
            // non-empty text; otherwise the watcher has already hidden it.
            et_search.setSelection(keyword.length());
            ViewUtils.visibleStatus(iv_clear, View.VISIBLE);
        }
    }

    public String getEdText() {
        if (et_search != null) {
            return et_search.getText().toString().trim();
        }
        // null is returned only when the field is absent; otherwise the result is trimmed and may
        // be "".
        return null;
    }

    public void focusable(boolean isFocus) {
        if (et_search != null) {
            et_search.setFocusable(isFocus);
        }
    }
}
