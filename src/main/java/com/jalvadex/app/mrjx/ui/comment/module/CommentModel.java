/*
 * Loads a page of product reviews for a SKU and reshapes them for display. jtSkuComments calls the
 * Api service and parses the body into JDCommentInfo with Gson and RxBaseRespose.checkNull. It
 * then rewrites each review's image addresses through full and gathers the review's videos and
 * images into a single medias list, before RxSchedulers.io_main is applied.
 */
package com.jalvadex.app.mrjx.ui.comment.module;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalvadex.app.mrjx.api.Api;
import com.jalvadex.app.mrjx.bean.vo.GoodMedia;
import com.jalvadex.app.mrjx.bean.vo.JDComment;
import com.jalvadex.app.mrjx.bean.vo.JDCommentImg;
import com.jalvadex.app.mrjx.bean.vo.JDCommentInfo;
import com.jalvadex.app.mrjx.bean.vo.JDCommentVideo;
import com.jalvadex.app.mrjx.bean.vo.LinkResult;
import com.jalvadex.app.mrjx.ui.comment.contact.CommentContract;
import com.jalvadex.app.mrjx.util.net.RspJson2Bean;
import com.jalvadex.app.mrjx.util.net.RxBaseRespose;
import com.jalvadex.baserx.RxFunc;
import com.jalvadex.baserx.RxSchedulers;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class CommentModel implements CommentContract.Model {
    public CommentModel() {
    }

    @Override
    public Observable<JDCommentInfo> jtSkuComments(String skuId, int page, int pageSize) {
        // The four trailing numbers are fixed values sent with every call; only skuId, page and
        // pageSize vary.
        return Api.getDefault(7).jtSkuComments(skuId, page, pageSize, 0, 5, 0, 1)
                .map(new RxFunc<ResponseBody, JDCommentInfo>() {
                    @Override
                    public JDCommentInfo action(ResponseBody rsp) {
                        JDCommentInfo resp = null;
                        String json = RspJson2Bean.getJson(rsp);
                        if (!TextUtils.isEmpty(json)) {
                            resp = new Gson().fromJson(json, new TypeToken<JDCommentInfo>() {
                            }.getType());
                        }
                        // Uses the checkNull overload that also takes JDCommentInfo.class, because
                        // this response is not a BaseRespose.
                        return RxBaseRespose.<JDCommentInfo>checkNull(resp, JDCommentInfo.class);
                    }
                })
                .map(new Function<JDCommentInfo, JDCommentInfo>() {
                    @Override
                    public JDCommentInfo apply(JDCommentInfo entity) throws Throwable {
                        // A null entity, null comments or an empty list pass through untouched.
                        if (entity != null && entity.comments != null && entity.comments.size() > 0) {
                            for (JDComment c : entity.comments) {
                                c.userImage = full(c.userImage);
                                c.userImageUrl = full(c.userImageUrl);
                                // Each review gets a new list, videos first and then images. Any
                                // earlier medias value is replaced, even when both sources are
                                // empty.
                                List<GoodMedia> medias = new ArrayList<>();
                                if (c.videos != null && c.videos.size() > 0) {
                                    for (JDCommentVideo v : c.videos) {
                                        // Null entries are skipped instead of being added as empty
                                        // media.
                                        if (v == null) continue;
                                        GoodMedia media = new GoodMedia();
                                        // Type 1 marks a video, and its remark field is used as
                                        // the thumbnail address. Images below use type 0 and get
                                        // no thumbnail.
                                        media.type = 1;
                                        media.path = full(v.mainUrl);
                                        media.videoThumbnailURL = full(v.remark);
                                        medias.add(media);
                                    }
                                }

                                if (c.images != null && c.images.size() > 0) {
                                    for (JDCommentImg v : c.images) {
                                        if (v == null) continue;
                                        GoodMedia media = new GoodMedia();
                                        media.type = 0;
                                        media.path = full(v.imgUrl);
                                        medias.add(media);
                                    }
                                }
                                c.medias = medias;
                            }
                        }
                        return entity;
                    }
                }).compose(RxSchedulers.<JDCommentInfo>io_main());
    }

    private String full(String s) {
        if (TextUtils.isEmpty(s)) {
            return s;
        }
        s = s.replaceAll("/n[0-9]/", "/shaidan/").replaceAll("s[0-9]{1,3}x[0-9]{1,3}_jfs", "s616x405_jfs");
        if (s.startsWith("http://") || s.startsWith("https://")) {
        } else if (s.startsWith("//")) {
            s = "https:" + s;
        } else {
            s = "https://" + s;
        }
        return s;
    }

    @Override
    public Observable<Response<LinkResult>> getLink(String openid, Long goodsId, Long skuId, Long shopId, Long articleId, String extra) {
        return null;
    }

    @Override
    public Observable<Response<LinkResult>> getLinkBySKU(String openid, String goodsId, String extra, Long articleId, Long id) {
        return null;
    }

    @Override
    public Observable<Response<LinkResult>> receiveGiftCoupon(String openid, Integer couponType, Long id, Long couponId, Long selfId, Long securityId) {
        return null;
    }

}
