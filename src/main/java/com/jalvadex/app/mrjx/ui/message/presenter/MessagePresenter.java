/*
 * Bridges the message contract: it subscribes to the model's page request and forwards the outcome
 * to the view. The subscription is added to mRxManage so the base presenter can manage its
 * lifetime.
 */
package com.jalvadex.app.mrjx.ui.message.presenter;

import com.jalvadex.app.mrjx.net.rsp.RspMessage;
import com.jalvadex.app.mrjx.ui.message.contract.MessageContract;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxSubscriber;

import java.util.List;

public class MessagePresenter extends MessageContract.Presenter{



  /** 1. 消息列表 */
  @Override
  public void listMsg(Integer pageNo, String sessionId) {
    mRxManage.add(mModel.listMsg(pageNo,sessionId).subscribe(new RxSubscriber<BaseRespose<List<RspMessage>>>(mContext, false) {
      @Override protected void onSuccess(BaseRespose<List<RspMessage>> respose) {
        mView.listMsg(respose);
        // Loading stops only on success; the error path shows a tip instead.
        mView.stopLoading();
      }
      @Override protected void onError(String msg) {
        mView.showErrorTip(msg);
      }
    }));
  }



}
