package com.jalvadex.app.mrjx.bean.enums;

/**
 * The actions of a goods detail screen's bottom bar.
 */
public enum ActionEnum {
    SHARE, COLLECT, BUY
}
