/*
 * Shows the profile screen with the avatar and nickname from UserConstant, and lets the user
 * change either one. Tapping the avatar row opens a single-image picker without camera; tapping
 * the name row opens UserNameActivity with the current name. Both results come back through
 * onActivityResult. A returned name only updates the label here, while a returned picture path
 * goes to the presenter. Its answer arrives in update, which stores the picture, redraws it and
 * posts a USER_CHANGE event.
 */
package com.jalvadex.app.mrjx.ui.setting.act;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.app.UserConstant;
import com.jalvadex.app.mrjx.bean.base.CommBaseRespose;
import com.jalvadex.app.mrjx.bean.comm.User;
import com.jalvadex.app.mrjx.ui.setting.contract.UserInfoContact;
import com.jalvadex.app.mrjx.ui.setting.module.UserInfoModel;
import com.jalvadex.app.mrjx.ui.setting.presenter.UserInfoPresenter;
import com.jalvadex.base.BaseActivity;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.commonutils.ImageLoaderUtils;
import com.jalvadex.commonutils.ToastUtil;

import java.util.ArrayList;

/**
 * The route path must equal the one used in startAction.
 */
@Route(path = "/ui/setting/act/UserInfoActivity")
public class UserInfoActivity extends BaseActivity<UserInfoPresenter, UserInfoModel>
        implements UserInfoContact.View {


    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rv_name)
    RelativeLayout rv_name;
    @BindView(R.id.rv_avator)
    RelativeLayout rv_avator;
    @BindView(R.id.iv_avator)
    ImageView iv_avator;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Launches through ARouter with FLAG_ACTIVITY_SINGLE_TOP, reusing the instance if it is
     * already on top.
     */
    public static void startAction(Context activity) {
        ARouter.getInstance()
          .build("/ui/setting/act/UserInfoActivity")
          .withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
          .navigation(activity);
    }
    @Override
    public void initView(Bundle savedInstanceState) {
        initUI();
        initListener();
    }

    /**
     * The avatar is drawn as a circle straight from the value held in UserConstant; nothing is
     * requested from the server here.
     */
    private void initUI() {

        tv_title.setText("个人信息");
        ImageLoaderUtils.displayCircle(iv_avator, UserConstant.getAvatar());
        tv_name.setText(UserConstant.getNickname());
    }

    private void initListener() {
        iv_back.setOnClickListener(this);
        rv_avator.setOnClickListener(this);
        rv_name.setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_userinfo;
    }

    @Override
    public void onIntent(Bundle bundle) {

    }

    /**
     * Handles only the three ids registered in initListener; the back icon closes the screen
     * through onBack.
     */
    @Override
    public void processClick(int viewId) {
        switch (viewId) {
            case R.id.iv_back:
                onBack();
                break;
            // Same picker setup as in SettingActivity but with the camera off. The avatar changes
            // only when a 'pic' extra reaches onActivityResult, since the actions below do
            // nothing.
            case R.id.rv_avator:
                Album.image(this) // 选择图片。
                        .multipleChoice() // 多选。
                        .camera(false) // 无拍照功能。
                        .isVideo(false) // true：图片+视频；false：图片。
                        .dircentSend(true)
                        .isAvator(true)
                        .reuestCode(4)
                        .columnCount(3) // 照片列表的列数。
                        .selectCount(1) // 最多选择的数量。
                        .onNext(new Action<ArrayList<AlbumFile>>() {
                            @Override
                            public void onAction(@NonNull ArrayList<AlbumFile> result) {

                            }
                        })
                        .onCancel(new Action<String>() {
                            @Override
                            public void onAction(@NonNull String result) {

                            }
                        })

                        .start();
                break;
            case R.id.rv_name:
                UserNameActivity.startAction(this, UserConstant.getNickname());

                break;
        }
    }

    /**
     * On success the picture is stored and redrawn as a circle, and USER_CHANGE is posted with the
     * current user info when mRxManager exists. Otherwise CommBaseRespose.resp handles the failed
     * response.
     */
    @Override
    public void update(BaseRespose<User> data, String pic) {
        if (CommBaseRespose.checkCode(data)) {

         mPresenter.storeUser(pic,1);
         ImageLoaderUtils.displayCircle(iv_avator,pic);
        if(mRxManager!=null) {
            mRxManager.post("USER_CHANGE", UserConstant.getUserInfo());
        }
            ToastUtil.showShort("更改成功");

        } else {
            CommBaseRespose.resp(this, data);
        }
    }

    @Override
    public void showErrorTip(String msg) {

    }

    /**
     * Unlike SettingActivity, the name and the picture are handled independently: a bundle with
     * both updates the label and also starts the picture update. requestCode and resultCode are
     * not checked, so any child result carrying these extras is applied.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            Bundle mBundle = data.getExtras();
            if (mBundle != null) {
                String name = mBundle.getString("INTENT_USER_NAME");
                String pic = mBundle.getString("pic");
                if(!TextUtils.isEmpty(name)){
                    tv_name.setText(name);
                }
                if(!TextUtils.isEmpty(pic)){
                    mPresenter.update(UserConstant.getSessionId(),pic, 1);
                }
            }
        }
    }


    /**
     * The back press and the back icon share onBack, which only finishes the activity.
     */
    @Override
    public void onBackPressed() {
        onBack();
    }

    private void onBack() {
        UserInfoActivity.this.finish();
    }

    /**
     * 初始化沉浸式状态栏
     */
    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar
                .titleBar(toolbar)
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(true)
                .keyboardEnable(true)
                .init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
