/*
 * Wraps a Serializable API reply whose payload sits in liker, with code "0" meaning success.
 * success() and responseData() both test code and, on failure, hand a toast to
 * GlobalThreadQueue.postToMain rather than showing it directly, so they can be called off the main
 * thread. Serializing an instance also needs the liker value to be Serializable.
 */
package com.jalvadex.app.mrjx.bean.base;

import android.text.TextUtils;

import com.jalvadex.commonglobal.GlobalThreadQueue;
import com.jalvadex.commonutils.ToastUtil;

import java.io.Serializable;

/**
 * 接口返回结果
 */
public class BaseResposeLiker<T> implements Serializable {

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


    /***
     * 请求状态码
     */
    public String code;

    /***
     * 请求消息提示
     */
    public String errmsg;

    /***
     * 请求数据
     */
    public T liker;

    public BaseResposeLiker() {
    }

    public BaseResposeLiker(String code, String errmsg) {
        this.code = code;
        this.errmsg = errmsg;
    }

    /**
     * OK.equals(code) is null-safe, so a missing code counts as failure; every non-"0" code goes
     * through error() before false is returned.
     */
    public boolean success() {
        if (OK.equals(code)) {
            return true;
        } else {
            error();
            return false;
        }
    }

    /**
     * Picks at most one toast: fixed text for "-9998" and for "-9999", otherwise errmsg when it is
     * non-empty; with an unknown code and an empty errmsg nothing is shown.
     */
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
     * Unlike success(), this skips error() and always toasts errmsg; the + "" turns a null errmsg
     * into the text "null". For example, code "-9998" with errmsg null returns null and shows
     * "null", not the not-logged-in text.
     */
    public T responseData() {
        if (OK.equals(code)) {
            return liker;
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
        return "BaseResposeLiker{" +
                ", code='" + code + '\'' +
                ", errmsg='" + errmsg + '\'' +
                ", liker=" + liker +
                '}';
    }
}
