/*
 * Base for data classes; it gives each one the RetrofitClient returned by getInstance for the
 * application.
 */
package cn.garnetro.library.mvvmbase.base;

import android.app.Application;

import cn.garnetro.library.mvvmbase.net.RetrofitClient;

/**
 * 数据层基类，持有网络请求客户端。
 */
public class BaseModel {
    protected RetrofitClient retrofitClient;

    public BaseModel(Application application) {
        retrofitClient = RetrofitClient.getInstance(application);
    }
}
