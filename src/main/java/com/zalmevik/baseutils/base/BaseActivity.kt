package com.zalmevik.baseutils.base

import android.app.Activity
import android.app.ProgressDialog
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.TextView
import com.smart.base.R

/**
 * A screen made of a title bar (title text and a left image button that leaves the screen) above
 * the layout from [bindLayout]; [initWidgets] and then [setListeners] run once it is set.
 */
abstract class BaseActivity<P> : Activity() {
    private var loadingDialog: ProgressDialog? = null
    /**
     * Lazy, so the view lookup happens after setContentView in onCreate; using it sooner finds no
     * view and throws.
     */
    private val titleBarText: TextView by lazy { findViewById<TextView>(R.id.tv_title_bar) }
    private val titleBarLeft: ImageButton by lazy { findViewById<ImageButton>(R.id.ib_title_bar_left) }

    abstract fun bindLayout(): Int

    abstract fun initWidgets()

    abstract fun setListeners()

    abstract fun onWidgetsClick(v: View)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_base)
        // attachToRoot is true, so the screen's views join the base frame and stay below the title
        // bar.
        layoutInflater.inflate(bindLayout(), findViewById<FrameLayout>(R.id.fl_base_content), true)
        titleBarLeft.setOnClickListener { finish() }
        // initWidgets runs before setListeners, so views are set up before their clicks are wired.
        initWidgets()
        setListeners()
    }

    /** Routes the clicks of [views] to [onWidgetsClick]. */
    fun click(vararg views: View) {
        views.forEach { view -> view.setOnClickListener { onWidgetsClick(it) } }
    }

    fun setTitleBarText(text: String) {
        titleBarText.text = text
    }

    fun setTitleBarText(textId: Int) {
        titleBarText.setText(textId)
    }

    fun setTitleBarLeft(drawableId: Int) {
        titleBarLeft.setImageResource(drawableId)
    }

    fun setTitleBarLeftVisibility(visibility: Int) {
        titleBarLeft.visibility = visibility
    }

    fun showLoadingDialog(cancelable: Boolean) {
        // One dialog is reused across calls, and its cancel flag is set again on each show.
        val dialog = loadingDialog ?: ProgressDialog(this).apply { setMessage(getString(R.string.loading)) }
        loadingDialog = dialog
        dialog.setCancelable(cancelable)
        dialog.show()
    }

    fun dismissLoadingDialog() {
        // Does nothing if no dialog has been shown yet.
        loadingDialog?.dismiss()
    }
}
