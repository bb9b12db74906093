package com.jalvadex.commonutils;

import java.io.Closeable;
import java.io.IOException;

/**
 * IO工具
 */
public class IOUtils {

    /**
     * 关闭流，null忽略，关闭时的异常只打印
     */
    public static void close(Closeable closeable) {
        if (closeable == null) return;
        try {
            closeable.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
