/*
 * Builds its layout in code: a title TextView above a WebView, inside a vertical white
 * LinearLayout. The chrome client copies each page's title into the TextView. A caller registers a
 * Callback through the static setCallback before starting the activity, and it runs once when the
 * activity finishes.
 */
package com.web

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

/** Shows htmlUrl in a WebView; title bar only when showTitle, full screen when isFullScreen. */
class NormalWebViewActivity : AppCompatActivity() {

    interface Callback {
        fun onPageClosed()
    }

    companion object {
        /**
         * Held statically, so only one callback exists at a time and a later setCallback replaces
         * an earlier one.
         */
        private var pendingCallback: Callback? = null

        @JvmStatic
        fun setCallback(callback: Callback?) {
            pendingCallback = callback
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (intent.getBooleanExtra("isFullScreen", false)) {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
        val title = TextView(this)
        title.setPadding(32, 24, 32, 24)
        title.textSize = 18f
        title.setTextColor(Color.BLACK)
        title.visibility = if (intent.getBooleanExtra("showTitle", false)) View.VISIBLE else View.GONE
        val webView = WebView(this)
        webView.settings.javaScriptEnabled = true
        // A plain WebViewClient keeps link navigation inside this WebView.
        webView.webViewClient = WebViewClient()
        webView.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView?, text: String?) {
                title.text = text
            }
        }
        val root = LinearLayout(this)
        root.orientation = LinearLayout.VERTICAL
        root.setBackgroundColor(Color.WHITE)
        root.addView(title, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
        // Height 0 with weight 1 gives the WebView all the height left below the title.
        root.addView(webView, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        setContentView(root)
        webView.loadUrl(intent.getStringExtra("htmlUrl") ?: "")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only a real finish fires the callback. A destroy caused by a configuration change keeps
        // it for the new instance.
        if (isFinishing) {
            val callback = pendingCallback
            // The field is cleared before the call, so the same callback cannot run twice.
            pendingCallback = null
            callback?.onPageClosed()
        }
    }
}
