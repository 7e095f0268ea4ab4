/*
 * Shows the stored temperature unit and opens a unit popup from its row; the exit row opens a
 * bottom popup whose confirm callback closes this activity and those below it that share its
 * affinity.
 */
package com.smart.international2.activity

import android.view.Gravity
import android.view.View
import com.zalmevik.baseutils.base.BaseActivity
import com.zalmevik.baseutils.base.Nil
import com.zalmevik.baseutils.util.temperatureMode
import com.smart.international2.R
import com.smart.international2.popupwindow.ExitPopupWindow
import com.smart.international2.popupwindow.TemperaturePopWindow
import kotlinx.android.synthetic.main.activity_setting.*

class SettingActivity : BaseActivity<Nil>() {
    private val exitPopupWindow: ExitPopupWindow by lazy {
        // The callback reads exitPopupWindow again; it runs only after the lazy value is set, so
        // it dismisses this same popup before finishAffinity.
        ExitPopupWindow(this) {
            exitPopupWindow.dismiss()
            finishAffinity()
        }
    }

    override fun bindLayout(): Int = R.layout.activity_setting

    override fun initWidgets() {
        setTitleBarText(R.string.setting)
        // A stored temperatureMode of 1 shows °F; 0, the default, and any other value show °C.
        tv_temperature.text = if (temperatureMode == 1) "°F" else "°C"
    }

    override fun setListeners() {
        click(rl_temperature, rl_exit)
    }

    override fun onWidgetsClick(v: View) {
        when (v) {
            // A new popup is built on each tap, given tv_temperature and an empty callback.
            rl_temperature -> TemperaturePopWindow(this, tv_temperature) {}.show()
            rl_exit -> exitPopupWindow.showAtLocation(window.decorView, Gravity.BOTTOM, 0, 0)
        }
    }
}
