/*
 * Keeps the signed-in user's profile as "user.*" key/value properties in AppConfig, plus an
 * in-memory uid and logged-in flag. saveLogin maps a login response into a UserInfo, cacheUserInfo
 * sets the flags and writes the properties, and RxBus messages announce the change. At startup
 * checkLogin reads the properties back to restore the flags; logout sends a quit request, clears
 * the keys on an IO thread and posts a bus message on the main thread. The getters read AppConfig
 * on each call and turn a missing value into an empty string, except getSex and the VIP value in
 * getUserInfo.
 */
package cn.garnetro.userinfo.config;

import android.text.TextUtils;

import cn.garnetro.library.mvvmbase.bus.rx.RxBus;
import cn.garnetro.library.mvvmbase.config.AppConfig;
import cn.garnetro.library.mvvmbase.net.RetrofitClient;
import cn.garnetro.library.mvvmbase.net.RetrofitUtils;
import cn.garnetro.library.mvvmbase.net.api.AppNetService;
import cn.garnetro.userinfo.pojo.UserInfo;
import cn.garnetro.userinfo.pojo.UserLoginEntity;

import java.util.Properties;

import okhttp3.ResponseBody;

import org.litepal.LitePalApplication;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 描述：用户状态
 */
public class UserInfoStatusConfig {
    private static int uid;
    /**
     * Set only by cacheUserInfo and checkLogin, cleared by clearUserInfo; it is not persisted, so
     * checkLogin must run after process start.
     */
    private static boolean loggedIn;

    /**
     * 保存登录用户信息
     * @param loginInfo 登录用户接口返回信息
     */
    public static void saveLogin(UserLoginEntity.LoginBean loginInfo) {
        // Posted before anything is saved, only when the first-login field is exactly "1".
        if("1".equals(loginInfo.getJf_firstlogin())){
            RxBus.getInstance().postMessage(0, 1122);
        }

        String uid = loginInfo.getUserid();
        String username = loginInfo.getName();
        String sex = loginInfo.getSex();
        String mobile = loginInfo.getMobile();
        String allMobile=loginInfo.getMobiles();
        String token = loginInfo.getToken();
        String dkuid = loginInfo.getDkuser();
        String photo = loginInfo.getPhoto();
        String vip = loginInfo.getVip();
        // A null VIP value becomes "" so the stored property is never the null case.
        vip = vip == null ? "" : loginInfo.getVip();
        String expire=loginInfo.getExpireTime()==null ? "" : loginInfo.getExpireTime();
        UserInfo userInfo = new UserInfo();
        // Id is fixed at 1, which makes checkLogin's id > 0 test pass on the next launch after any
        // login.
        userInfo.setId(1);
        userInfo.setUserId(uid);
        userInfo.setName(username);
        userInfo.setAllMoble(allMobile);
        // TextUtils.equals is null-safe: "0" maps to 男, anything else including null maps to 女.
        if (TextUtils.equals(sex, "0")) {
            userInfo.setSex("男");
        } else {
            userInfo.setSex("女");
        }
        userInfo.setMoble(mobile);
        userInfo.setToken_user(token);
        userInfo.setIswanzheng(photo);
        userInfo.setDkuser(dkuid);
        userInfo.setVip(vip);
        userInfo.setExpireTime(expire);
        cacheUserInfo(userInfo);
        // Posted only after the properties are written, so listeners reading the getters see the
        // new user.
        RxBus.getInstance().postMessage(0, 1);
        RxBus.getInstance().postMessage(0, 613);
    }

    /**
     * 保存登陆信息
     *
     * @param user 用户信息
     */
    public static void saveUserInfo(final UserInfo user) {
        // Writes the same eleven keys as cacheUserInfo but leaves uid and loggedIn unchanged.
        saveProperties(new Properties() {
            {
                setProperty("user.uid", String.valueOf(user.getId()));
                setProperty("user.userId", user.getUserId());
                setProperty("user.name", user.getName());
                setProperty("user.sex", user.getSex());
                setProperty("user.moble", user.getMoble());
                setProperty("user.token_user", user.getToken_user());
                setProperty("user.dkuser", user.getDkuser());
                setProperty("user.iswanzheng", user.getIswanzheng());
                setProperty("user.allMoble", user.getAllMoble());
                setProperty("user.isvip", user.getVIP());
                setProperty("user.expiretime", user.getExpireTime());
            }
        });
    }

    public static UserInfo getUserInfo() {
        UserInfo userInfo = new UserInfo();
        // A missing key or the literal "null" becomes "0", giving id 0, which checkLogin treats as
        // logged out; any other non-numeric value throws NumberFormatException.
        userInfo.setId(Integer.parseInt(getProperty("user.uid") != null && !getProperty("user.uid").equals("null") ? getProperty("user.uid") : "0"));
        userInfo.setUserId(getUserId());
        userInfo.setName(getName());
        userInfo.setSex(getSex());
        userInfo.setToken_user(getToken());
        userInfo.setDkuser(getDkUser());
        userInfo.setIswanzheng(getIsWanzheng());
        // Read raw, so VIP can be null here while the other string fields default to "".
        userInfo.setVip(getProperty("user.isvip"));
        userInfo.setExpireTime(getExpireTime());
        userInfo.setMoble(getMobile());
        userInfo.setAllMoble(getAllMobile());
        return userInfo;
    }

    public static String getAllMobile() {
        return getProperty("user.allMoble") == null ? "" : getProperty("user.allMoble");
    }

    public static String getDkUser() {
        return getProperty("user.dkuser") == null ? "" : getProperty("user.dkuser");
    }

    public static String getUserId() {
        String userId=getProperty("user.userId");
       return userId == null ? "" : userId;
    }

    public static String getName() {
        return getProperty("user.name") == null ? "" : getProperty("user.name");
    }

    public static String getMobile() {
        return getProperty("user.moble") == null ? "" : getProperty("user.moble");
    }

    public static String getIsWanzheng() {
        return getProperty("user.iswanzheng") == null ? "" : getProperty("user.iswanzheng");
    }

    public static String getSex() {
        // Unlike the other getters, returns null when the key is absent.
        return getProperty("user.sex");
    }

    public static String getToken() {
        return getProperty("user.token_user") == null ? "" : getProperty("user.token_user");
    }

    public static boolean isLoggedIn() {
        return loggedIn;
    }

    public static boolean hasToken(){
        // True only for a stored non-empty token; after clearUserInfo getToken returns "" and this
        // is false.
        return !getToken().isEmpty();
    }


    /**
     * 是否vip
     *
     * @return true代表是vip
     */
    public static boolean isVip() {
        // Null-safe: an absent value gives false, and only the exact string "0" gives true.
        return getProperty("user.isvip") != null && getProperty("user.isvip").equals("0");
    }

    private static Properties getProperties() {
        return AppConfig.getInstance(LitePalApplication.getContext()).loadProperties();
    }

    /**
     * Fire-and-forget: the token is read while the request parameters are built, and results and
     * errors are ignored.
     */
    private static void logoutRemote() {
        RetrofitClient.getInstance(LitePalApplication.getContext()).
                create(AppNetService.class).
                postEncryptedData(RetrofitUtils.encryptParams("type", "QuitLogin", "token", getToken())).
                subscribe(new Subscriber<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody responseBody) {

                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    public static void logout(LoginStatusCallBack callback) {
        // Called first so the token is captured before clearUserInfo removes it below.
        logoutRemote();
        // Local state is cleared without waiting for the remote call; the callback runs on the IO
        // thread, and message 2 is posted on the main thread whether clearing succeeds or throws.
        Observable.just(null).subscribeOn(Schedulers.io())
                .doOnNext(s -> {
                    clearUserInfo();
                    if (callback != null) {
                        callback.onStatusChanged();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> RxBus.getInstance().postMessage(0, 2),
                          throwable -> RxBus.getInstance().postMessage(0, 2));

    }

    /**
     * 过期时间
     *
     * @return 过期时间
     */
    public static String getExpireTime() {
        return getProperty("user.expiretime") == null ? "" : getProperty("user.expiretime");
    }

    private static String getProperty(String key) {
        return AppConfig.getInstance(LitePalApplication.getContext()).getValue(key);
    }

    public static void checkLogin(LoginStatusCallBack callBack) {
        // getUserInfo() is evaluated on the calling thread when just() is built, and immediate()
        // keeps the subscriber there, so the session is restored before checkLogin returns.
        Observable.just(UserInfoStatusConfig.getUserInfo())
                .observeOn(Schedulers.immediate())
                .subscribe(userInfo -> {
                    // Only a positive stored id restores the session; the callback fires only in
                    // this branch.
                    if (userInfo != null && userInfo.getId() > 0) {
                        loggedIn = true;
                        uid = userInfo.getId();
                        if (callBack != null) {
                            callBack.onStatusChanged();
                        }
                    } else {
                        // Removes partial or stale keys so a later read starts from an empty
                        // profile.
                        clearUserInfo();
                    }
                });
    }

    /**
     * 缓存用户信息
     *
     * @param user 用户实体，通常是登录后的用户信息登录
     */
    public static void cacheUserInfo(final UserInfo user) {
        // Sets the in-memory state before the write, so isLoggedIn is true even if persisting
        // fails.
        uid = user.getId();
        loggedIn = true;
        saveProperties(new Properties() {
            {
                setProperty("user.uid", String.valueOf(user.getId()));
                setProperty("user.userId", user.getUserId());
                setProperty("user.name", user.getName());
                setProperty("user.sex", user.getSex());
                setProperty("user.moble", user.getMoble());
                setProperty("user.token_user", user.getToken_user());
                setProperty("user.dkuser", user.getDkuser());
                setProperty("user.iswanzheng", user.getIswanzheng());
                setProperty("user.allMoble", user.getAllMoble());
                setProperty("user.isvip", user.getVIP());
                setProperty("user.expiretime", user.getExpireTime());
            }
        });
    }

    /**
     * 退出登录，删除用户信息
     */
    public static void clearUserInfo() {
        // Removes the same eleven keys the save methods write, so getters return "" (or null for
        // sex) afterwards.
        uid = 0;
        loggedIn = false;
        removeProperties("user.uid", "user.userId",
                "user.name", "user.sex", "user.moble", "user.token_user", "user.dkuser", "user.iswanzheng", "user.expiretime", "user.isvip","user.allMoble");
    }

    /**
     * Loads the whole property set to test a single key.
     */
    private static boolean hasProperty(String key) {
        return getProperties().containsKey(key);
    }


    /**
     * Writes all given entries through AppConfig in one putProperties call.
     */
    private static void saveProperties(Properties properties) {
        AppConfig.getInstance(LitePalApplication.getContext()).putProperties(properties);
    }

    private static void saveProperty(String key, String value) {
        AppConfig.getInstance(LitePalApplication.getContext()).putValue(key, value);
    }

    private static void removeProperties(String... keys) {
        AppConfig.getInstance(LitePalApplication.getContext()).removeKeys(keys);
    }

}
