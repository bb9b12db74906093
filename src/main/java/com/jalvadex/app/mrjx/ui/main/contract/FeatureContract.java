/*
 * Defines the contract for a screen fed by banners, goods categories, featured goods, hot-sale
 * goods and stores. Each Model method returns an Observable, and the view has one callback for
 * each kind of data. goodAllData takes a banner response, categories and two goods responses in
 * one call. Categories arrive as a plain list, while the other data stay in BaseRespose wrappers.
 */
package com.jalvadex.app.mrjx.ui.main.contract;

import com.jalvadex.app.mrjx.net.rsp.RspBanner;
import com.jalvadex.app.mrjx.net.rsp.RspClassification;
import com.jalvadex.app.mrjx.net.rsp.RspGoods;
import com.jalvadex.app.mrjx.net.rsp.RspStore;
import com.jalvadex.base.BaseModel;
import com.jalvadex.base.BasePresenter;
import com.jalvadex.base.BaseView;
import com.jalvadex.basebean.BaseRespose;

import java.util.List;

import rx.Observable;

public interface FeatureContract {

  interface View extends BaseView {
    void goodCategorys(List<RspClassification> rspClassifications);

    void goodFeatureList(BaseRespose<List<RspGoods>> listApiResponse2);

    void goodHotSaleList(BaseRespose<List<RspGoods>> listApiResponse2);

    void bannerList(BaseRespose<List<RspBanner>> data);

    void goodStore(BaseRespose<List<RspStore>> data);

    void goodAllData(BaseRespose<List<RspBanner>> bannerApiResponse,List<RspClassification> classifications,BaseRespose<List<RspGoods>> goodsApiResponse, BaseRespose<List<RspGoods>> listApiResponse2);
  }

  interface Model extends BaseModel {
    Observable<List<RspClassification>> goodCategorys(Boolean showFeature);

    Observable<BaseRespose<List<RspGoods>>> goodFeatureList(Integer page, Boolean isRefresh, String title);

    Observable<BaseRespose<List<RspGoods>>> goodHotSaleList(Integer page, Boolean isRefresh, String sort);

    Observable<BaseRespose<List<RspBanner>>> bannerList(int type);

    Observable<BaseRespose<List<RspStore>>> goodStore(Integer type);
  }

  abstract class Presenter extends BasePresenter<View, Model> {

    public abstract void goodCategorys(Boolean showFeature);

    public abstract void goodFeatureList(Integer page, Boolean isRefresh, String title);

    public abstract void goodHotSaleList(Integer page, Boolean isRefresh, String sort);

    public abstract void bannerList(int type);

    /**
     * goodAllData has no Model method of its own. It takes the showBanner and showFeature flags
     * along with paging and sort, but no title, while the matching View callback expects four
     * results at once.
     */
    public abstract void goodAllData(Boolean showBanner, Integer page, Boolean isRefresh, Boolean showFeature,String sort);

  }
}
