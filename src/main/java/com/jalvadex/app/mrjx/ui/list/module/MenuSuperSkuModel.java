/*
 * Requests one page for a menu entry, with the ListMenu supplying both the endpoint through
 * getApi() and the parameters through createMap(sessionId, pageNo, pageSize). The body is parsed
 * with Gson into BaseRespose<List<GoodsList>>, passed to RxBaseRespose.checkNull, post-processed
 * by RxGood.goodsList() and then wrapped by RxSchedulers.io_main.
 */
package com.jalvadex.app.mrjx.ui.list.module;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalvadex.app.mrjx.api.Api;
import com.jalvadex.app.mrjx.bean.svo.GoodsList;
import com.jalvadex.app.mrjx.bean.svo.ListMenu;
import com.jalvadex.app.mrjx.ui.list.contract.MenuSuperSkuContact;
import com.jalvadex.app.mrjx.util.good.RxGood;
import com.jalvadex.app.mrjx.util.net.RspJson2Bean;
import com.jalvadex.app.mrjx.util.net.RxBaseRespose;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxFunc;
import com.jalvadex.baserx.RxSchedulers;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import okhttp3.ResponseBody;

public class MenuSuperSkuModel implements MenuSuperSkuContact.Model {
    @Override
    public Observable<BaseRespose<List<GoodsList>>> listMenu(String sessionId, ListMenu menu, int pageNo, Integer pageSize) {
        // menu is read before any Observable exists, so a null menu throws in the caller instead
        // of emitting an error.
        return Api.getDefault(1).listMenu(menu.getApi(), menu.createMap(sessionId, pageNo, pageSize))
                .map(new RxFunc<ResponseBody, BaseRespose<List<GoodsList>>>() {
                    @Override
                    public BaseRespose<List<GoodsList>> action(ResponseBody value) {
                        String json = RspJson2Bean.getJson(value);
                        // The TypeToken keeps GoodsList as the element type, so Gson builds
                        // GoodsList entries. An empty or null json skips parsing and passes null
                        // on.
                        BaseRespose<List<GoodsList>> stringBaseRespose = !TextUtils.isEmpty(json) ? new Gson().fromJson(json, new TypeToken<BaseRespose<List<GoodsList>>>() {
                        }.getType()) : null;
                        return RxBaseRespose.checkNull(stringBaseRespose);
                    }
                })
                .map(RxGood.<BaseRespose<List<GoodsList>>>goodsList())
                .compose(RxSchedulers.<BaseRespose<List<GoodsList>>>io_main());
    }
}
