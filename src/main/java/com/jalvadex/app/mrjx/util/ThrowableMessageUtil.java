/*
 * Gets a message from a throwable and unwraps UndeclaredThrowableException to the message of the
 * throwable it carries. The result is null for null input or when there is no message.
 */
package com.jalvadex.app.mrjx.util;

import java.lang.reflect.UndeclaredThrowableException;

/**
 * 异常信息工具类
 */
public class ThrowableMessageUtil {


    public static String getMessage(Throwable e) {
        String message = null;

        if (null == e) {
            return message;
        }

        if (e instanceof UndeclaredThrowableException) {
            // If the wrapper carries no throwable, null is returned rather than the wrapper's own
            // message.
            if (null != ((UndeclaredThrowableException) e).getUndeclaredThrowable()){
                message = ((UndeclaredThrowableException) e).getUndeclaredThrowable().getMessage();
            }
        }else {
            message = e.getMessage();
        }
        return message;
    }

}
