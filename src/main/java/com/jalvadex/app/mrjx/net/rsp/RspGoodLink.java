/*
 * Holds the outcome of a goods link request as four strings: a code, an error message, a plain
 * link and a share link. It has RspLink's three fields plus shareLink, but it is a separate,
 * unrelated type.
 */
package com.jalvadex.app.mrjx.net.rsp;

import java.io.Serializable;

public class RspGoodLink implements Serializable {
    /**
     * Kept as a String, so callers must compare it with equals rather than ==.
     */
    private String code;
    private String shareLink;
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

    public String getShareLink() {
        return shareLink;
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

    public void setShareLink(String shareLink) {
        this.shareLink = shareLink;
    }

    @Override
    public String toString() {
        // Quotes all four values, so a null field prints as 'null'.
        return "RspGoodLink{" +
                "code='" + code + '\'' +
                ", shareLink='" + shareLink + '\'' +
                ", link='" + link + '\'' +
                ", errmsg='" + errmsg + '\'' +
                '}';
    }
}
