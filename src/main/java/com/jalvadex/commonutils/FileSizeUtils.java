package com.jalvadex.commonutils;

import java.io.File;

/**
 * 文件大小工具
 */
public class FileSizeUtils {

    /**
     * 文件或文件夹(递归)的大小，sizeType：1 字节，2 KB，3 MB，4 GB；路径不存在时为0
     */
    public static double getFileOrFilesSize(String filePath, int sizeType) {
        long size = 0;
        if (filePath != null) {
            size = sizeOf(new File(filePath));
        }
        switch (sizeType) {
            case 2:
                return size / 1024d;
            case 3:
                return size / (1024d * 1024d);
            case 4:
                return size / (1024d * 1024d * 1024d);
            default:
                return size;
        }
    }

    private static long sizeOf(File file) {
        if (!file.exists()) return 0;
        if (file.isFile()) return file.length();
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }
}
