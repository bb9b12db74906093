/*
 * Shows one topic's detail screen: a collapsing header with background, title, subtitle, author
 * and follower count, and a ViewPager with one tab per topic item. The static starters put either
 * a numeric id or the whole TagKeyword as JSON into a bundle and route to this screen through
 * ARouter. When onIntent runs, it renders a passed TagKeyword at once, or otherwise asks the
 * presenter for the detail by id. In both cases it also asks for the item list. The presenter
 * answers through topicDetail and listTopicItem, and initAppLayout switches the status bar font as
 * the header scrolls.
 */
package com.jalvadex.app.mrjx.ui.detail.act;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalvadex.app.flyco_tab.SlidingTabLayout;
import com.jalvadex.app.flyco_tab.listener.OnTabSelectListener;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.app.ImgConstant;
import com.jalvadex.app.mrjx.bean.svo.TagKeyword;
import com.jalvadex.app.mrjx.bean.svo.TopicItemDesc;
import com.jalvadex.app.mrjx.bean.svo.ZhmGroup;
import com.jalvadex.app.mrjx.bean.vo.LinkResult;
import com.jalvadex.app.mrjx.callback.dialog.IShareCallback;
import com.jalvadex.app.mrjx.qm.custom.QMTipUtils;
import com.jalvadex.app.mrjx.qm.util.QMUIDisplayHelper;
import com.jalvadex.app.mrjx.ui.detail.contact.TopicContract;
import com.jalvadex.app.mrjx.ui.detail.module.TopicModel;
import com.jalvadex.app.mrjx.ui.detail.presenter.TopicPresenter;
import com.jalvadex.app.mrjx.ui.guide.manager.LayoutParamsManger;
import com.jalvadex.app.mrjx.ui.topic.vpadapter.TopicDetailVPAdapter;
import com.jalvadex.app.mrjx.util.share.ShareWXUtils;
import com.jalvadex.app.mrjx.util.toast.JTToast;
import com.jalvadex.app.mrjx.util.view.ViewUtils;
import com.jalvadex.app.mrjx.view.CircleAvator;
import com.jalvadex.app.mrjx.view.toolbar.TDetailToolbar;
import com.jalvadex.app.mrjx.widget.base.DialogFragmentManager;
import com.jalvadex.app.mrjx.widget.jtdialog.ArticleShareFragment;
import com.jalvadex.base.BaseActivity;
import com.jalvadex.baseapp.BaseApplication;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.commonutils.UIUtils;

import java.util.List;

/**
 * The route path must match the string built in every starter below, or navigation will not reach
 * this activity.
 */
@Route(path = "/ui/detail/act/TopicDetailActivity")
public class TopicDetailActivity extends BaseActivity<TopicPresenter, TopicModel> implements
        TopicContract.View, OnLoadMoreListener {
    @BindView(R.id.coor)
    CoordinatorLayout coor;
    @BindView(R.id.gd_toolbar)
    TDetailToolbar gd_toolbar;
    @BindView(R.id.toolbar_bg)
    Toolbar toolbar_bg;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.v_top)
    View v_top;
    @BindView(R.id.iv_bg)
    ImageView iv_bg;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_desc)
    TextView tv_desc;
    @BindView(R.id.v_zhm_avator)
    CircleAvator v_zhm_avator;
    @BindView(R.id.tv_nick)
    TextView tv_nick;

    @BindView(R.id.tv_topic_level)
    View tv_topic_level;

    @BindView(R.id.tv_sub_count)
    TextView tv_sub_count;
    @BindView(R.id.collaps_toolbar)
    CollapsingToolbarLayout collaps_toolbar;
    @BindView(R.id.tabs)
    SlidingTabLayout tabs;
    @BindView(R.id.vp)
    ViewPager vp;

    /**
     * Topic being shown, set either from the intent JSON or from a successful topicDetail
     * response; onShare passes it to the share helper, so it is null there until one of these has
     * happened.
     */
    private TagKeyword mTagKeyword;
    /**
     * A null context or id does nothing; the boxed id is unboxed into the bundle as an int under
     * TOPIC_ID, which onIntent reads only when no TOPIC_DETAIL JSON is present.
     */
    public static void startAction(Context context, Integer id) {
        if(null==context){return;}
        if(null==id)return;
        Bundle bundle = new Bundle();
        bundle.putInt("TOPIC_ID", id);
        startAction(context, bundle);
    }

    /**
     * Serializes the whole item so onIntent can render the header without waiting for a detail
     * request.
     */
    public static void startAction(Context context, TagKeyword item) {
        if(null==context){return;}
        if(null==item)return;
        Bundle bundle = new Bundle();
        bundle.putString("TOPIC_DETAIL", new Gson().toJson(item));
        startAction(context, bundle);
    }

    /**
     * Same as the TagKeyword starter but adds FLAG_ACTIVITY_NEW_TASK, which Android needs when the
     * context passed in is not an Activity.
     */
    public static void startNewAction(Context context, TagKeyword item) {
        if(null==context){return;}
        if(null==item)return;
        Bundle bundle = new Bundle();
        bundle.putString("TOPIC_DETAIL", new Gson().toJson(item));
        ARouter.getInstance()
                .build("/ui/detail/act/TopicDetailActivity")
                .with(bundle)
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .navigation(context);
    }

    /**
     * All in-app launches use FLAG_ACTIVITY_SINGLE_TOP, so if this screen is already on top the
     * existing instance receives the intent instead of a new one being stacked.
     */
    private static void startAction(Context context, Bundle bundle) {
        ARouter.getInstance()
                .build("/ui/detail/act/TopicDetailActivity")
                .with(bundle)
                .withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .navigation(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_detail_topic;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initRecyclerView();
        initToolbar();
        initRx();
        initListener();
    }
    private void initData() {
        smoothScrolltoTop();
    }

    /**
     * Sizes the header from the status bar height: the top view is qb_px_52 plus the status bar,
     * and the app bar is qb_px_269 plus the status bar. The collapsed minimum is status bar +
     * qb_px_52 + qb_px_40, so that much of the header stays visible when fully scrolled. The pager
     * is the screen height minus qb_px_48.
     */
    private void initToolbar() {
        int statusHeight = QMUIDisplayHelper.getStatusBarHeight(this);
        LayoutParamsManger.layoutWH(gd_toolbar.findViewById(R.id.v_top_view), UIUtils.getScreenWidth(), UIUtils.getDimenPixel(R.dimen.qb_px_52) + statusHeight);
        int height = UIUtils.getDimenPixel(R.dimen.qb_px_269) + statusHeight;
        LayoutParamsManger.layoutWH(appbar, UIUtils.getScreenWidth(), height);
        collaps_toolbar.setMinimumHeight(statusHeight+UIUtils.getDimenPixel(R.dimen.qb_px_52)+UIUtils.getDimenPixel(R.dimen.qb_px_40));
        LayoutParamsManger.layoutWH(vp, UIUtils.getScreenWidth(), UIUtils.getScreenHeight()-UIUtils.getDimenPixel(R.dimen.qb_px_48));
        mPresenter.initAppBarLayout(appbar);
        // Forces a new layout pass so the size changes made above take effect.
        coor.requestLayout();
    }

    @Override
    public void onIntent(Bundle bundle) {
        // Scrolls the app bar back to the top first, so a newly delivered topic opens with the
        // header expanded.
        initData();
        String topicJson = bundle.getString("TOPIC_DETAIL");
        // With no JSON, mTagKeyword keeps whatever value it already had, and that value then
        // decides the branch below.
        if (!TextUtils.isEmpty(topicJson)) {
             mTagKeyword = new Gson().fromJson(
                    topicJson, new TypeToken<TagKeyword>() {
                    }.getType());
        }
        if (null != mTagKeyword) {
            listTopicItem(mTagKeyword.id);
            detailUI(mTagKeyword);
            return;
        }
        // getInt returns 0 when TOPIC_ID is absent, so a bundle with neither key requests detail
        // and items for id 0.
        int id = bundle.getInt("TOPIC_ID");
        mPresenter.topicDetail(id);
        listTopicItem(Integer.valueOf(id));
    }

    /**
     * Skips the request when the presenter is not set.
     */
    private void listTopicItem(Integer id) {
        if(null!=mPresenter){
            mPresenter.listTopicItem(id);
        }
    }

    @Override
    public void listTopicItem(List<TopicItemDesc> items) {
        if(null!=vp.getAdapter()){
            return;
        }
        vp.setAdapter(new TopicDetailVPAdapter(getSupportFragmentManager(), items));
        // Keeps one page on each side of the current one alive while swiping.
        vp.setOffscreenPageLimit(1);
        String[] mTitles = new String[0];
        if (null != items && items.size() > 0) {
            mTitles = new String[items.size()];

            for (int i = 0; i < items.size(); i++) {
                mTitles[i] = items.get(i).name;
            }
        }
        tabs.setViewPager(vp, mTitles);
        tabs.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                vp.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // Opens the first tab after the tabs are attached to the pager.
        selectItem(0);
    }

    /**
     * Any exception from setCurrentItem is printed and ignored, so a failed page switch does not
     * crash the screen.
     */
    private void selectItem(int position) {
        try {
            vp.setCurrentItem(position);
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    @Override
    public void onLoadMore(View view) {

    }

    public void smoothScrolltoTop() {
        mPresenter.appbarScrolltoTop(appbar);
    }

    private void initListener() {
        gd_toolbar.setListener(this);
    }

    @Override
    public void processClick(int res) {
        switch (res) {
            case R.id.iv_back:
                onFinish();
                break;
            case R.id.iv_share:
                onShare();
                break;
        }
    }

    private void onShare() {
        // Opens the share dialog. An empty channel from its callback does nothing. Otherwise a
        // loading tip is shown and the current mTagKeyword is shared, and any exception is printed
        // rather than thrown.
        DialogFragmentManager.getInstance().show(this, ArticleShareFragment.class, null, new IShareCallback() {
            @Override
            public void share(String achannel, LinkResult bean) {
                if (TextUtils.isEmpty(achannel)) {
                    return;
                }
                try {
                    QMTipUtils.getInstance().showNormal(TopicDetailActivity.this, QMTipUtils.Type.LOADING, null);
                    ShareWXUtils.shareTopic(TopicDetailActivity.this, achannel, mTagKeyword);
                } catch ( Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Background choice: a bgColorInt other than -1 on mTagKeyword is copied onto the argument and
     * painted directly. Otherwise a bg URL is loaded with Glide, using a transparent placeholder
     * and ImgConstant.orderColorInt() on error. With no URL, that same fallback color is used.
     */
    private void detailUI(TagKeyword tagKeyword) {
        if (null == tagKeyword) {
            return;
        }
        boolean isBgRed = false;
        if(null!=mTagKeyword&&mTagKeyword.bgColorInt!=-1){
            tagKeyword.bgColorInt = mTagKeyword.bgColorInt;
            try {
                iv_bg.setBackgroundColor(tagKeyword.bgColorInt);
                isBgRed = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if(!isBgRed) {
            if (!TextUtils.isEmpty(tagKeyword.getBg())) {
                Glide.with(BaseApplication.getAppContext())
                        .load(tagKeyword.getBg())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .centerCrop()
                        .placeholder(new ColorDrawable(Color.TRANSPARENT))
                        .error(new ColorDrawable(ImgConstant.orderColorInt()))
                        .into(iv_bg);
            } else {
                iv_bg.setBackground(new ColorDrawable(ImgConstant.orderColorInt()));
            }
        }
        // Title and subtitle are only set when non-empty, so empty values leave the text the
        // layout already shows.
        if (!TextUtils.isEmpty(tagKeyword.getName()) && null != tv_title) {
            tv_title.setText(tagKeyword.getName());
        }
        if (!TextUtils.isEmpty(tagKeyword.getSubtitle()) && null != tv_desc) {
            tv_desc.setText(tagKeyword.getSubtitle());
        }
        v_zhm_avator.setRaduis(UIUtils.getDimenPixel(R.dimen.qb_px_11));
        // A present user shows the avatar, nickname and level views together, and a null user
        // hides all three; the nickname text is only replaced when non-empty.
        if(null!=tagKeyword.user) {
            ViewUtils.visibleStatus(v_zhm_avator, View.VISIBLE);
            ViewUtils.visibleStatus(tv_nick, View.VISIBLE);
            ViewUtils.visibleStatus(tv_topic_level, View.VISIBLE);
            v_zhm_avator.init(tagKeyword.user.avatar);
            if(!TextUtils.isEmpty(tagKeyword.user.getNickname())){
                tv_nick.setText(tagKeyword.user.getNickname());
            }
        }else{
            ViewUtils.visibleStatus(v_zhm_avator, View.GONE);
            ViewUtils.visibleStatus(tv_nick, View.GONE);
            ViewUtils.visibleStatus(tv_topic_level, View.GONE);
        }
        // The follower line is shown only for a positive count, so a count of 0 (which formats to
        // "0" plus the suffix) is hidden.
        String content = formatNum(tagKeyword.getFollowCount());
        if(tagKeyword.getFollowCount()>0&&!TextUtils.isEmpty(content)){
            ViewUtils.visibleStatus(tv_sub_count,View.VISIBLE);
            tv_sub_count.setText(content);
        }else{
            ViewUtils.visibleStatus(tv_sub_count,View.GONE);
        }
    }


    /**
     * Negative counts give null. Counts 0 to 9999 print as digits. From 10000 up to 99,989,999 the
     * value is shown in ten-thousands with one truncated decimal: 123456 gives ten=12 and
     * hund=3456/1000=3, so "12.3"; 120500 gives hund=0, so "12". At 99,990,000 or more no number
     * is written, and in every non-negative case the suffix is appended.
     */
    private String formatNum(int count) {
        if (count < 0) {
            return null;
        }
        StringBuffer sb = new StringBuffer();
        if (count>= 0 && count < 10000) {
            sb.append(count);
        } else if (count< 9999_9000) {
            int ten = count/ 10000;
            int hund = (count % 10000) / 1000;
            if(hund>0){
                sb.append(ten).append(".").append(hund);
            }else{
                sb.append(ten);
            }
        }
        return sb.append("人关注").toString();
    }

    @Override
    public void topicDetail(BaseRespose<TagKeyword> resposeBase) {
        if (null == resposeBase) {
            return;
        }
        if (TextUtils.equals("0", resposeBase.code)) {
            if (null != resposeBase.data) {
                mTagKeyword = resposeBase.data;
                detailUI(mTagKeyword);
            }
        } else {
            if (!TextUtils.isEmpty(resposeBase.errmsg)) {
                JTToast.showShort(resposeBase.errmsg);
            }
        }
    }

    @Override
    public void initAppLayout(float offset) {
        if (offset <= 0.2f && !gd_toolbar.isTop()) {
            mImmersionBar.titleBar(toolbar_bg)
                    .statusBarDarkFont(false)
                    .init();
        } else if (offset > 0.2f && gd_toolbar.isTop()) {
            mImmersionBar.titleBar(toolbar_bg)
                    .statusBarDarkFont(true)
                    .init();
        }
    }


    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(toolbar_bg)
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(false)
                .init();
    }

    @Override
    public void listZhm(BaseRespose<List<ZhmGroup>> resposeBase) {

    }

    @Override
    public void onBackPressed() {
        onFinish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Calls the tip helper's static onDestory after the base teardown; onShare uses this
        // helper for its loading tip.
        QMTipUtils.onDestory();
    }

    @Override
    public void showErrorTip(String msg) {

    }

    private void initRecyclerView() {

    }

    private void initRx() {

    }


}
