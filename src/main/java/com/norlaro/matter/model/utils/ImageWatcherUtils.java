/*
 * Builds an ImageWatcher for an Activity, with an error image resource and a loader. The loader
 * fetches each url with Glide as a Bitmap and forwards the start, success and failure events to
 * ImageWatcher's LoadCallback. Each call builds a new watcher.
 */
package com.norlaro.matter.model.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import byc.imagewatcher.ImageWatcher;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

/**
 * Function: 图片浏览工具创建
 */
public class ImageWatcherUtils {

    public static ImageWatcher create(Activity activity) {
        return ImageWatcher.Helper.with(activity) // 需要传入Activity用以构造内部图层
                .setErrorImageRes(com.norlaro.matter.R.mipmap.error_picture)
                .setLoader(new ImageWatcher.Loader() { // 使用Glide加载图片
                    @Override
                    public void load(Context context, String url, final ImageWatcher.LoadCallback callback) {
                        // asBitmap makes Glide deliver a Bitmap, which is the type that
                        // callback.onResourceReady takes. Glide.with(context) ties the request to
                        // that context.
                        Glide.with(context).load(url).asBitmap().into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                callback.onResourceReady(resource);
                            }

                            @Override
                            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                                // Glide's exception is not passed on; only the error drawable
                                // reaches the watcher.
                                callback.onLoadFailed(errorDrawable);
                            }

                            @Override
                            public void onLoadStarted(Drawable placeholder) {
                                callback.onLoadStarted(placeholder);
                            }

                        });
                    }
                }).create();
    }
}
