/*
 * A dialog callback that hands over the full BaseRespose wrapping a ShareInfo, not just the
 * unwrapped ShareInfo.
 */
package com.jalvadex.app.mrjx.callback.dialog;

import com.jalvadex.app.mrjx.bean.svo.ShareInfo;
import com.jalvadex.basebean.BaseRespose;

public interface IShareInfoCallback extends IDCallback {

    void info(BaseRespose<ShareInfo> response);
}
