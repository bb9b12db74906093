/*
 * Serializable set of public fields for a user profile from a share or login platform: icon, name,
 * an int gender, a note, a user id, the platform name, an int plateId, and the wxUnionId and
 * openId strings. There are no accessors or validation, and toString prints every field.
 */
package com.jalvadex.app.mrjx.net.vo;

import java.io.Serializable;

public class ShareUserBean implements Serializable {


    /** 用户头像地址 */
    public String userIcon;

    /** 用户名称 */
    public String userName;

    /** 用户性别 */
    public int gender;

    /** 用户签名 */
    public String userNote;

    /**
     * userId is a String here, unlike the int userId in UserInfo.
     */
    public String userId;

    public String platFormName;

    public int  plateId;

    public String wxUnionId;

    public String openId;


    @Override
    public String toString() {
        return "ShareUserBean{" +
                "userIcon='" + userIcon + '\'' +
                ", userName='" + userName + '\'' +
                ", gender=" + gender +
                ", userNote='" + userNote + '\'' +
                ", userId='" + userId + '\'' +
                ", platFormName='" + platFormName + '\'' +
                ", plateId=" + plateId +
                ", wxUnionId='" + wxUnionId + '\'' +
                ", openId='" + openId + '\'' +
                '}';
    }
}
