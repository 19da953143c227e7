/*
 * Plain holder for an order result made of five strings: a result, a message, a user order id, an
 * order id and signature data. It has getters and setters and checks no value.
 */
package cn.garnetro.thirdlib.pojo;

public class JdOrderEntity {
     private String result;
     private String msg;
     private String userorderid;
     private String orderId;
     private String signData;

     public String getResult() {
          return result;
     }

     public String getMsg() {
          return msg;
     }

     public String getUserorderid() {
          return userorderid;
     }

     public String getOrderId() {
          return orderId;
     }

     public String getSignData() {
          return signData;
     }

     public void setResult(String result) {
          this.result = result;
     }

     public void setMsg(String msg) {
          this.msg = msg;
     }

     public void setUserorderid(String userorderid) {
          this.userorderid = userorderid;
     }

     public void setOrderId(String orderId) {
          this.orderId = orderId;
     }

     public void setSignData(String signData) {
          this.signData = signData;
     }

     @Override
     public String toString() {
          return "JdOrderEntity{" +
                  "result='" + result + '\'' +
                  ", msg='" + msg + '\'' +
                  ", userorderid='" + userorderid + '\'' +
                  ", orderId='" + orderId + '\'' +
                  ", signData='" + signData + '\'' +
                  '}';
     }
}
