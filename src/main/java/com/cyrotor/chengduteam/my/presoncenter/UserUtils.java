/*
 * Keeps the signed-in user's state in the PrefUtils key-value store: the token under "AUTHO",
 * eleven profile fields each under its own key, and two flags. One shared instance is created
 * lazily and holds no instance fields, so every getter and setter goes straight through PrefUtils.
 * saveUser and getUserInfoJson convert between a User and these keys. setUserLoginOut empties the
 * token and overwrites the profile with a blank User.
 */
package com.cyrotor.chengduteam.my.presoncenter;

import android.text.TextUtils;

import com.cyrotor.chengduteam.my.presoncenter.bean.User;
import com.cyrotor.chengduteam.utils.PrefUtils;
import com.google.gson.Gson;

public class UserUtils {

    private static UserUtils instance;

    /**
     * Double-checked creation: the outer check skips locking once the instance exists, and the
     * inner one stops two threads that both passed the outer check from each creating one.
     */
    public static UserUtils getInstance() {
        if (instance == null) {
            synchronized (UserUtils.class) {
                if (instance == null) {
                    instance = new UserUtils();
                }
            }
        }
        return instance;
    }

    private UserUtils() {
    }

    /**
     * Logged in means a non-empty token, so the empty string written by setUserLoginOut counts as
     * logged out.
     */
    public boolean isLogin() {
        return !TextUtils.isEmpty(PrefUtils.getValue("AUTHO"));
    }

    public void setUserLoginOut() {
        PrefUtils.putString("AUTHO", "");
        // Each profile key is overwritten with what a new User's getters return, replacing the
        // previous user's values.
        saveUser(new User());
    }

    public String getAuth() {
        return PrefUtils.getValue("AUTHO");
    }

    /**
     * Writes the User's eleven fields to their keys one by one, overwriting the old value of each
     * key.
     */
    public void saveUser(User user) {
        setHeadImg(user.getHeadImg());
        setEmail(user.getEmail());
        setId(user.getId());
        setIdCard(user.getIdCard());
        setName(user.getName());
        setPhone(user.getPhone());
        setNickName(user.getNickName());
        setBirthday(user.getBirthday());
        setPersonSign(user.getPersonSign());
        setSex(user.getSex());
        setQqUnionid(user.getQqUnionid());
    }

    public String getHeadImg() {
        return PrefUtils.getValue("headImg");
    }

    public void setHeadImg(String headImg) {
        PrefUtils.putString("headImg", headImg);
    }

    public String getNickName() {
        return PrefUtils.getValue("nickName");
    }

    public void setNickName(String nickName) {
        PrefUtils.putString("nickName", nickName);
    }

    public String getIdCard() {
        return PrefUtils.getValue("idCard_");
    }

    public void setIdCard(String idCard) {
        PrefUtils.putString("idCard_", idCard);
    }

    public String getPhone() {
        return PrefUtils.getValue("phone_1");
    }

    public void setPhone(String phone) {
        PrefUtils.putString("phone_1", phone);
    }

    public String getName() {
        return PrefUtils.getValue("name_app_user");
    }

    public void setName(String name) {
        PrefUtils.putString("name_app_user", name);
    }

    public String getId() {
        return PrefUtils.getValue("id_userinfo");
    }

    public void setId(String id) {
        PrefUtils.putString("id_userinfo", id);
    }

    public String getEmail() {
        return PrefUtils.getValue("email_user");
    }

    public void setEmail(String email) {
        PrefUtils.putString("email_user", email);
    }

    public String getPersonSign() {
        return PrefUtils.getValue("personSign");
    }

    public void setPersonSign(String personSign) {
        PrefUtils.putString("personSign", personSign);
    }

    public String getBirthday() {
        return PrefUtils.getValue("birthday");
    }

    public void setBirthday(String birthday) {
        PrefUtils.putString("birthday", birthday);
    }

    public String getSex() {
        return PrefUtils.getValue("sex_userinfo");
    }

    public void setSex(String sex) {
        PrefUtils.putString("sex_userinfo", sex);
    }

    /**
     * Returns the first label when the stored sex is "1", the second label for any other non-empty
     * value, and an empty string when nothing is stored.
     */
    public String getSexValue() {
        if (!TextUtils.isEmpty(getSex())) {
            return getSex().equals("1") ? "男" : "女";
        } else {
            return "";
        }
    }

    public String getQqUnionid() {
        return PrefUtils.getValue("qqUnionid");
    }

    public void setQqUnionid(String qqUnionid) {
        PrefUtils.putString("qqUnionid", qqUnionid);
    }

    /**
     * Builds a User from the stored keys and serializes it with Gson; birthday is copied only when
     * non-empty, and otherwise the User's own default is kept.
     */
    public String getUserInfoJson() {
        User user = new User();
        if(!TextUtils.isEmpty(getBirthday()))
            user.setBirthday(getBirthday());
        user.setEmail(getEmail());
        user.setHeadImg(getHeadImg());
        user.setId(getId());
        user.setIdCard(getIdCard());
        user.setName(getName());
        user.setNickName(getNickName());
        user.setPersonSign(getPersonSign());
        user.setPhone(getPhone());
        user.setQqUnionid(getQqUnionid());
        user.setSex(getSex());
        Gson gson = new Gson();
        return gson.toJson(user);
    }

    public void setConnection() {
        PrefUtils.putString("coonecton", "1");
    }
    /**
     * True only when "1" is stored under this key, which setConnection writes.
     */
    public boolean getConnection() {
        return PrefUtils.getValue("coonecton").equals("1");
    }

    public void setFirstEnter() {
        PrefUtils.putString("setFirstEnter", "setFirstEnter");
    }

    /**
     * True only once setFirstEnter has written its marker value.
     */
    public boolean isFristEnter() {
        return PrefUtils.getValue("setFirstEnter").equals("setFirstEnter");
    }
}
