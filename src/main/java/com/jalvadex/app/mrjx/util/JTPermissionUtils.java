/*
 * Checks and requests Android runtime permissions in two ways. Static helpers test each permission
 * against the given Activity, using checkSelfPermission on API 23+ and
 * checkCallingOrSelfPermission below. They request the missing ones through ActivityCompat and
 * report the result as a boolean or a 0/1 code. An instance is bound to one Activity:
 * checkPermissions requests denied permissions reflectively under PERMISSON_REQUESTCODE. The
 * Activity must forward its result to onRequestPermissionsResult, which shows a dialog when
 * anything was refused, and onDestory drops the Activity reference.
 */
package com.jalvadex.app.mrjx.util;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.commonutils.UIUtils;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class JTPermissionUtils {


    /**
     * Request code used by checkPermissions and matched in onRequestPermissionsResult; results
     * that arrive under any other code are ignored.
     */
    public int PERMISSON_REQUESTCODE = 0;

    /**
     * Set to false once a request under PERMISSON_REQUESTCODE comes back with any denial.
     */
    private boolean isNeedCheck = true;

    /**
     * Target for reflective calls, the dialog and settings navigation. Once it is null,
     * checkPermissions requests nothing, because the reflective lookup fails inside
     * findDeniedPermissions' catch and leaves an empty list.
     */
    private Activity mActivity = null;

    public JTPermissionUtils(Activity activity) {
        mActivity = activity;
    }


    public static boolean checkPermission(Activity mActivity, String... permissions) {
        int code = 0;
        List<String> needs = new ArrayList<>();
        for (String p : permissions) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (mActivity.checkSelfPermission(p) != PackageManager.PERMISSION_GRANTED) {
                    // code only ever holds 0 or 1, and that value doubles as the request code, so
                    // a request started here always arrives with request code 1.
                    code = code | 0x01;
                    needs.add(p);

                }
            } else {
                if (mActivity.checkCallingOrSelfPermission(p) != PackageManager.PERMISSION_GRANTED) {
                    code = code | 0x01;
                    needs.add(p);
                }
            }
        }
        // Returns false right after launching the request; whether the user grants it arrives
        // later through the Activity's result callback.
        if (code > 0) {
            ActivityCompat.requestPermissions(mActivity, needs.toArray(new String[needs.size()]), code);
            return false;
        } else
            return true;
    }

    /**
     * Same check and request as checkPermission, but returns the code: 0 when everything is
     * granted, 1 when a request was launched.
     */
    public static int checkCodePermission(Activity mActivity, String... permissions) {
        int code = 0;
        List<String> needs = new ArrayList<>();
        for (String p : permissions) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (mActivity.checkSelfPermission(p) != PackageManager.PERMISSION_GRANTED) {
                    code = code | 0x01;
                    needs.add(p);

                }
            } else {
                if (mActivity.checkCallingOrSelfPermission(p) != PackageManager.PERMISSION_GRANTED) {
                    code = code | 0x01;
                    needs.add(p);
                }
            }
        }
        if (code > 0) {
            ActivityCompat.requestPermissions(mActivity, needs.toArray(new String[needs.size()]), code);
        }
        return code;

    }


    /**
     * Reports 0 or 1 like checkCodePermission but never asks the user for anything.
     */
    public static int onlyCheckPermission(Activity mActivity, String... permissions) {
        int code = 0;
        List<String> needs = new ArrayList<>();
        for (String p : permissions) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (mActivity.checkSelfPermission(p) != PackageManager.PERMISSION_GRANTED) {
                    code = code | 0x01;
                    needs.add(p);

                }
            } else {
                if (mActivity.checkCallingOrSelfPermission(p) != PackageManager.PERMISSION_GRANTED) {
                    code = code | 0x01;
                    needs.add(p);
                }
            }
        }
        return code;

    }


    public void checkPermissions(String... permissions) {
        try {
            // Requests only on API 23+ with the app also targeting 23+, since earlier setups grant
            // permissions at install; any reflective failure is swallowed silently.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && UIUtils.getContext().getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.M) {
                List<String> needRequestPermissonList = findDeniedPermissions(permissions);
                if (null != needRequestPermissonList
                        && needRequestPermissonList.size() > 0) {
                    String[] array = needRequestPermissonList.toArray(new String[needRequestPermissonList.size()]);
                    // requestPermissions is looked up by reflection on the Activity's class and
                    // invoked with the collected array and PERMISSON_REQUESTCODE.
                    Method method = mActivity.getClass().getMethod("requestPermissions", new Class[]{String[].class, int.class});

                    method.invoke(mActivity, array, PERMISSON_REQUESTCODE);
                }
            }
        } catch (Throwable e) {
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    private List<String> findDeniedPermissions(String[] permissions) {
        List<String> needRequestPermissonList = new ArrayList<String>();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && UIUtils.getContext().getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.M) {
            try {
                for (String perm : permissions) {
                    Method checkSelfMethod = mActivity.getClass().getMethod("checkSelfPermission", new Class[]{String.class});

                    Method shouldShowRequestPermissionRationaleMethod = mActivity.getClass().getMethod("shouldShowRequestPermissionRationale",
                            new Class[]{String.class});
                    // A permission is queued if it is not granted or if the system says a
                    // rationale should be shown. A reflection failure ends the loop and returns
                    // whatever was collected so far.
                    if ((Integer) checkSelfMethod.invoke(mActivity, new Object[]{perm}) != PackageManager.PERMISSION_GRANTED
                            || (Boolean) shouldShowRequestPermissionRationaleMethod.invoke(mActivity, new Object[]{perm})) {
                        needRequestPermissonList.add(perm);
                    }
                }
            } catch (Throwable e) {
            }
        }
        return needRequestPermissonList;
    }

    /**
     * An empty grantResults array counts as all granted.
     */
    public final boolean verifyPermissions(int[] grantResults) {
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == PERMISSON_REQUESTCODE) {
            // A single denial is enough to show the dialog; which permissions were denied is not
            // inspected.
            if (!verifyPermissions(grantResults)) {
                showMissingPermissionDialog();
                isNeedCheck = false;
            }
        }
    }


    private void showMissingPermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        builder.setTitle("提示");
        builder.setMessage(R.string.notify_Msg);
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setPositiveButton("设置", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        // Not cancelable, so the dialog closes only through one of its buttons.
        builder.setCancelable(false);
        builder.show();
    }

    /**
     * Opens the system details page for this app's package, where the user can change permissions;
     * does nothing after onDestory.
     */
    public void startAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + UIUtils.getPackageName()));
        if (mActivity != null) {
            mActivity.startActivity(intent);
        }
    }


    public static boolean checkIsPremission(Activity activity) {
        // True only when READ_PHONE_STATE is already granted; a null Activity yields -1 and
        // therefore false.
        return (checkAppPermission(activity) == 0);

    }

    /**
     * Returns -1 for a null Activity; otherwise returns the 0 or 1 result of checking
     * READ_PHONE_STATE, requesting it if needed.
     */
    public static int checkAppPermission(Activity activity) {
        if (activity == null) {
            return -1;
        }

        return checkCodePermission(activity, Manifest.permission.READ_PHONE_STATE);

    }

    public void onDestory() {
        if (mActivity != null) {
            mActivity = null;
        }
    }

}
