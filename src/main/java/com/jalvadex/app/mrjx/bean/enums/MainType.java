/*
 * Main-screen section codes 0 to 4, each equal to the constant's ordinal.
 */
package com.jalvadex.app.mrjx.bean.enums;

public enum MainType {
    HOME(0),ZHM(1),ZCQ(2),MSG(3),MIME(4);
    final int type;

    MainType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
