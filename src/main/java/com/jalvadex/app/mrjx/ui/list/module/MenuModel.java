/*
 * Loads one page of Goods for a menu entry, with the ListMenu supplying both the endpoint and the
 * query. The call passes menu.getApi() as the target and the map from menu.createMap(sessionId,
 * pageNo, pageSize) as parameters. It then parses the body with Gson into
 * BaseRespose<List<Goods>>, runs RxBaseRespose.checkNull and RxGood.sku(), and composes
 * RxSchedulers.io_main last.
 */
package com.jalvadex.app.mrjx.ui.list.module;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalvadex.app.mrjx.api.Api;
import com.jalvadex.app.mrjx.bean.svo.Goods;
import com.jalvadex.app.mrjx.bean.svo.ListMenu;
import com.jalvadex.app.mrjx.ui.list.contract.MenuContact;
import com.jalvadex.app.mrjx.util.good.RxGood;
import com.jalvadex.app.mrjx.util.net.RspJson2Bean;
import com.jalvadex.app.mrjx.util.net.RxBaseRespose;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxFunc;
import com.jalvadex.baserx.RxSchedulers;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import okhttp3.ResponseBody;

public class MenuModel implements MenuContact.Model {
    @Override
    public Observable<BaseRespose<List<Goods>>> listMenu(String sessionId, ListMenu menu, int pageNo, Integer pageSize) {
        // menu is dereferenced while the call is built, so a null menu throws at once in the
        // caller instead of reaching the stream's error path.
        return Api.getDefault(1).listMenu(menu.getApi(), menu.createMap(sessionId, pageNo, pageSize))
                .map(new RxFunc<ResponseBody, BaseRespose<List<Goods>>>() {
                    @Override
                    public BaseRespose<List<Goods>> action(ResponseBody value) {
                        String json = RspJson2Bean.getJson(value);
                        // An empty or null json gives null to checkNull. Otherwise the TypeToken
                        // keeps Goods as the element type for Gson.
                        BaseRespose<List<Goods>> stringBaseRespose = !TextUtils.isEmpty(json) ? new Gson().fromJson(json, new TypeToken<BaseRespose<List<Goods>>>() {
                        }.getType()) : null;
                        return RxBaseRespose.checkNull(stringBaseRespose);
                    }
                })
                .map(RxGood.<BaseRespose<List<Goods>>>sku())
                .compose(RxSchedulers.<BaseRespose<List<Goods>>>io_main());
    }
}
