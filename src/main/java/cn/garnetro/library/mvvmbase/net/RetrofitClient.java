/*
 * Builds the app's single Retrofit from the settings file in assets. The constructor loads that
 * file into the static setting field, then uses its base.url with Gson conversion, RxJava call
 * adapters and fixed timeouts. getInstance creates the client once under the class lock.
 * setting(key) is read by other classes in the package and works only after the first getInstance;
 * before that it throws NullPointerException.
 */
package cn.garnetro.library.mvvmbase.net;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One Retrofit for the whole app. The base URL and the AES key and IV of the "d" protocol come from
 * the setting file assets/backend.properties, read once on the first getInstance.
 */
public class RetrofitClient {

    private static final String SETTING = "backend.properties";

    private static RetrofitClient instance;
    private static Properties setting;

    private final Retrofit retrofit;

    private RetrofitClient(Context context) {
        setting = new Properties();
        try (InputStream in = context.getAssets().open(SETTING)) {
            setting.load(in);
        } catch (IOException e) {
            // If the settings file cannot be read, construction fails, instance stays null, and
            // the next getInstance tries again.
            throw new IllegalStateException("cannot read assets/" + SETTING, e);
        }
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .build();
        retrofit = new Retrofit.Builder()
                .baseUrl(setting.getProperty("base.url"))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    public static synchronized RetrofitClient getInstance(Context context) {
        if (instance == null) {
            // The application context is used so the singleton never holds an Activity.
            instance = new RetrofitClient(context.getApplicationContext());
        }
        return instance;
    }

    public <T> T create(Class<T> service) {
        return retrofit.create(service);
    }

    static String setting(String key) {
        return setting.getProperty(key);
    }
}
