package ic.android.ms

/**
 *
 * Platform services vendor (Google, Huawei, ...)
 *
 */
lateinit var androidPlatformServices: AndroidPlatformServices
