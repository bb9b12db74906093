/*
 * Defines the contract for device registration and message lookup. The presenter registers a
 * registration id for a user, fetches unread card messages for a user, and lists messages by type
 * and job id. Each reply reaches the view wrapped in BaseRespose.
 */
package com.jalvadex.app.mrjx.ui.main.contract;

import com.jalvadex.app.mrjx.net.rsp.RspJCard;
import com.jalvadex.app.mrjx.net.rsp.RspMessage;
import com.jalvadex.base.BaseModel;
import com.jalvadex.base.BasePresenter;
import com.jalvadex.base.BaseView;
import com.jalvadex.basebean.BaseRespose;

import java.util.List;

import rx.Observable;

public interface MainContentContract {

  interface View extends BaseView {
    void regDevice(BaseRespose<String> response);

    void unReadECardMsg(BaseRespose<List<RspJCard>> rspJCards);

    void listMsg(BaseRespose<List<RspMessage>> listApiResponse2);


  }

  interface Model extends BaseModel {
    Observable<BaseRespose<String>> regDevice(Integer type, String registrationId, String userId);

    Observable<BaseRespose<List<RspJCard>>> unReadECardMsg(String userId);

    Observable<BaseRespose<List<RspMessage>>> listMsg(Integer type, String jobid);

  }

  abstract class Presenter extends BasePresenter<View, Model> {

    /**
     * The first argument is named saasId here but type in the Model; both sit in the same Integer
     * position.
     */
    public abstract void regDevice(Integer saasId, String RegistrationId, String userId);

    public abstract void unReadECardMsg(String userId);

    public abstract void listMsg(Integer type, String jobid);

  }
}
