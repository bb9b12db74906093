package com.jalvadex.app.mrjx.bean.vo;

/**
 * A user shown in the scrolling hints (nick name, avatar, what he did).
 */
public class VirtualUser {

    public String nickname;
    public String avatar;
    public String title;

    public VirtualUser() {
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
