/*
 * Loads goods lists for a list screen from one of two inputs: a SourceCodeEnum value or a push
 * message. The two listNetData overloads only choose which private request to start and with which
 * filters. Every request is bound to ON_DESTROY through AutoDispose and ends in
 * getView().listGoods. Failures differ by request: goodsSpecial, everyoneisBuying, maintainCatSkus
 * and goodsList pass null, while guessLike and the three category searches pass a response with
 * code "-9999" and the message. Input that matches no branch starts no request, and the view then
 * gets no callback.
 */
package com.jalvadex.app.mrjx.ui.list.presenter;

import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import com.jalvadex.app.mrjx.bean.enums.NotifyPage;
import com.jalvadex.app.mrjx.bean.enums.NotifyType;
import com.jalvadex.app.mrjx.bean.enums.SourceCodeEnum;
import com.jalvadex.app.mrjx.bean.svo.Goods;
import com.jalvadex.app.mrjx.bean.vo.JDJPushMSG;
import com.jalvadex.app.mrjx.ui.list.contract.HotSellContact;
import com.jalvadex.app.mrjx.ui.login.manager.DeviceManager;
import com.jalvadex.app.mrjx.util.msa.MSAHelper;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxSubscriber;
import com.jalvadex.baserx.RxThrowable;
import com.jalvadex.commonglobal.GlobalThreadQueue;

import java.util.List;

public class HotSellPresenter extends HotSellContact.Presenter {

    /**
     * The only caller fills either categoryId or type from SourceCodeEnum.params(); all other
     * filters stay null.
     */
    private void goodsSpecial(String sessionId, Integer categoryId, String keyword, Integer commissionRate, Integer orderBy, Integer type, int pageNo, int pageSize) {
        mModel.goodsSpecial(sessionId, categoryId, keyword, commissionRate, orderBy,  type, pageNo, pageSize)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose<List<Goods>>>() {

                    @Override
                    protected void _onNext(BaseRespose<List<Goods>> res) {
                        if (getView() != null)
                            getView().listGoods(res);

                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String msg) {
                        // A failure reaches the view as null, and msg is not passed on.
                        if (getView() != null)
                            getView().listGoods(null);
                    }
                });
    }

    private void everyoneisBuying(String sessionId, int pageNo, int pageSize) {
        // Used for SourceCodeEnum.XSGJ. It takes no filter, only paging.
        mModel.everyoneisBuying(sessionId, pageNo, pageSize)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose<List<Goods>>>() {

                    @Override
                    protected void _onNext(BaseRespose<List<Goods>> res) {
                        if (getView() != null)
                            getView().listGoods(res);

                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String msg) {
                        if (getView() != null)
                            getView().listGoods(null);
                    }
                });
    }

    private void maintainCatSkus(String sessionId, Integer cid, int pageNo, int pageSize) {
        // Called for SourceCodeEnum.ZQHL with sce.params() as cid, and for shop push messages with
        // the parsed cid, which may then be null.
        mModel.maintainCatSkus(sessionId, cid, pageNo, pageSize)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose<List<Goods>>>() {

                    @Override
                    protected void _onNext(BaseRespose<List<Goods>> res) {
                        if (getView() != null)
                            getView().listGoods(res);

                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String msg) {
                        if (getView() != null)
                            getView().listGoods(null);
                    }
                });
    }

    /**
     * hasCoupon is null from the only caller. userType and deviceId come from the device id lookup
     * in MSA.
     */
    private void guessLike(String sessionId, int pageNo, int pageSize, Integer hasCoupon, int userType, String deviceId) {
        mModel.guessLike(sessionId, pageNo, pageSize, hasCoupon, userType, deviceId)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose<List<Goods>>>() {

                    @Override
                    protected void _onNext(BaseRespose<List<Goods>> res) {
                        if (getView() != null)
                            getView().listGoods(res);

                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String msg) {
                        if (getView() != null) {
                            // Here a failure becomes a response with code "-9999" and the message,
                            // so the view receives the error text.
                            BaseRespose<List<Goods>> goods = new BaseRespose<>();
                            goods.code = "-9999";
                            goods.errmsg = msg;
                            getView().listGoods(goods);
                        }
                    }
                });
    }

    // Resolves the device id first, then loads the guess-you-like list on the main thread.
    private void MSA(String sessionId, int pageNo) {
        // The request starts only when DeviceManager calls back, so nothing loads if that callback
        // never comes. pType is passed on as userType, and the page size is fixed at 10 whatever
        // pageSize listNetData received.
        DeviceManager.deviceId(new MSAHelper.AppIdsUpdater() {
            @Override
            public void deviceId(boolean isSupported, int pType, String oaid, String deviceId) {
                GlobalThreadQueue.shareInstance().postToMain(new Runnable() {
                    @Override
                    public void run() {
                        // sessionId and pageNo are captured from MSA's parameters, which the
                        // anonymous classes can use only because they are effectively final.
                        guessLike(sessionId, pageNo, 10, null, pType, deviceId);
                    }
                });
            }
        });
    }

    @Override
    public void listNetData(String sessionId, SourceCodeEnum sce, int pageNo, int pageSize) {
        // A null source starts nothing and leaves the view without a callback.
        if (sce == null) {
            return;
        }
        // SECONDS, _99, ZZRM and JDCS send sce.params() as type, while MZ, GH, SM, JD and FS send
        // it as categoryId. Both groups use the same goodsSpecial request. For example, MZ with
        // pageNo 2 and pageSize 20 becomes goodsSpecial(sessionId, MZ.params(), null, null, null,
        // null, 2, 20).
        if (sce == SourceCodeEnum.SECONDS) {
            goodsSpecial(sessionId, null, null, null, null, sce.params(), pageNo, pageSize);
        } else if (sce == SourceCodeEnum._99){
            goodsSpecial(sessionId, null, null, null, null,sce.params(), pageNo, pageSize);
        } else if (sce == SourceCodeEnum.MZ) {
            goodsSpecial(sessionId, sce.params(), null, null, null, null, pageNo, pageSize);
        } else if (sce == SourceCodeEnum.GH) {
            goodsSpecial(sessionId, sce.params(), null, null, null, null, pageNo, pageSize);
        } else if (sce == SourceCodeEnum.SM) {
            goodsSpecial(sessionId, sce.params(), null, null, null, null, pageNo, pageSize);
        } else if (sce == SourceCodeEnum.JD) {
            goodsSpecial(sessionId, sce.params(), null, null, null, null, pageNo, pageSize);
        } else if (sce == SourceCodeEnum.FS) {
            goodsSpecial(sessionId, sce.params(), null, null, null, null, pageNo, pageSize);
        } else if (sce == SourceCodeEnum.ZZRM) {
            goodsSpecial(sessionId, null, null, null, null,  sce.params(), pageNo, pageSize);
        } else if (sce == SourceCodeEnum.JDCS) {
            goodsSpecial(sessionId, null, null, null, null,  sce.params(), pageNo, pageSize);
        } else if (sce == SourceCodeEnum.XSGJ) {
            // XSGJ does not use sce.params() and loads with paging only.
            everyoneisBuying(sessionId, pageNo, pageSize);
        } else if (sce == SourceCodeEnum.ZQHL) {
            maintainCatSkus(sessionId, sce.params(), pageNo, pageSize);
        } else if (sce == SourceCodeEnum.GUESS) {
            // GUESS drops pageSize and goes through the device id lookup before loading.
            MSA(sessionId, pageNo);
        }
    }

    /**
     * Only reached from push messages for the brand page, with brandId set and every other filter
     * null.
     */
    private void goodsList(String sessionId, Boolean isChoiceness, Boolean isSpecial, Boolean isRemai, Integer categoryId, Integer cid1, Integer cid2, Integer cid3, String keyword, Boolean onlyWx, Long brandId, Integer orderBy, Integer userCouponId, Integer platformCouponId, Integer tagId, String owner, int pageNo, Integer pageSize) {
        mModel.goodsList(sessionId, isChoiceness, isSpecial, isRemai, categoryId, cid1, cid2, cid3, keyword, onlyWx, brandId, orderBy, userCouponId, platformCouponId, tagId, owner, pageNo, pageSize)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose<List<Goods>>>() {

                    @Override
                    protected void _onNext(BaseRespose<List<Goods>> res) {
                        if (getView() != null)
                            getView().listGoods(res);

                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String msg) {
                        if (getView() != null)
                            getView().listGoods(null);
                    }
                });
    }


    /**
     * cid is the raw cids string from the push message, passed on unparsed. The second- and
     * third-level searches below do the same.
     */
    private void getCidOneSearch(String sessionId, String cid, int pageNo, int pageSize) {
        mModel.getCidOneSearch(sessionId, cid, pageNo, pageSize)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose<List<Goods>>>() {

                    @Override
                    protected void _onNext(BaseRespose<List<Goods>> res) {
                        if (getView() != null)
                            getView().listGoods(res);

                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String msg) {
                        if (getView() != null) {
                            BaseRespose<List<Goods>> data = new BaseRespose<>();
                            data.code = "-9999";
                            data.errmsg = msg;
                            getView().listGoods(data);
                        }
                    }
                });
    }

    private void getCidTwoSearch(String sessionId, String cid, int pageNo, int pageSize) {
        mModel.getCidTwoSearch(sessionId, cid, pageNo, pageSize)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose<List<Goods>>>() {

                    @Override
                    protected void _onNext(BaseRespose<List<Goods>> res) {
                        if (getView() != null)
                            getView().listGoods(res);

                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String msg) {
                        if (getView() != null)
                        {
                            BaseRespose<List<Goods>> data = new BaseRespose<>();
                            data.code = "-9999";
                            data.errmsg = msg;

                            getView().listGoods(data);
                        }
                    }
                });
    }

    private void getCidThreeSearch(String sessionId, String cid, int pageNo, int pageSize) {
        mModel.getCidThreeSearch(sessionId, cid, pageNo, pageSize).to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose<List<Goods>>>() {

                    @Override
                    protected void _onNext(BaseRespose<List<Goods>> res) {
                        if (getView() != null)
                            getView().listGoods(res);

                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String msg) {
                        if (getView() != null)
                        {
                            BaseRespose<List<Goods>> data = new BaseRespose<>();
                            data.code = "-9999";
                            data.errmsg = msg;
                            getView().listGoods(data);
                        }
                    }
                });
    }

    @Override
    public void listNetData(String sessionId, JDJPushMSG jdjPushMSG, int pageNo, int pageSize) {
        if (jdjPushMSG == null) {
            return;
        }

        if (jdjPushMSG.type == NotifyType.active.getValue()) {
            if (TextUtils.equals(jdjPushMSG.page, NotifyPage.brand.getValue())) {
                goodsList(sessionId, null, null, null, null, null, null, null, null, null, jdjPushMSG.brandId, null, null, null, null, null, pageNo, pageSize);
            } else if (TextUtils.equals(jdjPushMSG.page, NotifyPage.cats.getValue())) {
                // level is matched without regard to case, so "One" and "ONE" both pick the
                // first-level search. A null level, or one outside one, two and three, starts
                // nothing.
                if ("one".equalsIgnoreCase(jdjPushMSG.level)){
                    getCidOneSearch(sessionId, jdjPushMSG.cids, pageNo, pageSize);
                } else if ("two".equalsIgnoreCase(jdjPushMSG.level)){
                    getCidTwoSearch(sessionId, jdjPushMSG.cids, pageNo, pageSize);
                } else if ("three".equalsIgnoreCase(jdjPushMSG.level)){
                    getCidThreeSearch(sessionId, jdjPushMSG.cids, pageNo, pageSize);
                }
            } else if (TextUtils.equals(jdjPushMSG.page, NotifyPage.shop.getValue())) {
                // supCid stays null when cid is null or not a whole number, for example "12a",
                // while "42" gives 42. The request is still sent, with a null cid, instead of
                // being skipped.
                Integer supCid = null;
                try {
                    supCid = Integer.parseInt(jdjPushMSG.cid);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                maintainCatSkus(sessionId, supCid, pageNo, pageSize);
            }
        }
    }
}
