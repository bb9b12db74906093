/*
 * Shows the user's free-order point balances in a collapsing header, above a row of tabs with one
 * page per FreeType, and lets the user withdraw the balance. On start, initView sets click
 * handlers, moves the app bar below the toolbar once the toolbar has been laid out, asks the
 * presenter for the tab list and user statistics, and subscribes to LOGIN_STATUS events. The
 * presenter replies through freeTabs, userInfo and freeWithdraw. userInfo stores the withdrawable
 * amount in freeshopPoint; the withdraw click reads it, and a successful withdrawal resets it to
 * zero. The withdraw button is disabled while a request is in flight and re-enabled on every
 * result.
 */
package com.jalvadex.app.mrjx.ui.free.act;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.app.UmengConstant;
import com.jalvadex.app.mrjx.app.UserConstant;
import com.jalvadex.app.mrjx.bean.base.CommBaseRespose;
import com.jalvadex.app.mrjx.bean.enums.FreeType;
import com.jalvadex.app.mrjx.bean.vo.UserPointStatistic;
import com.jalvadex.app.mrjx.bean.vo.WithDraw;
import com.jalvadex.app.mrjx.callback.bind.IBindCallback;
import com.jalvadex.app.mrjx.ui.free.adapter.FreeVPAdapter;
import com.jalvadex.app.mrjx.ui.free.contract.FreeContact;
import com.jalvadex.app.mrjx.ui.free.fac.FreeTabFactory;
import com.jalvadex.app.mrjx.ui.free.module.FreeModel;
import com.jalvadex.app.mrjx.ui.free.presenter.FreePresenter;
import com.jalvadex.app.mrjx.ui.login.manager.LoginManager;
import com.jalvadex.app.mrjx.ui.webview.activity.BrowserActivity;
import com.jalvadex.app.mrjx.util.NumFormatUtils;
import com.jalvadex.app.mrjx.util.TabLayoutUtils;
import com.jalvadex.app.mrjx.util.view.ViewUtils;
import com.jalvadex.base.BaseActivity;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxCusmer;
import com.jalvadex.commonutils.ToastUtil;
import com.jalvadex.commonutils.UIUtils;

import java.util.List;

/**
 * Registered with ARouter under this path. startAction builds the same string, so both must change
 * together.
 */
@Route(path = "/ui/free/act/FreeActivity")
public class FreeActivity extends BaseActivity<FreePresenter, FreeModel> implements
    FreeContact.View {

  @BindView(R.id.coor)
  View coor;
  @BindView(R.id.toolbar)
  Toolbar toolbar;
  @BindView(R.id.iv_back)
  ImageView iv_back;
  @BindView(R.id.tv_title)
  TextView tv_title;
  @BindView(R.id.collaps_toolbar)
  CollapsingToolbarLayout collaps_toolbar;
  @BindView(R.id.appbar)
  AppBarLayout appbar;
  @BindView(R.id.ll_avail)
  View ll_avail;
  @BindView(R.id.tv_avail_point)
  TextView tv_avail_point;
  @BindView(R.id.tv_estimate)
  TextView tv_estimate;
  @BindView(R.id.tv_free)
  TextView tv_free;
  @BindView(R.id.tv_withdraw)
  TextView tv_withdraw;
  @BindView(R.id.tv_free_rule)
  TextView tv_free_rule;
  @BindView(R.id.tabs)
  TabLayout tabs;
  @BindView(R.id.viewpager)
  ViewPager viewpager;

  /**
   * Withdrawable amount from the last successful userInfo reply. It stays 0 until a reply arrives,
   * and that 0 blocks the withdraw click.
   */
  private double freeshopPoint;

  /**
   * FLAG_ACTIVITY_SINGLE_TOP reuses an instance already at the top of the task instead of stacking
   * a second one.
   */
  public static void startAction(Activity activity) {
    ARouter.getInstance().build("/ui/free/act/FreeActivity")
        .withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).navigation(activity);
  }

  @Override
  public int getLayoutId() {
    return R.layout.act_free;
  }

  @Override
  public void onIntent(Bundle bundle) {

  }

  @Override
  public void initView(Bundle savedInstanceState) {
    initUI();
    initToolbar();
    loadNetData();
    initRx();
  }

  private void initUI() {
    tv_title.setText("我的免单");
    iv_back.setColorFilter(Color.BLACK);
    iv_back.setOnClickListener(this);
    tv_free_rule.setOnClickListener(this);
    tv_withdraw.setOnClickListener(this);
  }

  /**
   * Bottom edge of the toolbar in pixels, filled in after its first layout. A value of 0 means it
   * has not been measured yet.
   */
  private int TOOLBAR_BOTTOM = 0;
  private void initToolbar() {
    if (TOOLBAR_BOTTOM == 0) {
      // Posting defers the read until the toolbar has been laid out. Reading getBottom directly in
      // initView would return 0.
      toolbar.post(new Runnable() {
        @Override
        public void run() {
          TOOLBAR_BOTTOM = toolbar.getBottom();
          ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) appbar
              .getLayoutParams();
          // Example: a toolbar ending at 150 px, with qb_px_8 resolving to 8 px, gives the app bar
          // a 158 px top margin, so the header starts just below the toolbar.
          params.topMargin = TOOLBAR_BOTTOM + UIUtils.getDimenPixel(R.dimen.qb_px_8);
          appbar.setLayoutParams(params);
          // Asks the parent to lay out again so the new margin takes effect.
          coor.requestLayout();
        }
      });
    }
  }

  private void initRx() {
    mRxManager.on("LOGIN_STATUS", new RxCusmer<String>() {
      @Override
      public void cusmer(String s) {
        // On a NET_CONNECT message, reloads only while the pager has no pages, so a reconnect
        // after the tabs were built does not rebuild them. The null check covers the viewpager
        // field, which onDestroy sets to null.
        if (TextUtils.equals("NET_CONNECT", s) && viewpager
            != null) {
          boolean canLoad = true;
          if (viewpager.getAdapter() != null && viewpager.getAdapter().getCount() > 0) {
            canLoad = false;
          }
          if (canLoad) {
            loadNetData();
          }
        }
      }
    });
  }

  @Override
  public void processClick(int viewId) {
    switch (viewId) {
      case R.id.iv_back:
        onFinish();
        break;
      case R.id.tv_free_rule:
        BrowserActivity.startAction(this, UIUtils.getString(R.string.free_withdraw_rule), false);
        break;
      case R.id.tv_withdraw:
        // A zero or negative balance stops here with a short insufficient-balance toast. This
        // includes the initial 0 before userInfo returns.
        if (freeshopPoint <= 0) {
          ToastUtil.showShort("抱歉, 余额不足!");
          return;
        }
        // Disables the button until the request ends. Each exit below must re-enable it, either
        // through onFailed here or through freeWithdraw.
        ViewUtils.disClick(tv_withdraw);
        UmengConstant.page("CLICK_FREE_WITH_DRAW");
        // The withdraw request goes out only after setBindWXCallback reports success, and it sends
        // the whole freeshopPoint value as the amount.
        LoginManager.setBindWXCallback(this, true, new IBindCallback() {
          @Override
          public void onSucess() {
            mPresenter.freeWithdraw(UserConstant.getSessionId(), null, freeshopPoint);
          }

          @Override
          public void onFailed() {
            ViewUtils.click(tv_withdraw);
          }
        });
        break;
    }
  }

  /**
   * Both requests go out together, and their replies arrive independently in freeTabs and
   * userInfo.
   */
  private void loadNetData() {
    mPresenter.freeTabs();
    mPresenter.userInfo(UserConstant.getSessionId());
  }

  @Override
  public void freeTabs(List<FreeType> freeTypes) {
    // A null or empty list leaves the pager without an adapter, which lets the NET_CONNECT handler
    // try the load again.
    if (freeTypes != null && freeTypes.size() > 0) {
      FreeVPAdapter adapter = new FreeVPAdapter(getSupportFragmentManager(), freeTypes);
      viewpager.setAdapter(adapter);
      viewpager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabs));
      tabs.setTabRippleColor(ColorStateList.valueOf(UIUtils.getColor(R.color.transparent)));
      // Keeps one page on each side of the current page alive.
      viewpager.setOffscreenPageLimit(1);
      tabs.setupWithViewPager(viewpager);
      tabs.setTabMode(TabLayout.MODE_FIXED);
      if (freeTypes != null) {
        for (int i = 0; i < freeTypes.size(); i++) {
          // Replaces the default tab view with one built for each FreeType. Its click switches
          // pages without animation, using the position read from the view's tag. The cast to int
          // means the factory's view must carry an Integer tag.
          View tabView = FreeTabFactory.createView(this, i, freeTypes.get(i));
          if (tabView != null) {
            tabView.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                int position = (int) v.getTag();
                viewpager.setCurrentItem(position, false);
              }
            });
            tabs.getTabAt(i).setCustomView(tabView);
            tabs.getTabAt(i).setTag(freeTypes.get(i));
          }
        }
      }
      // Selection changes restyle the custom tab views; reselecting a tab does nothing.
      tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
          FreeTabFactory.changeTabStatus(tab, true);
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
          FreeTabFactory.changeTabStatus(tab, false);
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
        }
      });
      int margin = UIUtils.getDimenPixel(R.dimen.qb_px_0);
      int indicatorWidth = UIUtils.getDimenPixel(R.dimen.qb_px_12);
      // Narrows the indicator to the qb_px_12 width, with a qb_px_0 margin.
      TabLayoutUtils.wrapTabIndicatorToTitle(tabs, margin, indicatorWidth);
    }
  }

  @Override
  public void showErrorTip(String msg) {
  }

  @Override
  public void userInfo(BaseRespose<UserPointStatistic> response) {
    if (response != null) {
      // A code of "0" marks success, and the three balances are then shown through
      // NumFormatUtils.pointUP with argument 2. Any other code is handed to CommBaseRespose.resp.
      // A successful reply with null data changes nothing.
      if (TextUtils.equals("0", response.code)) {
        if (response.data != null) {
          tv_avail_point.setText(NumFormatUtils.pointUP(2, response.data.availFreeshopPoint));
          tv_estimate.setText(NumFormatUtils.pointUP(2, response.data.estimateFreeshopPoint));
          tv_free.setText(NumFormatUtils.pointUP(2, response.data.freeshopPoint));
          // Only freeshopPoint becomes the withdrawable balance; the available and estimated
          // amounts are only displayed.
          freeshopPoint = response.data.freeshopPoint;
        }
      } else {
        CommBaseRespose.resp(this, response);
      }
    }
  }

  @Override
  public void freeWithdraw(BaseRespose<WithDraw> response) {
    // Re-enabled first, so the button becomes clickable again for null, failed and successful
    // replies alike.
    ViewUtils.click(tv_withdraw);
    if (response != null) {
      if (TextUtils.equals("0", response.code)) {
        if (response.data != null) {
          // After a success, the local balance and label go to zero without fetching userInfo
          // again, so a repeat tap hits the zero-balance check. tv_free is checked for null
          // because the reply may arrive after the views are unbound.
          freeshopPoint = 0;
          if (tv_free != null) {
            tv_free.setText("0");
          }
          UmengConstant.page("CLICK_FREE_WITH_DRAW_SUCCESS");
          ToastUtil.showShort("恭喜, 提现成功!");
        }
      } else {
        CommBaseRespose.resp(this, response);
      }
    }
  }

  @Override
  public void onBackPressed() {
    // Back goes through onFinish, the same path the back icon uses.
    onFinish();
  }

  @Override
  public void onFinish() {
    super.onFinish();
  }

  @Override
  public void initImmersionBar() {
    super.initImmersionBar();
    // Places the toolbar below the status-bar area and gives it a transparent status bar with dark
    // icons.
    mImmersionBar.titleBar(toolbar).statusBarColor(
        R.color.transparent).statusBarDarkFont(true).init();
  }

  @Override
  protected void onDestroy() {
    // Tabs and pager are emptied and set to null before super.onDestroy. The LOGIN_STATUS handler
    // checks for this null viewpager.
    if (tabs != null) {
      tabs.removeAllTabs();
      tabs = null;
    }
    if (viewpager != null) {
      viewpager.removeAllViews();
      viewpager = null;
    }
    ViewUtils.empty(iv_back);
    ViewUtils.empty(tv_free_rule);
    ViewUtils.empty(tv_withdraw);
    super.onDestroy();
  }

}
