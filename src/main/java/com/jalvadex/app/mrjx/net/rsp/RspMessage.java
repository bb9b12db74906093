/*
 * Represents one message entry: a date and type name as text, a read flag, a numeric id and type,
 * content text, and three optional payloads (user points, a card and a goods item). Nothing here
 * decides which payload is filled. All three can be set at once or left null, so a reader must
 * null-check the one it uses.
 */
package com.jalvadex.app.mrjx.net.rsp;

import java.io.Serializable;

public class RspMessage implements Serializable {
    private String date;
    private String typeName;
    /**
     * Accessed as isRead() and setRead(), so under JavaBeans naming this property is read.
     */
    private boolean isRead;
    private int msgId;
    /**
     * Stored as an int next to the string typeName; no code here maps one to the other.
     */
    private int type;
    private String content;
    private RspUserPoint userPoint;
    private RspJCard ecard;
    private RspGoods sku;

    public String getContent() {
        return content;
    }

    public String getDate() {
        return date;
    }

    public RspJCard getEcard() {
        return ecard;
    }

    public int getMsgId() {
        return msgId;
    }

    public RspGoods getSku() {
        return sku;
    }

    public int getType() {
        return type;
    }

    public String getTypeName() {
        return typeName;
    }

    public RspUserPoint getUserPoint() {
        return userPoint;
    }

    public boolean isRead() {
        return isRead;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setEcard(RspJCard ecard) {
        this.ecard = ecard;
    }

    public void setMsgId(int msgId) {
        this.msgId = msgId;
    }

    public void setRead(boolean read) {
        isRead = read;
    }

    public void setSku(RspGoods sku) {
        this.sku = sku;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public void setUserPoint(RspUserPoint userPoint) {
        this.userPoint = userPoint;
    }
    @Override
    public String toString() {
        // Calls toString on every nested payload, so printing one message also prints the full
        // goods item with its coupons and buyInfo.
        return "RspMessage{" +
                "date='" + date + '\'' +
                ", typeName='" + typeName + '\'' +
                ", isRead=" + isRead +
                ", msgId=" + msgId +
                ", type=" + type +
                ", content='" + content + '\'' +
                ", userPoint=" + userPoint +
                ", ecard=" + ecard +
                ", sku=" + sku +
                '}';
    }
}
