/*
 * Strategy with no explanation: explain answers 0 at once, so PermissionManager goes straight to
 * the system request. On a repeat request, denied calls JPushNoticeHelper.toApplicationInfo with
 * the application context and never invokes mCallback.
 */
package com.jalvadex.app.mrjx.ui.phone;

import androidx.appcompat.app.AppCompatActivity;

import com.jalvadex.app.mrjx.callback.dialog.IDClickCallback;
import com.jalvadex.app.mrjx.util.JPushNoticeHelper;

/**
 * description： PhonePermissionSave
 */
public class PhonePermissionSave extends JTPermission {
    @Override
    public void explain(AppCompatActivity activity, IDClickCallback mCallback) {
        if(mCallback!=null){
            mCallback.onClick(0);
        }
    }

    @Override
    public void denied(AppCompatActivity activity, IDClickCallback mCallback) {
        JPushNoticeHelper.toApplicationInfo(activity.getApplicationContext());
    }
}
