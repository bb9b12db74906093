/*
 * Strategy for one screen's phone-permission flow: explain before the first request, agree when no
 * request is needed, denied when the request was already made.
 */
package com.jalvadex.app.mrjx.ui.phone;

import androidx.appcompat.app.AppCompatActivity;

import com.jalvadex.app.mrjx.callback.dialog.IDClickCallback;

/**
 * description： IPermission
 */
public interface IPermission {
    void explain(AppCompatActivity activity, IDClickCallback mCallback);
    void agree(IDClickCallback mCallback);
    void denied(AppCompatActivity activity,IDClickCallback mCallback);
}
