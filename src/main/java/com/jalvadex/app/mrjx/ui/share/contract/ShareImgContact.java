/*
 * Declares the model, view and presenter roles for a share-image screen. The Model turns goods
 * detail, topic invite code and present-user requests into RxJava Observables. The View takes
 * results in pairs, each pairing one of the other results with an invite-code response.
 */
package com.jalvadex.app.mrjx.ui.share.contract;

import com.jalvadex.app.mrjx.bean.comm.User;
import com.jalvadex.app.mrjx.bean.svo.Goods;
import com.jalvadex.app.mrjx.bean.vo.BaseRespGoods;
import com.jalvadex.app.mrjx.bean.vo.TopicInviteCode;
import com.jalvadex.base.BaseModel;
import com.jalvadex.base.BasePresenter;
import com.jalvadex.base.BaseView;
import com.jalvadex.basebean.BaseRespose;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public interface ShareImgContact {

  interface Model extends BaseModel{
    Observable<BaseRespGoods<Goods>> goodDetail(String sessionId, Long skuId, Long id);
    Observable<BaseRespose<TopicInviteCode>> topicInviteCode(String token, long id);
    Observable<BaseRespose<List<User> >> presentUser(String sessionId, long id, int pageNum, int pageSize);
  }

  interface View extends BaseView{
    /**
     * Both responses arrive in one call, so the goods detail and the invite code reach the view
     * together.
     */
    void goodDetail(BaseRespGoods<Goods> dataResp, BaseRespose<TopicInviteCode> inviteCodeResp);
    void topicDetail(BaseRespose<List<User>> presentResp, BaseRespose<TopicInviteCode> inviteCodeResp);
  }

  abstract class Presenter extends BasePresenter<View, Model> {
    public abstract void goodDetail(String sessionId, Long skuId, Long id);
    public abstract void topicInviteCode(String sessionId, long id);
    public abstract void presentUser(String sessionId, long id, int pageNum, int pageSize);
    /**
     * Unlike goodDetail it takes no skuId, only the id and paging values that presentUser also
     * takes.
     */
    public abstract void loadShare(String sessionId, final long id, final int pageNum, final int pageSize);

  }

}
