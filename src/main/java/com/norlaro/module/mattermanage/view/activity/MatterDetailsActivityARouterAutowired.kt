/*
 * Copies the Parcelable extra stored under the key matter_details in the launching intent into
 * MatterDetailsActivity.matterEntity whenever inject is called. If the extra is absent, the field
 * stays null and an error is only logged, so the activity still opens without an entity. The cast
 * throws unless the target is a MatterDetailsActivity.
 */
package com.norlaro.module.mattermanage.view.activity

import android.util.Log
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.norlaro.module.mattermanage.model.pojo.MatterBaseEntity

/**
 * Fills the routed extras into [MatterDetailsActivity].
 */
public class `MatterDetailsActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute: MatterDetailsActivity = target as MatterDetailsActivity
    substitute.matterEntity = substitute.getIntent().getParcelableExtra<MatterBaseEntity>("matter_details")

    if (null == substitute.matterEntity) {
      Log.e("ARouter::", "The field '" + "entity" + "' is null, in class '" + MatterDetailsActivity::class.java.getName() + "!")
    }
  }
}
