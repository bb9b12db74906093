/*
 * Serializable holder of update information: a version string, a description in content and an apk
 * download address, all public and unchecked.
 */
package com.jalvadex.app.mrjx.net.vo;

import java.io.Serializable;

public class VersionBean implements Serializable {

    public String version;

    /** 描述 */
    public String content;

    /** apk地址 */
    public String download;

    @Override
    public String toString() {
        return "VersionBean{" +
                "content='" + content + '\'' +
                ", download='" + download + '\'' +
                ", version='" + version + '\'' +
                '}';
    }
}
