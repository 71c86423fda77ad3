/*
 * Shows a web page inside the app with JavaScript enabled. The back key steps through the page
 * history before it closes the screen.
 */
package com.melvitix.vts.MyAccountPack

import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.melvitix.vts.R

/** Shows the extra "title" and loads the extra "url" (the payment page); back returns to the caller. */
class WebBill : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_bill)
        // A missing title extra shows as empty text.
        findViewById<TextView>(R.id.Ttitle).text = intent.getStringExtra("title") ?: ""
        findViewById<ImageView>(R.id.Tback).setOnClickListener { finish() }
        val web = findViewById<WebView>(R.id.webView)
        web.settings.javaScriptEnabled = true
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // a browser.
        web.webViewClient = WebViewClient()
        // With no url extra the WebView stays blank.
        intent.getStringExtra("url")?.let { web.loadUrl(it) }
    }

    override fun onBackPressed() {
        val web = findViewById<WebView>(R.id.webView)
        if (web.canGoBack()) web.goBack() else super.onBackPressed()
    }
}
