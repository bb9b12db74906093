/*
 * Callback that receives the goods-detail response from JDGoodsShare.skuInfo instead of letting it
 * open the share dialog.
 */
package com.jalvadex.app.mrjx.util.jd;

import com.jalvadex.app.mrjx.bean.svo.Goods;
import com.jalvadex.app.mrjx.bean.vo.BaseRespGoods;
import com.jalvadex.app.mrjx.callback.dialog.IDCallback;

public interface JDDetailCallback extends IDCallback {
    public void detail(BaseRespGoods<Goods> goods);
}
