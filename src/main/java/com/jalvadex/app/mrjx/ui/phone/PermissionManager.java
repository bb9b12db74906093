/*
 * Decides how a screen handles the phone permission group, using an IPermission strategy and a
 * flag kept in the default MMKV store. When DeviceManager.isSelfPermission() is true and the flag
 * is unset, the strategy explains first and an answer of 0 starts the system request through
 * reqPhone; when the flag is set, the strategy's denied path runs instead; otherwise agree runs.
 * reqPhone sets the flag on both grant and denial, so reqPermission starts the system request only
 * while the flag is still unset.
 */
package com.jalvadex.app.mrjx.ui.phone;

import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.tencent.mmkv.MMKV;
import com.jalvadex.app.mrjx.callback.dialog.IDClickCallback;
import com.jalvadex.app.mrjx.ui.login.manager.DeviceManager;

import java.util.List;

/**
 * description： PermissionManager
 */
public class PermissionManager {
    private static PermissionManager mInstance;
    /**
     * MMKV key for the flag; the stored value is the key itself, and only whether it is non-empty
     * matters.
     */
    private static final String PHONE_KEY = "PHONE_FIRST";

    private PermissionManager() {

    }

    /**
     * Creates the instance on first call under a lock on the class; later calls return that same
     * object.
     */
    public static PermissionManager getInstance() {
        if (mInstance == null) {
            synchronized (PermissionManager.class) {
                if (mInstance == null) {
                    mInstance = new PermissionManager();
                }
            }
        }
        return mInstance;
    }


    /**
     * True only when key is non-empty and MMKV holds a non-empty string for it; a key never
     * written reads as false.
     */
    private boolean checkStatus(String key) {
        if (TextUtils.isEmpty(key)) {
            return false;
        }
        String val = MMKV.defaultMMKV().decodeString(key);
        if (TextUtils.isEmpty(val)) {
            return false;
        }
        return true;
    }

    /**
     * An empty key is ignored rather than written.
     */
    private void setStatus(String key, String val) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        MMKV.defaultMMKV().encode(key, val);
    }

    /**
     * True once reqPhone has recorded an answer to the system request.
     */
    public boolean phoneFirst() {
        return checkStatus(PHONE_KEY);
    }

    public void reqPermission(AppCompatActivity activity, IPermission iPermission, IDClickCallback callback) {
        // A null activity or strategy ends the call without invoking callback.
        if (activity == null) {
            return;
        }
        if (iPermission == null) {
            return;
        }
        boolean phoneFirst = checkStatus(PHONE_KEY);
        //需要申请权限
        if (DeviceManager.isSelfPermission()) {
            //从未申请过
            if (phoneFirst == false) {
                iPermission.explain(activity, new IDClickCallback() {
                    @Override
                    public void onClick(int which) {
                        //点击确认，去申请
                        if (which == 0) {
                            // Only which == 0 from the explanation starts the system request; any
                            // other value is passed straight to callback.
                            reqPhone(activity,callback);
                        } else {
                            if(callback!=null){
                                callback.onClick(which);
                            }
                        }
                    }
                });
            } else {
                // The request was made before, so it is not repeated; the strategy decides what to
                // show, and callback goes to it as is.
                iPermission.denied(activity,callback);
            }
        } else {
            iPermission.agree(callback);
        }
    }

    /**
     * Requests Permission.Group.PHONE through XXPermissions; callback receives 1 on both grant and
     * denial, so the value alone does not tell the outcome.
     */
    public void reqPhone(AppCompatActivity activity,IDClickCallback callback) {
        XXPermissions xxPermissions = XXPermissions.with(activity)
                .permission(Permission.Group.PHONE);
        if(xxPermissions!=null){
            xxPermissions.request(new OnPermissionCallback() {
                @Override
                public void onGranted(List<String> permissions, boolean all) {
                    // Setting the flag on grant as well as denial marks the request as made, so a
                    // later reqPermission that still needs the permission goes to denied.
                    setStatus(PHONE_KEY, PHONE_KEY);
                    if (callback != null) {
                        callback.onClick(1);
                    }
                }

                @Override
                public void onDenied(List<String> permissions, boolean never) {
                    setStatus(PHONE_KEY, PHONE_KEY);
                    if (callback != null) {
                        callback.onClick(1);
                    }
                }
            });
        }

    }

}
