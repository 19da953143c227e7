package cn.garnetro.thirdlib;

import static org.junit.Assert.fail;

import cn.garnetro.userinfo.config.UserInfoStatusConfig;
import cn.garnetro.userinfo.pojo.UserLoginEntity;
import com.google.gson.Gson;
import org.robolectric.shadows.ShadowLog;

/** Shared steps of the thirdlib tests: a local user, a push payload, waiting for a log line. */
final class ThirdLibTesting {

    private ThirdLibTesting() {
    }

    /** signs in a local user with this id (no backend needed) */
    static void signIn(String userId) {
        // Single quotes and unquoted keys rely on Gson's lenient parsing. The id goes in
        // unescaped, so it must not contain a quote. The token is "t-" plus the id, e.g. "t-42".
        UserInfoStatusConfig.saveLogin(new Gson().fromJson("{userid:'" + userId + "',name:'n',sex:'男',mobile:'13800000000',"
                + "mobiles:'13800000000',photo:'',token:'t-" + userId + "',iswanzheng:'1',dkUser:'',expireTime:'',vip:'0'}",
                UserLoginEntity.LoginBean.class));
    }

    /**
     * Values are pasted in unescaped, and msg is built from title.
     */
    static String payload(String randId, String clientUserId, String code, String title) {
        return "{\"RandID\":\"" + randId + "\",\"ClientUserID\":\"" + clientUserId + "\",\"code\":\"" + code
                + "\",\"title\":\"" + title + "\",\"msg\":\"" + title + "：明天 9:00\",\"time\":\"2025-06-01 09:00\"}";
    }

    /** the first message of tag "mvvmbase" (LogUtils) starting with prefix, waiting up to 10 s for it */
    static String awaitLog(String prefix) throws InterruptedException {
        // 200 tries × 50 ms gives the 10 s limit.
        for (int i = 0; i < 200; i++) {
            for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("mvvmbase")) {
                if (item.msg.startsWith(prefix)) {
                    return item.msg;
                }
            }
            Thread.sleep(50);
        }
        fail("no log line " + prefix);
        // Never reached after fail, but Java needs a return here.
        return null;
    }
}
