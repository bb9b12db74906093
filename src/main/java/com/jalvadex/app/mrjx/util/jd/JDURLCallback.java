/*
 * Callback that JDCallManager calls with the LinkResult to show a dialog.
 */
package com.jalvadex.app.mrjx.util.jd;

import com.jalvadex.app.mrjx.bean.vo.LinkResult;
import com.jalvadex.app.mrjx.callback.dialog.IDCallback;

public interface JDURLCallback extends IDCallback {
    public void showDialog(LinkResult result);
}
