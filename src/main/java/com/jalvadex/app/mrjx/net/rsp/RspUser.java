/*
 * Generic response wrapper whose code field decides the outcome: only the string "0" counts as
 * success, and anything else, null included, is an error. success makes that test and check calls
 * error when it fails. error and responseData report failures by posting a short toast to the main
 * thread through GlobalThreadQueue rather than throwing, so callers keep running after a failed
 * response.
 */
package com.jalvadex.app.mrjx.net.rsp;

import com.jalvadex.commonglobal.GlobalThreadQueue;
import com.jalvadex.commonutils.ToastUtil;

import java.io.Serializable;

/**
 * HttpResult封装类,所有请求返回结果
 */
public class RspUser<T> implements Serializable
{
    //返回码
    public String code;
    //返回消息
    public String errmsg;
    //返回内容
    public T user;
    //是否有下一页
    public boolean hasMore;
    public int total;


    public void check() {
        if (!success()) {
            error();
        }
    }

    /**
     * Picks the toast by code: "-99" shows a not-logged-in message, "-9999" a server-error
     * message, and any other non-"0" code shows errmsg, which prints as "null" if unset because of
     * the "" + concatenation.
     */
    public void error() {
        if (!"0".equals(code)) {
            if ("-99".equals(code)) {
                GlobalThreadQueue.shareInstance().postToMain(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showShort("未登录异常");

                    }
                });
            } else if ("-9999".equals(code)) {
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
     * Returns user only when code is "0"; otherwise it posts errmsg as a toast and returns null,
     * so callers must null-check the result.
     */
    public T responseData() {
        if ("0".equals(code)) {
            return user;
        }else {
            GlobalThreadQueue.shareInstance().postToMain(new Runnable() {
                @Override
                public void run() {
                    ToastUtil.showShort("" + errmsg);

                }
            });
        }
        return null;
    }


    public boolean success() {
        return "0".equals(code);
    }


    @Override
    public String toString() {
        return "BaseRespose{" +
                "code='" + code + '\'' +
                ", errmsg='" + errmsg + '\'' +
                ", user=" + user +
                ", hasMore=" + hasMore +
                ", total=" + total +
                '}';
    }
}
