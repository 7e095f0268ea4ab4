package com.zalmevik.hismartsdk.aylacloud.util

import android.content.Context

/**
 * The text of the app's string resource named by this string, or this string when there is none.
 */
fun String.toMultiLanguage(context: Context): String {
    // getIdentifier returns 0 when no string resource has this name.
    val id = context.resources.getIdentifier(this, "string", context.packageName)
    return if (id == 0) this else context.getString(id)
}
