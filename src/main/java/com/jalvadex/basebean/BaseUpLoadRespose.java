/*
 * Reply to an upload: a code, an error message, the original path and the resulting url payload.
 * Code "0" means success. For other codes, error() and responseData() post a toast to the main
 * thread. error() also publishes an ERROR event on RxBus for the not-logged-in code "-99" and the
 * server code "-9999", so subscribers registered on that tag can react.
 */
package com.jalvadex.basebean;

import com.jalvadex.baserx.RxBus;
import com.jalvadex.commonglobal.GlobalThreadQueue;
import com.jalvadex.commonutils.ToastUtil;

import java.io.Serializable;

/**
 * 已处理逻辑判断：
 * 请求是否顺利完成 success()  error()
 * 返回是否有数据  responseData()
 */
public class BaseUpLoadRespose<T> implements Serializable {
    public String code;
    public String errmsg;
    public String orignalPath;
    public T url;
    /**
     * The single call for callers that only need failures reported; it does nothing on success.
     */
    public void check(){
        if (!success()){
            error();
        }
    }
    /**
     * 请求是否顺利完成
     * @return 请求完毕
     */
    public boolean success(){
        return "0".equals(code);
    }

    /**
     * 请求错误统一处理
     */
    public void error(){
        // The success branch is empty, so calling error() directly with code "0" has no effect.
        if ("0".equals(code)){
            //成功
        }
        else if ("-99".equals(code)){
            // 退出登录
            GlobalThreadQueue.shareInstance().postToMain(new Runnable() {
                @Override
                public void run() {
                    ToastUtil.showShort("未登录异常");
                    RxBus.getInstance().post("ERROR","UNLOGIN");
                }
            });
        }
        else if ("-9999".equals(code)){
            GlobalThreadQueue.shareInstance().postToMain(new Runnable() {
                @Override
                public void run() {
                    ToastUtil.showShort("服务器异常");
                    RxBus.getInstance().post("ERROR","SERVICE");
                }
            });
        }else{
            // Any other code shows errmsg, including the text null when errmsg is null, because
            // the empty-string prefix forces string concatenation.
            GlobalThreadQueue.shareInstance().postToMain(new Runnable() {
                @Override
                public void run() {
                    ToastUtil.showShort("" + errmsg);
                }
            });
        }
    }

    /**
     * 返回是否有数据
     * @return
     */
    public T responseData(){
        if("0".equals(code)){
            return url;
        }
        else{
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
        return "BaseUpLoadRespose{" +
                "code='" + code + '\'' +
                ", errmsg='" + errmsg + '\'' +
                ", orignalPath='" + orignalPath + '\'' +
                ", url=" + url +
                '}';
    }
}
