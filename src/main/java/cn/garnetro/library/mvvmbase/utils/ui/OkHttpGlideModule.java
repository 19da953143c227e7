/*
 * A Glide module that leaves the builder options at their defaults and registers
 * OkHttpUrlLoader.Factory for GlideUrl to InputStream, so remote image requests go through that
 * loader instead of Glide's default one.
 */
package cn.garnetro.library.mvvmbase.utils.ui;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.GlideModule;

import java.io.InputStream;

/**
 * 让 Glide 的网络图片经 OkHttp 加载；在 AndroidManifest 的 meta-data 中声明（value 为 "GlideModule"）
 */
public class OkHttpGlideModule implements GlideModule {

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
    }

    @Override
    public void registerComponents(Context context, Glide glide) {
        glide.register(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory());
    }
}
