/*
 * A WebView set up at construction with JavaScript and DOM storage enabled and a plain
 * WebViewClient installed.
 */
package cn.garnetro.library.mvvmbase.widget.jsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 网页页面用的 WebView：开启 JavaScript，链接在本页内打开
 */
public class LineBridgeWebView extends WebView {

    public LineBridgeWebView(Context context) {
        this(context, null);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public LineBridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        // DOM storage lets pages use localStorage and sessionStorage.
        getSettings().setDomStorageEnabled(true);
        // Setting any WebViewClient keeps navigation inside this view rather than handing URLs to
        // another app.
        setWebViewClient(new WebViewClient());
    }
}
