/*
 * Declares one form-encoded POST to MatterTips.aspx that sends the given map as form fields and
 * returns an AesEntity.
 */
package com.norlaro.module.mattermanage.model.api

import cn.garnetro.library.mvvmbase.net.pojo.AesEntity

import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

import rx.Observable

interface MatterNetService {
    @FormUrlEncoded
    @POST(PATH)
    fun fetchMatterData(@FieldMap maps: Map<String, String>): Observable<AesEntity>

    companion object {
        const val PATH = "MatterTips.aspx"
    }
}
