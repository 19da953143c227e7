/*
 * Binding adapter that loads an image URL into an ImageView with Glide, using a placeholder and an
 * error drawable.
 */
package cn.garnetro.library.mvvmbase.binding.viewadapter.image;

import android.databinding.BindingAdapter;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class ViewAdapter {
    /**
     * 用Glide加载网络图片；地址为空时只显示占位图
     */
    @BindingAdapter(value = {"url", "placeholderRes", "errorDrawable"}, requireAll = false)
    public static void setImageUri(ImageView imageView, String url, int placeholderRes, Drawable errorDrawable) {
        // Covers both null and empty URLs: the placeholder is set directly and Glide is not
        // called. A placeholderRes left unset in the layout arrives as 0.
        if (TextUtils.isEmpty(url)) {
            imageView.setImageResource(placeholderRes);
            return;
        }
        Glide.with(imageView.getContext())
                .load(url)
                .placeholder(placeholderRes)
                .error(errorDrawable)
                .into(imageView);
    }
}
