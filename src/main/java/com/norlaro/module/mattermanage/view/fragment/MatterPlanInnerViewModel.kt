/*
 * Backs one plan-matter list page: applyFlag picks the adapter for flag "0" or "1", and
 * loadMatters fetches that flag's list from MatterDataModel, fills the adapter or shows an empty
 * view, then ends any pull-to-refresh. RxBus messages with codes 6101, 6102 and 0 trigger reloads
 * or clearing, so changes made elsewhere reach every subscribed page. Deleting an item removes it
 * from the adapter at once, then asks the server, and on success posts code 6102 so the pages
 * reload. For flag "0", each non-empty list is also written to the system calendar once calendar
 * permissions are granted.
 */
package com.norlaro.module.mattermanage.view.fragment

import android.Manifest
import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import cn.garnetro.library.mvvmbase.base.BaseViewModel
import cn.garnetro.library.mvvmbase.binding.command.BindingCommand
import cn.garnetro.library.mvvmbase.binding.command.BindingConsumer
import cn.garnetro.library.mvvmbase.bus.rx.RxBus
import cn.garnetro.library.mvvmbase.bus.rx.RxSubscriptions
import cn.garnetro.library.mvvmbase.net.NetWorkSubscriber
import cn.garnetro.library.mvvmbase.net.pojo.BaseEntity
import cn.garnetro.library.mvvmbase.utils.RxPermissionUtils
import cn.garnetro.library.mvvmbase.utils.RxUtils
import cn.garnetro.library.mvvmbase.utils.ui.DensityUtils
import cn.garnetro.library.mvvmbase.utils.ui.ToastUtils
import cn.garnetro.userinfo.config.UserInfoStatusConfig
import com.norlaro.module.mattermanage.R
import com.norlaro.module.mattermanage.model.MatterDataModel
import com.norlaro.module.mattermanage.model.pojo.MatterBaseEntity
import com.norlaro.module.mattermanage.model.util.CalendarUtils
import com.norlaro.module.mattermanage.view.adapter.MatterAdapterStatus
import com.norlaro.module.mattermanage.view.adapter.MatterItemAdapter
import com.scwang.smartrefresh.layout.api.RefreshLayout
import rx.Observable
import rx.Subscription
import rx.functions.Action1
import rx.schedulers.Schedulers

class MatterPlanInnerViewModel(app: Application) : BaseViewModel<MatterDataModel>(app) {

    /**
     * Created only by applyFlag, so it stays null until that call and for any flag other than "0"
     * or "1".
     */
    var adapter: MatterItemAdapter? = null

    /**
     * Remembered from the first refresh command so that a load's onCompleted can call
     * finishRefresh on it.
     */
    var refreshLayout: RefreshLayout? = null

    /**
     * Sent unchanged to getPlanMatterList, and also gates calendar writing, which runs only for
     * "0".
     */
    var flag: String = "" //0:未完成 1:已结束

    /**
     * Only the first RefreshLayout passed in is kept; later ones still trigger a reload but do not
     * replace it.
     */
    var refreshCommand: BindingCommand<RefreshLayout> = BindingCommand(BindingConsumer<RefreshLayout> {
        if (refreshLayout == null) {
            refreshLayout = it
        }
        loadMatters()
    })

    /**
     * Any message with code 6101 and an Int payload reloads the list; the payload value is
     * ignored.
     */
    private fun subscribeMatterUpdate(): Subscription {
        return RxBus.getInstance()
                .observeMessage(6101, Int::class.javaObjectType)
                .subscribe(Action1<Int> {
                    loadMatters()
                })
    }

    /**
     * Code 6102 also reloads. deleteMatter posts this code after a successful delete, so the page
     * that deleted the item reloads too.
     */
    private fun subscribeMatterDelete(): Subscription {
        return RxBus.getInstance()
                .observeMessage(6102, Int::class.javaObjectType)
                .subscribe(Action1<Int> {
                    loadMatters()
                })
    }

    /**
     * Code 0 carries an action: 1 reloads, 2 clears the list and shows the empty view, and any
     * other value does nothing.
     */
    private fun subscribeTabAction(): Subscription {
        return RxBus.getInstance()
                .observeMessage(0, Int::class.javaObjectType)
                .subscribe(Action1<Int> {
                    when (it) {
                        1 -> {
                            loadMatters()
                        }
                        2 -> { //清空数据,添加空图片
                            if (adapter?.data?.isNotEmpty()!!) {
                                adapter?.data?.clear()
                                adapter?.notifyDataSetChanged()
                            }
                            addEmptyView();
                        }
                    }
                })
    }

    // 未登录或者没有任何事项,添加空图片在列表中
    private fun addEmptyView() {
        // A new empty layout is inflated on each call and set on the adapter; if adapter is null,
        // nothing is set.
        val emptyView = View.inflate(getContext(), R.layout.matter_empty_view, null) as LinearLayout
        adapter?.setEmptyView(emptyView)
    }

    /**
     * Must run before loadMatters, since both the request and the adapter depend on the flag.
     * Calling it again with "0" or "1" replaces the adapter.
     */
    fun applyFlag(flag: String) {
        this.flag = flag
        if ("0" == flag) {
            adapter = MatterItemAdapter(MatterAdapterStatus.UNDERWAY)
        } else if ("1" == flag) {
            adapter = MatterItemAdapter(MatterAdapterStatus.COMPLETE)
        }
    }


    fun loadMatters() {
        // The model is built lazily from the application the first time a load runs.
        if (model == null) {
            model = MatterDataModel(getApplication())
        }
        if (model == null) {
            return
        }
        // Signed-out users get the empty view, and no request is made.
        if (!UserInfoStatusConfig.isLoggedIn()) {
            addEmptyView()
            return
        }
        model!!
                .getPlanMatterList(flag)
                .compose(RxUtils.bindToLifecycle<Any>(getLifecycleProvider()))
                .subscribe(object : NetWorkSubscriber<Any>() {
                    override fun onSuccess(t: Any?) {
                        val list = t as List<MatterBaseEntity>?
                        if (list != null) {
                            // An empty result first clears rows from an earlier load, so a list
                            // that has become empty does not keep old items under the empty view.
                            if (list.isEmpty()) { //空数据
                                if (adapter?.data?.isNotEmpty()!!) { // 重置数据
                                    adapter?.data?.clear()
                                    adapter?.notifyDataSetChanged()
                                }
                                addEmptyView()
                            } else { // 正常数据
                                // setNewData replaces the rows. The delete callback and the footer
                                // are added only when deleteCallback is null and footerLayoutCount
                                // is zero, so repeated loads do not stack them.
                                adapter?.setNewData(list)
                                if (adapter?.deleteCallback == null) {
                                    adapter?.setOnDeleteCallback(object : MatterItemAdapter.OnDeleteCallback {
                                        override fun onDeleteItem(entity: MatterBaseEntity, position: Int) {
                                            deleteMatter(entity, position)
                                        }
                                    })
                                }
                                if (adapter != null && adapter!!.footerLayoutCount == 0) { //添加底部的视图
                                    val footerView = View(getContext())
                                    // The footer is a blank view 20dp high that spans the full
                                    // width, leaving space below the last row.
                                    val footerParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(getContext(), 20f))
                                    footerView.setLayoutParams(footerParams)
                                    adapter?.addFooterView(footerView)
                                }
                                // Called on each non-empty load. The permission request and the
                                // calendar write happen asynchronously after the rows are set.
                                writeToCalendar(list)
                            }
                        } else {
                            ToastUtils.showToast("获取数据失败")
                        }
                    }

                    // When the request completes, the refresh layout, if one was remembered, is
                    // told that the refresh is over.
                    override fun onCompleted() {
                        super.onCompleted()
                        if (refreshLayout != null) {
                            refreshLayout!!.finishRefresh()
                        }
                    }
                })
    }

    // 写入系统日历
    private fun writeToCalendar(list: List<MatterBaseEntity>) {
        // Both calendar permissions are requested together; a denied result or an error from the
        // request does nothing.
        RxPermissionUtils.requestPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
                .subscribe(Action1<Boolean> { granted ->
                    if (granted) {
                        // The list is handed to the io scheduler so the calendar calls run off the
                        // calling thread. Any error in that work goes to the empty handler below
                        // and stops the loop silently.
                        Observable.just(list)
                                .subscribeOn(Schedulers.io())
                                .subscribe(object : Action1<List<MatterBaseEntity>> {
                                    override fun call(matters: List<MatterBaseEntity>) {
                                        // Only the unfinished list ("0") is written, and events
                                        // are added only when checkCalendarAccount returns false.
                                        if ("0" == flag) { //支持写入系统日历
                                            if (matters.isNotEmpty()) {
                                                if (!CalendarUtils.checkCalendarAccount(getContext())) {
                                                    for (entity in matters) {
                                                        val title = entity.Title
                                                        val timeStart = entity.TipTime
                                                        val description = entity.Note
                                                        val timeEnd = entity.EndTime
                                                        // TipFrequency must be numeric, because parseInt
                                                        // throws otherwise and ends the loop. A frequency of
                                                        // 0 or an empty EndTime means no end time and no
                                                        // until value.
                                                        val frequency = Integer.parseInt(entity.TipFrequency)
                                                        val startTime = CalendarUtils.getTipTimeMillis(timeStart)
                                                        // Without an end time, the event ends at its start
                                                        // time, because end falls back to startTime.
                                                        val end = if (timeEnd.isNotEmpty() && frequency != 0) CalendarUtils.getEndTimeMillis(timeEnd) else null
                                                        // The until text keeps the date part of EndTime with
                                                        // slashes and dashes removed, then appends T000000Z;
                                                        // for example, a value shaped yyyy/MM/dd HH:mm
                                                        // becomes yyyyMMddT000000Z.
                                                        val until = if (timeEnd.isNotEmpty() && frequency != 0) timeEnd.replace("/", "")
                                                                .replace("-", "")
                                                                .split(" ")[0] + "T000000Z"
                                                        else
                                                            ""
                                                        // If getTipTimeMillis returns null, the !! throws
                                                        // and the remaining matters are skipped.
                                                        CalendarUtils.addCalendarEvent(
                                                                getContext(),
                                                                title,
                                                                description,
                                                                startTime!!, end ?: startTime, 10, frequency, until, null)
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }, object : Action1<Throwable> {
                                    override fun call(throwable: Throwable?) {}
                                })
                    }
                }, object : Action1<Throwable> {
                    override fun call(throwable: Throwable?) {}
                })
    }

    // 删除计划要事
    private fun deleteMatter(entity: MatterBaseEntity, position: Int) {
        // The row is removed before the server replies, and the empty view is added if that was
        // the last row.
        adapter?.remove(position)
        if (adapter?.data?.isEmpty()!!) {
            addEmptyView()
        }
        // 网络请求
        model!!.deleteMatter(entity.ID)
                .compose(RxUtils.bindToLifecycle<BaseEntity<*>>(getLifecycleProvider()))
                .subscribe(object : NetWorkSubscriber<BaseEntity<*>>() {
                    override fun onSuccess(entity: BaseEntity<*>?) {
                        // Only a result of "suc" posts code 6102 with payload 0, which makes every
                        // subscribed page, this one included, reload from the server.
                        if ("suc" == entity?.getResult()) {
                            RxBus.getInstance().postMessage(6102, 0)
                        }
                    }
                })
    }

    /**
     * Kept so that removeRxBus drops exactly the subscriptions that registerRxBus created.
     */
    private var subscriptions: List<Subscription> = emptyList()

    override fun registerRxBus() {
        // Each subscribe call starts a live subscription. The subscriptions are also added to
        // RxSubscriptions, which removeRxBus undoes.
        subscriptions = listOf(subscribeMatterUpdate(), subscribeMatterDelete(), subscribeTabAction())
        subscriptions.forEach { RxSubscriptions.add(it) }
    }

    override fun removeRxBus() {
        subscriptions.forEach { RxSubscriptions.remove(it) }
    }
}
