/*
 * Reply wrapper shaped like BaseRespCoupon but for goods: the code "0" means success, and
 * responseData returns the payload held in sku. A failing code becomes a toast handed to
 * GlobalThreadQueue.postToMain, with fixed texts for -99 and -9999 and errmsg otherwise.
 */
package com.jalvadex.app.mrjx.bean.vo;

import com.jalvadex.commonglobal.GlobalThreadQueue;
import com.jalvadex.commonutils.ToastUtil;

import java.io.Serializable;

/**
 * 后台请求
 */
public class BaseRespGoods<T> implements Serializable {
    public String code;
    public int total;
    public String errmsg;
    public boolean hasMore;
    public T sku;
    public T data;

    public void check(){
        // check returns nothing: when success is false it only raises the toast that error
        // chooses, and when success is true it does nothing.
        if (!success())error();
    }

    public boolean success() {
        // A null code counts as failure, since equals is called on the literal.
        return "0".equals(code);
    }

    public void error() {
        if (!"0".equals(code)){
            if ("-99".equals(code)){
                GlobalThreadQueue.shareInstance().postToMain(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showShort("未登录异常");
                    }
                });
            }else if ("-9999".equals(code)){
                GlobalThreadQueue.shareInstance().postToMain(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showShort("服务器异常");
                    }
                });
            }else {
                GlobalThreadQueue.shareInstance().postToMain(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showShort("" + errmsg);
                    }
                });
            }
        }
    }

    /**
     * On failure this toasts errmsg for every code, including -99 and -9999, and returns null; a
     * null code also lands here.
     */
    public T responseData() {
        if ("0".equals(code)) {
            return sku;
        }else {
            GlobalThreadQueue.shareInstance().postToMain(new Runnable() {
                @Override
                public void run() {
                    ToastUtil.showShort("" + errmsg);
                }
            });

            return null;
        }
    }

    @Override
    public String toString() {
        return "BaseRespose{" +
                "code='" + code + '\'' +
                ", total=" + total +
                ", errmsg='" + errmsg + '\'' +
                ", hasMore=" + hasMore +
                ", sku=" + sku +
                '}';
    }
}
