/*
 * Binds each feedback image path to a rounded image view that Glide loads with a centre crop, and
 * remembers each bound view by its row position.
 */
package com.norlaro.matter.suggest

import android.util.SparseArray
import android.view.View
import android.widget.ImageView
import cn.garnetro.library.mvvmbase.widget.RoundImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norlaro.matter.R

class UserSuggestInsertImageAdapter: BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_suggest_image) {

    var imageViews = SparseArray<ImageView>()

    override fun convert(helper: BaseViewHolder, img_url: String) {
        val iv_img : RoundImageView = helper.getView<View>(R.id.iv_img) as RoundImageView
        // Rebinding the same layout position replaces the view stored earlier in imageViews.
        imageViews.put(helper.layoutPosition,iv_img)
        Glide.with(mContext)
            .load(img_url)
            .centerCrop()
            .diskCacheStrategy(DiskCacheStrategy.SOURCE) //允许SD卡缓存原图
            .into(iv_img)
    }
}
