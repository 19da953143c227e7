/*
 * Binds MatterBaseEntity rows to a data-binding layout whose look depends on the
 * MatterAdapterStatus passed to the constructor. bindItem sets the entity, then changes
 * visibility, sizes and the level icon for that status. convert runs the base class's convert,
 * then wires two taps: the delete icon notifies deleteCallback and may remove a calendar event,
 * and the row body opens the details page with the entity.
 */
package com.norlaro.module.mattermanage.view.adapter

import android.Manifest
import android.support.v7.widget.AppCompatImageView
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import cn.garnetro.library.mvvmbase.binding.adpter.BaseBindingViewHolder
import cn.garnetro.library.mvvmbase.binding.adpter.BaseDataBindingAdapter
import cn.garnetro.library.mvvmbase.component.router.RouterManager
import cn.garnetro.library.mvvmbase.utils.RxPermissionUtils
import cn.garnetro.library.mvvmbase.utils.ui.DensityUtils

import com.norlaro.module.mattermanage.R
import com.norlaro.module.mattermanage.databinding.MattterLayoutItemBinding
import com.norlaro.module.mattermanage.model.pojo.MatterBaseEntity
import com.norlaro.module.mattermanage.model.util.CalendarUtils
import com.norlaro.module.mattermanage.view.activity.MatterDetailsActivity

/**
 * Describe:事件列表的适配器
 **/
class MatterItemAdapter(status: MatterAdapterStatus)
    :BaseDataBindingAdapter<MatterBaseEntity, MattterLayoutItemBinding>(R.layout.mattter_layout_item) {

    /**
     * When null, a delete tap notifies nobody but still runs the calendar step.
     */
    var deleteCallback:OnDeleteCallback?= null
    /**
     * A null status takes the empty branch, so the inflated layout is kept and the level icon rule
     * still applies.
     */
    var status:MatterAdapterStatus? = status
    /**
     * Declared as a fun interface so callers can pass a lambda. pos is the adapter position at the
     * moment of the tap.
     */
    fun interface OnDeleteCallback {
        fun onDeleteItem(item: MatterBaseEntity, pos: Int)
    }

    fun setOnDeleteCallback(onDeleteCallback: OnDeleteCallback){
        deleteCallback = onDeleteCallback
    }

    override fun bindItem(binding: MattterLayoutItemBinding, item: MatterBaseEntity) {
        binding.entity = item

        when (status) {
            MatterAdapterStatus.TODAY -> {
                binding.tvRemindType.visibility = View.GONE
                binding.tvFrequency.visibility = View.GONE
                // Today rows reuse the description line for the remind type.
                binding.tvDes.text = item.remindtype
            }
            MatterAdapterStatus.UNDERWAY -> {
                binding.tvRemindType.visibility = View.VISIBLE
                binding.tvFrequency.visibility = View.VISIBLE
                binding.tvDes.textSize = 12f
                binding.tvDes.text = "距开始"
                //设置尺寸
                var itemLayoutParams = ViewGroup.MarginLayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT
                        , DensityUtils.dp2px(mContext, 70f))
                // Each underway row gets new full-width params, 70dp tall, with 15dp sides and a
                // 10dp top gap, converted with DensityUtils. These replace the params from the
                // layout file.
                itemLayoutParams.leftMargin = DensityUtils.dp2px(mContext, 15f)
                itemLayoutParams.rightMargin = DensityUtils.dp2px(mContext, 15f)
                itemLayoutParams.topMargin = DensityUtils.dp2px(mContext, 10f)
                binding.swipeMenuLayout.layoutParams = itemLayoutParams

                // The delete icon takes a 70dp-wide strip as tall as the row, padded 15dp on each
                // side.
                var deleteLayoutParams = ViewGroup.MarginLayoutParams(DensityUtils.dp2px(mContext, 70f),
                        ViewGroup.LayoutParams.MATCH_PARENT)

                binding.ivDelete.layoutParams = deleteLayoutParams
                binding.ivDelete.setPadding(DensityUtils.dp2px(mContext, 15f)
                        , DensityUtils.dp2px(mContext, 15f)
                        , DensityUtils.dp2px(mContext, 15f)
                        , DensityUtils.dp2px(mContext, 15f))
            }
            // Same sizing as underway rows, but only the remind type stays visible.
            MatterAdapterStatus.COMPLETE -> {
                binding.tvRemindType.visibility = View.VISIBLE
                binding.tvFrequency.visibility = View.GONE
                binding.tvDes.visibility = View.GONE

                var itemLayoutParams = ViewGroup.MarginLayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT
                        , DensityUtils.dp2px(mContext, 70f))
                itemLayoutParams.leftMargin = DensityUtils.dp2px(mContext, 15f)
                itemLayoutParams.rightMargin = DensityUtils.dp2px(mContext, 15f)
                itemLayoutParams.topMargin = DensityUtils.dp2px(mContext, 10f)
                binding.swipeMenuLayout.layoutParams = itemLayoutParams
                var deleteLayoutParams = ViewGroup.MarginLayoutParams(DensityUtils.dp2px(mContext, 70f),
                        ViewGroup.LayoutParams.MATCH_PARENT)
                binding.ivDelete.layoutParams = deleteLayoutParams
                binding.ivDelete.setPadding(DensityUtils.dp2px(mContext, 15f)
                        , DensityUtils.dp2px(mContext, 15f)
                        , DensityUtils.dp2px(mContext, 15f)
                        , DensityUtils.dp2px(mContext, 15f))
            }
            null -> {}
        }
        //二级分类图片
        if (status != MatterAdapterStatus.COMPLETE && "1" != item.isend) {
            when (item.Sort) {
                "Ⅰ" -> binding.ivLevel.setImageResource(R.drawable.matter_a)
                "Ⅱ" -> binding.ivLevel.setImageResource(R.drawable.matter_b)
                "Ⅲ" -> binding.ivLevel.setImageResource(R.drawable.matter_d)
                "Ⅳ" -> binding.ivLevel.setImageResource(R.drawable.matter_c)
                else -> binding.ivLevel.setImageResource(R.drawable.matter_a)
            }
        } else {
            binding.ivLevel.setImageResource(R.drawable.matter_comp)
        }
    }

    override fun convert(helper: BaseBindingViewHolder<MattterLayoutItemBinding>, item: MatterBaseEntity) {
        super.convert(helper, item)
        // Listeners are set again on every bind, so each one captures the item now bound to this
        // holder.
        helper.getView<AppCompatImageView>(R.id.iv_delete).setOnClickListener {
            // The callback fires before the permission request, so the caller is told of the
            // delete whatever happens with the calendar.
            deleteCallback?.onDeleteItem(item,helper.adapterPosition)
            if ("0"==item.Switch){ //需要日历读写权限
                // For items whose Switch is "0", calendar read and write permission is asked for.
                // handleCalendarEvent runs only if permission is granted, and errors are ignored.
                RxPermissionUtils.requestPermissions(Manifest.permission.READ_CALENDAR,Manifest.permission.WRITE_CALENDAR)
                        .subscribe({
                            if (it){
                                // Every "/" in TipTime becomes "-" before dateToStamp parses it.
                                val tipTime = item.TipTime.replace("/","-")
                                CalendarUtils.handleCalendarEvent(mContext,item.Title,item.Note, CalendarUtils.dateToStamp(tipTime),null)
                            }
                        },{})
            }
        }
        helper.getView<LinearLayout>(R.id.ll_item).setOnClickListener {
            // The tapped entity goes to the details page as a Parcelable under ENTITY_KEY.
            RouterManager.getInstance()
                    .buildAnimatedPostcard("/mattermanage/pager_details")
                    .withParcelable(MatterDetailsActivity.ENTITY_KEY,item)
                    .navigation(mContext)
        }
    }

}
