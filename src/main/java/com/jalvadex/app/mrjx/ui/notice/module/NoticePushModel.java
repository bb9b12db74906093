/*
 * Loads paged push notices, builds a week of selectable dates locally and fetches article details,
 * each as an Observable finished with RxSchedulers.io_main. Push notices get a display image
 * picked for their sku before RxGood.noticePush processes the page. Article details are parsed
 * with Gson and then passed through RxGood.zhm. The date list needs no network: it is computed
 * from the device clock and emitted once.
 */
package com.jalvadex.app.mrjx.ui.notice.module;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalvadex.app.mrjx.api.Api;
import com.jalvadex.app.mrjx.bean.svo.NoticeDate;
import com.jalvadex.app.mrjx.bean.svo.NoticePush;
import com.jalvadex.app.mrjx.bean.svo.Zhm;
import com.jalvadex.app.mrjx.ui.notice.contract.NoticePushContact;
import com.jalvadex.app.mrjx.util.DateUtils;
import com.jalvadex.app.mrjx.util.good.RxGood;
import com.jalvadex.app.mrjx.util.net.RspJson2Bean;
import com.jalvadex.app.mrjx.util.net.RxBaseRespose;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxFunc;
import com.jalvadex.baserx.RxSchedulers;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class NoticePushModel implements NoticePushContact.Model{

    @Override
    public Observable<BaseRespose<List<NoticePush>>> listNotice(String sessionId, int pageNo,Integer pageSize) {
        return Api.getDefault(1).listNoticePush(sessionId, pageNo,pageSize)
                .map(new RxFunc<Response<BaseRespose<List<NoticePush>>>, BaseRespose<List<NoticePush>>>() {
                    @Override
                    public BaseRespose<List<NoticePush>> action(Response<BaseRespose<List<NoticePush>>> listResponse) {
                        BaseRespose<List<NoticePush>> json = RspJson2Bean.getJson(listResponse);
                        if (json.data != null && json.data.size()>0) {
                            for(int n=0;n< json.data.size();n++){
                                NoticePush noticePush = json.data.get(n);
                                if(noticePush!=null && noticePush.sku!=null){
                                    // imgUrl is copied into image when present. Otherwise the
                                    // first URL from images is used, but only when shareImg() is
                                    // also empty. When shareImg() returns text, image is left
                                    // unchanged here.
                                    if(!TextUtils.isEmpty(noticePush.sku.imgUrl)){
                                        noticePush.sku.image=noticePush.sku.imgUrl;
                                    }else{
                                        String img=noticePush.sku.shareImg();
                                        if(TextUtils.isEmpty(img)){
                                            if (noticePush.sku.images != null){
                                                // images is a JSON array of urls; use the first one
                                                Gson gson = new Gson();
                                                // A null parse result or an empty array leaves image
                                                // unchanged.
                                                List<String> imgs = gson.fromJson(noticePush.sku.images, new TypeToken<List<String>>() {}.getType());
                                                if(imgs!=null && imgs.size()>0){
                                                    noticePush.sku.image = imgs.get(0);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // After checkNull the page passes to RxGood.noticePush, so that step sees
                        // the images chosen above.
                        return RxBaseRespose.checkNull(json);
                    }
                }).map(RxGood.noticePush()).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<List<NoticeDate>> listDate() {
        return Observable.create(new ObservableOnSubscribe<List<NoticeDate>>() {

            @Override
            public void subscribe(ObservableEmitter<List<NoticeDate>> s) throws Throwable {
                // seven days starting from yesterday, with today selected
                List<NoticeDate> dates=new ArrayList<>();
                Date date=new Date();
                for(int n=0;n<7;n++){
                    // The offset is (n-1) days in milliseconds: n=0 gives -86,400,000, n=1 gives 0
                    // (today) and n=6 gives 432,000,000, five days ahead. The largest value fits
                    // in an int, so this int arithmetic does not overflow.
                    NoticeDate nd= DateUtils.createDate(new Date(date.getTime() + (n-1) * 24 * 60 * 60 * 1000));
                    // A null from DateUtils.createDate is dropped, so the list can hold fewer than
                    // seven dates and the selected entry may not sit at index 1.
                    if(nd!=null){
                        if(n==1){
                            nd.setSelect(true);
                        }
                        dates.add(nd);
                    }
                }
                // The list is emitted once, and only while the subscriber has not disposed.
                if (s != null && !s.isDisposed()) {
                    s.onNext(dates);
                }
            }
        }).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseRespose<Zhm>> articleDetail(String sessionId, Long id) {
        return Api.getDefault(1).articleDetail(sessionId,id)
                .map(new RxFunc<ResponseBody, BaseRespose<Zhm>>() {
                    @Override
                    public BaseRespose<Zhm> action(ResponseBody responseBody) {
                        // Stays null when the body text is empty; the TypeToken keeps Zhm as the
                        // generic type of data for Gson.
                        BaseRespose<Zhm> listBaseRespose = null;
                        String json = RspJson2Bean.getJson(responseBody);
                        if (!TextUtils.isEmpty(json)) {
                            Gson gson = new Gson();
                            listBaseRespose = gson.fromJson(json, new TypeToken<BaseRespose<Zhm>>() {
                            }.getType());
                        }
                        // RxGood.zhm is applied to this result after checkNull.
                        return RxBaseRespose.checkNull(listBaseRespose);
                    }
                }).map(RxGood.zhm()).compose(RxSchedulers.io_main());
    }

}
