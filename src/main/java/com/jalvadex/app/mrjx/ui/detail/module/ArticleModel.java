/*
 * Serves the article detail screen's data: each method calls one endpoint of Api.getDefault(1),
 * reads the raw ResponseBody as a JSON string and parses it with Gson into a typed BaseRespose.
 * The result then goes through RxBaseRespose.checkNull, and RxSchedulers.io_main is applied.
 * Nothing is subscribed here; callers subscribe to the returned Observable. The methods share no
 * state, so they can be called in any order.
 */
package com.jalvadex.app.mrjx.ui.detail.module;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalvadex.app.mrjx.api.Api;
import com.jalvadex.app.mrjx.bean.svo.Zhm;
import com.jalvadex.app.mrjx.bean.svo.ZhmComment;
import com.jalvadex.app.mrjx.ui.detail.contact.ArticleContract;
import com.jalvadex.app.mrjx.util.good.RxGood;
import com.jalvadex.app.mrjx.util.net.RspJson2Bean;
import com.jalvadex.app.mrjx.util.net.RxBaseRespose;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxFunc;
import com.jalvadex.baserx.RxSchedulers;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import okhttp3.ResponseBody;

public class ArticleModel implements ArticleContract.Model{


    @Override
    public Observable<BaseRespose<Zhm>> articleDetail(String token, Long id) {
        // After checkNull the response goes through RxGood.zhmItem(), and only then is
        // RxSchedulers.io_main applied, so the Zhm payload is post-processed before the thread
        // switch.
        return Api.getDefault(1).articleDetail(token,id).map(new RxFunc<ResponseBody, BaseRespose<Zhm>>() {
            @Override
            public BaseRespose<Zhm> action(ResponseBody responseBody) {
                String json = RspJson2Bean.getJson(responseBody);
                // The TypeToken keeps the generic Zhm type, so Gson fills data as a Zhm rather
                // than a raw map; an empty body gives null, which is handed on to checkNull.
                BaseRespose<Zhm> baseRespose = !TextUtils.isEmpty(json) ? new Gson().fromJson(json, new TypeToken<BaseRespose<Zhm>>() {
                }.getType()) : null;
                return RxBaseRespose.checkNull(baseRespose);
            }
        }).map(RxGood.zhmItem()).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseRespose> clickArticleItem(String token, String id) {
        return Api.getDefault(1).clickArticleItem(token,id).map(new RxFunc<ResponseBody, BaseRespose>() {
            @Override
            public BaseRespose action(ResponseBody responseBody) {
                String json = RspJson2Bean.getJson(responseBody);
                // Parsed with the raw BaseRespose type, so any data payload is not bound to a bean
                // class.
                BaseRespose baseRespose = !TextUtils.isEmpty(json) ? new Gson().fromJson(json, new TypeToken<BaseRespose>() {
                }.getType()) : null;
                return RxBaseRespose.checkNull(baseRespose);
            }
        }).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseRespose<ZhmComment>> postComment(String token, int toObjType, Long shopSkuId, Long skuId, Long mappingCommentId, Long articleId, String content, Long commentId, Long parentReplyId) {
        // The arguments reach the API unchanged and in the same order; the model does no checks of
        // its own, so null ids go through as they are.
        return Api.getDefault(1).postComment(token, toObjType, shopSkuId, skuId, mappingCommentId, articleId, content, commentId, parentReplyId)
                .map(new RxFunc<ResponseBody, BaseRespose<ZhmComment>>() {
                    @Override
                    public BaseRespose<ZhmComment> action(ResponseBody responseBody) {
                        String json = RspJson2Bean.getJson(responseBody);
                        BaseRespose<ZhmComment> baseRespose = !TextUtils.isEmpty(json) ? new Gson().fromJson(json, new TypeToken<BaseRespose<ZhmComment>>() {
                        }.getType()) : null;
                        return RxBaseRespose.checkNull(baseRespose);
                    }
                }).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseRespose<List<ZhmComment>>> listComment(String token, int objType, Long shopSkuId, Long skuId, Long mappingCommentId, Long articleId, Integer subTotal, Integer pageNo, Integer pageSize) {
        // subTotal, pageNo and pageSize are boxed and may be null; they reach the API unchanged.
        return Api.getDefault(1).listComment(token, objType, shopSkuId, skuId, mappingCommentId, articleId, subTotal, pageNo, pageSize).map(new RxFunc<ResponseBody, BaseRespose<List<ZhmComment>>>() {
            @Override
            public BaseRespose<List<ZhmComment>> action(ResponseBody responseBody) {
                String json = RspJson2Bean.getJson(responseBody);
                // The list type token makes Gson build a List of ZhmComment for data.
                BaseRespose<List<ZhmComment>> baseRespose = !TextUtils.isEmpty(json) ? new Gson().fromJson(json, new TypeToken<BaseRespose<List<ZhmComment>>>() {
                }.getType()) : null;
                return RxBaseRespose.checkNull(baseRespose);
            }
        }).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseRespose> likeArticle(String token, Long id) {
        // This is the same endpoint as ZhmLikeManager's article path, but here it is returned for
        // the caller to subscribe to.
        return Api.getDefault(1).likeArticle(token,id).map(new RxFunc<ResponseBody, BaseRespose>() {
            @Override
            public BaseRespose action(ResponseBody responseBody) {
                String json = RspJson2Bean.getJson(responseBody);
                BaseRespose baseRespose = !TextUtils.isEmpty(json) ? new Gson().fromJson(json, new TypeToken<BaseRespose>() {
                }.getType()) : null;
                return RxBaseRespose.checkNull(baseRespose);
            }
        }).compose(RxSchedulers.io_main());
    }
}
