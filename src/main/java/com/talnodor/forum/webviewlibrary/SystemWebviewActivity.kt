package com.talnodor.forum.webviewlibrary

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView

/** The in-app web screen: a WebView that loads the "url" extra. */
class SystemWebviewActivity : Activity() {
    val url: String
        get() = intent.getStringExtra("url") ?: ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val webView = WebView(this)
        setContentView(webView)
        webView.loadUrl(url)
    }

    companion object {
        /** Opens the web screen; [tag] names where the link came from, the options ride along as extras. */
        @JvmStatic
        fun jump(
            context: Context, url: String, tag: String, hideTitle: Boolean, hideShare: Boolean,
            fullScreen: Boolean, requestCode: Int, needLogin: Boolean, title: String
        ) {
            context.startActivity(
                Intent(context, SystemWebviewActivity::class.java)
                    .putExtra("url", url).putExtra("tag", tag)
                    .putExtra("hideTitle", hideTitle).putExtra("hideShare", hideShare)
                    .putExtra("fullScreen", fullScreen).putExtra("requestCode", requestCode)
                    .putExtra("needLogin", needLogin).putExtra("title", title)
            )
        }
    }
}
