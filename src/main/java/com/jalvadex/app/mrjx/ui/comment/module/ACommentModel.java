/*
 * Supplies the Model side of ACommentContract as six request factories: post, delete, detail, list
 * and like a comment, plus fetching a page of replies. Each method calls the Api service, turns
 * the raw response into a BaseRespose and applies RxSchedulers.io_main. It returns the chain
 * without subscribing, so the caller owns subscription, lifecycle binding and error handling. The
 * pipelines match CommentManager's private request builders step for step, so keeping the two
 * consistent means changing parsing or parameters in both.
 */
package com.jalvadex.app.mrjx.ui.comment.module;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalvadex.app.mrjx.api.Api;
import com.jalvadex.app.mrjx.bean.svo.ZhmComment;
import com.jalvadex.app.mrjx.ui.comment.contact.ACommentContract;
import com.jalvadex.app.mrjx.util.net.RspJson2Bean;
import com.jalvadex.app.mrjx.util.net.RxBaseRespose;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxFunc;
import com.jalvadex.baserx.RxSchedulers;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Response;

/**
 * Has no fields. Every call builds a new pipeline and a new Gson instance.
 */
public class ACommentModel implements ACommentContract.Model {
    public ACommentModel() {
    }

    @Override
    public Observable<BaseRespose<ZhmComment>> postComment(String sessionId, int type, Long shopSkuId, Long skuId, Long mappingCommentId, Long articleId, String content, Long commentId, Long reply) {
        // An empty body skips Gson and leaves resp null, so checkNull decides what is emitted. The
        // TypeToken subclass keeps the ZhmComment data type, which Gson would otherwise lose to
        // erasure.
        return Api.getDefault(1).postComment(sessionId, type, shopSkuId, skuId, mappingCommentId, articleId, content, commentId, reply)
                .map(new RxFunc<ResponseBody, BaseRespose<ZhmComment>>() {
                    @Override
                    public BaseRespose<ZhmComment> action(ResponseBody rsp) {
                        BaseRespose<ZhmComment> resp = null;
                        String json = RspJson2Bean.getJson(rsp);
                        if (!TextUtils.isEmpty(json)) {
                            resp = new Gson().fromJson(json, new TypeToken<BaseRespose<ZhmComment>>() {
                            }.getType());
                        }
                        return RxBaseRespose.<ZhmComment>checkNull(resp);
                    }
                }).compose(RxSchedulers.<BaseRespose<ZhmComment>>io_main());
    }

    @Override
    public Observable<BaseRespose> deleteComment(String sessionId, int type, Long targetId) {
        // Parses into the raw BaseRespose, so no data type is bound. type and targetId are passed
        // to the service exactly as the caller gives them.
        return Api.getDefault(1).deleteComment(sessionId, type, targetId)
                .map(new RxFunc<ResponseBody, BaseRespose>() {
                    @Override
                    public BaseRespose action(ResponseBody rsp) {
                        BaseRespose resp = null;
                        String json = RspJson2Bean.getJson(rsp);
                        if (!TextUtils.isEmpty(json)) {
                            resp = new Gson().fromJson(json, new TypeToken<BaseRespose>() {
                            }.getType());
                        }
                        return RxBaseRespose.checkNull(resp);
                    }
                }).compose(RxSchedulers.<BaseRespose>io_main());
    }

    @Override
    public Observable<BaseRespose<ZhmComment>> detailComment(Long commentId, Integer subTotal) {
        // No session id is sent; subTotal goes with the comment id.
        return Api.getDefault(1).detailComment(commentId, subTotal)
                .map(new RxFunc<ResponseBody, BaseRespose<ZhmComment>>() {
                    @Override
                    public BaseRespose<ZhmComment> action(ResponseBody rsp) {
                        BaseRespose<ZhmComment> resp = null;
                        String json = RspJson2Bean.getJson(rsp);
                        if (!TextUtils.isEmpty(json)) {
                            resp = new Gson().fromJson(json, new TypeToken<BaseRespose<ZhmComment>>() {
                            }.getType());
                        }
                        return RxBaseRespose.<ZhmComment>checkNull(resp);
                    }
                }).compose(RxSchedulers.<BaseRespose<ZhmComment>>io_main());
    }

    @Override
    public Observable<BaseRespose<List<ZhmComment>>> listReply(Long commentId, Integer pageNo, Integer pageSize) {
        // Returns one page of replies below commentId, parsed as a list, with the same empty-body
        // rule.
        return Api.getDefault(1).listReply(commentId, pageNo, pageSize)
                .map(new RxFunc<ResponseBody, BaseRespose<List<ZhmComment>>>() {
                    @Override
                    public BaseRespose<List<ZhmComment>> action(ResponseBody rsp) {
                        BaseRespose<List<ZhmComment>> resp = null;
                        String json = RspJson2Bean.getJson(rsp);
                        if (!TextUtils.isEmpty(json)) {
                            resp = new Gson().fromJson(json, new TypeToken<BaseRespose<List<ZhmComment>>>() {
                            }.getType());
                        }
                        return RxBaseRespose.<List<ZhmComment>>checkNull(resp);
                    }
                }).compose(RxSchedulers.<BaseRespose<List<ZhmComment>>>io_main());
    }

    @Override
    public Observable<BaseRespose<List<ZhmComment>>> listComment(String sessionId, int type, Long shopSkuId, Long skuId, Long mappingCommentId, Long articleId, Integer subTotal, Integer pageNo, Integer pageSize) {
        // Every filter, null ones included, goes to the service unchanged. The parsed page is a
        // list of ZhmComment.
        return Api.getDefault(1).listComment(sessionId, type, shopSkuId, skuId, mappingCommentId, articleId, subTotal, pageNo, pageSize)
                .map(new RxFunc<ResponseBody, BaseRespose<List<ZhmComment>>>() {
                    @Override
                    public BaseRespose<List<ZhmComment>> action(ResponseBody rsp) {
                        BaseRespose<List<ZhmComment>> resp = null;
                        String json = RspJson2Bean.getJson(rsp);
                        if (!TextUtils.isEmpty(json)) {
                            resp = new Gson().fromJson(json, new TypeToken<BaseRespose<List<ZhmComment>>>() {
                            }.getType());
                        }
                        return RxBaseRespose.<List<ZhmComment>>checkNull(resp);
                    }
                }).compose(RxSchedulers.<BaseRespose<List<ZhmComment>>>io_main());
    }

    @Override
    public Observable<BaseRespose> likeComment(String sessionId, Long commentId) {
        // The service already returns a Retrofit Response typed as BaseRespose, so there is no
        // Gson step. The Response goes through RspJson2Bean.getJson and straight into checkNull.
        return Api.getDefault(1).likeComment(sessionId, commentId)
                .map(new RxFunc<Response<BaseRespose>, BaseRespose>() {
                    @Override
                    public BaseRespose action(Response<BaseRespose> rsp) {
                        return RxBaseRespose.checkNull(RspJson2Bean.getJson(rsp));
                    }
                }).compose(RxSchedulers.<BaseRespose>io_main());
    }

}
