/*
 * Upload file kinds; toString() yields each constant's lowercase value string rather than its
 * constant name.
 */
package com.jalvadex.app.mrjx.bean.enums;

public enum UpLoadFileType {
    PICTURE("picture"), AUDIO("audio"), VIDEO("video");

    UpLoadFileType(String value) {
        this.value = value;
    }

    final String value;

    @Override
    public String toString() {
        return value;
    }
}
