/*
 * Hosts a tabbed ViewPager of publish pages. onIntent reads the starting tab index from the
 * "JPUSH_MESSAGE" extra and asks MimePubPresenter for tab titles, and listTab builds the pager and
 * the tabs from them. A single MediaWatcherHelperImpl is created lazily and shared with every page
 * through MimePubVPAdapter. The back key is offered to that helper first, so an open media viewer
 * closes before the screen does. A "SHAIDAN_ORDER" event carrying "finish" closes the screen, and
 * onDestroy releases the helper.
 */
package com.jalvadex.app.mrjx.ui.mime.act;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.tabs.TabLayout;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.bean.vo.GoodMedia;
import com.jalvadex.app.mrjx.callback.img.IMediaOpenCallback;
import com.jalvadex.app.mrjx.ui.detail.iwatcher.MediaWatcherHelperImpl;
import com.jalvadex.app.mrjx.ui.main.factory.OrderCommentFactory;
import com.jalvadex.app.mrjx.ui.mime.adapter.vp.MimePubVPAdapter;
import com.jalvadex.app.mrjx.ui.mime.contact.MimePubContract;
import com.jalvadex.app.mrjx.ui.mime.module.MimePubModel;
import com.jalvadex.app.mrjx.ui.mime.presenter.MimePubPresenter;
import com.jalvadex.app.mrjx.util.TabLayoutUtils;
import com.jalvadex.base.BaseActivity;
import com.jalvadex.baserx.RxCusmer;
import com.jalvadex.commonutils.UIUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

/**
 * desc :  发表
 */
@Route(path = "/ui/mime/act/MimeZhmActivity")
public class MimeZhmActivity extends BaseActivity<MimePubPresenter, MimePubModel> implements MimePubContract.View {


    /**
     * Stores the index under the "JPUSH_MESSAGE" key, which onIntent reads back as the tab to
     * select.
     */
    public static void startAction(Context context, int index) {
        Bundle bundle = new Bundle();
        bundle.putInt("JPUSH_MESSAGE", index);
        startAction(context, bundle);
    }

    private static void startAction(Context context, Bundle bundle) {
        ARouter.getInstance()
                .build("/ui/mime/act/MimeZhmActivity")
                .with(bundle)
                .withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .navigation(context);
    }

    /**
     * Views bound by ButterKnife from these layout ids.
     */
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_back)
    ImageView iv_back;

    @Override
    public void initView(Bundle savedInstanceState) {
        // The toolbar background uses the same colour that initImmersionBar gives the status bar.
        toolbar.setBackgroundColor(UIUtils.getColor(R.color.light_gray));
        initRx();
        initListener();
    }


    private void initRx() {
        // Messages other than "finish", empty ones included, are ignored. onFinish is wrapped so
        // that an exception while closing is only logged.
        mRxManager.on("SHAIDAN_ORDER", new RxCusmer<String>() {
            @Override
            public void cusmer(String msg) {
                if (TextUtils.isEmpty(msg)) {
                    return;
                }
                if (MimeZhmActivity.this == null) {
                    return;
                }

                if (TextUtils.equals(msg,
                        "finish")) {
                    try {
                        onFinish();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @Override
    public void onIntent(Bundle bundle) {
        // getInt returns 0 when the key is absent, which leaves the first tab selected. It is read
        // before listTab is requested because initPagers uses it.
        mSelectIndex = bundle.getInt("JPUSH_MESSAGE");
        mPresenter.listTab();
    }

    /**
     * <p class="note">当前选中index</p>
     */
    int mSelectIndex;

    @Override
    public void listTab(List<String> txt) {
        initPagers(txt);
    }

    private void initPagers(final List<String> typeList) {
        // When the tabs are rebuilt, the old adapter's onDestory runs before a new adapter
        // replaces it.
        if (vp != null && vp.getAdapter() != null) {
            MimePubVPAdapter pubVPAdapter = (MimePubVPAdapter) vp.getAdapter();
            pubVPAdapter.onDestory();
        }
        // initCallback must run before the adapter is built, because the adapter receives
        // mWatcherHelper.
        initCallback();
        vp.setAdapter(new MimePubVPAdapter(getSupportFragmentManager(), typeList, mWatcherHelper));
        vp.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabs));
        vp.setOffscreenPageLimit(0);
        tabs.setupWithViewPager(vp);
        tabs.setTabMode(TabLayout.MODE_FIXED);
        // OrderCommentFactory makes one custom view per title. When it returns null, that tab
        // keeps its default view and gets no tag.
        for (int i = 0; i < typeList.size(); i++) {
            View customView = OrderCommentFactory.createView(MimeZhmActivity.this, i, typeList.get(i));
            if (customView != null) {
                customView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reads the view's own tag as an Integer, so the factory must tag each
                        // view with its index; the tab itself is tagged with its title string.
                        int tabIndex = (Integer) v.getTag();
                        // false switches pages without the smooth-scroll animation.
                        vp.setCurrentItem(tabIndex, false);
                    }
                });
                tabs.getTabAt(i).setTag(typeList.get(i));
                tabs.getTabAt(i).setCustomView(customView);
            }
        }
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Selecting and unselecting tabs update their custom views through
                // OrderCommentFactory.
                OrderCommentFactory.changeTabStatus(tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                OrderCommentFactory.changeTabStatus(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        TabLayoutUtils.wrapTabIndicatorToTitle(tabs, UIUtils.getDimenPixel(R.dimen.qb_px_12), UIUtils.getDimenPixel(R.dimen.qb_px_4));
        TabLayoutUtils.setPadding(tabs, 0, 0, 0, 0);
        // Index 0 is skipped because the pager already starts there. An out-of-range index, such
        // as 5 with 3 titles, leaves the first tab showing.
        if (typeList != null && mSelectIndex > 0 && mSelectIndex < typeList.size()) {
            try {
                vp.setCurrentItem(mSelectIndex);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    private void initListener() {
        iv_back.setOnClickListener(this);
    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void processClick(int viewId) {
        switch (viewId) {
            case R.id.iv_back:
                onFinish();
                break;
        }
    }

    /**
     * Created once in initCallback, shared with the pages through the adapter, and set to null in
     * onDestroy.
     */
    public MediaWatcherHelperImpl mWatcherHelper;

    private void initCallback() {
        if (mWatcherHelper == null) {
            mWatcherHelper = new MediaWatcherHelperImpl(new IMediaOpenCallback() {
                @Override
                public void show(final SparseArray<ImageView> views, final List<GoodMedia> medias, final int position) {
                    // Opens no viewer once the activity is destroyed or after onDestroy has
                    // released the helper.
                    if (MimeZhmActivity.this == null || MimeZhmActivity.this.isDestroyed()) return;
                    if (mWatcherHelper == null) return;

                    // invokeShow is not accessible from here, so it is called through reflection
                    try {
                        // The lookup needs the exact parameter list (Context, SparseArray, List,
                        // int). Any reflection failure is only logged, and no viewer opens.
                        Method mMethod = MediaWatcherHelperImpl.class.getDeclaredMethod("invokeShow", Context.class, SparseArray.class, List.class, int.class);
                        mMethod.setAccessible(true);
                        mMethod.invoke(mWatcherHelper, MimeZhmActivity.this, views, medias, position);
                    } catch (NoSuchMethodException e) {
                        e.printStackTrace();
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    } catch (InvocationTargetException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        // The screen stays open when the helper consumed the key; otherwise it closes through
        // onFinish.
        if (!onBackPressedImpl()) {
            onFinish();
        }
    }

    /**
     * Returns true only when a helper exists and its onBackPressed consumed the key. A null helper
     * gives false.
     */
    public boolean onBackPressedImpl() {
        if (mWatcherHelper == null) {
            return false;
        }
        if (mWatcherHelper != null && mWatcherHelper.onBackPressed()) {
            return true;
        }
        return false;
    }

    @Override
    public void initImmersionBar() {
        // The base setup runs first, then the toolbar is set as the title bar, with the light_gray
        // status bar colour and dark status bar icons.
        super.initImmersionBar();
        mImmersionBar.titleBar(toolbar).statusBarColorInt(UIUtils.getColor(R.color.light_gray)).statusBarDarkFont(true).init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The helper is released and nulled after super.onDestroy, so any late show callback finds
        // it null and returns.
        if (mWatcherHelper != null) {
            mWatcherHelper.onDestory();
            mWatcherHelper = null;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_mime_zhm;
    }
}
