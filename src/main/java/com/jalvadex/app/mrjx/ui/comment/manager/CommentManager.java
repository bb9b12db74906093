/*
 * Runs the comment requests for a screen and reports each outcome to one registered
 * ICommentCallback. Each public method builds its request through a private *Net method. That
 * method calls the Api service, turns the raw body into a BaseRespose with Gson and
 * RxBaseRespose.checkNull, and applies RxSchedulers.io_main. The public method then subscribes
 * through AutoDispose, bound to the given LifecycleOwner's ON_DESTROY, and sends both success and
 * failure to the same callback method; a failure arrives as a BaseRespose built from "-9999" and
 * the error message. The callback field is the only shared state: set it with setICommentCallback
 * before making requests, and onDestory clears it so that late results are dropped.
 */
package com.jalvadex.app.mrjx.ui.comment.manager;

import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalvadex.app.mrjx.api.Api;
import com.jalvadex.app.mrjx.bean.enums.CommentEnum;
import com.jalvadex.app.mrjx.bean.svo.ZhmComment;
import com.jalvadex.app.mrjx.callback.comment.ICommentCallback;
import com.jalvadex.app.mrjx.util.net.RspJson2Bean;
import com.jalvadex.app.mrjx.util.net.RxBaseRespose;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxFunc;
import com.jalvadex.baserx.RxSchedulers;
import com.jalvadex.baserx.RxSubscriber;
import com.jalvadex.baserx.RxThrowable;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Response;

/**
 * 评论管理
 */
public class CommentManager {
    /**
     * The single listener for every request result. Each delivery checks it for null, so results
     * are discarded while it is unset.
     */
    private ICommentCallback mCallback = null;

    /**
     * Replaces any earlier listener. Only the latest one receives results, including results of
     * requests that were started before this call and finish after it.
     */
    public void setICommentCallback(ICommentCallback callback) {
        mCallback = callback;
    }

    /**
     * 发表评论
     */
    public void postComment(LifecycleOwner lifecycleOwner, String sessionId, int type, Long shopSkuId, Long skuId, Long mappingCommentId, final Long articleId,
                            String content, final Long commentId, final Long reply, final int position) {
        // position, commentId and reply are captured here so the callback can match the result to
        // the list row and to the target it was posted under. The subscription is disposed when
        // the owner reaches ON_DESTROY, so neither handler runs after that.
        postCommentNet(sessionId, type, shopSkuId, skuId, mappingCommentId, articleId, content, commentId, reply)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose<ZhmComment>>() {
                    @Override
                    protected void _onNext(BaseRespose<ZhmComment> resp) {
                        showPostComment(resp, articleId, position, commentId, reply);
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String msg) {
                        // The error is wrapped in a response that carries "-9999" and the message,
                        // so the callback handles both outcomes through one signature.
                        showPostComment(new BaseRespose<>("-9999", msg), articleId, position, commentId, reply);
                    }
                });
    }

    /**
     * Passes the post result on with position, the commented-on id (targetId) and reply. Does
     * nothing when no callback is set.
     */
    private void showPostComment(BaseRespose<ZhmComment> resp, Long articleId, int position, Long targetId, Long reply) {
        if (mCallback != null) {
            mCallback.postComment(resp, position, targetId, reply);
        }
    }

    /**
     * 删除评论
     */
    public void deleteComment(LifecycleOwner lifecycleOwner, String sessionId, final int position, final Long targetId, final Long reply) {
        // With no target id, no request is sent and the callback is never called, so the caller
        // gets no result for this call.
        if (targetId == null) {
            return;
        }
        Long temp = targetId;
        int type = CommentEnum.MAIN.value();
        // A non-null reply means a sub comment is being deleted: its id replaces targetId, and the
        // type switches from CommentEnum.MAIN to SUB. For example, targetId 10 with reply 25 sends
        // type SUB and id 25, while the callback still receives 10 and 25.
        if (reply != null) {
            temp = reply;
            type = CommentEnum.SUB.value();
        }
        deleteCommentNet(sessionId, type, temp)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose>() {
                    @Override
                    protected void _onNext(BaseRespose resp) {
                        if (mCallback != null) {
                            mCallback.deleteComment(resp, position, targetId, reply);
                        }
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String msg) {
                        if (mCallback != null) {
                            mCallback.deleteComment(new BaseRespose<>("-9999", msg), position, targetId, reply);
                        }
                    }
                });
    }

    /**
     * 评论详情
     */
    public void detailComment(LifecycleOwner lifecycleOwner, final Long commentId, final int subTotal, final int position) {
        // No session id is needed here. subTotal goes to the server with the comment id, and the
        // result is tied to position for the callback.
        detailCommentNet(commentId, subTotal)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose<ZhmComment>>() {
                    @Override
                    protected void _onNext(BaseRespose<ZhmComment> resp) {
                        if (mCallback != null) {
                            mCallback.detailComment(resp, position);
                        }
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String msg) {
                        if (mCallback != null) {
                            mCallback.detailComment(new BaseRespose<>("-9999", msg), position);
                        }
                    }
                });
    }

    /**
     * 获取评论列表
     */
    public void listComment(LifecycleOwner lifecycleOwner, String sessionId, int type, Long shopSkuId, Long skuId, Long mappingCommentId, Long articleId,
                            Integer subTotal, Integer pageNo, Integer pageSize) {
        // The callback receives only the response, with no request parameters echoed back, so the
        // caller has to track which page it asked for.
        listCommentNet(sessionId, type, shopSkuId, skuId, mappingCommentId, articleId, subTotal, pageNo, pageSize)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose<List<ZhmComment>>>() {
                    @Override
                    protected void _onNext(BaseRespose<List<ZhmComment>> resp) {
                        if (mCallback != null) {
                            mCallback.listComment(resp);
                        }
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String msg) {
                        if (mCallback != null) {
                            mCallback.listComment(new BaseRespose<List<ZhmComment>>("-9999", msg));
                        }
                    }
                });
    }

    /**
     * 点赞评论
     */
    public void likeComment(LifecycleOwner lifecycleOwner, String sessionId, final int position, final Long commentId) {
        // Both success and failure report position and commentId, so the matching row can be
        // updated.
        likeCommentNet(sessionId, commentId)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose>() {
                    @Override
                    protected void _onNext(BaseRespose resp) {
                        if (mCallback != null) {
                            mCallback.likeComment(resp, position, commentId);
                        }
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String msg) {
                        if (mCallback != null) {
                            mCallback.likeComment(new BaseRespose<>("-9999", msg), position, commentId);
                        }
                    }
                });
    }

    /**
     * Parse step shared by the *Net methods: read the body into a JSON string and deserialize it
     * only when it is non-empty, since an empty body leaves resp null. Whatever checkNull returns
     * for resp is what gets emitted. The anonymous TypeToken subclass keeps the generic type
     * BaseRespose<ZhmComment>, so Gson builds ZhmComment data instead of an untyped map.
     */
    private Observable<BaseRespose<ZhmComment>> postCommentNet(String sessionId, int type, Long shopSkuId, Long skuId, Long mappingCommentId, Long articleId, String content, Long commentId, Long reply) {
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

    /**
     * Deserializes into the raw BaseRespose, so no data type is bound. Otherwise it follows the
     * same empty-body and checkNull rules as postCommentNet.
     */
    private Observable<BaseRespose> deleteCommentNet(String sessionId, int type, Long targetId) {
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

    /**
     * Same parse steps as postCommentNet, but no session id is sent.
     */
    private Observable<BaseRespose<ZhmComment>> detailCommentNet(Long commentId, Integer subTotal) {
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

    /**
     * Fetches one page of replies under commentId and parses it as a list of ZhmComment, with the
     * same empty-body and checkNull rules.
     */
    private Observable<BaseRespose<List<ZhmComment>>> listReplyNet(Long commentId, Integer pageNo, Integer pageSize) {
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

    /**
     * All nine filters go to the service as given; null Long and Integer values are passed on
     * unchanged.
     */
    private Observable<BaseRespose<List<ZhmComment>>> listCommentNet(String sessionId, int type, Long shopSkuId, Long skuId, Long mappingCommentId, Long articleId,
                                                                     Integer subTotal, Integer pageNo, Integer pageSize) {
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

    /**
     * Unlike the other requests, this service call yields a Retrofit Response already typed as
     * BaseRespose, so there is no Gson step. The Response goes to RspJson2Bean.getJson, and that
     * result goes straight to checkNull.
     */
    private Observable<BaseRespose> likeCommentNet(String sessionId, Long commentId) {
        return Api.getDefault(1).likeComment(sessionId, commentId)
                .map(new RxFunc<Response<BaseRespose>, BaseRespose>() {
                    @Override
                    public BaseRespose action(Response<BaseRespose> rsp) {
                        return RxBaseRespose.checkNull(RspJson2Bean.getJson(rsp));
                    }
                }).compose(RxSchedulers.<BaseRespose>io_main());
    }

    /**
     * ======================================================
     * 生命周期管理
     * ======================================================
     */

    public void onDestory() {
        // Drops the listener, so requests still in flight find it null when they complete and
        // deliver nothing. The requests themselves are cancelled by the ON_DESTROY binding, not
        // here.
        mCallback = null;
    }

}
