/*
 * Shows the layout activity_add_scene in BaseActivity's content frame below the title bar; it adds
 * no widget setup, listeners or click handling.
 */
package com.smart.scene.activity

import android.view.View

import com.zalmevik.baseutils.base.BaseActivity
import com.zalmevik.baseutils.base.BasePresenter
import com.smart.scene.R

class AddSceneActivity : BaseActivity<BasePresenter>() {
    override fun setListeners() {
    }

    override fun bindLayout(): Int {
        return R.layout.activity_add_scene
    }

    override fun initWidgets() {
    }

    override fun onWidgetsClick(v: View) {
    }
}
