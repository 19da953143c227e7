package cn.garnetro.thirdlib;

import static org.junit.Assert.fail;

import cn.garnetro.library.mvvmbase.net.RetrofitClient;
import cn.garnetro.library.mvvmbase.net.RetrofitUtils;
import cn.garnetro.library.mvvmbase.net.api.AppNetService;
import cn.garnetro.userinfo.config.UserInfoStatusConfig;
import cn.garnetro.userinfo.pojo.UserLoginEntity;
import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.norlaro.standin.backend.BackendServer;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** Shared steps of the thirdlib tests: signing a user in, a push payload, waiting for a log line. */
final class ThirdLibTesting {

    private ThirdLibTesting() {
    }

    /** signs in a user the backend stand-in knows (registered by SMS code) and returns its user id */
    static String signInAtBackend(String phone) throws Exception {
        BackendServer.ensureRunning();
        AppNetService app = RetrofitClient.getInstance(RuntimeEnvironment.getApplication()).create(AppNetService.class);
        app.postNoTokenEntity(RetrofitUtils.encryptParams("type", "UserRegisteredSMS_ZJC", "mob", phone)).toBlocking().single();
        String login = app.postNoTokenEntity(RetrofitUtils.encryptParams("type", "ToolUserRegistered", "mob", phone,
                "yzm", BackendServer.latestCode(phone))).map(RetrofitUtils.decryptResult()).toBlocking().single();
        String row = JsonParser.parseString(login).getAsJsonObject().getAsJsonArray("rows").get(0).toString();
        UserLoginEntity.LoginBean bean = new Gson().fromJson(row, UserLoginEntity.LoginBean.class);
        UserInfoStatusConfig.saveLogin(bean);
        return bean.getUserid();
    }

    /** signs in a local user with this id (no backend needed) */
    static void signIn(String userId) {
        UserInfoStatusConfig.saveLogin(new Gson().fromJson("{userid:'" + userId + "',name:'n',sex:'男',mobile:'13800000000',"
                + "mobiles:'13800000000',photo:'',token:'t-" + userId + "',iswanzheng:'1',dkUser:'',expireTime:'',vip:'0'}",
                UserLoginEntity.LoginBean.class));
    }

    static String payload(String randId, String clientUserId, String code, String title) {
        return "{\"RandID\":\"" + randId + "\",\"ClientUserID\":\"" + clientUserId + "\",\"code\":\"" + code
                + "\",\"title\":\"" + title + "\",\"msg\":\"" + title + "：明天 9:00\",\"time\":\"2025-06-01 09:00\"}";
    }

    /** the first message of tag "mvvmbase" (LogUtils) starting with prefix, waiting up to 10 s for it */
    static String awaitLog(String prefix) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("mvvmbase")) {
                if (item.msg.startsWith(prefix)) {
                    return item.msg;
                }
            }
            Thread.sleep(50);
        }
        fail("no log line " + prefix);
        return null;
    }
}
