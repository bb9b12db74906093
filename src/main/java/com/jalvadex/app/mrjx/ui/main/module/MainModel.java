/*
 * Implements the main screen's data calls. Each method takes a network Observable from
 * Api.getDefault(1), maps the reply into a BaseRespose or bean inside an RxFunc, and ends with
 * RxSchedulers.io_main(). Replies come in two forms: a raw ResponseBody, which
 * RspJson2Bean.getJson turns into a string that is parsed here with Gson and a TypeToken, or a
 * Retrofit Response, whose bean RspJson2Bean.getJson returns directly. Goods and banner replies
 * also pass through RxGood helpers before they reach the subscriber. The class has no fields, so
 * the calls are independent and may be made in any order.
 */
package com.jalvadex.app.mrjx.ui.main.module;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.jalvadex.app.mrjx.api.Api;
import com.jalvadex.app.mrjx.app.UserConstant;
import com.jalvadex.app.mrjx.bean.svo.Banner;
import com.jalvadex.app.mrjx.bean.svo.CommonConfig;
import com.jalvadex.app.mrjx.bean.svo.Goods;
import com.jalvadex.app.mrjx.bean.svo.LJCouponDetail;
import com.jalvadex.app.mrjx.bean.svo.SearchTBGoods;
import com.jalvadex.app.mrjx.bean.svo.SpiritGoods;
import com.jalvadex.app.mrjx.bean.svo.SuspectedGoods;
import com.jalvadex.app.mrjx.bean.svo.TBGoods;
import com.jalvadex.app.mrjx.bean.svo.TBSeller;
import com.jalvadex.app.mrjx.bean.svo.TBSuspected;
import com.jalvadex.app.mrjx.bean.svo.TklParseTitle;
import com.jalvadex.app.mrjx.bean.svo.UnReadCount;
import com.jalvadex.app.mrjx.bean.vo.APKInfo;
import com.jalvadex.app.mrjx.gson.ApkDeserializer;
import com.jalvadex.app.mrjx.ui.main.contract.MainContract;
import com.jalvadex.app.mrjx.util.good.RxGood;
import com.jalvadex.app.mrjx.util.net.RspJson2Bean;
import com.jalvadex.app.mrjx.util.net.RxBaseRespose;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxFunc;
import com.jalvadex.baserx.RxSchedulers;

import io.reactivex.rxjava3.core.Observable;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class MainModel implements MainContract.Model {


    @Override
    public Observable<BaseRespose<CommonConfig>> commonConfig() {
        return Api.getDefault(1).commonConfig().map(new RxFunc<ResponseBody, BaseRespose<CommonConfig>>() {
            @Override
            public BaseRespose<CommonConfig> action(ResponseBody rsp) {
                String json = RspJson2Bean.getJson(rsp);
                BaseRespose<CommonConfig> respose = null;
                // TextUtils.isEmpty is true for a null or empty string. In that case Gson is
                // skipped and respose stays null when it is handed to RxBaseRespose.checkNull.
                if (!TextUtils.isEmpty(json)) {
                    Gson gson = new Gson();
                    // The anonymous TypeToken subclass keeps the generic argument that erasure
                    // would drop, so Gson builds data as a CommonConfig rather than a generic map.
                    Type type = new TypeToken<BaseRespose<CommonConfig>>() {
                    }.getType();
                    respose = gson.fromJson(json, type);
                }
                return RxBaseRespose.checkNull(respose);
            }
        })
                .compose(RxSchedulers.<BaseRespose<CommonConfig>>io_main());
    }

    @Override
    public Observable<UnReadCount> unReadCount(String sessionId) {
        return Api.getDefault(1).unReadCount(sessionId)
                .map(new RxFunc<Response<UnReadCount>, UnReadCount>() {
                    @Override
                    public UnReadCount action(Response<UnReadCount> rsp) {
                        // A null bean is replaced by a newly built UnReadCount. This step never
                        // emits null; subscribers get the bean's default field values instead.
                        UnReadCount unReadCount = RspJson2Bean.getJson(rsp);
                        if (unReadCount == null) {
                            unReadCount = new UnReadCount();
                        }
                        return unReadCount;
                    }
                }).compose(RxSchedulers.<UnReadCount>io_main());
    }

    @Override
    public Observable<BaseRespose<LJCouponDetail>> couponDetail(String sessionId, int couponId) {
        return Api.getDefault(1).couponDetail(sessionId, couponId)
                .map(new RxFunc<Response<BaseRespose<LJCouponDetail>>, BaseRespose<LJCouponDetail>>() {
                    @Override
                    public BaseRespose<LJCouponDetail> action(Response<BaseRespose<LJCouponDetail>> rsp) {
                        // This is the Response variant: RspJson2Bean.getJson unpacks the reply,
                        // and only the null handling is done here.
                        BaseRespose<LJCouponDetail> detailBaseRespose = RspJson2Bean.getJson(rsp);
                        return RxBaseRespose.checkNull(detailBaseRespose);
                    }
                }).compose(RxSchedulers.<BaseRespose<LJCouponDetail>>io_main());
    }

    @Override
    public Observable<BaseRespose<APKInfo>> checkApk() {
        return Api.getDefault(1).checNewkApk()
                .map(new RxFunc<ResponseBody, BaseRespose<APKInfo>>() {
                    @Override
                    public BaseRespose<APKInfo> action(ResponseBody rsp) {
                        String json = RspJson2Bean.getJson(rsp);
                        BaseRespose<APKInfo> respose = null;
                        if (!TextUtils.isEmpty(json)) {
                            // ApkDeserializer is registered for the APKInfo type. When Gson
                            // reaches the data field of BaseRespose<APKInfo>, it uses
                            // ApkDeserializer, while the other envelope fields are read by default
                            // reflection.
                            Gson gson = new GsonBuilder().registerTypeAdapter(new TypeToken<APKInfo>() {
                            }.getType(), new ApkDeserializer()).create();
                            Type type = new TypeToken<BaseRespose<APKInfo>>() {
                            }.getType();
                            respose = gson.fromJson(json, type);
                        }

                        return RxBaseRespose.checkNull(respose);
                    }
                })
                .compose(RxSchedulers.<BaseRespose<APKInfo>>io_main());

    }


    @Override
    public Observable<BaseRespose<Goods>> unionSearch(String keyword) {
        return Api.getDefault(1).unionSearch(keyword)
                       .map(new RxFunc<ResponseBody, BaseRespose<Goods>>() {
                           @Override
                           public BaseRespose<Goods> action(ResponseBody rsp) {
                               String json = RspJson2Bean.getJson(rsp);
                               // The server sends data as a list, so it is parsed as List<Goods>
                               // and then narrowed to one Goods below.
                               BaseRespose<List<Goods>> respose = null;
                               if (!TextUtils.isEmpty(json)) {
                                   Gson gson = new Gson();
                                   Type type = new TypeToken<BaseRespose<List<Goods>>>() {
                                   }.getType();
                                   respose = gson.fromJson(json, type);
                               }
                               // handleRespose is created even when the body was empty or
                               // unparsed. checkNull then always receives an object, and in that
                               // case its fields keep their defaults.
                               BaseRespose<Goods> handleRespose = new BaseRespose<>();
                               if (respose != null) {
                                   handleRespose.code = respose.code;
                                   handleRespose.errmsg = respose.errmsg;
                                   handleRespose.total = respose.total;
                                   // Only the first element is kept. A list of three goods yields
                                   // data = the first goods after RxGood.initSKU. An empty or
                                   // missing list leaves data null, while code, errmsg and total
                                   // are still copied.
                                   if (respose.data != null && respose.data.size() > 0) {
                                       RxGood.initSKU(respose.data.get(0));
                                       handleRespose.data = respose.data.get(0);
                                   }
                               }
                               return RxBaseRespose.checkNull(handleRespose);
                           }
                       })
                       .compose(RxSchedulers.<BaseRespose<Goods>>io_main());
    }

    /**
     * 解析京东分享过来的Url
     */
    @Override
    public Observable<BaseRespose<SpiritGoods>> parseJDLink(String content) {
        return Api.getDefault(1).clipboardSpirit(content)
                .map(new RxFunc<ResponseBody, BaseRespose<SpiritGoods>>() {
                    @Override
                    public BaseRespose<SpiritGoods> action(ResponseBody rsp) {
                        String json = RspJson2Bean.getJson(rsp);
                        BaseRespose<SpiritGoods> spiritGoods = null;
                        if (!TextUtils.isEmpty(json)) {
                            Gson gson = new Gson();
                            Type type = new TypeToken<BaseRespose<SpiritGoods>>() {
                            }.getType();
                            spiritGoods = gson.fromJson(json, type);
                        }
                        // sku takes precedence: when sku is present, recommend is left untouched.
                        // Only when sku is null are the recommend entries initialised one by one,
                        // skipping null entries.
                        if (spiritGoods != null && spiritGoods.data != null) {
                            if (spiritGoods.data.sku != null) {
                                RxGood.initSKU(spiritGoods.data.sku);
                            } else if (spiritGoods.data.recommend != null && spiritGoods.data.recommend.size() > 0) {
                                for (Goods good : spiritGoods.data.recommend) {
                                    if (good != null) {
                                        RxGood.initSKU(good);
                                    }
                                }
                            }
                        }
                        return RxBaseRespose.checkNull(spiritGoods);
                    }
                })
                .compose(RxSchedulers.<BaseRespose<SpiritGoods>>io_main());
    }

    @Override
    public Observable<BaseRespose<SearchTBGoods>> parseTBLink(String content) {
        // The session id comes from UserConstant.getSessionIdNull() instead of a parameter, and
        // content is sent unchanged.
        return Api.getDefault(1).searchTBByClipboard(UserConstant.getSessionIdNull(), content)
                .map(new RxFunc<Response<BaseRespose<SearchTBGoods>>, BaseRespose<SearchTBGoods>>() {
                    @Override
                    public BaseRespose<SearchTBGoods> action(Response<BaseRespose<SearchTBGoods>> rsp) {
                        BaseRespose<SearchTBGoods> spiritGoods = RspJson2Bean.getJson(rsp);
                        if (spiritGoods != null && spiritGoods.data != null) {
                            // item takes precedence over items. The entries of items go through
                            // RxGood.fullTBSKU only when item is null and the list is non-empty.
                            if (spiritGoods.data.item != null) {
                                RxGood.fullTBSKU(spiritGoods.data.item);
                            } else if (spiritGoods.data.items != null && spiritGoods.data.items.size() > 0) {
                                for (int i = 0; i < spiritGoods.data.items.size(); i++) {
                                    RxGood.fullTBSKU(spiritGoods.data.items.get(i));
                                }
                            }
                        }
                        return RxBaseRespose.checkNull(spiritGoods);
                    }
                })
                .compose(RxSchedulers.<BaseRespose<SearchTBGoods>>io_main());
    }


    @Override
    public Observable<BaseRespose<TklParseTitle>> tklParseTitle(String sessionId, String content) {
        return Api.getDefault(1).tklParseTitle(sessionId, content)
                .map(new RxFunc<ResponseBody, BaseRespose<TklParseTitle>>() {
                    @Override
                    public BaseRespose<TklParseTitle> action(ResponseBody rsp) {
                        String json = RspJson2Bean.getJson(rsp);
                        BaseRespose<TklParseTitle> respose = null;
                        if (!TextUtils.isEmpty(json)) {
                            Gson gson = new Gson();
                            Type type = new TypeToken<BaseRespose<TklParseTitle>>() {
                            }.getType();
                            respose = gson.fromJson(json, type);
                        }
                        return RxBaseRespose.checkNull(respose);
                    }
                })
                .compose(RxSchedulers.<BaseRespose<TklParseTitle>>io_main());
    }


    @Override
    public Observable<BaseRespose<List<TBGoods>>> searchTitle(String sessionId, String keyword, String deviceType, String deviceValue,
                                                              Boolean isTmall, Boolean hasCoupon, Boolean needFreeShipment,
                                                              Integer sortType, String sort, Double startPrice, Double endPrice,
                                                              int page, Integer pageSize) {
        // All thirteen filter and paging arguments are passed through unchanged. After checkNull,
        // a second map applies RxGood.tbs() to the whole response before the schedulers are
        // applied.
        return Api.getDefault(1).searchTB(sessionId, keyword, deviceType, deviceValue, isTmall, hasCoupon, needFreeShipment, sortType, sort, startPrice, endPrice, page, pageSize)
                .map(new RxFunc<Response<BaseRespose<List<TBGoods>>>, BaseRespose<List<TBGoods>>>() {
                    @Override
                    public BaseRespose<List<TBGoods>> action(Response<BaseRespose<List<TBGoods>>> listBaseRespose) {
                        BaseRespose<List<TBGoods>> respose = RspJson2Bean.getJson(listBaseRespose);
                        return RxBaseRespose.checkNull(respose);
                    }
                })
                .map(RxGood.tbs())
                .compose(RxSchedulers.<BaseRespose<List<TBGoods>>>io_main());
    }

    @Override
    public Observable<BaseRespose<List<TBGoods>>> searchLink(String sessionId, String content, int page, Integer pageSize) {
        // Reuses the clipboard search endpoint, passing sessionId and content in its two slots. page
        // and pageSize are not sent.
        return Api.getDefault(1).searchTBByClipboard(sessionId, content)
                .map(new RxFunc<Response<BaseRespose<SearchTBGoods>>, BaseRespose<List<TBGoods>>>() {
                    @Override
                    public BaseRespose<List<TBGoods>> action(Response<BaseRespose<SearchTBGoods>> listBaseRespose) {
                        BaseRespose<SearchTBGoods> tbResp = RspJson2Bean.getJson(listBaseRespose);
                        BaseRespose<List<TBGoods>> respose = null;
                        // If the parsed reply is null, respose stays null. Otherwise code and
                        // errmsg are copied into the new list-shaped response, but total is not.
                        if (tbResp != null) {
                            respose = new BaseRespose<>();
                            respose.code = tbResp.code;
                            respose.errmsg = tbResp.errmsg;
                            if (tbResp.data != null) {
                                // A single item becomes a one-element list. Otherwise every entry
                                // of items is filled by fullTBSKU and copied into a new list, so
                                // two items give data of size two. With neither, data stays null.
                                if (tbResp.data.item != null) {
                                    RxGood.fullTBSKU(tbResp.data.item);
                                    List<TBGoods> goods = new ArrayList<>();
                                    goods.add(tbResp.data.item);
                                    respose.data = goods;
                                } else if (tbResp.data.items != null && tbResp.data.items.size() > 0) {
                                    for (int i = 0; i < tbResp.data.items.size(); i++) {
                                        RxGood.fullTBSKU(tbResp.data.items.get(i));
                                    }

                                    List<TBGoods> goods = new ArrayList<>();
                                    goods.addAll(tbResp.data.items);
                                    respose.data = goods;
                                }
                            }
                        }
                        return RxBaseRespose.checkNull(respose);
                    }
                })
                .compose(RxSchedulers.<BaseRespose<List<TBGoods>>>io_main());
    }

    /**
     * 广告信息
     */
    @Override
    public Observable<BaseRespose<List<Banner>>> listBanner(Integer position, Integer platform,
                                                            Integer status, Integer version) {
        // The third argument is sent as null, so the status parameter has no effect on the
        // request. The parsed reply then passes through RxGood.banners() after checkNull.
        return Api.getDefault(1).listBanner(position, platform, null, version)
                .map(new RxFunc<Response<BaseRespose<List<Banner>>>, BaseRespose<List<Banner>>>() {
                    @Override
                    public BaseRespose<List<Banner>> action(Response<BaseRespose<List<Banner>>> listBaseRespose) {
                        BaseRespose<List<Banner>> rsp = RspJson2Bean.getJson(listBaseRespose);
                        return RxBaseRespose.checkNull(rsp);
                    }
                }).map(RxGood.banners())
                .compose(RxSchedulers.<BaseRespose<List<Banner>>>io_main());
    }

    @Override
    public Observable<BaseRespose> setDeviceAuth(String sessionId, Boolean deviceAuth) {
        return Api.getDefault(1).setDeviceAuth(sessionId, deviceAuth)
                .map(new RxFunc<ResponseBody, BaseRespose>() {
                    @Override
                    public BaseRespose action(ResponseBody rsp) {
                        String json = RspJson2Bean.getJson(rsp);
                        BaseRespose respose = null;
                        if (!TextUtils.isEmpty(json)) {
                            Gson gson = new Gson();
                            // The raw BaseRespose type gives Gson no type argument for data, so
                            // data is not parsed into any specific bean; only the envelope is
                            // typed.
                            Type type = new TypeToken<BaseRespose>() {
                            }.getType();
                            respose = gson.fromJson(json, type);
                        }
                        return RxBaseRespose.checkNull(respose);
                    }
                }).compose(RxSchedulers.<BaseRespose>io_main());
    }

    @Override
    public Observable<BaseRespose<List<TBSuspected>>> tbSuspected(String sessionId) {
        return Api.getDefault(1).tbSuspected(sessionId)
                .map(new RxFunc<ResponseBody, BaseRespose<List<TBSuspected>>>() {
                    @Override
                    public BaseRespose<List<TBSuspected>> action(ResponseBody rsp) {
                        String json = RspJson2Bean.getJson(rsp);
                        BaseRespose<List<TBSuspected>> respose = null;
                        // This follows the same string-then-Gson path as commonConfig. The
                        // TypeToken makes each list entry a TBSuspected.
                        if (!TextUtils.isEmpty(json)) {
                            Gson gson = new Gson();
                            Type type = new TypeToken<BaseRespose<List<TBSuspected>>>() {
                            }.getType();
                            respose = gson.fromJson(json, type);
                        }
                        return RxBaseRespose.checkNull(respose);
                    }
                })
                .compose(RxSchedulers.<BaseRespose<List<TBSuspected>>>io_main());
    }

    /**
     * Builds a TBSuspected from flat values. commissionRate goes to estimateCommission and orderSn
     * to guessId. The item values go into a new SuspectedGoods whose seller is a new TBSeller
     * holding only nick. Several values are renamed on the way: actualFee to price, achievePrice
     * to payPrice, bizType to platformId, channel to platformName, itemName to title, itemNum to
     * tbItemSign, itemType to categoryName and link to itemUrl.
     */
    private TBSuspected createTBSuspected(double commissionRate, Long itemId, String image, float actualFee, float achievePrice, int bizType,
                                          String channel, String itemName, String itemNum, String itemType, String link, String nick, Long orderSn) {
        TBSuspected suspected = new TBSuspected();
        suspected.estimateCommission = commissionRate;
        SuspectedGoods goods = new SuspectedGoods();
        TBSeller seller = new TBSeller();
        seller.nick = nick;
        goods.seller = seller;
        goods.itemId = itemId;
        goods.image = image;
        goods.price = actualFee;
        goods.payPrice = achievePrice;
        goods.platformId = bizType;
        goods.platformName = channel;
        goods.title = itemName;
        goods.tbItemSign = itemNum;
        goods.categoryName = itemType;
        goods.itemUrl = link;
        suspected.orderInfo = goods;
        suspected.guessId = orderSn;
        return suspected;
    }
}
