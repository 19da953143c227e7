/*
 * Backs a form for adding or editing one matter: observable fields start from the optional entity,
 * or from defaults when it is null, and binding commands, pickers and a level dialog rewrite them.
 * save() asks for calendar permissions only when calendar sync is on, then saveEntry() validates
 * the fields, sends them through model.saveMatter, writes calendar events on an IO thread and
 * reports the result on the main thread. pickerType is shared state: each time command sets it
 * before the one time-picker listener reads it. frequency holds a label, and it becomes an index
 * into frequencyOptions only at save time.
 */
package com.norlaro.module.mattermanage.viewmodel

import android.Manifest
import android.app.Application
import android.databinding.ObservableBoolean
import android.databinding.ObservableField
import android.support.v4.app.FragmentActivity
import android.view.View

import cn.garnetro.library.mvvmbase.base.BaseViewModel
import cn.garnetro.library.mvvmbase.binding.command.BindingAction
import cn.garnetro.library.mvvmbase.binding.command.BindingCommand
import cn.garnetro.library.mvvmbase.binding.command.BindingConsumer
import cn.garnetro.library.mvvmbase.bus.event.SingleLiveEvent
import cn.garnetro.library.mvvmbase.bus.rx.RxBus
import cn.garnetro.library.mvvmbase.net.NetWorkSubscriber
import cn.garnetro.library.mvvmbase.net.pojo.BaseEntity
import cn.garnetro.library.mvvmbase.utils.RxPermissionUtils
import cn.garnetro.library.mvvmbase.utils.RxUtils
import cn.garnetro.library.mvvmbase.utils.TimeUtils
import cn.garnetro.library.mvvmbase.utils.ui.PickerViewUtils
import cn.garnetro.library.mvvmbase.utils.ui.ToastUtils

import com.bigkoo.pickerview.OptionsPickerView
import com.bigkoo.pickerview.TimePickerView
import com.norlaro.module.mattermanage.model.MatterDataModel
import com.norlaro.module.mattermanage.model.pojo.MatterBaseEntity
import com.norlaro.module.mattermanage.model.util.CalendarUtils
import com.norlaro.module.mattermanage.view.widget.LevelDialog

import java.util.Calendar
import java.util.Date

import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class MatterAddViewModel(app: Application, var entity: MatterBaseEntity?) : BaseViewModel<MatterDataModel>(app) {

    var title = ObservableField(entity?.Title ?: "")

    /**
     * A Switch of "0" means on, any other value means off, and a missing entity or Switch means
     * on; reminderSwitch below follows the same rule.
     */
    var calendarSync = ObservableBoolean(if (entity?.Switch != null) "0" == entity?.Switch else true)

    var reminderSwitch = ObservableBoolean(if (entity?.Switch != null) "0" == entity?.Switch else true)

    /**
     * Stored slashes become dashes; with no entity the default is now plus 7,200,000 ms (two
     * hours), formatted to the minute.
     */
    var startTime =
        ObservableField(entity?.TipTime?.replace("/", "-") ?:
        TimeUtils.formatDate(TimeUtils.FormatType.YEAR_TO_MINUTE, Date(System.currentTimeMillis() + 2 * 60 * 60 * 1000)))

    /**
     * Labels are built from today's date, and their order matters because saveEntry sends a
     * label's position as the frequency.
     */
    var frequencyOptions = listOf("永不", "每天", "每周" + TimeUtils.getCurrentWeekDay(), "每月" + TimeUtils.getCurrentDay(false) + "日", "每年" + TimeUtils.getCurrentMonth(false) + "月" + TimeUtils.getCurrentDay(false) + "日")

    /**
     * The stored frequency is an index into frequencyOptions; a value outside 0..4 throws here, and
     * an empty or non-number string gives the first option.
     */
    var frequency = ObservableField(
        entity?.TipFrequency?.toIntOrNull()?.let { frequencyOptions[it] } ?: frequencyOptions[0]
    )

    var endTime =
        ObservableField(
            entity?.EndTime?.let {
                // Only the date part before the first space is kept, so a value like "Y/M/D hh:mm"
                // shows as "Y-M-D"; an empty or null value shows the "永不" label, which saveEntry
                // turns back into an empty string.
                if (it.isNotEmpty()) it.split(" ")[0].replace("/", "-")
                else "永不"
            } ?: "永不"
        )

    /**
     * Repeat starts enabled only when TipFrequency is present and is neither "0" nor empty.
     */
    var repeatEnabled =
        ObservableBoolean(entity?.TipFrequency?.let { it != "0" && it != "" } ?: false)

    var sort = ObservableField(entity?.Sort ?: "I")

    var note = ObservableField(entity?.Note ?: "")

    //== 监听中心 ==//
    var titleCommand = BindingCommand<String>(BindingConsumer {
        title.set(it)
    })

    var noteCommand = BindingCommand<String>(BindingConsumer {
        note.set(it)
    })

    /**
     * Both flags change together; turning them on derives repeatEnabled again from the chosen
     * label, while turning them off leaves repeatEnabled as it was.
     */
    var switchCommand = BindingCommand<Boolean>(BindingConsumer {
        calendarSync.set(it)
        reminderSwitch.set(it)
        if (it) {
            repeatEnabled.set(frequency.get() != frequencyOptions[0])
        }
    })

    /**
     * Called each time a picker or dialog is shown, so an observer in the view can react.
     */
    val dialogEvent = SingleLiveEvent<Unit>()
    //记录点击开始结束时间
    //0 表示选的开始时间，1 表示选的结束时间
    var pickerType = 0


    var startTimeCommand =
        BindingCommand<Any>(BindingAction {
            pickerType = 0
            showTimePicker()
        })

    /**
     * Built on first use and reused afterwards.
     */
    var frequencyPicker: OptionsPickerView<String>? = null
    var frequencyCommand = BindingCommand<Any>(BindingAction {
        showFrequencyPicker()
    })

    var endTimeCommand =
        BindingCommand<Any>(BindingAction {
            pickerType = 1
            showTimePicker()
        })

    /**
     * The builder is kept rather than a built picker, so each show can apply a new setType before
     * build().
     */
    var timeBuilder: TimePickerView.Builder? = null

    var levelDialog:LevelDialog? = null
    var levelCommand = BindingCommand<Any>(BindingAction {
        showLevelDialog()
    }
    )


    //保存
    fun save() {
        // With sync on, nothing is saved unless both calendar permissions are granted; a denial
        // only shows a toast.
        if (calendarSync.get()) {
            RxPermissionUtils.requestPermissions(
                Manifest.permission.WRITE_CALENDAR,
                Manifest.permission.READ_CALENDAR
            )
                .subscribe {
                    if (it) {
                        saveEntry()
                    } else {
                        ToastUtils.showToast("申请日历权限失败，可关闭提醒按钮不再提醒")
                    }
                }
        } else saveEntry()
    }

    private fun saveEntry() {
        var str_title = title.get()
        // A null, empty or whitespace-only title is rejected.
        if (str_title == null || str_title.isEmpty() || str_title.trim().isEmpty()) {
            ToastUtils.showToast("请输入事项")
            return
        }
        // This matches the two-character sequence slash then backslash, not either character
        // alone.
        if (str_title.contains("/\\")) {
            ToastUtils.showToast("请去掉/\\符号")
            return
        }
        var syncCalendar = calendarSync.get()
        var str_startTime = startTime.get()
        // The time picker keeps the label in step with rebuilt options, so indexOf returns its
        // position, with 0 meaning never.
        var frequency_position = frequencyOptions.indexOf(frequency.get())
        var str_endTime = endTime.get().let { if("永不" == it) "" else it }
        var str_note = note.get()
        var str_sort = sort.get()
        var ID = entity?.ID ?: ""
        var str_switch = if (syncCalendar) "0" else "1"

        var endTime: String = ""
        var eventString: String
        // An end time is sent only for a repeating matter that has an end date, and ":59" on the
        // last day is appended, so "Y-M-D" becomes "Y-M-D 23:59".
        if (frequency_position != 0 && str_endTime != null && str_endTime.isNotEmpty())
            endTime = "$str_endTime 23:59"
        model.saveMatter(
            ID,
            str_title,
            str_switch,
            str_startTime,
            frequency_position.toString(),
            endTime,
            str_note,
            str_sort
        )
            .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
            .observeOn(Schedulers.io())
            .doOnNext {
                //保存成功后 调用日历API 存入日历事件
                if (it?.result == "suc") {
                    // Calendar events are written only when the server result is "suc" and sync
                    // was on when saving began.
                    if (syncCalendar) {
                        var start = CalendarUtils.parseDateTime(str_startTime)
                        CalendarUtils.addCalendarEvent(getContext(), str_title, str_note, start, null)
                        var end: Long? = null
                        eventString = ""

                        if (str_endTime != null && str_endTime.isNotEmpty() && frequency_position != 0) {
                            end = CalendarUtils.parseDate(str_endTime)
                            // The date loses its slashes and dashes, and the text before any space
                            // gets "T000000Z" appended, so "YYYY-MM-DD" becomes
                            // "YYYYMMDDT000000Z".
                            eventString =
                                str_endTime.replace("/", "").replace("-", "")
                                    .split(" ")[0] + "T000000Z"
                        }
                        CalendarUtils.addCalendarEvent(
                            getContext(),
                            str_title,
                            str_note,
                            start,
                            end ?: start,
                            10,
                            frequency_position,
                            eventString,
                            null
                        )
                    }
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : NetWorkSubscriber<BaseEntity<*>>() {

                override fun onError(e: Throwable?) {
                    super.onError(e)
                    // The loading indicator is dismissed on error as well as on completion.
                    dismissLoading()
                }

                override fun onCompleted() {
                    super.onCompleted()
                    dismissLoading()
                }

                override fun onStart() {
                    super.onStart()
                    // Shown before the request is made.
                    showLoading("添加中")
                }

                override fun onSuccess(it: BaseEntity<*>?) {
                    // On "suc", a toast is shown, RxBus gets message 6101 with 0, and the screen
                    // finishes; any other result shows the server's msg.
                    if (it?.result == "suc") {
                        ToastUtils.showToast("添加成功")
                        //刷新事项列表
                        RxBus.getInstance().postMessage(6101, 0)
                        finishWithResult(null)
                    } else ToastUtils.showToast(it?.msg)
                }

            })
    }

    private fun showLevelDialog() {
        if (levelDialog == null) {
            // The lifecycle provider must be a FragmentActivity for this cast to succeed; the
            // dialog and its callback, which writes the chosen level into sort, are created only
            // once.
            levelDialog = LevelDialog.newInstance((getLifecycleProvider() as FragmentActivity).supportFragmentManager)
            levelDialog?.setOnSubmitCallBack(object:LevelDialog.OnSubmitCallBack {
                override fun onSubmit(level: String?) {
                    sort.set(level)
                }

            })
        }
        // Opens with the current sort preselected.
        levelDialog?.showWithLevel(sort.get())
        dialogEvent.call()
    }

    private fun showFrequencyPicker() {
        if (frequencyPicker == null)
            // Choosing index 0 ("永不") also disables repeat.
            frequencyPicker = PickerViewUtils.createOptionsPickerBuilder(getContext(), OptionsPickerView.OnOptionsSelectListener { options1, option2, options3, v ->
                frequency.set(frequencyOptions[options1])
                //永不 时不可重复
                repeatEnabled.set(options1 != 0)
            }).build()
        // Options are set on every show because the time picker may have replaced frequencyOptions
        // since the last one.
        frequencyPicker?.setPicker(frequencyOptions)

        frequencyPicker?.show()
        dialogEvent.call()
    }

    private fun showTimePicker() {
        if (timeBuilder == null)
            timeBuilder = PickerViewUtils.createTimePickerBuilder(getContext(), object : TimePickerView.OnTimeSelectListener {
                override fun onTimeSelect(date: Date?, v: View?) {
                    if (pickerType == 0) {
                        this@MatterAddViewModel.startTime.set(
                            TimeUtils.formatDate(
                                TimeUtils.FormatType.YEAR_TO_MINUTE,
                                date
                            )
                        )

                        var weekOfDay = TimeUtils.getWeekDay(date)
                        var month = TimeUtils.getMonth(false, date)
                        var day = TimeUtils.getDay(false, date)
                        // The chosen repeat keeps its place in the labels rebuilt for the picked date.
                        val i = frequencyOptions.indexOf(frequency.get())
                        // Labels are rebuilt from the picked start date, so weekly, monthly and
                        // yearly text follow that date rather than today.
                        frequencyOptions =
                            listOf("永不", "每天", "每周" + weekOfDay, "每月" + day + "日", "每年" + month + "月" + day + "日")
                        if (i >= 0) frequency.set(frequencyOptions[i])
                    } else if (pickerType == 1) {
                        // The end time keeps only year to day, matching what saveEntry expects.
                        this@MatterAddViewModel.endTime.set(TimeUtils.formatDate(TimeUtils.FormatType.YEAR_TO_DAY , date))
                    }

                }

            }).setRange(
                Calendar.getInstance().get(Calendar.YEAR),
                Calendar.getInstance().get(Calendar.YEAR) + 10
            )

        if (pickerType == 0)
            // The flags follow the library's year, month, day, hour, minute, second order: the
            // start time picks down to the minute, the end time only a date.
            timeBuilder?.setType(booleanArrayOf(true, true, true, true, true, false))
        else timeBuilder?.setType(booleanArrayOf(true, true, true, false, false, false))
        // Built on each show so the type just set takes effect.
        timeBuilder?.build()?.show()
        dialogEvent.call()
    }

}
