/*
 * Copies the "init_flag" string argument of a MatterPlanInnerFragment into its initFlag field. It
 * throws if the target is another type or has no arguments bundle.
 */
package com.norlaro.module.mattermanage.view.fragment

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

open class `MatterPlanInnerFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as MatterPlanInnerFragment
        substitute.initFlag = substitute.arguments!!.getString("init_flag")
    }
}
