package com.jalvadex.app.mrjx.bean.enums;

/**
 * What the clipboard held: nothing usable, a goods link, or text to search for.
 */
public enum ClipBoardEnum {
    NONE, LINK, CONTENT
}
