package com.jalvadex.app.mrjx.bean.enums;

/**
 * Shopping platform of an article's or shaidan's goods (same codes as OrderTypeEnum).
 */
public enum ZhmPlateFormEnum {
    JD(1),
    TB(2),
    PDD(3),
    ELM(4),
    MT(5);

    final int value;

    ZhmPlateFormEnum(int value) {
        this.value = value;
    }

    public int value() {
        return this.value;
    }
}
