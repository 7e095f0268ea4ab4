/*
 * Collects an email address, lets the user share the device identified by deviceId with that
 * account, and reports how the request ended. Typing enables the share button, tapping it checks
 * the address format and then opens a confirmation popup. Confirming calls the device service, and
 * its callback either opens DeviceManagementActivity and closes this screen or shows a toast
 * chosen from the failure code.
 */
package com.smart.device.activity

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager

import com.zalmevik.baseutils.base.BaseActivity
import com.zalmevik.baseutils.base.BasePresenter
import com.zalmevik.baseutils.util.goActivity
import com.zalmevik.baseutils.util.showToast
import com.zalmevik.baseutils.view.BottomPopupWindow
import com.zalmevik.hismartsdk.getDeviceService
import com.zalmevik.hismartsdk.service.FailureBean
import com.smart.device.R

import kotlinx.android.synthetic.main.activity_share_device.*

import pers.victor.ext.no
import pers.victor.ext.value
import pers.victor.ext.yes

import smartgo.module.appdevice.SmartGo

class ShareDeviceActivity : BaseActivity<BasePresenter>(), TextWatcher {

    /**
     * Must be assigned before the popup's confirm runs shareDevice, because reading an unset
     * lateinit throws UninitializedPropertyAccessException.
     */
    lateinit var deviceId: String
    /**
     * Built on first show; its confirm callback is the only path shown into shareDevice, so the
     * request is sent only after the user confirms.
     */
    private val bottomPopupWindow: BottomPopupWindow by lazy {
        BottomPopupWindow(this@ShareDeviceActivity, { shareDevice() }).apply {
            val title = getString(R.string.device_share)
            val content = getString(R.string.share_dev_toast_message)
            val confirm = getString(R.string.confirm)
            val cancel = getString(R.string.cancel)
            setContent(title, content, confirm, cancel)
        }
    }

    override fun setListeners() {
        click(share_bt, btn_delete)
        share_email_et.addTextChangedListener(this@ShareDeviceActivity)
    }

    override fun bindLayout(): Int {
        return R.layout.activity_share_device
    }

    override fun initWidgets() {
        SmartGo.inject(this)
        setTitleBarText(getString(R.string.share_device_title))
        // Starts disabled and half transparent to match the empty field, and afterTextChanged
        // keeps this state in step with the text afterwards.
        share_bt.isEnabled = false
        share_bt.alpha = 0.5f
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    /**
     * Reads and trims the field itself rather than s, so input made only of spaces still counts as
     * empty, keeps the share button disabled and hides the clear button.
     */
    override fun afterTextChanged(s: Editable?) {
        (share_email_et.text?.trim().toString().isEmpty()).yes {
            share_bt.isEnabled = false
            share_bt.alpha = 0.5f
            btn_delete.visibility = View.GONE
        }.no {
            share_bt.isEnabled = true
            share_bt.alpha = 1f
            btn_delete.visibility = View.VISIBLE
        }
    }

    override fun onWidgetsClick(v: View) {
        when (v) {
            btn_delete -> {
                share_email_et.setText("")
            }
            share_bt -> {
                hintKeyBoard()
                showShareDialog()
            }
        }
    }

    private fun showShareDialog() {
        val email = share_email_et.value.trim()
        // An address that fails the pattern gets a toast here and never reaches the popup or
        // shareDevice.
        if (!email.matches(Regex(emailMatch))) {
            getString(R.string.incorrect_email_format).showToast()
            return
        }
        bottomPopupWindow.show()
    }

    private val emailMatch = "^[a-zA-Z0-9][\\w.-]*[a-zA-Z0-9]@[a-zA-Z0-9][\\w.-]*[a-zA-Z0-9]\\.[a-zA-Z][a-zA-Z.]*[a-zA-Z]\$"

    internal fun shareDevice() {
        // The loading dialog is dismissed in both the success and the failure branch.
        showLoadingDialog(false)
        val email = share_email_et.value.trim()
        getDeviceService().shareDevice(deviceId, email) {
            success {
                getString(R.string.share_success).showToast()
                this@ShareDeviceActivity.goActivity("DeviceManagementActivity")
                dismissLoadingDialog()
                this@ShareDeviceActivity.finish()
            }
            failure {
                // Three known failure codes map to localized toasts, and any other code falls back
                // to the message carried by the failure.
                when (it) {
                    FailureBean.DEVICE_ALREADY_GRANTED_ERROR -> {
                        getString(R.string.share_repeat).showToast()
                    }
                    FailureBean.DEVICE_SHARE_ACCOUNT_NOT_EXIST -> {
                        getString(R.string.mailbox_unregistered).showToast()
                    }
                    FailureBean.DEVICE_SHARE_OWNER -> {
                        getString(R.string.device_cannot_share_give_yourself).showToast()
                    }
                    else -> {
                        it.message.showToast()
                    }
                }
                dismissLoadingDialog()
            }
        }
    }

    private fun hintKeyBoard() {//拿到InputMethodManager
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        //如果window上view获取焦点 && view不为空
        if (imm.isActive && currentFocus != null) {//拿到view的token 不为空
            if (currentFocus!!.windowToken != null) {//表示软键盘窗口总是隐藏，除非开始时以SHOW_FORCED显示。
                imm.hideSoftInputFromWindow(currentFocus!!.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            }
        }
    }
}
