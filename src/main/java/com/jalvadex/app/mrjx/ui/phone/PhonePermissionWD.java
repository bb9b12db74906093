/*
 * Strategy that shows dialogs through DialogFragmentManager: ReqPermissionDialog with the argument
 * "withdraw" to explain, and PhoneDeniedDialog with no argument once the request was made before.
 * The callback goes to each dialog; from the explanation, PermissionManager starts the request
 * only on 0. Agree comes from JTPermission.
 */
package com.jalvadex.app.mrjx.ui.phone;

import androidx.appcompat.app.AppCompatActivity;

import com.jalvadex.app.mrjx.callback.dialog.IDClickCallback;
import com.jalvadex.app.mrjx.widget.base.DialogFragmentManager;
import com.jalvadex.app.mrjx.widget.permission.PhoneDeniedDialog;
import com.jalvadex.app.mrjx.widget.permission.ReqPermissionDialog;

/**
 * description： PhonePermissionWD
 */
public class PhonePermissionWD extends JTPermission {
    @Override
    public void explain(AppCompatActivity activity, IDClickCallback mCallback) {
        final DialogFragmentManager dialogFragmentManager = DialogFragmentManager.getInstance();
        dialogFragmentManager.show(activity, ReqPermissionDialog.class,"withdraw",mCallback);
    }

    @Override
    public void denied(AppCompatActivity activity,IDClickCallback mCallback) {
        final DialogFragmentManager dialogFragmentManager = DialogFragmentManager.getInstance();
        dialogFragmentManager.show(activity, PhoneDeniedDialog.class,null,mCallback);
    }
}
