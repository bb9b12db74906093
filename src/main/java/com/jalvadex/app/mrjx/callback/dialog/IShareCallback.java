/*
 * A dialog callback that gives the chosen share channel string together with a LinkResult.
 */
package com.jalvadex.app.mrjx.callback.dialog;

import com.jalvadex.app.mrjx.bean.vo.LinkResult;

public interface IShareCallback extends IDCallback {

    void share(String shareChannel, LinkResult result);
}
