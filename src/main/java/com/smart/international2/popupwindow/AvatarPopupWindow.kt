/*
 * Shows a full-screen avatar chooser over a BaseActivity and dims that activity's window while it
 * is open. The take-photo and album rows call the AvatarListener and then dismiss; the cancel icon
 * only dismisses. One ValueAnimator is built in init and writes its value into the window's alpha.
 * showAtLocation fades the alpha toward 0.5, and dismiss fades it back to 1, then clears dimAmount
 * when that fade ends.
 */
package com.smart.international2.popupwindow

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import com.zalmevik.baseutils.base.BaseActivity
import com.smart.international2.R
import pers.victor.ext.inflate

/**
 * @Description 头像弹窗
 */
class AvatarPopupWindow(context: Context, avatarListener: AvatarListener) : PopupWindow() {
    private val mPopupView: View = inflate(R.layout.pop_avatar)
    private var alphaAnimator: ValueAnimator
    private var window: Window? = null

    init {
        contentView = mPopupView
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height=ViewGroup.LayoutParams.MATCH_PARENT
        //dismiss
        mPopupView.findViewById<ImageView>(R.id.iv_cancel).setOnClickListener {
            dismiss()
        }
        //take photo
        mPopupView.findViewById<TextView>(R.id.tv_take_photo).setOnClickListener {
            avatarListener.takePhoto()
            dismiss()
        }
        mPopupView.findViewById<TextView>(R.id.tv_album).setOnClickListener {
            avatarListener.chooseAlbums()
            dismiss()
        }
        isFocusable=true
        isTouchable=true
        isOutsideTouchable=false
        animationStyle = R.style.FadeAnim
        // The context must be a BaseActivity, because the window is reached through this cast; any
        // other Context throws here.
        window = (context as BaseActivity<*>).window
        val params = window!!.attributes
        // The params object is read once here and reused on every frame, so each frame assigns the
        // same LayoutParams back to the window with only alpha changed.
        alphaAnimator = ValueAnimator().apply {
            duration = 250
            addUpdateListener {
                params.alpha = it.animatedValue as Float
                window!!.attributes = params
            }
        }
        update()
    }

    interface AvatarListener{
        fun takePhoto()
        fun chooseAlbums()
    }
    override fun showAtLocation(parent: View?, gravity: Int, x: Int, y: Int) {
        window?.let {
            it.attributes = it.attributes.apply { dimAmount = 1f }
        }
        alphaAnimator.setFloatValues(1f, 0.50f)
        // removeAllListeners drops the end listener left by an earlier dismiss, so that listener
        // cannot zero dimAmount after this show. The alpha update listener stays, because update
        // listeners are removed separately.
        alphaAnimator.removeAllListeners()
        alphaAnimator.start()
        super.showAtLocation(parent, gravity, x, y)
    }

    override fun dismiss() {
        alphaAnimator.setFloatValues(0.80f, 1f)
        alphaAnimator.removeAllListeners()
        alphaAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                window?.let {
                    it.attributes = it.attributes.apply { dimAmount = 0f }
                }
            }
        })
        alphaAnimator.start()
        // The popup hides at once, while the 250 ms fade back to full alpha keeps running on the
        // activity window.
        super.dismiss()
    }
}
