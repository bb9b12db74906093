/*
 * A dialog callback whose install receives a single file path string.
 */
package com.jalvadex.app.mrjx.callback.dialog;

/**
 * 即将安装
 */
public interface IDUpdateCallback extends IDCallback {

    void install(String path);
}
