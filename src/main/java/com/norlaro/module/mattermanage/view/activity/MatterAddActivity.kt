/*
 * Screen for adding a matter, opened through the /mattermanage/pager_add route with an optional
 * MatterBaseEntity extra. The router inject call in initContentView fills matterEntity, and both
 * createViewModel and initData read that field, so they see the routed entity only when they run
 * after that call. The title bar's save text calls MatterAddViewModel.save, and the view model's
 * dialogEvent closes the soft keyboard.
 */
package com.norlaro.module.mattermanage.view.activity

import android.arch.lifecycle.Observer
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.text.InputFilter
import android.view.View
import cn.garnetro.library.mvvmbase.base.BaseActivity
import cn.garnetro.library.mvvmbase.component.router.RouterManager
import cn.garnetro.library.mvvmbase.utils.system.AppSystemUtils
import cn.garnetro.library.mvvmbase.utils.ui.EdittextUtils
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.norlaro.module.mattermanage.BR
import com.norlaro.module.mattermanage.R
import com.norlaro.module.mattermanage.databinding.MatterActivityAddBinding
import com.norlaro.module.mattermanage.model.pojo.MatterBaseEntity
import com.norlaro.module.mattermanage.viewmodel.MatterAddViewModel
import kotlin.jvm.JvmField

@Route(path = "/mattermanage/pager_add")
class MatterAddActivity : BaseActivity<MatterActivityAddBinding, MatterAddViewModel>() {
    /**
     * Stays null when the launching intent has no extra under ENTITY_KEY, in which case the view
     * model is built without an entity.
     */
    @Autowired(name = ENTITY_KEY)
    @JvmField
    var matterEntity: MatterBaseEntity? = null

    companion object {
        const val ENTITY_KEY = "matter_entity"
    }

    override fun initContentView(bundle: Bundle?): Int {
        // Must run before createViewModel and initData read matterEntity, or they get null.
        RouterManager.getInstance().inject(this)
        return R.layout.matter_activity_add
    }

    override fun observeData() {
        // The event's value is ignored, and each emission only hides the keyboard opened for
        // etContent.
        viewModel.dialogEvent.observe(this, Observer {
            AppSystemUtils.hideKeyboard(mVB.etContent)
        })
    }

    override fun initData() {
        // Hands the entity to the view model a second time, after the constructor has already
        // received it, and does nothing when the entity is null.
        matterEntity?.run { viewModel.entity = this }
    }

    private fun initTitleBar() {
        mTitleBarBinding.run {
            dateText.text = "添加事项"
            dateText.setTextColor(ContextCompat.getColor(mContext, R.color.base_colorText34))
            addMoreText.run {
                visibility = View.VISIBLE
                text = "保存"
                setTextColor(ContextCompat.getColor(mContext, R.color.matter_color_primary))
                textSize = 18f
                setPadding(10, 10, 10, 10)
                setOnClickListener {
                    viewModel.save()
                }
            }
        }
    }

    override fun initVariableId(): Int = BR.viewModel

    override fun createViewModel(): MatterAddViewModel = MatterAddViewModel(application, matterEntity)

    override fun initView() {
        initTitleBar()
        // The emoji filter and the 50-character limit both apply, because each InputFilter in the
        // array runs on every edit.
        mVB.etContent.filters = arrayOf(EdittextUtils.createEmojiFilter(), InputFilter.LengthFilter(50))
        mVB.etName.filters = arrayOf(EdittextUtils.createEmojiFilter(), InputFilter.LengthFilter(50))
    }
}
