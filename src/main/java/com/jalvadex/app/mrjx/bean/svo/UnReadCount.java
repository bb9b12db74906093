package com.jalvadex.app.mrjx.bean.svo;

/**
 * Unread counts of the message tab: comments and likes, messages, pushed notices.
 * A failed request is reported through code and errmsg.
 */
public class UnReadCount {

    public String code;
    public String errmsg;
    public int comment;
    public int message;
    public int push;

    public UnReadCount() {
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public int getComment() {
        return comment;
    }

    public void setComment(int comment) {
        this.comment = comment;
    }

    public int getMessage() {
        return message;
    }

    public void setMessage(int message) {
        this.message = message;
    }

    public int getPush() {
        return push;
    }

    public void setPush(int push) {
        this.push = push;
    }

    public int count() {
        return comment + message + push;
    }
}
