/*
 * Shows a picker at the bottom of the screen for choosing Fahrenheit or Celsius, and saves the
 * choice into the shared temperatureMode, where 1 means Fahrenheit and any other value Celsius.
 * The picker's select listener keeps the chosen label in temperature. The confirm button turns
 * that label into the mode and into the °C or °F text of tv. While the picker is open, the host
 * window's alpha fades from 1 to 0.5. dismiss fades it back from 0.8 to 1 and clears dimAmount
 * when that fade ends.
 */
package com.smart.international2.popupwindow

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import com.zalmevik.baseutils.base.BaseActivity
import com.zalmevik.baseutils.util.temperatureMode
import com.zalmevik.baseutils.view.PickerView
import com.smart.international2.R
import pers.victor.ext.inflate

class TemperaturePopWindow(val context: Context, val tv:TextView,val onClick: ()->Unit): PopupWindow() {
    private val view: View = inflate(R.layout.temperature_pop)
    /**
     * Starts on the stored unit, so confirming without scrolling keeps it.
     */
    private var temperature=context.getString(if (temperatureMode==1) R.string.fahrenheit_degree else R.string.centigrade)
    private var alphaAnimator: ValueAnimator
    private var window: Window? = null
    init {
        contentView = view
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height=ViewGroup.LayoutParams.WRAP_CONTENT
        // The options are the localized labels themselves, so the select listener receives a label
        // string, not an index.
        view.findViewById<PickerView>(R.id.pv_temperature_pop).setData(arrayListOf(context.getString(R.string.fahrenheit_degree),context.getString(R.string.centigrade)))
        // 1 = Fahrenheit, 0 = Celsius
        if (temperatureMode==1){
            view.findViewById<PickerView>(R.id.pv_temperature_pop).setSelected(context.getString(R.string.fahrenheit_degree))
        }else{
            view.findViewById<PickerView>(R.id.pv_temperature_pop).setSelected(context.getString(R.string.centigrade))
        }
        view.findViewById<PickerView>(R.id.pv_temperature_pop).setOnSelectListener {
            temperature=it
        }
        view.findViewById<ImageView>(R.id.iv_close_temperature_pop).setOnClickListener {
            dismiss()
        }
        view.findViewById<TextView>(R.id.tv_confirm_temperature_pop).setOnClickListener {
            // onClick runs before temperatureMode is written, so it still sees the old mode.
            onClick()
            // Only an exact match with the Celsius label counts as Celsius. For example, after
            // scrolling to that label, mode becomes 0 and tv shows °C. Any other value, including
            // the Fahrenheit label, sets mode 1 and °F.
            if (temperature==context.getString(R.string.centigrade)){
                temperatureMode=0
                tv.text="°C"
            }else{
                temperatureMode=1
                tv.text="°F"
            }
            dismiss()
        }
        isFocusable=true
        isTouchable=true
        isOutsideTouchable=false
        animationStyle = R.style.FadeAnim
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

    fun show(){
        window?.let {
            it.attributes = it.attributes.apply { dimAmount = 1f }
        }
        alphaAnimator.setFloatValues(1f, 0.5f)
        alphaAnimator.removeAllListeners()
        alphaAnimator.start()
        // Anchors the popup at the bottom of the activity's decor view. Because the height is
        // WRAP_CONTENT, the popup covers only the height of its own layout.
        showAtLocation(window?.decorView, Gravity.BOTTOM,0,0)
    }


    override fun dismiss() {
        super.dismiss()
        alphaAnimator.setFloatValues(0.8f, 1f)
        alphaAnimator.removeAllListeners()
        alphaAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                window?.let {
                    it.attributes = it.attributes.apply { dimAmount = 0f }
                }
            }
        })
        alphaAnimator.start()
    }
}
