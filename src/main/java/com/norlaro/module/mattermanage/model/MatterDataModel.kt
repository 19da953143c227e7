/*
 * Builds requests for the matter-tips endpoint and turns the replies into typed entities. Each
 * public method packs a "type" action name, the current user token and its own arguments with
 * RetrofitUtils.encryptParams and puts the result under the single form key "d". It then posts
 * that map through fetchMatterData. Each reply is an AesEntity that RetrofitUtils turns into a
 * MatterBaseEntity list, a MatterBaseEntity, a MatterTodayEntity or a BaseEntity. The chain then
 * passes through RxUtils.applySchedulers.
 */
package com.norlaro.module.mattermanage.model

import android.app.Application

import cn.garnetro.library.mvvmbase.base.BaseModel
import cn.garnetro.library.mvvmbase.net.RetrofitUtils
import cn.garnetro.library.mvvmbase.net.pojo.BaseEntity
import cn.garnetro.library.mvvmbase.utils.GsonUtil
import cn.garnetro.library.mvvmbase.utils.RxUtils
import cn.garnetro.userinfo.config.UserInfoStatusConfig

import com.norlaro.module.mattermanage.model.api.MatterNetService
import com.norlaro.module.mattermanage.model.pojo.MatterBaseEntity
import com.norlaro.module.mattermanage.model.pojo.MatterTodayEntity

import java.util.HashMap

import rx.Observable

class MatterDataModel(app: Application) : BaseModel(app) {
    /**
     * A new service proxy is created from retrofitClient on every call and is never cached.
     */
    private fun getService(): MatterNetService {
        return retrofitClient.create(MatterNetService::class.java)
    }

    /**
     * This getter has no backing field, so every request sends the token that UserInfoStatusConfig
     * holds at call time.
     */
    private val userToken: String
        get() = UserInfoStatusConfig.getToken()

    /**
     * 获取重要事项
     *
     * @param flag "0" 或 "1"
     */
    fun getPlanMatterList(flag: String): Observable<List<MatterBaseEntity>> {
        // Any flag other than "0" or "1" leaves type at this initial value.
        var type = ""
        if ("0" == flag) {
            type = "getMatterTipsList"
        } else if ("1" == flag) {
            type = "getInvalidMatterTipsList"
        }
        val aes = RetrofitUtils.encryptParams("type", type, "token", userToken)
        val map = HashMap<String, String>()
        map["d"] = aes
        // This reply is turned into raw text and parsed as a JSON array of MatterBaseEntity, while
        // the other methods convert straight to one entity.
        return getService().fetchMatterData(map)
            .map(RetrofitUtils.decryptResult())
            .map { GsonUtil.jsonToList(it, MatterBaseEntity::class.java) }
            .compose(RxUtils.applySchedulers())
    }

    fun getTodayMatter(date: String): Observable<MatterTodayEntity> {
        val aes = RetrofitUtils.encryptParams(
            "type",
            "getMatterTipsList_today",
            "token",
            userToken,
            "date",
            date
        )
        val map = HashMap<String, String>()
        map["d"] = aes
        // The reply becomes a MatterTodayEntity, and its today list holds the matters; date is
        // sent as the caller gives it.
        return getService().fetchMatterData(map)
            .map(RetrofitUtils.decryptToEntity(MatterTodayEntity::class.java))
            .compose(RxUtils.applySchedulers())
    }

    fun deleteMatter(id: String): Observable<BaseEntity<*>> {
        val aes = RetrofitUtils.encryptParams("type", "DeleteMatterTips", "token", userToken, "ID", id)
        val map = HashMap<String, String>()
        map["d"] = aes
        return getService().fetchMatterData(map)
            .map(RetrofitUtils.decryptToEntity(BaseEntity::class.java))
            .compose(RxUtils.applySchedulers())
    }

    fun getMatterInfo(matterID: String): Observable<MatterBaseEntity> {
        val aes = RetrofitUtils.encryptParams("type", "getMatterTipsInfo", "token", userToken, "ID", matterID)
        val map = HashMap<String, String>()
        map["d"] = aes
        return getService().fetchMatterData(map)
            .map(RetrofitUtils.decryptToEntity(MatterBaseEntity::class.java))
            .compose(RxUtils.applySchedulers())
    }

    fun saveMatter(
        ID: String?,
        title: String?,
        alarm: String?,
        tipTime: String?,
        frequency: String?,
        endTime: String?,
        note: String?,
        sort: String?
    ): Observable<BaseEntity<*>> {
        // A null ID throws NullPointerException here. An empty ID sends DataType "Add" and any
        // other ID sends "Set", so "" gives Add and "42" gives Set.
        val type: String = if (ID!!.isEmpty()) "Add" else "Set"
        // The action type is "AddMatterTips" in both cases, so the choice between creating and
        // updating travels only in DataType.
        val aes = RetrofitUtils.encryptParams(
            "token",
            userToken,
            "type",
            "AddMatterTips",
            "Title",
            title,
            "Switch",
            alarm,
            "TipTime",
            tipTime,
            "Frequency",
            frequency,
            "EndTime",
            endTime,
            "Note",
            note,
            "ImgUrl",
            "",
            "ID",
            ID,
            "DataType",
            type,
            "Sort",
            sort
        )
        val map = HashMap<String, String>()
        map["d"] = aes
        return getService().fetchMatterData(map)
            .map(RetrofitUtils.decryptToEntity(BaseEntity::class.java))
            .compose(RxUtils.applySchedulers())
    }
}
