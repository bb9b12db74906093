/*
 * Detail-screen network calls: each method asks an Api endpoint for a body, parses it with Gson
 * into a response bean, passes the bean through an RxBaseRespose check and ends with
 * RxSchedulers.io_main. Some calls add later steps on the parsed bean: articleDetail runs
 * RxGood.zhm, goodDetail runs RxGood.initSKU, and jtSkuComments rewrites comment image URLs with
 * the private helper full. The three category list methods turn JD, TB and PDD product lists into
 * the one shape, BaseRespose<List<JTSKU>>, each item tagged by a numeric type. The methods share
 * no state and can be called in any order.
 */
package com.jalvadex.app.mrjx.ui.detail.module;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalvadex.app.mrjx.api.Api;
import com.jalvadex.app.mrjx.bean.enums.CouponType;
import com.jalvadex.app.mrjx.bean.svo.Goods;
import com.jalvadex.app.mrjx.bean.svo.JTSKU;
import com.jalvadex.app.mrjx.bean.svo.PDDGoods;
import com.jalvadex.app.mrjx.bean.svo.Shaidan;
import com.jalvadex.app.mrjx.bean.svo.TBGoods;
import com.jalvadex.app.mrjx.bean.svo.Zhm;
import com.jalvadex.app.mrjx.bean.svo.ZhmComment;
import com.jalvadex.app.mrjx.bean.vo.BaseRespCoupon;
import com.jalvadex.app.mrjx.bean.vo.BaseRespGoods;
import com.jalvadex.app.mrjx.bean.vo.GoodMedia;
import com.jalvadex.app.mrjx.bean.vo.JDComment;
import com.jalvadex.app.mrjx.bean.vo.JDCommentImg;
import com.jalvadex.app.mrjx.bean.vo.JDCommentInfo;
import com.jalvadex.app.mrjx.bean.vo.JDCommentVideo;
import com.jalvadex.app.mrjx.bean.vo.LinkResult;
import com.jalvadex.app.mrjx.bean.vo.UserCoupon;
import com.jalvadex.app.mrjx.ui.detail.contact.ZhmContract;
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

/**
 * Holds no fields; each call builds its own Gson and its own Observable, so nothing carries over
 * from one request to the next.
 */
public class ZhmModel implements ZhmContract.Model {

    @Override
    public Observable<BaseRespose<Zhm>> articleDetail(String sessionId, Long articleId) {
        return Api.getDefault(1)
                .articleDetail(sessionId, articleId)
                .map(new RxFunc<ResponseBody, BaseRespose<Zhm>>() {
                    @Override
                    public BaseRespose<Zhm> action(ResponseBody responseBody) {
                        String json = RspJson2Bean.getJson(responseBody);
                        BaseRespose<Zhm> res = null;
                        // An empty or missing body skips parsing, so res stays null and the null
                        // itself goes to checkNull. Every Gson-based method here repeats this
                        // guard.
                        if (!TextUtils.isEmpty(json)) {
                            // The anonymous TypeToken subclass keeps the full generic type, Zhm
                            // included, at runtime. With a plain class literal Gson would not know
                            // the type of data and would fill it with generic maps instead of Zhm.
                            res = new Gson().fromJson(json, new TypeToken<BaseRespose<Zhm>>() {
                            }.getType());
                        }
                        return RxBaseRespose.checkNull(res);
                    }
                })
                .map(RxGood.zhm())
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseRespose> clickArticleItem(String sessionId, String itemId) {
        return Api.getDefault(1)
                .clickArticleItem(sessionId, itemId)
                .map(new RxFunc<ResponseBody, BaseRespose>() {
                    @Override
                    public BaseRespose action(ResponseBody responseBody) {
                        String json = RspJson2Bean.getJson(responseBody);
                        BaseRespose res = null;
                        if (!TextUtils.isEmpty(json)) {
                            res = new Gson().fromJson(json, new TypeToken<BaseRespose>() {
                            }.getType());
                        }
                        return RxBaseRespose.checkNull(res);
                    }
                })
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseRespose<ZhmComment>> postComment(String sessionId, int type, Long shopSkuId, Long skuId, Long mappingCommentId, Long articleId, String content, Long commentId, Long parentReplyId) {
        return Api.getDefault(1)
                .postComment(sessionId, type, shopSkuId, skuId, mappingCommentId, articleId, content, commentId, parentReplyId)
                .map(new RxFunc<ResponseBody, BaseRespose<ZhmComment>>() {
                    @Override
                    public BaseRespose<ZhmComment> action(ResponseBody responseBody) {
                        String json = RspJson2Bean.getJson(responseBody);
                        BaseRespose<ZhmComment> res = null;
                        if (!TextUtils.isEmpty(json)) {
                            res = new Gson().fromJson(json, new TypeToken<BaseRespose<ZhmComment>>() {
                            }.getType());
                        }
                        return RxBaseRespose.checkNull(res);
                    }
                })
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseRespose<List<Shaidan>>> listByArticleId(String sessionId, Long articleId, int page, Integer pageSize) {
        return Api.getDefault(1)
                .listByArticleId(sessionId, articleId, page, pageSize)
                .map(new RxFunc<ResponseBody, BaseRespose<List<Shaidan>>>() {
                    @Override
                    public BaseRespose<List<Shaidan>> action(ResponseBody responseBody) {
                        String json = RspJson2Bean.getJson(responseBody);
                        BaseRespose<List<Shaidan>> res = null;
                        if (!TextUtils.isEmpty(json)) {
                            res = new Gson().fromJson(json, new TypeToken<BaseRespose<List<Shaidan>>>() {
                            }.getType());
                        }
                        return RxBaseRespose.checkNull(res);
                    }
                })
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseRespose<List<ZhmComment>>> listComment(String sessionId, int type, Long shopSkuId, Long skuId, Long mappingCommentId, Long articleId, Integer subTotal, Integer pageNo, Integer pageSize) {
        return Api.getDefault(1)
                .listComment(sessionId, type, shopSkuId, skuId, mappingCommentId, articleId, subTotal, pageNo, pageSize)
                .map(new RxFunc<ResponseBody, BaseRespose<List<ZhmComment>>>() {
                    @Override
                    public BaseRespose<List<ZhmComment>> action(ResponseBody responseBody) {
                        String json = RspJson2Bean.getJson(responseBody);
                        BaseRespose<List<ZhmComment>> res = null;
                        if (!TextUtils.isEmpty(json)) {
                            res = new Gson().fromJson(json, new TypeToken<BaseRespose<List<ZhmComment>>>() {
                            }.getType());
                        }
                        return RxBaseRespose.checkNull(res);
                    }
                })
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseRespGoods<Goods>> goodDetail(String sessionId, Long skuId) {
        return Api.getDefault(1)
                .skuInfoBySkuId(sessionId, skuId, null)
                .map(new RxFunc<ResponseBody, BaseRespGoods<Goods>>() {
                    @Override
                    public BaseRespGoods<Goods> action(ResponseBody responseBody) {
                        String json = RspJson2Bean.getJson(responseBody);
                        BaseRespGoods<Goods> data = null;
                        if (!TextUtils.isEmpty(json)) {
                            data = new Gson().fromJson(json, new TypeToken<BaseRespGoods<Goods>>() {
                            }.getType());
                        }
                        if (data != null) {
                            // When both fields are set, sku wins and overwrites data. When sku is
                            // null, data is left as parsed.
                            if (data.sku != null) {
                                data.data = data.sku;
                            }
                            // RxGood.initSKU runs on whatever ended up in data, which may be null.
                            // It runs before checkNull, and never when the whole envelope failed
                            // to parse.
                            RxGood.initSKU(data.data);
                        }
                        return RxBaseRespose.checkNull(data);
                    }
                })
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseRespose> likeArticle(String sessionId, Long articleId) {
        return Api.getDefault(1)
                .likeArticle(sessionId, articleId)
                .map(new RxFunc<ResponseBody, BaseRespose>() {
                    @Override
                    public BaseRespose action(ResponseBody responseBody) {
                        String json = RspJson2Bean.getJson(responseBody);
                        BaseRespose res = null;
                        if (!TextUtils.isEmpty(json)) {
                            res = new Gson().fromJson(json, new TypeToken<BaseRespose>() {
                            }.getType());
                        }
                        return RxBaseRespose.checkNull(res);
                    }
                })
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseRespCoupon<UserCoupon>> receiveCoupon(String token, Integer couponId) {
        return Api.getDefault(1)
                .receiveCoupon(token, couponId)
                .map(new RxFunc<ResponseBody, BaseRespCoupon<UserCoupon>>() {
                    @Override
                    public BaseRespCoupon<UserCoupon> action(ResponseBody responseBody) {
                        String json = RspJson2Bean.getJson(responseBody);
                        BaseRespCoupon<UserCoupon> res = null;
                        if (!TextUtils.isEmpty(json)) {
                            res = new Gson().fromJson(json, new TypeToken<BaseRespCoupon<UserCoupon>>() {
                            }.getType());
                        }
                        // This is the only method that uses commCheckNull, which matches the
                        // BaseRespCoupon envelope type.
                        return RxBaseRespose.commCheckNull(res);
                    }
                })
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseRespose<List<UserCoupon>>> couponList(String token, int page, Long id) {
        return Api.getDefault(1)
                .couponList(token, CouponType.VALID_USE.getValue(), id)
                .map(new RxFunc<ResponseBody, BaseRespose<List<UserCoupon>>>() {
                    @Override
                    public BaseRespose<List<UserCoupon>> action(ResponseBody responseBody) {
                        String json = RspJson2Bean.getJson(responseBody);
                        BaseRespose<List<UserCoupon>> res = null;
                        if (!TextUtils.isEmpty(json)) {
                            res = new Gson().fromJson(json, new TypeToken<BaseRespose<List<UserCoupon>>>() {
                            }.getType());
                        }
                        return RxBaseRespose.checkNull(res);
                    }
                })
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<LinkResult> receiveGiftCoupon(String sessionId, Integer userCouponId, Long skuId, String sku, Long couponId, Long lotteryId, Long userId) {
        return Api.getDefault(1)
                .receiveGiftCoupon(sessionId, userCouponId, skuId, sku, couponId, lotteryId, userId)
                .map(new RxFunc<ResponseBody, LinkResult>() {
                    @Override
                    public LinkResult action(ResponseBody responseBody) {
                        String json = RspJson2Bean.getJson(responseBody);
                        LinkResult res = null;
                        if (!TextUtils.isEmpty(json)) {
                            res = new Gson().fromJson(json, new TypeToken<LinkResult>() {
                            }.getType());
                        }
                        return RxBaseRespose.checkNull(res);
                    }
                })
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<JDCommentInfo> jtSkuComments(String skuId, int page, int pageSize) {
        // Api.getDefault(7) selects another Api instance; all other methods here use
        // Api.getDefault(1).
        return Api.getDefault(7)
                .jtSkuComments(skuId, page, pageSize, 0, 5, 0,1)
                .map(new RxFunc<ResponseBody, JDCommentInfo>() {
                    @Override
                    public JDCommentInfo action(ResponseBody responseBody) {
                        String json = RspJson2Bean.getJson(responseBody);
                        JDCommentInfo res = null;
                        if (!TextUtils.isEmpty(json)) {
                            res = new Gson().fromJson(json, new TypeToken<JDCommentInfo>() {
                            }.getType());
                        }
                        // This checkNull overload also receives JDCommentInfo.class, since this
                        // type is not a BaseRespose envelope.
                        return RxBaseRespose.checkNull(res, JDCommentInfo.class);
                    }
                })
                .map(new Function<JDCommentInfo, JDCommentInfo>() {
                    @Override
                    public JDCommentInfo apply(JDCommentInfo jdCommentInfo) throws Throwable {
                        // A null info, null comments or an empty list is returned untouched. In
                        // that case no comment gets its medias list rebuilt.
                        if (jdCommentInfo == null || jdCommentInfo.comments == null || jdCommentInfo.comments.size() <= 0) {
                            return jdCommentInfo;
                        }

                        for (JDComment jdComment : jdCommentInfo.comments) {
                            // Both avatar fields go through full, so each gets the larger size and
                            // an https scheme. Null or empty values stay as they are.
                            jdComment.userImage = full(jdComment.userImage);
                            jdComment.userImageUrl = full(jdComment.userImageUrl);
                            // Each comment gets a fresh list. Videos are added first and images
                            // after, so any video appears ahead of all images in medias.
                            List<GoodMedia> medias = new ArrayList<>();
                            if (jdComment.videos != null && jdComment.videos.size() > 0) {
                                for (JDCommentVideo video : jdComment.videos) {
                                    if (video == null) {
                                        continue;
                                    }
                                    GoodMedia media = new GoodMedia();
                                    // Type 1 marks a video entry. The playable path comes from
                                    // mainUrl.
                                    media.type = 1;
                                    media.path = ZhmModel.this.full(video.mainUrl);
                                    // The video's thumbnail URL is read from its remark field and
                                    // normalised with full, like the path.
                                    media.videoThumbnailURL = ZhmModel.this.full(video.remark);
                                    medias.add(media);
                                }
                            }
                            if (jdComment.images != null && jdComment.images.size() > 0) {
                                for (JDCommentImg image : jdComment.images) {
                                    if (image == null) {
                                        continue;
                                    }
                                    GoodMedia media = new GoodMedia();
                                    // Type 0 marks an image entry. Images carry only a path, with
                                    // no thumbnail.
                                    media.type = 0;
                                    media.path = ZhmModel.this.full(image.imgUrl);
                                    medias.add(media);
                                }
                            }
                            // Assigned even when no media was found, so after this step every
                            // comment has a non-null medias list, possibly empty.
                            jdComment.medias = medias;
                        }
                        return jdCommentInfo;
                    }
                })
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseRespose<List<JTSKU>>> listJDCategory(String sessionId, Integer jtCid, int page, Integer pageSize) {
        // Only sessionId, jtCid, page and pageSize are sent; every other listSKU2 filter is null.
        // The call already yields a typed retrofit Response, so there is no Gson step here.
        return Api.getDefault(1)
                .listSKU2(sessionId, null, null, null, jtCid, null,
                        null, null, null, null, null, null,
                        null, null, null, null, page, pageSize)
                .map(new RxFunc<Response<BaseRespose<List<Goods>>>, BaseRespose<List<Goods>>>() {
                    @Override
                    public BaseRespose<List<Goods>> action(Response<BaseRespose<List<Goods>>> response) {
                        // This getJson overload takes the typed retrofit Response and returns the
                        // body bean directly, with no string parsing.
                        BaseRespose<List<Goods>> res = RspJson2Bean.getJson(response);
                        return RxBaseRespose.checkNull(res);
                    }
                })
                .map(new RxFunc<BaseRespose<List<Goods>>, BaseRespose<List<JTSKU>>>() {
                    @Override
                    public BaseRespose<List<JTSKU>> action(BaseRespose<List<Goods>> listBaseRespose) {
                        // A null envelope gives a null result. Otherwise a new envelope copies
                        // code, errmsg, total, hasMore and searchId, so paging and error state
                        // survive the conversion.
                        BaseRespose<List<JTSKU>> res = null;
                        if (listBaseRespose != null) {
                            res = new BaseRespose<>();
                            res.code = listBaseRespose.code;
                            res.errmsg = listBaseRespose.errmsg;
                            res.total = listBaseRespose.total;
                            res.hasMore = listBaseRespose.hasMore;
                            res.searchId = listBaseRespose.searchId;
                            // When data is null or empty, res.data is left unassigned rather than
                            // set to an empty list.
                            if (listBaseRespose.data != null && listBaseRespose.data.size() > 0) {
                                List<JTSKU> skus = new ArrayList<>();
                                for (Goods model : listBaseRespose.data) {
                                    JTSKU sku = new JTSKU();
                                    // Type 1 means the Goods is held in sku. The TB and PDD lists
                                    // use 2 with tbSku and 3 with pddSku.
                                    sku.type = 1;
                                    // Each Goods goes through initSKU before it is wrapped, the
                                    // same step goodDetail applies to a single item.
                                    RxGood.initSKU(model);
                                    sku.sku = model;
                                    skus.add(sku);
                                }
                                res.data = skus;
                            }
                        }
                        return res;
                    }
                })
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseRespose<List<JTSKU>>> listTBCategory(String token, String itemId, String tbItemSign, String deviceType, String deviceValue, String deviceEncrypt, Integer type, Boolean withLijin, int page, Integer pageSize) {
        return Api.getDefault(1)
                .recommedTBGoods(token, itemId, tbItemSign, deviceType, deviceValue, deviceEncrypt, type, withLijin, page, pageSize)
                .map(new RxFunc<ResponseBody, BaseRespose<List<TBGoods>>>() {
                    @Override
                    public BaseRespose<List<TBGoods>> action(ResponseBody responseBody) {
                        String json = RspJson2Bean.getJson(responseBody);
                        BaseRespose<List<TBGoods>> respose = null;
                        if (!TextUtils.isEmpty(json)) {
                            respose = new Gson().fromJson(json, new TypeToken<BaseRespose<List<TBGoods>>>() {
                            }.getType());
                        }
                        return RxBaseRespose.checkNull(respose);
                    }
                })
                .map(new RxFunc<BaseRespose<List<TBGoods>>, BaseRespose<List<JTSKU>>>() {
                    @Override
                    public BaseRespose<List<JTSKU>> action(BaseRespose<List<TBGoods>> listBaseRespose) {
                        BaseRespose<List<JTSKU>> res = null;
                        if (listBaseRespose != null) {
                            res = new BaseRespose<>();
                            res.code = listBaseRespose.code;
                            res.errmsg = listBaseRespose.errmsg;
                            res.total = listBaseRespose.total;
                            res.hasMore = listBaseRespose.hasMore;
                            res.searchId = listBaseRespose.searchId;
                            if (listBaseRespose.data != null && listBaseRespose.data.size() > 0) {
                                List<JTSKU> skus = new ArrayList<>();
                                for (TBGoods model : listBaseRespose.data) {
                                    JTSKU sku = new JTSKU();
                                    // Type 2 items hold their TBGoods in tbSku. RxGood.fullTBSKU
                                    // runs on each model before it is stored.
                                    sku.type = 2;
                                    RxGood.fullTBSKU(model);
                                    sku.tbSku = model;
                                    skus.add(sku);
                                }
                                res.data = skus;
                            }
                        }
                        return res;
                    }
                })
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseRespose<List<JTSKU>>> listPddCategory(String token, Integer catId, Integer channelType, Integer activityTag, String goodsSign, String listId, int page, Integer pageSize) {
        return Api.getDefault(1)
                .pddList(token, catId, channelType, activityTag, goodsSign, listId, page, pageSize)
                .map(new RxFunc<ResponseBody, BaseRespose<List<PDDGoods>>>() {
                    @Override
                    public BaseRespose<List<PDDGoods>> action(ResponseBody responseBody) {
                        String json = RspJson2Bean.getJson(responseBody);
                        BaseRespose<List<PDDGoods>> respose = null;
                        if (!TextUtils.isEmpty(json)) {
                            respose = new Gson().fromJson(json, new TypeToken<BaseRespose<List<PDDGoods>>>() {
                            }.getType());
                        }
                        return RxBaseRespose.checkNull(respose);
                    }
                })
                .map(new RxFunc<BaseRespose<List<PDDGoods>>, BaseRespose<List<JTSKU>>>() {
                    @Override
                    public BaseRespose<List<JTSKU>> action(BaseRespose<List<PDDGoods>> listBaseRespose) {
                        BaseRespose<List<JTSKU>> res = null;
                        if (listBaseRespose != null) {
                            res = new BaseRespose<>();
                            res.code = listBaseRespose.code;
                            res.errmsg = listBaseRespose.errmsg;
                            res.total = listBaseRespose.total;
                            res.hasMore = listBaseRespose.hasMore;
                            res.searchId = listBaseRespose.searchId;
                            if (listBaseRespose.data != null && listBaseRespose.data.size() > 0) {
                                List<JTSKU> skus = new ArrayList<>();
                                for (PDDGoods model : listBaseRespose.data) {
                                    JTSKU sku = new JTSKU();
                                    // Type 3 items hold their PDDGoods unchanged in pddSku.
                                    sku.type = 3;
                                    sku.pddSku = model;
                                    skus.add(sku);
                                }
                                res.data = skus;
                            }
                        }
                        return res;
                    }
                })
                .compose(RxSchedulers.io_main());
    }

    // Switches comment image URLs to the larger size and makes sure they carry an https scheme.
    private String full(String url) {
        // A null or empty url is returned as is, so callers can pass optional fields through
        // without a check.
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        String s = url.replaceAll("/n[0-9]/", "/shaidan/")
                .replaceAll("s[0-9]{1,3}x[0-9]{1,3}_jfs", "s616x405_jfs");
        if(!s.startsWith("http://") && !s.startsWith("https://")) {
            if (s.startsWith("//")) {
                s = "https:" + s;
            }else {
                s = "https://" + s;
            }
        }
        return s;
    }
}
