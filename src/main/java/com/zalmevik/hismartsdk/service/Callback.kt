/*
 * Stores an optional success handler taking a nullable result and an optional failure handler
 * taking a FailureBean.
 */
package com.zalmevik.hismartsdk.service

class Callback<T : Any?> {
    internal var onSuccess: ((T?) -> Unit)? = null
    internal var onFailure: ((FailureBean) -> Unit)? = null

    infix fun success(onSuccess: ((T?) -> Unit)) {
        this.onSuccess = onSuccess
    }

    infix fun failure(onFailure: ((FailureBean) -> Unit)) {
        this.onFailure = onFailure
    }

    companion object {
        /**
         * Runs init on a fresh instance, so any handler the block never sets stays null.
         */
        fun <T> create(init: Callback<T>.() -> Unit): Callback<T> {
            val callback = Callback<T>()
            callback.init()
            return callback
        }
    }
}
