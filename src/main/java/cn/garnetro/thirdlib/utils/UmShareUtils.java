/*
 * Wraps a single share action. The Builder collects the activity, an image made from a bitmap and
 * the platform list, and build() copies them into final fields. share() opens the selection panel
 * with a listener that shows a toast for success, failure or cancel.
 */
package cn.garnetro.thirdlib.utils;

import android.app.Activity;
import android.graphics.Bitmap;

import cn.garnetro.library.mvvmbase.utils.ui.ToastUtils;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

/**
 * 友盟分享封装：Builder 设好图片和平台，share() 打开分享面板
 */
public class UmShareUtils {
    private final Activity      activity;
    private final UMImage       image;
    private final SHARE_MEDIA[] platforms;

    private UmShareUtils(Builder builder) {
        activity = builder.activity;
        image = builder.image;
        platforms = builder.platforms;
    }

    /**
     * 应用配置过的分享平台（ThirdLibConfig 里的微信、QQ、新浪微博）
     */
    public static SHARE_MEDIA[] getPlatforms() {
        // A new array is made on each call, so callers may change it without affecting later
        // calls. It holds five entries in this order.
        return new SHARE_MEDIA[]{SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.SINA};
    }

    /**
     * 打开分享面板，选中的平台接收图片
     */
    public void share() {
        new ShareAction(activity).withMedia(image).setDisplayList(platforms).setCallback(new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
            }

            @Override
            public void onResult(SHARE_MEDIA platform) {
                ToastUtils.showToast("分享成功");
            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
                ToastUtils.showToast("分享失败");
            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {
                ToastUtils.showToast("取消分享");
            }
        }).open();
    }

    public static class Builder {
        private final Activity      activity;
        private       UMImage       image;
        /**
         * This defaults to all five platforms from getPlatforms() unless setPlatforms replaces
         * them.
         */
        private       SHARE_MEDIA[] platforms = getPlatforms();

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setImage(Bitmap bitmap) {
            // The activity also serves as the context for the UMImage.
            image = new UMImage(activity, bitmap);
            return this;
        }

        public Builder setPlatforms(SHARE_MEDIA[] platforms) {
            this.platforms = platforms;
            return this;
        }

        public UmShareUtils build() {
            return new UmShareUtils(this);
        }
    }
}
