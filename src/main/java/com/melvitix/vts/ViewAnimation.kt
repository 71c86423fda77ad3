/*
 * View extension helpers that show, hide or draw attention to a view with animations. crossFade
 * and the two circular reveals animate in code and set visibility themselves. The remaining
 * helpers load an animation resource through the application context and start it on the view.
 * Among those resource helpers only upViewAnimation touches visibility, setting it to VISIBLE
 * first, while the rest leave visibility to the caller.
 */
package com.melvitix.vts

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.view.View
import android.view.ViewAnimationUtils
import android.view.animation.AnimationUtils

fun View.crossFade(time: Long = 500) {
    // Alpha is reset to 0 before the view is shown, so it never flashes at full opacity before
    // fading in.
    alpha = 0f
    visibility = View.VISIBLE
    animate().alpha(1f).apply {
        duration = time
        // animate() returns the view's shared ViewPropertyAnimator, so clearing the listener drops
        // any listener left there by an earlier animation on this view.
        setListener(null)
    }
}

fun View.revealShow(time: Long = 500, listener: () -> Unit) {

    // Posting defers the work until after layout, when width and height are measured. Before the
    // first layout both are 0, which would make the radius 0.
    post {
        val cx = width / 2
        val cy = height / 2

        // This is the distance from the centre to a corner, so the final circle covers the whole
        // view. For example, a 200×100 view gives cx 100, cy 50 and a radius of about 111.8.
        val finalRadius = Math.hypot(cx.toDouble(), cy.toDouble()).toFloat()

        val anim = ViewAnimationUtils.createCircularReveal(this, cx, cy, 0f, finalRadius)
        // The view is made visible before start so the growing circle is drawn. listener runs from
        // onAnimationEnd, which also fires after a cancel.
        visibility = View.VISIBLE

        anim.duration = time

        anim.addListener(object : Animator.AnimatorListener {

            override fun onAnimationRepeat(animation: Animator) = Unit
            override fun onAnimationCancel(animation: Animator) = Unit
            override fun onAnimationStart(animation: Animator) = Unit
            override fun onAnimationEnd(animation: Animator) {
                listener()
            }
        })
        anim.start()
    }
}

fun View.revealHide(listener: () -> Unit) {

    post {
        val cx = width / 2
        val cy = height / 2

        val initialRadius = Math.hypot(cx.toDouble(), cy.toDouble()).toFloat()
        // Shrinks from the corner distance down to 0. No duration is set, so the animator's
        // default duration applies.
        val anim = ViewAnimationUtils.createCircularReveal(this, cx, cy, initialRadius, 0f)

        anim.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                // INVISIBLE rather than GONE keeps the view's layout space. It is set before
                // listener runs, so the callback sees the view already hidden.
                visibility = View.INVISIBLE
                listener()
            }
        })
        anim.start()
    }
}

fun View.upViewAnimation(context: Context) {
    this.visibility = View.VISIBLE
    val animation = AnimationUtils.loadAnimation(context.applicationContext, R.anim.upanim_100)
    this.startAnimation(animation)
}

fun View.downViewHide(context: Context) {
    val animation = AnimationUtils.loadAnimation(context.applicationContext, R.anim.d)
    this.startAnimation(animation)
}

fun View.upViewHide(context: Context) {
    val animation = AnimationUtils.loadAnimation(context.applicationContext, R.anim.u)
    this.startAnimation(animation)
}

fun View.upView(context: Context) {
    val animation = AnimationUtils.loadAnimation(context.applicationContext, R.anim.slideup)
    this.startAnimation(animation)
}
fun View.downViewHide1(context: Context) {
    val animation = AnimationUtils.loadAnimation(context.applicationContext, R.anim.d1)
    this.startAnimation(animation)
}

fun View.downViewZero(context: Context) {
    val animation = AnimationUtils.loadAnimation(context.applicationContext, R.anim.downzero)
    this.startAnimation(animation)
}

fun View.blink(context: Context) {
    val animation = AnimationUtils.loadAnimation(context.applicationContext, R.anim.blink)
    this.startAnimation(animation)
}

fun View.fadeOut(context: Context) {
    val animation = AnimationUtils.loadAnimation(context.applicationContext, R.anim.fab_close)
    this.startAnimation(animation)
}

fun View.fadeIn(context: Context) {
    val animation = AnimationUtils.loadAnimation(context.applicationContext, R.anim.fab_open)
    this.startAnimation(animation)
}
fun View.upViewHide1(context: Context) {
    val animation = AnimationUtils.loadAnimation(context.applicationContext, R.anim.u1)
    this.startAnimation(animation)
}
