/*
 * Serializable account record holding a profile (avatar, nickname, mobile), a sessionId, counters
 * (invitatoryTotal, jdECardTotal, jdOrderTotal), the double amounts point and saveAmount, an
 * invite link, an int userId and a boolean device flag. Each field is private with one getter and
 * one setter that store values unchanged. RspUserPoint and RspWebSocket embed this class as their
 * user field.
 */
package com.jalvadex.app.mrjx.net.vo;

import java.io.Serializable;

public class UserInfo implements Serializable {
    private String avatar;
    /**
     * device is read through isDevice, the boolean-style accessor, rather than a get-prefixed
     * getter.
     */
    private boolean device;
    private int invitatoryTotal;
    private String inviteLink;
    private int jdECardTotal;
    private int jdOrderTotal;
    private String mobile;
    private String nickname;
    /**
     * point and saveAmount are doubles, so fractions are kept subject to floating-point rounding;
     * the int counters start at 0 and the strings at null until set.
     */
    private double point;
    private double saveAmount;
    /**
     * sessionId is stored alongside the profile and toString prints it, so logging this object
     * writes the session id out.
     */
    private String sessionId;
    private int userId;

    public String getAvatar() {
        return avatar;
    }

    public int getInvitatoryTotal() {
        return invitatoryTotal;
    }

    public String getInviteLink() {
        return inviteLink;
    }

    public int getJdECardTotal() {
        return jdECardTotal;
    }

    public int getJdOrderTotal() {
        return jdOrderTotal;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNickname() {
        return nickname;
    }

    public double getPoint() {
        return point;
    }

    public double getSaveAmount() {
        return saveAmount;
    }

    public String getSessionId() {
        return sessionId;
    }

    public int getUserId() {
        return userId;
    }

    public boolean isDevice() {
        return device;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setDevice(boolean device) {
        this.device = device;
    }

    public void setInvitatoryTotal(int invitatoryTotal) {
        this.invitatoryTotal = invitatoryTotal;
    }

    public void setInviteLink(String inviteLink) {
        this.inviteLink = inviteLink;
    }

    public void setJdECardTotal(int jdECardTotal) {
        this.jdECardTotal = jdECardTotal;
    }

    public void setJdOrderTotal(int jdOrderTotal) {
        this.jdOrderTotal = jdOrderTotal;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPoint(double point) {
        this.point = point;
    }

    public void setSaveAmount(double saveAmount) {
        this.saveAmount = saveAmount;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        // Lists the fields in an order unlike their declaration, ending with jdOrderTotal,
        // saveAmount and point.
        return "UserInfo{" +
                "jdECardTotal=" + jdECardTotal +
                ", invitatoryTotal=" + invitatoryTotal +
                ", inviteLink='" + inviteLink + '\'' +
                ", nickname='" + nickname + '\'' +
                ", mobile='" + mobile + '\'' +
                ", avatar='" + avatar + '\'' +
                ", sessionId='" + sessionId + '\'' +
                ", userId=" + userId +
                ", device=" + device +
                ", jdOrderTotal=" + jdOrderTotal +
                ", saveAmount=" + saveAmount +
                ", point=" + point +
                '}';
    }
}
