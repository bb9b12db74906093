/*
 * Asks for storage access needed by sharing, reports the outcome to the SharePermission singleton
 * and then closes itself. On Android 11 and later it checks all-files access; if that is missing,
 * it opens the system screen for it and reads the outcome in onActivityResult. Below Android 11 it
 * checks the read and write permissions with JTPermissionUtils and reports success when that check
 * passes. The runtime permission callback reports success only when no result is denied; otherwise
 * it shows a toast and a dialog that leads to the app settings page. When the activity is
 * destroyed, SharePermission.onDestory is called.
 */
package com.jalvadex.app.mrjx.ui.share.act;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.PermissionChecker;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.bean.svo.HintInfo;
import com.jalvadex.app.mrjx.callback.dialog.IDClickCallback;
import com.jalvadex.app.mrjx.ui.share.manager.SharePermission;
import com.jalvadex.app.mrjx.util.JTPermissionUtils;
import com.jalvadex.app.mrjx.util.toast.JTToast;
import com.jalvadex.app.mrjx.widget.base.DialogFragmentManager;
import com.jalvadex.app.mrjx.widget.jtdialog.HintSureFragment;
import com.jalvadex.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The route path must stay identical to the string that startAction builds, or navigation will not
 * find this screen.
 */
@Route(path = "/ui/share/act/ReqStorageActivity")
public class ReqStorageActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Used both for the all-files settings screen and for the app details screen; onActivityResult
     * reacts only to this code, and the failure path also passes it to SharePermission.denied.
     */
    private static final int REQUEST_CODE = 32;

    /**
     * Checked only below Android 11; on newer versions, all-files access replaces these two
     * permissions.
     */
    String[] permissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};

    /**
     * Navigates through ARouter with FLAG_ACTIVITY_SINGLE_TOP, so an instance already on top is
     * reused instead of being stacked. Any exception from navigation is caught and ignored, and
     * the caller gets no signal.
     */
    public static void startAction(Context context){
        try {
            ARouter.getInstance().build("/ui/share/act/ReqStorageActivity")
                        .withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).navigation(context);
        }catch (Exception e){

        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_reqstore;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }

    @Override
    public void processClick(int viewId) {

    }

    /**
     * Chooses the path by SDK level. When access is already present, granted(0) closes the screen
     * before the user sees anything.
     */
    @Override
    public void onIntent(Bundle intent) {
        // Android 11及以上申请权限
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
            if (Environment.isExternalStorageManager()) {
                granted(0);
            } else {
                //申请读写权限
                try {
                    // The "package:" URI opens the settings page for this app in particular. Its
                    // outcome comes back through onActivityResult with REQUEST_CODE.
                    Intent intent1 = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                    intent1.setData(Uri.parse("package:" + getPackageName()));
                    startActivityForResult(intent1, REQUEST_CODE);
                } catch (Exception e) {
                    // If no activity can handle the settings intent, or the call throws, the
                    // request is reported as denied and the screen closes, so the waiting share
                    // flow still gets an answer.
                    e.printStackTrace();
                    SharePermission.getInstance().denied(REQUEST_CODE);
                    onFinish();
                }
            }
        }else {
            if(JTPermissionUtils.checkPermission(ReqStorageActivity.this, permissions))
            {
                granted(0);
            }
        }
    }

    /**
     * Reports success and finishes. Both callers pass 0, so listeners see request code 0 on this
     * path.
     */
    private void granted(int requestCode)
    {
        SharePermission.getInstance().granted(requestCode);
        onFinish();
    }

    /**
     * Returns the permissions whose state is not PERMISSION_GRANTED, keeping input order. For
     * example, with write granted and read not granted, the result is [READ_EXTERNAL_STORAGE]. The
     * result is an empty list when every permission is held or none are passed.
     */
    private static List<String> getDeniedPermissions(Context context, String... permissions) {
        List<String> deniedPermissions = new ArrayList<>(2);
        for (String permission : permissions) {
            int permissionState = PermissionChecker.checkSelfPermission(context, permission);
            if (permissionState != PackageManager.PERMISSION_GRANTED) {
                deniedPermissions.add(permission);
            }
        }
        return deniedPermissions;
    }

    /**
     * The flag starts true and becomes false at the first PERMISSION_DENIED. An empty grantResults
     * array therefore leaves it true and is reported as granted. The incoming requestCode is
     * passed straight on to SharePermission.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        boolean flag = true;
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                flag = false;
                break;
            }
        }
        if(flag){
            SharePermission.getInstance().granted(requestCode);
            onFinish();
        }else {
            // On denial, a toast points the user to the storage setting, and the dialog offers a
            // direct route to that setting.
            JTToast.showShort("请先去设置页-应用管理-应用列表-京淘权限-开启存储权限");
            showHint();
        }
    }

    /**
     * Shows a two-button dialog. Position 0 is the settings button and opens the app details page.
     * Every click path ends in onFinish.
     */
    private void showHint() {
        DialogFragmentManager.getInstance().show(this, HintSureFragment.class,
                new HintInfo("权限申请","分享需要存储权限", "去设置", "知道了")
                , new IDClickCallback() {
                    @Override
                    public void onClick(int position) {
                        if(position == 0)
                        {
                            // The first attempt starts the details screen with no data URI. If no
                            // activity is found, it retries with this app's "package" URI.
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            try {
                                startActivityForResult(intent, REQUEST_CODE);
                            }catch (ActivityNotFoundException e){
                                intent.setData(Uri.fromParts("package", getPackageName(), null));
                                startActivityForResult(intent, REQUEST_CODE);
                            }
                            // The screen closes right after the settings page is launched, and
                            // onFinish is called once more below for every position.
                            onFinish();
                        }
                        onFinish();
                    }
                });
    }

    /**
     * Only REQUEST_CODE on Android 11 and later is handled. resultCode is not consulted; the grant
     * is read again from isExternalStorageManager and reported as granted(0) or
     * denied(REQUEST_CODE), and then the screen closes.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE) {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
                if (Environment.isExternalStorageManager()) {
                    // success
                    SharePermission.getInstance().granted(0);
                } else {
                    SharePermission.getInstance().denied(requestCode);
                }
                onFinish();
            }
        }
    }

    /**
     * Uses the toolbar as the title bar under a transparent status bar with dark status-bar icons.
     */
    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(toolbar)
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(true)
                .keyboardEnable(false).init();
    }

    /**
     * SharePermission.onDestory runs after super.onDestroy each time this screen is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        SharePermission.onDestory();
    }
}
