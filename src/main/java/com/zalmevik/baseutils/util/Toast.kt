/*
 * Shows a string as a short toast through the application context.
 */
package com.zalmevik.baseutils.util

import android.widget.Toast
import pers.victor.ext.app

fun String.showToast() {
    Toast.makeText(app, this, Toast.LENGTH_SHORT).show()
}
