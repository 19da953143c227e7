/*
 * Builds encrypted request parameters for the login backend and exposes each login or code request
 * as an RxJava Observable. Each method gathers client, city, app name, unique id, channel and
 * device values from the config classes, packs them with its arguments into one string via
 * RetrofitUtils.encryptParams, and posts it through the retrofitClient inherited from BaseModel.
 * The four login methods then share one response path: check the result, decrypt the D field of
 * the first row, parse a UserLoginEntity, emit its rows one at a time and drop rows with login
 * status "2". Calls keep no state between them, so they can be made in any order.
 */
package cn.garnetro.login.model;

import android.app.Application;

import cn.garnetro.library.mvvmbase.base.BaseModel;
import cn.garnetro.library.mvvmbase.config.AppConfig;
import cn.garnetro.library.mvvmbase.net.RetrofitUtils;
import cn.garnetro.library.mvvmbase.net.api.AppNetService;
import cn.garnetro.library.mvvmbase.net.pojo.BaseEntity;
import cn.garnetro.library.mvvmbase.utils.GsonUtil;
import cn.garnetro.library.mvvmbase.utils.RxUtils;
import cn.garnetro.library.mvvmbase.utils.ui.ToastUtils;
import cn.garnetro.thirdlib.config.ThirdLibConfig;
import cn.garnetro.userinfo.pojo.UserLoginEntity;
import cn.garnetro.userinfo.pojo.UserShanYanentity;

import com.google.gson.reflect.TypeToken;

import rx.Observable;

public class UserLoginModel extends BaseModel {
    /**
     * The Application goes straight to BaseModel, which supplies the retrofitClient that every
     * request method here uses.
     */
    public UserLoginModel(Application application) {
        super(application);
    }

    /**
     * Posts the VerifyThirdPartyUsers request with the third-party profile; the caller's type is
     * sent under loginType and the unique id under token. It emits one LoginBean for each row the
     * server returns.
     */
    public Observable<UserLoginEntity.LoginBean> verifyThirdPartyUsers(String usid, String name,
                                                                       String iconUrl, String gender,
                                                                       String type,
                                                                       String uid, String openId, String unionId) {
        String clientId = ThirdLibConfig.getClientId();
        String city = AppConfig.getCity();
        String appName = AppConfig.getAppName();
        String uniqueId = AppConfig.getUniqueId();
        String channelName = AppConfig.getChannel();

        String phoneID = AppConfig.getImei();
        // The device field falls back to the unique id when the IMEI is empty, e.g. getImei()
        // returning "" sends uniqueId as shebeiID.
        String shebeiID = phoneID.isEmpty() ? uniqueId : phoneID;
        // Arguments are alternating key and value strings, so adding or dropping one without its
        // partner shifts every later pair.
        String params = RetrofitUtils.encryptParams(
                "type", "VerifyThirdPartyUsers",
                "token", uniqueId,
                "usid", usid,
                "name", name,
                "iconurl", iconUrl,
                "gender", gender,
                "clientid", clientId,
                "loginType", type,
                "xitong", "Android",
                "laiyuan", appName,
                "city", city,
                "channel_name", channelName,
                "unionid", unionId,
                "openid", openId,
                "uid", uid,
                "shebeiID", shebeiID);
        // checkResult runs before decryption so only accepted responses are parsed; get(0) needs
        // at least one row, and an empty list throws inside map, which RxJava delivers to onError.
        return retrofitClient.create(AppNetService.class)
                .postNoTokenEntity(params)
                .map(RetrofitUtils.checkResult())
                .map(entity -> {
                    return GsonUtil.fromJson(RetrofitUtils.decrypt(entity.getRows().get(0).getD()), UserLoginEntity.class);
                })
                .flatMap(loginData -> Observable.from(loginData.getRows()))
                .compose(RxUtils.applySchedulers())
                .filter(data -> {
                    // Rows with status "2" are dropped after a toast saying the account is
                    // deregistered and cannot log in; any other value, null included, passes
                    // because equals is called on the literal.
                    if ("2".equals(data.getLoginStatus())) {
                        ToastUtils.showToast("用户已注销,无法登录");
                        return false;
                    }
                    return true;
                });
    }

    /**
     * 获取验证码接口
     *
     * @param type 判断是短信验证还是语音验证
     */
    public Observable<BaseEntity<BaseEntity>> sendVerificationCode(int type, String mobile) {
        String clientId = ThirdLibConfig.getClientId();
        // type 0 selects UserRegisteredSMS_ZJC and every other value, such as 1 or -1, selects
        // UserLoginSpeechNO99; only the mobile and client id go with it.
        String params = RetrofitUtils.encryptParams(
                "type", type == 0 ? "UserRegisteredSMS_ZJC" : "UserLoginSpeechNO99",
                "mob", mobile,
                "clientid", clientId);
        return retrofitClient.create(AppNetService.class)
                .postNoTokenEntity(params)
                .map(RetrofitUtils.checkResult())
                .map(entity -> {
                    // The anonymous TypeToken keeps the generic type BaseEntity<BaseEntity> at
                    // runtime for Gson; the result is emitted once as is, with no row flattening
                    // or status filter.
                    return GsonUtil.fromJson(RetrofitUtils.decrypt(entity.getRows().get(0).getD()),
                            new TypeToken<BaseEntity<BaseEntity>>() {
                            });
                })
                .compose(RxUtils.applySchedulers());
    }

    //第三方登陆获取的信息
    public Observable<UserLoginEntity.LoginBean> loginThirdParty(String nickName, String userID,
                                                                 String mobile,
                                                                 String yzm, String openId, String unionId, String uid) {
        // Same flow as verifyThirdPartyUsers but with type ToolThirdParty, adding mobile and yzm
        // and leaving out icon, gender and loginType; userID is sent as usid and nickName as name.
        String clientId = ThirdLibConfig.getClientId();
        String city = AppConfig.getCity();
        String appName = AppConfig.getAppName();
        String uniqueId = AppConfig.getUniqueId();
        String channelName = AppConfig.getChannel();
        String phoneID = AppConfig.getImei();
        String shebeiID = phoneID.isEmpty() ? uniqueId : phoneID;
        String params = RetrofitUtils.encryptParams(
                "type", "ToolThirdParty",
                "mobile", mobile,
                "token", uniqueId,
                "usid", userID,
                "name", nickName,
                "yzm", yzm,
                "xitong", "Android",
                "laiyuan", appName,
                "clientid", clientId,
                "city", city,
                "channel_name", channelName,
                "unionid", unionId,
                "openid", openId,
                "uid", uid,
                "shebeiID", shebeiID);
        return retrofitClient.create(AppNetService.class)
                .postNoTokenEntity(params)
                .map(RetrofitUtils.checkResult())
                .map(entity -> {
                    return GsonUtil.fromJson(RetrofitUtils.decrypt(entity.getRows().get(0).getD()), UserLoginEntity.class);
                })
                .flatMap(loginData -> Observable.from(loginData.getRows()))
                .compose(RxUtils.applySchedulers())
                .filter(data -> {
                    if ("2".equals(data.getLoginStatus())) {
                        ToastUtils.showToast("用户已注销,无法登录");
                        return false;
                    }
                    return true;
                });
    }

    /**
     * 正常登陆
     *
     * @param mobile 手机号
     */
    public Observable<UserLoginEntity.LoginBean> registerUser(String mobile, String yzm) {
        String clientId = ThirdLibConfig.getClientId();
        String city = AppConfig.getCity();
        String appName = AppConfig.getAppName();
        String uniqueId = AppConfig.getUniqueId();
        String channelName = AppConfig.getChannel();
        String phoneID = AppConfig.getImei();
        String shebeiID = phoneID.isEmpty() ? uniqueId : phoneID;
        // Sends ToolUserRegistered with the number under mob, the key sendVerificationCode also
        // uses, rather than the mobile key of loginThirdParty; no third-party ids are included.
        String params = RetrofitUtils.encryptParams(
                "type", "ToolUserRegistered",
                "mob", mobile,
                "token", uniqueId,
                "yzm", yzm,
                "xitong", "Android",
                "laiyuan", appName,
                "clientid", clientId,
                "city", city,
                "channel_name", channelName,
                "shebeiID", shebeiID);

        // Response handling matches the other login methods, so a status "2" row is swallowed here
        // too and the subscriber may see completion with no item.
        return retrofitClient.create(AppNetService.class)
                .postNoTokenEntity(params)
                .map(RetrofitUtils.checkResult())
                .map(entity -> {
                    return GsonUtil.fromJson(RetrofitUtils.decrypt(entity.getRows().get(0).getD()),
                            UserLoginEntity.class);
                })
                .flatMap(loginData -> Observable.from(loginData.getRows()))
                .compose(RxUtils.applySchedulers())
                .filter(data -> {
                    if ("2".equals(data.getLoginStatus())) {
                        ToastUtils.showToast("用户已注销,无法登录");
                        return false;
                    }
                    return true;
                });
    }

    /**
     * 闪验登陆
     */
    public Observable<UserLoginEntity.LoginBean> loginByShanYan(UserShanYanentity userShanYan) {
        // userShanYan must be non-null, since its getters are called directly while the parameters
        // below are built.
        String clientId = ThirdLibConfig.getClientId();
        String city = AppConfig.getCity();
        String appName = AppConfig.getAppName();
        String uniqueId = AppConfig.getUniqueId();
        String channelName = AppConfig.getChannel();
        String phoneID = AppConfig.getImei();
        String shebeiID = phoneID.isEmpty() ? uniqueId : phoneID;
        // Forwards the eight userShanYan fields unchanged and adds the usual device and app values
        // plus a fixed AppKey entry.
        String param = RetrofitUtils.encryptParams("type", "zjc_shanyan",
                "appId", userShanYan.getAppId(),
                "accessToken", userShanYan.getAccessToken(),
                "telecom", userShanYan.getTelecom(),
                "timestamp", userShanYan.getTimestamp(),
                "randoms", userShanYan.getRandoms(),
                "version", userShanYan.getVersion(),
                "device", userShanYan.getDevice(),
                "sign", userShanYan.getSign(),
                "token", uniqueId,
                "clientid", clientId,
                "xitong", "android",
                "laiyuan", appName,
                "city", city,
                "channel_name", channelName,
                "AppKey", "YOUR_APP_KEY",
                "shebeiID", shebeiID);

        return retrofitClient.create(AppNetService.class)
                .postNoTokenEntity(param)
                .map(RetrofitUtils.checkResult())
                .map(entity -> {
                    return GsonUtil.fromJson(RetrofitUtils.decrypt(entity.getRows().get(0).getD()), UserLoginEntity.class);
                })
                .flatMap(loginData -> Observable.from(loginData.getRows()))
                .compose(RxUtils.applySchedulers())
                .filter(data -> {
                    if ("2".equals(data.getLoginStatus())) {
                        ToastUtils.showToast("用户已注销,无法登录");
                        return false;
                    }
                    return true;
                });
    }
}
