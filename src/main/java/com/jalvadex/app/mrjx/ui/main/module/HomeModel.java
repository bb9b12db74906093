/*
 * Supplies the home screen's data streams: app configuration, a coupon detail, banners, category
 * and tag lists, menus and a safe-user list. Each of these is fetched through Api.getDefault(1)
 * and passed through RxBaseRespose.checkNull, and most are parsed from the raw body with Gson. Two
 * tab lists are instead built locally and need no network. tags, menus and categroies wrap server
 * items as HTab entries of one HomeTabEnum type, so their results share an element type with the
 * fixed tabs. No fields are kept, each call returns a new chain, and every network chain ends with
 * the RxSchedulers.io_main transformer.
 */
package com.jalvadex.app.mrjx.ui.main.module;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.jalvadex.app.mrjx.api.Api;
import com.jalvadex.app.mrjx.bean.enums.HomeTabEnum;
import com.jalvadex.app.mrjx.bean.svo.Banner;
import com.jalvadex.app.mrjx.bean.svo.CommonConfig;
import com.jalvadex.app.mrjx.bean.svo.HTab;
import com.jalvadex.app.mrjx.bean.svo.LJCouponDetail;
import com.jalvadex.app.mrjx.bean.svo.ListCategorys;
import com.jalvadex.app.mrjx.bean.svo.ListMenu;
import com.jalvadex.app.mrjx.bean.svo.ListTag;
import com.jalvadex.app.mrjx.bean.svo.SafeUser;
import com.jalvadex.app.mrjx.gson.BannerDeserializer;
import com.jalvadex.app.mrjx.gson.MenuDeserializer;
import com.jalvadex.app.mrjx.ui.main.contract.HomeContract;
import com.jalvadex.app.mrjx.util.good.RxGood;
import com.jalvadex.app.mrjx.util.net.RspJson2Bean;
import com.jalvadex.app.mrjx.util.net.RxBaseRespose;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxFunc;
import com.jalvadex.baserx.RxSchedulers;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Response;

/**
 * @Description： Home Module
 */
public class HomeModel implements HomeContract.Model {

    @Override
    public Observable<BaseRespose<CommonConfig>> commonConfig() {
        // Parses the whole body as BaseRespose<CommonConfig>, with the TypeToken keeping the
        // generic type at runtime.
        return Api.getDefault(1)
                .commonConfig()
                .map(new RxFunc<ResponseBody, BaseRespose<CommonConfig>>() {
                    @Override
                    public BaseRespose<CommonConfig> action(ResponseBody responseBody) {
                        // An empty body skips Gson and hands null to checkNull.
                        String json = RspJson2Bean.getJson(responseBody);
                        BaseRespose<CommonConfig> respose = null;
                        if (!TextUtils.isEmpty(json)) {
                            Gson gson = new Gson();
                            respose = gson.fromJson(json,
                                    new TypeToken<BaseRespose<CommonConfig>>() {
                                    }.getType());
                        }
                        return RxBaseRespose.checkNull(respose);
                    }
                })
                .compose(RxSchedulers.io_main());

    }

    @Override
    public Observable<BaseRespose<LJCouponDetail>> couponDetail(String sessionId, int couponId) {
        // Here the API returns a typed Retrofit Response, so this class does no Gson step; the
        // Response goes through RspJson2Bean.getJson and then checkNull.
        return Api.getDefault(1)
                .couponDetail(sessionId, couponId)
                .map(new RxFunc<Response<BaseRespose<LJCouponDetail>>, BaseRespose<LJCouponDetail>>() {
                    @Override
                    public BaseRespose<LJCouponDetail> action(Response<BaseRespose<LJCouponDetail>> responseBodyResponse) {
                        return RxBaseRespose.checkNull(RspJson2Bean.getJson(responseBodyResponse));
                    }
                })
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<List<String>> channels() {
        return Observable.create(new ObservableOnSubscribe<List<String>>() {
            @Override
            public void subscribe(ObservableEmitter<List<String>> emitter) throws Throwable {
                // Four fixed tab labels are built locally, in display order, and no request is
                // made.
                List<String> tabStrings = new ArrayList<>();
                tabStrings.add("推荐");
                tabStrings.add("京东");
                tabStrings.add("拼多多");
                tabStrings.add("淘宝");
                // The list is emitted once per subscription, and only while the subscriber is
                // still attached.
                if (emitter != null && !emitter.isDisposed()) {
                    emitter.onNext(tabStrings);
                }
            }
        });
    }

    @Override
    public Observable<List<HTab>> fixeds() {
        // Built locally and emitted like channels, with no network call.
        return Observable.create(new ObservableOnSubscribe<List<HTab>>() {
            @Override
            public void subscribe(ObservableEmitter<List<HTab>> emitter) throws Throwable {
                // Fixed tabs in this order: JTRECOM, JX, TB, ZHM, each made by HTab.create from
                // its enum value.
                List<HTab> tabs = new ArrayList<>();
                tabs.add(HTab.create(HomeTabEnum.JTRECOM));
                tabs.add(HTab.create(HomeTabEnum.JX));
                tabs.add(HTab.create(HomeTabEnum.TB));
                tabs.add(HTab.create(HomeTabEnum.ZHM));
                if (emitter != null && !emitter.isDisposed()) {
                    emitter.onNext(tabs);
                }
            }
        });
    }

    @Override
    public Observable<List<HTab>> tags(String sessionId, Boolean filterEmpty) {
        return Api.getDefault(1)
                .listTag(sessionId, filterEmpty)
                .map(new RxFunc<ResponseBody, List<HTab>>() {
                    @Override
                    public List<HTab> action(ResponseBody responseBody) {
                        String json = RspJson2Bean.getJson(responseBody);
                        // The result starts as an empty list, so an empty body or missing data
                        // yields an empty list rather than null.
                        List<HTab> dtos = new ArrayList<>();
                        if (!TextUtils.isEmpty(json)) {
                            BaseRespose<List<ListTag>> respose = null;
                            if (!TextUtils.isEmpty(json)) {
                                Gson gson = new Gson();
                                respose = gson.fromJson(json,
                                        new TypeToken<BaseRespose<List<ListTag>>>() {
                                        }.getType());
                            }
                            if (respose != null && respose.data != null
                                    && respose.data.size() > 0) {
                                // Each non-null ListTag becomes an HTab typed TAG and null entries
                                // are skipped, so a data list of [a, null, b] yields two tabs in
                                // that order.
                                for (ListTag tag : respose.data) {
                                    if (tag != null) {
                                        HTab dto = new HTab();
                                        dto.setType(HomeTabEnum.TAG);
                                        dto.setTag(tag);
                                        dtos.add(dto);
                                    }
                                }
                            }
                        }
                        return RxBaseRespose.checkNull(dtos);
                    }
                })
                .compose(RxSchedulers.io_main());
    }

    @Override
    @Deprecated
    public Observable<List<HTab>> menus() {
        // Queries menus with "4", where menusV2 passes "5", and wraps each menu as a MENU tab
        // instead of returning the list raw.
        return Api.getDefault(1)
                .menus("4")
                .map(new RxFunc<ResponseBody, List<HTab>>() {
                    @Override
                    public List<HTab> action(ResponseBody responseBody) {
                        String json = RspJson2Bean.getJson(responseBody);
                        List<HTab> dtos = new ArrayList<>();
                        if (!TextUtils.isEmpty(json)) {
                            // MenuDeserializer is registered for the exact List<ListMenu> type, so
                            // Gson uses it wherever it meets that type while parsing this
                            // response.
                            Gson gson = new GsonBuilder()
                                    .registerTypeAdapter(new TypeToken<List<ListMenu>>() {
                                            }.getType(),
                                            new MenuDeserializer())
                                    .create();
                            // Gson can still return null, for example for a body holding only the
                            // JSON literal null, which the null test below handles.
                            BaseRespose<List<ListMenu>> respose = gson.fromJson(json,
                                    new TypeToken<BaseRespose<List<ListMenu>>>() {
                                    }.getType());
                            if (respose != null && respose.data != null
                                    && respose.data.size() > 0) {
                                // Same null-skipping wrapping as tags, with each HTab typed MENU
                                // and carrying its menu.
                                for (ListMenu menu : respose.data) {
                                    if (menu != null) {
                                        HTab dto = new HTab();
                                        dto.setType(HomeTabEnum.MENU);
                                        dto.setMenu(menu);
                                        dtos.add(dto);
                                    }
                                }
                            }
                        }
                        return RxBaseRespose.checkNull(dtos);
                    }
                })
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<List<ListMenu>> menusV2() {
        // Same endpoint as menus but with "5", and it returns the parsed menu list itself rather
        // than HTab entries.
        return Api.getDefault(1)
                .menus("5")
                .map(new RxFunc<ResponseBody, List<ListMenu>>() {
                    @Override
                    public List<ListMenu> action(ResponseBody responseBody) {
                        String json = RspJson2Bean.getJson(responseBody);
                        List<ListMenu> menus = null;
                        // Unlike menus, an empty body yields null rather than an empty list, and
                        // that null goes to checkNull.
                        if (TextUtils.isEmpty(json)) { return RxBaseRespose.checkNull(menus); }
                        Gson gson = new GsonBuilder()
                                .registerTypeAdapter(new TypeToken<List<ListMenu>>() {
                                        }.getType(),
                                        new MenuDeserializer())
                                .create();
                        BaseRespose<List<ListMenu>> respose = gson.fromJson(json,
                                new TypeToken<BaseRespose<List<ListMenu>>>() {
                                }.getType());
                        // The server's list is returned as is, including any null entries.
                        if (respose != null && respose.data != null) {
                            menus = respose.data;
                        }
                        return RxBaseRespose.checkNull(menus);
                    }
                })
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseRespose<List<Banner>>> listBanner(int pos, int platform) {
        // pos and platform come from the caller, and the other two request arguments are fixed;
        // the checked response then passes through RxGood.banners() as a second map step before
        // scheduling.
        return Api.getDefault(1)
                .listBannerBody(pos, platform, null, 4)
                .map(new RxFunc<ResponseBody, BaseRespose<List<Banner>>>() {
                    @Override
                    public BaseRespose<List<Banner>> action(ResponseBody responseBody) {
                        String json = RspJson2Bean.getJson(responseBody);
                        BaseRespose<List<Banner>> respose = null;
                        if (!TextUtils.isEmpty(json)) {
                            Gson gson = new GsonBuilder()
                                    .registerTypeAdapter(
                                            new TypeToken<List<ListMenu>>() {
                                            }.getType(),
                                            new BannerDeserializer())
                                    .create();
                            respose = gson.fromJson(json,
                                    new TypeToken<BaseRespose<List<Banner>>>() {
                                    }.getType());
                        }
                        return RxBaseRespose.checkNull(respose);
                    }
                })
                .map(RxGood.banners())
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<List<HTab>> categroies(String sessionId, Boolean isRecommend) {
        // Same endpoint as category, but each item is wrapped as a CATE HTab.
        return Api.getDefault(1)
                .categroyTags(sessionId, isRecommend)
                .map(new RxFunc<ResponseBody, List<HTab>>() {
                    @Override
                    public List<HTab> action(ResponseBody responseBody) {
                        String json = RspJson2Bean.getJson(responseBody);
                        List<HTab> dtos = new ArrayList<>();
                        if (!TextUtils.isEmpty(json)) {
                            List<ListCategorys> respose = null;
                            if (!TextUtils.isEmpty(json)) {
                                Gson gson = new Gson();
                                // This endpoint's body is parsed as a bare JSON array of
                                // ListCategorys, not inside a BaseRespose.
                                respose = gson.fromJson(json,
                                        new TypeToken<List<ListCategorys>>() {
                                        }.getType());
                            }
                            // Null entries are dropped, and an empty body or empty array gives an
                            // empty list.
                            if (respose != null && respose.size() > 0) {
                                for (ListCategorys it : respose) {
                                    if (it != null) {
                                        HTab dto = new HTab();
                                        dto.setType(HomeTabEnum.CATE);
                                        dto.setCategorys(it);
                                        dtos.add(dto);
                                    }
                                }
                            }
                        }
                        return RxBaseRespose.checkNull(dtos);
                    }
                })
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<List<ListCategorys>> category(String sessionId, Boolean isRecommend) {
        // Returns the parsed categories without wrapping, so callers get ListCategorys items
        // directly.
        return Api.getDefault(1)
                .categroyTags(sessionId, isRecommend)
                .map(new RxFunc<ResponseBody, List<ListCategorys>>() {
                    @Override
                    public List<ListCategorys> action(ResponseBody responseBody) {
                        String json = RspJson2Bean.getJson(responseBody);
                        // An empty body leaves this null, and that null goes to checkNull instead
                        // of an empty list.
                        List<ListCategorys> respose = null;
                        if (!TextUtils.isEmpty(json)) {
                            if (!TextUtils.isEmpty(json)) {
                                Gson gson = new Gson();
                                // Same bare-array parsing as categroies, with no BaseRespose
                                // wrapper.
                                respose = gson.fromJson(json,
                                        new TypeToken<List<ListCategorys>>() {
                                        }.getType());
                            }
                        }
                        return RxBaseRespose.checkNull(respose);
                    }
                })
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseRespose<List<SafeUser>>> safeFlow(String sessionId) {
        // Same parse pattern as commonConfig, with data typed as a list of SafeUser.
        return Api.getDefault(1).safeFlow(sessionId)
                .map(new RxFunc<ResponseBody, BaseRespose<List<SafeUser>>>() {
                    @Override
                    public BaseRespose<List<SafeUser>> action(ResponseBody responseBody) {
                        String json = RspJson2Bean.getJson(responseBody);
                        BaseRespose<List<SafeUser>> respose = null;
                        if (!TextUtils.isEmpty(json)) {
                            Gson gson = new Gson();
                            respose = gson.fromJson(json,
                                    new TypeToken<BaseRespose<List<SafeUser>>>() {
                                    }.getType());
                        }
                        return RxBaseRespose.checkNull(respose);
                    }
                })
                .compose(RxSchedulers.io_main());
    }
}
