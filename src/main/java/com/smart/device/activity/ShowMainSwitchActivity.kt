/*
 * Lets the user pick whether something is displayed on the main page. The current choice arrives
 * as the "switch" string extra and its row is highlighted. Tapping either row returns the matching
 * string under the same key with result code 11 and closes the screen.
 */
package com.smart.device.activity

import android.content.Intent
import android.view.View
import android.widget.TextView

import com.zalmevik.baseutils.base.BaseActivity
import com.zalmevik.baseutils.base.BasePresenter
import com.smart.device.R

import kotlinx.android.synthetic.main.activity_show_switch.*

import pers.victor.ext.findColor

class ShowMainSwitchActivity: BaseActivity<BasePresenter>() {
    private lateinit var switch: String
    override fun initWidgets() {
        setTitleBarText(R.string.displayed_on_the_main_page)
        switch = intent.getStringExtra("switch") ?:""
        // Any value other than the switch_on string, including a missing extra read as an empty
        // string, highlights the off row.
        if (getString(R.string.switch_on) == switch){
            setSwitch(0)
        }else{
            setSwitch(1)
        }
    }

    override fun setListeners() {
        click(ll_show_switch_on, ll_show_switch_off)
    }

    override fun onWidgetsClick(v: View) {
        val intent = Intent()
        when(v){
            ll_show_switch_on ->{
                setSwitch(0)
                intent.putExtra("switch",getString(R.string.switch_on))
            }
            ll_show_switch_off ->{
                setSwitch(1)
                intent.putExtra("switch",getString(R.string.switch_off))
            }
        }
        // The caller receives code 11 together with the chosen switch_on or switch_off string.
        setResult(11,intent)
        finish()
    }

    /**
     * Position 0 is the on row and 1 is the off row; the selected row turns red_other and the
     * other turns white2.
     */
    private fun setSwitch(position: Int) {
        val list = arrayListOf<TextView>(tv_show_switch_on, tv_show_switch_off)
        for (i in list.indices) {
            if (i == position) {
                list[i].setTextColor(findColor(R.color.red_other))
            } else {
                list[i].setTextColor(findColor(R.color.white2))
            }
        }
    }

    override fun bindLayout(): Int {
        return R.layout.activity_show_switch
    }
}
