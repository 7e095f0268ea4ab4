package com.smart.international2.activity

import android.view.View

import com.zalmevik.baseutils.base.BaseActivity
import com.zalmevik.baseutils.base.BasePresenter
import com.smart.international2.R

/**
 * Every hook is empty, so this screen only shows its layout.
 */
class ShareAppActivity : BaseActivity<BasePresenter>() {
    override fun setListeners() {
    }

    override fun bindLayout(): Int {
        // The layout is added under the base title bar, whose left button finishes the screen.
        return R.layout.activity_share_app
    }

    override fun initWidgets() {
    }

    override fun onWidgetsClick(v: View) {
    }
}
