/*
 * Asks an Activity at runtime for location, storage and phone-state permissions and tracks whether
 * to ask again. checkPermission finds those not yet granted, or those for which the system would
 * show a rationale, and requests them through reflection with request code 0. The Activity must
 * forward its onRequestPermissionsResult here, which turns further checks off when any permission
 * is refused. startAppSettings opens the app's details page in system settings.
 */
package com.jalvadex.app.mrjx.ui.setting.manager;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import com.jalvadex.commonutils.UIUtils;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class LocationPermissionManager {

    protected String[] needPermissions =
            new String[]{
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.READ_PHONE_STATE};

    private static final String  BACKGROUND_LOCATION_PERMISSION = "android.permission.ACCESS_BACKGROUND_LOCATION";

    private final boolean needCheckBackLocation = false;
    /**
     * Cleared by onRequestPermissionsResult after a refusal; while false, checkPermission requests
     * nothing.
     */
    public boolean isNeedCheck = true;

    public String[] getNeedPermissions() {
        return needPermissions;
    }

    /**
     * Request code passed to requestPermissions; onRequestPermissionsResult ignores results
     * carrying any other code.
     */
    private final int PERMISSON_REQUESTCODE = 0;

    /**
     * Runtime permissions exist only from API 23 (M), so on older devices nothing is requested.
     */
    public void checkPermission(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (isNeedCheck)
               checkPermissions(activity, needPermissions);
        }
    }

    /**
     * Looks up requestPermissions on the Activity by reflection and invokes it with the missing
     * permissions; when none are missing, no request is made.
     */
    private void checkPermissions(Activity activity, String... permissions) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                List<String> needRequestPermissonList = findDeniedPermissions(activity, permissions);
                if (null != needRequestPermissonList
                        && needRequestPermissonList.size() > 0) {
                    String[] array = needRequestPermissonList.toArray(new String[needRequestPermissonList
                            .size()]);
                    Method method = activity.getClass().getMethod(
                            "requestPermissions", new Class[]{String[].class,
                                    int.class});

                    method.invoke(activity, array, PERMISSON_REQUESTCODE);
                }
            }
        } catch (Throwable e) {
        }
    }

    /**
     * Collects permissions whose checkSelfPermission result is not PERMISSION_GRANTED, plus those
     * for which shouldShowRequestPermissionRationale is true. For example, with fine location
     * granted and coarse location denied, only coarse location is returned. If a reflective call
     * throws, the permissions collected so far are returned, and below API 23 the list is empty.
     */
    private List<String> findDeniedPermissions(Activity activity, String[] permissions) {
        List<String> needRequestPermissionList = new ArrayList<String>();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                for (String perm : permissions) {
                    Method checkSelfMethod = activity.getClass().getMethod("checkSelfPermission", String.class);
                    Method shouldShowRequestPermissionRationaleMethod = activity.getClass().getMethod("shouldShowRequestPermissionRationale",
                            String.class);
                    if ((int) checkSelfMethod.invoke(activity, perm) != PackageManager.PERMISSION_GRANTED
                            || (boolean) shouldShowRequestPermissionRationaleMethod.invoke(activity, perm)) {
                        // background location is never requested here
                        if (!BACKGROUND_LOCATION_PERMISSION.equals(perm)){
                            needRequestPermissionList.add(perm);
                        }
                    }
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        return needRequestPermissionList;
    }

    /**
     * 检测是否所有的权限都已经授权
     */
    public boolean verifyPermissions(int[] grantResults) {
        // An empty grantResults array yields true; for {GRANTED, DENIED} the loop returns false at
        // the second element.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    private void showMissingPermissionDialog() {
    }

    /**
     * 启动应用的设置
     */
    public void startAppSettings(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The "package:" URI uses the package name from UIUtils.getContext() to pick this app's
        // details screen.
        intent.setData(Uri.parse("package:" + UIUtils.getContext().getPackageName()));
        activity.startActivity(intent);
    }



    @SuppressLint("NewApi")
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        if (requestCode == PERMISSON_REQUESTCODE) {
            if (!verifyPermissions(grantResults)) {
                showMissingPermissionDialog();
                // From here on checkPermission requests nothing for this instance, since this
                // class never sets isNeedCheck back to true.
                isNeedCheck = false;
            }
        }
    }

    private void initPremission(){
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                needPermissions =
                    new String[]{
                            Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_BACKGROUND_LOCATION};
        }
    }
}
