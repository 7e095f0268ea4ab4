/*
 * Shows a web page given by url in a WebView under a title bar, with an optional bottom bar of
 * cancel and agree buttons. The url, title, tag and isUpdate fields must be set before initWidgets
 * reads them. When tag is set, a 5-second countdown runs on the agree button before it is enabled.
 * Pressing agree records that the policy was read and then opens the guide, login or register
 * screen, depending on isUpdate and the stored launch and version values.
 */
package com.smart.account.activity

import android.os.CountDownTimer
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.zalmevik.baseutils.base.BaseActivity
import com.zalmevik.baseutils.base.Nil
import com.zalmevik.baseutils.util.goActivity
import com.zalmevik.baseutils.util.launch
import com.zalmevik.baseutils.util.setAppVersion
import com.zalmevik.baseutils.util.setHasReadPolicy
import com.zalmevik.baseutils.util.setLaunchFirst
import com.zalmevik.baseutils.util.version
import com.zalmevik.baseutils.util.versionCode
import com.smart.account.R
import kotlinx.android.synthetic.main.activity_user_agreement.*
import pers.victor.ext.gone
import pers.victor.ext.invisiable
import pers.victor.ext.visiable
import smartgo.module.appaccount.SmartGo

class WebviewActivity : BaseActivity<Nil>() {
    //加载的url
    lateinit var url: String
    /**
     * Used only when tag is true: it hides cancel, the back image and the spacer, and sends agree
     * to the guide or login screen instead of register.
     */
    @JvmField
    var isUpdate = false
    /**
     * False hides the bottom bar, so the page is view-only and the countdown never starts.
     */
    @JvmField
    var tag = false
    lateinit var title: String

    override fun initWidgets() {
        // This runs first because the lateinit url and title are read below, and reading an unset
        // lateinit field throws.
        SmartGo.inject(this)
        if (!tag) {
            ll_bottom.gone()
        } else {
            ll_bottom.visiable()

            if (isUpdate) {     //如果是版本跟新
                btn_cancel.gone()
                setTitleBarLeftVisibility(View.GONE)
                spaceView.gone()
            }

            btn_agree.text = "${getString(R.string.ok)} 5s"
            //倒计时5s后启用同意按钮
            object : CountDownTimer(5 * 1000.toLong(), 1000) {

                override fun onTick(millisUntilFinished: Long) {
                    // Integer division truncates the seconds, so 3700 ms left shows 3s.
                    btn_agree.text = "${getString(R.string.ok)} ${millisUntilFinished / 1000}s"
                }

                override fun onFinish() {
                    btn_agree.alpha = 1.0f
                    btn_agree.isEnabled = true
                    btn_agree.text = getString(R.string.ok)
                }
            }.start()
        }

        val settings = local_webview.settings
        settings.savePassword = false
        settings.allowFileAccess = false
        settings.domStorageEnabled = true
        settings.javaScriptEnabled = true
        settings.javaScriptCanOpenWindowsAutomatically = true
        settings.builtInZoomControls = false
        settings.cacheMode = WebSettings.LOAD_NO_CACHE
        settings.useWideViewPort = false
        //设置标题参数
        setTitleBarText(title)
        setTitleBarLeft(R.drawable.ic_back_white)
        // The update flow keeps the back image hidden.
        setTitleBarLeftVisibility(if (tag && isUpdate) View.GONE else View.VISIBLE)
        //加载协议时显示加载对话框
        local_webview.invisiable()
        showLoadingDialog(false)
        local_webview.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                local_webview.visiable()
                dismissLoadingDialog()
            }

            // Load errors get no handling or error page here.
            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                //忽略加载错误
            }
        }
        local_webview.loadUrl(url)
    }

    override fun setListeners() {
        click(btn_cancel, btn_agree)
    }

    override fun onWidgetsClick(v: View) {
        if (v == btn_cancel) {
            finish()
        } else if (v == btn_agree) {
            setHasReadPolicy(true)  //同意隐私政策
            if (isUpdate) {
                // The guide is shown only on a launch whose stored version differs from the
                // current version code. The stored version is then updated and the launch flag
                // cleared, so a later agree goes to login.
                if (launch && version != versionCode()) {
                    goActivity(this, "App_GuideActivity")
                    finish()
                    setLaunchFirst(false)
                    setAppVersion(versionCode())
                } else {
                    goActivity(this, "Account_LoginActivity")
                    finish()
                }
            } else {
                // Outside the update flow, agreeing always leads to registration.
                finish()
                goActivity(this, "Account_RegisterActivity")
            }
        }
    }

    override fun bindLayout(): Int = R.layout.activity_user_agreement

}
