/*
 * Reads OkHttp and Retrofit responses into usable values and writes long JSON to Logcat. Both
 * getJson overloads return null when there is nothing to read, and when the body is missing they
 * also post a "解析数据失败" toast through GlobalThreadQueue. The json2Log overloads split text into
 * 4000-character pieces, and logList sends a list's size and toString through the same splitter.
 */
package com.jalvadex.app.mrjx.util.net;

import android.util.Log;

import com.jalvadex.commonglobal.GlobalThreadQueue;
import com.jalvadex.commonutils.ToastUtil;

import java.io.IOException;
import java.util.List;

import okhttp3.ResponseBody;
import retrofit2.Response;

public class RspJson2Bean {

    /**
     * 将响应体读取为字符串
     *
     * @param response
     * @return 响应内容，失败时为null
     */
    public static String getJson(ResponseBody response) {
        // Stays null when the body is missing or string() throws, so callers must check the result
        // for null.
        String json = null;
        if (response == null) {
            GlobalThreadQueue.shareInstance().postToWork(new Runnable() {

                @Override
                public void run() {
                    ToastUtil.showShort("解析数据失败");
                }
            });
        } else {
            try {
                // ResponseBody.string() reads the whole body into memory and consumes it, so each
                // body can be read only once.
                json = response.string();
            } catch (IOException e) {
                // A read failure is only printed, with no toast, unlike the missing-body case.
                e.printStackTrace();
            }
        }
        return json;
    }


    /**
     * The parsed body of a Retrofit response (converted by Gson); null, after the same toast, when
     * there is no response or no body (an HTTP error leaves the body null).
     */
    public static <T> T getJson(Response<T> response) {
        T body = response == null ? null : response.body();
        if (body == null) {
            GlobalThreadQueue.shareInstance().postToWork(new Runnable() {

                @Override
                public void run() {
                    ToastUtil.showShort("解析数据失败");
                }
            });
        }
        return body;
    }

    public static void json2Log(String tag, String jsonResponse) {
        // Keeps each Log.e call to at most 4000 characters. Example: 9000 characters log as
        // tag+"0" (0..3999), tag+"4000" (4000..7999) and tag+"8000" (8000..8999).
        int max = 4000;
        // A null string throws NullPointerException here.
        if (jsonResponse.length() > max) {
            for (int i = 0; i < jsonResponse.length(); i += max) {
                if (i + max < jsonResponse.length())
                    Log.e(tag + i, jsonResponse.substring(i, i + max));
                else
                    Log.e(tag + i, jsonResponse.substring(i, jsonResponse.length()));
            }
        } else {
            Log.e(tag, jsonResponse);
        }
    }

    public static void json2Log(String tag, ResponseBody response) {

        try {
            // Consumes the body, so the same ResponseBody cannot be read again by getJson
            // afterwards.
            json2Log(tag, response.string());

        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    public static <T> void logList(String tag, List<T> list) {
        if (list != null) {
            // Both branches log under the fixed tag hyf_db_data, with the caller's tag used as a
            // prefix inside the message.
            json2Log("hyf_db_data", tag + "   @V_V@<RecentlySession>  : list.size():  " + list.size() + "    list:  " + list.toString());
        } else {
            json2Log("hyf_db_data", tag + "   @V_V@<RecentlySession>  :  list.size() == 0    ,list = null");
        }
    }

}
