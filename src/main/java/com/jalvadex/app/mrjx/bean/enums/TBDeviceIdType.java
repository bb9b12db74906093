package com.jalvadex.app.mrjx.bean.enums;

/**
 * Each constant pairs a label string with an int id. Read the label through value().
 */
public enum TBDeviceIdType {
    IMEI("IMEI",8),
    IDFA("IDFA",64),
    UTDID("UTDID",32760),
    OAID("OAID",32768),
    AAID("AAID",32761),
    VAID("VAID",32762);

    final String type;
    final int id;

    TBDeviceIdType(String type, int id) {
        this.type = type;
        this.id = id;
    }

    public String value() {
        return type;
    }

    public int id() {
        return id;
    }
}
