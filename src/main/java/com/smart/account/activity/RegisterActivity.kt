/*
 * Shows the layout activity_register in BaseActivity's content frame below the title bar; it adds
 * no widget setup, listeners or click handling.
 */
package com.smart.account.activity

import android.view.View

import com.zalmevik.baseutils.base.BaseActivity
import com.zalmevik.baseutils.base.BasePresenter
import com.smart.account.R

class RegisterActivity : BaseActivity<BasePresenter>() {
    override fun setListeners() {
    }

    override fun bindLayout(): Int {
        return R.layout.activity_register
    }

    override fun initWidgets() {
    }

    override fun onWidgetsClick(v: View) {
    }
}
