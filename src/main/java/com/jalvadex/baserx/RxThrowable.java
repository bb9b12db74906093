/*
 * Error consumer that maps a Throwable to one message string for _onError. It uses the same order
 * as RxObserver, plus an EOFException case that passes the class's simple name.
 */
package com.jalvadex.baserx;

import com.jalvadex.baseapp.BaseApplication;
import com.jalvadex.common.R;
import com.jalvadex.commonutils.NetWorkUtils;

import io.reactivex.rxjava3.functions.Consumer;

import java.io.EOFException;
import java.net.SocketTimeoutException;
import java.util.concurrent.TimeoutException;

public abstract class RxThrowable implements Consumer<Throwable> {
    @Override
    public void accept(Throwable e) throws Throwable {
        if (e == null) {
            // A null throwable skips the mapping and passes null to _onError.
            _onError(null);
            return;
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
        } else if (e instanceof EOFException) {
            // Gives the text EOFException, not a localised resource string.
            _onError(EOFException.class.getSimpleName());

        } else {
            _onError(BaseApplication.getAppContext().getString(R.string.net_error));
        }
    }

    public abstract void _onError(String message);
}
