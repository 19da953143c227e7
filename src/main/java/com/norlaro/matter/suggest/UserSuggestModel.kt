/*
 * Builds and sends the feedback request. The text fields are encrypted into one value, and the
 * response is decoded and parsed into a BaseEntity before delivery on the schedulers that RxUtils
 * applies.
 */
package com.norlaro.matter.suggest

import android.app.Application
import cn.garnetro.library.mvvmbase.base.BaseModel
import cn.garnetro.library.mvvmbase.net.RetrofitUtils
import cn.garnetro.library.mvvmbase.net.api.AppNetService
import cn.garnetro.library.mvvmbase.net.pojo.BaseEntity
import cn.garnetro.library.mvvmbase.utils.RxUtils
import rx.Observable

/**
 * Describe: 用户反馈的Model
 */
class UserSuggestModel(application: Application):BaseModel(application) {

    fun submitSuggestion(mob: String, email: String, miaoshu: String,base64_list:String): Observable<BaseEntity<*>> {
        val encryption = RetrofitUtils.encryptParams(
            "type", "yijianadd",
            "mob",mob,
            "email",email,
            "miaoshu",miaoshu,
            "ostype", "android"
        )
        // Only the encrypted block is sent under d; base64_list is sent beside it, outside the
        // encryption.
        val hashMap = HashMap<String, String>()
        hashMap["d"] = encryption
        hashMap["base64_list"] = base64_list

        // The Observable is returned unsubscribed, so the caller decides when the request runs.
        return retrofitClient.create(AppNetService::class.java)
            .postSuggestion(hashMap)
            .map(RetrofitUtils.decodeResponse())
            .map(RetrofitUtils.parseEntity(BaseEntity::class.java))
            .compose(RxUtils.applySchedulers<BaseEntity<*>>())

    }
}
