/*
 * Stores one user's profile: an int id plus ten string fields, filled either by the
 * eleven-argument constructor or by setters after the no-argument one. The string getters mask
 * null as "", so a half-filled object reads as empty text rather than failing. The VIP value is
 * the one field read two ways: getVIP hands back the text, while isVip turns it into a flag.
 */
package cn.garnetro.userinfo.pojo;

import java.io.Serializable;

/**
 * Holds one user's profile as plain strings. The getters turn a null field into "", so callers
 * never see null from them.
 */
public class UserInfo implements Serializable {
    private int id;
    private String userId;
    private String name;
    private String sex;
    private String moble;
    private String allMoble;
    private String token_user;
    private String dkuser;
    private String iswanzheng;
    private String expireTime;
    /**
     * Written by setVip and read by both getVIP and isVip, so none of the three accessor names
     * matches the field name exactly.
     */
    private String isVip;

    /**
     * Leaves id at 0 and every string null; the string getters still return "" for each of them.
     */
    public UserInfo() {
    }

    public String getAllMoble() {
        return allMoble == null ? "" : allMoble;
    }

    public String getDkuser() {
        return dkuser == null ? "" : dkuser;
    }

    public String getExpireTime() {
        return expireTime == null ? "" : expireTime;
    }

    public int getId() {
        return id;
    }

    public String getIswanzheng() {
        return iswanzheng == null ? "" : iswanzheng;
    }

    public String getMoble() {
        return moble == null ? "" : moble;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public String getSex() {
        return sex == null ? "" : sex;
    }

    public String getToken_user() {
        return token_user == null ? "" : token_user;
    }

    public String getUserId() {
        return userId == null ? "" : userId;
    }

    /**
     * Returns the stored VIP text as is, with only null changed to "". It does not interpret the
     * value, so "0" and "1" both come back unchanged.
     */
    public String getVIP() {
        return isVip == null ? "" : isVip;
    }

    public void setAllMoble(String allMoble) {
        this.allMoble = allMoble;
    }

    public void setDkuser(String dkuser) {
        this.dkuser = dkuser;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIswanzheng(String iswanzheng) {
        this.iswanzheng = iswanzheng;
    }

    public void setMoble(String moble) {
        this.moble = moble;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setToken_user(String token_user) {
        this.token_user = token_user;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVip(String vip) {
        isVip = vip;
    }

    /**
     * True only when the stored text is exactly "0". Null is checked first, so it gives false
     * without calling equals, and "", "1" or " 0" also give false. For example, setVip("0") makes
     * isVip() true and getVIP() return "0".
     */
    public boolean isVip(){
        return isVip != null && isVip.equals("0");
    }

    /**
     * Assigns the arguments in the order the fields are declared and stores nulls as given; the
     * getters mask them later.
     */
    public UserInfo(int id, String userId, String name, String sex, String moble, String allMoble, String token_user, String dkuser, String iswanzheng, String expireTime, String isVip) {
        this.id = id;
        this.userId = userId;
        this.name = name;
        this.sex = sex;
        this.moble = moble;
        this.allMoble = allMoble;
        this.token_user = token_user;
        this.dkuser = dkuser;
        this.iswanzheng = iswanzheng;
        this.expireTime = expireTime;
        this.isVip = isVip;
    }
}
