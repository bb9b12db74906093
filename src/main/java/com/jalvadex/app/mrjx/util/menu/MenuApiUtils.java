/*
 * Fetches one page of a product menu from the server and hands it to a caller's IMenuCallback,
 * choosing among three parallel pipelines (Goods, TBGoods, GoodsList) by the menu's kind. The
 * public listMenu entry dispatches to a private subscriber method. That method calls its matching
 * *Net method, which builds the request, parses the JSON body with Gson and post-processes the
 * items. When page 1 returns ten items or fewer, the subscriber re-enters listMenu for page 2
 * carrying page 1's items, and combine later prepends them, so the caller gets one merged list.
 * Subscriptions are bound to the owner's ON_DESTROY event through AutoDispose.
 */
package com.jalvadex.app.mrjx.util.menu;

import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalvadex.app.mrjx.api.Api;
import com.jalvadex.app.mrjx.bean.svo.Goods;
import com.jalvadex.app.mrjx.bean.svo.GoodsList;
import com.jalvadex.app.mrjx.bean.svo.ListMenu;
import com.jalvadex.app.mrjx.bean.svo.TBGoods;
import com.jalvadex.app.mrjx.util.good.RxGood;
import com.jalvadex.app.mrjx.util.net.RspJson2Bean;
import com.jalvadex.app.mrjx.util.net.RxBaseRespose;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxFunc;
import com.jalvadex.baserx.RxSchedulers;
import com.jalvadex.baserx.RxSubscriber;
import com.jalvadex.baserx.RxThrowable;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import okhttp3.ResponseBody;

public class MenuApiUtils {
    public interface IMenuCallback<T> {
        /**
         * Receives each result: the menu it came from, the response and the page it belongs to. A
         * merged page-1-plus-page-2 success arrives with pageNo 2, while a failed chained page 2
         * arrives as page 1 alone with pageNo 1.
         */
        void list(ListMenu listMenu, BaseRespose<List<T>> response, int pageNo);
    }

    /**
     * Lazily created singleton; the class holds no other state, so every call works only from its
     * arguments.
     */
    private static MenuApiUtils mInstance;

    /**
     * Creates the instance on first use, checking again inside the class lock so two threads
     * racing here do not both construct one.
     */
    public static MenuApiUtils getInstance() {
        if (mInstance == null) {
            synchronized (MenuApiUtils.class) {
                if (mInstance == null) {
                    mInstance = new MenuApiUtils();
                }
            }
        }
        return mInstance;
    }

    private MenuApiUtils() {
    }

    //region 京东商品

    private Observable<BaseRespose<List<Goods>>> menuGoodsNet(String sid, final ListMenu listMenu,
                                                              int pageNo, Integer pageSize) {
        // Builds the request from the menu's own API path and the query map it makes from sid,
        // pageNo and pageSize, then turns the raw body into a typed response, runs the items
        // through RxGood.sku() and applies the shared io_main scheduler transformer.
        return Api.getDefault(1)
                .listMenu(listMenu.getApi(), listMenu.createMap(sid, pageNo, pageSize))
                .map(new RxFunc<ResponseBody, BaseRespose<List<Goods>>>() {
                    @Override
                    public BaseRespose<List<Goods>> action(ResponseBody responseBody) {
                        // Gson is only run on a non-empty body; an empty one passes null on to
                        // RxBaseRespose.checkNull.
                        String json = RspJson2Bean.getJson(responseBody);
                        BaseRespose<List<Goods>> t;
                        if (!TextUtils.isEmpty(json)) {
                            // The anonymous TypeToken subclass keeps the full generic type
                            // BaseRespose<List<Goods>>, so Gson builds Goods objects for the list
                            // rather than generic maps.
                            t = new Gson().fromJson(json, new TypeToken<BaseRespose<List<Goods>>>() {
                            }.getType());
                        } else {
                            t = null;
                        }
                        return RxBaseRespose.checkNull(t);
                    }
                })
                .map(RxGood.sku())
                .compose(RxSchedulers.<BaseRespose<List<Goods>>>io_main());
    }


    /**
     * localGoods is null on a direct call and holds page 1's items when this runs as the chained
     * page-2 request; a null callback means results are dropped.
     */
    private void menuGoods(LifecycleOwner owner, String sid, ListMenu listMenu,
                           final int pageNo, Integer pageSize, final List<Goods> localGoods,
                           IMenuCallback<Goods> callback) {
        // AutoDispose ends the subscription when owner reaches ON_DESTROY, so no callback fires
        // after that point.
        menuGoodsNet(sid, listMenu, pageNo, pageSize)
                .to(AutoDispose.<BaseRespose<List<Goods>>>autoDisposable(AndroidLifecycleScopeProvider.from(owner, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose<List<Goods>>>() {
                    @Override
                    protected void _onNext(BaseRespose<List<Goods>> t) {
                        if (null != callback) {
                            // Only page 1 chains, so the recursion stops at page 2. Example: page
                            // 1 returns 7 items, listMenu is called with pageNo 2 and those 7 as
                            // localGoods; if page 2 returns 20, the callback gets 27 items with
                            // pageNo 2. A null data list skips the chain, while an empty one still
                            // chains.
                            if (pageNo == 1 && null != t.data && t.data.size() <= 10) {
                                // 首页数据不多时，带上首页数据继续请求第二页
                                listMenu(owner, sid, listMenu, 2, pageSize, t.data, callback);
                                // Page 1 is not delivered on its own here; it reaches the callback
                                // only through the page-2 result or its error path.
                                return;
                            }
                            if (null != callback) {
                                // combine puts localGoods at the front of t.data in place, so page
                                // 1's items precede page 2's.
                                callback.list(listMenu, combine(t, localGoods), pageNo);
                            }
                        }
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String message) {
                        if (null != callback) {
                            // If the chained page-2 request fails, the carried page 1 is delivered
                            // with pageNo 1 instead of an error.
                            if (null != localGoods && !localGoods.isEmpty()) {
                                callback.list(listMenu, combine(null, localGoods), 1);
                                return;
                            }
                            // With nothing carried, the failure goes out as a new response built
                            // from the code "-9999" and the error message, tagged with the
                            // requested page.
                            callback.list(listMenu, new BaseRespose("-9999", message), pageNo);
                        }
                    }
                });
    }

    //endregion

    //region 淘宝商品

    private Observable<BaseRespose<List<TBGoods>>> menuTBGoodsNet(String sid, final ListMenu listMenu,
                                                                  int pageNo, Integer pageSize) {
        // Same pipeline as menuGoodsNet, parsing into TBGoods and post-processing with
        // RxGood.tbs().
        return Api.getDefault(1)
                .listMenu(listMenu.getApi(), listMenu.createMap(sid, pageNo, pageSize))
                .map(new RxFunc<ResponseBody, BaseRespose<List<TBGoods>>>() {
                    @Override
                    public BaseRespose<List<TBGoods>> action(ResponseBody responseBody) {
                        String json = RspJson2Bean.getJson(responseBody);
                        BaseRespose<List<TBGoods>> t;
                        if (!TextUtils.isEmpty(json)) {
                            t = new Gson().fromJson(json, new TypeToken<BaseRespose<List<TBGoods>>>() {
                            }.getType());
                        } else {
                            t = null;
                        }
                        return RxBaseRespose.checkNull(t);
                    }
                })
                .map(RxGood.tbs())
                .compose(RxSchedulers.<BaseRespose<List<TBGoods>>>io_main());
    }

    /**
     * Mirrors menuGoods for TBGoods: same page-1 chaining threshold of ten, same merge and error
     * fallback.
     */
    private void menuTBGoods(LifecycleOwner owner, String sid, ListMenu listMenu,
                             final int pageNo, Integer pageSize, final List<TBGoods> localGoods,
                             IMenuCallback<TBGoods> callback) {
        menuTBGoodsNet(sid, listMenu, pageNo, pageSize)
                .to(AutoDispose.<BaseRespose<List<TBGoods>>>autoDisposable(AndroidLifecycleScopeProvider.from(owner, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose<List<TBGoods>>>() {
                    @Override
                    protected void _onNext(BaseRespose<List<TBGoods>> t) {
                        if (null != callback) {
                            // Ten or fewer items on page 1 sends a page-2 request through
                            // listMenu, which routes back here because the menu kind is unchanged.
                            if (pageNo == 1 && null != t.data && t.data.size() <= 10) {
                                // 首页数据不多时，带上首页数据继续请求第二页
                                listMenu(owner, sid, listMenu, 2, pageSize, t.data, callback);
                                return;
                            }
                            if (null != callback) {
                                callback.list(listMenu, combine(t, localGoods), pageNo);
                            }
                        }
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String message) {
                        if (null != callback) {
                            // Same as menuGoods: a failed page 2 delivers the carried page 1.
                            if (null != localGoods && !localGoods.isEmpty()) {
                                callback.list(listMenu, combine(null, localGoods), 1);
                                return;
                            }
                            callback.list(listMenu, new BaseRespose("-9999", message), pageNo);
                        }
                    }
                });
    }

    //endregion

    //region 商品清单

    private Observable<BaseRespose<List<GoodsList>>> menuGoodsListNet(String sid, final ListMenu listMenu,
                                                                                int pageNo, Integer pageSize) {
        // Same pipeline as menuGoodsNet, parsing into GoodsList and post-processing with
        // RxGood.goodsList().
        return Api.getDefault(1)
                .listMenu(listMenu.getApi(), listMenu.createMap(sid, pageNo, pageSize))
                .map(new RxFunc<ResponseBody, BaseRespose<List<GoodsList>>>() {
                    @Override
                    public BaseRespose<List<GoodsList>> action(ResponseBody responseBody) {
                        String json = RspJson2Bean.getJson(responseBody);
                        BaseRespose<List<GoodsList>> t;
                        if (!TextUtils.isEmpty(json)) {
                            t = new Gson().fromJson(json, new TypeToken<BaseRespose<List<GoodsList>>>() {
                            }.getType());
                        } else {
                            t = null;
                        }
                        return RxBaseRespose.checkNull(t);
                    }
                })
                .map(RxGood.goodsList())
                .compose(RxSchedulers.<BaseRespose<List<GoodsList>>>io_main());
    }

    /**
     * Mirrors menuGoods for GoodsList items, with the same chaining, merge and fallback rules.
     */
    private void menuGoodsList(LifecycleOwner owner, String sid, ListMenu listMenu,
                                         final int pageNo, Integer pageSize,
                                         final List<GoodsList> localGoods,
                                         IMenuCallback<GoodsList> callback) {
        menuGoodsListNet(sid, listMenu, pageNo, pageSize)
                .to(AutoDispose.<BaseRespose<List<GoodsList>>>autoDisposable(AndroidLifecycleScopeProvider.from(owner, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose<List<GoodsList>>>() {
                    @Override
                    protected void _onNext(BaseRespose<List<GoodsList>> t) {
                        if (null != callback) {
                            // Page 1 with at most ten entries chains to page 2, carrying these
                            // entries as localGoods.
                            if (pageNo == 1 && null != t.data && t.data.size() <= 10) {
                                // 首页数据不多时，带上首页数据继续请求第二页
                                listMenu(owner, sid, listMenu, 2, pageSize, t.data, callback);
                                return;
                            }
                            if (null != callback) {
                                callback.list(listMenu, combine(t, localGoods), pageNo);
                            }
                        }
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String message) {
                        if (null != callback) {
                            // Same as menuGoods: a failed page 2 delivers the carried page 1.
                            if (null != localGoods && !localGoods.isEmpty()) {
                                callback.list(listMenu, combine(null, localGoods), 1);
                                return;
                            }
                            callback.list(listMenu, new BaseRespose("-9999", message), pageNo);
                        }
                    }
                });
    }

    //endregion

    public void listMenu(LifecycleOwner owner, String sid, ListMenu listMenu,
                         final int pageNo, Integer pageSize, final List localGoods,
                         IMenuCallback callback) {
        // Raw List and IMenuCallback types let one entry serve all three kinds, so the caller must
        // pass a callback and list whose element type matches the menu's kind. A null menu or
        // callback returns silently.
        if (null == listMenu || null == callback) {
            return;
        }
        // Kinds are tested in this order, so a menu reporting more than one takes the first match;
        // one matching none makes no request and never calls back.
        if (listMenu.isJD()) {
            menuGoods(owner, sid, listMenu, pageNo, pageSize, localGoods, callback);
        } else if (listMenu.isDTK()) {
            menuTBGoods(owner, sid, listMenu, pageNo, pageSize, localGoods, callback);
        } else if (listMenu.isSuperSku()) {
            menuGoodsList(owner, sid, listMenu, pageNo, pageSize, localGoods, callback);
        }
    }

    /**
     * Merges carried page-1 items into a response, mutating and returning t. If localGoods is null
     * or empty, t comes back unchanged, which may be null.
     */
    private <T> BaseRespose<List<T>> combine(BaseRespose<List<T>> t, List<T> localGoods) {
        if (localGoods != null && localGoods.size() > 0) {
            // On the error path t is null, so a fresh response is made just to carry localGoods as
            // its data.
            if (t == null) {
                t = new BaseRespose<>();
            }
            if (t.data == null || t.data.isEmpty()) {
                t.data = localGoods;
            } else {
                // Inserting at index 0 keeps the earlier page first; this changes the list held by
                // t rather than building a new one.
                t.data.addAll(0, localGoods);
            }
        }
        return t;
    }

}
