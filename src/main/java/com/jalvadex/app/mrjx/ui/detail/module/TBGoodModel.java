/*
 * Fetches goods data for the detail screen as RxJava Observables: item detail, keyword search, a
 * recommendation list and rating counts. goodDetail, searchTitle and listTB call the shared
 * service from Api.getDefault(1), turn the reply into a BaseRespose, pass it through
 * RxBaseRespose.checkNull and an RxGood mapper, and finish with io_main scheduling. goodDetail and
 * listTB parse the raw body with Gson; searchTitle receives a Retrofit Response. aliComments
 * builds its own OkHttp client and Retrofit instance on every call and parses the reply text by
 * hand with org.json.
 */
package com.jalvadex.app.mrjx.ui.detail.module;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.jalvadex.app.mrjx.api.Api;
import com.jalvadex.app.mrjx.api.ApiService;
import com.jalvadex.app.mrjx.api.https.MyHostnameVerifier;
import com.jalvadex.app.mrjx.bean.ali.AliCommentCount;
import com.jalvadex.app.mrjx.bean.svo.TBGoods;
import com.jalvadex.app.mrjx.ui.detail.contact.TBGoodContract;
import com.jalvadex.app.mrjx.util.good.RxGood;
import com.jalvadex.app.mrjx.util.net.RspJson2Bean;
import com.jalvadex.app.mrjx.util.net.RxBaseRespose;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxFunc;
import com.jalvadex.baserx.RxSchedulers;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 淘宝商品Model
 */
public class TBGoodModel implements TBGoodContract.Model {

    @Override
    public Observable<BaseRespose<TBGoods>> goodDetail(String sessionId, String itemId, String tbItemSign) {
        // String.valueOf on a String argument resolves to valueOf(Object), so a null itemId is
        // sent as the text "null".
        return Api.getDefault(1)
                .itemInfo(sessionId, String.valueOf(itemId), tbItemSign)
                .map(new RxFunc<ResponseBody, BaseRespose<TBGoods>>() {
                    @Override
                    public BaseRespose<TBGoods> action(ResponseBody body) {
                        // An empty body string yields a null response instead of a Gson parse, and
                        // that null is handed to RxBaseRespose.checkNull.
                        String moduleJson = RspJson2Bean.getJson(body);
                        // The anonymous TypeToken subclass keeps the generic type, so Gson fills
                        // data with a TBGoods rather than a generic map.
                        BaseRespose<TBGoods> respose = TextUtils.isEmpty(moduleJson) ? null : new Gson().fromJson(moduleJson,
                                new TypeToken<BaseRespose<TBGoods>>() {
                                }.getType());
                        // Only the checked response reaches the RxGood.tb() mapper that follows.
                        return RxBaseRespose.checkNull(respose);
                    }
                })
                .map(RxGood.tb())
                .compose(RxSchedulers.<BaseRespose<TBGoods>>io_main());
    }

    private String full(String url) {
        if (TextUtils.isEmpty(url)) return url;
        String newUrl = url.replaceAll("/n[0-9]/", "/shaidan/")
                .replaceAll("s[0-9]{1,3}x[0-9]{1,3}_jfs", "s616x405_jfs");
        if (!(newUrl.startsWith("http://") || newUrl.startsWith("https://"))) {
            if (newUrl.startsWith("//")) {
                newUrl = "https:" + newUrl;
            } else {
                newUrl = "https://" + newUrl;
            }
        }
        return newUrl;
    }

    @Override
    public Observable<BaseRespose<List<TBGoods>>> searchTitle(String sessionId, String keyword, String deviceType, String deviceValue,
                                                              Boolean isTmall, Boolean hasCoupon, Boolean needFreeShipment,
                                                              Integer sortType, String sort, Double startPrice, Double endPrice, int page, Integer pageSize) {
        // Unlike the other calls, Retrofit has already converted the reply here, so
        // RspJson2Bean.getJson takes the BaseRespose out of the Response wrapper instead of
        // parsing text.
        return Api.getDefault(1)
                .searchTB(sessionId, keyword, deviceType, deviceValue, isTmall, hasCoupon, needFreeShipment, sortType, sort, startPrice, endPrice, page, pageSize)
                .map(new RxFunc<Response<BaseRespose<List<TBGoods>>>, BaseRespose<List<TBGoods>>>() {
                    @Override
                    public BaseRespose<List<TBGoods>> action(Response<BaseRespose<List<TBGoods>>> response) {
                        return RxBaseRespose.checkNull(RspJson2Bean.getJson(response));
                    }
                })
                .map(RxGood.tbs())
                .compose(RxSchedulers.<BaseRespose<List<TBGoods>>>io_main());
    }

    @Override
    public Observable<AliCommentCount> aliComments(String aliGoodBackUrl) {
        // A new client is built on each call, with a read timeout of 60 * 1000 ms, that is 60
        // seconds.
        OkHttpClient client = new OkHttpClient.Builder()
                .readTimeout(60 * 1000, TimeUnit.MILLISECONDS)
                .addInterceptor(new Interceptor() {
                    @Override
                    public okhttp3.Response intercept(Chain chain) throws IOException {
                        // Every request through this client gets a Referer header whose URL ends
                        // with the given id, so the id is sent both here and in the query below.
                        Request request = chain.request()
                                .newBuilder()
                                .addHeader("Referer", "https://item.taobao.com/item.htm?spm=a219r.lm5630.14.8.54c17832SDWUGm&id=" + aliGoodBackUrl)
                                .build();
                        return chain.proceed(request);
                    }
                })
                .hostnameVerifier(new MyHostnameVerifier())
                .build();

        // This Gson instance is passed only to this Retrofit instance's converter.
        Gson gson = new GsonBuilder()
                .setLenient()// 设置lenient，避免JsonSyntaxException< MalformedJsonException MalformedJson
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")// 设置日期格式
                .serializeNulls() // 设置序列化null
                .create();

        // 生成ApiService
        final ApiService apiService = new Retrofit.Builder()
                .baseUrl(Api.baseUrl(1))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .build()
                .create(ApiService.class);

        // The id is appended as auctionNumId to build an absolute rating URL, which is passed to
        // tmallComments.
        return apiService
                .tmallComments("https://rate.taobao.com/detailCommon.htm?auctionNumId=" + aliGoodBackUrl)
                .map(new Function<ResponseBody, AliCommentCount>() {
                    @Override
                    public AliCommentCount apply(ResponseBody responseBody) throws Throwable {
                        // Every "(" and ")" is removed wherever it appears, including inside
                        // string values, so a reply shaped like ({"data":{...}}) becomes a plain
                        // JSON object.
                        String json = RspJson2Bean.getJson(responseBody)
                                .replace("(", "")
                                .replace(")", "");
                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            // getJSONObject throws JSONException when "data" is missing or is not
                            // an object, and the catch below handles that.
                            JSONObject countObject = jsonObject.getJSONObject("data");

                            AliCommentCount countBean = null;
                            if (countObject != null) {
                                JSONObject item = countObject.getJSONObject("count");
                                countBean = new AliCommentCount();
                                // The three counts are read from data.count. A missing or
                                // non-integer key throws and ends the stream with an error.
                                countBean.totalFull = item.getInt("totalFull");
                                countBean.total = item.getInt("total");
                                countBean.goodFull = item.getInt("goodFull");
                            }
                            return countBean;
                        } catch (Exception e) {
                            // Wrapping the exception sends any parse failure to the subscriber's
                            // onError instead of emitting a partial AliCommentCount.
                            throw new RuntimeException(e);
                        }
                    }
                })
                .compose(RxSchedulers.<AliCommentCount>io_main());
    }

    @Override
    public Observable<BaseRespose<List<TBGoods>>> listTB(String sessionId, String itemId, String tbItemSign, String deviceType, String deviceValue, String deviceEncrypt, Integer shopType, Boolean withLijin, int pageNo, Integer pageSize) {
        // Parses the body the same way as goodDetail, applies RxGood.tbs(), then fills in missing
        // image arrays before scheduling.
        return Api.getDefault(1)
                .recommedTBGoods(sessionId, itemId, tbItemSign, deviceType, deviceValue, deviceEncrypt, shopType, withLijin, pageNo, pageSize)
                .map(new RxFunc<ResponseBody, BaseRespose<List<TBGoods>>>() {
                    @Override
                    public BaseRespose<List<TBGoods>> action(ResponseBody s) {
                        String moduleJson = RspJson2Bean.getJson(s);
                        BaseRespose<List<TBGoods>> respose = TextUtils.isEmpty(moduleJson) ? null : new Gson().fromJson(moduleJson,
                                new TypeToken<BaseRespose<List<TBGoods>>>() {
                                }.getType());
                        return RxBaseRespose.checkNull(respose);
                    }
                })
                .map(RxGood.tbs())
                .map(new RxFunc<BaseRespose<List<TBGoods>>, BaseRespose<List<TBGoods>>>() {
                    @Override
                    public BaseRespose<List<TBGoods>> action(BaseRespose<List<TBGoods>> respose) {
                        // A null response or null data passes through unchanged. Items with null
                        // or empty images get img() as their only image.
                        if (respose == null || respose.data == null) return respose;
                        // The loop works on the list in place and returns the same response object
                        // it received.
                        for (int i = 0; i < respose.data.size(); i++) {
                            if (respose.data.get(i).images == null || respose.data.get(i).images.length == 0) {
                                String img = respose.data.get(i).img();
                                // If img() is also empty, the item keeps its null or zero-length
                                // images array.
                                if (!TextUtils.isEmpty(img)) {
                                    respose.data.get(i).images = new String[]{img};
                                }
                            }
                        }
                        return respose;
                    }
                })
                .compose(RxSchedulers.<BaseRespose<List<TBGoods>>>io_main());
    }
}
