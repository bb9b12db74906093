/*
 * Defines the contract for WeChat goods lists. The model serves a paged list filtered by screen, a
 * special list filtered by title and mailCost, and banners by type. The view gets each of these
 * separately, or banners and goods together through getAllList.
 */
package com.jalvadex.app.mrjx.ui.main.contract;

import com.jalvadex.app.mrjx.net.rsp.RspBanner;
import com.jalvadex.app.mrjx.net.rsp.RspGoods;
import com.jalvadex.base.BaseModel;
import com.jalvadex.base.BasePresenter;
import com.jalvadex.base.BaseView;
import com.jalvadex.basebean.BaseRespose;

import java.util.List;

import rx.Observable;

public interface WechatContract {

  interface View extends BaseView {

    void goodWechatList(BaseRespose<List<RspGoods>> listApiResponse2);

    void goodWechatSpecial(BaseRespose<List<RspGoods>> listApiResponse2);

    void goodBanner(BaseRespose<List<RspBanner>> data);

    void getAllList(BaseRespose<List<RspBanner>> bannerListApiResponse, BaseRespose<List<RspGoods>> listApiResponse2);


  }

  interface Model extends BaseModel {

    Observable<BaseRespose<List<RspGoods>>> goodWechatList(Integer page, String screen, Boolean isRefresh);

    Observable<BaseRespose<List<RspGoods>>> goodWechatSpecial(Integer page, Boolean isRefresh, String title, Boolean mailCost);

    Observable<BaseRespose<List<RspBanner>>> bannerList(int type);


  }

  abstract class Presenter extends BasePresenter<View, Model> {

    public abstract void goodWechatList(Integer page, String screen, Boolean isRefresh);

    /**
     * getAllList takes the special-list arguments but no banner type or screen. Its View callback
     * expects a banner response and one goods response together.
     */
    public abstract void getAllList(Integer page, Boolean isRefresh, String title, Boolean mailCost);

  }
}
