package com.jalvadex.app.mrjx.bean.enums;

/**
 * What to do with a converted JD link: open it in JD, or only hand the link back.
 */
public enum JTConvertEnum {
    STARTJD, LINK
}
