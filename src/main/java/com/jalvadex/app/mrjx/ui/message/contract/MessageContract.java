/*
 * Defines the message-list contract among view, model and presenter. The model returns a page of
 * messages as an RxJava Observable for a page number and session id, the presenter requests it,
 * and the view receives the wrapped response through its own listMsg callback.
 */
package com.jalvadex.app.mrjx.ui.message.contract;

import com.jalvadex.app.mrjx.net.rsp.RspMessage;
import com.jalvadex.base.BaseModel;
import com.jalvadex.base.BasePresenter;
import com.jalvadex.base.BaseView;
import com.jalvadex.basebean.BaseRespose;

import java.util.List;

import rx.Observable;

public interface MessageContract {

  // // ╔═══╗╔═══╗╔═══╗╔═══╗ View（回调监听）
  interface View extends BaseView {
    /** 1. 消息列表 */
    void listMsg(BaseRespose<List<RspMessage>> respose);

  }

  // // ╔═══╗╔═══╗╔═══╗╔═══╗ Model（网络请求）
  interface Model extends BaseModel {
    /** 1. 获取消息列表 */
    Observable<BaseRespose<List<RspMessage>>> listMsg(Integer pageNo, String sessionId);
  }

  // // ╔═══╗╔═══╗╔═══╗╔═══╗ Presenter（中间人）
  abstract class Presenter extends BasePresenter<View, Model> {
    /** 1. 获取消息列表 */
    public abstract void listMsg(Integer pageNo, String sessionId);

  }
}
