/*
 * Holds the day's matters in two adapters, one for the day's items and one for the list shown
 * below them, and fills or empties both from the server reply. loadData records the date, then
 * either shows the empty state when the user is logged out or fetches that day and sorts the reply
 * into the two adapters. Headers, a footer spacer and delete callbacks are each added only once.
 * Deleting removes the row at once and then asks the server; a successful delete from the day's
 * adapter posts bus message 6102, which this same view model hears and answers by reloading
 * selectedDate. The three bus subscriptions are made in onCreate and dropped in onDestroy.
 */
package com.norlaro.module.mattermanage.view.fragment

import android.app.Application
import android.support.v7.widget.AppCompatTextView
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import cn.garnetro.library.mvvmbase.base.BaseViewModel
import cn.garnetro.library.mvvmbase.bus.rx.RxBus
import cn.garnetro.library.mvvmbase.bus.rx.RxSubscriptions
import cn.garnetro.library.mvvmbase.net.NetWorkSubscriber
import cn.garnetro.library.mvvmbase.net.pojo.BaseEntity
import cn.garnetro.library.mvvmbase.utils.RxUtils
import cn.garnetro.library.mvvmbase.utils.ui.DensityUtils
import cn.garnetro.userinfo.config.UserInfoStatusConfig
import com.norlaro.module.mattermanage.R
import com.norlaro.module.mattermanage.model.MatterDataModel
import com.norlaro.module.mattermanage.model.pojo.MatterBaseEntity
import com.norlaro.module.mattermanage.model.pojo.MatterTodayEntity
import com.norlaro.module.mattermanage.view.adapter.MatterAdapterStatus
import com.norlaro.module.mattermanage.view.adapter.MatterItemAdapter
import rx.Subscription

class MatterTodayViewModel(app: Application) : BaseViewModel<MatterDataModel>(app) {
    /**
     * Reloads the last requested date whenever bus message 6101 arrives; the payload is ignored.
     */
    private fun subscribeDateRefresh(): Subscription? {
        return RxBus.getInstance().observeMessage(6101, Integer::class.java).subscribe {
            loadData(selectedDate)
        }
    }

    /**
     * Does the same reload on message 6102, which deleteItem posts after a successful delete from
     * todayAdapter.
     */
    private fun subscribeListRefresh(): Subscription? {
        return RxBus.getInstance().observeMessage(6102, Integer::class.java).subscribe {
            loadData(selectedDate)
        }
    }

    /**
     * Every loadData call sets this, even a logged-out one, so bus-driven reloads repeat the last
     * date asked for.
     */
    var selectedDate: String = ""
    /**
     * Both adapters are built with the same TODAY status; they differ only in which part of the
     * reply they hold and in the list's footer.
     */
    var todayAdapter: MatterItemAdapter = MatterItemAdapter(MatterAdapterStatus.TODAY)
    var listAdapter: MatterItemAdapter = MatterItemAdapter(MatterAdapterStatus.TODAY)


    private fun createListHeader(): AppCompatTextView = View.inflate(getContext(), R.layout.matter_header, null)
            as AppCompatTextView

    private fun createTodayHeader(): AppCompatTextView = View.inflate(getContext(), R.layout.matter_header, null)
            as AppCompatTextView

    /**
     * Message code 0 carries a command: 1 reloads selectedDate, 2 clears to the empty state, and
     * any other value is ignored.
     */
    private fun subscribeCommandEvents(): Subscription? {
        return RxBus.getInstance().observeMessage(0, Int::class.javaObjectType).subscribe {
            when (it) {
                1 -> loadData(selectedDate)
                2 -> showEmptyView()
            }
        }
    }

    /**
     * Clears rows, headers and the list footer from both adapters, then puts the placeholder on
     * todayAdapter only, pushed 100dp down; each guard skips the notify or removal when there is
     * nothing to remove.
     */
    private fun showEmptyView() {
        if (todayAdapter.data.isNotEmpty()) {
            todayAdapter.data.clear()
            todayAdapter.notifyDataSetChanged()
        }
        if (todayAdapter.headerLayoutCount != 0) {
            todayAdapter.removeAllHeaderView()
        }
        if (listAdapter.data.isNotEmpty()) {
            listAdapter.data.clear()
            listAdapter.notifyDataSetChanged()
        }
        if (listAdapter.headerLayoutCount != 0) {
            listAdapter.removeAllHeaderView()
        }
        if (listAdapter.footerLayoutCount != 0) {
            listAdapter.removeAllFooterView()
        }
        todayAdapter.setEmptyView((View.inflate(getContext(), R.layout.matter_empty_view, null) as LinearLayout)
                .apply {
                    this.layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT).apply {
                        this.topMargin = DensityUtils.dp2px(getContext(), 100f)
                    }
                })
    }

    fun loadData(date: String) {
        selectedDate = date
        if (!UserInfoStatusConfig.isLoggedIn()) {
            showEmptyView()
            return
        }
        // The request is bound to the lifecycle provider; the reply is acted on only when its
        // result is suc.
        model?.getTodayMatter(date)
                ?.compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                ?.subscribe(object : NetWorkSubscriber<MatterTodayEntity>() {
                    override fun onSuccess(entity: MatterTodayEntity?) {
                        if ("suc" == entity?.getResult()) {
                            val today = entity.getToday()
                            val list = entity.getList()
                            // Four cases follow: both lists empty gives the empty state; a null
                            // list changes nothing; otherwise each non-empty part is shown with
                            // its header added once.
                            if (today != null && today.isEmpty() && list != null && list.isEmpty()) {
                                showEmptyView()
                            } else if (today != null && list != null) {
                                if (today.isNotEmpty()) {
                                    if (todayAdapter.headerLayoutCount == 0) {
                                        todayAdapter.addHeaderView(createTodayHeader().apply {
                                            this.text = "今日事项"
                                        })
                                    }
                                    todayAdapter.setNewData(today)
                                    // The callback is attached on the first non-empty load only,
                                    // so later loads keep the existing one.
                                    if (todayAdapter.deleteCallback == null) {
                                        todayAdapter.setOnDeleteCallback { item: MatterBaseEntity, position: Int ->
                                            deleteItem(item, position, todayAdapter)
                                        }
                                    }
                                }
                                if (list.isNotEmpty()) {
                                    if (listAdapter.headerLayoutCount == 0) {
                                        listAdapter.addHeaderView(createListHeader().apply {
                                            this.text = "清单列表"
                                        })
                                    }
                                    // A blank 20dp footer adds space below the list; like the
                                    // header, it is added only once.
                                    if (listAdapter.footerLayoutCount == 0) {
                                        listAdapter.addFooterView(View(getContext()).apply {
                                            this.layoutParams =
                                                    FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(getContext(), 20f))
                                        })
                                    }
                                    listAdapter.setNewData(list)
                                    if (listAdapter.deleteCallback == null) {
                                        listAdapter.setOnDeleteCallback { item, position ->
                                            deleteItem(item, position, listAdapter)
                                        }
                                    }
                                    // When there are list rows but no rows for the day, the day's
                                    // adapter is emptied and loses its header. The children of its
                                    // empty-view container are also removed, so a placeholder left
                                    // by showEmptyView does not appear above the list.
                                    if (today.isEmpty()) {
                                        todayAdapter.setNewData(today)
                                        todayAdapter.removeAllHeaderView()
                                        val frameLayout =
                                                todayAdapter.emptyView as FrameLayout?
                                        if (frameLayout != null) {
                                            if (frameLayout.childCount != 0) {
                                                frameLayout.removeAllViews()
                                            }
                                        }
                                    }
                                } else {
                                    // the day's other items are all due that day: no list under it
                                    listAdapter.setNewData(list)
                                    // Reached when the list is empty but the day's items are not:
                                    // the list loses its header and footer while the day's rows
                                    // stay.
                                    listAdapter.removeAllHeaderView()
                                    listAdapter.removeAllFooterView()
                                }
                            }
                        }
                    }
                })
    }

    /**
     * Removes the row from the screen before the server call, so the UI updates at once; for
     * example, position 3 with one header removes data index 2.
     */
    private fun deleteItem(entity: MatterBaseEntity, i: Int, adapter: MatterItemAdapter) {
        // offset for the header view
        adapter.remove(i - 1)
        // When the last row of this adapter goes, its header goes too; if both adapters are then
        // empty, the shared empty state is shown.
        if (adapter.data.isEmpty()) {
            if (adapter.headerLayoutCount != 0) {
                adapter.removeAllHeaderView()
            }
            if (todayAdapter.data.isEmpty() && listAdapter.data.isEmpty()) {
                showEmptyView()
            }
        }
        model.deleteMatter(entity.ID)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .subscribe(object : NetWorkSubscriber<BaseEntity<*>>() {
                    override fun onSuccess(t: BaseEntity<*>?) {
                        if ("suc" == t?.getResult()) {
                            // Only deletes from the day's adapter post 6102, which makes
                            // subscribeListRefresh reload selectedDate in full.
                            if (adapter == todayAdapter) {
                                RxBus.getInstance().postMessage(6102, 0)
                            }
                        }
                    }
                })
    }

    /**
     * Kept so onDestroy removes exactly the subscriptions this instance added to RxSubscriptions.
     */
    private var subscriptions: List<Subscription?> = emptyList()

    override fun onCreate() {
        subscriptions = listOf(subscribeDateRefresh(), subscribeListRefresh(), subscribeCommandEvents())
        subscriptions.forEach { RxSubscriptions.add(it) }
    }

    override fun onDestroy() {
        subscriptions.forEach { RxSubscriptions.remove(it) }
    }
}
