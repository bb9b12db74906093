/*
 * Shows a static guide picture for the card feature inside a non-zoomable photo view, sized to the
 * full screen width with its aspect ratio kept. A white status bar with light-mode icons is set up
 * in initView, and the back icon closes the screen through processClick. No presenter is used, so
 * initPresenter does nothing.
 */
package com.jalvadex.app.mrjx.ui.mime.act;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.utils.BitmapUtils;
import com.jalvadex.app.mrjx.utils.statusbar.StatusBarUtil;
import com.jalvadex.app.mrjx.views.ViewColor;
import com.jalvadex.base.BaseActivity;
import com.jalvadex.commonutils.MathUtils;
import com.jalvadex.commonutils.UIUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import uk.co.senab.photoview.PhotoView;

/**
 * 1 领现金-------京卡使用说明
 *
 */
public class JCGuideActivity extends BaseActivity {


  @Bind(R.id.iv_back)
  ImageView iv_back;

  @Bind(R.id.iv_5)
  PhotoView iv_5;

  public static void startAction(Activity activity) {
    activity.startActivity(new Intent(activity, JCGuideActivity.class));
  }


  /**
   * 将bitmap转换成InputStream（基于质量）
   *
   * @param bitmap
   * @param quality 质量（比如0代表最坏，而100代表着最佳）
   * @return
   */
  public InputStream bitmap2InputStream(Bitmap bitmap, int quality) {
    ByteArrayOutputStream byteaos = new ByteArrayOutputStream();
    // PNG is lossless, so Android ignores the quality argument here; the whole image is written to
    // memory before being wrapped for reading.
    bitmap.compress(Bitmap.CompressFormat.PNG, quality, byteaos);
    return new ByteArrayInputStream(byteaos.toByteArray());
  }


  @Override public int getLayoutId() {
    return R.layout.act_jcguide;
  }


  @Override public void initPresenter() {

  }

  @Override public void initView() {
    ViewColor.setColorWhite(JCGuideActivity.this, UIUtils.getColor(R.color.white));
    StatusBarUtil.statusBarLightMode(JCGuideActivity.this);
    /***********无缩放和双击功能*************/
    iv_5.setZoomable(false);

    Bitmap bitmap = BitmapUtils.decodeSampledBitFromResource(R.drawable.guide);
    iv_5.setImageBitmap(bitmap);
    //填充屏幕宽度
    LinearLayout.LayoutParams linearParams =
        new LinearLayout.LayoutParams(UIUtils.getScreenWidth(),(int) MathUtils.division(bitmap.getHeight() * UIUtils.getScreenWidth(), bitmap.getWidth()));
    iv_5.setLayoutParams(linearParams);
    iv_5.requestLayout();
  }

  @Override public void initListener() {
    // The activity itself is the listener, and processClick handles the back id.
    iv_back.setOnClickListener(this);
  }

  @Override public void processClick(int viewId) {
    switch (viewId) {
      case R.id.iv_back://返回
        finish();
        break;
    }
  }


}
