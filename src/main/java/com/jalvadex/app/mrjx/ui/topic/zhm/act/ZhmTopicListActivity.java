/*
 * Shows the topic groups as swipeable tabs. initView sets the title, asks the presenter for the
 * groups and wires the back view. The presenter answers through listTopicGroup, which on success
 * hands the groups to listTab. listTab builds one ZhmTopicListVPAdapter page and one tab title per
 * group, once per activity. The back view and the system back key both go through onFinish.
 */
package com.jalvadex.app.mrjx.ui.topic.zhm.act;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jalvadex.app.flyco_tab.SlidingTabLayout;
import com.jalvadex.app.flyco_tab.listener.OnTabSelectListener;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.bean.svo.TagKeyword;
import com.jalvadex.app.mrjx.bean.svo.TagKeywordGroup;
import com.jalvadex.app.mrjx.ui.topic.zhm.adapter.ZhmTopicListVPAdapter;
import com.jalvadex.app.mrjx.ui.topic.zhm.contract.TopicListContract;
import com.jalvadex.app.mrjx.ui.topic.zhm.module.TopicListModel;
import com.jalvadex.app.mrjx.ui.topic.zhm.presenter.TopicListPresenter;
import com.jalvadex.app.mrjx.util.toast.JTToast;
import com.jalvadex.base.BaseActivity;
import com.jalvadex.basebean.BaseRespose;

import java.util.List;

@Route(path = "/ui/topic/zhm/act/ZhmTopicListActivity")
public class ZhmTopicListActivity extends BaseActivity<TopicListPresenter, TopicListModel> implements TopicListContract.View {

    /**
     * A null context is ignored; no bundle is passed, so the screen opens without extras.
     */
    public static void startAction(Context activity) {
        if (activity == null) return;
        startActionImpl((Activity) activity, null);
    }

    private static void startActionImpl(Activity context, Bundle bundle) {
        // The route opens with FLAG_ACTIVITY_SINGLE_TOP, so an instance already on top of the
        // stack is reused. Any exception from routing is caught and dropped, so the caller never
        // sees a failed navigation.
        try {
            ARouter.getInstance()
                    .build("/ui/topic/zhm/act/ZhmTopicListActivity")
                    .with(bundle)
                    .withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    .navigation(context);
        } catch (Exception ignored) {
        }

    }

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_back)
    View iv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tabs)
    SlidingTabLayout tabs;
    @BindView(R.id.vp)
    ViewPager vp;


    @Override
    public int getLayoutId() {
        return R.layout.act_topic_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        initUI();
        // Passes true for showAll; the result arrives later through listTopicGroup.
        if (mPresenter != null) {
            mPresenter.listTopicGroup(true);
        }
        initListener();
    }


    @Override
    public void onIntent(Bundle bundle) {
    }

    private void initUI() {
        if (tv_title != null) {
            tv_title.setText("话题导航");
        }

    }


    @Override
    public void listTopicGroup(BaseRespose<List<TagKeywordGroup>> resp) {
        if (resp != null) {
            // Only code "0" counts as success. On any other code the server's errmsg is shown as a
            // toast when it is non-empty, and a null response does nothing.
            if ("0".equals(resp.code)) {
                if (resp.data != null) {
                    listTab(resp.data);
                }
            } else if (!TextUtils.isEmpty(resp.errmsg)) {
                JTToast.showShort(resp.errmsg);
            }
        }
    }

    public void listTab(List<TagKeywordGroup> data) {
        if (data == null || data.isEmpty()) return;
        String[] titles;
        if (data != null && data.size() > 0) {
            titles = new String[data.size()];
            // Titles match the pages by index: groups [A, B, C] give the titles {"A", "B", "C"}
            // and three pages in the same order.
            for (int i = 0; i < data.size(); i++) {
                titles[i] = data.get(i).name;
            }
        } else {
            titles = new String[0];
        }
        // Once an adapter is set, later responses leave the tabs as they are, so the pager and the
        // tab strip are built only once.
        if (vp.getAdapter() != null) return;

        vp.setAdapter(new ZhmTopicListVPAdapter(getSupportFragmentManager(), data));
        // Keeps one page on each side of the current one alive.
        vp.setOffscreenPageLimit(1);
        tabs.setViewPager(vp, titles);
        tabs.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                vp.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // Starts on the first tab; an exception from the tab strip is printed rather than thrown.
        selectItem(0);
    }

    @Override
    public void listTopicByGroupId(BaseRespose<List<TagKeyword>> resp) {
    }

    /**
     * 选中指定位置的tab
     */
    private void selectItem(int position) {
        try {
            tabs.setCurrentTab(position);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initListener() {
        // The activity itself is the click listener, and processClick matches the back view's id.
        iv_back.setOnClickListener(this);
    }

    @Override
    public void processClick(int id) {
        if (id == R.id.iv_back) {
            onFinish();
        }
    }


    @Override
    public void showErrorTip(String msg) {
    }

    @Override
    public void onBackPressed() {
        // The back key takes the same onFinish path as the back view, instead of the default back
        // handling.
        onFinish();
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // Colours the status bar with zhm_bg, uses dark status icons and offsets the toolbar below
        // the status bar.
        mImmersionBar.titleBar(toolbar).statusBarColor(R.color.zhm_bg).statusBarDarkFont(true).keyboardEnable(false).init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
