package com.norlaro.module.mattermanage.model.pojo

import android.os.Parcelable

import cn.garnetro.library.mvvmbase.net.pojo.BaseEntity

import kotlinx.android.parcel.Parcelize

/**
 * 添加事项实体类所有属性
 */
@Parcelize
data class MatterBaseEntity(
    val EndTime: String,
    var Frequency: String,
    val ID: String,
    val ImgUrl: String?,
    var Note: String,
    val Sort: String,
    var Switch: String,
    var TEndTime: String,
    var TipFrequency: String,
    var TipTime: String,
    var TipTimes: String,
    var Title: String?,
    val remindtype: String?,
    val isend: String?,
    val TTime: String?,
    val FrequencyDesc: String?
) : BaseEntity<Unit>(), Parcelable
