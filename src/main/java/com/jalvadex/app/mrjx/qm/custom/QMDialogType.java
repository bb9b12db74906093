package com.jalvadex.app.mrjx.qm.custom;

/**
 * 提示的图标类型
 */
public enum QMDialogType {
    FAILED,
    SUCCESS,
    ONLY_TEXT,
    INFO,
    LOADING
}
