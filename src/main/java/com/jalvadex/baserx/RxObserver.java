/*
 * Base Observer for requests that can show a loading dialog while they run and that turns failures
 * into a message string for the user. The dialog opens in onSubscribe and closes in onComplete or
 * onError, in each case only while showDialog is true. Values go straight to _onNext. onError
 * picks the message in this order: no network connection first, then a ServerException's own
 * message, then timeout, otherwise a generic network error.
 */
package com.jalvadex.baserx;

import android.app.Activity;
import android.content.Context;

import com.jalvadex.baseapp.BaseApplication;
import com.jalvadex.common.R;
import com.jalvadex.commonutils.NetWorkUtils;
import com.jalvadex.commonwidget.LoadingDialog;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.net.SocketTimeoutException;
import java.util.concurrent.TimeoutException;

public abstract class RxObserver<T> implements Observer<T> {

    /**
     * Weak, so a pending request does not keep the Activity alive. It is null when the constructor
     * got a null context.
     */
    private WeakReference<Context> mContext;
    private final String msg;
    private boolean showDialog = true;

    public void showDialog(){
        showDialog = true;
    }
    public void hideDialog(){
        showDialog = false;
    }

    public RxObserver(Context context) {
        // The dialog is off by default here. The loading text is read from BaseApplication's
        // context, so the application must already be set up.
        this(context, BaseApplication.getAppContext().getString(R.string.loading),false);
    }

    public RxObserver(Context context, boolean flag) {
        this(context, BaseApplication.getAppContext().getString(R.string.loading),flag);
    }
    public RxObserver(Context context, String msg,boolean flag) {
        if (context != null){
            mContext = new WeakReference<>(context);
        }
        this.msg = msg;
        showDialog = flag;
    }

    /**
     * Not an Observer callback; RxJava calls onComplete, which delegates here.
     */
    public void onCompleted() {
        if (showDialog){
            LoadingDialog.cancelDialogForLoading();
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        if (showDialog){
            if (mContext != null && mContext.get() != null){
                try {
                    // The cast requires an Activity context. Any exception from the cast or from
                    // showing the dialog is only printed.
                    LoadingDialog.showDialogForLoading((Activity) mContext.get(), msg, true);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onNext(T o) {
        _onNext(o);
    }

    @Override
    public void onError(Throwable e) {
        if (showDialog){
            LoadingDialog.cancelDialogForLoading();
        }
        e.printStackTrace();
        //网络
        if (!NetWorkUtils.isNetConnected(BaseApplication.getAppContext())) {
            _onError(BaseApplication.getAppContext().getString(R.string.no_net));
        } else if (e instanceof ServerException) {    //服务器错误
            _onError(e.getMessage());
        } else if (e instanceof SocketTimeoutException
                || e instanceof TimeoutException) {  //网络超时
            _onError(BaseApplication.getAppContext().getString(R.string.time_out));
        } else {
            _onError(BaseApplication.getAppContext().getString(R.string.net_error));
        }
    }
    protected abstract void _onError(String message);

    protected abstract void _onNext(T t);

    /**
     * Closes the loading dialog through onCompleted.
     */
    @Override
    public void onComplete() {
        onCompleted();
    }
}
