/*
 * Gson-mapped payment response that adds six strings to the shared base entity: a nonce, a package
 * value, a signature, a prepay id, a status and a timestamp.
 */
package cn.garnetro.thirdlib.pojo;

import cn.garnetro.library.mvvmbase.net.pojo.BaseEntity;

import com.google.gson.annotations.SerializedName;

public class WeChatPayEntity extends BaseEntity {

    private String nonceStr;
    /**
     * package is a Java keyword, so the field is named packageX and Gson maps the JSON key package
     * onto it; the field can be renamed, but the annotation must stay.
     */
    @SerializedName("package")
    private String packageX;
    private String paySign;
    private String prepayId;
    private String status;
    private String timeStamp;

    public String getNonceStr() {
        return nonceStr;
    }

    public String getPackageX() {
        return packageX;
    }

    public String getPaySign() {
        return paySign;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public String getStatus() {
        return status;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setNonceStr(String nonceStr) {
        this.nonceStr = nonceStr;
    }

    public void setPackageX(String packageX) {
        this.packageX = packageX;
    }

    public void setPaySign(String paySign) {
        this.paySign = paySign;
    }

    public void setPrepayId(String prepayId) {
        this.prepayId = prepayId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }
}
