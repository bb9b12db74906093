/*
 * Wraps two comment endpoints as Observables for the contract's presenter: posting a comment and
 * paging the caller's own comments. Each method takes the raw body from Api.getDefault(1) and
 * reads its JSON text through RspJson2Bean. It then parses that text with Gson into a typed
 * BaseRespose, passes the result through RxBaseRespose.checkNull and applies
 * RxSchedulers.io_main(). The listing call also hands each article's sku to RxGood.initSKU before
 * the result is emitted.
 */
package com.jalvadex.app.mrjx.ui.main.module;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalvadex.app.mrjx.api.Api;
import com.jalvadex.app.mrjx.bean.svo.MimeComment;
import com.jalvadex.app.mrjx.bean.svo.ZhmComment;
import com.jalvadex.app.mrjx.ui.main.contract.NCommentContact;
import com.jalvadex.app.mrjx.util.good.RxGood;
import com.jalvadex.app.mrjx.util.net.RspJson2Bean;
import com.jalvadex.app.mrjx.util.net.RxBaseRespose;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxFunc;
import com.jalvadex.baserx.RxSchedulers;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import okhttp3.ResponseBody;

public class NCommentModel implements NCommentContact.Model {
    @Override
    public Observable<BaseRespose<ZhmComment>> postComment(String token, int type, Long shopSkuId, Long skuId, Long mappingCommentId, Long articleId, String content, Long selectedCommentId, Long parentReplyId) {
        // All nine arguments reach the request in the order received, and the nullable Long ids
        // are passed on unchanged.
        return Api.getDefault(1)
                .postComment(token, type, shopSkuId, skuId, mappingCommentId, articleId, content, selectedCommentId, parentReplyId)
                .map(new RxFunc<ResponseBody, BaseRespose<ZhmComment>>() {
                    @Override
                    public BaseRespose<ZhmComment> action(ResponseBody responseBody) {
                        String jsonData = RspJson2Bean.getJson(responseBody);
                        // TextUtils.isEmpty is true for both null and empty text, so a blank body
                        // skips Gson and checkNull receives null; otherwise the anonymous
                        // TypeToken keeps the full generic type, so Gson builds a ZhmComment for
                        // data rather than a plain map.
                        BaseRespose<ZhmComment> respose = !TextUtils.isEmpty(jsonData) ?
                                new Gson().fromJson(jsonData, new TypeToken<BaseRespose<ZhmComment>>() {
                                }.getType()) : null;
                        return RxBaseRespose.checkNull(respose);
                    }
                })
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseRespose<List<MimeComment>>> listMyComment(String token, Integer pageNo, Integer pageSize) {
        return Api.getDefault(1)
                .listMyComment(token, pageNo, pageSize)
                .map(new RxFunc<ResponseBody, BaseRespose<List<MimeComment>>>() {
                    @Override
                    public BaseRespose<List<MimeComment>> action(ResponseBody responseBody) {
                        String jsonData = RspJson2Bean.getJson(responseBody);
                        BaseRespose<List<MimeComment>> respose = !TextUtils.isEmpty(jsonData) ?
                                new Gson().fromJson(jsonData, new TypeToken<BaseRespose<List<MimeComment>>>() {
                                }.getType()) : null;
                        // The loop runs only when the list exists and has entries; comments with
                        // no article are skipped, and every other comment has its article's sku
                        // handed to RxGood.initSKU before the list reaches checkNull.
                        if (respose != null && respose.data != null && respose.data.size() > 0) {
                            for (MimeComment mimeComment : respose.data) {
                                if (mimeComment.article != null) {
                                    RxGood.initSKU(mimeComment.article.sku);
                                }
                            }
                        }
                        return RxBaseRespose.checkNull(respose);
                    }
                })
                .compose(RxSchedulers.io_main());
    }
}
