package com.melvitix.vts

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

/** A report screen: shows the asset and the dates it was opened with. */
open class ReportScreenActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val dates = intent.getBundleExtra("data")
        val text = TextView(this)
        text.text = listOfNotNull(intent.getStringExtra("assetname"), dates?.getString("sDate"), dates?.getString("eDate")).joinToString("\n")
        setContentView(text)
    }
}
