/*
 * Keeps key/value settings in a Java properties file inside the app's private "config" directory,
 * and reports device and install details. Each write reads the whole file, changes the in-memory
 * copy and rewrites the file under the instance lock, so writers do not drop each other's keys.
 * The static getters read through the shared appConfig field, so getInstance must be called before
 * any of them, or they throw NullPointerException. The background flag is a separate static value
 * that other code sets and reads.
 */
package cn.garnetro.library.mvvmbase.config;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.telephony.TelephonyManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;
import java.util.UUID;

/**
 * 应用配置：私有目录下的 properties 文件（重启后仍在），以及设备、渠道等信息。
 */
public class AppConfig {
    private static final String APP_CONFIG = "config";
    private static final String KEY_CITY = "city";
    private static final String KEY_UNIQUE_ID = "uniqueId";
    /** 渠道号所在的 manifest meta-data */
    private static final String META_CHANNEL = "UMENG_CHANNEL";

    private static AppConfig appConfig;
    /**
     * Static, so it is shared by all instances and never written to the file; it starts as false
     * in each new process.
     */
    private static boolean background;

    private final Context mContext;

    private AppConfig(Context context) {
        // The application context is kept so the instance does not hold an Activity, and
        // getInstance compares against it to detect a new Application.
        mContext = context.getApplicationContext();
    }

    public static synchronized AppConfig getInstance(Context context) {
        // 同一进程里只会有一个 Application；换了 Application（如测试里重建）时跟着换
        if (appConfig == null || appConfig.mContext != context.getApplicationContext()) {
            appConfig = new AppConfig(context);
        }
        return appConfig;
    }

    /**
     * 读取全部配置
     */
    public synchronized Properties loadProperties() {
        Properties props = new Properties();
        File file = configFile();
        // A missing file gives empty Properties, so on a fresh install every key reads as null.
        if (file.exists()) {
            try (InputStream in = new FileInputStream(file)) {
                props.load(in);
            } catch (IOException e) {
                // A read error is only printed, and the caller gets whatever Properties were
                // loaded up to that point.
                e.printStackTrace();
            }
        }
        return props;
    }

    public String getValue(String key) {
        // Each call reads the whole file from disk; to read several keys, call loadProperties once
        // instead.
        return loadProperties().getProperty(key);
    }

    public synchronized void putProperties(Properties ps) {
        Properties props = loadProperties();
        props.putAll(ps);
        save(props);
    }

    public synchronized void putValue(String key, String value) {
        Properties props = loadProperties();
        props.setProperty(key, value);
        save(props);
    }

    public synchronized void removeKeys(String... keys) {
        Properties props = loadProperties();
        for (String key : keys) {
            props.remove(key);
        }
        save(props);
    }

    private File configFile() {
        return new File(mContext.getDir(APP_CONFIG, Context.MODE_PRIVATE), APP_CONFIG);
    }

    private void save(Properties props) {
        try (OutputStream out = new FileOutputStream(configFile())) {
            // store writes every key again and replaces the old contents; the null comment
            // argument means no header comment line.
            props.store(out, null);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 最近一次记下的城市，没有时为空串
     */
    public static String getCity() {
        String city = appConfig.getValue(KEY_CITY);
        return city == null ? "" : city;
    }

    /**
     * 应用名，作为来源（laiyuan）上报
     */
    public static String getAppName() {
        return appConfig.mContext.getApplicationInfo().loadLabel(appConfig.mContext.getPackageManager()).toString();
    }

    /**
     * 本次安装的唯一标识：第一次取时生成并保存
     */
    public static synchronized String getUniqueId() {
        // The class lock serializes concurrent first calls, so only one UUID is generated and
        // saved; after that, the stored id is returned until the file loses the key.
        String id = appConfig.getValue(KEY_UNIQUE_ID);
        if (id == null) {
            id = UUID.randomUUID().toString();
            appConfig.putValue(KEY_UNIQUE_ID, id);
        }
        return id;
    }

    /**
     * 设备号（IMEI），没有权限或取不到时为空串
     */
    @SuppressWarnings({"MissingPermission", "deprecation"})
    public static String getImei() {
        try {
            TelephonyManager tm = (TelephonyManager) appConfig.mContext.getSystemService(Context.TELEPHONY_SERVICE);
            // getDeviceId throws SecurityException without the phone-state permission, and the
            // catch turns that into ""; a null service or a null id also gives "".
            String imei = tm == null ? null : tm.getDeviceId();
            return imei == null ? "" : imei;
        } catch (SecurityException e) {
            return "";
        }
    }

    /**
     * manifest 里配置的渠道号，没有配置时为空串
     */
    public static String getChannel() {
        try {
            ApplicationInfo info = appConfig.mContext.getPackageManager()
                    .getApplicationInfo(appConfig.mContext.getPackageName(), PackageManager.GET_META_DATA);
            Bundle meta = info.metaData;
            // The value is read with get and toString, so a channel that the manifest stores as a
            // number still comes back as text.
            Object channel = meta == null ? null : meta.get(META_CHANNEL);
            return channel == null ? "" : channel.toString();
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * 应用是否在后台（没有处于前台的页面）
     */
    public static boolean isBackground() {
        return background;
    }

    public static void setBackground(boolean isBackground) {
        background = isBackground;
    }
}
