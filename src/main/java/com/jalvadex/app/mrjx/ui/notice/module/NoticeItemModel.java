/*
 * Fetches a page of notices, posts a comment and marks a notice read through the API, turning each
 * raw response into a BaseRespose with RspJson2Bean and RxBaseRespose.checkNull. For notice lists,
 * a second map step changes every notice in place before the Presenter sees it. Withdrawal notices
 * get an amount label, content is trimmed, and the product attached to the related comment or
 * reply is prepared through RxGood. Each chain ends with RxSchedulers.io_main, so the Presenter
 * subscribes to a finished Observable.
 */
package com.jalvadex.app.mrjx.ui.notice.module;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalvadex.app.mrjx.api.Api;
import com.jalvadex.app.mrjx.bean.svo.ZhmComment;
import com.jalvadex.app.mrjx.bean.vo.Notice;
import com.jalvadex.app.mrjx.ui.notice.contract.NoticeItemContact;
import com.jalvadex.app.mrjx.util.good.RxGood;
import com.jalvadex.app.mrjx.util.net.RspJson2Bean;
import com.jalvadex.app.mrjx.util.net.RxBaseRespose;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxFunc;
import com.jalvadex.baserx.RxSchedulers;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class NoticeItemModel implements NoticeItemContact.Model{

    @Override
    public Observable<BaseRespose<List<Notice>>> listNotice(String sessionId, int pType,Integer pageNo,Integer pageSize) {
        return Api.getDefault(1).listMsg(sessionId, pType,pageNo,pageSize)
                .map(new RxFunc<Response<BaseRespose<List<Notice>>>, BaseRespose<List<Notice>>>() {
                    @Override
                    public BaseRespose<List<Notice>> action(Response<BaseRespose<List<Notice>>> listResponse) {
                        BaseRespose<List<Notice>> json = RspJson2Bean.getJson(listResponse);
                        return RxBaseRespose.checkNull(json);
                    }
                }).map(new RxFunc<BaseRespose<List<Notice>>, BaseRespose<List<Notice>>>() {
                    @Override
                    public BaseRespose<List<Notice>> action(BaseRespose<List<Notice>> listBaseRespose) {
                        // A null response, null data or an empty list skips all processing and
                        // falls through to the final checkNull.
                        if (listBaseRespose != null && listBaseRespose.data != null && listBaseRespose.data.size() > 0) {
                            int size=listBaseRespose.data.size();
                            for (int n=0;n<size;n++) {
                                Notice notice = listBaseRespose.data.get(n);
                                if (notice != null) {
                                    // For type 8 the server's typeName is discarded and replaced
                                    // only by the amount label cut from content, so it ends up
                                    // null when the markers are missing.
                                    if(notice.type == 8){
                                        // withdrawal notice: keep the amount text between "提现" and "元"
                                        notice.typeName=null;
                                        if(!TextUtils.isEmpty(notice.content)){
                                            // lastIndexOf takes the last occurrence of each
                                            // marker, and the label is kept only when 元 comes
                                            // after 提现.
                                            int pos_tx=notice.content.lastIndexOf("提现");
                                            int pos_yuan=notice.content.lastIndexOf("元");
                                            if(pos_tx >=0 && pos_yuan > pos_tx){
                                                // The +2 skips the two-character marker and the +1
                                                // keeps 元 in the label: with 提现 at index 2 and 元 at
                                                // index 7 the substring covers indices 4 to 7, the
                                                // amount followed by 元.
                                                notice.typeName=notice.content.substring(pos_tx+2,pos_yuan+1);
                                            }
                                        }
                                    }else{
                                        if(notice.type == 1){}
                                    }
                                    // Trimming runs only after the label was cut, so the indices
                                    // above were taken from the untrimmed text.
                                    if(notice.content!=null){
                                        notice.content=notice.content.trim();
                                    }
                                    // At most one product is prepared per notice, in this order:
                                    // comment.article, then comment.orderComment, then the reply's
                                    // comment. Within each, a sku goes to RxGood.initSKU, and only
                                    // without one is tbItem or item passed to RxGood.initTBSKU.
                                    if (notice.comment != null && notice.comment.article!= null ) {
                                        if(notice.comment.article.sku!=null){
                                            RxGood.initSKU(notice.comment.article.sku);
                                        }else if(notice.comment.article.tbItem!=null){
                                            RxGood.initTBSKU(notice.comment.article.tbItem);
                                        }
                                    } else if (notice.comment != null && notice.comment.orderComment!= null) {
                                        if(notice.comment.orderComment.sku!=null){
                                            RxGood.initSKU(notice.comment.orderComment.sku);
                                        }else if(notice.comment.orderComment.item!=null){
                                            RxGood.initTBSKU(notice.comment.orderComment.item);
                                        }
                                    } else if(notice.comment == null && notice.reply!=null && notice.reply.comment!=null){
                                        if (notice.reply != null && notice.reply.comment.article != null) {
                                            if(notice.reply.comment.article.sku!=null){
                                                RxGood.initSKU(notice.reply.comment.article.sku);
                                            }else if(notice.reply.comment.article.tbItem!=null){
                                                RxGood.initTBSKU(notice.reply.comment.article.tbItem);
                                            }
                                        } else if (notice.reply != null && notice.reply.comment.orderComment != null) {
                                            if(notice.reply.comment.orderComment!=null){
                                                if(notice.reply.comment.orderComment.sku!=null){
                                                    RxGood.initSKU(notice.reply.comment.orderComment.sku);
                                                }else if(notice.reply.comment.orderComment.item!=null){
                                                    RxGood.initTBSKU(notice.reply.comment.orderComment.item);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        return RxBaseRespose.checkNull(listBaseRespose);
                    }
                }).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseRespose<ZhmComment>> postComment(String sessionId, int refType, Long shopSkuId, Long skuId, Long mappingCommentId, Long toArticleId, String content, Long commentId, Long replyId) {
        return Api.getDefault(1).postComment(sessionId, refType, shopSkuId, skuId, mappingCommentId, toArticleId, content, commentId,replyId)
                .map(new RxFunc<ResponseBody, BaseRespose<ZhmComment>>() {
                    @Override
                    public BaseRespose<ZhmComment> action(ResponseBody responseBody) {
                        // Stays null when the body text is empty, and that null is what checkNull
                        // receives.
                        BaseRespose<ZhmComment> listBaseRespose = null;
                        String json = RspJson2Bean.getJson(responseBody);
                        if (!TextUtils.isEmpty(json)) {
                            Gson gson = new Gson();
                            // The anonymous TypeToken subclass keeps ZhmComment as the generic
                            // type, so Gson builds data as a ZhmComment and not as a generic map.
                            listBaseRespose = gson.fromJson(json, new TypeToken<BaseRespose<ZhmComment>>() {
                            }.getType());
                        }
                        return RxBaseRespose.checkNull(listBaseRespose);
                    }
                }).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseRespose> setReadBy(String sessionId,String readBy,Long msgId,Integer pType) {
        // readBy is forwarded to the API as the second argument.
        return Api.getDefault(1).setReadBy(sessionId,readBy,msgId,pType)
                .map(new RxFunc<Response<BaseRespose>, BaseRespose>() {
                    @Override
                    public BaseRespose action(Response<BaseRespose> listResponse) {
                        // Unlike postComment, this call receives a Retrofit Response already typed
                        // as BaseRespose, so no Gson step is needed here.
                        BaseRespose json = RspJson2Bean.getJson(listResponse);
                        return RxBaseRespose.checkNull(json);
                    }
                }).compose(RxSchedulers.io_main());
    }
}
