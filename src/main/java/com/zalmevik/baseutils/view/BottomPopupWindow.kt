/*
 * Shows a full-width panel at the bottom of a host activity with a title, an optional message and
 * two buttons, and fades the activity's window while it is up. The constructor inflates the
 * layout, wires the buttons and builds one ValueAnimator whose update listener writes each
 * animated value into the window's alpha. showAtLocation and dismiss only change that animator's
 * range and end listener before starting it. The context must be a BaseActivity, because its
 * window is read in the constructor.
 */
package com.zalmevik.baseutils.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.PopupWindow
import android.widget.TextView

import com.zalmevik.baseutils.base.BaseActivity
import com.smart.base.R

import pers.victor.ext.inflate

class BottomPopupWindow(val context: Context, bottomClickListener: (() -> Unit)?) :
    PopupWindow() {
    private val view: View
    private var window: Window? = null
    private var alphaAnimator: ValueAnimator

    fun setContent(title: String, message: String, btn1: String, btn2: String) {
        view.findViewById<TextView>(R.id.tv_title_bottom_pop_window).text = title
        view.findViewById<TextView>(R.id.tv_message_bottom_pop_window).text = message
        view.findViewById<TextView>(R.id.btn_one_bottom_pop_window).text = btn1
        view.findViewById<TextView>(R.id.btn_two_bottom_pop_window).text = btn2
        // An empty message hides its line; a non-empty one shows it again.
        view.findViewById<TextView>(R.id.tv_message_bottom_pop_window).visibility =
            if (message.isEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * Reads the text back from the message view, so it returns whatever setContent last put there.
     */
    fun getMessage(): String {
        return view.findViewById<TextView>(R.id.tv_message_bottom_pop_window).text.toString()
    }

    fun show() {
        showAtLocation(window?.decorView, Gravity.BOTTOM, 0, 0)
    }

    override fun showAtLocation(parent: View?, gravity: Int, x: Int, y: Int) {
        super.showAtLocation(parent, gravity, x, y)
        window?.apply{
            val wlp = attributes
            wlp.dimAmount = 1.0f// 灰色

            attributes = wlp

        }
        // Alpha goes from 1 to 0.5 over 250 ms. removeAllListeners drops the end listener left by
        // dismiss, so this fade's end does not reset dimAmount to 0. The update listener survives
        // because it is not an AnimatorListener.
        alphaAnimator.setFloatValues(1f, 0.5f)
        alphaAnimator.removeAllListeners()
        alphaAnimator.start()
    }

    override fun dismiss() {
        super.dismiss()
        // The popup closes at once, then the window alpha animates from 0.8 back to 1. Only when
        // that ends is dimAmount cleared.
        alphaAnimator.setFloatValues(0.8f, 1f)
        alphaAnimator.removeAllListeners()
        alphaAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) { // 动画结束时去掉灰色
                window?.apply{
                    val wlp = attributes
                    wlp.dimAmount = 0f
                    attributes = wlp
                }
            }
        })
        alphaAnimator.start()
    }

    init {
        view = inflate(R.layout.bottom_pop_window)
        contentView = view
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        // The callback runs before dismiss, so it sees the popup still showing.
        view.findViewById<TextView>(R.id.btn_one_bottom_pop_window).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                bottomClickListener?.invoke()
                dismiss()
            }

        })
        view.findViewById<TextView>(R.id.btn_two_bottom_pop_window).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                dismiss()
            }

        })
        isFocusable = true
        isTouchable = true
        // Outside taps do not close it; the buttons do, and so does the back key since the popup
        // is focusable.
        isOutsideTouchable = false
        animationStyle = R.style.FadeAnim
        // Throws ClassCastException if the context is not a BaseActivity.
        window = (context as BaseActivity<*>).window
        // Fetched once; the update listener changes this object's alpha and writes it back on
        // every frame.
        val windowParams = window!!.attributes
        // Fades the host activity's window alpha while the popup is shown or dismissed
        alphaAnimator = ValueAnimator()
        alphaAnimator.duration = 250
        alphaAnimator.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
            override fun onAnimationUpdate(animation: ValueAnimator) {
                windowParams.alpha = animation.animatedValue as Float
                window!!.attributes = windowParams
            }

        })
        update()
    }
}
