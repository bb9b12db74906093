/*
 * A generic response envelope: a status code, an error message, two time strings, a typed payload
 * and paging fields. It is Serializable rather than Parcelable. success counts only the exact code
 * string "0" as success. check and responseData report failures as short toasts posted to the main
 * thread through GlobalThreadQueue, so they may be called from a worker thread.
 */
package com.jalvadex.app.mrjx.bean.vo;

import com.jalvadex.commonglobal.GlobalThreadQueue;
import com.jalvadex.commonutils.ToastUtil;

import java.io.Serializable;

public class HomeTQG<T> implements Serializable {

    public String code;
    public String errmsg;
    public String now;
    public String endTime;
    public T data;
    public boolean hasMore;
    public int total;

    public void check() {
        // Calls error only on failure, and error checks the code again itself, so calling error
        // directly is also harmless on success.
        if (!success()) error();
    }

    public boolean success() {
        // The literal comes first so that a null code returns false instead of throwing.
        return "0".equals(code);
    }

    public void error() {
        if (!"0".equals(code)) {
            // The codes "-99" and "-9999" get fixed messages; any other code that is not "0", a
            // null code included, shows errmsg.
            if ("-99".equals(code))
                GlobalThreadQueue.shareInstance().postToMain(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showShort("未登录异常");
                    }
                });
            else if ("-9999".equals(code))
                GlobalThreadQueue.shareInstance().postToMain(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showShort("服务器异常");
                    }
                });
            else {
                GlobalThreadQueue.shareInstance().postToMain(new Runnable() {
                    @Override
                    public void run() {
                        // Appending "" turns a null errmsg into the text "null" instead of passing
                        // null to showShort.
                        ToastUtil.showShort(errmsg + "");
                    }
                });
            }
        }
    }

    public T responseData() {
        // Starts as null and is replaced only on success, so callers must null-check; a success
        // whose data is null looks the same as a failure.
        T t = null;
        if ("0".equals(code)) {
            t = data;
        } else {
            GlobalThreadQueue.shareInstance().postToMain(new Runnable() {
                @Override
                public void run() {
                    ToastUtil.showShort(errmsg + "");
                }
            });
        }
        return t;
    }

    @Override
    public String toString() {
        return "HomeTQG{" +
                "code='" + code + '\'' +
                ", errmsg='" + errmsg + '\'' +
                ", now='" + now + '\'' +
                ", endTime='" + endTime + '\'' +
                ", data=" + data +
                ", hasMore=" + hasMore +
                ", total=" + total +
                '}';
    }
}
