package com.jalvadex.app.mrjx.bean.enums;

/**
 * The user's state in a lottery: not joined, joined and waiting, won, lost.
 */
public enum LotteryAction {
    UNJOINED, JOINED, SUCCESS, FAILED
}
