/*
 * Lists four tab kinds with integer codes 0 to 3 in declaration order; toString keeps the default
 * constant name.
 */
package com.jalvadex.app.mrjx.net.enums;

public enum CommonTypes {
    FEATURE(0),//特色
    CLASSIC(1),//分类
    MESSAGE(2),
    MIME(3);//我的


    public final int value;

    private CommonTypes(int value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
