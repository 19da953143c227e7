/*
 * Binds activity_web_link directly, with no view model, and ties the web view's lifetime to the
 * activity.
 */
package com.norlaro.matter.web

import android.databinding.DataBindingUtil
import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.norlaro.matter.R
import com.norlaro.matter.databinding.ActivityWebLinkBinding
import com.trello.rxlifecycle.components.support.RxAppCompatActivity

/**
 * 网页页面：标题栏显示 "view.Title"，LineBridgeWebView 打开 "gongju.URL"；返回时网页能后退先后退
 */
@Route(path = "/web/webview")
class WebLinkActivity : RxAppCompatActivity() {
    private lateinit var binding: ActivityWebLinkBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onBackPressed and onDestroy rely on binding being assigned here.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_web_link)
        binding.titleBar.dateText.text = intent.getStringExtra("view.Title")
        binding.titleBar.backIcon.visibility = View.VISIBLE
        // The title-bar icon goes through onBackPressed, so it also steps back through web
        // history.
        binding.titleBar.backIcon.setOnClickListener { onBackPressed() }
        // A missing "gongju.URL" extra becomes an empty string instead of passing null to loadUrl.
        binding.webView.loadUrl(intent.getStringExtra("gongju.URL") ?: "")
    }

    override fun onBackPressed() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        // destroy() releases the web view before the activity's own teardown runs.
        binding.webView.destroy()
        super.onDestroy()
    }
}
