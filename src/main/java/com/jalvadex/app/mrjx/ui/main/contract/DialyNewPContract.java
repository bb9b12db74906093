/*
 * Defines the contract for paged goods lists. The model serves a normal list by type and a special
 * list by screen, each with a page number and an isRefresh flag. The view gets one list at a time,
 * or both together through getAllList.
 */
package com.jalvadex.app.mrjx.ui.main.contract;

import com.jalvadex.app.mrjx.net.rsp.RspGoods;
import com.jalvadex.base.BaseModel;
import com.jalvadex.base.BasePresenter;
import com.jalvadex.base.BaseView;
import com.jalvadex.basebean.BaseRespose;

import java.util.List;

import rx.Observable;

public interface DialyNewPContract {

  interface View extends BaseView {
    void getAllList(BaseRespose<List<RspGoods>> goodsApiResponse, BaseRespose<List<RspGoods>> listApiResponse2);

    void goodList(BaseRespose<List<RspGoods>> listApiResponse2);

    void goodSpecialList(BaseRespose<List<RspGoods>> listApiResponse2);
  }

  interface Model extends BaseModel {
    Observable<BaseRespose<List<RspGoods>>> goodList(String type, Integer page, Boolean isRefresh);

    Observable<BaseRespose<List<RspGoods>>> goodSpecialList(String screen, Integer page, Boolean isRefresh);

  }

  abstract class Presenter extends BasePresenter<View, Model> {

    public abstract void goodList(String type, Integer page, Boolean isRefresh);

    /**
     * getAllList has no Model method of its own, and its View callback takes two wrapped goods
     * lists in one call.
     */
    public abstract void getAllList(String type, Integer page, Boolean isRefresh);

  }
}
