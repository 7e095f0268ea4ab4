/*
 * Shows the layout activity_device_management in BaseActivity's content frame below the title bar;
 * it adds no widget setup, listeners or click handling.
 */
package com.smart.device.activity

import android.view.View

import com.zalmevik.baseutils.base.BaseActivity
import com.zalmevik.baseutils.base.BasePresenter
import com.smart.device.R

class DeviceManagementActivity : BaseActivity<BasePresenter>() {
    override fun setListeners() {
    }

    override fun bindLayout(): Int {
        return R.layout.activity_device_management
    }

    override fun initWidgets() {
    }

    override fun onWidgetsClick(v: View) {
    }
}
