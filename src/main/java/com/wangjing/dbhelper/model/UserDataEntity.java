package com.wangjing.dbhelper.model;

/**
 * The signed-in user's data as the API server returns it and the app saves it.
 */
public class UserDataEntity {

    private int uid;
    private String avatar;
    private String old_avatar;
    private int is_avatar_verify;

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getOld_avatar() {
        return old_avatar;
    }

    public int getIs_avatar_verify() {
        return is_avatar_verify;
    }
}
