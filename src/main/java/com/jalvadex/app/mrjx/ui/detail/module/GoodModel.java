/*
 * Serves the goods detail screen's data, turning API calls into Observables of typed responses.
 * Two parse styles appear. Endpoints that return a ResponseBody are read as a JSON string and
 * parsed with Gson, while endpoints typed as a retrofit Response are unwrapped with
 * RspJson2Bean.getJson. Each result then passes an RxBaseRespose null check and
 * RxSchedulers.io_main. Detail lookups move a sku payload into data and run RxGood.initSKU, and
 * list results go through RxGood.sku(). The comment query uses a separate API instance, and its
 * result is rewritten by full so that avatar, image and video URLs become absolute with fixed path
 * and size segments.
 */
package com.jalvadex.app.mrjx.ui.detail.module;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalvadex.app.mrjx.api.Api;
import com.jalvadex.app.mrjx.bean.enums.CouponType;
import com.jalvadex.app.mrjx.bean.svo.Goods;
import com.jalvadex.app.mrjx.bean.vo.BaseRespCoupon;
import com.jalvadex.app.mrjx.bean.vo.BaseRespGoods;
import com.jalvadex.app.mrjx.bean.vo.Collect;
import com.jalvadex.app.mrjx.bean.vo.GoodMedia;
import com.jalvadex.app.mrjx.bean.vo.JDComment;
import com.jalvadex.app.mrjx.bean.vo.JDCommentImg;
import com.jalvadex.app.mrjx.bean.vo.JDCommentInfo;
import com.jalvadex.app.mrjx.bean.vo.JDCommentVideo;
import com.jalvadex.app.mrjx.bean.vo.LinkResult;
import com.jalvadex.app.mrjx.bean.vo.UserCoupon;
import com.jalvadex.app.mrjx.ui.detail.contact.GoodContract;
import com.jalvadex.app.mrjx.util.good.RxGood;
import com.jalvadex.app.mrjx.util.net.RspJson2Bean;
import com.jalvadex.app.mrjx.util.net.RxBaseRespose;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxFunc;
import com.jalvadex.baserx.RxSchedulers;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class GoodModel implements GoodContract.Model {


    /**
     * Looks goods up by id for the session; the third lookup argument is always null.
     */
    @Override
    public Observable<BaseRespGoods<Goods>> goodDetail(String sessionId, Long id) {
        return Api.getDefault(1).skuInfoBySkuId(sessionId,id,null)
                .map(new RxFunc<ResponseBody, BaseRespGoods<Goods>>() {
                    @Override
                    public BaseRespGoods<Goods> action(ResponseBody responseBody) {
                        String json = RspJson2Bean.getJson(responseBody);
                        // An empty body gives null; null skips the sku handling and goes straight
                        // to checkNull.
                        BaseRespGoods<Goods> baseRespose = !TextUtils.isEmpty(json) ? new Gson().fromJson(json, new TypeToken<BaseRespGoods<Goods>>() {
                        }.getType()) : null;
                        // When the body parsed, sku takes precedence over data: a response holding
                        // both keeps the sku object in data. initSKU then runs even if data is
                        // still null.
                        if (null != baseRespose) {
                            if (baseRespose.sku != null) {
                                baseRespose.data = baseRespose.sku;
                            }
                            RxGood.initSKU(baseRespose.data);
                        }
                        return RxBaseRespose.checkNull(baseRespose);
                    }
                })
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseRespGoods<Goods>> goodDetail(String sessionId, String sku) {
        // Same sku-over-data rule as the id lookup, keyed by session and sku.
        return Api.getDefault(1).skuInfoBySku(sessionId,sku)
                .map(new RxFunc<ResponseBody, BaseRespGoods<Goods>>() {
                    @Override
                    public BaseRespGoods<Goods> action(ResponseBody responseBody) {
                        String json = RspJson2Bean.getJson(responseBody);
                        BaseRespGoods<Goods> baseRespose = !TextUtils.isEmpty(json) ? new Gson().fromJson(json, new TypeToken<BaseRespGoods<Goods>>() {
                        }.getType()) : null;
                        if (null != baseRespose) {
                            if (baseRespose.sku != null) {
                                baseRespose.data = baseRespose.sku;
                            }
                            RxGood.initSKU(baseRespose.data);
                        }
                        return RxBaseRespose.checkNull(baseRespose);
                    }
                }).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseRespose<Object>> clickSku(String token, String sku, Long skuId) {
        // Parsed with Object as the data type, so Gson leaves any payload as generic maps, lists
        // or primitives.
        return Api.getDefault(1).clickSku(token,sku,skuId).map(new RxFunc<ResponseBody, BaseRespose<Object>>() {
            @Override
            public BaseRespose<Object> action(ResponseBody responseBody) {
                String json = RspJson2Bean.getJson(responseBody);
                BaseRespose<Object> baseRespose = !TextUtils.isEmpty(json) ? new Gson().fromJson(json, new TypeToken<BaseRespose<Object>>() {
                }.getType()) : null;
                return RxBaseRespose.checkNull(baseRespose);
            }
        }).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseRespose<Collect>> collect(String token, Long id) {
        return Api.getDefault(1).collect(token,id)
                .map(new RxFunc<Response<BaseRespose<Collect>>, BaseRespose<Collect>>() {
                    @Override
                    public BaseRespose<Collect> action(Response<BaseRespose<Collect>> responseBody) {
                        // This endpoint is declared to return a retrofit Response that already
                        // holds BaseRespose<Collect>, so RspJson2Bean.getJson extracts it instead
                        // of a Gson parse here.
                        return RxBaseRespose.checkNull(RspJson2Bean.getJson(responseBody));
                    }
                }).compose(RxSchedulers.io_main());

    }

    @Override
    public Observable<BaseRespose<Collect>> removeCollect(String token, Long id) {
        return Api.getDefault(1).removeCollect(token,id)
                .map(new RxFunc<Response<BaseRespose<Collect>>, BaseRespose<Collect>>() {
                    @Override
                    public BaseRespose<Collect> action(Response<BaseRespose<Collect>> responseBody) {
                        // Same unwrap as collect; only the endpoint differs.
                        return RxBaseRespose.checkNull(RspJson2Bean.getJson(responseBody));
                    }
                }).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseRespose<List<Goods>>> listCategory(String token, Integer categoryId, int pageNo, Integer pageSize) {
        // Only categoryId, pageNo and pageSize are set; every other filter is sent as null.
        return Api.getDefault(1).listSKU2(token,null,null,null,categoryId,null,null,null,null,null,null,null,null,null,
                null,null,pageNo,pageSize)
                .map(new RxFunc<Response<BaseRespose<List<Goods>>>, BaseRespose<List<Goods>>>() {
                    @Override
                    public BaseRespose<List<Goods>> action(  Response<BaseRespose<List<Goods>>> responseBody) {
                        // RxGood.sku() then runs on the list result, after the null check and
                        // before the thread switch.
                        return RxBaseRespose.checkNull(RspJson2Bean.getJson(responseBody));
                    }
                }).map(RxGood.sku()).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseRespose<List<Goods>>> listJDAppend(String token, Integer categoryId, int page, Integer pageSize) {
        // Works like listCategory but uses searchV3Append: categoryId is the third argument after
        // the token, the page number is sent as page, and the remaining filters are null.
        return Api.getDefault(1).searchV3Append(token,null,null,categoryId,null,null,null,null,null,null,null,page,pageSize)
                .map(new RxFunc<Response<BaseRespose<List<Goods>>>, BaseRespose<List<Goods>>>() {
                    @Override
                    public BaseRespose<List<Goods>> action(  Response<BaseRespose<List<Goods>>> responseBody) {
                        return RxBaseRespose.checkNull(RspJson2Bean.getJson(responseBody));
                    }
                }).map(RxGood.sku()).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseRespCoupon<UserCoupon>> receiveCoupon(String token, Integer id) {
        return Api.getDefault(1).receiveCoupon(token,id).map(new RxFunc<ResponseBody, BaseRespCoupon<UserCoupon>>() {
            @Override
            public BaseRespCoupon<UserCoupon> action(ResponseBody responseBody) {
                String json = RspJson2Bean.getJson(responseBody);
                BaseRespCoupon<UserCoupon> baseRespose = !TextUtils.isEmpty(json) ? new Gson().fromJson(json, new TypeToken<BaseRespCoupon<UserCoupon>>() {
                }.getType()) : null;
                // Uses commCheckNull instead of checkNull, the only method here that does,
                // together with the BaseRespCoupon wrapper.
                return RxBaseRespose.commCheckNull(baseRespose);
            }
        }).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseRespose<List<UserCoupon>>> couponList(String token, int isMine, Long id) {
        // The coupon type sent is always CouponType.VALID_USE's value; id selects the item.
        return Api.getDefault(1).couponList(token, CouponType.VALID_USE.getValue(),id)
                .map(new RxFunc<ResponseBody, BaseRespose<List<UserCoupon>>>() {
                    @Override
                    public BaseRespose<List<UserCoupon>> action(ResponseBody responseBody) {
                        String json = RspJson2Bean.getJson(responseBody);
                        BaseRespose<List<UserCoupon>> baseRespose = !TextUtils.isEmpty(json) ? new Gson().fromJson(json, new TypeToken<BaseRespose<List<UserCoupon>>>() {
                        }.getType()) : null;
                        return RxBaseRespose.checkNull(baseRespose);
                    }
                }).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<LinkResult> receiveGiftCoupon(String token, Integer userCouponId, Long skuId, String sku, Long couponId, Long lotteryId, Long pUserId) {
        return Api.getDefault(1).receiveGiftCoupon(token,userCouponId,skuId,sku,couponId,lotteryId,pUserId)
                .map(new RxFunc<ResponseBody, LinkResult>() {
                    @Override
                    public LinkResult action(ResponseBody responseBody) {
                        String json = RspJson2Bean.getJson(responseBody);
                        // The whole body is parsed as a LinkResult, not wrapped in BaseRespose,
                        // before the same null check.
                        LinkResult baseRespose = !TextUtils.isEmpty(json) ? new Gson().fromJson(json, new TypeToken<LinkResult>() {
                        }.getType()) : null;
                        return RxBaseRespose.checkNull(baseRespose);
                    }
                }).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<JDCommentInfo> jtSkuComments(final String id, final int page, final int pageSize) {
        // Uses API instance 7 instead of 1; page and pageSize pass through, while the remaining
        // four query values are fixed.
        return Api.getDefault(7).jtSkuComments(id, page, pageSize, 0, 5, 0 , 1)
                .map(new RxFunc<ResponseBody, JDCommentInfo>() {
                    @Override
                    public JDCommentInfo action(ResponseBody responseBody) {
                        String json = RspJson2Bean.getJson(responseBody);
                        JDCommentInfo baseRespose = !TextUtils.isEmpty(json) ? new Gson().fromJson(json, new TypeToken<JDCommentInfo>() {
                        }.getType()) : null;
                        // The class is passed to a checkNull overload that takes a type, unlike
                        // the other methods here.
                        return RxBaseRespose.checkNull(baseRespose, JDCommentInfo.class);
                    }
                }).map(new Function<JDCommentInfo, JDCommentInfo>() {
                    @Override
                    public JDCommentInfo apply(JDCommentInfo jdCommentInfo) throws Throwable {
                        // A null result, null comments or an empty list is returned untouched, so
                        // the loop below never sees a null list.
                        if (jdCommentInfo == null || jdCommentInfo.comments == null || jdCommentInfo.comments.size() <= 0) return jdCommentInfo;
                        for (JDComment comment : jdCommentInfo.comments) {
                            // 头像地址修补
                            comment.userImage = full(comment.userImage);
                            comment.userImageUrl = full(comment.userImageUrl);
                            // 图片和视频
                            List<GoodMedia> medias = null;
                            // Videos are added first, so in medias they come before images. medias
                            // stays null when a comment has neither, which leaves comment.medias
                            // null rather than empty.
                            if (comment.videos != null && comment.videos.size() > 0) {
                                medias = new ArrayList<>();
                                for (JDCommentVideo video : comment.videos) {
                                    // Null entries are skipped, so medias can hold fewer items
                                    // than videos plus images and can even end up as an empty
                                    // list.
                                    if (video == null) continue;
                                    GoodMedia media = new GoodMedia();
                                    // Type 1 marks a video, whose thumbnail comes from the remark
                                    // field; images below get type 0 and no thumbnail.
                                    media.type = 1;
                                    media.path = full(video.mainUrl);
                                    media.videoThumbnailURL = full(video.remark);
                                    medias.add(media);
                                }

                            }
                            if (comment.images != null && comment.images.size() > 0) {
                                // Reuses the list built for videos so that both kinds end up in
                                // one list.
                                if (medias == null) medias = new ArrayList<>();
                                for (JDCommentImg image : comment.images) {
                                    if (image == null) continue;
                                    GoodMedia media = new GoodMedia();
                                    media.type = 0;
                                    // Images use only imgUrl, which goes through full just like
                                    // the video URLs.
                                    media.path = full(image.imgUrl);
                                    medias.add(media);
                                }
                            }
                            // Replaces any earlier medias value with the list built here.
                            comment.medias = medias;
                        }
                        return jdCommentInfo;
                    }
                }).compose(RxSchedulers.io_main());
    }

    // 替换图片路径与尺寸，并补全协议头
    private String full(String url){
        // Null or empty input comes back unchanged, so the callers above can pass fields that are
        // missing.
        if (TextUtils.isEmpty(url)) return url;

        // The first regex turns a path segment of /n plus one digit/ into /shaidan/, and the
        // second sets the size token to 616x405. For example, //host/n1/s100x100_jfs/a.jpg becomes
        // //host/shaidan/s616x405_jfs/a.jpg and then gets https: added below.
        url = url.replaceAll("/n[0-9]/", "/shaidan/")
                .replaceAll("s[0-9]{1,3}x[0-9]{1,3}_jfs", "s616x405_jfs");
        if (!url.startsWith("http://") && !url.startsWith("https://")){
            if (url.startsWith("//")) {
                url = "https:" + url;
            } else {
                url = "https://" + url;
            }
        }
        return url;
    }
}
