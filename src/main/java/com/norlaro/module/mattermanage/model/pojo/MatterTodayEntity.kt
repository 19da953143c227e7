/*
 * Reply entity for today's matters, with the today list readable only through getToday, which may
 * return null.
 */
package com.norlaro.module.mattermanage.model.pojo

import cn.garnetro.library.mvvmbase.net.pojo.BaseEntity

class MatterTodayEntity : BaseEntity<MatterBaseEntity?>() {
    private var today: List<MatterBaseEntity>? = null
    fun getToday(): List<MatterBaseEntity>? {
        return today
    }
}
