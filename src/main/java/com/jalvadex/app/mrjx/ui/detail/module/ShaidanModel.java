/*
 * Implements ShaidanContract.Model as a set of independent Observable pipelines that share one
 * pattern. Each fetches from an Api instance, converts the response to JSON text through
 * RspJson2Bean, parses it with Gson, runs the result through an RxBaseRespose null check and
 * composes RxSchedulers.io_main last. Several pipelines add a second map. Shaidan results go
 * through RxGood.shaidan(). Review comments get their image URLs rewritten and their videos and
 * images merged into one media list. Three category listings wrap goods of different source types
 * into JTSKU items tagged 1, 2 or 3. The private helper full does the URL rewriting, and no state
 * is kept between calls.
 */
package com.jalvadex.app.mrjx.ui.detail.module;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalvadex.app.mrjx.api.Api;
import com.jalvadex.app.mrjx.bean.svo.Goods;
import com.jalvadex.app.mrjx.bean.svo.JTSKU;
import com.jalvadex.app.mrjx.bean.svo.PDDGoods;
import com.jalvadex.app.mrjx.bean.svo.Shaidan;
import com.jalvadex.app.mrjx.bean.svo.TBGoods;
import com.jalvadex.app.mrjx.bean.svo.ZhmComment;
import com.jalvadex.app.mrjx.bean.vo.GoodMedia;
import com.jalvadex.app.mrjx.bean.vo.JDComment;
import com.jalvadex.app.mrjx.bean.vo.JDCommentImg;
import com.jalvadex.app.mrjx.bean.vo.JDCommentInfo;
import com.jalvadex.app.mrjx.bean.vo.JDCommentVideo;
import com.jalvadex.app.mrjx.ui.detail.contact.ShaidanContract;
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

public class ShaidanModel implements ShaidanContract.Model {

    @Override
    public Observable<BaseRespose<Shaidan>> shaidanBymcId(String sessionId, Long mappingCommentId) {
        return Api.getDefault(1)
                .commentDetail(sessionId, mappingCommentId)
                .map(new RxFunc<ResponseBody, BaseRespose<Shaidan>>() {
                    @Override
                    public BaseRespose<Shaidan> action(ResponseBody responseBody) {
                        String json = RspJson2Bean.getJson(responseBody);
                        // An empty body skips Gson and gives null; the anonymous TypeToken keeps
                        // Shaidan as the data type despite erasure.
                        BaseRespose<Shaidan> result = !TextUtils.isEmpty(json) ? new Gson().fromJson(json, new TypeToken<BaseRespose<Shaidan>>() {
                        }.getType()) : null;
                        return RxBaseRespose.checkNull(result);
                    }
                })
                .map(RxGood.shaidan())
                .compose(RxSchedulers.<BaseRespose<Shaidan>>io_main());
    }

    @Override
    public Observable<BaseRespose<Shaidan>> shaidanBymId(String sessionId, Long mappingId) {
        return Api.getDefault(1)
                .commentDetailByMid(sessionId, mappingId)
                .map(new RxFunc<ResponseBody, BaseRespose<Shaidan>>() {
                    @Override
                    public BaseRespose<Shaidan> action(ResponseBody responseBody) {
                        String json = RspJson2Bean.getJson(responseBody);
                        BaseRespose<Shaidan> result = !TextUtils.isEmpty(json) ? new Gson().fromJson(json, new TypeToken<BaseRespose<Shaidan>>() {
                        }.getType()) : null;
                        return RxBaseRespose.checkNull(result);
                    }
                })
                .map(RxGood.shaidan())
                .compose(RxSchedulers.<BaseRespose<Shaidan>>io_main());
    }

    @Override
    public Observable<BaseRespose<ZhmComment>> postComment(String sessionId, int type, Long uid, Long skuId,
                                                           Long mappingCommentId, Long articleId, String content,
                                                           Long commentId, Long parentReplyId) {
        return Api.getDefault(1)
                .postComment(sessionId, type, uid, skuId, mappingCommentId, articleId, content, commentId, parentReplyId)
                .map(new RxFunc<ResponseBody, BaseRespose<ZhmComment>>() {
                    @Override
                    public BaseRespose<ZhmComment> action(ResponseBody responseBody) {
                        String json = RspJson2Bean.getJson(responseBody);
                        BaseRespose<ZhmComment> result = !TextUtils.isEmpty(json) ? new Gson().fromJson(json, new TypeToken<BaseRespose<ZhmComment>>() {
                        }.getType()) : null;
                        return RxBaseRespose.checkNull(result);
                    }
                })
                .compose(RxSchedulers.<BaseRespose<ZhmComment>>io_main());
    }

    @Override
    public Observable<BaseRespose<List<ZhmComment>>> listComment(String sessionId, int type, Long uid, Long skuId, Long mappingCommentId, Long articleId, Integer subTotal, Integer pageNo, Integer pageSize) {
        return Api.getDefault(1)
                .listComment(sessionId, type, uid, skuId, mappingCommentId, articleId, subTotal, pageNo, pageSize)
                .map(new RxFunc<ResponseBody, BaseRespose<List<ZhmComment>>>() {
                    @Override
                    public BaseRespose<List<ZhmComment>> action(ResponseBody responseBody) {
                        String json = RspJson2Bean.getJson(responseBody);
                        BaseRespose<List<ZhmComment>> result = !TextUtils.isEmpty(json) ? new Gson().fromJson(json, new TypeToken<BaseRespose<List<ZhmComment>>>() {
                        }.getType()) : null;
                        return RxBaseRespose.checkNull(result);
                    }
                })
                .compose(RxSchedulers.<BaseRespose<List<ZhmComment>>>io_main());
    }

    @Override
    public Observable<BaseRespose> shaidanLike(String sessionId, Long mappingCommentId) {
        return Api.getDefault(1)
                .shaidanLike(sessionId, mappingCommentId)
                .map(new RxFunc<ResponseBody, BaseRespose>() {
                    @Override
                    public BaseRespose action(ResponseBody responseBody) {
                        String json = RspJson2Bean.getJson(responseBody);
                        BaseRespose result = !TextUtils.isEmpty(json) ? new Gson().fromJson(json, new TypeToken<BaseRespose>() {
                        }.getType()) : null;
                        return RxBaseRespose.checkNull(result);
                    }
                })
                .compose(RxSchedulers.<BaseRespose>io_main());
    }

    @Override
    public Observable<JDCommentInfo> jtSkuComments(String skuId, int page, int pageSize) {
        // This call uses a different Api.getDefault index from every other call in this class.
        // Only skuId, page and pageSize vary; the other four arguments are fixed.
        return Api.getDefault(7)
                .jtSkuComments(skuId, page, pageSize, 0, 5, 0, 1)
                .map(new RxFunc<ResponseBody, JDCommentInfo>() {
                    @Override
                    public JDCommentInfo action(ResponseBody responseBody) {
                        String json = RspJson2Bean.getJson(responseBody);
                        JDCommentInfo result = !TextUtils.isEmpty(json) ? new Gson().fromJson(json, new TypeToken<JDCommentInfo>() {
                        }.getType()) : null;
                        // JDCommentInfo is not generic, so the overload of checkNull that also
                        // takes the class is used here.
                        return RxBaseRespose.checkNull(result, JDCommentInfo.class);
                    }
                })
                .map(new Function<JDCommentInfo, JDCommentInfo>() {
                    @Override
                    public JDCommentInfo apply(JDCommentInfo jdCommentInfo) throws Throwable {
                        // A null info, a null comment list or an empty one passes through
                        // untouched.
                        if (jdCommentInfo != null && jdCommentInfo.comments != null && jdCommentInfo.comments.size() > 0) {
                            for (JDComment comment : jdCommentInfo.comments) {
                                // Both avatar fields are rewritten through full, which returns
                                // null or empty values as given.
                                comment.userImage = full(comment.userImage);
                                comment.userImageUrl = full(comment.userImageUrl);

                                // medias is rebuilt for every comment, even one with no videos or
                                // images, so afterwards it is never null. Videos are added before
                                // images. For example, one video and two images give three items
                                // with types 1, 0 and 0.
                                List<GoodMedia> temps = new ArrayList<>();
                                if (comment.videos != null && comment.videos.size() > 0) {
                                    for (JDCommentVideo video : comment.videos) {
                                        // Null entries in the video list are skipped rather than
                                        // producing empty media items.
                                        if (video == null) {
                                            continue;
                                        }
                                        GoodMedia t = new GoodMedia();
                                        t.type = 1;
                                        t.path = full(video.mainUrl);
                                        // The thumbnail URL comes from the video's remark field
                                        // and goes through the same rewrite as the main URL.
                                        t.videoThumbnailURL = full(video.remark);
                                        temps.add(t);
                                    }
                                }
                                if (comment.images != null && comment.images.size() > 0) {
                                    for (JDCommentImg img : comment.images) {
                                        if (img == null) {
                                            continue;
                                        }
                                        GoodMedia t = new GoodMedia();
                                        // Image items are tagged type 0 and get only a path;
                                        // videoThumbnailURL stays unset.
                                        t.type = 0;
                                        t.path = full(img.imgUrl);
                                        temps.add(t);
                                    }
                                }
                                // Any medias list the server may have sent is replaced by the list
                                // built here.
                                comment.medias = temps;
                            }
                        }
                        return jdCommentInfo;
                    }
                })
                .compose(RxSchedulers.<JDCommentInfo>io_main());
    }

    @Override
    public Observable<BaseRespose<List<JTSKU>>> listJDCategory(String sessionId, Integer cid, int page, Integer pageSize) {

        // Only cid, page and pageSize are filled in; every other filter of listSKU2 is sent as
        // null.
        return Api.getDefault(1)
                .listSKU2(sessionId, null, null, null, cid, null,
                        null, null, null, null, null, null,
                        null, null, null, null, page, pageSize)
                .map(new RxFunc<Response<BaseRespose<List<Goods>>>, BaseRespose<List<Goods>>>() {
                    @Override
                    public BaseRespose<List<Goods>> action(Response<BaseRespose<List<Goods>>> response) {
                        return RxBaseRespose.checkNull(RspJson2Bean.getJson(response));
                    }
                })
                .map(new RxFunc<BaseRespose<List<Goods>>, BaseRespose<List<JTSKU>>>() {
                    @Override
                    public BaseRespose<List<JTSKU>> action(BaseRespose<List<Goods>> listBaseRespose) {
                        // A null page maps to null. Otherwise code, errmsg, total and hasMore are
                        // copied, and data is set only when the source list has items, so an empty
                        // source leaves data null rather than an empty list.
                        BaseRespose<List<JTSKU>> result = null;
                        if (listBaseRespose != null) {
                            result = new BaseRespose<>();
                            result.code = listBaseRespose.code;
                            result.errmsg = listBaseRespose.errmsg;
                            result.total = listBaseRespose.total;
                            result.hasMore = listBaseRespose.hasMore;
                            if (listBaseRespose.data != null && listBaseRespose.data.size() > 0) {
                                List<JTSKU> tmp = new ArrayList<>();
                                for (Goods sku : listBaseRespose.data) {
                                    JTSKU jtsku = new JTSKU();
                                    // Items from this listing are tagged 1, compared with 2 for
                                    // TBGoods and 3 for PDDGoods in the methods below.
                                    jtsku.type = 1;
                                    // initSKU prepares each Goods before it is attached, and
                                    // initQuan and discountStr are called only after sku has been
                                    // assigned.
                                    RxGood.initSKU(sku);
                                    jtsku.sku = sku;
                                    jtsku.initQuan();
                                    jtsku.discountStr();
                                    tmp.add(jtsku);
                                }
                                result.data = tmp;
                            }
                        }
                        return result;
                    }
                })
                .compose(RxSchedulers.<BaseRespose<List<JTSKU>>>io_main());
    }

    @Override
    public Observable<BaseRespose<List<JTSKU>>> listTBCategory(String sessionId, String itemId, String tbItemSign, String deviceType, String deviceValue, String deviceEncrypt, Integer type, Boolean withLijin, int page, Integer pageSize) {

        return Api.getDefault(1)
                .recommedTBGoods(sessionId, itemId, tbItemSign, deviceType, deviceValue, deviceEncrypt, type, withLijin, page, pageSize)
                .map(new RxFunc<ResponseBody, BaseRespose<List<TBGoods>>>() {
                    @Override
                    public BaseRespose<List<TBGoods>> action(ResponseBody responseBody) {
                        String json = RspJson2Bean.getJson(responseBody);
                        BaseRespose<List<TBGoods>> result = !TextUtils.isEmpty(json) ? new Gson().fromJson(json, new TypeToken<BaseRespose<List<TBGoods>>>() {
                        }.getType()) : null;
                        return RxBaseRespose.checkNull(result);
                    }
                })
                .map(new RxFunc<BaseRespose<List<TBGoods>>, BaseRespose<List<JTSKU>>>() {
                    @Override
                    public BaseRespose<List<JTSKU>> action(BaseRespose<List<TBGoods>> listBaseRespose) {
                        BaseRespose<List<JTSKU>> result = null;
                        if (listBaseRespose != null) {
                            result = new BaseRespose<>();
                            result.code = listBaseRespose.code;
                            result.errmsg = listBaseRespose.errmsg;
                            result.total = listBaseRespose.total;
                            result.hasMore = listBaseRespose.hasMore;
                            if (listBaseRespose.data != null && listBaseRespose.data.size() > 0) {
                                List<JTSKU> tmp = new ArrayList<>();
                                for (TBGoods sku : listBaseRespose.data) {
                                    JTSKU jtsku = new JTSKU();
                                    // TBGoods items are tagged 2, go through RxGood.fullTBSKU and
                                    // are attached as tbSku; initQuan and discountStr are not
                                    // called on this path.
                                    jtsku.type = 2;
                                    RxGood.fullTBSKU(sku);
                                    jtsku.tbSku = sku;
                                    tmp.add(jtsku);
                                }
                                result.data = tmp;
                            }
                        }
                        return result;
                    }
                })
                .compose(RxSchedulers.<BaseRespose<List<JTSKU>>>io_main());
    }

    @Override
    public Observable<BaseRespose<List<JTSKU>>> listPddCategory(String sessionId, Integer catId, Integer channelType, Integer activityTag, String goodsSign, String listId, int pageNo, Integer pageSize) {
        return Api.getDefault(1)
                .pddList(sessionId, catId, channelType, activityTag, goodsSign, listId, pageNo, pageSize)
                .map(new RxFunc<ResponseBody, BaseRespose<List<PDDGoods>>>() {
                    @Override
                    public BaseRespose<List<PDDGoods>> action(ResponseBody responseBody) {
                        String json = RspJson2Bean.getJson(responseBody);
                        BaseRespose<List<PDDGoods>> result = !TextUtils.isEmpty(json) ? new Gson().fromJson(json, new TypeToken<BaseRespose<List<PDDGoods>>>() {
                        }.getType()) : null;
                        return RxBaseRespose.checkNull(result);
                    }
                })
                .map(new RxFunc<BaseRespose<List<PDDGoods>>, BaseRespose<List<JTSKU>>>() {
                    @Override
                    public BaseRespose<List<JTSKU>> action(BaseRespose<List<PDDGoods>> listBaseRespose) {
                        BaseRespose<List<JTSKU>> result = null;
                        if (listBaseRespose != null) {
                            result = new BaseRespose<>();
                            result.code = listBaseRespose.code;
                            result.errmsg = listBaseRespose.errmsg;
                            result.total = listBaseRespose.total;
                            result.hasMore = listBaseRespose.hasMore;
                            if (listBaseRespose.data != null && listBaseRespose.data.size() > 0) {
                                List<JTSKU> tmp = new ArrayList<>();
                                for (PDDGoods sku : listBaseRespose.data) {
                                    JTSKU jtsku = new JTSKU();
                                    // PDDGoods items are tagged 3 and attached as pddSku with no
                                    // preparation step.
                                    jtsku.type = 3;
                                    jtsku.pddSku = sku;
                                    tmp.add(jtsku);
                                }
                                result.data = tmp;
                            }
                        }
                        return result;
                    }
                })
                .compose(RxSchedulers.<BaseRespose<List<JTSKU>>>io_main());
    }

    /**
     * Rewrites one image URL in three steps applied in order: a path segment swap, a size-token
     * swap and scheme completion. It returns a new string and never throws on null input.
     */
    private String full(String imageUrl) {
        String img = imageUrl;
        // A null or empty value is returned as is, so callers may pass missing fields directly.
        if (TextUtils.isEmpty(img)) {
            return img;
        }

        // Every segment of /n followed by one digit and a slash, such as /n3/, becomes /shaidan/;
        // a two-digit segment such as /n12/ is not matched.
        img = img.replaceAll("/n[0-9]/", "/shaidan/");
        // A size token such as s80x80_jfs becomes s616x405_jfs; a token with more than three
        // digits on either side of the x, such as s1000x80_jfs, is left unchanged.
        img = img.replaceAll("s[0-9]{1,3}x[0-9]{1,3}_jfs", "s616x405_jfs");
        if (!img.startsWith("http://") && !img.startsWith("https://")) {
            if (img.startsWith("//")) {
                img = "https:" + img;
            } else {
                img = "https://" + img;
            }
        }
        return img;
    }

}
