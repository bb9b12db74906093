/*
 * Callback that receives fetched Pinduoduo goods details; PddTradeCaller.pddDetail calls
 * showDialog on success.
 */
package com.jalvadex.app.mrjx.util.pdd;

import com.jalvadex.app.mrjx.bean.svo.PDDGoods;
import com.jalvadex.app.mrjx.callback.dialog.IDCallback;

public interface PDDGoodsCallback extends IDCallback {
    void showDialog(PDDGoods pddGoods);
}
