package com.zalmevik.baseutils.base

/**
 * The presenter type of a screen that has no presenter.
 */
class Nil : BasePresenter()
