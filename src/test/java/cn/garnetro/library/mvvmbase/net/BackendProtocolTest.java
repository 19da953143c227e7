/*
 * Runs the encrypted request format, where all parameters travel under the single form key d,
 * against the local BackendServer through the shared RetrofitClient. The tests cover a saved
 * matter read back by day and in the plan list, a reply with an invalid token producing an RxBus
 * message with code 911, and an unreachable server reaching NetWorkSubscriber.onError with a
 * toast. setUp makes sure the server runs before each test. The private await runs the main looper
 * until an observable's first value arrives.
 */
package cn.garnetro.library.mvvmbase.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import cn.garnetro.library.mvvmbase.bus.rx.RxBus;
import cn.garnetro.library.mvvmbase.bus.rx.RxBusBaseMessage;
import cn.garnetro.library.mvvmbase.net.api.AppNetService;
import cn.garnetro.library.mvvmbase.net.pojo.AesEntity;
import cn.garnetro.library.mvvmbase.net.pojo.BaseEntity;
import com.norlaro.matter.AppScreensTest;
import com.norlaro.module.mattermanage.model.MatterDataModel;
import com.norlaro.module.mattermanage.model.api.MatterNetService;
import com.norlaro.module.mattermanage.model.pojo.MatterBaseEntity;
import com.norlaro.module.mattermanage.model.pojo.MatterTodayEntity;
import com.norlaro.standin.backend.BackendServer;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import android.widget.TextView;
import cn.garnetro.library.mvvmbase.R;
import java.io.IOException;
import java.net.ServerSocket;
import okhttp3.ResponseBody;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.litepal.LitePal;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import rx.Observable;
import rx.Subscription;

/** The "d" protocol against the running backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class BackendProtocolTest {

    private RetrofitClient client;

    @Before
    public void setUp() {
        BackendServer.ensureRunning();
        client = RetrofitClient.getInstance(RuntimeEnvironment.getApplication());
    }

    /**
     * Encrypts the key/value pairs with RetrofitUtils.encryptParams, sends them as the d field to
     * fetchMatterData, and blocks for the single reply, which is still undecrypted.
     */
    private AesEntity matters(String... pairs) {
        return client.create(MatterNetService.class).fetchMatterData(Map.of("d", RetrofitUtils.encryptParams(pairs)))
                .toBlocking().single();
    }

    /** the app's own Rx chains deliver on the main thread: run its looper until the value arrives */
    private static <T> T await(Observable<T> observable) {
        List<T> values = new ArrayList<>();
        observable.subscribe(values::add);
        // Only the first value is returned. The list fills through the subscription while
        // AppScreensTest.await runs the looper.
        return AppScreensTest.await(() -> values.isEmpty() ? null : values.get(0));
    }

    @Test
    public void savedMatterComesBackForItsDayAndInThePlanList() throws Exception {
        // Logs a user in first, so the model calls below run as that user.
        AppScreensTest.login("13800001234");
        MatterDataModel model = new MatterDataModel(RuntimeEnvironment.getApplication());
        LocalDate day = LocalDate.now().plusDays(3);

        BaseEntity<?> saved = await(model.saveMatter("", "体检", "0", day + " 09:00", "0", "", "带上报告", "Ⅱ"));
        assertEquals("suc", saved.getResult());

        // The date string is built without zero padding. For example, 7 March 2024 becomes
        // 2024-3-7.
        MatterTodayEntity today = await(model.getTodayMatter(day.getYear() + "-" + day.getMonthValue() + "-" + day.getDayOfMonth()));
        assertEquals("体检", today.getToday().get(0).getTitle());
        assertEquals("3|天", today.getToday().get(0).getFrequency());

        List<MatterBaseEntity> plan = await(model.getPlanMatterList("0"));
        assertEquals("体检", plan.get(0).getTitle());
        assertEquals("0", plan.get(0).getTipFrequency());
    }

    @Test
    public void replyWithInvalidTokenPosts911() {
        List<RxBusBaseMessage> posted = new ArrayList<>();
        Subscription s = RxBus.getInstance().observeMessage(911, RxBusBaseMessage.class).subscribe(posted::add);
        try {
            // decryptResult's function is called directly on the raw reply rather than through an
            // Rx chain.
            RetrofitUtils.decryptResult().call(matters("type", "getMatterTipsList", "token", "no-such-token"));
        } catch (IllegalStateException expected) {
            // the request ends in an error as well
        }
        // Runs pending main-looper work, so a bus delivery scheduled there reaches the subscriber
        // before it is removed.
        shadowOf(Looper.getMainLooper()).idle();
        s.unsubscribe();
        assertEquals(1, posted.size());
        // The payload is the message text, and it must contain the login-expired wording.
        assertTrue(((String) posted.get(0).getPayload()).contains("登录已失效"));
    }

    @Test
    public void serverThatIsDownReachesOnError() throws IOException {
        LitePal.initialize(RuntimeEnvironment.getApplication());
        int port;
        // Binding port 0 lets the system pick a free port. Closing the socket leaves nothing
        // listening there, so the request below fails to connect.
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        List<Throwable> errors = new ArrayList<>();
        client.create(AppNetService.class).getByUrl("http://127.0.0.1:" + port + "/")
                .subscribe(new NetWorkSubscriber<ResponseBody>() {
                    @Override
                    public void onSuccess(ResponseBody body) {
                    }

                    @Override
                    public void onError(Throwable e) {
                        errors.add(e);
                        // Calling super keeps the base class's error handling, which shows the
                        // toast checked below.
                        super.onError(e);
                    }
                });
        // The error is read straight after subscribe with no wait, so the failure must already
        // have been delivered on this thread.
        assertTrue(errors.get(0) instanceof IOException);
        // The toast uses its own layout, so its text is read from tv_toast inside that view.
        TextView text = ShadowToast.getLatestToast().getView().findViewById(R.id.tv_toast);
        assertEquals("网络连接失败，请检查网络", text.getText().toString());
    }
}
