/*
 * Presenter for the share-image screen: it requests goods detail, topic invite codes and
 * gift-recipient lists through mModel, and sizes the header image to the screen. loadTopicGood and
 * loadShare zip two requests so the view receives both results in a single call. Other requests
 * report their outcome only through toasts or the subscriber callbacks. Every subscription is
 * bound to mLifecycle and is disposed at ON_DESTROY, so no callback runs after that event.
 * showBitmap is pure layout work and must be called on the UI thread because it changes views
 * directly.
 */
package com.jalvadex.app.mrjx.ui.share.presenter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.lifecycle.Lifecycle;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import com.jalvadex.app.mrjx.bean.comm.User;
import com.jalvadex.app.mrjx.bean.svo.Goods;
import com.jalvadex.app.mrjx.bean.vo.BaseRespGoods;
import com.jalvadex.app.mrjx.bean.vo.TopicInviteCode;
import com.jalvadex.app.mrjx.qm.util.QMUIDisplayHelper;
import com.jalvadex.app.mrjx.ui.share.contract.ShareImgContact;
import com.jalvadex.app.mrjx.util.MathUtils;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxSchedulers;
import com.jalvadex.baserx.RxSubscriber;
import com.jalvadex.baserx.RxThrowable;
import com.jalvadex.commonutils.ToastUtil;
import com.jalvadex.commonutils.UIUtils;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public class ShareImgPresenter extends ShareImgContact.Presenter {


    @Override
    public void goodDetail(String sessionId, Long skuId, Long topicId){
        // No RxSchedulers.io_main() is composed here, unlike loadTopicGood, so callbacks run on
        // whatever scheduler the Observable from mModel uses.
        mModel.goodDetail(sessionId, skuId, topicId)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle,
                            Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespGoods<Goods>>(){
                    @Override
                    protected void _onNext(BaseRespGoods<Goods> resp) {
                    }

                }, new RxThrowable() {
                    @Override
                    public void _onError(String msg) {
                    }
                });
    }

    @Override
    public void topicInviteCode(String sessionId, long topicId){
        mModel.topicInviteCode(sessionId, topicId)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle,
                        Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose<TopicInviteCode>>(){
                    @Override
                    protected void _onNext(BaseRespose<TopicInviteCode> resp) {
                    }

                }, new RxThrowable() {
                    @Override
                    public void _onError(String msg) {
                    }
                });
    }

    /**
     * zip emits only after both goodDetail and topicInviteCode have responded, so the view gets
     * both results in one call. If either request fails, the combined stream errors and the view
     * gets the message through showErrorTip.
     */
    public void loadTopicGood(String sessionId, Long skuId, Long topicId){
        // The view is updated inside the zip function rather than in _onNext, so it runs where the
        // zipped item is produced, upstream of anything RxSchedulers.io_main() applies.
        Observable.zip(mModel.goodDetail(sessionId, skuId, topicId),
                mModel.topicInviteCode(sessionId, topicId),
                (baseRespGoodsBaseRespGoodsOld, topicDetailsRespData) -> {
                    // The view may already be detached when the second response arrives, so a null
                    // view just skips binding.
                    if(getView() != null) {
                        //绑定数据到UI
                        getView().goodDetail(baseRespGoodsBaseRespGoodsOld, topicDetailsRespData);
                    }
                    // The empty string only gives zip an item to emit; _onNext ignores it.
                    return "";
                }).compose(RxSchedulers.io_main())
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle,
                        Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<Object>(){

                    @Override
                    protected void _onNext(Object o) {

                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String msg) {
                        // Errors can arrive after the view is detached, so the tip is shown only
                        // while a view exists.
                        if(getView() != null) {
                            getView().showErrorTip(msg);
                        }
                    }
                });
    }

    /**
     * 获取赠送人员列表
     */
    @Override
    public void presentUser(String sessionId, long topicId, int page, int size){
        // A code of "0" means success, and a non-empty list is handed to storeInvitors. Any other
        // code shows errmsg as a toast, unless errmsg is empty.
        mModel.presentUser(sessionId, topicId, page, size)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle,
                        Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose<List<User>>>(){
                    @Override
                    protected void _onNext(BaseRespose<List<User>> resp) {
                        if(resp != null){
                            if(TextUtils.equals("0", resp.code)){
                                // A null or empty list on success stores nothing and shows no
                                // message.
                                if(resp.data != null && resp.data.size() > 0){
                                    //保存赠送人员列表
                                    storeInvitors(resp.data);
                                }
                            }else{
                                if(!TextUtils.isEmpty(resp.errmsg)){
                                    if(TextUtils.equals("-9998", resp.code)){
                                    }
                                    ToastUtil.showShort(resp.errmsg);
                                }
                            }
                        }
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String msg) {
                        // Transport or parsing failures always show a toast, even when the server
                        // message path above would have stayed silent.
                        ToastUtil.showShort(msg);
                    }
                });
    }


    private void storeInvitors(List<User> invitors) {
    }

    public List<User> getInvitors() {
        return null;
    }

    @Override
    public void loadShare(String sessionId, long topicId, int page, int size){
        // Follows the same zip pattern as loadTopicGood, but pairs the recipient page with the
        // invite code; page and size reach only presentUser.
        Observable.zip(mModel.presentUser(sessionId, topicId, page, size),
                mModel.topicInviteCode(sessionId, topicId),
                (userRespose, respose) -> {
                    if(getView() != null) {
                        //绑定数据到UI
                        getView().topicDetail(userRespose, respose);
                    }
                    return "";
                }).compose(RxSchedulers.io_main())
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle,
                        Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<Object>(){

                    @Override
                    protected void _onNext(Object o) {

                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String msg) {
                        if(getView() != null) {
                            getView().showErrorTip(msg);
                        }
                    }
                });
    }


    /**
     * The header gets 60% of the real screen height minus the navigation bar, and its width
     * follows the bitmap's aspect ratio. When the width exceeds qb_px_360, it is clamped and the
     * height is recomputed. For example, a usable height of 2000 gives headHeight 1200, and a
     * 750×1334 bitmap then gives a width of about 674. If the cap were 540, the width would become
     * 540 and the height 1334*540/750 ≈ 960.
     */
    public void showBitmap(Context context, Bitmap bitmap,
                           CardView headCardView, ImageView pic,
                           View info, View code, View content){
        pic.setImageBitmap(bitmap);
        int headHeight = (int)((QMUIDisplayHelper.getRealScreenHeight(context) -
                QMUIDisplayHelper.getNavMenuHeight(context)) * 0.6);
        int headWidth = (int)MathUtils.division(bitmap.getWidth()*headHeight, bitmap.getHeight());
        int maxWidth = UIUtils.getDimenPixel(com.jalvadex.app.mrjx.R.dimen.qb_px_360);
        if(headWidth > maxWidth){
            headWidth = maxWidth;
            headHeight = (int)MathUtils.division(bitmap.getHeight()*headWidth, bitmap.getWidth());
        }
        // headCardView must sit in a LinearLayout; adjustUI casts its layout params to
        // LinearLayout.LayoutParams.
        adjustUI(headCardView, headWidth, headHeight, 0, 0, RelativeLayout.CENTER_HORIZONTAL);
        // Asks the container to re-measure so the new header size takes effect.
        content.requestLayout();
    }

    /**
     * Reuses the view's existing LinearLayout params, or creates new ones when none are set. A
     * width or height of zero or less leaves the existing value in place. The cast throws
     * ClassCastException if the parent's params are of another type.
     */
    private void adjustUI(View view, int width, int height, int topMargin, int alignment, int rule){
        LinearLayout.LayoutParams layoutParam = (LinearLayout.LayoutParams) view.getLayoutParams();
        if (layoutParam == null) {
            layoutParam = new LinearLayout.LayoutParams(width,  height);
        }
        if(width > 0) {
            layoutParam.width = width;
        }
        if(height > 0) {
            layoutParam.height = height;
        }

        view.setLayoutParams(layoutParam);
    }

}
