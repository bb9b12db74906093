/*
 * Builds the featured screen: a toolbar with a search box, a three-page ViewPager tied to a tab
 * strip with custom tab views, and a banner that shows purchase events arriving on an event bus.
 * initView sets fonts, then pages and tabs, then the purchase subscription, then click listeners.
 * When a tab is selected or a custom tab view is clicked, notifyFragment posts the matching
 * FragmentTypes value on the "FragmentTYPE" channel of mRxManager. Both the search icon and the
 * title box open SearchActivity.
 */
package com.jalvadex.app.mrjx.ui.main.frg;

import android.annotation.SuppressLint;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.net.enums.FragmentTypes;
import com.jalvadex.app.mrjx.net.rsp.RspJCard;
import com.jalvadex.app.mrjx.net.rsp.RspMessage;
import com.jalvadex.app.mrjx.net.rsp.RspWebSocket;
import com.jalvadex.app.mrjx.ui.main.contract.MainContentContract;
import com.jalvadex.app.mrjx.ui.main.module.MainContentModel;
import com.jalvadex.app.mrjx.ui.main.presenter.MainContentPresenter;
import com.jalvadex.app.mrjx.ui.recycler.font.FontManager;
import com.jalvadex.app.mrjx.ui.recycler.pager.PagerAdapter;
import com.jalvadex.app.mrjx.ui.recycler.tabs.TabsFactory;
import com.jalvadex.app.mrjx.ui.search.act.SearchActivity;
import com.jalvadex.app.mrjx.ui.search.act.SearchResultActivity;
import com.jalvadex.app.mrjx.utils.AlphaManager;
import com.jalvadex.app.mrjx.utils.TabLayoutUtils;
import com.jalvadex.app.mrjx.views.RoundRelativeLayout;
import com.jalvadex.base.BaseMimeFragment;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.commonutils.ImageLoaderUtils;
import com.jalvadex.commonutils.UIUtils;

import java.util.List;

import rx.functions.Action1;

/**
 * 精推的Fragment
 */

public class JTFragment extends BaseMimeFragment<MainContentPresenter, MainContentModel> implements MainContentContract.View {
    @Bind(R.id.toolbar)
    Toolbar toolbar;//沉浸式状态栏
    @Bind(R.id.tabs)
    TabLayout tabs;//tab切换
    @Bind(R.id.tv_title_hint)
    TextView tv_title_hint;//搜索框提示字体
    @Bind(R.id.iv_search)
    ImageView iv_search;//搜索
    @Bind(R.id.rl_title)
    RoundRelativeLayout rl_title;//搜索框点击
    @Bind(R.id.rl_web)
    RelativeLayout rl_web;//购买后弹出的socket
    @Bind(R.id.iv_web)
    ImageView iv_web;//购买人头像
    @Bind(R.id.tv_buy)
    TextView tv_buy;//购买商品名字
    @Bind(R.id.viewpager)
    ViewPager viewpager;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        immersionBar.titleBar(toolbar).statusBarDarkFont(true).init();//解决状态栏和布局重叠问题
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.frg_jt;
    }

    @Override
    protected void initListener() {
        // The icon opens search directly, while the title box gets this fragment as its listener
        // and is handled by id in processClick.
        iv_search.setOnClickListener(v -> SearchActivity.startAction(getActivity()));
        rl_title.setOnClickListener(this);
    }

    @Override
    public void initPresenter() {
        // Gives the presenter this fragment as its view and mModel as its model.
        mPresenter.setVM(this, mModel);
    }


    /**
     * 初始化viewpaper
     */
    private void initPagers() {
        // With three pages and an offscreen limit of 2, all three stay alive once created, since
        // no page is more than two positions from another.
        viewpager.setAdapter(new PagerAdapter(getChildFragmentManager(), 3));
        viewpager.setOffscreenPageLimit(2);
        viewpager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabs));
        // setupWithViewPager creates one tab per adapter page, so it must run before initTabItems,
        // whose getTabAt calls for 0 to 2 would otherwise return null.
        tabs.setupWithViewPager(viewpager);
        initTabItems();
        // Selecting a tab restyles it through TabsFactory and announces the new page; unselecting
        // restyles the old tab with false; reselecting does nothing.
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TabsFactory.changeJTStatus(tab, tabs.getSelectedTabPosition(), true);
                notifyFragment(tabs.getSelectedTabPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TabsFactory.changeJTStatus(tab, tabs.getSelectedTabPosition(), false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {


            }
        });
        //滑动时，自动调整下划线的宽度，改变宽度
        TabLayoutUtils.wrapTabIndicatorToTitle(tabs, UIUtils.dip2Px(12), UIUtils.dip2Px(15));
    }

    /**
     * 初始化tab自定义布局
     */
    private void initTabItems() {
        // Each view gets its page index, an icon and the matching entry of jt_content_title, which
        // must hold at least three titles. The click handler announces the page selected before
        // the click, then moves to the page given by the view's tag, which must be an Integer.
        // Example: on tab 0, clicking view2 posts FEATURED, and the page change then selects tab
        // 2, which posts SPIKEVALUE through onTabSelected.
        View view0 = TabsFactory.getJTView(getActivity(), 0, R.drawable.navicoed1, UIUtils.getStrings(R.array.jt_content_title)[0]);
        view0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                notifyFragment(tabs.getSelectedTabPosition());
                viewpager.setCurrentItem((int) v.getTag());
            }
        });
        View view1 = TabsFactory.getJTView(getActivity(), 1, R.drawable.navico2, UIUtils.getStrings(R.array.jt_content_title)[1]);
        view1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                notifyFragment(tabs.getSelectedTabPosition());
                viewpager.setCurrentItem((int) v.getTag());
            }
        });
        View view2 = TabsFactory.getJTView(getActivity(), 2, R.drawable.navico3, UIUtils.getStrings(R.array.jt_content_title)[2]);
        view2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                notifyFragment(tabs.getSelectedTabPosition());
                viewpager.setCurrentItem((int) v.getTag());
            }
        });
        tabs.getTabAt(0).setCustomView(view0);
        tabs.getTabAt(1).setCustomView(view1);
        tabs.getTabAt(2).setCustomView(view2);
    }

    @Override
    protected void initView() {
        FontManager.setTextDefualtFont(tv_title_hint);//设置搜索框字体
        FontManager.setTextDefualtFont(tv_buy);//设置Webscoket字体
        initPagers();
        initWebSocket();
        initListener();
    }

    /**
     * 初始化webscoket,用于侦听购买行为
     */
    @SuppressLint("SetTextI18n")
    private void initWebSocket() {
        // Aligning to both parent edges makes the banner's width the parent width minus the left
        // margin set below.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        params.leftMargin = UIUtils.dip2Px(120);//距离左边120控制最大宽度，显示完整信息
        rl_web.setLayoutParams(params);
        // A non-null event fades the banner in and out and points its click at that purchase; a
        // null one hides it and removes the click, so an old purchase cannot be opened.
        mRxManager.on("WEB_SOCKET_TYPE", new Action1<RspWebSocket>() {
            @Override
            public void call(RspWebSocket webSocket) {
                if (webSocket != null) { //有信息时
                    AlphaManager.showAndHide(rl_web);//规定时间显示并隐藏
                    // Avatar and title are each updated only when present, so a missing one leaves
                    // what the banner showed for the previous purchase.
                    if (webSocket.getUser() != null && !TextUtils.isEmpty(webSocket.getUser().getAvatar())) {
                        ImageLoaderUtils.displayCircle(iv_web, webSocket.getUser().getAvatar());
                    }
                    if (webSocket.getSku() != null && !TextUtils.isEmpty(webSocket.getSku().getTitle())) {
                        // The two-character prefix and the title share a 12 dp size but differ in
                        // colour: for the title "Tea" the text has length 5, the prefix spans 0 to
                        // 2 in alpha_60_white and the title spans 2 to 5 in white.
                        String text = "买了" + webSocket.getSku().getTitle();
                        Spannable spannable = new SpannableString(text);
                        spannable.setSpan(new AbsoluteSizeSpan((int) UIUtils.dip2Px(12)), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        spannable.setSpan(new ForegroundColorSpan(UIUtils.getColor(R.color.alpha_60_white)), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        spannable.setSpan(new AbsoluteSizeSpan((int) UIUtils.dip2Px(12)), 2, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        spannable.setSpan(new ForegroundColorSpan(UIUtils.getColor(R.color.white)), 2, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tv_buy.setText(spannable);
                    }
                    rl_web.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The listener captures this event, so a click opens results for the
                            // most recent non-null purchase.
                            SearchResultActivity.startAction(getActivity(), webSocket);//跳转到搜索结果界面
                        }
                    });
                } else {
                    AlphaManager.hideAndShow(rl_web);//不显示
                    rl_web.setOnClickListener(null);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void processClick(int id) {
        switch (id) {
            case R.id.rl_title:
                SearchActivity.startAction(getActivity());
                break;
            default:
                break;
        }
    }

    /**
     * Loading and error feedback is not shown on this screen.
     */
    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void stopLoading() {

    }

    /**
     * Position 0 posts FEATURED, 1 posts DIALYNEWPRODUCT, 2 posts SPIKEVALUE; any other position
     * posts nothing.
     */
    private void notifyFragment(int pos) {
        if (pos == 0) {
            mRxManager.post("FragmentTYPE", FragmentTypes.FEATURED);
        } else if (pos == 1) {
            mRxManager.post("FragmentTYPE", FragmentTypes.DIALYNEWPRODUCT);
        } else if (pos == 2) {
            mRxManager.post("FragmentTYPE", FragmentTypes.SPIKEVALUE);
        }
    }

    /**
     * Message, card and device results from the contract are not used here.
     */
    @Override
    public void listMsg(BaseRespose<List<RspMessage>> respose) {

    }

    @Override
    public void unReadECardMsg(BaseRespose<List<RspJCard>> respose) {

    }

    @Override
    public void regDevice(BaseRespose<String> respose) {

    }
}
