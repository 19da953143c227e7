package com.norlaro.module.mattermanage.view.widget

import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.support.v4.app.FragmentManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.norlaro.module.mattermanage.R
import com.norlaro.module.mattermanage.view.adapter.MatterLevelAdapter

/**
 * 选择分类（Ⅰ-Ⅳ）的弹窗；点一行即提交该级别并关闭。
 */
class LevelDialog : DialogFragment() {
    private var fm: FragmentManager? = null
    private var callBack: OnSubmitCallBack? = null
    private var selectedIndex = 0

    interface OnSubmitCallBack {
        fun onSubmit(s: String?)
    }

    fun setOnSubmitCallBack(callBack: OnSubmitCallBack) {
        this.callBack = callBack
    }

    /** level 不是 Ⅰ-Ⅳ 之一（如默认的 "I"）时选中第一行 */
    fun showWithLevel(level: String?) {
        selectedIndex = LEVELS.indexOf(level).coerceAtLeast(0)
        if (!isAdded) show(fm, "LevelDialog")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.matter_dialog_level, container, false)
        val adapter = MatterLevelAdapter(LABELS.toMutableList(), selectedIndex)
        adapter.setOnItemClickListener { _, _, position ->
            adapter.updateSelection(position)
            callBack?.onSubmit(LEVELS[position])
            dismiss()
        }
        val list = view.findViewById<RecyclerView>(R.id.rv_level)!!
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = adapter
        return view
    }

    companion object {
        private val LEVELS = listOf("Ⅰ", "Ⅱ", "Ⅲ", "Ⅳ")
        private val LABELS = listOf("Ⅰ 重要且紧急", "Ⅱ 重要不紧急", "Ⅲ 紧急不重要", "Ⅳ 不重要不紧急")

        @JvmStatic
        fun newInstance(fm: FragmentManager): LevelDialog = LevelDialog().apply { this.fm = fm }
    }
}
