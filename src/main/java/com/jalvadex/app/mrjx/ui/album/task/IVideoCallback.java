/*
 * Callback receiving a source video path and the path of its compressed result.
 */
package com.jalvadex.app.mrjx.ui.album.task;

public interface IVideoCallback {
    /*
    sourceUrl:原始文件路径
    resultUrl:视频压缩结果文件路径
     */
    void compressResult(String sourceUrl,String resultUrl);
}
