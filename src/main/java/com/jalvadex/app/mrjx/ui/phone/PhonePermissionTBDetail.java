/*
 * Strategy that explains with ReqPermissionDialog and the argument "guess", shown through
 * DialogFragmentManager. Once the request was made before, denied shows nothing and answers 1 at
 * once, the same value agree gives.
 */
package com.jalvadex.app.mrjx.ui.phone;

import androidx.appcompat.app.AppCompatActivity;

import com.jalvadex.app.mrjx.callback.dialog.IDClickCallback;
import com.jalvadex.app.mrjx.widget.base.DialogFragmentManager;
import com.jalvadex.app.mrjx.widget.permission.ReqPermissionDialog;

/**
 * description： PhonePermissionTBDetail
 */
public class PhonePermissionTBDetail extends JTPermission {
    @Override
    public void explain(AppCompatActivity activity, IDClickCallback mCallback) {
        final DialogFragmentManager dialogFragmentManager = DialogFragmentManager.getInstance();
        dialogFragmentManager.show(activity, ReqPermissionDialog.class, "guess", mCallback);
    }

    @Override
    public void denied(AppCompatActivity activity, IDClickCallback mCallback) {
        if (mCallback != null) {
            mCallback.onClick(1);
        }
    }
}
