/*
 * Lists the four quadrant labels in a RecyclerView and returns the matching short level on tap.
 * The caller builds it with newInstance, sets the callback, then calls showWithLevel, which
 * records the preselected row before the dialog's view is built.
 */
package com.norlaro.module.mattermanage.view.widget

import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.support.v4.app.FragmentManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.chad.library.adapter.base.BaseQuickAdapter
import com.norlaro.module.mattermanage.R
import com.norlaro.module.mattermanage.view.adapter.MatterLevelAdapter

/**
 * Describe:选择分类（Ⅰ–Ⅳ）的弹窗，选中后把级别数字交给 OnSubmitCallBack
 **/
class LevelDialog : DialogFragment() {
    private var fm: FragmentManager? = null
    private var callBack: OnSubmitCallBack? = null
    /**
     * Row preselected in the adapter; it is read only when onCreateView runs.
     */
    private var index = 0

    interface OnSubmitCallBack {
        fun onSubmit(level: String?)
    }

    companion object {
        /** 存入 Sort 的级别值 */
        private val LEVELS = listOf("Ⅰ", "Ⅱ", "Ⅲ", "Ⅳ")
        /**
         * Same order as LEVELS, so one row position indexes both lists.
         */
        private val LABELS = listOf("Ⅰ 重要且紧急", "Ⅱ 重要不紧急", "Ⅲ 紧急不重要", "Ⅳ 不重要不紧急")

        @JvmStatic
        fun newInstance(fm: FragmentManager): LevelDialog {
            val dialog = LevelDialog()
            dialog.fm = fm
            return dialog
        }
    }

    fun setOnSubmitCallBack(callBack: OnSubmitCallBack) {
        this.callBack = callBack
    }

    /**
     * @param level 当前级别；默认的 "I" 和未知值都选中第一项
     */
    fun showWithLevel(level: String?) {
        // indexOf gives -1 for null or any string not in LEVELS, which max turns into 0; for
        // example, "Ⅲ" gives 2.
        index = Math.max(LEVELS.indexOf(level), 0)
        // isAdded stops the same instance from being shown twice. fm must have been set by
        // newInstance.
        if (!isAdded) show(fm, "LevelDialog")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.matter_dialog_level, container, false)
        val adapter = MatterLevelAdapter(LABELS.toMutableList(), index)
        adapter.setOnItemClickListener(BaseQuickAdapter.OnItemClickListener { _, _, position ->
            adapter.updateSelection(position)
            // The stored value, not the label, is submitted: tapping the third row sends "Ⅲ".
            callBack?.onSubmit(LEVELS[position])
            dismiss()
        })
        // !! assumes matter_dialog_level contains rv_level.
        val list = view.findViewById<RecyclerView>(R.id.rv_level)!!
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = adapter
        return view
    }
}
