/*
 * Backs a feedback form where the user enters a phone number, an optional email and a suggestion,
 * and attaches up to three images. Two-way binding commands copy the text fields into observable
 * fields. The pick command asks for camera and storage permission and then opens the Matisse
 * picker. Picked paths arrive back over RxBus: they are added to the adapter and also compressed,
 * Base64-encoded and appended to imageDataBuilder. The submit command checks the fields and then
 * sends them, with that built image string, through the model; the screen closes when the server
 * replies "suc".
 */
package com.norlaro.matter.suggest

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.pm.ActivityInfo
import android.databinding.ObservableField
import android.view.View
import android.widget.ImageView

import byc.imagewatcher.ImageWatcher

import cn.garnetro.library.mvvmbase.base.BaseViewModel
import cn.garnetro.library.mvvmbase.binding.command.BindingAction
import cn.garnetro.library.mvvmbase.binding.command.BindingCommand
import cn.garnetro.library.mvvmbase.binding.command.BindingConsumer
import cn.garnetro.library.mvvmbase.bus.rx.RxBus
import cn.garnetro.library.mvvmbase.bus.rx.RxBusBaseMessage
import cn.garnetro.library.mvvmbase.bus.rx.RxSubscriptions
import cn.garnetro.library.mvvmbase.net.NetWorkSubscriber
import cn.garnetro.library.mvvmbase.net.pojo.BaseEntity
import cn.garnetro.library.mvvmbase.utils.LogUtils
import cn.garnetro.library.mvvmbase.utils.RegexUtils
import cn.garnetro.library.mvvmbase.utils.RxPermissionUtils
import cn.garnetro.library.mvvmbase.utils.RxUtils
import cn.garnetro.library.mvvmbase.utils.file.FileUtils
import cn.garnetro.library.mvvmbase.utils.file.filter.GifSizeFilter
import cn.garnetro.library.mvvmbase.utils.ui.ToastUtils
import cn.garnetro.userinfo.config.UserInfoStatusConfig

import com.chad.library.adapter.base.BaseQuickAdapter
import com.norlaro.matter.R
import com.norlaro.matter.model.utils.ImageWatcherUtils
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.engine.impl.GlideEngine
import com.zhihu.matisse.filter.Filter
import com.zhihu.matisse.internal.entity.CaptureStrategy

import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.lang.kotlin.toObservable
import rx.schedulers.Schedulers

import top.zibin.luban.Luban

/**
 * Description: 用户意见反馈
 */
class UserSuggestViewModel(application: Application) : BaseViewModel<UserSuggestModel>(application) {

    /**
     * The request code is shared by all instances. pickImageCommand passes it to forResult so the
     * picker's result can be matched to this request.
     */
    companion object {
        private var code = 1111
        fun getCode(): Int {
            return code
        }
    }

    /**
     * Set in registerRxBus and handed to RxSubscriptions so that removeRxBus can remove the same
     * subscription.
     */
    var busSubscription: Subscription? = null

    /**
     * The adapter's data list holds the selected image paths. Its size enforces the three-image
     * cap and sets how many more the picker may return.
     */
    var imageAdapter = UserSuggestInsertImageAdapter()
    var imageWatcher: ImageWatcher? = null
    /**
     * Filled asynchronously by registerRxBus. Its whole contents are sent as the image argument in
     * postSuggestion.
     */
    var imageDataBuilder = StringBuilder()

    /**
     * The phone field starts with the stored mobile number, while email and suggestion start
     * empty. Because they start non-null, the get()!! calls in submitCommand expect the bindings
     * never to set null.
     */
    var phoneObserver = ObservableField(UserInfoStatusConfig.getMobile())
    var emailObserver = ObservableField("")
    var suggestionObserver = ObservableField("")

    /**
     * 手机号改变
     */
    public var phoneChangeCommand: BindingCommand<String> = BindingCommand(BindingConsumer<String> { data ->
        phoneObserver.set(data)
    })

    /**
     * 邮箱改变
     */
    public var emailChangeCommand: BindingCommand<String> = BindingCommand(BindingConsumer<String> { data ->
        emailObserver.set(data)
    })

    /**
     * 意见改变
     */
    public var suggestionChangeCommand: BindingCommand<String> = BindingCommand(BindingConsumer<String> { data ->
        suggestionObserver.set(data)
    })

    /**
     * 打开图片选择器命令
     */
    public var pickImageCommand: BindingCommand<Any> = BindingCommand(BindingAction {
        RxPermissionUtils.requestPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(Action1 { agree: Boolean? ->
                    if (agree!!) {
                        // With three images already held, the user gets a toast and no picker.
                        // Otherwise maxSelectable is 3 minus the current count, so holding one
                        // image allows two more.
                        if (imageAdapter.data.size == 3) {
                            ToastUtils.showToast("最多选择三张图片")
                            return@Action1
                        }
                        // Matisse needs an Activity, so the context is cast to one. The capture
                        // FileProvider authority is the package name followed by ".provider".
                        val activity = getContext() as Activity
                        val applicationId = activity.packageName
                        Matisse.from(activity)
                                .choose(MimeType.ofImage())
                                .countable(true)
                                .capture(true)
                                .captureStrategy(CaptureStrategy(true, "$applicationId.provider"))
                                .maxSelectable(3 - imageAdapter.data.size)
                                .addFilter(GifSizeFilter(320, 320, 5 * Filter.K * Filter.K))
                                .gridExpectedSize(activity.resources.getDimensionPixelSize(R.dimen.base_grid_expected_size))
                                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                                .thumbnailScale(0.85f)
                                .imageEngine(GlideEngine())
                                .originalEnable(true)
                                .maxOriginalSize(3)
                                .forResult(getCode())
                    }
                })
    })

    /**
     * 提交意见命令
     */
    public var submitCommand: BindingCommand<Any> = BindingCommand(BindingAction {
        // Checks run in order and the first failure shows its toast and stops submission. The
        // phone must be valid, the email is checked only when non-empty, and the suggestion needs
        // at least 4 characters, so "abc" is rejected and "abcd" passes.
        if (!RegexUtils.isMobile(phoneObserver.get())) {
            ToastUtils.showToast("手机号不正确")
            return@BindingAction
        }
        if (emailObserver.get()!!.isNotEmpty() && !RegexUtils.isEmail(emailObserver.get())) {
            ToastUtils.showToast("邮箱不正确")
            return@BindingAction
        }
        if (suggestionObserver.get()!!.length < 4) {
            ToastUtils.showToast("意见不得少于4个字符")
            return@BindingAction
        }
        // Reached only after all three checks pass.
        this.postSuggestion(phoneObserver.get()!!, emailObserver.get()!!, suggestionObserver.get()!!)
    })

    /**
     * Runs the base class's initData at construction, before any command fires.
     */
    init {
        initData()
    }

    /**
     * 初始化图片点击监听
     */
    fun initImageClickListener() {
        // The watcher is created on the first click and reused on later clicks. Each click
        // rebuilds the thumbnail view list and picks the tapped position's view as the one to open
        // from.
        imageAdapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, v: View, position: Int) {
                if (imageWatcher == null) {
                    imageWatcher = ImageWatcherUtils.create(getContext() as Activity)
                }
                val tempImageViews = arrayListOf<ImageView>()
                var currentImageView: ImageView? = null
                val data: MutableList<String> = imageAdapter.data
                // Assumes imageAdapter.imageViews has an entry for every data index. If position
                // matches no index, currentImageView stays null.
                for (i in data.indices) {
                    val imageView: ImageView = imageAdapter.imageViews[i]
                    tempImageViews.add(imageView)
                    if (i == position) {
                        currentImageView = imageView
                    }
                }
                // The watcher gets the tapped view, all thumbnail views and the path list, which
                // are aligned by index.
                imageWatcher?.show(currentImageView, tempImageViews, imageAdapter.data)
            }
        })
    }

    /**
     * 处理返回：图片查看器显示时先关闭查看器
     */
    fun handleBackPress() {
        // While the image viewer is showing, back only closes the viewer and the screen stays.
        // Otherwise the screen finishes.
        if (imageWatcher != null) {
            if (imageWatcher!!.isShown) {
                imageWatcher?.handleBackPressed()
                return
            }
        }
        finish()
    }

    /**
     * 销毁时
     */
    override fun onDestroy() {
        super.onDestroy()
        if (imageWatcher != null) {
            // Drops the viewer reference on destroy, so a later click would create a new one.
            imageWatcher = null
        }
    }

    /**
     * 注销事件总线
     */
    override fun removeRxBus() {
        // Removes the subscription saved in busSubscription by registerRxBus.
        RxSubscriptions.remove(busSubscription)
    }

    /**
     * 注册事件总线：接收选中的图片，压缩后转成Base64拼接
     */
    override fun registerRxBus() {
        // Listens for bus messages with code 410 and casts the payload to a list of paths. The
        // adapter shows the paths at once, but their encodings reach imageDataBuilder only after
        // compression finishes. Until then, the string may hold fewer images than the adapter
        // displays.
        busSubscription = RxBus.getInstance().observeMessage(410, RxBusBaseMessage::class.java)
                .subscribe { value ->
                    val files: List<String> = value.payload as List<String>
                    imageAdapter.addData(files)
                    // Each selected path is compressed with Luban on the io scheduler, read back
                    // and Base64-encoded, then appended on the main thread to imageDataBuilder
                    // followed by "|". A batch of two images therefore adds "A|B|", keeping the
                    // trailing separator.
                    files.toObservable()
                            .flatMap { t -> Observable.from(Luban.with(this@UserSuggestViewModel.getContext() as Activity).load(t).get()) }
                            .filter { t -> t != null }.map { t ->
                        FileUtils.encodeBase64(FileUtils.readFile(t.absolutePath))
                    }
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .compose(RxUtils.bindToLifecycle(getContext()))
                            .subscribe({ base64: String ->
                                imageDataBuilder.append(base64).append("|")
                            }, { e -> LogUtils.log("imageCompressError=$e") })

                }
        // The bus subscription is registered with RxSubscriptions so that removeRxBus can
        // remove it.
        RxSubscriptions.add(busSubscription)
    }

    /**
     * 提交反馈
     */
    private fun postSuggestion(phone: String, email: String, suggestion: String) {
        // The request is bound to the screen's lifecycle through RxUtils.bindToLifecycle. The
        // image string is sent exactly as built, separators included.
        model.submitSuggestion(phone, email, suggestion, imageDataBuilder.toString())
                .compose(RxUtils.bindToLifecycle(getContext()))
                .subscribe(object : NetWorkSubscriber<BaseEntity<*>>() {
                    override fun onCompleted() {
                        super.onCompleted()
                        dismissLoading()
                    }

                    // Both completion and error hide the loading indicator that onStart shows.
                    override fun onError(e: Throwable?) {
                        super.onError(e)
                        dismissLoading()
                    }

                    // Shows the loading indicator when the subscription starts.
                    override fun onStart() {
                        super.onStart()
                        showLoading()
                    }

                    // The server's msg is always shown as a toast. The screen closes only when
                    // result equals "suc"; any other result keeps the form open with its input
                    // intact.
                    override fun onSuccess(baseEntity: BaseEntity<*>) {
                        val result = baseEntity.result
                        ToastUtils.showToast(baseEntity.msg)
                        if (result == "suc") {
                            finish()
                        }
                    }
                })
    }
}
