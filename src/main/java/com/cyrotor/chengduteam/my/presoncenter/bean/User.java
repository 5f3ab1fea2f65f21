/*
 * Holds the signed-in customer's profile as eleven text fields, each with a getter and a setter
 * that pass the value through unchecked. A field that is never set stays null, and no setter
 * rejects null, empty or malformed text, so every reader has to allow for those.
 */
package com.cyrotor.chengduteam.my.presoncenter.bean;

/**
 * The signed-in customer's profile as customer/customerDetail.html returns it under "data", and as
 * customer/updateCustomerInfo.html receives it.
 */
public class User {

    /**
     * Keeps the picture reference exactly as given; nothing here loads or validates it.
     */
    private String headImg;
    private String email;
    private String id;
    private String idCard;
    private String name;
    private String phone;
    private String nickName;
    /**
     * Kept as text; nothing in this class parses or checks it as a date, so its format is whatever
     * the server sends or a caller sets.
     */
    private String birthday;
    private String personSign;
    /**
     * Also plain text; this class fixes no allowed values.
     */
    private String sex;
    private String qqUnionid;

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getPersonSign() {
        return personSign;
    }

    public void setPersonSign(String personSign) {
        this.personSign = personSign;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getQqUnionid() {
        return qqUnionid;
    }

    public void setQqUnionid(String qqUnionid) {
        this.qqUnionid = qqUnionid;
    }
}
