/*
 * The "mime" page shows the user's greeting name, a blurred avatar, the saved amount, points, the
 * invite total and up to six invitee avatars, above a two-page tab pager. onResume and the
 * LOGIN_STATUS event ask the presenter for page 1 with the current session id. The result returns
 * through getMimeInfo, which first renders the user with showUserInfo and initUI and then fills
 * the invitee row with showInvitatory. The mUserInfo field holds the last user shown and is shared
 * by the share click and the MODIFY_JF event. Bus events for name, points and refresh update
 * single views or reload the data.
 */
package com.jalvadex.app.mrjx.ui.main.frg;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.app.UserInfoConstant;
import com.jalvadex.app.mrjx.net.rsp.RspJCard;
import com.jalvadex.app.mrjx.net.vo.UserInfo;
import com.jalvadex.app.mrjx.ui.login.act.LoginActivity;
import com.jalvadex.app.mrjx.ui.main.act.MainActivity;
import com.jalvadex.app.mrjx.ui.mime.act.JFActivity;
import com.jalvadex.app.mrjx.ui.mime.contract.MimeContract;
import com.jalvadex.app.mrjx.ui.mime.module.MimeModel;
import com.jalvadex.app.mrjx.ui.mime.presenter.MimePresenter;
import com.jalvadex.app.mrjx.ui.recycler.font.FontManager;
import com.jalvadex.app.mrjx.ui.recycler.tabs.TabsFactory;
import com.jalvadex.app.mrjx.ui.setting.act.SettingActivity;
import com.jalvadex.app.mrjx.utils.FormatValueUtils;
import com.jalvadex.app.mrjx.utils.TabLayoutUtils;
import com.jalvadex.app.mrjx.utils.action.ShareAction;
import com.jalvadex.base.BaseMimeFragment;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.commonutils.ImageLoaderUtils;
import com.jalvadex.commonutils.TimeUtil;
import com.jalvadex.commonutils.ToastUtil;
import com.jalvadex.commonutils.UIUtils;
import com.jalvadex.commonwidget.NoScrollViewPager;

import java.util.List;

import jp.wasabeef.blurry.Blurry;

import rx.functions.Action1;

/**
 * @des 我的mime界面
 */
public class MimeFragment extends BaseMimeFragment<MimePresenter, MimeModel>
        implements MimeContract.View {

    /**
     * View fields are package-private so that MimeFragment$$ViewBinder can fill them in bind and
     * null them in unbind. Use them only while the view is bound.
     */
    @Bind(R.id.toolbartop)
    Toolbar toolbartop;
    @Bind(R.id.rl_root)
    RelativeLayout rl_root;
    @Bind(R.id.iv_avator)
    ImageView iv_avator;
    @Bind(R.id.tv_shint)
    TextView tv_shint;
    @Bind(R.id.tv_secard)
    TextView tv_secard;
    @Bind(R.id.tv_setting)
    TextView tv_setting;
    @Bind(R.id.tv_name)
    TextView tv_name;
    @Bind(R.id.rl_avator)
    RelativeLayout rl_avator;
    @Bind(R.id.tv_snum)
    TextView tv_snum;
    @Bind(R.id.tv_ecard)
    TextView tv_ecard;
    @Bind(R.id.tv_revisitor)
    TextView tv_revisitor;
    @Bind(R.id.v_cover)
    View v_cover;
    @Bind(R.id.iv_save)
    ImageView iv_save;
    @Bind(R.id.tv_visitor_hint)
    TextView tv_visitor_hint;
    @Bind(R.id.tv_visit)
    TextView tv_visit;
    @Bind(R.id.ll_visit)
    LinearLayout ll_visit;
    @Bind(R.id.ll_visitor)
    LinearLayout ll_visitor;
    @Bind(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsing_toolbar;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.app_bar)
    AppBarLayout app_bar;
    @Bind(R.id.tabs)
    TabLayout tabs;
    @Bind(R.id.viewpager)
    NoScrollViewPager viewpager;

    /**
     * The last user rendered. It is set on a "0" result with data, or on a "-9998" result even
     * when data is null. MODIFY_JF changes its points, the ll_visit share reads it, and
     * onDestroyView clears it.
     */
    private UserInfo mUserInfo;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Pads toolbartop below the status bar, and statusBarDarkFont(false) keeps the status bar
        // icons light.
        immersionBar.titleBar(toolbartop).statusBarDarkFont(false).init();
    }

    @Override
    public void getInfo(BaseRespose<UserInfo> userInfoRetryBean) {
        if (userInfoRetryBean != null) {
            // On code "-9998", the stored session id is cleared, yet whatever data came back is
            // still stored and rendered. initUI ignores null, so the views keep their previous
            // text.
            if (TextUtils.equals("-9998", userInfoRetryBean.code)) {
                UserInfoConstant.setSessionId(null);
                mUserInfo = userInfoRetryBean.data;
                v_cover.setBackgroundColor(Color.parseColor("#7A3B42"));
                initUI(userInfoRetryBean.data);
            } else if (TextUtils.equals("0", userInfoRetryBean.code) && userInfoRetryBean.data != null) {
                v_cover.setBackgroundColor(Color.parseColor("#997A3B42"));
                if (userInfoRetryBean.data != null) {
                    mUserInfo = userInfoRetryBean.data;
                    initUI(userInfoRetryBean.data);
                }
            } else if (!TextUtils.isEmpty(userInfoRetryBean.errmsg)) {
                v_cover.setBackgroundColor(Color.parseColor("#997A3B42"));
                ToastUtil.showShort(userInfoRetryBean.errmsg);
            }
        }
    }

    @Override
    public int getLayoutResource() {
        return R.layout.frg_mime;
    }

    @Override
    public void getMimeInfo(BaseRespose<UserInfo> userInfoRetryBean, BaseRespose<List<UserInfo>> userInfos) {
        showUserInfo(userInfoRetryBean);
        this.showInvitatory(userInfos);
    }

    //初始化监听
    @Override
    public void initListener() {
        // The fragment itself receives these four clicks, and processClick routes them by id.
        // initUI later removes or re-adds the tv_name listener depending on whether a nickname
        // exists.
        tv_setting.setOnClickListener(this);
        ll_visit.setOnClickListener(this);
        tv_name.setOnClickListener(this);
        iv_save.setOnClickListener(this);
    }

    //初始化presenter
    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    //初始化视图
    @Override
    public void initView() {
        FontManager.setTextDefualtFont(tv_shint);
        FontManager.setTextDefualtFont(tv_secard);
        FontManager.setTextDefualtFont(tv_name);
        FontManager.setTextDefualtFont(tv_setting);
        FontManager.setTextDefualtFont(tv_visitor_hint);
        FontManager.setTextDefualtFont(tv_visit);
        FontManager.setTextDefualtFont(tv_revisitor);
        // Uses the same format as initUI: the time-based greeting, a comma, then the name cut to
        // its first five chars plus "..." when longer. For example, "Alexander" (9 chars) shows as
        // "Alexa...", while "Tom" stays whole. Null or empty names are ignored.
        mRxManager.on("MODIFY_NAME", new Action1<String>() {
            @Override
            public void call(String s) {
                if (!TextUtils.isEmpty(s)) {
                    tv_name.setText(TimeUtil.getTimeHint() + "," + (s.length() > 5 ? s.substring(0, 5) + "..." : s));
                }
            }
        });
        // A null value is ignored. Otherwise the new points go into mUserInfo, when one is loaded,
        // so the stored user matches tv_ecard, and are then formatted into tv_ecard.
        mRxManager.on("MODIFY_JF", new Action1<Double>() {

            @Override
            public void call(Double jf) {
                if (jf != null) {
                    if (mUserInfo != null) {
                        mUserInfo.setPoint(jf);
                    }
                    FormatValueUtils.formt2doubleStandard(tv_ecard, jf);
                }
            }
        });
        // Only a non-null true reloads the user, through presenter.getInfo with the current
        // session id. False and null do nothing.
        mRxManager.on("REFRESH_JF", new Action1<Boolean>() {
            @Override
            public void call(Boolean refreshJf) {
                if (refreshJf != null && refreshJf) {
                    mPresenter.getInfo(UserInfoConstant.getSessionId());
                }
            }
        });
        // Any non-null value, true or false, reloads page 1 with the current session id, exactly
        // as onResume does, so both a login and a logout refresh the header.
        mRxManager.on("LOGIN_STATUS", new Action1<Boolean>() {
            @Override
            public void call(Boolean loginsuccess) {
                if (loginsuccess != null) {
                    rl_avator.requestLayout();
                    mPresenter.getMimeInfo(1, UserInfoConstant.getSessionId());
                }
            }
        });
        // The pager and tabs are built before the toolbar is configured. Both need the bound
        // views, so initView must run after binding.
        initViewPagers();
        setToolBar();
    }

    //获取邀请人的接口
    @Override
    public void listInvitatory(BaseRespose<List<UserInfo>> userInfobean) {
        if (userInfobean != null && userInfobean.data != null && userInfobean.data.size() > 0) {
            ll_visitor.removeAllViews();
            for (int i = 0; i < Math.min(userInfobean.data.size(), 6); i++) {
                UserInfo person = userInfobean.data.get(i);
                ImageView iv_avator = (ImageView) LayoutInflater.from(getActivity()).inflate(R.layout.item_mime_visitors, null);
                if (person != null && !TextUtils.isEmpty(person.getAvatar())) {
                    ImageLoaderUtils.displayCircle(iv_avator, person.getAvatar());
                }
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(UIUtils.dip2Px(30), UIUtils.dip2Px(30));
                if (i != 0) {
                    layoutParams.leftMargin = UIUtils.dip2Px(5);
                }
                iv_avator.setLayoutParams(layoutParams);
                ll_visitor.addView(iv_avator);
            }
        } else if (ll_visitor.getChildCount() != 1 || !(ll_visitor.getChildAt(0) instanceof TextView)) {
            ll_visitor.removeAllViews();
            TextView textView = new TextView(getActivity());
            textView.setText("快去邀请好友");
            textView.setTextColor(UIUtils.getColor(R.color.alpha_50_black));
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(UIUtils.dip2Px(30), UIUtils.dip2Px(30));
            layoutParams.gravity = Gravity.CENTER;
            textView.setLayoutParams(layoutParams);
            ll_visitor.addView(textView);
        }
    }

    //获取购物卡
    @Override
    public void listJDecard(BaseRespose<List<RspJCard>> userInfobean) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mUserInfo = null;
        if (viewpager != null) {
            viewpager.getAdapter();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 1 on every resume with the current session id, which is null after a
        // "-9998" result.
        mPresenter.getMimeInfo(1, UserInfoConstant.getSessionId());
    }

    //点击事件
    @Override
    public void processClick(int id) {
        switch (id) {
            case R.id.tv_setting:
                SettingActivity.startAction(getActivity());
                break;
            case R.id.ll_visit:
                if (UserInfoConstant.isLogin()) {
                    if (mUserInfo != null) {
                        ShareAction.getInstance().onShareVisitor(getActivity(), UserInfoConstant.getInviteLink(), mUserInfo.getAvatar(), mUserInfo.getNickname());
                    }
                } else {
                    LoginActivity.startAction(getActivity());
                }
                break;
            case R.id.tv_name:
                if (!UserInfoConstant.isLogin()) {
                    LoginActivity.startAction(getActivity());
                }
                break;
            case R.id.iv_save:
                JFActivity.startAction(getActivity());
                break;
        }
    }

    @Override
    public void showLoading(String title) {
    }

    @Override
    public void stopLoading() {
    }

    @Override
    public void showErrorTip(String msg) {
    }

    /**
     * 展示
     *
     * @param userInfobean
     */
    private void showUserInfo(BaseRespose<UserInfo> userInfobean) {
        if (userInfobean != null) {
            if (TextUtils.equals("-9998", userInfobean.code)) {
                v_cover.setBackgroundColor(Color.parseColor("#7A3B42"));
                UserInfoConstant.setSessionId(null);
                mUserInfo = userInfobean.data;
                initUI(userInfobean.data);
            } else if (TextUtils.equals("0", userInfobean.code) && userInfobean.data != null) {
                v_cover.setBackgroundColor(Color.parseColor("#997A3B42"));
                if (userInfobean.data != null) {
                    mUserInfo = userInfobean.data;
                    initUI(userInfobean.data);
                }
            } else if (!TextUtils.isEmpty(userInfobean.errmsg)) {
                v_cover.setBackgroundColor(Color.parseColor("#997A3B42"));
                ToastUtil.showShort(userInfobean.errmsg);
            }
        }
    }

    /**
     * 展示
     *
     * @param userInfobean
     */
    private void showInvitatory(BaseRespose<List<UserInfo>> userInfobean) {
        // Rebuilds the row only when the list has at least one entry. Math.min caps it at six, so
        // nine invitees give six avatars and three give three. A null person or an empty avatar
        // URL leaves that image as inflated but still takes a slot.
        if (userInfobean != null && userInfobean.data != null && userInfobean.data.size() > 0) {
            ll_visitor.removeAllViews();
            for (int i = 0; i < Math.min(userInfobean.data.size(), 6); i++) {
                UserInfo person = userInfobean.data.get(i);
                // Inflating with a null parent drops the root layout params from the item XML, so
                // the explicit 30dp by 30dp params below are required.
                ImageView iv_avator = (ImageView) LayoutInflater.from(getActivity()).inflate(R.layout.item_mime_visitors, null);
                if (person != null && !TextUtils.isEmpty(person.getAvatar())) {
                    ImageLoaderUtils.displayCircle(iv_avator, person.getAvatar());
                }
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(UIUtils.dip2Px(30), UIUtils.dip2Px(30));
                // Only avatars after the first get a 5dp left gap, so the row starts flush and six
                // avatars span 6×30 + 5×5 = 205dp.
                if (i != 0) {
                    layoutParams.leftMargin = UIUtils.dip2Px(5);
                }
                iv_avator.setLayoutParams(layoutParams);
                ll_visitor.addView(iv_avator);
            }
        } else if (ll_visitor.getChildCount() != 1 || !(ll_visitor.getChildAt(0) instanceof TextView)) {
            ll_visitor.removeAllViews();
            TextView textView = new TextView(getActivity());
            textView.setText("快去邀请好友");
            textView.setTextColor(UIUtils.getColor(R.color.alpha_50_black));
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(UIUtils.dip2Px(30), UIUtils.dip2Px(30));
            layoutParams.gravity = Gravity.CENTER;
            textView.setLayoutParams(layoutParams);
            ll_visitor.addView(textView);
        }
    }

    /**
     * 设置UI
     */
    private void initUI(final UserInfo g_user) {
        if (g_user != null) {
            if (!TextUtils.isEmpty(g_user.getNickname())) {
                tv_name.setText(TimeUtil.getTimeHint() + "," + (g_user.getNickname().length() > 5 ? g_user.getNickname().substring(0, 5) + "..." : g_user.getNickname()));
                tv_name.setOnClickListener(null);
            } else {
                tv_name.setText("点击登录,享底价");
                tv_name.setOnClickListener(this);
            }
            if (!TextUtils.isEmpty(g_user.getAvatar())) {
                // Glide decodes the avatar as a Bitmap. Blurry then draws a blurred copy (radius
                // 18, sampling 2) into iv_avator, so the header never shows the raw image. The
                // guard skips the draw if the view or its context is gone by the time loading
                // ends.
                Glide.with(UIUtils.getContext()).load(g_user.getAvatar()).asBitmap().into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(final Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        if (resource != null && iv_avator != null && iv_avator.getContext() != null) {
                            Blurry.with(UIUtils.getContext()).radius(18).sampling(2).from(resource).into(iv_avator);
                        }
                    }
                });
            }
            FormatValueUtils.formt2doubleStandard(tv_snum, g_user.getSaveAmount());
            FormatValueUtils.formt2doubleStandard(tv_ecard, g_user.getPoint());
            // The invite total line is shown only for a positive count, for example "3" inside the
            // message. Zero or negative hides it with GONE, so it takes no space.
            if (g_user.getInvitatoryTotal() > 0) {
                tv_revisitor.setVisibility(View.VISIBLE);
                tv_revisitor.setText("累计邀请并加入" + g_user.getInvitatoryTotal() + "位好友");
            } else {
                tv_revisitor.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Swiping is disabled, so pages change only through the tabs. An offscreen limit of 1 keeps
     * the neighbour page alive, which with two pages means both stay created.
     */
    private void initViewPagers() {
        viewpager.setScrollAble(false);
        viewpager.setAdapter(new MimeAdapter(getChildFragmentManager()));
        viewpager.setOffscreenPageLimit(1);
        //添加选项变化的监听
        viewpager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabs));
        //添加TABLAYOUT与ViewPager的关联
        tabs.setupWithViewPager(viewpager);
        // Runs after setupWithViewPager, because that call creates one tab per adapter page and
        // would discard custom views set earlier. getTabAt(0) and getTabAt(1) need at least two
        // entries in jt_mime_title.
        initMimeTabs();
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TabsFactory.changeMimeStatus(tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TabsFactory.changeMimeStatus(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        TabLayoutUtils.wrapTabIndicatorToTitle(tabs, UIUtils.dip2Px(53), UIUtils.dip2Px(40));
    }

    private void initMimeTabs() {
        // Each tab view comes from TabsFactory with its index and title. The click handler casts
        // the view's tag to int, so the tag must hold an Integer page index.
        View view = TabsFactory.getMimeView(getActivity(), 0, UIUtils.getStrings(R.array.jt_mime_title)[0]);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewpager.setCurrentItem((int) view.getTag());
            }
        });
        View view2 = TabsFactory.getMimeView(getActivity(), 1, UIUtils.getStrings(R.array.jt_mime_title)[1]);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewpager.setCurrentItem((int) view.getTag());
            }
        });
        tabs.getTabAt(0).setCustomView(view);
        tabs.getTabAt(1).setCustomView(view2);
    }

    private void setToolBar() {
        // Assumes the host is MainActivity, and any other activity throws ClassCastException. The
        // action bar is optional, so a null bar only skips the two display flags.
        ActionBar bar = ((MainActivity) getActivity()).getSupportActionBar();
        if (bar != null) {
            bar.setDisplayHomeAsUpEnabled(false);
            bar.setDisplayShowCustomEnabled(true);
        }
        // The expanded title sits bottom-centred, 50dp above the bottom and 20dp from the start.
        // The collapsed title is centred, and both are black.
        collapsing_toolbar.setExpandedTitleGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        collapsing_toolbar.setExpandedTitleMarginBottom(UIUtils.dip2Px(50));
        collapsing_toolbar.setExpandedTitleMarginStart(UIUtils.dip2Px(20));
        collapsing_toolbar.setExpandedTitleColor(Color.BLACK);
        collapsing_toolbar.setCollapsedTitleTextColor(Color.BLACK);
        collapsing_toolbar.setCollapsedTitleGravity(Gravity.CENTER);
    }

    /**
     * Pager adapter whose page count equals the number of jt_mime_title entries.
     * FragmentPagerAdapter calls getItem only when the child fragment manager has no fragment yet
     * for a position. After that, the existing page is reused.
     */
    private class MimeAdapter extends FragmentPagerAdapter {
        private final String[] mimeTitles;

        public MimeAdapter(FragmentManager fm) {
            super(fm);
            mimeTitles = UIUtils.getStrings(R.array.jt_mime_title);
        }

        @Override
        public int getCount() {
            return mimeTitles.length;
        }

        @Override
        public Fragment getItem(int position) {
            return FragmentFactory.createMimeFragment(position);
        }

    }
}
