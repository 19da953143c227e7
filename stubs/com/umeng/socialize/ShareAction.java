// Stands in for the Umeng share SDK's ShareAction. open() shows a share board listing the display platforms;
// the chosen one (or the one set with setPlatform, then share()) takes the image. Plain stand-in for the
// platforms: instead of handing the image to the WeChat, QQ or Weibo app, it compresses it to the platform's
// size limit (ImageConfig.MAX_KB) and writes it to the share cache, then reports onResult with the file logged.
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.image.ImageUtils;
import com.umeng.socialize.image.core.ImageConfig;
import com.umeng.socialize.media.UMImage;

import java.io.File;

public class ShareAction {

    private final Activity      activity;
    private UMImage             image;
    private SHARE_MEDIA[]       displayList = SHARE_MEDIA.values();
    private SHARE_MEDIA         platform;
    private UMShareListener     listener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction withMedia(UMImage image) {
        this.image = image;
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        this.displayList = list;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void open() {
        String[] names = new String[displayList.length];
        for (int i = 0; i < names.length; i++) names[i] = displayList[i].toString();
        new AlertDialog.Builder(activity)
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        setPlatform(displayList[which]).share();
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        if (listener != null) listener.onCancel(platform);
                    }
                })
                .show();
    }

    public void share() {
        // onStart and every later callback run at once on the calling thread. The real SDK reports
        // the result later, after the platform's app replies.
        if (listener != null) listener.onStart(platform);
        File file = null;
        Throwable error = null;
        if (!PlatformConfig.appIds.containsKey(platform)) {
            error = new IllegalStateException(platform + " is not configured in PlatformConfig");
        } else if (image == null) {
            error = new IllegalArgumentException("nothing to share");
        } else {
            byte[] bytes = ImageUtils.compressImage(image, ImageConfig.MAX_KB * 1024);
            file = bytes == null || bytes.length == 0 ? null : ImageUtils.saveToCacheFile(bytes);
            if (file == null) error = new IllegalStateException("the image could not be prepared");
        }
        if (error != null) {
            if (listener != null) listener.onError(platform, error);
            return;
        }
        Log.i("ShareAction", platform.name() + " received " + file);
        if (listener != null) listener.onResult(platform);
    }
}
