/*
 * Presenter for sharing a single SKU: it requests share links, shortened URLs and unlimited QR
 * codes through mModel, and passes each non-null result to the view together with the userId it
 * was asked for. Failures show as toasts, and every subscription is disposed at ON_DESTROY of
 * mLifecycle. Helper methods pick the link request by source code, build the query-style bodies
 * sent with requests, and choose a page path. The showBitmap variants size and position the poster
 * views around the screen height, status bar and dimension resources.
 */
package com.jalvadex.app.mrjx.ui.share.presenter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.lifecycle.Lifecycle;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.app.UserConstant;
import com.jalvadex.app.mrjx.bean.enums.SourceCodeEnum;
import com.jalvadex.app.mrjx.bean.svo.Goods;
import com.jalvadex.app.mrjx.bean.vo.LinkResult;
import com.jalvadex.app.mrjx.bean.vo.Shorten;
import com.jalvadex.app.mrjx.bean.vo.UnlimitQrcode;
import com.jalvadex.app.mrjx.qm.util.QMUIDisplayHelper;
import com.jalvadex.app.mrjx.ui.share.contract.SkuShareContact;
import com.jalvadex.app.mrjx.util.MathUtils;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxSubscriber;
import com.jalvadex.baserx.RxThrowable;
import com.jalvadex.commonutils.ToastUtil;
import com.jalvadex.commonutils.UIUtils;

public class SkuSharePresenter extends SkuShareContact.Presenter {

    @Override
    public void getLink(String sessionId, String userId, Long skuId, Long couponId,
                        Long pUserId, String sourceCode) {
        // userId is not sent to the model; it is only echoed back to the view so the result can be
        // matched to the user it was made for.
        mModel.getLink(sessionId, skuId, couponId, pUserId,  sourceCode)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle,
                        Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<LinkResult>(){
                    @Override
                    protected void _onNext(LinkResult resp) {
                        // A null LinkResult is dropped without telling the view.
                        if(resp!=null) {
                            getView().link(userId, resp);
                        }
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String msg) {
                        ToastUtil.showShort(msg);
                    }
                });
    }

    @Override
    public void getFreeLink(String sessionId, String userId, Long skuId, Long couponId, Long freeId){
        // freeId goes straight to the model; the sourceCode-based getLink below always passes null
        // here.
        mModel.getFreeLink(sessionId, skuId, couponId, freeId)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle,
                        Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<LinkResult>(){

                    @Override
                    protected void _onNext(LinkResult respose1) {
                        if(respose1 != null) {
                            getView().link(userId, respose1);
                        }
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String msg) {
                        ToastUtil.showShort(msg);
                    }
                });
    }

    @Override
    public void shorten(String sessionId, String userId, String body) {
        // body is sent as-is; it is built by callers, for instance from createBody or
        // createLikeBody.
        mModel.shorten(sessionId, body)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle,
                        Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose<Shorten>>(){
                    @Override
                    protected void _onNext(BaseRespose<Shorten> respose) {
                        if(respose!=null) {
                            getView().shorten(userId, respose);
                        }
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String msg) {
                        ToastUtil.showShort(msg);
                    }
                });
    }

    @Override
    public void getUnlimitQrcode(String sessionId, String userId, String scene,
                                 String page, int width, byte autoColor, String color, byte isHyaline) {
        // All QR parameters pass through unchanged; autoColor and isHyaline are byte flags whose
        // meaning the model and server define.
        mModel.getUnlimitQrcode(sessionId, scene, page, width, autoColor, color, isHyaline)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle,
                        Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<UnlimitQrcode>(){
                    @Override
                    protected void _onNext(UnlimitQrcode qrcode) {
                        if(qrcode!=null)
                            getView().getUnlimitQrcode(userId, qrcode);
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String msg) {
                        ToastUtil.showShort(msg);
                    }
                });
    }

    /**
     * Picks the link request by sourceCode. FREE uses getFreeLink, ZHM and ARTICLE trigger no
     * request here, and any other code uses getLink. freeId or pUserId is always null on this
     * path, and null goods returns without a request.
     */
    public void getLink(Goods goods, String userId, String sourceCode) {
        if(goods == null){
            return;
        }
        Long skuId = goods.skuId;
        // couponId comes from a method on Goods, while skuId is read as a field.
        Long couponId = goods.couponId();
        if(TextUtils.equals(sourceCode, SourceCodeEnum.FREE.value())){
            // The session id is always read from UserConstant on this path, not taken from a
            // caller.
            getFreeLink(UserConstant.getSessionId(), userId, skuId, couponId, null);
        }else if(TextUtils.equals(sourceCode, SourceCodeEnum.ZHM.value()) ||
                TextUtils.equals(sourceCode, SourceCodeEnum.ARTICLE.value())){
        }else {
            getLink(UserConstant.getSessionId(), userId, skuId, couponId, null, sourceCode);
        }
    }

    /**
     * Plain string concatenation turns any null argument into the text "null". For example, (5,
     * null, 7) gives "ui=5&fr=null&sku=7".
     */
    public String freeBody(Long skuId, Long couponId, Long likesId) {
        return "ui=" + skuId + "&fr=" + couponId + "&sku=" + likesId;
    }

    /**
     * A positive skuId on the link result wins; otherwise the goods' skuId is used, and the body
     * is null when neither exists. For example, msg.skuId 0 and goods skuId 12 give
     * "userId=<current user>&sku=12".
     */
    public String createBody(LinkResult msg, Goods goodsData) {
        Long skuId = null;
        if(msg != null && msg.skuId > 0){
            skuId = msg.skuId;
        }else{
            if(goodsData != null){
                skuId = goodsData.skuId;
            }
        }
        if(skuId == null){
            return null;
        }
        return "userId="+UserConstant.getUserId()+"&sku="+skuId;
    }

    /**
     * Unlike createBody, a null msg always returns null, because likesId can only come from the
     * link result. The skuId fallback to goodsData is otherwise the same. For example, msg.skuId 9
     * with likesId 4 gives "userId=<current user>&sku=9&lk=4".
     */
    public String createLikeBody(LinkResult msg, Goods goodsData) {
        if(msg == null){
            return null;
        }
        Long skuId;
        if(msg.skuId > 0){
            skuId = msg.skuId;
        }else{
            if(goodsData == null){
                return null;
            }
            skuId = goodsData.skuId;
        }
        if(skuId == null){
            return null;
        }
        return  "userId="+ UserConstant.getUserId()+"&sku="+skuId+"&lk="+msg.likesId;
    }

    public void showBitmap(Context context, Bitmap bitmap,
                           CardView headCardView, ImageView pic,
                           View info, View code, View content){
        // Any missing target view aborts the whole layout pass, so no view is half-updated.
        if(pic == null){
            return;
        }
        if(headCardView == null){
            return;
        }
        if(info == null){
            return;
        }
        if(code == null){
            return;
        }
        pic.setImageBitmap(bitmap);
        int screenHeight = QMUIDisplayHelper.getRealScreenHeight(context) -
                QMUIDisplayHelper.getNavMenuHeight(context);
        // Width and height are derived exactly as in ShareImgPresenter.showBitmap, with the width
        // capped at qb_px_360 and the height recomputed from the aspect ratio.
        int headHeight = (int)(screenHeight * 0.6);
        int headWidth = (int)MathUtils.division(bitmap.getWidth()*headHeight, bitmap.getHeight());
        int maxWidth = UIUtils.getDimenPixel(R.dimen.qb_px_360);
        if(headWidth > maxWidth){
            headWidth = maxWidth;
            headHeight = (int)MathUtils.division(bitmap.getHeight()*headWidth, bitmap.getWidth());
        }
        // Centers the header vertically in the usable height, shifted by half the status bar
        // height and less half of qb_px_52. For example, with a screen height of 2000, a header of
        // 1200, a status bar of 80 and qb_px_52 equal to 100, the margin is (2000-1200+80-100)/2 =
        // 390.
        int topMargin = (screenHeight - headHeight + QMUIDisplayHelper.getStatusBarHeight(context) -
                UIUtils.getDimenPixel(R.dimen.qb_px_52))/2;
        adjustUI(headCardView, headWidth, headHeight, topMargin,
                0, RelativeLayout.CENTER_HORIZONTAL);
        // The info and code strips match the header's width and are both qb_px_42 tall. Their top
        // margins are qb_px_10 and qb_px_62.
        adjustUI(info, headWidth, UIUtils.getDimenPixel(R.dimen.qb_px_42),
                UIUtils.getDimenPixel(R.dimen.qb_px_10), 1,
                RelativeLayout.CENTER_HORIZONTAL);
        adjustUI(code, headWidth, UIUtils.getDimenPixel(R.dimen.qb_px_42),
                UIUtils.getDimenPixel(R.dimen.qb_px_62), 1,
                RelativeLayout.CENTER_HORIZONTAL);
        content.requestLayout();
    }

    /**
     * Always builds fresh RelativeLayout params, so any margins or rules set earlier on the view
     * are replaced. Width and height already reach the constructor, so negative values such as
     * MATCH_PARENT are kept as given.
     */
    private void adjustUI(View view, int width, int height, int topMargin, int alignment, int rule){
        RelativeLayout.LayoutParams layoutParam = new RelativeLayout.LayoutParams(width,  height);
        if(width > 0) {
            layoutParam.width = width;
        }
        if(height > 0) {
            layoutParam.height = height;
        }
        layoutParam.topMargin = topMargin;
        layoutParam.addRule(rule);

        view.setLayoutParams(layoutParam);
    }


    /**
     * Computes the header size with the smaller cap qb_px_282, but only uses it to set info's top
     * margin; headCardView itself is not resized here.
     */
    public void showRecomdBitmap(Context context, Bitmap bitmap,
                           CardView headCardView, ImageView pic,
                           View info, View content){
        pic.setImageBitmap(bitmap);
        int screenHeight = QMUIDisplayHelper.getRealScreenHeight(context) -
                QMUIDisplayHelper.getNavMenuHeight(context);
        int headHeight = (int)(screenHeight * 0.6);
        int headWidth = (int)MathUtils.division(bitmap.getWidth()*headHeight, bitmap.getHeight());
        int maxWidth = UIUtils.getDimenPixel(R.dimen.qb_px_282);
        if(headWidth > maxWidth){
            headWidth = maxWidth;
            headHeight = (int)MathUtils.division(bitmap.getHeight()*headWidth, bitmap.getWidth());
        }
        int topMargin = (screenHeight - headHeight + QMUIDisplayHelper.getStatusBarHeight(context) -
                UIUtils.getDimenPixel(R.dimen.qb_px_52))/2;
        // info must already carry RelativeLayout.LayoutParams; unlike adjustUI, these params are
        // modified in place, so its other margins and rules are kept.
        RelativeLayout.LayoutParams layoutParam = (RelativeLayout.LayoutParams) info.getLayoutParams();
        layoutParam.topMargin = topMargin;
        layoutParam.addRule(RelativeLayout.CENTER_HORIZONTAL);
        info.setLayoutParams(layoutParam);
        content.requestLayout();
    }

    /**
     * Active items use the activeitemdetail page, and all other items use itemdetail.
     */
    public String sharePage(boolean active) {
        if(active){
            return "pages/activeitemdetail/activeitemdetail";
        }else{
            return "pages/itemdetail/itemdetail";
        }
    }
}
