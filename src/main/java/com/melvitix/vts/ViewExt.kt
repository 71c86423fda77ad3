package com.melvitix.vts

import android.view.View

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}

// Same JVM signature as the extensions above, so these get their own JVM names.
@JvmName("showView")
fun show(v: View) = v.show()

@JvmName("hideView")
fun hide(v: View) = v.hide()
