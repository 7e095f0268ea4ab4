/*
 * Shows the layout activity_room_setting in BaseActivity's content frame below the title bar; it
 * adds no widget setup, listeners or click handling.
 */
package com.smart.home.activity

import android.view.View

import com.zalmevik.baseutils.base.BaseActivity
import com.zalmevik.baseutils.base.BasePresenter
import com.smart.home.R

class RoomSettingActivity : BaseActivity<BasePresenter>() {
    override fun setListeners() {
    }

    override fun bindLayout(): Int {
        return R.layout.activity_room_setting
    }

    override fun initWidgets() {
    }

    override fun onWidgetsClick(v: View) {
    }
}
