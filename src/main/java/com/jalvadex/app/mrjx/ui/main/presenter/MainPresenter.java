/*
 * Drives the main screen: it fetches startup config, update info, unread counts and coupon
 * details, and turns clipboard text into goods lookups whose results reach the view through
 * clipGoods. Every request is bound with AutoDispose to the ON_DESTROY event of mLifecycle, so its
 * callbacks stop once that lifecycle is destroyed, and most callbacks check getView() before use.
 * Clipboard text enters through initClipBoard and is routed by checkClipBoard to parseTB, parseJD
 * or a plain content result. The TB path may chain from parseTB to tklParseTitle to searchTBTitle,
 * with results reported through clipTbGoods. commonConfig writes server values into static holders
 * such as ImgConstant, WithDrawConstant and LJManager, which couponDetail and checkClipBoard later
 * read.
 */
package com.jalvadex.app.mrjx.ui.main.presenter;

import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import com.jalvadex.app.mrjx.app.ImgConstant;
import com.jalvadex.app.mrjx.app.LJManager;
import com.jalvadex.app.mrjx.app.TBSuspectedConstant;
import com.jalvadex.app.mrjx.app.UserConstant;
import com.jalvadex.app.mrjx.app.WithDrawConstant;
import com.jalvadex.app.mrjx.bean.enums.ClipBoardEnum;
import com.jalvadex.app.mrjx.bean.svo.Banner;
import com.jalvadex.app.mrjx.bean.svo.CommonConfig;
import com.jalvadex.app.mrjx.bean.svo.Goods;
import com.jalvadex.app.mrjx.bean.svo.LJCouponDetail;
import com.jalvadex.app.mrjx.bean.svo.SearchTBGoods;
import com.jalvadex.app.mrjx.bean.svo.SpiritGoods;
import com.jalvadex.app.mrjx.bean.svo.TBGoods;
import com.jalvadex.app.mrjx.bean.svo.TBSuspected;
import com.jalvadex.app.mrjx.bean.svo.TklParseTitle;
import com.jalvadex.app.mrjx.bean.svo.UnReadCount;
import com.jalvadex.app.mrjx.bean.vo.APKInfo;
import com.jalvadex.app.mrjx.qm.custom.QMTipUtils;
import com.jalvadex.app.mrjx.ui.guide.act.NGiftCateActivity;
import com.jalvadex.app.mrjx.ui.login.act.JTLoginActivity;
import com.jalvadex.app.mrjx.ui.login.manager.DeviceManager;
import com.jalvadex.app.mrjx.ui.main.contract.MainContract;
import com.jalvadex.app.mrjx.ui.update.UpdateManager;
import com.jalvadex.app.mrjx.util.PatternUtils;
import com.jalvadex.app.mrjx.util.UriParse;
import com.jalvadex.app.mrjx.util.clip.ClipboardController;
import com.jalvadex.app.mrjx.util.clip.IClipBoardCallback;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxCusmer;
import com.jalvadex.baserx.RxSubscriber;
import com.jalvadex.baserx.RxThrowable;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function3;

import java.util.List;

public class MainPresenter extends MainContract.Presenter {
    @Override
    public void checkApk(AppCompatActivity activity) {
        // Errors are dropped, and the update step runs only when the response carries data; the
        // activity given here is handed to UpdateManager together with that data.
        mModel.checkApk()
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose<APKInfo>>() {
                    @Override
                    protected void _onNext(BaseRespose<APKInfo> respose) {
                        if (respose != null && respose.data != null) {
                            UpdateManager.getInstance().updateImpl(activity, respose.data);
                        }
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String errmsg) {

                    }
                });
    }

    @Override
    public void commonConfig(boolean showDialog) {
        // Observable.zip waits for one item from each of the three requests before apply runs, so
        // the config, the banners and the suspected list are handled together; if any of them
        // fails, the error consumer runs instead and the view gets commonConfig(null, false),
        // ignoring showDialog.
        Observable.zip(mModel.commonConfig(),
                        mModel.listBanner(7, 1, null, 3),
                        mModel.tbSuspected(UserConstant.getSessionIdNull()),
                        new Function3<BaseRespose<CommonConfig>, BaseRespose<List<Banner>>, BaseRespose<List<TBSuspected>>, Object>() {
                            @Override
                            public Object apply(final BaseRespose<CommonConfig> respose, final BaseRespose<List<Banner>> respose1, BaseRespose<List<TBSuspected>> respose2) throws Throwable {
                                if(respose != null) {
                                    if (TextUtils.equals(respose.code, "0")) {
                                        if (respose.data != null) {
                                            ImgConstant.QRCODE = respose.data.CUSTOM_QR_CODE;
                                            ImgConstant.WECHAT_SERVICE_ACCOUNT = respose.data.WECHAT_SERVICE_ACCOUNT;
                                            ImgConstant.translateColor2Int(respose.data.ARTICLE_TOPIC_BG_COLOR);
                                            WithDrawConstant.WITHDRAW_MIN_AMOUNT = respose.data.WITHDRAW_MIN_AMOUNT;
                                            // The gift coupon branch runs only for a couponId
                                            // above zero; with a couponId of 0 the LJManager
                                            // fields, the TB suspected list and the coupon detail
                                            // request are all skipped for this response.
                                            if (respose.data.USER_FIRST_COUPON_GIFT_COUPON != null && respose.data.USER_FIRST_COUPON_GIFT_COUPON.couponId > 0) {
                                                LJManager.couponId = respose.data.USER_FIRST_COUPON_GIFT_COUPON.couponId;
                                                if (respose.data.USER_FIRST_COUPON_GIFT_COUPON.image != null) {
                                                    LJManager.image = respose.data.USER_FIRST_COUPON_GIFT_COUPON.image;
                                                }
                                                TBSuspectedConstant.setTBSuspected(respose2);
                                                // Only the first banner of the list is used; with a
                                                // null or empty list couponDetail still runs, with a
                                                // null banner.
                                                Banner banner = null;
                                                if(respose1 != null && respose1.data != null && respose1.data.size() > 0) {
                                                    banner = respose1.data.get(0);
                                                }
                                                couponDetail(UserConstant.getSessionIdNull(), banner);
                                            }
                                        }
                                    }
                                    // QRCODE is taken from any response that carries data, even
                                    // when its code is not "0".
                                    if (respose.data != null) {
                                        ImgConstant.QRCODE = respose.data.CUSTOM_QR_CODE;
                                    }
                                }

                                // The view receives the raw config response, including a null one
                                // or one with a non-zero code, so any check of its code is left to
                                // the view.
                                if (getView() != null) {
                                    getView().commonConfig(respose, showDialog);
                                }

                                // RxJava 3 does not allow null items, so the zipper returns an
                                // empty string, which the success consumer ignores.
                                return "";
                            }
                        })
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {

                    }
                }, new RxCusmer<Throwable>() {
                    @Override
                    public void cusmer(Throwable throwable) {
                        if (getView() != null) {
                            getView().commonConfig(null, false);
                        }
                    }
                });
    }

    /**
     * Requests details for the coupon id held in LJManager; on failure, or when no positive id or
     * no model exists, the banner is still handed to the view's couponDetail, and on success it is
     * handed over only when both the view and the response are present.
     */
    @Override
    public void couponDetail(String sesstion, Banner banner) {
        if(LJManager.couponId != null && LJManager.couponId > 0 && mModel != null){
            mModel.couponDetail(sesstion, LJManager.couponId)
                    .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
                    .subscribe(new RxSubscriber<BaseRespose<LJCouponDetail>>() {
                        @Override
                        protected void _onNext(BaseRespose<LJCouponDetail> respose) {
                            if(getView() == null || respose == null) return;
                            // The detail is stored before the view is told, so it is already in
                            // LJManager when the view's couponDetail runs.
                            LJManager.setDetail(respose);
                            // 缓存中的登录信息已失效
                            if(TextUtils.equals(respose.code, "-9998")){
                                UserConstant.loginOut();
                            }
                            getView().couponDetail(banner);
                        }
                    }, new RxThrowable() {
                        @Override
                        public void _onError(String errmsg) {
                            if (getView() != null){
                                getView().couponDetail(banner);
                            }
                        }
                    });
        }else {
            getView().couponDetail(banner);
        }
    }

    /**
     * Reports device permission for a logged-in user only: the flag sent is null when
     * DeviceManager.isSelfPermission() is true and true otherwise, and both the response and any
     * error are ignored.
     */
    @Override
    public void setDeviceAuth() {
        if(mModel == null) return;
        if(!UserConstant.isLogIn()) return;
        boolean selfPermission = DeviceManager.isSelfPermission();
        mModel.setDeviceAuth(UserConstant.getSessionIdNull(), selfPermission? null:true)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose>() {
                               @Override
                               protected void _onNext(BaseRespose respose) {


                               }
                           }
                        , new RxThrowable() {
                            @Override
                            public void _onError(String errmsg) {

                            }
                        });
    }

    @Override
    public void unReadCount(String session) {
        mModel.unReadCount(session)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<UnReadCount>() {
                               @Override
                               protected void _onNext(UnReadCount respose) {
                                   if (getView() != null) {
                                       getView().unReadCount(respose);
                                   }
                               }
                           }
                        , new RxThrowable() {
                            @Override
                            public void _onError(String errmsg) {
                                if (getView() != null) {
                                    // A failure is turned into an UnReadCount with code "-9999"
                                    // and the error text, so success and failure reach the same
                                    // view callback.
                                    UnReadCount count = new UnReadCount();
                                    count.code = "-9999";
                                    count.errmsg = errmsg;
                                    getView().unReadCount(count);
                                }
                            }
                        });
    }

    /**
     * 联盟获取浮窗商品
     *
     * @param keyword
     */
    private void unionSearch(String keyword, boolean first) {
        if(mModel == null) {
            return;
        }
        // Any response other than code "0" with data gives null goods, and the flag passed to the
        // view is true on success and on error alike, unlike parseJD.
        mModel.unionSearch(keyword)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose<Goods>>() {
                    @Override
                    protected void _onNext(BaseRespose<Goods> respose) {
                        Goods goods = null;
                        if(respose != null && TextUtils.equals(respose.code, "0")
                                && respose.data != null){
                            goods = respose.data;
                        }
                        if(getView() != null) {
                            getView().clipGoods(ClipBoardEnum.LINK, first, true, keyword, goods, null, null);
                        }
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String errmsg) {
                        if(getView() != null){
                            getView().clipGoods(ClipBoardEnum.LINK, first, true, keyword, null, null, null);
                        }
                    }
                });
    }



    /**
     * 解析JD
     *
     * @param content
     */
    private void parseJD(final String content, final boolean first) {
        if (mModel == null) {
            return;
        }
        if (TextUtils.isEmpty(content)) {
            return;
        }
        mModel.parseJDLink(content)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose<SpiritGoods>>() {
                    @Override
                    protected void _onNext(BaseRespose<SpiritGoods> respose) {
                        boolean notFoundGoods = false;
                        Goods goods = null;
                        if(respose != null && TextUtils.equals(respose.code, "0")
                                && respose.data != null){
                            // goods is set only when isFind() is true and sku exists, while the
                            // flag passed on is isFind() alone, so a found result with a null sku
                            // reaches the view as flag true with null goods.
                            if (respose.data.isFind() && respose.data.sku != null) {
                                goods = respose.data.sku;
                            }
                            // 标识找到精确匹配
                            notFoundGoods = respose.data.isFind();
                        }

                        if(getView() != null) {
                            getView().clipGoods(ClipBoardEnum.LINK, first, notFoundGoods, content, goods, null, null);
                        }
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String errmsg) {
                        // A failed JD request ends through clipTbGoods, so the view still gets a
                        // LINK result with no goods, and QMTipUtils.onDestory() runs.
                        clipTbGoods(first, content, false, null, null);
                    }
                });
    }

    /**
     * 解析TB访问
     * @param content
     * @param first
     */
    private void parseTB(final String content, final boolean first){
        if (TextUtils.isEmpty(content)) {
            return;
        }
        if(mModel == null){
            return;
        }
        // Shown before the request starts; each outcome below either passes through clipTbGoods or
        // hands the content on to tklParseTitle.
        if(getView() != null){
            getView().showLoadingDialog();
        }
        mModel.parseTBLink(content)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose<SearchTBGoods>>() {
                    @Override
                    protected void _onNext(BaseRespose<SearchTBGoods> respose) {
                        SearchTBGoods tbGoods = null;
                        boolean notFoundGoods = false;
                        String errmsg = null;
                        if(respose != null){
                            if(TextUtils.equals(respose.code, "0")) {
                                if(respose.data != null){
                                    tbGoods = respose.data;
                                    // The flag carries isFind() as is; an inexact match (accurate
                                    // false) keeps its goods but also gets the recommendation
                                    // message.
                                    notFoundGoods = tbGoods.isFind();
                                    if(!respose.data.accurate) {
                                        errmsg = "未匹配到精确结果, 为您推荐以下商品";
                                    }
                                }
                            } else if (!TextUtils.isEmpty(respose.errmsg)){ // 非 code = 0
                                // Code "-3" is checked only when errmsg is non-empty; it hands the
                                // content on to tklParseTitle and returns, so this handler does
                                // not also call clipTbGoods.
                                if(TextUtils.equals("-3", respose.code)) {
                                    tklParseTitle(UserConstant.getSessionIdNull(), content, first);
                                    return;
                                }
                                // Any other non-zero code with a message passes that message to
                                // the view; a non-zero code with an empty message reaches
                                // clipTbGoods with null goods, a null message and flag false.
                                errmsg = respose.errmsg;
                            }
                        }
                        clipTbGoods(first, content, notFoundGoods, tbGoods, errmsg);
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String errmsg) {
                        clipTbGoods(first, content, false, null, null);
                    }
                });
    }

    /**
     * Shared exit of the TB chain and of a failed JD parse: QMTipUtils.onDestory() runs first,
     * even when the view is gone, and then the view gets a LINK result carrying the SearchTBGoods
     * and the message, with the Goods argument null.
     */
    private void clipTbGoods(boolean first, String content, boolean notFoundGoods, SearchTBGoods searchTBGoods, String errmsg) {
        QMTipUtils.onDestory();
        if(getView() != null) {
            getView().clipGoods(ClipBoardEnum.LINK, first, notFoundGoods, content, null, searchTBGoods, errmsg);
        }
    }

    /**
     * 淘口令解析
     *
     * @param content
     * @param first
     */
    private void tklParseTitle(String sessionId, String content, boolean first) {
        if(mModel == null){
            return;
        }
        mModel.tklParseTitle(sessionId, content)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose<TklParseTitle>>() {
                    @Override
                    protected void _onNext(BaseRespose<TklParseTitle> respose) {
                        String title = "";
                        String errmsg = null;
                        if(respose != null){
                            if(TextUtils.equals(respose.code, "0")) {
                                // A non-empty title goes on to the fuzzy search by that title.
                                // Otherwise the raw content is passed.
                                if(respose.data != null && !TextUtils.isEmpty(respose.data.getTitle())) {
                                    title = respose.data.getTitle();
                                    searchTBTitle(sessionId, title, first);
                                    return;
                                }
                            } else {
                                if(!TextUtils.isEmpty(respose.errmsg)){
                                    // A non-zero code keeps the server message, so the fallback
                                    // below reports it against the original content.
                                    errmsg = respose.errmsg;
                                }
                            }
                        }
                        // 淘口令解析失败
                        clipTbGoods(first, content, false, null, errmsg);
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String errmsg) {
                        clipTbGoods(first, content, false, null, null);
                    }
                });
    }

    /**
     * 对标题进行模糊查询
     *
     * @param findTitle
     */
    private void searchTBTitle(String sessionId, String findTitle, boolean first) {
        // With no model, the title is reported at once as a failed lookup; on every path here, the
        // content passed to the view is the title, not the original clipboard text.
        if(mModel == null) {
            clipTbGoods(first, findTitle, false, null, null);
            return;
        }
        mModel.searchTitle(sessionId, findTitle, null, null, null,
                        null, null, null, null, null, null, 1, 10)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose<List<TBGoods>>>() {
                    @Override
                    protected void _onNext(BaseRespose<List<TBGoods>> respose) {
                        boolean notFoundGoods = false;
                        SearchTBGoods tbGoods = null;
                        String errmsg = null;
                        if(respose != null){
                            if(TextUtils.equals(respose.code, "0")) {
                                // Example: code "0" with 4 items gives a SearchTBGoods holding
                                // those items, with accurate false and flag true; code "0" with an
                                // empty list gives null goods and flag false, but still the
                                // recommendation message.
                                if(respose.data != null  && respose.data.size() > 0){
                                    tbGoods = new SearchTBGoods();
                                    tbGoods.accurate = false; // 按标题进行模糊搜索
                                    tbGoods.items = respose.data;
                                    notFoundGoods = true;
                                }
                                errmsg = "未匹配到精确结果, 为您推荐以下商品";
                            } else {
                                if(!TextUtils.isEmpty(respose.errmsg)){
                                    errmsg = respose.errmsg;
                                }
                            }
                        }
                        clipTbGoods(first, findTitle, notFoundGoods, tbGoods, errmsg);
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String errmsg) {
                        clipTbGoods(first, findTitle, false, null, null);
                    }
                });
    }


    /**
     * 检测剪切板
     *
     * @param content
     */
    private void checkClipBoard(String content, boolean first) {
        if (TextUtils.isEmpty(content)) {
            return;
        }
        if(mModel == null){
            return;
        }

        // 判断是否链接
        if (content.contains("m.tb.") ||
                content.contains("item.taobao.") ||
                content.contains("detail.tmall.") ||
                content.contains("taobao.com")) {
            // The branches are tested in order, so text matching one of the TB substrings goes to
            // parseTB even when it also contains a later substring, and only text that matches no
            // link test is searched for a SKU.
            parseTB(content, first);
        } else if (content.contains("mobile.yangkeduo")) {
            // 此处只是跳过,不进行解析
            if(getView() != null){
                // This link type is reported as a LINK result with flag false and no goods, and no
                // request is made.
                getView().clipGoods(ClipBoardEnum.LINK, first, false, content, null, null, null);
            }
            return;
        } else if (content.contains("jd.com")) {
            parseJD(content, first);
        } else {
            // 查看是否有京东口令
            String jdsku = PatternUtils.findSKU(content);
            // A SKU found inside plain text is parsed on its own, so parseJD receives the SKU
            // rather than the whole text.
            if (!TextUtils.isEmpty(jdsku)) {
                parseJD(jdsku, first);
            } else {
                // Example: 450 characters of plain text are cut to their first 300 before the
                // comparison below and before they reach the view.
                if (content.length() > 300) {
                    content = content.substring(0, 300);
                }

                if (getView() != null) {
                    // 与微信公众号一致的文本不输出
                    if (!TextUtils.isEmpty(ImgConstant.WECHAT_SERVICE_ACCOUNT)
                            && TextUtils.equals(content, ImgConstant.WECHAT_SERVICE_ACCOUNT)){
                        // A match still produces a CONTENT callback, only with null content.
                        content = null;
                    }
                    getView().clipGoods(ClipBoardEnum.CONTENT, first, true, content, null, null, null);
                }
            }

        }
    }

    @Override
    public void initClipBoard(AppCompatActivity activity) {
        // Registers a clipboard callback tied to this activity; each delivered text updates the
        // UriParse loading state, is tested as a JT link, is held back by blocking screens or
        // interception, and only then is routed to the goods lookup.
        ClipboardController.getInstance().registerAppLife(activity, new IClipBoardCallback() {
            @Override
            public void content(String content, boolean first) {
                if(!first){
                    // 标识剪贴板内容是否为可解析的链接
                    if(UriParse.getInstance().isValidateJTLink(content)){
                         // When first is false, the loading flag records whether this text is a
                         // valid JT link before firstClipBoard() notifies the view.
                         UriParse.getInstance().setIsLoading(true);
                    } else {
                        UriParse.getInstance().setIsLoading(false);
                    }
                    getView().firstClipBoard();
                }
                if(UriParse.getInstance().isValidateJTLink(content)) {
                    // A valid JT link is handled by UriParse alone and returns before the
                    // clearClip call below is reached.
                    UriParse.getInstance().parseClipBoard(activity, content);
                    return;
                }


                // While the login screen, the NGiftCateActivity screen or an intercept is active,
                // the text is neither parsed nor cleared here.
                if(JTLoginActivity.SHOWING){
                    return;
                }


                if(NGiftCateActivity.isSHOW) {
                    return;
                }

                if(ClipboardController.getInstance().isNeedIntercept()){
                   return;
                }

                // 解析剪切板,并进行查询商品操作
                if (!TextUtils.isEmpty(content)) {
                    // Trimming happens after the JT link tests, which therefore see the untrimmed
                    // text.
                    content = content.trim();
                }

                // The first flag is inverted on the way in: first false leads to
                // checkClipBoard(content, true), and first true leads to checkClipBoard(content,
                // false).
                if(!first) {
                    if(!TextUtils.isEmpty(content)) {
                        checkClipBoard(content, true);
                    } else {
                        if (getView() != null) {
                            // Empty text with first false still reaches the view as a NONE result;
                            // empty text with first true goes to checkClipBoard, which returns at
                            // once.
                            getView().clipGoods(ClipBoardEnum.NONE, true, true, null, null, null, null);
                        }
                    }
                } else {
                    checkClipBoard(content, false);
                }

                // 处理完剪切板后清除
                if (!TextUtils.isEmpty(content)) {
                    // clearClip runs right after the lookup requests start, not after they finish,
                    // and only for non-empty text.
                    ClipboardController.getInstance().clearClip();
                }
            }
        });
    }

}
