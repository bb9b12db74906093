/*
 * Shows a full-screen hint telling the user where to find in-progress free orders again to share
 * them. It closes on a tap on the background, the close icon or the confirm button. It opens with
 * a fade animation and draws a transparent toolbar under a transparent status bar.
 */
package com.jalvadex.app.mrjx.ui.free.act;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.util.view.ViewUtils;
import com.jalvadex.base.BaseActivity;

public class FreeHintActivity extends BaseActivity {

  @BindView(R.id.toolbar)
  Toolbar toolbar;
  @BindView(R.id.ll_root)
  View ll_root;
  @BindView(R.id.iv_close)
  View iv_close;
  @BindView(R.id.rtv_hint)
  TextView rtv_hint;
  @BindView(R.id.rtv_sure)
  View rtv_sure;

  public static void startAction(Activity activity) {
    activity.startActivity(new Intent(activity, FreeHintActivity.class));
    // Must follow startActivity so that the fade replaces the default transition for this launch.
    activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
  }

  @Override
  public int getLayoutId() {
    return R.layout.act_free_hint;
  }

  @Override
  public void onIntent(Bundle bundle) {

  }

  @Override
  public void initView(Bundle savedInstanceState) {
    initUI();
  }

  private void initUI() {
    toolbar.setBackgroundColor(Color.TRANSPARENT);
    rtv_hint.setText("退出页面后,可在\"我的\"-\"我的免单\"-\"进行中的免单\"\n再次分享邀请好友助力");
    ll_root.setOnClickListener(this);
    iv_close.setOnClickListener(this);
    rtv_sure.setOnClickListener(this);
  }

  @Override
  public void processClick(int viewId) {
    // ll_root also listens for clicks, so a tap on the background dismisses the hint just as the
    // two buttons do.
    switch (viewId) {
      case R.id.iv_close:
      case R.id.ll_root:
      case R.id.rtv_sure:
        finish();
        break;
    }
  }

  @Override
  public void initImmersionBar() {
    super.initImmersionBar();
    mImmersionBar.titleBar(toolbar)
        .statusBarColorInt(Color.TRANSPARENT)
        .statusBarDarkFont(true)
        .init();
  }

  @Override
  protected void onDestroy() {
    ViewUtils.empty(ll_root);
    ViewUtils.empty(iv_close);
    ViewUtils.empty(rtv_sure);
    super.onDestroy();
  }
}
