/*
 * Runs the search screen. The static startAction overloads pack a text, a JD item or a Taobao item
 * into a SearchItem, serialize it with Gson into the launch bundle, and open this screen through
 * ARouter with a slide animation. onIntent reads the item back, clears the input and picks the
 * page to show (SKU detail, result list or the default page) through showUI, which switches
 * between views stacked in one frame. The presenter does the searching and calls back keywords and
 * tklParseTitle; mSearchItem is the state that those callbacks and the hint view share. Closing
 * goes through onFinish, which tries a swipe-close animation before it calls finish.
 */
package com.jalvadex.app.mrjx.ui.search.act;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityOptionsCompat;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.billy.android.swipe.SmartSwipe;
import com.billy.android.swipe.SmartSwipeWrapper;
import com.billy.android.swipe.SwipeConsumer;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.OnKeyboardListener;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.app.UmengConstant;
import com.jalvadex.app.mrjx.app.UserConstant;
import com.jalvadex.app.mrjx.bean.enums.MissionPage;
import com.jalvadex.app.mrjx.bean.enums.SearchPageEnum;
import com.jalvadex.app.mrjx.bean.enums.SearchTypeEnum;
import com.jalvadex.app.mrjx.bean.svo.Banner;
import com.jalvadex.app.mrjx.bean.svo.Goods;
import com.jalvadex.app.mrjx.bean.svo.SearchItem;
import com.jalvadex.app.mrjx.bean.svo.SearchTBGoods;
import com.jalvadex.app.mrjx.bean.svo.TklParseTitle;
import com.jalvadex.app.mrjx.qm.custom.QMDialogType;
import com.jalvadex.app.mrjx.qm.custom.QMTipToast;
import com.jalvadex.app.mrjx.qm.util.QMUIDisplayHelper;
import com.jalvadex.app.mrjx.ui.search.contact.JTSearchContact;
import com.jalvadex.app.mrjx.ui.search.manager.JTSearchUIManager;
import com.jalvadex.app.mrjx.ui.search.manager.SearchConvert;
import com.jalvadex.app.mrjx.ui.search.module.JTSearchModel;
import com.jalvadex.app.mrjx.ui.search.presenter.JTSearchPresenter;
import com.jalvadex.app.mrjx.util.PatternUtils;
import com.jalvadex.app.mrjx.util.view.ViewUtils;
import com.jalvadex.app.mrjx.view.luck.LuckMissionView;
import com.jalvadex.app.mrjx.view.search.SearchHeadView;
import com.jalvadex.app.mrjx.view.search.SearchHintView;
import com.jalvadex.app.mrjx.view.search.page.SearchKeywordView;
import com.jalvadex.app.mrjx.view.search.page.SearchNormalView;
import com.jalvadex.app.mrjx.view.search.page.SearchResultView;
import com.jalvadex.app.mrjx.view.search.page.SearchSkuView;
import com.jalvadex.base.BaseActivity;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.commonutils.UIUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The private startAction builds this same path string, so the two must change together.
 */
@Route(path = "/ui/search/act/JTSearchActivity")
public class JTSearchActivity extends BaseActivity<JTSearchPresenter, JTSearchModel> implements JTSearchContact.View {
    @BindView(R.id.root)           View         root;
    @BindView(R.id.toolbar)        Toolbar      toolbar;
    @BindView(R.id.v_container)    View         v_container;
    @BindView(R.id.v_search)       SearchHeadView v_search;
    @BindView(R.id.tabs)           TabLayout    tabs;
    @BindView(R.id.v_keyword)      SearchKeywordView v_keyword;
    @BindView(R.id.v_sku)          SearchSkuView    v_sku;
    @BindView(R.id.v_normal)       SearchNormalView  v_normal;
    @BindView(R.id.v_result)       SearchResultView  v_result;
    @BindView(R.id.iv_shadow)      View         iv_shadow;
    @BindView(R.id.v_hint)         SearchHintView    v_hint;

    /**
     * The item now on screen. onIntent sets it from the launch bundle and showResult replaces it,
     * so after a result search it holds the converted item rather than the launched one. It is
     * kept from an earlier arrival when a new bundle carries no content.
     */
    private SearchItem      mSearchItem;

    public static void startAction(Activity activity) {
        // The (String) cast is needed because null fits both the String and the Goods
        // three-argument overloads; with no content and no history flag the bundle stays null.
        startAction(activity, (String) null,null);
    }

    /** 搜索文本内容 */
    public static void startAction(Activity activity, String content, Boolean saveHistory) {
        // The bundle is made lazily: it stays null when neither a history flag nor non-empty
        // content is given, and that null is passed on to the router.
        Bundle bundle = null;
        if (saveHistory != null) {
            bundle = new Bundle();
            bundle.putBoolean("SEARCH_HIS_KEY", saveHistory);
        }
        // Null or empty content adds no SEARCH_CONTENT entry, so onIntent gets no new item from
        // this launch.
        if (!TextUtils.isEmpty(content)) {
            if (bundle == null) bundle = new Bundle();
            SearchItem searchItem  = new SearchItem();
            searchItem.type        = SearchTypeEnum.CLIP_CONTENT.value();
            searchItem.clipContent = content;
            String json = new Gson().toJson(searchItem);
            bundle.putString("SEARCH_CONTENT",json);
        }
        startAction(activity, bundle);
    }
    /** 京东商品 */
    public static void startAction(Activity activity, Goods sku, Boolean saveHistory) {
        Bundle bundle = null;
        if (saveHistory != null) {
            bundle = new Bundle();
            bundle.putBoolean("SEARCH_HIS_KEY", saveHistory);
        }
        if (sku != null) {
            if (bundle == null) bundle = new Bundle();
            SearchItem searchItem = new SearchItem();
            searchItem.type    = SearchTypeEnum.CLIP_JDSKU.value();
            searchItem.sku     = sku;
            String json = new Gson().toJson(searchItem);
            bundle.putString("SEARCH_CONTENT",json);
        }
        startAction(activity, bundle);
    }
    /** 淘宝商品 */
    public static void startAction(Activity activity, String content,SearchTBGoods sku, Boolean saveHistory) {
        // Only the Taobao item decides whether an entry is stored: with sku null, the content is
        // dropped even when non-empty. The content travels as clipContent so that onIntent can
        // derive a title from it.
        Bundle bundle = null;
        if (saveHistory != null) {
            bundle = new Bundle();
            bundle.putBoolean("SEARCH_HIS_KEY", saveHistory);
        }
        if (sku != null) {
            if (bundle == null) bundle = new Bundle();
            SearchItem searchItem = new SearchItem();
            searchItem.type        = SearchTypeEnum.CLIP_TBSKU.value();
            searchItem.clipContent = content;
            searchItem.tbSku       = sku;
            String json = new Gson().toJson(searchItem);
            bundle.putString("SEARCH_CONTENT",json);
        }
        startAction(activity, bundle);
    }
    private static void startAction(Activity activity,Bundle bundle){
        ActivityOptionsCompat options = ActivityOptionsCompat.makeCustomAnimation(activity, R.anim.anim_bottom_in, R.anim.anim_bottom_out);
        ARouter.getInstance().build("/ui/search/act/JTSearchActivity")
                .with(bundle)
                .withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                .withOptionsCompat(options)
                .navigation(activity);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_search_jt;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The result view gets its tabs and default page before the layout offsets and the
        // presenter setup run.
        initVP();
        initLayout();
        initData();
    }

    private void initVP() {
        v_result.setNormal(v_normal);
        v_result.setTabs(tabs);
    }

    private void initData() {
        mPresenter.initPublishSubject();
    }

    private void initLayout() {
        // Every top margin starts from the status bar height because the toolbar sits under a
        // transparent status bar (see initImmersionBar). A width or height of -1 is MATCH_PARENT;
        // the container, the suggestion and SKU pages and the shadow strip differ only in their
        // dimension offsets.
        int statusBarHeight = QMUIDisplayHelper.getStatusBarHeight(getApplicationContext());
        //初始化容器
        initViewLayout(v_container, -1, -1, 0, statusBarHeight + UIUtils.getDimenPixel(R.dimen.qb_px_6), 0, 0);
        // 搜索词联想框
        initViewLayout(v_keyword, -1, -1, 0, statusBarHeight + UIUtils.getDimenPixel(R.dimen.qb_px_48), 0, 0);
        // sku
        initViewLayout(v_sku, -1, -1, 0, statusBarHeight + UIUtils.getDimenPixel(R.dimen.qb_px_48), 0, 0);
        // 标题下阴影
        initViewLayout(iv_shadow, -1, UIUtils.getDimenPixel(R.dimen.qb_px_8), 0, statusBarHeight + UIUtils.getDimenPixel(R.dimen.qb_px_46), 0, 0);
    }

    /**
     * Overwrites the size and all margins of a view placed in a FrameLayout; a null view is
     * ignored. The cast runs before the try, so params of another type throw out of this method,
     * while a null params object fails inside the try and is only printed.
     */
    private void initViewLayout(View view, int width, int height, int marginLeft, int marginTop, int marginRight, int marginBottom) {
        if (view == null) {
            return;
        }
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
        try {
            layoutParams.width        = width;
            layoutParams.height       = height;
            layoutParams.leftMargin   = marginLeft;
            layoutParams.topMargin    = marginTop;
            layoutParams.rightMargin  = marginRight;
            layoutParams.bottomMargin = marginBottom;
            view.setLayoutParams(layoutParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onIntent(Bundle bundle) {
        // 将传入的json 转成 SearchItem
        String content = bundle.getString("SEARCH_CONTENT",null);
        // Empty content leaves mSearchItem as it was, so an arrival without content works on the
        // previous item below.
        if (!TextUtils.isEmpty(content)){
            mSearchItem = new Gson().fromJson(content,new TypeToken<SearchItem>(){}.getType());
        }
        // 清空输入框
        v_search.clearEdit();
        // 消除金豆缓存
        v_hint.goneJC();

        // 输入框赋值
        boolean existItems = false;
        // The type alone is not enough, each case also needs its payload: JD type with sku shows
        // the SKU page; Taobao type with tbSku fills the input and shows either the SKU page or a
        // result list; text type with non-empty clipContent shows results. A type with a missing
        // payload matches no case.
        if (mSearchItem != null) {
            if (mSearchItem.type == SearchTypeEnum.CLIP_JDSKU.value() && mSearchItem.sku != null) {
                // 京东商品：展示sku页
                showUI(SearchPageEnum.SKU);
                v_sku.showSKU(mSearchItem.sku,null);
                //埋点
                UmengConstant.page("CLIPBOARD_SEARCH");
            } else if (mSearchItem.type == SearchTypeEnum.CLIP_TBSKU.value() && mSearchItem.tbSku != null) {
                // 将口令解析title赋值到输入框中
                mPresenter.tklParseTitle(UserConstant.getSessionIdNull(),mSearchItem.clipContent);
                // The presenter was given the raw text above; the input gets a locally derived
                // title at once, and tklParseTitle replaces it later if the server returns a
                // title.
                mSearchItem.clipContent = PatternUtils.tklToTitle(mSearchItem.clipContent);
                setEditText(mSearchItem.clipContent);
                // A Taobao payload that is neither a single item nor a list leaves the page as it
                // was, yet existItems below still becomes true.
                if (mSearchItem.tbSku.isItem()) {
                    // 单个商品：展示sku页
                    showUI(SearchPageEnum.SKU);
                    v_sku.showSKU(null,mSearchItem.tbSku.item);
                    //埋点
                    UmengConstant.page("CLIPBOARD_SEARCH");
                } else if (mSearchItem.tbSku.isItems()) {
                    // 多个商品：展示搜索结果
                    showResult(SearchConvert.convert(null,mSearchItem.clipContent,null,mSearchItem.tbSku, null));
                    //埋点
                    UmengConstant.page("CLIPBOARD_SEARCH");
                    // Runs after showResult, so the result view already holds its content when
                    // page index 1 is selected.
                    v_result.selectPage(1);
                }
            } else if (mSearchItem.type == SearchTypeEnum.CLIP_CONTENT.value() && !TextUtils.isEmpty(mSearchItem.clipContent)) {
                // 将内容赋值到输入框中,跳转到搜索结果页
                setEditText(mSearchItem.clipContent);
                // 复制任务进行中时提示完成任务
                if (TextUtils.equals(LuckMissionView.TYPE, MissionPage.jdcopy.getValue()) &&  LuckMissionView.MISSIONID!=null && LuckMissionView.LOTTERYID!=null && v_hint.luckVisibleStatus() != 0){//判断是否有任务id
                    QMTipToast.getInstance().show(JTSearchActivity.this, QMDialogType.INFO,"点击列表任意商品，进入详情页后完成任务");

                }
                // 展示搜索结果
                showResult(SearchConvert.convert(null,mSearchItem.clipContent,null,null, null));
                //埋点
                UmengConstant.page("CLIPBOARD_KEYWORDS");
            }
            // Set for any non-null item, even when no case above matched.
            existItems = true;
        }
        // The hint view is set up again, and checkJC gets the final mSearchItem, which after
        // showResult is the converted item.
        v_hint.initUI();
        v_hint.prePareLuck();
        // 判断是否展示获金豆条
        v_hint.checkJC(mSearchItem);
        // The default page reloads its data on every arrival, whichever page is showing.
        v_normal.reqNet();
        // 有传入内容时取消输入框焦点并关闭键盘
        if (existItems) {
            setEditFocus(false);
            closeSoft();
        }
    }

    @Override
    public void processClick(int id) {
        // Close goes through onBackPressed and so through the swipe-aware onFinish; other ids are
        // ignored.
        switch (id) {
            // 关闭搜索界面
            case R.id.iv_close:
                onBackPressed();
                break;
            //清除输入键
            case R.id.iv_clear:
                if (v_search != null) {
                    v_search.clearEdit();
                }
                break;
                default:    break;
        }
    }

    private void checkLuckStatus() {
        // The search mission is checked directly; the copy mission counts only when the current
        // item is a JD item with its sku.
        if (v_hint.isLuckSearch()) {
            // 任务:剪贴板搜索
            v_hint.checkLuckSearch();
        } else if (v_hint.isLuckJDCopy()) {
            // 任务:剪贴板复制
            if (mSearchItem != null && mSearchItem.type == SearchTypeEnum.CLIP_JDSKU.value() && mSearchItem.sku != null) {
                v_hint.checkLuckCopy();
            }
        }
    }

    private boolean isSKU() {
        // True for a JD item with a sku, or a Taobao item marked accurate that holds a single
        // item; a Taobao list without the accurate flag gives false.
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
     * 搜索行为埋点
     */
    private void umengSearchAction(String searchWords,String type) {
        // Skips null, empty and blank text: "  " trims to empty and logs nothing.
        if (TextUtils.isEmpty(searchWords) || searchWords.trim().isEmpty()) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("CLIPBOARD_CONTENT", searchWords);
        UmengConstant.onEvent("SEARCH_ACTION", map);
    }

    public void setEditText(String text) {
        // The presenter records the text as the last keywords before the input view shows it.
        mPresenter.setLastKeywords(text);
        // 赋值到输入框
        if (v_search != null) {
            v_search.setEditText(text);
        }
    }

    private void searchKeywords(String keyword) {
        if (mPresenter != null) {
            // An empty keyword starts no search but still replaces the presenter's last keywords.
            if (!TextUtils.isEmpty(keyword)) {
                mPresenter.startSearch(keyword);
            }
            mPresenter.setLastKeywords(keyword);
        }
    }

    @Override
    public void keywords(String keyword, List<String> list) {
        // The live input text goes to the suggestion view together with the keyword and list the
        // presenter sent.
        String content = v_search.getEdText();
        if (v_keyword != null) {
            // 搜索关键词联想
            v_keyword.keywords(content, keyword, list);
        }
    }

    @Override
    public void tklParseTitle(BaseRespose<TklParseTitle> response, String clipContent) {
        // Needs mSearchItem to be non-null and writes into whichever item is current when the
        // reply arrives. The locally derived title is the fallback: a null response, null data or
        // an empty title keeps the tklToTitle result.
        mSearchItem.clipContent = PatternUtils.tklToTitle(clipContent);
        if (response != null) {
            // 口令转标题
            if (response.data != null && !TextUtils.isEmpty(response.data.title)) {
                mSearchItem.clipContent = response.data.title;
            }
        }
        // 赋值输入框
        setEditText(mSearchItem.clipContent);
    }

// UI

    private void focusable(boolean focusable) {
        if (v_search != null) {
            v_search.focusable(focusable);
        }
    }

    private void closeSoft() {
        if (v_search != null) {
            v_search.closeSoft();
        }
    }

    private void showSoft() {
        if (v_search != null) {
            v_search.showSoft();
        }
    }

    private void setEditFocus(Boolean focus) {
        if (v_search != null) {
            v_search.setEditFocus(focus);
        }
    }

    private void showUI(SearchPageEnum pageId) {
        // The pages are stacked in one frame, so each case sets visibility explicitly. KEYWORDS
        // shows the suggestion layer and leaves the default and result pages as they are beneath
        // it; RESULT and SKU close the keyboard first.
        switch (pageId) {
            case NORMAL:
                ViewUtils.visibleStatus(iv_shadow,View.GONE);
                ViewUtils.visibleStatus(v_sku,    View.GONE);
                ViewUtils.visibleStatus(v_result, View.GONE);
                ViewUtils.visibleStatus(v_keyword,View.GONE);
                ViewUtils.visibleStatus(v_normal, View.VISIBLE);
                break;
            case KEYWORDS:
                ViewUtils.visibleStatus(iv_shadow,View.GONE);
                ViewUtils.visibleStatus(v_sku,    View.GONE);
                ViewUtils.visibleStatus(v_keyword,View.VISIBLE);
                break;
            case RESULT:
                closeSoft();
                ViewUtils.visibleStatus(iv_shadow,View.GONE);
                ViewUtils.visibleStatus(v_sku,    View.GONE);
                ViewUtils.visibleStatus(v_normal, View.GONE);
                ViewUtils.visibleStatus(v_keyword,View.GONE);
                ViewUtils.visibleStatus(v_result, View.VISIBLE);
                break;
            case SKU:
                closeSoft();
                ViewUtils.visibleStatus(iv_shadow,View.VISIBLE);
                ViewUtils.visibleStatus(v_result, View.GONE);
                ViewUtils.visibleStatus(v_normal, View.GONE);
                ViewUtils.visibleStatus(v_keyword,View.GONE);
                ViewUtils.visibleStatus(v_sku,    View.VISIBLE);
                break;
                default:    break;
        }
    }

    public SearchItem getSearchItem() {
        // Callers get the shared item as it is now; it can be null before any content has arrived.
        return mSearchItem;
    }

    private void vpIndexChanged(Integer index) {
        // 判断是否展示获金豆条
        if (index == null) {
            index = 0;
        }
        if (v_hint != null) {
            v_hint.reCheckJC(index);
        }
    }

    public int currentIndex() {
        if (v_result != null) {
            return v_result.currentIndex();
        }
        // -1 means the result view is not bound.
        return -1;
    }

    private void showResult(SearchItem searchItem) {
        // Clears the presenter's pending search before the switch. Logging needs non-empty
        // content, so a converted item without content logs nothing.
        mPresenter.startSearch(null);
        mSearchItem   = searchItem;
        if (v_result != null) {
            v_result.setContent(mSearchItem);
        }
        showUI(SearchPageEnum.RESULT);
        if (mSearchItem != null && !TextUtils.isEmpty(mSearchItem.content)) {
            umengSearchAction(mSearchItem.content,"SEARCH_EDIT");
        }
    }

    private void startResult(SearchItem searchItem) {
        // The default page is told first, then the result shows just as in showResult.
        if (v_normal != null) {
            v_normal.startResult(searchItem);
        }
        showResult(searchItem);
    }

    /** JTSearchContact.View */
    @Override
    public void listBanner(BaseRespose<List<Banner>> response, Integer isLuck){

    }
    @Override
    public void showErrorTip(String msg){

    }

// OnFinish

    @Override
    public void onFinish() {
        // Back and close both land here. The swipe wrapper is tried only when
        // JTSearchUIManager.smoothTopOpen() returns false; if it returns true, nothing more
        // happens here.
        closeSoft();
        if (!JTSearchUIManager.smoothTopOpen()) {
            peekWrapper();
        }
    }

    @Override
    public void onBackPressed() {
        // Replaces the default back action, so only onFinish decides how the screen closes.
        onFinish();
    }

    private void peekWrapper() {
        // The first non-null consumer with top swipe enabled animates the close and returns
        // without finishing here. With no wrapper, no consumers or none enabled, onFinished
        // finishes at once.
        SmartSwipeWrapper wrapper = SmartSwipe.peekWrapperFor(this);
        if (wrapper != null) {
            List<SwipeConsumer> allConsumers = wrapper.getAllConsumers();
            if (!allConsumers.isEmpty()) {
                for (SwipeConsumer sc : allConsumers) {
                    if (sc != null && sc.isTopEnable()) {
                        sc.smoothTopOpen();
                        return;
                    }
                }
            }
        }
        onFinished();
    }

    public void onFinished() {
        closeSoft();
        finish();
    }

    private void finishWithResult(int resultCode) {
        // An empty result intent is set, then the screen closes through onFinish, so the caller
        // gets the result only once the screen really finishes.
        Intent intent = new Intent();
        setResult(resultCode, intent);
        onFinish();
    }

// OverrideStatusBar

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        if (mImmersionBar != null) {
            // The toolbar serves as the status bar spacer that the margins in initLayout allow
            // for. Keyboard handling uses ADJUST_NOTHING so the window is not resized, and the
            // keyboard listener does nothing.
            mImmersionBar.statusBarView(toolbar)
                    .statusBarColor(R.color.transparent)
                    .statusBarDarkFont(true)
                    .keyboardEnable(true)
                    .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
                    .setOnKeyboardListener(new OnKeyboardListener() {
                        @Override
                        public void onKeyboardChange(boolean isPopup, int keyboardHeight){
                        }
                    }).init();
        }
    }

// OnDestory

    @Override
    protected void onDestroy() {
        // The default page is torn down and released before super.onDestroy; JTSearchUIManager is
        // reset only after it.
        if (v_normal != null) {
            v_normal.onDestroy();
            v_normal = null;
        }
        super.onDestroy();
        // 重置
        JTSearchUIManager.onDestory();
    }
}
