/*
 * Fetches new-gift list data in three shapes. listJDComSearch parses a paged goods search and
 * rewraps each Goods as a NewGiftNewly row. listMenuNet queries whatever endpoint and parameters a
 * given ListMenu supplies and wraps the page into a single NewGiftNewly tied to that menu. menusV2
 * loads menus through a custom deserializer and reduces them to a short ordered selection. Each
 * chain parses JSON with Gson, passes it through RxBaseRespose.checkNull and ends with
 * RxSchedulers.io_main.
 */
package com.jalvadex.app.mrjx.ui.guide.module;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.jalvadex.app.mrjx.api.Api;
import com.jalvadex.app.mrjx.bean.svo.Goods;
import com.jalvadex.app.mrjx.bean.svo.ListMenu;
import com.jalvadex.app.mrjx.bean.svo.NewGiftNewly;
import com.jalvadex.app.mrjx.gson.MenuDeserializer;
import com.jalvadex.app.mrjx.ui.guide.contact.NewGiftNewlyContact;
import com.jalvadex.app.mrjx.util.good.RxGood;
import com.jalvadex.app.mrjx.util.net.RspJson2Bean;
import com.jalvadex.app.mrjx.util.net.RxBaseRespose;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxFunc;
import com.jalvadex.baserx.RxSchedulers;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

public class NewGiftNewlyModel implements NewGiftNewlyContact.Model {
    @Override
    public Observable<BaseRespose<List<NewGiftNewly>>> listJDComSearch(String sessionId, Integer libId, String sortName, String sort, int pageNo, Integer pageSize) {
        return Api.getDefault(1)
                .jdComSearch(sessionId, libId, sortName, sort, pageNo, pageSize)
                .onTerminateDetach()
                .map(new RxFunc<ResponseBody, BaseRespose<List<Goods>>>() {
                    @Override
                    public BaseRespose<List<Goods>> action(ResponseBody responseBody) {
                        String json = RspJson2Bean.getJson(responseBody);
                        BaseRespose<List<Goods>> data = null;
                        if (!TextUtils.isEmpty(json)) {
                            Gson gson = new Gson();
                            Type type = new TypeToken<BaseRespose<List<Goods>>>() {
                            }.getType();
                            data = gson.fromJson(json, type);
                        }
                        return RxBaseRespose.checkNull(data);
                    }
                }).map(new RxFunc<BaseRespose<List<Goods>>, BaseRespose<List<NewGiftNewly>>>() {
                    @Override
                    public BaseRespose<List<NewGiftNewly>> action(BaseRespose<List<Goods>> data) {
                        // A fresh wrapper is built with code "0" and errmsg "ok", and only the
                        // paging fields hasMore and total are copied from the server response.
                        BaseRespose<List<NewGiftNewly>> gifts = new BaseRespose<>();
                        gifts.code = "0";
                        gifts.errmsg = "ok";
                        gifts.hasMore = data.hasMore;
                        gifts.total = data.total;
                        List<NewGiftNewly> gifts2 = new ArrayList();
                        if (data != null && data.data != null) {
                            for (Goods goods : data.data) {
                                // initSKU runs on each Goods before NewGiftNewly.create wraps it.
                                // A null goods list gives an empty data list, not null.
                                RxGood.initSKU(goods);
                                NewGiftNewly item = NewGiftNewly.create(goods, null);
                                gifts2.add(item);
                            }
                        }
                        gifts.data = gifts2;

                        return gifts;
                    }
                }).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<NewGiftNewly> listMenuNet(String category, ListMenu list, int pageNo, Integer pageSize) {
        return Api.getDefault(1)
                .listMenu(list.getApi(), list.createMap(category, pageNo, pageSize))
                .map(new RxFunc<ResponseBody, BaseRespose<List<Goods>>>() {
                    @Override
                    public BaseRespose<List<Goods>> action(ResponseBody responseBody) {
                        String json = RspJson2Bean.getJson(responseBody);
                        BaseRespose<List<Goods>> data = null;
                        if (!TextUtils.isEmpty(json)) {
                            Gson gson = new Gson();
                            Type type = new TypeToken<BaseRespose<List<Goods>>>() {
                            }.getType();
                            data = gson.fromJson(json, type);
                        }
                        return RxBaseRespose.checkNull(data);
                    }
                })
                .map(new RxFunc<BaseRespose<List<Goods>>, NewGiftNewly>() {
                    @Override
                    public NewGiftNewly action(BaseRespose<List<Goods>> data) {
                        // The whole page becomes one item keyed to the menu, not one item per
                        // goods; menuSkus stays unset when data is null.
                        NewGiftNewly obj = NewGiftNewly.create(null, list);
                        if (data != null)
                            obj.menuSkus = data.data;
                        return obj;
                    }
                })
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<List<ListMenu>> menusV2() {
        return Api.getDefault(1)
                .menus("4")
                .map(new RxFunc<ResponseBody, List<ListMenu>>() {
                    @Override
                    public List<ListMenu> action(ResponseBody responseBody) {
                        String json = RspJson2Bean.getJson(responseBody);
                        BaseRespose<List<ListMenu>> data = null;
                        if (!TextUtils.isEmpty(json)) {
                            GsonBuilder builder = new GsonBuilder();
                            // MenuDeserializer is registered for List<ListMenu>, so Gson hands the
                            // wrapper's data list to it instead of using its default reflection.
                            builder.registerTypeAdapter(new TypeToken<List<ListMenu>>() {
                            }.getType(), new MenuDeserializer());
                            Gson gson = builder.create();
                            Type type = new TypeToken<BaseRespose<List<ListMenu>>>() {
                            }.getType();
                            data = gson.fromJson(json, type);
                        }
                        List<ListMenu> list = null;
                        if (data != null && data.data != null) {
                            list = data.data;
                        }
                        // Only the inner list is passed on; a missing body or missing data becomes
                        // null before checkNull.
                        return RxBaseRespose.checkNull(list);
                    }
                })
                .map(new Function<List<ListMenu>, List<ListMenu>>() {

                    @Override
                    public List<ListMenu> apply(List<ListMenu> list) throws Throwable {
                        List<ListMenu> result = new ArrayList<>();

                        // Null or empty input returns an empty list.
                        if (list != null && list.size() > 0) {
                            List<ListMenu> list1 = new ArrayList<>();
                            List<ListMenu> list2 = new ArrayList<>();
                            if (list != null && list.size() > 0) {
                                for (int i = 0; i < list.size(); i++) {
                                    ListMenu menu = list.get(i);
                                    // Only menus whose devMark equals "foretasteChannel" are kept,
                                    // and nulls and other marks are skipped. isMenu2 then splits
                                    // the kept menus into two groups, each keeping its original
                                    // order.
                                    if (menu == null || TextUtils.isEmpty(menu.getDevMark()) || !TextUtils.equals("foretasteChannel", menu.getDevMark())) {
                                        continue;
                                    }
                                    if (menu.isMenu2()) {
                                        list2.add(menu);
                                    } else {
                                        list1.add(menu);
                                    }
                                }
                            }

                            // The result is ordered as the first menu2 entry, then up to two other
                            // entries, then the second menu2 entry, so it holds at most four.
                            // Example: menu2 [A, B, C] and others [X, Y, Z] give [A, X, Y, B]; no
                            // menu2 entries and others [X] give [X].
                            if (list2.size() > 0) {
                                result.add(list2.get(0));
                            }

                            if (list1.size() > 0) {
                                // addAll copies the subList view into result, so clearing list1
                                // below does not empty result.
                                result.addAll(list1.subList(0, Math.min(list1.size(), 2)));
                            }

                            if (list2.size() > 1) {
                                result.add(list2.get(1));
                            }

                            // Clearing the input empties the list taken from the parsed response;
                            // result holds its own references and keeps its content.
                            list.clear();
                            list1.clear();
                            list2.clear();
                        }


                        return result;
                    }
                })
                .compose(RxSchedulers.io_main());

    }

}
