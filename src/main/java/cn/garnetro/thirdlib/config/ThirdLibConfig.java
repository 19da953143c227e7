/*
 * Starts the app's push, analytics and share, map and one-click login SDKs, and sends usage data:
 * named analytics events, plus app-start, exit and daily-task records posted to the app's own
 * server on an io thread. It also reads and updates push payload rows stored locally through
 * LitePal, matched by pid and by the current user's lower-cased id or an empty one, to show an
 * in-app alert, route a tapped payload and keep the launcher badge equal to the number of
 * unclicked rows. Static fields tie the one-click login flow together: initShanyan sets isOpen and
 * starts a phone-number prefetch, and setShanyanCallBack parks one callback that the prefetch
 * result fires and then clears. Location runs through one lazily built client whose results go out
 * on RxBus. Context lookups without a caller context go through the LitePal application context,
 * so LitePal must be initialized before those helpers run.
 */
package cn.garnetro.thirdlib.config;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;

import cn.garnetro.library.mvvmbase.bus.rx.RxBus;
import cn.garnetro.library.mvvmbase.bus.rx.RxBusBaseMessage;
import cn.garnetro.library.mvvmbase.component.router.RouterManager;
import cn.garnetro.library.mvvmbase.config.AppConfig;
import cn.garnetro.library.mvvmbase.config.AppManager;
import cn.garnetro.library.mvvmbase.database.LitePalManager;
import cn.garnetro.library.mvvmbase.net.RetrofitClient;
import cn.garnetro.library.mvvmbase.net.RetrofitUtils;
import cn.garnetro.library.mvvmbase.net.api.AppNetService;
import cn.garnetro.library.mvvmbase.net.pojo.AesEntity;
import cn.garnetro.library.mvvmbase.utils.LogUtils;
import cn.garnetro.library.mvvmbase.utils.system.AppSystemUtils;
import cn.garnetro.library.mvvmbase.utils.system.NetWorkStateUtils;
import cn.garnetro.library.mvvmbase.utils.system.VersionCompareUtils;
import cn.garnetro.library.mvvmbase.widget.topAlert.TopAlerter;
import cn.garnetro.thirdlib.dao.GPushPayloadBean;
import cn.garnetro.thirdlib.service.GPushService;
import cn.garnetro.thirdlib.service.GpushIntentService;
import cn.garnetro.thirdlib.utils.BdLocationUtils;
import cn.garnetro.userinfo.config.UserInfoStatusConfig;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.SDKInitializer;
import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener;
import com.chuanglan.shanyan_sdk.listener.InitListener;
import com.igexin.sdk.PushManager;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.List;
import java.util.Map;

import me.leolin.shortcutbadger.ShortcutBadger;

import okhttp3.ResponseBody;

import org.litepal.LitePalApplication;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Used only through static members, so every field below lives as long as the process.
 */
public class ThirdLibConfig {

    /**
     * isOpen and isAvailable are set by initShanyan and its pre-fetch (one-click login); nothing
     * reads or writes isEnabled.
     */
    public static       boolean            isEnabled;
    /**
     * Becomes true only when initShanyan gets code 1022; nothing here sets it back to false.
     */
    public static       boolean            isOpen;
    /**
     * Overwritten by every prefetch result, so it reflects the latest attempt, not the first.
     */
    public static       boolean            isAvailable;
    /**
     * Set once the push SDK has handed a client id to GpushIntentService in this process.
     */
    public static       boolean            clientIdReceived;
    /**
     * Keeps payload alerts to one on screen at a time; see showPayloadAlert.
     */
    private static       boolean                       alertShowing   = false;

    /**
     * Built on the first initLocation call and reused after that, so the process has one location
     * client.
     */
    private static BdLocationUtils locationUtils;
    /** 一键登录等预取号结果的回调 */
    private static ShanyanCallBack shanyanCallBack;
    /**
     * True from the moment a getPhoneInfo request is sent until its result arrives, so overlapping
     * calls share one request.
     */
    private static boolean shanyanPrefetching;


    /*task 任务完成*/
    public static void reportDayTask(String code) {
        // RxJava 1 accepts the null item; it only starts the chain, so that encoding and the
        // request run on an io thread and not on the caller's thread.
        Observable.just(null).subscribeOn(Schedulers.io()).flatMap(new Func1<Object, Observable<AesEntity>>() {
            @Override
            public Observable<AesEntity> call(Object o) {
                Map<String, String> params = new ArrayMap<>();
                // The parameters are encoded into a single "d" field and sent through the
                // points endpoint, and the reply comes back encoded in getD(). The key
                // "task_dode" is sent exactly as written here.
                params.put("d", RetrofitUtils.encryptParams("task_dode", code, "uid", UserInfoStatusConfig.getUserId(), "type", "jf_day_task"));

                // Uses the application context because this static method has no caller context.
                return RetrofitClient.getInstance(getAppContext()).create(AppNetService.class).postPointsEntity(params);
            }
        }).observeOn(Schedulers.io()).subscribe(new Subscriber<AesEntity>() {
            @Override
            public void onCompleted() {

            }


            // The caller gets neither result nor error back; a failed report ends here.
            @Override
            public void onError(Throwable e) {

            }


            @Override
            public void onNext(AesEntity aesEntity) {
                // The reply is decoded only to be logged next to the task code.
                LogUtils.log("fanhuizhi: " + RetrofitUtils.decrypt(aesEntity.getD()) + "  code = " + code);
            }
        });
    }




    /**
     * 上传app启动信息
     *
     */
    public static void reportAppStart(Context context) {
        // Passes an empty getui_clientid; the cid field is still filled by getClientId inside
        // reportAppStartToServer.
        reportAppStartToServer(context, "");
    }


    /**
     * The push service is initialized first and its intent service registered right after, then
     * analytics and share, the empty extra hook, the map SDK, and one-click login last.
     */
    public static void initThirdSdks(Context context) {
        //初始化个推
        PushManager.getInstance().initialize(context, GPushService.class);
        //注册GIntentService，不注册则无法接收消息
        PushManager.getInstance().registerPushIntentService(context, GpushIntentService.class);
        initUmengSdk(context);
        initExtraSdk(context);
        //初始化百度地图SDK
        SDKInitializer.initialize(context);
        // No callback here; a screen that needs the result registers one later through
        // setShanyanCallBack.
        initShanyan(context, null);
    }


    /**
     * 读取进程的命令行（进程名）
     */
    private static String readProcessCmdline(int pid) {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            // The file holds NUL-separated arguments and no newline, so readLine returns the whole
            // content; trim then strips the NUL padding, since String.trim removes every leading
            // and trailing char at or below U+0020.
            String processName = reader.readLine();
            if (!TextUtils.isEmpty(processName)) {
                processName = processName.trim();
            }
            // An empty file makes readLine return null, and that null is returned as is.
            return processName;
        } catch (Throwable throwable) {
            // Any failure, such as a process that no longer exists, turns into a null result.
            throwable.printStackTrace();
            return null;
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException exception) {
                exception.printStackTrace();
            }
        }
    }

    /**
     * 初始化定位Sdk
     */
    public static void initLocation() {
        // The first call builds and starts the client; later calls only ask the running client for
        // a new result.
        if (locationUtils == null) {
            // The application context is used so the static client holds no Activity.
            locationUtils = new BdLocationUtils.Builder(LitePalApplication.getContext()).setLocationMode(LocationClientOption.LocationMode
                                                                                                   .Hight_Accuracy)
                                                                                                                             .setCoorType("gcj02")
                                                                                                                             .setOpenGps(true)
                                                                                                                             .setLocationNotify(false)
                                                                                                                             .setNeedLocationDescribe(true)
                                                                                                                             .setIgnoreKillProcess()
                                                                                                                             .setNeedAddress(true)
                                                                                                                             .setNeedPoiList(true)
                                                                                                                             .setLocationListener(new BdLocationUtils.LocationListener() {
                                                                                                                                 @Override
                                                                                                                                 public void onReceiveLocation(BDLocation location) {
                                                                                                                                     // Every location result goes out on bus code 306, so
                                                                                                                                     // a screen that wants it must subscribe to that
                                                                                                                                     // code.
                                                                                                                                     RxBus.getInstance().postMessage(306, location);
                                                                                                                                 }
                                                                                                                             }).build();
            locationUtils.start();
        }
        else {
            locationUtils.requestLocation();
        }
    }

    /**
     * 初始化友盟SDK
     */
    private static void initUmengSdk(Context context) {
        UMConfigure.setLogEnabled(false);

        UMConfigure.init(context, "YOUR_UMENG_APP_KEY", AppConfig.getChannel(), 1, null);
        //统计app分析
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.MANUAL);
        UMConfigure.setEncryptEnabled(true);
        //设置友盟用户信息回调
        UMShareAPI        api    = UMShareAPI.get(context);
        UMShareConfig     config = new UMShareConfig();
        // Makes the share SDK ask for authorization whenever user info is fetched.
        config.isNeedAuthOnGetUserInfo(true);
        api.setShareConfig(config);

        //微信设置
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
        //QQ空间设置
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
        //新浪微博
        PlatformConfig.setSinaWeibo("YOUR_WEIBO_APP_KEY", "YOUR_WEIBO_APP_SECRET", "https://api.weibo.com/oauth2/default.html");
    }

    /**
     * 热门贷款点击
     *
     */
    public static void reportHotLoanClick(String msg) {
        // Each report method sends one analytics event whose attribute key equals the event id and
        // whose value is msg, so the dashboard groups events by msg.
        ArrayMap<String, String> ar = new ArrayMap<>();
        ar.put("HotLoanClick", msg);
        // getAppContext lets callers report from anywhere without passing a context.
        MobclickAgent.onEvent(getAppContext(), "HotLoanClick", ar);
    }

    /**
     * 听书，喜爱语音
     *
     */
    public static void reportListenBooksLoveVoice(String msg) {
        ArrayMap<String, String> ar = new ArrayMap<>();
        ar.put("listenBooksLoveVoice", msg);
        MobclickAgent.onEvent(getAppContext(), "listenBooksLoveVoice", ar);
    }

    /**
     * 听书，播放完成
     *
     */
    public static void reportListenBooksFinishPlay(String msg) {
        ArrayMap<String, String> ar = new ArrayMap<>();
        ar.put("listenBooksFinishPlay", msg);
        MobclickAgent.onEvent(getAppContext(), "listenBooksFinishPlay", ar);
    }

    /**
     * 听书，开始播放
     *
     */
    public static void reportListenBooksStartPlay(String msg) {
        ArrayMap<String, String> ar = new ArrayMap<>();
        ar.put("listenBooksStartPlay", msg);
        MobclickAgent.onEvent(getAppContext(), "listenBooksStartPlay", ar);
    }

    /**
     * 点击产品点击
     *
     */
    public static void reportProductClick(String msg) {
        ArrayMap<String, String> ar = new ArrayMap<>();
        ar.put("productClick", msg);
        // Same pattern: event productClick with msg as its only attribute value.
        MobclickAgent.onEvent(getAppContext(), "productClick", ar);
    }

    /**
     * 视频播放完毕
     *
     */
    public static void reportVideoPlayFinish(String msg) {
        ArrayMap<String, String> ar = new ArrayMap<>();
        ar.put("VideoPlayFinish", msg);
        MobclickAgent.onEvent(getAppContext(), "VideoPlayFinish", ar);
    }

    /**
     * 视频开始播放
     *
     */
    public static void reportVideoPlayStart(String msg) {
        ArrayMap<String, String> ar = new ArrayMap<>();
        ar.put("VideoPlayStart", msg);
        MobclickAgent.onEvent(getAppContext(), "VideoPlayStart", ar);
    }

    public static GPushPayloadBean findPayload(int pid){
        // Rows saved with an empty ClientUserID belong to no user and match every user. The pid is
        // turned into a string because LitePal binds its where arguments as strings. The user id is
        // lower-cased because GpushIntentService stores ClientUserID lower-cased.
        return LitePalManager.getInstance().findFirstWhere(GPushPayloadBean.class, "(ClientUserID = ? or ClientUserID = ? ) and pid = ?", UserInfoStatusConfig.getUserId().toLowerCase(), "", "" + pid);
    }

    /**
     * 点击首页first banner
     *
     */
    public static void reportFirstBannerClick(String msg) {
        ArrayMap<String, String> ar = new ArrayMap<>();
        ar.put("FirstBannerClick", msg);
        // Same pattern: event FirstBannerClick with msg as its only attribute value.
        MobclickAgent.onEvent(getAppContext(), "FirstBannerClick", ar);
    }

    public static List<GPushPayloadBean> findUnclickedPayloads(){
        // isclick is stored as the string "0" for unread and "1" once markPayloadClicked runs, and
        // rows with an empty ClientUserID count for every user.
        return LitePalManager.getInstance().findAllWhere(GPushPayloadBean.class, "(ClientUserID = ? or  ClientUserID = ?) and isclick = ? ", UserInfoStatusConfig.getUserId().toLowerCase(), "","0");
    }

    public static void showPayloadAlert(Context context, GPushPayloadBean bean){
        if (context == null) {
            return;
        }
        // A finishing Activity cannot host a new alert view, so nothing is shown.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        // TopAlerter needs an Activity, so any other context is ignored.
        if (!(context instanceof Activity)) {
            return;
        }
        if (bean == null) {
            return;
        }
        // While an alert is showing, a new payload alert is dropped, not queued.
        if (alertShowing) {
            return;
        }
        try {
            // The flag is set before show() so that a second call made during the show cannot slip
            // in. The hide listener clears it again, and so does the catch below if show() throws.
            alertShowing = true;
            // 4000 ms keeps the alert on screen for four seconds unless it is tapped.
            TopAlerter.with((Activity) context).setTitle(bean.getTitle()).setText(bean.getMsg()).setDuration(4000L)
                      .setOnClickListener(view -> {
                          // Removes the system notification posted under the payload's pid, so the
                          // tray and the alert stay in step.
                          NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                          if (manager != null) {
                              manager.cancel(bean.getPid());
                          }
                          // A tapped alert counts as read, as a tapped notification does.
                          ThirdLibConfig.markPayloadClicked(bean.getPid());
                          // Routing comes after the row is marked, so the badge is already lowered
                          // when the target screen opens.
                          ThirdLibConfig.handlePayloadClick(bean);
                      }).setOnShowListener(() -> alertShowing = true).setOnHideListener(() -> alertShowing = false).show();
        } catch (Exception e) {
            alertShowing = false;
            e.printStackTrace();
        }
    }


    /**
     * 发现分类点击
     *
     */
    public static void reportDiscoverCategoryClick(String msg) {
        ArrayMap<String, String> ar = new ArrayMap<>();
        ar.put("DiscoverCategoryClick", msg);
        MobclickAgent.onEvent(getAppContext(), "DiscoverCategoryClick", ar);
    }

    /**
     * 听书，喜爱专辑
     *
     */
    public static void reportListenBooksLoveAlbum(String msg) {
        ArrayMap<String, String> ar = new ArrayMap<>();
        ar.put("listenBooksLoveAlbum", msg);
        MobclickAgent.onEvent(getAppContext(), "listenBooksLoveAlbum", ar);
    }



    /**
     * 处理个推推送点击
     * @param bean
     */
    public static void handlePayloadClick(GPushPayloadBean bean){
        // bean and its code must not be null: a switch on a null String throws
        // NullPointerException.
        String code = bean.getCode();
        switch (code) {
            // Code "9" opens the main screen and passes the payload id along as "gpush_payload_id".
            // Every other code goes out on the bus under 1010101 for a subscriber to handle.
            case "9":
                // The second argument to buildPostcard is passed as true, and the payload id
                // travels as an int extra for the main screen to read.
                RouterManager.getInstance().buildPostcard("/mattermanage/pager_main", true).withInt("gpush_payload_id", bean.getPid()).navigation();
                break;
            default:
                // The message carries 0 as its code and the whole bean, so the subscriber gets the
                // title, text and pid.
                RxBus.getInstance().postMessage(1010101, new RxBusBaseMessage(0, bean));
                break;
        }

    }

    private static void initExtraSdk(Context context) {}

    private static void initExtraModules(Context context) {}


    /**
     * Example: with three unclicked rows for the user, clicking pid 7 sets that row's isclick to
     * "1" and the badge drops from 3 to 2; an unknown pid changes nothing, not even the badge.
     */
    public static void markPayloadClicked(int pid){
        GPushPayloadBean bean = findPayload(pid);
        if (bean != null){
            bean.setIsclick("1");
            // The update condition matches pid alone, without the user filter used by findPayload.
            bean.saveOrUpdate("pid = ?", "" +pid);
            updateBadgeCount(LitePalApplication.getContext());
        }
    }

    public static void updateBadgeCount(Context context){
        List<GPushPayloadBean> beans = ThirdLibConfig.findUnclickedPayloads();
        // The badge shows the number of unclicked rows for the current user plus the rows with an
        // empty ClientUserID.
        ShortcutBadger.applyCount(context,beans.size());
    }

    public static List<GPushPayloadBean> findAllPayloads(){
        // Unlike findUnclickedPayloads, this includes rows already clicked.
        return LitePalManager.getInstance().findAllWhere(GPushPayloadBean.class, "ClientUserID = ? or ClientUserID = ?", UserInfoStatusConfig.getUserId().toLowerCase(), "");
    }

    public static void deletePayload(int pid){
        // Deletes every row with this pid, whatever its ClientUserID, and the badge is not
        // recounted here.
        LitePalManager.getInstance().deleteAllWhere(GPushPayloadBean.class, "pid = ? ", "" +pid);
    }


    /**
     * 初始化闪验：成功（1022）后 isOpen 为 true，回调 onSuccess，再预取号；失败回调 onFail。callBack 可为 null
     */
    public static void initShanyan(Context context, ShanyanCallBack callBack) {
        // The init result arrives in the listener, not as a return value, so callers must wait for
        // the callback.
        OneKeyLoginManager.getInstance().init(context, "YOUR_SHANYAN_APP_ID", new InitListener() {
            @Override
            public void getInitStatus(int code, String result) {
                LogUtils.log("shanyan init: " + code + " " + result);
                // Any code other than 1022 counts as failure, and isOpen keeps its previous value.
                if (code != 1022) {
                    if (callBack != null) {
                        callBack.onFail();
                    }
                    return;
                }
                isOpen = true;
                if (callBack != null) {
                    callBack.onSuccess();
                }
                // The prefetch starts only after onSuccess, so a callback set during onSuccess is
                // served by this prefetch.
                prefetchShanyan();
            }
        });
    }

    /**
     * 等预取号的结果：取到（isAvailable）回调 onSuccess，否则 onFail；没有预取号在进行时重新预取
     */
    public static void setShanyanCallBack(ShanyanCallBack shanyanCallback) {
        // Only one callback is kept: a second call before the result arrives replaces the first,
        // which then never fires.
        shanyanCallBack = shanyanCallback;
        // When a prefetch is already running this returns at once, and the pending result serves
        // the new callback.
        prefetchShanyan();
    }

    private static void prefetchShanyan() {
        // Example: initShanyan starts a prefetch and a screen calls setShanyanCallBack before it
        // returns; the guard stops a second request and the one result reaches that screen.
        if (shanyanPrefetching) {
            return;
        }
        shanyanPrefetching = true;
        OneKeyLoginManager.getInstance().getPhoneInfo(new GetPhoneInfoListener() {
            @Override
            public void getPhoneInfoStatus(int code, String result) {
                LogUtils.log("shanyan prefetch: " + code + " " + result);
                // The flag clears before the callback runs, so the callback itself may start a new
                // prefetch.
                shanyanPrefetching = false;
                isAvailable = code == 1022;
                // The callback is read and cleared before it is invoked, so each one fires at most
                // once; a result with no waiting callback only updates isAvailable.
                ShanyanCallBack callBack = shanyanCallBack;
                shanyanCallBack = null;
                if (callBack != null) {
                    if (isAvailable) {
                        callBack.onSuccess();
                    } else {
                        callBack.onFail();
                    }
                }
            }
        });
    }


    /**
     * Serves both initShanyan and the prefetch result; neither method passes a code or message to
     * it.
     */
    public interface ShanyanCallBack {
        /**
         * 初始化成功
         */
        void onSuccess();

        /**
         * 初始化失败
         */
        void onFail();
    }

    /**
     * 上传app启动信息
     *
     */
    public static void reportAppStartToServer(final Context context, final String getuiClientId) {
        LogUtils.log("appStartToServer");
        // Every value below is read on the io thread when the request runs, not when this method
        // is called.
        Observable.just(null).subscribeOn(Schedulers.io()).flatMap(new Func1<Object, Observable<ResponseBody>>() {
            @Override
            public Observable<ResponseBody> call(Object o) {
                final String laiyuan      = AppConfig.getAppName(); // 渠道
                final String device       = AppConfig.getUniqueId(); // 移动原始设备号
                final String shebeiid     = AppConfig.getImei(); // 设备id
                final String channelName  = AppConfig.getChannel(); // 渠道
                // getClientId falls back from the push client id to the IMEI and then to the
                // unique id, so cid is filled even before the push SDK has registered.
                final String cid          = getClientId(); // 个推id
                final String userId       = UserInfoStatusConfig.getUserId(); // 用户id
                final String phoneType    = AppSystemUtils.getPhoneModel();// 手机型号类型
                final String systemVesion = AppSystemUtils.getSystemVersion(); // 系统版本号
                final String appVersion  = VersionCompareUtils.getVersionName(context);
                final String networkType = NetWorkStateUtils.getNetworkType(context); //网络状态
                Map<String, String> params = new ArrayMap<>();
                params.put("type", "getcidstart");
                params.put("cid", cid);
                params.put("laiyuan", laiyuan);
                params.put("deviceToken", device);
                params.put("shebeiType", "Android");
                // An empty or missing device id falls back to the device token.
                params.put("shebeiid", TextUtils.isEmpty(shebeiid) ? device : shebeiid);
                params.put("userid", userId);
                params.put("phoneType", phoneType);
                String systemContent = "android " + systemVesion;
                params.put("xitongbanben", systemContent);
                params.put("appbanben", appVersion);
                params.put("wangluo", networkType);
                params.put("channel_name", channelName);
                // Empty when called through reportAppStart; only callers that pass the push client
                // id fill it.
                params.put("getui_clientid", getuiClientId);

                return RetrofitClient.getInstance(context).create(AppNetService.class).postStatistics(params);
            }
        }).observeOn(Schedulers.io()).subscribe(new Subscriber<ResponseBody>() {
            @Override
            public void onCompleted() {

            }


            @Override
            public void onError(Throwable e) {

            }


            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    // string() reads the whole body and closes it, so no other step may read the
                    // body after this.
                    LogUtils.log("getcidstart :" + responseBody.string());
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }



    /**
     * 信用卡端口点击
     *
     */
    public static void reportCreditCardClick(String msg) {
        ArrayMap<String, String> ar = new ArrayMap<>();
        ar.put("CreditCardClick", msg);
        MobclickAgent.onEvent(getAppContext(), "CreditCardClick", ar);
    }

    private static Context getAppContext() {
        // Every analytics and request helper without its own context relies on this application
        // context.
        return LitePalApplication.getContext();
    }

    /**
     * 文章点击
     *
     */
    public static void reportArticleClick(String msg) {
        ArrayMap<String, String> ar = new ArrayMap<>();
        ar.put("ArticleClick", msg);
        MobclickAgent.onEvent(getAppContext(), "ArticleClick", ar);
    }



    /** 获取个推客户端id */
    public static String getClientId() {
        String clientId = PushManager.getInstance().getClientid(LitePalApplication.getContext());
        // Both null and an empty string count as no push client id.
        if (clientId == null || clientId.isEmpty()) {
            // An IMEI that is null or empty falls through to the unique id.
            if (AppConfig.getImei() != null && !AppConfig.getImei().isEmpty()) {
                clientId = AppConfig.getImei();
            }
            else {
                clientId = AppConfig.getUniqueId();
            }
        }
        return clientId;
    }

    /**
     * Same pattern as the other report methods: event listenBooksClickAlbum with msg as its only
     * attribute value.
     */
    public static void reportListenBooksClickAlbum(String msg) {
        ArrayMap<String, String> ar = new ArrayMap<>();
        ar.put("listenBooksClickAlbum", msg);
        MobclickAgent.onEvent(getAppContext(), "listenBooksClickAlbum", ar);
    }

    /**
     * app退出
     *
     */
    public static void reportExit(final Context context) {
        // Sends only the type and shebeiid; the method returns before the request is sent, so
        // callers cannot wait on it.
        Observable.just(null).subscribeOn(Schedulers.io()).flatMap(new Func1<Object, Observable<ResponseBody>>() {
            @Override
            public Observable<ResponseBody> call(Object o) {
                final String deviceToken = AppConfig.getUniqueId();
                final String shebeiid    = AppConfig.getImei(); // 设备id
                Map<String, String> params = new ArrayMap<>();
                params.put("type", "exit_log");
                // Same fallback as the start report: an empty IMEI sends the unique id.
                params.put("shebeiid", TextUtils.isEmpty(shebeiid) ? deviceToken : shebeiid);

                return RetrofitClient.getInstance(context).create(AppNetService.class).postStatistics(params);
            }
        }).observeOn(Schedulers.io()).subscribe(new Subscriber<ResponseBody>() {
            @Override
            public void onCompleted() {

            }


            @Override
            public void onError(Throwable e) {

            }


            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    // The reply is logged and not checked, so a server-side rejection looks the
                    // same as success to the app.
                    LogUtils.log("exit_log :" + responseBody.string());
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
