/*
 * Holds a link request outcome as three strings: a code, a link and an error message. It matches
 * RspGoodLink without the shareLink field.
 */
package com.jalvadex.app.mrjx.net.rsp;

import java.io.Serializable;

public class RspLink implements Serializable {
    private String code;
    private String link;
    private String errmsg;

    public String getCode() {
        return code;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public String getLink() {
        return link;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public void setLink(String link) {
        this.link = link;
    }

    @Override
    public String toString() {
        // Wraps each value in single quotes, so a null field shows as 'null'.
        return "RspLink{" +
                "code='" + code + '\'' +
                ", link='" + link + '\'' +
                ", errmsg='" + errmsg + '\'' +
                '}';
    }
}
