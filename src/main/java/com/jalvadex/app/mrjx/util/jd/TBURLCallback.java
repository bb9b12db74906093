/*
 * Callback whose showDialog takes a goods response typed for TBGoods, parallel to JDURLCallback's
 * LinkResult.
 */
package com.jalvadex.app.mrjx.util.jd;

import com.jalvadex.app.mrjx.bean.svo.TBGoods;
import com.jalvadex.app.mrjx.bean.vo.BaseRespGoods;
import com.jalvadex.app.mrjx.callback.dialog.IDCallback;

public interface TBURLCallback extends IDCallback {
    public void showDialog(BaseRespGoods<TBGoods> result);
}
