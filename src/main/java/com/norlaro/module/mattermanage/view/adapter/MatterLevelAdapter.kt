/*
 * Lists the labels of a category selection dialog. The first four rows are tinted by position with
 * the red, yellow, green and blue colour resources, and a check mark shows only on the row at
 * selectedIndex.
 */
package com.norlaro.module.mattermanage.view.adapter

import android.support.v4.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norlaro.module.mattermanage.R

/**
 * Describe:选择分类的弹窗内容
 **/
class MatterLevelAdapter(data: MutableList<String>,index:Int)
    :BaseQuickAdapter<String, BaseViewHolder>(R.layout.matter_dialog_level_item, data) {

    /**
     * Starts at the constructor's index. A value outside the list checks no row.
     */
    var selectedIndex:Int = index
    fun updateSelection(i:Int){
        selectedIndex = i
        // Every row is redrawn because both the old and the new checked rows must change.
        notifyDataSetChanged()
    }

    override fun convert(helper: BaseViewHolder, item: String) {
        val pos = helper.adapterPosition
        helper.setText(R.id.tv_content, item)
        when (pos) {
            0 -> helper.setTextColor(R.id.tv_content, ContextCompat.getColor(mContext, R.color.base_colorTextRed))
            1 -> helper.setTextColor(R.id.tv_content, ContextCompat.getColor(mContext, R.color.base_coloryellow))
            2 -> helper.setTextColor(R.id.tv_content, ContextCompat.getColor(mContext, R.color.base_colorgreen))
            3 -> helper.setTextColor(R.id.tv_content, ContextCompat.getColor(mContext, R.color.base_colorbule))
            else -> {
            }
        }
        // The check is redrawn on every bind, so recycled rows never keep a stale mark.
        helper.setVisible(R.id.iv_check,selectedIndex == pos)
    }
}
