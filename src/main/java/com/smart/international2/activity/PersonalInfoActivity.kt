/*
 * Shows the personal_info title over a layout whose avatar row opens a popup anchored at the
 * bottom; the popup reports the user's choice back through takePhoto or chooseAlbums.
 */
package com.smart.international2.activity

import android.content.Intent
import android.provider.MediaStore
import android.view.Gravity
import android.view.View
import com.zalmevik.baseutils.base.BaseActivity
import com.zalmevik.baseutils.base.Nil
import com.smart.international2.R
import com.smart.international2.popupwindow.AvatarPopupWindow
import kotlinx.android.synthetic.main.activity_personal_info.*

class PersonalInfoActivity : BaseActivity<Nil>(), AvatarPopupWindow.AvatarListener {
    // Created on the first tap and reused afterwards, so every tap shows the same popup instance.
    private val avatarPopupWindow by lazy { AvatarPopupWindow(this, this) }

    override fun bindLayout(): Int = R.layout.activity_personal_info

    override fun initWidgets() {
        setTitleBarText(R.string.personal_info)
    }

    override fun setListeners() {
        click(rl_avatar)
    }

    override fun onWidgetsClick(v: View) {
        if (v == rl_avatar) {
            // Anchored to the window's decor view with Gravity.BOTTOM and zero offsets, so the
            // popup sits on the screen's bottom edge.
            avatarPopupWindow.showAtLocation(window.decorView, Gravity.BOTTOM, 0, 0)
        }
    }

    override fun takePhoto() {
        // Both launches use startActivity, so no result is delivered back to this screen.
        startActivity(Intent(MediaStore.ACTION_IMAGE_CAPTURE))
    }

    override fun chooseAlbums() {
        startActivity(Intent(Intent.ACTION_PICK).setType("image/*"))
    }
}
