/*
 * Declares the roles for sharing a SKU. The Model exposes link, free link, short URL and unlimited
 * QR code requests as Observables. The Presenter methods also take a userId that no Model method
 * takes, and the View gets each result together with a path string.
 */
package com.jalvadex.app.mrjx.ui.share.contract;

import com.jalvadex.app.mrjx.bean.vo.LinkResult;
import com.jalvadex.app.mrjx.bean.vo.Shorten;
import com.jalvadex.app.mrjx.bean.vo.UnlimitQrcode;
import com.jalvadex.base.BaseModel;
import com.jalvadex.base.BasePresenter;
import com.jalvadex.base.BaseView;
import com.jalvadex.basebean.BaseRespose;

import io.reactivex.rxjava3.core.Observable;

public interface SkuShareContact {

  interface Model extends BaseModel{
    /**
     * SkuShareModel forwards the last argument to the API as sourceCode.
     */
    Observable<LinkResult> getLink(String token, Long skuId, Long couponId, Long pUserId,String sourceCode);
    /**
     * Takes a freeId in place of the pUserId and sourceCode that getLink takes.
     */
    Observable<LinkResult> getFreeLink(String token, Long skuId, Long couponId, Long freeId);
    /**
     * The body is a plain string; SkuShareModel parses the reply itself from the raw response
     * body.
     */
    Observable<BaseRespose<Shorten>> shorten(String sessionId, String body);
    /**
     * autoColor and isHyaline are single bytes passed through unchanged.
     */
    Observable<UnlimitQrcode> getUnlimitQrcode(String sessionId, String scene, String page, int width, byte autoColor, String lineColor, byte isHyaline);
  }

  /**
   * Every callback takes a path string first, then the matching result type from the Model.
   */
  interface View extends BaseView{
    void link(String path, LinkResult info);
    void shorten(String path, BaseRespose<Shorten> shorten);
    void getUnlimitQrcode(String path, final UnlimitQrcode shorten);
  }

  abstract class Presenter extends BasePresenter<View, Model> {
    public abstract void getLink(String sessionId, String userId, Long skuId, Long couponId, Long pUserId, String sourceCode);
    public abstract void getFreeLink(String sessionId, String userId, Long skuId, Long couponId, Long freeId);
    public abstract void shorten(String sessionId, final String userId, String body);
    /**
     * color sits where the Model's lineColor parameter does.
     */
    public abstract void getUnlimitQrcode(String sessionId, String userId, String scene, String page, int width, byte autoColor, String color, byte isHyaline);
  }

}
