/*
 * Holds eight string values with plain getters and setters and nothing else. There is no declared
 * constructor, no validation and no conversion, so every field starts null and reads back exactly
 * as it was last set.
 */
package cn.garnetro.userinfo.pojo;

public class UserShanYanentity {

    private String sign;
    private String appId;
    private String accessToken;
    private String randoms;
    private String telecom;
    /**
     * Stored as text, so no format or range is checked; getTimestamp returns whatever string was
     * set, including null or "".
     */
    private String timestamp;
    private String device;
    private String version;

    /**
     * Unlike UserInfo's getters, these do not replace null with "", so a caller has to handle null
     * itself.
     */
    public String getAccessToken() {
        return accessToken;
    }

    public String getAppId() {
        return appId;
    }

    public String getDevice() {
        return device;
    }

    public String getRandoms() {
        return randoms;
    }

    public String getSign() {
        return sign;
    }

    public String getTelecom() {
        return telecom;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getVersion() {
        return version;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public void setRandoms(String randoms) {
        this.randoms = randoms;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setTelecom(String telecom) {
        this.telecom = telecom;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setVersion(String version) {
        this.version = version;
    }

}
