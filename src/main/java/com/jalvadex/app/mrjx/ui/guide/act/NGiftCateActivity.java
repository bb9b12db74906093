/*
 * Hosts a three-page swipeable screen whose tabs, backgrounds and bottom button follow the
 * selected page. initView sizes the header views below the status bar and builds two-stop
 * gradients so that a top strip and one of three lower strips join into one colour run. onIntent
 * then installs a static scroll listener and the pager with custom tabs. Tab selection drives
 * changebg, which swaps the visible lower strip, recolours the top strip and updates the bottom
 * view, while the scroll listener slides that strip upward. Login success events and the bottom
 * button both read the current page, and mIsFinish records that the last page was reached.
 */
package com.jalvadex.app.mrjx.ui.guide.act;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.animation.ArgbEvaluatorCompat;
import com.google.android.material.tabs.TabLayout;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.app.UserConstant;
import com.jalvadex.app.mrjx.callback.bind.IBindCallback;
import com.jalvadex.app.mrjx.callback.guide.ScrollTopListener;
import com.jalvadex.app.mrjx.qm.util.QMUIDisplayHelper;
import com.jalvadex.app.mrjx.ui.guide.adapter.NewGiftVPAdapter;
import com.jalvadex.app.mrjx.ui.guide.factory.NewGiftFactory;
import com.jalvadex.app.mrjx.ui.guide.factory.TitleFactory;
import com.jalvadex.app.mrjx.ui.guide.manager.LayoutParamsManger;
import com.jalvadex.app.mrjx.ui.guide.manager.NewGiftManager;
import com.jalvadex.app.mrjx.ui.login.manager.LoginManager;
import com.jalvadex.app.mrjx.util.TabLayoutUtils;
import com.jalvadex.app.mrjx.util.view.ViewUtils;
import com.jalvadex.app.mrjx.view.guide.NewGiftBottomView;
import com.jalvadex.base.BaseActivity;
import com.jalvadex.baserx.RxCusmer;
import com.jalvadex.commonutils.UIUtils;
import com.jalvadex.commonwidget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/ui/guide/act/NGiftCateActivity")
public class NGiftCateActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.v_bg_top)
    View v_bg_top;
    @BindView(R.id.v_bg_bot1)
    View v_bg_bot1;
    @BindView(R.id.v_bg_bot2)
    View v_bg_bot2;
    @BindView(R.id.v_bg_bot3)
    View v_bg_bot3;
    @BindView(R.id.iv_coins)
    View iv_coins;
    @BindView(R.id.iv_back)
    View iv_back;
    @BindView(R.id.ll_container)
    View ll_container;
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.vp)
    NoScrollViewPager vp;
    @BindView(R.id.v_bot)
    NewGiftBottomView v_bot;

    //是否已切换到最后一页
    private boolean mIsFinish = false;
    /**
     * Ends of the full gradient; the page colours below are points between them.
     */
    private final int mStartColor = 0xFFFF3A3A;
    private final int mEndColor = 0xFFFF7878;
    /**
     * Colour at the seam between the top strip and a lower strip, computed once in initToolbar and
     * 0 until then.
     */
    private int mVP0Color = 0;
    private int mVP1Color = 0;
    /**
     * Largest upward shift of v_bg_bot1 while page 0 scrolls; mV3Height caps v_bg_bot2 and
     * v_bg_bot3 the same way. Both are read from resources when the instance is created.
     */
    private int mV2Height = UIUtils.getDimenPixel(R.dimen.qb_px_294);
    private int mV3Height = UIUtils.getDimenPixel(R.dimen.qb_px_74);

    /**
     * Opens this screen through the router with FLAG_ACTIVITY_SINGLE_TOP, so an instance already
     * at the top of the task is reused instead of stacked; any routing exception is printed and
     * swallowed.
     */
    public static void startAction(Activity activity) {
        try {
            ARouter.getInstance()
                    .build("/ui/guide/act/NGiftCateActivity")
                    .withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    .navigation(activity);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_newgift_cate;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Status 3 is set on entry, and 4 when the bottom button closes the screen.
        NewGiftManager.getInstance().setStatus(3);
        // Static flag that onDestroy clears again.
        isSHOW = true;
        initToolbar();
        initListener();
        initRx();
    }

    private void initRx() {
        // On a login success event, asks the current page to refresh and redraws the bottom view,
        // since processClick leaves its login callbacks empty.
        mRxManager.on("LOGIN_STATUS", new RxCusmer<String>() {
            @Override
            public void cusmer(String quantity) {
                if (TextUtils.equals("LOGIN_SUCCESS", quantity)) {
                    int currentIndex = currentIndex();
                    // currentIndex is -1 without a pager, so only the three real page indexes are
                    // posted.
                    if (currentIndex >= 0 && currentIndex <= 2) {
                        mRxManager.post("NEWGIFT_REFRESH", currentIndex);
                    }
                    if (v_bot != null) {
                        v_bot.init(currentIndex, 3, mIsFinish);
                    }
                }
            }
        });
    }

    private void initToolbar() {
        // Shifts the tab container and coin view down by the status bar height plus a small gap,
        // because the header is drawn under the transparent status bar.
        int statusHeight = QMUIDisplayHelper.getStatusBarHeight(UIUtils.getContext());
        LayoutParamsManger.frameParams(ll_container, 0, statusHeight + UIUtils.getDimenPixel(R.dimen.qb_px_4), 0, 0);
        LayoutParamsManger.frameParams(iv_coins, 0, statusHeight + UIUtils.getDimenPixel(R.dimen.qb_px_6), 0, 0);

        // The top strip covers the status bar plus the header, and the lower strips start exactly
        // at its bottom edge.
        int headGradientHeight = statusHeight + UIUtils.getDimenPixel(R.dimen.qb_px_104);
        LayoutParamsManger.layoutWH(v_bg_top, ViewGroup.LayoutParams.MATCH_PARENT, headGradientHeight);
        LayoutParamsManger.frameParams(v_bg_bot1, 0, headGradientHeight, 0, 0);
        LayoutParamsManger.frameParams(v_bg_bot2, 0, headGradientHeight, 0, 0);
        LayoutParamsManger.frameParams(v_bg_bot3, 0, headGradientHeight, 0, 0);

        // Fraction of the full gradient height that the top strip covers. Page 0's gradient spans
        // the status bar plus qb_px_398, and pages 1 and 2 span it plus qb_px_178. Example: a 60px
        // status bar with dimens of 104, 398 and 178px gives 164/458 ≈ 0.36 and 164/238 ≈ 0.69, so
        // page 1's seam colour lies further toward mEndColor.
        float vp0Offset = headGradientHeight * 1.0f / (statusHeight + UIUtils.getDimenPixel(R.dimen.qb_px_398));
        float vp1Offset = headGradientHeight * 1.0f / (statusHeight + UIUtils.getDimenPixel(R.dimen.qb_px_178));

        // The interpolated colours become the end of the top gradient and the start of the lower
        // one, so the seam shows no jump.
        mVP0Color = evalueColor(vp0Offset, mStartColor, mEndColor);
        mVP1Color = evalueColor(vp1Offset, mStartColor, mEndColor);
        resetTopBg();

        // Page 0 is shown first, so its strip starts visible; changebg switches strips later.
        v_bg_bot1.setVisibility(View.VISIBLE);
        v_bg_bot1.setBackground(createDrawable(mVP0Color, mEndColor));
        v_bg_bot2.setBackground(createDrawable(mVP1Color, mEndColor));
        v_bg_bot3.setBackground(createDrawable(mVP1Color, mEndColor));
        vp.setScrollAble(true);
    }

    /**
     * Runs at setup and on every tab change, so the top strip ends on the seam colour of the page
     * now shown; pages 1 and 2 share one colour.
     */
    private void resetTopBg() {
        if(currentIndex()==0) {
            v_bg_top.setBackground(createDrawable(mStartColor, mVP0Color));
        }else{
            v_bg_top.setBackground(createDrawable(mStartColor, mVP1Color));
        }
    }

    /**
     * An offset of 0 yields startColor and 1 yields endColor; values between mix each ARGB
     * channel.
     */
    private int evalueColor(float offset, int startColor, int endColor) {
        return ArgbEvaluatorCompat.getInstance().evaluate(offset, startColor, endColor);
    }

    /**
     * Builds a vertical linear gradient from startColor at the top to endColor at the bottom, with
     * square corners.
     */
    private Drawable createDrawable(int startColor, int endColor) {
        int[] colors = new int[]{startColor, endColor};
        GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
        drawable.setCornerRadius(0);
        drawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        return drawable;
    }

    @Override
    public void onIntent(Bundle bundle) {
        initScrollListener();
        initData();
    }

    /**
     * 1.滑动优惠券下方容器背景色
     */
    private void initScrollListener() {
        // mScrollListener is static, so it is built once and reused until onDestroy nulls it.
        // Whoever calls scroll passes a page index and its scrolled distance.
        if (null == mScrollListener) {
            mScrollListener = new ScrollTopListener() {
                @Override
                public void scroll(int position, float offsetY) {
                    // Events from a page that is not on screen are ignored, so an offscreen page
                    // cannot move the visible strip.
                    if (position != currentIndex()) return;
                    if (position == 0) {
                        ViewUtils.visibleStatus(v_bg_bot1, View.VISIBLE);
                        ViewUtils.visibleStatus(v_bg_bot2, View.GONE);
                        ViewUtils.visibleStatus(v_bg_bot3, View.GONE);
                        // The strip moves up by the scroll distance but stops at -mV2Height.
                        // Example: offsetY 500 with mV2Height 294 gives -500, clamped to -294;
                        // offsetY 100 gives -100.
                        int finalOffset = ((int) -offsetY);
                        if (finalOffset <= -mV2Height) {
                            finalOffset = -mV2Height;
                        }
                        v_bg_bot1.setTranslationY(finalOffset);
                    } else if (position == 1) {
                        ViewUtils.visibleStatus(v_bg_bot1, View.GONE);
                        ViewUtils.visibleStatus(v_bg_bot2, View.VISIBLE);
                        ViewUtils.visibleStatus(v_bg_bot3, View.GONE);
                        int finalOffset = ((int) -offsetY);
                        // Pages 1 and 2 stop their strip at -mV3Height instead.
                        if (finalOffset <= -mV3Height) {
                            finalOffset = -mV3Height;
                        }
                        v_bg_bot2.setTranslationY(finalOffset);
                    } else if (position == 2) {
                        ViewUtils.visibleStatus(v_bg_bot1, View.GONE);
                        ViewUtils.visibleStatus(v_bg_bot2, View.GONE);
                        ViewUtils.visibleStatus(v_bg_bot3, View.VISIBLE);
                        int finalOffset = ((int) -offsetY);
                        if (finalOffset <= -mV3Height) {
                            finalOffset = -mV3Height;
                        }
                        v_bg_bot3.setTranslationY(finalOffset);
                    }
                }
            };
        }
    }

    private void initData() {
        List<String> tabLabels = createTabTitles();
        listTab(tabLabels);
    }

    /**
     * Three fixed labels; the hard-coded 3 in selectPage, v_bot.init and the login refresh relies
     * on this count.
     */
    private List<String> createTabTitles() {
        List<String> cataNames = new ArrayList<>();
        cataNames.add("有券必领");
        cataNames.add("大额返利");
        cataNames.add("新人必买");
        return cataNames;
    }

    public void listTab(List<String> tabLabels) {
        // Returns early once an adapter exists, so a repeated call leaves the pager, tabs and
        // listeners as they are instead of adding them twice.
        if (null != vp.getAdapter()) {
            return;
        }
        vp.setAdapter(new NewGiftVPAdapter(getSupportFragmentManager(), tabLabels));
        vp.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabs));
        // Keeps one page on each side alive, so while the middle page is shown all three pages are
        // held.
        vp.setOffscreenPageLimit(1);
        tabs.setupWithViewPager(vp);
        tabs.setTabMode(TabLayout.MODE_AUTO);

        //初始化Tab
        for (int i = 0; i < tabLabels.size(); i++) {
            // A label whose factory returns no view is skipped and keeps the default tab.
            View tabView = NewGiftFactory.createView(this, i, tabLabels.get(i));
            if (tabView == null) continue;
            tabView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Jumps to the page stored in the tab view's tag, without the swipe animation.
                    vp.setCurrentItem(getViewTag(v), false);

                }
            });
            if (null != tabs) {
                // Tabs come from the adapter through setupWithViewPager, and getTabAt(i) relies on
                // their count matching the label list.
                tabs.getTabAt(i).setCustomView(tabView);
                tabs.getTabAt(i).setTag(tabLabels.get(i));
            }
        }

        // Selecting a tab restyles it and runs changebg through its custom view's tag, while
        // unselecting only restyles it.
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                NewGiftFactory.changeTabStatus(tab, true);
                changeTabStatus(tab);

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                NewGiftFactory.changeTabStatus(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        TabLayoutUtils.wrapTabIndicatorToTitle(tabs, UIUtils.getDimenPixel(R.dimen.qb_px_0), UIUtils.getDimenPixel(R.dimen.qb_px_24));
        //默认选中.
        selectPage(0);
    }

    /**
     * Reads the page index stored as the view's tag. A null view gives null, and a tag that is not
     * an Integer gives 0 after the error is printed.
     */
    private Integer getViewTag(View v) {
        if (null == v) return null;
        Integer position;
        try {
            position = (Integer) v.getTag();
        } catch (Exception e) {
            e.printStackTrace();
            position = 0;
        }
        return position;
    }

    private void changeTabStatus(TabLayout.Tab tab) {
        if (null == tab) return;
        View customView = tab.getCustomView();
        if (null == customView) return;
        changebg(getViewTag(customView));
    }

    /**
     * Shows the lower strip for the page and hides the other two. A null page falls back to page
     * 0's strip and returns before the top strip or bottom view are touched. An index outside 0..2
     * changes no strip but still updates the rest.
     */
    private void changebg(Integer page) {
        if (null == page) {
            ViewUtils.visibleStatus(v_bg_bot1, View.VISIBLE);
            ViewUtils.visibleStatus(v_bg_bot2, View.GONE);
            ViewUtils.visibleStatus(v_bg_bot3, View.GONE);
            return;
        }
        if (page == 0) {
            ViewUtils.visibleStatus(v_bg_bot1, View.VISIBLE);
            ViewUtils.visibleStatus(v_bg_bot2, View.GONE);
            ViewUtils.visibleStatus(v_bg_bot3, View.GONE);
        } else if (page == 1) {
            ViewUtils.visibleStatus(v_bg_bot1, View.GONE);
            ViewUtils.visibleStatus(v_bg_bot2, View.VISIBLE);
            ViewUtils.visibleStatus(v_bg_bot3, View.GONE);
        } else if (page == 2) {
            ViewUtils.visibleStatus(v_bg_bot1, View.GONE);
            ViewUtils.visibleStatus(v_bg_bot2, View.GONE);
            ViewUtils.visibleStatus(v_bg_bot3, View.VISIBLE);
        }
        resetTopBg();

        // Once page 2 has been shown, mIsFinish stays true; nothing here sets it back.
        if (page == 2) {
            mIsFinish = true;
        }
        initBottomHint(page);
    }

    //显示底部提示
    private void initBottomHint(int page) {
        if (v_bot != null) {
            // Passes the page, the total of 3 pages, and whether the last page was reached.
            v_bot.init(page, 3,mIsFinish);
        }
    }

    /**
     * Ignores null or any index outside 0..2, and swallows exceptions from styling the tab.
     */
    private void selectPage(Integer position) {
        if (null == position) return;
        if (position < 0 || position >= 3) {
            return;
        }
        vp.setCurrentItem(position);
        try {
            if (tabs.getTabCount() > 0) {
                TitleFactory.changeTabStatus(tabs.getTabAt(position), true);
            }
        } catch (Exception e) {
        }
    }

    private void initListener() {
        iv_back.setOnClickListener(this);
        v_bot.setOnClickListener(this);
    }

    @Override
    public void processClick(int id) {
        switch (id) {
            case R.id.iv_back:
                backImpl();
                break;
            case R.id.v_bot_bt:
                int page = currentIndex();
                // -1 means no pager is bound.
                if (page == -1) return;
                // The button closes the screen with status 4 when the user is logged in, the last
                // page was reached or page 2 is shown. Otherwise it hands this screen to
                // LoginManager with empty callbacks, and a later LOGIN_SUCCESS event is handled in
                // initRx.
                if (UserConstant.isLogIn() || mIsFinish || page > 1) {
                    NewGiftManager.getInstance().setStatus(4);
                    onFinish();
                    return;
                }
                LoginManager.setLoginCallback(this, new IBindCallback() {
                    @Override
                    public void onSucess() {
                    }

                    @Override
                    public void onFailed() {
                    }
                });
                break;
            default:
                break;
        }
    }

    private int currentIndex() {
        // Returns the pager's current page, or -1 when the view is not bound.
        return null != vp ? vp.getCurrentItem() : -1;
    }

    /**
     * Both system back and the back icon go through onFinish without setting status 4, unlike the
     * bottom button.
     */
    @Override
    public void onBackPressed() {
        onFinish();
    }

    private void backImpl() {
        onFinish();
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // Uses a transparent status bar without dark icons, padded by the toolbar view, which is
        // why initToolbar offsets the header by the status bar height.
        mImmersionBar
                .statusBarView(toolbar)
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(false)
                .keyboardEnable(false)
                .init();
    }

    /**
     * Static, so it outlives any single instance until it is set in initScrollListener or cleared
     * in onDestroy.
     */
    public static ScrollTopListener mScrollListener;

    /**
     * 当前页是否展示中
     */
    public static boolean isSHOW = false;

    @Override
    protected void onDestroy() {
        // Clears the static state so that it does not outlive this screen.
        super.onDestroy();
        this.isSHOW = false;
        NewGiftManager.onDestory();
        mScrollListener = null;
    }

}
