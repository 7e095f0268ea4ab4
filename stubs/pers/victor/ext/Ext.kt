/*
 * Stand-in for the pers.victor.ext Kotlin helper library, which no reachable registry serves.
 * Only the members the app calls are here, written for this project.
 */
package pers.victor.ext

import android.app.Application
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText

/** The application context, given once at start by [initExt]. */
lateinit var app: Application
    private set

fun initExt(application: Application) {
    app = application
}

fun View.gone() {
    visibility = View.GONE
}

fun View.visiable() {
    visibility = View.VISIBLE
}

fun View.invisiable() {
    visibility = View.INVISIBLE
}

/** Runs [block] when the receiver is true; [no] then runs its own block only when it was false. */
inline fun Boolean.yes(block: () -> Unit): Boolean {
    if (this) block()
    return this
}

inline fun Boolean.no(block: () -> Unit): Boolean {
    if (!this) block()
    return this
}

val EditText.value: String
    get() = text.toString()

private val preferences
    get() = app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE)

fun spGetBoolean(key: String, default: Boolean): Boolean = preferences.getBoolean(key, default)

fun spSetBoolean(key: String, value: Boolean) {
    preferences.edit().putBoolean(key, value).apply()
}

fun inflate(layoutId: Int): View = LayoutInflater.from(app).inflate(layoutId, null)

fun findColor(colorId: Int): Int = app.getColor(colorId)
