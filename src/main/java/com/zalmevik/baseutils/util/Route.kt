package com.zalmevik.baseutils.util

import android.content.Context
import android.content.Intent
import pers.victor.smartgo.SmartPathEntity
import pers.victor.smartgo.SmartPathInjector
import java.util.ServiceLoader

/**
 * Every route of the app: the injectors listed in META-INF/services/pers.victor.smartgo.SmartPathInjector.
 */
private val routes: List<SmartPathInjector> by lazy {
    // Loaded once, on the first lookup, through the injector's own class loader.
    ServiceLoader.load(SmartPathInjector::class.java, SmartPathInjector::class.java.classLoader).toList()
}

/** Opens the screen whose route is [path]. */
fun goActivity(context: Context, path: String) {
    val entity = SmartPathEntity()
    entity.context = context
    entity.intent = Intent()
    // Each call gets a fresh empty intent; an unknown path opens nothing and raises no error.
    routes.firstOrNull { it.path == path }?.goActivity(entity)
}

@JvmName("goActivityFrom")
fun Context.goActivity(path: String) = goActivity(this, path)
