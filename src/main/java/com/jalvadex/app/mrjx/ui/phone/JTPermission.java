/*
 * Base for the permission strategies: agree reports 1 to the callback, if one is given, and
 * subclasses supply explain and denied.
 */
package com.jalvadex.app.mrjx.ui.phone;

import com.jalvadex.app.mrjx.callback.dialog.IDClickCallback;

/**
 * description： JTPermission
 */
public abstract class JTPermission implements IPermission {
    @Override
    public void agree(IDClickCallback mCallback) {
        if(mCallback!=null){
            mCallback.onClick(1);
        }
    }
}
