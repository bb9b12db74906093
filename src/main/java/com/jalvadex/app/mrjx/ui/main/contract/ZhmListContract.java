/*
 * Declares the contract for a Zhm article list with delete and count actions. The Model pages
 * articles by user, type and tag, emits one JXGoods from listBanner, deletes by id and reads a
 * MimeZhmCount, and the View has one callback for each of these four. The abstract Presenter
 * covers listing, deletion and article state but has no banner method.
 */
package com.jalvadex.app.mrjx.ui.main.contract;

import com.jalvadex.app.mrjx.bean.svo.JXGoods;
import com.jalvadex.app.mrjx.bean.svo.MimeZhmCount;
import com.jalvadex.app.mrjx.bean.svo.Zhm;
import com.jalvadex.base.BaseModel;
import com.jalvadex.base.BasePresenter;
import com.jalvadex.base.BaseView;
import com.jalvadex.basebean.BaseRespose;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public interface ZhmListContract {
    interface View extends BaseView {

        void listArticle(BaseRespose<List<Zhm>> bean);

        void listBanner(BaseRespose<JXGoods> bean);

        /**
         * Gets back the id and an int named type, while Presenter.delZhm passes an int named
         * position, and Model.delZhm takes only the token and id.
         */
        void delZhm(BaseRespose response, Long id, int type);

        void articleState(BaseRespose<MimeZhmCount> bean);

    }

    public interface Model extends BaseModel {

        /**
         * userId is a Long and pageNo an int, both positional. pageSize is boxed here but a
         * primitive int in the Presenter, so it is never null when it comes from there.
         */
        Observable<BaseRespose<List<Zhm>>> listArticle(String token, Long userId, Integer type,
                                                       Integer tagId, String tagName, int pageNo, Integer pageSize);

        /**
         * pos and platform are boxed here, unlike the primitive ints of the listBanner methods in
         * JTRecomContract and JXContract.
         */
        Observable<BaseRespose<JXGoods>> listBanner(Integer pos, Integer platform);

        Observable<BaseRespose> delZhm(String token, Long id);

        Observable<BaseRespose<MimeZhmCount>> articleState(String token);
    }

    public abstract class Presenter extends BasePresenter<ZhmListContract.View, ZhmListContract.Model> {

        /**
         * orderType sits in the position of Model.listArticle's type parameter.
         */
        public abstract void listArticle(String token, Long userId, Integer orderType, Integer tagId, String tagName,
                int pageNo, int pageSize);

        public abstract void delZhm(String token, Long id, int position);


        public abstract void articleState(String token);


    }


}
