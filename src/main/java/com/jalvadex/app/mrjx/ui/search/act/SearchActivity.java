/*
 * Hosts the search screen. The static startAction overloads pack an optional history flag and a
 * Gson-serialised SearchItem into a Bundle, then route to the search page with a bottom slide
 * animation. onIntent decodes that item, fills the search box and asks SearchUIManager to show
 * either a product or a content result. initUI then chooses between a luck-mission mask and the
 * keyboard, and wires the editor listeners. Typed text goes to the presenter's startSearch; its
 * suggestions come back through keywords() into a ListView, and picking one or pressing search
 * calls startResult. LuckMissionView's static TYPE, MISSIONID, LOTTERYID and ISBACK are state
 * shared with that view and read or written here.
 */
package com.jalvadex.app.mrjx.ui.search.act;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityOptionsCompat;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.billy.android.swipe.SmartSwipe;
import com.billy.android.swipe.SmartSwipeWrapper;
import com.billy.android.swipe.SwipeConsumer;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.OnKeyboardListener;
import com.tencent.mmkv.MMKV;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.app.UmengConstant;
import com.jalvadex.app.mrjx.app.UserConstant;
import com.jalvadex.app.mrjx.bean.enums.MissionPage;
import com.jalvadex.app.mrjx.bean.enums.SearchTypeEnum;
import com.jalvadex.app.mrjx.bean.svo.Goods;
import com.jalvadex.app.mrjx.bean.svo.SearchItem;
import com.jalvadex.app.mrjx.bean.svo.SearchTBGoods;
import com.jalvadex.app.mrjx.qm.custom.QMDialogType;
import com.jalvadex.app.mrjx.qm.custom.QMTipToast;
import com.jalvadex.app.mrjx.qm.util.QMUIDisplayHelper;
import com.jalvadex.app.mrjx.ui.search.adapter.SearchKeywordAdapter;
import com.jalvadex.app.mrjx.ui.search.contact.SearchContact;
import com.jalvadex.app.mrjx.ui.search.frg.SearchNormalFrg;
import com.jalvadex.app.mrjx.ui.search.manager.SearchConvert;
import com.jalvadex.app.mrjx.ui.search.manager.SearchUIManager;
import com.jalvadex.app.mrjx.ui.search.module.SearchModel;
import com.jalvadex.app.mrjx.ui.search.presenter.SearchPresenter;
import com.jalvadex.app.mrjx.util.soft.SoftNormalUtils;
import com.jalvadex.app.mrjx.util.view.ViewUtils;
import com.jalvadex.app.mrjx.view.luck.LuckMissionView;
import com.jalvadex.base.BaseActivity;
import com.jalvadex.commonutils.UIUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 搜索页面
 */
public class SearchActivity extends BaseActivity<SearchPresenter, SearchModel> implements SearchContact.View {


    @BindView(R.id.root)
    View root;
    @BindView(R.id.v_bg)
    View v_bg;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.fl_container)
    FrameLayout fl_container;
    @BindView(R.id.fl_keywords)
    FrameLayout fl_keywords;
    @BindView(R.id.lv_keywords)
    ListView lv_keywords;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.iv_clear)
    ImageView iv_clear;
    @BindView(R.id.iv_close)
    ImageView iv_close;
    @BindView(R.id.fl_content)
    FrameLayout fl_content;

    @BindView(R.id.mask)
    View mask;
    @BindView(R.id.fl_mask_hint)
    View fl_mask_hint;
    @BindView(R.id.fl_jdmask_hint)
    View fl_jdmask_hint;

    @BindView(R.id.fl_search_hint)
    View fl_search_hint;

    @BindView(R.id.luckmission)
    LuckMissionView luckmission;

    /**
     * Item decoded from the SEARCH_CONTENT extra. onIntent only ever overwrites it and never nulls
     * it, so it keeps its previous value when a later bundle carries no content.
     */
    private SearchItem mSearchItem;
    /**
     * Suggestion adapter, created on the first non-empty keywords() result and reused after that.
     */
    private SearchKeywordAdapter mAdapter;
    /**
     * The watcher currently attached to et_search, tracked so initUI can replace it.
     */
    private TextWatcher mTextWatcher;

    @Override
    public int getLayoutId() {
        return R.layout.act_search;
    }

    /**
     * Opens search with no prefilled content and no history flag, so the bundle passed on stays
     * null.
     */
    public static void startAction(Activity activity) {
        startAction(activity, (String) null, null);
    }

    /**
     * SEARCH_HIS_KEY is added only when isHistory is non-null, and SEARCH_CONTENT only for
     * non-empty content, wrapped as a CLIP_CONTENT item. For example, ("shoes", null) yields a
     * bundle holding just the JSON item, while (null, null) leaves the bundle null.
     */
    public static void startAction(Activity activity, String content, Boolean isHistory) {
        Bundle bundle = null;
        if (isHistory != null) {
            bundle = new Bundle();
            bundle.putBoolean("SEARCH_HIS_KEY", isHistory);
        }
        if (!TextUtils.isEmpty(content)) {
            if (bundle == null) bundle = new Bundle();
            SearchItem item = new SearchItem();
            item.type = SearchTypeEnum.CLIP_CONTENT.value();
            item.clipContent = content;
            bundle.putString("SEARCH_CONTENT", new Gson().toJson(item));
        }
        startAction(activity, bundle);
    }

    /**
     * Same pattern as the text overload, but the Goods object is stored in the sku field of a
     * CLIP_JDSKU item.
     */
    public static void startAction(Activity activity, Goods sku, Boolean isHistory) {
        Bundle bundle = null;
        if (isHistory != null) {
            bundle = new Bundle();
            bundle.putBoolean("SEARCH_HIS_KEY", isHistory);
        }
        if (sku != null) {
            if (bundle == null) bundle = new Bundle();
            SearchItem item = new SearchItem();
            item.type = SearchTypeEnum.CLIP_JDSKU.value();
            item.sku = sku;
            bundle.putString("SEARCH_CONTENT", new Gson().toJson(item));
        }
        startAction(activity, bundle);
    }

    /**
     * Builds a CLIP_TBSKU item that carries both the clipboard text and the goods. When sku is
     * null, clpContent is dropped as well, and only the history flag, if any, is sent.
     */
    public static void startAction(Activity activity, String clpContent, SearchTBGoods sku, Boolean isHistory) {
        Bundle bundle = null;
        if (isHistory != null) {
            bundle = new Bundle();
            bundle.putBoolean("SEARCH_HIS_KEY", isHistory);
        }
        if (sku != null) {
            if (bundle == null) bundle = new Bundle();
            SearchItem item = new SearchItem();
            item.type = SearchTypeEnum.CLIP_TBSKU.value();
            item.clipContent = clpContent;
            item.tbSku = sku;
            bundle.putString("SEARCH_CONTENT", new Gson().toJson(item));
        }
        startAction(activity, bundle);
    }

    /**
     * Shared launch path for every overload. REORDER_TO_FRONT with SINGLE_TOP brings an existing
     * search page forward instead of stacking a second one, so the same instance receives the new
     * bundle.
     */
    private static void startAction(Activity activity, Bundle bundle) {
        ActivityOptionsCompat opt = ActivityOptionsCompat.makeCustomAnimation(activity, R.anim.anim_bottom_in, R.anim.anim_bottom_out);
        ARouter.getInstance().build("/ui/search/act/JTSearchActivity")
                .with(bundle)
                .withFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT | Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .withOptionsCompat(opt)
                .navigation(activity);
    }

    /**
     * Swipe setup and the background clear run inside a catch-all, so a failure there does not
     * stop the rest of setup. After that the method sizes the container, opens the keyboard, lets
     * SearchUIManager build its UI, and registers clicks for the ids handled in processClick.
     * Last, it prepares the presenter's subject.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        try {
            findViewById(android.R.id.content).setBackgroundColor(UIUtils.getColor(R.color.transparent));
            SearchUIManager.getInstance().initSwipe(this, fl_container, v_bg);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        initLayout();
        showSoft();
        SearchUIManager.getInstance().initUI(this, savedInstanceState);
        iv_clear.setOnClickListener(this);
        iv_close.setOnClickListener(this);
        mask.setOnClickListener(this);
        initData();
    }

    private void initData() {
        mPresenter.initPublishSubject();
    }

    /**
     * The container fills its parent and starts below the status bar plus a qb_px_20 gap. For
     * example, a 60px status bar and a 40px dimen give a topMargin of 100.
     */
    private void initLayout() {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) fl_container.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        params.topMargin = QMUIDisplayHelper.getStatusBarHeight(getApplicationContext()) + UIUtils.getDimenPixel(R.dimen.qb_px_20);
        fl_container.setLayoutParams(params);
    }

    /**
     * Picks one of three entry states. A search mission shows the general mask hint. A jdcopy
     * mission whose item passes isSKU shows the centred hint. Otherwise the field takes focus and
     * opens the keyboard. Both mask states clear focus, so the keyboard stays down until the mask
     * is tapped.
     */
    private void initUI() {
        if (isLuckSearch()) {
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) fl_mask_hint.getLayoutParams();
            lp.topMargin = QMUIDisplayHelper.getStatusBarHeight(getApplicationContext()) + UIUtils.getDimenPixel(R.dimen.qb_px_26);
            lp.leftMargin = UIUtils.getDimenPixel(R.dimen.qb_px_40);
            fl_mask_hint.setLayoutParams(lp);
            fl_mask_hint.invalidate();
            fl_jdmask_hint.setVisibility(View.GONE);
            fl_mask_hint.setVisibility(View.VISIBLE);
            mask.setVisibility(View.VISIBLE);

            et_search.clearFocus();
        } else if (isLuckJDCopy() && isSKU()) {
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) fl_jdmask_hint.getLayoutParams();
            lp.topMargin = QMUIDisplayHelper.getStatusBarHeight(getApplicationContext()) + UIUtils.getDimenPixel(R.dimen.qb_px_26);
            lp.gravity = Gravity.CENTER_HORIZONTAL;
            fl_jdmask_hint.setLayoutParams(lp);
            fl_jdmask_hint.invalidate();
            fl_jdmask_hint.setVisibility(View.VISIBLE);
            fl_mask_hint.setVisibility(View.GONE);
            mask.setVisibility(View.VISIBLE);
            et_search.clearFocus();
        } else {
            et_search.requestFocus();
            SoftNormalUtils.showKeyboard(et_search);
        }
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Both the search and send IME actions submit the query. An empty or
                // whitespace-only query only hides the keyboard. Returning true consumes the
                // action, so the IME's default handling does not run.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_SEND) {
                    String search = et_search.getText().toString().trim();
                    if (TextUtils.isEmpty(search)) {
                        closeSoft();
                    } else {
                        SearchItem searchItem = SearchConvert.convert(search, null, null, null, null);
                        startResult(searchItem);
                    }
                    return true;
                }
                return false;
            }
        });

        // initUI runs on every onIntent, so the old watcher is detached first. Without this, each
        // new intent would add another watcher, and a single edit would call startSearch several
        // times.
        if (mTextWatcher != null) {
            et_search.removeTextChangedListener(mTextWatcher);
        }
        et_search.addTextChangedListener(mTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String content = null;
                if (s != null) {
                    content = s.toString().trim();
                }
                if (TextUtils.isEmpty(content)) {
                    ViewUtils.visibleStatus(iv_clear, View.GONE);
                    ViewUtils.visibleStatus(fl_keywords, View.GONE);
                    SearchUIManager.getInstance().show(SearchActivity.this, SearchNormalFrg.class.getSimpleName());
                } else if (!TextUtils.isEmpty(content)) {
                    ViewUtils.visibleStatus(iv_clear, View.VISIBLE);
                }
                mPresenter.startSearch(content);
            }
        });
    }


    /**
     * Passes null to the presenter's startSearch before handing the item to SearchUIManager. The
     * SEARCH_EDIT event is logged only when the item has non-empty content.
     */
    public void startResult(SearchItem searchItem) {
        mPresenter.startSearch(null);
        SearchUIManager.startResult(searchItem);
        if (null != searchItem && !TextUtils.isEmpty(searchItem.content)) {
            umengSearchAction(searchItem.content, "SEARCH_EDIT");
        }
    }

    /**
     * The bundle must be non-null, because getString is called on it directly. The box and the
     * clip hint are reset before the method dispatches on mSearchItem.type. Each branch also
     * requires its payload (sku, tbSku or clipContent) to be present. initUI, the mission setup
     * and showClipHint then run against whatever mSearchItem now holds.
     */
    @Override
    public void onIntent(Bundle bundle) {

        String searchStr = bundle.getString("SEARCH_CONTENT", null);
        if (!TextUtils.isEmpty(searchStr)) {
            mSearchItem = new Gson().fromJson(searchStr, new TypeToken<SearchItem>() {
            }.getType());
        }
        if (null != et_search) {
            et_search.getText().clear();
        }
        fl_search_hint.setVisibility(View.GONE);
        fl_search_hint.setOnClickListener(null);
        if (mSearchItem != null) {
            if (mSearchItem.type == SearchTypeEnum.CLIP_JDSKU.value() && mSearchItem.sku != null) {
                SearchUIManager.getInstance().showSKU(mSearchItem.sku, null);
                UmengConstant.page("CLIPBOARD_SEARCH");
            } else if (mSearchItem.type == SearchTypeEnum.CLIP_TBSKU.value() && mSearchItem.tbSku != null) {
                // isItem() shows a single product. isItems() shows the clipboard text with the
                // list of goods. If neither holds, nothing is shown, but the text is still placed
                // in the box below.
                if (mSearchItem.tbSku.isItem()) {
                    SearchUIManager.getInstance().showSKU(null, mSearchItem.tbSku.item);
                    UmengConstant.page("CLIPBOARD_SEARCH");
                } else if (mSearchItem.tbSku.isItems()) {
                    SearchUIManager.getInstance().showContent(mSearchItem.clipContent, mSearchItem.tbSku);
                    UmengConstant.page("CLIPBOARD_SEARCH");
                }
                setEditText(mSearchItem.clipContent);
            } else if (mSearchItem.type == SearchTypeEnum.CLIP_CONTENT.value() && !TextUtils.isEmpty(mSearchItem.clipContent)) {
                setEditText(mSearchItem.clipContent);
                // The task tip appears only for a jdcopy mission with both ids set, and only while
                // the mission view is not already visible.
                if (TextUtils.equals(LuckMissionView.TYPE, MissionPage.jdcopy.getValue())) {
                    if (LuckMissionView.MISSIONID != null && LuckMissionView.LOTTERYID != null) {
                        if (luckmission.getVisibility() != View.VISIBLE) {
                            QMTipToast.getInstance().show(SearchActivity.this, QMDialogType.INFO, "点击列表任意商品，进入详情页后完成任务");
                        }
                    }
                }
                SearchUIManager.getInstance().showContent(mSearchItem.clipContent, null);
                UmengConstant.page("CLIPBOARD_KEYWORDS");
            }
        }
        initUI();
        // For either mission type, the mission view's back action sets result code 10 and then
        // goes through onFinish, so the same close animation applies.
        if (isLuckSearch() || isLuckJDCopy()) {
            luckmission.prepare();
            luckmission.setOnBackListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    setResult(10, intent);
                    onFinish();
                }
            });
        }
        showClipHint();
    }

    /**
     * Clearing the text fires afterTextChanged, which hides the clear button and the suggestions.
     * Tapping the mask dismisses it and gives focus and the keyboard back to the field.
     */
    @Override
    public void processClick(int viewId) {
        switch (viewId) {
            case R.id.iv_clear:
                et_search.getText().clear();
                break;
            case R.id.iv_close:
                onBackPressed();
                break;
            case R.id.mask:
                mask.setVisibility(View.GONE);
                et_search.requestFocus();
                SoftNormalUtils.showKeyboard(et_search);
                break;
        }
    }

    //检查幸运任务状态
    public void checkLuckStatus() {
        if (isLuckSearch()) {
            luckmission.checkVisiableIndex(MissionPage.search.getValue());
            LuckMissionView.ISBACK = true;
        } else if (isLuckJDCopy()) {
            if (mSearchItem != null && mSearchItem.type == SearchTypeEnum.CLIP_JDSKU.value() && mSearchItem.sku != null) {
                luckmission.checkVisiableIndex(MissionPage.order.getValue());
                LuckMissionView.ISBACK = true;
                if (LuckMissionView.LOTTERYID != null && LuckMissionView.MISSIONID != null) {
                    luckmission.accomplishedJDCopy(UserConstant.getSessionId(), LuckMissionView.MISSIONID, LuckMissionView.LOTTERYID);
                }
            }
        }
    }

    /**
     * TYPE is a static on LuckMissionView, so the result follows whichever mission type was last
     * stored there.
     */
    private boolean isLuckSearch() {
        return TextUtils.equals(LuckMissionView.TYPE, MissionPage.search.getValue());
    }

    private boolean isLuckJDCopy() {
        return TextUtils.equals(LuckMissionView.TYPE, MissionPage.jdcopy.getValue());
    }

    /**
     * Returns true for a CLIP_JDSKU item that has goods, or for a CLIP_TBSKU item whose tbSku is
     * accurate and has an item. Every other case, including an inaccurate CLIP_TBSKU list, returns
     * false.
     */
    private boolean isSKU() {
        if (mSearchItem != null) {
            if (mSearchItem.type == SearchTypeEnum.CLIP_JDSKU.value() && mSearchItem.sku != null) {
                return true;
            } else if (mSearchItem.type == SearchTypeEnum.CLIP_TBSKU.value() && mSearchItem.tbSku != null) {
                if (mSearchItem.tbSku.accurate && mSearchItem.tbSku.item != null) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Skips null, empty and whitespace-only keys. Otherwise it sends SEARCH_ACTION with the given
     * type, storing the key under CLIPBOARD_CONTENT even for typed searches.
     */
    private void umengSearchAction(String searchKey, String type) {
        if (TextUtils.isEmpty(searchKey)) {
            return;
        }
        if (searchKey.trim().isEmpty()) {
            return;
        }
        Map<String, Object> event = new HashMap<>();
        event.put("type", type);
        event.put("CLIPBOARD_CONTENT", searchKey);
        UmengConstant.onEvent("SEARCH_ACTION", event);
    }

    /**
     * Hands the keywords to the presenter first, then sets the text, which fires afterTextChanged
     * and so startSearch. The cursor moves to the end, and the clear button is shown only for
     * non-empty keywords.
     */
    public void setEditText(String keywords) {
        mPresenter.setLastKeywords(keywords);
        if (null != et_search) {
            et_search.setText(keywords);
            if (!TextUtils.isEmpty(keywords)) {
                et_search.setSelection(keywords.length());
                ViewUtils.visibleStatus(iv_clear, View.VISIBLE);
            }
        }
    }

    /**
     * The guide hint is shown at most three times across launches. The SEARCH_CLIP_GUIDE counter
     * in MMKV is read with a default of 0, and only counts 0 to 2 go on; a read failure leaves the
     * hint hidden. The hint applies only to inaccurate CLIP_TBSKU results and to CLIP_CONTENT
     * text.
     */
    private void showClipHint() {
        fl_search_hint.setVisibility(View.GONE);
        fl_search_hint.setOnClickListener(null);
        MMKV mMKV = MMKV.defaultMMKV();
        int clickCount;
        try {
            clickCount = MMKV.defaultMMKV().decodeInt("SEARCH_CLIP_GUIDE", 0);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        if (clickCount >= 3) {
            return;
        }
        if (mSearchItem != null) {
            if (mSearchItem.type == SearchTypeEnum.CLIP_TBSKU.value() && mSearchItem.tbSku != null && !mSearchItem.tbSku.accurate) {
                guideClick(mMKV, clickCount);
            } else if (mSearchItem.type == SearchTypeEnum.CLIP_CONTENT.value() && !TextUtils.isEmpty(mSearchItem.clipContent)) {
                guideClick(mMKV, clickCount);
            }
        }
    }

    /**
     * The counter records displays, not taps: clickCount + 1 is stored as soon as the hint is
     * shown. For example, the third display writes 3, which blocks every later one. Tapping the
     * hint starts the guide and removes the hint together with its listener.
     */
    private void guideClick(MMKV mKV, int clickCount) {
        fl_search_hint.setVisibility(View.VISIBLE);
        fl_search_hint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchUIManager.getInstance().startGuide();
                fl_search_hint.setVisibility(View.GONE);
                fl_search_hint.setOnClickListener(null);
            }
        });
        if (mKV == null) {
            return;
        }
        mKV.encode("SEARCH_CLIP_GUIDE", clickCount + 1);
    }

    /**
     * Presenter callback carrying suggestions for searchKey. The list is hidden when the box is
     * empty by now, when searchKey is empty, or when no suggestions came back, so a reply that
     * arrives after the text was cleared shows nothing. The adapter and its item listener are
     * attached only once. A tapped suggestion fills the box, starts a result and hides the list.
     */
    @Override
    public void keywords(String searchKey, List<String> keywords) {
        if (TextUtils.isEmpty(et_search.getText().toString().trim())) {
            ViewUtils.visibleStatus(fl_keywords, View.GONE);
            return;
        }
        if (TextUtils.isEmpty(searchKey)) {
            ViewUtils.visibleStatus(fl_keywords, View.GONE);
            return;
        }
        if (null != keywords && keywords.size() > 0) {
            ViewUtils.visibleStatus(fl_keywords, View.VISIBLE);
            if (mAdapter == null) {
                mAdapter = new SearchKeywordAdapter(this);
            }
            if (lv_keywords.getAdapter() == null) {
                lv_keywords.setAdapter(mAdapter);
                lv_keywords.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        if (null != mAdapter) {
                            String kw = mAdapter.getData(position);
                            setEditText(kw);
                            SearchItem searchItem = SearchConvert.convert(kw, null, null, null, null);
                            startResult(searchItem);
                        }
                        ViewUtils.visibleStatus(fl_keywords, View.GONE);
                    }
                });
            }
            mAdapter.refresh(searchKey, keywords);
        } else {
            ViewUtils.visibleStatus(fl_keywords, View.GONE);
        }
    }

    @Override
    public void showErrorTip(String msg) {

    }


    public void closeSoft() {
        if (null != et_search) {
            SoftNormalUtils.hideKeyboard(this, et_search);
        }
    }

    private void showSoft() {
        SoftNormalUtils.showKeyboard(et_search);
    }

    /**
     * Hides the keyboard first. If SearchUIManager.smoothTopOpen() returns true, that handles the
     * close; otherwise peekWrapper decides how the page goes away.
     */
    @Override
    public void onFinish() {
        closeSoft();
        if (SearchUIManager.smoothTopOpen()) {
            return;
        }
        peekWrapper();
    }

    @Override
    public void onBackPressed() {
        onFinish();
    }

    /**
     * Uses the first consumer that has top swipe enabled and calls smoothTopOpen on it instead of
     * finishing here. onFinished is called directly only when there is no wrapper or no such
     * consumer.
     */
    private void peekWrapper() {
        SmartSwipeWrapper wrapper = SmartSwipe.peekWrapperFor(this);
        if (wrapper != null) {
            List<SwipeConsumer> consumerList = wrapper.getAllConsumers();
            if (!consumerList.isEmpty()) {
                for (SwipeConsumer consumer : consumerList) {
                    if (consumer != null && consumer.isTopEnable()) {
                        consumer.smoothTopOpen();
                        return;
                    }
                }
            }
        }
        onFinished();
    }

    /**
     * Hides the keyboard before finish(), so it is already closed when the activity ends.
     */
    public void onFinished() {
        closeSoft();
        finish();
    }

    /**
     * Pads the toolbar for a transparent status bar with light icons. Keyboard handling uses
     * ADJUST_NOTHING, so the window is not resized when the keyboard opens.
     */
    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        if (mImmersionBar != null) {
            mImmersionBar.statusBarView(toolbar)
                    .statusBarColor(R.color.transparent)
                    .statusBarDarkFont(false)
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
        // Clears the three views that had this activity as their click listener before the base
        // teardown runs. SearchUIManager.onDestory is called only after super.onDestroy.
        ViewUtils.empty(iv_clear);
        ViewUtils.empty(iv_close);
        ViewUtils.empty(mask);
        super.onDestroy();
        SearchUIManager.onDestory();
    }

}
