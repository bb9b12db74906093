/*
 * Shows the app settings screen: the profile nickname and avatar, the image-cache size, version
 * info, and entries for push notices, addresses, account, about, update and logout. initView fills
 * the labels from UserConstant and asks the presenter for the cache size and a version check. It
 * then registers each clickable view with this activity so that processClick can dispatch by id.
 * Presenter answers come back through the SettingContact.View callbacks (getCacheSize, clearCache,
 * newVersion, update, extInfo). Results from child screens come back through onActivityResult,
 * where a new nickname is shown or a new avatar path is passed to mPresenter.update.
 */
package com.jalvadex.app.mrjx.ui.setting.act;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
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
import com.jalvadex.app.mrjx.app.LJManager;
import com.jalvadex.app.mrjx.app.UmengConstant;
import com.jalvadex.app.mrjx.app.UserConstant;
import com.jalvadex.app.mrjx.bean.base.CommBaseRespose;
import com.jalvadex.app.mrjx.bean.comm.User;
import com.jalvadex.app.mrjx.bean.svo.ExtInfo;
import com.jalvadex.app.mrjx.bean.svo.HintInfo;
import com.jalvadex.app.mrjx.callback.dialog.IDCallback;
import com.jalvadex.app.mrjx.callback.dialog.IDClickCallback;
import com.jalvadex.app.mrjx.qm.custom.QMTipUtils;
import com.jalvadex.app.mrjx.ui.login.manager.DeviceManager;
import com.jalvadex.app.mrjx.ui.setting.contract.SettingContact;
import com.jalvadex.app.mrjx.ui.setting.module.SettingModel;
import com.jalvadex.app.mrjx.ui.setting.presenter.SettingPresenter;
import com.jalvadex.app.mrjx.util.CPUInfo;
import com.jalvadex.app.mrjx.util.down.UpdateAPKUtils;
import com.jalvadex.app.mrjx.util.font.FontManager;
import com.jalvadex.app.mrjx.util.img.ImgUtils;
import com.jalvadex.app.mrjx.view.font.MedTextView;
import com.jalvadex.app.mrjx.widget.base.DialogFragmentManager;
import com.jalvadex.app.mrjx.widget.jtdialog.HintSureFragment;
import com.jalvadex.base.BaseActivity;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.commonutils.ImageLoaderUtils;
import com.jalvadex.commonutils.ToastUtil;
import com.jalvadex.commonutils.UIUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The route path here must equal the string built in startAction, or ARouter navigation finds no
 * destination.
 */
@Route(path = "/ui/setting/act/SettingActivity")
public class SettingActivity extends BaseActivity<SettingPresenter, SettingModel>
        implements SettingContact.View {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_nick)
    MedTextView tv_nick;
    @BindView(R.id.iv_avator)
    ImageView iv_avator;
    @BindView(R.id.rv_cache)
    RelativeLayout rv_cache;
    @BindView(R.id.tv_cache_size)
    TextView tv_cache_size;
    @BindView(R.id.rl_update)
    View rl_update;
    @BindView(R.id.tv_update_red)
    TextView tv_update_red;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_about)
    TextView tv_about;
    @BindView(R.id.tv_logout)
    TextView tv_logout;
    @BindView(R.id.cv_avator)
    View cv_avator;
    @BindView(R.id.v_account)
    View v_account;
    @BindView(R.id.v_nick)
    View v_nick;
    @BindView(R.id.v_push)
    View v_push;
    @BindView(R.id.tv_version)
    TextView tv_version;
    @BindView(R.id.tv_vcode)
    TextView tv_vcode;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Opens the screen through ARouter with FLAG_ACTIVITY_SINGLE_TOP, so a launch while this
     * activity is already on top reuses it instead of stacking a second copy.
     */
    public static void startAction(Context activity) {
        ARouter.getInstance()
          .build("/ui/setting/act/SettingActivity")
          .withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
          .navigation(activity);
    }
    /**
     * Fills the screen, runs the initRx hook (which does nothing here), then attaches click
     * listeners.
     */
    @Override
    public void initView(Bundle savedInstanceState) {

        initUI();
        initRx();
        initListener();
    }

    /**
     * The nickname and avatar come from the user data held in UserConstant, not from the server.
     * getCacheSize and checkApk are presenter calls whose answers arrive later through the
     * getCacheSize and newVersion callbacks.
     */
    private void initUI() {

        tv_title.setText("应用设置");
        FontManager.mediumFont(tv_address,"常用地址");
        FontManager.mediumFont(tv_about,UIUtils.getString(R.string.about_title));

        tv_nick.setText(UserConstant.getNickname());
        ImgUtils.setImg(iv_avator,UserConstant.getAvatar());

        mPresenter.getCacheSize(UIUtils.getContext());
        tv_version.setText("当前版本  V2.6.1");
        tv_vcode.setText("versionCode 2022121001");
        mPresenter.checkApk(this);
    }

    /**
     * Every view registered here uses this activity as its listener, and each has a matching case
     * in processClick; a view added here without a case would ignore clicks.
     */
    private void initListener() {
        iv_back.setOnClickListener(this);
        v_nick.setOnClickListener(this);
        cv_avator.setOnClickListener(this);
        v_push.setOnClickListener(this);
        rv_cache.setOnClickListener(this);
        tv_address.setOnClickListener(this);
        v_account.setOnClickListener(this);
        tv_about.setOnClickListener(this);
        rl_update.setOnClickListener(this);
        tv_logout.setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_setting;
    }

    @Override
    public void onIntent(Bundle bundle) {

    }
    /**
     * Dispatches by view id from the listeners set in initListener. Cache clearing and logout
     * first ask for confirmation through showHintDialog, whose callback acts only on resultCode 0.
     */
    @Override
    public void processClick(int viewId) {
        switch (viewId) {
            case R.id.iv_back:
                onFinish();
                break;

            case R.id.v_nick:
                UserNameActivity.startAction(this, UserConstant.getNickname());
                break;
            // Opens the album picker for one image, with the camera option on and request code 4.
            // The avatar changes only when a result carrying a 'pic' extra reaches
            // onActivityResult; the onNext and onCancel actions here do nothing.
            case R.id.cv_avator:
                Album.image(this) // 选择图片。
                        .multipleChoice() // 多选。
                        .camera(true) // 有拍照功能。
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
            case R.id.v_push:
                NoticeSetActivity.startAction(this);
                break;
            case R.id.rv_cache:
                showHintDialog(null, "清除图片缓存?", "确定", "放弃", new IDClickCallback() {
                    @Override
                    public void onClick(int resultCode) {
                        if (resultCode == 0) {
                            // The loading tip appears before the presenter call so the user sees
                            // progress while the cache is cleared; the outcome is reported in
                            // clearCache.
                            QMTipUtils.getInstance().showNormal(SettingActivity.this, QMTipUtils.Type.LOADING,null);
                            mPresenter.clearCache(UIUtils.getContext());

                        }
                    }
                });
                break;
            case R.id.tv_address:
                AddressActivity.startAction(this);
                break;
            case R.id.tv_about:
                AboutActivity.startAction(this);
                break;
            // Unlike the silent check in initUI, this one shows a toast first so the user knows a
            // check is running; an available update is again reported through newVersion.
            case R.id.rl_update:
                ToastUtil.showShort("检查版本中...");
                mPresenter.checkApk(this);
                break;
            case R.id.tv_logout:
                showHintDialog(null, "退出登录?", "确定", "放弃", new IDClickCallback() {
                    @Override
                    public void onClick(int resultCode) {
                        // On confirmation the local login is cleared first. The coupon state held
                        // in LJManager is then reset, and a LOGIN_STATUS 'logout' event is posted
                        // for other subscribers before this screen finishes. The event is skipped
                        // when mRxManager is null.
                        if (resultCode == 0) {
                            UserConstant.loginOut();
                            LJManager.ljCouponDetail = null;
                            LJManager.setIsReceive(false);
                            LJManager.setIsUse(false);
                            if (mRxManager != null) {
                                mRxManager.post("LOGIN_STATUS","logout");
                            }
                            UmengConstant.page("CLICK_LOGOUT");
                            onFinish();
                        }
                    }
                });
                break;
            case R.id.v_account:
                AccountManagerActivity.startAction(this);

                break;
        }
    }

    /**
     * The back press goes through onFinish, the same path as the back icon.
     */
    @Override
    public void onBackPressed() {
        onFinish();
    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void logOut(String data) {

    }

    /**
     * A null response is ignored. Code "0" counts as success; any other code shows errmsg as a
     * toast unless errmsg is empty.
     */
    @Override
    public void extInfo(BaseRespose<ExtInfo> extInfoBaseRespose) {
        if (extInfoBaseRespose != null) {
            if (TextUtils.equals("0", extInfoBaseRespose.code)) {
                ExtInfo info = extInfoBaseRespose.data;
            } else {
                if (!TextUtils.isEmpty(extInfoBaseRespose.errmsg)) {
                    ToastUtil.showShort(extInfoBaseRespose.errmsg);
                }
            }
        }
    }

    /**
     * data says whether a newer package exists, and path is the file it lies in. Nothing happens
     * when data is false or the activity is finishing, so no dialog is opened over a closing
     * window.
     */
    @Override
    public void newVersion(final boolean data, final String path) {

        if (data && !isFinishing()) {
            if (null != tv_update_red) {

                // The work is posted with runOnUiThread so that this callback may arrive on any
                // thread, while the red dot and the dialog are touched on the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // tv_update_red is checked again inside the runnable because the bindings
                        // can be cleared between posting and running. At this point data is always
                        // true, so the dot becomes visible.
                        if (null != tv_update_red) {

                            tv_update_red.setVisibility(data ? View.VISIBLE : View.GONE);
                        }
                        showHintDialog(null, "新版本出现啦!", "升级", "忽略", new IDClickCallback() {
                            @Override
                            public void onClick(int resultCode) {
                                // Only the upgrade button (resultCode 0) installs, handing the
                                // file at path to UpdateAPKUtils.installApp.
                                if (resultCode == 0) {
                                    UpdateAPKUtils.installApp(SettingActivity.this, new File(path));
                                }
                            }
                        });
                    }
                });
            }
        }
    }

    /**
     * Wraps the texts in a HintInfo and shows HintSureFragment through the shared
     * DialogFragmentManager; every caller here passes a null title.
     */
    private void showHintDialog(String title, String hint, String btnText, String cancelText, IDCallback listener) {
        HintInfo info = new HintInfo(title, hint, btnText, cancelText);
        DialogFragmentManager.getInstance().show(this, HintSureFragment.class, info, listener);
    }

    /**
     * Receives the formatted size requested in initUI or after clearing, and shows it as given.
     */
    @Override
    public void getCacheSize(String sizeStr) {
        tv_cache_size.setText(sizeStr);
    }

    /**
     * A null or empty size string is treated as failure. Otherwise the new size replaces the old
     * one and a success toast appears.
     */
    @Override
    public void clearCache(String sizeStr) {
        if(!TextUtils.isEmpty(sizeStr)){
            tv_cache_size.setText(sizeStr);
            ToastUtil.showShort("清理成功");
        }else{
            ToastUtil.showShort("清理失败");
        }
    }

    /**
     * Answer to the avatar update started in onActivityResult. On success the picture is stored,
     * shown as a circle, and a USER_CHANGE event with the current user info is posted when
     * mRxManager exists. Failures go to CommBaseRespose.resp.
     */
    @Override
    public void update(BaseRespose<User> data,String pic) {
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
    public void updateName(BaseRespose<String> respose) {

    }

    /**
     * Checks only the extras, neither requestCode nor resultCode. A non-empty INTENT_USER_NAME
     * wins: the label is updated and any pic extra in the same bundle is ignored. A non-empty pic
     * is sent to mPresenter.update with the session id only when the name is missing or empty, and
     * the answer comes back in update.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            Bundle mBundle = data.getExtras();
            if (mBundle != null) {
                String name = mBundle.getString("INTENT_USER_NAME");
                if(!TextUtils.isEmpty(name)){
                    tv_nick.setText(name);
                }else{

                    String pic = mBundle.getString("pic");
                    if(!TextUtils.isEmpty(pic)){
                           mPresenter.update(UserConstant.getSessionId(),pic, 1);
                        }
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        for (int i = 0; i < grantResults.length; i++) {
        }
    }

    /**
     * 定位
     *
     * @param isLocationRight
     * @param isGpsOk
     */
    private synchronized void umengLocation(boolean isLocationRight, boolean isGpsOk, int code, String msg) {
        // Collects device and location details for a LOCATION_DETAIL analytics event; the GPS flag
        // and code are stored as strings, and the SDK level as an Integer.
        Map<String, Object> map = new HashMap<>();
        map.put("system_version", Build.VERSION.SDK_INT);
        map.put("is_GPS_OK", String.valueOf(isGpsOk));
        map.put("locationCode", String.valueOf(code));
        map.put("locationMsg", msg);
        map.put("deviceId", DeviceManager.DEVICEID);
        map.put("deviceType", DeviceManager.DEVICEIDTYPE);
        map.put("cpuabi", CPUInfo.abi());
        map.put("cpuabi", CPUInfo.abi());

        UmengConstant.onEvent("LOCATION_DETAIL", map);
    }

    /**
     * 初始化沉浸式状态栏
     */
    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // The toolbar gets the status-bar offset, and the status bar is transparent with dark
        // icons. keyboardEnable(false) keeps ImmersionBar from adjusting the layout for the soft
        // keyboard, unlike UserInfoActivity.
        mImmersionBar
          .titleBar(toolbar)
          .statusBarColor(R.color.transparent)
          .statusBarDarkFont(true)
          .keyboardEnable(false)
          .init();
    }

    @Override
    protected void onDestroy() {
        // The static onDestory hooks of the dialog manager and the tip helper, both used on this
        // screen for confirmations and the loading tip, run before super.onDestroy.
        DialogFragmentManager.onDestory();
        QMTipUtils.onDestory();
        super.onDestroy();
    }

    private void initRx() {

    }
}
