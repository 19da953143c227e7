package cn.garnetro.library.mvvmbase.net;

import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import cn.garnetro.library.mvvmbase.bus.rx.RxBus;
import cn.garnetro.library.mvvmbase.bus.rx.RxBusBaseMessage;
import cn.garnetro.library.mvvmbase.net.pojo.AesEntity;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.ResponseBody;
import rx.functions.Func1;

/**
 * The encrypted "d" protocol: the request pairs become one JSON object, encrypted with
 * AES/CBC/PKCS5Padding (key and IV from the setting) and sent as Base64 text in the form field "d";
 * replies carry their payload the same way (AesEntity). Every Func1 throws on a bad reply, so the
 * error reaches the subscriber's onError.
 */
public class RetrofitUtils {

    /** result of a reply whose token is no longer valid */
    private static final String RESULT_TOKEN_INVALID = "relogin";
    /** RxBus code of the forced-logout dialog */
    private static final int CODE_TOKEN_INVALID = 911;

    private static final Gson GSON = new Gson();

    /**
     * @param pairs key1, value1, key2, value2 …; a null value is sent as ""
     */
    public static String encryptParams(String... pairs) {
        JsonObject json = new JsonObject();
        // Pairs are read two at a time and a trailing key without a value is dropped, e.g.
        // ("a","1","b") gives {"a":"1"}. A repeated key keeps its last value.
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            json.addProperty(pairs[i], pairs[i + 1] == null ? "" : pairs[i + 1]);
        }
        try {
            // The JSON text is encrypted as UTF-8 bytes; the server must decode it with the same
            // charset, key and IV.
            byte[] data = cipher(Cipher.ENCRYPT_MODE).doFinal(json.toString().getBytes(StandardCharsets.UTF_8));
            // NO_WRAP leaves out line breaks, so the text fits in the one form field "d" as it is.
            return Base64.encodeToString(data, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String decrypt(String data) {
        try {
            // Text that is not valid Base64 throws IllegalArgumentException from decode. A wrong
            // key or bad padding becomes IllegalStateException.
            byte[] plain = cipher(Cipher.DECRYPT_MODE).doFinal(Base64.decode(data, Base64.NO_WRAP));
            return new String(plain, StandardCharsets.UTF_8);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Cipher cipher(int mode) throws GeneralSecurityException {
        // A new Cipher is made on each call because a Cipher instance holds state and is not meant
        // to be shared across threads.
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // The UTF-8 bytes of aes.key must be 16, 24 or 32 long and those of aes.iv exactly 16, or
        // init throws and the call ends in IllegalStateException.
        cipher.init(mode,
                new SecretKeySpec(RetrofitClient.setting("aes.key").getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(RetrofitClient.setting("aes.iv").getBytes(StandardCharsets.UTF_8)));
        return cipher;
    }

    /**
     * Passes a reply on; a reply saying the token is no longer valid posts RxBus 911 with its message
     * (on the main thread, where the logout dialog is made) and ends the request with an error.
     */
    public static Func1<AesEntity, AesEntity> checkResult() {
        return entity -> {
            // A null reply is turned into an error so it reaches onError rather than a
            // NullPointerException further down.
            if (entity == null) {
                throw new IllegalStateException("服务器无返回");
            }
            if (RESULT_TOKEN_INVALID.equals(entity.getResult())) {
                // The message is read before the throw so the posted message and the exception
                // carry the same text, which may be null.
                String msg = entity.getMsg();
                // This may run on an io thread, so the RxBus post is moved to the main looper,
                // where the logout dialog is made.
                new Handler(Looper.getMainLooper()).post(() ->
                        RxBus.getInstance().postMessage(CODE_TOKEN_INVALID, new RxBusBaseMessage(CODE_TOKEN_INVALID, msg)));
                throw new IllegalStateException(msg);
            }
            return entity;
        };
    }

    /** the decrypted JSON text of a reply: its "d", else the first row's */
    public static Func1<AesEntity, String> decryptResult() {
        return entity -> {
            // Runs the token check first, so a "relogin" reply never gets as far as decryption.
            AesEntity checked = checkResult().call(entity);
            String d = checked.getD();
            // The reply's own "d" comes first; the first row's "d" is used only when it is missing
            // and rows is non-empty.
            if (d == null && checked.getRows() != null && !checked.getRows().isEmpty()) {
                d = checked.getRows().get(0).getD();
            }
            if (d == null) {
                // With no payload, the server's msg becomes the error text, or the fixed text when
                // msg is null.
                throw new IllegalStateException(checked.getMsg() != null ? checked.getMsg() : "服务器返回数据为空");
            }
            return decrypt(d);
        };
    }

    public static <T> Func1<AesEntity, T> decryptToEntity(Class<T> clazz) {
        return entity -> GSON.fromJson(decryptResult().call(entity), clazz);
    }

    /** a raw reply body holding an AesEntity, decrypted */
    public static Func1<ResponseBody, String> decodeResponse() {
        // Body text, then AesEntity, then decrypted JSON. body.string() reads the body once, so
        // the body cannot be read again later.
        return body -> decryptResult().call(GSON.fromJson(responseBodyToString().call(body), AesEntity.class));
    }

    public static <T> Func1<String, T> parseEntity(Class<T> clazz) {
        return json -> GSON.fromJson(json, clazz);
    }

    public static Func1<ResponseBody, String> responseBodyToString() {
        return body -> {
            try {
                // An I/O failure becomes an unchecked exception, because Func1 cannot throw
                // checked ones; it still ends in onError.
                return body.string();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        };
    }
}
