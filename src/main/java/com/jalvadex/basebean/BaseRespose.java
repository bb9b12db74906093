/*
 * Generic envelope for a server reply: a string code, error message, paging total and hasMore
 * flag, payload, and two extra ids. success and responseData both test the code against OK. For
 * any other code they show a toast posted to the main thread through GlobalThreadQueue, so they
 * can be called off the main thread.
 */
package com.jalvadex.basebean;

import android.text.TextUtils;

import com.jalvadex.commonglobal.GlobalThreadQueue;
import com.jalvadex.commonutils.ToastUtil;

import java.io.Serializable;

/**
 * 已处理逻辑判断：
 * 请求是否顺利完成 success()  error()
 * 返回是否有数据  responseData()
 */
public class BaseRespose<T> implements Serializable {

    /**
     * 成功
     */
    public static final String OK = "0";

    /**
     * 服务器异常
     */
    public static final String SERVICE_ERROR = "-9999";

    /**
     * 重新登录
     */
    public static final String UNLOGIN = "-9998"
            ;

    @Override
    public String toString() {
        return "BaseRespose{" +
                "code='" + code + '\'' +
                ", total=" + total +
                ", errmsg='" + errmsg + '\'' +
                ", hasMore=" + hasMore +
                ", data=" + data +
                '}';
    }

    public String code;
    public int total;
    public String errmsg;
    public boolean hasMore;
    public T data;

    public Integer planId;
    /**
     * 搜索记录id
     */
    public String searchId;    public BaseRespose(String code, String errmsg) {
        this.code = code;
        this.errmsg = errmsg;
    }

    public BaseRespose() {

    }

    /**
     * 请求是否顺利完成
     *
     * @return 请求完毕
     */
    public boolean success() {
        if (OK.equals(code)) {
            return true;
        } else {
            // A failed check already shows the error toast, so callers need not call error()
            // again.
            error();
            return false;
        }
    }

    /**
     * 请求错误统一处理
     */
    public void error() {
        // Known codes get a fixed message. Any other code shows the server's errmsg, or nothing at
        // all when errmsg is null or empty.
        if (UNLOGIN.equals(code)) {
            GlobalThreadQueue.shareInstance().postToMain(new Runnable() {
                @Override
                public void run() {
                    ToastUtil.showShort("未登录异常");
                }
            });
        } else if (SERVICE_ERROR.equals(code)) {
            GlobalThreadQueue.shareInstance().postToMain(new Runnable() {
                @Override
                public void run() {
                    ToastUtil.showShort("服务器异常");
                }
            });
        } else {
            if (!TextUtils.isEmpty(errmsg)) {
                GlobalThreadQueue.shareInstance().postToMain(new Runnable() {
                    @Override
                    public void run() {
                        // errmsg is read when the runnable runs, not when error() is called.
                        ToastUtil.showShort(errmsg);
                    }
                });
            }
        }
    }

    /**
     * 返回是否有数据
     *
     * @return
     */
    public T responseData() {
        if (OK.equals(code)) {
            return data;
        } else {
            GlobalThreadQueue.shareInstance().postToMain(new Runnable() {
                @Override
                public void run() {
                // Unlike error(), this shows errmsg for every non-OK code. The empty-string prefix
                // makes a null errmsg print as the text null.
                ToastUtil.showShort("" + errmsg);
                }
            });
            return null;
        }
    }

}
