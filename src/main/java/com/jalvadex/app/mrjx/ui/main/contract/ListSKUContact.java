/*
 * Declares the contract for paged goods lists drawn from a menu, a category or a tag. The Model
 * has one listing method per source, each taking a token, the source object, a page and a boxed
 * size, plus listMenuZhm for Zhm items. The Presenter exposes a single listData that takes an
 * HTab, so choosing the source is left to its implementation. The View receives either goods or
 * Zhm items together with a page number.
 */
package com.jalvadex.app.mrjx.ui.main.contract;

import com.jalvadex.app.mrjx.bean.svo.Goods;
import com.jalvadex.app.mrjx.bean.svo.HTab;
import com.jalvadex.app.mrjx.bean.svo.ListCategorys;
import com.jalvadex.app.mrjx.bean.svo.ListMenu;
import com.jalvadex.app.mrjx.bean.svo.ListTag;
import com.jalvadex.app.mrjx.bean.svo.Zhm;
import com.jalvadex.base.BaseModel;
import com.jalvadex.base.BasePresenter;
import com.jalvadex.base.BaseView;
import com.jalvadex.basebean.BaseRespose;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public interface ListSKUContact {
    interface View extends BaseView {
        /**
         * The page number comes separately because the response type carries no page of its own.
         */
        void listSKU(BaseRespose<List<Goods>> response, int pageNo);

        void listZhm(BaseRespose<List<Zhm>> response, int pageNo);

    }



    public interface Model extends BaseModel {
        Observable<BaseRespose<List<Goods>>> listMenu(String token, ListMenu menu, int page, Integer size);

        Observable<BaseRespose<List<Goods>>> listCategory(String token, ListCategorys category, int page, Integer size);

        Observable<BaseRespose<List<Goods>>> listTag(String token, ListTag tag, int page, Integer size);

        /**
         * Same request as listMenu, but the items are parsed as Zhm.
         */
        Observable<BaseRespose<List<Zhm>>> listMenuZhm(String token, ListMenu menu, int page, Integer pageSize);
    }

    public abstract class Presenter extends BasePresenter<View, Model> {
        /**
         * size is boxed like the Model's size and pageSize, so null can be forwarded unchanged.
         */
        public abstract void listData(String sessionId, HTab tab, int page, Integer size);



    }

}
