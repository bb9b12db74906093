/*
 * Fetches recommended TB goods and prepares them for display in three mapping steps. The raw body
 * is parsed with Gson into a BaseRespose of TBGoods and checked by RxBaseRespose.checkNull. The
 * shared RxGood.tbs() transform runs next, followed by a local pass that fills in missing image
 * arrays. RxSchedulers.io_main() is applied last, after all of the mapping.
 */
package com.jalvadex.app.mrjx.ui.main.module;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalvadex.app.mrjx.api.Api;
import com.jalvadex.app.mrjx.bean.svo.TBGoods;
import com.jalvadex.app.mrjx.ui.main.contract.TBContract;
import com.jalvadex.app.mrjx.util.good.RxGood;
import com.jalvadex.app.mrjx.util.net.RspJson2Bean;
import com.jalvadex.app.mrjx.util.net.RxBaseRespose;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxFunc;
import com.jalvadex.baserx.RxSchedulers;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import okhttp3.ResponseBody;

public class TBModel implements TBContract.Model {

    @Override
    public Observable<BaseRespose<List<TBGoods>>> listTB(String sessionId, String itemId, String tbItemSign, String deviceType, String deviceValue, String deviceEncrypt, Integer type, Boolean withLijin, int pageNo, Integer pageSize) {
        // All ten arguments reach recommedTBGoods unchanged and in order, including the three
        // device fields and withLijin.
        return Api.getDefault(1)
                .recommedTBGoods(sessionId, itemId, tbItemSign, deviceType, deviceValue, deviceEncrypt, type, withLijin, pageNo, pageSize)
                .map(new RxFunc<ResponseBody, BaseRespose<List<TBGoods>>>() {
                    @Override
                    public BaseRespose<List<TBGoods>> action(ResponseBody result) {
                        String jsonData = RspJson2Bean.getJson(result);
                        // Blank body text yields null, and checkNull receives that null instead of
                        // a parsed response.
                        BaseRespose<List<TBGoods>> respose = !TextUtils.isEmpty(jsonData) ?
                                new Gson().fromJson(jsonData, new TypeToken<BaseRespose<List<TBGoods>>>() {
                                }.getType()) : null;

                        return RxBaseRespose.checkNull(respose);
                    }
                })
                .map(RxGood.tbs())
                .map(new RxFunc<BaseRespose<List<TBGoods>>, BaseRespose<List<TBGoods>>>() {
                    // This pass runs after RxGood.tbs(), so it sees the goods as that transform
                    // leaves them. It checks for a null response or list itself and returns the
                    // same response object it was given. Example: an item whose images field is
                    // null and whose img() returns "a.jpg" leaves with images {"a.jpg"}, while an
                    // item that already has two images keeps both.
                    @Override
                    public BaseRespose<List<TBGoods>> action(BaseRespose<List<TBGoods>> respose) {
                        if (respose != null && respose.data != null) {
                            TBGoods tbGoods;
                            for (int i = 0; i < respose.data.size(); i++) {
                                tbGoods = respose.data.get(i);
                                // Items whose images array is null or empty and whose img() text
                                // is non-empty get img() as their only image.
                                if ((tbGoods.images == null || tbGoods.images.length == 0) && !TextUtils.isEmpty(tbGoods.img())) {
                                    tbGoods.images = new String[]{tbGoods.img()};
                                }
                            }
                        }
                        return respose;
                    }
                })
                .compose(RxSchedulers.io_main());
    }
}
