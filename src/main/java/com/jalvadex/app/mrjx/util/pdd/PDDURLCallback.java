/*
 * Callback that receives a generated PddResult link; PddTradeCaller.pddGetLink calls showDialog on
 * success.
 */
package com.jalvadex.app.mrjx.util.pdd;

import com.jalvadex.app.mrjx.bean.vo.PddResult;
import com.jalvadex.app.mrjx.callback.dialog.IDCallback;

public interface PDDURLCallback extends IDCallback {
    void showDialog(PddResult pddResult);
}
