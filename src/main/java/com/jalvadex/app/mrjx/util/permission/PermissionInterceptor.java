/*
 * Intercepts the results of permission requests made through XXPermissions. Both the grant and
 * denial hooks first note in MMKV whether the request included the phone-state permission, then
 * pass the result on to the caller's OnPermissionCallback when one is given. On a permanent denial
 * the callback runs before showPermissionDialog, which opens a settings dialog only for storage
 * permissions; on an ordinary denial a toast is shown before the callback. getPermissionHint turns
 * a list of permissions into one localized sentence naming their groups. The only shared state is
 * the MMKV default instance, read and written under the key phone_first.
 */
package com.jalvadex.app.mrjx.util.permission;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.hjq.permissions.IPermissionInterceptor;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.tencent.mmkv.MMKV;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.bean.svo.HintInfo;
import com.jalvadex.app.mrjx.callback.dialog.IDClickCallback;
import com.jalvadex.app.mrjx.widget.base.DialogFragmentManager;
import com.jalvadex.app.mrjx.widget.jtdialog.HintSureFragment;
import com.jalvadex.commonutils.ToastUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Hooks the library's grant and deny results so the app can record phone-state requests, show
 * toasts and route permanently denied storage requests to a settings dialog; every result still
 * reaches the caller's callback.
 */
public final class PermissionInterceptor implements IPermissionInterceptor {

    /**
     * 读取已记录的状态是否存在
     */
    private boolean checkStatus(String tag){
        // A null or empty tag counts as not recorded and never reaches MMKV.
        if (TextUtils.isEmpty(tag)){
            return false;
        }
        // decodeString gives null for an absent key, and any non-empty stored string counts as
        // recorded, so the stored value itself is never compared.
        return !TextUtils.isEmpty(MMKV.defaultMMKV().decodeString(tag));
    }

    /**
     * 记录状态
     */
    private void setStatus(String tag,String status){
        // An empty tag is neither read by checkStatus nor written here.
        if (TextUtils.isEmpty(tag)){
            return;
        }
        MMKV.defaultMMKV().encode(tag,status);
    }

    /**
     * 判断是否电话权限申请，是则记录下来
     */
    private void resetPhoneStatus(List<String> permissions) {
        // The flag is written at most once; once it exists, later requests skip the scan entirely.
        if (checkStatus("phone_first")){
            return;
        }
        if (permissions == null || permissions.size()<=0){
            return;
        }
        // Looks at what was requested, not what was granted. For example, requesting [CAMERA,
        // READ_PHONE_STATE] sets the flag even when both are denied.
        for (String per:permissions) {
            if (TextUtils.isEmpty(per)){
                continue;
            }
            if (TextUtils.equals(Permission.READ_PHONE_STATE,per)){
                // Key and value are the same string; checkStatus only needs the value to be
                // non-empty.
                setStatus("phone_first","phone_first");
                return;
            }
        }
    }

    @Override
    public void grantedPermissions(Activity activity, List<String> allPermissions,
                                   List<String> grantedPermissions, boolean all, OnPermissionCallback callback) {
        // The flag is stored before the callback runs, so code reacting to the result already sees
        // it set.
        resetPhoneStatus(allPermissions);
        if (callback != null) {
            // grantedPermissions may be a subset of allPermissions; the all flag is forwarded
            // unchanged.
            callback.onGranted(grantedPermissions, all);
        }
    }

    @Override
    public void deniedPermissions(Activity activity, List<String> allPermissions,
                                  List<String> deniedPermissions, boolean never, OnPermissionCallback callback) {
        resetPhoneStatus(allPermissions);
        // A permanent denial skips the toasts: the callback is told first, then the settings
        // dialog is offered.
        if (never) {
            //申请的权限中是否有不能被申请的权限
            if (callback != null) {
                callback.onDenied(deniedPermissions, never);
            }
            // A dialog appears only if a storage permission is among the denied ones.
            showPermissionDialog(activity,deniedPermissions);
            return;
        }

        // For example, a denied list of exactly [ACCESS_BACKGROUND_LOCATION] shows fail_4, while
        // [ACCESS_BACKGROUND_LOCATION, CAMERA] shows the general fail_1.
        if (deniedPermissions.size() == 1 && Permission.ACCESS_BACKGROUND_LOCATION.equals(deniedPermissions.get(0))) {
            ToastUtil.showShort(R.string.common_permission_fail_4);
        } else {
            ToastUtil.showShort(R.string.common_permission_fail_1);
        }
        if (callback != null) {
            callback.onDenied(deniedPermissions, never);
        }
    }

    /**
     * 根据权限类型来弹框
     */
    protected void showPermissionDialog(Activity activity, List<String> permissions) {
        // A null or empty list shows nothing.
        if (permissions==null || permissions.size()<=0){
            return;
        }
        for (String per:permissions) {
            // Entries must be non-null, since a switch on a null String throws
            // NullPointerException.
            switch (per){
                case Permission.READ_EXTERNAL_STORAGE:
                case Permission.WRITE_EXTERNAL_STORAGE:
                case Permission.MANAGE_EXTERNAL_STORAGE:
                    // activity must be a FragmentActivity, or this cast throws ClassCastException.
                    DialogFragmentManager.getInstance().show((FragmentActivity) activity,
                                HintSureFragment.class, new HintInfo("权限申请",
                                        "需在设置-应用-京淘-权限中开启存储权限\n后方可分享 ",
                                        "去设置",
                                        "知道了"), new IDClickCallback() {
                                    @Override
                                    public void onClick(int which) {
                                        // Only choice 0 acts: it opens the system permission page
                                        // for the whole denied list. Any other choice just lets
                                        // the dialog close.
                                        if (which == 0){
                                            XXPermissions.startPermissionActivity(activity,permissions);
                                        }
                                    }
                                });
                                // Returns after the first storage match, so denying both READ and
                                // WRITE storage still shows a single dialog.
                                return;
                default:
                    break;
            }
        }
    }

    /**
     * 根据被拒绝的权限组返回对应的文案描述
     */
    protected String getPermissionHint(Context context, List<String> permissions) {
        // With no permissions to describe, the generic fail_2 text is returned.
        if ((permissions == null) || permissions.isEmpty()) {
            return context.getString(R.string.common_permission_fail_2);
        }

        // Holds distinct group names in first-seen order. Each case adds its name only if it is
        // absent, so several permissions of one group yield one entry.
        List<String> hints = new ArrayList<>();
        for (String permission : permissions) {
            switch (permission) {
                case Permission.READ_SMS:
                case Permission.RECEIVE_WAP_PUSH:
                case Permission.RECEIVE_MMS:
                case Permission.RECEIVE_SMS:
                case Permission.SEND_SMS:
                    String sms = context.getString(R.string.common_permission_sms);
                    if (!hints.contains(sms)) {
                        hints.add(sms);
                    }
                    break;
                case Permission.READ_CALL_LOG:
                case Permission.WRITE_CALL_LOG:
                case Permission.PROCESS_OUTGOING_CALLS:
                    String callLog;
                    // From Q on, call-log permissions get their own name. Below Q they reuse the
                    // phone name, so [READ_CALL_LOG, CALL_PHONE] yields a single phone entry.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        callLog = context.getString(R.string.common_permission_call_log);
                    } else {
                        callLog = context.getString(R.string.common_permission_phone);
                    }
                    if (!hints.contains(callLog)) {
                        hints.add(callLog);
                    }
                    break;
                case Permission.READ_CALENDAR:
                case Permission.WRITE_CALENDAR:
                    String calendar = context.getString(R.string.common_permission_calendar);
                    if (!hints.contains(calendar)) {
                        hints.add(calendar);
                    }
                    break;
                case Permission.CAMERA:
                    String camera = context.getString(R.string.common_permission_camera);
                    if (!hints.contains(camera)) {
                        hints.add(camera);
                    }
                    break;
                case Permission.BODY_SENSORS:
                    String bodySensors = context.getString(R.string.common_permission_sensors);
                    if (!hints.contains(bodySensors)) {
                        hints.add(bodySensors);
                    }
                    break;
                case Permission.ACCESS_FINE_LOCATION:
                case Permission.ACCESS_COARSE_LOCATION:
                case Permission.ACCESS_BACKGROUND_LOCATION:
                    String location;
                    // The choice depends on the whole list, not on the current entry.
                    // [ACCESS_BACKGROUND_LOCATION] alone gives the background text;
                    // [ACCESS_FINE_LOCATION, ACCESS_BACKGROUND_LOCATION] gives the general
                    // location text once.
                    if (permissions.contains(Permission.ACCESS_FINE_LOCATION) || permissions.contains(Permission.ACCESS_COARSE_LOCATION)){
                        location = context.getString(R.string.common_permission_location);
                    } else {
                        location = context.getString(R.string.common_permission_location_background);
                    }
                    if (!hints.contains(location)) {
                        hints.add(location);
                    }
                    break;
                case Permission.GET_ACCOUNTS:
                case Permission.READ_CONTACTS:
                case Permission.WRITE_CONTACTS:
                    String contacts = context.getString(R.string.common_permission_contacts);
                    if (!hints.contains(contacts)) {
                        hints.add(contacts);
                    }
                    break;
                case Permission.READ_PHONE_STATE:
                case Permission.CALL_PHONE:
                case Permission.USE_SIP:
                case Permission.READ_PHONE_NUMBERS:
                case Permission.ANSWER_PHONE_CALLS:
                // The voicemail permission is matched by its literal string.
                case "com.android.voicemail.permission.ADD_VOICEMAIL":
                    String phone = context.getString(R.string.common_permission_phone);
                    if (!hints.contains(phone)) {
                        hints.add(phone);
                    }
                    break;
                case Permission.READ_EXTERNAL_STORAGE:
                case Permission.WRITE_EXTERNAL_STORAGE:
                case Permission.MANAGE_EXTERNAL_STORAGE:
                    String storage = context.getString(R.string.common_permission_storage);
                    if (!hints.contains(storage)) {
                        hints.add(storage);
                    }
                    break;
                case Permission.RECORD_AUDIO:
                    String microphone = context.getString(R.string.common_permission_microphone);
                    if (!hints.contains(microphone)) {
                        hints.add(microphone);
                    }
                    break;
                case Permission.ACTIVITY_RECOGNITION:
                    String activity = context.getString(R.string.common_permission_activity_recognition);
                    if (!hints.contains(activity)) {
                        hints.add(activity);
                    }
                    break;
                case Permission.REQUEST_INSTALL_PACKAGES:
                    String install = context.getString(R.string.common_permission_install);
                    if (!hints.contains(install)) {
                        hints.add(install);
                    }
                    break;
                case Permission.NOTIFICATION_SERVICE:
                    String notification = context.getString(R.string.common_permission_notification);
                    if (!hints.contains(notification)) {
                        hints.add(notification);
                    }
                    break;
                case Permission.BLUETOOTH_ADVERTISE:
                case Permission.BLUETOOTH_CONNECT:
                case Permission.BLUETOOTH_SCAN:
                    // Below S the Bluetooth permissions add nothing; if they were the only
                    // entries, the empty-hints branch returns fail_2.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        String bluetooth = context.getString(R.string.common_permission_bluetooth);
                        if (!hints.contains(bluetooth)) {
                            hints.add(bluetooth);
                        }
                    }
                    break;
                case Permission.PACKAGE_USAGE_STATS:
                    String task = context.getString(R.string.common_permission_task);
                    if (!hints.contains(task)) {
                        hints.add(task);
                    }
                    break;
                case Permission.SYSTEM_ALERT_WINDOW:
                    String window = context.getString(R.string.common_permission_window);
                    if (!hints.contains(window)) {
                        hints.add(window);
                    }
                    break;
                case Permission.WRITE_SETTINGS:
                    String setting = context.getString(R.string.common_permission_setting);
                    if (!hints.contains(setting)) {
                        hints.add(setting);
                    }
                    break;
                // Permissions not listed here add no name.
                default:
                    break;
            }
        }
        if (!hints.isEmpty()) {
            // Joins the names with "、" and adds one trailing space before formatting them into
            // fail_3. For example, [CAMERA, RECORD_AUDIO, CAMERA] becomes "camera、microphone "
            // with the localized names.
            StringBuilder permissionName = new StringBuilder();
            for (String hine : hints) {
                if (permissionName.length() == 0) {
                    permissionName.append(hine);
                } else {
                    permissionName.append("、").append(hine);
                }
            }
            return context.getString(R.string.common_permission_fail_3, permissionName.append(" ").toString());
        } else {
            // Reached when no entry mapped to a name, giving the same text as an empty input.
            return context.getString(R.string.common_permission_fail_2);
        }
    }
}
