package com.zalmevik.baseutils.base

/**
 * Base of the screens' presenters; a screen names its presenter as BaseActivity's type argument.
 */
open class BasePresenter
