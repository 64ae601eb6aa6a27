/*
 * Holds a user's image address and nickname as a Serializable pair with plain getters and setters;
 * both stay null until set.
 */
package com.norravex.entity;

import java.io.Serializable;

public class WxUserBean implements Serializable {
    private String userImg;
    private String nickname;

    public String getUserImg() {
        return userImg;
    }

    public void setUserImg(String userImg) {
        this.userImg = userImg;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
