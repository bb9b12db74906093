/*
 * Decides when to show the one-time deblock dialog and the phone-permission dialogs. Persistent
 * flags live in the default MMKV store, and a per-instance request status lives in
 * PHONE_REQ_STATUS. checkBlock shows SidyDeBlockFragment once until
 * DeviceManager.isSelfPermission() turns true, which clears the stored flag. checkFirstCall opens
 * either the explanation dialog or phonePermission. phonePermission sets the status through
 * checkReqStatus, requests the phone group via XXPermissions for method "0" or "1", and otherwise,
 * or on any partial grant or denial, shows SidyPhoneFragment.
 */
package com.jalvadex.app.mrjx.ui.sidy.manager;

import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.tencent.mmkv.MMKV;
import com.jalvadex.app.mrjx.app.UserConstant;
import com.jalvadex.app.mrjx.callback.dialog.IDClickCallback;
import com.jalvadex.app.mrjx.ui.login.manager.DeviceManager;
import com.jalvadex.app.mrjx.widget.base.DialogFragmentManager;
import com.jalvadex.app.mrjx.widget.sidy.SidyDeBlockFragment;
import com.jalvadex.app.mrjx.widget.sidy.SidyPhoneFragment;

import java.util.List;

/**
 * 遮挡页面管理器
 */
public class SidyDialogManager {
    /**
     * 第一次进入首页弹出
     */
    private final String SIDY_BLOCK = "deblock";

    /**
     * 是否需要申请一次，第一次的时候有个说明弹窗
     */
    public static final String PHONE_REQ0 = "0";
    public static final String PHONE_REQ1 = "1";
    public static final String PHONE_REQ2 = "2";
    /**
     * Held only in memory. It starts at "2" and is rewritten by checkReqStatus and resetReqPhone,
     * so a fresh instance after onDestory begins at "2" again.
     */
    public String PHONE_REQ_STATUS = PHONE_REQ2;

    private static SidyDialogManager mInstance;

    private SidyDialogManager() {
    }

    public static SidyDialogManager getInstance() {
        if (mInstance == null) {
            synchronized (SidyDialogManager.class) {
                if (mInstance == null) {
                    mInstance = new SidyDialogManager();
                }
            }
        }
        return mInstance;
    }

    private boolean isDeBlock() {
        // The flag counts as set when any non-empty string is stored under the key.
        return !TextUtils.isEmpty(MMKV.defaultMMKV().decodeString(SIDY_BLOCK));
    }

    private void setDeBlock(String deBlock) {
        MMKV.defaultMMKV().encode(SIDY_BLOCK, deBlock);
    }

    public void checkBlock(AppCompatActivity act) {
        if (!UserConstant.isLogIn())
            return;

        if (DeviceManager.isSelfPermission()) {
            // A true permission check clears the flag, so the dialog can show again if the check
            // later turns false.
            setDeBlock(null);
            return;
        }
        if (isDeBlock())
            return;

        // The flag is written before the null check, so a call with a null activity still uses up
        // the single showing.
        setDeBlock(SIDY_BLOCK);

        if (act == null)
            return;
        DialogFragmentManager.getInstance().show(act, SidyDeBlockFragment.class, null, null);
    }

    /**
     * true表示已经拒绝了权限
     */
    public boolean isPhoneDenied() {
        return DeviceManager.isSelfPermission();
    }

    /**
     * false第一次弹窗
     */
    private boolean checkStatus(String key) {
        if (TextUtils.isEmpty(key))
            return false;
        return !TextUtils.isEmpty(MMKV.defaultMMKV().decodeString(key));
    }

    private void setStatus(String key, String val) {
        if (TextUtils.isEmpty(key))
            return;
        MMKV.defaultMMKV().encode(key, val);
    }

    /**
     * 仅满足条件后，除了首次之外的调用处都可调用该接口
     */
    public boolean isPhoneFirstCall() {
        // Same test as isPhoneReq2Show: true only while the permission check is true and the
        // status is still "2", e.g. after resetReqPhone.
        return DeviceManager.isSelfPermission() && TextUtils.equals(PHONE_REQ_STATUS, PHONE_REQ2);
    }

    public void checkFirstCall(AppCompatActivity act, String method, IDClickCallback callback) {
        if (!UserConstant.isLogIn())
            return;

        // Nothing happens unless the permission check is true. Without a non-empty "phone_first"
        // value, the explanation fragment opens instead of the permission request.
        boolean exst = checkStatus("phone_first");
        if (DeviceManager.isSelfPermission()) {
            if (!exst) {
                phoneExplainDialog(act, method, callback);
            } else {
                phonePermission(act, method, callback);
            }
        }
    }

    private void phoneExplainDialog(AppCompatActivity act, String method, IDClickCallback callback) {
        DialogFragmentManager.getInstance().show(act, SidyPhoneFragment.class, method, callback);
    }

    /**
     * 只要用户没有同意就一直申请
     */
    public void resetReqPhone() {
        PHONE_REQ_STATUS = PHONE_REQ2;
    }

    public boolean isPhoneReq2Show() {
        return DeviceManager.isSelfPermission() && TextUtils.equals(PHONE_REQ_STATUS, PHONE_REQ2);
    }

    public void checkReqStatus(String method) {
        if (DeviceManager.isSelfPermission()) {
            // Example: with the check true, method "1" gives "0" and method "2" or null gives "2".
            // With the check false, every method gives "0".
            if (TextUtils.equals(method, PHONE_REQ0) || TextUtils.equals(method, PHONE_REQ1)) {
                PHONE_REQ_STATUS = PHONE_REQ0;
            } else {
                PHONE_REQ_STATUS = PHONE_REQ2;
            }
        } else {
            PHONE_REQ_STATUS = PHONE_REQ0;
        }
    }

    private boolean isPhone01(String method){
        return TextUtils.equals(method, PHONE_REQ0) || TextUtils.equals(method, PHONE_REQ1);
    }

    public void phonePermission(AppCompatActivity act, String method, IDClickCallback callback) {
        if (act == null)
            return;
        // The status is set before branching, so a method "0" or "1" call leaves it at "0" until a
        // full grant resets it to "2".
        checkReqStatus(method);
        if (isPhone01(method)) {
            XXPermissions xxPermissions = XXPermissions.with(act)
                    .permission(Permission.Group.PHONE);
            if (xxPermissions == null)
                return;
            xxPermissions.request(new OnPermissionCallback() {
                @Override
                public void onGranted(List<String> permissions, boolean all) {
                    // A partial grant is handled like a denial and reopens the phone fragment.
                    // Only a full grant resets the status and reports 1 to the callback.
                    if(all){
                        resetReqPhone();
                        if (callback != null) {
                            callback.onClick(1);
                        }
                    }else{
                        DialogFragmentManager.getInstance().show(act, SidyPhoneFragment.class, method, callback);
                    }
                }

                @Override
                public void onDenied(List<String> permissions, boolean never) {
                    DialogFragmentManager.getInstance().show(act, SidyPhoneFragment.class, method, callback);
                }
            });
        } else {
            // Any other method, including null, skips the system request and shows the fragment
            // with the same method and callback.
            DialogFragmentManager.getInstance().show(act, SidyPhoneFragment.class, method, callback);
        }
    }

    public static void onDestory() {
        mInstance = null;
    }
}
