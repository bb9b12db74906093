/*
 * Defines the contract for loading banners and store lists. Presenter methods take a type, the
 * model returns Observables of BaseRespose-wrapped lists, and the view gets each wrapped list
 * through the callback of the same name.
 */
package com.jalvadex.app.mrjx.ui.main.contract;

import com.jalvadex.app.mrjx.net.rsp.RspBanner;
import com.jalvadex.app.mrjx.net.rsp.RspStore;
import com.jalvadex.base.BaseModel;
import com.jalvadex.base.BasePresenter;
import com.jalvadex.base.BaseView;
import com.jalvadex.basebean.BaseRespose;

import java.util.List;

import rx.Observable;

public interface BannerContract {

  interface View extends BaseView {

    void bannerList(BaseRespose<List<RspBanner>> data);

    void goodStore(BaseRespose<List<RspStore>> data);
  }

  interface Model extends BaseModel {

    Observable<BaseRespose<List<RspBanner>>> bannerList(int type);

    /**
     * Unlike bannerList's int, this boxed Integer can be passed as null.
     */
    Observable<BaseRespose<List<RspStore>>> goodStore(Integer type);
  }

  abstract class Presenter extends BasePresenter<View, Model> {

    public abstract void bannerList(int type);

    public abstract void goodStore(Integer type);


  }
}
