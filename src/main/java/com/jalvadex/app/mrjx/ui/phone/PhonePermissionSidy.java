/*
 * Strategy that shows dialogs through DialogFragmentManager: ReqPermissionDialog with the argument
 * "sidy" to explain, and SidyPhoneDeniedDialog with no argument once the request was made before.
 * The callback is handed to each dialog; from the explanation, PermissionManager starts the
 * request only on 0. Agree comes from JTPermission.
 */
package com.jalvadex.app.mrjx.ui.phone;

import androidx.appcompat.app.AppCompatActivity;

import com.jalvadex.app.mrjx.callback.dialog.IDClickCallback;
import com.jalvadex.app.mrjx.widget.base.DialogFragmentManager;
import com.jalvadex.app.mrjx.widget.permission.ReqPermissionDialog;
import com.jalvadex.app.mrjx.widget.permission.SidyPhoneDeniedDialog;

/**
 * description： PhonePermissionSidy
 */
public class PhonePermissionSidy extends JTPermission {
    @Override
    public void explain(AppCompatActivity activity, IDClickCallback mCallback) {
        final DialogFragmentManager dialogFragmentManager = DialogFragmentManager.getInstance();
        // The "sidy" argument is passed to the dialog as given.
        dialogFragmentManager.show(activity, ReqPermissionDialog.class,"sidy",mCallback);
    }

    @Override
    public void denied(AppCompatActivity activity,IDClickCallback mCallback) {
        final DialogFragmentManager dialogFragmentManager = DialogFragmentManager.getInstance();
        dialogFragmentManager.show(activity, SidyPhoneDeniedDialog.class,null,mCallback);
    }
}
