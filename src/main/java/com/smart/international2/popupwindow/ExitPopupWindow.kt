/*
 * Shows a full-screen exit confirmation over a BaseActivity, fading that activity's window alpha
 * from 1 to 0.8 while it is shown and back to 1 on dismiss. The cancel text only dismisses. The
 * exit text runs func and does not dismiss, so closing the popup or the screen is left to func.
 * The animator is built once in init and serves both directions, with its end listener replaced
 * each time.
 */
package com.smart.international2.popupwindow

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.PopupWindow
import android.widget.TextView
import com.zalmevik.baseutils.base.BaseActivity
import com.smart.international2.R
import pers.victor.ext.inflate

class ExitPopupWindow(context: Context, private val func: ()->Unit):PopupWindow() {
    private val mPopupView: View = inflate(R.layout.pop_exit)
    private var alphaAnimator: ValueAnimator
    private var window: Window? = null

    init {
        contentView = mPopupView
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height=ViewGroup.LayoutParams.MATCH_PARENT
        //dismiss
        mPopupView.findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            dismiss()
        }
        //exit
        mPopupView.findViewById<TextView>(R.id.tv_exit).setOnClickListener {
            func()
        }
        isFocusable=true
        isTouchable=true
        isOutsideTouchable=false
        animationStyle = R.style.FadeAnim
        // Throws if the context is not a BaseActivity.
        window = (context as BaseActivity<*>).window
        val params = window!!.attributes
        alphaAnimator = ValueAnimator().apply {
            duration = 250
            addUpdateListener {
                params.alpha = it.animatedValue as Float
                window!!.attributes = params
            }
        }
        update()
    }

    override fun showAtLocation(parent: View?, gravity: Int, x: Int, y: Int) {
        window?.let {
            it.attributes = it.attributes.apply { dimAmount = 1f }
        }
        alphaAnimator.setFloatValues(1f, 0.8f)
        alphaAnimator.removeAllListeners()
        alphaAnimator.start()
        super.showAtLocation(parent, gravity, x, y)
    }

    override fun dismiss() {
        alphaAnimator.setFloatValues(0.8f, 1f)
        alphaAnimator.removeAllListeners()
        // Clearing dimAmount waits until the 250 ms fade back to alpha 1 has finished.
        // super.dismiss below hides the popup at once without waiting.
        alphaAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                window?.let {
                    it.attributes = it.attributes.apply { dimAmount = 0f }
                }
            }
        })
        alphaAnimator.start()
        super.dismiss()
    }
}
