/*
 * Binds BaseEntity's type parameter to the nested LoginBean, a holder of thirteen string fields
 * with pass-through accessors. Unlike UserInfo's getters, these return null for any field that was
 * never set. LoginBean's toString gives a partial summary for logging or debugging rather than a
 * full dump of its state.
 */
package cn.garnetro.userinfo.pojo;

import cn.garnetro.library.mvvmbase.net.pojo.BaseEntity;

/**
 * The generic argument fixes BaseEntity's type parameter to LoginBean, so whatever the base class
 * declares with that parameter is typed as a LoginBean here.
 */
public class UserLoginEntity extends BaseEntity<UserLoginEntity.LoginBean> {
    /**
     * Extends BaseEntity as a raw type with no type argument, so anything LoginBean inherits that
     * uses BaseEntity's parameter is seen with the parameter erased.
     */
    public static class LoginBean extends BaseEntity{
        private String userid;
        private String name;
        private String sex;
        private String mobile;
        private String mobiles;
        private String photo;
        private String token;
        private String iswanzheng;
        /**
         * The field is spelled dkUser, but its accessors are getDkuser and setDkuser, so anything
         * mapping by field name sees dkUser while anything mapping by accessor name sees dkuser.
         */
        private String dkUser;
        private String expireTime;
        private String vip;
        private String jf_firstlogin;
        private String loginStatus;

        public String getDkuser() {
            return dkUser;
        }

        public String getExpireTime() {
            return expireTime;
        }

        public String getIswanzheng() {
            return iswanzheng;
        }

        public String getJf_firstlogin() {
            return jf_firstlogin;
        }

        public String getLoginStatus() {
            return loginStatus;
        }

        public String getMobile() {
            return mobile;
        }

        public String getMobiles() {
            return mobiles;
        }

        public String getName() {
            return name;
        }

        public String getPhoto() {
            return photo;
        }

        public String getSex() {
            return sex;
        }

        public String getToken() {
            return token;
        }

        public String getUserid() {
            return userid;
        }

        public String getVip() {
            return vip;
        }

        public void setDkuser(String dkUser) {
            this.dkUser = dkUser;
        }

        public void setExpireTime(String expireTime) {
            this.expireTime = expireTime;
        }

        public void setIswanzheng(String iswanzheng) {
            this.iswanzheng = iswanzheng;
        }

        public void setJf_firstlogin(String jf_firstlogin) {
            this.jf_firstlogin = jf_firstlogin;
        }

        public void setLoginStatus(String loginStatus) {
            this.loginStatus = loginStatus;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setMobiles(String mobiles) {
            this.mobiles = mobiles;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public void setVip(String vip) {
            this.vip = vip;
        }

        @Override
        public String toString() {
            // Prints eight of the thirteen fields and leaves out mobiles, expireTime, vip,
            // jf_firstlogin and loginStatus. The mobile value is shown under the label moble. An
            // unset field prints as the text null, for example userid='null'.
            return "LoginBean{" +
                    "userid='" + userid + '\'' +
                    ", name='" + name + '\'' +
                    ", sex='" + sex + '\'' +
                    ", moble='" + mobile + '\'' +
                    ", photo='" + photo + '\'' +
                    ", token='" + token + '\'' +
                    ", dkUser='" + dkUser + '\'' +
                    ", iswanzheng='" + iswanzheng + '\'' +
                    '}';
        }
    }
}
