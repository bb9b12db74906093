/*
 * Screen where the user types an order number to look up goods. A search starts from the search
 * view or from the keyboard's send or search action, and its result opens FindSkuResultActivity.
 * Both triggers disable the search view with ViewUtils.disClick and show a loading tip before
 * calling the presenter. restoreStatus undoes both on success (findTBSku) and on failure
 * (showErrorTip), which keeps a second search from starting while one is pending. A text watcher
 * swaps the hint view and the clear button as the field empties or fills, and a FINDSKU_REFRESH
 * value arriving through mRxManager closes the screen.
 */
package com.jalvadex.app.mrjx.ui.order.act;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.OnKeyboardListener;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.app.UserConstant;
import com.jalvadex.app.mrjx.bean.svo.TBGoods;
import com.jalvadex.app.mrjx.overscroll.IOverScrollDecor;
import com.jalvadex.app.mrjx.overscroll.OverScrollDecoratorHelper;
import com.jalvadex.app.mrjx.qm.custom.QMTipUtils;
import com.jalvadex.app.mrjx.ui.order.contact.FindSkuContract;
import com.jalvadex.app.mrjx.ui.order.module.FindSkuModel;
import com.jalvadex.app.mrjx.ui.order.presenter.FindSkuPresenter;
import com.jalvadex.app.mrjx.ui.search.manager.SearchUIManager;
import com.jalvadex.app.mrjx.util.soft.SoftNormalUtils;
import com.jalvadex.app.mrjx.util.toast.JTToast;
import com.jalvadex.app.mrjx.util.view.ViewUtils;
import com.jalvadex.app.mrjx.view.SearchEditText;
import com.jalvadex.base.BaseActivity;
import com.jalvadex.basebean.BaseRespose;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.List;

/**
 * Registered with ARouter under the same path that startAction builds, so the route string must
 * change in both places together.
 */
@Route(path = "/ui/order/act/FindSkuActivity")
public class FindSkuActivity extends BaseActivity<FindSkuPresenter, FindSkuModel> implements FindSkuContract.View {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.et_input)
    SearchEditText et_input;
    @BindView(R.id.v_hint)
    View v_hint;
    @BindView(R.id.iv_clear)
    View iv_clear;
    @BindView(R.id.nsv)
    NestedScrollView nsv;
    @BindView(R.id.v_search)
    View v_search;
    /**
     * Over-scroll effect on nsv, created once in initUI and detached in onDestroy.
     */
    private IOverScrollDecor mScrollDecor;
    /**
     * Kept in a field so onDestroy can remove the same instance that was added.
     */
    private TextWatcher mTextWatcher;

    public static void startAction(Context context) {
        // A null context skips navigation without error. FLAG_ACTIVITY_SINGLE_TOP reuses an
        // instance already on top instead of stacking a second copy of this screen.
        if (context == null) return;
        ARouter.getInstance()
                .build("/ui/order/act/FindSkuActivity")
                .withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .navigation(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_find_sku;
    }


    @Override
    public void onIntent(Bundle bundle) {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initUI();
        initListener();
        initRx();
    }


    private void initRx() {
        if (mRxManager != null) {
            // The consumer ignores empty values and reacts only to the exact string
            // FINDSKU_REFRESH. onFinish is wrapped in try/catch, so an exception there is printed
            // rather than thrown back into the subscription.
            mRxManager.on("FINDSKU_REFRESH", new Consumer<String>() {
                @Override
                public void accept(String value) throws Throwable {
                    if (TextUtils.isEmpty(value)) return;
                    if (TextUtils.equals("FINDSKU_REFRESH", value)) {
                        try {
                            onFinish();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                }
            });
        }
    }

    private void initUI() {
        tv_title.setText("淘宝订单找回");
        // The null check keeps a repeated initUI from attaching a second over-scroll decorator.
        if (mScrollDecor == null) {
            mScrollDecor = OverScrollDecoratorHelper.setUpOverScroll(nsv);
        }
        et_input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning true for send or search consumes the action. Any other action returns
                // false and is left to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEND
                        || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String str = et_input.getText().toString().trim();
                    // An empty entry only hides the keyboard, with no toast, unlike the search
                    // view path in searchSku.
                    if (TextUtils.isEmpty(str)) {
                        closeSoft();
                    } else {
                        // Disabled here and re-enabled by restoreStatus once the presenter
                        // answers.
                        ViewUtils.disClick(v_search);
                        QMTipUtils.getInstance().showNormal(FindSkuActivity.this, QMTipUtils.Type.LOADING);
                        if (mPresenter != null) {
                            mPresenter.findTBSku(UserConstant.getSessionIdNull(),str);
                        }
                    }
                    return true;
                }
                return false;
            }
        });
        if (mTextWatcher == null) {
            mTextWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Null or whitespace-only text counts as empty; for example "  " trims to ""
                    // and brings the hint back.
                    String content = null;
                    if (s != null) {
                        content = s.toString().trim();
                    }
                    if (TextUtils.isEmpty(content)) {
                        ViewUtils.visibleStatus(v_hint, View.VISIBLE);
                        ViewUtils.visibleStatus(iv_clear, View.GONE);
                    } else if (!TextUtils.isEmpty(content)) {
                        ViewUtils.visibleStatus(v_hint, View.GONE);
                        ViewUtils.visibleStatus(iv_clear, View.VISIBLE);
                    }
                }
            };
        }
        et_input.addTextChangedListener(mTextWatcher);
    }


    private void initListener() {
        iv_back.setOnClickListener(this);
        v_search.setOnClickListener(this);
        v_hint.setOnClickListener(this);
        iv_clear.setOnClickListener(this);
    }

    @Override
    public void processClick(int id) {
        switch (id) {
            case R.id.iv_back:
                onFinish();
                break;
            case R.id.v_hint://点击输入框
                if (et_input != null) {
                    et_input.requestFocus();//获取焦点
                    SoftNormalUtils.showKeyboard(et_input);
                }
                break;
            case R.id.v_search:
                searchSku();
                break;
            case R.id.iv_clear:
                if (et_input != null) {
                    // Clearing fires the text watcher, which shows the hint and hides the clear
                    // button.
                    et_input.getText().clear();
                }
                break;
        }
    }

    /**
     * Puts str in the field with the cursor at its end; for example "12345" gives selection 5. The
     * clear button is shown only for non-empty text, and nothing is hidden here for empty text.
     */
    public void setEditText(String str) {
        if (et_input == null) return;
        et_input.setText(str);
        if (!TextUtils.isEmpty(str)) {
            et_input.setSelection(str.length());
            ViewUtils.visibleStatus(iv_clear, View.VISIBLE);
        }
    }


    private void searchSku() {
        // The search view is disabled first and re-enabled on the empty-input path, because no
        // presenter reply will follow to call restoreStatus.
        ViewUtils.disClick(v_search);
        String input = et_input.getText().toString().trim();
        if (TextUtils.isEmpty(input)) {
            JTToast.showShort("订单号不能为空");
            ViewUtils.click(v_search);
            return;
        }
        QMTipUtils.getInstance().showNormal(this, QMTipUtils.Type.LOADING);
        if (mPresenter != null) {
            mPresenter.findTBSku(UserConstant.getSessionIdNull(),input);
        }
    }

    @Override
    public void showErrorTip(String msg) {
        restoreStatus();
    }

    /**
     * Shared by the success and failure callbacks: closes the loading tip and re-enables the
     * search view.
     */
    private void restoreStatus() {
        QMTipUtils.onDestory();
        ViewUtils.click(v_search);
    }

    @Override
    public void findTBSku(BaseRespose<List<TBGoods>> respose) {
        restoreStatus();
        // The whole response, including any failure code, is passed on. This screen does not check
        // it.
        FindSkuResultActivity.startAction(this,respose);
    }

    public void closeSoft() {
        if (et_input != null) {
            SoftNormalUtils.hideKeyboard(this, et_input);
        }
    }

    private void showSoft() {
        SoftNormalUtils.showKeyboard(et_input);
    }

    @Override
    public void onFinish() {
        closeSoft();
        if(!SearchUIManager.smoothTopOpen()){
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        onFinish();
    }


    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        if (mImmersionBar != null) {
            // SOFT_INPUT_ADJUST_NOTHING keeps the window from resizing or panning when the
            // keyboard opens.
            mImmersionBar.titleBar(toolbar).statusBarColor(R.color.white)
                    .statusBarDarkFont(true)
                    .keyboardEnable(true)
                    .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
                    .setOnKeyboardListener(new OnKeyboardListener() {
                        @Override
                        public void onKeyboardChange(boolean isPopup, int keyboardHeight) {
                        }
                    })
                    .init();
        }
    }

    @Override
    protected void onDestroy() {
        // Listeners are removed and et_input is nulled last. closeSoft and setEditText check
        // et_input for null, so later calls to them do nothing.
        super.onDestroy();
        QMTipUtils.onDestory();
        if (mScrollDecor != null) {
            mScrollDecor.detach();
            mScrollDecor = null;
        }
        if (et_input != null) {
            et_input.setOnEditorActionListener(null);
            if (mTextWatcher != null) {
                et_input.removeTextChangedListener(mTextWatcher);
                mTextWatcher = null;
            }
            et_input = null;
        }
    }
}
