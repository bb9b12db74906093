/*
 * Decides which tab labels to show and hands the list to the view's listTab. The no-argument form
 * asks for a single article; it puts "最会买" before "购物经验" only when an article exists. The
 * five-argument form zips the article and comment requests and adds "购物经验" after "最会买" only when
 * comments are present. Each path falls back to a fixed list when the model is absent or a request
 * fails, so listTab is still called whenever a view is attached.
 */
package com.jalvadex.app.mrjx.ui.mime.presenter;

import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import com.jalvadex.app.mrjx.app.UserConstant;
import com.jalvadex.app.mrjx.bean.svo.Shaidan;
import com.jalvadex.app.mrjx.bean.svo.Zhm;
import com.jalvadex.app.mrjx.ui.mime.contact.MimePubContract;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxSubscriber;
import com.jalvadex.baserx.RxThrowable;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.BiFunction;

import java.util.ArrayList;
import java.util.List;

public class MimePubPresenter extends MimePubContract.Presenter{

    @Override
    public void listTab() {
        // With no model no request can be made, so only the "购物经验" tab is offered.
        if(mModel==null){
            List<String> list=new ArrayList<>();
            list.add("购物经验");
            if(getView()!=null){
                getView().listTab(list);
            }
            return;
        }
        // Page 1 with size 1 is enough because the call only checks whether any article exists. A
        // null type is passed.
        mModel.listArticle(UserConstant.getSessionIdNull(), UserConstant.getUserId(),null,1,1).to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose<List<Zhm>>>() {
                    @Override
                    protected void _onNext(BaseRespose<List<Zhm>> baseRespose) {
                        // A null response, null data or an empty list all count as no articles.
                        // The code field is not checked here, unlike in the zipped version below.
                        boolean has= baseRespose!=null && baseRespose.data!=null && baseRespose.data.size()>0;
                        List<String> list=new ArrayList<>();
                        if(has){
                            list.add("最会买");
                        }
                        list.add("购物经验");
                        if(getView()!=null){
                            getView().listTab(list);
                        }
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String error) {
                        // A failed request gives the same single-tab result as the no-article
                        // case.
                        if(getView()!=null){
                            List<String> list=new ArrayList<>();
                            list.add("购物经验");
                            getView().listTab(list);
                        }
                    }
                });

    }

    @Override
    public void listTab(String sessionId, Long userId, Integer type, int pageNo, int pageSize) {
        // zip waits until both requests emit and pairs their responses. The view is updated inside
        // the combiner, so the empty string it returns is ignored by the empty _onNext. Only the
        // comment response affects the tabs: it must have code "0" and a non-empty list. The
        // article response is received but not read.
        Observable.zip(mModel.listArticle(sessionId,userId,type,pageNo,pageSize), mModel.listMyComment(sessionId, pageNo,pageSize), new BiFunction<BaseRespose<List<Zhm>>, BaseRespose<List<Shaidan>>, Object>() {

            @Override
            public Object apply(BaseRespose<List<Zhm>> articleResponse, BaseRespose<List<Shaidan>> shaidanResponse) throws Throwable {
                List<String> tabs=new ArrayList<>();
                tabs.add("最会买");
                if(shaidanResponse!=null && TextUtils.equals(shaidanResponse.code,"0") && shaidanResponse.data!=null && shaidanResponse.data.size()>0){
                    tabs.add("购物经验");
                }
                if(getView()!=null){
                    getView().listTab(tabs);
                }
                return "";
            }
        }).to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<Object>() {
                    @Override
                    protected void _onNext(Object o) {

                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String error) {
                        // zip fails as soon as either request fails, and then both tabs are shown.
                        List<String> tabs=new ArrayList<>();
                        tabs.add("最会买");
                        tabs.add("购物经验");
                        if(getView()!=null){
                            getView().listTab(tabs);
                        }
                    }
                });
    }
}
