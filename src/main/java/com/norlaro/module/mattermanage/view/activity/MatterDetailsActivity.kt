/*
 * Detail screen for one matter, opened at /mattermanage/pager_details. It loads the entry by ID
 * through MatterDetailsViewModel, copies each update into the routed matterEntity, and redraws the
 * card in updateViews, which shows a closed, ended or countdown state. For sharing, it shows
 * llTop, captures the scroll view as a bitmap after layout, hides llTop again and passes the image
 * to UmShareUtils. A RESULT_OK return for REQUEST_EDIT reloads the same entry.
 */
package com.norlaro.module.mattermanage.view.activity

import android.app.Activity
import android.arch.lifecycle.Observer
import android.content.Intent
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.view.View
import cn.garnetro.library.mvvmbase.base.BaseActivity
import cn.garnetro.library.mvvmbase.component.router.RouterManager
import cn.garnetro.library.mvvmbase.utils.TimeUtils
import cn.garnetro.library.mvvmbase.utils.system.AppSystemUtils
import cn.garnetro.library.mvvmbase.utils.ui.CaptureUtils
import cn.garnetro.library.mvvmbase.utils.ui.DensityUtils
import cn.garnetro.thirdlib.utils.UmShareUtils
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.norlaro.module.mattermanage.BR
import com.norlaro.module.mattermanage.R
import com.norlaro.module.mattermanage.databinding.MatterActivityDetailsBinding
import com.norlaro.module.mattermanage.model.pojo.MatterBaseEntity
import com.norlaro.module.mattermanage.viewmodel.MatterDetailsViewModel
import kotlin.jvm.JvmField

@Route(path = "/mattermanage/pager_details")
class MatterDetailsActivity : BaseActivity<MatterActivityDetailsBinding, MatterDetailsViewModel>() {
    companion object {
        /**
         * Must equal the key that the injector reads from the intent.
         */
        const val ENTITY_KEY = "matter_details"
        const val REQUEST_EDIT = 119
    }

    /**
     * If the extra is missing, the field stays null and observeData loads with an empty ID.
     */
    @Autowired(name = ENTITY_KEY, required = true)
    @JvmField
    var matterEntity: MatterBaseEntity? = null

    override fun initContentView(bundle: Bundle?): Int {
        RouterManager.getInstance().inject(this)
        return R.layout.matter_activity_details
    }

    override fun initView() {
        mTitleBarBinding.dateText.run {
            text = "详情"
            setTextColor(ContextCompat.getColor(mContext, R.color.base_colorText34))
        }

        mTitleBarBinding.shareLayout.run {
            visibility = View.VISIBLE
        }

        mTitleBarBinding.shareIcon.run {
            setImageResource(R.drawable.matter_gengduo)
            setPadding(18, 10, 18, 10)
            setOnClickListener {
                viewModel.showMenu(this)
            }
        }

        // The card is inset 40dp on each side, and its height is width × 1239 / 870 in integer
        // division: a 1080 px screen with 40dp = 120 px gives width 840 and height 1040760 / 870 =
        // 1196.
        val width = AppSystemUtils.getScreenWidth(mContext) - DensityUtils.dp2px(mContext, 40f) * 2
        val height = (width * 1239) / 870
        mVB.rlBg.apply {
            val params = layoutParams
            params.width = width
            params.height = height
            setLayoutParams(params)
        }
        // The range 0..3 is inclusive, which matches the four entries in backgrounds.
        val index = (0..3).random()
        mVB.ivCover.setImageResource(backgrounds[index])
    }

    override fun observeData() {
        viewModel.loadEntry(matterEntity?.ID ?: "")
        viewModel.qrCodeReady.observe(this, Observer {
            // show the QR code only while the screenshot is taken
            mVB.llTop.visibility = View.VISIBLE
            // Posting waits until llTop has been laid out as visible, so the capture includes it
            // before it is hidden again.
            mVB.scrollView.post {
                val bitmap = CaptureUtils.captureView(mVB.scrollView)
                mVB.llTop.visibility = View.GONE

                UmShareUtils.Builder(this@MatterDetailsActivity)
                        .setImage(bitmap)
                        .setPlatforms(UmShareUtils.getPlatforms())
                        .build()
                        .share()
            }
        })
        viewModel.entityUpdated.observe(this, Observer {
            // Each update overwrites the routed entity field by field, and a missing value falls
            // back to an empty string, or to "0" for Switch and TipTime.
            matterEntity?.Frequency = it?.FrequencyDesc ?: ""
            matterEntity?.Title = it?.Title
            matterEntity?.TipTimes = it?.TTime ?: ""
            matterEntity?.TipFrequency = it?.Frequency ?: ""
            // Only the date part before the first space is kept, while endDateTime below keeps the
            // full end time, with the 上午, 中午 and 下午 markers stripped before it is parsed.
            matterEntity?.TEndTime = it?.TEndTime?.split(" ")?.get(0) ?: ""
            matterEntity?.Switch = it?.Switch ?: "0"
            matterEntity?.TipTime = it?.TipTime ?: "0"
            matterEntity?.Note = it?.Note ?: ""
            // The full end time is kept separately from TEndTime so that updateViews can parse it
            // with string2Millis' default format.
            endDateTime = it?.TEndTime ?: ""
            if (endDateTime.isNotEmpty()) {
                endDateTime = endDateTime.replace("上午", "").replace("中午", "").replace("下午", "")
            }
            updateViews()
        })
    }

    override fun initVariableId(): Int = BR.viewModel

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_EDIT && resultCode == Activity.RESULT_OK) {
            viewModel.loadEntry(matterEntity?.ID ?: "")
        }
    }

    private fun updateViews() {
        // The merged entity goes to the view model before the fields below are read, so the bound
        // layout and the text set here stay in sync.
        viewModel.setEntity(matterEntity)
        val tipFrequency = matterEntity?.TipFrequency
        val tipTime = matterEntity?.TipTime
        // A Switch of "1" marks the matter as turned off, and that check takes priority over every
        // other state.
        val switchOff = "1" == matterEntity?.Switch

        if (switchOff) {
            mVB.tvDays.text = "已关闭"
            mVB.tvDays.setTextColor(ContextCompat.getColor(mContext, R.color.base_colorText6))
            mVB.tvDays.textSize = 30f
        } else {
            // an end time that is not today and already passed means the matter is over
            val isOut = if (endDateTime.isNotEmpty()) {
                val today = TimeUtils.getTodayDate()
                // TEndTime holds only the date, so on the end day itself the matter never counts
                // as over, even after its time has passed.
                if (today == matterEntity?.TEndTime) {
                    false
                } else {
                    val day = TimeUtils.string2Millis(endDateTime, null)

                    day < System.currentTimeMillis()
                }
            } else {
                false
            }
            // A one-off matter (TipFrequency "0") with no end time counts as ended once its
            // TipTime, parsed as year-to-minute, lies in the past.
            if (isOut || (tipFrequency == "0" && endDateTime.isEmpty() && TimeUtils.string2Millis(tipTime, TimeUtils.FormatType.YEAR_TO_MINUTE) < System.currentTimeMillis())) {
                mVB.tvDays.text = "已结束"
                mVB.tvDays.setTextColor(ContextCompat.getColor(mContext, R.color.base_colorText6))
                mVB.tvDays.textSize = 30f
            } else {
                if (matterEntity?.Switch.equals("1")) {
                    mVB.tvDays.text = "已关闭"
                } else {
                    val time = matterEntity?.Frequency
                    // Frequency is split on "|": "3" alone gives tvDays "3" and tvFre "天", while a
                    // two-part value puts its second part in tvFre.
                    val list = time?.split("|")
                    mVB.tvDays.text = list?.get(0)

                    if (list != null && list.size == 2) {
                        mVB.tvFre.text = list[1]
                    } else {
                        mVB.tvFre.text = "天"
                    }

                    mVB.tvDays.setTextColor(ContextCompat.getColor(mContext, R.color.base_colorWhite))
                    mVB.tvDays.textSize = 60f
                }
            }
        }

        mVB.tvContent.text = matterEntity?.Title
        mVB.tvStartTime.text = matterEntity?.TipTimes
        // tipFrequency indexes repeatLabels from 0 to 4. An empty or non-numeric value reads as 0,
        // and a value outside that range throws on the list lookup.
        var frequencyIndex = matterEntity?.TipFrequency?.toIntOrNull()
        var end = matterEntity?.TEndTime?.split(" ")?.get(0)
        // The stop-repeat suffix is added only when an end date exists.
        if (end != null && end.isNotEmpty()) {
            end += "停止重复"
        }

        // For example, TipFrequency "2" selects repeatLabels[2], followed by two spaces and the
        // end text.
        mVB.tvRepo.text = "${repeatLabels[frequencyIndex ?: 0]}重复  $end"
        mVB.tvDes.text = matterEntity?.Note
    }

    /**
     * Position in this list is the numeric TipFrequency code.
     */
    val repeatLabels = listOf("永不", "每天", "每周", "每月", "每年")

    val backgrounds = listOf<Int>(R.drawable.matter_bg1, R.drawable.matter_bg2, R.drawable.matter_bg3, R.drawable.matter_bg4)
    /**
     * Shared between the entityUpdated observer and updateViews, and an empty value means the
     * matter has no end time.
     */
    var endDateTime = ""
}
