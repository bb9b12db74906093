/*
 * A dialog callback that gives the chosen share channel string together with a PddResult.
 */
package com.jalvadex.app.mrjx.callback.dialog;

import com.jalvadex.app.mrjx.bean.vo.PddResult;

public interface IPddShareCallback extends IDCallback {

    void share(String shareChannel, PddResult result);
}
