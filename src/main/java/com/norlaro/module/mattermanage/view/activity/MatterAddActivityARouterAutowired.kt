/*
 * Copies the Parcelable extra stored under the key matter_entity in the launching intent into
 * MatterAddActivity.matterEntity whenever inject is called, leaving it null if the extra is
 * absent. The cast throws unless the target is a MatterAddActivity.
 */
package com.norlaro.module.mattermanage.view.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.norlaro.module.mattermanage.model.pojo.MatterBaseEntity

/**
 * Fills the routed extras into [MatterAddActivity].
 */
public class `MatterAddActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute: MatterAddActivity = target as MatterAddActivity
    substitute.matterEntity = substitute.getIntent().getParcelableExtra<MatterBaseEntity>("matter_entity")
  }
}
