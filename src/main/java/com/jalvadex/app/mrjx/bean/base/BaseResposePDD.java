/*
 * Extends BaseRespose with a listId and re-implements success(), error() and responseData() using
 * the same code rules as BaseResposeLiker, but reads the inherited code, errmsg and data fields.
 * Failure toasts are queued through GlobalThreadQueue.postToMain, so these checks can run on a
 * worker thread.
 */
package com.jalvadex.app.mrjx.bean.base;

import android.text.TextUtils;

import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.commonglobal.GlobalThreadQueue;
import com.jalvadex.commonutils.ToastUtil;

public class BaseResposePDD<T> extends BaseRespose<T> {

    /***
     * 请求成功
     */
    public static final String OK = "0";

    /***
     * 服务器异常
     */
    public static final String SERVICE_ERROR = "-9999";
    /***
     * 未登录
     */
    public static final String UNLOGIN = "-9998";


    public String listId;

    public BaseResposePDD() {
    }

    /**
     * Assigns the inherited fields directly; the superclass no-argument constructor runs first.
     */
    public BaseResposePDD(String code, String errmsg) {
        this.code = code;
        this.errmsg = errmsg;
    }

    /**
     * Returns true only for code "0"; a null or any other code calls error() and returns false.
     */
    @Override
    public boolean success() {
        if (OK.equals(code)) {
            return true;
        } else {
            error();
            return false;
        }
    }

    /**
     * At most one toast: fixed text for "-9998" and "-9999", else errmsg if non-empty; otherwise
     * silent.
     */
    @Override
    public void error() {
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
        } else if (!TextUtils.isEmpty(errmsg)) {
            GlobalThreadQueue.shareInstance().postToMain(new Runnable() {
                @Override
                public void run() {
                    ToastUtil.showShort(errmsg);
                }
            });
        }
    }

    /**
     * Returns the inherited data only for "0"; on failure it returns null and toasts errmsg + "",
     * so a null errmsg shows as "null".
     */
    @Override
    public T responseData() {
        if (OK.equals(code)) {
            return data;
        } else {
            GlobalThreadQueue.shareInstance().postToMain(new Runnable() {
                @Override
                public void run() {
                    ToastUtil.showShort(errmsg + "");
                }
            });
            return null;
        }
    }


    @Override
    public String toString() {
        // Includes the inherited searchId, hasMore and total alongside this class's listId.
        return "BaseResposePDD{" +
                "listId='" + listId + '\'' +
                ", searchId='" + searchId + '\'' +
                ", code='" + code + '\'' +
                ", errmsg='" + errmsg + '\'' +
                ", data=" + data +
                ", hasMore=" + hasMore +
                ", total=" + total +
                '}';
    }
}
